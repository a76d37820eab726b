/*
 * Shows a searchable, tabbed list of account subjects for the current account set, and opens a
 * subsidiary ledger for the subject the user taps. onCreate restyles the tabs, creates the local
 * usage table, builds the tab pages and requests the period range. updateView takes that range,
 * stores the start and end keys on the application object and calls getData, which fetches the
 * subject lists that setData hands to the tab fragments by category key. Text typed in the search
 * box is matched against every loaded subject and shown in a separate list. Tapping an item there
 * updates a per-user usage count in the local database and then launches the ledger screen, which
 * reads the period keys and caption that setData copied onto each item.
 */
package com.lemon.accountagent.report.detailAccount.view;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.lemon.accountagent.R;
import com.lemon.accountagent.accvoucher.adapter.FragmentViewPagerTextAdapter;
import com.lemon.accountagent.accvoucher.bean.DetailAccountModel;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseApplication;
import com.lemon.accountagent.report.accountBalanceSheet.view.SubsidiaryLedgerActivity;
import com.lemon.accountagent.report.detailAccount.adapter.DetailAccountAdapter;
import com.lemon.accountagent.report.detailAccount.db.DataBaseOpenHelper;
import com.lemon.accountagent.report.detailAccount.view.fragment.AccountFragemnt;
import com.lemon.accountagent.report.detailAccount.view.fragment.CommenFragemntDC;
import com.lemon.accountagent.report.detailAccount.view.fragment.DetailAccountFragment;
import com.lemon.accountagent.util.CallServer;
import com.lemon.accountagent.util.DateUtil;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.api.API;
import com.lemon.checkprogram.bean.ABSDate;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Relies on the presenter field and the updateView callback inherited from BaseActivity for the
 * two presenter requests made here.
 */
