/*
 * Lists voucher entries of the auxiliary ledger for one period, in two modes. When opened from the
 * trial balance, the intent supplies a category, an item id and a period, the category picker is
 * hidden and only the period list is requested. When opened directly, aaeId is 0, the category
 * list is also requested and its first entry becomes the category. Each list response runs
 * updateView, which fixes the period or category and calls getData; getData sends the ledger
 * request once both a period key and a non-zero category exist. Tapping an entry opens its
 * voucher.
 */
package com.lemon.checkprogram;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.accvoucher.VoucherDetailActivity;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.api.API;
import com.lemon.checkprogram.adapter.CheckBalanceSheetItemDetailOneleveAdapter;
import com.lemon.checkprogram.bean.AASubsidiaryLedger;
import com.lemon.checkprogram.bean.ABSDate;
import com.lemon.checkprogram.bean.AssistingAccountModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 核算项目明细账：按辅助核算类别（或余额表点进来的某个核算项目）和期间列出凭证分录；点击分录查看凭证
 */
public class CheckProgramDetailAccountActivity extends BaseActivity
        implements CheckBalanceSheetItemDetailOneleveAdapter.MyOnItemClickCallBack {

    private static final String TAG = "CheckProgramDetail";

    private TextView time;
    private TextView aaType;
    private TextView noMessage;
    private CheckBalanceSheetItemDetailOneleveAdapter adapter;
    private final List<AASubsidiaryLedger.RowsBean> rows = new ArrayList<>();
    private List<ABSDate> dates;
    private List<AssistingAccountModel> types;
    /**
     * String period key; it starts from the intent and is replaced by the matching key from the
     * period list.
     */
    private String pid;
    /**
     * Category id from the intent, 0 when absent; in direct mode the first loaded category
     * overwrites it.
     */
    private int typeId;
    /**
     * 0 means no specific item was chosen; it is still sent as aaeId in every ledger request.
     */
    private int aaeId;

    @Override
    protected int getLayout() {
        return R.layout.activity_check_program_detail_account;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        setTitle(title != null ? title : "核算项目明细账");
        typeId = getIntent().getIntExtra("aaType", 0);
        aaeId = getIntent().getIntExtra("aaeId", 0);
        pid = getIntent().getStringExtra("pid");

        time = (TextView) findViewById(R.id.time);
        aaType = (TextView) findViewById(R.id.tv_aa_type);
        noMessage = (TextView) findViewById(R.id.noMessage);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CheckBalanceSheetItemDetailOneleveAdapter(rows, this, this);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.timeSelect).setOnClickListener(v -> selectPeriod());
        aaType.setOnClickListener(v -> selectType());
        // 从余额表点进来的已定了核算项目，不再切换类别
        aaType.setVisibility(aaeId != 0 ? View.GONE : View.VISIBLE);

        presenter.new Builder().BaseUrl(API.BaseURL_jmaa)
                .POST(API.ABS_DATE2)
                .addHeader("Authorization", Methods.getToken(this))
                .addHeader("AsId", SpUtils.getInt("AsId", 0) + "")
                .addHeader("aaid", SpUtils.getInt("aaid", 0) + "")
                .requestJsonArray(TAG, ABSDate.class);
        // In drill-down mode the category is fixed, so its list is never fetched, types stays null
        // and selectType does nothing.
        if (aaeId == 0) {
            presenter.new Builder().BaseUrl(API.BaseURL_jm)
                    .GET(API.ASSIST_ACCOUNT)
                    .addHeader("Authorization", Methods.getToken(this))
                    .requestJsonArray(TAG, AssistingAccountModel.class);
        }
    }

    @Override
    public void updateView(int what, Class clazz, List list) {
        super.updateView(what, clazz, list);
        if (clazz == ABSDate.class) {
            dates = list;
            if (dates != null && !dates.isEmpty()) {
                // Starts from the first period and switches to one whose key equals the intent's
                // pid; with several equal keys the last one wins, and a null pid matches none.
                ABSDate shown = dates.get(0);
                for (ABSDate d : dates) {
                    if (d.getKey().equals(pid)) {
                        shown = d;
                    }
                }
                // Normalises pid to a key that exists in the list, so a pid not found there falls
                // back to the first period.
                pid = shown.getKey();
                time.setText(String.valueOf(shown.getValue()));
            }
        } else if (clazz == AssistingAccountModel.class) {
            types = list;
            if (types != null && !types.isEmpty()) {
                typeId = types.get(0).getAATypeId();
                aaType.setText(types.get(0).getAATypeName());
            }
        }
        // In drill-down mode this is the only list response, so the ledger loads right after the
        // periods arrive; in direct mode the first response returns early while the other value is
        // still missing.
        getData();
    }

    private void selectPeriod() {
        if (dates == null || dates.isEmpty()) {
            return;
        }
        String[] items = new String[dates.size()];
        for (int i = 0; i < dates.size(); i++) {
            items[i] = String.valueOf(dates.get(i).getValue());
        }
        new AlertDialog.Builder(this).setItems(items, (dialog, which) -> {
            pid = dates.get(which).getKey();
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
            typeId = types.get(which).getAATypeId();
            aaType.setText(items[which]);
            getData();
        }).show();
    }

    private void getData() {
        if (pid == null || typeId == 0) {
            return;
        }
        // Both period bounds use pid, so each request covers one period.
        presenter.new Builder().BaseUrl(API.HomeHeaderUrl)
                .GET(API.AASubsidiaryLedger)
                .addHeader("Authorization", Methods.getToken(this))
                .put("aaType", typeId)
                .put("aaeId", aaeId)
                .put("PeriodStart", pid)
                .put("PeriodEnd", pid)
                .requestData(TAG, AASubsidiaryLedger.class);
    }

    @Override
    public void updateView(int what, BaseRootBean bean) {
        super.updateView(what, bean);
        if (bean instanceof AASubsidiaryLedger) {
            rows.clear();
            if (((AASubsidiaryLedger) bean).getRows() != null) {
                rows.addAll(((AASubsidiaryLedger) bean).getRows());
            }
            // rows is also the adapter's list, and setNewData receives that same instance after
            // the refill.
            adapter.setNewData(rows);
            noMessage.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void myOnItemClick(int position1, int position2) {
        // position1 picks the period group and position2 the entry inside that group's Entries.
        AASubsidiaryLedger.RowsBean.EntriesBean entry = rows.get(position1).getEntries().get(position2);
        // Entries lacking either id have no voucher behind them and are ignored.
        if (entry.getP_ID() == 0 || entry.getV_ID() == 0) {
            return;
        }
        Intent intent = new Intent(this, VoucherDetailActivity.class);
        // Here pid is sent as the entry's int P_ID, unlike the string period key this class keeps
        // in its pid field.
        intent.putExtra("pid", entry.getP_ID());
        intent.putExtra("vid", entry.getV_ID());
        startActivity(intent);
    }
}
