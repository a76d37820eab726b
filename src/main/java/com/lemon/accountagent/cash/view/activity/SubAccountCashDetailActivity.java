/*
 * Shows one sub-account's cash detail for a month or a single day, with its income or expenditure
 * total and a list of detail lines grouped by day. onCreate reads the period, account key and
 * category name from the launching intent, then fires a detail request and a category-list request
 * through the presenter. Both replies come back in updateView, where they are told apart by bean
 * type. The user can pick another date in a wheel dialog or another category in a list dialog;
 * each pick rewrites endYear, endMonth, endDay or adAccount and reloads with those shared fields.
 * In edit mode, lines are checked into editList and sent in a DELETE request whose raw JSON reply
 * is handled in updateRespone, which reloads and reports RESULT_OK to the caller.
 */
package com.lemon.accountagent.cash.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.cash.adapter.CashDetailThreeAdapter;
import com.lemon.accountagent.cash.adapter.SubAccDetailCashTitleAdapter;
import com.lemon.accountagent.cash.bean.CashDeleteUpdateModel;
import com.lemon.accountagent.cash.bean.CashDetailOneModel;
import com.lemon.accountagent.cash.bean.CashTypeModel;
import com.lemon.accountagent.cash.myInterface.CashTypeDetailInterface;
import com.lemon.accountagent.cash.util.MyWheelAdapter;
import com.lemon.accountagent.util.CommenDialog;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.view.CustomTextView;
import com.lemon.accountagent.view.ZCButton;
import com.lemon.api.API;
import com.lemon.checkprogram.adapter.ABSDateAdapter;
import com.lemon.checkprogram.bean.ABSDate;
import com.lemon.checkprogram.bean.ABSFinalDate;
import com.lemon.checkprogram.bean.ABSResetDate;
import com.lemon.checkprogram.bean.PointTwo;
import com.wx.wheelview.widget.WheelView;
import com.yanzhenjie.nohttp.rest.Response;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the listener for two adapters. The four-argument getPosition handles a cell tap in the
 * period grid (adapterABS), and the three-argument getPosition handles a line's check toggle in
 * the detail list (adapter).
 */
public class SubAccountCashDetailActivity extends BaseActivity implements ABSDateAdapter.DateSelectIface, CashTypeDetailInterface {


