/*
 * Shows a paged, filterable list of monitor records and opens a detail screen for a tapped row.
 * init seeds the filters from the arguments, wires the adapter, pop-up windows and listeners, then
 * requests the service types and the first page. loadData posts the current filters, month text,
 * overdue checkbox and keyword to the search endpoint. updateView receives both responses by class
 * and replaces or appends rows, advancing page. Every filter change (pop-up choice, month,
 * checkbox, debounced typing) scrolls to the top and triggers a refresh, and onRefresh resets page
 * to 0 before reloading.
 */
package com.lemon.monitor;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseFragment;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.tools.DrawableRightTool;
import com.lemon.accountagent.tools.TagTextWatcher;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.accountagent.util.TagRefreshListener;
import com.lemon.accountagent.views.popview.MonitorPopDownWindow;
import com.lemon.accountagent.views.popview.SelectTimeWIndow;
import com.lemon.api.API;
import com.lemon.monitor.adapter.MonitorAdapter;
import com.lemon.monitor.beans.MonitorListBean;
import com.lemon.monitor.beans.RecMonitorConditionBean;
import com.lemon.receipt.bean.RecServiceTypeBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

//费用监控
public class MonitorListFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, View.OnLayoutChangeListener, BaseQuickAdapter.RequestLoadMoreListener, MonitorPopDownWindow.MonitorSelectCallback, TagTextWatcher.TextChangeCallback, SelectTimeWIndow.SelectTimeCallBack, CompoundButton.OnCheckedChangeListener, TagRefreshListener.RefreshListener {

    /**
     * These views are assigned by the view binder and are null again after unbind.
     */
    @Bind(R.id.receipt_input1)
    EditText inputView;
    @Bind(R.id.monitor_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.monitor_recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.monitor_condition_ll)
    View conditionLL;
    @Bind(R.id.monitor_shadow)
    View shadow;
    @Bind(R.id.monitor_root_view)
    View container;
    @Bind(R.id.receipt_condition0_text)
    TextView timeView;
    @Bind(R.id.monitor_check_box)
    CheckBox checkBox;
    @Bind(R.id.monitor_select_text)
    TextView monitorSelectTv;

    private MonitorAdapter adapter;
    /**
     * The fragment's own accumulated rows, handed to the adapter with setNewData; onItemClick
     * indexes into this list.
     */
    private List<MonitorListBean.DataBean.PageListBean.MonitorBean> datas;

    /**
     * The first nonzero measured height of the root view, used as the baseline that decides
     * whether the shadow fades in or out.
     */
    private int height;
    private Animation openAnim = null;
    private Animation closeAnim = null;

    /**
     * True when the last list response held a full page, meaning another page may exist.
     */
    private boolean isLoadMore;
    private MonitorPopDownWindow selectWindow;
    private View emptyView;
    private TextView emptyViewText;
    /**
     * Zero-based index of the next page to request; updateView increments it after each successful
     * list response.
     */
    private int page = 0;
    /**
     * Page size; a response with fewer items than this ends load-more.
     */
    private int pageCount = 20;

    //筛选条件：服务类型、服务类别、合同状态、收款状态
    private int selectServiceId = 0, selectServiceClassId = 0, selectContractId = 0, selectReceiptId = 0;
    /**
     * Null until the service-type response arrives; selectItem reads it offset by one because the
     * window's first entry is "全部".
     */
    private List<RecServiceTypeBean.DataBeanX.DataBean.ServiceTypesBean> serviceTypesBeans;
    private String searchContentData = "";
    /**
     * Carries debounced search text in messages with what == 0.
     */
    private Handler requestCompanyHandler;

    /**
     * Month is not zero-padded: Calendar.MONTH 2 becomes "3", so timeView shows year-3, and that
     * text is what loadData sends as RecMonth.
     */
    private String monthData, yearData;
    private SelectTimeWIndow timeWIndow;
    /**
     * Set to 1 only when the arguments carry serviceClassId 1001; loadData sends it and then
     * resets it, so only the first request carries it.
     */
    private int ExpChargeOnly;


