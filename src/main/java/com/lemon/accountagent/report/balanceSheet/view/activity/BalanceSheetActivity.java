/*
 * Loads the balance-sheet periods, then the first period's rows, checks that assets equal
 * liabilities plus equity, and shows one column at a time through two tabs. The period list and
 * the rows arrive in the two updateView callbacks. rows keeps the full reply, and showRows filters
 * it into shownRows, the list the adapter holds, by the selected tab, the type extra and the
 * hide-zero check box. checkBalance runs on each rows reply and toggles the error banner, which
 * the close button can hide. The share button exports the period's report as a PDF and opens a
 * share chooser.
 */
package com.lemon.accountagent.report.balanceSheet.view.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.report.balanceSheet.adapter.BSAdapter;
import com.lemon.accountagent.report.balanceSheet.bean.BSModel;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.api.API;
import com.lemon.checkprogram.bean.ABSDate;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.download.DownloadListener;
import com.yanzhenjie.nohttp.download.DownloadRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 资产负债表：按期间显示资产（左栏）与负债和所有者权益（右栏）两页，
 * 两栏合计不等时提示不平衡
 */
public class BalanceSheetActivity extends BaseActivity {

    private static final String TAG = "BalanceSheetActivity";

    TextView time;
    LinearLayout timeSelect;
    TabLayout tabLayout;
    ListView listView;
    CheckBox checkBox;
    TextView error;
    ImageView close;

    private BSAdapter adapter;
    /**
     * The full reply, with both columns kept, so tab and check box changes refilter without a new
     * request.
     */
    private final List<BSModel.ValueBean> rows = new ArrayList<>();
    private final List<BSModel.ValueBean> shownRows = new ArrayList<>();
    private List<ABSDate> dates;
    private ABSDate period;
    /**
     * From the intent, -1 when missing; a value of 1 hides every row whose parent id is not 0.
     */
    private int type;

