/*
 * Lets the user pick an accounting subject for a voucher, either by browsing tabs or by typing a
 * search. onCreate calls init to build one SelectAsubFragment per tab title. getData then reads
 * the cached subject list from shared preferences, keeps the leaf subjects, sorts them, splits
 * them across the tabs by the first digit of their code, and fills the first tab from the stored
 * common ids. searchFuc swaps the tabs for a filtered list while the box holds text. A click moves
 * the subject to the front of the common list, stores it under "selectAsub" and finishes with
 * RESULT_OK.
 */
package com.lemon.accountagent.accvoucher;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.lemon.accountagent.R;
import com.lemon.accountagent.accvoucher.adapter.FragmentViewPagerTextAdapter;
import com.lemon.accountagent.accvoucher.adapter.SelectAsubAdapter;
import com.lemon.accountagent.accvoucher.bean.AsubItems;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.view.ClearEditText;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SelectAsubActivity extends BaseActivity {
    // fragment选择科目表的大标题
    private List<String> mData;
    // 放fragment的List
    private List<Fragment> fragments;
    // 搜索结果集合
    private ArrayList<AsubItems> serchAsubList;
    /**
     * Filled by getData with leaf subjects whose status is not 1, sorted by code. It is null or
     * empty when nothing is cached, and then the search handler returns early.
     */
    private List<AsubItems> asubList;
    /**
     * Rebuilt on every non-blank search. Its rows sit at the same positions as serchAsubList,
     * which the click handler indexes by position.
     */
    private SelectAsubAdapter searchAdapter;
    // 为空的信息提示
    private String message;
    // 先获得SharedPreferences对象。
    private SharedPreferences shared;
    // 缓存的账套id
    private int asid;
    /**
     * Shared by getData and the click handler to parse and write the JSON lists kept in
     * preferences.
     */
    private Gson gson;

    @Bind(R.id.cet_sel_asub_search)
    ClearEditText cetSelAsubSearch;
    @Bind(R.id.tl_sel_asub)
    TabLayout tlSelAsub;
    @Bind(R.id.vp_sel_asub)
    ViewPager vpSelAsub;
    @Bind(R.id.rl_sel_asub_showvp)
    RelativeLayout rlSelAsubShowvp;
    @Bind(R.id.tv_sel_asub_nomsg)
    TextView tvSelAsubNomsg;
    @Bind(R.id.lv_sel_asub)
    ListView lvSelAsub;

    private static final String TAG = "SelectAsubActivity";
    private FragmentViewPagerTextAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_select_asub;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The @Bind fields are used straight after this call, so the views must already be bound
        // when it returns.
        super.onCreate(savedInstanceState);

        reflex(tlSelAsub);

        // shared and gson must exist before init and getData, because both read preferences and
        // parse JSON.
        shared = getSharedPreferences("lemonNewsSpName", Context.MODE_PRIVATE);
        gson = new Gson();
        cetSelAsubSearch.setImeOptions(EditorInfo.IME_ACTION_DONE);

        lvSelAsub.setDivider(new ColorDrawable(Color.GRAY));
        // The order matters. init creates mData and the fragments that getData fills, and
        // searchFuc reads the asubList that getData builds.
        init();
        getData();
        searchFuc();
    }

    /**
     * Makes each tab only as wide as its text, with 15 dp on each side, so the indicator, whose
     * width follows the tab view, matches the text. The work is posted so it runs after the
     * TabLayout has created its tab views. It reaches the private mTabStrip and mTextView fields
     * by reflection; if either field is absent, the exception is printed and the tabs keep their
     * default layout.
     */
    public void reflex(final TabLayout tabLayout) {
        //了解源码得知 线的宽度是根据 tabView的宽度来设置的
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    Field mTabStrip = tabLayout.getClass().getDeclaredField("mTabStrip");
                    mTabStrip.setAccessible(true);

                    LinearLayout mTabsLinearLayout = (LinearLayout) mTabStrip.get(tabLayout);

                    int dp10 = dip2px(tabLayout.getContext(),15);

                    for (int i = 0; i < mTabsLinearLayout.getChildCount(); i++) {
                        View tabView = mTabsLinearLayout.getChildAt(i);

                        //拿到tabView的mTextView属性
                        Field mTextView = tabView.getClass().getDeclaredField("mTextView");
                        mTextView.setAccessible(true);

                        TextView mTextView1 = (TextView) mTextView.get(tabView);

                        // Padding is cleared so that the width set below is the text width alone.
                        tabView.setPadding(0, 0, 0, 0);

                        //因为我想要的效果是   字多宽线就多宽，所以应该是获得控件的宽度
                        int width = mTextView1.getWidth();
                        // Before the text view is laid out, getWidth returns 0. measure(0,0) uses
                        // an unspecified spec, which yields the text's natural width instead.
                        if (width == 0) {
                            mTextView1.measure(0,0);
                            width = mTextView1.getMeasuredWidth();
                        }

                        //设置tab左右间距为15dp  注意这里不能使用Padding 因为源码中线的宽度是根据 tabView的宽度来设置的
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
     * Converts dp to pixels, rounding to the nearest pixel. For example, 15 dp at density 3.0
     * gives 45 + 0.5 = 45.5, cast to 45; at density 1.5 it gives 22.5 + 0.5 = 23.
     */
    public  int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * 初始化fragment的数据
     */
    public void init() {
        setTitle("选择科目");
        // asid falls back to 0 when no account set id is cached. It also keys the common-subject
        // list in preferences.
        asid = shared.getInt("AsId", 0);
        Log.e(TAG, "init: " + asid);
        fragments = new ArrayList<>();
        mData = new ArrayList<>();
        mData.add("常用");
        mData.add("资产");
        mData.add("负债");
        /**
         * 添加一个项目
         */
        if (shared.getInt("accountingstandard", 0) == 2) {
            mData.add("共同");
        }
        mData.add("权益");
        mData.add("成本");
        mData.add("损益");

        List<String> titles = new ArrayList<>();

        // 每个标题对应一个界面
        for (int i = 0; i < mData.size(); i++) {
            // Each tab gets its own fragment with the same asid, and tab i later receives list i
            // from getData.
            fragments.add(SelectAsubFragment.getInstance(asid));
        }

        adapter = new FragmentViewPagerTextAdapter(getSupportFragmentManager(), fragments, mData);
        this.vpSelAsub.setAdapter(adapter);
        tlSelAsub.setupWithViewPager(vpSelAsub);
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置fragment的数据
     */
    private void getData() {
        /**
         * 拿到缓存的科目表
         */
        asubList = new ArrayList<>();
        // A missing key yields null, and Gson parses a null string to null, so the check below
        // covers both a missing cache and an empty list.
        String asub = shared.getString("AsubItems", null);
        java.lang.reflect.Type jsonType1 = new TypeToken<List<AsubItems>>() {
        }.getType();
        asubList = gson.fromJson(asub, jsonType1);
        if (asubList == null || asubList.size() == 0) {
            return;
        }
        // 删除所有不是叶子节点的科目
        for (int i = asubList.size() - 1; i >= 0; i--) {
            // The loop walks from the end so that removals do not shift the indexes still to be
            // visited. Non-leaf subjects and subjects with status 1 are dropped.
            if (!asubList.get(i).isIsLeafNode() || asubList.get(i).getStatus() == 1) {
                asubList.remove(i);
            }
        }

        // 列表排序
        Collections.sort(asubList, new Comparator<AsubItems>() {
            @Override
            public int compare(AsubItems lhs, AsubItems rhs) {
                // Codes compare as plain strings, character by character, so "1001" sorts before
                // "10010", which sorts before "1002".
                return lhs.getAsubCode().compareTo(rhs.getAsubCode());
            }
        });

        // 将科目根据科目代码首位分类，然后在通过适配器process成不同的样子即可
        List<List<AsubItems>> asubs = new ArrayList<>();
        // There is one list per tab title; list 0 is left for the common subjects, which are added
        // below.
        for (int i = 0; i < mData.size(); i++) {
            asubs.add(new ArrayList());
        }
        // 添加常用 这个时候常用的asubs是空的
        for (int i = 0; i < asubList.size(); i++) {
            AsubItems tempAsub = asubList.get(i);
            // The first digit of the code picks the tab. Without the 共同 tab there are six tabs, so
            // "2202" goes to list 2 (负债) and "6001" has no tab and is only logged. With 共同, index
            // 6 exists and lands in 损益. Every code must start with a digit, or parseInt throws.
            int indexBig = Integer.parseInt(tempAsub.getAsubCode().substring(0, 1));
            if (indexBig < mData.size()) {
                asubs.get(indexBig).add(tempAsub);
            } else {
                Log.e(TAG, "错误的：" + tempAsub.toString());
            }
        }
        // 这就是常用添加的过程
        String commonAsubS = shared.getString("commonAsubId" + asid, null);
        java.lang.reflect.Type jsonType2 = new TypeToken<List<Integer>>() {
        }.getType();
        List<Integer> commonAsubIds = gson.fromJson(commonAsubS, jsonType2);
        if (commonAsubIds == null || commonAsubIds.size() == 0) {

        } else {
            for (Integer commonAsubId : commonAsubIds) {
                for (int i = 0; i < asubList.size(); i++) {
                    if (asubList.get(i).getAsubId() == commonAsubId) {
                        asubs.get(0).add(asubList.get(i));
                    }
                }
            }
        }
        // 将数据设置进去,让fragment识别
        for (int i = 0; i < mData.size(); i++) {
            ((SelectAsubFragment) fragments.get(i)).setData(asubs.get(i));

        }
    }

    /**
     * 搜索过程的具体代码执行过程
     */
    private void searchFuc() {
        // textChanges emits the current text on subscription, so the handler also runs once for
        // the initial empty box and shows the tabs. debounce emits only after typing pauses for
        // 300 ms and delivers on a background scheduler, so observeOn moves back to the main
        // thread before any view is touched.
        RxTextView.textChanges(cetSelAsubSearch)
                .debounce(300, TimeUnit.MILLISECONDS) // default Scheduler
                .observeOn(AndroidSchedulers.mainThread()) // 将线程切换到主线程
                .subscribe(new Action1<CharSequence>() {    //观察者接收事件
                    @Override
                    public void call(CharSequence charSequence) {

                        Log.e(TAG, "call: 改变");
                        tvSelAsubNomsg.setVisibility(View.GONE);
                        cetSelAsubSearch.setCursorVisible(true);// 显示光标
                        // Without cached subjects nothing is searched, and the views are left as
                        // they are apart from hiding the hint.
                        if (asubList == null || asubList.size() == 0) {
                            return;
                        }

                        // A new list is made on each change, so the click handler only ever sees
                        // the latest results.
                        serchAsubList = new ArrayList<AsubItems>();
                        // 输入框的值为空的话
                        if (charSequence.toString().trim() == null
                                || charSequence.toString().trim().equals("")) {
                            Log.e(TAG, "call: 输入框的值为空");

                            // Blank or whitespace-only text brings the tabs back and hides the
                            // result list.
                            rlSelAsubShowvp.setVisibility(View.VISIBLE);
                            // 隐藏单据列表
                            lvSelAsub.setVisibility(View.INVISIBLE);
                            tvSelAsubNomsg.setVisibility(View.GONE);
                        } else { // 输入框默认值不为空

                            Log.e(TAG, "call: 输入框的值不为空");
                            rlSelAsubShowvp.setVisibility(View.INVISIBLE);
                            lvSelAsub.setVisibility(View.VISIBLE);
                            tvSelAsubNomsg.setVisibility(View.GONE);
                            for (AsubItems asub : asubList) {
                                // The match is a case-sensitive substring test on the code and
                                // full name joined by two spaces, using the untrimmed text; for
                                // example, "100" matches code "1001". setAll stores the joined
                                // text on the item itself, and that is the same object the tab
                                // fragments hold.
                                String asubInfo = asub.getAsubCode() + "  " + asub.getAsubFullName();
                                if (asubInfo.contains(charSequence.toString())) {
                                    asub.setAll(asubInfo);
                                    serchAsubList.add(asub);
                                }

                            }
                            // 输入值要变色(将输入框的值输入到适配器中)
                            if (charSequence.toString().trim() != null
                                    && !charSequence.toString().trim().equals("")) {
                                Log.e(TAG, "call: 不为空");
                                searchAdapter = new SelectAsubAdapter(SelectAsubActivity.this,
                                        serchAsubList,
                                        R.layout.item_select_asub,
                                        charSequence.toString().trim());
                            } else {
                                Log.e(TAG, "call: 为空");
                                searchAdapter = new SelectAsubAdapter(SelectAsubActivity.this,
                                        serchAsubList,
                                        R.layout.item_select_asub);
                            }
                            // A fresh adapter replaces the previous results. setListener then
                            // registers the click handler on the same list again, replacing the
                            // previous one.
                            lvSelAsub.setAdapter(searchAdapter);
                            searchAdapter.notifyDataSetChanged();
                            // 给搜索结果加监听
                            setListener();
                        }


                        // 如果从表列表没有数据
                        if (serchAsubList == null
                                || serchAsubList.size() == 0) {
                            // 给出提示信息
                            message = "目前没有数据哦~";
                            // The hint appears only for a non-blank query with no match; a blank
                            // query never shows it.
                            Log.e(TAG, "call: 没有数据");
                            if (charSequence.toString().trim() == null ||
                                    charSequence.toString().trim().equals("")) {
                                // 不做处理
                                tvSelAsubNomsg.setVisibility(View.GONE);
                            } else {
                                // 信息显示
                                tvSelAsubNomsg.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // 不显示提示信息
                            message = null;
                            Log.e(TAG, "call: 有数据");
                            tvSelAsubNomsg.setVisibility(View.GONE);
                        }
                    }

                });
    }

    /**
     * 从表中列表点击事件
     */

    private void setListener() {
        // position indexes serchAsubList, so that list must be the one behind the current adapter.
        // The clicked id moves to the front of this account set's common list: stored [5, 9, 12]
        // and a click on 12 gives [12, 5, 9]. An id not yet present is simply prepended, and a
        // missing or empty list becomes [id].
        lvSelAsub.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int thisAsubId = serchAsubList.get(position).getAsubId();
                String commonAsubId = shared.getString("commonAsubId" + asid, null);
                java.lang.reflect.Type jsonType = new TypeToken<List<Integer>>() {
                }.getType();
                List<Integer> tempData = gson.fromJson(commonAsubId, jsonType);
                if (tempData == null || tempData.size() == 0) {
                    tempData = new ArrayList<Integer>();
                    tempData.add(thisAsubId);
                } else {
                    // 如果这个科目已经存在在常用科目表中。那么他会到第一个位置
                    for (int i = 0; i < tempData.size(); i++) {
                        if (tempData.get(i) == thisAsubId) {
                            tempData.remove(i);
                            break;
                        }
                    }
                    tempData.add(0, thisAsubId);
                }
                SharedPreferences.Editor editor = shared.edit();
                String newCommonSouce = gson.toJson(tempData);

                editor.putString("commonAsubId" + asid, newCommonSouce);
                editor.putString("selectAsub", gson.toJson(serchAsubList.get(position)));
                // commit writes synchronously, so both values are stored before finish. The result
                // carries only RESULT_OK and no Intent data, so the chosen subject travels through
                // preferences.
                editor.commit();

                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
