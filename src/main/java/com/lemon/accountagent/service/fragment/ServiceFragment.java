/*
 * Shows two server-backed, paged lists on one screen, one for agent (代账) services and one for
 * business (工商) services, with a header tab choosing which list and filter rows that feed request
 * parameters. Filter pop-ups report back through selectItem and selectTime, which update per-list
 * fields and call refreshData. The refresh layout then fires onRefresh, which fetches user
 * permissions, and the permission reply in updateView runs refreshPermission, which decides
 * whether to reload each list from page 0. List replies are matched by the integer tags that
 * requestData returns, and load-more moves pageIndex or pageIndex2 forward, stepping it back on
 * failure. RxBus events for login state and account id mark filters for reset, and the next
 * permission reply applies that reset.
 */
package com.lemon.accountagent.service.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lemon.accountagent.MainActivity;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseFragment;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.service.activity.AgentServiceDetailActivity;
import com.lemon.accountagent.service.activity.BusinessServiceDetailActivity;
import com.lemon.accountagent.service.activity.ServiceSearchActivity;
import com.lemon.accountagent.service.adapter.ServiceAdapter;
import com.lemon.accountagent.service.bean.AaServiceBean;
import com.lemon.accountagent.service.bean.IcServiceTypeBean;
import com.lemon.accountagent.service.bean.ServiceSearchBean;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.accountagent.util.MyRefreshHeader;
import com.lemon.accountagent.util.RxBus;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.accountagent.util.TagRefreshListener;
import com.lemon.accountagent.util.TimeUtil;
import com.lemon.accountagent.view.popview.PublicPopDownWindow;
import com.lemon.accountagent.views.popview.SelectTimeWIndow;
import com.lemon.api.API;
import com.lemon.main.bean.UserPermissionBean;
import com.lemon.permission.Permission;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.json.JSONObject;

import rx.Observable;

/**
 * The fragment itself is the pop-up, load-more, pull-to-refresh, pre-refresh and time-selection
 * callback, so all of those interfaces route back into this one instance. The windowId that
 * selectItem and dismissWindow receive is the id given to each pop-up when initPopWindow builds
 * it.
 */
