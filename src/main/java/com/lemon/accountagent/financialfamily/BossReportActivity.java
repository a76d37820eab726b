/*
 * Shows a report screen whose rows come from a server report request, with a dialog for picking a
 * month or quarter and a toggle between the first and second half of a year. On creation the list
 * is set up and the available periods are requested; when they arrive, the newest one is queried
 * and the half-year header is set from its month. Picking a period in the dialog (the two
 * getPosition callbacks) or toggling the half sends a new report request through getData, which
 * also stores its arguments so a failed request can be retried. Shared fields lastYear, lastHalf,
 * isChanged and mPoint carry the current selection between these paths.
 */
package com.lemon.accountagent.financialfamily;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.financialfamily.adapter.BossReportAdapter;
import com.lemon.accountagent.financialfamily.adapter.FinancialDateAdapter;
import com.lemon.accountagent.financialfamily.adapter.FinancialQuarteAdapter;
import com.lemon.accountagent.financialfamily.bean.ABSMonthDate;
import com.lemon.accountagent.financialfamily.bean.BossReport;
import com.lemon.accountagent.financialfamily.bean.BossReportBean;
import com.lemon.accountagent.financialfamily.bean.BossReportMoudle;
import com.lemon.accountagent.financialfamily.bean.BossReportType;
import com.lemon.accountagent.util.CommenDialog;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.api.API;
import com.lemon.checkprogram.bean.ABSDate;
import com.lemon.checkprogram.bean.ABSFinalDate;
import com.lemon.checkprogram.bean.ABSResetDate;
import com.lemon.checkprogram.bean.PointTwo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BossReportActivity extends BaseActivity implements FinancialDateAdapter.DateSelectIface, FinancialQuarteAdapter.DateMonthSelectIface {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.iv_select_year)
    ImageView ivSelectYear;
    @Bind(R.id.tv_select_year)
    TextView tvSelectYear;
    @Bind(R.id.tv_select_type)
    TextView tvSelectType;
    @Bind(R.id.tv_select_date)
    TextView tvSelectDate;
    @Bind(R.id.lyt_loading)
    RelativeLayout lyt_loading;
    @Bind(R.id.lyt_loading2)
    RelativeLayout lyt_loading2;
    @Bind(R.id.ll_date_select)
    LinearLayout llDateSelect;
    @Bind(R.id.ll_year_select)
    LinearLayout llYearSelect;
    @Bind(R.id.tv_measure)
    TextView tvMeasure;
    @Bind(R.id.tv_measure1)
    TextView tvMeasure1;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_title1)
    RelativeLayout llTitle1;
    @Bind(R.id.ll_title2)
    RelativeLayout llTitle2;
    @Bind(R.id.tv_year)
    TextView tvYear;
    @Bind(R.id.lyt_error)
    RelativeLayout lytError;
    @Bind(R.id.tv_error_refresh)
    TextView tvErrorRefresh;

    /**
     * Shares mList with the screen; refresh(mList, width) re-renders it after each successful
     * report load.
     */
    private BossReportAdapter adapter;
    private Dialog dialog;
    /**
     * Rows shown in the list: header moudle1, then mList1 items, then header moudle2, then mList2
     * items. mList1 holds items of the module named "Total" and mList2 those of any other module.
     */
    private ArrayList<BossReportMoudle> mList;
    private ArrayList<BossReportMoudle> mList1;
    private ArrayList<BossReportMoudle> mList2;
    private BossReportMoudle moudle1;
    private BossReportMoudle moudle2;
    /**
     * pointTwo and point are each built by a getPosition callback; mPoint holds whichever was made
     * last, and showDialog uses it to re-mark that choice.
     */
    private PointTwo pointTwo;
    private PointTwo mPoint;
    private PointTwo point;
    private List<ABSDate> dates;
    /**
     * Key of the period last requested; selectYear derives the pid to request from it by integer
     * division by 12.
     */
    private String lastPid;
    private int selectType;
    /**
     * Key of the first entry in the period list, used for the first report request and as the
     * default mark in month mode.
     */
    private String PeriodEnd;
    private int selectYear;
    private String endDate;
    private String endYear;
    private String endMonth;
    private String startYear;
    private String startMonth;
    /**
     * Rebuilt from the period list each time showDialog runs.
     */
    private List<ABSResetDate> dateList = null;
    private List<ABSFinalDate> finalDates = null;
    /**
     * Per year four quarter entries built by resetDate; indices used by the quarter getPosition
     * callback.
     */
    private List<List<ABSMonthDate>> monthDateList = null;
    FinancialDateAdapter adapterDate = null;
    FinancialQuarteAdapter adapterQuarte = null;
    /**
     * True once a quarter was picked, false once a month was picked; sent as IsQuarter and decides
     * which list the dialog shows first.
     */
    private boolean mIsQuarte = false;
    /**
     * Whether the half-year toggle may switch; set by setDate, false when the other half lies
     * outside the first/last period.
     */
    private boolean isChange = true;
    /**
     * Set by selectYear; while true, picking a month or quarter in the same year keeps lastHalf
     * and sends FinancialType 1.
     */
    private boolean isChanged = false;
    private int lastYear = 0;
    /**
     * 1 for first half, 2 for second half, 0 before any data.
     */
    private int lastHalf = 0;
    /**
     * selectPic, selectType and selectYear hold the last getData arguments so upDateFailure and a
     * non-1000 code can retry the same request.
     */
    private String selectPic;
    private String titleText;


    @Override
    protected int getLayout() {
        return R.layout.activity_boss_report;
    }

    /**
     * The list must be built before getDate, because the period callback fills the headers and
     * adapter it creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRecycleView();
        getDate();
    }

    /**
     * Creates the three row lists and the adapter, wires the scroll listener that swaps sticky
     * titles, and routes adapter button clicks to the date dialog and half toggle.
     */
    private void setRecycleView() {
        mList = new ArrayList<>();
        mList1 = new ArrayList<>();
        mList2 = new ArrayList<>();

        adapter = new BossReportAdapter(this, mList);
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(mLayoutManager);
        rv.setAdapter(adapter);
        //监听滑动
        rv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.i("scroll", "第一条位置：" + mLayoutManager.findFirstVisibleItemPosition());
                // Only runs on scroll state changes: first visible row 0 shows tvTitle, rows 1–2
                // show llTitle1, and row 3 or later shows llTitle2.
                if (mLayoutManager.findFirstVisibleItemPosition() == 0) {
                    tvTitle.setVisibility(View.VISIBLE);
                    llTitle1.setVisibility(View.GONE);
                    llTitle2.setVisibility(View.GONE);
                } else if (mLayoutManager.findFirstVisibleItemPosition() > 2) {
                    llTitle2.setVisibility(View.VISIBLE);
                    tvTitle.setVisibility(View.GONE);
                    llTitle1.setVisibility(View.GONE);
                } else {
                    llTitle1.setVisibility(View.VISIBLE);
                    tvTitle.setVisibility(View.GONE);
                    llTitle2.setVisibility(View.GONE);
                }
            }
        });

        //选择年月/季度
        adapter.setOnBtnClickListener(new BossReportAdapter.OnBtnClickListener() {
            @Override
            public void OnDateSelect() {
                showDialog();
            }

            @Override
            public void OnYearSelect() {
                selectYear();
            }

            @Override
            public void OnWXShare() {

            }

            @Override
            public void OnFriendsShare() {


            }

            @Override
            public void OnQQShare() {


            }
        });
    }


    /**
     * Toggles between halves of the year, requests the report with FinancialType 2 and leaves
     * isChanged set so later same-year picks keep this half.
     */
    private void selectYear() {
//        判断当前是否可以点击切换上下半年
        if (!isChange) {
            return;
        }
        isChanged = true;
        lyt_loading2.setVisibility(View.VISIBLE);
        int pid = 0;
//        按照apid计算初最后一个date的pid
        int apid = Integer.parseInt(lastPid) / 12;
        // From lastPid, first half gives apid*12+6 and second gives apid*12+7; e.g. lastPid "30"
        // gives apid 2, and moving from half 1 to half 2 requests pid 31.
        if (lastHalf == 1) {
            lastHalf = 2;
            pid = apid * 12 + 7;
        } else {
            lastHalf = 1;
            pid = apid * 12 + 6;
        }
//        根据上下半年改变选中date的pid
        setDate(lastYear, lastHalf == 1);
        // setDate above must run first, since it rewrites the moudle2 header and isChange that the
        // reloaded list uses.
        getData(pid + "", 2, lastHalf);
    }

    //    获取Date 数据
    private void getDate() {
        // Requests the list of selectable periods; the result arrives in updateView with ABSDate
        // as the class.
        presenter.new Builder()
                .BaseUrl(API.BaseURL_jmaa)
                .POST("AccountBooksPartical/_PeriodSectionPicker")
                .addHeader("Authorization", Methods.getToken(this))
                .addHeader("AsId", SpUtils.getInt("AsId", 0) + "")
                .addHeader("aaid", SpUtils.getInt("aaid", 0) + "")
                .requestJsonArray(TAG, ABSDate.class);
    }


    //    成功回调
    @Override
    public void updateView(int tag, Class clazz, List models) {
        super.updateView(tag, clazz, models);
        // Handles the period list: the first entry gives the end year and month, the last the
        // start year and month, and the first key is used for the initial report request.
        if (clazz == ABSDate.class) {
            dates = models;
            if (dates == null || dates.size() == 0) {
                return;
            }
            PeriodEnd = dates.get(0).getKey();
            Log.i(TAG, "onSucceed: " + PeriodEnd);
            // An 8-character value has a one-digit month at index 6; any other length reads two
            // digits at 6–7. The year is always the first four characters.
            if (dates.get(0).getValue().toString().length() == 8) {
                endYear = dates.get(0).getValue().toString().substring(0, 4);
                endMonth = dates.get(0).getValue().toString().substring(6, 7);
            } else {
                endYear = dates.get(0).getValue().toString().substring(0, 4);

                endMonth = dates.get(0).getValue().toString().substring(6, 8);
            }
            int length = dates.size() - 1;
            if (dates.get(length).getValue().toString().length() == 8) {
                startYear = dates.get(length).getValue().toString().substring(0, 4);
                startMonth = dates.get(length).getValue().toString().substring(6, 7);
            } else {
                startYear = dates.get(length).getValue().toString().substring(0, 4);
                startMonth = dates.get(length).getValue().toString().substring(6, 8);
            }
//初始化头部标题
            moudle1 = new BossReportMoudle();
            // Both headers must exist before setMoudle1 and setDate, which write into them.
            moudle2 = new BossReportMoudle();

            endDate = endYear + "年" + endMonth + "月";
            setMoudle1(endDate);
            lastYear = Integer.parseInt(endYear);
            // Months 1–6 map to half 1 and 7–12 to half 2; e.g. end month 9 gives lastHalf 2.
            boolean isFirst = (Integer.parseInt(endMonth) < 7);
            lastHalf = isFirst ? 1 : 2;
            setDate(lastYear, isFirst);
            // The first load sends FinancialType 0 and YearSelect 0, before any half is chosen.
            getData(PeriodEnd, 0, 0);
            lastPid = PeriodEnd;
        }
    }

    //    网络请求失败的回调
    @Override
    public void upDateFailure(int tag, Class clazz, JSONObject data, String message) {
        super.upDateFailure(tag, clazz, data, message);
        // Only failed report requests are retried; a failed period request just falls through to
        // the base class.
        if (clazz == BossReportBean.class) {
            loadError(selectPic, selectType, selectYear);
        }
    }

    /**
     * Writes the half-year title and year label and decides isChange. Switching is blocked for the
     * first half of the end year when the end month is under 7, and for the second half of the
     * start year when the start month is over 6. When blocked, the toggle is greyed.
     */
    private void setDate(int year, boolean isFirst) {
        String title;
        if (isFirst) {
            title = "上半年";
            isChange = !(Integer.parseInt(endYear) == year && Integer.parseInt(endMonth) < 7);
        } else {
            title = "下半年";
            isChange = !(Integer.parseInt(startYear) == year && Integer.parseInt(startMonth) > 6);
        }
        tvYear.setText(year + "年各项情况");
        tvSelectYear.setText(title);
        if (isChange) {
            tvSelectYear.setTextColor(getResources().getColor(R.color.colorText));
            ivSelectYear.setImageResource(R.drawable.home_select_as);
        } else {
            tvSelectYear.setTextColor(getResources().getColor(R.color.shopText));
            ivSelectYear.setImageResource(R.drawable.down_gray);
        }
        // Line id -2 marks this header row, as -1 marks moudle1.
        moudle2.setLineId(-2L);
        moudle2.setYear(year);
        moudle2.setSubName(title);
        moudle2.setChange(isChange);
    }

    /**
     * Sets the period title both on the fixed label and in the list header row with line id -1.
     */
    private void setMoudle1(String date) {
        tvSelectDate.setText(date);
        moudle1.setLineId(-1L);
        moudle1.setSubName(date);
    }
    //    数据的解析成功回调
    @Override
    public void updateView(int tag, BaseRootBean data) {
        super.updateView(tag, data);
        // Handles a report response: any code other than 1000 shows the retry view; otherwise rows
        // are rebuilt and a width for the number column is measured.
        if (data instanceof BossReportBean) {
            BossReportBean bossReportBean = (BossReportBean) data;
            int code = bossReportBean.getCode();
            if (code != 1000) {
                loadError(selectPic, selectType, selectYear);
                return;
            }
            List<BossReportBean.DataBean> dataList = bossReportBean.getData();
            int length = dataList.size();
            String text = "", moudle = "", text1 = "";
            // A list is cleared only when a module of its kind is in the response, so a response
            // lacking one keeps that list's earlier items.
            for (int i = 0; i < length; i++) {
                BossReportBean.DataBean bean = dataList.get(i);
                moudle = bean.getMoudle();
                List<BossReportMoudle> items = bean.getItems();
                if ("Total".equals(moudle)) {
                    mList1.clear();
                    if (items != null && items.size() > 0) {
                        mList1.addAll(items);
                    }
                } else {
                    mList2.clear();
                    if (items != null && items.size() > 0) {
                        mList2.addAll(items);
                    }
                }
            }
            // Headers are added only when their section has items, so an empty section also hides
            // its header.
            mList.clear();
            if (mList1 != null && mList1.size() > 0) {
                mList.add(moudle1);
                mList.addAll(mList1);
                int moudleLength = mList1.size();
                for (int i = 0; i < moudleLength; i++) {
                    // For subitems with drawing type 3, the longest of the first two detail totals
                    // is kept; it is laid out in tvMeasure so its pixel width can be read.
                    List<BossReportType> subItems = mList1.get(i).getSubItems();
                    for (int j = 0; j < subItems.size(); j++) {
//                        根据gettype 获取当前图形范围的type
                        if (subItems.get(j).getDrawingType() == 3) {
                            //        根据宽度返回可以使用的有几位数,先获取总位数
                            text1 = subItems.get(j).getDetailItems().get(0).getTotalShow();
//                        根据返回值来限制显示数组
                            if (text1.length() > text.length()) {
                                text = text1;
                            }
                            text1 = subItems.get(j).getDetailItems().get(1).getTotalShow();
                            if (text1.length() > text.length()) {
                                text = text1;
                            }
                        }
                    }

                }
            }

            if (mList2 != null && mList2.size() > 0) {
                mList.add(moudle2);
                mList.addAll(mList2);
            }
            tvMeasure.setText(text);
            // Posted so it runs after tvMeasure has been laid out with the new text, otherwise
            // getWidth would give the old width.
            tvMeasure.post(() -> {
                WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
                DisplayMetrics service = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(service);
                // Width left for drawing is screen width minus both measure labels minus 75dp;
                // e.g. 1080px, labels 200 and 100, 75dp at density 3 = 225, gives 555.
                int width = ((service.widthPixels - tvMeasure.getWidth() - tvMeasure1.getWidth()) - Methods.dip2px(this, 75.0F));
                adapter.refresh(mList, width);
                lyt_loading.setVisibility(View.GONE);
                lyt_loading2.setVisibility(View.GONE);
            });
        }
    }

    /**
     * FinancialType is 0 on the first load or when year/half changes, 1 for a pick in the current
     * half, and 2 for the half toggle.
     */
    private void getData(String pid, int type, int halfYear) {
        selectPic = pid;
        selectType = type;
        selectYear = halfYear;
        presenter.new Builder().BaseUrl(API.BaseURL_jmaa).POST("api/BossReport")
                .put("Pid", pid)
                .put("IsQuarter", mIsQuarte)
                .put("FinancialType", type)
                .put("YearSelect", halfYear)
                .requestData(TAG, BossReportBean.class);
    }

    /**
     * Each call replaces the retry listener, so the retry re-sends only the arguments of the
     * latest failed request.
     */
    private void loadError(String pid, int type, int halfYear) {
        lytError.setVisibility(View.VISIBLE);
        tvErrorRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lytError.setVisibility(View.GONE);
                lyt_loading2.setVisibility(View.VISIBLE);
                getData(pid, type, halfYear);
            }
        });
    }


    private void showDialog() {
//        先做数据解析,然后传递给适配器
        if (dates == null || dates.size() == 0) {
            // Without loaded periods there is nothing to show; this also ensures interpretingData
            // never gets an empty list.
            return;
        }
        dateList = new ArrayList<>();
        for (int i = 0; i < dates.size(); i++) {
            ABSResetDate date = new ABSResetDate();
            if (dates.get(i).getValue() != null && !dates.get(i).getValue().toString().equals("")) {
                // Only values of length 8 or 9 are parsed; other entries stay with defaults and
                // are not marked used.
                if (dates.get(i).getValue().toString().length() == 8) {
                    String year = dates.get(i).getValue().toString().substring(0, 4);
                    String month = dates.get(i).getValue().toString().substring(6, 7);
                    date.setYear(Integer.parseInt(year));
                    date.setMonth(Integer.parseInt(month));
                    date.setKey(dates.get(i).getKey());
                    // Slot index is 12 minus the month, so December is slot 0 and January slot 11;
                    // selectDate and resetDate rely on this order.
                    date.setPosition(12 - Integer.parseInt(month));
                    date.setIsUsed(true);
                }
                if (dates.get(i).getValue().toString().length() == 9) {
                    String year = dates.get(i).getValue().toString().substring(0, 4);
                    String month = dates.get(i).getValue().toString().substring(6, 8);
                    date.setYear(Integer.parseInt(year));
                    date.setMonth(Integer.parseInt(month));
                    date.setKey(dates.get(i).getKey());
                    date.setPosition(12 - Integer.parseInt(month));
                    date.setIsUsed(true);
                }
            }
            dateList.add(date);
        }
        // Periods are grouped by year, padded to 12 slots, then shown in the dialog.
        List<ABSFinalDate> finalDateList = interpretingData(dateList);
        selectDate(finalDateList);
    }

    //    传入数据，对集合进行拆分
    public List<ABSFinalDate> interpretingData(List<ABSResetDate> dateList) {
        //        将数据对时间进行分割,按照年分割
        List<ABSFinalDate> dates = new ArrayList<>();
        // Runs of equal years form groups; the first loop emits a group each time the year
        // changes, and the run still open at the end is rebuilt afterwards.
        List<ABSResetDate> dateChange = new ArrayList<>();
        // The list must not be empty, or get(0) throws.
        int tempYear = dateList.get(0).getYear();
        int listSize = dateList.size();
        for (int i = 0; i < listSize; i++) {
//            判断当前年份是否是一个
            if (dateList.get(i).getYear() == tempYear) {
//                是同一年,则添加到当前集合
                dateChange.add(dateList.get(i));
            } else {
//                不是同一年，则当前集合多加入一个dates中，形成新的集合添加
                ABSFinalDate date = new ABSFinalDate();
                date.setYear(tempYear);
                date.setDates(dateChange);
                dates.add(date);
                dateChange = new ArrayList<>();
//                并且将最后一个放入新的集合
                dateChange.add(dateList.get(i));
                tempYear = dateList.get(i).getYear();
            }
        }
//        将最后一个集合添加
        tempYear = dateList.get(dateList.size() - 1).getYear();
        // The last group collects every entry whose year equals the last entry's year, anywhere in
        // the list.
        dateChange = new ArrayList<>();
        ABSFinalDate date = new ABSFinalDate();
        for (int i = 0; i < dateList.size(); i++) {
            if (dateList.get(i).getYear() == tempYear) {
//                是同一年,则添加到当前集合
                dateChange.add(dateList.get(i));
                date.setYear(tempYear);
                date.setDates(dateChange);
            }
        }
        dates.add(date);
        return dates;
    }

    /**
     * Pads each year to 12 slots, restores the previous mark, builds both month and quarter lists,
     * and shows the dialog.
     */
    private void selectDate(List<ABSFinalDate> dates1) {
//        构造数据集合长度为12的
        List<ABSFinalDate> dates = new ArrayList<>();
        for (int i = 0; i < dates1.size(); i++) {
            ABSFinalDate date = new ABSFinalDate();
            date.setYear(dates1.get(i).getYear());
//            判断长度是否==12
            if (dates1.get(i).getDates().size() != 12
                    ) {
//                不等于就构造一个集合然后遍历，在赋值
                List<ABSResetDate> absResetDates = new ArrayList<>();
                // Twelve placeholder slots marked unused with key "isAdded" and year -1, so
                // unpicked months render disabled.
                for (int j = 1; j < 13; j++) {
                    ABSResetDate date1 = new ABSResetDate();
                    date1.setKey("isAdded");
                    date1.setMonth(i);
                    date1.setIsCheck(false);
                    date1.setIsSelect(false);
                    date1.setIsUsed(false);
                    date1.setYear(-1);
//                    先添加month 对后面需要的数据做改变
                    absResetDates.add(date1);
                }
//                开始改变值
                for (int j = 0; j < dates1.get(i).getDates().size(); j++) {
                    // Each real period is copied into slot 12 minus its month; e.g. month 3 fills
                    // slot 9.
                    absResetDates.get(12 - dates1.get(i).getDates().get(j).getMonth()).setMonth(dates1.get(i).getDates().get(j).getMonth());
                    absResetDates.get(12 - dates1.get(i).getDates().get(j).getMonth()).setYear(dates1.get(i).getDates().get(j).getYear());
                    absResetDates.get(12 - dates1.get(i).getDates().get(j).getMonth()).setIsUsed(dates1.get(i).getDates().get(j).isUsed());
                    absResetDates.get(12 - dates1.get(i).getDates().get(j).getMonth()).setIsSelect(dates1.get(i).getDates().get(j).isSelect());
                    absResetDates.get(12 - dates1.get(i).getDates().get(j).getMonth()).setKey(dates1.get(i).getDates().get(j).getKey());
                    absResetDates.get(12 - dates1.get(i).getDates().get(j).getMonth()).setIsCheck(dates1.get(i).getDates().get(j).isCheck());
                }
                date.setDates(absResetDates);
            } else {
                // A year with exactly 12 entries is used as given, without reordering into slots.
                date.setDates(dates1.get(i).getDates());
            }
            dates.add(date);
        }


//        弹出dialog 选中月可以返回当前pid,进行查询数据
        CommenDialog commenDialog = new CommenDialog(this, R.layout.dialog_financial_date, R.style.DateSelectDialog);
        // The dialog field is kept because both getPosition callbacks dismiss it.
        dialog = commenDialog.getDialog();
        ListView lv1 = (ListView) commenDialog.getView(R.id.listView1);
        ListView lv2 = (ListView) commenDialog.getView(R.id.listView2);
        RadioGroup rg = (RadioGroup) commenDialog.getView(R.id.rg);
        // The radio button only reflects and switches the visible list; mIsQuarte changes only
        // when an item is picked.
        rg.check(mIsQuarte ? R.id.rb_quarter : R.id.rb_month);

        finalDates = dates;
        // A prior month pick is re-marked at slot 12 minus its stored month; a month dialog with
        // no prior pick marks the slot whose key equals PeriodEnd.
        if (!mIsQuarte && mPoint != null) {
            if (mPoint.getOneKey() != null) {
                finalDates.get(mPoint.getOnePosition()).getDates().get(12 - mPoint.getOntMonth()).setIsSelect(true);
            }
        } else {

            if (!mIsQuarte) {
                for (int j = 0; j < finalDates.size(); j++) {
                    for (int i = 0; i < finalDates.get(j).getDates().size(); i++) {
                        if (finalDates.get(j).getDates().get(i).getKey().equals(PeriodEnd)) {
                            finalDates.get(j).getDates().get(i).setIsSelect(true);
                        }
                    }

                }
            }

        }
        adapterDate = new FinancialDateAdapter(this, finalDates, R.layout.item_financial_date);
        adapterDate.setListener(this);
        lv1.setAdapter(adapterDate);

        // Quarter groups share the same ABSResetDate objects as finalDates.
        monthDateList = resetDate();
        // A prior quarter pick stores 3 minus the quarter index, so that index is re-marked.
        if (mIsQuarte && mPoint != null) {
            monthDateList.get(mPoint.getOnePosition()).get(mPoint.getOntMonth()).setIsSelected(true);
        }

        adapterQuarte = new FinancialQuarteAdapter(this, monthDateList, R.layout.item_financial_quarte);
        adapterQuarte.setListener(this);
        lv2.setAdapter(adapterQuarte);

        if (!mIsQuarte) {
            lv1.setVisibility(View.VISIBLE);
            lv2.setVisibility(View.GONE);
        } else {
            lv1.setVisibility(View.GONE);
            lv2.setVisibility(View.VISIBLE);
        }
        dialog.show();
        // Switching tabs only changes which list is visible and sends no request.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_month:
                        lv1.setVisibility(View.VISIBLE);
                        lv2.setVisibility(View.GONE);
                        break;
                    case R.id.rb_quarter:
                        lv1.setVisibility(View.GONE);
                        lv2.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Splits each year's 12 slots into four groups of three by index (0–2, 3–5, 6–8, 9–11); since
     * slot = 12 − month, group 0 holds December to October. Every year must have 12 slots.
     */
    private List<List<ABSMonthDate>> resetDate() {
        List<List<ABSMonthDate>> monthDateList = new ArrayList<>();
        for (int i = 0; i < finalDates.size(); i++) {
            List<ABSMonthDate> dateList = new ArrayList<>();
            ABSMonthDate monthDate1 = new ABSMonthDate();
            ABSMonthDate monthDate2 = new ABSMonthDate();
            ABSMonthDate monthDate3 = new ABSMonthDate();
            ABSMonthDate monthDate4 = new ABSMonthDate();
            List<ABSResetDate> quarte1 = new ArrayList<>();
            List<ABSResetDate> quarte2 = new ArrayList<>();
            List<ABSResetDate> quarte3 = new ArrayList<>();
            List<ABSResetDate> quarte4 = new ArrayList<>();
            quarte1.add(finalDates.get(i).getDates().get(0));
            quarte1.add(finalDates.get(i).getDates().get(1));
            quarte1.add(finalDates.get(i).getDates().get(2));
            quarte2.add(finalDates.get(i).getDates().get(3));
            quarte2.add(finalDates.get(i).getDates().get(4));
            quarte2.add(finalDates.get(i).getDates().get(5));
            quarte3.add(finalDates.get(i).getDates().get(6));
            quarte3.add(finalDates.get(i).getDates().get(7));
            quarte3.add(finalDates.get(i).getDates().get(8));
            quarte4.add(finalDates.get(i).getDates().get(9));
            quarte4.add(finalDates.get(i).getDates().get(10));
            quarte4.add(finalDates.get(i).getDates().get(11));
            monthDate1.setYear(finalDates.get(i).getYear());
            monthDate2.setYear(finalDates.get(i).getYear());
            monthDate3.setYear(finalDates.get(i).getYear());
            monthDate4.setYear(finalDates.get(i).getYear());

            // A quarter is usable if any of its three months is used.
            if (finalDates.get(i).getDates().get(0).isUsed() || finalDates.get(i).getDates().get(1).isUsed()
                    || finalDates.get(i).getDates().get(2).isUsed()) {
                monthDate1.setIsUsed(true);
            }
            if (finalDates.get(i).getDates().get(3).isUsed() || finalDates.get(i).getDates().get(4).isUsed()
                    || finalDates.get(i).getDates().get(5).isUsed()) {
                monthDate2.setIsUsed(true);
            }
            if (finalDates.get(i).getDates().get(6).isUsed() || finalDates.get(i).getDates().get(7).isUsed()
                    || finalDates.get(i).getDates().get(8).isUsed()) {
                monthDate3.setIsUsed(true);
            }
            if (finalDates.get(i).getDates().get(9).isUsed() || finalDates.get(i).getDates().get(10).isUsed()
                    || finalDates.get(i).getDates().get(11).isUsed()) {
                monthDate4.setIsUsed(true);
            }
            monthDate1.setMonthDate(quarte1);
            monthDate2.setMonthDate(quarte2);
            monthDate3.setMonthDate(quarte3);
            monthDate4.setMonthDate(quarte4);
            dateList.add(monthDate1);
            dateList.add(monthDate2);
            dateList.add(monthDate3);
            dateList.add(monthDate4);
            monthDateList.add(dateList);
        }

        return monthDateList;
    }




    /**
     * Header controls duplicate the adapter buttons: the date row opens the dialog and the year
     * row toggles the half.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.ll_date_select, R.id.ll_year_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_date_select:
                showDialog();
                break;
            case R.id.ll_year_select:

                selectYear();
                break;
        }
    }

    /**
     * Month pick from the dialog: year is the index in finalDates, month the slot index, and qu
     * the month used to find the key at slot 12 − qu. It clears every mark, sets the new title,
     * then requests data.
     */
    @Override
    public void getPosition(int year, int month, int qu, boolean isQuarte) {
        lyt_loading2.setVisibility(View.VISIBLE);
//        一级应用点击，更新数据
        for (int i = 0; i < finalDates.size(); i++) {
            for (int j = 0; j < finalDates.get(i).getDates().size(); j++) {
                finalDates.get(i).getDates().get(j).setIsCheck(false);
                finalDates.get(i).getDates().get(j).setIsSelect(false);
                finalDates.get(i).getDates().get(j).setIsLeftCheck(false);
                finalDates.get(i).getDates().get(j).setIsRightCheck(false);
            }
        }

        // Only the picked slot is re-marked after the clear above, so one month is marked at a
        // time.
        finalDates.get(year).getDates().get(month).setIsSelect(true);
        int localYear = finalDates.get(year).getYear();
        int localMonth = finalDates.get(year).getDates().get(month).getMonth();
        titleText = localYear + "年" + localMonth + "月";
        mIsQuarte = false;
        String localKey = finalDates.get(year).getDates().get(12 - qu).getKey();
        adapterDate.notifyDataSetChanged();
        setMoudle1(titleText);
        // e.g. month 8 gives half 2; if the year differs, or no manual toggle happened and the
        // half differs, the header is reset and FinancialType 0 is sent.
        int halfyear = localMonth < 7 ? 1 : 2;
        if (lastYear != localYear || (!isChanged && lastHalf != halfyear)) {
            isChanged = false;
            lastYear = localYear;
            lastHalf = halfyear;
            boolean isFirst = localMonth < 7;
            setDate(localYear, isFirst);
            getData(localKey, 0, lastHalf);
        } else {
            // Same year and half, or the half was toggled by hand: lastHalf is kept and
            // FinancialType 1 is sent.
            getData(localKey, 1, halfyear);
        }
        lastPid = localKey;
        // Stored so showDialog can re-mark this pick; ontMonth holds qu, matched by the 12 −
        // ontMonth lookup.
        point = new PointTwo();
        point.setOnePosition(year);
        point.setOntMonth(qu);
        point.setOneKey(localKey);
        point.setOneYear(finalDates.get(year).getYear());
        mPoint = point;
        dialog.dismiss();
    }

    /**
     * Quarter pick: year is the index in monthDateList, qua the quarter index 0–3 and temkey the
     * key to request. It clears all quarter marks and requests data in the same way as the month
     * pick.
     */
    @Override
    public void getPosition(int year, int qua, String temkey) {
        lyt_loading2.setVisibility(View.VISIBLE);
        Log.i(TAG, "getPositionOne: " + temkey);
//        一级应用点击，更新数据
        for (int i = 0; i < monthDateList.size(); i++) {
            for (int j = 0; j < monthDateList.get(i).size(); j++) {
                monthDateList.get(i).get(j).setIsSelected(false);
            }
        }
        // The mark goes to index 3 − qua, while the year and title read index qua; all four
        // entries carry the same year.
        monthDateList.get(year).get(3 - qua).setIsSelected(true);
        adapterQuarte.notifyDataSetChanged();
//        获取年份和季度位置
        int localYear = monthDateList.get(year).get(qua).getYear();
        // qua 0–3 maps to the first to fourth quarter in the title.
        if (qua == 0) {
            titleText = localYear + "年" + "第一季度";
        }
        if (qua == 1) {
            titleText = localYear + "年" + "第二季度";
        }
        if (qua == 2) {
            titleText = localYear + "年" + "第三季度";
        }
        if (qua == 3) {
            titleText = localYear + "年" + "第四季度";
        }
        mIsQuarte = true;
        setMoudle1(titleText);
        // Quarters 0 and 1 belong to half 1, 2 and 3 to half 2.
        int yearMark = qua < 2 ? 1 : 2;
//        如果不属于上半年或者下半年则需要改变当前上下半年状态
        if (lastYear != localYear || (!isChanged && lastHalf != yearMark)) {
            isChanged = false;
            lastYear = localYear;
            lastHalf = yearMark;
            boolean isFirst = qua < 2;
            setDate(localYear, isFirst);
            getData(temkey, 0, lastHalf);
        } else {
            // Same year and half, or after a manual toggle: FinancialType 1 and the current half
            // mark are sent.
            getData(temkey, 1, yearMark);
        }
        lastPid = temkey;
        pointTwo = new PointTwo();
        pointTwo.setOnePosition(year);
        // Stores 3 − qua, the index showDialog re-marks in monthDateList.
        pointTwo.setOntMonth(3 - qua);
        pointTwo.setOneKey(temkey);
        pointTwo.setOneYear(monthDateList.get(year).get(qua).getYear());
        mPoint = pointTwo;
        dialog.dismiss();

    }
}
