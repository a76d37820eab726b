/*
 * Opens a document inside the app with a TbsReaderView that fills the root layout. The intent
 * supplies the title in "name", the file name whose extension is checked in "mFileName", and a
 * bundle handed unchanged to openFile. If preOpen rejects the extension, a toast appears and the
 * activity finishes. The back view also finishes, and onDestroy stops the reader.
 */
package com.lemon.accountagent.accvoucher;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lemon.accountagent.R;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

public class ShowAcitvity extends AppCompatActivity implements TbsReaderView.ReaderCallback {
    TextView title;
    private TbsReaderView mTbsReaderView;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_acitvity);
        title= ((TextView) findViewById(R.id.title));
        // The reader must exist before getIntentData runs, because that method calls preOpen on
        // it.
        mTbsReaderView = new TbsReaderView(this,this);
        getIntentData();
        RelativeLayout rlRoot = (RelativeLayout)findViewById(R.id.rl_root);
        rlRoot.addView(mTbsReaderView,new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));

        ((LinearLayout)findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public  void getIntentData(){
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        String mFileName  = intent.getStringExtra("mFileName");
        String name = intent.getStringExtra("name");
        title.setText(name);
        String mFileFolder = "/storage/emulated/0/TbsReaderTemp";
        File mCacheFile = new File(mFileFolder);
        if (!mCacheFile.exists()){
            // mkdir creates only the last directory of the path.
            mCacheFile.mkdir();
        }
        String mFilePath = mFileName;
        boolean result=mTbsReaderView.preOpen(parseFormat(mFilePath), false);
        if (result){
            mTbsReaderView.openFile(bundle);
        }
        else {
            // 格式不支持
            Toast.makeText(this,"打开文件失败",Toast.LENGTH_SHORT).show();
            finish();
        }
    }
    /**
     * Returns everything after the last dot: "report.docx" gives "docx". With no dot, lastIndexOf
     * returns -1, so the whole name comes back.
     */
    private String parseFormat(final String fileName) {
        Log.i("docviewer","parseFormat ="+fileName.substring(fileName.lastIndexOf(".") + 1));
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mTbsReaderView.onStop();
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {

    }
}
