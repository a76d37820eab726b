/*
 * Shows a paged, searchable contract list with four filter dropdowns and a header that collapses
 * as the list scrolls. Filters, the intent extras and the search box all write into paramsBean,
 * page and kewWord, and getData sends those three to ContractModel. Results come back through
 * onSuccess, which tells contract pages apart from the service-type list by the bean's runtime
 * type. Every new query resets page to 0, so the next contract response replaces the list instead
 * of appending to it. The service-type dropdown is built only after that list arrives, so it is
 * null until then.
 */
package com.lemon.accountagent.mineFragment.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.mineFragment.adapter.ContractAdapter;
import com.lemon.accountagent.mineFragment.bean.ContractBean;
import com.lemon.accountagent.mineFragment.bean.ServcieParamsBean;
import com.lemon.accountagent.mineFragment.bean.ServiceTypeBean;
import com.lemon.accountagent.mineFragment.interfaces.GetBeanListener;
import com.lemon.accountagent.mineFragment.model.ContractModel;
import com.lemon.accountagent.tools.DrawableRightTool;
import com.lemon.accountagent.util.DensityUtil;
import com.lemon.accountagent.util.Logger;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.accountagent.views.popview.PopSelectWithButtonBaseBean;
import com.lemon.accountagent.view.popview.PublicPopDownWindow;
import com.lemon.accountagent.views.popview.PublicPopDownWithButtonWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 合同列表窗口
 */
public class ContractActivity extends BaseActivity implements View.OnLayoutChangeListener, PublicPopDownWindow.PopSelectCallBack, OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, GetBeanListener<BaseRootBean> {

