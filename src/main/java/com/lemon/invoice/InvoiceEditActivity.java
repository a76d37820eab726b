/*
 * Lets the user type an invoice's code, number, issue date and amount when scanning fails. submit
 * checks the four fields, packs them into a JSON map and starts ScanRequestActivity for a result,
 * choosing the scan type from the caller's type extra. A successful result is passed straight back
 * to this activity's caller and the screen closes.
 */
package com.lemon.invoice;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.util.Constants;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.scan.ScanRequestActivity;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 手动输入发票信息查验（扫码识别不了或超时时使用），结果原样交回扫码页
 */
public class InvoiceEditActivity extends BaseActivity {

    /**
     * onActivityResult matches this request code to recognise the check result.
     */
    private static final int REQUEST_CHECK = 1;

    TextView kjjeTV;
    TextView fprqTV;
    EditText fpdmET;
    EditText fphmET;
    EditText kjjeET;
    Button okBtn;

    private String type;

    @Override
    protected int getLayout() {
        return R.layout.activity_invoice_edit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("手动输入");
        type = getIntent().getStringExtra("type");
        kjjeTV.setText("开具金额(不含税)");
        // The caller sets this when scanning timed out; its only effect is a hint toast.
        if (getIntent().getBooleanExtra("isTimeout", false)) {
            showShortToast("未识别到发票二维码，请手动输入发票信息");
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_invoiceedit_fprq:
                pickDate();
                break;
            case R.id.btn_invoiceedit_ok:
                submit();
                break;
        }
    }

    private void pickDate() {
        Calendar c = Calendar.getInstance();
        // The picker's month is zero-based, hence month + 1: month 2 with day 7 is written as
        // -03-07 after the four-digit year.
        new DatePickerDialog(this, (picker, year, month, day) ->
                fprqTV.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day)),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void submit() {
        String fpdm = fpdmET.getText().toString().trim();
        String fphm = fphmET.getText().toString().trim();
        String kprq = fprqTV.getText().toString().trim();
        String kjje = kjjeET.getText().toString().trim();
        // Checks run in field order and stop at the first empty value, so only one toast shows;
        // whitespace-only input counts as empty after trimming.
        if (TextUtils.isEmpty(fpdm)) {
            showShortToast("请输入发票代码");
            return;
        }
        if (TextUtils.isEmpty(fphm)) {
            showShortToast("请输入发票号码");
            return;
        }
        if (TextUtils.isEmpty(kprq)) {
            showShortToast("请选择开票日期");
            return;
        }
        if (TextUtils.isEmpty(kjje)) {
            showShortToast("请输入开具金额");
            return;
        }
        // The keys fpdm, fphm, kprq and kjje form the JSON object sent as scanData.
        Map<String, String> invoice = new HashMap<>();
        invoice.put("fpdm", fpdm);
        invoice.put("fphm", fphm);
        invoice.put("kprq", kprq);
        invoice.put("kjje", kjje);
        // 发票管理扫码页来的走发票管理的编辑接口，其余走小助理的
        String scanType = Constants.TypeInvoiceManagerScan.equals(type)
                ? Constants.TypeInvoiceManagerEdit : Constants.TypeInvoiceEdit;
        Intent intent = new Intent(this, ScanRequestActivity.class);
        intent.putExtra("scanType", scanType);
        intent.putExtra("scanData", GsonUtil.GsonString(invoice));
        startActivityForResult(intent, REQUEST_CHECK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful check is forwarded, and a cancel leaves this screen open for
        // corrections; a null data is replaced by an empty Intent.
        if (requestCode == REQUEST_CHECK && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data == null ? new Intent() : data);
            finish();
        }
    }
}
