/*
 * Shows a paged subsidiary-ledger list for one account subject over a period range, and lets the
 * user change that range, open a voucher, or download and share the report. The launching Intent
 * supplies the period keys, the subject id and optional preselected picker positions. getData
 * posts these to the server and fills needList, which SLAAdapter shows in a pull-to-refresh list.
 * Tapping the time label fetches the available periods: getDate turns them into year rows of
 * twelve cells, and selectDate opens a picker whose cell taps return through getPosition. The
 * range being picked lives in newPointTwo and the accepted range in point; refresh, item clicks
 * and downloads all read point to choose start and end keys, while the shared dialog field is
 * closed by any getData response that brings rows.
 */
package com.lemon.accountagent.report.accountBalanceSheet.view;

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
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.report.accountBalanceSheet.adapter.SLAAdapter;
import com.lemon.accountagent.report.accountBalanceSheet.bean.SLAModel;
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
import org.json.JSONObject;

/**
 * Implements ABSDateAdapter.DateSelectIface so the period picker's adapter can report each cell
 * tap to getPosition.
 */
public class SubsidiaryLedgerActivity extends BaseActivity implements ABSDateAdapter.DateSelectIface {

    private static final String TAG = "zc-sla";

    /**
     * Opened in initView and read by getData, getDate and noDown for the token_type prefix, so
     * initView must run before any request is built.
     */
    private SharedPreferences shared = null;

