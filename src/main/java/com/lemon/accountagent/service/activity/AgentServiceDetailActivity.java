/*
 * Shows one customer's service detail: a header filled from a customer-info request, and a tabbed
 * ViewPager whose pages depend on the user's permissions. init builds the tab titles from
 * permission checks, reads custId and starts loadData(true). When any tab is allowed, it also
 * hooks up the app bar's offset listener and scroll-target callback. When the AaServiceInfoBean
 * arrives in updateView, the header text is set, and on the first load the pages are built after
 * layout using the measured header height. As the app bar moves, onOffsetChanged swaps between the
 * two title views and scrolls every off-screen page to the same offset, which relies on titles and
 * fragmentList sharing one order.
 */
package com.lemon.accountagent.service.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.service.adapter.ServiceDetailPagerAdapter;
import com.lemon.accountagent.service.bean.AaServiceBean;
import com.lemon.accountagent.service.bean.AaServiceInfoBean;
import com.lemon.accountagent.service.fragment.AgentServiceAccountFragment;
import com.lemon.accountagent.service.fragment.AgentServiceTaxreturnFragment;
import com.lemon.accountagent.service.fragment.AgentServiceTicketFragment;
import com.lemon.accountagent.service.fragment.ServiceFollowupFragment;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.api.API;
import com.lemon.permission.Permission.Action;
import com.lemon.permission.Permission.Model;
import com.lemon.permission.Permission.Page;

import java.util.ArrayList;
import java.util.List;

import me.henrytao.smoothappbarlayout.SmoothAppBarLayout;
import me.henrytao.smoothappbarlayout.base.ObservableFragment;

