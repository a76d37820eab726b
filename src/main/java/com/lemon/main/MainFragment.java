/*
 * Drives a home dashboard screen. It shows a banner carousel and customer, contract, work-progress
 * and workload-ranking sections, each filled from a separate HTTP request built through the
 * inherited presenter. initPageData runs on resume, when the fragment is shown again, and on
 * pull-to-refresh. It loads banners and, when a company id is stored, the company/permission
 * payload. When that payload arrives, updateView stores it in SpUtils and calls refreshPageData,
 * which fires one request per section the user may view. Responses come back through updateView,
 * keyed by bean type. A single Handler serves the carousel timer and the tab highlight, and shared
 * fields keep the selected period, tab and cached chart lists between calls.
 */
package com.lemon.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lemon.accountagent.MainActivity;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseFragment;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.html.DetailActivity;
import com.lemon.accountagent.login.bean.PermissionBean;
import com.lemon.accountagent.mineFragment.bean.CompanyMsgBean;
import com.lemon.accountagent.mineFragment.bean.InitCompanyBean;
import com.lemon.accountagent.mineFragment.view.activity.ContractActivity;
import com.lemon.accountagent.mineFragment.view.activity.company.ChangeCompanyActivity;
import com.lemon.accountagent.mineFragment.view.activity.company.EditCompanyActivity;
import com.lemon.accountagent.mineFragment.view.activity.company.MyCompanyActivity;
import com.lemon.accountagent.outdoorwork.OutdoorWorkActivity;
import com.lemon.accountagent.tools.TimerCounter;
import com.lemon.accountagent.util.Constants;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.util.PriceFormat;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.accountagent.util.TimeUtil;
import com.lemon.accountagent.views.MainChartView;
import com.lemon.accountagent.views.MyIndicator;
import com.lemon.accountagent.views.RoundProgressBar;
import com.lemon.accountagent.views.popview.SelectTimeWIndow;
import com.lemon.api.API;
import com.lemon.custom.CustomerListActivity;
import com.lemon.main.bean.ArrearageSummaryBean;
import com.lemon.main.bean.ContractStatisticsBean;
import com.lemon.main.bean.ContractSummaryBean;
import com.lemon.main.bean.CustomerStatisticsBean;
import com.lemon.main.bean.HomeBannerBean;
import com.lemon.main.bean.OutdoorWorkSummaryBean;
import com.lemon.main.bean.ReceiptSummaryBean;
import com.lemon.main.bean.UserPermissionBean;
import com.lemon.main.bean.WorkAnalysisConditionBean;
import com.lemon.main.bean.WorkAnalysisListBean;
import com.lemon.main.bean.WorkProgressSummaryBean;
import com.lemon.permission.Permission.Action;
import com.lemon.permission.Permission.Model;
import com.lemon.permission.Permission.Page;
import com.lemon.receipt.ReceiptActivity;
import com.lemon.scan.ScanActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.json.JSONObject;

/**
 * Acts as click listener for banner items and progress items, as touch listener for the banner
 * pager, as the period picker callback, and as pull-to-refresh listener; every network result is
 * delivered back through updateView.
 */
public class MainFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener, SelectTimeWIndow.SelectTimeCallBack, OnRefreshListener {

    /**
     * Passed as the request tag on every presenter request built here.
     */
    public static final String TAG = "MainFragment";
    /**
     * Year/month picker created in onViewCreated; its picks come back through selectTime.
     */
    private SelectTimeWIndow timeWIndow;
    /**
     * Stays null until the first non-empty banner response; the Handler's page-advance message
     * reads its count.
     */
    private MainBannerAdapter adapter;

