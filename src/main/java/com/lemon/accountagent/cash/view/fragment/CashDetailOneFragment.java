/*
 * Shows a cashier summary for one month: total income, total expenditure and a per-day list, plus
 * a year and month picker dialog built from the accounting periods the server returns. When the
 * view is created, the period list is requested. Its response makes the first period current,
 * fills the year and month labels and requests the detail for today's calendar month. The detail
 * response fills the totals and the list and closes the picker if it is open. Picking a month in
 * the dialog goes through getPosition, which remembers the pick in point and requests that month's
 * detail.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseFragment;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.cash.adapter.CashDetailOneAdapter;
import com.lemon.accountagent.cash.bean.CashDetailOneModel;
import com.lemon.accountagent.cash.view.activity.CashJournalActivity;
import com.lemon.accountagent.cash.view.activity.RecordActivity;
import com.lemon.accountagent.util.CommenDialog;
import com.lemon.accountagent.util.Methods;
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

public class CashDetailOneFragment extends BaseFragment implements ABSDateAdapter.DateSelectIface {
    private static final String TAG = "CashDetailOneFragment";

    /**
     * Periods from the server, in the order received. Null until the first period response
     * arrives; read by the picker and by getNewDateAndGetData.
     */
    private List<ABSDate> dates;
    /**
     * Key of the current period. The picker highlights entries with this key whenever point is
     * null.
     */
    private String PeriodEnd;
    private String endYear;
    private String endMonth;
    private List<CashDetailOneModel.CashierDetailDaysBean> models;
    private CashDetailOneAdapter adapter;
    private SharedPreferences shared = null;

    @Bind(R.id.month)
    TextView monthS;
    @Bind(R.id.start)
    TextView start;
    @Bind(R.id.left)
    RelativeLayout left;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.inCome)
    TextView inCome;
    @Bind(R.id.center)
    RelativeLayout center;
    @Bind(R.id.pay)
    TextView pay;
    @Bind(R.id.year)
    TextView yearS;
    private Dialog dialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_cash_detail_one;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        shared = getActivity().getSharedPreferences("lemonNewsSpName", Context.MODE_PRIVATE);
        init();

    }


    private void init() {
        models = new ArrayList<>();
        // The adapter starts with an empty list. Rows arrive through updateRes once a detail
        // response comes in.
        adapter = new CashDetailOneAdapter(getContext(), models, R.layout.item_cash_detail_new_one_layout);
        listView.setAdapter(adapter);
        models = new ArrayList<>();
        // Starts the request chain: periods first, then the detail request made from the period
        // response.
        getDate();
    }

    /**
     * Makes the period whose value string equals date the current one and clears point, so the
     * next picker highlights it by key. With no match it only shows a short toast. The loop has no
     * break, so the last match wins. In either case the host, which must be a CashJournalActivity,
     * gets the year and month cut from date. No detail request is made here.
     */
    public void getNewDateAndGetData(String date) {
        if (dates == null || dates.size() == 0) {
            return;
        }
        boolean isFind = false;
        for (int i = 0; i < dates.size(); i++) {
            Log.e(TAG, "getNewDateAndGetDataA: " + dates.get(i).getValue() + "======" + date);
            if (dates.get(i).getValue().equals(date)) {
                Log.e(TAG, "getNewDateAndGetData: " + dates.get(i).getValue() + "======" + date);
                PeriodEnd = dates.get(i).getKey();

                // Value strings carry the year in the first four characters and the month from
                // index 6. Length 8 means a one-digit month at index 6; any other length means a
                // two-digit month at indices 6 to 7.
                if (dates.get(i).getValue().toString().length() == 8) {
                    endYear = dates.get(i).getValue().toString().substring(0, 4);
                    endMonth = dates.get(i).getValue().toString().substring(6, 7);
                } else {
                    endYear = dates.get(i).getValue().toString().substring(0, 4);
                    endMonth = dates.get(i).getValue().toString().substring(6, 8);
                }
                point = null;
                Log.e(TAG, "getNewDateAndGetData: " + endYear + " " + endMonth);
                isFind = true;
            }
        }
        if (!isFind) {
            Toast.makeText(getActivity(), "暂时没有该月份的数据哦~", Toast.LENGTH_SHORT).show();
        }
        // date is cut by the same rule, so it needs at least seven characters (eight when it is
        // not eight long) or substring throws.
        if (date.length() == 8) {
            ((CashJournalActivity) getActivity()).changeDateSelect(date.substring(0, 4), date.substring(6, 7));
        } else {
            ((CashJournalActivity) getActivity()).changeDateSelect(date.substring(0, 4), date.substring(6, 8));
        }
    }

    /**
     * Requests the period list. The response comes back as a list of ABSDate through the
     * updateView overload that takes a Class.
     */
    private void getDate() {
        String url = API.HomeHeaderUrl + API.getPeriod;
        //使用建造者模式请求网络
        presenter.new Builder()
                .BaseUrl("")
                .GET(url)
                .addHeader("Authorization", Methods.getToken(getContext()))
                .requestJsonArray("CashDetailOneFragment", ABSDate.class);
    }

    /**
     * Requests the cashier detail; callers here always pass day as "0". The response arrives at
     * the BaseRootBean overload of updateView.
     */
    public void getData(String year, String month, String day) {

        presenter.new Builder()
                .BaseUrl(API.BaseURL_jm)
                .GET("api/CashierDetail?year=" + year + "&month=" + month + "&day=" + day)
                .addHeader("Authorization", Methods.getToken(getContext()))
                .requestData("CashDetailOneFragment", CashDetailOneModel.class);
    }

    @Override
    public void updateView(int requestCode, Class tClass, List t) {
        super.updateView(requestCode, tClass, t);

        if (tClass == ABSDate.class) {
            // The fragment may already be detached when the response arrives; then nothing is
            // touched.
            if (getContext() == null) {
                return;
            }
            dates = (List<ABSDate>) t;

            if (dates == null || dates.size() == 0) {
                return;
            }
            PeriodEnd = dates.get(0).getKey();

            if (dates.get(0).getValue().toString().length() == 8) {
                endYear = dates.get(0).getValue().toString().substring(0, 4);
                endMonth = dates.get(0).getValue().toString().substring(6, 7);
            } else {
                endYear = dates.get(0).getValue().toString().substring(0, 4);
                endMonth = dates.get(0).getValue().toString().substring(6, 8);
            }
            // Pads one-digit months with a zero, e.g. month 3 gives the year followed by 年03期,
            // while month 11 stays 年11期.
            if (Integer.parseInt(endMonth) > 9) {
                titleText = endYear + "年" + endMonth + "期";
            } else {
                titleText = endYear + "年0" + endMonth + "期";
            }

            yearS.setText("" + endYear);
            monthS.setText(endMonth + "月");
            // The detail is fetched for today's calendar year and month, not for the parsed
            // period. Integer.parseInt drops the leading zero, so a month part "05" is sent as
            // "5".
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String format = simpleDateFormat.format(new Date());
            String[] split = format.split("-");
            int year = Integer.parseInt(split[0]);
            int month = Integer.parseInt(split[1]);
            int day = Integer.parseInt(split[2]);
            getData("" + year, "" + month, "0");

        }
    }


    @Override
    public void updateView(int requestCode, BaseRootBean baseRootBean) {
        super.updateView(requestCode, baseRootBean);
        if (baseRootBean instanceof CashDetailOneModel) {
            CashDetailOneModel cashDetailOneModel = (CashDetailOneModel) baseRootBean;
            double income = cashDetailOneModel.getIncome();
            double expenditure = cashDetailOneModel.getExpenditure();

            // Amounts are first rounded to two decimals with a dot separator so parseDouble can
            // read them back. They are then shown with Chinese-locale grouping and two to three
            // fraction digits, e.g. 1234.567 becomes "1234.57", then "1,234.57".
            NumberFormat instance = NumberFormat.getInstance(Locale.CHINA);
            instance.setMaximumFractionDigits(3);
            instance.setMinimumFractionDigits(2);
            DecimalFormat df = new DecimalFormat("######0.00", new DecimalFormatSymbols(Locale.US));
            String format2 = df.format(income);
            double parseDouble2 = Double.parseDouble(format2 + "");
            inCome.setText(instance.format(parseDouble2)+ "");

            String format = df.format(expenditure);
            double parseDouble = Double.parseDouble(format + "");
            pay.setText(instance.format(parseDouble)+ "");

            // Picking a month also triggers this request, which is why an open picker is closed
            // once the new rows are in.
            models = cashDetailOneModel.getCashierDetailDays();
            adapter.updateRes(models);
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    private List<ABSResetDate> dateList = null;
    private List<ABSFinalDate> finalDates = null;
    ABSDateAdapter adapterABS = null;
    private String titleText;

    /**
     * Turns every period into an ABSResetDate for the picker. Values of length 8 or 9 are parsed
     * with the same index rule as above; other or empty values stay as freshly created objects in
     * the list. Position is 12 minus the month, the slot that month takes in its year.
     */
    private void showDialog() {
        if (dates == null || dates.size() == 0) {
            return;
        }
        dateList = new ArrayList<>();
        for (int i = 0; i < dates.size(); i++) {
            ABSResetDate absResetDate = new ABSResetDate();
            if (dates.get(i).getValue() != null && !dates.get(i).getValue().toString().equals("")) {

                if (dates.get(i).getValue().toString().length() == 8) {
                    String year = dates.get(i).getValue().toString().substring(0, 4);
                    String month = dates.get(i).getValue().toString().substring(6, 7);
                    absResetDate.setYear(Integer.parseInt(year));
                    absResetDate.setMonth(Integer.parseInt(month));
                    absResetDate.setKey(dates.get(i).getKey());
                    absResetDate.setPosition(12 - (Integer.parseInt(month)));
                    absResetDate.setIsUsed(true);
                }
                if (dates.get(i).getValue().toString().length() == 9) {
                    String year = dates.get(i).getValue().toString().substring(0, 4);
                    String month = dates.get(i).getValue().toString().substring(6, 8);
                    absResetDate.setYear(Integer.parseInt(year));
                    absResetDate.setMonth(Integer.parseInt(month));
                    absResetDate.setKey(dates.get(i).getKey());
                    absResetDate.setPosition(12 - (Integer.parseInt(month)));
                    absResetDate.setIsUsed(true);
                }


            }
            dateList.add(absResetDate);
        }
        selectDate(interpretingData(dateList));

    }

    /**
     * Groups entries into one ABSFinalDate per year. The first loop closes a group each time the
     * year changes but never closes the last run. The second loop builds that last group from
     * every entry sharing the final entry's year. E.g. years 2020, 2020, 2019 give [2020 with two
     * entries, 2019 with one]. The input must not be empty, since get(0) is read.
     */
    public List<ABSFinalDate> interpretingData(List<ABSResetDate> absResetDates) {
        int startYear;
        List<ABSResetDate> years;
        List<ABSFinalDate> finalDates = new ArrayList<>();
        years = new ArrayList<>();
        startYear = absResetDates.get(0).getYear();
        for (int i = 0; i < absResetDates.size(); i++) {
            if (absResetDates.get(i).getYear() == startYear) {
                years.add(absResetDates.get(i));
            } else {
                ABSFinalDate absFinalDate = new ABSFinalDate();
                absFinalDate.setYear(startYear);
                absFinalDate.setDates(years);
                finalDates.add(absFinalDate);
                years = new ArrayList<>();
                years.add(absResetDates.get(i));
                startYear = absResetDates.get(i).getYear();
            }
        }
        int endYear = absResetDates.get(absResetDates.size() - 1).getYear();
        years = new ArrayList<>();
        ABSFinalDate absFinalDate = new ABSFinalDate();
        for (int i = 0; i < absResetDates.size(); i++) {
            if (absResetDates.get(i).getYear() == endYear) {
                years.add(absResetDates.get(i));
                absFinalDate.setYear(endYear);
                absFinalDate.setDates(years);
            }
        }
        finalDates.add(absFinalDate);
        return finalDates;
    }


    /**
     * Copies each year for the dialog. A year without exactly twelve entries is laid out as twelve
     * slots, with December in slot 0 down to January in slot 11. A full year keeps the order it
     * was given in.
     */
    private void selectDate(List<ABSFinalDate> finalDates) {

        List<ABSFinalDate> finalDateList = new ArrayList<>();
        for (int i = 0; i < finalDates.size(); i++) {
            ABSFinalDate absFinalDate = new ABSFinalDate();
            absFinalDate.setYear(finalDates.get(i).getYear());
            if (finalDates.get(i).getDates().size() != 12) {
                // pad the year to twelve placeholder months, then copy the real ones into their slots
                List<ABSResetDate> dateList = new ArrayList<>();
                for (int k = 1; k < 13; k++) {
                    ABSResetDate resetDate = new ABSResetDate();
                    // Placeholders get key "isAdded", year -1 and isUsed false, which marks them
                    // apart from the real months copied over them.
                    resetDate.setKey("isAdded");
                    resetDate.setMonth(i);
                    resetDate.setIsCheck(false);
                    resetDate.setIsSelect(false);
                    resetDate.setIsUsed(false);
                    resetDate.setYear(-1);
                    dateList.add(resetDate);
                }
                for (int j = 0; j < finalDates.get(i).getDates().size(); j++) {
                    for (int k = 0; k < 12; k++) {
                        // Month m lands in slot 12 - m, e.g. March in slot 9. A month outside 1 to
                        // 12 would index out of range.
                        dateList.get(12 - ((ABSResetDate) finalDates.get(i).getDates().get(j)).getMonth()).setMonth(((ABSResetDate) finalDates.get(i).getDates().get(j)).getMonth());
                        dateList.get(12 - ((ABSResetDate) finalDates.get(i).getDates().get(j)).getMonth()).setYear(((ABSResetDate) finalDates.get(i).getDates().get(j)).getYear());
                        dateList.get(12 - ((ABSResetDate) finalDates.get(i).getDates().get(j)).getMonth()).setIsUsed(((ABSResetDate) finalDates.get(i).getDates().get(j)).isUsed());
                        dateList.get(12 - ((ABSResetDate) finalDates.get(i).getDates().get(j)).getMonth()).setIsSelect(((ABSResetDate) finalDates.get(i).getDates().get(j)).isSelect());
                        dateList.get(12 - ((ABSResetDate) finalDates.get(i).getDates().get(j)).getMonth()).setKey(((ABSResetDate) finalDates.get(i).getDates().get(j)).getKey());
                        dateList.get(12 - ((ABSResetDate) finalDates.get(i).getDates().get(j)).getMonth()).setIsCheck(((ABSResetDate) finalDates.get(i).getDates().get(j)).isCheck());
                    }
                }
                absFinalDate.setDates(dateList);
            } else {
                absFinalDate.setDates(finalDates.get(i).getDates());
            }
            finalDateList.add(absFinalDate);
        }
        CommenDialog commenDialog = new CommenDialog(getActivity(), R.layout.dialog_abs_date, R.style.TimeDialog);

        dialog = commenDialog.getDialog();
        ListView listView = (ListView) commenDialog.getView(R.id.listView);
        TextView cancel = (TextView) commenDialog.getView(R.id.cancel);
        TextView sure = (TextView) commenDialog.getView(R.id.sure);

        // The buttons are hidden because tapping a month is the only action. The dialog closes
        // when that month's detail arrives.
        cancel.setVisibility(View.GONE);
        sure.setVisibility(View.GONE);

        this.finalDates = finalDateList;

        // A previous pick takes precedence: its slot is 12 minus its month, within the year group
        // it came from. Without one, every entry whose key equals PeriodEnd is highlighted.
        if (point != null) {
            if (point.getOneKey() != null) {
                ((ABSResetDate) this.finalDates.get(point.getOnePosition()).getDates().get(12 - point.getOntMonth())).setIsSelect(true);

            }
        } else {
            for (int i = 0; i < this.finalDates.size(); i++) {
                for (int j = 0; j < this.finalDates.get(i).getDates().size(); j++) {
                    if (((ABSResetDate) this.finalDates.get(i).getDates().get(j)).getKey().equals(PeriodEnd)) {
                        ((ABSResetDate) this.finalDates.get(i).getDates().get(j)).setIsSelect(true);
                    }
                }
            }
        }
        adapterABS = new ABSDateAdapter(getActivity(), this.finalDates, R.layout.item_abs_date_select);
        adapterABS.setListener(this);
        listView.setAdapter(adapterABS);
        adapterABS.notifyDataSetChanged();
        dialog.show();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private PointTwo point;

    @Override
    public void getPosition(int groupPosition, int childPosition, int position, boolean isRight) {
        for (int i = 0; i < finalDates.size(); i++) {
            for (int j = 0; j < finalDates.get(i).getDates().size(); j++) {
                ((ABSResetDate) finalDates.get(i).getDates().get(j)).setIsCheck(false);
                ((ABSResetDate) finalDates.get(i).getDates().get(j)).setIsSelect(false);
                ((ABSResetDate) finalDates.get(i).getDates().get(j)).setIsLeftCheck(false);
                ((ABSResetDate) finalDates.get(i).getDates().get(j)).setIsRightCheck(false);
            }
        }
        ((ABSResetDate) finalDates.get(groupPosition).getDates().get(childPosition)).setIsSelect(true);
        if (((ABSResetDate) finalDates.get(groupPosition).getDates().get(childPosition)).getMonth() > 9) {
            yearS.setText("" + finalDates.get(groupPosition).getYear());
            monthS.setText(((ABSResetDate) finalDates.get(groupPosition).getDates().get(childPosition)).getMonth() + "月");
        } else {
            yearS.setText("" + finalDates.get(groupPosition).getYear());
            monthS.setText("0" + ((ABSResetDate) finalDates.get(groupPosition).getDates().get(childPosition)).getMonth() + "月");
        }
        adapterABS.notifyDataSetChanged();
        point = new PointTwo();
        point.setOnePosition(groupPosition);
        point.setOntMonth(position);
        point.setOneKey(((ABSResetDate) finalDates.get(groupPosition).getDates().get(12 - position)).getKey());
        point.setOneYear(finalDates.get(groupPosition).getYear());
        // The response to this request dismisses the dialog in the BaseRootBean updateView.
        getData("" + point.getOneYear(), "" + point.getOntMonth(), "0");
    }

    /**
     * start opens RecordActivity through the host activity's startActivityForResult with request
     * code 0, so the result goes to the activity. left opens the month picker.
     */
    @OnClick({R.id.left, R.id.start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start:

                Intent intent = new Intent(getContext(), RecordActivity.class);
                getActivity().startActivityForResult(intent, 0);

                break;

            case R.id.left:

                showDialog();
                break;
        }
    }

    /**
     * Reloads the period list, which makes the first period current again and refetches today's
     * month. point is not cleared here, so a prior pick still drives the picker's highlight.
     */
    public void refresshAll() {
        getDate();
    }
}
