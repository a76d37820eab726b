/*
 * Shows one customer's follow-up records in a list that sits under a collapsing app bar and
 * supports pull-to-refresh. newInstance stores the customer id, name and app bar scroll range as
 * arguments, and onCreate reads them. onViewCreated builds the adapter with a spacer header of
 * that height and an adjustable footer, then requests data. Each FollowListBean result replaces
 * the list, sets the empty-state text and, 50 ms later, resizes the footer through
 * jurdgeIsAddFooter. onOffsetChanged keeps the refresh header's inset in step with the app bar's
 * offset.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseFragment;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.util.ScreenUtils;
import com.lemon.accountagent.util.TagRefreshListener;
import com.lemon.accountagent.view.RefreshHeadLayout;
import com.lemon.api.API;
import com.lemon.custom.bean.FollowListBean;
import com.lemon.fullowup.FollowUpActivity;
import com.lemon.fullowup.FollowUpAdapter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.henrytao.smoothappbarlayout.SmoothAppBarLayout;
import me.henrytao.smoothappbarlayout.base.ObservableFragment;

public class ServiceFollowupFragment extends BaseFragment
        implements ObservableFragment,
        BaseQuickAdapter.OnItemClickListener,
        OnRefreshListener, TagRefreshListener.RefreshListener {


    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.refreshLayout)
    RefreshHeadLayout refreshLayout;
    private View emptyView;
    private FollowUpAdapter adapter;
    private LinearLayoutManager layoutManager;
    private static final String CUST_ID = "custId";
    private static final String CUST_NAME = "custName";
    private static final String MAX_OFFSET_DIS = "maxOffsetDis";//可以滑动的最大距离
    private int custId;
    private String custName;
    private TextView emptyViewText;
    /**
     * After each load this is the same list the adapter shows, so onItemClick can index it by the
     * clicked position.
     */
    private List<FollowListBean.Followbean> mList;
    /**
     * Equal to maxOffsetDis; jurdgeIsAddFooter subtracts it when the spacer header is on screen.
     */
    private int headHeight;
    private int maxOffsetDis;
    private View footViewEmpty;

    /**
     * The keys must match those read in onCreate; maxOffsetDis sizes both the spacer header and
     * the initial refresh inset.
     */
    public static ServiceFollowupFragment newInstance(int custId, String custName, int maxOffsetDis) {
        ServiceFollowupFragment fragment = new ServiceFollowupFragment();
        Bundle args = new Bundle();
        args.putInt(CUST_ID, custId);
        args.putString(CUST_NAME, custName);
        args.putInt(MAX_OFFSET_DIS, maxOffsetDis);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_service_detail_list;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: id 0, a null name and a zero offset,
        // which gives a zero-height spacer header.
        if (getArguments() != null) {
            custId = getArguments().getInt(CUST_ID);
            custName = getArguments().getString(CUST_NAME);
            maxOffsetDis = getArguments().getInt(MAX_OFFSET_DIS);
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * Uses the bound recyclerView and refreshLayout, so it must run after binding; each call
     * creates a fresh list and adapter.
     */
    private void init() {
        mList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FollowUpAdapter(mList);
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.public_emty_view, null);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        emptyView.setLayoutParams(layoutParams);
        adapter.setEmptyView(emptyView);
        emptyViewText = (TextView) emptyView.findViewById(R.id.empty_view_text);
        // The text stays blank until a result arrives, so the no-records message does not show
        // while loading.
        emptyViewText.setText("");

        //添加HeaderView,为了滑动
        View headerView = new View(getContext());
        int dis = maxOffsetDis;
        headHeight = dis;
        // One pixel wide and maxOffsetDis tall, it pushes the first record below the expanded app
        // bar.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(1, dis);
        headerView.setLayoutParams(params);
        adapter.addHeaderView(headerView);

        //尾部False布局，为了fragment实现滑动效果
        footViewEmpty = LayoutInflater.from(getContext()).inflate(R.layout.post_list_footer, null);
        RecyclerView.LayoutParams foot_params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 0);
        footViewEmpty.setLayoutParams(foot_params);
        adapter.addFooterView(footViewEmpty);

        // Places the refresh header below the fully expanded app bar; onOffsetChanged moves it as
        // the offset changes.
        refreshLayout.setHeaderInsetStart(maxOffsetDis);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnMultiPurposeListener(new TagRefreshListener(this));

        //数据为空时仍显示Header和footer
        adapter.setHeaderFooterEmpty(true, true);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The delay lets the RecyclerView lay out first; before layout it has no children, dis
        // would be 0 and the footer would get the full maxDis.
        new Handler().postDelayed(this::jurdgeIsAddFooter, 50);
        loadData();
    }

    /**
     * Appends custId to the GetFollowup path; a FollowListBean result is handled in updateView.
     */
    private void loadData() {
        presenter.new Builder()
                .BaseUrl(API.BaseURL_AA)
                .GET(API.GetFollowup + custId)
                .requestData(TAG, FollowListBean.class);
    }

    @Override
    public void updateView(int requestTag, BaseRootBean resultData) {
        super.updateView(requestTag, resultData);
        // Other result types go only to the base class; only a follow-up list ends the refresh
        // animation and replaces the data.
        if (resultData instanceof FollowListBean){
            refreshLayout.finishRefresh();
            // mList is reassigned, not refilled, so the adapter and onItemClick both use the new
            // list.
            mList = ((FollowListBean) resultData).getFollowBean();
            adapter.setNewData(mList);
            if (mList.size()>0){
                emptyViewText.setText("");
            }else {
                emptyViewText.setText("还没有跟进记录哦~");
            }
            // Row heights change with new data, so the footer is measured again after layout.
            new Handler().postDelayed(this::jurdgeIsAddFooter, 50);
        }
    }

    @Override
    public View getScrollTarget() {
        return recyclerView;
    }

    @Override
    public boolean onOffsetChanged(SmoothAppBarLayout appBarLayout, View scrollTarget, int offset) {
        // The inset shrinks as offset grows: with maxOffsetDis 600, an offset of 200 gives an
        // inset of 400.
        int insetDis = maxOffsetDis - offset;
        refreshLayout.setHeaderInsetStart(insetDis);
        refreshLayout.getRefreshHeader().getView().requestLayout();
        return false;
    }

    @Override
    public void onPageSelected() {

    }

    /**
     * Scrolls so the spacer header's top lands at dis: with dis 300 and the header top at -100,
     * top is 400 and smoothScrollBy(0, -400) moves the content down 400. Does nothing when the
     * header is not attached.
     */
    public void scrollToPosition(int dis) {
        if (recyclerView == null || recyclerView.getLayoutManager() == null)
            return;
        View childAt = layoutManager.findViewByPosition(0);
        if (childAt == null)
            return;
        int top = dis - childAt.getTop();
        recyclerView.smoothScrollBy(0, -top);
    }

    //recyclerView的点击事件
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Followbean must be Serializable or Parcelable for this putExtra overload to compile.
        Intent intent=new Intent(getContext(),FollowUpActivity.class);
        intent.putExtra("followBean",mList.get(position));
        intent.putExtra("custName",custName);
        startActivity(intent);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        loadData();
    }

    @Override
    public void onBeforeRefresh(RefreshHeader refreshHeader, int fraction, int dis) {
        // Clears the empty-state text when this callback fires; updateView sets it again after the
        // next load.
        emptyViewText.setText("");
    }

    /**
     * 判断是否应该添加一个Footer长度，来使布局完全展示全并且可以滑动
     */
    private void jurdgeIsAddFooter() {
        // It runs from a delayed Handler post, so the view may already be unbound; then it returns
        // without changes.
        if (recyclerView==null)return;
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (manager == null)
            return;
        Log.i(TAG, TAG+"manager.childCount:"+manager.getChildCount());
        Log.i(TAG, TAG+"recyclerView.totalChild:"+recyclerView.getChildCount());
        int screenHeight = ScreenUtils.getScreenHeight(getContext());//手机屏幕高度

        int titleHeight =(int) getResources().getDimension(R.dimen.dp17);
        int statuSHeight = ScreenUtils.getStatusHeight(getContext());//状态栏高度
        // Available height is the screen height minus the dp17 dimension and the status bar, e.g.
        // 1920 - 51 - 72 = 1797 px.
        int maxDis = screenHeight - titleHeight - statuSHeight;
        Log.i(TAG,"屏幕高度：" + maxDis);

        int position = manager.findFirstVisibleItemPosition();
        int dis=0;
        //获取所有可见item，获取可见项的高度
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View childAt = recyclerView.getChildAt(i);
            if (childAt==null)continue;
            dis += childAt.getMeasuredHeight();
            Log.i(TAG,TAG+"可见i:"+i+":"+childAt.getMeasuredHeight());
        }

        Log.i(TAG, TAG+" dis总1:" + dis);

        // Position 0 is the spacer header; its height is removed so it does not count toward
        // filling maxDis.
        if (position == 0) {
            Log.i(TAG,TAG+" 第一项是头部");
            View firstView = manager.findViewByPosition(0);
            if (firstView != null) {
                Log.i(TAG,TAG+" 减去头高度:" + headHeight);
                dis = dis - headHeight;
            }
        } else {
            Log.i(TAG,TAG+"第一项不是头");
        }
        Log.i(TAG, TAG+" dis总2:" + dis);

        // The footer layout's height includes the filler, so it is removed to keep an earlier
        // filler size from counting as content.
        View lastView = manager.getChildAt(manager.getChildCount() - 1);
        if (lastView == adapter.getFooterLayout()) {
            Log.i(TAG,TAG+"最后一项是foot，高度:"+lastView.getMeasuredHeight());
            dis = dis - lastView.getMeasuredHeight();
        }else {
            Log.i(TAG,TAG+"最后一项不是foot");
        }
        Log.i(TAG, TAG+" dis总3:" + dis);

        // If content fills the available height the filler collapses to 0; otherwise it takes the
        // shortfall, e.g. maxDis 1797 and dis 600 give 1197 px, and a negative dis counts as 0.
        if (dis >= maxDis) {
            // LinearLayout params because footViewEmpty is placed inside the adapter's footer
            // layout rather than directly in the RecyclerView.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
            footViewEmpty.setLayoutParams(layoutParams);

            Log.i(TAG, TAG+ "设置高度： 加载完毕高度为80dp");
        } else {
            int footDis  =  maxDis - (dis > 0 ? dis : 0);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, footDis);
            footViewEmpty.setLayoutParams(layoutParams);

            Log.i(TAG, TAG + " 设置高度："+maxDis +"    "+ footDis);
        }
        footViewEmpty.requestLayout();
    }

}
