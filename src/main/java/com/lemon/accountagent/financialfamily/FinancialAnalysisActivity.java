/*
 * Shows financial analysis for one period across four tabbed pages. onCreate builds the fragments
 * and tabs and requests the period list; the first period returned is applied at once, and the
 * user can pick another from a dialog. Each period change posts one analysis request, and
 * updateRespone hands the response's data modules, by position, to the four fragments, the last
 * after a width measurement. Full and light loading overlays and an error panel follow each
 * request's outcome, and the retry button repeats whichever step is missing. The static
 * isCanScroll flag and changeTitle swap between the large title and a compact bar with period
 * selection.
 */
package com.lemon.accountagent.financialfamily;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseFragmentPagerAdapter;
import com.lemon.accountagent.financialfamily.bean.FinancialIndex;
import com.lemon.accountagent.financialfamily.bean.FinancialIndexType;
import com.lemon.accountagent.financialfamily.fragment.FinancialAnalysisFragment;
import com.lemon.accountagent.financialfamily.fragment.FundFragment;
import com.lemon.accountagent.financialfamily.fragment.GrossPprofitFragment;
import com.lemon.accountagent.financialfamily.fragment.PayTaxFragment;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.api.API;
import com.lemon.checkprogram.bean.ABSDate;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 财务分析：按期间取财务分析数据，分“财务指标、资金、毛利、税负”四页显示
 */
public class FinancialAnalysisActivity extends BaseActivity {

    private static final String TAG = "FinancialAnalysis";

    /** 当前页列表能否继续向上滚动（即已离开顶部），各页滚动时据此切换标题栏 */
    public static boolean isCanScroll = false;

    ImageView ivBack;
    ImageView ivShare;
    LinearLayout llDateSelect;
    LinearLayout llDateSelect2;
    LinearLayout llTitle;
    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    TextView tvTitle;
    TextView tvSelectType2;
    TextView tvSelectDate2;
    TextView tvSelectType;
    TextView tvSelectDate;
    TextView tvMeasure1;
    TextView tvMeasure2;
    TextView tvMeasure3;
    TextView tvMeasure5;
    TextView tvMeasure7;
    TextView tvMeasure8;
    TextView tvErrorRefresh;
    LinearLayout lyt_content;
    RelativeLayout lyt_loading;
    RelativeLayout lyt_loading2;
    RelativeLayout lytError;

    private FinancialAnalysisFragment analysisFragment;
    private FundFragment fundFragment;
    private GrossPprofitFragment grossFragment;
    private PayTaxFragment payTaxFragment;
    /**
     * Period list from the date request in server order; the first entry is the default. Null
     * until loaded, which keeps the period dialog from opening.
     */
    private List<ABSDate> dates;
    /**
     * Last period requested; kept so retry can repeat the analysis request instead of reloading
     * the period list.
     */
    private ABSDate period;
    /**
     * Id of the latest analysis request; updateRespone drops responses with any other id.
     */
    private int dataTag;

