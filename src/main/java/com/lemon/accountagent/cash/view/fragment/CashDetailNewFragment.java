/*
 * Shows the cash-journal balance summary: a total, a cash total and a bank total, plus one account
 * list for each. On view creation it requests the accounting periods. The period reply fills the
 * year and month labels and then requests the balance for the current calendar month, with day
 * "0". The balance reply fills the totals and both lists and closes the period dialog if one is
 * open. The left calendar button builds a twelve-slot month grid per year from the stored periods;
 * tapping a month records it in point and requests that month's balance. Tapping an account row
 * opens its detail screen, passing either the picked period or the host activity's cash date.
 */
package com.lemon.accountagent.cash.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseFragment;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.cash.adapter.CashDetailAdapter;
import com.lemon.accountagent.cash.bean.CashDetailModel;
import com.lemon.accountagent.cash.view.activity.CashJournalActivity;
import com.lemon.accountagent.cash.view.activity.RecordActivity;
import com.lemon.accountagent.cash.view.activity.SubAccountDetailActivity;
import com.lemon.accountagent.util.CommenDialog;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.util.MyListView;
import com.lemon.accountagent.view.CustomTextView;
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
 * 新版的日记账余额表
 */
public class CashDetailNewFragment extends BaseFragment implements ABSDateAdapter.DateSelectIface {

    @Bind(R.id.start)
    TextView start;

    @Bind(R.id.cashListView)
    MyListView cashListView;

    @Bind(R.id.bankListView)
    MyListView bankListView;
    @Bind(R.id.year)
    TextView yearS;
    @Bind(R.id.month)
    TextView monthS;

    // 选择的日期
    private String endYear;// 选择日期的年份
    private String endMonth;// 选择日期的月份
    private String PeriodEnd;// 选择的期末日期
    private String titleText;// 设置用那个日期

    @Bind(R.id.left)
    RelativeLayout left;// 左边日历
    @Bind(R.id.allNumber)
    TextView allNumber;// 余额合计数
    @Bind(R.id.cashNum)
    CustomTextView cashNum;// 现金共多少
    @Bind(R.id.bankNum)
    CustomTextView bankNum;// 银行总共多少

