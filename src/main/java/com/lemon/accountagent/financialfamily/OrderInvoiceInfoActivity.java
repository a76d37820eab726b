/*
 * Lets the user enter invoice details for an order and keeps them in a private shared preferences
 * file, so the next visit is pre-filled. onCreate loads the saved type, title, tax code and email,
 * adjusts the type selectors, then attaches one TextWatcher to all three fields. Every edit and
 * every type switch calls changeBtn, which enables the confirm button only when the required
 * fields are non-empty. Confirming validates the email and, for type 1, the code length, then
 * commits the values and finishes with RESULT_OK.
 */
package com.lemon.accountagent.financialfamily;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.util.CommonUtils;
import com.lemon.accountagent.view.MyRelativeLayout;

public class OrderInvoiceInfoActivity extends BaseActivity {
    @Bind(R.id.ibtn_back)
    ImageButton ibtnBack;
    @Bind(R.id.iv_invoicetype1)
    ImageView ivInvoicetype1;
    @Bind(R.id.iv_invoicetype2)
    ImageView ivInvoicetype2;
    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.ll_code)
    LinearLayout llCode;
    @Bind(R.id.et_email)
    EditText etEmail;
    @Bind(R.id.tv_sure)
    TextView tvSure;
    @Bind(R.id.rl_sure)
    MyRelativeLayout rlSure;
    /**
     * Invoice type: 1 shows and requires the code field, 2 hides it; the initial 0 is replaced in
     * onCreate by the stored value, which defaults to 1.
     */
    private int invoicetype = 0;
    private SharedPreferences shared;
    private boolean isFullInfo = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_order_invoice_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shared = getSharedPreferences("lemonNewsSpName", MODE_PRIVATE);
        invoicetype = shared.getInt("invoicetype", 1);
        etTitle.setText(shared.getString("invoicetitle", ""));
        etCode.setText(shared.getString("invoicecode", ""));
        etEmail.setText(shared.getString("invoiceemail", ""));
        // Only type 2 changes the views here; any other stored value leaves the selectors and code
        // row as inflated.
        if (invoicetype == 2) {
            ivInvoicetype2.setImageResource(R.drawable.order_detail_pay_select);
            ivInvoicetype1.setImageResource(R.drawable.order_detail_pay_unselect);
            llCode.setVisibility(View.GONE);
        }
        // The setText calls above run before any watcher is attached, so this call is what sets
        // the button's first state.
        changeBtn();
        etTitle.addTextChangedListener(textWatcher);
        etCode.addTextChangedListener(textWatcher);
        etEmail.addTextChangedListener(textWatcher);
    }

    /**
     * As a field initializer it already exists when onCreate registers it; only afterTextChanged
     * does work, re-checking the button after each edit in any of the three fields.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            changeBtn();
        }
    };

    @OnClick({R.id.ibtn_back, R.id.iv_invoicetype1, R.id.iv_invoicetype2, R.id.rl_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.iv_invoicetype1:
                // Switching type re-runs changeBtn because the code counts only for type 1: with
                // title and email filled and code empty, type 2 enables the button and type 1
                // disables it.
                invoicetype = 1;
                ivInvoicetype1.setImageResource(R.drawable.order_detail_pay_select);
                ivInvoicetype2.setImageResource(R.drawable.order_detail_pay_unselect);
                llCode.setVisibility(View.VISIBLE);
                changeBtn();
                break;
            case R.id.iv_invoicetype2:
                invoicetype = 2;
                ivInvoicetype2.setImageResource(R.drawable.order_detail_pay_select);
                ivInvoicetype1.setImageResource(R.drawable.order_detail_pay_unselect);
                llCode.setVisibility(View.GONE);
                changeBtn();
                break;
            case R.id.rl_sure:
                saveInvoiceInfo();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    private void back() {
        if (!isFullInfo) {
            setResult(RESULT_OK);
        }
        finish();
    }

    /**
     * Reached from the confirm button, which changeBtn disables while fields are missing, so title
     * and email are non-empty here; title gets no further check.
     */
    private void saveInvoiceInfo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        String title = etTitle.getText().toString().trim();
        // Stays null for type 2; each later use of code sits behind invoicetype == 1, so it is not
        // dereferenced in that case.
        String code = null;
        if (invoicetype == 1) {
            code = etCode.getText().toString().trim();
        }
        String email = etEmail.getText().toString().trim();
        if (!CommonUtils.isEmail(email)) {
            CommonUtils.singleDialog(OrderInvoiceInfoActivity.this, "邮箱号不合法");
            return;
        }
        if (invoicetype == 1) {
            // Trimmed length must be 15, 18 or 20. For example, a 17-character code shows the
            // dialog and returns without saving, while an 18-character one passes; the characters
            // themselves are not checked.
            if (code.length() != 15 && code.length() != 18 && code.length() != 20) {
                CommonUtils.singleDialog(OrderInvoiceInfoActivity.this, "纳税识别号格式不正确");
                return;
            }
        }
        SharedPreferences.Editor editor = shared.edit();
        editor.putInt("invoicetype", invoicetype);
        editor.putString("invoicetitle", title);
        // For type 2 the previously stored code is left untouched, so switching back to type 1 on
        // a later visit pre-fills it again.
        if (invoicetype == 1) {
            editor.putString("invoicecode", code);
        }
        editor.putString("invoiceemail", email);
        // commit writes synchronously, so the values are stored before setResult and finish run.
        editor.commit();
        setResult(RESULT_OK);
        finish();
    }

    private void changeBtn() {
        isFullInfo = etTitle.getText().length() > 0 && etEmail.getText().length() > 0 &&
                (invoicetype == 2 || (invoicetype == 1 && etCode.getText().length() > 0));
        // The two states differ in background, text colour, elevation and enabled flag; a disabled
        // view delivers no clicks, which is what keeps saveInvoiceInfo from running on incomplete
        // input.
        if (isFullInfo) {//激活
            rlSure.setBackground(ContextCompat.getDrawable(OrderInvoiceInfoActivity.this, R.drawable.btn_solid));
            tvSure.setTextColor(getResources().getColor(R.color.white));
            rlSure.setElevation(10);
            rlSure.setEnabled(true);
        } else {
            rlSure.setBackground(ContextCompat.getDrawable(OrderInvoiceInfoActivity.this, R.drawable.btn_hollow_gray));
            tvSure.setTextColor(getResources().getColor(R.color.colorSignBtnGray));
            rlSure.setElevation(0);
            rlSure.setEnabled(false);
        }
    }
}
