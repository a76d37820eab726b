/*
 * Shows one year's monthly cash income and expenditure as a two-line chart with a list beside it,
 * and lets the user switch years or pick a period to return to the caller. The starting year comes
 * from the launching intent. Each year change calls getData, and its rows arrive in updateView,
 * which fills the per-month arrays, rebuilds the chart and list, and installs the marker listener.
 * A separate request made once from init loads the accounting periods into beans. Tapping a list
 * row returns "year + 第N期" only when that label is among those periods.
 */
package com.lemon.accountagent.cash.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.cash.adapter.CashCurveAdapter;
import com.lemon.accountagent.cash.adapter.CashSelectYearAdapter;
import com.lemon.accountagent.cash.bean.CashChartModel;
import com.lemon.accountagent.cash.util.CommenLineChartManager;
import com.lemon.accountagent.cash.view.DetailsMarkerView;
import com.lemon.accountagent.util.CommenDialog;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.util.MyListView;
import com.lemon.api.API;
import com.lemon.checkprogram.bean.ABSDate;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 现金收支平衡曲线
 */
public class InComeExpenditureCurveActivity extends BaseActivity {

    @Bind(R.id.chart)
    LineChart chart;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.share)
    ImageView share;
    @Bind(R.id.top)
    RelativeLayout top;
    @Bind(R.id.year)
    RelativeLayout year;
    @Bind(R.id.listView)
    MyListView listView;
    /**
     * startDate and endDate bound the year picker and are rebuilt each time it opens; selectDate
     * keeps the last chosen year so the picker reopens on it.
     */
    private Calendar startDate, endDate, selectDate;
    /**
     * Years from the current one down to 2000, newest first, each with key such as "2024" and
     * value "2024年"; only the entry equal to currentYear starts out selected.
     */
    private List<ABSDate> dateList;
    private CashSelectYearAdapter adapter;
    private Dialog dialog;
    //MPAndroid
    private float[] expenditures = new float[12];
    private float[] incomes = new float[12];
    private List<CashChartModel> list;

    /**
     * Accounting periods from getDate; while this is still null, every list tap ends in the
     * no-data toast.
     */
    private List<ABSDate> beans;
    /**
     * Double copies of the same monthly figures, read by the marker so its text is not affected by
     * float rounding.
     */
    private double[] incomeValues = new double[12];
    private double[] expenditureValues = new double[12];

    private DetailsMarkerView detailsMarkerView;
    private String vDate;
    @Bind(R.id.yearText)
    TextView yearText;

    private int currentYear;
    private CashCurveAdapter adapterCurve;
    private LineData lineData;


    @Override
    protected int getLayout() {
        return R.layout.activity_in_come_expenditure_curve;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept hidden until the first chart response has been drawn in updateView.
        chart.setVisibility(View.GONE);
        // The caller must pass the year as a numeric string extra; a missing or non-numeric value
        // makes parseInt throw here.
        currentYear = Integer.parseInt(getIntent().getStringExtra("year"));
        init();
    }

    private void init() {
        Description description = new Description();
        description.setText("");
        chart.setDescription(description);
        detailsMarkerView = new DetailsMarkerView(InComeExpenditureCurveActivity.this, R.layout.layout_marker);
        dateList = new ArrayList<>();
        // Runs from this calendar year down to 2000 inclusive, so in 2024 it yields 25 entries.
        for (int i = Calendar.getInstance().get(Calendar.YEAR); i > 1999; i--) {
            ABSDate model = new ABSDate();
            if (currentYear == i) {
                model.setSelect(true);
            } else {
                model.setSelect(false);
            }
            model.setKey(i + "");
            model.setValue(i + "年");
            dateList.add(model);
        }
        yearText.setText(currentYear + "年");
        //初始化选中年份
        selectDate = Calendar.getInstance();
        // Calendar months are zero-based, so this is February 1 of that year; only the year
        // matters, since the picker shows the year column alone.
        selectDate.set(currentYear, 1, 1);
        // updateView tells the responses apart by bean class, so the order in which the chart and
        // period replies arrive does not matter to it.
        getData(currentYear);
        initDate();
        getDate();
    }

    private void getDate() {
        // The period list is sent with the stored token and parsed into ABSDate objects;
        // updateView keeps it in beans for the list tap check.
        presenter
                .new Builder()
                .BaseUrl("")
                .GET(API.HomeHeaderUrl + API.getPeriod)
                .addHeader("Authorization", Methods.getToken(this))
                .requestJsonArray(TAG, ABSDate.class);
    }


    @Override
    public void updateView(int requestType, Class beanClass, List beans) {
        super.updateView(requestType, beanClass, beans);
        if (beanClass == ABSDate.class) {
            this.beans=beans;

        } else if (beanClass == CashChartModel.class) {
            // Row 0 is not charted; row i fills slot i-1, so rows 1 to 12 map to months 1 to 12.
            list = beans;
            initData(list);
            for (int i = 1; i < list.size(); i++) {
                // Values go through a string first so the model's numeric type, whatever it is,
                // parses the same way.
                incomes[i - 1] = (float) Double.parseDouble(list.get(i).getIncome() + "");
                expenditures[i - 1] = (float) Double.parseDouble(list.get(i).getExpenditure() + "");
                incomeValues[i - 1] = Double.parseDouble(list.get(i).getIncome() + "");
                expenditureValues[i - 1] = Double.parseDouble(list.get(i).getExpenditure() + "");
            }
            // Twelve points per line; the listener below treats entry x as the month number and
            // reads slot x-1.
            lineData = CommenLineChartManager.initDoubleLineChart(this, chart, 12, incomes, expenditures);
            //chart 的样式
            CommenLineChartManager.initDataStyle(chart, lineData, this);
            detailsMarkerView.setChartView(chart);
            chart.setMarker(detailsMarkerView);
            // Clears any highlight left over from the previously shown year.
            chart.highlightValues(null);

            // Two-step formatting: finalDf rounds to two decimals with a dot separator regardless
            // of device locale, then finalNf adds grouping and keeps two to three decimals. For
            // 1234.5678 this gives "1234.57" and then "1,234.57".
            NumberFormat nf = NumberFormat.getInstance(Locale.CHINA);
            nf.setMaximumFractionDigits(3);
            nf.setMinimumFractionDigits(2);
            final NumberFormat finalNf = nf;
            final DecimalFormat finalDf = new DecimalFormat("######0.00", new DecimalFormatSymbols(Locale.US));

            chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry entry, Highlight highlight) {
                    // Marker text is only refreshed while markers are drawn; the month label uses
                    // x directly and the amounts come from the double arrays.
                    if (chart.isDrawMarkersEnabled()) {
                        chart.highlightValue(highlight);
                        detailsMarkerView.getMonth().setText((int) entry.getX() + "月");
                        detailsMarkerView.getInCome().setText("收入:" + finalNf.format(Double.parseDouble(finalDf.format(incomeValues[(int) entry.getX() - 1]) +"")));
                        detailsMarkerView.getPay().setText("支出:" + finalNf.format(Double.parseDouble(finalDf.format(expenditureValues[(int) entry.getX() - 1]) +"")));
                    }

                }

                @Override
                public void onNothingSelected() {

                }
            });
            // Shown only now, so no empty chart appears before data exists.
            chart.setVisibility(View.VISIBLE);

        }
    }


    @OnClick({R.id.back, R.id.year, R.id.share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.year:
                // Year taps open the time picker rather than the dialog built in initDate.
                selectData(year);
                break;
            case R.id.share:
                break;
        }
    }

    private void selectData(View v) {
        //年份选择范围
        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();

        // Both bounds use month index 1 and day 1; with only the year column enabled, the choice
        // runs from 2000 to the current year.
        startDate.set(2000, 1, 1);
        endDate.set(Calendar.getInstance().get(Calendar.YEAR), 1, 1);
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A fresh Calendar replaces selectDate so that the next opening starts at this
                // year.
                selectDate = Calendar.getInstance();
                selectDate.setTime(date);
                SimpleDateFormat format = new SimpleDateFormat("yyyy");
                vDate = format.format(selectDate.getTime()) + "年";
                yearText.setText(vDate);
                // The year is parsed back from the formatted string, and the chart and list
                // refresh once the response reaches updateView.
                int year = Integer.parseInt(format.format(selectDate.getTime()));
                getData(year);
            }
        })
                .setType(new boolean[]{true, false, false, false, false, false})
                .isCenterLabel(false)
                .setRangDate(startDate, endDate)
                .setSubmitColor(getResources().getColor(R.color.colorMain))
                .setCancelColor(getResources().getColor(R.color.colorText))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setDividerColor(getResources().getColor(R.color.lightGreen))
                .setLineSpacingMultiplier(2.0f)
                .build();
        // Falls back to now if no year has been chosen yet.
        pvTime.setDate(selectDate == null ? Calendar.getInstance() : selectDate);
        pvTime.show();

    }


    //弹出框
    private void initDate() {
        // Built once during init. Tapping a row marks only that year, updates the header, closes
        // the dialog and requests that year's data.
        CommenDialog dialogUtil = new CommenDialog(this, R.layout.pop_curve_cash, R.style.TimeDialog);
        dialog = dialogUtil.getDialog();
        ListView popListView = (ListView) dialogUtil.getView(R.id.lv_popup);
        ImageView colse = (ImageView) dialogUtil.getView(R.id.iv_pop_close);
        colse.setVisibility(View.GONE);
        TextView dialog_title = (TextView) dialogUtil.getView(R.id.tv_pop_title);
        dialog_title.setText("选择年份");
        adapter = new CashSelectYearAdapter(InComeExpenditureCurveActivity.this, dateList, R.layout.item_pop_list_simple);
        popListView.setAdapter(adapter);
        popListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears every flag first so that exactly one year stays selected.
                for (int i = 0; i < dateList.size(); i++) {
                    dateList.get(i).setSelect(false);
                }
                dateList.get(position).setSelect(true);
                yearText.setText(dateList.get(position).getValue());
                dialog.dismiss();
                getData(Integer.parseInt(dateList.get(position).getKey()));
            }
        });
        // Finds the row of the starting year to scroll to; if currentYear lies outside 2000 to
        // now, index stays -1.
        int index=-1;
        for (int i=0;i<dateList.size();i++){
            if (dateList.get(i).getKey().equals(currentYear+"")){
                index=i;
            }
        }
        popListView.smoothScrollToPosition(index, 3);
    }


    /**
     * Requests the balance chart rows for one year with the stored token; they are parsed as
     * CashChartModel and handled in updateView.
     */
    private void getData(int year) {
        presenter
                .new Builder()
                .BaseUrl(API.BaseURL_jm)
                .GET("api/CashierBalanceChart")
                .put("year", year)
                .addHeader("Authorization", Methods.getToken(this))
                .requestJsonArray(TAG, CashChartModel.class);

    }

    private void initData(List<CashChartModel> list) {
        // A new adapter is made on each response, replacing the previous year's rows.
        adapterCurve = new CashCurveAdapter(this, list, R.layout.item_curve_layout);
        listView.setAdapter(adapterCurve);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 is skipped here as in the chart, so tapping it does nothing; row N stands
                // for period N.
                if (position!=0) {
                    boolean flag=false;
                    for (int i=0;beans!=null&&i<beans.size();i++){
                        // The label takes the first four characters of the header as the year, so
                        // "2023年" and row 3 give "2023年第3期", which must match a period value
                        // exactly.
                        if (beans.get(i).getValue().equals(yearText.getText().subSequence(0,4)+"年第"+position+"期")){
                            flag=true;
                            break;
                        }
                    }
                    if (flag) {
                        Intent intent = new Intent();
                        intent.putExtra("value", yearText.getText().subSequence(0, 4) + "年第" + position + "期");
                        // Hands the matched period label back to the caller under result code 1003
                        // and closes.
                        setResult(1003, intent);
                        finish();
                    } else {
                        Toast.makeText(InComeExpenditureCurveActivity.this, "暂时没有该月份的数据哦~", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

}