    @Bind(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Period list from the server, in the order it was sent. The first entry is the default
     * period, and showDialog does nothing until this list is filled and non-empty.
     */
    private List<ABSDate> dates;

    /**
     * Replaced by the server's cash account list in each balance reply; the cash row click handler
     * reads it at click time to find the tapped account.
     */
    private List<CashDetailModel.TypeSummariesBean.ACListBean> modelOne;// 现金的账户
    private List<CashDetailModel.TypeSummariesBean.ACListBean> modelTwo;// 银行的账户
    private List<CashDetailModel.TypeSummariesBean> model;
    private CashDetailAdapter adapterOne;// 现金的账户
    private CashDetailAdapter adapterTwo;// 银行的账户

    /**
     * One ABSResetDate per period, rebuilt each time the dialog opens. Entries whose value is
     * empty or of an unexpected length stay at their defaults.
     */
    private List<ABSResetDate> dateList = null;
    /**
     * Year groups of twelve month slots that the open dialog's adapter shows; getPosition indexes
     * into this list.
     */
    private List<ABSFinalDate> finalDates = null;
    /**
     * Stays null until a month is tapped in the dialog. After that it decides the period sent by
     * row clicks and which slot is pre-selected when the dialog reopens.
     */
    private PointTwo point;// 选择的时间的实体
    ABSDateAdapter adapterABS = null;
    /**
     * Kept so the balance reply can dismiss the period dialog once the chosen month's data has
     * arrived.
     */
    private Dialog dialog;

    private SharedPreferences shared = null;
    @Bind(R.id.cashR)
    RelativeLayout cashR;
    @Bind(R.id.bankR)
    RelativeLayout bankR;

    @Override
    protected int getLayout() {
        return R.layout.fragment_new_cash_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        shared = getActivity().getSharedPreferences("lemonNewsSpName", Context.MODE_PRIVATE);
        init();
    }

    /**
     * Wires both lists to their adapters and starts the period request; the balance request
     * follows only after the period reply arrives.
     */
    private void init() {
        modelOne = new ArrayList<>();
        adapterOne = new CashDetailAdapter(getContext(), modelOne, R.layout.item_cash_detail_layout);
        cashListView.setAdapter(adapterOne);
        modelTwo = new ArrayList<>();
        adapterTwo = new CashDetailAdapter(getContext(), modelTwo, R.layout.item_cash_detail_layout);
        bankListView.setAdapter(adapterTwo);

        // From here on, these fields are separate empty lists from the ones handed to the
        // adapters; updateView later sets them to the server lists.
        modelOne = new ArrayList<>();
        modelTwo = new ArrayList<>();

        getDate();// 获取时间

        // Any row click on either list opens the account detail screen with request code 1111. The
        // activity starts it, so the result goes to the activity's onActivityResult, not to this
        // fragment.
        cashListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), SubAccountDetailActivity.class);
                // A month picked in the dialog takes priority. Its key, year and month are sent
                // with day "0", so the detail covers the whole period.
                if (point != null) {
                    intent.putExtra("PeriodEnd", point.getOneKey());
                    intent.putExtra("endYear", "" + point.getOneYear());
                    intent.putExtra("endMonth", "" + point.getOntMonth());
                    intent.putExtra("endDay", "0");
                } else {
                    // No month picked yet, so the default period key is used. The date comes from
                    // the host, which must be a CashJournalActivity or the cast throws.
                    intent.putExtra("PeriodEnd", PeriodEnd);
                    String s = ((CashJournalActivity) getActivity()).getCashDate();
                    String year = "";
                    String day="";
                    String month="";
                    // The year is always the first four characters and the month is characters
                    // 5–6. Only an 11-character string also yields a day, from characters 8–9. Any
                    // other length sends day "0", the same value used for whole-period requests.
                    if(s.length()==11){
                        year=s.substring(0, 4);
                        month=s.substring(5, 7);
                        day=s.substring(8,10);
                    }else{
                        year=s.substring(0, 4);
                        month=s.substring(5, 7);
                        day="0";
                    }

                    intent.putExtra("endYear", "" + year);
                    intent.putExtra("endMonth", "" + month);
                    intent.putExtra("endDay", "" + day);
                }

