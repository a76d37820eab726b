/*
 * Lets the user create a new income or expense category. onCreate reads the intent extras and
 * prefills the code field, the save click validates both fields and calls add, and updateView
 * handles the server reply. A successful reply returns result code 1000 to the caller and closes
 * the screen. A failed one keeps the screen open and shows the server message or a default text.
 */
package com.lemon.accountagent.cash.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.cash.bean.CashAddTypeBean;
import com.lemon.accountagent.util.Methods;
import com.lemon.api.API;

/**
 * @Description: 新增收支类型
 */

public class CashAddTypeActivity extends BaseActivity {

    @Bind(R.id.code)
    EditText code;
    @Bind(R.id.name)
    EditText name;
    private int type;
    private String no;
    private int typeModel;

    @Override
    protected int getLayout() {
        return R.layout.activity_cash_add_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // type only selects the title: 1 for income, 2 for expense; any other value, including the
        // -1 default, leaves the title unchanged.
        type = getIntent().getIntExtra("type", -1);
        no = getIntent().getStringExtra("no");
        // typeModel is sent unchanged as MainKey when saving; it stays -1 if the caller did not
        // pass it.
        typeModel = getIntent().getIntExtra("typeModel", -1);
        name.requestFocus();
        // Focus goes to the name field and the keyboard is asked to show, so typing starts in the
        // name field while the code arrives prefilled.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        code.setText(no + "");
        if (type == 1) {
            setTitle("新增收入类别");
        } else if (type == 2) {
            setTitle("新增支出类别");
        }
    }

    @Override
    public void updateView(int action, BaseRootBean jsonBasebean) {
        super.updateView(action, jsonBasebean);
        if (jsonBasebean instanceof CashAddTypeBean) {
            CashAddTypeBean cashAddTypeBean = (CashAddTypeBean) jsonBasebean;
            if (cashAddTypeBean.isSucceed()) {
                // 1000 is the result code the caller receives on a successful save.
                setResult(1000);
                finish();
            } else {
                String msg = cashAddTypeBean.getMsg();
                showShortToast(TextUtils.isEmpty(msg) ? "新增失败" : msg);
            }
        }
    }

    /**
     * value1	编码
     * value2	名称
     * editType	编辑类型 0增加，1修改
     */
    public void add(String value1, String value2, int mainKey){
        // SubKey is sent empty with EditType 0 because a new category has no existing key; the
        // reply is parsed as CashAddTypeBean, the type updateView checks for.
        presenter.new Builder()
                .BaseUrl(API.BaseURL_jm)
                .POST("IEType/SubmitIEType")
                .addHeader("Authorization", Methods.getToken(this))
                .put("Value1", value1)
                .put("Value2", value2)
                .put("EditType", 0)
                .put("MainKey",mainKey)
                .put("SubKey", "")
                .requestData(TAG, CashAddTypeBean.class);
    }

    @OnClick(R.id.save)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.save){
            // Both fields are trimmed before the empty check and again before sending, so
            // whitespace-only input is rejected.
            if (code.getText().toString().trim().length() == 0){
                Toast.makeText(this, "请输入编码", Toast.LENGTH_SHORT).show();
                return;
            }
            if (name.getText().toString().trim().length() == 0){
                Toast.makeText(this, "请输入名称", Toast.LENGTH_SHORT).show();
                return;
            }
            add(code.getText().toString().trim(), name.getText().toString().trim(),typeModel);

        }
    }

}
