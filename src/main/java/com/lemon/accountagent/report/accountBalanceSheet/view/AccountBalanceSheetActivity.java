/*
 * Loads the list of periods, then the balance rows for the first period in it, and shows them in a
 * list that can be narrowed to first-level subjects. The period list arrives through the list
 * callback, which calls setPeriod. The rows arrive through the bean callback into allRows, and
 * showRows filters them into shownRows, the list the adapter was built on. Tapping a row opens
 * SubsidiaryLedgerActivity for that subject and period. The forward button downloads the period's
 * report as a PDF and hands it to a share chooser. period stays null until the first setPeriod,
 * and openLedger and share do nothing before then.
 */
package com.lemon.accountagent.report.accountBalanceSheet.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.report.accountBalanceSheet.adapter.ABSAdapter;
import com.lemon.accountagent.report.accountBalanceSheet.bean.ABSModel;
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
 * 科目余额表（试算平衡表）：按期间列出科目的期初、本期、期末发生额，可只看一级科目
 */
public class AccountBalanceSheetActivity extends BaseActivity {

    private static final String TAG = "AccountBalanceSheet";

    /**
     * These view fields are not assigned in this file; onCreate uses them right after
     * super.onCreate, so they must be set by then.
     */
    ImageButton back;
    ImageView forwarding;
    RadioButton all;
    RadioButton firstStep;
    TextView time;
    LinearLayout timeSelect;
    ListView listView;
    TextView noMessage;

    private ABSAdapter adapter;
    /**
     * Every row of the last reply is kept here, so switching the first-level filter needs no new
     * request.
     */
    private final List<ABSModel.RowsBean> allRows = new ArrayList<>();
    /**
     * The adapter was constructed over this list, which is cleared and refilled in place rather
     * than replaced.
     */
    private final List<ABSModel.RowsBean> shownRows = new ArrayList<>();
    /**
     * Periods from getDate. The dialog's chosen index indexes directly into this list.
     */
    private List<ABSDate> dates;
    private ABSDate period;
    /**
     * false shows every row. The two radio buttons set it before calling showRows.
     */
    private boolean onlyFirstLevel;

