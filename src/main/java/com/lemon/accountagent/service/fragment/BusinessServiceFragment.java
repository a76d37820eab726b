/*
 * Shows one of a service's document lists, chosen by position, under a collapsing app bar. It
 * starts from the items passed in its arguments instead of making a request. A blank header as
 * tall as maxOffsetDis and a spacer footer surround the rows, and jurdgeIsAddFooter resizes the
 * footer after the first layout and after each refresh so short lists reach the usable screen
 * height. Pull-to-refresh fetches the documents by serviceId, and updateView keeps the list
 * matching position. onOffsetChanged keeps the refresh header's inset in step with the app bar
 * offset.
 */
package com.lemon.accountagent.service.fragment;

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

import butterknife.Bind;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseFragment;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.service.adapter.BusinessServiceAdapter;
import com.lemon.accountagent.service.bean.IcDocumentsBean;
import com.lemon.accountagent.util.ScreenUtils;
import com.lemon.accountagent.view.RefreshHeadLayout;
import com.lemon.api.API;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.henrytao.smoothappbarlayout.SmoothAppBarLayout;
import me.henrytao.smoothappbarlayout.base.ObservableFragment;

public class BusinessServiceFragment extends BaseFragment implements ObservableFragment, OnRefreshListener {

    /**
     * Argument keys shared by newInstance and onCreate.
     */
    private static final String POSITION = "position";
    private static final String DATA = "data";
    private static final String MAX_OFFSET_DIS = "maxOffsetDis";
    private static final String SERVICE_ID = "serviceId";


    /**
     * Selects the list: 0 takes docs, 1 takes progresses, and any other value takes result docs.
     * The adapter also receives position == 1 as a flag.
     */
    private int position;
    private int maxOffsetDis;
    private int serviceId;
    /**
     * Starts as the argument list and is replaced wholesale, not appended, by each refresh
     * response.
     */
    private List<IcDocumentsBean.DataEntity.DocsEntity> mList;

