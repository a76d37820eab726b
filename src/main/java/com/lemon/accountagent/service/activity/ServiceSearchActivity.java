/*
 * Runs a keyword search over two lists, bookkeeping services (type 0) and business-registration
 * services (type 1), each shown in its own RecyclerView inside a SmartRefreshLayout, with only one
 * list visible at a time. A keyboard search action stores the text in custName and starts an
 * automatic refresh of the visible layout. onRefresh then requests page 0 of both lists, and
 * updateView matches each response to a list by comparing its tag with agentTag or businessTag.
 * Each list keeps its own list data, page index and load-more flag. One scroll offset is shared by
 * both lists and slides the top bar up as the visible list scrolls.
 */
package com.lemon.accountagent.service.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.service.adapter.ServiceAdapter;
import com.lemon.accountagent.service.bean.AaServiceBean;
import com.lemon.accountagent.service.bean.ServiceSearchBean;
import com.lemon.accountagent.util.MyRefreshHeader;
import com.lemon.accountagent.util.TagRefreshListener;
import com.lemon.api.API;
import com.lemon.permission.Permission;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 代账服务搜索页界面
 */
public class ServiceSearchActivity extends BaseActivity implements TextView.OnEditorActionListener, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, TagRefreshListener.RefreshListener {

    @Bind(R.id.rv_agent)
    RecyclerView rvAgent;
    @Bind(R.id.refresh_agent)
    SmartRefreshLayout refreshAgent;
    @Bind(R.id.rv_business)
    RecyclerView rvBusiness;
    @Bind(R.id.refresh_business)
    SmartRefreshLayout refreshBusiness;
    @Bind(R.id.tv_agent)
    TextView tvAgent;
    @Bind(R.id.flag_agent)
    View flagAgent;
    @Bind(R.id.rl_agent)
    RelativeLayout rlAgent;
    @Bind(R.id.tv_business)
    TextView tvBusiness;
    @Bind(R.id.flag_business)
    View flagBusiness;
    @Bind(R.id.rl_business)
    RelativeLayout rlBusiness;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.ll_top_part)
    LinearLayout llTopPart;

    /**
     * Backing lists handed to the adapters; updateView appends pages to them and clears them when
     * a page-0 response arrives.
     */
    private List<AaServiceBean> agentList;
    private List<AaServiceBean> businessList;
    private ServiceAdapter agentAdapter;
    private ServiceAdapter businessAdapter;
    private View emptyView1;
    private View emptyView2;
    private TextView emptyViewText1;
    private TextView emptyViewText2;
    /**
     * Running sum of vertical scroll deltas, shared by both lists; it is reset to 0 on tab switch
     * and on each new search so the top bar's offset matches the list now shown.
     */
    private int totalScrollY = 0;
    /**
     * Set only by onEditorAction; every request sends it as CustName, so paging keeps using the
     * last searched text even if the field is edited afterwards.
     */
    private String custName;// 搜索条件
    /**
     * Returned by requestData and compared in updateView and upDateFailure to tell which list a
     * result belongs to.
     */
    private int agentTag;// 网络请求标识
    private int businessTag;// 网络请求标识
    /**
     * Zero-based page numbers for the bookkeeping and business lists; onRefresh resets them to 0,
     * load-more increments them and a failed load-more rolls them back.
     */
    private int pageIndex = 0;
    private int pageIndex2 = 0;
    /**
     * True while the server total exceeds the rows held; recomputed on each bookkeeping or
     * business response.
     */
    private boolean isLoadMore = true;
    private boolean isLoadMore2 = true;
    /**
     * Selects which list the keyboard search refresh and load-more act on; set from the intent
     * extra, the tab clicks and each response.
     */
    private int type = 0;// 0代账  1工商

    @Override
    protected int getLayout() {
        return R.layout.activity_service_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Sets up the starting tab, focuses the search box, and builds the two lists with identical
     * wiring except for adapter state type, click target and request. It must run after
     * super.onCreate, which binds the views used here.
     */
    private void init() {
        // 判断点击的是代账还是工商
        type = getIntent().getIntExtra("type", 0);
        // The other tab is kept, greyed, only when the user may view that list; otherwise its tab
        // is hidden and the indicator under the current tab is hidden too, leaving a single
        // unswitchable list.
        if (type == 0) {
            // 切换到代账列表
            tvAgent.setTextColor(ContextCompat.getColor(this, R.color.color333333));
            tvAgent.getPaint().setFakeBoldText(true);
            refreshAgent.setVisibility(View.VISIBLE);
            refreshBusiness.setVisibility(View.GONE);
            if (getPermission(Permission.Model.工商, Permission.Page.工商, Permission.Action.查看)) {
                flagAgent.setVisibility(View.VISIBLE);
                tvBusiness.setTextColor(ContextCompat.getColor(this, R.color.color999999));
                tvBusiness.getPaint().setFakeBoldText(false);
                flagBusiness.setVisibility(View.GONE);
            } else {
                flagAgent.setVisibility(View.GONE);
                rlBusiness.setVisibility(View.GONE);
            }
        } else {
            // 切换到工商列表
            tvBusiness.setTextColor(ContextCompat.getColor(this, R.color.color333333));
            tvBusiness.getPaint().setFakeBoldText(true);
            refreshBusiness.setVisibility(View.VISIBLE);
            refreshAgent.setVisibility(View.GONE);
            if (getPermission(Permission.Model.代账, Permission.Page.代账管理, Permission.Action.查看)) {
                flagBusiness.setVisibility(View.VISIBLE);
                tvAgent.setTextColor(ContextCompat.getColor(this, R.color.color999999));
                tvAgent.getPaint().setFakeBoldText(false);
                flagAgent.setVisibility(View.GONE);
            } else {
                flagBusiness.setVisibility(View.GONE);
                rlAgent.setVisibility(View.GONE);
            }
        }
        // EditText获取焦点
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        // 弹出软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        etSearch.setOnEditorActionListener(this);

        // 代账列表
        agentList = new ArrayList<>();
        rvAgent.setLayoutManager(new LinearLayoutManager(this));
        agentAdapter = new ServiceAdapter(agentList);
        agentAdapter.setStateType(0);
        // Empty view inflated without a parent; its text starts blank so nothing shows before the
        // first search, and updateView fills it only when a search returns no rows.
        emptyView1 = LayoutInflater.from(this).inflate(R.layout.public_emty_view, null);
        emptyView1.setBackgroundResource(R.color.colorBackGround);
        agentAdapter.setEmptyView(emptyView1);
        emptyViewText1 = (TextView) emptyView1.findViewById(R.id.empty_view_text);
        emptyViewText1.setText("");
        View headerView = new View(this);
        // A 1-pixel-wide, dp106-tall blank header serves as a spacer above the first row;
        // setHeaderAndEmpty(true) keeps this spacer present when the empty view is showing.
        headerView.setLayoutParams(new RecyclerView.LayoutParams(1, (int) getResources().getDimension(R.dimen.dp106)));
        agentAdapter.addHeaderView(headerView);
        agentAdapter.setHeaderAndEmpty(true);
        rvAgent.setAdapter(agentAdapter);
        refreshAgent.setRefreshHeader(MyRefreshHeader.getHeader(this));
        agentAdapter.setEnableLoadMore(true);
        agentAdapter.setOnLoadMoreListener(this, rvAgent);
        refreshAgent.setOnRefreshListener(this);
        // The SmartRefreshLayout refresh listener and load-more listener both point back to this
        // activity, so onRefresh, onLoadMoreRequested and onBeforeRefresh serve both lists and
        // choose one by type or by page index.
        refreshAgent.setOnMultiPurposeListener(new TagRefreshListener(this));

        // 工商列表
        businessList = new ArrayList<>();
        rvBusiness.setLayoutManager(new LinearLayoutManager(this));
        businessAdapter = new ServiceAdapter(businessList);
        businessAdapter.setStateType(2);
        emptyView2 = LayoutInflater.from(this).inflate(R.layout.public_emty_view, null);
        emptyView2.setBackgroundResource(R.color.colorBackGround);
        businessAdapter.setEmptyView(emptyView2);
        emptyViewText2 = (TextView) emptyView2.findViewById(R.id.empty_view_text);
        emptyViewText2.setText("");
        View headerView2 = new View(this);
        headerView2.setLayoutParams(new RecyclerView.LayoutParams(1, (int) getResources().getDimension(R.dimen.dp106)));
        businessAdapter.addHeaderView(headerView2);
        businessAdapter.setHeaderAndEmpty(true);
        rvBusiness.setAdapter(businessAdapter);
        refreshBusiness.setRefreshHeader(MyRefreshHeader.getHeader(this));
        businessAdapter.setEnableLoadMore(true);
        businessAdapter.setOnLoadMoreListener(this, rvBusiness);
        refreshBusiness.setOnRefreshListener(this);
        refreshBusiness.setOnMultiPurposeListener(new TagRefreshListener(this));

        // 代账列表滑动监听器
        rvAgent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Accumulates dy rather than reading an absolute position, so the value is only
                // right while it is reset whenever the list jumps to the top.
                totalScrollY = totalScrollY + dy;
                Log.i(TAG, "onScrolled1: " + totalScrollY);

                // The refresh header is inset by dp94 only when the list is exactly at the top;
                // any scroll offset drops the inset to 0, and requestLayout applies the change at
                // once.
                refreshAgent.setHeaderInsetStart(totalScrollY == 0 ? getResources().getDimension(R.dimen.dp94) : 0);
                refreshAgent.getRefreshHeader().getView().requestLayout();
                // The top bar follows the scroll until dp44 and then stays there. Example: if dp44
                // were 132 px, a total of 50 scrolls it by 50 and a total of 300 pins it at 132.
                if (totalScrollY < getResources().getDimension(R.dimen.dp44)) {
                    llTopPart.scrollTo(0, totalScrollY);
                } else {
                    llTopPart.scrollTo(0, (int) getResources().getDimension(R.dimen.dp44));
                }
            }
        });
        // 工商列表滑动监听器
        rvBusiness.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalScrollY = totalScrollY + dy;
                Log.i(TAG, "onScrolled2: " + totalScrollY);
                refreshBusiness.setHeaderInsetStart(totalScrollY == 0 ? getResources().getDimension(R.dimen.dp94) : 0);
                refreshBusiness.getRefreshHeader().getView().requestLayout();
                if (totalScrollY < getResources().getDimension(R.dimen.dp44)) {
                    llTopPart.scrollTo(0, totalScrollY);
                } else {
                    llTopPart.scrollTo(0, (int) getResources().getDimension(R.dimen.dp44));
                }
            }
        });

        // 点击跳转到服务详情
        agentAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The clicked position indexes the backing list directly to read the customer id
            // passed to the detail page.
            Intent intent = new Intent(this, AgentServiceDetailActivity.class);
            intent.putExtra("custId", agentList.get(position).getCustId());
            startActivity(intent);
        });
        businessAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Business rows open a different detail page and pass the service id instead of the
            // customer id.
            Intent intent = new Intent(this, BusinessServiceDetailActivity.class);
            intent.putExtra("ServiceId", businessList.get(position).getServiceId());
            startActivity(intent);
        });
    }

    // 加载代账数据
    private void loadAgentData() {
        // Requests one page of 20 bookkeeping services for custName at pageIndex; the returned tag
        // replaces agentTag, so only the latest bookkeeping request is recognised in updateView.
        agentTag = presenter.new Builder().BaseUrl(API.BaseURL_AA).POST(API.SearchAaService)
                .put("CustName", custName)
                .put("PageIndex", pageIndex)
                .put("PageSize", 20)
                .put("ContentType", 1)
                .requestData(TAG, ServiceSearchBean.class);
    }

    // 加载工商数据
    private void loadBusinessData() {
        // Same as loadAgentData but for business services at pageIndex2, without the ContentType
        // field, recording businessTag.
        businessTag = presenter.new Builder().BaseUrl(API.BaseURL_AA).POST(API.SearchICService)
                .put("CustName", custName)
                .put("PageIndex", pageIndex2)
                .put("PageSize", 20)
                .requestData(TAG, ServiceSearchBean.class);
    }

    // 刷新界面
    @Override
    public void updateView(int tag, BaseRootBean response) {
        super.updateView(tag, response);
        // A tag that matches neither stored tag is left to the base class only.
        if (tag == agentTag) {
            // 获取代账列表
            type = refreshAgent.getVisibility() == View.VISIBLE ? 0 : 1;
            refreshAgent.finishRefresh();
            // A page-0 result replaces the list, while a later page is appended. An empty or null
            // items list adds nothing but still counts as a completed load.
            if (pageIndex == 0) {
                agentList.clear();
            }
            ServiceSearchBean bean = (ServiceSearchBean) response;
            ServiceSearchBean.DataEntity data = bean.getData();
            List<AaServiceBean> items = data.getItems();
            if (items != null && items.size() > 0) {
                agentList.addAll(items);
            }
            // 判断是否可以加载更多
            isLoadMore = data.getTotal() > agentList.size();
            // More pages are allowed while total exceeds rows held. Example: total 45 gives 20
            // rows after page 0 (more), 40 after page 1 (more), 45 after page 2 (stop).
            agentAdapter.setNewData(agentList);
            agentAdapter.setEnableLoadMore(isLoadMore);
            agentAdapter.loadMoreComplete();
            // The no-services message appears only once a response has produced an empty list; a
            // non-empty list clears it.
            emptyViewText1.setText(agentList.size() > 0 ? "" : "还没有服务哦~");
        } else if (tag == businessTag) {
            // 获取工商列表
            type = refreshAgent.getVisibility() == View.VISIBLE ? 0 : 1;
            refreshBusiness.finishRefresh();
            if (pageIndex2 == 0) {
                businessList.clear();
            }
            ServiceSearchBean bean = (ServiceSearchBean) response;
            ServiceSearchBean.DataEntity data = bean.getData();
            List<AaServiceBean> items = data.getItems();
            if (items != null && items.size() > 0) {
                businessList.addAll(items);
            }
            // 判断是否可以加载更多
            isLoadMore2 = data.getTotal() > businessList.size();
            businessAdapter.setNewData(businessList);
            businessAdapter.setEnableLoadMore(isLoadMore2);
            businessAdapter.loadMoreComplete();
            // Business counterpart of the empty-message step, driven by businessList.
            emptyViewText2.setText(businessList.size() > 0 ? "" : "还没有服务哦~");
        }
    }

    @Override
    public void upDateFailure(int tag, Class backClass, JSONObject backData, String msg) {
        // A failed page-0 load only stops the refresh spinner and keeps the old rows. A failed
        // later page also steps the page index back, so the next load-more asks for the same page
        // again, and marks load-more as failed.
        super.upDateFailure(tag, backClass, backData, msg);
        if (tag == agentTag) {
            refreshAgent.finishRefresh();
            if (pageIndex > 0) {
                pageIndex--;
                agentAdapter.loadMoreFail();
            }
        } else if (tag == businessTag) {
            refreshBusiness.finishRefresh();
            if (pageIndex2 > 0) {
                pageIndex2--;
                businessAdapter.loadMoreFail();
            }
        }
    }

    @OnClick({R.id.rl_agent, R.id.rl_business, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // Both tab branches reset the shared scroll offset, the top bar and both list positions
        // before swapping visibility, so the new list starts at the top with the bar unshifted.
        switch (view.getId()) {
            case R.id.rl_agent:
                // 显示代账列表
                type = 0;
                totalScrollY = 0;
                llTopPart.scrollTo(0, 0);
                rvAgent.scrollToPosition(0);
                rvBusiness.scrollToPosition(0);
                tvAgent.setTextColor(ContextCompat.getColor(this, R.color.color333333));
                tvAgent.getPaint().setFakeBoldText(true);
                flagAgent.setVisibility(View.VISIBLE);
                tvBusiness.setTextColor(ContextCompat.getColor(this, R.color.color999999));
                tvBusiness.getPaint().setFakeBoldText(false);
                flagBusiness.setVisibility(View.GONE);
                refreshAgent.setVisibility(View.VISIBLE);
                refreshBusiness.setVisibility(View.GONE);
                break;
            case R.id.rl_business:
                // 显示工商列表
                type = 1;
                totalScrollY = 0;
                llTopPart.scrollTo(0, 0);
                rvAgent.scrollToPosition(0);
                rvBusiness.scrollToPosition(0);
                tvAgent.setTextColor(ContextCompat.getColor(this, R.color.color999999));
                tvAgent.getPaint().setFakeBoldText(false);
                flagAgent.setVisibility(View.GONE);
                tvBusiness.setTextColor(ContextCompat.getColor(this, R.color.color333333));
                tvBusiness.getPaint().setFakeBoldText(true);
                flagBusiness.setVisibility(View.VISIBLE);
                refreshAgent.setVisibility(View.GONE);
                refreshBusiness.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_cancel:
                // 退出此页
                finish();
                break;
        }
    }

    // 键盘点击搜索
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled; returning false for other actions leaves
        // them to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            Log.i(TAG, "onEditorAction: ----------------");
            InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // The text is read from the view that fired the action, which is the search box, since
            // this listener is set only on it.
            custName = v.getText().toString();
            refreshData();
            return true;
        }
        return false;
    }

    // 刷新数据
    private void refreshData() {
        // An empty query sends no request: both lists and empty messages are cleared so the page
        // returns to its initial blank state.
        if (custName == null || custName.length() == 0) {
            agentList.clear();
            businessList.clear();
            agentAdapter.setNewData(agentList);
            businessAdapter.setNewData(businessList);
            emptyViewText1.setText("");
            emptyViewText2.setText("");
        } else {
            // Only the visible list is scrolled to the top and auto-refreshed (after a 20 ms
            // delay); its refresh listener then reloads both lists through onRefresh.
            if (type == 0) {
                if (rvAgent != null) {
                    totalScrollY = 0;
                    llTopPart.scrollTo(0, 0);
                    rvAgent.scrollToPosition(0);
                }
                refreshAgent.autoRefresh(20);
            } else {
                if (rvBusiness != null) {
                    totalScrollY = 0;
                    llTopPart.scrollTo(0, 0);
                    rvBusiness.scrollToPosition(0);
                }
                refreshBusiness.autoRefresh(20);
            }
        }
    }

    // 实现RecyclerView的加载更多
    @Override
    public void onLoadMoreRequested() {
        // Acts on whichever list type selects. With no more pages the adapter's load-more is
        // switched off and the pending load-more is ended, so the loading footer does not keep
        // spinning.
        if (type == 0) {
            if (isLoadMore) {
                // 加载更多代账列表
                pageIndex++;
                loadAgentData();
            } else {
                // 禁用RecyclerView的加载更多
                agentAdapter.setEnableLoadMore(false);
                agentAdapter.loadMoreComplete();
            }
        } else {
            if (isLoadMore2) {
                // 加载更多工商列表
                pageIndex2++;
                loadBusinessData();
            } else {
                // 禁用RecyclerView的加载更多
                businessAdapter.setEnableLoadMore(false);
                businessAdapter.loadMoreComplete();
            }
        }
    }

    // 实现SmartRefreshLayout的刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Both lists restart at page 0 whichever layout triggered the refresh, so a search fills
        // the hidden tab as well. The visible list's request is simply sent first.
        if (type == 0) {
            pageIndex = 0;
            loadAgentData();
            pageIndex2 = 0;
            loadBusinessData();
        } else {
            pageIndex2 = 0;
            loadBusinessData();
            pageIndex = 0;
            loadAgentData();
        }
    }

    @Override
    public void onBeforeRefresh(RefreshHeader refreshHeader, int width, int height) {
        if (type == 0) {
            emptyViewText1.setText("");
        } else {
            emptyViewText2.setText("");
        }
    }
}
