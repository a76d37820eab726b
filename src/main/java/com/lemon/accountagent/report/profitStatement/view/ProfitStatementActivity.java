/*
 * Shows a profit statement for one accounting period, either a single month or a quarter, and lets
 * the user pick the period and share the report. On start it fetches the list of periods from the
 * server, takes the first entry's key as the default period and requests the monthly statement;
 * statement responses come back through updateView, which fills the list adapter. The time picker
 * turns the flat period list into per-year rows padded to twelve months and, from those, four
 * three-month groups per year. The two selection callbacks store the choice in point or pointTwo
 * and reload. Sharing asks for storage permission, downloads the report for the current mode and
 * period as an image, PDF or spreadsheet, then offers WeChat or QQ.
 */
package com.lemon.accountagent.report.profitStatement.view;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.financialfamily.bean.ABSMonthDate;
import com.lemon.accountagent.report.profitStatement.adapter.ABSMonthDateAdapter;
import com.lemon.accountagent.report.profitStatement.adapter.PSAAdapter;
import com.lemon.accountagent.report.profitStatement.bean.PSAModel;
import com.lemon.accountagent.util.CallServer;
import com.lemon.accountagent.util.CommenDialog;
import com.lemon.accountagent.util.DateUtil;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.util.SDCardHelper;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.api.API;
import com.lemon.checkprogram.adapter.ABSDateAdapter;
import com.lemon.checkprogram.bean.ABSDate;
import com.lemon.checkprogram.bean.ABSFinalDate;
import com.lemon.checkprogram.bean.ABSResetDate;
import com.lemon.checkprogram.bean.PointTwo;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.download.DownloadListener;
import com.yanzhenjie.nohttp.download.DownloadRequest;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 利润表
 */
