/*
 * Shows one customer's received invoices as a paged list under a collapsing app bar, requesting 20
 * items at a time from the invoice search endpoint. init builds the adapter with a blank header as
 * tall as maxOffsetDis, an empty view and a spacer footer, then issues the first request.
 * updateView merges each page into mList, with page 0 replacing the list, and uses the server
 * total to decide whether more pages exist. Pull-to-refresh resets pageIndex to 0 and load-more
 * increments it, and both go through loadData. After each bind, jurdgeIsAddFooter resizes the
 * footer so short lists still reach the usable screen height, while onOffsetChanged keeps the
 * refresh header's inset matched to the app bar's offset.
 */
package com.lemon.accountagent.service.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseFragment;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.service.activity.TicketCollectionActivity;
import com.lemon.accountagent.service.adapter.AgentServiceTicketAdapter;
import com.lemon.accountagent.service.bean.InvoiceSearchBean;
import com.lemon.accountagent.util.ScreenUtils;
import com.lemon.accountagent.util.TagRefreshListener;
import com.lemon.accountagent.view.RefreshHeadLayout;
import com.lemon.api.API;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.henrytao.smoothappbarlayout.SmoothAppBarLayout;
import me.henrytao.smoothappbarlayout.base.ObservableFragment;

/**
 * Use the {@link AgentServiceTicketFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AgentServiceTicketFragment extends BaseFragment implements ObservableFragment, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener
        , OnRefreshListener, TagRefreshListener.RefreshListener {
    /**
     * Argument keys. newInstance writes them and onCreate reads them back, so both must use the
     * same constants.
     */
    private static final String CUST_ID = "custId";
    private static final String MAX_OFFSET_DIS = "maxOffsetDis";


    /**
     * Sent as CustId on every search request.
     */
    private int custId;
    /**
     * Maximum app bar offset passed to newInstance as maxHeight. It sets the header spacer height
     * and the initial refresh header inset.
     */
    private int maxOffsetDis;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.refreshLayout)
    RefreshHeadLayout refreshLayout;

    private LinearLayoutManager layoutManager;
    private AgentServiceTicketAdapter adapter;
    /**
     * The single list backing the adapter. Pages are appended to it, and it is cleared only when a
     * page-0 response arrives.
     */
    private List<InvoiceSearchBean.DataEntity.ItemsEntity> mList;
    /**
     * Zero-based page requested by loadData. Refresh sets it to 0 and load-more increments it
     * before calling loadData.
     */
    private int pageIndex = 0;
    /**
     * Recomputed after every response from the server total, and read by onLoadMoreRequested.
     */
    private boolean isLoadMore = true;

    private View emptyView;
    private TextView emptyViewText;
    private View footViewEmpty;


    /**
     * Copy of maxOffsetDis, so jurdgeIsAddFooter can subtract the header spacer from the measured
     * content height.
     */
    private int headHeight;

    public AgentServiceTicketFragment() {
        //Required empty constructor
    }

    public static AgentServiceTicketFragment newInstance(int custId, int maxHeight) {
        AgentServiceTicketFragment fragment = new AgentServiceTicketFragment();
        Bundle args = new Bundle();
        args.putInt(CUST_ID, custId);
        args.putInt(MAX_OFFSET_DIS, maxHeight);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            custId = getArguments().getInt(CUST_ID);
            maxOffsetDis = getArguments().getInt(MAX_OFFSET_DIS);
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        init();
    }

    /**
     * Dereferences recyclerView and refreshLayout, so it must run only once the bound views exist,
     * which is why it is called from onViewCreated.
     */
    private void init() {
        mList = new ArrayList<>();

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AgentServiceTicketAdapter(mList);


        emptyView = LayoutInflater.from(getContext())
                .inflate(R.layout.public_emty_view, null);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        emptyView.setLayoutParams(params);
        adapter.setEmptyView(emptyView);
        emptyViewText = (TextView) emptyView.findViewById(R.id.empty_view_text);
        // Stays blank until the first response, so the empty message cannot appear before any data
        // has loaded.
        emptyViewText.setText("");

        //头部的Dis
        View view = new View(getContext());
        headHeight = maxOffsetDis;
        // A 1-pixel-wide spacer as tall as the app bar's maximum offset, so the first invoice row
        // starts below the expanded bar.
        view.setLayoutParams(new RecyclerView.LayoutParams(1, headHeight));
        adapter.addHeaderView(view);
        //尾部的View
        footViewEmpty = LayoutInflater.from(getContext())
                .inflate(R.layout.post_list_footer, null);
        // The footer starts at zero height. jurdgeIsAddFooter gives it its real height once rows
        // have been measured.
        RecyclerView.LayoutParams footParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        footViewEmpty.setLayoutParams(footParams);
        adapter.addFooterView(footViewEmpty);

        adapter.setHeaderFooterEmpty(true, true);// 当列表为空时也显示添加的头部和尾部视图
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // Matches the fully expanded app bar. onOffsetChanged yields the same value when the
        // offset is 0.
        refreshLayout.setHeaderInsetStart(maxOffsetDis);

        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, recyclerView);
        refreshLayout.setOnRefreshListener(this);

        refreshLayout.setOnMultiPurposeListener(new TagRefreshListener(this));

        // Posted 50 ms later so the measurement reads child heights from a later layout pass
        // rather than from views not yet measured.
        new Handler().postDelayed(this::jurdgeIsAddFooter, 50);

        loadData();
    }

    private void loadData() {
        // Each call sends one request with the current pageIndex, so callers must set pageIndex
        // first. The InvoiceSearchBean result comes back through updateView.
        presenter.new Builder()
                .BaseUrl(API.BaseURL_AA)
                .POST(API.SearchInvoice)
                .put("CustId", custId)
                .put("PageIndex", pageIndex)
                .put("PageSize", 20)
                .requestData(TAG, InvoiceSearchBean.class);
    }

    @Override
    public void updateView(int type, BaseRootBean t) {
        super.updateView(type, t);

        // Responses of any other bean type only reach the base class.
        if (t instanceof InvoiceSearchBean) {
            refreshLayout.finishRefresh();

            // A page-0 response, from the first load or a refresh, replaces the list. Any later
            // page is appended.
            if (pageIndex == 0) {
                mList.clear();
            }

            InvoiceSearchBean.DataEntity data = ((InvoiceSearchBean) t).getData();
            List<InvoiceSearchBean.DataEntity.ItemsEntity> temList = data.getItems();
            if (temList!= null && temList.size() > 0) {
                mList.addAll(temList);
            }
            // For example, with a total of 45: after page 0 the list holds 20, so more exist;
            // after page 1 it holds 40, still more; after page 2 it holds 45, so load-more stops.
            isLoadMore = data.getTotal() > mList.size();

            adapter.setNewData(mList);
            adapter.setEnableLoadMore(isLoadMore);
            adapter.loadMoreComplete();

            // The empty message is set only when no items are held after this response, and
            // cleared otherwise.
            emptyViewText.setText(mList.size() > 0 ? "" : "还没有收票哦~");
            // The row count changed, so the footer is re-measured.
            new Handler().postDelayed(this::jurdgeIsAddFooter, 50);
        }
    }

    @Override
    public void onPageSelected() {

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_service_detail_list;
    }

    @Override
    public View getScrollTarget() {
        return recyclerView;
    }

    @Override
    public boolean onOffsetChanged(SmoothAppBarLayout appBarLayout, View tab, int offset) {
        //这个dis是刷新头差dis
        int dis = maxOffsetDis - offset;
        refreshLayout.setHeaderInsetStart(dis);
        refreshLayout.getRefreshHeader().getView().requestLayout();
        return false;
    }

    /**
     * Scrolls so the header row's top lands at y. If the header is not attached, nothing scrolls.
     * For example, with y 0 and the header top at -100, dis is 100 and the list scrolls by -100,
     * moving the header down to 0.
     */
    public void scrollToPosition(int y) {
        if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            View view = layoutManager.findViewByPosition(0);
            if (view != null) {
                int pan = view.getTop();
                int dis = y - pan;

                recyclerView.smoothScrollBy(0, -dis);

            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getContext(), TicketCollectionActivity.class);
        // position is used directly as an index into mList.
        intent.putExtra("InvoiceId", mList.get(position).getInvoiceId());
        startActivity(intent);
    }

    @Override
    public void onLoadMoreRequested() {
        // When the last response showed no more items, load-more is switched off instead of
        // requesting another page.
        if (isLoadMore){
            pageIndex++;
            loadData();
        } else {
            adapter.setEnableLoadMore(false);
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Back to page 0, so updateView clears the list before adding the fresh results.
        pageIndex = 0;
        loadData();
    }

    @Override
    public void onBeforeRefresh(RefreshHeader refreshHeader, int total, int num) {
        // Hides the empty message while a refresh is in progress. This is registered through the
        // TagRefreshListener set in init.
        emptyViewText.setText("");
    }


    /**
     * Sums the measured heights of the attached rows, excluding the header spacer and the footer,
     * and sizes the footer to fill whatever is left of the usable height.
     */
    private void jurdgeIsAddFooter() {
        if (recyclerView != null) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (manager == null) return;
            Log.i(TAG, TAG + "manager.childCount:" + manager.getChildCount());
            Log.i(TAG, TAG + "recyclerView.totalChild:" + recyclerView.getChildCount());

            // Usable height is the screen height minus the dp17 dimension and minus the status
            // bar.
            int screenHeight = ScreenUtils.getScreenHeight(getContext()) - ((int) getResources().getDimension(R.dimen.dp17)) - ScreenUtils.getStatusHeight(getContext());
            Log.i(TAG, "屏幕高度：" + screenHeight);

            int dis = 0;
            int firstCom = manager.findFirstVisibleItemPosition();
            //计算dis
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View view = recyclerView.getChildAt(i);
                if (view != null) {
                    int height = view.getMeasuredHeight();
                    dis += height;
                    Log.i(TAG, TAG + "可见i:" + i + ":" + height);
                }
            }
            Log.i(TAG, TAG + " dis总1:" + dis);
            //如果头部可见则减去头高度
            if (firstCom == 0) {
                Log.i(TAG, TAG + " 第一项是头部");
                //如果找到了这个view
                if (manager.findViewByPosition(0) != null) {
                    Log.i(TAG, TAG + " 减去头高度:" + headHeight);
                    // Subtracted only when position 0 is actually attached, since otherwise its
                    // height never entered the sum.
                    dis -= headHeight;
                }
            } else {
                Log.i(TAG, TAG + "第一项不是头");
            }
            Log.i(TAG, TAG + " dis总2:" + dis);

            //如果最后一项是footer则减去footer高度
            View lastIsFooter;
            // Compares the last attached child with the adapter's footer layout, which wraps
            // footViewEmpty. Its current height is removed so an earlier sizing does not count as
            // content.
            if ((lastIsFooter = manager.getChildAt(manager.getChildCount() - 1)) == adapter.getFooterLayout()) {
                Log.i(TAG, TAG + "最后一项是foot，高度:" + lastIsFooter.getMeasuredHeight());
                dis -= lastIsFooter.getMeasuredHeight();
            } else {
                Log.i(TAG, TAG + "最后一项不是foot");
            }

            Log.i(TAG, TAG + " dis总3:" + dis);

            // When the content already fills the usable height, the footer is collapsed to 0.
            if (dis >= screenHeight) {
                //设置为0
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        0);
                footViewEmpty.setLayoutParams(params);
                Log.i(TAG, TAG + "设置高度： 加载完毕高度为80dp");
            } else {
                // For example, with a usable height of 1800 and rows totalling 600, the footer
                // becomes 1200. A negative sum counts as 0, giving the full 1800.
                int finalH = screenHeight - (dis > 0 ? dis : 0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        finalH);
                footViewEmpty.setLayoutParams(params);
                Log.i(TAG, TAG + " 设置高度：" + screenHeight + "    " + finalH);
            }
            footViewEmpty.requestLayout();
        }
    }
}