    @Override
    protected int getLayout() {
        return R.layout.activity_financial_analysis;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static flag outlives this activity, so it is reset to match the large-title state
        // set just below.
        isCanScroll = false;
        analysisFragment = new FinancialAnalysisFragment();
        fundFragment = FundFragment.getInstance(1);
        grossFragment = GrossPprofitFragment.getInstance(2);
        payTaxFragment = PayTaxFragment.getInstance(3);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(analysisFragment);
        fragments.add(fundFragment);
        fragments.add(grossFragment);
        fragments.add(payTaxFragment);
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        adapter.setTitles(Arrays.asList("财务指标", "资金", "毛利", "税负"));
        // A page limit equal to the page count keeps all four pages attached once created, so
        // switching tabs does not tear down their views.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager, false);
        tvSelectType.setText("月报");
        tvSelectType2.setText("月报");
        tvErrorRefresh.setOnClickListener(v -> {
            lytError.setVisibility(View.GONE);
            // With no period yet the period list itself is missing, so it is fetched again behind
            // the full loader; otherwise the analysis for the remembered period is requested
            // again.
            if (period == null) {
                lyt_loading.setVisibility(View.VISIBLE);
                getDate();
            } else {
                setPeriod(period);
            }
        });
        // Start in large-title mode behind the full-screen loader; lyt_loading2 is the lighter
        // overlay used when switching periods.
        changeTitle(false);
        lyt_loading.setVisibility(View.VISIBLE);
        lyt_loading2.setVisibility(View.GONE);
        lytError.setVisibility(View.GONE);
        getDate();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_date_select:
            case R.id.ll_date_select2:
                selectPeriod();
                break;
        }
    }

    /** 列表离开顶部时显示收起的标题栏（带期间选择），回到顶部时显示大标题 */
    public void changeTitle(boolean canScroll) {
        isCanScroll = canScroll;
        llTitle.setVisibility(canScroll ? View.VISIBLE : View.GONE);
        tvTitle.setVisibility(canScroll ? View.GONE : View.VISIBLE);
    }

    private void getDate() {
        // The list arrives in updateView as ABSDate objects; the AsId and aaid headers come from
        // stored preferences, 0 when absent.
        presenter.new Builder()
                .BaseUrl(API.BaseURL_jmaa)
                .POST(API.ABS_DATE2)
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
            // An empty or missing list only hides the loader: no analysis request, no error panel,
            // and the period picker stays inert.
            if (dates == null || dates.isEmpty()) {
                lyt_loading.setVisibility(View.GONE);
                return;
            }
            // The first entry becomes the default period.
            setPeriod(dates.get(0));
        }
    }

    @Override
    public void upDateFailure(int what, Class clazz, JSONObject jsonObject, String msg) {
        super.upDateFailure(what, clazz, jsonObject, msg);
        // Every failure callback shows the error panel, whichever request it came from.
        showError();
    }

    private void showError() {
        lyt_loading.setVisibility(View.GONE);
        lyt_loading2.setVisibility(View.GONE);
        lytError.setVisibility(View.VISIBLE);
    }

    private void selectPeriod() {
        if (dates == null || dates.isEmpty()) {
            return;
        }
        // Each dialog item is a period's value as text; the chosen index maps back to the same
        // entry in dates.
        String[] items = new String[dates.size()];
        for (int i = 0; i < dates.size(); i++) {
            items[i] = String.valueOf(dates.get(i).getValue());
        }
        new AlertDialog.Builder(this)
                .setItems(items, (dialog, which) -> {
                    // Switching shows the light overlay over existing content rather than the full
                    // loader.
                    lyt_loading2.setVisibility(View.VISIBLE);
                    setPeriod(dates.get(which));
                })
                .show();
    }

    private void setPeriod(ABSDate date) {
        period = date;
        // Both title variants show the period, since either one may be visible.
        tvSelectDate.setText(String.valueOf(date.getValue()));
        tvSelectDate2.setText(String.valueOf(date.getValue()));
        // Pid is the period key; IsQuarter is always false, in line with the report-type label
        // fixed in onCreate.
        dataTag = presenter.new Builder().BaseUrl(API.BaseURL_jmaa)
                .POST(API.FinancialAnalysis)
                .put("Pid", date.getKey())
                .put("IsQuarter", false)
                .NotParse()
                .requestData(TAG, null);
    }

    /**
     * 响应 {code, data:[{moudle, items:[FinancialIndexType]}]}，data 依次对应四个页签
     */
    @Override
    public void updateRespone(int what, Response response) {
        super.updateRespone(what, response);
        if (what != dataTag) {
            return;
        }
        List<ArrayList<FinancialIndexType>> modules = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(String.valueOf(response.get()));
            // Any code but 1000 is a failure; a null body becomes the text "null", which is not a
            // JSON object, so it lands in the catch below.
            if (json.optInt("code") != 1000) {
                showError();
                return;
            }
            JSONArray data = json.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                // A module without items gets an empty list, so each list's position still matches
                // its tab.
                JSONArray items = data.getJSONObject(i).optJSONArray("items");
                ArrayList<FinancialIndexType> list = items == null ? new ArrayList<>()
                        : new Gson().fromJson(items.toString(), new TypeToken<ArrayList<FinancialIndexType>>() {
                }.getType());
                modules.add(list);
            }
        } catch (Exception e) {
            showError();
            return;
        }
        // Loaders are hidden only after the whole response has parsed.
        lyt_loading.setVisibility(View.GONE);
        lyt_loading2.setVisibility(View.GONE);
        // Each guard lets a short data array fill just the first pages, e.g. two modules update
        // the indicator and fund pages while gross and tax keep their old data; modules past the
        // fourth are ignored.
        if (modules.size() > 0) {
            analysisFragment.setData(modules.get(0));
        }
        if (modules.size() > 1) {
            fundFragment.setData(modules.get(1));
        }
        if (modules.size() > 2) {
            grossFragment.setData(modules.get(2));
        }
        if (modules.size() > 3) {
            showPayTax(modules.get(3));
        }
    }

    /** 税负页的金额列宽：屏幕宽度减去最长金额文字和两侧留白 */
    private void showPayTax(ArrayList<FinancialIndexType> data) {
        String longest = "";
        // Finds the longest TotalShow text across all sub-items, e.g. "1,200.00" beats "35.00";
        // among equal lengths the first found stays.
        for (FinancialIndexType type : data) {
            if (type.getSubItems() == null) {
                continue;
            }
            for (FinancialIndex index : type.getSubItems()) {
                if (index.getTotalShow() != null && index.getTotalShow().length() > longest.length()) {
                    longest = index.getTotalShow();
                }
            }
        }
        // tvMeasure1 serves as a ruler: the text is set first and the width is read in post, after
        // layout has measured it.
        tvMeasure1.setText(longest);
        tvMeasure1.post(() -> {
            // e.g. a 1080px screen, 200px measured text and 75dp at density 3 (225px) leave 655px,
            // passed to the tax page with its data.
            int width = getResources().getDisplayMetrics().widthPixels - tvMeasure1.getWidth()
                    - Methods.dip2px(this, 75.0F);
            payTaxFragment.setData(data, width);
        });
    }
}
