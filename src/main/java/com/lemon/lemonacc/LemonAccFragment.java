/*
 * Shows a searchable, filterable and paged list of account sets, with a top header that shrinks as
 * the list scrolls and shadows that fade in while the soft keyboard is open. A pull-to-refresh, or
 * a call to autoRefresh, first fetches the user's permissions through onRefresh. The permission
 * response in updateView caches them and, if access is granted, resets page to 0 and calls
 * loadData. loadData posts the keyword, tax type and period filters, and the list response in
 * updateView fills or appends to datas, which the adapter displays. Tapping an item either opens
 * the account set or shows a prompt, depending on company type, verification state and super-admin
 * flag.
 */
package com.lemon.lemonacc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lemon.accountagent.MainActivity;
import com.lemon.accountagent.MoreActivity;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseFragment;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.login.bean.PermissionBean;
import com.lemon.accountagent.mineFragment.view.activity.company.CompanyCertificationActivity;
import com.lemon.accountagent.tools.DrawableRightTool;
import com.lemon.accountagent.tools.TagTextWatcher;
import com.lemon.accountagent.util.DensityUtil;
import com.lemon.accountagent.util.DialogSelectCallback;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.accountagent.util.Logger;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.accountagent.util.TagRefreshListener;
import com.lemon.accountagent.util.TimeUtil;
import com.lemon.accountagent.view.popview.PublicPopDownWindow;
import com.lemon.accountagent.views.popview.SelectTimeWIndow;
import com.lemon.api.API;
import com.lemon.lemonacc.bean.AccSearchConditionBean;
import com.lemon.lemonacc.bean.LemonAccAsBean;
import com.lemon.main.bean.UserPermissionBean;
import com.lemon.permission.Permission;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 柠檬记账-账套列表的Fragment
 */
