/*
 * Lists invoices of one category for a chosen year and month, filters them by name, and offers a
 * selection mode for picking invoices to turn into vouchers. The category comes from the "type"
 * argument. init first asks the server for a default year and month. After that, whenever a month
 * is set by that reply, the date picker, pull-to-refresh, the host activity or a detail screen
 * returning OK, refreshData loads the list into hasList. showSearchList then copies the matching
 * part of hasList into showList, which the adapter displays. The host must be an
 * InvoiceManagerActivity, which calls makeVocher, hindVocher, changeSelectAll and getSelectId.
 */
package com.lemon.invoice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseFragment;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.tools.AccountAutoTextWatcher;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.util.TimeUtil;
import com.lemon.accountagent.views.TimePickerView;
import com.lemon.api.API;
import com.lemon.invoice.adapter.InvoiceManagerAdapter;
import com.lemon.invoice.beans.InvoiceManagerBean;
import com.lemon.invoice.beans.InvoiceManagerTimeBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class InvoiceManagerFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, AccountAutoTextWatcher.TextChangeCallback, OnRefreshListener {

    @Bind(R.id.invoice_item_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.invoice_recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.invoice_item_search_input)
    EditText searchInput;
    @Bind(R.id.invoice_item_time)
    TextView invoiceTime;
    @Bind(R.id.invoice_select_ll)
    View selectLL;


    /**
     * Rows currently shown. The adapter is built on this list, and showSearchList refills it in
     * place.
     */
    private List<InvoiceManagerBean> showList;
    /**
     * Every invoice from the last list reply, unfiltered. getHasNum reports its size.
     */
    private List<InvoiceManagerBean> hasList;
    private InvoiceManagerAdapter adapter;
    /**
     * Invoice category from the arguments, sent as invoiceCategory in every request. The values
     * 10070 and 10080 also choose the search hint.
     */
    private int type;
    private View footView, emptyView;
    private TimePickerView timePickerView;
    /**
     * Year and month (month 1 to 12) sent with each list request. They stay 0 until the server
     * reply or the user sets them.
     */
    private int selectYear, selectMonth;


    @Override
    protected int getLayout() {
        return R.layout.fragment_invoice;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // init runs only when arguments exist, and the list methods below rely on the state it
        // creates.
        if (bundle != null) {
            type = bundle.getInt("type");
            init();
        }
    }

    private void init() {
        if (type == 10070) {
            searchInput.setHint("请输入客户名称");
        } else if (type == 10080) {
            searchInput.setHint("请输入供应商名称");
        }

        hasList = new ArrayList<>();
        showList = new ArrayList<>();
        adapter = new InvoiceManagerAdapter(showList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setPrimaryColorsId(R.color.whiteF6);
        // This first request fetches only the default year and month. updateView then starts the
        // actual list request.
        presenter.new Builder()
                .BaseUrl(API.BaseURL_jm)
                .GET("api/Invoice")
                .put("invoiceCategory", type)
                .addHeader("Authorization", Methods.getToken(getContext()))
                .requestData(TAG, InvoiceManagerTimeBean.class);

        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 here and month 11 below bound the picker from
        // January of the first year to December of the last.
        startDate.set(2000, 0, 1);
        String nowDate = TimeUtil.getTodayDateTime();
        // Characters 0 to 3 are taken as the year and 5 to 6 as the month, so the string must
        // begin with a four-digit year, one separator and a two-digit month.
        String nowYearStr = nowDate.substring(0, 4);
        String nowMonthStr = nowDate.substring(5, 7);
        int nowYear = Integer.parseInt(nowYearStr);
        int nowMonth = Integer.parseInt(nowMonthStr);
        // The label shows the month without a leading zero because it is built from the parsed
        // int.
        invoiceTime.setText(nowYear + "年" + nowMonth + "月");
        Calendar defaultDate = Calendar.getInstance();
        // The day is pinned to 1 because only the year and month matter.
        defaultDate.set(nowYear, (nowMonth - 1), 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 1);
        timePickerView = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // The zero-padded pattern always puts the year at characters 0 to 3 and the month
                // at 5 to 6, after the single 年 character, which the substrings below rely on.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
                String timeStr = sdf.format(calendar.getTime());
                String year = timeStr.substring(0, 4);
                String month = timeStr.substring(5, 7);
                selectYear = Integer.parseInt(year);
                selectMonth = Integer.parseInt(month);
                invoiceTime.setText(selectYear + "年" + selectMonth + "月");
                // Picking a month reloads the list for it right away.
                refreshData();
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .isCenterLabel(false)
                .setRangDate(startDate, endDate)
                .setSubmitColor(getResources().getColor(R.color.colorMain))
                .setCancelColor(getResources().getColor(R.color.colorText))
                .setTitleBgRes(R.drawable.shape_solid_f6_topcorner6)
                .setDividerColor(getResources().getColor(R.color.lightGreen))
                .setLineSpacingMultiplier(2.0f)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("请选择日期")
                .setSubCalSize(13)
                .setTitleSize(17)
                .setTitleColor(getResources().getColor(R.color.shopText))
                .setCancelColor(getResources().getColor(R.color.colorText))
                .setSubmitColor(getResources().getColor(R.color.colorText))
                .setDividerColor(getResources().getColor(R.color.shopText))
                .build();
        // The picker opens on the current month until the server's default arrives in updateView.
        timePickerView.setDate(defaultDate);

        // Watcher id 0 is the id that onTextChanged checks before it refilters.
        searchInput.addTextChangedListener(new AccountAutoTextWatcher(0, this));
        footView = LayoutInflater.from(getContext()).inflate(R.layout.public_invoice_footview2, recyclerView, false);
        footView.setBackgroundResource(R.color.whiteF6);
        // Because the footer was inflated with recyclerView as parent (not attached), it has
        // layout params, so its height can be set here.
        footView.getLayoutParams().height = (int) getResources().getDimension(com.lemon.dimen.R.dimen.dp100);
        adapter.addFooterView(footView);
        // The adapter shows this view when the list has no rows.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.public_invoice_footview, null);
        adapter.setEmptyView(emptyView);
    }

    @OnClick({R.id.invoice_time_ll})
    public void onClick(View v) {
        if (v.getId() == R.id.invoice_time_ll) {
            // Returns early while the picker is already open, so repeated taps do not show it
            // again.
            if (timePickerView == null || timePickerView.isShowing()) {
                return;
            }
            timePickerView.show();
        }
    }


    @Override
    public void updateView(int requesCode, BaseRootBean dataBean) {
        super.updateView(requesCode, dataBean);
        // Only the default-date reply is handled here. List replies arrive through the overload
        // below.
        if (dataBean instanceof InvoiceManagerTimeBean) {
            InvoiceManagerTimeBean dataBean1 = (InvoiceManagerTimeBean) dataBean;
            if (dataBean1 != null) {
                selectYear = dataBean1.getYear();
                selectMonth = dataBean1.getMonth();
                // If either value is not positive, nothing is requested and the label keeps the
                // current month.
                if (selectYear > 0 && selectMonth > 0) {
                    refreshData();
                    invoiceTime.setText(selectYear + "年" + selectMonth + "月");
                    Calendar defaultDate = Calendar.getInstance();
                    defaultDate.set(selectYear, (selectMonth - 1), 1);
                    timePickerView.setDate(defaultDate);
                }
            }
        }
    }

    /**
     * 当服务器返回一个数据时的回调
     *
     * @param baseJavaBeanClass javaBean的类
     * @param listData          是这个javaBean对应的dataList数据
     */
    @Override
    public void updateView(int requesCode, Class baseJavaBeanClass, List listData) {
        super.updateView(requesCode, baseJavaBeanClass, listData);
        if (baseJavaBeanClass == InvoiceManagerBean.class) {
            // Ends the refresh indicator whether or not the request started from a pull.
            refreshLayout.finishRefresh();
            // hasList is replaced, not appended, so it holds only the latest reply. A null list
            // leaves it empty.
            hasList.clear();
            if (listData != null) {
                hasList.addAll(listData);
            }
            if (getContext() != null) {
                ((InvoiceManagerActivity) getActivity()).onFragmentGetData(type);
            }
            showSearchList(false);

        }

    }

    private void refreshData() {
        // Sends invoiceCategory, year and month and expects a JSON array of InvoiceManagerBean,
        // which is delivered to the list updateView above.
        presenter.new Builder()
                .BaseUrl(API.BaseURL_jm)
                .GET("api/Invoice")
                .addHeader("Authorization", Methods.getToken(getContext()))
                .put("invoiceCategory", type)
                .put("year", selectYear)
                .put("month", selectMonth)
                .requestJsonArray(TAG, InvoiceManagerBean.class);
    }


    /**
     * Enters selection mode: only qualifying invoices stay visible (see showSearchList), the
     * adapter switches to its select display, and the date row hides. Pull-to-refresh is stopped
     * and disabled while in this mode.
     */
    public void makeVocher() {
        showSearchList(true);
        adapter.showSelect();
        selectLL.setVisibility(View.GONE);
        refreshLayout.finishRefresh();
        refreshLayout.setEnableRefresh(false);
    }

    /**
     * Leaves selection mode, showing the full filtered list, the date row and pull-to-refresh
     * again.
     */
    public void hindVocher() {
        showSearchList(false);
        adapter.hindSelect();
        selectLL.setVisibility(View.VISIBLE);
        refreshLayout.setEnableRefresh(true);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.invoice_manager_item_ll) {
            // Ignores a tap at a position past the current data, for example after a refilter
            // shrank the list.
            if (adapter.getData() == null || adapter.getData().size() <= position) {
                return;
            }
            InvoiceManagerBean bean = (InvoiceManagerBean) adapter.getData().get(position);
            // The hidden date row marks selection mode. In that mode a tap toggles the invoice's
            // flag; otherwise it opens the invoice's detail screen.
            if (selectLL.getVisibility() == View.GONE) {
                bean.setSelect(!bean.isSelect());
                // Updates only the tapped row's icon instead of redrawing the whole list.
                ImageView selectImg = (ImageView) view.findViewById(R.id.invoice_manager_item_select);
                if (selectImg != null) {
                    selectImg.setImageResource(bean.isSelect() ? R.drawable.icon_image_select : R.drawable.icon_image_un_select);
                }
                // Unselecting can never make every row selected, so the full scan runs only after
                // a select. With three rows and two selected, selecting the third sends true and
                // 3; unselecting one sends false and the count from getSelectNum.
                boolean isAllSelect = bean.isSelect() && isAllSelect();
                if (getActivity() != null) {
                    ((InvoiceManagerActivity) getActivity()).setSubTitleSelectAll(isAllSelect, isAllSelect ? adapter.getData().size() : getSelectNum());
                }

            } else {
                Intent intent = new Intent(getContext(), InvoiceManagerDetailActivity.class)
                        .putExtra("type", bean.getInvoiceType())
                        .putExtra("id", bean.getInvoiceId());
                // Request code 0 matches onActivityResult, which reloads the list when this screen
                // returns RESULT_OK.
                startActivityForResult(intent, 0);
            }
        }

    }

    /**
     * True when every shown row is selected. An empty or null list also counts as all selected.
     */
    private boolean isAllSelect() {
        if (adapter != null && adapter.getData() != null) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (!((InvoiceManagerBean) adapter.getData().get(i)).isSelect()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Counts selected rows among those shown, not in hasList.
     */
    private int getSelectNum() {
        int num = 0;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (((InvoiceManagerBean) adapter.getData().get(i)).isSelect()) {
                num++;
            }
        }
        return num;
    }

    /**
     * Collects the invoice ids of the selected shown rows, in display order.
     */
    public List<Integer> getSelectId() {
        List<Integer> selectIdList = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (((InvoiceManagerBean) adapter.getData().get(i)).isSelect()) {
                selectIdList.add(((InvoiceManagerBean) adapter.getData().get(i)).getInvoiceId());
            }
        }
        return selectIdList;
    }

    public void changeSelectAll() {
        // Toggles between all and none. If every row is already selected, all are cleared;
        // otherwise all are set.
        boolean isCheck = !isAllSelect();
        for (int i = 0; i < adapter.getData().size(); i++) {
            ((InvoiceManagerBean) adapter.getData().get(i)).setSelect(isCheck);
        }
        // Passing the same list to setNewData redraws every row so the icons match the new flags.
        adapter.setNewData(adapter.getData());
        if (getActivity() != null) {
            InvoiceManagerActivity activity = (InvoiceManagerActivity) getActivity();
            if (isCheck) {
                activity.setSubTitleSelectAll(isCheck, adapter.getData().size());
            } else {
                activity.setSubTitleSelectAll(isCheck, 0);
            }

        }
    }


    @Override
    public void onTextChanged(int id, CharSequence s) {
        // Only the search box's watcher (id 0) refilters, and it always uses the filter for
        // outside selection mode.
        if (id == 0) {
            showSearchList(false);
        }
    }

    /**
     * A non-empty trimmed search keeps invoices whose name contains it as a case-sensitive
     * substring. With isOnlySearch, a row qualifies only if both VId and IsInvalid are 0. Example:
     * with rows A (VId 0, IsInvalid 0) and B (VId 5), an empty search and isOnlySearch true, only
     * A is shown.
     */
    public void showSearchList(boolean isOnlySearch) {
        // showList is the adapter's own list, so it is cleared in place and setNewData then
        // refreshes the display.
        showList.clear();
        String searchStr = searchInput.getText().toString().trim();
        if (TextUtils.isEmpty(searchStr)) {
            if (isOnlySearch) {
                for (int i = 0; i < hasList.size(); i++) {
                    if (hasList.get(i).getVId() == 0 && hasList.get(i).getIsInvalid() == 0) {
                        showList.add(hasList.get(i));
                    }
                }
            } else {
                showList.addAll(hasList);
            }
        } else {
            for (int i = 0; i < hasList.size(); i++) {
                // A null or empty name never matches a non-empty search.
                if (!TextUtils.isEmpty(hasList.get(i).getName()) && hasList.get(i).getName().contains(searchStr)) {
                    if (isOnlySearch) {
                        if (hasList.get(i).getVId() == 0 && hasList.get(i).getIsInvalid() == 0) {
                            showList.add(hasList.get(i));
                        }
                    } else {
                        showList.add(hasList.get(i));
                    }
                }
            }
        }
        adapter.setNewData(showList);
    }


    /**
     * Reloads the currently selected month. The parameter is not read, which is why
     * refreshData(int, int) passes null.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshData();

    }

    public void refreshData(int year, int month) {
        // If either value is 0, the current selection is kept and the list is simply reloaded.
        if (year == 0 || month == 0) {
            onRefresh(null);
        } else {
            selectYear = year;
            selectMonth = month;
            invoiceTime.setText(selectYear + "年" + selectMonth + "月");
            Calendar defaultDate = Calendar.getInstance();
            defaultDate.set(selectYear, (selectMonth - 1), 1);
            timePickerView.setDate(defaultDate);
            onRefresh(null);
        }
    }

    /**
     * Size of the unfiltered list, or 0 if it was never created.
     */
    public int getHasNum() {
        if (hasList != null) {
            return hasList.size();
        } else {
            return 0;
        }


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for the detail screen started with code 0, and only when it returns
        // RESULT_OK.
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            refreshData();
        }
    }
}
