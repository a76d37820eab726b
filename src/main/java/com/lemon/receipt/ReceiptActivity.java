/*
 * Receipt screen that shows up to two tabs, the receipt list and the receipt monitor table,
 * depending on the user's view permissions. Monitor filter values from the launching intent are
 * copied into the monitor fragment's arguments. With no permitted tab the activity closes with a
 * toast. With one tab the tab strip is hidden and that tab's title becomes the screen title. A
 * selectPos extra of 1 opens the monitor tab.
 */
package com.lemon.receipt;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.flyco.tablayout.SlidingTabLayout;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseFragmentPagerAdapter;
import com.lemon.monitor.MonitorListFragment;
import com.lemon.permission.Permission;

import java.util.ArrayList;
import java.util.List;

public class ReceiptActivity extends BaseActivity {
    @Bind(R.id.receipt_tab)
    SlidingTabLayout tabLayout;
    @Bind(R.id.receipt_viewpager)
    ViewPager viewPager;

    private List<Fragment> fragments;
    private BaseFragmentPagerAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_receipt;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Called from onCreate after super.onCreate, so the views bound to the layout from getLayout
     * are expected to be available here.
     */
    private void init() {
        fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // fragments and titles are filled in step, so index i of one matches index i of the other.
        if (getPermission(Permission.Model.收款, Permission.Page.收款单, Permission.Action.查看)) {
            fragments.add(new ReceiptFragment());
            titles.add("收款单");
        }
        if (getPermission(Permission.Model.收款, Permission.Page.收款监控表, Permission.Action.查看)) {
            MonitorListFragment monitorFragment = new MonitorListFragment();
            // Missing extras fall back to false or 0, so a plain launch gives the monitor fragment
            // unfiltered defaults under the same keys.
            boolean isBeOverDue = getIntent().getBooleanExtra("isBeOverdue", false);//是否是监控数据
            int serviceClassId = getIntent().getIntExtra("serviceClassId", 0);//服务大类
            int serviceId = getIntent().getIntExtra("serviceId", 0);//服务id
            int receiptStateId = getIntent().getIntExtra("receiptStateId", 0);//收款状态id
            Bundle bundle = new Bundle();
            bundle.putBoolean("isBeOverdue", isBeOverDue);
            bundle.putInt("serviceClassId", serviceClassId);
            bundle.putInt("serviceId", serviceId);
            bundle.putInt("receiptStateId", receiptStateId);
            monitorFragment.setArguments(bundle);
            fragments.add(monitorFragment);
            titles.add("监控表");
        }
        // Returns before the pager is touched, so no adapter is ever built over an empty fragment
        // list.
        if (fragments.size() == 0) {
            showShortToast("暂无权限");
            finish();
            return;
        }
        adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        // The limit equals the page count, so with two tabs both fragments stay loaded when
        // switching.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(adapter);
        adapter.setTitles(titles);
        // One tab: the strip is hidden and the activity title carries the page name. Two tabs: the
        // title is cleared and the strip is linked to the pager.
        if (titles.size() == 1) {
            tabLayout.setVisibility(View.GONE);
            setTitle(titles.get(0));
        } else {
            setTitle("");
            tabLayout.setVisibility(View.VISIBLE);
            tabLayout.setViewPager(viewPager, false);
        }
        // If only the monitor permission is held, that page is already at index 0, so no switch is
        // needed. Index 1 exists only when both tabs were added.
        if (getIntent().getIntExtra("selectPos", 0) == 1) {
            if (titles.size() > 1) {//view大于1，第二页才是监控数据
                viewPager.setCurrentItem(1);
            }
        }

    }

}