    /**
     * Pull-to-refresh container; each load path ends its spinner with finishRefresh, on success or
     * failure.
     */
    @Bind(R.id.main_refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Customer card: total count plus two sub-counts whose labels change with the selected tab.
     */
    @Bind(R.id.main_custom_all_num)
    TextView allCustomerNum;
    @Bind(R.id.main_custom1_ll)
    LinearLayout custom1LL;
    @Bind(R.id.main_custom_num1)
    TextView customerNum1;
    @Bind(R.id.main_custom_num1_name)
    TextView customerNum1Name;
    @Bind(R.id.main_custom_num1_point)
    ImageView customerNum1Img;
    @Bind(R.id.main_custom2_ll)
    LinearLayout custom2LL;
    @Bind(R.id.main_custom_num2)
    TextView customerNum2;
    @Bind(R.id.main_custom_num2_name)
    TextView customerNum2Name;
    @Bind(R.id.main_custom_num2_point)
    ImageView customerNum2Img;
    /**
     * Contract card: rows 1 and 2 always show counts, while rows 3 to 6 are shown only when their
     * summary value is non-zero.
     */
    @Bind(R.id.main_contract_all_num)
    TextView allContractNum;
    @Bind(R.id.main_contract_num1)
    TextView contractNum1;
    @Bind(R.id.main_contract_num2)
    TextView contractNum2;
    @Bind(R.id.main_contract_num3_ll)
    View contract3LL;
    @Bind(R.id.main_contract_num3)
    TextView contractNum3;
    @Bind(R.id.main_contract_num4_ll)
    View contract4LL;
    @Bind(R.id.main_contract_num4)
    TextView contractNum4;
    @Bind(R.id.main_contract_num5_ll)
    View contract5LL;
    @Bind(R.id.main_contract_num5)
    TextView contractNum5;
    @Bind(R.id.main_contract_num6_ll)
    View contract6LL;
    @Bind(R.id.main_contract_num6)
    TextView contractNum6;
    /**
     * Dot indicator under the banner pager; it listens to page changes and learns the real banner
     * count after a short delay.
     */
    @Bind(R.id.main_indicator)
    MyIndicator indicator;
    @Bind(R.id.main_banner_viewpager)
    ViewPager viewPager;
    @Bind(R.id.main_chart)
    MainChartView chartView;
    /**
     * Prompt area shown while logged out or without a company; its clicks lead to login, company
     * creation or company details.
     */
    @Bind(R.id.main_not_login_ll)
    LinearLayout notLoginLL;
    @Bind(R.id.maint_tv)
    TextView mainTitle;
    @Bind(R.id.progress_container)
    LinearLayout progressContainer;
    @Bind(R.id.main_banner_container)
    RelativeLayout bannerContainer;
    @Bind(R.id.main_company_tag_img)
    ImageView companyTagImg;
    /**
     * Tapping this row opens the period picker; progressTime shows the chosen year and month.
     */
    @Bind(R.id.main_progress_time_ll)
    LinearLayout progressTimeLL;
    @Bind(R.id.main_progress_time)
    TextView progressTime;
    @Bind(R.id.main_work_container)
    LinearLayout workContainer;
    @Bind(R.id.main_work_title_ll)
    View workTitleLL;
    @Bind(R.id.main_work_bottom_tip)
    TextView workTip;
    @Bind(R.id.main_work_analysis_container)
    View workAnalysisContainer;
    /**
     * Its tag holds the current sort order, "desc" or "asc", which loadWorkAnalysis sends as the
     * orderAs value.
     */
    @Bind(R.id.main_ranking_btn2)
    ImageView rankingImgBtn;
    @Bind(R.id.main_sub_title)
    TextView mainSubTitle;
    @Bind(R.id.main_login_btn)
    TextView mainLoginBtn;
    @Bind(R.id.main_normal_sl)
    ScrollView scrollView;
    @Bind(R.id.main_no_net_ll)
    View noNetLL;

    //客户统计的指示器
    @Bind(R.id.sale_time_indicator)
    MagicIndicator timeIndicator;
    /**
     * Moves the tab highlight when a tab title is clicked; there is no ViewPager behind these
     * tabs.
     */
    private FragmentContainerHelper timeHelper;
    private List<String> timeList;
    /**
     * 0 when the customer-type tab is selected, 1 for the new/lost tab; it picks the numbers,
     * labels, chart series and list filter.
     */
    private int selectIndicatorPos;
    /**
     * Per-point customer counts for the chart, one entry per data point, filled in parallel with
     * addList and reduceList.
     */
    private List<Double> customers1010;
    private List<Double> customers1020;
    /**
     * Per-point sums of new (addList) and lost (reduceList) customers over both customer types, as
     * doubles for the chart.
     */
    private List<Double> addList;
    private List<Double> reduceList;
    /**
     * Raw statistics entries split by customer type; both lists are indexed together by the same
     * point index.
     */
    private List<CustomerStatisticsBean.DataBean> customerList1010;
    private List<CustomerStatisticsBean.DataBean> customerList1020;

    /**
     * Selected period as year and month strings; month is not zero-padded after onViewCreated, so
     * March is "3" and the period sent becomes year-"3".
     */
    private String yearData, monthData;
    /**
     * 1 means descending and 0 ascending; it starts at 1 to match the initial "desc" tag on
     * rankingImgBtn.
     */
    private int order = 1;
    /**
     * Current banner list; its size is used to map the pager position onto a banner and to decide
     * whether the carousel runs.
     */
    private List<HomeBannerBean.BannerBean> bannerBeans;
    /**
     * Pixel paddings read from dimension resources: dp15 for the centred placeholder layout, dp07
     * for the layout with the chart.
     */
    private int dp15, dp07;
    /**
     * Message 0 advances the banner, 1 re-arms the timer, and 2 swaps which side view is shown for
     * the selected tab.
     */
    private Handler mHandler;
    /**
     * Created in startCount and dropped in stopCount; null means the carousel is not running.
     */
    private TimerCounter timerCounter;
    /**
     * Only one of these two views is visible at a time, chosen by the tab index in Handler message
     * 2.
     */
    @Bind(R.id.main_indicator_left_view)
    View leftView;
    @Bind(R.id.main_indicator_right_view)
    View rightView;

    @Override
    protected int getLayout() {
        return R.layout.fragment_main;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bannerBeans = new ArrayList<>();
        // The substrings assume a date string of the form year-month-..., with the year at 0-4 and
        // a two-digit month at 5-7.
        String today = TimeUtil.getTodayDateTime();
        yearData = today.substring(0, 4);
        monthData = today.substring(5, 7);
        // The picker ranges from January 2000 to December five years after the current year,
        // starting on the current year and month.
        timeWIndow = new SelectTimeWIndow(getContext(), "2000", "01",
                (Integer.parseInt(yearData) + 5) + "", "12", yearData, monthData, this, 0);
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // what 0: moves to the next page and wraps to page 0 once the index reaches
                // adapter.getCount(); the null check covers a destroyed view.
                if (msg.what == 0) {
                    if (viewPager == null) return;
                    int index = viewPager.getCurrentItem();
                    index += 1;
                    //到末尾后回到第一页
                    if (index >= adapter.getCount()) {
                        index = 0;
                    }
                    //改变index
                    viewPager.setCurrentItem(index, true);
                } else if (msg.what == 1) {
                    if (timerCounter != null) {
                        timerCounter.schedule(3000);
                    }
                } else if (msg.what == 2) {
                    if (msg.arg1 == 0) {
                        leftView.setVisibility(View.VISIBLE);
                        rightView.setVisibility(View.GONE);
                    } else {
                        leftView.setVisibility(View.GONE);
                        rightView.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        //初始化时间指示器
        initTimeIndicator();
        // The lists are created empty so resetCustomerSheet can run safely on a tab click before
        // any statistics have arrived.
        customerList1010 = new ArrayList<>();
        customerList1020 = new ArrayList<>();
        customers1010 = new ArrayList<>();
        customers1020 = new ArrayList<>();
        addList = new ArrayList<>();
        reduceList = new ArrayList<>();
        //默认按降序排列
        rankingImgBtn.setTag("desc");
        // Overwrites the year and month taken from the date string with Calendar values; the month
        // is 0-based in Calendar, hence the + 1.
        Calendar nowCalendar = Calendar.getInstance();
        yearData = nowCalendar.get(Calendar.YEAR) + "";
        monthData = (nowCalendar.get(Calendar.MONTH) + 1) + "";
        progressTime.setText(yearData + "年" + monthData + "月");
        dp07 = (int) getResources().getDimension(R.dimen.dp07);
        dp15 = (int) getResources().getDimension(R.dimen.dp15);
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Only changes the weight on the existing LinearLayout params; the view must sit inside a
     * LinearLayout or the cast fails.
     */
    public void resetWeight(View view, int weight) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.weight = weight;
    }

    /**
     * Picks one of three states: logged in with a company id above 0, logged in without a company,
     * or logged out. Banners load in every state.
     */
    private void initPageData() {
        loadBanner();
        if (SpUtils.getBoolean("loginstate", false)) {
            // -1 is the default when no company id is stored; any value of 0 or below counts as no
            // company.
            int aaId = SpUtils.getInt("aaid", -1);
            if (aaId > 0) {
                notLoginLL.setVisibility(View.GONE);
                // The company payload also carries permissions; its arrival triggers
                // refreshPageData, which loads the other sections.
                getCompanyMsgAndPermission();
            } else {
                notLoginLL.setVisibility(View.VISIBLE);
                // No-company state: every card shows "--" placeholders, the chart is hidden and
                // the work list shows only its tip.
                mainTitle.setText("未创建代账公司");
                companyTagImg.setVisibility(View.GONE);
                mainSubTitle.setText("您还没有代账公司，暂无数据可查看哦~");
                mainLoginBtn.setText("立即创建>");
                allCustomerNum.setText("--");
                customerNum1.setText("--");
                customerNum1.setPadding(dp15, 0, dp15, 0);
                customerNum2.setText("--");
                customerNum2.setPadding(dp15, 0, dp15, 0);
                customerNum1Img.setVisibility(View.GONE);
                customerNum2Img.setVisibility(View.GONE);
                custom1LL.setGravity(Gravity.CENTER);
                resetWeight(custom1LL, 1);
                custom2LL.setGravity(Gravity.CENTER);
                resetWeight(custom2LL, 1);
                custom1LL.setBackgroundResource(R.drawable.shape_solid_blue3_corner4);
                custom2LL.setBackgroundResource(R.drawable.shape_solid_blue3_corner4);
                chartView.setVisibility(View.GONE);
                allContractNum.setText("--");
                contractNum1.setText("--");
                contractNum2.setText("--");
                contract3LL.setVisibility(View.GONE);
                contract4LL.setVisibility(View.GONE);
                contract5LL.setVisibility(View.GONE);
                contract6LL.setVisibility(View.GONE);
                setAaProgressSummary(null);
                workAnalysisContainer.setVisibility(View.VISIBLE);
                workTitleLL.setVisibility(View.GONE);
                workContainer.setVisibility(View.GONE);
                workTip.setVisibility(View.VISIBLE);
                // The placeholder state has no data to wait for, so the refresh spinner is closed
                // after 100 ms.
                refreshLayout.finishRefresh(100);
                // Still requested so stored permissions and company id are refreshed; if a company
                // now exists, the response fills the page.
                getCompanyMsgAndPermission();//权限更新
            }
        } else {
            // Logged-out state: same placeholders as above, but no company request is made.
            companyTagImg.setVisibility(View.GONE);
            notLoginLL.setVisibility(View.VISIBLE);
            mainTitle.setText("未登录");
            allCustomerNum.setText("--");
            customerNum1.setText("--");
            customerNum1.setPadding(dp15, 0, dp15, 0);
            customerNum2.setText("--");
            customerNum2.setPadding(dp15, 0, dp15, 0);
            customerNum1Img.setVisibility(View.GONE);
            customerNum2Img.setVisibility(View.GONE);
            custom1LL.setGravity(Gravity.CENTER);
            resetWeight(custom1LL, 1);
            custom2LL.setGravity(Gravity.CENTER);
            resetWeight(custom2LL, 1);
            custom1LL.setBackgroundResource(R.drawable.shape_solid_blue3_corner4);
            custom2LL.setBackgroundResource(R.drawable.shape_solid_blue3_corner4);
            chartView.setVisibility(View.GONE);
            allContractNum.setText("--");
            contractNum1.setText("--");
            contractNum2.setText("--");
            contract3LL.setVisibility(View.GONE);
            contract4LL.setVisibility(View.GONE);
            contract5LL.setVisibility(View.GONE);
            contract6LL.setVisibility(View.GONE);
            setAaProgressSummary(null);
            workAnalysisContainer.setVisibility(View.VISIBLE);
            workTitleLL.setVisibility(View.GONE);
            workContainer.setVisibility(View.GONE);
            workTip.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh(100);
        }
    }

    /**
     * POSTs with the stored token as Authorization header; the reply is parsed as InitCompanyBean
     * and handled in updateView.
     */
    private void getCompanyMsgAndPermission() {
        presenter.new Builder()
                .BaseUrl(API.BaseURL_AA)
                .POST("dz_api/AACompany/InitDataForApp")
                .addHeader("Authorization", Methods.getToken(getContext()))
                .requestData(TAG, InitCompanyBean.class);
    }

    /**
     * Reply is parsed as CustomerStatisticsBean and split into chart series in updateView.
     */
    private void loadCustomerstatistics() {
        presenter.new Builder()
                .BaseUrl(API.BaseURL_AA)
                .GET("dz_api/Customer/GetCustCountInfo")
                .requestData(TAG, CustomerStatisticsBean.class);
    }

    /**
     * Asks for page 0 of 10 entries in the order stored in rankingImgBtn's tag; the super-admin
     * flag comes from the permission JSON that updateView stores.
     */
    private void loadWorkAnalysis() {
        WorkAnalysisConditionBean bean = new WorkAnalysisConditionBean();
        bean.setPageIndex(0);
        bean.setPageSize(10);
        bean.setOrderAs((String) rankingImgBtn.getTag());
        boolean isAdmin = false;
        // When no permission JSON is stored yet, the request goes out with isAdmin false.
        if (!TextUtils.isEmpty(SpUtils.getString("PermissionJson", null))) {
            PermissionBean.DataBean dataBean = new Gson().fromJson(SpUtils.getString("PermissionJson", null), new TypeToken<PermissionBean.DataBean>() {
            }.getType());
            isAdmin = dataBean.isIsSuperAdmin();
        }
        bean.setSupperAdmin(isAdmin);
        presenter.new Builder()
                .BaseUrl(API.BaseURL_AA)
                .POST("dz_api/Workload/Details")
                .setDefineRequestBodyForJson(GsonUtil.GsonString(bean))
                .requestData(TAG, WorkAnalysisListBean.class);
    }

    /**
     * The period is built as year-month from the selected fields; showMine is sent as false.
     */
    private void loadWorkProgress() {
        presenter.new Builder()
                .BaseUrl(API.BaseURL_AA)
                .POST("dz_api/HomePage/WorkingProgressSummary")
                .put("period", yearData + "-" + monthData)
                .put("showMine", false)
                .requestData(TAG, WorkProgressSummaryBean.class);
    }

    private void loadBanner() {
        presenter.new Builder()
                .BaseUrl(API.BaseURL_AA)
                .GET("dz_api/HomePage/GetAppBanners")
                .requestData(TAG, HomeBannerBean.class);
    }

    /**
     * Statistics and the contract summary are always requested here; the receipt, arrearage and
     * field-work rows each depend on their own permission, and their rows are hidden without it.
     */
    private void loadContractData() {
        loadContractStatisticsData();
        loadContractSummary();
        if (getPermission(Model.收款, Page.收款监控表, Action.查看)) {
            loadReceiptSummary();
            loadArrearageSummary();
        } else {
            contract4LL.setVisibility(View.GONE);
            contract5LL.setVisibility(View.GONE);
        }
        if (getPermission(Model.外勤, Page.外勤, Action.查看)) {
            loadOutdoorWorkSummary();
        } else {
            contract6LL.setVisibility(View.GONE);
        }
    }

    private void loadContractStatisticsData() {
        presenter.new Builder()
                .BaseUrl(API.BaseURL_AA)
                .POST("dz_api/HomePage/ContractStatistics")
                .requestData(TAG, ContractStatisticsBean.class);
    }

    private void loadContractSummary() {
        presenter.new Builder()
                .BaseUrl(API.BaseURL_AA)
                .POST("dz_api/HomePage/ContractSummary")
                .requestData(TAG, ContractSummaryBean.class);
    }

    private void loadReceiptSummary() {
        presenter.new Builder()
                .BaseUrl(API.BaseURL_AA)
                .POST("dz_api/HomePage/ReceiptSummary")
                .requestData(TAG, ReceiptSummaryBean.class);
    }

    private void loadArrearageSummary() {
        presenter.new Builder()
                .BaseUrl(API.BaseURL_AA)
                .POST("dz_api/HomePage/ArrearageSummary")
                .requestData(TAG, ArrearageSummaryBean.class);
    }

    private void loadOutdoorWorkSummary() {
        presenter.new Builder()
                .BaseUrl(API.BaseURL_AA)
                .POST("dz_api/HomePage/OutdoorWorkSummary")
                .requestData(TAG, OutdoorWorkSummaryBean.class);
    }

    /**
     * The listed values register this method as the click handler through the binding library;
     * each click is then routed below by v.getId().
     */
    @Override
    @OnClick({2131690621, 2131690624, 2131690622, 2131690657, 2131690613, 2131690658, 2131690623, 2131690652,
            2131690640, 2131690642, 2131690614, 2131690612, 2131690611, 2131690630, 2131690634, 2131690644, 2131690646,
            2131690648, 2131690650})
    public void onClick(View v) {
        // Banner clicks are handled before the login check. The pager position is taken modulo the
        // banner count, so a large pager index maps back onto a banner.
        if (v.getId() == R.id.toutiao_head_item_img) {
            int index = viewPager.getCurrentItem() % bannerBeans.size();
            // Reports the click to the server without parsing any reply, then opens the banner's
            // link in DetailActivity only if it has one.
            presenter.new Builder()
                    .BaseUrl(API.BaseURL_AA)
                    .POST("dz_api/HomePage/ClickBanner/" + bannerBeans.get(index).getId())
                    .NotParse()
                    .requestData(TAG, null);
            String url = bannerBeans.get(index).getLinkUrl();
            if (!TextUtils.isEmpty(url)) {
                startActivity(new Intent(getContext(), DetailActivity.class).putExtra("needTitle", true).putExtra("url", url));
            }
            return;
        }
        // Every other click needs login and a company id above 0; otherwise it leads to login or
        // to creating a company.
        if (SpUtils.getBoolean("loginstate", false)) {
            int aaId = SpUtils.getInt("aaid", -1);
            if (aaId > 0) {
                switch (v.getId()) {
                    case R.id.main_not_login_ll:
                    case R.id.maint_tv:
                    case R.id.main_company_tag_img:
                        if (SpUtils.getInt("aaid", -1) <= 0) {
                            startActivity(new Intent(getContext(), EditCompanyActivity.class).putExtra("add", 1));
                        } else {
                            // With view permission on company info the user sees company details;
                            // without it, the company switch screen opens instead.
                            if (getPermission(Model.公司信息, Page.公司信息, Action.查看)) {
                                startActivity(new Intent(getContext(), MyCompanyActivity.class));
                            } else {
                                startActivity(new Intent(getContext(), ChangeCompanyActivity.class));
                            }
                        }
                        break;
                    case R.id.main_scan_btn://扫描
                        // Request code 0 is matched in usePermission, which opens the scanner once
                        // the camera permission is granted.
                        requestPermission(0, "android.permission.CAMERA");
                        break;
                    case R.id.main_custome_ll://客户总量
                        if (getPermission(Model.客户, Page.客户管理, Action.查看)) {
                            startActivity(new Intent(getContext(), CustomerListActivity.class));
                        } else {
                            showShortToast("暂无权限");
                        }
                        break;
                    case R.id.main_contract_ll://总合同数
                        if (getPermission(Model.客户, Page.合同管理, Action.查看)) {
                            startActivity(new Intent(getContext(), ContractActivity.class));
                        } else {
                            showShortToast("暂无权限");
                        }
                        break;
                    case R.id.main_receipt_ll:
                    case R.id.main_contract_num4_ll:
                    case R.id.main_contract_num5_ll:
                        // Either the receipt list or the receipt monitor permission is enough. Row
                        // 4 opens with a preset service class and receipt state, row 5 with the
                        // overdue filter.
                        if (getPermission(Model.收款, Page.收款单, Action.查看) || getPermission(Model.收款, Page.收款监控表, Action.查看)) {//有任意一种权限就可以进入
                            Intent intent = new Intent(getContext(), ReceiptActivity.class);
                            if (v.getId() == R.id.main_contract_num4_ll) {
                                intent.putExtra("selectPos", 1).putExtra("serviceClassId", 1001).putExtra("receiptStateId", 1);
                            } else if (v.getId() == R.id.main_contract_num5_ll) {
                                intent.putExtra("selectPos", 1).putExtra("isBeOverdue", true);
                            }
                            startActivity(intent);
                        } else {
                            showShortToast("暂无权限");
                        }
                        break;
                    case R.id.main_custom1_ll:
                    case R.id.main_custom2_ll:
                        if (getPermission(Model.客户, Page.客户管理, Action.查看)) {
                            Intent intent = new Intent(getContext(), CustomerListActivity.class);
                            // A tax-type filter is added only on the customer-type tab: the first
                            // card passes 2 and the second passes 1. On the new/lost tab the list
                            // opens unfiltered.
                            if (selectIndicatorPos == 0) {
                                intent.putExtra("taxType", v.getId() == R.id.main_custom1_ll ? 2 : 1);
                            }
                            startActivity(intent);
                        } else {
                            showShortToast("暂无权限");
                        }
                        break;
                    case R.id.main_contract_num1_ll:
                    case R.id.main_contract_num2_ll:
                    case R.id.main_contract_num3_ll:
                        if (getPermission(Model.客户, Page.合同管理, Action.查看)) {
                            Intent intent = new Intent(getContext(), ContractActivity.class);
                            // Rows 1 and 2 filter by service type 1 or 2, row 3 by date type 3,
                            // and the contract total opens unfiltered.
                            if (v.getId() == R.id.main_contract_num1_ll) {
                                intent.putExtra("serviceType", 1);
                            } else if (v.getId() == R.id.main_contract_num2_ll) {
                                intent.putExtra("serviceType", 2);
                            } else if (v.getId() == R.id.main_contract_num3_ll) {
                                intent.putExtra("dateType", 3);
                            }
                            startActivity(intent);
                        } else {
                            showShortToast("暂无权限");
                        }
                        break;
                    case R.id.main_item_out_work: //外勤  展示全部
                    case R.id.main_contract_num6_ll: //外勤 展示逾期
                        if (getPermission(Model.外勤, Page.外勤, Action.查看)) {
                            // isOverdue is true only for contract row 6; the field-work item opens
                            // the full list.
                            startActivity(new Intent(getContext(), OutdoorWorkActivity.class).putExtra("isOverdue", v.getId() == R.id.main_contract_num6_ll));
                        } else {
                            showShortToast("暂无权限");
                        }
                        break;
                    case R.id.main_progress_time_ll://选择时间
                        // The picker is shown first, and the selected date is set 50 ms later.
                        if (timeWIndow != null) {
                            timeWIndow.show();
                            //延迟设置选中的日期
                            v.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    timeWIndow.setSelectDate(yearData, monthData);
                                }
                            }, 50);
                        }
                        break;
                    case R.id.main_ranking_btn1://排行按钮
                    case R.id.main_ranking_btn2:
                        // Flips the order, updates the icon and tag, then reloads the ranking only
                        // when the workload report permission exists.
                        if (order == 0) {//进入降序
                            order = 1;
                            rankingImgBtn.setImageResource(R.drawable.main_ranking_bottom);
                            rankingImgBtn.setTag("desc");
                        } else {//进入升序
                            order = 0;
                            rankingImgBtn.setImageResource(R.drawable.main_ranking_top);
                            rankingImgBtn.setTag("asc");
                        }
                        if (getPermission(Model.报表, Page.工作量分析, Action.查看)) {
                            loadWorkAnalysis();
                        }
                        break;
                    case R.id.toutiao_head_item_img:
                        showShortToast("good Morning!");
                        break;
                    case R.id.main_progress_item:
                        // The tag is the item's index 0, 1 or 2 set in setAaProgressSummary; it
                        // picks which progress permission applies and which tab opens in the
                        // activity.
                        int pos = (int) v.getTag();
                        boolean flag = false;
                        if (pos == 0) {
                            flag = getPermission(Model.代账, Page.代账管理, Action.查看收票进度);
                        } else if (pos == 1) {
                            flag = getPermission(Model.代账, Page.代账管理, Action.查看记账进度);
                        } else if (pos == 2) {
                            flag = getPermission(Model.代账, Page.代账管理, Action.查看报税进度);
                        }
                        if (flag) {
                            ((MainActivity) getActivity()).selectPage(1002, 0, pos, yearData + "-" + monthData);
                        } else {
                            showShortToast("暂无权限");
                        }
                        break;
                }
            } else {
                startActivity(new Intent(getContext(), EditCompanyActivity.class).putExtra("add", 1));
            }
        } else {
            login();
        }
    }