public class LemonAccFragment extends BaseFragment implements PublicPopDownWindow.PopSelectCallBack, SelectTimeWIndow.SelectTimeCallBack, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, TagTextWatcher.TextChangeCallback, TagRefreshListener.RefreshListener {
    /**
     * Also passed as the request tag for both network requests this fragment sends.
     */
    public static final String TAG = "LemonAccFragment";
    @Bind(R.id.public_title)
    TextView title;                 //标题
    @Bind(R.id.lemon_acc_top_rootview)
    RelativeLayout topView;         //随滚动改变高度的顶部View
    @Bind(R.id.lemon_acc_select_ll)
    LinearLayout conditionView;     //筛选条件的View
    @Bind(R.id.lemon_acc_select_text1)
    TextView taxTypeTv;             //税种文字
    @Bind(R.id.lemon_acc_select_text2)
    TextView timeTv;                //时间文字
    @Bind(R.id.lemon_acc_rootview)
    LinearLayout rootView;
    @Bind(R.id.lemon_acc_select_text1_ll)
    LinearLayout lemonAccSelectText1Ll;
    @Bind(R.id.lemon_acc_input)
    EditText inputView;
    @Bind(R.id.lemon_acc_list_shadow_1)
    View shadow1;
    @Bind(R.id.lemon_acc_list_shadow_2)
    View shadow2;
    @Bind(R.id.lemon_acc_smart_refresh)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.lemon_acc_recyclerview)
    RecyclerView recyclerView;

    /**
     * Zero-based page index sent as PageIndex. It is reset to 0 before every fresh load and
     * incremented only after a successful list response, so load-more always asks for the next
     * unseen page.
     */
    private int page = 0;
    /**
     * Page size. A response shorter than this means the last page has been reached and load-more
     * is turned off.
     */
    private int pageCount = 20;
    private LemonAsAdapter adapter;

    private PublicPopDownWindow taxWindow;
    private PublicPopDownWindow downWindow0;//跟据时间查询的弹窗

    private List<String> taxType;
    private List<String> data0 = new ArrayList<>();//选择全部或自定义
    /**
     * The same list object is handed to the adapter and to setNewData, so clearing or appending
     * here changes what the adapter shows.
     */
    private List<LemonAccAsBean.DataBean.ItemsBean> datas; //数据
    private View emptyView;
    private TextView emptyViewText;
    /**
     * Visible-frame bottom recorded on the first global layout. Zero means nothing has been
     * recorded yet; later, smaller values mean the keyboard is covering the window.
     */
    private int bottom;
    /**
     * Scroll offset at which the header has fully collapsed. It stays 0 until the first layout
     * callback computes it, so scrolls before then fall straight into the collapsed branch.
     */
    private int destDis;
    /**
     * Set from the size of the last list response and checked by onLoadMoreRequested before it
     * requests another page.
     */
    private boolean isLoadMore; //是否还能加载更多
    /**
     * Each shadow gets its own animation instance, but listeners are attached only to openAnim and
     * closeAnim. Those two listeners switch the visibility of both shadows.
     */
    private Animation openAnim = null; //弹出动画
    private Animation closeAnim = null; //关闭动画
    private Animation openAnim2 = null; //弹出动画
    private Animation closeAnim2 = null; //关闭动画

    private String monthData; // 月
    /**
     * Null or empty means no period filter, shown as the current bookkeeping month. Otherwise it
     * holds year + "-" + month from the time picker.
     */
    private String timeData;//时间条件（日期）
    private String yearData; //年
    /**
     * Last seen value of the "aaid" preference. jurdgeAAID compares against it to detect a company
     * switch.
     */
    private int aaId;//对应的id

    /**
     * Tax type filter: 0 for all, 1010 for picker position 1 and 1020 for position 2. It is sent
     * as UserTaxType.
     */
    private int taxId;//税种种类

    private SelectTimeWIndow timeWIndow;

    /**
     * Adapter position of the last tapped item. onActivityResult removes it when the opened
     * account set reports a deletion.
     */
    private int clickPos;//当前点击的Pos


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final int maxHeight = (int) getResources().getDimension(com.lemon.dimen.R.dimen.dp123);  //变大时的最大高度
        final int minHeight = (int) getResources().getDimension(com.lemon.dimen.R.dimen.dp40); //变小的最小高度（也可以说是不变）
        final int view3 = (int) getResources().getDimension(com.lemon.dimen.R.dimen.dp42); //上面的3个文字View的高
        final int view3Margin = (int) getResources().getDimension(com.lemon.dimen.R.dimen.dp31); //3个文字View的marginBottom
        // The dp value is used as the refresh header's start inset, so the pull indicator appears
        // below the expanded header.
        int headerInsertMax = DensityUtil.px2dip(getContext(), maxHeight); //px转dp

        // Builds taxWindow here so the tax filter click in onClick can find it.
        initSelectWindow(); //初始化税种选择窗口

        //键盘弹出时显示阴影并隐藏底部导航栏，键盘隐藏时恢复
        final View mRoot = getActivity().getWindow().getDecorView();
        // Runs on every layout pass of the whole window. The first pass records the full-height
        // bottom and computes destDis. Each later pass compares against that bottom to tell
        // whether the keyboard is open.
        mRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //获取当前Window可见区域
                mRoot.getWindowVisibleDisplayFrame(r);
                if (bottom == 0) {
                    bottom = r.bottom;
                    // With hypothetical sizes of 123, 42 and 31 px, destDis = 123 - 63 - 15.5 =
                    // 44.5, which truncates to 44 px of scrolling before the header is fully
                    // collapsed.
                    destDis = (int) (maxHeight - view3 * 1.5 - view3Margin * 0.5f);
                }else if (bottom > r.bottom) {//键盘弹出
                    Logger.d(TAG, "");
                    // openAnim's start listener makes the shadows visible, so checking visibility
                    // stops the fade-in from restarting on every layout pass while the keyboard
                    // stays up.
                    if (shadow1.getVisibility()!=View.VISIBLE){ //只有当shadow不为显示时，再去显示
                        shadow1.startAnimation(openAnim);
                        shadow2.startAnimation(openAnim2);
                    }
                    ((MainActivity)getActivity()).setBottomVisible(false);
                }else {//键盘隐藏
                    // The shadows become GONE only when closeAnim ends, so this check skips
                    // repeated fade-outs once they are hidden.
                    if (shadow1.getVisibility()!=View.GONE) {
                        shadow1.startAnimation(closeAnim);
                        shadow2.startAnimation(closeAnim2);
                    }
                    ((MainActivity)getActivity()).setBottomVisible(true);
                }
            }
        });

        // The layout listener above fires only on later layout passes, after this call has set the
        // four animations it starts.
        initAnim(); //初始化阴影的动画


        // The substrings assume the date string starts with a four-digit year, a separator and a
        // two-digit month.
        String data = TimeUtil.getTodayDateTime(); //当前时间
        yearData = data.substring(0, 4);
        monthData = data.substring(5, 7);
        timeData = null;
        // The time picker ranges from January 2000 to December of five years after the current
        // year, and opens on the current year and month.
        int maxDate = Integer.parseInt(yearData) + 5; //获取最大选择时间
        timeWIndow = new SelectTimeWIndow(getContext(), "2000", "01", maxDate + "", "12", yearData, monthData, this, 1);

        // Position 0 means the current period and position 1 means a custom month. selectItem with
        // type 2 and onClick depend on this order.
        data0.clear();
        data0.add("全部");
        data0.add("自定义");
        // The trailing 2 is the type that comes back in selectItem and dismissWindow for this
        // window. The tax window uses 0.
        downWindow0 = new PublicPopDownWindow(getContext(), data0, this, 2); //时间
        downWindow0.setWrapContent(true);

        datas = new ArrayList<>();//数据源

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new LemonAsAdapter(datas);

        recyclerView.setAdapter(adapter);

        // Blank spacer header that reserves the space under the expanded top view, so the first
        // row starts below it.
        View view1 = new View(getContext());
        adapter.addHeaderView(view1);//加一个头布局
        // The height is set after adding the view, because a newly created View has no layout
        // params until it is attached to a parent.
        view1.getLayoutParams().height = (int) getResources().getDimension(com.lemon.dimen.R.dimen.dp129);
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.public_emty_view,null);
        emptyView.setBackgroundResource(R.color.transparent);
        adapter.setEmptyView(emptyView);//空数据view
        emptyViewText = (TextView) emptyView.findViewById(R.id.empty_view_text);
        emptyViewText.setText("");
        emptyViewText.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(com.lemon.dimen.R.dimen.dp13));
        emptyViewText.setTextColor(ContextCompat.getColor(getContext(),R.color.colorAA));
        View emptyTopView = emptyView.findViewById(R.id.empty_top_view);
        // Replaces the weighted top spacer of the empty view with a fixed height, so the empty
        // message sits at a set distance below the header.
        LinearLayout.LayoutParams emptyLayoutParams = (LinearLayout.LayoutParams) emptyTopView.getLayoutParams();
        emptyLayoutParams.weight = 0;
        emptyLayoutParams.height = (int) getResources().getDimension(com.lemon.dimen.R.dimen.dp78);

        // Keeps the spacer header when the list is empty, otherwise the empty message would slide
        // under the top view.
        adapter.setHeaderAndEmpty(true);//空视图时也显示头布局
        adapter.setOnLoadMoreListener(this, recyclerView);
        refreshLayout.setOnMultiPurposeListener(new TagRefreshListener(this));
        refreshLayout.setHeaderInsetStart(headerInsertMax);//最开始的初始位置
        adapter.setOnItemClickListener(this);
        adapter.disableLoadMoreIfNotFullPage();//防止第一次进入的时候 进行一次多余的加载更多
        /**
         * 滚动关联
         */
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // All three branches set title alpha, top view height and refresh header inset
                // from this offset, clamped between 0 and destDis.
                int verticalScrollOffset = recyclerView.computeVerticalScrollOffset(); //滚动距离
                if (verticalScrollOffset == 0) {//初始状态
                    Logger.d(TAG, "初始状态");
                    title.setAlpha(1);
                    title.setVisibility(View.VISIBLE);
                    topView.getLayoutParams().height = maxHeight;
                    topView.requestLayout();
                    refreshLayout.setHeaderInsetStart(headerInsertMax);
                    if (refreshLayout.getRefreshHeader().getView() != null) {
                        refreshLayout.getRefreshHeader().getView().requestLayout();
                    }
                } else if (verticalScrollOffset >= destDis) {//最终状态
                    Logger.d(TAG, "最终状态");
                    title.setAlpha(0);
                    title.setVisibility(View.GONE);
                    topView.getLayoutParams().height = maxHeight - destDis;
                    topView.requestLayout();
                    refreshLayout.setHeaderInsetStart(0);
                    if (refreshLayout.getRefreshHeader().getView() != null) {
                        refreshLayout.getRefreshHeader().getView().requestLayout();
                    }
                } else {//中间状态
                    // Linear interpolation. With destDis 44 and an offset of 11, the alpha is 0.75
                    // and the header inset is 0.75 × headerInsertMax.
                    title.setAlpha(1 - verticalScrollOffset * 1f / destDis);
                    title.setVisibility(View.VISIBLE);
                    // This simplifies to maxHeight - verticalScrollOffset, so the header shrinks
                    // pixel for pixel with the scroll.
                    int height = (int) (maxHeight - destDis * (1f * verticalScrollOffset / destDis));
                    topView.getLayoutParams().height = height;
                    topView.requestLayout();
                    refreshLayout.setHeaderInsetStart(headerInsertMax * (1 - verticalScrollOffset * 1f / destDis));
                    if (refreshLayout.getRefreshHeader().getView() != null){
                        refreshLayout.getRefreshHeader().getView().requestLayout();
                    }
                }
            }
        });
        // Tag 0 identifies this field in onTextChanged.
        inputView.addTextChangedListener(new TagTextWatcher(0, this));
        inputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    onClick(shadow1);
                }
                // Returning false leaves the event unconsumed, so the editor's default Done
                // handling still runs.
                return false;
            }
        });
        // A Handler built without a Looper binds to the thread that creates it, which here is the
        // main thread running onViewCreated.
        requestCompanyHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what==0){
                    String text = (String) msg.obj;
                    // A message searches only if its text still equals the current trimmed input,
                    // so stale keystrokes and a destroyed view are ignored.
                    if (inputView !=null && text !=null && text.equals(inputView.getText().toString().trim())){
                        page = 0;
                        loadData();
                    }
                }
            }
        };
        // Snapshot used by jurdgeAAID. A later difference means the active company has changed
        // since the view was built.
        aaId = SpUtils.getInt("aaid", -1);
    }


    /**
     * 输入关键字后延迟搜索的Handler
     */
    private Handler requestCompanyHandler;
    /**
     * 获取数据
     */
    private void loadData(){
        // Reads page, the search box, timeData and taxId at call time. Callers set page to 0
        // before this call for a fresh list, or leave it alone for the next page.
        AccSearchConditionBean conditionBean = new AccSearchConditionBean();
        conditionBean.setPageIndex(page);
        conditionBean.setPageSize(pageCount);
        conditionBean.setKeywords(inputView.getText().toString().trim());
        // Leaving the period out asks for the current bookkeeping month, which matches the "all"
        // entry of the time window.
        if (!TextUtils.isEmpty(timeData))
            conditionBean.setCurrentAsPeriod(timeData);
        conditionBean.setUserTaxType(taxId);
        // The response is handled in updateView as a LemonAccAsBean; on failure, upDateFailure
        // cleans up.
        presenter.new Builder()
                .BaseUrl(API.BaseURL_AA)
                .POST("dz_api/AppAccount/Search")
                .setDefineRequestBodyForJson(GsonUtil.GsonString(conditionBean))
                .requestData(TAG, LemonAccAsBean.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_lemon_acc;
    }

    /**
     * Must run before the keyboard listener first sees the keyboard open, because it starts these
     * fields.
     */
    private void initAnim() {
        openAnim = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in);
        openAnim2 = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in);
        closeAnim = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_out);
        closeAnim2 = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_out);
        // Visibility is set when the fade-in starts, so the shadows are visible while they fade
        // in.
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
        // Visibility is cleared only when the fade-out ends, so the fade-out stays visible until
        // it finishes.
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

    /**
     * Each filter opens its popup under the condition bar only when not already showing, and turns
     * the label's arrow blue. dismissWindow turns it back to black.
     */
    @OnClick({R.id.lemon_acc_select_text1_ll, R.id.lemon_acc_select_text2_ll, R.id.lemon_acc_list_shadow_1, R.id.lemon_acc_list_shadow_2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lemon_acc_select_text1_ll:
                if (taxWindow != null && !taxWindow.isShowing()) {
                    taxWindow.show(conditionView);
                    DrawableRightTool.setDrawBlue(getContext(), taxTypeTv);
                }
                break;
            case R.id.lemon_acc_select_text2_ll:
                if (downWindow0 != null && !downWindow0.isShowing()) {
                    // Pre-selects "custom" when a custom month is active, so the popup reflects
                    // the current filter.
                    if (!TextUtils.isEmpty(timeData))
                        downWindow0.setSelectPos(1);
                    else downWindow0.setSelectPos(0);
                    downWindow0.show(conditionView);
                    DrawableRightTool.setDrawBlue(getContext(), timeTv);
                }
                break;
        }
    }

    @Override
    public void selectItem(int type, int pos) {
        // Type 0 is the tax window. Position 0 resets the label to its placeholder; other
        // positions show the chosen entry's text.
        if (type == 0) {//税种选择回调
            if (pos == 0) { //全部
                taxTypeTv.setText("增值税种类");
                taxWindow.setSelectPos(0);
                taxId = 0;
            } else {
                taxTypeTv.setText(taxType.get(pos));
                taxWindow.setSelectPos(pos);
                // Only positions 1 and 2 exist in taxType. Any other position would leave taxId
                // unchanged.
                if (pos == 1) {
                    taxId = 1010;
                } else if (pos == 2) {
                    taxId = 1020;
                }
            }
            // Scrolling by Integer.MIN_VALUE brings the list back to the top so the header
            // re-expands. autoRefresh then goes through onRefresh, the permission request and
            // loadData with the new filter.
            recyclerView.smoothScrollBy(0, Integer.MIN_VALUE);
            refreshLayout.autoRefresh();
        } else if (type == 2) {
            // Choosing the current period clears timeData and refreshes at once. Choosing custom
            // only opens the month picker, and the refresh happens later in selectTime.
            if (pos == 0) { //当前
                timeTv.setText("当前记账年月");
                downWindow0.setSelectPos(pos);
                timeData = null;
                DrawableRightTool.setDrawBlack(getContext(), timeTv);
                recyclerView.smoothScrollBy(0, Integer.MIN_VALUE);
                refreshLayout.autoRefresh();
            } else { //自定义
                // The picker is seeded with the last chosen year and month, which default to
                // today's.
                if (timeWIndow != null && !timeWIndow.isShowing()) {
                    timeWIndow.show();
                    timeWIndow.setSelectDate(yearData, monthData);
                }
            }
        }
    }

    @Override
    public void dismissWindow(int type) {
        // Type 0 is the tax window. Types 1 (the month picker) and 2 (the period window) both
        // belong to the time label.
        if (type == 0) {
            DrawableRightTool.setDrawBlack(getContext(), taxTypeTv);
        } else if (type == 1 || type == 2) {
            DrawableRightTool.setDrawBlack(getContext(), timeTv);
        }
    }

    /**
     * 监听用户点击切换时间选择回调
     */
    @Override
    public void selectTime(int type, String year, String month) {
        Logger.d(TAG, "时间变化:year:" + year + " day:" + month);
        // The chosen year and month are stored so the picker opens on them next time.
        this.yearData = year;
        this.monthData = month;
        // For example, year "2019" and month "03" give "2019-03", sent as CurrentAsPeriod.
        timeData = yearData + "-" + monthData;
        timeTv.setText(this.yearData + "年" + this.monthData + "月");
        recyclerView.smoothScrollBy(0, Integer.MIN_VALUE);
        refreshLayout.autoRefresh();
        // Writes the chosen month into the "custom" entry of the period window and selects that
        // entry.
        downWindow0.chagneData(1, timeData);
        downWindow0.setSelectPos(1);
    }

    /**
     * 初始化税种选择框
     */
    private void initSelectWindow() {
        // The order of these entries fixes the position-to-taxId mapping in selectItem.
        taxType = new ArrayList<>();
        taxType.add("全部");
        taxType.add("一般纳税人");
        taxType.add("小规模纳税人");
        // Type 0 routes this window's callbacks to the tax branches of selectItem and
        // dismissWindow.
        taxWindow = new PublicPopDownWindow(getContext(), taxType, this, 0);
        taxWindow.setWrapContent(true);
        taxWindow.setSelectPos(0);
    }

    @Override
    public void updateView(int requestCode, BaseRootBean bean) {
        super.updateView(requestCode, bean);
        // The permission is checked again on every list response, so a revoked permission clears
        // the list even after it was loaded.
        if (bean instanceof LemonAccAsBean) {
            if (getPermission(Permission.Model.代账, Permission.Page.记账平台,Permission.Action.创建和进入账套)){
                LemonAccAsBean tBean = ((LemonAccAsBean) bean);
                // A failed result does not advance page, so the next pull or load-more asks for
                // the same page. The short delay on finishRefresh ends the spinner after the
                // failure toast.
                if (!tBean.isSuccess()){
                    String message = tBean.getMessage();
                    showShortToast(TextUtils.isEmpty(message)?"获得数据失败，请稍后再试!":message);
                    adapter.disableLoadMoreIfNotFullPage();
                    adapter.loadMoreComplete();
                    refreshLayout.finishRefresh(10); //延迟以结束刷新
                    emptyViewText.setText("还没有账套哦~");
                    return;
                }
                List<LemonAccAsBean.DataBean.ItemsBean> items = tBean.getData().getItems();
                // A full page of 20 keeps load-more on. A page of 7 shows this was the last one,
                // so load-more is disabled below.
                isLoadMore = items.size() >= pageCount;
                // Page 0 is a fresh query, so previous rows are dropped. Later pages are appended.
                if (page == 0) {
                    datas.clear();
                }
                datas.addAll(items);
                adapter.setNewData(datas);
                adapter.disableLoadMoreIfNotFullPage();
                adapter.setEnableLoadMore(isLoadMore);
                adapter.loadMoreComplete();
                refreshLayout.finishRefresh();
                // Advancing only after a successful response keeps page pointing at the next page
                // to request.
                page++;
                emptyViewText.setText("还没有账套哦~");
            }else {
                // Without permission, the list is emptied and load-more is disabled. MainActivity
                // is then asked to select page 1001.
                showShortToast("暂无权限");
                page = 0;
                datas.clear();
                adapter.disableLoadMoreIfNotFullPage();
                adapter.setEnableLoadMore(false);
                adapter.loadMoreComplete();
                adapter.setNewData(null);
                refreshLayout.finishRefresh();
                emptyViewText.setText("暂无权限查看~");
                ((MainActivity)getActivity()).selectPage(1001,0,0,"");
            }

        }else if (bean instanceof UserPermissionBean){
            Logger.e(TAG, "权限tag:"+requestCode);
            // Caches the permission data as JSON under "PermissionJson". onItemClick reads it back
            // to decide the tapped user's role.
            SpUtils.setString("PermissionJson", GsonUtil.GsonString(((UserPermissionBean) bean).getData()));
            if (getPermission(Permission.Model.代账, Permission.Page.记账平台,Permission.Action.创建和进入账套)){
                // A permission response from a refresh, which does not carry permissionTag, always
                // reloads page 0. The one sent by jurdgeAAID on resume reloads only when the list
                // is still empty.
                if (requestCode!=permissionTag){
                    page = 0;
                    loadData();
                }else if (datas==null || datas.size()==0){
                    page = 0;
                    loadData();
                }
            }else {
                showShortToast("暂无权限查看");
                page = 0;
                datas.clear();
                adapter.disableLoadMoreIfNotFullPage();
                adapter.setEnableLoadMore(false);
                adapter.loadMoreComplete();
                adapter.setNewData(null);
                refreshLayout.finishRefresh();
                emptyViewText.setText("暂无权限查看~");
                ((MainActivity)getActivity()).selectPage(1001,0,0,"");
            }

        }
    }

    @Override
    public void upDateFailure(int requestCode, Class clazz, JSONObject jsonObject, String msg) {
        super.upDateFailure(requestCode, clazz, jsonObject, msg);
        // Failures only stop the loading indicators. The list keeps its current rows and page is
        // not changed.
        if (clazz == LemonAccAsBean.class) {
            adapter.loadMoreComplete();
            refreshLayout.finishRefresh();
            emptyViewText.setText("还没有账套哦~");
        } else if (clazz == UserPermissionBean.class) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) { //监听刷新
        // The logging call is what sends the permission request, so removing this line would stop
        // refresh from reloading anything.
        Logger.i(TAG, "onRefresh权限tag:"+ loadPermission());
    }

    /**
     * Request tag of the permission fetch sent by jurdgeAAID. It stays -1 until then.
     */
    private int permissionTag = -1; //权限请求的tag值
    /**
     * Returns the request tag given by requestData. The response is handled in updateView as a
     * UserPermissionBean.
     */
    private int loadPermission() {
        return presenter.new Builder()
                .BaseUrl(API.BaseURL_AA)
                .GET("dz_api/BaseData/GetUserPermission")
                .requestData(TAG, UserPermissionBean.class);
    }

    @Override
    public void onBeforeRefresh(RefreshHeader refreshLayout, int h, int max) {
        // Hides the empty-list message while the user pulls. Responses and onHiddenChanged set it
        // again.
        emptyViewText.setText("");
    }

    @Override
    public void onLoadMoreRequested() {
        // The load uses the current page, which the last success already advanced.
        if (isLoadMore) {
            loadData();
        } else {
            adapter.setEnableLoadMore(false);
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
        Log.e(TAG, "onItemClick: "+pos);
        // The item is read from datas inside the dialog callbacks using pos, which is captured by
        // the anonymous classes.
        clickPos = pos;
        //读取缓存的权限信息，判断是否为超级管理员
        PermissionBean.DataBean dataBean = new Gson().fromJson(SpUtils.getString("PermissionJson", null), new TypeToken<PermissionBean.DataBean>() {
        }.getType());
        // Reads the permission JSON cached by updateView. The super-admin flag decides which
        // prompt is shown.
        Boolean isSuperAdmin = dataBean.isIsSuperAdmin();
        // The value 2 for "isCompany" selects the personal-bookkeeping branch. Every other value
        // is treated as a company.
        if (SpUtils.getInt("isCompany", -1) == 2) {   //个人代账

            // For a personal super admin, either dialog button saves "AsId" and opens the account
            // set.
            if (isSuperAdmin) {
                Log.e(TAG, "当前身份: 个人代账 超级管理员");
                showSelect3("提示", "请将个人代账转为代账公司并进行公司认证通过，解锁账套多用户协同", "取消", "确定", 0, new DialogSelectCallback() {

                    @Override
                    public void selectLeft(int flag) {
                        LemonAccAsBean.DataBean.ItemsBean itemsBean = datas.get(pos);
                        Log.e(TAG, "selectLeft: " + itemsBean.getAccAsId() + "-----" + pos);
                        SpUtils.setInteger("AsId", itemsBean.getAccAsId());
                        // isVip is true when the account set type is 1010. Request code 0 is
                        // matched in onActivityResult to handle deletions.
                        Intent intent = (new Intent(getContext(), MoreActivity.class)).putExtra("isVip", itemsBean.getAccAsType() == 1010).putExtra("customerId", itemsBean.getCustId());
                        startActivityForResult(intent,0);

                    }

                    @Override
                    public void selectRight(int flag) {
                        LemonAccAsBean.DataBean.ItemsBean itemsBean = datas.get(pos);
                        Log.e(TAG, "selectLeft: " + itemsBean.getAccAsId() + "-----" + pos);
                        SpUtils.setInteger("AsId", itemsBean.getAccAsId());
                        Intent intent = (new Intent(getContext(), MoreActivity.class)).putExtra("isVip", itemsBean.getAccAsType() == 1010).putExtra("customerId", itemsBean.getCustId());
                        startActivityForResult(intent,0);

                    }

                    @Override
                    public void selectBtn(int flag) {
                    }
                });
            } else {
                // A personal account without super-admin rights only gets a notice. Neither button
                // does anything.
                Log.e(TAG, "当前身份: 个人代账 非超级管理员");
                showSelect3("提示", "请通知超级管理员将个人代账转为代账公司并进行公司认证通过，解锁账套多用户协同；", "取消", "确定", 0, new DialogSelectCallback() {
                    @Override
                    public void selectLeft(int flag) {
                    }

                    @Override
                    public void selectRight(int flag) {
                    }

                    @Override
                    public void selectBtn(int flag) {
                    }
                });
            }
        } else {
            // A verified company opens the account set directly, with no dialog.
            boolean verified = SpUtils.getBoolean("verified", false);
            if (verified) {
                Log.e(TAG, "当前身份: 已认证的代账公司");
                LemonAccAsBean.DataBean.ItemsBean itemsBean = datas.get(pos);
                Log.e(TAG, "selectLeft: " + itemsBean.getAccAsId() + "-----" + pos);
                SpUtils.setInteger("AsId", itemsBean.getAccAsId());
                Intent intent = (new Intent(getContext(), MoreActivity.class)).putExtra("isVip", itemsBean.getAccAsType() == 1010).putExtra("customerId", itemsBean.getCustId());
                startActivityForResult(intent,0);

            } else {
                // For an unverified company's super admin, either button opens the account set,
                // the same as in the personal super-admin case.
                if (isSuperAdmin) {
                    Log.e(TAG, "当前身份: 未认证的代账公司，超级管理员");
                    showSelect3("提示", "请对公司进行公司认证通过，解锁账套多用户协同", "取消", "确定", 0, new DialogSelectCallback() {

                        @Override
                        public void selectLeft(int flag) {

                            LemonAccAsBean.DataBean.ItemsBean itemsBean = datas.get(pos);
                            SpUtils.setInteger("AsId", itemsBean.getAccAsId());
                            Log.e(TAG, "selectLeft: "+itemsBean.getAccAsId()+"-----"+ pos);
                            Intent intent = (new Intent(getContext(), MoreActivity.class)).putExtra("isVip", itemsBean.getAccAsType() == 1010).putExtra("customerId", itemsBean.getCustId());
                            startActivityForResult(intent,0);
                        }

                        @Override
                        public void selectRight(int flag) {

                            LemonAccAsBean.DataBean.ItemsBean itemsBean = datas.get(pos);
                            SpUtils.setInteger("AsId", itemsBean.getAccAsId());
                            Log.e(TAG, "selectLeft: "+itemsBean.getAccAsId()+"-----"+ pos);
                            Intent intent = (new Intent(getContext(), MoreActivity.class)).putExtra("isVip", itemsBean.getAccAsType() == 1010).putExtra("customerId", itemsBean.getCustId());
                            startActivityForResult(intent,0);

                        }

                        @Override
                        public void selectBtn(int flag) {
                        }
                    });
                } else {
                    // For an unverified company's other users, either button opens company
                    // certification, but only if they hold the certification permission.
                    Log.e(TAG, "当前身份: 未认证的代账公司，非超级管理员");
                    showSelect3("提示", "请通知超级管理员进行公司认证通过，解锁账套多用户协同", "取消", "确定", 0, new DialogSelectCallback() {
                        @Override
                        public void selectLeft(int flag) {
                            if (getPermission(Permission.Model.公司信息, Permission.Page.公司信息,Permission.Action.认证公司)){
                                startActivity(new Intent(getActivity(), CompanyCertificationActivity.class));
                            }
                        }

                        @Override
                        public void selectRight(int flag) {
                            if (getPermission(Permission.Model.公司信息, Permission.Page.公司信息,Permission.Action.认证公司)){
                                startActivity(new Intent(getActivity(), CompanyCertificationActivity.class));
                            }
                        }

                        @Override
                        public void selectBtn(int flag) {
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0, which comes from opening an account set, returns a deletion flag.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                boolean isDelete = data.getBooleanExtra("isDelete", false);
                if (isDelete) {

                    // The size check stops an out-of-range remove if the list was reloaded while
                    // the other screen was open.
                    if (adapter != null && adapter.getData().size() > clickPos) {
                        adapter.remove(clickPos);
                        // The list is refreshed again after the local removal so it matches the
                        // server.
                        recyclerView.smoothScrollBy(0, Integer.MIN_VALUE);
                        refreshLayout.autoRefresh();
                    }
                }
            }

        }
    }

    @Override
    public void onTextChanged(int tag, CharSequence s) {
        if (tag == 0) {
            String query = s.toString();
            // Dropping the pending message means only the last change within 200 ms triggers a
            // search.
            requestCompanyHandler.removeMessages(0);
            Message message = requestCompanyHandler.obtainMessage();
            message.obj = query;
            message.what = 0;
            requestCompanyHandler.sendMessageDelayed(message,200);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MainActivity activity = (MainActivity) getActivity();
        // Checks only when MainActivity reports index 2 as its selected tab, so a resume while
        // another tab is shown sends no request.
        if (activity!=null && activity.getCheckedIndex()==2){
            jurdgeAAID();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible checks for a company switch and restores the empty-list text that
        // onBeforeRefresh may have cleared.
        if (!hidden){
            jurdgeAAID();
            emptyViewText.setText("还没有账套哦~");
        }
    }

    private void jurdgeAAID(){
        int newbbid = SpUtils.getInt("aaid", -1);
        // A changed company id forces a full refresh from the top. Otherwise only permissions are
        // re-fetched, and the list is reloaded just when it is empty.
        if (newbbid != aaId) {//判断当前aaid是否变化，变化就是当前公司不一致的数据
            recyclerView.smoothScrollBy(0, Integer.MIN_VALUE);
            refreshLayout.autoRefresh();   /*aa变化进行刷新*/
            aaId = newbbid;
        }
        else{
            // Storing the tag lets updateView tell this resume-time request apart from refresh
            // requests.
            permissionTag = loadPermission();
        }
    }
}