    /**
     * These ButterKnife-bound views are already used in getIntentData, which runs inside onCreate
     * right after super.onCreate, so they must be bound by that point.
     */
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.select)
    TextView select;
    @Bind(R.id.edit)
    TextView edit;
    @Bind(R.id.left)
    RelativeLayout left;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.add)
    ZCButton add;
    @Bind(R.id.delete)
    ZCButton delete;
    @Bind(R.id.center)
    RelativeLayout center;
    @Bind(R.id.monthTV)
    TextView monthTv;
    @Bind(R.id.bottom)
    RelativeLayout bottom;
    @Bind(R.id.inCome)
    CustomTextView inCome;
    @Bind(R.id.pay)
    CustomTextView pay;
    @Bind(R.id.topOne)
    RelativeLayout topOne;


    /**
     * These belong to the wheel dialog built in initTimeSelect. The day column is hidden by
     * setting dayM's width to 0 and shown again with wrap_content.
     */
    private WheelView days;
    private View shadow;
    private LinearLayout dayM;

    /**
     * This is the sub-account key sent with every detail request. It is compared as a string with
     * each category's SUBKEY to mark the current category, and it is replaced when the user picks
     * another category.
     */
    private String adAccount;
    private SharedPreferences shared = null;
    public Dialog dialogD;
    private static final String TAG = "SubAccCashDetail";
    private Dialog dialog;
    private List<ABSDate> dates;
    private WheelView months;
    private WheelView years;
    /**
     * These hold the period shown. An endDay of "0" means the whole month rather than one day.
     * After the date dialog confirms, month and day hold the zero-padded wheel strings.
     */
    private String endYear;
    private String endMonth;
    private String endDay;
    private Dialog topDialog;
    private List<ABSResetDate> dateList = null;
    private List<ABSFinalDate> finalDates = null;
    ABSDateAdapter adapterABS = null;
    /**
     * Remembers the last cell tapped in the period grid, so that selectDate re-marks that cell
     * instead of matching PeriodEnd when the grid is rebuilt.
     */
    private PointTwo point;
    private CashDetailThreeAdapter adapter;
    private List<CashDetailOneModel.CashierDetailDaysBean> models;
    /**
     * True while lines are being selected for deletion. While it is set, the period grid and the
     * category dialog do not open.
     */
    private boolean isEdit = false;
    /**
     * Holds the detail lines that are currently checked. It is created only when edit mode starts;
     * select-all and each check toggle refill it.
     */
    private List<CashDetailOneModel.CashierDetailDaysBean.CashierDetailLinesBean> editList;
    private Dialog dialog1;
    private List<CashTypeModel.ResultBean.RowsBean> titleModels;
    private List<CashTypeModel.ResultBean.RowsBean> titleModelsOne;
    private List<CashTypeModel.ResultBean.RowsBean> titleModelsTwo;
    @Bind(R.id.itemName)
    TextView itemName;

    @Bind(R.id.item)
    LinearLayout item;
    @Bind(R.id.inComeText)
    TextView inComeText;
    /**
     * Comes from the intent: 1 sets the label to income, 2 sets it to expenditure, and any other
     * value (the default is -1) leaves the layout's own text.
     */
    private int inComeType = -1;
    private RadioButton timeSelectCheckMonth;
    private RadioButton timeSelectCheckDay;
    private String titleText;
    @Bind(R.id.month)
    TextView monthS;
    @Bind(R.id.year)
    TextView yearS;
    /**
     * Cell key used by selectDate to pre-select a period cell when no cell has been tapped yet.
     */
    private String PeriodEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shared = getSharedPreferences("lemonNewsSpName", Context.MODE_PRIVATE);
        getIntentData();
        // The tag records the select button's next action: 0 means check all and 1 means clear
        // all. It is set here so the (int) cast in onViewClicked never meets a null tag.
        select.setTag(0);
        Methods.setImmersive(this);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        PeriodEnd = intent.getStringExtra("PeriodEnd");
        endYear = intent.getStringExtra("endYear");
        endMonth = intent.getStringExtra("endMonth");
        endDay = intent.getStringExtra("endDay");
        // Builds the label as year + 年 + month + 月, and adds day + 日 unless endDay is "0". The
        // "endDay" extra must be present, or equals throws here.
        monthTv.setText("" + endYear + "年" + endMonth + "月" + (endDay.equals("0") ? "" : (endDay + "日")));
        adAccount = intent.getStringExtra("adAccount");
        titleText = intent.getStringExtra("name");
        itemName.setText(titleText);
        inComeType = intent.getIntExtra("inCome", -1);
        // init reads endYear, endMonth, endDay and adAccount, so it must run after every extra has
        // been read.
        init();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_sub_account_cash_detail;
    }

    private void init() {
        if (inComeType == 1) {
            inComeText.setText("收入");
        } else if (inComeType == 2) {
            inComeText.setText("支出");
        }
        // The adapter receives models while it is still unassigned. The rows actually shown come
        // from updateRes once the detail reply arrives.
        adapter = new CashDetailThreeAdapter(this, models, R.layout.item_cash_detail_three_layout);
        adapter.setListener(this);
        listView.setAdapter(adapter);
        // Gives the edit and select handlers an empty list to loop over before the first reply
        // lands.
        models = new ArrayList<>();

        // Both requests share the same TAG. Their replies are told apart by bean type in
        // updateView, not by the order in which they arrive.
        getTitleData();

        // initTimeSelect calls Integer.parseInt on endYear and endMonth, so these extras must be
        // numeric strings.
        getData(endYear, endMonth, adAccount, endDay);

        initTimeSelect();
    }


    /**
     * Builds the date dialog once; later timeSelect clicks reuse dialogD. Each wheel indexes into
     * a freshly built list from getYearData, getMonthData or getDayData, so a wheel position maps
     * straight to a string in that list.
     */
    private void initTimeSelect() {

        CommenDialog commenDialog = new CommenDialog(this, R.layout.dialog_cash_date, R.style.TimeDialog);
        dialogD = commenDialog.getDialog();

        TextView cancel = (TextView) commenDialog.getView(R.id.cancel);
        TextView sure = (TextView) commenDialog.getView(R.id.sure);
        RadioGroup radio = (RadioGroup) commenDialog.getView(R.id.radioGroup);
        dayM = (LinearLayout) commenDialog.getView(R.id.dayM);
        timeSelectCheckMonth = (RadioButton) commenDialog.getView(R.id.radioButtonMonth);
        timeSelectCheckDay = (RadioButton) commenDialog.getView(R.id.radioButtonDay);

        years = (WheelView) commenDialog.getView(R.id.year);
        months = (WheelView) commenDialog.getView(R.id.month);
        days = (WheelView) commenDialog.getView(R.id.day);
        shadow = (View) commenDialog.getView(R.id.shadow);
        // The day column starts with weight 0. It is later replaced by plain layout params whose
        // width, 0 or wrap_content, hides or shows it.
        LinearLayout.LayoutParams dayParams = (LinearLayout.LayoutParams) dayM.getLayoutParams();
        dayParams.weight = 0;
        dayM.setLayoutParams(dayParams);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextColor = Color.parseColor("#0D0D0D");
        style.textColor = Color.parseColor("#3E403E");
        style.selectedTextSize = 21;
        style.textSize = 18;
        years.setStyle(style);
        months.setStyle(style);
        days.setStyle(style);
        years.setWheelSize(5);
        months.setWheelSize(5);
        days.setWheelSize(5);
        years.setWheelAdapter(new MyWheelAdapter(this));
        years.setWheelData(getYearData());
        // Selects the year row whose text equals endYear. If endYear lies outside 2000 to the
        // current year, no row matches and the wheel keeps its default position.
        for (int i = 0; i < getYearData().size(); i++) {
            if (getYearData().get(i).equals("" + endYear)) {
                years.setSelection(i);
            }
        }

        months.setWheelAdapter(new MyWheelAdapter(this));
        months.setWheelData(getMonthData());
        for (int i = 0; i < getMonthData().size(); i++) {
            // Matching is by string equality, so endMonth must be zero-padded: "03" is found but
            // "3" is not.
            if (getMonthData().get(i).equals(endMonth)) {
                months.setSelection(i);
            }
        }
        days.setWheelAdapter(new MyWheelAdapter(this));
        // The number of day rows comes from getLastDay. For example, year 2000 and month 2 give 29
        // rows, "01" to "29".
        days.setWheelData(getDayData(getLastDay(Integer.parseInt(endYear), Integer.parseInt(endMonth))));
        for (int i = 0; i < getDayData(getLastDay(Integer.parseInt(endYear), Integer.parseInt(endMonth))).size(); i++) {
            if (getDayData(getLastDay(Integer.parseInt(endYear), Integer.parseInt(endMonth))).get(i).equals(endDay)) {
                days.setSelection(i);
            }
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogD.dismiss();
            }
        });


        // Changing the month or the year rebuilds the day list from both wheels' current rows, so
        // moving to month "04" leaves 30 days to choose from.
        months.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                days.setWheelData(getDayData(getLastDay(Integer.parseInt(getYearData().get(years.getCurrentPosition())), Integer.parseInt(getMonthData().get(months.getCurrentPosition())))));
            }
        });
        years.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int i, Object o) {
                days.setWheelData(getDayData(getLastDay(Integer.parseInt(getYearData().get(years.getCurrentPosition())), Integer.parseInt(getMonthData().get(months.getCurrentPosition())))));
            }
        });
        // Month mode shows the shadow and collapses the day column to width 0. Day mode hides the
        // shadow and gives the column wrap_content width again.
        radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.radioButtonMonth:
                        shadow.setVisibility(View.VISIBLE);
                        LinearLayout.LayoutParams paramsDay = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                        dayM.setLayoutParams(paramsDay);
                        break;
                    case R.id.radioButtonDay:
                        shadow.setVisibility(View.GONE);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                        dayM.setLayoutParams(params);
                        break;
                }
            }
        });
        // On confirm, the year and month are copied from the wheels. The day is taken from a
        // rebuilt day list at the day wheel's position, or becomes "0" in month mode. The same
        // values feed the label and the reload, so the header and the data stay in step.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                endYear = getYearData().get(years.getCurrentPosition());
                endMonth = getMonthData().get(months.getCurrentPosition());
                endDay = (timeSelectCheckDay.isChecked() ? (getDayData(getLastDay(Integer.parseInt(getYearData().get(years.getCurrentPosition())), Integer.parseInt(getMonthData().get(months.getCurrentPosition())))).get(days.getCurrentPosition())) : "0");


                monthTv.setText(getYearData().get(years.getCurrentPosition()) + "年" + getMonthData().get(months.getCurrentPosition()) + "月"
                        + (timeSelectCheckDay.isChecked() ? (getDayData(getLastDay(Integer.parseInt(getYearData().get(years.getCurrentPosition())), Integer.parseInt(getMonthData().get(months.getCurrentPosition())))).get(days.getCurrentPosition())) + "日" : ""));

                dialogD.dismiss();

                getData(getYearData().get(years.getCurrentPosition()), getMonthData().get(months.getCurrentPosition()), adAccount
                        , timeSelectCheckDay.isChecked() ? (getDayData(getLastDay(Integer.parseInt(getYearData().get(years.getCurrentPosition())),
                                Integer.parseInt(getMonthData().get(months.getCurrentPosition())))).get(days.getCurrentPosition())) : "0");
            }
        });

        // The initial visibility of the day column follows whether the intent asked for a single
        // day (endDay not "0").
        if (endDay.equals("0")) {
            LinearLayout.LayoutParams paramsDay = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            dayM.setLayoutParams(paramsDay);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            dayM.setLayoutParams(params);
        }
    }


    /**
     * Returns the years from 2000 to the current calendar year inclusive, as strings. Position i
     * is year 2000 + i.
     */
    private ArrayList<String> getYearData() {
        ArrayList<String> data = new ArrayList<>();
        for (int i = 2000; i <= Calendar.getInstance().get(Calendar.YEAR); i++) {
            data.add(String.valueOf(i));
        }
        return data;
    }

    /**
     * Returns "01" to "12", so position i is month i + 1. Callers depend on this padding when
     * matching month strings.
     */
    private ArrayList<String> getMonthData() {
        ArrayList<String> data = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            if (i <= 9) {
                data.add("0" + String.valueOf(i));
            } else {
                data.add(String.valueOf(i));
            }
        }
        return data;
    }

    /**
     * Returns zero-padded day strings from "01" up to day. A day of 0 or less gives an empty list.
     */
    private ArrayList<String> getDayData(int day) {
        ArrayList<String> data = new ArrayList<>();
        for (int i = 1; i <= day; i++) {
            if (i <= 9) {
                data.add("0" + String.valueOf(i));
            } else {
                data.add(String.valueOf(i));
            }
        }
        return data;
    }

    //判断输入的年份是否是闰年。
    private boolean isLeapYear(int year) {
        // Examples: 1900 is divisible by 100 but not by 400, so neither branch holds and it is not
        // a leap year. 2000 passes the first test. 1996 passes the second.
        if (year % 100 == 0 && year % 400 == 0) {//既可以被100整除，又可以被400整除
            return true;
        } else if ((year % 100 != 0) && (year % 4 == 0)) {//不能被100整除，可以被4整除
            return true;
        } else {
            return false;
        }
    }

    //  * 输入年月，判断该月的最后一天是几号。
    private int getLastDay(int year, int month) {
        // A month outside 1 to 12, such as 13, is not rejected; it falls through to the final
        // branch and returns 30.
        if (month == 2) {
            return isLeapYear(year) ? 29 : 28;
        } else if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
            return 31;
        } else {
            return 30;
        }
    }


    /**
     * The year, month and account go into the base URL and the day is appended as a query
     * parameter; "0" is sent as it is for a whole month. The reply is parsed into
     * CashDetailOneModel and handled in updateView.
     */
    private void getData(String endYear, String endMonth, String accKey, String day) {
        presenter.new Builder().BaseUrl(API.HomeHeaderUrl + API.SubAccCashData(endYear, endMonth, accKey))
                .GET("&day=" + day)
                .addHeader("Authorization", Methods.getToken(this))
                .requestData(TAG, CashDetailOneModel.class);
    }

    /**
     * Asks for page 1 with a page size of 3000, so the whole category list is expected in a single
     * reply, parsed as CashTypeModel.
     */
    private void getTitleData() {
        presenter.new Builder().BaseUrl(API.HomeHeaderUrl + API.IncomePayData)
                .POST("")
                .put("PageIndex", 1)
                .put("PageCount", 3000)
                .addHeader("Authorization", Methods.getToken(this))
                .requestData(TAG, CashTypeModel.class);
    }


    /**
     * Dispatches each parsed reply by its bean type: the detail reply refreshes the total and the
     * list, and the category reply builds titleModels.
     */
    @Override
    public void updateView(int requestCode, BaseRootBean bean) {
        super.updateView(requestCode, bean);
        if (bean instanceof CashDetailOneModel) {
            CashDetailOneModel cashDetailOneModel = (CashDetailOneModel) bean;
            // Only the inCome view is written here. When income is 0, the expenditure figure is
            // shown in that same field instead.
            double in = cashDetailOneModel.getIncome();
            double out = cashDetailOneModel.getExpenditure();
            // decimalFormat uses US symbols, so rounding to two decimals always yields a '.' that
            // parseDouble can read on any device locale. numberFormat then adds grouping and 2 to
            // 3 fraction digits. For example, 1234.5 becomes "1234.50", then 1234.5, then
            // "1,234.50".
            NumberFormat numberFormat = NumberFormat.getInstance(Locale.CHINA);
            numberFormat.setMaximumFractionDigits(3); //最大展示小数位数
            numberFormat.setMinimumFractionDigits(2);// 处理较短的小数位数
            DecimalFormat decimalFormat = new DecimalFormat("######0.00", new DecimalFormatSymbols(Locale.US));
            if (in == 0) {
                inCome.setText("" +
                        numberFormat.format(Double.parseDouble("" + decimalFormat.format(out))));
            } else {
                inCome.setText("" +
                        numberFormat.format(Double.parseDouble("" + decimalFormat.format(in))));
            }
            // The same list reference is handed to the adapter, so the flag loops in onViewClicked
            // change exactly the rows on screen.
            models = cashDetailOneModel.getCashierDetailDays();
            adapter.updateRes(models);
            // Closes the period grid if it was opened before this reload.
            if (dialog != null) {
                dialog.dismiss();
            }
        } else if (bean instanceof CashTypeModel) {
            // The reply must hold at least two result groups: groups 0 and 1 are read directly,
            // and their rows are merged into titleModels. With fewer groups, get(1) throws.
            CashTypeModel cashTypeModel = (CashTypeModel) bean;
            List<CashTypeModel.ResultBean> resultBean = cashTypeModel.getResult();
            titleModelsOne = resultBean.get(0).getRows();
            titleModelsTwo = cashTypeModel.getResult().get(1).getRows();
            titleModels = new ArrayList<>();
            titleModels.addAll(titleModelsOne);
            titleModels.addAll(titleModelsTwo);
            for (int i = 0; i < titleModels.size(); i++) {
                // SUBKEY is turned into a string before comparing, so a numeric key still matches
                // the string adAccount.
                if (("" + titleModels.get(i).getSUBKEY()).equals(adAccount)) {
                    titleModels.get(i).setSelected(true);
                }
            }
        }
    }

    /**
     * Turns each entry of dates into an ABSResetDate, groups them by year and opens the grid. Only
     * values of length 8 or 9 are parsed. The year is the first four characters, and the month is
     * a one-digit slice for length 8 or a two-digit slice for length 9. Entries of any other
     * length are still added, with their fields left at default.
     */
    private void showDialog() {
        if (dates == null || dates.size() == 0) {
            return;
        }
        dateList = new ArrayList<>();
        for (int i = 0; i < dates.size(); i++) {
            ABSResetDate res = new ABSResetDate();
            if (!(dates.get(i).getValue() == null || dates.get(i).getValue().toString().equals(""))) {
                if (dates.get(i).getValue().toString().length() == 8) {
                    String year = dates.get(i).getValue().toString().substring(0, 4);
                    String month = dates.get(i).getValue().toString().substring(6, 7);
                    res.setYear(Integer.parseInt(year));
                    res.setMonth(Integer.parseInt(month));
                    res.setKey(dates.get(i).getKey());
                    // The position counts from the end of the year: month 12 gives 0 and month 1
                    // gives 11, so December sorts first.
                    res.setPosition(12 - Integer.parseInt(month));
                    res.setIsUsed(true);
                }
                if (dates.get(i).getValue().toString().length() == 9) {
                    String year = dates.get(i).getValue().toString().substring(0, 4);
                    String month = dates.get(i).getValue().toString().substring(6, 8);
                    res.setYear(Integer.parseInt(year));
                    res.setMonth(Integer.parseInt(month));
                    res.setKey(dates.get(i).getKey());
                    res.setPosition(12 - Integer.parseInt(month));
                    res.setIsUsed(true);
                }
            }
            dateList.add(res);
        }
        List<ABSFinalDate> list = interpretingData(dateList);
        selectDate(list);
    }

    // 分类年
    public List<ABSFinalDate> interpretingData(List<ABSResetDate> list) {
        List<ABSFinalDate> listFinal = new ArrayList<>();
        List<ABSResetDate> listTemp = new ArrayList<>();
        int tempYear = list.get(0).getYear();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getYear() == tempYear) {
                listTemp.add(list.get(i));
            } else {
                ABSFinalDate date = new ABSFinalDate();
                date.setYear(tempYear);
                date.setDates(listTemp);
                listFinal.add(date);
                listTemp = new ArrayList<>();
                listTemp.add(list.get(i));
                tempYear = list.get(i).getYear();
            }
        }
        int year = list.get(list.size() - 1).getYear();
        List<ABSResetDate> list1 = new ArrayList<>();
        ABSFinalDate absFinalDate = new ABSFinalDate();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getYear() == year) {
                list1.add(list.get(i));
                absFinalDate.setYear(year);
                absFinalDate.setDates(list1);
            }
        }
        listFinal.add(absFinalDate);
        return listFinal;
    }

    /**
     * Any year with fewer than 12 cells is padded to 12. Placeholder cells carry key "isAdded",
     * year -1 and are unused. Each real cell is copied into slot 12 - month, so month 3 lands at
     * index 9, matching the position set in showDialog.
     */
    private void selectDate(List<ABSFinalDate> list) {
        List<ABSFinalDate> listAdd = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ABSFinalDate absFinalDate = new ABSFinalDate();
            absFinalDate.setYear(list.get(i).getYear());
            if (list.get(i).getDates().size() != 12) {
                List<ABSResetDate> listDate = new ArrayList<>();
                for (int j = 1; j < 13; j++) {
                    ABSResetDate absResetDate = new ABSResetDate();
                    absResetDate.setKey("isAdded");
                    absResetDate.setMonth(i);
                    absResetDate.setIsCheck(false);
                    absResetDate.setIsSelect(false);
                    absResetDate.setIsUsed(false);
                    absResetDate.setYear(-1);
                    listDate.add(absResetDate);
                }
                for (int j = 0; j < list.get(i).getDates().size(); j++) {
                    for (int k = 0; k < 12; k++) {
                        listDate.get(12 - list.get(i).getDates().get(j).getMonth()).setMonth(list.get(i).getDates().get(j).getMonth());
                        listDate.get(12 - list.get(i).getDates().get(j).getMonth()).setYear(list.get(i).getDates().get(j).getYear());
                        listDate.get(12 - list.get(i).getDates().get(j).getMonth()).setIsUsed(list.get(i).getDates().get(j).isUsed());
                        listDate.get(12 - list.get(i).getDates().get(j).getMonth()).setIsSelect(list.get(i).getDates().get(j).isSelect());
                        listDate.get(12 - list.get(i).getDates().get(j).getMonth()).setKey(list.get(i).getDates().get(j).getKey());
                        listDate.get(12 - list.get(i).getDates().get(j).getMonth()).setIsCheck(list.get(i).getDates().get(j).isCheck());
                    }
                }
                absFinalDate.setDates(listDate);
            } else {
                absFinalDate.setDates(list.get(i).getDates());
            }
            listAdd.add(absFinalDate);
        }

        // A new dialog is built on each call. Its cancel and sure buttons are hidden, so a pick is
        // made only through the adapter's getPosition callback.
        CommenDialog commenDialog = new CommenDialog(this, R.layout.dialog_abs_date, R.style.TimeDialog);
        dialog = commenDialog.getDialog();

        ListView listView = (ListView) commenDialog.getView(R.id.listView);
        TextView textViewC = (TextView) commenDialog.getView(R.id.cancel);
        TextView textViewS = (TextView) commenDialog.getView(R.id.sure);
        textViewC.setVisibility(View.GONE);
        textViewS.setVisibility(View.GONE);
        finalDates = listAdd;
        // A tapped cell is restored from point: group point.getOnePosition, slot 12 - month.
        // Before any tap, every cell whose key equals PeriodEnd is marked instead.
        if (point != null) {
            if (point.getOneKey() != null) {
                finalDates.get(point.getOnePosition()).getDates().get(12 - point.getOntMonth()).setIsSelect(true);
            }
        } else {
            for (int i = 0; i < finalDates.size(); i++) {
                for (int j = 0; j < finalDates.get(i).getDates().size(); j++) {
                    if (finalDates.get(i).getDates().get(j).getKey().equals(PeriodEnd)) {
                        finalDates.get(i).getDates().get(j).setIsSelect(true);
                    }
                }
            }
        }
        adapterABS = new ABSDateAdapter(this, finalDates, R.layout.item_abs_date_select);
        adapterABS.setListener(this);
        listView.setAdapter(adapterABS);
        adapterABS.notifyDataSetChanged();
        dialog.show();
    }


    /**
     * Builds the category dialog on each call. If the category reply has not arrived (titleModels
     * is null), it returns before show, so nothing appears. Otherwise exactly the rows whose
     * SUBKEY matches adAccount are marked selected.
     */
    public void showTopDialog() {

        CommenDialog commenDialog = new CommenDialog(this, R.layout.popuplayout_cash, R.style.DateSelectDialog);
        topDialog = commenDialog.getDialog();

        ListView listView = (ListView) commenDialog.getView(R.id.lv_popup);
        TextView textView = (TextView) commenDialog.getView(R.id.tv_pop_title);
        textView.setText("选择收支类别");
        ImageView imageView = (ImageView) commenDialog.getView(R.id.iv_pop_close);

        if (titleModels == null) {
            return;
        }
        for (int i = 0; i < titleModels.size(); i++) {
            if (("" + titleModels.get(i).getSUBKEY()).equals(adAccount)) {
                titleModels.get(i).setSelected(true);
            } else {
                titleModels.get(i).setSelected(false);
            }
        }
        listView.setAdapter(new SubAccDetailCashTitleAdapter(this, titleModels,
                R.layout.item_pop_list_simple));
        topDialog.show();

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                topDialog.dismiss();
            }
        });

        // A pick updates the shown name and adAccount, and sets the label from whether MAINKEY
        // equals the literal. It then reloads the current period with the new key.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                itemName.setText(titleModels.get(position).getVALUE2());
                adAccount = "" + titleModels.get(position).getSUBKEY();
                if (titleModels.get(position).getMAINKEY().equals("10050")) {
                    inComeText.setText("收入");
                } else {
                    inComeText.setText("支出");
                }
                getData(endYear, endMonth, "" + titleModels.get(position).getSUBKEY(), endDay);
                topDialog.dismiss();
            }
        });
    }

    /**
     * When a started screen returns RESULT_OK with data, the list is reloaded and the same data
     * intent is passed on as this screen's result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            getData(endYear, endMonth, adAccount, endDay);
            setResult(RESULT_OK, data);
        }
    }


    /**
     * Routes the bound clicks. The add branch builds the delete payload from editList, which
     * exists only after the edit button has been pressed, so it relies on edit mode having been
     * entered first.
     */
    @OnClick({R.id.delete, R.id.back, R.id.timeSelect, R.id.edit, R.id.add, R.id.cancel, R.id.select, R.id.left, R.id.item})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left:
                if (!isEdit) {
                    showDialog();
                }
                break;
            case R.id.add:
                List<CashDeleteUpdateModel> list = new ArrayList<>();
                CashDeleteUpdateModel model;

                // Copies only the four fields that the DELETE body carries from each checked line.
                for (int i = 0; i < editList.size(); i++) {
                    model = new CashDeleteUpdateModel();
                    model.setCdAccount(editList.get(i).getCdAccount());
                    model.setCdDate(editList.get(i).getCdDate());
                    model.setCreateDate(editList.get(i).getCreatedDate());
                    model.setType(editList.get(i).getType());
                    list.add(model);
                }


                deleteData(list);

                Log.e(TAG, "onViewClicked: " + GsonUtil.GsonString(list));
                break;
            case R.id.back:
                finish();
                break;
            // Syncs the wheels from the header text. Length 8 matches a month label such as
            // "YYYY年MM月" (4 + 1 + 2 + 1 characters), where the month sits at characters 5 to 7.
            // Any other length is read as a day label, with the day at characters 8 to 10.
            case R.id.timeSelect:
                dialogD.show();
                if (monthTv.getText().toString().length() == 8) {
                    shadow.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                    dayM.setLayoutParams(params);
                    timeSelectCheckMonth.setChecked(true);
                    String yearS = monthTv.getText().toString().substring(0, 4);
                    String monthT = monthTv.getText().toString().substring(5, 7);
                    for (int i = 0; i < getYearData().size(); i++) {
                        if (getYearData().get(i).equals(yearS)) {
                            years.setSelection(i);
                        }
                    }
                    for (int i = 0; i < getMonthData().size(); i++) {
                        if (getMonthData().get(i).equals(monthT)) {
                            months.setSelection(i);
                        }
                    }
                } else {
                    shadow.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    dayM.setLayoutParams(params);
                    timeSelectCheckDay.setChecked(true);
                    String yearS = monthTv.getText().toString().substring(0, 4);
                    String monthT = monthTv.getText().toString().substring(5, 7);
                    String dayT = monthTv.getText().toString().substring(8, 10);
                    for (int i = 0; i < getYearData().size(); i++) {
                        if (getYearData().get(i).equals(yearS)) {
                            years.setSelection(i);
                        }
                    }
                    for (int i = 0; i < getMonthData().size(); i++) {
                        if (getMonthData().get(i).equals(monthT)) {
                            months.setSelection(i);
                        }
                    }
                    for (int i = 0; i < getDayData(getLastDay(Integer.parseInt(yearS), Integer.parseInt(monthT))).size(); i++) {
                        if (getDayData(getLastDay(Integer.parseInt(yearS), Integer.parseInt(monthT))).get(i).equals(dayT)) {
                            days.setSelection(i);
                        }
                    }
                }

                break;
            // Enters selection mode. It swaps the header controls, starts a new empty editList,
            // and marks every line editable and unchecked.
            case R.id.edit:
                isEdit = true;
                bottom.setVisibility(View.VISIBLE);
                editList = new ArrayList<>();
                item.setVisibility(View.GONE);
                title.setVisibility(View.VISIBLE);
                title.setText("选择明细");
                cancel.setVisibility(View.VISIBLE);
                back.setVisibility(View.GONE);
                edit.setVisibility(View.GONE);
                select.setVisibility(View.VISIBLE);
                if (!(models == null || models.size() == 0)) {
                    for (int i = 0; i < models.size(); i++) {
                        for (int j = 0; j < models.get(i).getCashierDetailLines().size(); j++) {
                            models.get(i).getCashierDetailLines().get(j).setEdit(true);
                            models.get(i).getCashierDetailLines().get(j).setChecked(false);
                        }
                    }
                }
                adapter.updateRes(models);
                break;
            // Tag 0 checks every line, puts each one into editList and flips the button to
            // clear-all. Tag 1 unchecks every line and empties editList.
            case R.id.select:
                if ((int) select.getTag() == 0) {
                    select.setText("全不选");
                    select.setTag(1);
                    editList.clear();
                    if (!(models == null || models.size() == 0)) {
                        for (int i = 0; i < models.size(); i++) {
                            for (int j = 0; j < models.get(i).getCashierDetailLines().size(); j++) {
                                models.get(i).getCashierDetailLines().get(j).setEdit(true);
                                models.get(i).getCashierDetailLines().get(j).setChecked(true);
                                editList.add(models.get(i).getCashierDetailLines().get(j));
                            }
                        }
                    }
                    adapter.updateRes(models);
                } else {
                    select.setText("全选");
                    select.setTag(0);
                    editList.clear();
                    if (!(models == null || models.size() == 0)) {
                        for (int i = 0; i < models.size(); i++) {
                            for (int j = 0; j < models.get(i).getCashierDetailLines().size(); j++) {
                                models.get(i).getCashierDetailLines().get(j).setEdit(true);
                                models.get(i).getCashierDetailLines().get(j).setChecked(false);
                            }
                        }
                    }
                    adapter.updateRes(models);
                }

                break;
            // Leaves selection mode. It restores the header controls and clears the edit and
            // checked flags on every line.
            case R.id.cancel:
                isEdit = false;
                bottom.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
                back.setVisibility(View.VISIBLE);
                title.setVisibility(View.GONE);
                item.setVisibility(View.VISIBLE);
                edit.setVisibility(View.VISIBLE);
                select.setVisibility(View.GONE);
                if (!(models == null || models.size() == 0)) {
                    for (int i = 0; i < models.size(); i++) {
                        for (int j = 0; j < models.get(i).getCashierDetailLines().size(); j++) {
                            models.get(i).getCashierDetailLines().get(j).setEdit(false);
                            models.get(i).getCashierDetailLines().get(j).setChecked(false);
                        }
                    }
                }
                adapter.updateRes(models);
                break;

            case R.id.item:
                if (!isEdit) {
                    showTopDialog();
                }
                break;

            case R.id.delete:
                break;
        }
    }


    /**
     * Sends the list as a JSON body with DELETE. NotParse and a null bean class leave the reply
     * unparsed; its raw JSON is read in updateRespone, which also closes the confirmation dialog.
     */
    private void deleteUrl(List<CashDeleteUpdateModel> list) {
        presenter.new Builder().BaseUrl(API.HomeHeaderUrl + API.deleteCashData)
                .DELETE("")
                .setDefineRequestBodyForJson(GsonUtil.GsonString(list))
                .addHeader("Authorization", Methods.getToken(this))
                .NotParse()
                .requestData(TAG, null);
    }

    @Override
    public void updateRespone(int requestCode, Response response) {
        super.updateRespone(requestCode, response);
        try {
            JSONObject json = new JSONObject(response.get().toString());

            if (json.optInt("State") == 0) {
                getData(endYear, endMonth, "" + adAccount, endDay);
                isEdit = false;
                bottom.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
                back.setVisibility(View.VISIBLE);
                title.setVisibility(View.GONE);
                item.setVisibility(View.VISIBLE);
                edit.setVisibility(View.VISIBLE);
                select.setVisibility(View.GONE);
                setResult(RESULT_OK);
            } else {
                Toast.makeText(this, "" + json.optString("Msg"), Toast.LENGTH_SHORT).show();
            }
            dialog1.dismiss();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a confirmation dialog. OK sends the request and leaves the dialog open until
     * updateRespone dismisses it. Cancel closes the dialog without any request.
     */
    public void deleteData(final List<CashDeleteUpdateModel> list) {
        CommenDialog commenDialog = new CommenDialog(this, R.layout.pub_two_dialog);
        dialog1 = commenDialog.getDialog();
        dialog1.show();

        TextView ok = (TextView) commenDialog.getView(R.id.tv_pub_dialog_ok);
        TextView cancle = (TextView) commenDialog.getView(R.id.tv_pub_dialog_cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteUrl(list);
            }
        });
    }

    /**
     * Clears every flag on every cell, marks only the tapped cell, and writes its year and month
     * to the header. Months up to 9 get a leading zero, so 3 becomes "03月". The key saved in point
     * is read from slot 12 - index; index 3 reads slot 9, the same slot selectDate uses for month
     * 3.
     */
    @Override
    public void getPosition(int groupPosition, int childPosition, int index, boolean isLeft) {

        for (int i = 0; i < finalDates.size(); i++) {
            for (int j = 0; j < finalDates.get(i).getDates().size(); j++) {
                finalDates.get(i).getDates().get(j).setIsCheck(false);
                finalDates.get(i).getDates().get(j).setIsSelect(false);
                finalDates.get(i).getDates().get(j).setIsLeftCheck(false);
                finalDates.get(i).getDates().get(j).setIsRightCheck(false);
            }
        }

        finalDates.get(groupPosition).getDates().get(childPosition).setIsSelect(true);
        if (finalDates.get(groupPosition).getDates().get(childPosition).getMonth() > 9) {
            yearS.setText(finalDates.get(groupPosition).getYear() + "");
            monthS.setText(finalDates.get(groupPosition).getDates().get(childPosition).getMonth() + "月");
        } else {
            yearS.setText(finalDates.get(groupPosition).getYear() + "");
            monthS.setText("0" + finalDates.get(groupPosition).getDates().get(childPosition).getMonth() + "月");
        }

        adapterABS.notifyDataSetChanged();

        point = new PointTwo();
        point.setOnePosition(groupPosition);
        point.setOntMonth(index);
        point.setOneKey(finalDates.get(groupPosition).getDates().get(12 - index).getKey());
        point.setOneYear(finalDates.get(groupPosition).getYear());
    }


    /**
     * Sets the tapped line's flag, then rebuilds editList from every checked line rather than
     * adding or removing one line, so it never holds duplicates. The rebuild assumes edit mode has
     * created editList.
     */
    @Override
    public void getPosition(int groupPosition, int childPosition, boolean isChecked) {
        models.get(groupPosition).getCashierDetailLines().get(childPosition).setChecked(isChecked);
        adapter.updateRes(models);
        if (!(editList == null || editList.size() == 0)) {
            editList.clear();
        }
        for (int i = 0; i < models.size(); i++) {
            for (int j = 0; j < models.get(i).getCashierDetailLines().size(); j++) {
                if (models.get(i).getCashierDetailLines().get(j).isChecked()) {
                    editList.add(models.get(i).getCashierDetailLines().get(j));
                }
            }
        }
    }
}