    @Override
    protected int getLayout() {
        return R.layout.activity_account_balance_sheet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created before getDate is called, so it exists whenever a reply is shown.
        adapter = new ABSAdapter(this, shownRows, R.layout.item_abs_layout);
        listView.setAdapter(adapter);
        // Matches the initial onlyFirstLevel value of false.
        all.setChecked(true);
        // Indexes shownRows rather than allRows, because the list displays the filtered rows.
        listView.setOnItemClickListener((parent, view, position, id) -> openLedger(shownRows.get(position)));
        getDate();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.forwarding:
                share();
                break;
            case R.id.all:
                onlyFirstLevel = false;
                showRows();
                break;
            case R.id.firstStep:
                onlyFirstLevel = true;
                showRows();
                break;
            case R.id.timeSelect:
                selectPeriod();
                break;
        }
    }

    /** 期间列表，最近的在前 */
    private void getDate() {
        // AsId and aaid are read from SpUtils and are 0 if missing. requestJsonArray delivers the
        // result to the list form of updateView.
        presenter.new Builder().BaseUrl(API.BaseURL_jmaa)
                .POST(API.ABS_DATE2)
                .addHeader("Authorization", Methods.getToken(this))
                .addHeader("AsId", SpUtils.getInt("AsId", 0) + "")
                .addHeader("aaid", SpUtils.getInt("aaid", 0) + "")
                .requestJsonArray(TAG, ABSDate.class);
    }

    @Override
    public void updateView(int what, Class clazz, List list) {
        super.updateView(what, clazz, list);
        // Both updateView overrides see every reply, so each one checks for the type it handles.
        if (clazz == ABSDate.class) {
            dates = list;
            if (dates != null && !dates.isEmpty()) {
                // The first period in the list is loaded automatically; the getDate comment puts
                // the most recent one first.
                setPeriod(dates.get(0));
            } else {
                // With no periods, no rows request is made, so the empty notice is shown here.
                noMessage.setVisibility(View.VISIBLE);
            }
        }
    }

    private void selectPeriod() {
        if (dates == null || dates.isEmpty()) {
            return;
        }
        // Dialog labels follow list order, so the picked index which maps back to the same
        // ABSDate.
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
        // This text is later passed to the ledger screen as its "time" extra.
        time.setText(String.valueOf(date.getValue()));
        // PeriodStart and PeriodEnd are both this period's key, so the report covers exactly one
        // period.
        presenter.new Builder().BaseUrl(API.HomeHeaderUrl + "/")
                .POST(API.ACCOUNT_BALANCE_SHEET)
                .addHeader("Authorization", Methods.getToken(this))
                .put("PeriodStart", date.getKey())
                .put("PeriodEnd", date.getKey())
                .requestData(TAG, ABSModel.class);
    }

    @Override
    public void updateView(int what, BaseRootBean bean) {
        super.updateView(what, bean);
        if (bean instanceof ABSModel) {
            // Cleared even when the reply has no rows, so an empty period shows the notice instead
            // of the previous period's rows.
            allRows.clear();
            if (((ABSModel) bean).getRows() != null) {
                allRows.addAll(((ABSModel) bean).getRows());
            }
            showRows();
        }
    }

    /** 一级科目：科目编码 4 位；合计行（ASUB_ID 为 0）总是显示 */
    private void showRows() {
        shownRows.clear();
        for (ABSModel.RowsBean row : allRows) {
            // A row is kept when the filter is off, when it is a total row (ASUB_ID 0), or when
            // its code has at most 4 characters. With the filter on, code 1001 stays, 100201 is
            // dropped, and a null code is dropped unless the row is a total.
            if (!onlyFirstLevel || row.getASUB_ID() == 0
                    || (row.getASUB_CODE() != null && row.getASUB_CODE().length() <= 4)) {
                shownRows.add(row);
            }
        }
        // The adapter is given the same shownRows list it already holds.
        adapter.updateRes(shownRows);
        // The notice tracks the filtered list, so a filter that hides everything also shows it.
        noMessage.setVisibility(shownRows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void openLedger(ABSModel.RowsBean row) {
        // Total rows have no subject to drill into, and nothing can be opened before a period is
        // set.
        if (row.getASUB_ID() == 0 || period == null) {
            return;
        }
        // The key is a String but the ledger takes ints; a non-numeric key throws
        // NumberFormatException here.
        int key = Integer.parseInt(period.getKey());
        Intent intent = new Intent(this, SubsidiaryLedgerActivity.class);
        intent.putExtra("time", time.getText().toString());
        // The same key is used for start and end, matching the single-period query in setPeriod.
        intent.putExtra("firstKey", key);
        intent.putExtra("secondKey", key);
        intent.putExtra("ASUB_ID", row.getASUB_ID());
        intent.putExtra("ASUB_CODE", row.getASUB_CODE());
        // The subject name goes through Html.fromHtml, so any markup or entities in it become
        // plain text in the title.
        intent.putExtra("title", row.getASUB_CODE() + " " + Html.fromHtml(row.getASUB_NAME()).toString());
        startActivity(intent);
    }

    /** 导出当前期间的科目余额表 PDF 并交给系统分享 */
    private void share() {
        if (period == null) {
            return;
        }
        // Falls back to the internal cache directory when external cache is unavailable.
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        // One file name per period key. The two true flags passed next are NoHttp's resume-range
        // and delete-old-file options.
        String fileName = "科目余额表" + period.getKey() + ".pdf";
        DownloadRequest request = NoHttp.createDownloadRequest(API.HomeHeaderUrl + API.ABS_SHARE,
                RequestMethod.POST, dir.getAbsolutePath(), fileName, true, true);
        request.addHeader("Authorization", Methods.getToken(this));
        request.addHeader("AsId", SpUtils.getInt("AsId", 0) + "");
        request.addHeader("aaid", SpUtils.getInt("aaid", 0) + "");
        request.add("PeriodStart", period.getKey());
        request.add("PeriodEnd", period.getKey());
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
