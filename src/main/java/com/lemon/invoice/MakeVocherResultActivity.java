/*
 * Shows the outcome of voucher generation, chosen by the integer "state" extra of the launching
 * intent, and closes when its button is tapped. State 0 shows a failure title and image with a
 * note to handle subject matching on the computer. State 1 shows a success title with an empty
 * detail text, and state 2 shows a partial-failure version of the note. Any other value leaves the
 * layout's own texts and image.
 */
package com.lemon.invoice;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.view.ZCButton;

public class MakeVocherResultActivity extends BaseActivity {

    @Bind(R.id.make_voucher_result_title)
    TextView resultTitle;
    @Bind(R.id.make_voucher_result_img)
    ImageView resultImg;
    @Bind(R.id.make_voucher_result_content)
    TextView resultContent;
    @Bind(R.id.make_voucher_result_btn)
    ZCButton resultBtn;

    private int state;

    @Override
    protected int getLayout() {
        return R.layout.activity_make_vocher_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        setTitle("");
        // A missing extra defaults to 0, so an intent without "state" shows the failure screen.
        state = getIntent().getIntExtra("state", 0);
        if (state == 0) {
            resultTitle.setText("生成凭证失败");
            resultImg.setImageResource(R.drawable.check_out_fail);
            resultContent.setText("发票匹配科目有误，请前往电脑端处理");
            resultBtn.setText("确定");

        } else if (state == 1) {
            resultTitle.setText("成功生成凭证");
            resultImg.setImageResource(R.drawable.check_final);
            resultContent.setText("");
            resultBtn.setText("确定");

        } else if (state == 2) {
            resultTitle.setText("部分凭证生成失败");
            resultImg.setImageResource(R.drawable.check_out_fail);
            resultContent.setText("发票匹配科目有误，请前往电脑端处理");
            resultBtn.setText("确定");

        }
    }

    @OnClick({R.id.make_voucher_result_btn})
    public void onClick(View v) {
        // The button's only action is to close this screen and return to the previous one.
        if (v.getId() == R.id.make_voucher_result_btn) {
            finish();
        }
    }
}