    private LinearLayoutManager layoutManager;
    private BusinessServiceAdapter adapter;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.refreshLayout)
    RefreshHeadLayout refreshLayout;

    private View footViewEmpty;
    private int headHeight;

    public BusinessServiceFragment() {
        //Required empty constructor
    }

    /**
     * maxHeight becomes maxOffsetDis. serviceId is appended to the refresh request path.
     */
    public static BusinessServiceFragment newInstance(int position, ArrayList<IcDocumentsBean.DataEntity.DocsEntity> dataEntities,
                                                      int maxHeight, int serviceId) {
        BusinessServiceFragment fragment = new BusinessServiceFragment();
        Bundle args = new Bundle();
        args.putInt(POSITION, position);
        args.putParcelableArrayList(DATA, dataEntities);
        args.putInt(MAX_OFFSET_DIS, maxHeight);
        args.putInt(SERVICE_ID, serviceId);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt(POSITION);
            mList = getArguments().getParcelableArrayList(DATA);
            maxOffsetDis = getArguments().getInt(MAX_OFFSET_DIS);
            serviceId = getArguments().getInt(SERVICE_ID);
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        init();
    }

    private void init() {
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Built from the list taken from the arguments, so rows appear without waiting for a
        // request.
        adapter = new BusinessServiceAdapter(mList, position == 1);
        recyclerView.setAdapter(adapter);

        //头部的Dis
        View view = new View(getContext());
        headHeight = maxOffsetDis;
        // A 1-pixel-wide spacer as tall as the app bar's maximum offset, so the first row starts
        // below the expanded bar.
        view.setLayoutParams(new RecyclerView.LayoutParams(1, headHeight));
        adapter.addHeaderView(view);
        //尾部的View
        footViewEmpty = LayoutInflater.from(getContext())
                .inflate(R.layout.post_list_footer, null);
        // The footer starts at zero height until jurdgeIsAddFooter measures the rows.
        RecyclerView.LayoutParams footParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        footViewEmpty.setLayoutParams(footParams);
        adapter.addFooterView(footViewEmpty);

        // Matches the fully expanded bar, where onOffsetChanged yields the same value at offset 0.
        // No request is sent here; only a refresh calls onRefresh.
        refreshLayout.setHeaderInsetStart(maxOffsetDis);
        refreshLayout.setOnRefreshListener(this);

        // Delayed 50 ms so the measurement reads heights from a later layout pass.
        new Handler().postDelayed(this::jurdgeIsAddFooter, 50);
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
        Log.i("nmmm", "onOffsetChanged: maxOffsetDis=" + maxOffsetDis);
        Log.i("nmmm", "onOffsetChanged: verticalOffset=" + offset);
        Log.i("nmmm", "onOffsetChanged: dis=" + dis);
        refreshLayout.setHeaderInsetStart(dis);
        refreshLayout.getRefreshHeader().getView().requestLayout();
        return false;
    }

    /**
     * Scrolls so the header row's top lands at y, and only when the header is attached. For
     * example, with y 0 and the header top at -80, the list scrolls by -80.
     */
    public void scrollToPosition(int y) {
        if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            View view = layoutManager.findViewByPosition(0);
            if (view != null) {
                int pan = view.getTop();
                int dis = y - pan;
                Log.i("nmmm", "scrollToPosition: y=" + y);
                Log.i("nmmm", "scrollToPosition: dis=" + dis);
                Log.i("nmmmm", "scrollToPosition: pan=" + pan);

                recyclerView.smoothScrollBy(0, -dis);

            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The path is GetIcDocuments followed by serviceId. For example, service 42 has "42"
        // appended. The response arrives in updateView.
        presenter.new Builder()
                .BaseUrl(API.BaseURL_AA)
                .GET(API.GetIcDocuments + serviceId)
                .requestData(TAG, IcDocumentsBean.class);
    }

    @Override
    public void updateView(int type, BaseRootBean t) {
        super.updateView(type, t);
        // Responses of any other bean type only reach the base class.
        if (t instanceof IcDocumentsBean) {
            refreshLayout.finishRefresh();
            IcDocumentsBean.DataEntity data = ((IcDocumentsBean) t).getData();
            if (position == 0) {
                mList = data.getDocs();
            } else if (position == 1){
                mList = data.getProgresses();
            } else {
                mList = data.getResultDocs();
            }
            // The adapter receives the newly chosen list, and mList now refers to that same list.
            adapter.setNewData(mList);

            // The row set changed, so the footer is re-measured.
            new Handler().postDelayed(this::jurdgeIsAddFooter, 50);
        }
    }

    /**
     * Sums the measured heights of the attached rows, excluding the header spacer and the footer,
     * and sizes the footer to fill the rest of the usable height.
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
                    // Subtracted only when position 0 is attached, because only then is its height
                    // in the sum.
                    dis -= headHeight;
                }
            } else {
                Log.i(TAG, TAG + "第一项不是头");
            }
            Log.i(TAG, TAG + " dis总2:" + dis);

            //如果最后一项是footer则减去footer高度
            View lastIsFooter;
            // If the last attached child is the adapter's footer layout, its current height is
            // removed so an earlier sizing does not count as content.
            if ((lastIsFooter = manager.getChildAt(manager.getChildCount() - 1)) == adapter.getFooterLayout()) {
                Log.i(TAG, TAG + "最后一项是foot，高度:" + lastIsFooter.getMeasuredHeight());
                dis -= lastIsFooter.getMeasuredHeight();
            } else {
                Log.i(TAG, TAG + "最后一项不是foot");
            }

            Log.i(TAG, TAG + " dis总3:" + dis);

            // When the content fills the usable height, the footer gets the fixed dp80 height.
            if (dis >= screenHeight) {
                //设置为80dp
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) getResources().getDimension(R.dimen.dp80));
                footViewEmpty.setLayoutParams(params);
                Log.i(TAG, TAG + "设置高度： 加载完毕高度为80dp");
            } else {
                // For example, with a usable height of 1800 and rows totalling 500, the footer
                // becomes 1300. A negative sum counts as 0.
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