    @Override
    public void usePermission(String[] permissions, int requestCode) {
        super.usePermission(permissions, requestCode);
        if (requestCode == 0) {
            startActivity(new Intent(getContext(), ScanActivity.class).putExtra(Constants.ScanType, Constants.TypeScan));
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            stopCount();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (viewPager != null && viewPager.getChildCount() > 0 && bannerBeans != null && bannerBeans.size() > 1)
                startCount();
        }
        return false;
    }

    /**
     * Posts message 1 after 3000 ms; the Handler then lets timerCounter schedule the next advance.
     * Without a pager, any existing timer is cancelled instead.
     */
    private void startCount() {
        if (viewPager != null) {
            if (timerCounter == null) {
                timerCounter = new TimerCounter(mHandler);
            }
            mHandler.sendEmptyMessageDelayed(1, 3000);
        } else {
            if (timerCounter != null) {
                timerCounter.cancel();
                timerCounter = null;
            }
        }
    }

    /**
     * Removes a pending re-arm message and cancels the timer; calling it when nothing is running
     * does no harm.
     */
    private void stopCount() {
        if (mHandler != null)
            mHandler.removeMessages(1);
        if (timerCounter != null) {
            timerCounter.cancel();
            timerCounter = null;
        }
    }

    /**
     * The carousel is stopped only when banners were loaded; onResume restarts it.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (bannerBeans.size() > 0)
            stopCount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bannerBeans.size() > 0)
            stopCount();
    }

    @Override
    public void dismissWindow(int type) {
    }

    @Override
    public void selectTime(int type, String yearData, String monthData) {
        this.yearData = yearData;
        this.monthData = monthData;
        timeWIndow.dismiss();
        progressTime.setText(yearData + "年" + this.monthData + "月");
        loadWorkProgress();
    }

    /**
     * Builds the two-tab selector: tab 0 shows customers by type, tab 1 shows new and lost
     * customers.
     */
    private void initTimeIndicator() {
        timeHelper = new FragmentContainerHelper();
        timeHelper.setDuration(100);
        timeList = new ArrayList<>();
        timeList.add("客户类型");
        timeList.add("新增/流失");
        CommonNavigator timeNavigator = new CommonNavigator(getContext());
        timeNavigator.setAdjustMode(true);
        timeNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return timeList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(timeList.get(index));
                clipPagerTitleView.setTextColor(ContextCompat.getColor(getContext(), R.color.blue2));
                clipPagerTitleView.setClipColor(Color.WHITE);
                clipPagerTitleView.setTextSize(getContext().getResources().getDimension(R.dimen.sp12));
                // A click moves the highlight, queues the side-view swap, switches the card labels
                // and redraws the card and chart from the cached lists.
                clipPagerTitleView.setOnClickListener(v -> {
                    timeHelper.handlePageSelected(index);
                    Message message = mHandler.obtainMessage();
                    message.what = 2;
                    message.arg1 = index;
                    mHandler.sendMessageDelayed(message, 70);
                    selectIndicatorPos = index;
                    if (selectIndicatorPos == 0) {
                        customerNum1Name.setText("小规模纳税人");
                        customerNum2Name.setText("一般纳税人");
                    } else {
                        customerNum1Name.setText("新增客户");
                        customerNum2Name.setText("流失客户");
                    }
                    // Without customer permission the labels change but the placeholder numbers
                    // stay as they are.
                    if (getPermission(Model.客户, Page.客户管理, Action.查看)) {
                        resetCustomerSheet();
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line indicator is 2 dp shorter than dp28 and offset by 1 dp, so it leaves a
                // 1 dp gap above and below.
                float lineH = context.getResources().getDimension(R.dimen.dp28);
                float deta = UIUtil.dip2px(context, 1);
                indicator.setLineHeight(lineH - 2 * deta);
                indicator.setRoundRadius(getResources().getDimension(R.dimen.dp04));
                indicator.setYOffset(deta);
                indicator.setColors(ContextCompat.getColor(getContext(), R.color.blue2));
                return indicator;
            }
        });
        timeIndicator.setNavigator(timeNavigator);
        timeHelper.attachMagicIndicator(timeIndicator);
    }

