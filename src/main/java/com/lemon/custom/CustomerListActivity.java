/*
 * Shows a paged customer list that can be searched by keyword and filtered by tax type and service
 * type. init checks the permission, builds the adapter with a spacer header, an empty view and a
 * footer, links list scrolling to a collapsing top bar, and sets up the two filter popups before
 * the first loadData. Typed text is debounced through a Handler. Refresh, filter choice and search
 * all reset page to 0, while load-more raises it. loadData posts page, pageCount,
 * searchContentData, taxId and serviceId as JSON, and updateView replaces or extends datas from
 * the reply. onLayoutChange measures destDis for the scroll effect and watches root height to fade
 * the shadow views in or out.
 */
package com.lemon.custom;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.lemon.accountagent.tools.DrawableRightTool;
import com.lemon.accountagent.tools.TagTextWatcher;
import com.lemon.accountagent.util.DensityUtil;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.accountagent.util.Logger;
import com.lemon.accountagent.util.TagRefreshListener;
import com.lemon.accountagent.view.popview.PublicPopDownWindow;
import com.lemon.api.API;
import com.lemon.custom.bean.CustomerListBean;
import com.lemon.custom.bean.CustomerSearchConditionBean;
import com.lemon.permission.Permission;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CustomerListActivity extends BaseActivity implements View.OnLayoutChangeListener, PublicPopDownWindow.PopSelectCallBack, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, TagTextWatcher.TextChangeCallback, TagRefreshListener.RefreshListener {

    /**
     * True only when the last reply held at least pageCount items, and onLoadMoreRequested reads
     * it to decide whether to fetch the next page.
     */
    private boolean isLoadMore = false;
    @Bind(R.id.customer_list_recyclerview)
    RecyclerView recyclerView;

    @Bind(R.id.customer_list_smart_refresh)
    SmartRefreshLayout refreshLayout;

    /**
     * Backs the adapter. Replies for page 0 replace its contents, later pages append to it, and
     * onItemClick indexes into it by position.
     */
    private List<CustomerListBean.DataBean.CustomerBean> datas;
    private CustomListAdapter adapter;

    private View emptyView;
    private View footView;

    private TextView emptyViewText;

    /**
     * Trimmed search text, sent as the keyword by every loadData. It starts empty.
     */
    private String searchContentData = "";

    @Bind(R.id.ranking_input)
    EditText inputView;
    /**
     * Debounces search: only message what 0 is used, and it carries the text that was current when
     * it was queued.
     */
    private Handler requestCompanyHandler;

    /**
     * Zero-based pageIndex sent to the server.
     */
    private int page = 0;//默认加载页
    private int pageCount = 20;//默认每页展示的数量

    @Bind(R.id.custom_top_rootview)
    RelativeLayout topView;
    /**
     * Scroll distance in px over which the top bar fully collapses. It stays 0 until the first
     * layout callback, so until then any non-zero offset counts as fully collapsed.
     */
    private int destDis;

    @Bind(R.id.custom_list_rootview)
    View rootView;
    /**
     * Root height recorded on the first layout pass, used as the no-keyboard baseline in
     * onLayoutChange.
     */
    private int height;

    @Bind(R.id.public_back)
    ImageView back;

    @Bind(R.id.public_title)
    TextView title;

    @Bind(R.id.sale_ranking_select_ll)
    View conditionView;

    private PublicPopDownWindow taxWindow;
    private PublicPopDownWindow serviceWindow;
    private List<String> taxType;
    private List<String> serviceType;

    /**
     * Filter codes sent to the server. 0 is sent when "全部" is chosen, and other values come from
     * the popup position in init and selectItem.
     */
    private int taxId;
    private int serviceId;

    @Bind(R.id.ranking_select_text1)
    TextView taxText;
    @Bind(R.id.ranking_select_text2)
    TextView serviceText;

    @Bind(R.id.custom_list_shadow_1)
    View shadow1;
    @Bind(R.id.custom_list_shadow_2)
    View shadow2;
    /**
     * Each shadow gets its own animation instance, but only openAnim and closeAnim have listeners,
     * and those listeners set the visibility of both shadows.
     */
    private Animation openAnim = null, closeAnim = null, openAnim2 = null, closeAnim2 = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        setTitle("客户列表");
        // The permission check runs before any view setup, and the return keeps the rest of init
        // from running once finish has been called.
        if (!getPermission(Permission.Model.客户, Permission.Page.客户管理, Permission.Action.查看)) {
            finish();
            return;
        }
        datas = new ArrayList<>();
        adapter = new CustomListAdapter(datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // Inflated with no parent, so its own layout params are not read. Only the params of its
        // child spacer are changed below.
        emptyView = LayoutInflater.from(this).inflate(R.layout.public_emty_view, null);
        emptyView.setBackgroundResource(R.color.transparent);
        adapter.setEmptyView(emptyView);

        emptyViewText = (TextView) emptyView.findViewById(R.id.empty_view_text);
        emptyViewText.setText("");
        emptyViewText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(com.lemon.dimen.R.dimen.dp13));
        emptyViewText.setTextColor(ContextCompat.getColor(this, R.color.colorAA));
        LinearLayout.LayoutParams emptyLayoutParams = (LinearLayout.LayoutParams) emptyView.findViewById(R.id.empty_top_view).getLayoutParams();
        // Weight 0 with a fixed dp78 height stops the top spacer from taking a share of free
        // space, so the message sits at a fixed offset.
        emptyLayoutParams.weight = 0f;
        emptyLayoutParams.height = (int) getResources().getDimension(com.lemon.dimen.R.dimen.dp78);

        View header = new View(this);
        adapter.addHeaderView(header);
        // The header's layout params are read only after addHeaderView has placed it in a parent,
        // because a bare View has none before that.
        ViewGroup.LayoutParams headerLayoutParams = header.getLayoutParams();
        headerLayoutParams.height = (int) getResources().getDimension(com.lemon.dimen.R.dimen.dp129);
        // Keeps the dp129 spacer header in place while the empty view is shown.
        adapter.setHeaderAndEmpty(true);

        // The footer's text is hidden and the footer itself stays GONE until updateView finds the
        // last page.
        footView = LayoutInflater.from(this).inflate(R.layout.public_footview_text, null);
        footView.findViewById(R.id.public_footview_tv).setVisibility(View.GONE);
        adapter.setFooterView(footView);
        ViewGroup.LayoutParams layoutParams = footView.getLayoutParams();
        layoutParams.height = (int) getResources().getDimension(com.lemon.dimen.R.dimen.dp60);
        footView.setVisibility(View.GONE);

        final int dp123Dimen = (int) getResources().getDimension(com.lemon.dimen.R.dimen.dp123);
        // dp123Dimen is the resting top-area height in px. It is converted back to dp here because
        // setHeaderInsetStart is given this value as its rest inset.
        final int immersionDp = DensityUtil.px2dip(this, dp123Dimen);
        refreshLayout.setHeaderInsetStart(immersionDp);

        // Fade out the title bar and shrink the top area while the list scrolls up
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Three cases drive the top bar. At offset 0 it is fully restored, at destDis or
                // more it is fully collapsed, and in between it is interpolated. For example, with
                // destDis 100 and offset 25 the ratio is 0.25, so the icon alpha is 191, the title
                // alpha 0.75, the top height is dp123Dimen minus 25, and the inset is 0.75 ×
                // immersionDp.
                int verticalDis = recyclerView.computeVerticalScrollOffset();
                if (verticalDis == 0) {
                    back.setImageAlpha(255);
                    title.setAlpha(1.0f);
                    back.setVisibility(View.VISIBLE);
                    title.setVisibility(View.VISIBLE);
                    topView.getLayoutParams().height = dp123Dimen;
                    topView.requestLayout();
                    refreshLayout.setHeaderInsetStart(immersionDp);
                    // The refresh header view is re-laid out so the new inset takes effect right
                    // away.
                    if (refreshLayout.getRefreshHeader().getView() != null)
                        refreshLayout.getRefreshHeader().getView().requestLayout();

                } else if (verticalDis >= destDis) {
                    back.setImageAlpha(0);
                    title.setAlpha(0.0f);
                    back.setVisibility(View.GONE);
                    title.setVisibility(View.GONE);
                    topView.getLayoutParams().height = dp123Dimen - destDis;
                    topView.requestLayout();
                    refreshLayout.setHeaderInsetStart(0);
                    if (refreshLayout.getRefreshHeader().getView() != null)
                        refreshLayout.getRefreshHeader().getView().requestLayout();
                } else {
                    back.setImageAlpha((int) (255 * (1 - verticalDis * 1.0f / destDis)));
                    title.setAlpha(1 - verticalDis * 1.0f / destDis);
                    back.setVisibility(View.VISIBLE);
                    title.setVisibility(View.VISIBLE);
                    int topHeight = (int) (dp123Dimen - destDis * (verticalDis * 1.0f / destDis));
                    topView.getLayoutParams().height = topHeight;
                    topView.requestLayout();
                    refreshLayout.setHeaderInsetStart(immersionDp * (1 - verticalDis * 1.0f / destDis));
                    if (refreshLayout.getRefreshHeader().getView() != null)
                        refreshLayout.getRefreshHeader().getView().requestLayout();
                }
            }
        });

        // The first callback measures destDis and height, and later callbacks detect the soft
        // keyboard.
        rootView.addOnLayoutChangeListener(this);

        taxType = new ArrayList<>();
        taxType.add("全部");
        taxType.add("一般纳税人");
        taxType.add("小规模纳税人");
        taxWindow = new PublicPopDownWindow(this, taxType, this, 0);
        taxWindow.setWrapContent(true);
        // The starting tax filter can come from the launching Intent. Positions 1 and 2 set both
        // the label and the code, and 0 shows the placeholder label.
        int defaultSelect = getIntent().getIntExtra("taxType", 0);
        taxWindow.setSelectPos(defaultSelect);
        if (defaultSelect == 0) {
            taxText.setText("纳税性质");
        } else if (defaultSelect == 1) {
            taxText.setText(taxType.get(defaultSelect));
            taxId = 1010;
        } else if (defaultSelect == 2) {
            taxText.setText(taxType.get(defaultSelect));
            taxId = 1020;
        }

        serviceType = new ArrayList<>();
        serviceType.add("全部");
        serviceType.add("代账+工商");
        serviceType.add("代账");
        serviceType.add("工商");
        // The last argument, 1 here and 0 for the tax window, is the type that selectItem and
        // dismissWindow use to tell the windows apart.
        serviceWindow = new PublicPopDownWindow(this, serviceType, this, 1);
        serviceWindow.setWrapContent(true);
        serviceWindow.setSelectPos(0);

        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        // Turns load-more off when the first page does not fill the screen, so the adapter does
        // not ask for page 1 at once.
        adapter.disableLoadMoreIfNotFullPage();

        initAnim();

        // Sends refresh events from SmartRefreshLayout to this activity's RefreshListener methods.
        refreshLayout.setOnMultiPurposeListener(new TagRefreshListener(this));

        // The first request goes out before the text watcher is attached, so building the UI
        // triggers no search.
        loadData();

        inputView.addTextChangedListener(new TagTextWatcher(0, this));
        // Returning false leaves the keyboard's default handling of the action in place.
        inputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onClick(shadow1);
                }
                return false;
            }
        });

        // Only search when the input has not changed since the message was queued
        requestCompanyHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Searches only if the queued text still equals the current trimmed input. For
                // example, typing "ab" and then "abc" within 200 ms drops the first message in
                // delaySearch, and a stale one that still arrives fails this check.
                if (msg.what == 0) {
                    String temp = (String) msg.obj;
                    if (inputView != null && temp != null && temp.equals(inputView.getText().toString().trim())) {
                        page = 0;
                        loadData();
                    }
                }
            }
        };
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The first call derives destDis as dp123 − 1.5 × dp42 − 0.5 × dp31. At density 1 this is
        // 123 − 63 − 15.5 = 44.5, truncated to 44 px.
        if (destDis == 0) {
            int searchHeight = (int) getResources().getDimension(com.lemon.dimen.R.dimen.dp42);
            int marginDp = (int) getResources().getDimension(com.lemon.dimen.R.dimen.dp31);
            destDis = (int) ((int) getResources().getDimension(com.lemon.dimen.R.dimen.dp123) - searchHeight * 1.5 - (marginDp * 0.5f));
            height = rootView.getMeasuredHeight();
            Logger.d(TAG, "rootH:" + height);
        } else {
            // Root shrinking below its initial height means the soft keyboard is shown
            if (rootView.getMeasuredHeight() < height) {
                // The visibility check stops the same fade from restarting on every later layout
                // pass while the keyboard state is unchanged.
                if (shadow1.getVisibility() != View.VISIBLE) {
                    shadow1.startAnimation(openAnim);
                    shadow2.startAnimation(openAnim2);
                }
            } else {
                if (shadow1.getVisibility() != View.GONE) {
                    shadow1.startAnimation(closeAnim);
                    shadow2.startAnimation(closeAnim2);
                }
            }
            Logger.d(TAG, "rootH:" + height + "  rootView:" + rootView.getMeasuredHeight());
        }

    }

    @OnClick({R.id.custom_list_shadow_1, R.id.custom_list_shadow_2, R.id.ranking_select_text1_ll, R.id.ranking_select_text2_ll})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ranking_select_text1_ll:
                // The isShowing guard stops a second show while the popup is open. The arrow turns
                // blue here and is turned back to black in dismissWindow.
                if (taxWindow != null && !taxWindow.isShowing()) {
                    taxWindow.show(conditionView);
                    DrawableRightTool.setDrawBlue(this, taxText);
                }
                break;
            case R.id.ranking_select_text2_ll:
                if (serviceWindow != null && !serviceWindow.isShowing()) {
                    serviceWindow.show(conditionView);
                    DrawableRightTool.setDrawBlue(this, serviceText);
                }
                break;
        }
    }

    @Override
    public void selectItem(int type, int pos) {
        if (type == 0) {
            if (pos == 0) {
                taxText.setText("纳税性质");
                taxWindow.setSelectPos(0);
                taxId = 0;
            } else {
                taxText.setText(taxType.get(pos));
                taxWindow.setSelectPos(pos);
                if (pos == 1) taxId = 1010;
                else if (pos == 2) taxId = 1020;
            }
        } else if (type == 1) {
            if (pos == 0) {
                serviceText.setText("服务类别");
                serviceWindow.setSelectPos(0);
                serviceId = 0;
            } else {
                serviceText.setText(serviceType.get(pos));
                serviceWindow.setSelectPos(pos);
                if (pos == 1) serviceId = 1000;
                else if (pos == 2) serviceId = 1001;
                else if (pos == 3) serviceId = 1002;
            }
        }
        // Integer.MIN_VALUE asks for the largest possible upward scroll, so the refresh starts
        // from the top of the list.
        recyclerView.smoothScrollBy(0, Integer.MIN_VALUE);
        refreshLayout.autoRefresh();
    }

    @Override
    public void dismissWindow(int type) {
        if (type == 0) {
            DrawableRightTool.setDrawBlack(this, taxText);
        } else if (type == 1) {
            DrawableRightTool.setDrawBlack(this, serviceText);
        }
    }

    /**
     * Every animation is loaded separately, because one Animation instance cannot run on two views
     * at once.
     */
    private void initAnim() {
        openAnim = AnimationUtils.loadAnimation(this, R.anim.alpha_in);
        openAnim2 = AnimationUtils.loadAnimation(this, R.anim.alpha_in);
        closeAnim = AnimationUtils.loadAnimation(this, R.anim.alpha_out);
        closeAnim2 = AnimationUtils.loadAnimation(this, R.anim.alpha_out);
        openAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Shadows become visible as the fade-in starts and become GONE only when the
                // fade-out ends, so both fades can be seen.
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
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the detail screen, passing the customer's id as the "id" extra.
        startActivity(new Intent(this, CustomDetailActivity.class).putExtra("id", datas.get(position).getCustId()));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Pull-to-refresh restarts from the first page, so the reply replaces datas instead of
        // appending to it.
        page = 0;
        loadData();
    }

    private void loadData() {
        // Each request snapshots the current page, keyword and filters. The reply comes back later
        // through updateView.
        CustomerSearchConditionBean bodyBean = new CustomerSearchConditionBean();
        bodyBean.setKeyword(searchContentData);
        bodyBean.setPageIndex(page);
        bodyBean.setPageSize(pageCount);
        bodyBean.setServiceType(serviceId);
        bodyBean.setTaxType(taxId);
        presenter.new Builder()
                .BaseUrl(API.BaseURL_AA)
                .POST("dz_api/Customer/Search")
                .setDefineRequestBodyForJson(GsonUtil.GsonString(bodyBean))
                .requestData(TAG, CustomerListBean.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_customer_list;
    }


    @Override
    public void updateView(int threadId, BaseRootBean baseRootBean) {
        // Only CustomerListBean replies are handled. page is read when the reply arrives, so it
        // must still hold the value used for the request.
        super.updateView(threadId, baseRootBean);
        if (baseRootBean instanceof CustomerListBean) {//获取客户列表
            CustomerListBean listBean = (CustomerListBean) baseRootBean;
            refreshLayout.finishRefresh();
            if (page == 0) {
                datas.clear();
            }
            List<CustomerListBean.DataBean.CustomerBean> temp = listBean.getData().getItems();
            if (temp != null && temp.size() > 0) {
                datas.addAll(listBean.getData().getItems());
            }
            adapter.setSearchData(searchContentData);
            // A full page means more may follow. With pageCount 20, a reply of 20 items keeps
            // load-more on and hides the footer, while 7 items turns it off and shows the footer.
            isLoadMore = temp != null && temp.size() >= pageCount;
            adapter.setEnableLoadMore(isLoadMore);
            adapter.setNewData(datas);
            // Turns load-more off again if the rows now on screen do not fill it.
            adapter.disableLoadMoreIfNotFullPage();
            adapter.loadMoreComplete();
            // The empty message is set only after a reply, so it does not show during the first
            // load. onBeforeRefresh clears it again.
            emptyViewText.setText("还没有客户哦~");
            if (isLoadMore) {
                footView.setVisibility(View.GONE);
            } else {
                footView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised only when the previous reply was full. Otherwise load-more is switched
        // off and its spinner is ended.
        if (isLoadMore) {
            page++;
            loadData();
        } else {
            adapter.setEnableLoadMore(false);
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onTextChanged(int but, CharSequence newText) {
        // 0 matches the id given to the TagTextWatcher in init.
        if (but == 0) {
            searchContentData = newText.toString().trim();
            delaySearch();
        }
    }

    private void delaySearch() {
        // The text is captured at queue time so the handler can compare it with the input when the
        // message fires.
        String thisContent = searchContentData;
        // Removing pending messages first means only the last edit within any 200 ms window
        // triggers a search.
        requestCompanyHandler.removeMessages(0);
        Message msg = requestCompanyHandler.obtainMessage();
        msg.obj = thisContent;
        msg.what = 0;
        requestCompanyHandler.sendMessageDelayed(msg, 200);
    }

    @Override
    public void onBeforeRefresh(RefreshHeader header, int people, int loadTime) {
        // Clears the empty-list message while a refresh starts, so "还没有客户哦~" does not show before
        // the new reply arrives.
        emptyViewText.setText("");
    }
}
