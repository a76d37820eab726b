/*
 * Edits or deletes an existing income or expense category. onCreate fills the form from intent
 * extras. The save button validates the fields and calls edit, while the subtitle action labelled
 * 删除 calls deleteData. Each request stores the tag returned by requestData, and updateView
 * compares the incoming action with those tags to choose a default failure text when the server
 * sends none. Any successful reply returns result code 1000 and closes the screen.
 */
package com.lemon.accountagent.cash.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.cash.bean.CashAddTypeBean;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.view.ZCButton;
import com.lemon.api.API;

public class CashEditTypeActivity extends BaseActivity {

    @Bind(R.id.code)
    EditText code;
    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.save)
    ZCButton save;
    private int type;
    private String no;
    private static final String TAG = "CashAddTypeActivity";
    private int typeModel;
    private String nameS;
    /**
     * subKey identifies the category being changed; it is sent as SubKey when saving and as the
     * only element of the delete body.
     */
    private String subKey;
    /**
     * editTag and deleteTag hold the values returned by requestData for the latest save and delete
     * requests, and they are used to match replies in updateView.
     */
    private int editTag;
    private int deleteTag;

    @Override
    protected int getLayout() {
        return R.layout.activity_cash_edit_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", -1);
        no = getIntent().getStringExtra("no");
        typeModel = getIntent().getIntExtra("typeModel", -1);
        nameS = getIntent().getStringExtra("name");
        subKey = getIntent().getStringExtra("subKey");
        name.setText(nameS);
        code.setText(no + "");
        if (type == 1) {
            setTitle("编辑收入类别");
        } else if (type == 2) {
            setTitle("编辑支出类别");
        }
        // The subtitle serves as the delete action; its clicks reach onViewClicked through the
        // binder.
        setSubTitle("删除");
    }

    /**
     * value1	编码
     * value2	名称
     * editType	编辑类型 0增加，1修改
     */
    public void edit(String value1, String value2, int mainKey) {
        // This uses the same endpoint as adding, but EditType 1 and the existing subKey make the
        // request an update.
        editTag = presenter.new Builder()
                .BaseUrl(API.BaseURL_jm)
                .POST("IEType/SubmitIEType")
                .addHeader("Authorization", Methods.getToken(this))
                .put("Value1", value1)
                .put("Value2", value2)
                .put("EditType", 1)
                .put("MainKey", mainKey)
                .put("SubKey", subKey)
                .requestData(TAG, CashAddTypeBean.class);
    }

    @Override
    public void updateView(int action, BaseRootBean jsonBasebean) {
        super.updateView(action, jsonBasebean);
        if (jsonBasebean instanceof CashAddTypeBean) {
            CashAddTypeBean cashAddTypeBean = (CashAddTypeBean) jsonBasebean;
            if (cashAddTypeBean.isSucceed()) {
                setResult(1000);
                finish();
            } else {
                String msg = cashAddTypeBean.getMsg();
                if (TextUtils.isEmpty(msg)) {
                    // When the reply carries no message, the action value picks the fallback text;
                    // if it matches neither tag, the empty message is shown as it is.
                    if (action == editTag) {
                        msg = "新增失败";
                    } else if (action == deleteTag) {
                        msg = "删除失败";
                    }
                }
                showShortToast(msg);
            }
        }
    }

    /**
     * 删除当前类别，请求体为类别键的 JSON 数组
     */
    public void deleteData() {
        // The key is wrapped in a one-element array and serialized with Gson, so a subKey of "abc"
        // becomes the body ["abc"]; typeModel travels separately as the ieTypes parameter.
        String[] subKeys = new String[]{subKey};
        deleteTag = presenter.new Builder()
                .BaseUrl(API.BaseURL_jm)
                .DELETE("api/CashierIEType")
                .addHeader("Authorization", Methods.getToken(this))
                .put("ieTypes", typeModel)
                .setDefineRequestBodyForJson(GsonUtil.GsonString(subKeys))
                .requestData(TAG, CashAddTypeBean.class);
    }

    @OnClick({R.id.save, R.id.public_sub_title})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.save) {
            if (code.getText().toString().trim().length() == 0) {
                Toast.makeText(this, "请输入编码", Toast.LENGTH_SHORT).show();
                return;
            }
            if (name.getText().toString().trim().length() == 0) {
                Toast.makeText(this, "请输入名称", Toast.LENGTH_SHORT).show();
                return;
            }
            edit(code.getText().toString().trim(), name.getText().toString().trim(), typeModel);
        } else if (i == R.id.public_sub_title) {
            deleteData();
        }
    }
}
