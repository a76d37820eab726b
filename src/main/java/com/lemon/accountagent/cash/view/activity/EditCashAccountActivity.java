/*
 * Shows and edits one cash or bank account. On creation it reads the account keys from the
 * launching Intent, posts CDAccount/Item, and fills the form when updateView receives an
 * AccountDataBean. Clicks go through onViewClicked to close, delete, save or open the currency and
 * accounting-subject pickers, whose results come back through onActivityResult and update
 * Currency, asubId and the labels. Save and delete both expect a CashAccountSaveBean; on success
 * the screen returns result 1000 and finishes, otherwise it shows the server message or a default
 * one.
 */
package com.lemon.accountagent.cash.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lemon.accountagent.R;
import com.lemon.accountagent.accvoucher.SelectAsubActivity;
import com.lemon.accountagent.accvoucher.bean.AsubItems;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.cash.bean.AccountDataBean;
import com.lemon.accountagent.cash.bean.CashAccountSaveBean;
import com.lemon.accountagent.cash.util.JsonUtils;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.view.ZCButton;
import com.lemon.api.API;

import java.lang.reflect.Type;

/**
 * 更新现金银行账户
 */
public class EditCashAccountActivity extends BaseActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.delete)
    TextView delete;
    @Bind(R.id.top)
    RelativeLayout top;
    @Bind(R.id.oneText)
    TextView oneText;
    @Bind(R.id.nextImg)
    ImageView nextImg;
    @Bind(R.id.accounting_subject)
    TextView accountingSubject;
    @Bind(R.id.ac_No)
    EditText acNo;
    @Bind(R.id.ac_name)
    EditText acName;
    @Bind(R.id.InitAmount)
    EditText InitAmount;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.save)
    ZCButton save;
    @Bind(R.id.nextImgOne)
    ImageView nextImgOne;
    @Bind(R.id.currencyName)
    TextView currencyName;
    @Bind(R.id.nextImgOneR)
    RelativeLayout nextImgOneR;
    @Bind(R.id.nextImgTwoR)
    RelativeLayout nextImgTwoR;
    /**
     * -1 means no subject chosen, in which case save sends an empty Asub; set from the Intent and
     * replaced by a subject picked in SelectAsubActivity.
     */
    private int asubId = -1;
    /**
     * Hold the ints returned by requestData; updateView compares its tag with saveTAG to choose
     * the default failure message.
     */
    private int deleteTAG, saveTAG;
    /**
     * Currency id sent on save; overwritten by the loaded account and by the currency picker.
     */
    private int Currency = 1;
    /**
     * Initial amount as loaded, sent instead of the field when the amount field is left empty.
     */
    private double InitAmountDouble;
    private SharedPreferences shared;
    /**
     * type and acc_id are only passed to the subject picker, while typeMain and acc_idMain
     * identify the account in the Item, Submit and Delete requests.
     */
    private int type, acc_id, typeMain, acc_idMain;
    private static final int SELECT_ASUB = 17;
    @Bind(R.id.bank_name)
    EditText bankName;
    @Bind(R.id.bankAccount)
    LinearLayout bankAccount;
    /**
     * Copied from the Intent; the value 1010 hides the bank account row and makes save send an
     * empty Bank_Account.
     */
    private int typeS = -1;

    @Override
    protected int getLayout() {
        return R.layout.activity_edit_cash_account;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onActivityResult under the key selectAsub to get the picked subject.
        shared = getSharedPreferences("lemonNewsSpName", Context.MODE_PRIVATE);
        // getIntentData writes to title and bankAccount, so the views must already be bound by
        // this point.
        getIntentData();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // Each missing int extra defaults to -1.
        type = intent.getIntExtra("type", -1);
        acc_id = intent.getIntExtra("acc_id", -1);
        typeMain = intent.getIntExtra("typeMain", -1);
        acc_idMain = intent.getIntExtra("acc_idMain", -1);
        title.setText(intent.getStringExtra("title"));
        asubId = intent.getIntExtra("asubId", -1);
        typeS = intent.getIntExtra("typeS", -1);
        if (typeS == 1010) {
            bankAccount.setVisibility(View.GONE);
        } else {
            bankAccount.setVisibility(View.VISIBLE);
        }
        // Loading starts only after the ids are read, because the request sends typeMain and
        // acc_idMain.
        getData();
    }

    public void getData() {
        // The answer reaches updateView as an AccountDataBean, where it fills the form.
        presenter.new Builder()
                .BaseUrl(API.BaseURL_jm)
                .POST("CDAccount/Item")
                .put("Type", typeMain)
                .put("AcId", acc_idMain)
                .addHeader("Authorization", Methods.getToken(this))
                .requestData(TAG, AccountDataBean.class);

    }

    @Override
    public void updateView(int tag, BaseRootBean bean) {
        super.updateView(tag, bean);
        // Both the loaded account and the save or delete answers arrive here; the bean class tells
        // them apart.
        if (bean instanceof AccountDataBean) {
            AccountDataBean.AccountBean beanB = ((AccountDataBean) bean).getResult();
            if (beanB != null) {
                acNo.setText("" + beanB.getAc_No());
                acName.setText("" + beanB.getAc_Name());
                // Kept so save can still send the loaded amount if the user clears the field.
                InitAmountDouble = beanB.getInitAmount();
                InitAmount.setText("" + InitAmountDouble);
                currencyName.setText("" + beanB.getCurrencyName());
                // The server's currency id becomes the value save sends unless the currency picker
                // changes it.
                Currency = beanB.getCurrency();
                // An empty bank account leaves a hint in the field instead of text.
                if (!TextUtils.isEmpty(beanB.getBank_Account())) {
                    bankName.setText(beanB.getBank_Account());
                } else {
                    bankName.setHint("请输入银行账号");
                }
                if (!TextUtils.isEmpty(beanB.getAsubName())) {
                    accountingSubject.setText(beanB.getAsubName());
                    // The normal text colour is applied only when a subject name is present;
                    // otherwise the hint shows.
                    accountingSubject.setTextColor(ContextCompat.getColor(this, R.color.colorText));
                } else {
                    accountingSubject.setHint("请选择会计科目");
                }
            }
        } else if (bean instanceof CashAccountSaveBean) {
            CashAccountSaveBean beanD = (CashAccountSaveBean) bean;
            boolean success = beanD.getSucceed();
            if (success) {
                // Result code 1000 is returned for both a successful save and a successful delete.
                setResult(1000);
                finish();
            } else {
                String msg = beanD.getMsg();
                if (TextUtils.isEmpty(msg)) {
                    // Any tag other than saveTAG gets the delete failure text.
                    if (tag == saveTAG) {
                        msg = "保存失败！";
                    } else {
                        msg = "删除失败!";
                    }
                }
                showShortToast(msg);
            }
        }
    }

    @OnClick({R.id.back, R.id.delete, R.id.nextImgOneR, R.id.nextImgTwoR, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.delete:
                deleteData();
                break;
            case R.id.nextImgOneR:
                Intent intent = new Intent(this, CurrencyActivity.class);
                intent.putExtra("from", 2);
                // Request code 1000 is not checked later; onActivityResult recognises the currency
                // result by resultCode 100 instead.
                startActivityForResult(intent, 1000);
                break;
            case R.id.nextImgTwoR:
                Intent intent1 = new Intent(this, SelectAsubActivity.class);
                // The picker receives type and acc_id, not typeMain and acc_idMain.
                intent1.putExtra("AccountStandard", type);
                intent1.putExtra("asid", acc_id);
                startActivityForResult(intent1, SELECT_ASUB);
                break;
            case R.id.save:
                save();
                break;
        }
    }

    public void save() {
        // Code and name are required; if either is empty a toast shows and no request is sent,
        // while bank account and amount may be blank.
        if (acNo.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入编码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (acName.getText().toString().length() == 0) {
            Toast.makeText(this, "请输入名称", Toast.LENGTH_SHORT).show();
            return;
        }
        // Bank_Account is empty when typeS is 1010 or the field is blank, Asub is empty when
        // asubId is -1, and an empty amount field falls back to the loaded value, so a loaded
        // 500.0 with a cleared field sends 500.0.
        saveTAG = presenter.new Builder()
                .BaseUrl(API.BaseURL_jm)
                .POST("CDAccount/Submit")
                .addHeader("Authorization", Methods.getToken(this))
                .put("Ac_Type", typeMain)
                .put("Ac_Id", acc_idMain)
                .put("Ac_No", acNo.getText().toString())
                .put("Bank_Account", typeS == 1010 ? "" : !TextUtils.isEmpty(bankName.getText().toString()) ? bankName.getText().toString() : "")
                .put("Ac_Name", acName.getText().toString())
                .put("Currency", Currency)
                .put("Asub", asubId == -1 ? "" : asubId)
                .put("InitAmount", TextUtils.isEmpty(InitAmount.getText().toString()) ? InitAmountDouble : InitAmount.getText().toString())
                .put("EditType", 1)
                .requestData(TAG, CashAccountSaveBean.class);

    }

    private void deleteData() {
        // Deletes by acc_idMain only; the answer is handled in updateView as a
        // CashAccountSaveBean.
        deleteTAG = presenter.new Builder()
                .BaseUrl(API.BaseURL_jm)
                .POST("CDAccount/Delete")
                .addHeader("Authorization", Methods.getToken(this))
                .put("AcId", acc_idMain)
                .requestData(TAG, CashAccountSaveBean.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode alone, not requestCode: 100 carries a currency name and id (id
        // defaulting to -1), RESULT_OK means a subject was picked.
        if (resultCode == 100) {
            currencyName.setText("" + data.getStringExtra("name"));
            Currency = data.getIntExtra("id", -1);
        } else if (resultCode == RESULT_OK) {
            // The picked subject is read as JSON from preferences rather than from the returned
            // Intent; if it parses to null, only the text colour changes.
            String selectAsub = shared.getString("selectAsub", null);
            Type type = new TypeToken<AsubItems>() {
            }.getType();
            AsubItems selectAsubAsubItem = JsonUtils.gson.fromJson(selectAsub, type);
            accountingSubject.setTextColor(ContextCompat.getColor(this, R.color.colorText));
            if (selectAsubAsubItem != null) {
                accountingSubject.setText(selectAsubAsubItem.getAsubName());
                asubId = selectAsubAsubItem.getAsubId();
            }
        }
    }
}