public class AgentServiceDetailActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener {
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @Bind(R.id.ll_head)
    LinearLayout llHead;
    @Bind(R.id.app_bar_layout)
    SmoothAppBarLayout appBarLayout;
    @Bind(R.id.coordinator)
    CoordinatorLayout coordinator;
    @Bind(R.id.btn_back2)
    ImageButton btnBack2;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_title1)
    TextView tvTitle1;
    @Bind(R.id.tv_title2)
    TextView tvTitle2;
    @Bind(R.id.tv_cust_tax_type)
    TextView tvCustTaxType;
    @Bind(R.id.tv_service_type)
    TextView tvServiceType;
    @Bind(R.id.tv_standard)
    TextView tvStandard;
    /**
     * This is the threshold for the app bar offset: tvTitle's bottom minus the dp42 dimension,
     * once measured. It is 0 until then, so before layout any non-zero offset counts as past it.
     */
    private int jurdgeDis;
    /**
     * Holds llHead's bottom edge, measured after layout and passed to every page's newInstance.
     */
    private int maxOffsetDis;
    /**
     * Holds the pages in tab order. Index i must hold the fragment for titles.get(i), because
     * onOffsetChanged casts each entry according to its title.
     */
    private final List<ObservableFragment> fragmentList = new ArrayList<>();
    private AgentServiceTicketFragment ticketFragmnet;
    private AgentServiceAccountFragment accountFragment;
    private AgentServiceTaxreturnFragment taxreturnFragment;
    private ServiceFollowupFragment followupFragment;
    /**
     * The tab labels, in the fixed order 收票, 记账, 报税, 跟进记录. Each label is present only if its
     * permission check passes, and the list is empty when none pass.
     */
    private List<String> titles;
    /**
     * Comes from the "custId" intent extra. It is 0 when the extra is missing, and it is still
     * appended to the request path.
     */
    private int custId;
    private ServiceDetailPagerAdapter adapter;
    /**
     * This is true only for the load started from init. updateView builds the pages only when it
     * is set, so loadData(false) refreshes the header without adding pages.
     */
    private boolean isFirst;

    @Override
    protected int getLayout() {
        return R.layout.activity_agent_service_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        titles = new ArrayList<>();
        // The same four permission conditions are repeated in updateView. Changing one without the
        // other would misalign titles and fragmentList.
        if (getPermission(Model.代账,Page.代账管理,Action.查看收票进度)&&getPermission(Model.代账,Page.代账管理,Action.收票记录)){
            titles.add("收票");
        }
        if (getPermission(Model.代账,Page.代账管理,Action.查看记账进度)&&(getPermission(Model.代账,Page.代账管理,Action.创建和进入账套)||getPermission(Model.代账,Page.记账平台, Action.查看))){
            titles.add("记账");
        }
        if (getPermission(Model.代账,Page.代账管理, Action.查看报税进度)){
            titles.add("报税");
        }
        if (getPermission(Model.代账,Page.代账管理,Action.跟进)){
            titles.add("跟进记录");
        }

        // This must be read before loadData, which appends custId to the request path.
        custId = getIntent().getIntExtra("custId", 0);
        loadData(true);

        // With no allowed tab there is nothing to sync. The listener and callback are skipped, so
        // onOffsetChanged never runs.
        if (titles.size() > 0) {
            appBarLayout.addOnOffsetChangedListener(this);
            appBarLayout.setSpecial(true);
            appBarLayout.setSpecialDis(0);
            appBarLayout.setScrollTargetCallback(mOnScrollTargetCallback);
        }

    }

    /**
     * This is a field initializer, so it already exists when init hands it to the app bar. It
     * returns the scroll target of the page whose title sits at the current index, and any title
     * other than the first three falls to the follow-up fragment. Before the adapter is set,
     * getCurrentItem is 0, and titles.get(0) is valid because the callback is installed only when
     * titles is non-empty. If the matching fragment is not yet built or has no target, the app bar
     * itself is returned.
     */
    private SmoothAppBarLayout.OnScrollTargetCallback mOnScrollTargetCallback = (appBarLayout) -> {
        if (viewPager != null) {
            String title = titles.get(viewPager.getCurrentItem());
            if ("收票".equals(title)){
                if (ticketFragmnet != null && ticketFragmnet.getScrollTarget() != null) {
                    return ticketFragmnet.getScrollTarget();
                }
            }else if ("记账".equals(title)){
                if (accountFragment != null && accountFragment.getScrollTarget() != null) {
                    return accountFragment.getScrollTarget();
                }

            }else if ("报税".equals(title)){
                if (taxreturnFragment != null && taxreturnFragment.getScrollTarget() != null) {
                    return taxreturnFragment.getScrollTarget();
                }

            }else {
                if (followupFragment != null && followupFragment.getScrollTarget() != null) {
                    return followupFragment.getScrollTarget();
                }
            }
        }
        return appBarLayout;
    };

    /**
     * Records b in isFirst, then issues a GET for GetCustomerInfo plus custId against BaseURL_AA.
     * The parsed AaServiceInfoBean is handled in updateView.
     */
    public void loadData(boolean b) {
        isFirst=b;
        presenter.new Builder()
                .BaseUrl(API.BaseURL_AA)
                .GET(API.GetCustomerInfo + custId)
                .requestData(TAG, AaServiceInfoBean.class);
    }

    @Override
    public void updateView(int what, BaseRootBean bean) {
        super.updateView(what, bean);
        if (bean instanceof AaServiceInfoBean) {
            AaServiceBean aaServiceBean = ((AaServiceInfoBean) bean).getData();

            tvTitle.setText(aaServiceBean.getCustName());
            tvTitle2.setText(aaServiceBean.getCustName());
            tvCustTaxType.setText(aaServiceBean.getCustTaxTypeName());
            tvServiceType.setText(aaServiceBean.getServiceTypeName());

            String accountStandardName = aaServiceBean.getAccountStandardName();
            // The standard label is hidden for a null or empty name; for example, "" sets it to
            // GONE.
            if (accountStandardName != null && accountStandardName.length() > 0) {
                tvStandard.setText(accountStandardName);
                tvStandard.setVisibility(View.VISIBLE);
            }else{
                tvStandard.setVisibility(View.GONE);
            }

            // Stores getAccAsId() under the "AsId" key on every load, whether first or not.
            SpUtils.setInteger("AsId", aaServiceBean.getAccAsId());

            if (titles.size() > 0 && isFirst) {
                // Posting defers the measuring until tvTitle has been laid out; read earlier,
                // getBottom would return 0. For example, if tvTitle's bottom is 300 and the dp42
                // dimension resolves to 126, jurdgeDis becomes 174.
                tvTitle.post(() -> {
                    maxOffsetDis = llHead.getBottom();
                    jurdgeDis = tvTitle.getBottom() - (int) getResources().getDimension(R.dimen.dp42);
                    Log.i(TAG, "init: jurdgeDis=" + jurdgeDis);
                    Log.i(TAG, "init: maxOffsetDis=" + maxOffsetDis);
                    // All four fragments are created whatever the permissions, but only the
                    // allowed ones are added below, in the same order as titles.
                    ticketFragmnet = AgentServiceTicketFragment.newInstance(custId, maxOffsetDis);
                    accountFragment = AgentServiceAccountFragment.newInstance(aaServiceBean.getCustName(), aaServiceBean.getCustId(),
                            aaServiceBean.getLicenseNo(), aaServiceBean.getAaServiceStatus(), aaServiceBean.getAccountStandardEnum(), maxOffsetDis,aaServiceBean.getAccAsType());
                    taxreturnFragment = AgentServiceTaxreturnFragment.newInstance(custId, maxOffsetDis);
                    followupFragment = ServiceFollowupFragment.newInstance(custId, aaServiceBean.getCustName(), maxOffsetDis);

                    if (getPermission(Model.代账,Page.代账管理,Action.查看收票进度)&&getPermission(Model.代账,Page.代账管理,Action.收票记录)){
                        fragmentList.add(ticketFragmnet);
                    }
                    if (getPermission(Model.代账,Page.代账管理,Action.查看记账进度)&&(getPermission(Model.代账,Page.代账管理,Action.创建和进入账套)||getPermission(Model.代账,Page.记账平台, Action.查看))){
                        fragmentList.add(accountFragment);
                    }
                    if (getPermission(Model.代账,Page.代账管理, Action.查看报税进度)){
                        fragmentList.add(taxreturnFragment);
                    }
                    if (getPermission(Model.代账,Page.代账管理,Action.跟进)){
                        fragmentList.add(followupFragment);
                    }

                    adapter = new ServiceDetailPagerAdapter(getSupportFragmentManager(), fragmentList);
                    adapter.setTitles(titles);

                    // The limit equals the page count, so every page stays alive and
                    // onOffsetChanged can scroll the off-screen ones.
                    viewPager.setOffscreenPageLimit(fragmentList.size());
                    viewPager.setAdapter(adapter);

                    tabLayout.setViewPager(viewPager, false);
                });
            }
        }

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        Log.i(TAG, "onOffsetChanged: " + verticalOffset);
        // The absolute value lets collapsing, negative offsets be compared with the threshold.
        // With jurdgeDis 174, an offset of -100 shows tvTitle1, while -200 shows tvTitle2.
        int offset = Math.abs(verticalOffset);

        if (offset <= jurdgeDis) {
            tvTitle1.setVisibility(View.VISIBLE);
            tvTitle2.setVisibility(View.GONE);
        } else {
            tvTitle1.setVisibility(View.GONE);
            tvTitle2.setVisibility(View.VISIBLE);
        }

        // A single page has no hidden sibling to sync. The list is also empty until updateView's
        // post runs, so offsets that arrive earlier stop here.
        if (fragmentList.size() < 2)
            return;
        for (int i = 0; i < titles.size(); i++) {
            if (viewPager.getCurrentItem() != i) { //除了当前展示的页面，其他都让它滚动到指定位置
                // The cast is chosen from the title, not the fragment's type, so the two lists
                // must stay aligned. The original signed verticalOffset, not its absolute value,
                // is passed to scrollToPosition.
                String title = titles.get(i);
                if ("收票".equals(title)){
                    ((AgentServiceTicketFragment) fragmentList.get(i)).scrollToPosition(verticalOffset);
                }else if ("记账".equals(title)){
                    ((AgentServiceAccountFragment) fragmentList.get(i)).scrollToPosition(verticalOffset);

                }else if ("报税".equals(title)){
                    ((AgentServiceTaxreturnFragment) fragmentList.get(i)).scrollToPosition(verticalOffset);

                }else{
                    ((ServiceFollowupFragment) fragmentList.get(i)).scrollToPosition(verticalOffset);
                }
            }
        }
    }

    @OnClick(R.id.btn_back2)
    public void onViewClicked() {
        // Closing the activity is the only action; no result is set for the caller.
        finish();
    }

}
