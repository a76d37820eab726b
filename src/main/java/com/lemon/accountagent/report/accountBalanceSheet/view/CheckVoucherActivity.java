/*
 * Shows the vouchers for one subject over a period range as swipeable pages, starting at the
 * voucher that was tapped. onCreate reads the range, subject code and target ids from the intent.
 * It then posts one voucher-list request that asks for every voucher in a single page. The reply
 * fills vouchers, picks the start page and installs a pager adapter that makes one CheckVFragment
 * per voucher. The title shows the current position, and the line under it appears only while the
 * current voucher's content is scrolled down.
 */
package com.lemon.accountagent.report.accountBalanceSheet.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lemon.accountagent.R;
import com.lemon.accountagent.accvoucher.bean.GetVoucherListRequestBean;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.report.accountBalanceSheet.bean.CheckVoucherModel;
import com.lemon.accountagent.report.accountBalanceSheet.myInterface.ScrollPositionInterface;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.api.API;

import java.util.ArrayList;
import java.util.List;

/**
 * 明细账中查看凭证：按科目和期间取出凭证，左右滑动逐张查看，从点击的那张开始
 */
public class CheckVoucherActivity extends BaseActivity implements ScrollPositionInterface {

    private static final String TAG = "CheckVoucherActivity";

    private ViewPager viewPager;
    private View titleLine;
    /**
     * Filled in place by the reply; the adapter's getItem and getCount read it directly.
     */
    private final List<CheckVoucherModel.VouchersBean> vouchers = new ArrayList<>();
    /**
     * Defaults to -1 when the intent lacks the extra; the same applies to vId.
     */
    private int pId;
    private int vId;
    /**
     * Fallback start index, used only when no voucher matches both pId and vId.
     */
    private int which;

    @Override
    protected int getLayout() {
        return R.layout.activity_check_voucher;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("查看凭证");
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        titleLine = findViewById(R.id.title_line);
        // Missing period keys and a missing index default to 0.
        int keyOne = getIntent().getIntExtra("keyOne", 0);
        int keyTwo = getIntent().getIntExtra("keyTwo", 0);
        which = getIntent().getIntExtra("which", 0);
        pId = getIntent().getIntExtra("p_id", -1);
        vId = getIntent().getIntExtra("v_id", -1);
        String subjectCode = getIntent().getStringExtra("id");

        // Registered before any adapter is set, so every later page change updates the title.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });

        GetVoucherListRequestBean request = new GetVoucherListRequestBean();
        request.setAsid(SpUtils.getInt("AsId", 0) + "");
        request.setPStart(keyOne + "");
        request.setPEnd(keyTwo + "");
        request.setSubjectCode(subjectCode);
        request.setPageNumber(1);
        // Page 1 with size Integer.MAX_VALUE asks for all matching vouchers at once, because the
        // pager only ever pages through this one list.
        request.setPageSize(Integer.MAX_VALUE);
        presenter.new Builder().BaseUrl(API.BaseURL_jmaa)
                .POST(API.GetVoucherList)
                .addHeader("Authorization", Methods.getToken(this))
                .setDefineRequestBodyForJson(GsonUtil.GsonString(request))
                .requestData(TAG, CheckVoucherModel.class);
    }

    @Override
    public void updateView(int what, BaseRootBean bean) {
        super.updateView(what, bean);
        if (bean instanceof CheckVoucherModel) {
            vouchers.clear();
            if (((CheckVoucherModel) bean).getVouchers() != null) {
                vouchers.addAll(((CheckVoucherModel) bean).getVouchers());
            }
            // which is used when it is in range, otherwise 0; the first voucher whose P_ID and
            // V_ID equal pId and vId then overrides it. Example: which 5 with 3 vouchers falls
            // back to 0, and a match at index 2 makes the start 2.
            int current = which < vouchers.size() ? which : 0;
            for (int i = 0; i < vouchers.size(); i++) {
                // Ids are compared as strings, so pId -1 is compared as the text "-1".
                if ((pId + "").equals(vouchers.get(i).getP_ID()) && (vId + "").equals(vouchers.get(i).getV_ID())) {
                    current = i;
                    break;
                }
            }
            // A new adapter is set on each reply. FragmentStatePagerAdapter keeps fragments only
            // for nearby pages and rebuilds the others through getItem.
            viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    CheckVFragment fragment = new CheckVFragment(vouchers.get(position));
                    fragment.setListener(CheckVoucherActivity.this);
                    return fragment;
                }

                @Override
                public int getCount() {
                    return vouchers.size();
                }
            });
            // Jumps without animation. showPage is also called directly, so the title is correct
            // even when no page-selected event fires, for example when the start is already page
            // 0.
            viewPager.setCurrentItem(current, false);
            showPage(current);
        }
    }

    private void showPage(int position) {
        if (vouchers.isEmpty()) {
            setTitle("查看凭证");
        } else {
            // Position is 0-based, so page 0 of 7 reads 查看凭证(1/7).
            setTitle("查看凭证(" + (position + 1) + "/" + vouchers.size() + ")");
        }
        // Reset on every page change; it reappears only when the shown voucher reports a scrollY
        // above 0.
        titleLine.setVisibility(View.GONE);
    }

    /** 凭证内容向下滚动后显示标题栏下的分隔线 */
    @Override
    public void getSrollStation(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        titleLine.setVisibility(scrollY > 0 ? View.VISIBLE : View.GONE);
    }
}
