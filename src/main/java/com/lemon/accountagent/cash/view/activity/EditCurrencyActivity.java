/*
 * A form for one currency's code, name and rate. The intent's "type" extra picks the mode: -1
 * creates and hides the delete action; any other value is the currency id, with fields prefilled
 * from the "code", "name" and "bate" extras. submit validates the input and sends it as JSON, by
 * POST to create or PUT to edit. deleteCurrency posts the id to the delete endpoint. Both requests
 * end in updateRespone, which shows a failed result as a toast and otherwise returns RESULT_OK and
 * closes.
 */
package com.lemon.accountagent.cash.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.accountagent.util.Methods;
import com.lemon.api.API;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 币种新增 / 编辑（type 为币种 id，-1 表示新增）
 */
public class EditCurrencyActivity extends BaseActivity {

    private static final String TAG = "EditCurrencyActivity";

    private EditText code;
    private EditText name;
    private EditText rate;
    private Button save;
    private int type;
    /**
     * Request ids from the presenter; updateRespone ignores any response whose id matches neither
     * this nor deleteTag.
     */
    private int saveTag;
    private int deleteTag;

    @Override
    protected int getLayout() {
        return R.layout.activity_edit_currency;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        code = (EditText) findViewById(R.id.code);
        name = (EditText) findViewById(R.id.name);
        rate = (EditText) findViewById(R.id.rate);
        save = (Button) findViewById(R.id.save);
        // The title bar's subtitle slot doubles as the delete action.
        TextView delete = (TextView) findViewById(R.id.public_sub_title);

        type = getIntent().getIntExtra("type", -1);
        if (type == -1) {
            setTitle("新增币种");
            delete.setVisibility(View.GONE);
        } else {
            setTitle("编辑币种");
            code.setText(getIntent().getStringExtra("code"));
            name.setText(getIntent().getStringExtra("name"));
            // The rate comes from the "bate" extra, so callers must pass it under that key.
            rate.setText(getIntent().getStringExtra("bate"));
            delete.setText("删除");
            delete.setVisibility(View.VISIBLE);
        }
        save.setOnClickListener(v -> submit());
        delete.setOnClickListener(v -> deleteCurrency());
    }

    private void submit() {
        String codeS = code.getText().toString().trim();
        String nameS = name.getText().toString().trim();
        String rateS = rate.getText().toString().trim();
        // Checks run in field order and stop at the first problem, so only one toast appears.
        if (codeS.length() == 0) {
            showShortToast("请输入编码");
            return;
        }
        if (nameS.length() == 0) {
            showShortToast("请输入名称");
            return;
        }
        if (rateS.length() == 0) {
            showShortToast("请输入汇率");
            return;
        }
        double rateD;
        try {
            // The rate must parse as a double, e.g. "6.5" gives 6.5, while "6,5" or "abc" is
            // rejected.
            rateD = Double.parseDouble(rateS);
        } catch (NumberFormatException e) {
            showShortToast("汇率格式不正确");
            return;
        }
        Map<String, Object> body = new HashMap<>();
        body.put("Code", codeS);
        body.put("Name", nameS);
        body.put("Rate", rateD);
        // Only an edit carries Id, so a create request sends code, name and rate alone.
        if (type != -1) {
            body.put("Id", type);
        }
        if (type == -1) {
            // NotParse with a null class leaves the raw response for errorOf to read in
            // updateRespone.
            saveTag = presenter.new Builder().BaseUrl(API.HomeHeaderUrl + "/")
                    .POST(API.Currency)
                    .addHeader("Authorization", Methods.getToken(this))
                    .setDefineRequestBodyForJson(GsonUtil.GsonString(body))
                    .NotParse()
                    .requestData(TAG, null);
        } else {
            saveTag = presenter.new Builder().BaseUrl(API.HomeHeaderUrl + "/")
                    .PUT(API.Currency)
                    .addHeader("Authorization", Methods.getToken(this))
                    .setDefineRequestBodyForJson(GsonUtil.GsonString(body))
                    .NotParse()
                    .requestData(TAG, null);
        }
    }

    private void deleteCurrency() {
        // The id travels in the query string with no body; in create mode the delete action is
        // hidden, so type here is an existing id.
        deleteTag = presenter.new Builder().BaseUrl(API.HomeHeaderUrl + "/")
                .POST(API.CurrencyDelete + "?id=" + type)
                .addHeader("Authorization", Methods.getToken(this))
                .NotParse()
                .requestData(TAG, null);
    }

    @Override
    public void updateRespone(int what, Response response) {
        super.updateRespone(what, response);
        // Save and delete share one outcome: on success the caller receives RESULT_OK and the
        // screen closes.
        if (what != saveTag && what != deleteTag) {
            return;
        }
        String msg = errorOf(response);
        if (msg != null) {
            showShortToast(msg);
            return;
        }
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 响应里 Succeed 为 false 时返回其 Message，否则 null
     */
    private String errorOf(Response response) {
        Object body = response.get();
        if (body == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(body.toString());
            // A missing Succeed key counts as success, as do an empty body and unparsable text, so
            // only an explicit false shows an error, e.g. {"Succeed":false,"Message":""} gives the
            // generic failure text.
            if (!json.has("Succeed") || json.optBoolean("Succeed")) {
                return null;
            }
            String msg = json.optString("Message");
            return TextUtils.isEmpty(msg) ? "操作失败" : msg;
        } catch (Exception e) {
            return null;
        }
    }
}
