/*
 * Shows the auxiliary-accounting trial balance for one category and one period. On creation it
 * requests the period list and the category list. Each response lands in updateView, which
 * defaults that selection to the first item and calls getData. getData sends the balance request
 * only once both a period and a category are chosen, and resends it whenever either picker
 * changes. The response replaces the contents of rows, which the adapter shares, and tapping a row
 * opens the ledger for that item with the current category and period.
 */
package com.lemon.checkprogram;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.api.API;
import com.lemon.checkprogram.adapter.CheckBalanceSheetDetailAdapter;
import com.lemon.checkprogram.bean.AATrialBalanceBean;
import com.lemon.checkprogram.bean.ABSDate;
import com.lemon.checkprogram.bean.AssistingAccountModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 核算项目余额表：选择辅助核算类别和期间，列出各核算项目的期初、本期、期末余额；点击进入其明细账
 */
public class CheckBalanceSheetActivity extends BaseActivity {

    private static final String TAG = "CheckBalanceSheet";

    private TextView time;
    private TextView aaType;
    private TextView noMessage;
    private CheckBalanceSheetDetailAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private final List<AATrialBalanceBean.RowsBean> rows = new ArrayList<>();
    private List<ABSDate> dates;
    private List<AssistingAccountModel> types;
    /**
     * Both selections stay null until their list arrives; a list that comes back empty keeps its
     * selection null, so no balance is ever requested.
     */
    private ABSDate period;
    private AssistingAccountModel type;

    @Override
    protected int getLayout() {
        return R.layout.activity_check_balance_sheet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("核算项目余额表");
        time = (TextView) findViewById(R.id.time);
        aaType = (TextView) findViewById(R.id.tv_aa_type);
        noMessage = (TextView) findViewById(R.id.noMessage);
        ListView listView = (ListView) findViewById(R.id.listView);
        adapter = new CheckBalanceSheetDetailAdapter(this, rows);
        listView.setAdapter(adapter);
        findViewById(R.id.timeSelect).setOnClickListener(v -> selectPeriod());
        aaType.setOnClickListener(v -> selectType());
        listView.setOnItemClickListener((parent, view, position, id) -> openDetail(rows.get(position)));

        // The two list requests run independently and may return in either order; order does not
        // matter because getData waits for both.
        presenter.new Builder().BaseUrl(API.BaseURL_jmaa)
                .POST(API.ABS_DATE2)
                .addHeader("Authorization", Methods.getToken(this))
                .addHeader("AsId", SpUtils.getInt("AsId", 0) + "")
                .addHeader("aaid", SpUtils.getInt("aaid", 0) + "")
                .requestJsonArray(TAG, ABSDate.class);
        presenter.new Builder().BaseUrl(API.BaseURL_jm)
                .GET(API.ASSIST_ACCOUNT)
                .addHeader("Authorization", Methods.getToken(this))
                .requestJsonArray(TAG, AssistingAccountModel.class);
    }

    @Override
    public void updateView(int what, Class clazz, List list) {
        super.updateView(what, clazz, list);
        if (clazz == ABSDate.class) {
            dates = list;
            if (dates != null && !dates.isEmpty()) {
                period = dates.get(0);
                // String.valueOf shows a null label as the text null.
                time.setText(String.valueOf(period.getValue()));
            }
        } else if (clazz == AssistingAccountModel.class) {
            types = list;
            if (types != null && !types.isEmpty()) {
                type = types.get(0);
                aaType.setText(type.getAATypeName());
            }
        }
        // Runs after either list arrives: the first response returns early in getData, and the
        // second one triggers the load.
        getData();
    }

    private void selectPeriod() {
        if (dates == null || dates.isEmpty()) {
            return;
        }
        // items and dates share indexes, so which in the dialog selects both the label and the
        // period.
        String[] items = new String[dates.size()];
        for (int i = 0; i < dates.size(); i++) {
            items[i] = String.valueOf(dates.get(i).getValue());
        }
        new AlertDialog.Builder(this).setItems(items, (dialog, which) -> {
            period = dates.get(which);
            time.setText(items[which]);
            getData();
        }).show();
    }

    private void selectType() {
        if (types == null || types.isEmpty()) {
            return;
        }
        String[] items = new String[types.size()];
        for (int i = 0; i < types.size(); i++) {
            items[i] = types.get(i).getAATypeName();
        }
        new AlertDialog.Builder(this).setItems(items, (dialog, which) -> {
            type = types.get(which);
            aaType.setText(items[which]);
            getData();
        }).show();
    }

    private void getData() {
        if (period == null || type == null) {
            return;
        }
        // PeriodStart and PeriodEnd get the same key, so the balance always covers exactly one
        // period.
        presenter.new Builder().BaseUrl(API.HomeHeaderUrl)
                .GET(API.AATrialBalance)
                .addHeader("Authorization", Methods.getToken(this))
                .put("aaType", type.getAATypeId())
                .put("PeriodStart", period.getKey())
                .put("PeriodEnd", period.getKey())
                .requestData(TAG, AATrialBalanceBean.class);
    }

    @Override
    public void updateView(int what, BaseRootBean bean) {
        super.updateView(what, bean);
        if (bean instanceof AATrialBalanceBean) {
            // A null rows field leaves the list empty and makes noMessage visible.
            rows.clear();
            if (((AATrialBalanceBean) bean).getRows() != null) {
                rows.addAll(((AATrialBalanceBean) bean).getRows());
            }
            adapter.updateRes(rows);
            noMessage.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    private void openDetail(AATrialBalanceBean.RowsBean row) {
        // Rows with AAEId 0 have no item to open and are ignored.
        if (row.getAAEId() == 0) {
            return;
        }
        Intent intent = new Intent(this, CheckProgramDetailAccountActivity.class);
        intent.putExtra("aaType", type.getAATypeId());
        intent.putExtra("aaeId", row.getAAEId());
        intent.putExtra("pid", period.getKey());
        // The title is number, space, name; for example AA_NUM 1001 and AA_NAME Cash give 1001
        // Cash.
        intent.putExtra("title", row.getAA_NUM() + " " + row.getAA_NAME());
        startActivity(intent);
    }
}