public class ServiceFragment extends BaseFragment implements PublicPopDownWindow.PopSelectCallBack,
        BaseQuickAdapter.RequestLoadMoreListener,
        OnRefreshListener, TagRefreshListener.RefreshListener,
        SelectTimeWIndow.SelectTimeCallBack {

    /**
     * Also passed to every requestData call as well as used for logging.
     */
    public static final String TAG = "ServiceFragment";
    @Bind(R.id.ll_select)
    LinearLayout llSelect;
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
    @Bind(R.id.ll_top_part)
    LinearLayout llTopPart;
    @Bind(R.id.ll_service_state)
    LinearLayout llServiceState;
    @Bind(R.id.tv_service_state)
    TextView tvServiceState;
    @Bind(R.id.iv_service_state)
    ImageView ivServiceState;
    @Bind(R.id.ll_service_type)
    LinearLayout llServiceType;
    @Bind(R.id.tv_service_type)
    TextView tvServiceType;
    @Bind(R.id.iv_service_type)
    ImageView ivServiceType;
    @Bind(R.id.ll_execute_state)
    LinearLayout llExecuteState;
    @Bind(R.id.tv_execute_state)
    TextView tvExecuteState;
    @Bind(R.id.iv_execute_state)
    ImageView ivExecuteState;
    @Bind(R.id.ll_tax_nature)
    LinearLayout llTaxNature;
    @Bind(R.id.tv_tax_nature)
    TextView tvTaxNature;
    @Bind(R.id.iv_tax_nature)
    ImageView ivTaxNature;
    @Bind(R.id.ll_agent_progress)
    LinearLayout llAgentProgress;
    @Bind(R.id.tv_agent_progress)
    TextView tvAgentProgress;
    @Bind(R.id.iv_agent_progress)
    ImageView ivAgentProgress;
    @Bind(R.id.ll_agent_period)
    LinearLayout llAgentPeriod;
    @Bind(R.id.tv_agent_period)
    TextView tvAgentPeriod;
    @Bind(R.id.iv_agent_period)
    ImageView ivAgentPeriod;
    /**
     * Receives the label of the chosen agent progress entry in selectItem.
     */
    @Bind(R.id.tv_agent_progress_top)
    TextView tvAgentProgressTop;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.indicator)
    MagicIndicator indicator;
    /**
     * Lives in the agent list's header view inflated in init, not in the fragment layout, so it is
     * looked up by hand instead of bound. It shares one navigator adapter with indicator.
     */
    private MagicIndicator indicator1;
    @Bind(R.id.rv_agent)
    RecyclerView rvAgent;
    @Bind(R.id.refresh_agent)
    SmartRefreshLayout refreshAgent;
    @Bind(R.id.rv_business)
    RecyclerView rvBusiness;
    @Bind(R.id.refresh_business)
    SmartRefreshLayout refreshBusiness;
    /**
     * Running sum of dy from both lists' scroll listeners, used to place llTopPart and the refresh
     * header inset. Every jump of a list to its top must reset it to 0, or the top bar would stay
     * offset.
     */
    private int totalScrollY = 0;
    //服务状态
    private int serviceStateSelected = 1;
    /**
     * Unsuffixed fields hold the agent list's choice and the "2" fields the business list's.
     * selectItem picks the pair by type, so the shared state and tax-nature rows keep a separate
     * selection per tab. Values are positions in serviceStateType.
     */
    private int serviceStateSelected2 = 1;
    //服务类型
    private int serviceTypeSelected = 0;
    //纳税性质
    private int taxNatureSelected = 0;
    /**
     * Position in taxNatureType for the business tab. 0 means no filter, and the row label then
     * falls back to "纳税性质".
     */
    private int taxNatureSelected2 = 0;
    //代账服务进度
    private int agentProgressSelected = 0;
    //工商服务进度
    private int executeStateSelected = 1;
    //代账服务时间
    private int periodSelected = 1;
    //服务列表是否有更多数据
    private boolean isLoadMore = true;
    /**
     * Computed in updateView as total count greater than items held. onLoadMoreRequested only
     * requests another page while it is true.
     */
    private boolean isLoadMore2 = true;
    /**
     * Zero-based page numbers sent as PageIndex. A value of 0 means a fresh load, so updateView
     * clears the list before appending the reply.
     */
    private int pageIndex = 0;
    private int pageIndex2 = 0;
    //服务状态
    private int status = 1010;
    /**
     * getCode results of the state selection. The default 1010 is what getCode gives for the
     * default selection position 1.
     */
    private int status2 = 1010;
    /**
     * getCode results of the tax-nature selection, so position 0 sends 0.
     */
    private int userTaxType = 0;
    private int userTaxType2 = 0;
    /**
     * Set to 1 when no agent progress filter is chosen, and to 2, 3 or 4 by selectItem for the 收票,
     * 记账 and 报税 entries. Above 1, the period row is shown and the period filter applies.
     */
    private int contentType = 1;
    /**
     * Set to 0 for the agent tab and 1 for the business tab. It decides which list the shared
     * filter rows, refreshData and load-more act on.
     */
    private int type = 0;
    /**
     * Sent as Progress for the agent list. The indicator tabs set it to 0, 1020 or 1010, and
     * changing the progress filter resets it to 0.
     */
    private int progress = 0;
    /**
     * getCode of the execute-state selection for the business list. The default 1010 matches
     * executeStateSelected 1.
     */
    private int progress2 = 1010;
    /**
     * ServiceTypeId of the chosen entry in serviceTypeList, or 0 for all types.
     */
    private int icServiceType;
    /**
     * Registered in onViewCreated and unregistered in onDestroy under the same topic names.
     */
    private Observable<String> aaIdChange;
    /**
     * Last known account id. aaIdChange payloads equal to it cause no reset.
     */
    private int aaid;
    private Observable<String> logState;

    //代账服务列表数据
    private List<AaServiceBean> agentList;
    //工商服务列表数据
    private List<AaServiceBean> businessList;
    /**
     * Both adapters share this fragment as load-more listener. onLoadMoreRequested tells them
     * apart by type, not by which list asked.
     */
    private ServiceAdapter agentAdapter;
    private ServiceAdapter businessAdapter;
    /**
     * Built once in initPopWindow with windowIds 0 state, 1 service type, 2 tax nature, 3 agent
     * progress, 4 execute state and 5 period.
     */
    private PublicPopDownWindow serviceStateWindow;
    private PublicPopDownWindow serviceTypeWindow;
    private PublicPopDownWindow taxNatureWindow;
    private PublicPopDownWindow agentProgressWindow;
    private PublicPopDownWindow executeStateWindow;
    private PublicPopDownWindow periodWindow;
    /**
     * Label lists handed to the pop-ups; a chosen position indexes into them. agentProgressType,
     * serviceType and periodType are changed later and pushed back with refreshDatas.
     */
    private List<String> serviceStateType;
    private List<String> taxNatureType;
    private List<String> agentProgressType;
    private List<String> serviceType;
    /**
     * Entries from the service-type reply. serviceType holds "全部类型" followed by their names, so
     * serviceType position p maps to entry p - 1 here.
     */
    private List<IcServiceTypeBean.DataEntity> serviceTypeList;
    private List<String> executeStateType;
    private List<String> periodType;

    /**
     * Placeholders for empty lists. Their text is blanked before a refresh and set by updateView
     * once a reply shows the list empty.
     */
    private View emptyView1;
    private View emptyView2;
    private TextView emptyViewText1;
    private TextView emptyViewText2;
    /**
     * helper drives indicator and helper1 drives indicator1. Every page change is sent to both so
     * the two tab bars stay in step.
     */
    private FragmentContainerHelper helper;
    private FragmentContainerHelper helper1;
    private List<String> indicatorList;
    /**
     * Set by onRefresh to ask refreshPermission to reload the current tab, and cleared when that
     * reload is issued. The service-type reply also reuses it to flag that the chosen type is no
     * longer offered.
     */
    private boolean isRefresh = false;
    /**
     * Year and month last chosen in the time window. They are seeded from today and used to
     * preselect the window when it opens.
     */
    private String yearData, monthData;
    private SelectTimeWIndow timeWIndow;
    /**
     * Null means no period filter. Otherwise it holds year and month joined by a hyphen, and
     * loadAgentData sends it as Period.
     */
    private String period = null;

    /**
     * Raised by resetData after a login or account change. The next refreshPermission restores
     * labels, reloads both lists, then clears it.
     */
    private boolean isReset = false;

    /**
     * Reads the saved account id and subscribes to both RxBus topics before init. This ensures
     * aaid already holds the stored value when the first aaIdChange comparison runs.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        aaid = SpUtils.getInt("aaid",0);
        logState = RxBus.get().register("log_state", String.class);
        aaIdChange = RxBus.get().register("aaIdChange", String.class);
        aaIdChangeListener();
        init();
    }

    private void aaIdChangeListener(){
        logState.subscribe(s -> {
            Log.i(TAG, "aaIdChangeListener: ==================1");
            // Only the "has_login" payload acts. It re-reads the stored aaid and marks the filters
            // for reset.
            if (s.equals("has_login")){
                Log.i(TAG, "call: ==================");
                aaid = SpUtils.getInt("aaid",0);
                resetData();
            }
        });
        aaIdChange.subscribe(s -> {
            // Integer.valueOf throws NumberFormatException on a non-numeric payload, so this topic
            // must carry a decimal id. An id equal to aaid returns early, so repeated events do
            // not reset anything.
            if (Integer.valueOf(s) == aaid)
                return;
            Log.i(TAG, "aaIdChangeListener: ===================2");
            aaid = Integer.valueOf(s);
            resetData();
        });
    }

    /**
     * Only puts filter fields back to their defaults and raises isReset. It touches no views and
     * sends no request, so the visible effect waits for the next refreshPermission, which runs on
     * a permission reply after resume, re-show or pull-to-refresh. That method also resets
     * agentProgressSelected, contentType and progress.
     */
    private void resetData(){
        isReset = true;
        type = 0;
        serviceStateSelected = 1;
        serviceStateSelected2 = 1;
        status = 1010;
        status2 = 1010;
        taxNatureSelected = 0;
        taxNatureSelected2 = 0;
        userTaxType = 0;
        userTaxType2 = 0;
        serviceTypeSelected = 0;
        icServiceType = 0;
        executeStateSelected = 1;
        progress2 = 1010;
    }

    /**
     * Builds both lists, the scroll behaviour, the pop-ups and the tab bars, then fires the first
     * agent, business and service-type requests. initPermission runs first so type and tab
     * visibility are settled before the rest reads them.
     */
    private void init() {

        type = 0;

        initPermission();

        //代账服务
        agentList = new ArrayList<>();
        rvAgent.setLayoutManager(new LinearLayoutManager(getContext()));
        agentAdapter = new ServiceAdapter(agentList);
        // State type 0 is used when no agent progress filter is chosen, 1 once one is chosen, and
        // 2 for the business adapter.
        agentAdapter.setStateType(0);

        //占位图
        emptyView1 = LayoutInflater.from(getContext()).inflate(R.layout.public_emty_view, null);
        emptyView1.setBackgroundResource(R.color.colorBackGround);
        agentAdapter.setEmptyView(emptyView1);
        // Blank until the first reply, so no empty-state text flashes during the initial load.
        emptyViewText1 = emptyView1.findViewById(R.id.empty_view_text);
        emptyViewText1.setText("");
        // The header layout contains an indicator. Only the agent header's copy is kept, as
        // indicator1.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_service_head, null);
        indicator1 = view.findViewById(R.id.indicator);
        agentAdapter.setHeaderView(view);
        // Keeps the header visible alongside the empty view, so the tab bar stays reachable when
        // the list is empty.
        agentAdapter.setHeaderAndEmpty(true);
        rvAgent.setAdapter(agentAdapter);
        refreshAgent.setRefreshHeader(MyRefreshHeader.getHeader(getContext()));
        agentAdapter.setEnableLoadMore(true);
        agentAdapter.setOnLoadMoreListener(this, rvAgent);
        refreshAgent.setOnRefreshListener(this);
        // The fragment is the RefreshListener here; onBeforeRefresh below is its callback.
        refreshAgent.setOnMultiPurposeListener(new TagRefreshListener(this));

        //工商服务
        businessList = new ArrayList<>();
        rvBusiness.setLayoutManager(new LinearLayoutManager(getContext()));
        businessAdapter = new ServiceAdapter(businessList);
        businessAdapter.setStateType(2);

        emptyView2 = LayoutInflater.from(getContext()).inflate(R.layout.public_emty_view, null);
        emptyView2.setBackgroundResource(R.color.colorBackGround);
        businessAdapter.setEmptyView(emptyView2);
        emptyViewText2 = emptyView2.findViewById(R.id.empty_view_text);
        emptyViewText2.setText("");
        View view1 = LayoutInflater.from(getContext()).inflate(R.layout.fragment_service_head, null);
        businessAdapter.setHeaderView(view1);
        businessAdapter.setHeaderAndEmpty(true);
        rvBusiness.setAdapter(businessAdapter);
        refreshBusiness.setRefreshHeader(MyRefreshHeader.getHeader(getContext()));
        businessAdapter.setEnableLoadMore(true);
        businessAdapter.setOnLoadMoreListener(this, rvBusiness);
        refreshBusiness.setOnRefreshListener(this);
        refreshBusiness.setOnMultiPurposeListener(new TagRefreshListener(this));

        // Moves llTopPart in step with the agent list and keeps the refresh header clear of it.
        // For example, a total scroll of 30 px that is still below dp44 scrolls llTopPart by 30
        // px. Past dp44 it is pinned at dp44, or at dp123 once past dp120 while an agent progress
        // filter is chosen.
        rvAgent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalScrollY += dy;
                Log.i(TAG, "onScrolled: " + totalScrollY);
                // The dp123 inset applies only at exactly zero offset; any other offset drops it
                // to 0. requestLayout makes the header pick up the new inset.
                refreshAgent.setHeaderInsetStart(totalScrollY == 0 ?
                        getResources().getDimension(R.dimen.dp123) : 0);
                refreshAgent.getRefreshHeader().getView().requestLayout();

                if (totalScrollY < getResources().getDimension(R.dimen.dp44)) {
                    llTopPart.scrollTo(0, totalScrollY);
                } else {
                    if (totalScrollY > getResources().getDimension(R.dimen.dp120)
                            && agentProgressSelected > 0) {
                        llTopPart.scrollTo(0, (int) getResources().getDimension(R.dimen.dp123));
                    } else {
                        llTopPart.scrollTo(0, (int) getResources().getDimension(R.dimen.dp44));
                    }
                }
            }
        });
        // Same tracking for the business list, which has no progress case, so the top bar never
        // goes past dp44 here.
        rvBusiness.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalScrollY += dy;
                refreshBusiness.setHeaderInsetStart(totalScrollY == 0 ?
                        getResources().getDimension(R.dimen.dp123) : 0);
                refreshBusiness.getRefreshHeader().getView().requestLayout();
                if (totalScrollY < getResources().getDimension(R.dimen.dp44)) {
                    llTopPart.scrollTo(0, totalScrollY);
                } else {
                    llTopPart.scrollTo(0, (int) getResources().getDimension(R.dimen.dp44));
                }
            }
        });

        initPopWindow();

        initTypeIndicator();

        // The click position indexes agentList directly, and its custId goes to the detail screen.
        agentAdapter.setOnItemClickListener((adapter1, view2, position) -> {
            Intent intent = new Intent(getContext(), AgentServiceDetailActivity.class);
            intent.putExtra("custId", agentList.get(position).getCustId());
            startActivity(intent);
        });
        // Passes the clicked entry's ServiceId to the business detail screen.
        businessAdapter.setOnItemClickListener((adapter, view12, position) -> {
            Intent intent = new Intent(getContext(), BusinessServiceDetailActivity.class);
            intent.putExtra("ServiceId", businessList.get(position).getServiceId());
            startActivity(intent);
        });

        // First loads use page 0 and the default filters. The service-type reply fills the type
        // pop-up.
        loadAgentData();
        loadBusinessData();
        loadServiceType();
    }

    /**
     * Maps the agent and business view permissions onto the tabs. With both, the current type's
     * tab is highlighted; with one, type is forced to that tab, the other tab is hidden and no
     * underline flag shows; with neither, a toast appears and MainActivity is asked to switch
     * page. refreshPermission calls this again, so permission changes reshape the tabs without a
     * restart.
     */
    private void initPermission(){
        boolean hasAgent = getPermission(Permission.Model.代账, Permission.Page.代账管理
                , Permission.Action.查看);
        boolean hasBusiness = getPermission(Permission.Model.工商, Permission.Page.工商
                , Permission.Action.查看);
        if (hasAgent && hasBusiness) {
            if (type == 0) {
                tvAgent.setTextColor(ContextCompat.getColor(getContext(), R.color.color333333));
                tvAgent.getPaint().setFakeBoldText(true);
                rlAgent.setVisibility(View.VISIBLE);
                flagAgent.setVisibility(View.VISIBLE);
                tvBusiness.setTextColor(ContextCompat.getColor(getContext(), R.color.color999999));
                tvBusiness.getPaint().setFakeBoldText(false);
                rlBusiness.setVisibility(View.VISIBLE);
                flagBusiness.setVisibility(View.GONE);

                refreshAgent.setVisibility(View.VISIBLE);
                refreshBusiness.setVisibility(View.GONE);

                llServiceType.setVisibility(View.GONE);
                llAgentProgress.setVisibility(View.VISIBLE);
                llExecuteState.setVisibility(View.GONE);
                // The period row is shown only when a progress filter is active (contentType above
                // 1).
                llAgentPeriod.setVisibility(contentType > 1 ? View.VISIBLE : View.GONE);
            } else {
                tvAgent.setTextColor(ContextCompat.getColor(getContext(), R.color.color999999));
                tvAgent.getPaint().setFakeBoldText(false);
                rlAgent.setVisibility(View.VISIBLE);
                flagAgent.setVisibility(View.GONE);
                tvBusiness.setTextColor(ContextCompat.getColor(getContext(), R.color.color333333));
                tvBusiness.getPaint().setFakeBoldText(true);
                rlBusiness.setVisibility(View.VISIBLE);
                flagBusiness.setVisibility(View.VISIBLE);

                refreshAgent.setVisibility(View.GONE);
                refreshBusiness.setVisibility(View.VISIBLE);

                llServiceType.setVisibility(View.VISIBLE);
                llAgentProgress.setVisibility(View.GONE);
                llExecuteState.setVisibility(View.VISIBLE);
                llAgentPeriod.setVisibility(View.GONE);
            }

        } else if (hasAgent) {
            type = 0;
            tvAgent.setTextColor(ContextCompat.getColor(getContext(), R.color.color333333));
            tvAgent.getPaint().setFakeBoldText(true);
            rlAgent.setVisibility(View.VISIBLE);
            flagAgent.setVisibility(View.GONE);
            rlBusiness.setVisibility(View.GONE);

            refreshAgent.setVisibility(View.VISIBLE);
            refreshBusiness.setVisibility(View.GONE);

            llServiceType.setVisibility(View.GONE);
            llAgentProgress.setVisibility(View.VISIBLE);
            llExecuteState.setVisibility(View.GONE);
            llAgentPeriod.setVisibility(contentType > 1 ? View.VISIBLE : View.GONE);
        } else if (hasBusiness) {
            type = 1;
            rlAgent.setVisibility(View.GONE);

            tvBusiness.setTextColor(ContextCompat.getColor(getContext(), R.color.color333333));
            tvBusiness.getPaint().setFakeBoldText(true);
            rlBusiness.setVisibility(View.VISIBLE);
            flagBusiness.setVisibility(View.GONE);

            refreshAgent.setVisibility(View.GONE);
            refreshBusiness.setVisibility(View.VISIBLE);

            llServiceType.setVisibility(View.VISIBLE);
            llAgentProgress.setVisibility(View.GONE);
            llExecuteState.setVisibility(View.VISIBLE);
            llAgentPeriod.setVisibility(View.GONE);
        } else {
            // The cast requires the host activity to be MainActivity; any other host throws
            // ClassCastException.
            showShortToast("暂无权限");
            ((MainActivity) getActivity()).selectPage(1001, 0, 0, "");
        }
    }

    /**
     * Fills the fixed label lists and builds the six pop-ups with their windowIds.
     * agentProgressType gets one entry per progress permission held, so its positions are not
     * fixed and later code matches these entries by text. Also seeds yearData and monthData from
     * today and builds the time window.
     */
    private void initPopWindow(){
        //初始化筛选弹窗数据
        serviceStateType = new ArrayList<>();
        serviceStateType.add("全部服务");
        serviceStateType.add("服务中");
        serviceStateType.add("停止服务");
        serviceStateWindow = new PublicPopDownWindow(getContext(), serviceStateType, ServiceFragment.this, 0);
        serviceStateWindow.setWrapContent(true);

        taxNatureType = new ArrayList<>();
        taxNatureType.add("全部客户");
        taxNatureType.add("一般纳税人");
        taxNatureType.add("小规模纳税人");
        taxNatureWindow = new PublicPopDownWindow(getContext(), taxNatureType, ServiceFragment.this, 2);
        taxNatureWindow.setWrapContent(true);

        agentProgressType = new ArrayList<>();
        agentProgressType.add("全部进度");

        if (getPermission(Permission.Model.代账, Permission.Page.代账管理
                , Permission.Action.查看记账进度))
            agentProgressType.add("记账进度");
        if (getPermission(Permission.Model.代账, Permission.Page.代账管理
                , Permission.Action.查看收票进度))
            agentProgressType.add("收票进度");
        if (getPermission(Permission.Model.代账, Permission.Page.代账管理
                , Permission.Action.查看报税进度))
            agentProgressType.add("报税进度");

        // When only the all-progress entry exists, the arrow is hidden and onViewClicked ignores
        // taps on that row.
        ivAgentProgress.setVisibility(agentProgressType.size() > 1 ? View.VISIBLE : View.GONE);

        agentProgressWindow = new PublicPopDownWindow(getContext(), agentProgressType, ServiceFragment.this, 3);
        agentProgressWindow.setWrapContent(true);
        serviceType = new ArrayList<>();
        serviceType.add("全部类型");
        // Starts with only "全部类型". The service-type reply in updateView fills the rest.
        serviceTypeWindow = new PublicPopDownWindow(getContext(), serviceType, ServiceFragment.this, 1);

        executeStateType = new ArrayList<>();
        executeStateType.add("全部");
        executeStateType.add("执行中");
        executeStateType.add("已完成");
        executeStateWindow = new PublicPopDownWindow(getContext(), executeStateType, ServiceFragment.this, 4);
        executeStateWindow.setWrapContent(true);

        periodType = new ArrayList<>();
        periodType.add("全部");
        periodType.add("自定义");
        periodWindow = new PublicPopDownWindow(getContext(), periodType, ServiceFragment.this, 5);
        periodWindow.setWrapContent(true);
        // Characters 0 to 3 are taken as the year and 5 to 6 as the month, so this relies on
        // TimeUtil returning a year-first text with one separator before a two-digit month.
        String today = TimeUtil.getTodayDateTime();
        yearData = today.substring(0, 4);
        monthData = today.substring(5, 7);
        int currentYear = Integer.parseInt(yearData);
        // The time window spans from "2000"/"01" up to December of five years past the current
        // year, with today preselected.
        currentYear += 5;

        timeWIndow = new SelectTimeWIndow(getContext(), "2000", "01", "" + currentYear, "12",
                yearData, monthData, ServiceFragment.this, 1);
    }

    /**
     * Builds one three-title adapter and gives it to two navigators, one on indicator in the
     * fragment layout and one on indicator1 in the agent list header, so both bars show the same
     * tabs.
     */
    private void initTypeIndicator() {
        indicatorList = new ArrayList<>();
        indicatorList.add("全部");
        indicatorList.add("已完成");
        indicatorList.add("未完成");
        CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return indicatorList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView titleView = new ClipPagerTitleView(context);
                titleView.setText(indicatorList.get(index));
                titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorMain));
                titleView.setClipColor(Color.WHITE);
                titleView.setTextSize(getContext().getResources().getDimension(R.dimen.sp12));
                // Sends the tap to both helpers so both bars show the same selected tab.
                titleView.setOnClickListener(v -> {
                    helper.handlePageSelected(index);
                    helper1.handlePageSelected(index);
                    progress = getCode(index);
                    // This mapping replaces the getCode value set just above: tab 1 sends 1020,
                    // tab 2 sends 1010, and tab 0 sends 0.
                    if (index == 1){
                        progress = 1020;
                    }else if (index == 2){
                        progress = 1010;
                    }else {
                        progress = 0;
                    }
                    // Returns the list and top bar to the top and zeroes totalScrollY so the
                    // header inset and llTopPart match the new position.
                    if (rvAgent != null){
                        totalScrollY = 0;
                        llTopPart.scrollTo(0, 0);
                        rvAgent.scrollToPosition(0);
                    }
                    // Loads page 0 directly instead of through the refresh layout, so no
                    // permission fetch happens on tab changes.
                    pageIndex = 0;
                    loadAgentData();
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The tall rounded line sits behind each title. ClipPagerTitleView draws the
                // overlapped part of the text in the clip colour, white.
                indicator.setLineHeight(context.getResources().getDimension(R.dimen.dp27));
                indicator.setRoundRadius(getContext().getResources().getDimension(R.dimen.dp04));
                indicator.setColors(ContextCompat.getColor(getContext(), R.color.colorMain));
                return indicator;
            }
        };
        // Sets the switch animation to 100 ms for handlePageSelected calls.
        helper = new FragmentContainerHelper();
        helper.setDuration(100);
        CommonNavigator commonNavigator1 = new CommonNavigator(getContext());
        commonNavigator1.setAdjustMode(true);
        commonNavigator1.setAdapter(navigatorAdapter);
        indicator.setNavigator(commonNavigator1);
        helper.attachMagicIndicator(indicator);

        helper1 = new FragmentContainerHelper();
        helper1.setDuration(100);
        CommonNavigator commonNavigator2 = new CommonNavigator(getContext());
        commonNavigator2.setAdjustMode(true);
        commonNavigator2.setAdapter(navigatorAdapter);
        indicator1.setNavigator(commonNavigator2);
        helper1.attachMagicIndicator(indicator1);
    }

    /**
     * 加载代账服务列表
     */
    private void loadAgentData() {
        // Posts the current agent filters with page size 20 and keeps the returned tag, so
        // updateView and upDateFailure can recognise this reply. Only the latest tag is kept, so
        // an older agent reply matches neither tag nor any class branch in updateView and is
        // ignored. Period is null when no period filter is set.
        agentTag = presenter.new Builder()
                .BaseUrl(API.BaseURL_AA)
                .POST(API.SearchAaService)
                .put("Status", status)
                .put("Progress", progress)
                .put("UserTaxType", userTaxType)
                .put("ContentType", contentType)
                .put("Period", period)
                .put("PageIndex", pageIndex)
                .put("PageSize", 20)
                .requestData(TAG, ServiceSearchBean.class);
    }

    /**
     * 加载工商服务列表
     */
    private void loadBusinessData() {
        // Business counterpart of loadAgentData. ServiceType 0 asks for all types, and the tag
        // goes to businessTag.
        businessTag = presenter.new Builder()
                .BaseUrl(API.BaseURL_AA)
                .POST(API.SearchICService)
                .put("Status", status2)
                .put("Progress", progress2)
                .put("UserTaxType", userTaxType2)
                .put("ServiceType", icServiceType)
                .put("PageIndex", pageIndex2)
                .put("PageSize", 20)
                .requestData(TAG, ServiceSearchBean.class);
    }

    /**
     * 工商服务类型
     */
    private void loadServiceType() {
        // No tag is stored for this request; updateView recognises the reply by its bean class.
        presenter.new Builder()
                .BaseUrl(API.BaseURL_AA)
                .GET(API.GetIcAllService)
                .requestData(TAG, IcServiceTypeBean.class);
    }

    /**
     * Tags of the latest agent and business list requests, compared in updateView and
     * upDateFailure.
     */
    private int agentTag;
    private int businessTag;

    /**
     * The reply is recognised by its class. updateView stores it under "PermissionJson" and then
     * runs refreshPermission, which is where list reloads after a pull-to-refresh or resume begin.
     */
    private void loadPermission(){
        presenter.new Builder()
                .BaseUrl(API.BaseURL_AA)
                .GET("dz_api/BaseData/GetUserPermission")
                .requestData(TAG, UserPermissionBean.class);
    }

    /**
     * Routes each reply, checking the stored tags first and then the bean class.
     */
    @Override
    public void updateView(int tag, BaseRootBean bean) {
        super.updateView(tag, bean);
        if (tag == agentTag) {
            refreshAgent.finishRefresh();
            // Page 0 replaces the list and later pages append to it. Pull-to-refresh and filter
            // changes therefore must set the page index to 0 before requesting.
            if (pageIndex == 0) {
                agentList.clear();
            }
            Log.e(TAG, "updateView: "+ GsonUtil.GsonString(bean));
            ServiceSearchBean.DataEntity data = ((ServiceSearchBean) bean).getData();
            List<AaServiceBean> items = data.getItems();
            if (items != null && items.size() > 0) {
                agentList.addAll(items);
            }
            // For example, with a total of 45: page 0 brings 20 items, so more remain; page 1
            // brings 40, still more; page 2 brings 45, so load-more is switched off.
            isLoadMore = data.getTotal() <= agentList.size() ? false : true;
            agentAdapter.setNewData(agentList);
            agentAdapter.setEnableLoadMore(isLoadMore);
            agentAdapter.loadMoreComplete();
            // The empty-state text is set only here, after a reply has shown the list empty.
            emptyViewText1.setText(agentList.size() > 0 ? "" : "还没有服务哦~");
        } else if (tag == businessTag) {
            refreshBusiness.finishRefresh();
            if (pageIndex2 == 0) {
                businessList.clear();
            }
            ServiceSearchBean.DataEntity data = ((ServiceSearchBean) bean).getData();
            List<AaServiceBean> items = data.getItems();
            if (items != null && items.size() > 0) {
                businessList.addAll(items);
            }
            isLoadMore2 = data.getTotal() <= businessList.size() ? false : true;
            businessAdapter.setNewData(businessList);
            businessAdapter.setEnableLoadMore(isLoadMore2);
            businessAdapter.loadMoreComplete();
            emptyViewText2.setText(businessList.size() > 0 ? "" : "还没有服务哦~");
        } else if (bean instanceof IcServiceTypeBean) {
            // Rebuilds the type labels with "全部类型" first so positions line up with serviceTypeList
            // shifted by one.
            serviceTypeList = ((IcServiceTypeBean) bean).getData();
            serviceType.clear();
            serviceType.add("全部类型");
            // Ends true only when a type is chosen and its id is missing from the reply. For
            // example, icServiceType 7 with reply ids 3 and 5 stays true, so the business list
            // reloads from page 0 while icServiceType keeps 7.
            isRefresh = icServiceType > 0 ? true : false;
            for (int i = 0; i < serviceTypeList.size(); i++) {
                serviceType.add(serviceTypeList.get(i).getServiceName());
                if (icServiceType == serviceTypeList.get(i).getServiceTypeId()) {
                    isRefresh = false;
                }
            }
            serviceTypeWindow.refreshDatas(serviceType);
            if (isRefresh) {
                pageIndex2 = 0;
                loadBusinessData();
            }
        }else if (bean instanceof UserPermissionBean){
            // Saves the permission data before refreshPermission, so the getPermission calls there
            // can see the new rights.
            SpUtils.setString("PermissionJson", GsonUtil.GsonString(((UserPermissionBean) bean).getData()));
            refreshPermission();
        }
    }

    /**
     * Runs after every permission reply. It re-applies the tabs, rebuilds agentProgressType,
     * resets the agent progress filter when the active progress permission is gone or a reset is
     * pending, restores labels on reset, then decides whether each list reloads from page 0.
     */
    private void refreshPermission(){
        initPermission();
        agentProgressType.clear();
        agentProgressType.add("全部进度");
        // Becomes true when the current contentType's progress permission is missing, using the
        // same pairing as selectItem: 3 for 记账, 2 for 收票, 4 for 报税. For example, contentType 2
        // without 查看收票进度 sets it true; the filter then returns to all, contentType to 1, and the
        // agent list reloads.
        boolean has = false;
        if (getPermission(Permission.Model.代账, Permission.Page.代账管理
                , Permission.Action.查看记账进度)) {
            agentProgressType.add("记账进度");
            has = false;
        }else if (contentType == 3){
            has = true;
        }

        if (getPermission(Permission.Model.代账, Permission.Page.代账管理
                , Permission.Action.查看收票进度)) {
            agentProgressType.add("收票进度");
        }else if (contentType == 2){
            has = true;
        }

        if (getPermission(Permission.Model.代账, Permission.Page.代账管理
                , Permission.Action.查看报税进度)) {
            agentProgressType.add("报税进度");
        }else if (contentType == 4){
            has = true;
        }

        ivAgentProgress.setVisibility(agentProgressType.size() > 1 ? View.VISIBLE : View.GONE);

        // Pushes the rebuilt list so the pop-up shows only the entries allowed now.
        agentProgressWindow.refreshDatas(agentProgressType);
        Log.i(TAG, "refreshPermission: period============"+period);
        if (has || isReset){

            agentProgressSelected = 0;
            tvAgentProgress.setText(agentProgressType.get(0));
            contentType = 1;
            progress = 0;
            indicator1.setVisibility(View.GONE);
            agentAdapter.setStateType(0);
            llAgentPeriod.setVisibility(View.GONE);
        }
        // Restores labels from the selections resetData put back, using the current tab's pair for
        // state and tax nature.
        if (isReset){
            if (type == 0){
                tvServiceState.setText(serviceStateType.get(serviceStateSelected));
                tvTaxNature.setText(taxNatureSelected > 0 ? taxNatureType.get(taxNatureSelected) : "纳税性质");
            }else {
                tvServiceState.setText(serviceStateType.get(serviceStateSelected2));
                tvTaxNature.setText(taxNatureSelected2 > 0 ? taxNatureType.get(taxNatureSelected2) : "纳税性质");
            }
            tvServiceType.setText(icServiceType > 0 ? serviceType.get(icServiceType) : "服务类型");
            tvExecuteState.setText(executeStateSelected > 0 ? executeStateType.get(executeStateSelected) : "服务进度");
        }

        boolean newHasAgent = getPermission(Permission.Model.代账, Permission.Page.代账管理
                , Permission.Action.查看);

        boolean newHasBusiness = getPermission(Permission.Model.工商, Permission.Page.工商
                , Permission.Action.查看);

        // Reloads the agent list when its view permission has newly appeared since the last reload
        // here, when its progress filter was dropped, when a pull-to-refresh happened on the agent
        // tab, or when a reset is pending. lastPa is updated only when this branch runs.
        if ((!lastPa && newHasAgent) || has || (type == 0 && isRefresh) || isReset ) {
            isRefresh = false;
            lastPa = newHasAgent;
            pageIndex = 0;
            Log.i(TAG, "refreshPermission: period2================="+period);
            loadAgentData();
        }

        // Same test for the business list, minus the progress case. The service types are fetched
        // again too, and that reply may trigger a further business reload.
        if ((!lastPb && newHasBusiness) || (type == 1 && isRefresh) || isReset ) {
            isRefresh = false;
            lastPb = newHasBusiness;
            pageIndex2 = 0;
            loadBusinessData();
            loadServiceType();
        }

        // Cleared only after both checks, so a pending reset reloads both lists.
        isReset = false;
    }


    /**
     * Agent and business view permission as of the last reload that refreshPermission triggered.
     * Both start false, so the first permission reply that grants a permission reloads that list.
     */
    private boolean lastPa;
    private boolean lastPb;

    /**
     * Stops the spinner for the failed request. A failed load-more page steps the page index back
     * so the next load-more asks for the same page again, while a failed page-0 load keeps the
     * current list. A failed permission fetch stops both spinners, since pull-to-refresh waits on
     * that reply.
     */
    @Override
    public void upDateFailure(int requestTag, Class backClass, JSONObject backData, String msg) {
        super.upDateFailure(requestTag, backClass, backData, msg);
        if (requestTag == agentTag) {
            refreshAgent.finishRefresh();
            if (pageIndex > 0) {
                pageIndex--;
                agentAdapter.loadMoreFail();
            }
        } else if (requestTag == businessTag) {
            refreshBusiness .finishRefresh();
            if (pageIndex2 > 0) {
                pageIndex2--;
                businessAdapter.loadMoreFail();
            }
        } else if (backClass == UserPermissionBean.class) {
            refreshAgent.finishRefresh();
            refreshBusiness.finishRefresh();
        }
    }

    /**
     * Applies a pop-up choice by windowId. Each branch returns early when the chosen position
     * equals the current one, so re-picking sends nothing. Otherwise it updates fields and labels,
     * and reaching the end calls refreshData to reload.
     */
    @Override
    public void selectItem(int windowId, int Selected) {
        if (windowId == 0) {//服务状态
            if (type == 0) {
                if (serviceStateSelected == Selected) {
                    return;
                }
                serviceStateSelected = Selected;
                // getCode turns position 1 into 1010, 2 into 1020 and 0 into 0.
                status = getCode(Selected);
            } else {
                if (serviceStateSelected2 == Selected) {
                    return;
                }
                serviceStateSelected2 = Selected;
                status2 = getCode(Selected);
            }

            tvServiceState.setText(serviceStateType.get(Selected));

        } else if (windowId == 1) {//服务类型
            if (serviceTypeSelected == Selected) {
                return;
            }
            serviceTypeSelected = Selected;
            if (Selected > 0) {
                // Position 0 is "全部类型", so the entry sits one place earlier in serviceTypeList.
                icServiceType = serviceTypeList.get(Selected - 1).getServiceTypeId();
                tvServiceType.setText(serviceType.get(Selected));
            } else {
                icServiceType = 0;
                tvServiceType.setText("服务类型");
            }

        } else if (windowId == 2) {//纳税性质
            if (type == 0) {
                if (taxNatureSelected == Selected) {
                    return;
                }
                taxNatureSelected = Selected;
                userTaxType = getCode(Selected);
            } else {
                if (taxNatureSelected2 == Selected) {
                    return;
                }
                taxNatureSelected2 = Selected;
                userTaxType2 = getCode(Selected);
            }
            tvTaxNature.setText(Selected > 0 ? taxNatureType.get(Selected) : "纳税性质");

        } else if (windowId == 3) {//代账服务进度
            if (agentProgressSelected == Selected) {
                return;
            }
            agentProgressSelected = Selected;
            tvAgentProgress.setText(agentProgressType.get(Selected));
            // Choosing a progress entry moves both tab bars to tab 0 (progress is set to 0 below),
            // shows indicator1, jumps to the top and switches the adapter to state type 1. The
            // contentType is picked by label text because positions shift with permissions.
            if (Selected > 0) {
                String progressType = agentProgressType.get(Selected);
                tvAgentProgressTop.setText(progressType);
                helper.handlePageSelected(0);
                helper1.handlePageSelected(0);
                indicator1.setVisibility(View.VISIBLE);
                totalScrollY = 0;
                llTopPart.scrollTo(0, 0);
                rvAgent.scrollToPosition(0);
                agentAdapter.setStateType(1);
                if (progressType.contains("收票")) {
                    contentType = 2;
                    tvAgentPeriod.setText("收票日期");
                } else if (progressType.contains("记账")) {
                    contentType = 3;
                    tvAgentPeriod.setText("记账日期");
                } else {
                    contentType = 4;
                    tvAgentPeriod.setText("报税日期");
                }
                // A new progress type clears the period: entry 1 goes back to "自定义", the selection
                // goes to 0, and period is set to null below.
                periodType.set(1, "自定义");
                periodSelected = 0;
                periodWindow.refreshDatas(periodType);
                llAgentPeriod.setVisibility(View.VISIBLE);
            } else {
                indicator1.setVisibility(View.GONE);
                agentAdapter.setStateType(0);
                contentType = 1;
                llAgentPeriod.setVisibility(View.GONE);
            }
            progress = 0;
            Log.i(TAG, "selectItem: 333333333333333333");
            period = null;

        } else if (windowId == 4) {//工商服务进度
            if (executeStateSelected == Selected) {
                return;
            }
            executeStateSelected = Selected;
            tvExecuteState.setText(Selected > 0 ? executeStateType.get(Selected) : "服务进度");
            progress2 = getCode(Selected);

        } else if (windowId == 5) {//服务时间
            // Picking "全部" again is ignored. Picking the custom entry opens the time window and
            // returns without a reload; selectTime reloads once a time is chosen. periodSelected
            // is already 1 before the window opens.
            if (periodSelected == 0 && Selected == 0) {
                return;
            }
            periodSelected = Selected;
            if (Selected != 0) {
                if (timeWIndow != null && !timeWIndow.isShowing()) {
                    timeWIndow.show();
                    timeWIndow.setSelectDate(yearData, monthData);
                }
                return;
            } else {
                // The label falls back to the date name for the current contentType.
                if (contentType == 2) {
                    tvAgentPeriod.setText("收票日期");
                } else if (contentType == 3) {
                    tvAgentPeriod.setText("记账日期");
                } else {
                    tvAgentPeriod.setText("报税日期");
                }
            }
            Log.i(TAG, "selectItem: 555555555555555555");
            period = null;
        }

        refreshData();
    }

    /**
     * Jumps the current tab's list to its top and asks its refresh layout to auto-refresh after 20
     * ms. That calls onRefresh, which fetches permissions, and refreshPermission then reloads page
     * 0 of this tab because isRefresh is set. Filter fields must therefore be set before calling
     * this.
     */
    private void refreshData(){
        if (type == 0) {
            if (rvAgent != null){
                totalScrollY = 0;
                llTopPart.scrollTo(0, 0);
                rvAgent.scrollToPosition(0);
            }
            Log.i(TAG, "refreshData: period==========="+period);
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

    /**
     * Here startDate and endDate carry the chosen year and month, stored as yearData and
     * monthData. The joined period appears on the row and as entry 1 of the period pop-up, so the
     * pop-up shows the chosen value.
     */
    @Override
    public void selectTime(int windowId, String startDate, String endDate) {
        yearData = startDate;
        monthData = endDate;
        period = yearData + "-" + monthData;
        tvAgentPeriod.setText(period);
        periodType.set(1, period);
        periodWindow.refreshDatas(periodType);
        refreshData();
    }

    /**
     * Puts the row of the closed pop-up back to the normal text colour and down arrow.
     */
    @Override
    public void dismissWindow(int windowId) {
        if (windowId == 0) {
            changeViewClose(tvServiceState,ivServiceState);
        } else if (windowId == 1) {
            changeViewClose(tvServiceType,ivServiceType);
        } else if (windowId == 2) {
            changeViewClose(tvTaxNature,ivTaxNature);
        } else if (windowId == 3) {
            changeViewClose(tvAgentProgress,ivAgentProgress);
        } else if (windowId == 4) {
            changeViewClose(tvExecuteState,ivExecuteState);
        } else if (windowId == 5) {
            changeViewClose(tvAgentPeriod,ivAgentPeriod);
        }
    }

    /**
     * The search screen receives the current tab type. Switching tabs only changes type and views
     * and sends no request, so each list keeps the data it already has.
     */
    @OnClick({R.id.ll_search, R.id.rl_agent, R.id.rl_business, R.id.ll_service_state,
            R.id.ll_tax_nature, R.id.ll_agent_progress, R.id.ll_agent_period,
            R.id.ll_service_type, R.id.ll_execute_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                Intent intent = new Intent(getContext(), ServiceSearchActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
            case R.id.rl_agent://代账
                type = 0;
                totalScrollY = 0;
                llTopPart.scrollTo(0, 0);
                // Scrolls the list being left to its top, matching the reset of totalScrollY and
                // the top bar.
                rvBusiness.scrollToPosition(0);
                tvAgent.setTextColor(ContextCompat.getColor(getContext(), R.color.color333333));
                tvAgent.getPaint().setFakeBoldText(true);
                flagAgent.setVisibility(View.VISIBLE);
                tvBusiness.setTextColor(ContextCompat.getColor(getContext(), R.color.color999999));
                tvBusiness.getPaint().setFakeBoldText(false);
                flagBusiness.setVisibility(View.GONE);

                refreshAgent.setVisibility(View.VISIBLE);
                refreshBusiness.setVisibility(View.GONE);

                // The state and tax-nature rows are shared, so their labels are swapped to this
                // tab's own selections.
                tvServiceState.setText(serviceStateType.get(serviceStateSelected));
                tvTaxNature.setText(taxNatureSelected > 0 ? taxNatureType.get(taxNatureSelected) : "纳税性质");

                llServiceType.setVisibility(View.GONE);
                llAgentProgress.setVisibility(View.VISIBLE);
                llExecuteState.setVisibility(View.GONE);
                llAgentPeriod.setVisibility(contentType > 1 ? View.VISIBLE : View.GONE);
                break;
            case R.id.rl_business://工商
                type = 1;
                totalScrollY = 0;
                llTopPart.scrollTo(0, 0);
                rvAgent.scrollToPosition(0);
                tvAgent.setTextColor(ContextCompat.getColor(getContext(), R.color.color999999));
                tvAgent.getPaint().setFakeBoldText(false);
                flagAgent.setVisibility(View.GONE);
                tvBusiness.setTextColor(ContextCompat.getColor(getContext(), R.color.color333333));
                tvBusiness.getPaint().setFakeBoldText(true);
                flagBusiness.setVisibility(View.VISIBLE);

                refreshAgent.setVisibility(View.GONE);
                refreshBusiness.setVisibility(View.VISIBLE);

                tvServiceState.setText(serviceStateType.get(serviceStateSelected2));
                tvTaxNature.setText(taxNatureSelected2 > 0 ? taxNatureType.get(taxNatureSelected2) : "纳税性质");

                llServiceType.setVisibility(View.VISIBLE);
                llAgentProgress.setVisibility(View.GONE);
                llExecuteState.setVisibility(View.VISIBLE);
                llAgentPeriod.setVisibility(View.GONE);
                break;
            case R.id.ll_service_state://服务状态
                // The isShowing check avoids a second show while the pop-up is open. The pop-up
                // preselects the current tab's choice.
                if (serviceStateWindow != null && !serviceStateWindow.isShowing()) {
                    changeViewShow(tvServiceState,ivServiceState);
                    serviceStateWindow.setSelectPos(type == 0 ? serviceStateSelected : serviceStateSelected2);
                    serviceStateWindow.show(view);
                }
                break;
            case R.id.ll_service_type://服务类型
                if (serviceTypeWindow != null && !serviceTypeWindow.isShowing()) {
                    changeViewShow(tvServiceType,ivServiceType);
                    serviceTypeWindow.setSelectPos(serviceTypeSelected);
                    serviceTypeWindow.show(view);
                }
                break;
            case R.id.ll_tax_nature://纳税性质
                if (taxNatureWindow != null && !taxNatureWindow.isShowing()) {
                    changeViewShow(tvTaxNature,ivTaxNature);
                    taxNatureWindow.setSelectPos(type == 0 ? taxNatureSelected : taxNatureSelected2);
                    taxNatureWindow.show(view);
                }
                break;
            case R.id.ll_execute_state://工商进度
                if (executeStateWindow != null && !executeStateWindow.isShowing()) {
                    changeViewShow(tvExecuteState,ivExecuteState);
                    executeStateWindow.setSelectPos(executeStateSelected);
                    executeStateWindow.show(view);
                }
                break;
            case R.id.ll_agent_progress://服务进度
                // Only the all-progress entry exists, so there is nothing to choose.
                if (agentProgressType.size() == 1)
                    return;
                if (agentProgressWindow != null && !agentProgressWindow.isShowing()) {
                    changeViewShow(tvAgentProgress,ivAgentProgress);
                    agentProgressWindow.setSelectPos(agentProgressSelected);
                    agentProgressWindow.show(view);
                }
                break;
            case R.id.ll_agent_period://服务时间
                if (periodWindow != null && !periodWindow.isShowing()) {
                    changeViewShow(tvAgentPeriod,ivAgentPeriod);
                    periodWindow.setSelectPos(periodSelected);
                    periodWindow.show(view);
                }
                break;
        }
    }

    /**
     * Marks a filter row as open: main colour and up arrow.
     */
    private void changeViewShow(TextView tvText,ImageView ivImage){
        tvText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorMain));
        ivImage.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.arrow_solid_up_blue));
    }

    /**
     * Marks a filter row as closed: text colour and down arrow.
     */
    private void changeViewClose(TextView tvText,ImageView ivImage){
        tvText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorText));
        ivImage.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.arrow_solid_down_black));
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_service;
    }

    /**
     * Acts on the visible tab's list. When no more pages remain, load-more is switched off and the
     * footer is completed instead of requesting again.
     */
    @Override
    public void onLoadMoreRequested() {
        if (type == 0) {
            if (isLoadMore) {
                pageIndex++;
                loadAgentData();
            } else {
                agentAdapter.setEnableLoadMore(false);
                agentAdapter.loadMoreComplete();
            }
        } else {
            if (isLoadMore2) {
                pageIndex2++;
                loadBusinessData();
            } else {
                businessAdapter.setEnableLoadMore(false);
                businessAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * Loads no list directly. The permission reply reaches refreshPermission, which reloads the
     * current tab because isRefresh is set here.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        Log.i(TAG, "onRefresh: period=========="+period);
        loadPermission();
    }

    /**
     * Blanks the empty-state text while a refresh is pulled, so it does not show under the refresh
     * header.
     */
    @Override
    public void onBeforeRefresh(RefreshHeader v, int height, int maxDragHeight) {
        if (type == 0) {
            emptyViewText1.setText("");
        } else {
            emptyViewText2.setText("");
        }
    }

    /**
     * Every resume fetches permissions again, which applies any pending reset and reloads lists
     * whose view permission has newly appeared.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: =================");
        loadPermission();
    }

    /**
     * Fetches permissions again when the fragment is shown, as onResume does.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            Log.i(TAG, "onHiddenChanged: =================");
            loadPermission();
        }
    }

    /**
     * Switches to the agent tab with a progress type and period preset, then loads page 0
     * directly. positon 0 gives contentType 2 (收票进度), 1 gives 3 (记账进度), and anything else 4
     * (报税进度). It selects indicator tab 2 and sends progress 1010, the value initTypeIndicator uses
     * for that tab. initPopWindow must have run, since agentProgressType, periodType and
     * periodWindow are used.
     */
    public void selectCondition(int positon,String period) {
        Log.i(TAG, "selectCondition: =====================");
        type = 0;
        tvAgent.setTextColor(ContextCompat.getColor(getContext(), R.color.color333333));
        tvAgent.getPaint().setFakeBoldText(true);
        rlAgent.setVisibility(View.VISIBLE);

        // The business tab, and the underline under the agent tab, are shown only when the
        // business view permission exists, as initPermission does.
        if (getPermission(Permission.Model.工商, Permission.Page.工商, Permission.Action.查看)) {
            flagAgent.setVisibility(View.VISIBLE);
            tvBusiness.setTextColor(ContextCompat.getColor(getContext(), R.color.color999999));
            tvBusiness.getPaint().setFakeBoldText(false);
            rlBusiness.setVisibility(View.VISIBLE);
            flagBusiness.setVisibility(View.GONE);
        } else {
            flagAgent.setVisibility(View.GONE);
            rlBusiness.setVisibility(View.GONE);
        }

        refreshAgent.setVisibility(View.VISIBLE);
        refreshBusiness.setVisibility(View.GONE);

        llServiceType.setVisibility(View.GONE);
        llAgentProgress.setVisibility(View.VISIBLE);
        llExecuteState.setVisibility(View.GONE);
        contentType = positon+2;
        if (contentType == 2){
            agentProgressSelected = agentProgressType.indexOf("收票进度");
            tvAgentProgress.setText("收票进度");
        }else if (contentType == 3){
            agentProgressSelected = agentProgressType.indexOf("记账进度");
            tvAgentProgress.setText("记账进度");
        }else {
            agentProgressSelected = agentProgressType.indexOf("报税进度");
            tvAgentProgress.setText("报税进度");
        }
        periodSelected = 1;
        this.period = period;
        tvAgentPeriod.setText(period);
        llAgentPeriod.setVisibility(View.VISIBLE);
        // Puts the given period into entry 1 with selection 1, so the period pop-up shows it as
        // the custom choice.
        periodType.set(1, period);
        periodWindow.refreshDatas(periodType);

        helper.handlePageSelected(2);
        helper1.handlePageSelected(2);
        progress = 1010;
        indicator1.setVisibility(View.VISIBLE);
        agentAdapter.setStateType(1);
        Log.i(TAG, "selectCondition: period==========="+this.period);
        if (rvAgent != null){
            totalScrollY = 0;
            llTopPart.scrollTo(0, 0);
            rvAgent.scrollToPosition(0);
        }
        loadAgentData();

    }

    /**
     * Unregisters both streams under the topic names used when they were registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister("log_state", logState);
        RxBus.get().unregister("aaIdChange", aaIdChange);
    }

    /**
     * Converts a pop-up position into a request code: 1 gives 1010, 2 gives 1020, and any other
     * position gives 0. The state, tax-nature and execute-state choices use it.
     */
    private int getCode(int index){
        if (index == 1)
            return 1010;
        else if (index == 2)
            return 1020;
        return 0;
    }
}