    @Override
    protected int getLayout() {
        return R.layout.activity_balance_sheet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("资产负债表");
        type = getIntent().getIntExtra("type", -1);
        adapter = new BSAdapter(this, shownRows, R.layout.item_balance_sheet_layout);
        listView.setAdapter(adapter);
        // Tab 0 is assets. showRows treats position 0 or below, including -1 for no selection, as
        // the asset column.
        tabLayout.addTab(tabLayout.newTab().setText("资产"));
        tabLayout.addTab(tabLayout.newTab().setText("负债和所有者权益"));
        // Any tab selection refilters the rows already loaded.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showRows();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> showRows());
        // Only hides the banner; the next rows reply evaluates the balance again.
        close.setOnClickListener(v -> error.setVisibility(View.GONE));
        // Hidden until checkBalance has a reply to judge.
        error.setVisibility(View.GONE);
        getDate();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.timeSelect:
                selectPeriod();
                break;
            case R.id.public_sub_btn_img:
                share();
                break;
        }
    }

    private void getDate() {
        presenter.new Builder().BaseUrl(API.BaseURL_jmaa)
                .POST(API.BALANCE_TIME)
                .addHeader("Authorization", Methods.getToken(this))
                .addHeader("AsId", SpUtils.getInt("AsId", 0) + "")
                .addHeader("aaid", SpUtils.getInt("aaid", 0) + "")
                .requestJsonArray(TAG, ABSDate.class);
    }

    @Override
    public void updateView(int what, Class clazz, List list) {
        super.updateView(what, clazz, list);
        if (clazz == ABSDate.class) {
            dates = list;
            if (dates != null && !dates.isEmpty()) {
                // The first period is loaded automatically; with none, nothing further is
                // requested and the list stays empty.
                setPeriod(dates.get(0));
            }
        }
    }

    private void selectPeriod() {
        if (dates == null || dates.isEmpty()) {
            return;
        }
        String[] items = new String[dates.size()];
        for (int i = 0; i < dates.size(); i++) {
            items[i] = String.valueOf(dates.get(i).getValue());
        }
        new AlertDialog.Builder(this)
                .setItems(items, (dialog, which) -> setPeriod(dates.get(which)))
                .show();
    }

    private void setPeriod(ABSDate date) {
        period = date;
        time.setText(String.valueOf(date.getValue()));
        // Unlike the trial balance, this report is a GET with the period key sent as pid in the
        // query.
        presenter.new Builder().BaseUrl(API.HomeHeaderUrl + "/")
                .GET(API.BALANCE_SHEET + "?pid=" + date.getKey())
                .addHeader("Authorization", Methods.getToken(this))
                .requestData(TAG, BSModel.class);
    }

    @Override
    public void updateView(int what, BaseRootBean bean) {
        super.updateView(what, bean);
        if (bean instanceof BSModel) {
            // Cleared even when the reply has no value list, so the previous period's rows never
            // linger.
            rows.clear();
            if (((BSModel) bean).getValue() != null) {
                rows.addAll(((BSModel) bean).getValue());
            }
            // Runs on the full list before filtering, so the check covers both columns whichever
            // tab is shown.
            checkBalance();
            showRows();
        }
    }

    /** 资产合计（左栏最后一个合计行）与负债和所有者权益合计（右栏最后一个合计行）比较 */
    private void checkBalance() {
        BSModel.ValueBean assets = null;
        BSModel.ValueBean liabilities = null;
        for (BSModel.ValueBean row : rows) {
            // For each column, the last TotalLine wins because later rows overwrite earlier ones.
            // coumType 1 is the asset column, and any other value counts as the right column.
            if ("TotalLine".equals(row.getLineType())) {
                if (row.getCoumType() == 1) {
                    assets = row;
                } else {
                    liabilities = row;
                }
            }
        }
        // Counts as balanced when either total is missing. Otherwise both the period amounts and
        // the opening amounts must differ by less than 0.005, so 100.004 against 100.000 passes
        // while 100.01 against 100.00 fails.
        boolean balanced = assets == null || liabilities == null
                || (Math.abs(assets.getAmount() - liabilities.getAmount()) < 0.005
                && Math.abs(assets.getInitalAmount() - liabilities.getInitalAmount()) < 0.005);
        if (!balanced) {
            error.setText("资产负债表不平衡：资产合计与负债和所有者权益合计不相等");
        }
        error.setVisibility(balanced ? View.GONE : View.VISIBLE);
    }

    /** 当前页的行；勾选时隐藏金额都为 0 的明细行 */
    private void showRows() {
        // getSelectedTabPosition returns -1 when no tab is selected, which also counts as the
        // asset tab.
        boolean assetsTab = tabLayout.getSelectedTabPosition() <= 0;
        shownRows.clear();
        for (BSModel.ValueBean row : rows) {
            // Keeps rows whose column matches the tab: coumType 1 on the asset tab, and any other
            // value on the liabilities tab.
            if ((row.getCoumType() == 1) != assetsTab) {
                continue;
            }
            if (type == 1 && row.getParentID() != 0) {
                continue;
            }
            // Only detail rows can be hidden; section headers (TypeLine) and totals always stay.
            // With the box checked, a detail row with amount 0 and opening 0 is dropped, but one
            // with opening 5 stays.
            boolean detail = !"TypeLine".equals(row.getLineType()) && !"TotalLine".equals(row.getLineType());
            if (checkBox.isChecked() && detail && row.getAmount() == 0 && row.getInitalAmount() == 0) {
                continue;
            }
            shownRows.add(row);
        }
        adapter.updateRes(shownRows);
    }

    /** 导出当前期间的资产负债表 PDF 并交给系统分享 */
    private void share() {
        if (period == null) {
            return;
        }
        // Same export flow as the trial balance, except that the period goes in a single pid
        // field.
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        String fileName = "资产负债表" + period.getKey() + ".pdf";
        DownloadRequest request = NoHttp.createDownloadRequest(API.HomeHeaderUrl + API.BSA_SHARE,
                RequestMethod.POST, dir.getAbsolutePath(), fileName, true, true);
        request.addHeader("Authorization", Methods.getToken(this));
        request.addHeader("AsId", SpUtils.getInt("AsId", 0) + "");
        request.addHeader("aaid", SpUtils.getInt("aaid", 0) + "");
        request.add("pid", period.getKey());
        request.add("handtype", "print");
        // Queued with what 0. Only error and finish are acted on; start, progress and cancel do
        // nothing.
        NoHttp.getDownloadQueueInstance().add(0, request, new DownloadListener() {
            @Override
            public void onDownloadError(int what, Exception exception) {
                showShortToast("导出失败");
            }

            @Override
            public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {
            }

            @Override
            public void onProgress(int what, int progress, long fileCount, long speed) {
            }

            @Override
            public void onFinish(int what, String filePath) {
                // Wraps the saved path in a file Uri and offers it as a PDF through a chooser.
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("application/pdf");
                send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));
                startActivity(Intent.createChooser(send, "分享"));
            }

            @Override
            public void onCancel(int what) {
            }
        });
    }
}
