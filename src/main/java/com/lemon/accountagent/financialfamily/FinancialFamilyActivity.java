/*
 * Home screen of the financial manager: it shows the account-set name and service period, and
 * opens the checkup, analysis, boss-report and renewal screens. Its data comes either from Intent
 * extras, when "datelist" is present, or from a GET request whose raw JSON body is kept. Both
 * paths end in show(), which stores the name, standard and JSON. openCheckup does nothing until
 * show() has run.
 */
package com.lemon.accountagent.financialfamily;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.api.API;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * 智能财务管家首页：账套与服务期，进入财务体检、财务分析、老板报表，续费
 */
public class FinancialFamilyActivity extends BaseActivity {

    private static final String TAG = "FinancialFamilyActivity";

    private TextView tvAsName;
    private TextView tvServiceDate;
    /** 财务管家信息接口的原始 JSON（含期间列表 data.periods），财务体检要用 */
    private String dateList;
    private String asName;
    private String accountStandard;
    /**
     * The request id returned by requestData; updateRespone handles only responses carrying this
     * id.
     */
    private int infoTag;

    @Override
    protected int getLayout() {
        return R.layout.activity_financial_family;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("智能财务管家");
        tvAsName = (TextView) findViewById(R.id.tv_as_name);
        tvServiceDate = (TextView) findViewById(R.id.tv_service_date);
        findViewById(R.id.ll_checkup).setOnClickListener(v -> openCheckup());
        findViewById(R.id.ll_analysis).setOnClickListener(v ->
                startActivity(new Intent(this, FinancialAnalysisActivity.class)));
        findViewById(R.id.ll_boss_report).setOnClickListener(v ->
                startActivity(new Intent(this, BossReportActivity.class)));
        findViewById(R.id.tv_renew).setOnClickListener(v ->
                startActivity(new Intent(this, FinManOrderActivity.class)));

        Intent intent = getIntent();
        // Dates taken from the extras are shown as they are; only the network path trims them with
        // date().
        if (intent.hasExtra("datelist")) {
            show(intent.getStringExtra("asName"), intent.getStringExtra("buyStartDate"),
                    intent.getStringExtra("endDate"), intent.getStringExtra("accountStandard"),
                    intent.getStringExtra("datelist"));
        } else {
            // The AsId header is the stored AsId, or "-1" when none is stored. The body is read as
            // a string in updateRespone.
            infoTag = presenter.new Builder().BaseUrl(API.BaseURL_jmaa)
                    .GET(API.FinancialFamilyInfoUrl)
                    .addHeader("Authorization", Methods.getToken(this))
                    .addHeader("AsId", SpUtils.getInt("AsId", -1) + "")
                    .NotParse()
                    .requestData(TAG, null);
        }
    }

    private void show(String name, String start, String end, String standard, String json) {
        asName = name;
        accountStandard = standard;
        dateList = json;
        tvAsName.setText(name);
        tvServiceDate.setText("服务期：" + start + " 至 " + end);
    }

    @Override
    public void updateRespone(int what, Response response) {
        super.updateRespone(what, response);
        if (what != infoTag) {
            return;
        }
        try {
            String body = String.valueOf(response.get());
            JSONObject json = new JSONObject(body);
            // Any code other than 1000 shows the server's msg, or a default text when msg is
            // missing.
            if (json.optInt("code") != 1000) {
                showShortToast(json.optString("msg", "获取财务管家信息失败"));
                return;
            }
            JSONObject data = json.getJSONObject("data");
            // The full body is passed on as the period JSON, so the checkup screen gets the same
            // response shape as from the extras path.
            show(data.optString("asName"), date(data.optString("buyStartDate")),
                    date(data.optString("endDate")), data.optString("accountStandard"), body);
        } catch (Exception e) {
            showShortToast("获取财务管家信息失败");
        }
    }

    /**
     * Keeps only the first 10 characters, so a 19-character timestamp in yyyy-MM-dd HH:mm:ss form
     * becomes just its date part. Shorter strings, including an empty one, pass through unchanged.
     */
    private static String date(String s) {
        return s.length() > 10 ? s.substring(0, 10) : s;
    }

    private void openCheckup() {
        // Returns silently while the info is not yet loaded or the request failed.
        if (dateList == null) {
            return;
        }
        Intent intent = new Intent(this, FinancialCheckupActivity.class);
        // The period list travels as a raw JSON string under "data".
        intent.putExtra("data", dateList);
        intent.putExtra("asName", asName);
        intent.putExtra("accountStandard", accountStandard);
        startActivity(intent);
    }
}
