/*
 * Runs the cash journal screen: a three-page pager and a year/month/day picker dialog that
 * together decide which period the pages show. The period is stored only as the text of monthTv,
 * formatted as "yyyy年MM月" or "yyyy年MM月dd日". Several methods read that text back by character
 * position. Choosing a date in the dialog, returning from another screen or getting a month back
 * from a result rewrites the text and calls getData(year, month, day) on all three fragments, with
 * "0" as the day when a whole month is meant. onCreate must build the pager and the dialog before
 * any click or result arrives, because those handlers use the wheel, radio button and fragment
 * fields.
 */
package com.lemon.accountagent.cash.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.cash.util.MyWheelAdapter;
import com.lemon.accountagent.cash.view.fragment.CashDetailNewFragment;
import com.lemon.accountagent.cash.view.fragment.CashDetailOneFragment;
import com.lemon.accountagent.cash.view.fragment.CashDetailThreeFragment;
import com.lemon.accountagent.util.CommenDialog;
import com.lemon.accountagent.views.NoScrollViewPager;
import com.lemon.invoice.adapter.ViewPagerAdapter;
import com.wx.wheelview.widget.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 现金日记账
 */
public class CashJournalActivity extends BaseActivity{


    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.more)
    ImageView more;
    @Bind(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @Bind(R.id.top)
    RelativeLayout top;
    @Bind(R.id.viewPager)
    NoScrollViewPager viewPager;
    @Bind(R.id.lingChart)
    ImageView lingChart;
    @Bind(R.id.timeSelect)
    RelativeLayout timeSelect;
    @Bind(R.id.monthTV)
    TextView monthTv;

    /**
     * Tab titles, matched by position to the fragments that init adds to fragmentList.
     */
    private String[] titles = {"结余", "明细", "收支"};
    /**
     * Index order is fixed by init: 0 is CashDetailNewFragment, 1 is CashDetailOneFragment and 2
     * is CashDetailThreeFragment. The casts in changeDateSelect, the sure button and
     * onActivityResult depend on this order.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * type and acc_id come from the launching intent and are only passed on to the account manager
     * screen. Each is -1 when the extra is absent.
     */
    private int type;
    private int acc_id;

    /**
     * Wheels in the date dialog, each filled with two-digit strings, for example "03" for March.
     * They are assigned in initTimeSelect and are null before it runs.
     */
    private WheelView years;
    private WheelView months;
    private WheelView days;

    /**
     * Controls from the date dialog. The checked radio button decides whether the day wheel
     * counts. shadow is made visible in month mode and removed in day mode. dayM holds the day
     * column, which gets zero width in month mode.
     */
    private RadioButton radioButtonMonth;
    private RadioButton radioButtonDay;
    private View shadow;
    private LinearLayout dayM;

    /**
     * Built once in initTimeSelect and reused, so the wheels keep their last selection between
     * openings.
     */
    Dialog dialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_cash_journal;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntentData();
        init();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // When the extras are missing, both values default to -1 and are forwarded unchanged.
        type = intent.getIntExtra("type",-1);
        acc_id = intent.getIntExtra("acc_id",-1);
    }

    private void init() {
        fragmentList.add(new CashDetailNewFragment());
        fragmentList.add(new CashDetailOneFragment());
        fragmentList.add(new CashDetailThreeFragment());
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        // Setting the limit to the page count (3) keeps every page alive when another tab is
        // selected, so each fragment stays in place for the direct getData calls.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setAdapter(viewPagerAdapter);
        // NoScrollViewPager is told false here, so swiping between the pages is not disabled.
        viewPager.setNoScroll(false);
        viewPager.setCurrentItem(0);
        // Ties the sliding tabs to the pager after the adapter is set, so the tab strip can take
        // its titles from the adapter.
        tabLayout.setViewPager(viewPager,false);
        // Must run last in onCreate's setup, because it creates dialog and the wheel fields that
        // onViewClicked and changeDateSelect use.
        initTimeSelect();

    }

    @OnClick({R.id.back, R.id.timeSelect, R.id.more,R.id.lingChart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                CashJournalActivity.this.finish();
                break;
            case R.id.timeSelect:
                // The dialog is shown first, and the wheels and mode are then synced to the date
                // currently in monthTv.
                dialog.show();
                // Month mode text such as "yyyy年MM月" has exactly 8 characters: the year at 0 to 3,
                // "年" at 4, the month at 5 to 6 and "月" at 7. Day mode adds the day at 8 to 9 plus
                // "日", giving 11 characters.
                if (monthTv.getText().toString().length() == 8){
                    shadow.setVisibility(View.VISIBLE);
                    // A width of 0 collapses the day column, so only the year and month wheels
                    // show in month mode.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                    dayM.setLayoutParams(layoutParams);
                    radioButtonMonth.setChecked(true);
                    String year = monthTv.getText().toString().substring(0, 4);
                    String month = monthTv.getText().toString().substring(5, 7);
                    // The year list is rebuilt on each call. The loop selects the index whose
                    // string equals the year taken from monthTv.
                    for (int i = 0;i<getYearData().size();i++) {
                        if (getYearData().get(i).equals(year)) {
                            years.setSelection(i);
                        }
                    }
                    for (int i = 0; i < getMonthData().size(); i++) {
                        if (getMonthData().get(i).equals(month)) {
                            months.setSelection(i);
                        }
                    }
                }else{
                    shadow.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    dayM.setLayoutParams(layoutParams);
                    // Checking the day button also fires the radio group listener set in
                    // initTimeSelect when the checked button changes. That listener sets the
                    // shadow visibility and the day column width again.
                    radioButtonDay.setChecked(true);
                    String year = monthTv.getText().toString().substring(0, 4);
                    String month = monthTv.getText().toString().substring(5, 7);
                    // Takes characters 8 to 9, the two-digit day before "日", which exists only in
                    // the 11-character day form.
                    String day = monthTv.getText().toString().substring(8, 10);
                    for (int i = 0;i<getYearData().size();i++) {
                        if (getYearData().get(i).equals(year)) {
                            years.setSelection(i);
                        }
                    }
                    for (int i = 0;i<getMonthData().size();i++) {
                        if (getMonthData().get(i).equals(month)) {
                            months.setSelection(i);
                        }
                    }
                    // The day list is sized by the month shown. For February 2000 it holds "01" to
                    // "29", so a stored day of "29" is found at index 28.
                    for (int i = 0; i < getDayData(getLastDay(Integer.parseInt(year),Integer.parseInt(month))).size(); i++) {
                        if (getDayData(getLastDay(Integer.parseInt(year),Integer.parseInt(month))).get(i).equals(day)) {
                            days.setSelection(i);
                        }
                    }
                }

                break;
            case R.id.more://右上角更多
                showPopWindow();
                break;
            case R.id.lingChart:
                Intent intent = new Intent(this, InComeExpenditureCurveActivity.class);
                // The extra is the first four characters of monthTv, which is the year, passed as
                // a CharSequence.
                intent.putExtra("year",monthTv.getText().subSequence(0,4));
                // Request code 1003 matches the branch in onActivityResult that expects result
                // code 1003 with a "value" extra.
                startActivityForResult(intent,1003);
                break;
        }

    }

    /**
     * 右上角更多
     */
    private void showPopWindow() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.pop_cash_flow_method, null);
        // The last argument, true, makes the popup focusable, so a touch outside it or the back
        // key can dismiss it.
        PopupWindow popupMenu = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView oneMethod = (TextView) inflate.findViewById(R.id.oneMethod);
        TextView twoMethod = (TextView) inflate.findViewById(R.id.twoMethod);
        oneMethod.setText("账户管理");
        twoMethod.setText("收支类别设置");

        popupMenu.setTouchable(true);
        // Anchors the menu under the more icon, moved 8 px left and 40 px up from the default
        // drop-down position.
        popupMenu.showAsDropDown(more, -8, -40);
        oneMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CashJournalActivity.this, AccountManagerActivity.class);
                // Forwards the type and account id this screen received. Request code 1000 brings
                // a RESULT_OK back into the reload branch of onActivityResult.
                intent.putExtra("type",type);
                intent.putExtra("acc_id",acc_id);
                startActivityForResult(intent,1000);
                popupMenu.dismiss();
            }
        });
        twoMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started without a request code, so returning from the category settings screen
                // does not reload the pages.
                Intent intent = new Intent(CashJournalActivity.this, CashTypeSettingActivity.class);
                startActivity(intent);
                popupMenu.dismiss();
            }
        });
    }

    /**
     * 切换到指定年月，并刷新各页数据
     * @param year 年
     * @param month 月
     */
    public void changeDateSelect(String year,String month){
        // month may come in padded or unpadded, for example "3" or "03". Parsing to an int lets
        // both produce the label "…年03月".
        int i = Integer.parseInt(month);
        String paddedMonth;
        // paddedMonth always has two digits, so it can match the month wheel entries. The unpadded
        // input month is still what gets passed to the fragments below.
        if (i <= 9) {
            paddedMonth = "0" + month;
            monthTv.setText(year + "年" +"0"+ i + "月");
        } else {
            monthTv.setText(year + "年" + i + "月");
            paddedMonth = month;
        }
        for (int j = 0; j < getYearData().size(); j++) {
            if (getYearData().get(j).equals(year)) {
                years.setSelection(j);
            }
        }
        for (int j = 0; j < getMonthData().size(); j++) {
            // The selection is made by string, so for month "3" the padded "03" matches index 2.
            if (getMonthData().get(j).equals("" + paddedMonth)) {
                months.setSelection(j);
            }
        }
        shadow.setVisibility(View.VISIBLE);
        // Forces month mode because this path sets only a year and a month. The day part is left
        // out of the label, and "0" is passed as the day below.
        radioButtonMonth.setChecked(true);

        CashDetailOneFragment cashDetailOneFragment = (CashDetailOneFragment) fragmentList.get(1);
        CashDetailNewFragment cashDetailNewFragment = (CashDetailNewFragment) fragmentList.get(0);
        CashDetailThreeFragment cashDetailThreeFragment = (CashDetailThreeFragment) fragmentList.get(2);
        // All three pages are refreshed for the same period, with day "0" in place of a day.
        cashDetailOneFragment.getData(year,month,"0");
        cashDetailNewFragment.getData(year,month,"0");
        cashDetailThreeFragment.getData(year,month,"0");
    }

    private void initTimeSelect() {
        // The dialog and its child views come from CommenDialog. The fields set here must be
        // assigned before onViewClicked or changeDateSelect touch them.
        CommenDialog commenDialog = new CommenDialog(this, R.layout.dialog_cash_date, R.style.TimeDialog);
        dialog = commenDialog.getDialog();
        TextView cancel = (TextView) commenDialog.getView(R.id.cancel);
        TextView sure = (TextView) commenDialog.getView(R.id.sure);
        RadioGroup radioGroup = (RadioGroup) commenDialog.getView(R.id.radioGroup);
        dayM = (LinearLayout) commenDialog.getView(R.id.dayM);
        radioButtonMonth = (RadioButton) commenDialog.getView(R.id.radioButtonMonth);
        radioButtonDay = (RadioButton) commenDialog.getView(R.id.radioButtonDay);
        years = (WheelView) commenDialog.getView(R.id.year);
        months = (WheelView) commenDialog.getView(R.id.month);
        days = (WheelView) commenDialog.getView(R.id.day);
        shadow = (View) commenDialog.getView(R.id.shadow);
        // Sets the day column's layout weight to 0, so it does not take a share of the spare
        // width.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dayM.getLayoutParams();
        params.weight = 0;
        dayM.setLayoutParams(params);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextColor = Color.parseColor("#0D0D0D");
        style.textColor = Color.parseColor("#3E403E");
        style.selectedTextSize = 21;
        style.textSize = 18;
        years.setStyle(style);
        months.setStyle(style);
        days.setStyle(style);

        // Each wheel shows 5 rows at a time.
        years.setWheelSize(5);
        months.setWheelSize(5);
        days.setWheelSize(5);
        // Today's date is formatted as "yyyy-MM-dd" and split on "-", so strings[0], strings[1]
        // and strings[2] are the year, month and day as numbers.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String format = simpleDateFormat.format(new Date());
        String[] strings = format.split("-");//拆分时间
        int year = Integer.parseInt(strings[0]);
        int month = Integer.parseInt(strings[1]);
        int day = Integer.parseInt(strings[2]);
        // Pads months 1 to 9 with a leading 0, so the label always has the fixed 8-character month
        // form that other methods slice.
        if (month <= 9) {
            monthTv.setText(year + "年" + 0 + month + "月");
        } else {
            monthTv.setText(year + "年" + month + "月");
        }
        years.setWheelAdapter(new MyWheelAdapter(this)); // 文本数据源
        years.setWheelData(getYearData()); // 数据集合
        for (int i = 0;i<getYearData().size();i++) {
            if (getYearData().get(i).equals( year+"")) {
                years.setSelection(i);
            }
        }
        months.setWheelAdapter(new MyWheelAdapter(this)); // 文本数据源
        months.setWheelData(getMonthData());  // 数据集合
        // The month list starts at "01", so month m is at index m-1. For example, month 7 is at
        // index 6.
        months.setSelection(month-1);
        days.setWheelAdapter(new MyWheelAdapter(this)); // 文本数据源
        days.setWheelData(getDayData(getLastDay(year,month)));  // 数据集合
        // The day list starts at "01", so day d is at index d-1. The list was just sized for the
        // current month, so today's day is always in range.
        days.setSelection(day - 1);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Changing the month or the year rebuilds the day list from getLastDay. For example,
        // moving from January to February in 1900 cuts it from 31 to 28 entries.
        months.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                days.setWheelData(getDayData(getLastDay(Integer.parseInt(getYearData().get(years.getCurrentPosition())), Integer.parseInt(getMonthData().get(months.getCurrentPosition())))));
            }
        });
        years.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                days.setWheelData(getDayData(getLastDay(Integer.parseInt(getYearData().get(years.getCurrentPosition())), Integer.parseInt(getMonthData().get(months.getCurrentPosition())))));
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioButtonMonth:
                        shadow.setVisibility(View.VISIBLE);
                        // Month mode collapses the day column to zero width and shows the shadow.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                        dayM.setLayoutParams(layoutParams);
                        break;
                    case R.id.radioButtonDay:
                        // Day mode removes the shadow and gives the day column its natural width,
                        // so the day wheel can be used.
                        shadow.setVisibility(View.GONE);
                        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        dayM.setLayoutParams(layoutParams1);

                        break;
                }
            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the label from the wheel positions. The day part is added only when the
                // day button is checked, and the day is looked up in a list rebuilt for the
                // selected year and month.
                monthTv.setText(getYearData().get(years.getCurrentPosition()) + "年" + getMonthData().get(months.getCurrentPosition()) + "月" +
                        (radioButtonDay.isChecked() ? getDayData(getLastDay(Integer.parseInt(getYearData().get(years.getCurrentPosition())), Integer.parseInt(getMonthData().get(months.getCurrentPosition())))).get(days.getCurrentPosition()) + "日" : ""));
                Log.e(TAG, "onClick: " +days.getCurrentPosition() );
                dialog.dismiss();

                CashDetailOneFragment cashDetailOneFragment = (CashDetailOneFragment) fragmentList.get(1);
                CashDetailNewFragment cashDetailNewFragment = (CashDetailNewFragment) fragmentList.get(0);
                CashDetailThreeFragment cashDetailThreeFragment = (CashDetailThreeFragment) fragmentList.get(2);
                // Passes the same year, month and day to each page. The day is the day wheel's
                // string in day mode and "0" otherwise.
                cashDetailOneFragment.getData(getYearData().get(years.getCurrentPosition()),
                        getMonthData().get(months.getCurrentPosition()),
                        radioButtonDay.isChecked() ? getDayData(getLastDay(Integer.parseInt(getYearData().get(years.getCurrentPosition())), Integer.parseInt(getMonthData().get(months.getCurrentPosition())))).get(days.getCurrentPosition()) : "0");
                cashDetailNewFragment.getData(getYearData().get(years.getCurrentPosition()),
                        getMonthData().get(months.getCurrentPosition()),
                        radioButtonDay.isChecked() ? getDayData(getLastDay(Integer.parseInt(getYearData().get(years.getCurrentPosition())), Integer.parseInt(getMonthData().get(months.getCurrentPosition())))).get(days.getCurrentPosition()) : "0");
                cashDetailThreeFragment.getData(getYearData().get(years.getCurrentPosition()),
                        getMonthData().get(months.getCurrentPosition()),
                        radioButtonDay.isChecked() ? getDayData(getLastDay(Integer.parseInt(getYearData().get(years.getCurrentPosition())), Integer.parseInt(getMonthData().get(months.getCurrentPosition())))).get(days.getCurrentPosition()) : "0");

            }
        });
        // Starts the dialog in month mode, with the day column at zero width, to match the
        // month-only label set above.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        dayM.setLayoutParams(layoutParams);

    }

    /**
     * 返回现金账款日期
     */
    public String getCashDate() {
        // Returns the label exactly as shown, in either the 8-character month form or the
        // 11-character day form.
        return monthTv.getText().toString();
    }

    private ArrayList<String> getYearData() {
        ArrayList<String> list = new ArrayList<>();
        // Years from 2000 up to and including the current calendar year, as strings. The list
        // grows each year, and index 0 is always "2000".
        for (int i = 2000; i <= Calendar.getInstance().get(Calendar.YEAR); i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    private ArrayList<String> getMonthData() {
        ArrayList<String> list = new ArrayList<>();
        // Always 12 entries, "01" to "12", zero-padded so they compare equal to the month
        // characters sliced from monthTv.
        for (int i = 1; i <= 12; i++) {
            if(i<=9){
                list.add("0"+String.valueOf(i));
            }else{
                list.add(String.valueOf(i));
            }

        }
        return list;
    }

    /**
     * The argument is the number of days, not a day. It returns "01" up to that number, padded to
     * two digits. Zero or a negative number gives an empty list.
     */
    private ArrayList<String> getDayData(int day) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 1; i <= day; i++) {
            if(i<=9){
                list.add("0"+String.valueOf(i));
            }else{
                list.add(String.valueOf(i));
            }

        }
        return list;
    }

    /**
     * Gregorian rule: century years are leap only when divisible by 400, and other years when
     * divisible by 4. So 2000 is leap, 1900 is not and 2004 is.
     */
    private boolean isLeapYear(int year) {
        return (year % 100 == 0 && year % 400 == 0) || (year % 100 != 0 && year % 4 == 0);
    }


    /**
     * Number of days in the month: 28 or 29 for February, 31 for the months listed and 30 for all
     * others.
     */
    private int getLastDay(int year,int month){
        if(month == 2){
            return isLeapYear(year) ? 29 : 28;
        }else if(month == 1 || month == 3 || month == 5 || month == 7 || month ==8|| month ==10|| month ==12){
            return 31;
        }else{
            return 30;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 with RESULT_OK carries "year" and "month" extras. The view moves to that month
        // only when both are non-empty.
        if (requestCode == 0 ) {
            if (resultCode == RESULT_OK) {
                /**
                 *  CashJournal 中点击日历更改日期
                 */
                    String year = data.getStringExtra("year");
                    String month = data.getStringExtra("month");
                    if (!TextUtils.isEmpty(year) && !TextUtils.isEmpty(month)) {
                        changeDateSelect(year, month);
                    }
            }
        }else if ((requestCode == 1000||requestCode ==1111) && resultCode == RESULT_OK ) {
            // Requests 1000 (account manager) and 1111 reload all three pages for the period
            // already in monthTv, reading it by character position as in onViewClicked.
            String year = monthTv.getText().toString().substring(0, 4);
            String month = monthTv.getText().toString().substring(5, 7);
            String day = "0";
            // Any length other than 8 is treated as the day form, and characters 8 to 9 are read
            // as the day. Otherwise the day stays "0".
            if(monthTv.getText().toString().length()!=8){
                day = monthTv.getText().toString().substring(8,10);
            }
            CashDetailOneFragment cashDetailOneFragment = (CashDetailOneFragment) fragmentList.get(1);
            CashDetailNewFragment cashDetailNewFragment = (CashDetailNewFragment) fragmentList.get(0);
            CashDetailThreeFragment cashDetailThreeFragment = (CashDetailThreeFragment) fragmentList.get(2);
            cashDetailOneFragment.getData(year,month,day);
            cashDetailNewFragment.getData(year,month,day);
            cashDetailThreeFragment.getData(year,month,day);
        }else if(requestCode == 1003 && resultCode == 1003){
            if(data != null){//获取 收支折现图 传回来的 年份
                String date = data.getStringExtra("value");
                // Request 1003 is the curve screen started from lingChart. When it returns result
                // code 1003 with data, the pager jumps to page 1, the "明细" tab.
                viewPager.setCurrentItem(1);
                CashDetailOneFragment cashDetailOneFragment = (CashDetailOneFragment) fragmentList.get(1);
                // Only CashDetailOneFragment gets the returned "value". The other pages and
                // monthTv are left unchanged.
                cashDetailOneFragment.getNewDateAndGetData(date);

            }

        }
    }
}
