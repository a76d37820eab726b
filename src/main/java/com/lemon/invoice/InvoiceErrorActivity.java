/*
 * Shows an error screen whose content depends on an int code and a message read from the launching
 * Intent. Codes 0 and 2 put the message into tvErrorMsg, and 2 also reveals the contact link.
 * Codes 1 and 3 hide rlError and show rl_error1 or rl_error3 instead. Any other code leaves the
 * layout as inflated. Tapping the contact link opens a chat in an external app when checkApkExist
 * finds its package, and otherwise shows a short toast.
 */
package com.lemon.invoice;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.util.Constants;

public class InvoiceErrorActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvErrorMsg,tvContact;
    private String errorMsg="";
    private int errorCode;
    private RelativeLayout rlError;
    private RelativeLayout rlError1;
    private RelativeLayout rlError3;

    @Override
    protected int getLayout() {
        return R.layout.activity_invoice_error;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        initIntent(intent);
        initView();
    }

    private void initIntent(Intent intent) {
        // A missing errorCode defaults to 0, the case that shows the message. A missing errorMsg
        // replaces the "" default with null.
        errorCode = intent.getIntExtra(Constants.errorCode,0);
        errorMsg = intent.getStringExtra(Constants.errorMsg);
    }
    private void initView(){
        tvErrorMsg = (TextView) findViewById(R.id.tv_error_msg);
        tvContact = (TextView) findViewById(R.id.tv_contact);
        rlError = (RelativeLayout) findViewById(R.id.rl_error);
        rlError1 = (RelativeLayout) findViewById(R.id.rl_error1);
        rlError3 = (RelativeLayout) findViewById(R.id.rl_error3);

        // The listener is attached for every code, but only code 2 makes the link visible here.
        tvContact.setOnClickListener(this);
        // Codes outside 0 to 3 match no case, so the layout defaults stay as they are.
        switch (errorCode){
            case 0:
                tvErrorMsg.setText(errorMsg);
                break;
            case 1:
                rlError.setVisibility(View.GONE);
                rlError1.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvErrorMsg.setText(errorMsg);
                tvContact.setVisibility(View.VISIBLE);
                break;
            case 3:
                rlError.setVisibility(View.GONE);
                rlError3.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_contact) {
            // When the package is found, an ACTION_VIEW intent with a custom-scheme URI opens that
            // app's chat screen.
            if (checkApkExist(this, "com.tencent.mobileqq")) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1")));
            } else {
                Toast.makeText(this, "本机未安装QQ应用", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
