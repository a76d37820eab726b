/*
 * A three-level province, city and area picker shown as a custom pop-up window. The constructor
 * parses a bundled JSON file into full province, city and area lists and shows the provinces. Each
 * item tap in onItemClick moves nowRank one level down, records the chosen ID, rebuilds the tab
 * strip and refilters the shared list through selectData. The header labels and the tabs from
 * addTabs jump back to a level, refilter from the stored parent IDs and restore that level's
 * selection flag. Choosing an area passes the joined names and the area ID to the callback and
 * dismisses the window.
 */
package com.lemon.accountagent.mineFragment.view;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lemon.accountagent.R;
import com.lemon.accountagent.mineFragment.adapter.SelectPartAdapter;
import com.lemon.accountagent.mineFragment.bean.SelecPartModel;
import com.lemon.accountagent.util.AddressUtil;
import com.selritra.popwindow.PopWindow;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地址选择框
 */

public class SelectAddressWindow extends PopWindow.Builder implements BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.close)
    ImageView close;
    @Bind(R.id.province)
    TextView provinceTV;
    @Bind(R.id.city)
    TextView cityTV;
    @Bind(R.id.area)
    TextView areaTV;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.recycle_view)
    RecyclerView recyclerView;
    @Bind(R.id.all_ll)
    View rootLL;


    /**
     * Built in the constructor over data, so every later change to data must be followed by
     * notifyDataSetChanged.
     */
    protected SelectPartAdapter adapter;

    /**
     * The adapter's backing list, refilled in place and never replaced. It holds the same bean
     * objects as the three full lists below, so setIsSelect on an item here also changes the flag
     * in those lists.
     */
    protected List<SelecPartModel.ProBean> data;

    /**
     * Set only after a full province, city and area choice has been reported.
     */
    private boolean isFinish = false;

    /**
     * Current level, where 1 is province, 2 is city and 3 is area. It selects both the branch
     * taken in onItemClick and the list that selectData filters, so it must be set before
     * selectData is called.
     */
    private int nowRank = 1;

    /**
     * The ID of the item last tapped. Going back to the province level resets it to this starting
     * literal.
     */
    private String pid = "110000";
    /**
     * IDs chosen at the province, city and area levels. They are reused as parent filters and as
     * selection marks when the user returns to an earlier level.
     */
    private String firstPid;
    private String secondPid;
    private String thirdPid;

    private TabLayout.Tab oneTab, twoTab, threeTab;

    /**
     * The full lists parsed from JSON, never filtered themselves. They stay null if parsing
     * throws, and the loops that walk them then fail.
     */
    private List<SelecPartModel.ProBean> provinceBeans;
    private List<SelecPartModel.ProBean> cityBeans;
    private List<SelecPartModel.ProBean> areaBeans;
    private String address1;

    /**
     * selectAddress receives the province, city and area names joined with no separator, and
     * selectId receives the chosen area's ID.
     */
    public interface selectCallBack {
        void selectAddress(String address);

        void selectId(String id);
    }

    private selectCallBack callBack;

    /**
     * rootLL and recyclerView are assigned only in getContentView, so the lines below need that
     * binding to have run by the time super(context) returns.
     */
    public SelectAddressWindow(Context context, selectCallBack callBack) {
        super(context);
        this.callBack = callBack;
        setBgColor(R.color.black_30);
        setControlViewAnim(rootLL, R.anim.pop_action_sheet_enter, R.anim.pop_action_sheet_exit, true);
        data = new ArrayList<>();


        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(manager);

        // The adapter must exist before getInitData runs, because getInitData only fills data when
        // adapter is non-null.
        adapter = new SelectPartAdapter(data);

        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this);

        // This fills data with the provinces and leaves nowRank at 1, so the first tap is handled
        // as a province choice.
        getInitData();
        if (!isFinish) {
            nowRank = 1;
            oneTab = null;
            twoTab = null;
            threeTab = null;
            // The first tab starts with the prompt text and is added as the selected tab.
            oneTab = tabLayout.newTab().setText("请选择");
           addTabs(tabLayout, oneTab, true);
        } else {
            oneTab = tabLayout.newTab().setText(provinceTV.toString().trim());
            twoTab = tabLayout.newTab().setText(cityTV.toString().trim());
            threeTab = tabLayout.newTab().setText(areaTV.toString().trim());
            provinceTV.setText(provinceTV.toString().trim());
            cityTV.setText(cityTV.toString().trim());
            areaTV.setText(areaTV.toString().trim());
            addTabs(tabLayout, oneTab, false);
            addTabs(tabLayout, twoTab, false);
            addTabs(tabLayout, threeTab, true);
            nowRank = 3;

            for (int i = 0; i < areaBeans.size(); i++) {
                areaBeans.get(i).setIsSelect(false);
                if (areaBeans.get(i).getID().equals(thirdPid)) {
                    areaBeans.get(i).setIsSelect(true);
                }
            }

            selectData(secondPid);
        }
    }

    /**
     * Inflates the dialog layout and binds the annotated fields and click handlers to it. Every
     * view field is null until this has run.
     */
    @Override
    public View getContentView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_province, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Reads the address JSON once and splits it into its "pro", "city" and "area" arrays. Each
     * array is turned into a list of ProBean, and data is then loaded with the provinces.
     */
    private void getInitData() {
        JSONObject jsonObject;
        try {
            //获取地址json数据
            String json = AddressUtil.getJson(context);
            //把json文件数据转成json对象
            jsonObject = new JSONObject(json);
            //取出对象里对应的数组
            JSONArray pro = jsonObject.getJSONArray("pro");
            JSONArray city = jsonObject.getJSONArray("city");
            JSONArray area = jsonObject.getJSONArray("area");

            // Each array is converted back to a string and parsed by Gson as a list of ProBean,
            // using a TypeToken to keep the generic element type.
            provinceBeans = new Gson().fromJson(pro.toString(), new TypeToken<List<SelecPartModel.ProBean>>() {
            }.getType());

            cityBeans = new Gson().fromJson(city.toString(), new TypeToken<List<SelecPartModel.ProBean>>() {
            }.getType());

            areaBeans = new Gson().fromJson(area.toString(), new TypeToken<List<SelecPartModel.ProBean>>() {
            }.getType());

            Log.e(TAG, "getAreaData: " + provinceBeans.size());

            // adapter is always created before this call in the constructor, so the province list
            // is shown straight away.
            if (adapter != null) {
                data.clear();
                data.addAll(provinceBeans);
                adapter.notifyDataSetChanged();
            }

        } catch (JSONException e) {
            // On malformed JSON the error is only logged, and the three lists keep whatever values
            // were assigned before the failure.
            e.printStackTrace();
            Log.e(TAG, "getAreaData: " + e.toString());
        }
    }

    /**
     * Replaces data with the children of pid at the current level. Rank 2 takes the cities whose
     * parent ID equals pid, and rank 3 takes the areas. At rank 1 nothing changes. A null pid
     * matches nothing, so the list becomes empty.
     */
    private void selectData(String pid) {
        switch (nowRank) {
            case 2:
                List<SelecPartModel.ProBean> tempData = new ArrayList<>();
                for (int i = 0; i < cityBeans.size(); i++) {
                    // equals is called on each bean's parent ID, so a bean with a null parent ID
                    // throws here.
                    if (cityBeans.get(i).getPid().equals(pid)) {
                        tempData.add(cityBeans.get(i));
                    }
                }
                // The matches are collected first and then copied into data, which keeps the same
                // list object that the adapter holds.
                data.clear();
                data.addAll(tempData);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            case 3:
                List<SelecPartModel.ProBean> tempData1 = new ArrayList<>();
                for (int i = 0; i < areaBeans.size(); i++) {
                    if (areaBeans.get(i).getPid().equals(pid)) {
                        tempData1.add(areaBeans.get(i));
                    }
                }
                data.clear();
                data.addAll(tempData1);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;

        }


    }

    /**
     * The adapter parameter shadows the field, but both refer to the adapter that owns the list.
     * Each tap moves the picker one level down, so after three taps, for example province, then
     * city, then area, nowRank is back to 1.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (nowRank) {
            case 1:
                // The rank is raised before selectData at the end of this branch, so that call
                // filters cities by the chosen province.
                nowRank = 2;
                // This sets the flag on the shared bean, so it persists when the province list is
                // shown again.
                data.get(position).setIsSelect(true);


                // The province ID is kept as firstPid so that the city header and the city tab can
                // later refilter cities under it.
                pid = data.get(position).getID();
                firstPid = pid;

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                provinceTV.setVisibility(View.VISIBLE);
                cityTV.setVisibility(View.VISIBLE);
                areaTV.setVisibility(View.GONE);
                provinceTV.setTextColor(ContextCompat.getColor(context, R.color.colorText));
                provinceTV.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_no_selected));
                cityTV.setText("请选择");
                cityTV.setTextColor(ContextCompat.getColor(context, R.color.colorMain));
                cityTV.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_selected));
                isFinish = false;

                provinceTV.setText(data.get(position).getName());

                // All existing tabs are removed, because choosing a new province discards any city
                // or area chosen before.
                if (threeTab != null) {
                    tabLayout.removeTab(threeTab);
                    threeTab = null;
                }
                if (twoTab != null) {
                    tabLayout.removeTab(twoTab);
                    twoTab = null;
                }

                if (oneTab != null) {
                    tabLayout.removeTab(oneTab);
                    oneTab = null;
                }

                // The rebuilt strip is the province name followed by a selected prompt tab. Each
                // addTabs call retags every tab view with its index.
                oneTab = tabLayout.newTab().setText(data.get(position).getName().toString().trim());
                twoTab = tabLayout.newTab().setText("请选择");
                addTabs(tabLayout, oneTab, false);
                addTabs(tabLayout, twoTab, true);

                selectData(pid);
                break;
            case 2:
                // Now at the city level; secondPid becomes the parent filter for areas.
                nowRank = 3;
                data.get(position).setIsSelect(true);
                pid = data.get(position).getID();
                secondPid = pid;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                provinceTV.setVisibility(View.VISIBLE);
                provinceTV.setTextColor(ContextCompat.getColor(context, R.color.colorText));
                provinceTV.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_no_selected));
                cityTV.setVisibility(View.VISIBLE);
                cityTV.setTextColor(ContextCompat.getColor(context, R.color.colorText));
                cityTV.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_no_selected));
                areaTV.setVisibility(View.VISIBLE);
                areaTV.setText("请选择");
                areaTV.setTextColor(ContextCompat.getColor(context, R.color.colorMain));
                areaTV.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_selected));
                isFinish = false;

                cityTV.setText(data.get(position).getName());

                // The province tab is kept, and only the city and area tabs are replaced.
                if (twoTab != null) {
                    tabLayout.removeTab(twoTab);
                    twoTab = null;
                }
                if (threeTab != null) {
                    tabLayout.removeTab(threeTab);
                    threeTab = null;
                }

                twoTab = tabLayout.newTab().setText(data.get(position).getName().toString().trim());
                threeTab = tabLayout.newTab().setText("请选择");
                addTabs(tabLayout, twoTab, false);
                addTabs(tabLayout, threeTab, true);

                selectData(pid);
                break;
            case 3:
                // The rank returns to 1 before selectData, which has no rank 1 case, so the list
                // is not refiltered here.
                nowRank = 1;
                data.get(position).setIsSelect(true);
                pid = data.get(position).getID();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                thirdPid = pid;
                selectData(pid);
                provinceTV.setVisibility(View.VISIBLE);
                cityTV.setVisibility(View.VISIBLE);
                provinceTV.setTextColor(ContextCompat.getColor(context, R.color.colorText));
                provinceTV.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_no_selected));
                cityTV.setTextColor(ContextCompat.getColor(context, R.color.colorText));
                cityTV.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_no_selected));
                areaTV.setVisibility(View.VISIBLE);
                areaTV.setText(data.get(position).getName());
                // The labels are joined with no separator, giving for example province name + city
                // name + area name as one string.
                address1 = provinceTV.getText().toString() + cityTV.getText().toString() + areaTV.getText().toString();

                if (threeTab != null) {
                    tabLayout.removeTab(threeTab);
                    threeTab = null;
                }

                threeTab = tabLayout.newTab().setText(data.get(position).getName().toString().trim());
                addTabs(tabLayout, threeTab, true);

                // Both callbacks run before dismiss, so the caller receives the address while the
                // window is still showing.
                callBack.selectAddress(address1);
                callBack.selectId(thirdPid);

                dismiss();
                isFinish = true;
                break;
        }
    }


    @Override
    public PopWindow.PopWindowStyle getStyle() {
        return PopWindow.PopWindowStyle.PopCustom;
    }


    /**
     * Handles the close icon, the three header labels and the outer layout. Tapping close or the
     * outer layout dismisses the window.
     */
    @OnClick({R.id.close, R.id.province, R.id.city, R.id.area, R.id.all_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.province://省
                areaTV.setText("请选择");
                cityTV.setText("请选择");
                cityTV.setVisibility(View.GONE);
                areaTV.setVisibility(View.GONE);

                // Going back to provinces hides the city and area labels and restores the mark on
                // the previously chosen province.
                pid = "110000";
                for (int i = 0; i < provinceBeans.size(); i++) {
                    provinceBeans.get(i).setIsSelect(false);
                    if (provinceBeans.get(i).getID().equals(firstPid)) {
                        provinceBeans.get(i).setIsSelect(true);
                    }
                }
                // Every city flag is cleared, because a new province choice makes the earlier city
                // choice meaningless.
                for (int i = 0; i < cityBeans.size(); i++) {
                    cityBeans.get(i).setIsSelect(false);
                }

                provinceTV.setTextColor(ContextCompat.getColor(context, R.color.colorMain));
                provinceTV.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_selected));

                // The list is refilled with the full province list, and nowRank is set to 1 so the
                // next tap is handled as a province choice.
                if (adapter != null) {
                    data.clear();
                    data.addAll(provinceBeans);
                    adapter.notifyDataSetChanged();
                }
                recyclerView.scrollTo(0, 0);
                nowRank = 1;

                break;
            // Going back to cities shows the cities under firstPid and marks the city that matches
            // secondPid.
            case R.id.city://市
                areaTV.setText("请选择");
                cityTV.setVisibility(View.VISIBLE);
                areaTV.setVisibility(View.GONE);
                nowRank = 2;
                for (int i = 0; i < cityBeans.size(); i++) {
                    cityBeans.get(i).setIsSelect(false);
                    if (cityBeans.get(i).getID().equals(secondPid)) {
                        cityBeans.get(i).setIsSelect(true);
                    }
                }
                provinceTV.setTextColor(ContextCompat.getColor(context, R.color.colorText));
                provinceTV.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_no_selected));
                cityTV.setTextColor(ContextCompat.getColor(context, R.color.colorMain));
                cityTV.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_selected));
                selectData(firstPid);
                break;
            case R.id.area://区
                // Reloads the list from secondPid using whatever nowRank is current, without
                // changing it.
                selectData(secondPid);
                break;
            case R.id.all_ll:
                dismiss();
                break;
        }
    }

    /**
     * Adds tab, then uses reflection to reach each tab's private view field "mView". It tags that
     * view with the tab's index and sets a click listener that returns the list to the matching
     * level. Index 0 goes to provinces, index 1 goes to cities of firstPid, and any higher index
     * goes to areas of secondPid.
     */
    public void addTabs(final TabLayout tabLayout, TabLayout.Tab tab, boolean flag) {
        tabLayout.addTab(tab, flag);
        //给控件设置tag和点击事件, 记录点击的是哪一个控件。
        int tabCount = tabLayout.getTabCount();
        // Every tab is processed again on each call, so the tags stay equal to the positions after
        // tabs have been removed and re-added.
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab mTab = tabLayout.getTabAt(i);
            if (mTab == null) {
                continue;
            }
            Class<?> tabClass = mTab.getClass();
            Field tabViewField;
            try {
                // If the tab class has no field with this name, the exception below is printed and
                // the tabs are left with no custom listener.
                tabViewField = tabClass.getDeclaredField("mView");
                if (tabViewField == null) {
                    continue;
                }
                tabViewField.setAccessible(true);
                final View view = (View) tabViewField.get(mTab);
                if (view == null) {
                    continue;
                }
                // The index is stored on the view and read when it is clicked, so the listener
                // does not depend on the loop variable.
                view.setTag(i);
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        int selectTabNumber = (int) view.getTag();
                        if (selectTabNumber == 0) {
                            // The work is posted to the tab strip's message queue, so it runs
                            // after the current click has been handled.
                            tabLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    pid = "110000";

                                    // Same reset as tapping the province header, but the labels
                                    // are left unchanged.
                                    for (int i = 0; i < provinceBeans.size(); i++) {
                                        provinceBeans.get(i).setIsSelect(false);
                                        if (provinceBeans.get(i).getID().equals(firstPid)) {
                                            provinceBeans.get(i).setIsSelect(true);
                                        }
                                    }
                                    for (int i = 0; i < cityBeans.size(); i++) {
                                        cityBeans.get(i).setIsSelect(false);
                                    }
                                    if (adapter != null) {
                                        data.clear();
                                        data.addAll(provinceBeans);
                                        adapter.notifyDataSetChanged();
                                    }

                                    nowRank = 1;
                                }
                            });

                        } else if (selectTabNumber == 1) {
                            tabLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    nowRank = 2;
                                    for (int i = 0; i < cityBeans.size(); i++) {
                                        cityBeans.get(i).setIsSelect(false);
                                        if (cityBeans.get(i).getID().equals(secondPid)) {
                                            cityBeans.get(i).setIsSelect(true);
                                        }
                                    }
                                    // Shows the cities of the chosen province with the earlier
                                    // city marked.
                                    selectData(firstPid);
                                }
                            });
                        } else {
                            tabLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    nowRank = 3;
                                    for (int i = 0; i < areaBeans.size(); i++) {
                                        areaBeans.get(i).setIsSelect(false);
                                        if (areaBeans.get(i).getID().equals(thirdPid)) {
                                            areaBeans.get(i).setIsSelect(true);
                                        }
                                    }
                                    // Shows the areas of the chosen city with the earlier area
                                    // marked.
                                    selectData(secondPid);

                                }
                            });
                        }
                    }
                });
            } catch (NoSuchFieldException e) {
                // Failures in reflection are printed and the loop moves on to the next tab.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }
}
