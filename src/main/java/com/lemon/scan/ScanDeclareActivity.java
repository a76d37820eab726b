/*
 * Static help screen about which invoices can be scanned. It fills the declaration text, loads
 * three example invoice images and closes when the back button is tapped.
 */
package com.lemon.scan;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.util.CommonUtils;
import com.lemon.accountagent.util.Constants;

public class ScanDeclareActivity extends BaseActivity {

    private ImageButton ibtnBack;
    private ImageView ivInvoiceCorrect;
    private ImageView ivInvoiceError1;
    private ImageView ivInvoiceError2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView looks views up by id, so it must run after super.onCreate.
        initView();
    }

    private void initView() {
        ibtnBack = (ImageButton) findViewById(R.id.ibtn_back);
        ivInvoiceCorrect = (ImageView) findViewById(R.id.iv_invoice_correct);
        ivInvoiceError1 = (ImageView) findViewById(R.id.iv_invoice_error1);
        ivInvoiceError2 = (ImageView) findViewById(R.id.iv_invoice_error2);
        TextView tvDeclareContent = (TextView) findViewById(R.id.tv_declare_content);
        // The shown text is Constants.scanDeclareContent, passed to CommonUtils.getTextRedLight
        // together with the phrase saying only VAT invoices can be checked.
        tvDeclareContent.setText(CommonUtils.getTextRedLight(Constants.scanDeclareContent, "目前只支持增值税发票查验"));
        // Glide decodes the example drawables off the main thread and ties each load to this
        // activity's lifecycle.
        Glide.with(this).load(R.drawable.invoice_correct).into(ivInvoiceCorrect);
        Glide.with(this).load(R.drawable.invoice_error1).into(ivInvoiceError1);
        Glide.with(this).load(R.drawable.invoice_error2).into(ivInvoiceError2);
        ibtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back only closes this screen; it returns no result.
                finish();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_scan_declare;
    }
}