public class DetailAccountActivity extends BaseActivity {
    @Bind(R.id.back)
    ImageButton back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.search)
    EditText search;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Tab pages in ViewPager order; setData casts entries by index, so index 1 must stay an
     * AccountFragemnt and indices 2 and up must stay DetailAccountFragment instances.
     */
    private List<Fragment> list;
    /**
     * Tab titles: six entries, or seven when type is 2.
     */
    private List<String> mData;
    private FragmentViewPagerTextAdapter adapter;

    /**
     * Subject groups from the latest response, each with a category key and its items; while this
     * is null or empty the search handler returns early.
     */
    private List<DetailAccountModel> dates;

    /**
     * Period keys taken from the picker response; they are sent with both subject requests and
     * copied onto each item as start and end keys, which the click handler parses as ints.
     */
    private String PeriodStart;
    private String PeriodEnd;

    /**
     * Items matching the current search text; positions in the click handler index into this list,
     * so it is rebuilt together with the adapter on every non-empty search.
     */
    private List<DetailAccountModel.ItemsBean> addBeans;
    private DetailAccountAdapter adapterDC;
    /**
     * Intent extra, -1 when absent; the value 2 adds an extra tab and shifts the pages for
     * category keys 4 to 6 by one slot.
     */
    private int type;
    private BaseApplication app;
    /**
     * Preferences that supply the user sn and the token type used below.
     */
    private SharedPreferences shared = null;

    @Bind(R.id.close)
    ImageView close;
    @Bind(R.id.noMessage)
    TextView noMessage;
    /**
     * Set when the latest search matched nothing and cleared when it matched; the keyboard Done
     * action hides the keyboard only while this is set.
     */
    private String message;
    @Bind(R.id.showViewPager)
    RelativeLayout showViewPager;
    /**
     * Period caption built in updateView, stored on the application object and copied onto each
     * item for the ledger screen's time extra.
     */
    String titleText;                        //标题
    String endYear;
    String startYear;
    String endMonth;
    String startMonth;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The order below matters: getIntentData reads type before init uses it to choose the tab
        // set, and init starts the period request whose reply drives the rest of the loading.
        super.onCreate(savedInstanceState);

        reflex(tabLayout);       //TabLayout中tab宽度、间距的反射设置
        app = (BaseApplication) getApplication();
        shared = getSharedPreferences("lemonNewsSpName", Context.MODE_PRIVATE);
        // Makes the keyboard show a Done action, which the editor listener registered in searchFuc
        // handles.
        search.setImeOptions(EditorInfo.IME_ACTION_DONE);
        listView.setDivider(new ColorDrawable(Color.GRAY));//把ListView默认的分割线换成灰色
        getIntentData();
        init();
        searchFuc();
    }

    /**
     * Runs after the tab layout has been laid out. It reads the private tab strip and each tab's
     * text view by field name, then resizes every tab to its text width with equal margins on both
     * sides. If either field is missing, the exception is printed and the tabs keep their default
     * layout.
     */
    public void reflex(final TabLayout tabLayout) {       //TabLayout中tab宽度、间距的反射设置
        //了解源码得知 线的宽度是根据 tabView的宽度来设置的
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    Field mTabStripField = tabLayout.getClass().getDeclaredField("mTabStrip");
                    mTabStripField.setAccessible(true);
                    LinearLayout mTabStrip = (LinearLayout) mTabStripField.get(tabLayout);
                    // Margin applied on each side of every tab: 15 dp converted to pixels by
                    // dip2px.
                    int dp10 = dip2px(tabLayout.getContext(), 15); // 设置的Tab中间间距，单位是px
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //拿到tabView的mTextView属性  tab的字数不固定一定用反射取mTextView
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        // Padding is cleared so the tab's width equals the text width set below.
                        tabView.setPadding(0, 0, 0, 0);
                        //因为我想要的效果是   字多宽线就多宽，所以测量mTextView的宽度
                        int width = 0;
                        width = mTextView.getWidth();
                        // A text view that has not been laid out yet reports width 0, so it is
                        // measured unconstrained to get its natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        //设置tab的间距（这里不能使用Padding，因为源码中线的宽度是根据 tabView的宽度来设置的）
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = dp10;
                        params.rightMargin = dp10;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Rounds to the nearest pixel. For example, 15 dp at density 2.0 gives 15 * 2.0 + 0.5 = 30.5,
     * which the cast truncates to 30; at density 1.5 it gives 22.5 + 0.5 = 23.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取上个页面传过来的信息
     */
    private void getIntentData() {
        // -1 when the caller sends no type, which init treats like type 1.
        type = getIntent().getIntExtra("type", -1);
        List<String> list = new ArrayList<>();
        // Schema for the per-user usage table: rows are looked up by user sn, account set id and
        // subject code, and carry a use count and a last-use date that the click handler reads and
        // updates.
        list.add("create table if not exists detail(id integer primary key autoincrement," +
                "usersn text , account_set_id text,sub_id text," +
                "sub_name text,use_time text,use_num int,sub_id_two text)");
        // Opens the userDetail database at version 1 with this create statement; the later calls
        // from the click handler pass an empty statement list.
        DataBaseOpenHelper.getInstance(this, "userDetail", 1, list);
    }

    private void searchFuc() {

        // Clearing the text also fires the text-change stream below, which hides the result list
        // and shows the tabs again after the debounce.
        close.setOnClickListener(new View.OnClickListener() {         //点击close    清空search  隐藏text
            @Override
            public void onClick(View v) {
                search.setText("");
                noMessage.setVisibility(View.GONE);
            }
        });
        //当搜索框中字体发生改变时
        RxTextView.textChanges(search)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        Log.e(TAG, "call: 改变");
                        noMessage.setVisibility(View.GONE);           //没有数据提示  隐藏
                        search.setCursorVisible(true);                //搜索框 显示指针
                        // Before subjects are loaded, typing only hides the no-data hint and shows
                        // the cursor.
                        if (dates == null || dates.size() == 0) {        //没数据
                            return;
                        }
                        addBeans = new ArrayList<>();
                        // The check uses the trimmed text, so whitespace-only input counts as
                        // empty and returns to the tab view.
                        if (charSequence.toString().trim() != null && !charSequence.toString().trim().equals("")) {
                            Log.e(TAG, "call: 输入框的值不为空");
                            close.setVisibility(View.VISIBLE);        //显示关闭图标
                            showViewPager.setVisibility(View.INVISIBLE);
                            listView.setVisibility(View.VISIBLE);
                            noMessage.setVisibility(View.GONE);           //没有数据提示  隐藏

                            // Rebuilds each item's all field as its code, two spaces and its full
                            // name, then keeps the items whose all text contains the untrimmed
                            // input. For example, input 1002 matches an item with code 100201, and
                            // a typed fragment of a name matches on the full name.
                            for (int i = 0; i < dates.size(); i++) {
                                for (int j = 0; j < dates.get(i).getItems().size(); j++) {
                                    dates.get(i).getItems().get(j).setAll(
                                            dates.get(i).getItems().get(j).getAsubCode()
                                                + "  " +
                                                dates.get(i).getItems().get(j).getAsubFullName());
                                    if(dates.get(i).getItems().get(j).getAll().contains(charSequence.toString())) {
                                            Log.e(TAG, "onNext: " + dates.get(i).getItems().get(j).getAsubCode() + " " +
                                                    dates.get(i).getItems().get(j).getAsubFullName());
                                            addBeans.add(dates.get(i).getItems().get(j));

                                        }
                                }

                            }

                            if (charSequence.toString().trim() != null && !charSequence.toString().trim().equals("")) {
                                Log.e(TAG, "call: 不为空");
                                // The adapter gets the trimmed text as its keyword; a new adapter
                                // over the new match list replaces the old one, and the click
                                // listener is set again for it.
                                adapterDC = new DetailAccountAdapter(DetailAccountActivity.this, addBeans, R.layout.item_detail_account, charSequence.toString().trim());
                            } else {
                                Log.e(TAG, "call: 为空");
                                adapterDC = new DetailAccountAdapter(DetailAccountActivity.this, addBeans, R.layout.item_detail_account);
                            }
                            listView.setAdapter(adapterDC);
                            adapterDC.notifyDataSetChanged();
                            setListener();
                        } else {
                            Log.e(TAG, "call: 输入框的值为空");
                            close.setVisibility(View.GONE);
                            showViewPager.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.INVISIBLE);
                            noMessage.setVisibility(View.GONE);           //没有数据提示  隐藏
                        }

                        // When the text is empty, addBeans is still the fresh empty list, so
                        // message is set but the hint stays hidden.
                        if (addBeans == null || addBeans.size() == 0) {
                            message = "目前没有数据哦~";
                            Log.e(TAG, "call: 没有数据");
                            if (charSequence.toString().trim() != null && !charSequence.toString().trim().equals("")) {
                                noMessage.setVisibility(View.VISIBLE);      //没有数据提示  显示
                            } else {
                                noMessage.setVisibility(View.GONE);           //没有数据提示  隐藏
                            }
                        } else {
                            message = null;
                            Log.e(TAG, "call: 有数据");
                            noMessage.setVisibility(View.GONE);           //没有数据提示  隐藏
                        }

                        //控制edittext的光标
                        search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    search.requestFocus();
                                    search.setFocusableInTouchMode(true);
                                    search.setFocusable(true);
                                    search.setCursorVisible(true);
                                } else {
                                    search.clearFocus();
                                    search.setCursorVisible(false);
                                }
                            }
                        });

                        //设置点击键盘上的完成按钮时，对搜索事件的处理
                        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                            @Override
                            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                // Done collapses the keyboard and drops focus only when the last
                                // search found nothing; in every case the action is consumed by
                                // returning true.
                                if (message != null) {
                                    //收起软键盘，使文本框失去焦点
                                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                                    search.clearFocus();
                                }
                                return true;
                            }
                        });
                    }
                });


    }

    /**
     * 设置listview的点击事件
     */
    private void setListener() {
        // On a tap, records the subject's use in the local table and opens its subsidiary ledger;
        // position indexes addBeans, the list behind the adapter set in the same search pass.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                final List<String> list = new ArrayList<>();
                DataBaseOpenHelper helper = DataBaseOpenHelper.getInstance(DetailAccountActivity.this, "userDetail", 1, list);
                // Looks up the usage row for this user, account set and subject code; the user sn
                // falls back to "1" when none is stored.
                Cursor cursor = helper.rawQuery("select * from detail where usersn=? and account_set_id=? and sub_id=?",
                        new String[]{shared.getString("usersn", "1"), app.currentASID + "", addBeans.get(position).getAsubCode() + ""});
                // For an existing row, use_num goes up by one and the date is refreshed, so a
                // stored count of 4 becomes 5. With no row, one is inserted with count 1 plus the
                // subject's name and id.
                if (cursor.moveToFirst()) {
                    int column1 = cursor.getColumnIndex("use_num");
                    String string = cursor.getString(column1);
                    Log.e("db", "数据库结果:" + string);
                    ContentValues values = new ContentValues();
                    //开始组装第一条数据
                    values.put("use_time", DateUtil.getStringToday());
                    // parseInt throws NumberFormatException if the stored count comes back null or
                    // non-numeric.
                    values.put("use_num", Integer.parseInt(string) + 1);
                    DataBaseOpenHelper helper1 = DataBaseOpenHelper.getInstance(DetailAccountActivity.this, "userDetail", 1, list);
                    helper1.update("detail", values, "usersn=? and account_set_id=? and sub_id=?",
                            new String[]{shared.getString("usersn", "1"), app.currentASID + "", addBeans.get(position).getAsubCode() + ""});
                } else {
                    Log.e("db", "没有查到，开始创建数据");
                    ContentValues values = new ContentValues();
                    //开始组装第一条数据
                    values.put("usersn", shared.getString("usersn", "1"));
                    values.put("account_set_id", app.currentASID);
                    values.put("sub_id", addBeans.get(position).getAsubCode());
                    values.put("sub_name", addBeans.get(position).getAsubName());
                    values.put("use_time", DateUtil.getStringToday());
                    values.put("sub_id_two", addBeans.get(position).getAsubId());
                    values.put("use_num", 1);
                    DataBaseOpenHelper helper1 = DataBaseOpenHelper.getInstance(DetailAccountActivity.this, "userDetail", 1, list);
                    helper1.insert("detail", values);
                }
                // The cursor is closed only after either branch has finished, so it stays open
                // during the update or insert.
                cursor.close();


                Intent intent = new Intent(DetailAccountActivity.this, SubsidiaryLedgerActivity.class);
                intent.putExtra("time", addBeans.get(position).getTitleText());  //日期标题
                // The start and end keys are the period keys copied in setData; parseInt throws
                // NumberFormatException if either is null or not numeric.
                intent.putExtra("firstKey", Integer.parseInt(addBeans.get(position).getStartKey()));                    //第一个时间的key
                intent.putExtra("secondKey", Integer.parseInt(addBeans.get(position).getEndKey()));                    //第二个时间的key

                intent.putExtra("ASUB_CODE", addBeans.get(position).getAsubCode());           //科目编码
                intent.putExtra("from", 1);      //哪里进去的
                intent.putExtra("ASUB_ID", addBeans.get(position).getAsubId());                    //科目id
                intent.putExtra("title", addBeans.get(position).getAsubCode() + " "
                        + addBeans.get(position).getAsubName());
                startActivity(intent);

                //发送refresh广播，通知刷新
                Intent intent2 = new Intent();
                // Broadcasts the bare refresh action with no extras, after the usage row has been
                // written and the ledger screen started.
                intent2.setAction("refresh");
                sendBroadcast(intent2);

            }
        });
    }

    /**
     * 初始化数据
     */
    public void init() {
        // Builds titles and pages together so their counts match: six titles give two fixed pages
        // plus four DetailAccountFragment pages, and seven titles with type 2 give two fixed pages
        // plus five.
        list = new ArrayList<>();          //页面
        mData = new ArrayList<>();         //title
        mData.add("常用");
        mData.add("资产");
        mData.add("负债");
        // Only type 2 adds the extra fourth tab; 1, -1 and any other value keep six tabs.
        switch (type) {
            case 2:
                mData.add("共同");
                break;
            case 1:
                break;
            case -1:
                break;
        }
        mData.add("权益");
        mData.add("成本");
        mData.add("损益");
        List<Fragment> mFragmentList = new ArrayList<>();
        // Index 0 holds the first tab's page and index 1 the AccountFragemnt that setData fills
        // for category key 1.
        list.add(new CommenFragemntDC());
        list.add(new AccountFragemnt());

        for (int i = 0; i < mData.size() - 2; i++) {
            list.add(new DetailAccountFragment());
        }

        adapter = new FragmentViewPagerTextAdapter(getSupportFragmentManager(), list, mData);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        adapter.notifyDataSetChanged();
        // Starts the period request; its reply in updateView triggers the subject fetch.
        getDate();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_detail_account;
    }


    @OnClick({R.id.back})
    public void onViewClicked() {
        finish();
    }

    /**
     * 网络请求    获取日期选择器的数据
     */
    private void getDate() {
        // The reply is parsed as a JSON array of ABSDate and comes back through updateView with
        // ABSDate as the status class.
        presenter.new Builder()
                .BaseUrl(API.BaseURL_jm)
                .POST("AccountBooksPartical/_PeriodSectionPicker")
                .addHeader("Authorization", Methods.getToken(this))
                .requestJsonArray(TAG, ABSDate.class);
    }

    /**
     * 更新界面
     */
    @Override
    public void updateView(int requestTime, Class status_code, List dates) {
        // Branches on the class the request was made with: ABSDate replies set the period range
        // and caption, and other replies are stored as subject data only when they pass the type
        // check below.
        super.updateView(requestTime, status_code, dates);

        if (status_code == ABSDate.class) {
            if (dates == null || dates.size() == 0) {
                return;
            }
            // The last picker entry gives the start key and the first entry the end key; with a
            // single entry both are the same. Both keys are also parsed into ints on the
            // application object, which throws if either is not numeric.
            PeriodStart = ((ABSDate) dates.get(dates.size() - 1)).getKey();
            PeriodEnd = ((ABSDate) dates.get(0)).getKey();
            app.currentASStartTime = Integer.parseInt(PeriodStart);
            app.currentASEndTime = Integer.parseInt(PeriodEnd);
            // This runs before titleText is built below; setData reads titleText when a subject
            // response arrives.
            getData();

            //截取文字
            if (((ABSDate) dates.get(0)).getValue().toString().length() == 8) {   //如果总长度为8
                endYear = ((ABSDate) dates.get(0)).getValue().toString().substring(0, 4);
                endMonth = ((ABSDate) dates.get(0)).getValue().toString().substring(6, 7);

            } else {                                                             //如果为9
                endYear = ((ABSDate) dates.get(0)).getValue().toString().substring(0, 4);
                endMonth = ((ABSDate) dates.get(0)).getValue().toString().substring(6, 8);

            }
            if (((ABSDate) dates.get(dates.size() - 1)).getValue().toString().length() == 8) {   //如果总长度为8
                startYear = ((ABSDate) dates.get(dates.size() - 1)).getValue().toString().substring(0, 4);
                startMonth = ((ABSDate) dates.get(dates.size() - 1)).getValue().toString().substring(6, 7);

            } else {                                                                 //如果为9
                startYear = ((ABSDate) dates.get(dates.size() - 1)).getValue().toString().substring(0, 4);
                startMonth = ((ABSDate) dates.get(dates.size() - 1)).getValue().toString().substring(6, 8);

            }

            // Months above 9 are used as they are and others get a leading 0, so a month of 3
            // appears as 03 in the caption.
            if (Integer.parseInt(endMonth) > 9) {
                if (Integer.parseInt(startMonth) > 9) {
                    titleText = endYear + "年" + endMonth + "期—" + endYear + "年" + endMonth + "期";
                } else {
                    titleText = endYear + "年" + endMonth + "期—" + endYear + "年" + endMonth + "期";
                }
            } else {
                if (Integer.parseInt(startMonth) > 9) {
                    titleText = endYear + "年" + "0" + endMonth + "期" + "—" + endYear + "年" + "0" + endMonth + "期";
                } else {
                    titleText = endYear + "年" + "0" + endMonth + "期" + "—" + endYear + "年" + "0" + endMonth + "期";
                }
            }
            // Shared with other screens through the application object.
            app.timeText = titleText;
        } else {
            if (dates instanceof DetailAccountModel) {
                this.dates = dates;
                if (this.dates == null || this.dates.size() == 0) {
                    return;
                }
                setData(dates);
            }

        }
    }

    /**
     * Fetches the subject lists for the current period in two ways. A direct request's JSON array
     * is parsed with Gson into dates and passed to setData, and a presenter request's reply
     * arrives in updateView.
     */
    private void getData() {
        String url = API.HomeHeaderUrl + API.DetailAccount;
        // The header is the stored token type, a space and the refreshed token; a missing token
        // type puts the text null before the token.
        String s = shared.getString("token_type", null) + " " + Methods.refreshToken(this);
        StringRequest stringRequest = new StringRequest(url, RequestMethod.POST);  //发起网络请求
        stringRequest.addHeader("Authorization", s);
        stringRequest.add("PeriodStart", PeriodStart);
        stringRequest.add("PeriodEnd", PeriodEnd);
        // The account set ids fall back to 0 when none are stored.
        stringRequest.addHeader("AsId", SpUtils.getInt("AsId", 0) + "");
        stringRequest.addHeader("aaid", SpUtils.getInt("aaid", 0) + "");
        CallServer.getInstance().request(0, stringRequest, new SimpleResponseListener<String>() {

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                Log.e(TAG, "onSucceed: " + response.get().toString());
                try {
                    JSONArray jsonArray = new JSONArray(response.get());
                    Gson gson = new Gson();
                    // Replaces dates, which the search handler reads, so later searches use the
                    // latest response.
                    dates = gson.fromJson(jsonArray.toString(), new TypeToken<List<DetailAccountModel>>() {
                    }.getType());
                    if (dates == null || dates.size() == 0) {        //没数据
                        return;
                    }
                    Log.e(TAG, "onSucceed: " + PeriodStart + PeriodEnd);
                    setData(dates);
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


        presenter.new Builder()
                .BaseUrl(API.BaseURL_jm)
                .POST("SubsidiaryLedger/AsubOptions")
                .addHeader("Authorization", s)
                .put("PeriodStart", PeriodStart)
                .put("PeriodEnd", PeriodEnd)
                .requestJsonArray(TAG, DetailAccountModel.class);
    }

    /**
     * Stamps every item with the current period keys and caption, then hands each group's items to
     * the page for its category key. Keys 1 to 3 go to pages 1 to 3, and keys 4 to 6 go to pages 3
     * to 5, or to pages 4 to 6 when type is 2 so they move one slot past the extra tab. Groups
     * with any other key, and page 0, get nothing here.
     */
    private void setData(List<DetailAccountModel> dates) {
        for (int i = 0; i < dates.size(); i++) {
            for (int j = 0; j < dates.get(i).getItems().size(); j++) {
                dates.get(i).getItems().get(j).setStartKey(PeriodStart);
                dates.get(i).getItems().get(j).setEndKey(PeriodEnd);
                dates.get(i).getItems().get(j).setTitleText(titleText);
            }
            // The casts rely on init placing AccountFragemnt at index 1 and DetailAccountFragment
            // instances from index 2 onward.
            switch (dates.get(i).getKey()) {
                case 1:
                    ((AccountFragemnt) list.get(1)).setData(dates.get(i).getItems());
                    break;
                case 2:
                    ((DetailAccountFragment) list.get(2)).setData(DetailAccountActivity.this, dates.get(i).getItems());
                    break;
                case 3:
                    ((DetailAccountFragment) list.get(3)).setData(DetailAccountActivity.this, dates.get(i).getItems());
                    break;
                case 4:
                    switch (type) {
                        default:
                            ((DetailAccountFragment) list.get(3)).setData(DetailAccountActivity.this, dates.get(i).getItems());
                            break;
                        case 2:
                            ((DetailAccountFragment) list.get(4)).setData(DetailAccountActivity.this, dates.get(i).getItems());
                            break;
                    }
                    break;
                case 5:
                    switch (type) {
                        default:
                            ((DetailAccountFragment) list.get(4)).setData(DetailAccountActivity.this, dates.get(i).getItems());
                            break;
                        case 2:
                            ((DetailAccountFragment) list.get(5)).setData(DetailAccountActivity.this, dates.get(i).getItems());
                            break;
                    }
                    break;
                case 6:
                    switch (type) {
                        default:
                            ((DetailAccountFragment) list.get(5)).setData(DetailAccountActivity.this, dates.get(i).getItems());
                            break;
                        case 2:
                            ((DetailAccountFragment) list.get(6)).setData(DetailAccountActivity.this, dates.get(i).getItems());
                            break;
                    }
                    break;
            }


        }
    }
}
