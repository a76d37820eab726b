/*
 * Shows one customer's tax-return items for a single year in a two-column grid, with a year
 * switcher in the list header and a pull-to-refresh header. newInstance stores the customer id and
 * the header offset in the arguments, onCreate reads them back, and onViewCreated builds the list.
 * Every year change, refresh or year-window pick sets the year field, then calls loadData. The
 * POST result reaches updateView, which swaps the list data and, 50 ms later, resizes the footer
 * so short lists still fill the screen. A tap on an item opens the detail screen for that month.
 */
package com.lemon.accountagent.service.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseFragment;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.service.activity.TaxReturnsActivity;
import com.lemon.accountagent.service.adapter.AgentServiceTaxreturnAdapter;
import com.lemon.accountagent.service.bean.TaxSearchBean;
import com.lemon.accountagent.util.DateUtil;
import com.lemon.accountagent.util.ScreenUtils;
import com.lemon.accountagent.view.RefreshHeadLayout;
import com.lemon.accountagent.views.popview.SelectYearWIndow;
import com.lemon.api.API;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.henrytao.smoothappbarlayout.SmoothAppBarLayout;
import me.henrytao.smoothappbarlayout.base.ObservableFragment;

public class AgentServiceTaxreturnFragment extends BaseFragment implements ObservableFragment,
        BaseQuickAdapter.OnItemClickListener, View.OnClickListener, OnRefreshListener, SelectYearWIndow.SelectTimeCallBack {

    /**
     * Argument keys shared by newInstance and onCreate; the two must match or the values read back
     * as 0.
     */
    private static final String CUST_ID = "custId";
    private static final String MAX_OFFSET_DIS = "maxOffsetDis";
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.refreshLayout)
    RefreshHeadLayout refreshLayout;
    /**
     * Swapped for the server's list on each successful response, so item clicks read the list that
     * was last shown.
     */
    private List<TaxSearchBean.DataEntity> mList;
    private AgentServiceTaxreturnAdapter adapter;
    private int custId;
    /**
     * Year being shown; it stays between 2000 and maxYear because the arrow buttons stop at those
     * bounds.
     */
    private int year;
    private int maxYear;
    private TextView tvYear;
    private SelectYearWIndow timeWIndow;
    private View footViewEmpty;
    /**
     * Equal to maxOffsetDis; it is the top padding that pushes the header below the collapsing app
     * bar, and the footer calculation subtracts it again.
     */
    private int headHeight;

    private LinearLayoutManager layoutManager;
    private int maxOffsetDis;

    public AgentServiceTaxreturnFragment() {
    }

    /**
     * Both values travel in the arguments Bundle so they are available again in onCreate.
     */
    public static AgentServiceTaxreturnFragment newInstance(int custId, int maxOffsetDis) {
        AgentServiceTaxreturnFragment fragment = new AgentServiceTaxreturnFragment();
        Bundle args = new Bundle();
        args.putInt(CUST_ID, custId);
        args.putInt(MAX_OFFSET_DIS, maxOffsetDis);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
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

    @Override
    protected int getLayout() {
        return R.layout.fragment_service_detail_list;
    }


    /**
     * Needs the bound views, so it runs from onViewCreated; the adapter, header, footer and year
     * window must exist before loadData runs, because the response lands in updateView.
     */
    private void init() {
        mList = new ArrayList<>();
        year = DateUtil.getYear();
        // Allows browsing up to five years past the current one. The same bound is passed to the
        // year window and checked by the next arrow.
        maxYear = year + 5;
        layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AgentServiceTaxreturnAdapter(mList);
        recyclerView.setAdapter(adapter);
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_agent_service_taxreturn_head, null);
        headHeight = maxOffsetDis;
        // Top padding equal to the app bar's full offset keeps the first row from sitting under
        // the bar.
        headView.setPadding(0, headHeight, 0, 0);
        tvYear = (TextView) headView.findViewById(R.id.tv_year);
        tvYear.setText(year + "年");
        tvYear.setOnClickListener(this);
        ImageView ivBefore = (ImageView) headView.findViewById(R.id.iv_before);
        ImageView ivNext = (ImageView) headView.findViewById(R.id.iv_next);
        ivBefore.setOnClickListener(this);
        ivNext.setOnClickListener(this);
        adapter.addHeaderView(headView);
        footViewEmpty = LayoutInflater.from(getContext()).inflate(R.layout.post_list_footer,null);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                (int) getResources().getDimension(R.dimen.dp19));
        footViewEmpty.setLayoutParams(params);
        // Footer starts at dp19 high; jurdgeIsAddFooter grows it later when the items don't fill
        // the screen.
        adapter.addFooterView(footViewEmpty);
        adapter.setOnItemClickListener(this);
        refreshLayout.setHeaderInsetStart(maxOffsetDis);
        refreshLayout.setOnRefreshListener(this);

        timeWIndow = new SelectYearWIndow(getContext(), 2000, maxYear, year, this, 0);
        // The 50 ms delay lets the RecyclerView lay out its children before their measured heights
        // are read.
        new Handler().postDelayed(this::jurdgeIsAddFooter,50);
        loadData();
    }

    /**
     * Posts CustId and Year; the reply comes back as a TaxSearchBean through updateView, tagged
     * with TAG.
     */
    private void loadData() {
        presenter.new Builder()
                .BaseUrl(API.BaseURL_AA)
                .POST(API.SearchTax)
                .put("CustId", custId)
                .put("Year", year)
                .requestData(TAG, TaxSearchBean.class);

    }

    @Override
    public void updateView(int id, BaseRootBean resultBean) {
        super.updateView(id, resultBean);
        if (resultBean instanceof TaxSearchBean) {
            refreshLayout.finishRefresh();
            // Takes the server list as the new source for both the adapter and onItemClick; it may
            // be null, and only the log line checks for that.
            mList = ((TaxSearchBean) resultBean).getData();
            if (mList != null && mList.size() > 8) {
                Log.i(TAG, "updateView: " + mList.get(8).getStatus());
            }
            adapter.setNewData(mList);
            // Measures again after the new rows are laid out, so the footer matches the new row
            // count.
            new Handler().postDelayed(this::jurdgeIsAddFooter,50);
        }
    }

    @Override
    public void onPageSelected() {

    }

    @Override
    public View getScrollTarget() {
        return recyclerView;
    }

    /**
     * Keeps the refresh header just below the visible part of the app bar. For example, with
     * maxOffsetDis 300 and verticalOffset 100 the inset becomes 200. Returning false leaves the
     * event unconsumed.
     */
    @Override
    public boolean onOffsetChanged(SmoothAppBarLayout layout, View view, int verticalOffset) {
        int start = maxOffsetDis - verticalOffset;
        refreshLayout.setHeaderInsetStart(start);
        refreshLayout.getRefreshHeader().getView().requestLayout();
        return false;
    }

    /**
     * Scrolls so that adapter position 0 ends up with its top at absTop. If the header's top is
     * -120 and absTop is 0, dis is 120 and the list scrolls by -120, pulling the header down into
     * view. It does nothing when position 0 is not laid out.
     */
    public void scrollToPosition(int absTop) {
        if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            View firstView = layoutManager.findViewByPosition(0);
            if (firstView != null) {
                int top = firstView.getTop();
                int dis = absTop - top;
                recyclerView.smoothScrollBy(0, -dis);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Items with a negative status are not opened.
        if (mList.get(position).getStatus() < 0) {
            return;
        }
        Intent intent = new Intent(getContext(), TaxReturnsActivity.class);
        intent.putExtra("custId", custId);
        int month = mList.get(position).getMonth();
        // Months below 10 get a leading zero, so month 3 gives "<year>-03" and month 11 gives
        // "<year>-11".
        intent.putExtra("period", year + (month < 10 ? "-0" : "-") + month);
        startActivity(intent);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_year:
                if (timeWIndow != null) {
                    timeWIndow.show();
                    // The selected year is set 50 ms after show, once the window is on screen, so
                    // it opens at the year being shown.
                    v.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            timeWIndow.setSelectDate(year);
                        }
                    }, 50);

                }
                break;
            case R.id.iv_before:
                // Lower bound matches the 2000 minimum given to the year window. Returning here
                // skips the reload.
                if (year == 2000) {
                    return;
                }
                year = year - 1;
                tvYear.setText(year + "年");
                loadData();
                break;
            case R.id.iv_next:
                if (year == maxYear) {
                    return;
                }
                year = year + 1;
                tvYear.setText(year + "年");
                loadData();
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData();
    }

    /**
     * 判断是否显示自定义empty布局
     */
    private void jurdgeIsAddFooter() {
        // Runs from a delayed post, so the view may already be gone. The grid manager is read as a
        // LinearLayoutManager, which GridLayoutManager extends.
        if(recyclerView==null) return;
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (manager == null) {
            return;
        }
        Log.i(TAG, TAG + "manager.childCount:" + manager.getChildCount());
        Log.i(TAG, TAG + "recyclerView.totalChild:" + recyclerView.getChildCount());
        // Screen height available to the list: full screen height, minus dp17, minus the status
        // bar.
        int screenH = ScreenUtils.getScreenHeight(getContext()) - (int) getResources().getDimension(R.dimen.dp17)-
                ScreenUtils.getStatusHeight(getContext());
        Log.i(TAG, "屏幕高度："+screenH);
        int dis = 0;
        int firstPosition = manager.findFirstVisibleItemPosition();
        // Adds up one height per grid row: child 0 plus every odd child. With two columns, that
        // takes one cell from each row, plus the first child, which is the header when it is
        // visible.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            if (i == 0 || i % 2 > 0) {
                View view = recyclerView.getChildAt(i);
                if (view != null) {
                    int viewHeight = view.getMeasuredHeight();
                    dis += viewHeight;
                    Log.i(TAG, TAG + "可见i:" + i + ":" + viewHeight);
                }
            }
        }
        Log.i(TAG, TAG + " dis总1:" + dis);
        if (firstPosition == 0) {
            Log.i(TAG, TAG + " 第一项是头部");
            View firstView = manager.findViewByPosition(0);
            if (firstView != null) {
                Log.i(TAG, TAG + " 减去头高度"+":"+ headHeight);
                // Only the header's padding is taken off here, not its full height.
                dis = dis - headHeight;

            }
        }else{
            Log.i(TAG, TAG + "第一项不是头");
        }
        Log.i(TAG, TAG + " dis总2:" + dis);
        View lastView = manager.getChildAt(manager.getChildCount() - 1);
        // The footer's own height is left out, so dis counts only header content and rows.
        if (lastView == adapter.getFooterLayout()) {
            Log.i(TAG, TAG + "最后一项是foot，高度:"+ lastView.getMeasuredHeight());
            dis = dis - lastView.getMeasuredHeight();
        }else{
            Log.i(TAG, TAG + "最后一项不是foot");
        }
        Log.i(TAG, TAG + " dis总3:" + dis);
        if (dis>=screenH){
            LinearLayout.LayoutParams params;
            int h = (int) getResources().getDimension(R.dimen.dp19);
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,h);
            footViewEmpty.setLayoutParams(params);
            Log.i(TAG, TAG + "设置高度： 加载完毕高度为80dp");
        }else {
            // The footer takes up whatever height the rows don't fill. For example, if screenH is
            // 1800 and dis is 1200, the footer gets 600. A negative dis is treated as 0.
            int h = screenH - (dis>0?dis:0);
            LinearLayout.LayoutParams params;
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,h);
            footViewEmpty.setLayoutParams(params);
            Log.i(TAG, TAG + " 设置高度：" + screenH +"    "+ h);
        }
        footViewEmpty.requestLayout();
    }

    @Override
    public void selectTime(int which, String time) {
        // The window hands back the year as text; it is parsed and becomes the year shown, and
        // then the data is reloaded.
        year = Integer.parseInt(time);
        timeWIndow.dismiss();
        tvYear.setText(time + "年");
        loadData();
    }

    @Override
    public void dismissWindow(int which) {

    }
}