    @Bind(R.id.public_back)
    ImageButton back;
    @Bind(R.id.public_title)
    TextView title;
    @Bind(R.id.contract_list_smart_refresh)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.contract_list_recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.root_view)
    RelativeLayout rootView;
    @Bind(R.id.service_type_tv)
    TextView serviceTypeTv;
    @Bind(R.id.public_sub_title)
    TextView publicSubTitle;
    @Bind(R.id.check_state_tv)
    TextView checkStateTv;
    @Bind(R.id.contract_state_tv)
    TextView contractStateTv;
    @Bind(R.id.contract_date_tv)
    TextView contractDateTv;
    @Bind(R.id.list_shadow_1)
    View shadow1;
    @Bind(R.id.list_shadow_2)
    View shadow2;
    @Bind(R.id.contract_top_root_view)
    RelativeLayout topView;
    @Bind(R.id.ranking_input)
    EditText searchET;
    @Bind(R.id.filtrate_ll)
    LinearLayout filtrateLl;
    @Bind(R.id.noData)
    RelativeLayout noData;
    @Bind(R.id.check_ll)
    LinearLayout check_ll;
    /**
     * Fetches both the contract pages and the service-type list, and also supplies the fixed
     * labels for the check-state, contract-state and date dropdowns.
     */
    private ContractModel model;
    /**
     * The same list object is given to the adapter and later passed back through setNewData, so
     * items are added and cleared here, not in the adapter.
     */
    private List<ContractBean.DataBean.ItemsBean> list = new ArrayList<>();
    private ContractAdapter adapter;
    private PublicPopDownWindow checkStateWindow;
    private PublicPopDownWindow contractStateWindow;
    private PublicPopDownWindow contractDateWindow;
    private PublicPopDownWithButtonWindow serviceTypeWindow;
    /**
     * Root view height taken at the first layout pass; a smaller height later is read as the soft
     * keyboard being open.
     */
    private int height;
    /**
     * Scroll distance over which the header fully collapses, computed on the first layout change;
     * it stays 0 until that happens.
     */
    private int destDis;
    /**
     * Query parameters sent with every contract request; each filter callback changes one field
     * and then triggers a refresh.
     */
    private ServcieParamsBean paramsBean;
    private int selectTypeId; // 服务类别
    private int checkStateId; // 审核状态
    private int contractStateId; // 合同状态
    private int contractDateId; // 合同到期时间
    private List<ServiceTypeBean.DataBean> serviceTypeList;
    private List<PopSelectWithButtonBaseBean> serviceType = new ArrayList<>();
    private Animation openAnim = null;
    private Animation closeAnim = null;
    private Animation openAnim2 = null;
    private Animation closeAnim2 = null;
    /**
     * Zero-based page index; 0 means the next response replaces the list.
     */
    private int page = 0;
    private String kewWord = "";
    /**
     * True when the last page came back full (20 or more items), which is the only case where
     * another page is requested.
     */
    private boolean isLoadMore;
    private View emptyView1;
    private TextView emptyViewText1;
    /**
     * Lets the search subscriber skip the value RxBinding emits right after subscription, so
     * opening the screen does not fire a second search.
     */
    private boolean isFirst = true;

    @Override
    protected int getLayout() {
        return R.layout.activity_contract;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("合同列表");
        init();
    }

    private void init() {
        model = new ContractModel();
        // The audit-state filter is shown only when the stored ContractApprove flag is true, and
        // hidden by default.
        if (SpUtils.getBoolean("ContractApprove",false)){
            check_ll.setVisibility(View.VISIBLE);
        }else {
            check_ll.setVisibility(View.GONE);
        }

        // Defaults match the "no filter" values that selectItem sets at position 0: service type
        // 0, approval -1 and contract status 0.
        paramsBean = new ServcieParamsBean();
        paramsBean.setServiceType(0);
        paramsBean.setApprovedStatus(-1);
        paramsBean.setContractStatus(0);
        adapter = new ContractAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // Inflated without a parent, so the empty view takes its layout params from the adapter;
        // its text starts blank so no message shows while the first page loads.
        emptyView1 = LayoutInflater.from(this).inflate(R.layout.public_emty_view, null);
        emptyView1.setBackgroundResource(R.color.colorBackGround);
        adapter.setEmptyView(emptyView1);
        emptyViewText1 = (TextView) emptyView1.findViewById(R.id.empty_view_text);
        emptyViewText1.setText("");

        // A blank spacer header that reserves room under the overlaid top bar, so the first
        // contract starts below the filter row.
        View view = new View(this);
        adapter.addHeaderView(view);
        // The height can only be set after addHeaderView, because a new View has no layout params
        // until it is added to a parent; doing this first would throw a NullPointerException.
        view.getLayoutParams().height = (int) getResources().getDimension(R.dimen.dp135);
        final int dp123 = (int) getResources().getDimension(R.dimen.dp123);

        // The refresh header inset is given in dip, so the pixel height of the expanded top bar is
        // converted once here and scaled during scrolling.
        int dip = DensityUtil.px2dip(this, dp123);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The state is derived from the absolute scroll offset, not from dy, so fast
                // flings and jumps still land on the right header height.
                int distance = recyclerView.computeVerticalScrollOffset();
                // At offset 0 the header is fully expanded: back button and title opaque, top bar
                // at full height, and the refresh header pushed down by the full inset.
                if (distance == 0) {
                    back.setImageAlpha(255);
                    title.setAlpha(1);
                    back.setVisibility(View.VISIBLE);
                    title.setVisibility(View.VISIBLE);

                    topView.getLayoutParams().height = dp123;
                    topView.requestLayout();
                    refreshLayout.setHeaderInsetStart(dip);
                    if (refreshLayout.getRefreshHeader().getView() != null) {
                        refreshLayout.getRefreshHeader().getView().requestLayout();
                    }

                } else if (distance >= destDis) {
                    // Fully collapsed: the top bar shrinks by destDis and the refresh header inset
                    // drops to 0. Before the first layout destDis is 0, so any positive offset
                    // lands here, and the division in the next branch never sees a zero divisor.
                    Logger.d(TAG, "最终状态");
                    back.setImageAlpha(0);
                    title.setAlpha(0);
                    back.setVisibility(View.GONE);
                    title.setVisibility(View.GONE);

                    topView.getLayoutParams().height = dp123 - (destDis);
                    topView.requestLayout();
                    refreshLayout.setHeaderInsetStart(0);
                    if (refreshLayout.getRefreshHeader().getView() != null) {
                        refreshLayout.getRefreshHeader().getView().requestLayout();
                    }
                } else {
                    // Linear blend for 0 < distance < destDis; for example, with destDis 44 and
                    // distance 22 the fraction is 0.5, the image alpha is (int)(0.5 * 255) = 127
                    // and the title alpha is 0.5.
                    back.setImageAlpha((int) ((1f - 1f * distance / destDis) * 255));
                    title.setAlpha(1f - (1f * distance / destDis));
                    back.setVisibility(View.VISIBLE);
                    title.setVisibility(View.VISIBLE);

                    // Shrinks the top bar by the same fraction; with the numbers above it becomes
                    // dp123 - 22 pixels, ending at dp123 - destDis when the fraction reaches 1.
                    topView.getLayoutParams().height = (int) (dp123 - (destDis) * (1f * distance / destDis));
                    topView.requestLayout();
                    // Scales the refresh header inset so the pull-down indicator stays just under
                    // the visible part of the top bar.
                    refreshLayout.setHeaderInsetStart(dip * (1f - 1f * distance / destDis));
                    if (refreshLayout.getRefreshHeader().getView() != null) {
                        refreshLayout.getRefreshHeader().getView().requestLayout();
                    }

                }
            }

        });
        // Layout changes drive both the one-time destDis calculation and the keyboard shadow
        // toggling in onLayoutChange.
        rootView.addOnLayoutChangeListener(this);


        // Keeps the spacer header visible while the empty view is shown, so the empty message does
        // not slide under the top bar.
        adapter.setHeaderAndEmpty(true);
        // Asynchronous; the answer arrives in onSuccess as a ServiceTypeBean, and only then is
        // serviceTypeWindow built.
        model.getServiceType(presenter, this, (GetBeanListener<BaseRootBean>) this);

        // The last argument is the window type passed back to selectItem and dismissWindow: 1 is
        // audit state, 2 is contract state and 3 is expiry date.
        checkStateWindow = new PublicPopDownWindow(this, model.getCheckStateData(), this, 1);
        checkStateWindow.setWrapContent(true);
        contractStateWindow = new PublicPopDownWindow(this, model.getContractStateData(), this, 2);
        contractStateWindow.setWrapContent(true);
        contractDateWindow = new PublicPopDownWindow(this, model.getContractDateData(), this, 3);
        contractDateWindow.setWrapContent(true);
        // For serviceState values 1 to 3 nothing is preset here; any other value, including a
        // missing extra, resets the contract-state filter to its "all" entry.
        switch (getIntent().getIntExtra("serviceState", 0)) {
            case 1:
            case 2:
            case 3:
                break;
            default:
                contractStateTv.setText("合同状态");
                contractStateWindow.setSelectPos(0);
                contractStateId = 0;
                break;
        }
        // Presets the expiry filter from the launching screen; each position and code pair matches
        // what selectItem case 3 sets for the same position. A value outside 0 to 4 leaves the
        // expiry status unset in paramsBean.
        switch (getIntent().getIntExtra("dateType", 0)) {
            case 0:
                contractDateTv.setText("合同到期");
                contractDateWindow.setSelectPos(0);
                paramsBean.setExpireStatus(0);

                break;
            case 1:
                contractDateTv.setText("未到期");
                contractDateWindow.setSelectPos(1);
                paramsBean.setExpireStatus(1010);
                break;
            case 2:
                contractDateTv.setText("已到期");
                contractDateWindow.setSelectPos(2);
                paramsBean.setExpireStatus(1020);

                break;
            case 3:
                contractDateTv.setText("本月到期");
                contractDateWindow.setSelectPos(3);
                paramsBean.setExpireStatus(1030);

                break;
            case 4:
                contractDateTv.setText("下月到期");
                contractDateWindow.setSelectPos(4);
                paramsBean.setExpireStatus(1040);

                break;
        }
        // The audit filter always opens on its first entry, which matches the approval status of
        // -1 set above.
        checkStateWindow.setSelectPos(0);

        // Binding load-more to the RecyclerView lets the adapter call onLoadMoreRequested when the
        // list is scrolled to its end.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnItemClickListener(this);

        // Waits until typing has paused for 300 ms, then searches on the main thread. The mapped
        // value is discarded and the subscriber reads the text straight from the field.
        RxTextView.textChanges(searchET)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<CharSequence, Object>() {
                    @Override
                    public CharSequence call(CharSequence charSequence) {
                        return null;
                    }
                })
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        // 忽略首次绑定时发出的初始值
                        if (isFirst) {
                            isFirst = false;
                        } else {
                            // The keyword is trimmed before use, and it is also handed to the
                            // adapter for use when rendering rows.
                            kewWord = searchET.getText().toString().trim();
                            adapter.setKey(kewWord);
                            // A new keyword starts again from page 0 so the old results are
                            // cleared, not extended.
                            page = 0;
                            getData();
                        }
                    }
                });

        // Must run before the first layout change can start a shadow animation, because
        // onLayoutChange uses these Animation fields.
        initAnim();
        refreshLayout.setOnRefreshListener(this);

        // A serviceType extra of 1 or 2 presets the service-type id list sent with the first
        // request; the dropdown's check marks are matched to it later in onSuccess.
        if (getIntent().getIntExtra("serviceType", 0) == 1) {
            List<Integer> list = new ArrayList<>();
            list.add(100000001); //代理记账
            paramsBean.setServiceTypes(list);
        } else if (getIntent().getIntExtra("serviceType", 0) == 2) {
            List<Integer> list = new ArrayList<>();
            list.add(100000002);
            list.add(100000003);
            list.add(100000004);
            list.add(100000005);
            paramsBean.setServiceTypes(list);
        }
        // The first contract request, with all presets applied; it goes out at the same time as
        // the service-type request.
        getData();
    }

    private void getData() {
        // Sends the current filters, page and keyword together, and reports back to this
        // activity's onSuccess or onFail.
        model.getContractData(presenter, this, paramsBean, page, kewWord, this);
    }


    @OnClick({R.id.service_type_tv, R.id.public_sub_title, R.id.check_state_tv, R.id.contract_state_tv, R.id.contract_date_tv})
    public void onViewClicked(View view) {
        // Each handler opens its dropdown under the filter row only if it is not already showing
        // and turns that label's arrow blue; dismissWindow turns it back to black.
        switch (view.getId()) {
            case R.id.service_type_tv:
                // Stays null until the service types load, so a tap before then does nothing.
                if (serviceTypeWindow != null) {
                    if (!serviceTypeWindow.isShowing()) {
                        serviceTypeWindow.show(filtrateLl);
                        DrawableRightTool.setDrawBlue(this, serviceTypeTv);
                    }
                }
                break;
            case R.id.check_state_tv:
                if (checkStateWindow != null) {
                    if (!checkStateWindow.isShowing()) {
                        checkStateWindow.show(filtrateLl);
                        DrawableRightTool.setDrawBlue(this, checkStateTv);
                    }
                }
                break;
            case R.id.contract_state_tv:
                if (contractStateWindow != null) {
                    if (!contractStateWindow.isShowing()) {
                        contractStateWindow.show(filtrateLl);
                        DrawableRightTool.setDrawBlue(this, contractStateTv);
                    }
                }
                break;
            case R.id.contract_date_tv:
                if (contractDateWindow != null) {
                    if (!contractDateWindow.isShowing()) {
                        contractDateWindow.show(filtrateLl);
                        DrawableRightTool.setDrawBlue(this, contractDateTv);
                    }
                }
                break;

        }
    }


    /**
     * onLayoutChange方法代表软键盘打开与关闭时做的一些操作。
     *
     * @param v
     * @param left
     * @param top
     * @param right
     * @param bottom
     * @param oldLeft
     * @param oldTop
     * @param oldRight
     * @param oldBottom
     */

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The first call only measures. Every later call compares the root height with that first
        // value to decide whether to show or hide the shadows.
        if (destDis == 0) {
            int dp65 = (int) getResources().getDimension(R.dimen.dp42);
            int dp62 = (int) getResources().getDimension(R.dimen.dp31);
            int dp 	= (int) getResources().getDimension(R.dimen.dp123);
            // For example, if the three dimensions resolved to 123, 42 and 31 pixels, the result
            // is (int)(123 - 63 - 15.5) = 44 pixels of collapse distance.
            destDis = (int) (dp - (dp65 * 1.5) - ((dp62) * 0.5f));
            // Taken while the keyboard is closed, so this becomes the reference full height.
            height = rootView.getMeasuredHeight();
        } else {
            // Root height smaller than the reference means the layout was squeezed. The shadows
            // are faded in only when they are not already visible, so repeated layout passes do
            // not restart the animation.
            if (rootView.getMeasuredHeight() < height) {
                if (shadow1.getVisibility() != View.VISIBLE) {
                    shadow1.startAnimation(openAnim);
                    shadow2.startAnimation(openAnim2);
                }
            } else {
                // Back at full height, the shadows fade out once; they become GONE when the close
                // animation ends.
                if (shadow1.getVisibility() != View.GONE) {
                    shadow1.startAnimation(closeAnim);
                    shadow2.startAnimation(closeAnim);
                }
            }
        }
    }

    /**
     * Each shadow gets its own open animation instance. Visibility changes happen in the
     * listeners: shadows become visible when the fade-in starts and gone when the fade-out ends.
     */
    private void initAnim() {
        openAnim = AnimationUtils.loadAnimation(this, R.anim.alpha_in);
        openAnim2 = AnimationUtils.loadAnimation(this, R.anim.alpha_in);
        closeAnim = AnimationUtils.loadAnimation(this, R.anim.alpha_out);
        closeAnim2 = AnimationUtils.loadAnimation(this, R.anim.alpha_out);
        // Making the views visible at the start lets the fade-in be seen. The visibility checks in
        // onLayoutChange rely on this timing.
        openAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                shadow1.setVisibility(View.VISIBLE);
                shadow2.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Hiding only after the fade-out ends lets the fade play through; until then shadow1 still
        // reads as visible.
        closeAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                shadow1.setVisibility(View.GONE);
                shadow2.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    @Override
    public void selectItem(int windowType, int position) {
        // Position 0 in every dropdown is its "all" entry and resets the matching filter. Each
        // branch stores the chosen code in paramsBean before the shared refresh below.
        switch (windowType) {
            case 0:
                if (position == 0) {
                    serviceTypeTv.setText("服务类别");
                    serviceTypeWindow.setSelectPos(0);
                    selectTypeId = 0;
                } else {
                    serviceTypeTv.setText(serviceType.get(position).getName());
                    serviceTypeWindow.setSelectPos(position);
                    // Service types are offset by one because position 0 is the "all" entry, so
                    // position p maps to serviceTypeList entry p - 1.
                    selectTypeId = serviceTypeList.get(position - 1).getValue();
                }
                paramsBean.setServiceType(selectTypeId);
                break;
            case 1:
                // Audit state uses -1 for "all" and position - 1 otherwise; for example, position
                // 2 sends approval status 1.
                if (position == 0) {
                    checkStateTv.setText("审核状态");
                    checkStateWindow.setSelectPos(0);
                    checkStateId = -1;
                } else {
                    checkStateTv.setText(model.getCheckStateData().get(position));
                    checkStateWindow.setSelectPos(position);
                    checkStateId = position - 1;
                }
                paramsBean.setApprovedStatus(checkStateId);
                break;
            case 2:
                // Contract state maps positions 1 to 3 to fixed codes. A position above 3 leaves
                // contractStateId as it was.
                if (position == 0) {
                    contractStateTv.setText("合同状态");
                    contractStateWindow.setSelectPos(0);
                    contractStateId = 0;
                } else {
                    contractStateTv.setText(model.getContractStateData().get(position));
                    contractStateWindow.setSelectPos(position);
                    switch (position) {
                        case 1:
                            contractStateId = 1010;
                            break;
                        case 2:
                            contractStateId = 1020;
                            break;
                        case 3:
                            contractStateId = 1030;
                            break;
                    }
                }
                paramsBean.setContractStatus(contractStateId);
                break;
            case 3:
                // Same scheme as the dateType extra in init: positions 1 to 4 map to 1010 to 1040,
                // and 0 means no expiry filter.
                if (position == 0) {
                    contractDateTv.setText("合同到期");
                    contractDateWindow.setSelectPos(0);
                    contractDateId = 0;
                } else {
                    contractDateTv.setText(model.getContractDateData().get(position));
                    contractDateWindow.setSelectPos(position);
                    switch (position) {
                        case 1:
                            contractDateId = 1010;
                            break;
                        case 2:
                            contractDateId = 1020;
                            break;
                        case 3:
                            contractDateId = 1030;
                            break;
                        case 4:
                            contractDateId = 1040;
                            break;
                    }
                }
                paramsBean.setExpireStatus(contractDateId);
                break;
        }
        // The empty message is cleared before reloading, so the old "no data" text does not show
        // while the new query runs.
        emptyViewText1.setText("");
        // Plays the pull-down animation and reaches onRefresh, which resets page to 0 and requests
        // with the updated paramsBean.
        refreshLayout.autoRefresh();
    }

    @Override
    public void dismissWindow(int windowType) {
        // Any window type other than 0, 1 or 2 is treated as the expiry-date dropdown.
        if (windowType == 0) {
            DrawableRightTool.setDrawBlack(this, serviceTypeTv);
        } else if (windowType == 1) {
            DrawableRightTool.setDrawBlack(this, checkStateTv);
        } else if (windowType == 2) {
            DrawableRightTool.setDrawBlack(this, contractStateTv);
        } else {
            DrawableRightTool.setDrawBlack(this, contractDateTv);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The click position indexes list directly, so it must be a data position that excludes
        // the spacer header; the detail screen receives only the contract id.
        startActivity(new Intent(this, ContractDetailActivity.class).putExtra("contractId", list.get(position).getContractId()));
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the next page only when the previous one was full. Otherwise load-more is
        // turned off so the adapter stops calling this method.
        if (isLoadMore) {
            page += 1;
            getData();
        } else {
            adapter.setEnableLoadMore(false);
            adapter.loadMoreComplete();
        }

    }

    @Override
    public void onResponse(Response response) {
    }

    @Override
    public void onSuccess(BaseRootBean bean) {
        // The same callback serves both requests, so the runtime type of the bean picks the
        // branch.
        if (bean instanceof ContractBean) {
            emptyViewText1.setText("");
            refreshLayout.finishRefresh();
            // Page 0 means a refresh, search or filter change, so the old rows are dropped before
            // the new ones are added.
            if (page == 0) {
                list.clear();
            }
            ContractBean contractBean = (ContractBean) bean;
            // A null or empty item list adds nothing. On page 0 that shows the empty message,
            // while on a later page it just means the data has run out.
            if (contractBean.getData().getItems() != null && contractBean.getData().getItems().size() != 0) {
                list.addAll(contractBean.getData().getItems());
            } else {
                if (page == 0) {
                    emptyViewText1.setText("还没有服务哦~");
                }
            }
            adapter.setNewData(list);
            // Twenty or more items is read as a full page, so another page may exist; for example,
            // 20 items enables load-more and 7 items ends it.
            isLoadMore = contractBean.getData().getItems() != null && contractBean.getData().getItems().size() >= 20;
            adapter.setEnableLoadMore(isLoadMore);
            adapter.loadMoreComplete();
        } else if (bean instanceof ServiceTypeBean) {
            // Each entry is added to serviceType, which is never cleared here; init requests the
            // service types once.
            serviceTypeList = ((ServiceTypeBean) bean).getData();
            for (int i = 0; i < serviceTypeList.size(); i++) {
                PopSelectWithButtonBaseBean popBean = new PopSelectWithButtonBaseBean();
                popBean.setName(serviceTypeList.get(i).getText());
                popBean.setSelected(false);
                popBean.setId(serviceTypeList.get(i).getValue());
                serviceType.add(popBean);
            }
            // Applies the check marks that match the ids preset in init: extra 1 selects only the
            // entry with that name, and extra 2 selects every other entry.
            switch (getIntent().getIntExtra("serviceType", 0)) {
                case 1:
                    serviceTypeTv.setText("代理记账");
                    for (int i = 0; i < serviceType.size(); i++) {
                        if (serviceType.get(i).getName().equals("代理记账")) {
                            serviceType.get(i).setSelected(true);
                        }
                    }
                    break;
                case 2:
                    serviceTypeTv.setText("工商注...");
                    for (int i = 0; i < serviceType.size(); i++) {
                        if (!serviceType.get(i).getName().equals("代理记账")) {
                            serviceType.get(i).setSelected(true);
                        }
                    }
                    break;

            }
            // Built only once the types are known. This dropdown supports several selections and
            // reports them through its own callback, not selectItem.
            serviceTypeWindow = new PublicPopDownWithButtonWindow(this, serviceType, new PublicPopDownWithButtonWindow.PopSelectCallBack() {
                @Override
                public void selectItem(int windowType, List<Integer> selectId) {

                }

                @Override
                public void dismissWindow(int windowType, List<Integer> selectId) {
                    // The label is taken from the first selected id. It shows the full name for a
                    // single selection and at most three characters plus "..." for several.
                    String tvText = "服务类别";
                    if (selectId.size() == 0) {
                        tvText = "服务类别";
                    } else {
                        // Scans for the entry whose value equals the first selected id. If none
                        // matches, the label stays at the default text.
                        for (int i = 0; i < serviceTypeList.size(); i++) {
                            if (serviceTypeList.get(i).getValue() == selectId.get(0)) {
                                if (selectId.size() == 1) {
                                    tvText = serviceTypeList.get(i).getText();
                                } else {
                                    //只取前三个字
                                    tvText = serviceTypeList.get(i).getText();
                                    // Names of three or more characters are cut to three and get
                                    // "..."; shorter names are kept in full.
                                    if (tvText.length() >= 3) {
                                        tvText = tvText.substring(0, 3) + "...";
                                    }
                                }
                            }
                        }
                    }
                    serviceTypeTv.setText(tvText);
                    refreshLayout.autoRefresh();
                    DrawableRightTool.setDrawBlack(ContractActivity.this, serviceTypeTv);
                    // The selected id list replaces any list set in init, and an empty selection
                    // sends an empty list.
                    paramsBean.setServiceTypes(selectId);
                    emptyViewText1.setText("");
                }
            }, 0);

            serviceTypeWindow.setWrapContent(true);
        }
    }

    @Override
    public void onFail(String message) {
        // Always stops the pull-down animation, even when the failure came from a load-more
        // request.
        refreshLayout.finishRefresh();
        // A failed load-more rolls page back, so the next attempt asks for the same page again; on
        // page 0 nothing is rolled back.
        if (page > 0) {
            page -= 1;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh and every filter change end up here: clear the message, go back to page
        // 0, and fetch with the current paramsBean and keyword.
        emptyViewText1.setText("");
        page = 0;
        getData();
    }

}
