/*
 * Shows a paged, filterable list of outdoor work tasks with a top filter bar that slides away as
 * the list scrolls, plus an overdue counter. The filters are held in fields: state, assignment,
 * overdue only and search text. Any filter change jumps back to the top and reloads from page 0,
 * either through the refresh header, whose onRefresh sends the requests, or directly from the
 * search box watcher. Each load posts the current filters for one page together with a separate
 * summary request. updateView merges the pages into mList and decides whether more pages exist,
 * while updateRespone writes the overdue count. Tapping an item opens a detail screen, and the
 * task it returns is written back into the same list position.
 */
package com.lemon.accountagent.outdoorwork;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.util.MyRefreshHeader;
import com.lemon.accountagent.util.TagRefreshListener;
import com.lemon.accountagent.view.RefreshHeadLayout;
import com.lemon.accountagent.view.popview.PublicPopDownWindow;
import com.lemon.api.API;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OutdoorWorkActivity extends BaseActivity implements PublicPopDownWindow.PopSelectCallBack, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, TagRefreshListener.RefreshListener {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.refresh_layout)
    RefreshHeadLayout refreshLayout;
    @Bind(R.id.public_back)
    ImageButton publicBack;
    @Bind(R.id.public_title)
    TextView publicTitle;
    @Bind(R.id.public_sub_title)
    TextView publicSubTitle;
    @Bind(R.id.public_sub_btn_img)
    ImageView publicSubBtnImg;
    @Bind(R.id.public_title_rl)
    RelativeLayout publicTitleRl;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.iv_only_overdue)
    ImageView ivOnlyOverdue;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.iv_state)
    ImageView ivState;
    @Bind(R.id.ll_state)
    LinearLayout llState;
    @Bind(R.id.tv_distribution)
    TextView tvDistribution;
    @Bind(R.id.iv_distribution)
    ImageView ivDistribution;
    @Bind(R.id.ll_distribution)
    LinearLayout llDistribution;
    @Bind(R.id.ll_select)
    LinearLayout llSelect;
    @Bind(R.id.ll_top_part)
    LinearLayout llTopPart;
    /**
     * The sum of every dy since the last reset. It is set to 0 whenever the list is jumped back to
     * the top, so it keeps matching the real scroll offset.
     */
    private int totalScrollY = 0;//recycleView累计滚动的高度
    private OutdoorWorkAdapter adapter;
    private View emptyView;
    private TextView emptyViewText;
    /**
     * The same list object the adapter was built with. It is changed in place and then handed back
     * to setNewData.
     */
    private List<TaskBean> mList;
    @Bind(R.id.tv_overdue_count)
    TextView tvOverdueCount;
    private PublicPopDownWindow stateWindow;
    private PublicPopDownWindow distributionWindow;
    private List<String> stateType;
    private List<String> distributionType;
    /**
     * The pop window row last chosen for each filter. It is used to ignore a reselect of the same
     * row and to highlight that row when the window reopens.
     */
    private int stateSelected = 0;
    private int distributionSelected = 0;
    /**
     * Derived from stateSelected in selectItem, where list position 3 becomes 4 rather than 3.
     */
    private int status = 0;//状态：0：全部，1：进行中，2：已完成，4：已关闭
    /**
     * Zero-based page number. When it is 0, the next search result replaces the list instead of
     * appending to it.
     */
    private int pageIndex = 0;
    private int assignStatus = 0;//分配状态：0：全部; -1：未分配; 1：已分配
    private boolean isOverdue = false;//是否超期
    private String searchText;
    /**
     * The adapter position of the last tapped item, which onActivityResult uses to replace that
     * entry.
     */
    private int recordPos;
    /**
     * Set by each search result to whether the server total exceeds the number of rows loaded so
     * far.
     */
    private boolean isLoadMore = true;
    @Bind(R.id.shadow)
    View shadow;

    @Override
    protected int getLayout() {
        return R.layout.activity_outdoor_work;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        setTitle("外勤列表");
        // The caller can open the screen with only-overdue already on. The icon is set to match
        // before the first load sends isOverdue.
        isOverdue = getIntent().getBooleanExtra("isOverdue", false);
        ivOnlyOverdue.setImageResource(isOverdue ? R.drawable.icon_selected : R.drawable.icon_unselected);
        mList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OutdoorWorkAdapter(mList);

        // The empty text starts blank and is filled only after a result arrives, so the no-tasks
        // message does not show while the first load runs.
        emptyView = LayoutInflater.from(this).inflate(R.layout.public_emty_view, null);
        emptyView.setBackgroundResource(R.color.colorBackGround);
        adapter.setEmptyView(emptyView);
        emptyViewText = (TextView) emptyView.findViewById(R.id.empty_view_text);
        emptyViewText.setText("");
        // A header 1 px wide and dp135 tall reserves space at the top of the list.
        // setHeaderAndEmpty(true) keeps this spacer in place even while the empty view is shown.
        View view = new View(this);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(1, (int) getResources().getDimension(R.dimen.dp135));
        view.setLayoutParams(layoutParams);
        adapter.addHeaderView(view);
        adapter.setHeaderAndEmpty(true);
        recyclerView.setAdapter(adapter);
        refreshLayout.setRefreshHeader(MyRefreshHeader.getHeader(this));

        adapter.setOnItemClickListener(this);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, recyclerView);

        refreshLayout.setOnRefreshListener(this);
        // This activity is passed as the listener's RefreshListener, and it implements
        // onBeforeRefresh below.
        refreshLayout.setOnMultiPurposeListener(new TagRefreshListener(this));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling toward later rows and negative when scrolling
                // back. Scrolling 30 and then -30 returns the sum to 0.
                totalScrollY = totalScrollY + dy;
                Log.i(TAG, "onScrolled: dy=" + dy);
                Log.i(TAG, "onScrolled: totalScrollY=" + totalScrollY);
                // The refresh header is inset by dp135 only when the list sits exactly at the top;
                // any other offset sets the inset to 0. The header view is then laid out again so
                // the new inset takes effect.
                refreshLayout.setHeaderInsetStart(totalScrollY == 0 ? getResources().getDimension(R.dimen.dp135) : 0);
                refreshLayout.getRefreshHeader().getView().requestLayout();
                // The top part slides up with the list but never past dp44. If dp44 resolves to
                // 132 px, a total of 50 slides it 50 px, while a total of 500 clamps it at 132 px.
                if (totalScrollY < getResources().getDimension(R.dimen.dp44)) {
                    llTopPart.scrollTo(0, totalScrollY);
                } else {
                    llTopPart.scrollTo(0, (int) getResources().getDimension(R.dimen.dp44));
                }
            }
        });
        initPopWindow();
        // The first load goes through the refresh header, so onRefresh sends the first requests
        // with pageIndex 0.
        refreshLayout.autoRefresh();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every single text change starts a new page-0 request at once, with no delay
                // between keystrokes and no refresh animation.
                searchText = s.toString();
                selectData();
            }
        });
        showKeyboard(this, shadow);
    }

    //初始化PopWindow
    private void initPopWindow() {
        stateType = new ArrayList<>();
        stateType.add("全部");
        stateType.add("进行中");
        stateType.add("已完成");
        stateType.add("已关闭");
        // The last argument is the tag that selectItem and dismissWindow receive back: 0 for
        // state, 1 for distribution. selectItem maps list positions to request values, so the
        // order of these strings matters.
        stateWindow = new PublicPopDownWindow(this, stateType, this, 0);
        stateWindow.setWrapContent(true);

        distributionType = new ArrayList<>();
        distributionType.add("全部");
        distributionType.add("未分配");
        distributionType.add("已分配");
        distributionWindow = new PublicPopDownWindow(this, distributionType, this, 1);
        distributionWindow.setWrapContent(true);
    }

    // 加载数据
    private void loadData() {
        // Sends every filter with a fixed page size of 20, and the result arrives in updateView as
        // an OutdoorWorkSearchBean. searchText stays null until the search box is first edited.
        presenter.new Builder().BaseUrl(API.BaseURL_AA).POST(API.SearchOutdoorWork).put("Status", status).put("PageSize", 20)
                .put("PageIndex", pageIndex).put("AssignStatus", assignStatus).put("IsOverdue", isOverdue).put("SearchText", searchText).requestData(TAG, OutdoorWorkSearchBean.class);
    }

    private void loadSummary() {
        // Sent with NotParse and no bean class. The raw body is read in updateRespone, which pulls
        // the count out of it by hand.
        presenter.new Builder().BaseUrl(API.BaseURL_AA).POST("dz_api/HomePage/OutdoorWorkSummary").NotParse().requestData(TAG, null);
    }

    //数据请求success后，更新页面
    @Override
    public void updateView(int what, BaseRootBean bean) {
        super.updateView(what, bean);
        //查询
        if (bean instanceof OutdoorWorkSearchBean) {
            // Stops the header for every search result, whether it is page 0 or a later page.
            refreshLayout.finishRefresh();
            // Page 0 replaces the list, and later pages are appended to it.
            if (pageIndex == 0) {
                mList.clear();
            }
            OutdoorWorkSearchBean searchBean = (OutdoorWorkSearchBean) bean;
            OutdoorWorkSearchBean.DataEntity data = searchBean.getData();
            List<TaskBean> items = data.getItems();
            if (items != null && items.size() > 0) {
                mList.addAll(items);
            }
            // With a total of 45 and pages of 20, this is true after 20 and 40 rows and false
            // after 45, which turns off load-more.
            isLoadMore = data.getTotal() > mList.size();
            adapter.setNewData(mList);
            adapter.setEnableLoadMore(isLoadMore);
            emptyViewText.setText(mList.size() > 0 ? "" : "还没有外勤任务哦~");
            adapter.loadMoreComplete();
        }
    }

    //外勤汇总返回，更新超期数量
    @Override
    public void updateRespone(int what, Response response) {
        super.updateRespone(what, response);
        // getJSONObject throws when Data is absent; the catch then leaves the counter text
        // unchanged. optInt gives 0 when Count is missing.
        String s = response.get().toString();
        JSONObject jsonObject;
        int count;
        try {
            jsonObject = new JSONObject(s);
            count = jsonObject.getJSONObject("Data").optInt("Count");
            tvOverdueCount.setText("只显示超期 (" + count + ")");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //筛选列表选择事件
    @Override
    public void selectItem(int tag, int position) {
        if (tag == 0) {
            // Picking the row that is already selected returns before any label change or reload.
            if (stateSelected == position) {
                return;
            }
            stateSelected = position;
            tvState.setText(position > 0 ? stateType.get(position) : "外勤状态");
            // Positions 0 to 2 pass straight through as status. Position 3, the last entry,
            // becomes 4, matching the codes listed at the status field.
            status = position >= 3 ? 4 : position;
        } else if (tag == 1) {
            if (distributionSelected == position) {
                return;
            }
            distributionSelected = position;
            tvDistribution.setText(position > 0 ? distributionType.get(position) : "分配状态");
            // Position 0 means all (0), position 1 maps to -1, and position 2 maps to 1, following
            // the codes listed at the assignStatus field.
            if (position == 0) {
                assignStatus = 0;
            } else if (position == 1) {
                assignStatus = -1;
            } else {
                assignStatus = 1;
            }
        }
        // Reached only when a selection actually changed, and the reload is sent through the
        // refresh header.
        refreshData();
    }

    //筛选列表消失监听
    @Override
    public void dismissWindow(int tag) {
        // Restores the normal colour and down arrow for whichever filter window closed, undoing
        // changeViewShow.
        if (tag == 0) {
            changeViewClose(tvState, ivState);
        } else if (tag == 1) {
            changeViewClose(tvDistribution, ivDistribution);
        }
    }

    @OnClick({R.id.iv_only_overdue, R.id.ll_state, R.id.ll_distribution})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_only_overdue:
                // The new flag value is posted once refreshData's refresh calls onRefresh.
                isOverdue = !isOverdue;
                ivOnlyOverdue.setImageResource(isOverdue ? R.drawable.icon_selected : R.drawable.icon_unselected);
                refreshData();
                break;
            case R.id.ll_state:
                // The isShowing check stops a second show while the window is open. The window is
                // given the current selection before it appears so it highlights that row.
                if (stateWindow != null && !stateWindow.isShowing()) {
                    changeViewShow(tvState, ivState);
                    stateWindow.setSelectPos(stateSelected);
                    stateWindow.show(view);
                }
                break;
            case R.id.ll_distribution:
                if (distributionWindow != null && !distributionWindow.isShowing()) {
                    changeViewShow(tvDistribution, ivDistribution);
                    distributionWindow.setSelectPos(distributionSelected);
                    distributionWindow.show(view);
                }
                break;
        }
    }

    private void changeViewShow(TextView textView, ImageView imageView) {
        textView.setTextColor(ContextCompat.getColor(this, R.color.colorMain));
        imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.arrow_solid_up_blue));
    }

    private void changeViewClose(TextView textView, ImageView imageView) {
        textView.setTextColor(ContextCompat.getColor(this, R.color.colorText));
        imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.arrow_solid_down_black));
    }

    //查询条件改变
    private void selectData() {
        // Scroll tracking, the top part and the list are reset together only when recyclerView is
        // not null. Then page 0 is requested directly, without the refresh animation that
        // refreshData uses.
        if (recyclerView != null) {
            totalScrollY = 0;
            llTopPart.scrollTo(0, 0);
            recyclerView.scrollToPosition(0);
        }
        pageIndex = 0;
        loadData();
        loadSummary();
    }

    private void refreshData() {
        if (recyclerView != null) {
            totalScrollY = 0;
            llTopPart.scrollTo(0, 0);
            recyclerView.scrollToPosition(0);
        }
        // Starts the header refresh after a 20 ms delay. The refresh then calls onRefresh, which
        // resets pageIndex and loads.
        refreshLayout.autoRefresh(20);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        recordPos = position;
        Intent intent = new Intent(this, OutdoorWorkDetailActivity.class);
        // The chosen task goes to the detail screen with request code 0, which onActivityResult
        // checks.
        intent.putExtra("taskBean", mList.get(position));
        startActivityForResult(intent, 0);
    }

    @Override
    public void onLoadMoreRequested() {
        // When the last result said no rows remain, the load-more request is closed here instead
        // of fetching a page.
        if (isLoadMore) {
            pageIndex++;
            // Every later page also reloads the summary, so the overdue count is refreshed as
            // well.
            loadData();
            loadSummary();
        } else {
            adapter.setEnableLoadMore(false);
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh always restarts from page 0.
        pageIndex = 0;
        loadData();
        loadSummary();
    }

    @Override
    public void onBeforeRefresh(RefreshHeader header, int headerHeight, int extendHeight) {
        // Clears the empty message before each refresh so it does not show under the header.
        emptyViewText.setText("");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A detail screen that closes without RESULT_OK leaves the list unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 0) {//detailActivity
            TaskBean taskBean = data.getParcelableExtra("taskBean");
            // Replaces the entry at the saved position with the returned task and redraws only
            // that row. The overdue count is then requested again.
            mList.set(recordPos, taskBean);
            adapter.refreshNotifyItemChanged(recordPos);
            loadSummary();
        }
    }
}
