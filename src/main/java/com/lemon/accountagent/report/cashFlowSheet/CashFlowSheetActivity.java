/*
 * Loads and shows a cash flow statement for one accounting period, monthly or quarterly, computed
 * with one of two calculation methods. Start-up fetches the period list and whether the method
 * selector may be shown; the first period becomes the default PeriodEnd and its monthly statement
 * is requested at once. The period list is turned into per-year month slots and quarter groups
 * that feed two picker dialogs; a pick is stored in point or pointTwo and reused by mode switches,
 * method changes and downloads. Monthly replies arrive through the presenter's updateView
 * callbacks, while quarterly replies are parsed in getMonthData's own listener. Both feed
 * PSAAdapter. Sharing asks for storage permission, downloads the statement as image, PDF or Excel,
 * then offers WeChat or QQ.
 */
package com.lemon.accountagent.report.cashFlowSheet;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import com.wang.avi.AVLoadingIndicatorView;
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
import org.json.JSONObject;

/*
* 现金流量表
* */
public class CashFlowSheetActivity extends BaseActivity implements ABSDateAdapter.DateSelectIface, ABSMonthDateAdapter.DateMonthSelectIface {
    @Bind(R.id.back)
    ImageButton back;
    @Bind(R.id.top)
    RelativeLayout top;
    @Bind(R.id.line)
    TextView line;
    @Bind(R.id.forwarding)
    ImageView forwarding;
    @Bind(R.id.two)
    RelativeLayout two;
    /**
     * Shows the name of the chosen calculation method, set from the method popup.
     */
    @Bind(R.id.methodName)
    TextView methodName;
    /**
     * Shows the current period title: titleText in monthly mode, firstMonthString in quarterly
     * mode.
     */
    @Bind(R.id.time)
    TextView time;
    /**
     * Shown or hidden by the IsAdmitAssistAccount reply, and used as the anchor of the method
     * popup.
     */
    @Bind(R.id.methodSelect)
    LinearLayout methodSelect;
    @Bind(R.id.timeSelect)
    LinearLayout timeSelect;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.loadCurrent)
    TextView loadCurrent;
    /**
     * Switching between these two buttons changes the mode and reloads the statement immediately.
     */
    @Bind(R.id.monthR)
    RadioButton monthR;
    @Bind(R.id.quarterR)
    RadioButton quarterR;
    @Bind(R.id.progressBar2)
    AVLoadingIndicatorView progressBar2;
    /**
     * Loading panel, visible from the start of a request until rows arrive.
     */
    @Bind(R.id.proBarLine)
    RelativeLayout proBarLine;
    @Bind(R.id.third)
    RelativeLayout third;

    private static final String TAG = "CashFlowSheetActivity";

    /**
     * Monthly title in the form year + "年03期", set from the default period or the month picker. It
     * is restored to time when switching back to monthly mode.
     */
    private String titleText;
    /**
     * Quarterly title such as year + "年第二季", restored to time when switching to quarterly mode.
     */
    private String firstMonthString;
    /**
     * Year and month text cut from the value string of the first period in the list.
     */
    private String endYear;
    private String endMonth;

    /**
     * Preferences from which token_type is read when building the raw NoHttp requests in
     * getMonthData and noDown.
     */
    private SharedPreferences shared = null;
    /**
     * Holds the month picker, but usePermission and sharePlam reassign it to their share dialogs.
     * showDialog rebuilds the picker on each open, so it is never stale there.
     */
    private Dialog dialog;
    /**
     * Holds the quarter picker built in showDialog.
     */
    private Dialog dialogTwo;
    /**
     * Period list from _PeriodSectionPicker; entry 0 supplies the default period.
     */
    private List<ABSDate> dates;
    /**
     * Per-year month slots built by selectDate, exactly 12 per year, shared by the month adapter,
     * resetDate and getPosition.
     */
    private List<ABSFinalDate> finalDates = null;
    ABSDateAdapter adapterABS = null;
    ABSMonthDateAdapter adapterMonthABS = null;
    /**
     * Flat list of parsed periods built in showDialog before grouping by year.
     */
    private List<ABSResetDate> dateList = null;
    /**
     * Key of the first period, sent as pid whenever no month or quarter has been picked yet.
     */
    private String PeriodEnd;

    /**
     * Last month pick: year index, month and key. It stays null until the month picker is used.
     */
    private PointTwo point;
    /**
     * Last quarter pick: year index, the group index into monthDateList (3 minus the adapter's
     * quarter position) and the key.
     */
    private PointTwo pointTwo;
    /**
     * Decides which statement request, which picker and which download endpoint are used.
     */
    private boolean isMonth = true;

    /**
     * Per-year lists of four quarter groups built by resetDate; group 0 holds slots 0–2.
     */
    private List<List<ABSMonthDate>> monthDateList = null;

    // 查询是否显示计算方法选择的请求标识
    private int isOpenAdmitTag ;
    // 现金流量表数据
    private PSAAdapter adapter;
    /**
     * Rows shown in the list. This field is replaced by reference on each successful load, so
     * later clear() calls act on whichever list was last assigned.
     */
    private List<PSAModel.ValueBean> data;
    /**
     * Sent as calmethod: 1 for the formula method, 2 for the auxiliary accounting method.
     */
    private int method = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter must exist before either request can reply into updateView, so initView runs
        // first.
        initView();
        //发出请求 是否显示 计算方法选择
        isAdmitAssistAccount();
        // 发出请求【时间选择器】获取数据
        getDate();
    }

    //初始化View
    private void initView() {
        shared = getSharedPreferences("lemonNewsSpName", MODE_PRIVATE);
        // The same list instance is handed to the adapter; later loads pass their new lists
        // through updateRes.
        data = new ArrayList<>();
        adapter = new PSAAdapter(this, data, R.layout.item_bs_layout);
        listView.setAdapter(adapter);
    }

    //点击监听事件
    @OnClick({R.id.back, R.id.forwarding, R.id.timeSelect, R.id.monthR, R.id.quarterR, R.id.methodSelect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.back:
                finish();
                break;
            //分享
            case R.id.forwarding:
                sharedDialog();
                break;
            //日期选择
            case R.id.timeSelect:
                showDialog();
                break;
            //月度
            case R.id.monthR:
                // Reloads with the picked month if there is one, else with the default period.
                isMonth = true;
                time.setText(titleText);

                if (point == null) {
                    //发出请求 获取现金流量表信息 月度
                    getData(PeriodEnd,method);
                } else {
                    getData(point.getOneKey(),method);
                }
                break;
            //季度
            case R.id.quarterR:
                // If no quarter was picked yet, PeriodEnd itself is sent as pid to the quarter
                // endpoint.
                isMonth = false;
                time.setText(firstMonthString);
                // 发起请求 季度 现金流量表
                 if (pointTwo == null) {
                    getMonthData(PeriodEnd,method);
                } else {
                    getMonthData(pointTwo.getOneKey(),method);
                }
                break;
            //方法选择
            case R.id.methodSelect:
                showPopWindow();
                break;
        }
    }

    //是否显示计算方法选择
    private void isAdmitAssistAccount(){
        // NotParse leaves the body as a raw string. The returned request tag is kept so
        // updateRespone can tell this reply apart from others.
        isOpenAdmitTag = presenter.new Builder().BaseUrl(API.BaseURL_jm)
                .GET("api/IsAdmitAssistAccount/get")
                .addHeader("Authorization", Methods.getToken(this))
                .NotParse()
                .requestData("CashFlowSheetActivity",null);
    }

    @Override
    public void updateRespone(int what, Response response) {
        super.updateRespone(what, response);
        // Only the IsAdmitAssistAccount reply is handled. The exact string "true" shows the
        // selector; any other text or an empty body hides it.
        if(what == isOpenAdmitTag){
            String isOpen = (String) response.get();
            if(!TextUtils.isEmpty(isOpen)){
                if("true".equals(isOpen)){
                    methodSelect.setVisibility(View.VISIBLE);
                }else{
                    methodSelect.setVisibility(View.GONE);
                }
            }else{
                methodSelect.setVisibility(View.GONE);
            }
        }
    }

    //弹出 公式法 辅助核算法
    private void showPopWindow(){
        View view = LayoutInflater.from(this).inflate(R.layout.pop_cash_flow_method, null);
        // The last argument makes the popup focusable.
        PopupWindow popwindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView oneMethod = (TextView) view.findViewById(R.id.oneMethod);
        TextView twoMethod = (TextView) view.findViewById(R.id.twoMethod);
        oneMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the statement, shows the loading panel and reloads the current period in
                // the current mode with method 1. The fallback rule is the same as for the mode
                // buttons.
                method = 1;
                two.setVisibility(View.GONE);
                third.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
                proBarLine.setVisibility(View.VISIBLE);
                if(isMonth){
                    if(point != null){
                        getData(point.getOneKey(),method);
                    }else{
                        getData(PeriodEnd,method);
                    }
                }else{
                    if(pointTwo != null){
                        getMonthData(pointTwo.getOneKey(),method);
                    }else{
                        getMonthData(PeriodEnd,method);
                    }
                }
                methodName.setText("公式法");
                // The emptied list stays on screen until the new rows arrive.
                data.clear();
                adapter.updateRes(data);
                popwindow.dismiss();
            }
        });
        twoMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the first option, but with method 2 and the auxiliary accounting
                // label.
                method = 2;
                two.setVisibility(View.GONE);
                third.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
                proBarLine.setVisibility(View.VISIBLE);
                if(isMonth){
                    if(point != null){
                        getData(point.getOneKey(),method);
                    }else{
                        getData(PeriodEnd,method);
                    }
                }else{
                    if(pointTwo != null){
                        getMonthData(pointTwo.getOneKey(),method);
                    }else{
                        getMonthData(PeriodEnd,method);
                    }
                }
                data.clear();
                adapter.updateRes(data);
                methodName.setText("辅助核算法");
                popwindow.dismiss();
            }
        });

        popwindow.setTouchable(true);
        // Shown below methodSelect, offset 8 px left and 40 px up.
        popwindow.showAsDropDown(methodSelect,-8,-40);
    }

    //按季度分组每年的月份数据
    private List<List<ABSMonthDate>> resetDate(){
        // Splits each year's slots into four groups of three consecutive slots. This needs at
        // least 12 slots per year, which selectDate guarantees. In padded years slot k holds month
        // 12 - k, so group 0 covers months 12, 11, 10 and group 3 covers months 3, 2, 1.
        List<List<ABSMonthDate>> monthDateList = new ArrayList<>();

        for(int i = 0; i<finalDates.size(); i++){
            List<ABSMonthDate> monthDates = new ArrayList<>();
            ABSMonthDate firstQuarter = new ABSMonthDate();
            ABSMonthDate secondQuarter = new ABSMonthDate();
            ABSMonthDate thirdQuarter = new ABSMonthDate();
            ABSMonthDate fourthQuarter = new ABSMonthDate();


            List<ABSResetDate> firstDates = new ArrayList<>();
            List<ABSResetDate> secondDates = new ArrayList<>();
            List<ABSResetDate> thirdDates = new ArrayList<>();
            List<ABSResetDate> fourthDates = new ArrayList<>();

            firstDates.add(finalDates.get(i).getDates().get(0));
            firstDates.add(finalDates.get(i).getDates().get(1));
            firstDates.add(finalDates.get(i).getDates().get(2));

            secondDates.add(finalDates.get(i).getDates().get(3));
            secondDates.add(finalDates.get(i).getDates().get(4));
            secondDates.add(finalDates.get(i).getDates().get(5));

            thirdDates.add(finalDates.get(i).getDates().get(6));
            thirdDates.add(finalDates.get(i).getDates().get(7));
            thirdDates.add(finalDates.get(i).getDates().get(8));

            fourthDates.add(finalDates.get(i).getDates().get(9));
            fourthDates.add(finalDates.get(i).getDates().get(10));
            fourthDates.add(finalDates.get(i).getDates().get(11));

            firstQuarter.setYear(finalDates.get(i).getYear());
            secondQuarter.setYear(finalDates.get(i).getYear());
            thirdQuarter.setYear(finalDates.get(i).getYear());
            fourthQuarter.setYear(finalDates.get(i).getYear());

            // A quarter counts as used when any of its three months is used. Placeholder slots are
            // never used, so a quarter made only of placeholders stays unused.
            if(finalDates.get(i).getDates().get(0).isUsed() ||
                    finalDates.get(i).getDates().get(1).isUsed() ||
                    finalDates.get(i).getDates().get(2).isUsed()
                    ){
                firstQuarter.setIsUsed(true);
            }

            if(finalDates.get(i).getDates().get(3).isUsed() ||
                    finalDates.get(i).getDates().get(4).isUsed() ||
                    finalDates.get(i).getDates().get(5).isUsed()
                    ){
                secondQuarter.setIsUsed(true);
            }

            if(finalDates.get(i).getDates().get(6).isUsed() ||
                    finalDates.get(i).getDates().get(7).isUsed() ||
                    finalDates.get(i).getDates().get(8).isUsed()
                    ){
                thirdQuarter.setIsUsed(true);
            }

            if(finalDates.get(i).getDates().get(9).isUsed() ||
                    finalDates.get(i).getDates().get(10).isUsed() ||
                    finalDates.get(i).getDates().get(11).isUsed()
                    ){
                fourthQuarter.setIsUsed(true);
            }

            firstQuarter.setMonthDate(firstDates);
            secondQuarter.setMonthDate(secondDates);
            thirdQuarter.setMonthDate(thirdDates);
            fourthQuarter.setMonthDate(fourthDates);

            monthDates.add(firstQuarter);
            monthDates.add(secondQuarter);
            monthDates.add(thirdQuarter);
            monthDates.add(fourthQuarter);
            // Each year contributes exactly four groups, in slot order.
            monthDateList.add(monthDates);
        }
        return monthDateList;
    }

    //更新日期选择数据
    @Override
    public void updateView(int what, Class nclass, List list) {
        super.updateView(what, nclass, list);
        // Only the period list reply is handled here.
        if (nclass == ABSDate.class) {
            dates = (List<ABSDate>) list;
            if (dates != null && dates.size() != 0) {
                // The first period becomes the default and its monthly statement is requested at
                // once. A null or empty list returns and leaves no default period.
                PeriodEnd = dates.get(0).getKey();
                getData(PeriodEnd,method);
            } else {
                return;
            }
            // In the value string, characters 0–3 are the year and the month starts at index 6.
            // The month is one digit when the length is 8 and two digits otherwise.
            if (dates.get(0).getValue().toString().length() == 8) {
                endYear = dates.get(0).getValue().toString().substring(0, 4);
                endMonth = dates.get(0).getValue().toString().substring(6, 7);
            } else {
                endYear = dates.get(0).getValue().toString().substring(0, 4);
                endMonth = dates.get(0).getValue().toString().substring(6, 8);
            }
            // Months below 10 get a leading zero, so month 3 gives year + "年03期" while month 11
            // gives year + "年11期".
            if (Integer.parseInt(endMonth) > 9) {
                titleText = endYear + "年" + endMonth + "期";
            } else {
                titleText = endYear + "年0" + endMonth + "期";
            }
            time.setText(titleText);

            // Maps the default month text to its quarter title; for example "5" gives year +
            // "年第二季".
            switch (endMonth) {
                case "1":
                case "2":
                case "3":
                    firstMonthString = endYear + "年第一季";
                    break;
                case "4":
                case "5":
                case "6":
                    firstMonthString = endYear + "年第二季";
                    break;
                case "7":
                case "8":
                case "9":
                    firstMonthString = endYear + "年第三季";
                    break;
                case "10":
                case "11":
                case "12":
                    firstMonthString = endYear + "年第四季";
                    break;
            }
        }
    }

    //更新请求数据
    @Override
    public void updateView(int what, BaseRootBean data) {
        super.updateView(what, data);
        // Only PSAModel replies are statement data. A null value list leaves the loading panel
        // showing.
        if(data instanceof PSAModel){
            PSAModel list = (PSAModel) data;
            if(list.getValue() != null){
                two.setVisibility(View.VISIBLE);
                third.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                proBarLine.setVisibility(View.GONE);
                // The reply's list replaces the field, so a later clear() from the popup acts on
                // this list.
                this.data = list.getValue();
                adapter.updateRes(this.data);
            }
        }
    }

    //获取时间选择数据
    private void getDate() {
        // Its reply reaches updateView(int, Class, List) as ABSDate entries.
        presenter.new Builder().BaseUrl(API.BaseURL_jm)
                .POST("AccountBooksPartical/_PeriodSectionPicker")
                .addHeader("Authorization", Methods.getToken(this))
                .requestJsonArray("CashFlowSheetActivity", ABSDate.class);
    }

    //月度 获取现金流量信息
    private void getData(String order, int m) {
        // pid is the period key, isClassification is false and calmethod is the method. The reply
        // reaches updateView(int, BaseRootBean) as a PSAModel.
        presenter.new Builder().BaseUrl(API.BaseURL_jm)
                .GET("odata/CashFlowSheet")
                .addHeader("Authorization", Methods.getToken(this))
                .put("pid", order)
                .put("isClassification", false)
                .put("calmethod", m)
                .requestData("CashFlowSheetActivity", PSAModel.class);
    }

    //季度获取现金流量信息
    private void getMonthData(String order, int m) {
        // The quarterly statement bypasses the presenter. The URL is built from the key, false and
        // the method, and the reply is parsed in this listener.
        String url = API.HomeHeaderUrl + API.CashFlowQuarterSheet(order, false, m);
        // Authorization is token_type, a space, then the token from Methods.refreshToken. AsId and
        // aaid come from SpUtils with 0 as the default.
        String token =shared.getString("token_type", null) + " " + Methods.refreshToken(this);
        StringRequest mRequest = new StringRequest(url);
        mRequest.addHeader("Authorization",token);
        mRequest.addHeader("AsId",""+SpUtils.getInt("AsId",0));
        mRequest.addHeader("aaid",""+SpUtils.getInt("aaid",0));
        Log.e(TAG, "getMonthData: "+url);
        CallServer.getInstance().request(0, mRequest, new SimpleResponseListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                Log.e(TAG, "getMonthData:  onSucceed:" + response.get());
                try {
                    // getJSONArray throws when "value" is missing or is not an array. That lands
                    // in the catch and leaves the loading panel visible.
                    JSONObject object = new JSONObject(response.get());
                    if (object != null) {
                        JSONArray jsonArray = object.getJSONArray("value");
                        if (jsonArray != null) {
                            two.setVisibility(View.VISIBLE);
                            third.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.VISIBLE);
                            proBarLine.setVisibility(View.GONE);
                            Gson gson = new Gson();
                            // Gson maps the array straight into ValueBean rows, replacing the
                            // field as updateView does.
                            data = gson.fromJson(jsonArray.toString(),new TypeToken< List<PSAModel.ValueBean>>() {}.getType());
                            Log.e(TAG, "getMonthData: onSucceed: "+data.size());
                            adapter.updateRes(data);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e(TAG, "catch: " + e);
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

    //开启日期选择Dialog
    private void showDialog() {
        // Does nothing until the period list has arrived with at least one entry.
        if (dates != null && dates.size() != 0) {
            dateList = new ArrayList<>();
            for (int i = 0; i < dates.size(); i++) {
                ABSResetDate absDateNew = new ABSResetDate();
                //判断日期单位中是否含有日期
                if (dates.get(i).getValue() != null && !dates.get(i).getValue().toString().equals("")) {

                    //判断日期单位中日期是否包含年和月 不满十月份时
                    if (dates.get(i).getValue().toString().length() == 8) {
                        String year = dates.get(i).getValue().toString().substring(0, 4);
                        String month = dates.get(i).getValue().toString().substring(6, 7);
                        absDateNew.setYear(Integer.parseInt(year));
                        absDateNew.setMonth(Integer.parseInt(month));
                        absDateNew.setKey(dates.get(i).getKey());
                        // Position is 12 minus the month, so month 3 gives 9. This matches the
                        // slot index selectDate uses.
                        absDateNew.setPosition(12 - Integer.parseInt(month));
                        absDateNew.setIsUsed(true);
                    }

                    //判断日期单位是否包含年和月 为两位月份数时
                    if (dates.get(i).getValue().toString().length() == 9) {
                        String year = dates.get(i).getValue().toString().substring(0, 4);
                        String month = dates.get(i).getValue().toString().substring(6, 8);
                        absDateNew.setYear(Integer.parseInt(year));
                        absDateNew.setMonth(Integer.parseInt(month));
                        absDateNew.setKey(dates.get(i).getKey());
                        absDateNew.setPosition(12 - Integer.parseInt(month));
                        absDateNew.setIsUsed(true);
                    }
                }
                dateList.add(absDateNew);
            }
            // Groups the periods by year, pads each year to 12 slots, then builds and shows the
            // picker for the current mode.
            selectDate(interpretingData(dateList));
        }
    }

    //List结果 处理
    public List<ABSFinalDate> interpretingData(List<ABSResetDate> list) {
        // Groups entries into per-year lists by runs of equal year, keeping input order. list must
        // not be empty, because entry 0 seeds the first year.
        List<ABSFinalDate> finalDates = new ArrayList<>();
        int beforeYear = list.get(0).getYear();
        List<ABSResetDate> childList = new ArrayList<>();
        // Example with years A, A, B: when the loop reaches B it flushes [A, A], then ends holding
        // [B]. The last run is never flushed inside the loop.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getYear() == beforeYear) {
                childList.add(list.get(i));
            } else {
                ABSFinalDate absFinalDate = new ABSFinalDate();
                absFinalDate.setYear(beforeYear);
                absFinalDate.setDates(childList);
                finalDates.add(absFinalDate);
                childList = new ArrayList<>();
                childList.add(list.get(i));
                beforeYear = list.get(i).getYear();
            }
        }
        // The last year's group is rebuilt by scanning the whole list for that year. Entries of
        // that year from an earlier separate run are collected here too.
        int lastYear = list.get(list.size() - 1).getYear();
        List<ABSResetDate> lastDates = new ArrayList<>();
        ABSFinalDate lastAbsFinalDate = new ABSFinalDate();
        for (int j = 0; j < list.size(); j++) {
            if (list.get(j).getYear() == lastYear) {
                lastDates.add(list.get(j));
                lastAbsFinalDate.setYear(lastYear);
                lastAbsFinalDate.setDates(lastDates);
            }

        }

        finalDates.add(lastAbsFinalDate);   //填充最后一年数据
        return finalDates;
    }

    //按年月格式呈现数据
    private void selectDate(List<ABSFinalDate> dateList) {

        // Normalizes every year to exactly 12 slots, then builds both picker dialogs.
        List<ABSFinalDate> finalDates = new ArrayList<>();

        for (int i = 0; i < dateList.size(); i++) {
            ABSFinalDate absFinalDate = new ABSFinalDate();
            absFinalDate.setYear(dateList.get(i).getYear());
            // A year with any count other than 12 is rebuilt from placeholders. A year with
            // exactly 12 entries is kept as it came.
            if (!(dateList.get(i).getDates().size() == 12)) {
                List<ABSResetDate> childDates = new ArrayList<>();

                //dates的添加
                for (int d = 1; d < 13; d++) {
                    // Placeholder slot: key "isAdded", year -1, unused, unselected and unchecked.
                    // Its month is set to the year index i until a real month overwrites it.
                    ABSResetDate resetDate = new ABSResetDate();
                    resetDate.setKey("isAdded");
                    resetDate.setMonth(i);
                    resetDate.setIsCheck(false);
                    resetDate.setIsSelect(false);
                    resetDate.setIsUsed(false);
                    resetDate.setYear(-1);
                    childDates.add(resetDate);
                }
                for (int j = 0; j < dateList.get(i).getDates().size(); j++) {

                    for (int x = 0; x < 12; x++) {
                        // Real month m is copied into slot 12 - m, so December lands in slot 0 and
                        // January in slot 11. Months must lie within 1–12.
                        childDates.get(12 - dateList.get(i).getDates().get(j).getMonth()).setMonth(dateList.get(i).getDates().get(j).getMonth());
                        childDates.get(12 - dateList.get(i).getDates().get(j).getMonth()).setYear(dateList.get(i).getDates().get(j).getYear());
                        childDates.get(12 - dateList.get(i).getDates().get(j).getMonth()).setIsUsed(dateList.get(i).getDates().get(j).isUsed());
                        childDates.get(12 - dateList.get(i).getDates().get(j).getMonth()).setIsSelect(dateList.get(i).getDates().get(j).isSelect());
                        childDates.get(12 - dateList.get(i).getDates().get(j).getMonth()).setKey(dateList.get(i).getDates().get(j).getKey());
                        childDates.get(12 - dateList.get(i).getDates().get(j).getMonth()).setIsCheck(dateList.get(i).getDates().get(j).isCheck());
                    }
                }
                absFinalDate.setDates(childDates);
            } else {
                absFinalDate.setDates(dateList.get(i).getDates());
            }
            finalDates.add(absFinalDate);
        }

        // Cancel and confirm are hidden, so the dialog closes only through a pick that reaches
        // getPosition, or by dismissing it.
        CommenDialog commenDialog = new CommenDialog(this, R.layout.dialog_abs_date, R.style.TimeDialog);
        dialog = commenDialog.getDialog();
        ListView listView = (ListView) commenDialog.getView(R.id.listView);
        TextView back = (TextView) commenDialog.getView(R.id.cancel);
        TextView sure = (TextView) commenDialog.getView(R.id.sure);
        back.setVisibility(View.GONE);
        sure.setVisibility(View.GONE);

        this.finalDates = finalDates;
        // Without an earlier pick, every slot whose key equals PeriodEnd is marked. Otherwise the
        // stored year index and slot 12 - month are marked.
        if (point == null) {
            for (int i = 0; i < this.finalDates.size(); i++) {
                for (int j = 0; j < this.finalDates.get(i).getDates().size(); j++) {
                    if (this.finalDates.get(i).getDates().get(j).getKey().equals(PeriodEnd)) {
                        this.finalDates.get(i).getDates().get(j).setIsSelect(true);
                    }
                }
            }
        } else {
            if (point.getOneKey() != null) {
                this.finalDates.get(point.getOnePosition()).getDates().get(12 - point.getOntMonth()).setIsSelect(true);
            }

        }
        adapterABS = new ABSDateAdapter(this, this.finalDates, R.layout.item_abs_date_select);
        adapterABS.setListener(this);
        listView.setAdapter(adapterABS);
        adapterABS.notifyDataSetChanged();

        // Quarter picker built from the same layout as the month picker.
        CommenDialog commenDialogTwo = new CommenDialog(this, R.layout.dialog_abs_date, R.style.TimeDialog);
        ListView listViewTWo = (ListView) commenDialogTwo.getView(R.id.listView);
        TextView backTwo = (TextView) commenDialogTwo.getView(R.id.cancel);
        TextView sureTwo = (TextView) commenDialogTwo.getView(R.id.sure);
        back.setVisibility(View.GONE);
        sureTwo.setVisibility(View.GONE);

        dialogTwo = commenDialogTwo.getDialog();

        // Quarter groups are rebuilt from the fresh slots on every open. Selection flags are
        // therefore marked again from pointTwo or PeriodEnd.
        monthDateList = resetDate();
        if(pointTwo != null){
            // getOntMonth here holds a quarter group index, not a month.
            monthDateList.get(pointTwo.getOnePosition()).get(pointTwo.getOntMonth()).setIsSelected(true);
        }else{
            for(int i = 0; i<monthDateList.size(); i++){
                for(int j = 0; j<monthDateList.get(i).size(); j++){
                    for(int k = 0; k<monthDateList.get(i).get(j).getMonthDate().size(); k++){
                        if(monthDateList.get(i).get(j).getMonthDate().get(k).getKey().equals(PeriodEnd)){
                            monthDateList.get(i).get(j).setIsSelected(true);
                        }
                    }
                }
            }

        }
        adapterMonthABS = new ABSMonthDateAdapter(this, monthDateList, R.layout.item_abs_date_month_select);
        adapterMonthABS.setListener(this);
        listViewTWo.setAdapter(adapterMonthABS);

        // Both pickers are built each time, but only the one for the current mode is shown.
        if(isMonth){
            dialog.show();
        }else{
            dialogTwo.show();
        }
    }

    //按月获取刷新数据
    @Override
    public void getPosition(int parentPosition, int position, int month, boolean isChecked) {
        // Clears every selection and check flag in all years before marking the new pick.
        for (int i = 0; i < finalDates.size(); i++) {
            for (int j = 0; j < finalDates.get(i).getDates().size(); j++) {
                finalDates.get(i).getDates().get(j).setIsCheck(false);
                finalDates.get(i).getDates().get(j).setIsSelect(false);
                finalDates.get(i).getDates().get(j).setIsLeftCheck(false);
                finalDates.get(i).getDates().get(j).setIsRightCheck(false);
            }
        }

        // position picks the highlighted slot, while the key is read from slot 12 - month. These
        // are the same slot when position equals 12 - month.
        finalDates.get(parentPosition).getDates().get(position).setIsSelect(true);

        // Month 3 gives year + "年03期". titleText keeps it for restoring when returning to monthly
        // mode.
        if (finalDates.get(parentPosition).getDates().get(position).getMonth() > 9) {
            time.setText(finalDates.get(parentPosition).getYear() + "年" + finalDates.get(parentPosition).getDates().get(position).getMonth() + "期");
            titleText = "" + finalDates.get(parentPosition).getYear() + "年" + finalDates.get(parentPosition).getDates().get(position).getMonth() + "期";
        } else {
            time.setText(finalDates.get(parentPosition).getYear() + "年0" + finalDates.get(parentPosition).getDates().get(position).getMonth() + "期");
            titleText = "" + finalDates.get(parentPosition).getYear() + "年0" + finalDates.get(parentPosition).getDates().get(position).getMonth() + "期";
        }

        two.setVisibility(View.GONE);
        third.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        proBarLine.setVisibility(View.VISIBLE);
        if (dialog != null) {
            dialog.dismiss();
        }
        adapterABS.notifyDataSetChanged();
        // Sends the key of the picked month slot as pid with the current method.
        getData(finalDates.get(parentPosition).getDates().get(12 - month).getKey(),method);

        // Stored so showDialog, the mode buttons, the method popup and noDown all reuse this
        // month.
        this.point = new PointTwo();
        point.setOnePosition(parentPosition);
        point.setOntMonth(month);
        point.setOneKey(finalDates.get(parentPosition).getDates().get(12 - month).getKey());
        point.setOneYear(finalDates.get(parentPosition).getYear());

    }

    //按季度获取刷新数据
    @Override
    public void getPosition(int parentPosition, int quarterPosition, String key) {

        // Clears all quarter selections in every year.
        for(int i = 0; i<monthDateList.size(); i++){
            for(int j = 0; j<monthDateList.get(i).size(); j++){
                monthDateList.get(i).get(j).setIsSelected(false);
            }
        }

        // The adapter counts quarters from the first quarter, but in padded years the groups run
        // from December backwards. So group 3 - quarterPosition is marked; quarterPosition 0 marks
        // group 3 (months 3, 2, 1).
        monthDateList.get(parentPosition).get(3-quarterPosition).setIsSelected(true);
        adapterMonthABS.notifyDataSetChanged();

        String TitleString = null;
        // quarterPosition 0 to 3 maps to 第一 through 第四季; any other value leaves TitleString null.
        // The year is the same for all four groups of a year.
        if(quarterPosition == 0){
            TitleString = monthDateList.get(parentPosition).get(quarterPosition).getYear() + "年第一季";
        }
        if(quarterPosition == 1){
            TitleString = monthDateList.get(parentPosition).get(quarterPosition).getYear() + "年第二季";
        }
        if(quarterPosition == 2){
            TitleString = monthDateList.get(parentPosition).get(quarterPosition).getYear() + "年第三季";
        }
        if(quarterPosition == 3){
            TitleString = monthDateList.get(parentPosition).get(quarterPosition).getYear() + "年第四季";
        }

        firstMonthString = TitleString;
        time.setText(TitleString);

        two.setVisibility(View.GONE);
        third.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        proBarLine.setVisibility(View.VISIBLE);

        if (dialogTwo != null) {
            dialogTwo.dismiss();
        }
        // The key passed by the adapter is sent directly as pid.
        getMonthData(key,method);
        pointTwo = new PointTwo();
        pointTwo.setOnePosition(parentPosition);
        // Stores the group index rather than quarterPosition, so showDialog can mark the group
        // directly.
        pointTwo.setOntMonth(3-quarterPosition);
        pointTwo.setOneKey(key);
        pointTwo.setOneYear(monthDateList.get(parentPosition).get(quarterPosition).getYear());
    }

    //分享Dialog显示
    public void sharedDialog() {
        // Requests storage write permission with request code 0; the share menu itself opens from
        // usePermission.
        requestPermission(0, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    //获取权限结果
    @Override
    public void usePermission(String[] permission, int requestCode) {
        super.usePermission(permission, requestCode);
        // Share menu offering image, PDF and Excel; each choice closes it and downloads in that
        // format. The new Dialog(this) is immediately replaced by the CommenDialog's dialog.
        CommenDialog commenDialog = new CommenDialog(this, R.layout.share_pdf, R.style.PopupDialogChange);
        dialog = new Dialog(this);
        dialog = commenDialog.getDialog();
        dialog.show();
        View imgFile = commenDialog.getView(R.id.share_img);
        View pdfFile = commenDialog.getView(R.id.share_pdf);
        View excelFile = commenDialog.getView(R.id.share_excel);
        imgFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                noDown(".jpg");
            }
        });
        pdfFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                noDown(".pdf");
            }
        });
        excelFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                noDown(".xls");
            }
        });
    }

    /**
     * Dialog显示
     */
    public void sharePlam(String fileName, String finalName, Bitmap bitmap) {
        // fileName is the folder and finalName the file name. With a bitmap the image is shared
        // through Umeng; without one, the downloaded file itself is sent.
        CommenDialog commenDialog = new CommenDialog(this, R.layout.share_plam, R.style.PopupDialogChange);
        dialog = new Dialog(this);
        dialog = commenDialog.getDialog();
        dialog.show();

        View we = commenDialog.getView(R.id.wx_friend);
        View QQ = commenDialog.getView(R.id.QQ);
        we.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bitmap != null) {
                    ShareImage(bitmap, SHARE_MEDIA.WEIXIN);
                } else {
                    shareWxFile(fileName, finalName);
                }
                dialog.dismiss();
            }
        });

        QQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bitmap != null) {
                    ShareImage(bitmap, SHARE_MEDIA.QQ);
                } else {
                    shareQQFile(fileName, finalName);
                }
                dialog.dismiss();
            }
        });
    }

    //微信分享
    public void shareWxFile(String fileName, String finalName) {

        WXFileObject file = new WXFileObject();
        // Caps the file at 10 * 1024 * 1024 = 10,485,760 bytes; the path joins folder and name
        // with "/".
        file.setContentLengthLimit(10 * 1024 * 1024);
        file.setFilePath(fileName + "/" + finalName);
        final WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = file;
        msg.title = finalName;

        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Transaction id is "file" followed by the current milliseconds.
        req.transaction = buildTransaction("file");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession; // 发送到微信会话
        // A new API instance is created for every share with the given app id.
        IWXAPI api = WXAPIFactory.createWXAPI(CashFlowSheetActivity.this, "WX_APP_ID_PLACEHOLDER");
        api.sendReq(req);
    }

    //QQ分享
    public void shareQQFile(String fileName, String finalName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
        File file = new File(fileName + "/" + finalName);
        Uri uri = Uri.fromFile(file);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("*/*");
        startActivity(Intent.createChooser(intent, "发送"));
    }

    private String buildTransaction(String type) {
        // A null type yields only the millisecond count.
        return ((type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis());
    }

    /**
     * 针对下载
     */
    public void noDown(final String finalName) {
        //创建路径
        final String fileName = DateUtil.getNo(2) + finalName;
        DownloadRequest downloadRequest = null;
        if(isMonth){
            // The file name is DateUtil.getNo(2) plus the extension, saved under
            // SDCardHelper.path. The endpoint depends on the current mode.
            downloadRequest = NoHttp.createDownloadRequest(API.HomeHeaderUrl + API.CashFlowSheetShare, RequestMethod.POST, SDCardHelper.path, fileName, true, true);
        }else{
            downloadRequest = NoHttp.createDownloadRequest(API.HomeHeaderUrl + API.CashFlowQuarterSheetShare, RequestMethod.POST, SDCardHelper.path, fileName, true,true);
        }
        // Same authorization and account headers as getMonthData.
        downloadRequest.addHeader("Authorization",shared.getString("token_type", null) + " " + Methods.refreshToken(this));
        downloadRequest.addHeader("aaid",""+SpUtils.getInt("aaid",0));
        downloadRequest.addHeader("AsId",""+SpUtils.getInt("AsId",0));
        // pid follows the statement rule: the last pick in the current mode, else PeriodEnd.
        downloadRequest.add("calmethod",method);
        if(isMonth){
            if(point != null){
                downloadRequest.add("pid", point.getOneKey());
            }else{
                downloadRequest.add("pid", PeriodEnd);
            }
        }else{
            if(pointTwo != null){
                downloadRequest.add("pid", pointTwo.getOneKey());
            }else{
                downloadRequest.add("pid", PeriodEnd);
            }
        }
        // handtype follows the extension: .pdf sends print, .xls sends export, .jpg sends photo.
        if(finalName.equals(".pdf")){
            downloadRequest.add("handtype","print");
        }
        if(finalName.equals(".xls")){
            downloadRequest.add("handtype","export");
        }
        if(finalName.equals(".jpg")){
            downloadRequest.add("handtype","photo");
        }
        // Queued with what 0. Only onFinish acts, so an error or cancel shows no share menu.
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
                if (finalName.equals(".jpg")) {
                    Bitmap bitmap = null;
                    try {
                        // decodeFile returns null for an undecodable file, which makes sharePlam
                        // fall back to sharing the file.
                        bitmap = BitmapFactory.decodeFile(filePath);
                    } catch (Exception e) {
                    }
                    sharePlam(SDCardHelper.path, fileName, bitmap);
                } else {
                    sharePlam(SDCardHelper.path, fileName, null);
                }
            }

            @Override
            public void onCancel(int what) {
            }
        });
    }

    //友盟分享
    private void ShareImage(Bitmap bitmap, SHARE_MEDIA media) {
        // The same bitmap serves as image and thumbnail; the callbacks ignore every outcome.
        final UMImage image = new UMImage(this, bitmap);
        UMImage thumb = new UMImage(CashFlowSheetActivity.this, bitmap);
        image.setThumb(thumb);
        new ShareAction(this)
                .withMedia(image)
                .setPlatform(media)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                })
                .share();
    }

    @Override
    //加载布局
    protected int getLayout() {
        // Layout id handed to BaseActivity.
        return R.layout.activity_cash_flow_sheet;
    }

}