                // The position indexes the current modelOne, so it assumes the adapter shows that
                // same list in that same order.
                intent.putExtra("name", modelOne.get(position).getAC_Name());
                intent.putExtra("adAccount", modelOne.get(position).getAC_ID());
                getActivity().startActivityForResult(intent, 1111);
            }
        });

        // Same extras as the cash list, but the account name and ID come from the bank list,
        // modelTwo.
        bankListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), SubAccountDetailActivity.class);
                if (point != null) {
                    intent.putExtra("PeriodEnd", point.getOneKey());
                    intent.putExtra("endYear", "" + point.getOneYear());
                    intent.putExtra("endMonth", "" + point.getOntMonth());
                    intent.putExtra("endDay", "0");
                } else {
                    intent.putExtra("PeriodEnd", PeriodEnd);
                    String s = ((CashJournalActivity) getActivity()).getCashDate();
                    String year = "";
                    String day="";
                    String month="";
                    if(s.length()==11){
                        year=s.substring(0, 4);
                        month=s.substring(5, 7);
                        day=s.substring(8,10);
                    }else{
                        year=s.substring(0, 4);
                        month=s.substring(5, 7);
                        day="0";
                    }

                    intent.putExtra("endYear", "" + year);
                    intent.putExtra("endMonth", "" + month);
                    intent.putExtra("endDay", "" + day);
                }
                intent.putExtra("name", modelTwo.get(position).getAC_Name());
                intent.putExtra("adAccount", modelTwo.get(position).getAC_ID());
                getActivity().startActivityForResult(intent, 1111);
            }
        });
    }

    //获取时间
    private void getDate() {
        // The full period URL is passed to GET with an empty base URL. The JSON array reply
        // arrives in updateView(int, Class, List) as ABSDate items.
        String url = API.HomeHeaderUrl + API.getPeriod;
        presenter.new Builder()
                .BaseUrl("")
                .GET(url)
                .addHeader("Authorization", Methods.getToken(getContext()))
                .requestJsonArray(TAG, ABSDate.class);
    }

    // 获取余额表的数据
    public void getData(String endYear, String endMonth, String day) {
        // The query string is built by plain concatenation. The reply arrives in updateView(int,
        // BaseRootBean) as a CashDetailModel.
        presenter.new Builder()
                .BaseUrl(API.BaseURL_jm)
                .GET("api/CashierBalance?year=" + endYear + "&month=" + endMonth + "&day=" + day)
                .addHeader("Authorization", Methods.getToken(getContext()))
                .requestData(TAG, CashDetailModel.class);
    }

    /**
     * Receives the period list. It sets the default period and labels from the first entry and
     * then chains the balance request.
     */
    @Override
    public void updateView(int type, Class clazz, List list) {
        super.updateView(type, clazz, list);
        // 获取年月
        if (clazz == ABSDate.class) {
            dates = list;
            // With no periods, the labels stay as they are and no balance request is made.
            if (dates == null || dates.size() == 0) {
                return;
            }
            // The first entry's key becomes the default PeriodEnd. Row clicks send it, and the
            // dialog uses it to pre-select a slot when no month has been picked.
            PeriodEnd = dates.get(0).getKey();
            Log.e(TAG, "onSucceed: " + PeriodEnd);
            // The year is the first four characters and the month starts at index 6. An
            // eight-character value has a one-digit month at index 6; any other length is read as
            // a two-digit month at indices 6–7.
            if (dates.get(0).getValue().toString().length() == 8) {
                endYear = dates.get(0).getValue().toString().substring(0, 4);
                endMonth = dates.get(0).getValue().toString().substring(6, 7);
            } else {
                endYear = dates.get(0).getValue().toString().substring(0, 4);
                endMonth = dates.get(0).getValue().toString().substring(6, 8);
            }

            // Zero-pads the month only in titleText, so month "3" gives year + "年03期" and "11"
            // gives year + "年11期". The month label set below stays unpadded.
            if (Integer.parseInt(endMonth) > 9) {
                titleText = endYear + "年" + endMonth + "期";
            } else {
                titleText = endYear + "年0" + endMonth + "期";
            }

            yearS.setText(endYear);
            monthS.setText(endMonth + "月");

            // The balance is requested for today's calendar month, not for the period just read.
            // Integer.parseInt drops the leading zero, so "07" is sent as 7.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String format = simpleDateFormat.format(new Date());
            String[] split = format.split("-");
            int year = Integer.parseInt(split[0]);
            int month = Integer.parseInt(split[1]);
            getData("" + year, "" + month, "" + "0");
        }
    }


    @Override
    public void updateView(int type, BaseRootBean base) {
        super.updateView(type, base);
        // Requires at least two type summaries: index 0 is cash and index 1 is bank. Fewer throws
        // IndexOutOfBoundsException.
        if (base instanceof CashDetailModel) {
            CashDetailModel baseModel = (CashDetailModel) base;
            double amount = baseModel.getAmount();
            NumberFormat nf = NumberFormat.getInstance(Locale.CHINA);
            nf.setMaximumFractionDigits(3);
            nf.setMinimumFractionDigits(2);
            // Each amount is first rounded to two decimals with a '.' separator, whatever the
            // device locale, then reparsed. The Chinese-locale NumberFormat adds thousands
            // grouping and shows two or three decimals, for example 1234567.891 → "1234567.89" →
            // "1,234,567.89".
            DecimalFormat format = new DecimalFormat("######0.00", new DecimalFormatSymbols(Locale.US));
            allNumber.setText("" + nf.format(Double.parseDouble("" + format.format(amount))));// 合计余额
            model = baseModel.getTypeSummaries();
            cashNum.setText("" + nf.format(Double.parseDouble("" + format.format(model.get(0).getAmount()))));// 库存现金
            bankNum.setText("" + nf.format(Double.parseDouble("" + format.format(model.get(1).getAmount()))));// 银行存款
            // These assignments replace the fields, so the row click handlers index the lists from
            // the latest reply.
            modelOne = model.get(0).getACList();
            modelTwo = model.get(1).getACList();

            // A section with a null or empty account list is hidden entirely, not shown as an
            // empty list.
            if (modelOne == null || modelOne.size() == 0) {
                cashR.setVisibility(View.GONE);
            } else {
                cashR.setVisibility(View.VISIBLE);
            }
            if (modelTwo == null || modelTwo.size() == 0) {
                bankR.setVisibility(View.GONE);
            } else {
                bankR.setVisibility(View.VISIBLE);
            }
            adapterOne.updateRes(modelOne);
            adapterTwo.updateRes(modelTwo);
            // Closes the period dialog once the chosen month's balance has been shown; dialog is
            // null until the dialog has been opened at least once.
            if (dialog != null) {
                dialog.dismiss();
            }
        }

    }

    /**
     * 显示弹出框
     */
    private void showDialog() {
        // Nothing to show until the period reply has filled dates.
        if (dates == null || dates.size() == 0) {
            return;
        }
        dateList = new ArrayList<>();
        for (int i = 0; i < dates.size(); i++) {
            ABSResetDate date = new ABSResetDate();
            // A null or empty value still adds a default ABSResetDate, so dateList has exactly one
            // entry per period.
            if (dates.get(i).getValue() == null || dates.get(i).getValue().toString().equals("")) {

            } else {
                String year = "";
                String month = "";
                // Same layout as in updateView: a length of 8 gives a one-digit month at index 6,
                // and a length of 9 gives a two-digit month at indices 6–7.
                if (dates.get(i).getValue().toString().length() == 8) {
                    year = dates.get(i).getValue().toString().substring(0, 4);
                    month = dates.get(i).getValue().toString().substring(6, 7);
                    date.setYear(Integer.parseInt(year));
                    date.setMonth(Integer.parseInt(month));
                    date.setKey(dates.get(i).getKey());
                    // The slot index is 12 − month, so the grid runs in descending order: December
                    // sits at slot 0 and January at slot 11. selectDate and getPosition use the
                    // same mapping.
                    date.setPosition(12 - Integer.parseInt(month));
                    date.setIsUsed(true);
                }
                if (dates.get(i).getValue().toString().length() == 9) {
                    year = dates.get(i).getValue().toString().substring(0, 4);
                    month = dates.get(i).getValue().toString().substring(6, 8);
                    date.setYear(Integer.parseInt(year));
                    date.setMonth(Integer.parseInt(month));
                    date.setKey(dates.get(i).getKey());
                    date.setPosition(12 - Integer.parseInt(month));
                    date.setIsUsed(true);
                }
            }

            dateList.add(date);
        }
        // Groups the periods by year, fills each year out to twelve slots, and then opens the
        // dialog.
        List<ABSFinalDate> interpretingDatas = interpretingData(dateList);
        selectDate(interpretingDatas);
    }


    /**
     * 解释获取的数据，并按照年份分组
     *
     * @param list
     * @return 新的集合
     */
    public List<ABSFinalDate> interpretingData(List<ABSResetDate> list) {
        //接收新的集合
        List<ABSFinalDate> newList = new ArrayList<>();
        //用于获取某一年的全部数据
        List<ABSResetDate> askList = new ArrayList<>();
        //记录列表初始的第一年
        int beginTime = list.get(0).getYear();

        // Requires a non-empty list, because the first element's year is read before this loop. A
        // group is closed only when the year changes, so the loop itself never adds the last run.
        // For years [Y, Y, Y−1], the loop adds group Y with two entries when it reaches Y−1.
        for (int i = 0; i < list.size(); i++) {
            //判断当前处理数据是否含有某一年的全部数据
            if (list.get(i).getYear() == beginTime) {
                askList.add(list.get(i));
            } else {
                //某一年的数据获取完全
                ABSFinalDate finalDate = new ABSFinalDate();
                finalDate.setYear(beginTime);
                finalDate.setDates(askList);
                newList.add(finalDate);
                askList = new ArrayList<>();
                //更新新的一年，并且添加对象
                askList.add(list.get(i));
                beginTime = list.get(i).getYear();

            }
        }

        //获取列表中最后一年
        int finalTime = list.get(list.size() - 1).getYear();
        // The final group is built by scanning the whole list for the last entry's year. In the
        // example above this adds group Y−1 with one entry. Entries of that year that are not
        // adjacent would all land in this one group.
        List<ABSResetDate> askList2 = new ArrayList<>();
        ABSFinalDate finalDate2 = new ABSFinalDate();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getYear() == finalTime) {
                askList2.add(list.get(i));
                finalDate2.setYear(finalTime);
                finalDate2.setDates(askList2);

            }
        }
        // The group is added even if no entry matched, so the result always has at least one
        // group.
        newList.add(finalDate2);
        return newList;
    }


    /**
     * Makes every year group exactly twelve slots, marks the current choice, and shows the month
     * dialog. Tapping a slot calls back getPosition through DateSelectIface.
     */
    private void selectDate(List<ABSFinalDate> list) {
        //补全月份，如果不全
        List<ABSFinalDate> lists = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ABSFinalDate da = new ABSFinalDate();
            da.setYear(list.get(i).getYear());
            // A group that already has twelve entries is used as it is, with no remapping to
            // slots.
            if (list.get(i).getDates().size() == 12) {//证明凭证完全，不用重新补全
                da.setDates(list.get(i).getDates());
            } else {
                List<ABSResetDate> absResetDates = new ArrayList<>();
                //如果月份不全，将月份补全
                for (int m = 1; m < 13; m++) {
                    // Placeholder slots have key "isAdded", year −1 and are marked unused, so a
                    // slot with no real period can be told apart.
                    ABSResetDate a = new ABSResetDate();
                    a.setKey("isAdded");
                    a.setMonth(i);
                    a.setIsCheck(false);
                    a.setIsSelect(false);
                    a.setIsUsed(false);
                    a.setYear(-1);
                    absResetDates.add(a);
                }
                // Each real entry is copied into slot 12 − month. For example, months 5 and 3 fill
                // slots 7 and 9, and the other slots keep their placeholders. The inner loop
                // repeats the same copy, so the result matches a single pass.
                for (int n = 0; n < list.get(i).getDates().size(); n++) {
                    for (int l = 0; l < 12; l++) {
                        absResetDates.get(12 - ((ABSResetDate) list.get(i).getDates().get(n)).getMonth()).setMonth(((ABSResetDate) list.get(i).getDates().get(n)).getMonth());
                        absResetDates.get(12 - ((ABSResetDate) list.get(i).getDates().get(n)).getMonth()).setYear(((ABSResetDate) list.get(i).getDates().get(n)).getYear());
                        absResetDates.get(12 - ((ABSResetDate) list.get(i).getDates().get(n)).getMonth()).setIsUsed(((ABSResetDate) list.get(i).getDates().get(n)).isUsed());
                        absResetDates.get(12 - ((ABSResetDate) list.get(i).getDates().get(n)).getMonth()).setIsSelect(((ABSResetDate) list.get(i).getDates().get(n)).isSelect());
                        absResetDates.get(12 - ((ABSResetDate) list.get(i).getDates().get(n)).getMonth()).setKey(((ABSResetDate) list.get(i).getDates().get(n)).getKey());
                        absResetDates.get(12 - ((ABSResetDate) list.get(i).getDates().get(n)).getMonth()).setIsCheck(((ABSResetDate) list.get(i).getDates().get(n)).isCheck());
                    }
                }
                da.setDates(absResetDates);
            }
            lists.add(da);
        }
        // The cancel and confirm buttons are hidden, so tapping a month is the only way to pick
        // one. The dialog closes only when that month's balance arrives.
        CommenDialog commenDialog = new CommenDialog(getActivity(), R.layout.dialog_abs_date, R.style.TimeDialog);
        dialog = commenDialog.getDialog();
        ListView listView = (ListView) commenDialog.getView(R.id.listView);
        TextView canCle = (TextView) commenDialog.getView(R.id.cancel);
        TextView sure = (TextView) commenDialog.getView(R.id.sure);
        canCle.setVisibility(View.GONE);
        sure.setVisibility(View.GONE);
        finalDates = lists;
        // Reapplies the previous pick to slot 12 − month in the stored year group. Because
        // finalDates is rebuilt on each opening, this is how the earlier choice reappears.
        if (point != null) {// 上一次选过了
            if (point.getOneKey() != null) {
                ((ABSResetDate) finalDates.get(point.getOnePosition()).getDates().get(12 - point.getOntMonth())).setIsSelect(true);
            }
        } else {
            // With no earlier pick, every slot whose key equals the default PeriodEnd is marked
            // selected.
            for (int i = 0; i < finalDates.size(); i++) {
                for (int j = 0; j < finalDates.get(i).getDates().size(); j++) {
                    if (((ABSResetDate) finalDates.get(i).getDates().get(j)).getKey().equals(PeriodEnd)) {
                        ((ABSResetDate) finalDates.get(i).getDates().get(j)).setIsSelect(true);
                    }
                }

            }
        }

        // A new adapter is built each time the dialog opens; getPosition refreshes this one after
        // a tap.
        adapterABS = new ABSDateAdapter(getActivity(), finalDates, R.layout.item_abs_date_select);
        adapterABS.setListener(this);
        listView.setAdapter(adapterABS);
        adapterABS.notifyDataSetChanged();
        dialog.show();

    }

    /**
     * Restarts the full chain: periods first, then the balance for the current calendar month.
     * point is kept, so row clicks still send the last picked month.
     */
    public void refresshAll() {
        getDate();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; after this, replies that touch views would find them
        // null.
        ButterKnife.unbind(this);
    }


    @OnClick({R.id.start, R.id.left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start:
                Intent intent = new Intent(getContext(), RecordActivity.class);
                // The activity starts the record screen with request code 0, so its result goes to
                // the activity, not to this fragment.
                getActivity().startActivityForResult(intent, 0);
                break;
            case R.id.left:
                showDialog();
                break;

        }
    }

    /**
     * The year argument indexes a group in finalDates, start indexes a slot within it, and month
     * is the month number. It clears every highlight flag, selects the tapped slot, updates the
     * labels with a zero-padded month, stores the pick in point, and requests that month's balance
     * with day "0".
     */
    @Override
    public void getPosition(int year, int start, int month, boolean isCheck) {
        // 正常的选择年份选中的效果
        for (int i = 0; i < finalDates.size(); i++) {
            for (int j = 0; j < finalDates.get(i).getDates().size(); j++) {
                ((ABSResetDate) finalDates.get(i).getDates().get(j)).setIsCheck(false);
                ((ABSResetDate) finalDates.get(i).getDates().get(j)).setIsSelect(false);
                ((ABSResetDate) finalDates.get(i).getDates().get(j)).setIsLeftCheck(false);
                ((ABSResetDate) finalDates.get(i).getDates().get(j)).setIsRightCheck(false);
            }
        }
        // 选择年份选中背景
        ((ABSResetDate) finalDates.get(year).getDates().get(start)).setIsSelect(true);

        // Here the month label is zero-padded, unlike the unpadded label set from the period
        // reply: 3 shows "03月" and 11 shows "11月".
        if (((ABSResetDate) finalDates.get(year).getDates().get(start)).getMonth() > 9) {
            yearS.setText("" + finalDates.get(year).getYear());
            monthS.setText(((ABSResetDate) finalDates.get(year).getDates().get(start)).getMonth() + "月");
        } else {
            yearS.setText("" + finalDates.get(year).getYear());
            monthS.setText("0" + ((ABSResetDate) finalDates.get(year).getDates().get(start)).getMonth() + "月");
        }
        adapterABS.notifyDataSetChanged();

        point = new PointTwo();
        point.setOnePosition(year);
        point.setOntMonth(month);
        // The key is read from slot 12 − month. For example, month 4 reads slot 8, which matches
        // start when the grid mapping holds.
        point.setOneKey(((ABSResetDate) finalDates.get(year).getDates().get(12 - month)).getKey());
        point.setOneYear(finalDates.get(year).getYear());
        // The dialog stays open until this reply arrives and updateView dismisses it.
        getData("" + point.getOneYear(), "" + point.getOntMonth(), "0");
    }
}