    @Override
    protected int getLayout() {
        return R.layout.fragment_monitor;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * Arguments are read first because selectReceiptId is passed to the pop-up window's
     * constructor below.
     */
    private void init() {
        if (getArguments() != null) {
            selectServiceClassId = getArguments().getInt("serviceClassId", 0);
            selectServiceId = getArguments().getInt("serviceId", 0);
            selectReceiptId = getArguments().getInt("receiptStateId", 0);
            if (selectServiceClassId == 1001)
                ExpChargeOnly = 1;
        }

        datas = new ArrayList<>();
        // The adapter starts with no rows; datas is attached later through setNewData in
        // updateView.
        adapter = new MonitorAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        //recyclerView加个headerView
        View headerView = new View(getContext());
        adapter.addHeaderView(headerView);
        // A bare View has no layout params until the adapter adds it to its header container, so
        // the height can only be set after addHeaderView.
        headerView.getLayoutParams().height = (int) getResources().getDimension(com.lemon.dimen.R.dimen.dp06);
        headerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorBackGround));

        selectWindow = new MonitorPopDownWindow(getContext(), this, 2, selectReceiptId);

        adapter.setOnItemClickListener(this);
        container.addOnLayoutChangeListener(this);
        refreshLayout.setOnMultiPurposeListener(new TagRefreshListener(this));
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.disableLoadMoreIfNotFullPage();
        //recyclerView没数据显示一个空白页
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.public_emty_view, null);
        emptyView.setBackgroundResource(R.color.colorBackGround);
        adapter.setEmptyView(emptyView);
        //只显示中间文字
        emptyViewText = (TextView) emptyView.findViewById(R.id.empty_view_text);
        // The empty page stays blank while loading; updateView fills in the text after the first
        // list response, and onBeforeRefresh blanks it again.
        emptyViewText.setText("");
        emptyViewText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(com.lemon.dimen.R.dimen.dp13));
        emptyViewText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAA));
        View view = emptyView.findViewById(R.id.empty_top_view);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        // Zero weight plus a fixed height gives the top spacer a fixed size instead of stretching
        // it to fill space.
        layoutParams.weight = 0;
        layoutParams.height = (int) getResources().getDimension(com.lemon.dimen.R.dimen.dp84);

        // Flag 0 is what onTextChanged switches on to start the debounced search.
        inputView.addTextChangedListener(new TagTextWatcher(0, this));
        inputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onClick(shadow);
                }
                return false;
            }
        });
        requestCompanyHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    String searchData = (String) msg.obj;
                    // Drops a message when the views are gone or the input has changed since it
                    // was queued. Only text that still matches the trimmed input triggers a
                    // reload.
                    if (inputView == null || searchData == null || !searchData.equals(inputView.getText().toString().trim()))
                        return;
                    // Scrolling by Integer.MIN_VALUE scrolls upward as far as the list allows,
                    // back to the top.
                    recyclerView.smoothScrollBy(0, Integer.MIN_VALUE);
                    page = 0;
                    loadData();
                }
            }
        };

        initAnim();
        initServiceType();
        Calendar calendar = Calendar.getInstance();
        yearData = calendar.get(Calendar.YEAR) + "";
        monthData = (calendar.get(Calendar.MONTH) + 1) + "";
        int year = Integer.parseInt(yearData);
        // The selectable range runs from January 2000 to December of the current year plus five; a
        // current year Y gives an upper bound of Y+5.
        timeWIndow = new SelectTimeWIndow(getContext(), "2000", "01", (year + 5) + "", "12", yearData, monthData, this, 0);

        timeView.setText(yearData + "-" + monthData);

        //是否只显示逾期欠费
        if (getArguments() != null) {
            boolean isBeOverdue = getArguments().getBoolean("isBeOverdue", false);
            // Set before the checked-change listener is attached below, so this does not fire a
            // refresh on top of the loadData call that follows.
            checkBox.setChecked(isBeOverdue);
        }
        loadData();

        checkBox.setOnCheckedChangeListener(this);

    }

    /**
     * Sends the request asynchronously; the reply arrives in updateView or upDateFailure. page is
     * not advanced here, so calling this again before a reply resends the same page. The keyword
     * is sent untrimmed, while the debounce compares trimmed text.
     */
    private void loadData() {
        //dz_api/ReceiptMonitor/Search
        RecMonitorConditionBean bean = new RecMonitorConditionBean();
        bean.setPageIndex(page);
        bean.setPageSize(pageCount);
        bean.setServiceType(selectServiceId);
        bean.setServiceClass(selectServiceClassId);
        bean.setContractStatus(selectContractId);
        bean.setRecStatus(selectReceiptId);

        bean.setRecMonth(timeView.getText().toString());
        bean.setExpOweOnly(checkBox.isChecked() ? 1 : 0);
        bean.setKeyword(inputView.getText().toString());
        bean.setExpChargeOnly(ExpChargeOnly);
        presenter.new Builder().BaseUrl(API.BaseURL_AA)
                .POST("dz_api/ReceiptMonitor/Search")
                .setDefineRequestBodyForJson(GsonUtil.GsonString(bean))
                .requestData(TAG, MonitorListBean.class);
        ExpChargeOnly = 0;
    }

    @OnClick({R.id.monitor_shadow, R.id.monitor_select_ll,R.id.receipt_condition1})
    public void onClick(View view) {
        // Each pop-up returns early if it is already showing, so repeated taps do not reopen it.
        switch (view.getId()) {
            case R.id.receipt_condition1:
                //选择年月
                if (timeWIndow == null || timeWIndow.isShowing())
                    return;
                timeWIndow.show();
                // Re-applies the current year and month to the wheel 50 ms after show rather than
                // before it.
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        timeWIndow.setSelectDate(yearData, monthData);
                    }
                }, 50);
                // Highlights the month label while the window is open; dismissWindow turns it back
                // to black.
                DrawableRightTool.setDrawBlue(getContext(), timeView);
                break;
            case R.id.monitor_select_ll:
                if (selectWindow == null || selectWindow.isShowing())
                    return;
                selectWindow.show(conditionLL);
                monitorSelectTv.setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
                Drawable drawableUp = ContextCompat.getDrawable(getContext(), R.drawable.icon_select2);
                // setCompoundDrawables uses the drawable's own bounds, so they must be set first
                // or the icon is drawn at zero size.
                drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
                monitorSelectTv.setCompoundDrawables(null, null, drawableUp, null);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The size check keeps a position past the end of datas from throwing.
        if (datas.size() > position) {
            MonitorListBean.DataBean.PageListBean.MonitorBean monitorBean = datas.get(position);
            startActivity(new Intent(getContext(), MonitorDetailActivity.class).putExtra("monitorBean", monitorBean));
        }
    }

    private void initAnim() {
        openAnim = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in);
        closeAnim = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_out);
        // The shadow is made visible when the fade-in starts and is only removed when the fade-out
        // ends, so it stays visible for the whole fade.
        openAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                shadow.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        closeAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                shadow.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The first call records the baseline height. Later calls compare against it: the same
        // height fades the shadow out, and any other height fades it in. The visibility checks
        // stop every layout pass from restarting an animation that already reached its state.
        if (height == 0) {
            height = container.getMeasuredHeight();
        }
        if (height == container.getMeasuredHeight()) {
            if (shadow.getVisibility() != View.GONE)
                shadow.startAnimation(closeAnim);
        } else {
            if (shadow.getVisibility() != View.VISIBLE)
                shadow.startAnimation(openAnim);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting page to 0 makes updateView clear datas instead of appending.
        page = 0;
        loadData();
    }

    @Override
    public void onBeforeRefresh(RefreshHeader header, int headerHeight, int maxDragHeight) {
        emptyViewText.setText("");
    }

    @Override
    public void onLoadMoreRequested() {
        // page was already advanced by the last response, so this fetches the next page. When the
        // last page was short, load-more is switched off and its spinner is stopped.
        if (isLoadMore)
            loadData();
        else {
            adapter.setEnableLoadMore(false);
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void selectItem(int id, int pos, int position) {
        // pos selects the column of the pop-up and position the row, where row 0 means "all" and
        // clears the filter. Example: pos 0, position 2 reads serviceTypesBeans.get(1). In column
        // 1, positions 1 to 3 map to the codes 1010, 1020 and 1030, and any other row leaves the
        // value unchanged. In column 2 the receipt state equals the row.
        if (pos == 0) {
            if (position == 0) {
                selectServiceId = 0;
                selectServiceClassId = 0;
            } else {
                selectServiceId = serviceTypesBeans.get(position - 1).getServiceTypeId();
                selectServiceClassId = serviceTypesBeans.get(position - 1).getServiceClass();
            }
        } else if (pos == 1) {
            if (position == 0)
                selectContractId = 0;
            else if (position == 1)
                selectContractId = 1010;
            else if (position == 2)
                selectContractId = 1020;
            else if (position == 3)
                selectContractId = 1030;
        } else if (pos == 2)
            selectReceiptId = position;
        //滚动到顶部
        recyclerView.smoothScrollBy(0, Integer.MIN_VALUE);
        refreshLayout.autoRefresh();
    }

    @Override
    public void dismiss(int windowId) {
        // Id 2 matches the id passed when selectWindow was built; this undoes the blue text and
        // icon set in onClick.
        if (windowId == 2) {
            monitorSelectTv.setTextColor(ContextCompat.getColor(getContext(), R.color.black_85));
            Drawable drawableUp = ContextCompat.getDrawable(getContext(), R.drawable.icon_unselect2);
            drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
            monitorSelectTv.setCompoundDrawables(null, null, drawableUp, null);
        }
    }

    @Override
    public void onTextChanged(int flag, CharSequence text) {
        switch (flag) {
            case 0:
                searchContentData = text.toString().trim();
                delaySearch();
                break;
        }
    }

    /**
     * Debounce: any pending search message is removed before the new one is queued 200 ms out.
     * Typing "a", "ab" and "abc" 100 ms apart therefore searches only "abc", 200 ms after the last
     * key.
     */
    private void delaySearch() {
        String text = searchContentData;
        requestCompanyHandler.removeMessages(0);
        Message message = requestCompanyHandler.obtainMessage();
        message.obj = text;
        message.what = 0;
        requestCompanyHandler.sendMessageDelayed(message, 200);
    }

    @Override
    public void updateView(int i, BaseRootBean baseRootBean) {
        super.updateView(i, baseRootBean);
        if (baseRootBean instanceof MonitorListBean) {
            MonitorListBean bean = (MonitorListBean) baseRootBean;
            // On page 0 the rows are replaced; on later pages they are appended. With 20 items
            // isLoadMore stays true, and with 7 it turns false and load-more stops.
            if (page == 0)
                datas.clear();
            datas.addAll(bean.getData().getPageList().getItems());
            isLoadMore = bean.getData().getPageList().getItems().size() >= pageCount;
            adapter.setEnableLoadMore(isLoadMore);
            adapter.setNewData(datas);
            adapter.loadMoreComplete();
            refreshLayout.finishRefresh();
            page++;

            // The checkbox label shows the overdue count returned with each list response.
            checkBox.setText("只显示逾期欠费(" + bean.getData().getExpOweCount() + ")");

            emptyViewText.setText("暂无数据哦~");
        } else if (baseRootBean instanceof RecServiceTypeBean) {
            RecServiceTypeBean bean = (RecServiceTypeBean) baseRootBean;
            serviceTypesBeans = bean.getData().getData().getServiceTypes();
            List<String> list = new ArrayList<>();
            list.add("全部");
            // Builds the window's entries with "全部" at 0 and preselects the row whose id equals
            // selectServiceId, shifted by one. A match at j == 2 gives index 3, no match leaves 0,
            // and with duplicates the last match wins.
            int index = 0;
            for (int j = 0; j < serviceTypesBeans.size(); j++) {
                list.add(serviceTypesBeans.get(j).getServiceName());
                if (serviceTypesBeans.get(j).getServiceTypeId() == selectServiceId) {
                    index = j + 1;
                }
            }
            selectWindow.setServiceType(list, index);

        }

    }

    @Override
    public void upDateFailure(int i, Class aClass, JSONObject jsonObject, String s) {
        super.upDateFailure(i, aClass, jsonObject, s);
        // Only list failures stop the spinners. page is unchanged, so the next attempt asks for
        // the same page.
        if (aClass == MonitorListBean.class) {
            adapter.loadMoreComplete();
            refreshLayout.finishRefresh();
        }
    }

    private void initServiceType() {
        // The aaid value comes from shared preferences, with -1 when it is absent.
        presenter.new Builder().BaseUrl(API.BaseURL_AA)
                .POST("dz_api/BaseData/LoadServiceType?aaId=" + SpUtils.getInt("aaid", -1))
                .requestData(TAG, RecServiceTypeBean.class);
    }

    @Override
    public void selectTime(int id, String year, String month) {
        // Id 0 matches the id passed to the SelectTimeWIndow constructor. The label is updated
        // before autoRefresh because loadData reads the month from timeView.
        switch (id) {
            case 0:
                recyclerView.smoothScrollBy(0, Integer.MIN_VALUE);
                yearData = year;
                monthData = month;

                timeView.setText(yearData + "-" + monthData);
                refreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    public void dismissWindow(int id) {
        switch (id) {
            case 0:
                timeView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorText));
                DrawableRightTool.setDrawBlack(getContext(), timeView);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The new state is not stored; loadData reads checkBox.isChecked() when the refresh runs.
        recyclerView.smoothScrollBy(0, Integer.MIN_VALUE);
        refreshLayout.autoRefresh();
    }
}
