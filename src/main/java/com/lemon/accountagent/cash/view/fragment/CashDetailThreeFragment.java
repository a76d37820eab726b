/*
 * Shows a cash income and expenditure summary with totals, a percentage split, a two-slice pie
 * chart and one list for each side. After the view is created, init wires the lists and calls
 * getDate to fetch the accounting periods. The period response lands in updateView(int, Class,
 * List), which stores the periods, takes the first one as the default and calls getData for
 * today's year and month. The summary response lands in updateView(int, BaseRootBean), which fills
 * the screen. The period picker groups the periods into years of twelve month slots; picking a
 * slot calls back getPosition, which saves the pick in point and fetches the summary again.
 */
package com.lemon.accountagent.cash.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseFragment;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.cash.adapter.CashDetailIncomeAdapter;
import com.lemon.accountagent.cash.bean.CashDetailExpendAdapter;
import com.lemon.accountagent.cash.bean.CashDetailThreeModel;
import com.lemon.accountagent.cash.util.PieChartManagger;
import com.lemon.accountagent.cash.view.activity.CashJournalActivity;
import com.lemon.accountagent.cash.view.activity.RecordActivity;
import com.lemon.accountagent.cash.view.activity.SubAccountCashDetailActivity;
import com.lemon.accountagent.util.ChartUtil;
import com.lemon.accountagent.util.CommenDialog;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.util.MyListView;
import com.lemon.api.API;
import com.lemon.checkprogram.adapter.ABSDateAdapter;
import com.lemon.checkprogram.bean.ABSDate;
import com.lemon.checkprogram.bean.ABSFinalDate;
import com.lemon.checkprogram.bean.ABSResetDate;
import com.lemon.checkprogram.bean.PointTwo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implements ABSDateAdapter.DateSelectIface so the period picker's adapter can report a tapped
 * month through getPosition.
 */
