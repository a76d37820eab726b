/*
 * Shows the details of one business service. It reads the service id from the launching intent,
 * sends two requests, and fills the header once the service info arrives. A countdown of pending
 * responses lets the tab pager be built only after both responses are in. The pages are created in
 * a posted runnable, so the header's measured heights can be passed to them. While the app bar
 * scrolls, the activity swaps between two title views, pushes the same offset to the hidden pages,
 * and hands the app bar the current page's scroll target.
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
import com.lemon.accountagent.service.bean.IcDocumentsBean;
import com.lemon.accountagent.service.bean.IcServiceBean;
import com.lemon.accountagent.service.fragment.BusinessServiceFragment;
import com.lemon.accountagent.service.fragment.ServiceFollowupFragment;
import com.lemon.api.API;
import com.lemon.permission.Permission;

import java.util.ArrayList;
import java.util.List;

import me.henrytao.smoothappbarlayout.SmoothAppBarLayout;
import me.henrytao.smoothappbarlayout.base.ObservableFragment;

public class BusinessServiceDetailActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener {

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
    @Bind(R.id.tv_service_type)
    TextView tvServiceType;
    @Bind(R.id.tv_cust_tax_type)
    TextView tvCustTaxType;
    @Bind(R.id.tv_progress)
    TextView tvProgress;
    @Bind(R.id.tv_cust_manager)
    TextView tvCustManager;
    @Bind(R.id.tv_elapsed_days)
    TextView tvElapsedDays;
    @Bind(R.id.tv_executor_name)
    TextView tvExecutorName;
    @Bind(R.id.tv_progress_key)
    TextView tvProgressKey;
    /**
     * Taken from the "ServiceId" intent extra, or 0 when the extra is absent, and appended to both
     * request paths.
     */
    private int serviceId;
    /**
     * Filled from the service-info response and read again in initFragment to create the follow-up
     * page.
     */
    private IcServiceBean.DataEntity mData;
    /**
     * The four page fields stay null until both responses are in, and the scroll-target callback
     * checks each one for null.
     */
    private BusinessServiceFragment ticketFragmnet;
    private BusinessServiceFragment accountFragment;
    private BusinessServiceFragment taxreturnFragment;
    private ServiceFollowupFragment followupFragment;
    private List<String> titles;
    private ServiceDetailPagerAdapter adapter;
    private IcDocumentsBean.DataEntity documentsData;
    /**
     * Order matches tab positions 0 to 3, and the fourth entry exists only with the follow-up
     * permission; onOffsetChanged relies on this order when it casts entries.
     */
    private final List<ObservableFragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // Titles and pages use the same permission check, so the tab count always equals the page
        // count.
        titles = new ArrayList<>();
        titles.add("资料准备");
        titles.add("执行步骤");
        titles.add("服务成果");
        if (getPermission(Permission.Model.工商,Permission.Page.工商,Permission.Action.跟进)){
            titles.add("跟进记录");
        }

        serviceId = getIntent().getIntExtra("ServiceId", 0);
        loadData();

        appBarLayout.addOnOffsetChangedListener(this);
        appBarLayout.setSpecial(true);
        appBarLayout.setSpecialDis(0);
        // Hands the app bar the scroll view of the visible page; any position above 2 maps to the
        // follow-up page. It falls back to v when the pager, the page or its target is still null.
        appBarLayout.setScrollTargetCallback((v) -> {
            if (viewPager != null) {
                if (viewPager.getCurrentItem() == 0) {
                    if (ticketFragmnet != null && ticketFragmnet.getScrollTarget() != null) {
                        return ticketFragmnet.getScrollTarget();
                    }
                } else if (viewPager.getCurrentItem() == 1) {
                    if (accountFragment != null && accountFragment.getScrollTarget() != null) {
                        return accountFragment.getScrollTarget();
                    }
                } else if (viewPager.getCurrentItem() == 2) {
                    if (taxreturnFragment != null && taxreturnFragment.getScrollTarget() != null) {
                        return taxreturnFragment.getScrollTarget();
                    }
                } else {
                    if (followupFragment != null && followupFragment.getScrollTarget() != null) {
                        return followupFragment.getScrollTarget();
                    }
                }
            }
            return v;
        });
    }

    /**
     * Both GETs are tagged TAG and answer through updateView, which tells them apart by bean type,
     * so either may arrive first.
     */
    private void loadData() {
        presenter.new Builder()
                .BaseUrl(API.BaseURL_AA)
                .GET(API.GetIcServiceInfo + serviceId)
                .requestData(TAG, IcServiceBean.class);
        presenter.new Builder()
                .BaseUrl(API.BaseURL_AA)
                .GET(API.GetIcDocuments + serviceId)
                .requestData(TAG, IcDocumentsBean.class);
    }

    @Override
    public void updateView(int responseCode, BaseRootBean data) {
        // The base handling runs first, before the response is read.
        super.updateView(responseCode, data);
        if (data instanceof IcServiceBean) {
            mData = ((IcServiceBean) data).getData();
            tvTitle.setText(mData.getCustName());
            tvTitle2.setText(mData.getCustName());
            tvServiceType.setText(mData.getServiceTypeName());
            tvCustTaxType.setText(mData.getCustTaxTypeName());
            // A progress value of 1010 shows a fixed label with no date; any other value shows the
            // formatted finish date under the other key label.
            if (mData.getProgress() == 1010) {
                tvProgressKey.setText("服务进度");
                tvProgress.setText("执行中");
            } else {
                tvProgressKey.setText("完成日期");
                tvProgress.setText(mData.getFinishedDateFmt());
            }
            // The day count gets a suffix character appended, e.g. 5 becomes "5天".
            tvElapsedDays.setText(mData.getElapsedDays() + "天");

            // A null or empty name leaves the text view as the layout set it.
            String custManagerName = mData.getCustManagerName();
            if (custManagerName != null && custManagerName.length() > 0)
                tvCustManager.setText(custManagerName);
            String executerName = mData.getExecuterName();
            if (executerName != null && executerName.length() > 0)
                tvExecutorName.setText(executerName);

            // Each response lowers the countdown from its starting 2; the first returns early from
            // initFragment at 1, and the second reaches 0 and builds the pages.
            loadEnd--;
            initFragment();
        } else if (data instanceof IcDocumentsBean) {
            documentsData = ((IcDocumentsBean) data).getData();

            loadEnd--;
            initFragment();
        }
    }

    private int maxOffsetDis;
    /**
     * Starts at 2, one for each request sent by loadData.
     */
    private int loadEnd = 2;

    private void initFragment() {
        if (loadEnd > 0) return;
        // Posting defers the work until after layout, when llHead and tvTitle have real bottoms
        // rather than 0.
        tvTitle.post(() -> {
            maxOffsetDis = llHead.getBottom();
            // Example: a title bottom of 300 px with a dp42 dimension of 126 px gives 174. Offsets
            // from 0 down to -174 then keep tvTitle1 shown.
            jurdgeDis = tvTitle.getBottom() - (int) getResources().getDimension(R.dimen.dp42);
            Log.i(TAG, "init: jurdgeDis=" + jurdgeDis);
            Log.i(TAG, "init: maxOffsetDis=" + maxOffsetDis);
            ticketFragmnet = BusinessServiceFragment.newInstance(0, (ArrayList) documentsData.getDocs(), maxOffsetDis, serviceId);
            accountFragment = BusinessServiceFragment.newInstance(1, (ArrayList) documentsData.getProgresses(), maxOffsetDis, serviceId);
            taxreturnFragment = BusinessServiceFragment.newInstance(2, (ArrayList) documentsData.getResultDocs(), maxOffsetDis, serviceId);
            // The follow-up page is always created, but it is added to the list below only with
            // the permission.
            followupFragment = ServiceFollowupFragment.newInstance(mData.getCustId(), mData.getCustName(),maxOffsetDis);
            fragmentList.add(ticketFragmnet);
            fragmentList.add(accountFragment);
            fragmentList.add(taxreturnFragment);
            if (getPermission(Permission.Model.工商,Permission.Page.工商,Permission.Action.跟进))
            fragmentList.add(followupFragment);
            adapter = new ServiceDetailPagerAdapter(getSupportFragmentManager(), fragmentList);
            adapter.setTitles(titles);
            // A limit equal to the page count keeps every page alive, so hidden pages can still
            // receive scrollToPosition calls.
            viewPager.setOffscreenPageLimit(fragmentList.size());
            viewPager.setAdapter(adapter);
            tabLayout.setViewPager(viewPager, false);
        });
    }

    /**
     * Stays 0 until the posted runnable runs, so before then any offset other than 0 shows
     * tvTitle2.
     */
    private int jurdgeDis;

    /**
     * Swaps the header titles once the scroll passes jurdgeDis and keeps
     * the other pages in step with the app bar offset.
     *
     * @param appBarLayout
     * @param offset
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        Log.i(TAG, "onOffsetChanged: " + offset);
        // The app bar offset is 0 when fully expanded and grows negative as it collapses, so its
        // absolute value is compared.
        if (Math.abs(offset) <= jurdgeDis) {
            tvTitle1.setVisibility(View.VISIBLE);
            tvTitle2.setVisibility(View.GONE);
        } else {
            tvTitle1.setVisibility(View.GONE);
            tvTitle2.setVisibility(View.VISIBLE);
        }
        // With fewer than four pages (no follow-up permission, or pages not yet built), no other
        // page is synced.
        if (fragmentList.size() < 4) return;
        // The visible page is skipped because its own scrolling drives the offset; every other
        // page gets the same offset so it lines up when the user switches tabs.
        if (viewPager.getCurrentItem() == 0) {
            ((BusinessServiceFragment) fragmentList.get(1)).scrollToPosition(offset);
            ((BusinessServiceFragment) fragmentList.get(2)).scrollToPosition(offset);
            ((ServiceFollowupFragment) fragmentList.get(3)).scrollToPosition(offset);
        } else if (viewPager.getCurrentItem() == 1) {
            ((BusinessServiceFragment) fragmentList.get(0)).scrollToPosition(offset);
            ((BusinessServiceFragment) fragmentList.get(2)).scrollToPosition(offset);
            ((ServiceFollowupFragment) fragmentList.get(3)).scrollToPosition(offset);
        } else if (viewPager.getCurrentItem() == 2) {
            ((BusinessServiceFragment) fragmentList.get(0)).scrollToPosition(offset);
            ((BusinessServiceFragment) fragmentList.get(1)).scrollToPosition(offset);
            ((ServiceFollowupFragment) fragmentList.get(3)).scrollToPosition(offset);
        } else {
            ((BusinessServiceFragment) fragmentList.get(0)).scrollToPosition(offset);
            ((BusinessServiceFragment) fragmentList.get(1)).scrollToPosition(offset);
            ((BusinessServiceFragment) fragmentList.get(2)).scrollToPosition(offset);
        }
    }

    @OnClick(R.id.btn_back2)
    public void onViewClicked() {
        // Closing the activity is the only action of the back button.
        finish();
    }

    @Override
    protected int getLayout() {
        // The base class inflates this layout id.
        return R.layout.activity_business_service_detail;
    }
}
