/*
 * Shows a customer's account-set summary as three text rows under a blank spacer that sits behind
 * a collapsing app bar, with a button to create or enter the account set. init builds the list,
 * the spacer and the footer. onResume requests the summary when a stored AsId exists, and
 * updateRespone writes the texts into the shared mList rows. After each layout change,
 * jurdgeIsAddFooter stretches the footer so that short content still fills the screen. The
 * button's action depends on the stored company type, the verification flag and the super-admin
 * flag, and results from the launched screens refresh the label and the host activity.
 */
package com.lemon.accountagent.service.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lemon.accountagent.MoreActivity;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseFragment;
import com.lemon.accountagent.login.bean.PermissionBean;
import com.lemon.accountagent.mineFragment.view.activity.company.CompanyCertificationActivity;
import com.lemon.accountagent.service.activity.AgentServiceDetailActivity;
import com.lemon.accountagent.service.adapter.AgentServiceAccountAdapter;
import com.lemon.accountagent.util.DialogSelectCallback;
import com.lemon.accountagent.util.ScreenUtils;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.accountagent.view.RefreshHeadLayout;
import com.lemon.accountset.AccountSetEditActivity;
import com.lemon.api.API;
import com.lemon.permission.Permission;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import me.henrytao.smoothappbarlayout.SmoothAppBarLayout;
import me.henrytao.smoothappbarlayout.base.ObservableFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentServiceAccountFragment extends BaseFragment implements ObservableFragment {
    /**
     * These are argument keys. The other arguments use literal keys, which onCreate must read back
     * with exactly the same spelling.
     */
    private static final String CUST_NAME = "custName";
    private static final String MAX_OFFSET_DIS = "maxOffsetDis";
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.refreshLayout)
    RefreshHeadLayout refreshLayout;
    @Bind(R.id.button)
    TextView button;
    private AgentServiceAccountAdapter adapter;
    private List<String> mList;
    private LinearLayoutManager layoutManager;
    /**
     * Height in pixels of the collapsing header that this list sits under. It sizes the top spacer
     * and the refresh header's inset.
     */
    private int maxOffsetDis;
    private String custName;
    /**
     * Footer whose height jurdgeIsAddFooter recomputes to pad short content out to the screen
     * height.
     */
    private View footViewEmpty;
    private String taxNum;
    private int customerId,accType;
    private int serviceStatus, accountStandardEnum;
    private int headHeight;
    /**
     * Cached copy of the stored AsId; a value above zero means an account set exists, so the
     * button enters it instead of creating one. It is refreshed in init and after results for
     * request codes 1001 and 1002.
     */
    private int asid;

    /**
     * Fragments are recreated by the framework through a public no-argument constructor, so data
     * must travel in the arguments set by newInstance, not in constructor parameters.
     */
    public AgentServiceAccountFragment() {

    }

    /**
     * 创建实例并传入客户信息与最大偏移距离等参数
     */
    public static AgentServiceAccountFragment newInstance(String custName, int customerId, String taxNum, int status, int standardEnum,int offsetDis,int accType) {
        AgentServiceAccountFragment fragment = new AgentServiceAccountFragment();
        // The Bundle survives fragment recreation. onCreate reads every value back under the same
        // keys.
        Bundle args = new Bundle();
        args.putString(CUST_NAME, custName);
        args.putInt(MAX_OFFSET_DIS, offsetDis);
        args.putInt("customerId", customerId);
        args.putString("taxNum", taxNum);
        args.putInt("AaServiceStatus", status);//服务状态
        args.putInt("AccountStandardEnum",standardEnum);//账套准则
        args.putInt("accType",accType);//代账类型
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments every field keeps its default, 0 or null.
        if (getArguments() != null) {
            custName = getArguments().getString(CUST_NAME);
            customerId = getArguments().getInt("customerId");
            maxOffsetDis = getArguments().getInt(MAX_OFFSET_DIS);
            taxNum = getArguments().getString("taxNum");
            serviceStatus = getArguments().getInt("AaServiceStatus");
            accountStandardEnum = getArguments().getInt("AccountStandardEnum");
            accType = getArguments().getInt("accType");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init needs the bound views and a context, so it runs once the view exists rather than in
        // onCreate.
        init();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_service_detail_list;
    }

    private void init() {
        // The button label and click handling rely on this cached value until an activity result
        // refreshes it.
        asid = SpUtils.getInt("AsId", 0);

        // The button is configured only when one of the two create-and-enter permissions is
        // granted. Otherwise its visibility stays as the layout declares it.
        if(getPermission(Permission.Model.代账, Permission.Page.代账管理, Permission.Action.创建和进入账套) ||
                getPermission(Permission.Model.代账, Permission.Page.记账平台, Permission.Action.创建和进入账套)){
            //有权限
            if(serviceStatus == 1020 || accountStandardEnum > 3){
                // This hides the button for service status 1020 or for an accounting standard
                // above 3.
                button.setVisibility(View.GONE);
            }else{
                button.setText(asid > 0 ? "进入账套" : "创建账套");
                button.setVisibility(View.VISIBLE);
            }
        }


        // Three placeholder rows show '--' until data arrives. setList overwrites them by index 0
        // to 2, so the list has to keep exactly three entries.
        mList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            mList.add("--");
        }
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AgentServiceAccountAdapter(mList);
        recyclerView.setAdapter(adapter);

        // A blank spacer of height maxOffsetDis becomes the adapter's first item, so the first
        // real row starts below the expanded app bar.
        View headView = new View(getContext());
        headHeight = maxOffsetDis;
        headView.setLayoutParams(new RecyclerView.LayoutParams(1, headHeight));
        adapter.addHeaderView(headView);

        footViewEmpty = LayoutInflater.from(getContext()).inflate(R.layout.post_list_footer, null);
        //Foot部初始高度为0，稍后按内容高度重新计算
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        footViewEmpty.setLayoutParams(params);
        adapter.addFooterView(footViewEmpty);
        // Pushes the refresh header down by the full header height; onOffsetChanged shrinks this
        // inset as the app bar collapses. Pull-to-refresh itself stays off.
        refreshLayout.setHeaderInsetStart(maxOffsetDis);
        refreshLayout.setEnableRefresh(false);
        // The 50 ms delay lets the RecyclerView lay out its children first, because
        // jurdgeIsAddFooter sums their measured heights, which are zero before layout.
        new Handler().postDelayed(this::jurdgeIsAddFooter,50);

    }
    //页面显示时重新加载账套是否已经创建
    @Override
    public void onResume() {
        super.onResume();
        // This checks the stored value rather than the cached asid, so an account set created
        // elsewhere is picked up. With no account set, the rows stay at '--'.
        if(SpUtils.getInt("AsId",0)>0) {
            loadData();
        }
    }

    private void loadData() {
        // NotParse leaves the body unparsed, so updateRespone decodes the JSON itself. The request
        // sends the currently stored AsId.
        presenter.new Builder()
                .BaseUrl(API.BaseURL_jmaa)
                .POST(API.GetAccountSetFullInfo)
                .put("asid", SpUtils.getInt("AsId", 0))
                .NotParse()
                .requestData(TAG, null);
    }

    @Override
    public void updateRespone(int what, Response response) {
        super.updateRespone(what, response);
        try {
            Log.i(TAG, "updateRespone: " + response.get().toString());
            // The response is expected to be an object whose Obj member holds the three period
            // texts. A response without Obj leaves the rows untouched.
            JSONObject object = new JSONObject(response.get().toString());
            JSONObject object1 = object.optJSONObject("Obj");
            if (object1 == null) return;
            setList(0, object1, "CurrentPeriodText");//当前账期
            setList(1, object1, "LastCheckOutPeriodText");//最后一次结账
            setList(2, object1, "AsStartDateText");//记账起始期间
            // The same list, changed in place, is handed back to the adapter. The footer is then
            // remeasured because the new texts can change row heights.
            adapter.setNewData(mList);
            new Handler().postDelayed(this::jurdgeIsAddFooter,50);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setList(int index, JSONObject object1, String key) {
        //为空时显示"--"
        String stringsdf = object1.optString(key);
        // optString gives an empty string for a missing key, so missing and empty values both show
        // '--'. The index must be 0, 1 or 2.
        if (stringsdf == null || stringsdf.length() <= 0) {
            stringsdf = "--";
        }
        mList.set(index, stringsdf);
    }

    @Override
    public void onPageSelected() {

    }

    @Override
    public View getScrollTarget() {
        return recyclerView;
    }

    @Override
    public boolean onOffsetChanged(SmoothAppBarLayout appBarLayout, View target, int offset) {
        // The inset follows the part of the header still showing: for example, maxOffsetDis 400
        // and offset 150 give an inset of 250. requestLayout makes the header view apply it at
        // once.
        int disHeight = maxOffsetDis - offset;
        refreshLayout.setHeaderInsetStart(disHeight);
        refreshLayout.getRefreshHeader().getView().requestLayout();
        return false;
    }

    public void scrollToPosition(int offset) {
        // Scrolls so that the top of position 0 (the spacer) lands offset pixels from the list's
        // top. For example, a spacer top of -300 and an offset of -100 give a disHeight of 200 and
        // a scroll of -200, which moves the content down until the top is at -100. Nothing happens
        // while position 0 is not attached.
        if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            View view = layoutManager.findViewByPosition(0);
            if (view != null) {
                int top = view.getTop();
                int disHeight = offset - top;
                recyclerView.smoothScrollBy(0, -disHeight);
            }

        }

    }

    @OnClick(R.id.button)
    public void onViewClicked() {
        // The stored permission JSON is parsed on every click. isSuperAdmin is unboxed below, so
        // PermissionJson has to be stored before the button is pressed.
        PermissionBean.DataBean dataBean = new Gson().fromJson(SpUtils.getString("PermissionJson",null),new TypeToken<PermissionBean.DataBean>(){}.getType());
        Boolean isSuperAdmin = dataBean.isIsSuperAdmin();
        // There are three branches: personal agent, verified company and unverified company. The
        // verified flag is consulted only when isCompany is not 2, and the default of -1 falls
        // through to the company branches.
        if (SpUtils.getInt("isCompany", -1) == 2) {//个人
            if(isSuperAdmin){//超级管理员
                Log.e(TAG, "当前身份: 个人代账 超级管理员");
                // Both dialog buttons act the same. With an account set they open MoreActivity
                // with request 1002, with isVip true when accType is 1010. Without one they open
                // AccountSetEditActivity with request 1001, passing the customer's name, id and
                // tax number. The decision uses the cached asid, not a fresh read.
                showSelect3("提示", "请将个人代账转为代账公司并进行公司认证通过，解锁账套多用户协同", "取消", "确定", 0, new DialogSelectCallback() {
                    @Override
                    public void selectBtn(int id) {

                    }

                    @Override
                    public void selectLeft(int id) {
                        if (asid > 0) {
                            Intent intent = new Intent(getActivity(), MoreActivity.class);
                            intent.putExtra("isVip",accType == 1010);
                            intent.putExtra("customerId", customerId);
                            startActivityForResult(intent, 1002);
                        } else {
                            Intent intent = new Intent(getContext(), AccountSetEditActivity.class);
                            intent.putExtra("custName", custName);
                            intent.putExtra("customerId", customerId);
                            intent.putExtra("taxNum", taxNum);
                            startActivityForResult(intent, 1001);
                        }
                    }

                    @Override
                    public void selectRight(int id) {
                        if (asid > 0) {
                            Intent intent = new Intent(getActivity(), MoreActivity.class);
                            intent.putExtra("isVip",accType == 1010);
                            intent.putExtra("customerId", customerId);
                            startActivityForResult(intent, 1002);
                        } else {
                            Intent intent = new Intent(getContext(), AccountSetEditActivity.class);
                            intent.putExtra("custName", custName);
                            intent.putExtra("customerId", customerId);
                            intent.putExtra("taxNum", taxNum);
                            startActivityForResult(intent, 1001);
                        }
                    }
                });
            }else{//非超级管理员
                Log.e(TAG, "当前身份: 个人代账 非超级管理员");
                // Both button callbacks are empty, so this user cannot create or enter an account
                // set from this dialog.
                showSelect3("提示", "请通知超级管理员将个人代账转为代账公司并进行公司认证通过，解锁账套多用户协同；", "取消", "确定", 0, new DialogSelectCallback() {
                    @Override
                    public void selectBtn(int id) {

                    }

                    @Override
                    public void selectLeft(int id) {

                    }

                    @Override
                    public void selectRight(int id) {

                    }
                });
            }
        } else if (SpUtils.getBoolean("verified", false)) {//已认证公司
            Log.e(TAG, "当前身份: 已认证的代账公司");
            // A verified company skips any prompt and goes straight to the same two screens, with
            // the same request codes.
            if (asid > 0) {
                Intent intent = new Intent(getActivity(), MoreActivity.class);
                intent.putExtra("isVip",accType == 1010);
                intent.putExtra("customerId", customerId);
                startActivityForResult(intent, 1002);
            } else {
                Intent intent = new Intent(getContext(), AccountSetEditActivity.class);
                intent.putExtra("custName", custName);
                intent.putExtra("customerId", customerId);
                intent.putExtra("taxNum", taxNum);
                startActivityForResult(intent, 1001);
            }
        } else {//未认证公司
            if(isSuperAdmin){//超级管理员
                Log.e(TAG, "当前身份: 未认证的代账公司，超级管理员");
                // Behaves like the personal super-admin dialog: either button proceeds to the
                // account-set screens after the prompt.
                showSelect3("提示", "请对公司进行公司认证通过，解锁账套多用户协同", "取消", "确定", 0, new DialogSelectCallback() {
                    @Override
                    public void selectBtn(int id) {

                    }

                    @Override
                    public void selectLeft(int id) {
                        if (asid > 0) {
                            Intent intent = new Intent(getActivity(), MoreActivity.class);
                            intent.putExtra("isVip",accType == 1010);
                            intent.putExtra("customerId", customerId);
                            startActivityForResult(intent, 1002);
                        } else {
                            Intent intent = new Intent(getContext(), AccountSetEditActivity.class);
                            intent.putExtra("custName", custName);
                            intent.putExtra("customerId", customerId);
                            intent.putExtra("taxNum", taxNum);
                            startActivityForResult(intent, 1001);
                        }
                    }

                    @Override
                    public void selectRight(int id) {
                        if (asid > 0) {
                            Intent intent = new Intent(getActivity(), MoreActivity.class);
                            intent.putExtra("isVip",accType == 1010);
                            intent.putExtra("customerId", customerId);
                            startActivityForResult(intent, 1002);
                        } else {
                            Intent intent = new Intent(getContext(), AccountSetEditActivity.class);
                            intent.putExtra("custName", custName);
                            intent.putExtra("customerId", customerId);
                            intent.putExtra("taxNum", taxNum);
                            startActivityForResult(intent, 1001);
                        }
                    }
                });
            } else {//非超级管理员
                Log.e(TAG, "当前身份: 未认证的代账公司，非超级管理员");
                showSelect3("提示", "请通知超级管理员进行公司认证通过，解锁账套多用户协同", "取消", "确定", 0, new DialogSelectCallback() {
                    @Override
                    public void selectBtn(int id) {

                    }

                    @Override
                    public void selectLeft(int id) {
                        // Either button opens company certification, and only when the user holds
                        // the certify-company permission. Otherwise nothing happens.
                        if (getPermission(Permission.Model.公司信息, Permission.Page.公司信息, Permission.Action.认证公司)) {
                            startActivity(new Intent(getActivity(), CompanyCertificationActivity.class));
                        }
                    }

                    @Override
                    public void selectRight(int id) {
                        if (getPermission(Permission.Model.公司信息, Permission.Page.公司信息, Permission.Action.认证公司)) {
                          startActivity(new Intent(getActivity(), CompanyCertificationActivity.class));
                        }
                    }
                });
            }
        }
    }

    //新建账套或从more页面删除账套后刷新
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled by request code alone; resultCode is not examined.
        switch (requestCode) {
            case 1001:
                // Returning from AccountSetEditActivity, AsId is re-read in case a set was
                // created, then the label is updated and the host reloads. The cast requires the
                // host to be AgentServiceDetailActivity.
                asid = SpUtils.getInt("AsId", 0);
                button.setText(asid > 0 ? "进入账套" : "创建账套");
                ((AgentServiceDetailActivity) getActivity()).loadData(false);
                break;
            case 1002:
                if (data != null) {
                    // Only a result carrying isDelete true resets the three rows and reloads. Any
                    // other return from MoreActivity changes nothing.
                    boolean isDelete = data.getBooleanExtra("isDelete", false);
                    if (isDelete) {//从more页面返回后，账套数据清除 , 需要刷新。
                        asid = SpUtils.getInt("AsId", 0);
                        button.setText(asid > 0 ? "进入账套" : "创建账套");
                        for (int i = 0; i < 3; i++) {
                            mList.set(i, "--");
                        }
                        adapter.setNewData(mList);
                        ((AgentServiceDetailActivity) getActivity()).loadData(false);
                    }
                }
                break;
        }

    }

    /**
     * Sizes the empty footer so that the content, excluding spacer and footer, plus the footer
     * reaches the usable screen height: screen minus the dp17 dimension minus the status bar. For
     * example, with a usable height of 1700 and children of 300 (spacer) plus 450 (rows) plus 0
     * (footer), dis is 450 and the footer becomes 1250. Once dis reaches 1700, the footer shrinks
     * to 0.
     */
    private void jurdgeIsAddFooter() {

        // This runs 50 ms after being posted, and the bound view is cleared on unbind, so a null
        // recyclerView means there is nothing to size.
        if(recyclerView != null){
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if(manager ==null)
            return;
            Log.i(TAG,TAG + "manager.childCount:"+manager.getChildCount());
            Log.i(TAG,TAG + "recyclerView.totalChild:"+ recyclerView.getChildCount());
            //屏幕尺寸
            int 发现接单高度 = (int) getResources().getDimension(R.dimen.dp17);
            int 屏幕高度 = ScreenUtils.getScreenHeight(getContext()) - 发现接单高度 - ScreenUtils.getStatusHeight(getContext());
            Log.i(TAG, "屏幕高度：" + 屏幕高度 );

            //计算除去Foot部之外的内容的高度
            int dis = 0;
            int firstVisiableItem = manager.findFirstVisibleItemPosition();
            // Only attached children are summed, so the total covers what is currently laid out,
            // not rows scrolled off screen.
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View view = recyclerView.getChildAt(i);
                if (view != null) {
                    dis += view.getMeasuredHeight();
                    Log.i(TAG,TAG+ "可见i:" + i + ":" + view.getMeasuredHeight());
                }
            }
            Log.i(TAG,TAG+" dis总1:"+dis);
            //减去头部高度
            if (firstVisiableItem == 0) {//第一项为头部
                Log.i(TAG,TAG+" 第一项是头部");
                View headerView = manager.findViewByPosition(0);
                if (headerView != null) {
                    Log.i(TAG,TAG+" 减去头高度:"+headHeight);
                    dis -= headHeight;
                }
            }else{
                Log.i(TAG,TAG+"第一项不是头");
            }
            Log.i(TAG,TAG+" dis总2:"+dis);
            //减去Foot部
            View footV = manager.getChildAt(manager.getChildCount() - 1);
            // Compared by identity with the adapter's footer layout, so the footer's own current
            // height is not counted as content.
            if (footV == adapter.getFooterLayout()) {
                Log.i(TAG,TAG+"最后一项是foot，高度:"+footV.getMeasuredHeight());
                dis -= footV.getMeasuredHeight();
            }else{
                Log.i(TAG,TAG+"最后一项不是foot");
            }
            Log.i(TAG,TAG+" dis总3:"+dis);
            // Using >= means that content exactly as tall as the usable height also gets a
            // zero-height footer.
            if (dis >= 屏幕高度) {//超出屏幕高度
                //此时防止Foot部出现在手动触发的时候重新设高，此时设最小高度。
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
                footViewEmpty.setLayoutParams(params);
                Log.i(TAG,TAG+"设置高度： 加载完毕高度为80dp");
            } else {//矮于屏幕高度，需要填充Foot到撑满屏幕

                //需要设置foot的高度
                int height = 屏幕高度 - (dis > 0 ? dis :0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                footViewEmpty.setLayoutParams(params);
                Log.i(TAG,TAG+" 设置高度："+屏幕高度 +"    "+height);


            }
            // requestLayout applies the new params directly; the adapter is not notified.
            footViewEmpty.requestLayout();
        }
    }
}