public class CashDetailThreeFragment extends BaseFragment implements ABSDateAdapter.DateSelectIface {
    @Bind(R.id.inCome)
    TextView inCome;
    @Bind(R.id.pay)
    TextView pay;
    @Bind(R.id.inComePercent)
    TextView inComePercent;
    @Bind(R.id.payPercent)
    TextView payPercent;
    @Bind(R.id.start)
    TextView start;
    @Bind(R.id.year)
    TextView yearS;
    @Bind(R.id.month)
    TextView monthS;
    @Bind(R.id.piechart)
    PieChart piechart;
    @Bind(R.id.cashNum)
    TextView cashNum;
    @Bind(R.id.bankNum)
    TextView bankNum;
    @Bind(R.id.cashListView)
    MyListView cashListView;
    @Bind(R.id.bankListView)
    MyListView bankListView;
    @Bind(R.id.left)
    RelativeLayout left;
    @Bind(R.id.center)
    RelativeLayout center;
    @Bind(R.id.inComeL)
    LinearLayout inComeL;
    @Bind(R.id.payL)
    LinearLayout payL;
    private static final String TAG = "CashDetailThreeFragment";
    /**
     * Income rows shown in cashListView; updateView replaces this reference and passes the new
     * list to incomeAdapter, and the click handler reads from it by position.
     */
    private List<CashDetailThreeModel.IncomeListBean> modelOne;
    /**
     * Expenditure rows shown in bankListView, handled the same way as modelOne.
     */
    private List<CashDetailThreeModel.ExpenditureListBean> modelTwo;
    /**
     * The period picker dialog, created in selectDate and dismissed when the next summary response
     * arrives.
     */
    private Dialog dialog;
    private CashDetailIncomeAdapter incomeAdapter;
    private CashDetailExpendAdapter expendAdapter;
    /**
     * Raw period list from the server, kept so the picker can be rebuilt each time it is opened;
     * the entry at index 0 is the default period.
     */
    private List<ABSDate> dates;
    private List<ABSResetDate> dateList = null;
    /**
     * Year groups of twelve month slots shown in the picker, shared by selectDate and getPosition.
     */
    private List<ABSFinalDate> finalDates = null;
    ABSDateAdapter adapterABS = null;
    private SharedPreferences shared = null;
    private String titleText;
    /**
     * The period the user last picked in the dialog; it stays null until getPosition runs, and
     * while null the code falls back to PeriodEnd.
     */
    private PointTwo point;
    /**
     * Key, year and month of the first period in the server list, set in updateView.
     */
    private String PeriodEnd, endYear, endMonth;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        shared = getActivity().getSharedPreferences("lemonNewsSpName", Context.MODE_PRIVATE);
        // The list adapters are created here, so init must run before any server response calls
        // updateRes on them.
        init();
    }

    private void init() {
        modelOne = new ArrayList<>();
        incomeAdapter = new CashDetailIncomeAdapter(getContext(), modelOne, R.layout.item_cash_detail_layout);
        cashListView.setAdapter(incomeAdapter);
        modelTwo = new ArrayList<>();
        expendAdapter = new CashDetailExpendAdapter(getContext(), modelTwo, R.layout.item_cash_detail_layout);
        bankListView.setAdapter(expendAdapter);
        cashListView.setFocusable(false);
        bankListView.setFocusable(false);
        modelOne = new ArrayList<>();
        modelTwo = new ArrayList<>();
        // Starts the request chain: periods first, then the summary for the current month.
        getDate();
        cashListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), SubAccountCashDetailActivity.class);
                // A period picked in the dialog takes priority, and its day is always sent as "0".
                if (point != null) {
                    intent.putExtra(
                            "PeriodEnd", point.getOneKey());
                    intent.putExtra("endYear", point.getOneYear() + "");
                    intent.putExtra("endMonth", point.getOntMonth() + "");
                    intent.putExtra("endDay", 0 + "");
                } else {
                    intent.putExtra("PeriodEnd", PeriodEnd);
                    // With no pick, the date comes from the host activity, which must be a
                    // CashJournalActivity or this cast fails; an 11-character value gives year,
                    // month and day from fixed offsets (0-3, 5-6, 8-9), and any other length gives
                    // year and month with day "0".
                    String startDate = ((CashJournalActivity) getActivity()).getCashDate();
                    if (startDate.length() == 11) {
                        String endYear = startDate.substring(0, 4);
                        String endMonth = startDate.substring(5, 7);
                        String endDay = startDate.substring(8, 10);
                        intent.putExtra("endYear", endYear + "");
                        intent.putExtra("endMonth", endMonth + "");
                        intent.putExtra("endDay", endDay + "");
                    } else {
                        String endYear = startDate.substring(0, 4);
                        String endMonth = startDate.substring(5, 7);
                        intent.putExtra("endYear", endYear + "");
                        intent.putExtra("endMonth", endMonth + "");
                        intent.putExtra("endDay", 0 + "");
                    }
                }
                intent.putExtra("name", modelOne.get(position).getIETypeName());
                intent.putExtra("adAccount", modelOne.get(position).getSubkey() + "");
                intent.putExtra("inCome", 1);
                // Started through the activity, so the result with code 1111 goes to the
                // activity's onActivityResult, not to this fragment's.
                getActivity().startActivityForResult(intent, 1111);
            }
        });
        bankListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), SubAccountCashDetailActivity.class);
                if (point != null) {
                    intent.putExtra(
                            "PeriodEnd", point.getOneKey());
                    intent.putExtra("endYear", point.getOneYear() + "");
                    intent.putExtra("endMonth", point.getOntMonth() + "");
                    intent.putExtra("endDay", 0 + "");
                } else {
                    intent.putExtra("PeriodEnd", PeriodEnd);
                    String startDate = ((CashJournalActivity) getActivity()).getCashDate();
                    if (startDate.length() == 11) {
                        String endYear = startDate.substring(0, 4);
                        String endMonth = startDate.substring(5, 7);
                        String endDay = startDate.substring(8, 10);
                        intent.putExtra("endYear", endYear + "");
                        intent.putExtra("endMonth", endMonth + "");
                        intent.putExtra("endDay", endDay + "");
                    } else {
                        String endYear = startDate.substring(0, 4);
                        String endMonth = startDate.substring(5, 7);
                        intent.putExtra("endYear", endYear + "");
                        intent.putExtra("endMonth", endMonth + "");
                        intent.putExtra("endDay", 0 + "");
                    }
                }
                intent.putExtra("name", modelTwo.get(position).getIETypeName());
                intent.putExtra("adAccount", modelTwo.get(position).getSubkey() + "");
                intent.putExtra("inCome", 2);
                getActivity().startActivityForResult(intent, 1111);
            }
        });
    }

    /**
     * 显示饼图
     */
    private void showhodlePieChart(float hodleNum, float hodleCost) {
        Log.e(TAG, "showhodlePieChart: " + hodleNum + "   " + hodleCost);
        List<PieEntry> list = new ArrayList<>();
        // When both values are zero, the chart gets one full slice and one empty slice, both in
        // light grey, so a grey ring is drawn instead of an empty chart.
        if (hodleNum == 0 && hodleCost == 0) {
            list.add(new PieEntry(100, ""));
            list.add(new PieEntry(0, ""));
        } else {
            list.add(new PieEntry(hodleNum, ""));
            list.add(new PieEntry(hodleCost, ""));
        }
        List<Integer> colors = new ArrayList<>();
        //对应饼图各部分的颜色
        if (hodleNum == 0 && hodleCost == 0) {
            colors.add(Color.parseColor("#F1F1F1"));
            colors.add(Color.parseColor("#F1F1F1"));
        } else {
            colors.add(Color.parseColor("#19B5FE"));
            colors.add(Color.parseColor("#FFDC5B"));
        }

        //建树对象
        PieChartManagger pieChartManager = new PieChartManagger(piechart);
        //获得pieData 这里需要用返回值获取
        PieData pieData = PieChartManagger.setPieData(list, colors);

        ChartUtil.initPieChart(piechart, pieData);


    }

    /**
     * Requests the period list with the user's token; the result comes back as a list of ABSDate
     * in updateView(int, Class, List).
     */
    private void getDate() {
        String url = API.HomeHeaderUrl + API.getPeriod;//获取期间
        presenter.new Builder().BaseUrl("").GET(url).
                addHeader("Authorization", Methods.getToken(getContext()))
                .requestJsonArray(TAG, ABSDate.class);
    }

    @Override
    public void updateView(int requestCode, Class className, List dataList) {
        super.updateView(requestCode, className, dataList);
        if (className == ABSDate.class) {
            dates = dataList;
            // An empty or missing list returns early, leaving PeriodEnd null and loading no
            // summary.
            if (dates == null || dates.size() == 0) {
                return;
            }
            PeriodEnd = dates.get(0).getKey();
            Log.e(TAG, "onSucceed: " + PeriodEnd);
            // The year is the first four characters of the value; the month is the single
            // character at index 6 when the value is 8 characters long, and otherwise the
            // characters at indexes 6-7.
            if (dates.get(0).getValue().toString().length() == 8) {
                endYear = dates.get(0).getValue().toString().substring(0, 4);
                endMonth = dates.get(0).getValue().toString().substring(6, 7);
            } else {
                endYear = dates.get(0).getValue().toString().substring(0, 4);
                endMonth = dates.get(0).getValue().toString().substring(6, 8);
            }
            // The title pads the month to two digits, so month 3 gives "03" and month 11 stays
            // "11".
            if (Integer.parseInt(endMonth) > 9) {
                titleText = endYear + "年" + endMonth + "期";
            } else {
                titleText = endYear + "年0" + endMonth + "期";
            }
            yearS.setText(endYear + "");
            monthS.setText(endMonth + "月");
            // The summary is requested for today's year and month, not for the period from the
            // list. Integer.parseInt drops leading zeros, so a month field "05" becomes 5. The day
            // field at index 2 is read but not used.
            String ss2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
            //通过字符串切割取出当前年月
            String[] sts = ss2.split("-");
            int month = 0;
            int year = 0;
            for (int i = 0; i < sts.length; i++) {
                int now = Integer.parseInt(sts[i]);
                if (i == 0) {
                    year = now;
                }
                if (i == 1) {
                    month = now;
                }
            }
            getData(year + "", month + "", "0");
        }
    }

    /**
     * Requests the income and expenditure summary for the given year, month and day with the
     * user's token; every caller shown passes day "0". The result arrives in updateView(int,
     * BaseRootBean).
     */
    public void getData(String curYear, String month, String day) {
        presenter.new Builder().BaseUrl(API.BaseURL_jm).GET("api/CashierIESummary?"
                + "year=" + curYear + "&month=" + month + "&day=" + day).addHeader("Authorization", Methods.getToken(getContext()))
                .requestData(TAG, CashDetailThreeModel.class);
    }

    @Override
    public void updateView(int requestCode, BaseRootBean data) {
        super.updateView(requestCode, data);
        if (data instanceof CashDetailThreeModel) {
            CashDetailThreeModel daliyModel = (CashDetailThreeModel) data;
            double tvInNum = daliyModel.getIncome();
            double tvDischargeNum = daliyModel.getExpenditure();
            // Display format: Chinese locale grouping with at least two and at most three decimal
            // places.
            NumberFormat numberFormat = NumberFormat.getInstance(Locale.CHINA);
            // 设置最大小数位数
            numberFormat.setMaximumFractionDigits(3);
            numberFormat.setMinimumFractionDigits(2);
            // Each amount is first rounded to two decimals with US symbols, so the dot can be
            // parsed back, and then grouped. For example, 1234.5 becomes "1234.50", which parses
            // back to 1234.5 and is shown as "1,234.50".
            DecimalFormat df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));//格式化小数
            String tvInNumS = df.format(tvInNum);//返回的是String类型
            String tvDischargeNumS = df.format(tvDischargeNum);//返回的是String类型
            showhodlePieChart((float) tvInNum, (float) tvDischargeNum);
            inCome.setText(numberFormat.format(Double.parseDouble(tvInNumS + "")) + "");
            pay.setText(numberFormat.format(Double.parseDouble(tvDischargeNumS + "")) + "");
            //判断 是否全都为0
            if (tvInNum == 0 && tvDischargeNum == 0) {
                inComePercent.setText("收入(0%)：");
                payPercent.setText("支出(0%):");
            } else {
                // The income share is cut down to a whole percent, and expenditure takes 100 minus
                // that, so the two always add up to 100. For example, income 1 and expenditure 2
                // give 1/3*100 = 33.3, so income shows 33% and expenditure 67%.
                inComePercent.setText("收入(" + (int) ((float) tvInNum / ((float) tvDischargeNum + (float) tvInNum) * 100) + "%)：");
                payPercent.setText("支出(" + (100 - (int) ((float) tvInNum / ((float) tvDischargeNum + (float) tvInNum) * 100)) + "%):");
            }
            modelOne = daliyModel.getIncomeList();
            modelTwo = daliyModel.getExpenditureList();
            // A section with no rows is hidden entirely.
            if (modelOne.size() == 0) {
                inComeL.setVisibility(View.GONE);
            } else {
                inComeL.setVisibility(View.VISIBLE);
            }
            if (modelTwo.size() == 0) {
                payL.setVisibility(View.GONE);
            } else {
                payL.setVisibility(View.VISIBLE);
            }
            incomeAdapter.updateRes(modelOne);
            expendAdapter.updateRes(modelTwo);
            // Closes the picker, if it was opened, once the data for the picked period has been
            // shown.
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * 弹出期间选择框
     */
    private void showDialog() {
        // With no periods loaded the picker does not open.
        if (dates == null || dates.size() == 0) {
            return;
        }
        // One ABSResetDate is built per period, with slot position 12 - month. Values that are
        // null, empty, or not 8 or 9 characters long are still added, but with their fields left
        // unset.
        dateList = new ArrayList<>();
        for (int i = 0; i < dates.size(); i++) {
            ABSResetDate date = new ABSResetDate();
            if (dates.get(i).getValue() != null && !dates.get(i).getValue().toString().equals("")) {
                if (dates.get(i).getValue().toString().length() == 8) {
                    String endYear = dates.get(i).getValue().toString().substring(0, 4);
                    String endMonth = dates.get(i).getValue().toString().substring(6, 7);
                    date.setYear(Integer.parseInt(endYear));
                    date.setMonth(Integer.parseInt(endMonth));
                    date.setKey(dates.get(i).getKey());
                    date.setPosition(12 - Integer.parseInt(endMonth));
                    date.setIsUsed(true);
                }
                if (dates.get(i).getValue().toString().length() == 9) {
                    String endYear = dates.get(i).getValue().toString().substring(0, 4);
                    String endMonth = dates.get(i).getValue().toString().substring(6, 8);
                    date.setYear(Integer.parseInt(endYear));
                    date.setMonth(Integer.parseInt(endMonth));
                    date.setKey(dates.get(i).getKey());
                    date.setPosition(12 - Integer.parseInt(endMonth));
                    date.setIsUsed(true);
                }
            }
            dateList.add(date);
        }
        selectDate(interpretingData(dateList));
    }

    /**
     * 对装进来的参数进行解析
     */
    public List<ABSFinalDate> interpretingData(List<ABSResetDate> dateList) {
        List<ABSFinalDate> finalDateList = new ArrayList<>();
        List<ABSResetDate> list = new ArrayList<>();
        int parameter = dateList.get(0).getYear();
        for (int i = 0; i < dateList.size(); i++) {
            if (dateList.get(i).getYear() == parameter) {
                list.add(dateList.get(i));
            } else {
                ABSFinalDate finalDate = new ABSFinalDate();
                finalDate.setYear(parameter);
                finalDate.setDates(list);
                finalDateList.add(finalDate);
                list = new ArrayList<>();
                list.add(dateList.get(i));
                parameter = dateList.get(i).getYear();
            }
        }
        // The last run is never emitted by the first loop, so it is built here from every entry
        // whose year equals the last entry's year.
        int endYear = dateList.get(dateList.size() - 1).getYear();
        List<ABSResetDate> lastList = new ArrayList<>();
        ABSFinalDate lastFinalDate = new ABSFinalDate();
        for (int i = 0; i < dateList.size(); i++) {
            if (dateList.get(i).getYear() == endYear) {
                lastList.add(dateList.get(i));
                lastFinalDate.setYear(endYear);
                lastFinalDate.setDates(lastList);
            }
        }
        finalDateList.add(lastFinalDate);
        return finalDateList;
    }

    /**
     * Expands each year group to twelve slots for the month grid.
     */
    private void selectDate(List<ABSFinalDate> dateList) {
        List<ABSFinalDate> finalDateList = new ArrayList<>();
        for (int i = 0; i < dateList.size(); i++) {
            ABSFinalDate finalDate = new ABSFinalDate();
            finalDate.setYear(dateList.get(i).getYear());
            // A year without twelve periods gets twelve placeholder slots with key "isAdded", year
            // -1 and not used. Each real period is then copied into slot 12 - month, so December
            // sits at slot 0 and January at slot 11; for example, month 3 goes to slot 9.
            if (dateList.get(i).getDates().size() != 12) {
                List<ABSResetDate> list = new ArrayList<>();
                for (int j = 1; j < 13; j++) {
                    ABSResetDate resetDate = new ABSResetDate();
                    resetDate.setKey("isAdded");
                    resetDate.setMonth(i);
                    resetDate.setIsCheck(false);
                    resetDate.setIsSelect(false);
                    resetDate.setIsUsed(false);
                    resetDate.setYear(-1);
                    list.add(resetDate);
                }
                for (int k = 0; k < dateList.get(i).getDates().size(); k++) {
                    for (int l = 0; l < 12; l++) {
                        list.get(12 - dateList.get(i).getDates().get(k).getMonth()).setMonth(dateList.get(i).getDates().get(k).getMonth());//把已有期间的月份放入新列表对应位置
                        list.get(12 - dateList.get(i).getDates().get(k).getMonth()).setYear(dateList.get(i).getDates().get(k).getYear());
                        list.get(12 - dateList.get(i).getDates().get(k).getMonth()).setIsUsed(dateList.get(i).getDates().get(k).isUsed());
                        list.get(12 - dateList.get(i).getDates().get(k).getMonth()).setIsSelect(dateList.get(i).getDates().get(k).isSelect());
                        list.get(12 - dateList.get(i).getDates().get(k).getMonth()).setKey(dateList.get(i).getDates().get(k).getKey());
                        list.get(12 - dateList.get(i).getDates().get(k).getMonth()).setIsCheck(dateList.get(i).getDates().get(k).isCheck());
                    }
                }
                finalDate.setDates(list);
            } else {
                finalDate.setDates(dateList.get(i).getDates());
            }
            finalDateList.add(finalDate);
        }

        final CommenDialog commenDialog = new CommenDialog(getActivity(), R.layout.dialog_abs_date, R.style.TimeDialog);
        dialog = commenDialog.getDialog();
        ListView listView = (ListView) commenDialog.getView(R.id.listView);
        TextView cancel = (TextView) commenDialog.getView(R.id.cancel);
        TextView sure = (TextView) commenDialog.getView(R.id.sure);
        // Both buttons are hidden, so the dialog closes only when the summary for a picked month
        // arrives and updateView dismisses it.
        cancel.setVisibility(View.GONE);
        sure.setVisibility(View.GONE);
        finalDates = finalDateList;
        // The highlighted slot is the user's last pick, at year position and slot 12 - month;
        // otherwise it is every slot whose key equals the default PeriodEnd.
        if (point != null) {
            if (point.getOneKey() != null)
                finalDates.get(point.getOnePosition()).getDates().get(12 - point.getOntMonth()).setIsSelect(true);
        } else {
            for (int i = 0; i < finalDates.size(); i++) {
                for (int j = 0; j < finalDates.get(i).getDates().size(); j++) {
                    if (finalDates.get(i).getDates().get(j).getKey().equals(PeriodEnd)) {
                        finalDates.get(i).getDates().get(j).setIsSelect(true);
                    }
                }
            }
        }
        adapterABS = new ABSDateAdapter(getActivity(), finalDates, R.layout.item_abs_date_select);
        // Tapped months come back to getPosition.
        adapterABS.setListener(this);
        listView.setAdapter(adapterABS);
        adapterABS.notifyDataSetChanged();
        dialog.show();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_cash_detail_three;
    }

    /**
     * Reloads the period list, which then reloads the summary for the current month; a period
     * already saved in point is kept.
     */
    public void refresshAll() {
        getDate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view bindings when the view is destroyed.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.left, R.id.start})
    public void onViewClicked(View view) {
        // The left area opens the period picker; start opens RecordActivity through the activity
        // with request code 0.
        switch (view.getId()) {
            case R.id.left:
                showDialog();
                break;
            case R.id.start:
                Intent intent = new Intent(getContext(), RecordActivity.class);
                getActivity().startActivityForResult(intent, 0);
                break;
        }
    }

    @Override
    public void getPosition(int one, int two, int month, boolean isAdded) {
        for (int i = 0; i < finalDates.size(); i++) {
            for (int j = 0; j < finalDates.get(i).getDates().size(); j++) {
                finalDates.get(i).getDates().get(j).setIsCheck(false);
                finalDates.get(i).getDates().get(j).setIsSelect(false);
                finalDates.get(i).getDates().get(j).setIsLeftCheck(false);
                finalDates.get(i).getDates().get(j).setIsRightCheck(false);
            }
        }
        finalDates.get(one).getDates().get(two).setIsSelect(true);
        if (finalDates.get(one).getDates().get(two).getMonth() > 9) {
            yearS.setText(finalDates.get(one).getYear() + "");
            monthS.setText(finalDates.get(one).getDates().get(two).getMonth() + "月");
        } else {
            yearS.setText(finalDates.get(one).getYear() + "");
            monthS.setText("0" + finalDates.get(one).getDates().get(two).getMonth() + "月");
        }
        adapterABS.notifyDataSetChanged();
        // Saves the pick for the list click handlers and for highlighting when the picker is next
        // opened; the key is read from slot 12 - month, which matches the slot layout built in
        // selectDate.
        point = new PointTwo();
        point.setOnePosition(one);
        point.setOntMonth(month);
        point.setOneKey(finalDates.get(one).getDates().get(12 - month).getKey());
        point.setOneYear(finalDates.get(one).getYear());
        // Fetches the summary for the picked year and month; the dialog stays open until that
        // response arrives.
        getData(point.getOneYear() + "", point.getOntMonth() + "", "0");
    }
}