public class ProfitStatementActivity extends BaseActivity implements ABSDateAdapter.DateSelectIface, ABSMonthDateAdapter.DateMonthSelectIface {
    /**
     * Used as the log tag and also passed as the request tag for both statement requests.
     */
    private static final String TAG = "ProfitStatementActivity";
    @Bind(R.id.back)
    ImageButton back;
    @Bind(R.id.forwarding)
    ImageView forwarding;
    @Bind(R.id.timeSelect)
    LinearLayout timeSelect;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.top)
    RelativeLayout top;
    @Bind(R.id.two)
    RelativeLayout two;
    @Bind(R.id.line)
    TextView line;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.third)
    RelativeLayout third;
    @Bind(R.id.monthR)
    RadioButton monthR;
    @Bind(R.id.quarterR)
    RadioButton quarterR;
    /**
     * Last pick in the month picker: its year row index, its month (ontMonth), its key and its
     * year. It stays null until the user picks, and until then PeriodEnd is used instead.
     */
    private PointTwo point;
    /**
     * Last pick in the quarter picker. Its ontMonth holds the group index inside the year row (3 -
     * position), not a month number, so showDialog uses it directly as a list index.
     */
    private PointTwo pointTwo;
    private PSAAdapter adapter;
    /**
     * Replaced by each statement response and handed to the adapter; it is still null when the
     * adapter is created.
     */
    private List<PSAModel.ValueBean> data;
    /**
     * Holds the value returned by requestData for the monthly request; the quarterly request's
     * value is not kept.
     */
    private int dataTag;

    /**
     * Raw period list from the server, in server order; entry 0 supplies the default period and
     * the initial title.
     */
    private List<ABSDate> dates;
    /**
     * Key of the first period entry; it is the pid fallback for reloads, downloads and picker
     * marks whenever no pick has been made.
     */
    private String PeriodEnd;
    private SharedPreferences shared = null;
    /**
     * Per-year rows of exactly twelve entries, where slot index is 12 - month. Built by selectDate
     * and shared with the month adapter and resetDate, so flag changes show after
     * notifyDataSetChanged.
     */
    private List<ABSFinalDate> finalDates = null;
    ABSDateAdapter adapterABS = null;
    ABSMonthDateAdapter adapterMonthABS = null;
    private List<ABSResetDate> dateList = null;
    /**
     * endYear and endMonth are parsed from the first period entry's value and used only to build
     * the initial labels.
     */
    private String endYear;
    private String endMonth;
    private Dialog dialog;
    private Dialog dialogTwo;
    /**
     * Month-mode label, restored on the title when the user switches back to month mode.
     */
    private String titleText;
    /**
     * Chooses which picker opens, which download endpoint is used, and whether point or pointTwo
     * supplies the pid.
     */
    private boolean isMonth = true;
    /**
     * For each year row, four quarter groups: index 0 holds months 12 to 10 and index 3 holds
     * months 3 to 1.
     */
    private List<List<ABSMonthDate>> monthDateList = null;
    /**
     * Quarter-mode label; it stays null until the period list has loaded or a quarter is picked.
     */
    private String firstMonthString;
    /**
     * Read from the intent extra "type", with -1 when absent; the value 1 trims the statement to
     * top-level rows.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before getDate, because getDate reads the shared preferences and the
        // response path uses the adapter.
        super.onCreate(savedInstanceState);
        initView();
        getDate();
    }

    private void initView() {
        shared = getSharedPreferences("lemonNewsSpName", Context.MODE_PRIVATE);
        // The adapter starts with a null list and is refilled through updateRes when a statement
        // arrives.
        adapter = new PSAAdapter(this, data, R.layout.item_bs_layout);
        listView.setAdapter(adapter);
        type = getIntent().getIntExtra("type",-1);
    }

    @OnClick({R.id.back, R.id.forwarding, R.id.timeSelect,R.id.monthR,R.id.quarterR})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.forwarding:
                sharedDialog();
                break;
            case R.id.timeSelect:
                showDialog();
                break;

            case R.id.monthR:
                // Switching to month mode restores the last month label and reloads using the last
                // month pick's key, or PeriodEnd if none was made.
                isMonth = true;
                time.setText(titleText);
                if (point != null) {
                    getData(point.getOneKey());
                } else {
                    getData(PeriodEnd);
                }
                break;

            case R.id.quarterR:
                // Quarter mode works the same way with pointTwo; before the period list arrives,
                // firstMonthString is still null and the label is set to null.
                isMonth = false;
                time.setText(firstMonthString);
                if (pointTwo != null) {
                    getMonthData(pointTwo.getOneKey());
                } else {
                    getMonthData(PeriodEnd);
                }
                break;
        }
    }

    /**
     * Splits each twelve-entry row of finalDates into four groups of three consecutive slots,
     * gives each group the row's year, and marks a group used if any of its three months is used.
     * Because slots run as 12 - month, group 0 holds months 12, 11, 10 and group 3 holds months 3,
     * 2, 1. Every row must have twelve entries; selectDate guarantees this by padding, and a
     * shorter row would throw IndexOutOfBoundsException.
     */
    private List<List<ABSMonthDate>> resetDate() {
        List<List<ABSMonthDate>> resetDate = new ArrayList<>();
        for (int j = 0; j < finalDates.size(); j++) {
            List<ABSMonthDate> resetMonthDate = new ArrayList<>();
            ABSMonthDate resetDateOne = new ABSMonthDate();
            ABSMonthDate resetDateTwo = new ABSMonthDate();
            ABSMonthDate resetDateThird = new ABSMonthDate();
            ABSMonthDate resetDateFour = new ABSMonthDate();
            List<ABSResetDate> absResetDateOne = new ArrayList<>();
            List<ABSResetDate> absResetDateTwo = new ArrayList<>();
            List<ABSResetDate> absResetDateThird = new ArrayList<>();
            List<ABSResetDate> absResetDateFour = new ArrayList<>();
            absResetDateOne.add(finalDates.get(j).getDates().get(0));
            absResetDateOne.add(finalDates.get(j).getDates().get(1));
            absResetDateOne.add(finalDates.get(j).getDates().get(2));
            absResetDateTwo.add(finalDates.get(j).getDates().get(3));
            absResetDateTwo.add(finalDates.get(j).getDates().get(4));
            absResetDateTwo.add(finalDates.get(j).getDates().get(5));
            absResetDateThird.add(finalDates.get(j).getDates().get(6));
            absResetDateThird.add(finalDates.get(j).getDates().get(7));
            absResetDateThird.add(finalDates.get(j).getDates().get(8));
            absResetDateFour.add(finalDates.get(j).getDates().get(9));
            absResetDateFour.add(finalDates.get(j).getDates().get(10));
            absResetDateFour.add(finalDates.get(j).getDates().get(11));

            resetDateOne.setYear(finalDates.get(j).getYear());
            resetDateTwo.setYear(finalDates.get(j).getYear());
            resetDateThird.setYear(finalDates.get(j).getYear());
            resetDateFour.setYear(finalDates.get(j).getYear());

            // Example: if only month 11 of a year is used, slot 1 is used, so group 0 is marked
            // used and groups 1 to 3 stay unused.
            if (finalDates.get(j).getDates().get(0).isUsed() || finalDates.get(j).getDates().get(1).isUsed() || finalDates.get(j).getDates().get(2).isUsed()) {
                resetDateOne.setIsUsed(true);
            }
            if (finalDates.get(j).getDates().get(3).isUsed() || finalDates.get(j).getDates().get(4).isUsed() || finalDates.get(j).getDates().get(5).isUsed()) {
                resetDateTwo.setIsUsed(true);
            }

            if (finalDates.get(j).getDates().get(6).isUsed() || finalDates.get(j).getDates().get(7).isUsed() || finalDates.get(j).getDates().get(8).isUsed()) {
                resetDateThird.setIsUsed(true);
            }
            if (finalDates.get(j).getDates().get(9).isUsed() || finalDates.get(j).getDates().get(10).isUsed() || finalDates.get(j).getDates().get(11).isUsed()) {
                resetDateFour.setIsUsed(true);
            }


            resetDateOne.setMonthDate(absResetDateOne);
            resetDateTwo.setMonthDate(absResetDateTwo);
            resetDateThird.setMonthDate(absResetDateThird);
            resetDateFour.setMonthDate(absResetDateFour);

            resetMonthDate.add(resetDateOne);
            resetMonthDate.add(resetDateTwo);
            resetMonthDate.add(resetDateThird);
            resetMonthDate.add(resetDateFour);

            resetDate.add(resetMonthDate);

        }

        return resetDate;
    }

    /*时间查询*/
    private void getDate() {
        // Posts to the period-list endpoint with the same authorization, AsId and aaid headers
        // that noDown sends.
        String url = API.HomeHeaderUrl + API.ABS_DATE;
        String token = shared.getString("token_type", null) + " " + Methods.refreshToken(this);
        StringRequest request = new StringRequest(url, RequestMethod.POST);
        request.addHeader("Authorization", token);
        // AsId and aaid come from SpUtils with a default of 0 and are sent as decimal strings.
        request.addHeader("AsId", SpUtils.getInt("AsId", 0) + "");
        request.addHeader("aaid", SpUtils.getInt("aaid", 0) + "");
        CallServer.getInstance().request(0, request, new SimpleResponseListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                try {
                    // The body must be a JSON array. It is parsed and then re-serialized for Gson.
                    // Any other body throws JSONException, which is caught below, and no default
                    // period or title is set.
                    JSONArray jsonArray = new JSONArray(response.get());
                    Gson gson = new Gson();
                    dates = gson.fromJson(jsonArray.toString(), new TypeToken<List<ABSDate>>() {
                    }.getType());
                    if (dates != null && dates.size() != 0) {
                        // The first entry becomes the default period, and its statement is
                        // requested at once, before the title is built. The result arrives later
                        // through updateView.
                        PeriodEnd = dates.get(0).getKey();

                        Log.e(TAG, "onSucceed: " + PeriodEnd);

                        getData(PeriodEnd);
                    }

                    // With an empty list, no labels are set; showDialog also returns early in this
                    // case, so the picker never opens.
                    if (dates == null || dates.size() == 0) {
                        return;
                    }

                    // A value of length 8 carries a one-digit month at index 6. Any other length
                    // is read as a two-digit month at indexes 6 and 7. The year is always the
                    // first four characters.
                    if (dates.get(0).getValue().toString().length() == 8) {
                        endYear = dates.get(0).getValue().toString().substring(0, 4);
                        endMonth = dates.get(0).getValue().toString().substring(6, 7);
                    } else {
                        endYear = dates.get(0).getValue().toString().substring(0, 4);
                        endMonth = dates.get(0).getValue().toString().substring(6, 8);
                    }
                    // Months below 10 get a leading zero in the label, so month 3 gives year +
                    // "年0" + "3" + "期", while month 11 is used as it stands.
                    if (Integer.parseInt(endMonth) > 9) {
                        titleText = endYear + "年" + endMonth + "期";
                    } else {
                        titleText = endYear + "年0" + endMonth + "期";
                    }

                    time.setText(titleText);


                    // Maps the month string to its quarter label. Only the strings "1" to "12"
                    // match; any other string leaves firstMonthString unchanged.
                    switch (endMonth) {
                        case "1":
                        case "2":
                        case "3":
                            firstMonthString = endYear+"年第一季";
                            break;
                        case "4":
                        case "5":
                        case "6":
                            firstMonthString = endYear+"年第二季";
                            break;
                        case "7":
                        case "8":
                        case "9":
                            firstMonthString = endYear+"年第三季";
                            break;

                        case "10":
                        case "11":
                        case "12":
                            firstMonthString = endYear+"年第四季";
                            break;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
            }
        });

    }

    /**
     * Requests the monthly statement for the given period key, passing the key to the builder's
     * GET after a base URL ending in "pid=". The PSAModel result is delivered to updateView.
     */
    private void getData(String id) {
        dataTag = presenter.new Builder().BaseUrl(API.HomeHeaderUrl + API.IncomeSheet + "pid=").GET(id).addHeader("Authorization", Methods.getToken(this)).requestData(TAG, PSAModel.class);
    }

    @Override
    public void updateView(int what, BaseRootBean baseRoot) {
        super.updateView(what, baseRoot);
        if (baseRoot instanceof PSAModel) {
            data = ((PSAModel) baseRoot).getValue();

            List<PSAModel.ValueBean> realData = new ArrayList<>();
            // When type is 1, only rows whose parent ID is 0 are kept. For example, rows with
            // parent IDs 0, 5 and 0 keep the first and third.
            if(type == 1){
                for (int i = 0;i < data.size();i ++){
                    if(data.get(i).getParentID() == 0){
                        realData.add(data.get(i));
                    }
                }

                // The model's own list is emptied and refilled in place, so data remains the same
                // object that is passed to the adapter.
                data.clear();
                data.addAll(realData);
            }

            adapter.updateRes(data);

            // Both pickers are dismissed only when a statement arrives, so after a pick the dialog
            // stays open until the new report has loaded.
            if (dialog != null) {
                dialog.dismiss();
            }

            if (dialogTwo != null) {
                dialogTwo.dismiss();
            }
        }
    }

    /**
     * Requests the quarterly statement. The quarter's key goes into the base URL, isFullYear=false
     * is passed to GET, and the result also lands in updateView.
     */
    private void getMonthData(String id) {
        presenter.new Builder().BaseUrl(API.HomeHeaderUrl + API.IncomeQuarterSheet + "pid=" + id).GET("&isFullYear=" + false).addHeader("Authorization", Methods.getToken(this)).requestData(TAG, PSAModel.class);
    }

    /**
     * Rebuilds both pickers from dates every time the picker opens. The selection marks therefore
     * come from point, pointTwo or PeriodEnd, not from a previous dialog.
     */
    private void showDialog() {
        if (dates == null || dates.size() == 0) {
            return;
        }
        dateList = new ArrayList<>();
        for (int i = 0; i < dates.size(); i++) {
            ABSResetDate date = new ABSResetDate();
            // An entry with a null or empty value still adds an ABSResetDate to dateList, but with
            // none of its fields set.
            if (dates.get(i).getValue() != null && !dates.get(i).getValue().toString().equals("")) {
                if (dates.get(i).getValue().toString().length() == 8) {
                    String year = dates.get(i).getValue().toString().substring(0, 4);
                    String month = dates.get(i).getValue().toString().substring(6, 7);
                    date.setYear(Integer.parseInt(year));
                    date.setMonth(Integer.parseInt(month));
                    date.setKey(dates.get(i).getKey());
                    // Position follows the same layout as the padded rows; for example, month 4
                    // gives position 8.
                    date.setPosition(12 - Integer.parseInt(month));
                    date.setIsUsed(true);
                }
                // A value of length 9 has a two-digit month, for example 10 to 12. Values of any
                // other length are left with their fields unset.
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

        // interpretingData needs a non-empty list, which the guard at the top of this method
        // ensures.
        List<ABSFinalDate> absFinalDates = interpretingData(dateList);
        selectDate(absFinalDates);
    }

    /**
     * Groups runs of consecutive entries that share a year into one ABSFinalDate each, keeping
     * input order. Each run except the last is closed when the year changes. The last group is
     * then built separately by collecting every entry whose year equals the final entry's year.
     * Example: years A, A, B give a group for A with two entries and a group for B with one. The
     * list must be non-empty, because entry 0 seeds the first year.
     */
    public List<ABSFinalDate> interpretingData(List<ABSResetDate> dates) {
        List<ABSFinalDate> absFinalDates = new ArrayList<>();
        List<ABSResetDate> resetDates = new ArrayList<>();
        int i = dates.get(0).getYear();
        for (int j = 0; j < dates.size(); j++) {
            if (dates.get(j).getYear() == i) {
                resetDates.add(dates.get(j));
            } else {
                ABSFinalDate absFinalDate = new ABSFinalDate();
                absFinalDate.setYear(i);
                absFinalDate.setDates(resetDates);
                absFinalDates.add(absFinalDate);
                resetDates = new ArrayList<>();
                resetDates.add(dates.get(j));
                i = dates.get(j).getYear();
            }
        }
        // The final group comes from a full scan for the last year; the pending resetDates from
        // the loop above is not added.
        int x = dates.get(dates.size() - 1).getYear();
        List<ABSResetDate> lastDate = new ArrayList<>();
        ABSFinalDate absDate = new ABSFinalDate();
        for (int z = 0; z < dates.size(); z++) {
            if (dates.get(z).getYear() == x) {
                lastDate.add(dates.get(z));
                absDate.setYear(x);
                absDate.setDates(lastDate);
            }
        }
        absFinalDates.add(absDate);
        return absFinalDates;
    }

    /**
     * Pads every year row to twelve slots so that slot index equals 12 - month: slot 0 is month 12
     * and slot 11 is month 1. Rows that already have twelve entries are kept as they are.
     * Placeholders carry the key "isAdded", year -1 and all flags false; each real entry
     * overwrites the slot for its month. The method then builds the month and quarter pickers,
     * marks the current choice in each, and shows the one that matches isMonth.
     */
    private void selectDate(List<ABSFinalDate> absFinalDates) {
        List<ABSFinalDate> dateList = new ArrayList<>();
        for (int i = 0; i < absFinalDates.size(); i++) {
            ABSFinalDate absFinalDate = new ABSFinalDate();
            absFinalDate.setYear(absFinalDates.get(i).getYear());
            if (absFinalDates.get(i).getDates().size() != 12) {
                List<ABSResetDate> resetDates = new ArrayList<>();
                for (int x = 1; x < 13; x++) {
                    ABSResetDate absResetDate = new ABSResetDate();
                    absResetDate.setKey("isAdded");
                    absResetDate.setMonth(i);
                    absResetDate.setIsCheck(false);
                    absResetDate.setIsSelect(false);
                    absResetDate.setIsUsed(false);
                    absResetDate.setYear(-1);
                    resetDates.add(absResetDate);
                }
                for (int j = 0; j < absFinalDates.get(i).getDates().size(); j++) {
                    for (int y = 0; y < 12; y++) {
                        // Example: an entry for month 4 lands in slot 8, and one for month 12
                        // lands in slot 0.
                        resetDates.get(12 - absFinalDates.get(i).getDates().get(j).getMonth()).setMonth(absFinalDates.get(i).getDates().get(j).getMonth());
                        resetDates.get(12 - absFinalDates.get(i).getDates().get(j).getMonth()).setYear(absFinalDates.get(i).getDates().get(j).getYear());
                        resetDates.get(12 - absFinalDates.get(i).getDates().get(j).getMonth()).setIsUsed(absFinalDates.get(i).getDates().get(j).isUsed());
                        resetDates.get(12 - absFinalDates.get(i).getDates().get(j).getMonth()).setIsSelect(absFinalDates.get(i).getDates().get(j).isSelect());
                        resetDates.get(12 - absFinalDates.get(i).getDates().get(j).getMonth()).setKey(absFinalDates.get(i).getDates().get(j).getKey());
                        resetDates.get(12 - absFinalDates.get(i).getDates().get(j).getMonth()).setIsCheck(absFinalDates.get(i).getDates().get(j).isCheck());
                    }
                }
                absFinalDate.setDates(resetDates);
            } else {
                absFinalDate.setDates(absFinalDates.get(i).getDates());
            }
            dateList.add(absFinalDate);
        }
        CommenDialog dialog = new CommenDialog(this, R.layout.dialog_abs_date, R.style.TimeDialog);
        // The month picker's dialog is kept in the field so that updateView can dismiss it once
        // the chosen statement loads.
        this.dialog = dialog.getDialog();
        ListView listView = (ListView) dialog.getView(R.id.listView);
        TextView cancel = (TextView) dialog.getView(R.id.cancel);
        TextView ok = (TextView) dialog.getView(R.id.sure);
        cancel.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);


        // From here on finalDates is the padded layout, which resetDate, the month adapter and the
        // month callback all index by 12 - month.
        finalDates = dateList;

        // A saved month pick is re-marked using its row index and slot 12 - month. Otherwise every
        // slot whose key equals PeriodEnd is marked.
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


        // The quarter picker is built on every open, even when only the month picker will be
        // shown, so both stay consistent with finalDates.
        CommenDialog dialog1 = new CommenDialog(this, R.layout.dialog_abs_date, R.style.TimeDialog);
        ListView listViewOne = (ListView) dialog1.getView(R.id.listView);
        TextView cancelOne = (TextView) dialog1.getView(R.id.cancel);
        TextView okOne = (TextView) dialog1.getView(R.id.sure);
        cancelOne.setVisibility(View.GONE);
        okOne.setVisibility(View.GONE);
        dialogTwo = dialog1.getDialog();
        // resetDate reads finalDates, so this call must come after the assignment above.
        monthDateList = resetDate();

        if (pointTwo != null) {
            // pointTwo's ontMonth already holds the group index, so it is used without conversion.
            monthDateList.get(pointTwo.getOnePosition()).get(pointTwo.getOntMonth()).setIsSelected(true);
        } else {
            // With no saved quarter pick, the group that contains the PeriodEnd key is marked.
            for (int i = 0; i < monthDateList.size(); i++) {
                for (int j = 0; j < monthDateList.get(i).size(); j++) {
                    for (int x = 0; x < monthDateList.get(i).get(j).getMonthDate().size(); x++) {
                        if (monthDateList.get(i).get(j).getMonthDate().get(x).getKey().equals(PeriodEnd)) {
                            monthDateList.get(i).get(j).setIsSelected(true);
                        }
                    }
                }
            }
        }
        adapterMonthABS = new ABSMonthDateAdapter(this, monthDateList, R.layout.item_abs_date_month_select);
        adapterMonthABS.setListener(this);
        listViewOne.setAdapter(adapterMonthABS);


        if (isMonth) {
            this.dialog.show();
        } else {
            dialogTwo.show();
        }
    }

    @Override
    public void getPosition(int positionOne, int positionTwo, int ontMonth, boolean isOk) {
        for (int i = 0; i < finalDates.size(); i++) {
            for (int j = 0; j < finalDates.get(i).getDates().size(); j++) {
                finalDates.get(i).getDates().get(j).setIsCheck(false);
                finalDates.get(i).getDates().get(j).setIsSelect(false);
                finalDates.get(i).getDates().get(j).setIsLeftCheck(false);
                finalDates.get(i).getDates().get(j).setIsRightCheck(false);
            }
        }
        finalDates.get(positionOne).getDates().get(positionTwo).setIsSelect(true);

        // Same padding rule as the initial title; for example, month 7 gives year + "年07期".
        if (finalDates.get(positionOne).getDates().get(positionTwo).getMonth() > 9) {
            time.setText(finalDates.get(positionOne).getYear() + "年" + finalDates.get(positionOne).getDates().get(positionTwo).getMonth() + "期");
            titleText = finalDates.get(positionOne).getYear() + "年" + finalDates.get(positionOne).getDates().get(positionTwo).getMonth() + "期";
        } else {
            time.setText(finalDates.get(positionOne).getYear() + "年0" + finalDates.get(positionOne).getDates().get(positionTwo).getMonth() + "期");
            titleText = finalDates.get(positionOne).getYear() + "年0" + finalDates.get(positionOne).getDates().get(positionTwo).getMonth() + "期";
        }

        adapterABS.notifyDataSetChanged();
        getData(finalDates.get(positionOne).getDates().get(12 - ontMonth).getKey());
        // Stores the row index and month so showDialog can re-mark slot 12 - ontMonth, and stores
        // the key for mode switches and noDown.
        point = new PointTwo();
        point.setOnePosition(positionOne);
        point.setOntMonth(ontMonth);
        point.setOneKey(finalDates.get(positionOne).getDates().get(12 - ontMonth).getKey());
        point.setOneYear(finalDates.get(positionOne).getYear());
    }

    @Override
    public void getPosition(int what, int position, String key) {
        Log.e(TAG, "getPositionOne: " + key);
        for (int i = 0; i < monthDateList.size(); i++) {
            for (int j = 0; j < monthDateList.get(i).size(); j++) {
                monthDateList.get(i).get(j).setIsSelected(false);
            }
        }
        monthDateList.get(what).get(3-position).setIsSelected(true);
        adapterMonthABS.notifyDataSetChanged();

        String textTitle = null;

        // The label's year is read from group position rather than 3 - position; this gives the
        // same value, because resetDate gives all four groups of a row the row's year.
        if (position == 0) {
            textTitle = monthDateList.get(what).get(position).getYear() + "年第一季";
        }

        if (position == 1) {
            textTitle = monthDateList.get(what).get(position).getYear() + "年第二季";
        }
        if (position == 2) {
            textTitle = monthDateList.get(what).get(position).getYear() + "年第三季";
        }
        if (position == 3) {
            textTitle = monthDateList.get(what).get(position).getYear() + "年第四季";
        }
        firstMonthString = textTitle;
        time.setText(textTitle);
        getMonthData(key);
        pointTwo = new PointTwo();
        pointTwo.setOnePosition(what);
        // Storing 3 - position lets showDialog mark the same group directly without converting it
        // again.
        pointTwo.setOntMonth(3-position);
        pointTwo.setOneKey(key);
        pointTwo.setOneYear(monthDateList.get(what).get(position).getYear());
    }


    /**
     * Requests external storage permission with request code 0; the format chooser opens from
     * usePermission.
     */
    public void sharedDialog() {
        requestPermission(0, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void usePermission(String[] permission, int what) {
        super.usePermission(permission, what);
        CommenDialog dialog = new CommenDialog(this, R.layout.share_pdf, R.style.PopupDialogChange);
        this.dialog = new Dialog(this);
        // The dialog field is shared with the month picker and now refers to this chooser until
        // showDialog rebuilds the picker.
        this.dialog = dialog.getDialog();
        this.dialog.show();

        dialog.getView(R.id.share_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProfitStatementActivity.this.dialog.dismiss();
                noDown(".jpg");
            }
        });

        dialog.getView(R.id.share_pdf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProfitStatementActivity.this.dialog.dismiss();
                noDown(".pdf");
            }
        });

        dialog.getView(R.id.share_excel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProfitStatementActivity.this.dialog.dismiss();
                noDown(".xls");
            }
        });

    }



    /**
     * Offers WeChat or QQ for a downloaded report. A non-null bitmap is shared as an image through
     * the Umeng share action; otherwise the file at path/name is sent as a file. It returns at
     * once when the activity is finishing or destroyed, because it is called from a download
     * callback that can arrive after the screen has closed.
     */
    public void sharePlam(final String path, final String name, final Bitmap bitmap) {
        if (this.isDestroyed() || this.isFinishing()) {
            return;
        }

        CommenDialog dialog = new CommenDialog(this, R.layout.share_plam, R.style.PopupDialogChange);
        this.dialog = new Dialog(this);
        this.dialog = dialog.getDialog();

        this.dialog.show();
        dialog.getView(R.id.wx_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bitmap != null) {
                    ShareImage(bitmap, SHARE_MEDIA.WEIXIN);
                } else {
                    shareWxFile(path, name);
                }

                ProfitStatementActivity.this.dialog.dismiss();
            }
        });

        dialog.getView(R.id.QQ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bitmap != null) {
                    ShareImage(bitmap, SHARE_MEDIA.QQ);
                } else {
                    shareQQFile(path, name);
                }
                ProfitStatementActivity.this.dialog.dismiss();
            }
        });


    }

    /**
     * Sends the file at path/filename to WeChat as a file message titled with the file name. The
     * content length limit is 10 * 1024 * 1024 = 10,485,760 bytes.
     */
    public void shareWxFile(String path, String filename) {

        WXFileObject fileObj = new WXFileObject();
        fileObj.setContentLengthLimit(10 * 1024 * 1024);
        fileObj.setFilePath(path + "/" + filename);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = fileObj;
        msg.title = filename;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is "file" followed by the current time in milliseconds.
        req.transaction = buildTransaction("file");
        req.message = msg;
        req.scene = 0;
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.sendReq(req);
    }

    public void shareQQFile(String path, String filename) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
        sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path + "/" + filename)));
        sharingIntent.setType("*/*");
        startActivity(Intent.createChooser(sharingIntent, "发送"));
    }

    /**
     * Appends the current millisecond time to the type; when type is null it returns the time
     * alone. For example, "file" becomes "file" followed by the millisecond count.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type
                + System.currentTimeMillis();
    }

    /**
     * Downloads the current statement into SDCardHelper.path, naming the file DateUtil.getNo(2)
     * plus the extension, and then passes it to sharePlam. The endpoint and the pid follow
     * isMonth: month mode uses the monthly share endpoint and point's key, quarter mode uses the
     * quarterly endpoint and pointTwo's key, and each falls back to PeriodEnd.
     */
    public void noDown(String availableType) {
        final String fileName = DateUtil.getNo(2) + availableType;

        DownloadRequest downloadRequest = null;
        if (isMonth) {
            downloadRequest = NoHttp.createDownloadRequest(API.HomeHeaderUrl + API.IncomeSheetShare,
                    RequestMethod.POST, SDCardHelper.path,
                    fileName, true, true);
        } else {
            downloadRequest = NoHttp.createDownloadRequest(API.HomeHeaderUrl + API.IncomeQuarterSheetShare,
                    RequestMethod.POST, SDCardHelper.path,
                    fileName, true, true);
        }

        // The headers match those built in getDate: token type, a space and the refreshed token,
        // followed by aaid and AsId from SpUtils.
        downloadRequest.addHeader("Authorization", shared.getString("token_type", null) + " " + Methods.refreshToken(this));
        downloadRequest.addHeader("aaid",SpUtils.getInt("aaid",0)+"");
        downloadRequest.addHeader("AsId",SpUtils.getInt("AsId",0)+"");

        if (isMonth) {
            if (point != null) {
                downloadRequest.add("pid", point.getOneKey());
            } else {
                downloadRequest.add("pid", PeriodEnd);
            }
        } else {
            if (pointTwo != null) {
                downloadRequest.add("pid", pointTwo.getOneKey());
            } else {
                downloadRequest.add("pid", PeriodEnd);
            }
        }

        // The extension selects the handtype: .pdf sends print, .xls sends export and .jpg sends
        // photo. Any other extension sends no handtype.
        if (availableType.equals(".pdf")) {
            downloadRequest.add("handtype", "print");
        }
        if (availableType.equals(".xls")) {
            downloadRequest.add("handtype", "export");
        }
        if (availableType.equals(".jpg")) {
            downloadRequest.add("handtype", "photo");
        }

        // The error, start, progress and cancel callbacks are empty, so only a finished download
        // leads to the share dialog.
        NoHttp.getDownloadQueueInstance().add(0, downloadRequest, new DownloadListener() {
            @Override
            public void onDownloadError(int what, Exception exception) {

            }

            @Override
            public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {

            }

            @Override
            public void onProgress(int what, int progress, long fileCount, long speed) {

            }

            @Override
            public void onFinish(int what, String filePath) {
                // BitmapFactory.decodeFile returns null when the file cannot be decoded. In that
                // case sharePlam receives null and shares the .jpg as a file instead of an image.
                if (availableType.equals(".jpg")) {
                    Bitmap bmp = null;
                    try {
                        bmp = BitmapFactory.decodeFile(filePath);
                    } catch (Exception e) {

                    }
                    sharePlam(SDCardHelper.path, fileName, bmp);
                } else {
                    sharePlam(SDCardHelper.path, fileName, null);
                }
            }

            @Override
            public void onCancel(int what) {

            }
        });
    }

    /**
     * Shares the bitmap through Umeng to the given platform, using the same bitmap as its
     * thumbnail; every callback is empty.
     */
    private void ShareImage(Bitmap bitmap, SHARE_MEDIA platform) {
        UMImage image = new UMImage(this, bitmap);
        image.setThumb(new UMImage(this, bitmap));
        new ShareAction(this)
                .withMedia(image)
                .setPlatform(platform).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {

            }

            @Override
            public void onResult(SHARE_MEDIA media) {

            }

            @Override
            public void onError(SHARE_MEDIA media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA media) {

            }
        })
                .share();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_profit_statement;
    }
}