    @Bind(R.id.back)
    ImageButton back;
    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.time)
    TextView time;

    /**
     * Wraps the ListView that shows needList; initView sets it to Mode.BOTH so it supports both
     * pull-down refresh and pull-up paging.
     */
    @Bind(R.id.listView)
    PullToRefreshListView pullListView;
    @Bind(R.id.timeSelect)
    LinearLayout timeSelect;
    @Bind(R.id.forwarding)
    ImageView forwarding;
    /**
     * Made visible when a ledger response leaves needList empty, and hidden again once rows exist.
     */
    @Bind(R.id.noMessage)
    TextView noMessage;

    /**
     * 第一期选定的月份位置
     */
    private int firstPos;

    /**
     * 第一个选定的组
     */
    private int firstPosition;

    /**
     * Holds whichever popup was built last: the period picker, the share-format menu or the
     * share-target menu. Every handler that dismisses it acts on that latest one, and so does
     * getData's success path when rows arrive.
     */
    private Dialog dialog;

    /**
     * 下拉刷新的headerLabels
     */
    private ILoadingLayout startLabels;

    /**
     * 上拉加载更多的footerLabels
     */
    private ILoadingLayout endLabels;

    /**
     * The accepted period range. It is null until the picker reports a second period or the sure
     * button confirms a first one, and every later request picks its keys from it before falling
     * back to firstKey and secondKey.
     */
    private PointTwo point;

    /**
     * 适配器
     */
    private SLAAdapter adapter;

    // 数据源
    private List<SLAModel.RowsBean> needList;

    /**
     * When true, the next picker tap clears every cell's select, check, left and right flags
     * before marking anything. selectDate sets it before showing the picker, and the sure button
     * and a completed second tap set it again.
     */
    private boolean isFinish = false;

    /**
     * Stays true until the user confirms or completes a range. initDate only marks the range
     * passed in the Intent while it is true, so later pickers show the user's own choice instead.
     */
    private boolean isFirst = true;

    //科目编码
    String ASUB_CODE;
    //科目名字
    String titleText;
    String oneKey;

    @Override
    protected int getLayout() {
        return R.layout.activity_subsidiary_ledger;
    }

    //时间的标题
    String timeText = null;
    /**
     * Period keys from the Intent, -1 when absent; used for requests until point holds a chosen
     * first period.
     */
    int firstKey = -1;
    int secondKey = -1;
    /**
     * Sent as SbjId in both the ledger query and the download request.
     */
    int ASUB_ID = -1;
    //页码
    int page = 1;
    private boolean isAllType = false;
    /**
     * Ordered period keys last computed by an item click. They are kept as fields but rewritten
     * before each use.
     */
    int keyOne = 0;
    int keyTwo = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getIntentData ends by calling initView, which uses the @Bind views, so it runs only
        // after the base onCreate has done its setup.
        super.onCreate(savedInstanceState);
        // 获取传递的数据
        getIntentData();
    }

    /**
     * 获取传递的数据
     */
    private void getIntentData() {
        Intent intent = getIntent();
        // Shown as-is in the time label until the user picks a new range.
        timeText = intent.getStringExtra("time");
        //起止期间的key
        firstKey = intent.getIntExtra("firstKey", -1);
        secondKey = intent.getIntExtra("secondKey", -1);
        //科目id
        ASUB_ID = intent.getIntExtra("ASUB_ID", -1);
        titleText = intent.getStringExtra("title");
        //科目编码
        ASUB_CODE = intent.getStringExtra("ASUB_CODE");
        // Picker row and month positions of the incoming range. Each is -1 when the caller omits
        // it, and initDate only uses them when all four are set.
        inFirstPosition = intent.getIntExtra("firstPos", -1);
        inSecondPosition = intent.getIntExtra("secondPos", -1);
        inFirstMonth = intent.getIntExtra("firstMonth", -1);
        inSecondMonth = intent.getIntExtra("secondMonth", -1);
        // A value of 1 makes selectDate recompute the four in* positions by matching firstKey and
        // secondKey against the cell keys, instead of trusting the Intent values.
        from = intent.getIntExtra("from", -1);
        // Called last so that every Intent value is in place before initView issues the first
        // request.
        initView();
    }

    private int from;

    /**
     * The inner ListView taken from pullListView. It carries the ledger adapter and the item-click
     * listener.
     */
    private ListView listView;

    private void initView() {
        time.setText(timeText);
        // Same preference file that the request code reads token_type from.
        shared = getSharedPreferences("lemonNewsSpName", Context.MODE_PRIVATE);
        needList = new ArrayList<>();
        // Adapter and item-click listener go on the inner ListView, not on the pull-to-refresh
        // wrapper.
        listView = pullListView.getRefreshableView();
        // BOTH enables pull-down (reload page 1) and pull-up (load the next page), both handled in
        // setListener.
        pullListView.setMode(PullToRefreshBase.Mode.BOTH);
        pullListView.setHeaderLayout(new LemonHeaderLayout(this));
        pullListView.setFooterLayout(new TmallFooterLayoutTwo(this));
        // The adapter holds the same needList instance, so getData's clear and addAll followed by
        // notifyDataSetChanged are what update the screen.
        adapter = new SLAAdapter(this, needList, R.layout.item_sla_layout);
        title.setText(titleText);
        title.setTextColor(ContextCompat.getColor(this, R.color.colorText));
        listView.setAdapter(adapter);
        // First load uses the Intent keys with page 1, so the list starts from a cleared needList.
        getData(firstKey, secondKey, page);
        setListener();
    }
    private void initDate() {
//      不是首次进入SLA页面
        if (!isFirst) return;

        // One-period range: marks the cell whose key string equals the number. For example,
        // firstKey 15 selects the cell with key "15", and placeholder cells keyed "isAdded" never
        // match.
        if(firstKey==secondKey){
            //就是下拉列表中第一个
            for (int i = 0; i < finalDates.size(); i++) {
                for (int j = 0; j < finalDates.get(i).getDates().size(); j++) {
                    if(finalDates.get(i).getDates().get(j).getKey().equals(firstKey+"")){
                        finalDates.get(i).getDates().get(j).setIsSelect(true);
                    }
                }
            }
        } else {
            //按传入的第一期和第二期的位置和月份标记选中范围
            if(inFirstPosition!=-1&&inSecondPosition!=-1&&inFirstMonth!=-1&&inSecondMonth!=-1){
                //就是同一行
                if (inFirstPosition == inSecondPosition) {
                    // Same year row, with columns at index 12 − month. For months 3 and 7, i runs
                    // 0..2 and checks indices 6, 7 and 8 (months 6, 5 and 4), which are the cells
                    // strictly between the two ends.
                    if (inFirstMonth < inSecondMonth) {
                        for (int i = 0; i < inSecondMonth-inFirstMonth-1; i++) {
                            finalDates.get(inFirstPosition).getDates().get(i+(13-inSecondMonth)).setIsCheck(true);
                        }
                        // The lower month's cell (index 9 for month 3) gets the left-edge flag,
                        // and the higher month's cell (index 5 for month 7) gets the right-edge
                        // flag.
                        finalDates.get(inFirstPosition).getDates().get(12-inFirstMonth).setIsLeftCheck(true);
                        finalDates.get(inFirstPosition).getDates().get(12-inSecondMonth).setIsRightCheck(true);
                    } else {
                        // Mirror case with the months swapped. The months strictly between are
                        // checked, and the edge flags still go to the lower month (left) and the
                        // higher month (right).
                        for (int i = 0; i < inFirstMonth-inSecondMonth-1; i++) {
                            finalDates.get(inFirstPosition).getDates().get(i+(13-inFirstMonth)).setIsCheck(true);
                        }
                        finalDates.get(inFirstPosition).getDates().get(12-inSecondMonth).setIsLeftCheck(true);
                        finalDates.get(inFirstPosition).getDates().get(12-inFirstMonth).setIsRightCheck(true);
                    }
                } else {
                    //位置
                    if (inFirstPosition < inSecondPosition) {
                        // Different rows, first row above second. The second row checks the
                        // indices before its cell, and the first row checks those after its cell.
                        // For row 0 month 5 and row 2 month 8, this checks row 2 indices 0..3 and
                        // row 0 indices 8..11.
                        for (int i = 0; i < 12-inSecondMonth; i++) {
                            finalDates.get(inSecondPosition).getDates().get(i).setIsCheck(true);
                        }
                        for (int i = 13-inFirstMonth; i < 12; i++) {
                            finalDates.get(inFirstPosition).getDates().get(i).setIsCheck(true);
                        }
                        // Every row strictly between the two ends is checked in full. In the
                        // example above that is row 1.
                        for (int i = 1; i < inSecondPosition - inFirstPosition; i++) {
                            for (int j = 0; j < finalDates.get(inFirstPosition + i).getDates().size(); j++) {
                                finalDates.get(inFirstPosition + i).getDates().get(j).setIsCheck(true);
                            }
                        }
                        // Edge flags sit on the two end cells. This relies on every row holding
                        // twelve cells, which selectDate ensures by padding short rows.
                        finalDates.get(inFirstPosition).getDates().get(12-inFirstMonth).setIsRightCheck(true);
                        finalDates.get(inSecondPosition).getDates().get(12-inSecondMonth).setIsLeftCheck(true);
                    } else {
                        // First row below second row: the same filling with roles swapped, so the
                        // upper (second) row checks the cells after its end and the lower (first)
                        // row checks the cells before its end.
                        for (int i = 0; i < 12-inFirstMonth; i++) {
                            finalDates.get(inFirstPosition).getDates().get(i).setIsCheck(true);
                        }
                        for (int i = 13-inSecondMonth; i < 12; i++) {
                            finalDates.get(inSecondPosition).getDates().get(i).setIsCheck(true);
                        }
                        for (int i = 1; i < inFirstPosition - inSecondPosition; i++) {
                            for (int j = 0; j < finalDates.get(inSecondPosition + i).getDates().size(); j++) {
                                finalDates.get(inSecondPosition + i).getDates().get(j).setIsCheck(true);
                            }
                        }
                        // Here the first period takes the left-edge flag and the second the
                        // right-edge flag, the opposite of the branch above.
                        finalDates.get(inFirstPosition).getDates().get(12-inFirstMonth).setIsLeftCheck(true);
                        finalDates.get(inSecondPosition).getDates().get(12-inSecondMonth).setIsRightCheck(true);
                    }
                }
            }
        }
    }
    /**
     * 点击事件
     */
    @OnClick({R.id.back, R.id.time,R.id.forwarding})
    public void onViewClicked(View view) {
        // R.id.time has no case here; its taps reach getDate through the OnClickListener set in
        // setListener.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.forwarding:
                // Starts the share flow, which first asks for storage permission.
                sharedDialog();
                break;
        }
    }

    /**
     * 设置监听器
     */
    private void setListener() {
        // Both callbacks choose keys the same way: the Intent keys when no first period is chosen,
        // the first key twice when only the first is chosen, otherwise both keys in ascending
        // order.
        pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Page 1 makes getData clear needList before adding rows, so a pull-down replaces
                // the list rather than appending to it.
                page = 1;
                //从首页 进入
                if (point == null) {
                    getData(firstKey, secondKey, page);
                    //没有选择第一期
                } else if (point.getOntMonth() == 0) {
                    getData(firstKey, secondKey, page);
                    //选了第一期，没有选择第二期
                } else if (point.getTwoMonth() == 0) {
                    getData(Integer.parseInt(point.getOneKey()), Integer.parseInt(point.getOneKey()), page);
                    //选的跨有月份两期
                } else {
                    // Ascending order here, although getData would also swap. For example, keys
                    // "15" and "9" give getData(9, 15, page).
                    if (Integer.parseInt(point.getOneKey()) > Integer.parseInt(point.getTwoKey())) {
                        getData(Integer.parseInt(point.getTwoKey()), Integer.parseInt(point.getOneKey()), page);
                    } else {
                        getData(Integer.parseInt(point.getOneKey()), Integer.parseInt(point.getTwoKey()), page);
                    }
                }

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Incremented before the request with no upper limit. A page that returns no rows
                // only logs and leaves needList as it was.
                page++;
                //从首页 进入
                if (point == null) {
                    getData(firstKey, secondKey, page);
                    //没有选择第一期
                } else if (point.getOntMonth() == 0) {
                    getData(firstKey, secondKey, page);
                    //选了第一期，没有选择第二期
                } else if (point.getTwoMonth() == 0) {
                    getData(Integer.parseInt(point.getOneKey()), Integer.parseInt(point.getOneKey()), page);
                    //选的跨有月份两期
                } else {
                    if (Integer.parseInt(point.getOneKey()) > Integer.parseInt(point.getTwoKey())) {
                        getData(Integer.parseInt(point.getTwoKey()), Integer.parseInt(point.getOneKey()), page);
                    } else {
                        getData(Integer.parseInt(point.getOneKey()), Integer.parseInt(point.getTwoKey()), page);
                    }
                }
            }
        });
        // Each tap downloads the period list again and builds a fresh picker dialog.
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选择日期进行刷新
                getDate();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only rows with infoType 1 open a voucher; the index passed on is counted among
                // these rows alone.
                List<SLAModel.RowsBean> rowsBeanList = new ArrayList<>();
                for (int i = 0; i < needList.size(); i++) {
                    if (needList.get(i).getInfoType() == 1) {
                        rowsBeanList.add(needList.get(i));
                    }
                }
                int which = 0;
                // position − 1 is used to index needList, so list position p shows needList[p −
                // 1]. The loop keeps the last row whose V_ID and P_ID both match, and which stays
                // 0 when none does.
                for (int i = 0; i < rowsBeanList.size(); i++) {
                    //找到点击项在可点击数据中的序号
                    if (rowsBeanList.get(i).getV_ID() == needList.get(position - 1).getV_ID() && rowsBeanList.get(i).getP_ID() == needList.get(position - 1).getP_ID()) {
                        which = i;
                    }
                }
                //数据是type==1的才可以点击
                if (needList.get(position - 1).getInfoType() == 1) {
                    // Opens CheckVoucherActivity only for infoType 1 rows; taps on other rows do
                    // nothing.
                    Intent intent = new Intent(SubsidiaryLedgerActivity.this, CheckVoucherActivity.class);
                    listView.setSelector(ContextCompat.getDrawable(SubsidiaryLedgerActivity.this, R.drawable.list_onitem));
                    //只选了第一期时第二期与第一期相同，没有选择时用传入的期间
                    if (point != null) {
                        // A first key taken from point wins. With no second key it is repeated,
                        // giving a one-period range; an empty or absent first key falls back to
                        // the Intent keys.
                        if (point.getOneKey() != null && !point.getOneKey().equals("")) {
                            keyOne = Integer.parseInt(point.getOneKey());
                            if (point.getTwoKey() != null && !point.getTwoKey().equals("")) {
                                keyTwo = Integer.parseInt(point.getTwoKey());
                            } else {
                                keyTwo = keyOne;
                            }
                        } else {
                            keyOne = firstKey;
                            keyTwo = secondKey;
                        }
                    } else {
                        keyOne = firstKey;
                        keyTwo = secondKey;
                    }
                    //记得决定哪个大哪个小
                    if(keyOne > keyTwo){
                        // Keys go out ascending. For example, keyOne 20 and keyTwo 12 are sent as
                        // keyOne 12 and keyTwo 20.
                        intent.putExtra("keyOne", keyTwo);
                        intent.putExtra("keyTwo", keyOne);
                    }else{
                        intent.putExtra("keyOne", keyOne);
                        intent.putExtra("keyTwo", keyTwo);
                    }
                    // Index of the tapped row among the infoType 1 rows, for example 2 when it is
                    // the third such row.
                    intent.putExtra("which", which);
                    // The subject code is sent as a String under "id", prefixed with "" so a null
                    // code becomes the text "null".
                    intent.putExtra("id", ""+ASUB_CODE);
                    Log.e(TAG, "onItemClick: "+ASUB_CODE );
                    intent.putExtra("p_id", needList.get(position-1).getP_ID());
                    intent.putExtra("v_id", needList.get(position-1).getV_ID());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 得到科目数据
     * 界面时间发生改变，科目的value就会发生改变
     *
     * @param one
     * @param two
     */
    private void getData(int one, int two, int page) {
        // Fetches one page of ledger rows for the subject and period range. Page 1 replaces
        // needList and later pages append to it; the noMessage view and the open dialog are
        // updated from the result.
        String url = API.HomeHeaderUrl + API.ABS_SLA;
        // Authorization is the stored token_type, a space, then the token from
        // Methods.refreshToken; a missing token_type yields the text "null".
        String token = shared.getString("token_type", null) + " " + Methods.refreshToken(this);
        StringRequest request = new StringRequest(url, RequestMethod.POST);
        request.addHeader("Authorization", token);
        // Both account headers fall back to 0 when SpUtils holds no value.
        request.addHeader("AsId",SpUtils.getInt("AsId",0)+"");
        request.addHeader("aaid",SpUtils.getInt("aaid",0)+"");
        Log.e(TAG, "getData: "+one+" "+two+" "+ASUB_ID+"page:"+page);
        // Pages hold 20 rows and count from 1.
        request.add("PageIndex",page);
        request.add("RowsPerPage",20);
        // The request always sends the smaller key as PeriodStart. For example, one 15 and two 9
        // send PeriodStart 9 and PeriodEnd 15.
        if (one > two) {
            request.add("PeriodStart", two);
            request.add("PeriodEnd", one);
        } else {
            request.add("PeriodStart", one);
            request.add("PeriodEnd", two);
        }
        request.add("SbjId", ASUB_ID);
        // what is 0 for every call, so the listener cannot tell overlapping requests apart; each
        // response acts on the shared list as it arrives.
        CallServer.getInstance().request(0, request, new SimpleResponseListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                Log.e(TAG, "onSucceed: " + response.get());
                try {
                    // The body must be a JSON object with a "rows" array. A missing key or bad
                    // JSON throws, the catch below logs it, and the list is left as it was.
                    JSONObject jsonObject = new JSONObject(response.get());
                    if(jsonObject!=null){
                         JSONArray jsonArray = jsonObject.getJSONArray("rows");

                    if(jsonArray!=null){
                        List<SLAModel.RowsBean> list = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<SLAModel.RowsBean>>() {
                        }.getType());
                        //clear
                        if(page==1){
                            // This page is the method parameter captured by the listener, not the
                            // field, so the clear follows the page that was requested even if the
                            // field changed meanwhile.
                            Log.e(TAG, "list---------------" );
                            needList.clear();
                            adapter.notifyDataSetChanged();
                        }
                        if(list!=null&&list.size()!=0){
                            // Rows are appended in server order after whatever is already in
                            // needList.
                            needList.addAll(list);
                            adapter.notifyDataSetChanged();
                            // Closes the current dialog only when rows arrived. After a picker
                            // confirmation that returns rows, this is what closes the picker.
                            if(dialog!=null){
                                dialog.dismiss();
                            }
                        }else{
                            Log.e(TAG, "list为空" );
                        }
                        // Evaluated after every parsed response, so an empty page 1 shows the
                        // empty-state text and an empty later page keeps the earlier rows visible.
                        if (needList == null || needList.size() == 0) {
                            noMessage.setVisibility(View.VISIBLE);
                        } else {
                            noMessage.setVisibility(View.GONE);
                        }
                    }else{
                        Log.e(TAG, "jsonArray为空" );
                        noMessage.setVisibility(View.VISIBLE);
                    }

                    }
                } catch (Exception e) {
                    // Any parse or Gson failure only logs; the refresh indicator still stops in
                    // onFinish.
                    Log.e(TAG, "catch: " + e);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Failure leaves needList, noMessage and the dialog unchanged.
                super.onFailed(what, response);
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                // Runs after both success and failure, so the pull header or footer always stops
                // spinning.
                pullListView.onRefreshComplete();
            }
        });

    }

    // 数据源的存储结构
    private List<ABSResetDate> dateList = null;
    // 展示的列表所需要的数据
    private List<ABSFinalDate> finalDates = null;

    /**
     * 得到科目日期
     */
    private void getDate() {
        // 新建一个日期对象
        dateList = new ArrayList<>();
        // Fetches every available period for the account; the response must be a bare JSON array
        // of key/value entries.
        String url = API.HomeHeaderUrl + API.ABS_DATE;
        String token = shared.getString("token_type", null) + " " + Methods.refreshToken(this);
        StringRequest request = new StringRequest(url, RequestMethod.POST);
        request.addHeader("Authorization", token);
        request.addHeader("AsId",SpUtils.getInt("AsId",0)+"");
        request.addHeader("aaid",SpUtils.getInt("aaid",0)+"");
        CallServer.getInstance().request(0, request, new SimpleResponseListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                Log.e(TAG, "onSucceed: " + response.get());
                try {
                    // A non-array body throws JSONException, which is printed, and no picker
                    // opens.
                    JSONArray jsonArray = new JSONArray(response.get());
                    if (jsonArray != null) {
                        final List<ABSDate> list = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<ABSDate>>() {
                        }.getType());
                        if (list != null && list.size() != 0) {
                            for (int i = 0; i < list.size(); i++) {
                                // Every entry adds one ABSResetDate. Entries whose value is null,
                                // empty or not 8 or 9 characters long keep the object's default
                                // fields and are still added.
                                ABSResetDate r = new ABSResetDate();
                                if (list.get(i).getValue() != null) {
                                    if (!(list.get(i).getValue().toString()).equals("")) {
                                        // 只处理8位或9位的数据
                                        if (list.get(i).getValue().toString().length() == 8) {
                                            // For 8-character values, the year is characters 0–3
                                            // and the month is the single character at index 6.
                                            String year = list.get(i).getValue().toString().substring(0, 4);
                                            String month = list.get(i).getValue().toString().substring(6, 7);
                                            r.setYear(Integer.parseInt(year));
                                            r.setMonth(Integer.parseInt(month));
                                            r.setKey(list.get(i).getKey());
                                            // Position 12 − month is the column the month takes in
                                            // a year row. For example, month 3 goes to column 9
                                            // and month 12 to column 0.
                                            r.setPosition(12 - Integer.parseInt(month));
                                            r.setIsUsed(true);
                                        }
                                        // 9-character values carry a two-digit month at indices
                                        // 6–7; for example, month 11 maps to column 1.
                                        if (list.get(i).getValue().toString().length() == 9) {
                                            String year = list.get(i).getValue().toString().substring(0, 4);
                                            String month = list.get(i).getValue().toString().substring(6, 8);
                                            r.setYear(Integer.parseInt(year));
                                            r.setMonth(Integer.parseInt(month));
                                            r.setKey(list.get(i).getKey());
                                            r.setPosition(12 - Integer.parseInt(month));
                                            r.setIsUsed(true);
                                        }
                                    }
                                }
                                dateList.add(r);
                            }
                            // 按年份整理日期
                            List<ABSFinalDate> absFinalDates = interpretingData(dateList);
                            // Runs only when the array is non-empty, which interpretingData needs
                            // because it reads the first element.
                            selectDate(absFinalDates);// 选择日期
                        }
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
     * 首先拿到下拉框的数据源，归类一下，再在整体的大数据上初始化可用和不可用的部分。
     *
     * @param dateList
     * @return
     */
    public List<ABSFinalDate> interpretingData(List<ABSResetDate> dateList) {
        // Splits the flat period list into year groups, keeping the server order.
        List<ABSFinalDate> rightData = new ArrayList<>();
        List<ABSResetDate> list = new ArrayList<>();// 拿一个临时的装时间的集合
        // Reading index 0 requires a non-empty dateList; getDate only calls this when the response
        // had entries.
        int currentYear = dateList.get(0).getYear();
        Log.e(TAG, "dateList.size(): " + dateList.size());
        // Each time the year changes, the group built so far is closed and a new one starts with
        // the current entry. The group still open when the loop ends is not added here.
        for (int i = 0; i < dateList.size(); i++) {
            // 暂时的来存放年份相同的日期
            if (dateList.get(i).getYear() == currentYear) {
                list.add(dateList.get(i));
            } else {// 说明当前的年份在下一层
                // Creates one ABSFinalDate per finished group.
                ABSFinalDate absFinalDate = new ABSFinalDate();
                //将上一轮没有在有年份下的数据添加到数据中
                absFinalDate.setYear(currentYear);
                absFinalDate.setDates(list);
                rightData.add(absFinalDate);
                list = new ArrayList<>();
                list.add(dateList.get(i));
                currentYear = dateList.get(i).getYear();
            }
        }
        // 最后一个初始化
        int maxYear = dateList.get(dateList.size() - 1).getYear();
        // The last group is rebuilt by scanning the whole list for entries with the last entry's
        // year. For years 2019, 2019, 2020, 2020, 2020, the loop closes the 2019 group and this
        // pass collects the three 2020 entries.
        List<ABSResetDate> dates = new ArrayList<>();
        ABSFinalDate absFinalDate1 = new ABSFinalDate();
        for (int i = 0; i < dateList.size(); i++) {
            if (dateList.get(i).getYear() == maxYear) {
                dates.add(dateList.get(i));
                absFinalDate1.setYear(maxYear);
                absFinalDate1.setDates(dates);
            }
        }
        // Always appends exactly one final group, so the result has one element more than the
        // number of year changes.
        rightData.add(absFinalDate1);
        Log.e(TAG, "finalDate" + rightData.toString());

        return rightData;
    }

    private void selectDate(List<ABSFinalDate> absFinalDates) {
        // Builds twelve-cell year rows, then opens the period picker with the right marks for the
        // Intent range or the range saved in point.
        List<ABSFinalDate> abs = new ArrayList<>();
        for (int i = 0; i < absFinalDates.size(); i++) {
            ABSFinalDate date = new ABSFinalDate();
            date.setYear(absFinalDates.get(i).getYear());
            // 如果日期项是12,说明是元数据
            if (absFinalDates.get(i).getDates().size() != 12) {
                // 如果不满12,就开始构造数据了

                List<ABSResetDate> resetDates = new ArrayList<>();
                // A row with fewer than twelve periods starts as twelve unusable placeholders, so
                // every row has the same twelve columns.
                for (int j = 1; j < 13; j++) {
                    ABSResetDate date1 = new ABSResetDate();
                    // The key "isAdded" never equals a numeric key string, so the key searches in
                    // initDate and below skip placeholder cells.
                    date1.setKey("isAdded");// 添加的日期也是不可用的数据
                    date1.setMonth(i);
                    date1.setIsCheck(false);
                    date1.setIsSelect(false);
                    date1.setIsUsed(false);
                    // Year −1 and isUsed false mark the placeholder as not a real period.
                    date1.setYear(-1);
                    resetDates.add(date1);
                }
                Log.e(TAG, "abc: " + absFinalDates.get(i).getDates().size());
                // Each real period is copied into column 12 − month. For example, a row holding
                // only months 3 and 4 fills columns 9 and 8 and leaves the other ten as
                // placeholders.
                for (int k = 0; k < absFinalDates.get(i).getDates().size(); k++) {

                    for (int j = 0; j < 12; j++) {
                        resetDates.get(12 - absFinalDates.get(i).getDates().get(k).getMonth()).setMonth(absFinalDates.get(i).getDates().get(k).getMonth());
                        resetDates.get(12 - absFinalDates.get(i).getDates().get(k).getMonth()).setYear(absFinalDates.get(i).getDates().get(k).getYear());
                        resetDates.get(12 - absFinalDates.get(i).getDates().get(k).getMonth()).setIsUsed(absFinalDates.get(i).getDates().get(k).isUsed());
                        resetDates.get(12 - absFinalDates.get(i).getDates().get(k).getMonth()).setIsSelect(absFinalDates.get(i).getDates().get(k).isSelect());
                        resetDates.get(12 - absFinalDates.get(i).getDates().get(k).getMonth()).setKey(absFinalDates.get(i).getDates().get(k).getKey());
                        resetDates.get(12 - absFinalDates.get(i).getDates().get(k).getMonth()).setIsCheck(absFinalDates.get(i).getDates().get(k).isCheck());
                    }
                }
                date.setDates(resetDates);
            } else {
                // A row that already has twelve entries is used in the order received, without
                // reordering by month.
                date.setDates(absFinalDates.get(i).getDates());
            }
            abs.add(date);
        }
        // A new dialog is built on every call, and the dialog field now refers to it.
        CommenDialog commenDialog = new CommenDialog(this, R.layout.dialog_abs_date, R.style.TimeDialog);
        dialog = commenDialog.getDialog();
        final ListView listView = (ListView) commenDialog.getView(R.id.listView);
        // 取消按钮
        TextView cancel = (TextView) commenDialog.getView(R.id.cancel);
        // Cancel only closes the picker; point and newPointTwo keep what the taps set.
        cancel.setOnClickListener(new View.OnClickListener() {// 点击取消按钮
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // 确定按钮
        TextView sure = (TextView) commenDialog.getView(R.id.sure);
        // Commits a first-period-only choice from newPointTwo into point. When a single period
        // results, it updates the label and reloads. Two-period choices were already applied by
        // getPosition.
        sure.setOnClickListener(new View.OnClickListener() {// 点击确定按钮
            @Override
            public void onClick(View v) {
                // No accepted range yet: either nothing was tapped (just close) or only a first
                // period was tapped.
                if (point == null) {
                    Log.e(TAG, "onClick: point为空");
                    if (newPointTwo == null) {// 最终也为空的话
                        dialog.dismiss();
                        Log.e(TAG, "onClick: newPointTwo为空");

                    } else {// 说明是这一版的第一期
                        Log.e(TAG, "onClick: newPointTwo不为空");
                        // Copies only the first-period fields, so point.getTwoMonth() stays at its
                        // default and the single-period block below runs.
                        point = new PointTwo();
                        point.setIsOneSure(true);
                        point.setOnePosition(newPointTwo.getOnePosition());
                        point.setOntMonth(newPointTwo.getOntMonth());
                        point.setOneYear(newPointTwo.getOneYear());
                        point.setOneKey(newPointTwo.getOneKey());
                        // Once a period is confirmed, later pickers stop re-marking the Intent
                        // range.
                        isFirst = false;

                    }
                } else {
                    Log.e(TAG, "onClick: point不为空");
                    if (newPointTwo == null) {
                        Log.e(TAG, "onClick: newPointTwo为空");
                    } else {// 不为空
                        Log.e(TAG, "onClick: newPointTwo不为空");
                    }
                    // newPointTwo is read here without a check, so a first-period tap must have
                    // set it before sure is pressed with point already set.
                    if (point.getOneKey().equals(newPointTwo.getOneKey())) {// 说明第一期还是一样的

                        Log.e(TAG, "onClick: 相等");
                        // 第一期相等再判断第二期
                        if (newPointTwo.getTwoMonth() == 0) {
                            // 第二期为空
                            Log.e(TAG, "onClick: 为空");
                            // Same first period: if the new pick has no second period, point's
                            // second fields take newPointTwo's empty values, turning the range
                            // back into a single period.
                            point.setTwoPosition(newPointTwo.getTwoPosition());
                            point.setTwoYear(newPointTwo.getTwoYear());
                            point.setTwoMonth(newPointTwo.getTwoMonth());
                            point.setTwoKey(newPointTwo.getTwoKey());
                        }
                        dialog.dismiss();
                    } else { // 第一期不相等
                        Log.e(TAG, "onClick: 不相等");
                        // A different first period replaces every field of point with the pending
                        // pick.
                        point.setIsOneSure(true);
                        point.setOnePosition(newPointTwo.getOnePosition());
                        point.setOntMonth(newPointTwo.getOntMonth());
                        point.setOneYear(newPointTwo.getOneYear());
                        point.setOneKey(newPointTwo.getOneKey());
                        point.setTwoPosition(newPointTwo.getTwoPosition());
                        point.setTwoYear(newPointTwo.getTwoYear());
                        point.setTwoMonth(newPointTwo.getTwoMonth());
                        point.setTwoKey(newPointTwo.getTwoKey());
                        dialog.dismiss();
                    }
                }
                //只选了第一期，显示第一期到第一期
                if (point != null && point.getOntMonth() != 0 && point.getTwoMonth() == 0) {
                    // Months above 9 print as-is and smaller ones get a leading zero. For example,
                    // year Y month 3 shows "Y年03期—Y年03期".
                    if (point.getOntMonth() > 9) {
                        time.setText(point.getOneYear() + "年" + point.getOntMonth() + "期" + "—" +point.getOneYear() + "年" + point.getOntMonth() + "期");
                    }else {
                        time.setText(point.getOneYear() + "年" + "0" + point.getOntMonth() + "期" + "—" +point.getOneYear() + "年" + "0" + point.getOntMonth() + "期");
                    }
                    // A single period is requested as start and end alike. The picker stays open
                    // until this response brings rows, unless a branch above already dismissed it.
                    getData(Integer.parseInt(point.getOneKey()), Integer.parseInt(point.getOneKey()),1);
                    // page is reset after the call, which already received the literal 1.
                    page = 1;
                    isFinish = true;
                }
            }
        });

        // The picker rows become the shared grid that initDate, getPosition and the adapter all
        // change in place.
        this.finalDates = abs;
        // 特殊处理一下，来自首页的数据
        if(from==1){
            // From the home page, the positions and months are found by searching for the cells
            // whose keys match firstKey and secondKey. A key found in several rows leaves the last
            // match.
            for (int i = 0; i < finalDates.size(); i++) {
                for (int j = 0; j < finalDates.get(i).getDates().size(); j++) {
                    if(finalDates.get(i).getDates().get(j).getKey().equals(firstKey+"")){
                        inFirstPosition = i;
                        inFirstMonth = finalDates.get(i).getDates().get(j).getMonth();
                    }
                    if(finalDates.get(i).getDates().get(j).getKey().equals(secondKey+"")){
                        inSecondPosition = i;
                        inSecondMonth = finalDates.get(i).getDates().get(j).getMonth();
                    }
                }
            }
            Log.e(TAG, "selectDate: "+inFirstPosition+" "+inFirstMonth+" "+inSecondPosition+" "+inSecondMonth );
        }

        // 暂时先初始化不可用的数据源
        initDate();
        // 在这里立马还原，还原数据源数据。
        if (point==null){
            // 从首页跳转进去的选中状态
            for (int i = 0; i < finalDates.size(); i++) {
                // Matches cells against the Intent's first key while no range has been accepted.
                for (int j = 0; j < finalDates.get(i).getDates().size(); j++) {
                    if(finalDates.get(i).getDates().get(j).getKey().equals(firstKey)){
                        finalDates.get(i).getDates().get(j).setIsSelect(true);
                    }
                }
            }
        }else {
            // A first key in point means the user has picked; the marks below rebuild that pick on
            // the fresh grid.
            if (point.getOneKey() != null) {// 第一期有效
                if (point.isOneSure()) {// 点过确定
                    if (point.getTwoKey() != null) {// 第二期有效,进入逻辑处理
                        // Same row: mark the months between the two ends and flag the edges, using
                        // the column rule 12 − month as in initDate.
                        if (point.getOnePosition() == point.getTwoPosition()) {// 第一期和第二期在同一行
                            // For example, months 2 and 6 check columns 7, 8 and 9 (months 5, 4
                            // and 3), flag column 10 as left and column 6 as right.
                            if (point.getOntMonth() < point.getTwoMonth()) {// 确定第一期在第二期的左边,那么这个时候将中间部分设为选中
                                for (int j = 0; j < point.getTwoMonth() - point.getOntMonth() - 1; j++) {
                                    finalDates.get(point.getOnePosition()).getDates().get(j + (13 - point.getTwoMonth())).setIsCheck(true);
                                }
                                finalDates.get(point.getOnePosition()).getDates().get(12 - point.getOntMonth()).setIsLeftCheck(true);
                                finalDates.get(point.getOnePosition()).getDates().get(12 - point.getTwoMonth()).setIsRightCheck(true);
                            } else if (point.getOntMonth() > point.getTwoMonth()) {// 确定第二期在第一期的左边,判定第二期的等级
                                // Reverse order in one row: the cells between are checked starting
                                // after the higher month's column.
                                for (int j = 0; j < point.getOntMonth() - point.getTwoMonth() - 1; j++) {
                                    finalDates.get(point.getOnePosition()).getDates().get(j + (13 - point.getOntMonth())).setIsCheck(true);
                                }
                                finalDates.get(point.getOnePosition()).getDates().get(12 - point.getTwoMonth()).setIsLeftCheck(true);
                                finalDates.get(point.getOnePosition()).getDates().get(12 - point.getOntMonth()).setIsRightCheck(true);
                            } else {// 两个都一样，直接都选中
                                // Equal months: the single cell is marked selected rather than
                                // given edge flags.
                                finalDates.get(point.getOnePosition()).getDates().get(12 - point.getTwoMonth()).setIsSelect(true);
                                finalDates.get(point.getOnePosition()).getDates().get(12 - point.getOntMonth()).setIsSelect(true);
                            }

                        } else {// 第一期和第二期不在一行
                            //确定第一期和第二期那一期高一行，这个时候给全部设置上数据选定
                            if (point.getOnePosition() < point.getTwoPosition()) {    //一期在上，二期在下
                                //二期
                                for (int j = 0; j < 12-point.getTwoMonth(); j++) {
                                    // First row above second: the second row checks the columns
                                    // before its end, the first row checks the columns after its
                                    // end, and the rows between are checked in full.
                                    finalDates.get(point.getTwoPosition()).getDates().get(j).setIsCheck(true);
                                }
                                //一期
                                for (int j = 13-point.getOntMonth(); j < 12; j++) {
                                    finalDates.get(point.getOnePosition()).getDates().get(j).setIsCheck(true);
                                }
                                //中间
                                for (int j = 1; j < point.getTwoPosition()-point.getOnePosition(); j++) {
                                    //中间每个可选
                                    for (int k = 0; k < finalDates.get(point.getOnePosition()+j).getDates().size(); k++) {
                                        finalDates.get(point.getOnePosition()+j).getDates().get(k).setIsCheck(true);
                                    }
                                }
                                finalDates.get(point.getOnePosition()).getDates().get(12-point.getOntMonth()).setIsRightCheck(true);
                                finalDates.get(point.getTwoPosition()).getDates().get(12-point.getTwoMonth()).setIsLeftCheck(true);
                            }else {                                                   //一期在下二期在上
                                //一期
                                for (int j = 0; j < 12-point.getOntMonth(); j++) {
                                    // First row below second: the same filling with the rows
                                    // swapped. Here the first end takes the left flag and the
                                    // second end the right flag.
                                    finalDates.get(point.getOnePosition()).getDates().get(j).setIsCheck(true);
                                }
                                //二期
                                for (int j = 13-point.getTwoMonth(); j < 12; j++) {
                                    finalDates.get(point.getTwoPosition()).getDates().get(j).setIsCheck(true);
                                }
                                //中间
                                for (int j = 1; j < point.getOnePosition()-point.getTwoPosition(); j++) {
                                    //中间每个可选
                                    for (int k = 0; k < finalDates.get(point.getTwoPosition()+j).getDates().size(); k++) {
                                        finalDates.get(point.getTwoPosition()+j).getDates().get(k).setIsCheck(true);
                                    }
                                }
                                finalDates.get(point.getOnePosition()).getDates().get(12-point.getOntMonth()).setIsLeftCheck(true);
                                finalDates.get(point.getTwoPosition()).getDates().get(12-point.getTwoMonth()).setIsRightCheck(true);
                            }

                        }

                    } else {// 第二期无效，在有效的第一期里面进行记录,遍历所有的点击过的日期
                        // No second period: every cell whose key equals the first key is marked
                        // selected.
                        for (int i = 0; i < finalDates.size(); i++) {
                            for (int j = 0; j < finalDates.get(i).getDates().size(); j++) {
                                if(finalDates.get(i).getDates().get(j).getKey().equals(point.getOneKey())){
                                    finalDates.get(i).getDates().get(j).setIsSelect(true);
                                }
                            }
                        }
                    }

                } else {
                    // 点过监听，但是没点过确定
                    for (int i = 0; i < finalDates.size(); i++) {
                        for (int j = 0; j < finalDates.get(i).getDates().size(); j++) {
                            if(finalDates.get(i).getDates().get(j).getKey().equals(firstKey)){
                                finalDates.get(i).getDates().get(j).setIsSelect(true);
                            }
                        }
                    }
                }

            } else {
                // 第一期无效
                for (int i = 0; i < finalDates.size(); i++) {
                    for (int j = 0; j < finalDates.get(i).getDates().size(); j++) {
                        if(finalDates.get(i).getDates().get(j).getKey().equals(firstKey)){
                            finalDates.get(i).getDates().get(j).setIsSelect(true);
                        }
                    }
                }
            }
        }

        // 初始化页面
        isFinish = true;
        // The adapter gets the same finalDates list, so flags changed later in getPosition show up
        // after notifyDataSetChanged.
        adapterABS = new ABSDateAdapter(SubsidiaryLedgerActivity.this, finalDates, R.layout.item_abs_date_select);
        // 接口回调，点击监听
        adapterABS.setListener(SubsidiaryLedgerActivity.this);
        // The adapter goes on the dialog's ListView, the local variable that hides the listView
        // field.
        listView.setAdapter(adapterABS);
        adapterABS.notifyDataSetChanged();
        // The picker opens only after all marks are set, so it first appears with the restored
        // range.
        dialog.show();
    }

    /**
     * The pick in progress. A first-period tap replaces it, and the second tap fills its
     * second-period fields from the same values as point.
     */
    private PointTwo newPointTwo;

    /**
     * Copies of point's ends, taken after the second tap; they stay -1 until then.
     */
    private int firstDatePosition = -1;
    private int firstDateMonth = -1;
    private int secondDatePosition = -1;
    private int secondDateMonth = -1;
    /**
     * Created in selectDate; getPosition calls notifyDataSetChanged on it, so a picker must have
     * been opened first.
     */
    ABSDateAdapter adapterABS = null;
    //其他页面传来的两个点日期的position和month，以判断逻辑。
    private int inFirstPosition = -1;
    private int inSecondPosition = -1;
    private int inFirstMonth = -1;
    private int inSecondMonth = -1;
    /**
     * 科目选择日期的点击事件
     *
     * @param position
     * @param pos
     */
    @Override
    public void getPosition(int position, int pos, int month, boolean is) {
        // Clears every mark so that each new tap starts from a clean grid.
        if (isFinish) {// 开始选日期
            for (int i = 0; i < finalDates.size(); i++) {
                for (int j = 0; j < finalDates.get(i).getDates().size(); j++) {
                    finalDates.get(i).getDates().get(j).setIsSelect(false);
                    finalDates.get(i).getDates().get(j).setIsLeftCheck(false);
                    finalDates.get(i).getDates().get(j).setIsRightCheck(false);
                    finalDates.get(i).getDates().get(j).setIsCheck(false);
                }
            }
        }
        // The tapped cell is always marked selected, for both first and second taps.
        finalDates.get(position).getDates().get(pos).setIsSelect(true);
        // is is true for a first-period tap. The row, column and month are stored so the second
        // tap can work out the range.
        if (is) {// 点了第一期
            firstPosition = position;
            firstPos = pos;
            newPointTwo = new PointTwo();
            newPointTwo.setOnePosition(position);
            newPointTwo.setOntMonth(month);
            // The key is read from column 12 − month. For month 4 that is column 8, the same cell
            // as pos when columns follow that rule.
            newPointTwo.setOneKey(finalDates.get(position).getDates().get(12 - month).getKey());
            newPointTwo.setOneYear(finalDates.get(position).getYear());
            newPointTwo.setIsOneSure(false);
            newPointTwo.setTwoPosition(newPointTwo.getTwoPosition());
            newPointTwo.setTwoYear(newPointTwo.getTwoYear());
            newPointTwo.setTwoMonth(newPointTwo.getTwoMonth());
            newPointTwo.setTwoKey(newPointTwo.getTwoKey());
            // Only the first-period tap is shown here; nothing is requested until a second tap or
            // the sure button.
            adapterABS.notifyDataSetChanged();
        } else {
            // A second tap replaces point with the pending first period plus this tap. This needs
            // newPointTwo from an earlier first tap.
            point = new PointTwo();
            point.setOnePosition(newPointTwo.getOnePosition());
            point.setOntMonth(newPointTwo.getOntMonth());
            point.setOneYear(newPointTwo.getOneYear());
            point.setOneKey(newPointTwo.getOneKey());
            // Edge flags depend on which row is higher: the upper end takes the right flag and the
            // lower end the left flag.
            if (firstPosition < position) {// 说明第一次选的在上面，第二期就在下面,那么第一期上面应该标出右边，第二期应该标出左边
                finalDates.get(firstPosition).getDates().get(firstPos).setIsRightCheck(true);
                finalDates.get(position).getDates().get(pos).setIsLeftCheck(true);
            } else if (firstPosition > position) {// 说明第一期选在了下面，第二期选在了上面,那么第二期的上面标出左边，第一期的下面就标出右边
                finalDates.get(firstPosition).getDates().get(firstPos).setIsLeftCheck(true);
                finalDates.get(position).getDates().get(pos).setIsRightCheck(true);
            } else {// 第一期和第二期肯定在同一行，第二月在第一个的左侧或者右侧
                if (firstPos < pos) {// 第二期在第一期的右边，那么两个都应该选择上，后期可以定制样式
                    // In one row, the cell at the higher column index takes the left flag and the
                    // lower index the right flag; equal columns are simply selected.
                    finalDates.get(position).getDates().get(pos).setIsLeftCheck(true);
                    finalDates.get(position).getDates().get(firstPos).setIsRightCheck(true);
                } else if (firstPos > pos) {// 第二期在第一期的左边
                    finalDates.get(position).getDates().get(firstPos).setIsLeftCheck(true);
                    finalDates.get(position).getDates().get(pos).setIsRightCheck(true);
                } else {// 第一期和第二期重复了,随便选呗，
                    finalDates.get(position).getDates().get(firstPos).setIsSelect(true);
                    finalDates.get(position).getDates().get(pos).setIsSelect(true);
                }
            }
            // Marking the range as confirmed lets the sure handler treat it as complete.
            point.setIsOneSure(true);
            point.setTwoPosition(position);
            point.setTwoMonth(month);
            point.setTwoKey(finalDates.get(position).getDates().get(12 - month).getKey());
            point.setTwoYear(finalDates.get(position).getYear());
            // newPointTwo gets the same second-period values, so a later sure press finds matching
            // first keys and keeps them.
            newPointTwo.setTwoPosition(position);
            newPointTwo.setTwoYear(finalDates.get(position).getYear());
            newPointTwo.setTwoMonth(month);
            newPointTwo.setTwoKey(finalDates.get(position).getDates().get(12 - month).getKey());
            // The -1 defaults of these copies are overwritten here before the check below reads
            // them.
            firstDatePosition = point.getOnePosition();
            firstDateMonth = point.getOntMonth();
            secondDateMonth = point.getTwoMonth();
            secondDatePosition = point.getTwoPosition();

            // Fills the cells between the two ends with the same column rules that initDate uses
            // for the Intent range.
            if (secondDatePosition != -1 && firstDatePosition != -1) {
                // 涉及两大逻辑，一个是同一个大行内的处理，比如说第一期二期的重复，跨行处理
                if (firstDatePosition == secondDatePosition) {
                    // For example, months 4 and 9 in one row check columns 4 through 7 (months 8
                    // down to 5).
                    if (secondDateMonth > firstDateMonth) {
                        Log.e(TAG, "==");
                        for (int i = 0; i < secondDateMonth-firstDateMonth-1; i++) {
                            finalDates.get(firstDatePosition).getDates().get(i+(13-secondDateMonth)).setIsCheck(true);
                        }
                    } else {
                        for (int i = 0; i < firstDateMonth-secondDateMonth-1; i++) {
                            finalDates.get(firstDatePosition).getDates().get(i+(13-firstDateMonth)).setIsCheck(true);
                        }
                    }
                }

                // First end in the lower row: the columns before its end, the columns after the
                // upper row's end, and the rows between are all checked.
                if (firstDatePosition > secondDatePosition) {
                    //期初
                    for (int i = 0; i < 12-firstDateMonth; i++) {
                        finalDates.get(firstDatePosition).getDates().get(i).setIsCheck(true);
                    }
                    //期末
                    for (int i = 13-secondDateMonth; i < 12; i++) {
                        finalDates.get(secondDatePosition).getDates().get(i).setIsCheck(true);
                    }
                    //中间
                    for (int i = 1; i < firstDatePosition-secondDatePosition; i++) {
                        //中间每个可选
                        for (int j = 0; j < finalDates.get(secondDatePosition+i).getDates().size(); j++) {
                            finalDates.get(secondDatePosition+i).getDates().get(j).setIsCheck(true);
                        }
                    }
                }
                // First end in the upper row: the same filling with the rows swapped.
                if (firstDatePosition < secondDatePosition) {
                    //期初
                    for (int i = 0; i < 12-secondDateMonth; i++) {
                        finalDates.get(secondDatePosition).getDates().get(i).setIsCheck(true);
                    }
                    //期末
                    for (int i = 13-firstDateMonth; i < 12; i++) {
                        finalDates.get(firstDatePosition).getDates().get(i).setIsCheck(true);
                    }
                    //中间
                    for (int i = 1; i < secondDatePosition-firstDatePosition; i++) {
                        //中间每个可选
                        for (int j = 0; j < finalDates.get(firstDatePosition+i).getDates().size(); j++) {
                            finalDates.get(firstDatePosition+i).getDates().get(j).setIsCheck(true);
                        }
                    }
                }

            }

            // Redraws the picker with the new marks; the dialog stays open until the reload brings
            // rows.
            adapterABS.notifyDataSetChanged();
            // The label always lists the earlier period first, with months under 10 zero-padded.
            // For example, first 2021 month 3 and second 2020 month 11 show "2020年11期—2021年03期".
            if (point.getOneYear() > point.getTwoYear()) {// 第一期年份大于第二期年份
                // 开始判断月份，替换掉显示的标题
                if (point.getOntMonth() > 9) {
                    if (point.getTwoMonth() > 9) {
                        time.setText(point.getTwoYear() + "年" + point.getTwoMonth() + "期" + "—" + point.getOneYear() + "年" + point.getOntMonth() + "期");
                    } else {
                        time.setText(point.getTwoYear() + "年" + "0" + point.getTwoMonth() + "期" + "—" + point.getOneYear() + "年" +point.getOntMonth() + "期");
                    }
                } else {
                    if (point.getTwoMonth() > 9) {
                        time.setText(point.getTwoYear() + "年" + point.getTwoMonth() + "期" + "—" + point.getOneYear() + "年" + "0" +point.getOntMonth() + "期");
                    } else {
                        time.setText(point.getTwoYear() + "年" + "0" + point.getTwoMonth() + "期" + "—" + point.getOneYear() + "年" + "0" +point.getOntMonth() + "期");
                    }
                }

                // 重新请求数据 较早的一期作为起始日期，较晚的一期作为终止日期
                if (isAllType) {
                    // Second period first because it is the earlier one; getData orders the keys
                    // again anyway.
                    getData(Integer.parseInt(point.getTwoKey()), Integer.parseInt(point.getOneKey()),1);
                } else {
                    getData(Integer.parseInt(point.getTwoKey()), Integer.parseInt(point.getOneKey()),1);
                }
            } else if (point.getOneYear() == point.getTwoYear()) {// 同一年
                // Same year with the first month later, so the second month leads the label and
                // the request.
                if (point.getOntMonth() > point.getTwoMonth()) {
                    if (point.getTwoMonth() > 9) {
                        if (point.getOntMonth() > 9) {
                            time.setText(point.getOneYear() + "年" + point.getTwoMonth() + "期" + "—" + point.getOneYear() + "年" + point.getOntMonth() + "期");
                        } else {
                            time.setText(point.getOneYear() + "年" + point.getTwoMonth() + "期" + "—" + point.getOneYear() + "年" + "0" +point.getOntMonth() + "期");
                        }
                    } else {
                        if (point.getOntMonth() > 9) {
                            time.setText(point.getOneYear() + "年" + "0" + point.getTwoMonth() + "期" + "—" + point.getOneYear() + "年" + point.getOntMonth() + "期");
                        } else {
                            time.setText(point.getOneYear() + "年" + "0" + point.getTwoMonth() + "期" + "—" + point.getOneYear() + "年" + "0" +point.getOntMonth() + "期");
                        }
                    }
                    if (isAllType) {
                        getData(Integer.parseInt(point.getTwoKey()), Integer.parseInt(point.getOneKey()),1);
                    } else {
                        getData(Integer.parseInt(point.getTwoKey()), Integer.parseInt(point.getOneKey()),1);
                    }

                } else {
                    // Same year with the first month earlier or equal: the first period leads.
                    if (point.getTwoMonth() > 9) {
                        if (point.getOntMonth() > 9) {
                            time.setText(point.getOneYear() + "年" + point.getOntMonth() + "期" + "—" + point.getOneYear() + "年" + point.getTwoMonth() + "期");
                        } else {
                            time.setText(point.getOneYear() + "年" + "0" + point.getOntMonth() + "期" + "—" + point.getOneYear() + "年" + point.getTwoMonth() + "期");
                        }
                    } else {
                        if (point.getOntMonth() > 9) {
                            time.setText(point.getOneYear() + "年" + point.getOntMonth() + "期" + "—" + point.getOneYear() + "年" + "0" +point.getTwoMonth() + "期");
                        } else {
                            time.setText(point.getOneYear() + "年" + "0" + point.getOntMonth() + "期" + "—" + point.getOneYear() + "年" + "0" +point.getTwoMonth() + "期");
                        }
                    }
                    if (isAllType) {
                        getData(Integer.parseInt(point.getOneKey()), Integer.parseInt(point.getTwoKey()),1);
                    } else {
                        getData(Integer.parseInt(point.getOneKey()), Integer.parseInt(point.getTwoKey()),1);
                    }
                }


            } else {// 第一期年份小于第二期年份
                // 开始判断月份，替换掉显示的标题
                if (point.getOntMonth() > 9) {
                    if (point.getTwoMonth() > 9) {
                        time.setText(point.getOneYear() + "年" + point.getOntMonth() + "期" + "—" + point.getTwoYear() + "年" + point.getTwoMonth() + "期");
                    } else {
                        time.setText(point.getOneYear() + "年" + point.getOntMonth() + "期" + "—" + point.getTwoYear() + "年" + "0" +point.getTwoMonth() + "期");
                    }
                } else {
                    if (point.getTwoMonth() > 9) {
                        time.setText(point.getOneYear() + "年" + "0" + point.getOntMonth() + "期" + "—" + point.getTwoYear() + "年" + point.getTwoMonth() + "期");
                    } else {
                        time.setText(point.getOneYear() + "年" + "0" + point.getOntMonth() + "期" + "—" + point.getTwoYear() + "年" + "0" +point.getTwoMonth() + "期");
                    }
                }
                if (isAllType) {
                    getData(Integer.parseInt(point.getOneKey()), Integer.parseInt(point.getTwoKey()),1);
                } else {
                    getData(Integer.parseInt(point.getOneKey()), Integer.parseInt(point.getTwoKey()),1);
                }

            }
            // 确定点击事件
            isFinish = true;
            // Later pull-ups continue from page 1 of the new range.
            page = 1;
            // Stops initDate from re-marking the Intent range in later pickers.
            isFirst = false;
        }
    }

    /**分享**/
    public void sharedDialog(){
        //先申请权限
        requestPermission(0,Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
    /**
     * BaseActivity hook that opens the share-format menu; each choice closes the menu and
     * downloads the report in that format.
     */
    @Override
    public void usePermission(String[] permission, int requestCode) {
        super.usePermission(permission, requestCode);
        //启动分享模块
        CommenDialog shareDialog = new CommenDialog(this, R.layout.share_pdf, R.style.PopupDialogChange);
        // The new Dialog is replaced at once by the CommenDialog's dialog, which is the one shown
        // and stored.
        dialog = new Dialog(this);
        dialog = shareDialog.getDialog();
        dialog.show();
        View img = shareDialog.getView(R.id.share_img);
        View pdf = shareDialog.getView(R.id.share_pdf);
        View excel = shareDialog.getView(R.id.share_excel);
        // Image, PDF and Excel map to the suffixes ".png", ".pdf" and ".xls", which noDown turns
        // into the handtype sent to the server.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                //开始下载图片
                noDown(".png");
            }
        });
        pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                noDown(".pdf");
            }
        });

        excel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                noDown(".xls");
            }
        });
    }
    /**
     * Offers WeChat and QQ targets for a downloaded report. An image is shared when bm is
     * non-null, otherwise the file at path/name.
     */
    public void sharePlam(final String path,final String name,final Bitmap bm) {
        // The download callback can arrive after the activity has closed; showing a dialog then
        // would use a dead window, so it returns.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        CommenDialog shareDialog = new CommenDialog(this, R.layout.share_plam, R.style.PopupDialogChange);
        dialog = new Dialog(this);
        dialog = shareDialog.getDialog();
        dialog.show();
        View weChatFriend = shareDialog.getView(R.id.wx_friend);
        View QQ = shareDialog.getView(R.id.QQ);

        weChatFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A decoded bitmap goes through the Umeng image share; without one, the file goes
                // to WeChat as a file message.
                if (bm!=null){
                    ShareImage(bm,SHARE_MEDIA.WEIXIN);
                }else {
                    shareWxFile(path,name);
                }
                dialog.dismiss();
            }
        });

        QQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The QQ button uses the same rule: image share when a bitmap exists, otherwise a
                // file intent.
                if (bm!=null){
                    ShareImage(bm, SHARE_MEDIA.QQ);
                }else {
                    shareQQFile(path,name);
                }
                dialog.dismiss();
            }
        });
    }
    /**
     * 微信分享文件 只分享 文件全路径 获取不到封面
     */
    public  void shareWxFile(String path,String title) {
        // Sends a local file to a WeChat chat session; title is both the file name under path and
        // the message title.
        WXFileObject fileObj = new WXFileObject();
        // The limit is 10 × 1024 × 1024 = 10485760 bytes.
        fileObj.setContentLengthLimit(10*1024*1024);
        fileObj.setFilePath(path +"/"+ title);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = fileObj;
        msg.title = title;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("file");
        req.message = msg;
        // WXSceneSession sends to a chat conversation rather than to moments or favorites.
        req.scene = SendMessageToWX.Req.WXSceneSession;

        IWXAPI api = WXAPIFactory.createWXAPI(SubsidiaryLedgerActivity.this, "YOUR_WX_APP_ID");
        // A new API object is created for each share and hands the request to the WeChat app.
        api.sendReq(req);
    }
    /**
     * QQ分享文件 只分享 文件全路径
     */
    public  void shareQQFile(String path,String title) {
        // ACTION_SEND aimed at QQ's JumpActivity, with the file passed as EXTRA_STREAM.
        Intent intent = new Intent(Intent.ACTION_SEND);
        ComponentName cn=new ComponentName("com.tencent.mobileqq","com.tencent.mobileqq.activity.JumpActivity");
        intent.setComponent(cn);
        File file = new File(path +"/"+ title);
        // The Uri is built straight from the file path with Uri.fromFile.
        Uri uri = Uri.fromFile(file);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("*/*");
        // The explicit component is wrapped in a chooser titled "发送".
        startActivity(Intent.createChooser(intent, "发送"));
    }
    private String buildTransaction(final String type) {
        // The transaction id is the type followed by the current time in milliseconds, or the time
        // alone when type is null.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
    /**
     * 参数是文件后缀   ".png"/".pdf"/".xls"  根据后缀判断
     */
    public void noDown(String str) {
        // The saved file name is DateUtil.getNo(2) followed by the chosen suffix, and the same
        // name is passed on to the share step.
        String no  = DateUtil.getNo(2);
        String fileName = no+str;
        // 下载
        DownloadRequest downloadRequest = NoHttp.createDownloadRequest(API.HomeHeaderUrl + API.SLA_SHARE, RequestMethod.POST, SDCardHelper.path, fileName, true, true);
        // Same Authorization and account headers as getData.
        downloadRequest.addHeader("Authorization", shared.getString("token_type", null) + " " + Methods.refreshToken(this));
        downloadRequest.addHeader("aaid",SpUtils.getInt("aaid",0)+"");
        downloadRequest.addHeader("AsId",SpUtils.getInt("AsId",0)+"");
        //数据
        downloadRequest.add("PageIndex", 1);
        // One page with a very large row limit asks the server for every row in a single export.
        downloadRequest.add("RowsPerPage", 99999999);
        int one,two;
        // Period choice mirrors the pull-to-refresh logic: Intent keys when no first period is
        // chosen, the first key twice for a single period, otherwise ascending keys.
        if (point==null){
            one = firstKey;
            two = secondKey;
        }else{
            if (point.getOntMonth()==0){
                one = firstKey;
                two = secondKey;
            }else {
                if (point.getTwoMonth()==0){
                    one = Integer.parseInt(point.getOneKey());
                    two = Integer.parseInt(point.getOneKey());
                }else {
                    if (Integer.parseInt(point.getOneKey())>Integer.parseInt(point.getTwoKey())){
                        one = Integer.parseInt(point.getTwoKey());
                        two = Integer.parseInt(point.getOneKey());
                    }else {
                        one = Integer.parseInt(point.getOneKey());
                        two = Integer.parseInt(point.getTwoKey());
                    }
                }
            }
        }
        downloadRequest.add("PeriodStart",one);
        downloadRequest.add("PeriodEnd", two);
        downloadRequest.add("SbjId", ASUB_ID);
        // The suffix decides the handtype: ".pdf" → print, ".xls" → export, ".png" → photo.
        if (str.equals(".pdf")){
            downloadRequest.add("handtype", "print");

        }
        if (str.equals(".xls")){
            downloadRequest.add("handtype", "export");

        }
        if (str.equals(".png")){
            Log.e(TAG, "noDown: 开始下载图片" );
            downloadRequest.add("handtype", "photo");
        }


        // Queued with what 0; on completion the file goes straight to the share-target dialog.
        NoHttp.getDownloadQueueInstance().add(0, downloadRequest, new DownloadListener() {
            @Override
            public void onDownloadError(int what, Exception exception) {
                // 下载错误
                Log.e(TAG, "onDownloadError: "+exception.toString() );
            }

            @Override
            public void onStart(int what, boolean isResume, long beforeLength, Headers headers, long allCount) {
                Log.e(TAG, "onStart: " );
            }

            @Override
            public void onProgress(int what, int progress, long fileCount, long speed) {
                // 进度条回调

                Log.e(TAG, "onProgress: " );
            }

            @Override
            public void onFinish(int what, String filePath) {
                // For images the downloaded file is decoded; if decoding gives null or throws,
                // bitmap stays null and the file-share path is used instead.
                if (str.equals(".png")){
                    Bitmap bitmap = null;
                    try {
                        bitmap = BitmapFactory.decodeFile(filePath);
                    }catch (Exception e){

                    }
                    // The folder and name passed on are the ones the download request was created
                    // with.
                    sharePlam(SDCardHelper.path, fileName, bitmap);
                }else{
                    sharePlam(SDCardHelper.path, fileName,null);
                }
                // 下载完成
            }

            @Override
            public void onCancel(int what) {
                // 下载被取消。
                Log.e(TAG, "onCancel: " );
            }
        });
    }

    /**
     * 分享图片
     * @param share_media 分享平台
     */
    private  void ShareImage(Bitmap bitmap, SHARE_MEDIA share_media) {
        // Wraps the bitmap for Umeng's share, using the same bitmap as its own thumbnail.
        UMImage image = new UMImage(this, bitmap);//bitmap文件
        UMImage thumb = new UMImage(this, bitmap);
        image.setThumb(thumb);
        // The callbacks are empty, so share results are not reported back to this screen.
        new ShareAction(this)
                .withMedia(image)
                .setPlatform(share_media)//传入平台
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                    }
                }).share();//执行分享
    }
}
