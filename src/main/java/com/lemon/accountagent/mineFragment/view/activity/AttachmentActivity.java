/*
 * Shows the attachments passed in as a serializable list, split by file extension. Images go in a
 * three-column grid placed in the list header, and other files are listed below it. Tapping either
 * kind records its download URL and saved name, then requests storage write permission with
 * request code 0. When BaseActivity reports the grant through usePermission, ShowUtil starts with
 * those stored values and a progress dialog.
 */
package com.lemon.accountagent.mineFragment.view.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.mineFragment.adapter.AttachmentFileAdapter;
import com.lemon.accountagent.mineFragment.adapter.AttachmentImageAdapter;
import com.lemon.accountagent.mineFragment.bean.ContractDetailBean;
import com.lemon.accountagent.tools.ShowUtil;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.api.API;

import java.util.ArrayList;

public class AttachmentActivity extends BaseActivity {
    @Bind(R.id.attachment_recycle_view)
    RecyclerView recyclerView;
    private ArrayList<ContractDetailBean.DataBean.AttachmentsBean> list = new ArrayList<>();
    private ArrayList<ContractDetailBean.DataBean.AttachmentsBean> fileList = new ArrayList<>();
    private ArrayList<ContractDetailBean.DataBean.AttachmentsBean> imageList = new ArrayList<>();
    private AttachmentFileAdapter fileAdapter;
    private AttachmentImageAdapter imageAdapter;
    /**
     * downUrl and downTitle hold the last tapped item, because usePermission runs later and needs
     * to know what to download.
     */
    private String downUrl;
    private String downTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("查看附件");
        init();
    }

    private void init() {
        // The extra must be present and hold an ArrayList, or the cast or the size() call below
        // fails.
        list = (ArrayList<ContractDetailBean.DataBean.AttachmentsBean>) getIntent().getSerializableExtra("attachmentJson");
        //要分类
        for (int i = 0; i < list.size(); i++) {
            String fileName = list.get(i).getFileName();
            // The extension is everything from the first dot. So "a.b.png" yields ".b.png" and is
            // listed as a file, a name with no dot gives an empty string, and the exact-case match
            // sends ".PNG" to the file list.
            String ext = fileName.indexOf(".") >= 0 ? fileName.substring(fileName.indexOf(".")) : "";
            Log.e(TAG, "init: " + ext);
            if (ext
                    .equals(".png")
                    ||
                    ext
                            .equals(".jpg")) {
                imageList.add(list.get(i));
            } else {
                fileList.add(list.get(i));
            }
        }
        Log.e(TAG, "init: "+GsonUtil.GsonString(list));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The inflated header contains the image grid, so images scroll above the file rows within
        // one list.
        View view = LayoutInflater.from(this).inflate(R.layout.header_attachment_layout,null);
        fileAdapter = new AttachmentFileAdapter(fileList);
        fileAdapter.addHeaderView(view);
        recyclerView.setAdapter(fileAdapter);
        fileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The server's saved path is appended to API.BaseURL_AA; the saved name, not the
                // display file name, becomes the download title.
                downUrl = API.BaseURL_AA + fileList.get(position).getSavedPath();
                downTitle = fileList.get(position).getSavedName();
                requestPermission(0,Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });
        RecyclerView recyclerView1 = (RecyclerView) view.findViewById(R.id.header_recycler);
        recyclerView1.setLayoutManager(new GridLayoutManager(this,3));
        imageAdapter = new AttachmentImageAdapter(imageList);
        recyclerView1.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                downUrl = API.BaseURL_AA + imageList.get(position).getSavedPath();
                downTitle = imageList.get(position).getSavedName();
                requestPermission(0,Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });
    }

    @Override
    public void usePermission(String[] permissions, int requestCode) {
        super.usePermission(permissions, requestCode);
        // Request code 0 matches both tap handlers, so a grant from either one starts the download
        // of the last tapped item.
        if (requestCode == 0) {
            SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            try {
                // ShowUtil receives the saved name twice and the progress dialog; any exception it
                // throws is only printed.
                ShowUtil mShowUtil = new ShowUtil(this, downUrl,
                        downTitle, downTitle, dialog);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_attachment;
    }
}