    @Override
    public void updateView(final int code, BaseRootBean bean) {
        super.updateView(code, bean);
        if (bean instanceof HomeBannerBean) {
            // The carousel is stopped before the banner list is replaced so no advance runs
            // against the old adapter.
            stopCount();
            final HomeBannerBean bannerBean = (HomeBannerBean) bean;
            if (bannerBeans == null) {
                bannerBeans = new ArrayList<>();
            } else {
                bannerBeans.clear();
            }
            // An empty banner list hides the whole banner area and leaves the carousel stopped.
            if (bannerBean.getData().size() == 0) {
                bannerContainer.setVisibility(View.GONE);
                return;
            }
            bannerContainer.setVisibility(View.VISIBLE);
            bannerBeans.addAll(bannerBean.getData());
            if (adapter == null) {
                //轮播图
                adapter = new MainBannerAdapter(getContext(), bannerBeans, this, this, viewPager);
                viewPager.setAdapter(adapter);
                viewPager.addOnPageChangeListener(indicator);
                indicator.setViewPager(viewPager);
            } else {
                viewPager.removeAllViews();
                adapter = new MainBannerAdapter(getContext(), bannerBeans, this, this, viewPager);
                viewPager.setAdapter(adapter);
            }
            // Starts near the middle at a multiple of the banner count, so position % size is 0
            // and the first banner shows. For 4 banners 30 % 4 = 2 gives 28; for 3 banners 30
            // stays.
            int currentIndex = 30;
            if (currentIndex % bannerBeans.size() != 0) {
                //计算第一张图的位置
                currentIndex -= currentIndex % bannerBeans.size();
            }
            viewPager.setCurrentItem(currentIndex, false);
            if (bannerBeans.size() > 1) {
                indicator.setVisibility(View.VISIBLE);
                // The real count is given to the indicator, and the carousel started, 100 ms
                // later; the null check covers a view destroyed within that delay.
                indicator.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (indicator != null) {
                            indicator.setCount(bannerBeans.size());
                            startCount();
                        }
                    }
                }, 100);
            } else {
                indicator.setVisibility(View.GONE);
                stopCount();
            }
        } else if (bean instanceof ContractStatisticsBean) {
            ContractStatisticsBean bean1 = (ContractStatisticsBean) bean;
            contractNum1.setText(bean1.getData().getAACount() + "");
            contractNum2.setText(bean1.getData().getICCount() + "");
            // Total contracts is the sum of the two counts shown in rows 1 and 2.
            allContractNum.setText((bean1.getData().getICCount() + bean1.getData().getAACount()) + "");
        } else if (bean instanceof ContractSummaryBean) {
            ContractSummaryBean summaryBean = (ContractSummaryBean) bean;
            // Rows 3 to 6 follow one rule: a zero value hides the row, any other value is shown
            // and makes the row visible.
            if (summaryBean.getData().getThisMonth() == 0) {
                contract3LL.setVisibility(View.GONE);
            } else {
                contractNum3.setText(summaryBean.getData().getThisMonth() + "");
                contract3LL.setVisibility(View.VISIBLE);
            }
        } else if (bean instanceof ReceiptSummaryBean) {
            ReceiptSummaryBean summaryBean = (ReceiptSummaryBean) bean;
            if (summaryBean.getData().getThisMonth() == 0) {
                contract4LL.setVisibility(View.GONE);
            } else {
                contractNum4.setText(summaryBean.getData().getThisMonth() + "");
                contract4LL.setVisibility(View.VISIBLE);
            }
        } else if (bean instanceof ArrearageSummaryBean) {
            ArrearageSummaryBean summaryBean = (ArrearageSummaryBean) bean;
            if (summaryBean.getData().getTotal() == 0) {
                contract5LL.setVisibility(View.GONE);
            } else {
                // The arrearage total is shown through PriceFormat, unlike the plain counts in the
                // other rows.
                contractNum5.setText(PriceFormat.format(summaryBean.getData().getTotal()) + "");
                contract5LL.setVisibility(View.VISIBLE);
            }
        } else if (bean instanceof OutdoorWorkSummaryBean) {
            OutdoorWorkSummaryBean summaryBean = (OutdoorWorkSummaryBean) bean;
            if (summaryBean.getData().getCount() == 0) {
                contract6LL.setVisibility(View.GONE);
            } else {
                contractNum6.setText(summaryBean.getData().getCount() + "");
                contract6LL.setVisibility(View.VISIBLE);
            }
        } else if (bean instanceof WorkProgressSummaryBean) {
            WorkProgressSummaryBean bean1 = (WorkProgressSummaryBean) bean;
            setAaProgressSummary(bean1);
        } else if (bean instanceof CompanyMsgBean) {
            CompanyMsgBean msgBean = (CompanyMsgBean) bean;
            if (msgBean.isSuccess()) {
                setCompanyDetail(msgBean.getData());
            } else {
                String msg = msgBean.getMessage();
                showShortToast(TextUtils.isEmpty(msg) ? "获取公司信息失败!" : msg);
            }
            refreshLayout.finishRefresh();
        } else if (bean instanceof WorkAnalysisListBean) {
            setWorkAnalysis((WorkAnalysisListBean) bean);
        } else if (bean instanceof InitCompanyBean) {
            // On success the payload is stored first: company id, name, company type (1 when
            // isPersonal is 0, otherwise 2, and only when the id is not -1), permission JSON and
            // the two approval flags. Then the sections load.
            InitCompanyBean msgBean = (InitCompanyBean) bean;
            if (msgBean.isSuccess() && msgBean.getData() != null) {
                SpUtils.setInteger("aaid", msgBean.getData().getCompany().getAaId());
                SpUtils.setString("companyName", msgBean.getData().getCompany().getCompanyName());
                if (msgBean.getData().getCompany().getAaId() != -1) {//自动修改代账公司类型
                    SpUtils.setInteger("isCompany", msgBean.getData().getCompany().getIsPersonal() == 0 ? 1 : 2);
                }
                SpUtils.setString("PermissionJson", GsonUtil.GsonString(msgBean.getData().getPermission()));
                SpUtils.setBoolen("ContractApprove", msgBean.getData().getArguments().getContractApprove() == 1);
                SpUtils.setBoolen("ReceiptApprove", msgBean.getData().getArguments().getReceiptApprove() == 1);
                // refreshPageData runs after the permission JSON is saved, because
                // loadWorkAnalysis reads it back from SpUtils.
                refreshPageData();
                setCompanyDetail(msgBean.getData().getCompany());
                refreshLayout.finishRefresh(50);
            } else {
                // A failed or empty payload resets the company id to -1, so the next initPageData
                // shows the no-company state.
                SpUtils.setInteger("aaid", -1);
                refreshLayout.finishRefresh();
            }
        } else if (bean instanceof CustomerStatisticsBean) {
            CustomerStatisticsBean strBean = (CustomerStatisticsBean) bean;
            // All six lists are cleared before refilling, so repeated responses do not add up.
            customerList1010.clear();
            customerList1020.clear();
            customers1010.clear();
            customers1020.clear();
            addList.clear();
            reduceList.clear();
            for (int i = 0; i < strBean.getData().size(); i++) {
                CustomerStatisticsBean.DataBean dataBean = strBean.getData().get(i);
                if (dataBean.getCustType() == 1010) {
                    customerList1020.add(dataBean);
                } else if (dataBean.getCustType() == 1020) {
                    customerList1010.add(dataBean);
                }
            }
            // Builds one chart point per index i from the entries of both types at that index.
            // Example: adds of 2 and 3 at one point give addList entry 5.0.
            for (int i = 0; i < customerList1010.size(); i++) {
                int add_1 = customerList1010.get(i).getAddCount();
                int reduce_1 = customerList1010.get(i).getLossCount();
                int add_2 = customerList1020.get(i).getAddCount();
                int reduce_2 = customerList1020.get(i).getLossCount();
                customers1010.add(customerList1010.get(i).getCustCount() * 1d);
                customers1020.add(customerList1020.get(i).getCustCount() * 1d);
                addList.add(add_1 + add_2 + 0d);
                reduceList.add(reduce_1 + reduce_2 + 0d);
            }
            // Redraws with the tab that is selected now.
            resetCustomerSheet();
        } else if (bean instanceof UserPermissionBean) {
            UserPermissionBean permissionBean = (UserPermissionBean) bean;
            // A permission-only update replaces the stored JSON and reloads every section under
            // the new permissions.
            SpUtils.setString("PermissionJson", GsonUtil.GsonString(permissionBean.getData()));
            refreshPageData();
        }
    }

    /**
     * For each of the four sections, loads data when the matching view permission exists, or else
     * shows placeholders or hides the section.
     */
    private void refreshPageData() {
        if (getPermission(Model.客户, Page.客户管理, Action.查看)) {
            loadCustomerstatistics();
        } else {
            allCustomerNum.setText("--");
            customerNum1.setText("--");
            customerNum1.setPadding(dp15, 0, dp15, 0);
            customerNum2.setText("--");
            customerNum2.setPadding(dp15, 0, dp15, 0);
            customerNum1Img.setVisibility(View.GONE);
            customerNum2Img.setVisibility(View.GONE);
            custom1LL.setGravity(Gravity.CENTER);
            resetWeight(custom1LL, 1);
            custom2LL.setGravity(Gravity.CENTER);
            resetWeight(custom2LL, 1);
            custom1LL.setBackgroundResource(R.drawable.shape_solid_blue3_corner4);
            custom2LL.setBackgroundResource(R.drawable.shape_solid_blue3_corner4);
            chartView.setVisibility(View.GONE);
        }
        if (getPermission(Model.客户, Page.合同管理, Action.查看)) {
            loadContractData();
        } else {
            allContractNum.setText("--");
            contractNum1.setText("--");
            contractNum2.setText("--");
            contract3LL.setVisibility(View.GONE);
            contract4LL.setVisibility(View.GONE);
            contract5LL.setVisibility(View.GONE);
            contract6LL.setVisibility(View.GONE);
        }
        if (getPermission(Model.代账, Page.代账管理, Action.查看)) {
            loadWorkProgress();
        } else {
            setAaProgressSummary(null);
        }
        if (getPermission(Model.报表, Page.工作量分析, Action.查看)) {
            loadWorkAnalysis();
        } else {
            workAnalysisContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void upDateFailure(int code, Class clazz, JSONObject json, String msg) {
        super.upDateFailure(code, clazz, json, msg);
        if (clazz == CompanyMsgBean.class || clazz == InitCompanyBean.class) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Fills the customer card and chart from the cached lists. The total uses the last point's
     * counts; tab 0 shows those two counts and tab 1 the sums of all new and lost values.
     */
    private void resetCustomerSheet() {
        if (customerList1010.size() > 0) {//含有数据
            int num1 = customerList1010.get(customerList1010.size() - 1).getCustCount();
            int num2 = customerList1020.get(customerList1020.size() - 1).getCustCount();
            allCustomerNum.setText((num1 + num2) + "");
            if (selectIndicatorPos == 0) {
                customerNum1.setText(num1 + "");
                customerNum2.setText(num2 + "");
            } else {
                int addValue = 0, reduceValue = 0;
                // The Double values are summed into ints: addList [5.0, 1.0] gives 6.
                for (int i = 0; i < addList.size(); i++) {
                    addValue += addList.get(i);
                }
                for (int i = 0; i < reduceList.size(); i++) {
                    reduceValue += reduceList.get(i);
                }
                customerNum1.setText(addValue + "");
                customerNum2.setText(reduceValue + "");
            }
            // Looks for the first point with any non-zero value; once flag turns true the next
            // pass breaks, so a single non-zero point is enough to show the chart.
            boolean flag = false;
            for (int i = 0; i < customers1010.size(); i++) {
                if (flag) break;
                if (customers1010.get(i) == 0 && customers1020.get(i) == 0 && addList.get(i) == 0 && reduceList.get(i) == 0) {
                    flag = false;
                } else {
                    flag = true;
                }
            }
            // With data, the cards switch to a left-aligned white style with weights 3 and 5 and
            // the chart appears with the series for the current tab.
            if (flag) {//找存在一个点有数据就行
                customerNum1.setPadding(dp07, 0, dp07, 0);
                customerNum2.setPadding(dp07, 0, dp07, 0);
                customerNum1Img.setVisibility(View.VISIBLE);
                customerNum2Img.setVisibility(View.VISIBLE);
                custom1LL.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                custom2LL.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                custom1LL.setBackgroundResource(R.color.white);
                custom2LL.setBackgroundResource(R.color.white);
                resetWeight(custom1LL, 3);
                resetWeight(custom2LL, 5);
                chartView.setVisibility(View.VISIBLE);
                if (selectIndicatorPos == 0) {
                    chartView.resetView(0, customers1010, customers1020);
                } else if (selectIndicatorPos == 1) {
                    chartView.resetView(1, addList, reduceList);
                }
            } else {//没数据
                customerNum1.setPadding(dp15, 0, dp15, 0);
                customerNum2.setPadding(dp15, 0, dp15, 0);
                customerNum1Img.setVisibility(View.GONE);
                customerNum2Img.setVisibility(View.GONE);
                custom1LL.setGravity(Gravity.CENTER);
                resetWeight(custom1LL, 1);
                custom2LL.setGravity(Gravity.CENTER);
                resetWeight(custom2LL, 1);
                custom1LL.setBackgroundResource(R.drawable.shape_solid_blue3_corner4);
                custom2LL.setBackgroundResource(R.drawable.shape_solid_blue3_corner4);
                chartView.setVisibility(View.GONE);
            }
        } else {
            customerNum1.setText("--");
            customerNum1.setPadding(dp15, 0, dp15, 0);
            customerNum2.setText("--");
            customerNum2.setPadding(dp15, 0, dp15, 0);
            customerNum1Img.setVisibility(View.GONE);
            customerNum2Img.setVisibility(View.GONE);
            custom1LL.setGravity(Gravity.CENTER);
            resetWeight(custom1LL, 1);
            custom2LL.setGravity(Gravity.CENTER);
            resetWeight(custom2LL, 1);
            custom1LL.setBackgroundResource(R.drawable.shape_solid_blue3_corner4);
            custom2LL.setBackgroundResource(R.drawable.shape_solid_blue3_corner4);
            chartView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the ranking container and renders at most 10 rows; an empty list shows only the tip
     * text.
     */
    private void setWorkAnalysis(WorkAnalysisListBean bean) {
        workAnalysisContainer.setVisibility(View.VISIBLE);
        if (bean.getData().getItem2().size() == 0) {
            workTitleLL.setVisibility(View.GONE);
            workContainer.setVisibility(View.GONE);
            workTip.setVisibility(View.VISIBLE);
        } else {
            workTitleLL.setVisibility(View.VISIBLE);
            workContainer.setVisibility(View.VISIBLE);
            workTip.setVisibility(View.GONE);
            if (bean.getData().getItem2().size() > 10) {
                // The first 10 entries are copied into a new list before clearing, because subList
                // is a view of the same list and would be emptied by clear().
                List<WorkAnalysisListBean.DataBean.WorkAnalysisBean> list = new ArrayList<>(bean.getData().getItem2().subList(0, 10));
                bean.getData().getItem2().clear();
                bean.getData().getItem2().addAll(list);
            }
            // Old rows are removed first so a sort toggle or refresh replaces the list rather than
            // extending it.
            workContainer.removeAllViews();
            for (int i = 0; i < bean.getData().getItem2().size(); i++) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.main_work_item, null);
                TextView rankingTV = (TextView) view.findViewById(R.id.work_item_ranking);
                ImageView rankingImg = (ImageView) view.findViewById(R.id.work_item_img);
                TextView nameTV = (TextView) view.findViewById(R.id.work_item_name);
                TextView numTV = (TextView) view.findViewById(R.id.work_item_num);
                View rootView = view.findViewById(R.id.work_item_root);
                WorkAnalysisListBean.DataBean.WorkAnalysisBean workBean = bean.getData().getItem2().get(i);
                int ranking = workBean.getOrderOfVoucher();
                // Ranks 1 to 3 show a medal image; any other rank shows its number as text.
                if (ranking == 1 || ranking == 2 || ranking == 3) {
                    rankingTV.setVisibility(View.GONE);
                    rankingImg.setVisibility(View.VISIBLE);
                    if (ranking == 1) {
                        rankingImg.setImageResource(R.drawable.ranking_1);
                    } else if (ranking == 2) {
                        rankingImg.setImageResource(R.drawable.ranking_2);
                    } else if (ranking == 3) {
                        rankingImg.setImageResource(R.drawable.ranking_3);
                    }
                } else {
                    rankingTV.setVisibility(View.VISIBLE);
                    rankingImg.setVisibility(View.GONE);
                    rankingTV.setText(ranking + "");
                }
                numTV.setText(workBean.getCountOfVoucher() + "");
                nameTV.setText(workBean.getEmployeeName() + "");
                // Even indexes get the tinted background and odd ones white, giving alternating
                // row colours.
                if (i % 2 == 0) {
                    rootView.setBackgroundResource(R.drawable.shape_solid_fa_corner3);
                } else {
                    rootView.setBackgroundResource(R.color.white);
                }
                workContainer.addView(view);
            }
        }
    }

    /**
     * Shows the company name and a company or personal tag chosen by isPersonal, and hides the
     * prompt area.
     */
    private void setCompanyDetail(InitCompanyBean.DataBean.CompanyBean bean) {
        mainTitle.setText(bean.getCompanyName() + "");
        notLoginLL.setVisibility(View.GONE);
        // isPersonal 0 selects the company tag; any other value selects the personal tag.
        if (bean.getIsPersonal() == 0) {
            companyTagImg.setImageResource(R.drawable.dz_company_tag);
        } else {
            companyTagImg.setImageResource(R.drawable.dz_personal_tag);
        }
        companyTagImg.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the three progress items (invoices, bookkeeping, tax filing). A null bean gives
     * empty placeholder items, as used when logged out or without permission.
     */
    private void setAaProgressSummary(WorkProgressSummaryBean bean1) {
        progressContainer.removeAllViews();
        List<WorkProgressSummaryBean.DataBean.ProgressBean> progressBeen = new ArrayList<>();
        if (bean1 != null) {
            progressBeen.add(bean1.getData().getReceiveInvoice().setName("收票"));
            progressBeen.add(bean1.getData().getAccount().setName("记账"));
            progressBeen.add(bean1.getData().getDeclareTax().setName("报税"));
        } else {
            progressBeen.add(new WorkProgressSummaryBean.DataBean.ProgressBean().setName("收票"));
            progressBeen.add(new WorkProgressSummaryBean.DataBean.ProgressBean().setName("记账"));
            progressBeen.add(new WorkProgressSummaryBean.DataBean.ProgressBean().setName("报税"));
        }
        for (int i = 0; i < progressBeen.size(); i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.main_progress_item, null);
            View mainItemRoot = view.findViewById(R.id.main_progress_item);
            mainItemRoot.setOnClickListener(this);
            // The index stored as tag is what onClick reads to choose the permission and page for
            // this item.
            mainItemRoot.setTag(i);
            RoundProgressBar bar = (RoundProgressBar) view.findViewById(R.id.progress_bar);
            TextView nameTV = (TextView) view.findViewById(R.id.progress_item_name);
            TextView barTV = (TextView) view.findViewById(R.id.progress_bar_content);
            TextView doneTV = (TextView) view.findViewById(R.id.progress_over_tv);
            TextView undoneTV = (TextView) view.findViewById(R.id.progress_undone_tv);
            TextView percentTV = (TextView) view.findViewById(R.id.main_progress_percent);
            nameTV.setText(progressBeen.get(i).getName());
            if (bean1 != null) {
                int item1 = progressBeen.get(i).getItem1();
                int item2 = progressBeen.get(i).getItem2();
                int subItem = item1 + item2;
                boolean flag = false;
                if (i == 0) {
                    flag = getPermission(Model.代账, Page.代账管理, Action.查看收票进度);
                } else if (i == 1) {
                    flag = getPermission(Model.代账, Page.代账管理, Action.查看记账进度);
                } else if (i == 2) {
                    flag = getPermission(Model.代账, Page.代账管理, Action.查看报税进度);
                }
                if (flag) {
                    barTV.setText(subItem + "");
                    // Completion is done / (done + undone) * 100, truncated. Example: 3 done, 1
                    // undone gives 0.75 and so 75. When both are 0 the float result is NaN, which
                    // the int cast turns into 0.
                    int per = (int) (1.0f * item1 / subItem * 100);
                    bar.setProgress(per);
                    bar.invalidate();
                    percentTV.setText("完成度" + per + "%");
                    doneTV.setText("已完成：" + item1);
                    undoneTV.setText("未完成：" + item2);
                } else {
                    barTV.setText("--");
                    bar.setProgress(0);
                    bar.invalidate();
                    percentTV.setText("完成度：--");
                    doneTV.setText("已完成：--");
                    undoneTV.setText("未完成：--");
                }
            } else {
                barTV.setText("--");
                bar.setProgress(0);
                bar.invalidate();
                percentTV.setText("完成度：--");
                doneTV.setText("已完成：--");
                undoneTV.setText("未完成：--");
            }
            progressContainer.addView(view);
            // The params are read after addView because the container assigns LinearLayout params
            // to a view inflated without a parent.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.bottomMargin = (int) getResources().getDimension(R.dimen.dp10);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewPager != null && viewPager.getChildCount() > 0 && bannerBeans != null && bannerBeans.size() > 1)
            startCount();
        initPageData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initPageData();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        initPageData();
    }
}
