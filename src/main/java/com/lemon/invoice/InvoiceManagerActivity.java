/*
 * Shows an invoice list in two swipeable pages, output invoices at index 0 and income invoices at
 * index 1, once a cached account set has a company name and taxpayer number. With no cached
 * account set it first requests the most recently used one, caches it, then builds the pages. If
 * the company name or taxpayer number is empty, it opens an edit prompt instead. A voucher mode
 * locks paging, lets the visible page select invoices and posts their ids. A camera scan, opened
 * only after permission is granted, refreshes and shows the page for the scanned invoice type, and
 * a floating scan hint bobs while the visible page has no invoices.
 */
package com.lemon.invoice;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.util.Constants;
import com.lemon.accountagent.util.DialogSelectCallback;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.accountagent.views.NoScrollViewPager;
import com.lemon.accountset.AccountSetEditActivity;
import com.lemon.accountset.bean.AccountSetBean;
import com.lemon.api.API;
import com.lemon.invoice.adapter.ViewPagerAdapter;
import com.lemon.invoice.adapter.ViewPagerListener;
import com.lemon.invoice.beans.MakeVoucherResultBean;
import com.lemon.scan.ScanActivity;

import java.util.ArrayList;
import java.util.List;

public class InvoiceManagerActivity extends BaseActivity implements
        DialogSelectCallback, ViewPagerListener.OnPagerChangeListener {
    @Bind(R.id.public_back)
    View backView;
    @Bind(R.id.public_title)
    TextView title;
    @Bind(R.id.invoice_manager_make_voucher)
    View makeVoucher;
    @Bind(R.id.invoice_manager_select_all)
    TextView selectAll;
    @Bind(R.id.invoice_manager_select_cancel)
    TextView cancel;
    /**
     * Set only from the first item of a successful account set response in updateView.
     */
    private AccountSetBean.AccountSetItemBean firstAccountSet = null;
    @Bind(R.id.invoice_manager_tabLayout)
    SlidingTabLayout tabLayout;
    @Bind(R.id.invoice_maneger_viewPager)
    NoScrollViewPager viewPager;
    private InvoiceManagerFragment incomeFragment;
    private InvoiceManagerFragment outputFragment;
    private ViewPagerAdapter adapter;
    /**
     * Parsed from the cached "as_detail_data" JSON in setData, and passed as the "bean" extra to
     * the edit screen in selectRight.
     */
    private AccountSetBean.AccountSetItemBean setBean;

    @Bind(R.id.invoice_manager_scan)
    View scanView;
    @Bind(R.id.invoice_manager_scan_rl)
    View scanViewRL;
    @Bind(R.id.invoice_manager_scan_float)
    View scanFlotView;
    @Bind(R.id.invoice_manager_scan_float_rl)
    View scanFloatRL;
    @Bind(R.id.invoice_manager_scan_root)
    View scanRoot;

    @Bind(R.id.make_voucher_methods_ll)
    View makeVoucherLL;
    /**
     * Holds the running infinite bobbing animator so it can be cancelled before a new one starts,
     * when the hint is hidden, or on destroy; otherwise repeating animators would pile up on the
     * view.
     */
    private ObjectAnimator scanFloatAnimator;

    /**
     * Dialog id 0 is the company info prompt from setData, so choosing its left button closes the
     * activity, because no pages are built until that info exists.
     */
    @Override
    public void selectLeft(int id) {
        if (id == 0) {
            finish();
        }
    }

    @Override
    public void selectBtn(int id) {

    }

    /**
     * The right button of prompt 0 opens the edit screen with request code 0, whose return re-runs
     * init.
     */
    @Override
    public void selectRight(int id) {
        if (id == 0) {
            startActivityForResult(new Intent(this, AccountSetEditActivity.class)
                    .putExtra("bean", setBean), 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 returns from the account set edit screen; init re-reads the cache and
        // either builds the pages or shows the prompt again.
        if (requestCode == 0) {
            init();
        } else if (requestCode == 1) {//扫描发票返回
            // These defaults leave type at -1 when no data comes back, so no page is refreshed or
            // switched.
            int year = 0;
            int month = 0;
            int type = -1;
            if (data != null) {
                year = data.getIntExtra("year", 0);
                month = data.getIntExtra("month", 0);
                type = data.getIntExtra("type", -1);
            }
            // The type values match the "type" arguments given to the fragments in setData: 10080
            // goes to the income fragment and 10070 to the output fragment.
            if (type == 10080) {
                if (incomeFragment != null && incomeFragment.isAdded() && !incomeFragment.isDetached()) {
                    incomeFragment.refreshData(year, month);//　进项发票
                }
            }
            if (type == 10070) {
                if (outputFragment != null && outputFragment.isAdded() && !outputFragment.isDetached()) {
                    outputFragment.refreshData(year, month);//　销项发票
                }
            }
            // Moves to the page holding the scanned invoice. For example, type 10080 while page 0
            // is shown calls setCurrentItem(1). With only two pages, checking the other index is
            // enough.
            if (type != -1) {
                int page = viewPager.getCurrentItem();
                if (type == 10070) {
                    if (page == 1) {
                        viewPager.setCurrentItem(0, true);
                    }
                } else if (type == 10080) {
                    if (page == 0) {
                        viewPager.setCurrentItem(1, true);
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Runs from onCreate and again after the edit screen returns. It sets the status bar and
     * title, then either builds the pages from cache or fetches the account set first.
     */
    private void init() {
        Methods.setStatusBarColor(this, R.color.whiteF6);
        setTitle("发票管理");//title
        String as = SpUtils.getString("as_detail_data", null);
        if (!TextUtils.isEmpty(as)) {
            setData();
        } else {
//           　请求帐套数据
            requestAccSetData();
        }
    }

    /**
     * OData GET of selected account set fields, ordered by UsedDate descending with $top=1, so at
     * most the one most recently used set comes back; the reply arrives in updateView as an
     * AccountSetBean.
     */
    private void requestAccSetData() {
        presenter.new Builder().BaseUrl(API.BaseURL_jm)
                .GET("odata/AccountSet?$select=AppAsId,AsName,AsId,AccountingStandard,TaxType,AsStartMonth,AsStartYear,CashJournal,CheckNeeded,FixdAsset,Permission,CompanyName,TaxpayerIdentificationNumber&$orderby=UsedDate+desc&$top=1")
                .requestData(TAG, AccountSetBean.class);
    }

    private void setData() {
        String as_detail = SpUtils.getString("as_detail_data", null);
        setBean = GsonUtil.GsonToBean(as_detail, AccountSetBean.AccountSetItemBean.class);
        // If the cached JSON does not parse, nothing is built and no prompt is shown.
        if (setBean == null) {
            return;
        }
        // Both fields are needed; if either is empty, dialog id 0 is shown and its buttons lead to
        // selectLeft or selectRight.
        if (TextUtils.isEmpty(setBean.getCompanyName())||TextUtils.isEmpty(setBean.getTaxpayerIdentificationNumber())) {
            showSelect("完善公司信息\n自动识别发票", "取消", "立即完善",
                    0, this, false);

        } else {

            scanViewRL.setVisibility(View.VISIBLE);
            incomeFragment = new InvoiceManagerFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putInt("type", 10080);
            incomeFragment.setArguments(bundle2);
            outputFragment = new InvoiceManagerFragment();
            Bundle bundle3 = new Bundle();
            bundle3.putInt("type", 10070);
            outputFragment.setArguments(bundle3);
            // The order of this list fixes the page indexes, output at 0 and income at 1, matching
            // the tab titles and every getCurrentItem check in this class.
            List<Fragment> list = new ArrayList<>();
            list.add(outputFragment);
            list.add(incomeFragment);
            adapter = new ViewPagerAdapter(getSupportFragmentManager(), list, new String[]{"销项发票", "进项发票"});
            viewPager.setAdapter(adapter);
            viewPager.setVisibility(View.VISIBLE);
            // Registers this activity through ViewPagerListener as the page-change receiver, so
            // onPageSelected can update the scan hint.
            viewPager.addOnPageChangeListener(new ViewPagerListener(this));
            tabLayout.setViewPager(viewPager, false);///必须放在viewPager.setAdapter(adapter); 之后 进项，销项发票
            setTitle("");
            tabLayout.setVisibility(View.VISIBLE);
            makeVoucher.setVisibility(View.VISIBLE);//生成凭证按钮
            selectAll.setVisibility(View.GONE);//全选
            cancel.setVisibility(View.GONE);//取消
        }
    }

    @OnClick({R.id.invoice_manager_make_voucher,
            R.id.make_voucher_methods_1, R.id.make_voucher_methods_2,
            R.id.invoice_manager_select_all, R.id.invoice_manager_select_cancel, R.id.invoice_manager_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.invoice_manager_make_voucher://生成凭证
                isShowMakeVoucherLayout(true);

                break;

            case R.id.invoice_manager_select_all://全选
                // Select-all acts only on the fragment of the visible page, and only while it is
                // added and not detached.
                int pageTemp=viewPager.getCurrentItem();
                if(pageTemp==0) {
                    if (outputFragment != null && outputFragment.isAdded() && !outputFragment.isDetached()) {
                        outputFragment.changeSelectAll();
                    }
                }else if(pageTemp==1){
                    if (incomeFragment != null && incomeFragment.isAdded() && !incomeFragment.isDetached()) {
                        incomeFragment.changeSelectAll();
                    }
                }
                break;

            case R.id.invoice_manager_select_cancel://取消按钮
                isShowMakeVoucherLayout(false);
                break;
            case R.id.invoice_manager_scan: //扫描发票
                // Request code 0 is handled by usePermission on grant, or by onPermissionRefuse or
                // onNeverAsk on denial.
                requestPermission(0, Manifest.permission.CAMERA);
                break;
            case R.id.make_voucher_methods_1:
                makeVoucher(1);
                break;
            case R.id.make_voucher_methods_2:
                makeVoucher(2);
                break;
            default:
                break;
        }
    }
 /**
  * Gathers the selected invoice ids from the visible page and posts them as a JSON array with the
  * auth token; merge 1 sends type=merge and any other value sends type=separate. The reply reaches
  * updateView as a MakeVoucherResultBean.
  */
 private void makeVoucher(int merge){
     List<Integer> selectIds = null;
     int page=viewPager.getCurrentItem();
     if(page==0) {
         if (outputFragment != null && outputFragment.isAdded() && !outputFragment.isDetached()) {
             selectIds = outputFragment.getSelectId();
         }
     }else if(page==1){
         if (incomeFragment != null && incomeFragment.isAdded() && !incomeFragment.isDetached()) {
             selectIds = incomeFragment.getSelectId();
         }
     }
     if (selectIds.size() == 0) {
         // With nothing selected, a notice is shown and no request is sent.
         showMsg4("请先选择发票", "知道了", 1, null);
     } else {
         // For example, selected ids 3 and 7 become the body [3,7], posted to
         // api/Invoice?type=merge when method 1 was tapped.
         String json = GsonUtil.GsonString(selectIds);
         presenter.new Builder().BaseUrl(API.BaseURL_jm).POST("api/Invoice?type=" + (merge == 1 ? "merge" : "separate"))
                 .addHeader("Authorization", Methods.getToken(this))
                 .setDefineRequestBodyForJson(json)
                 .requestData(TAG, MakeVoucherResultBean.class);
     }
 }
    /**
     * 　设置是否全选
     */
    public void setSubTitleSelectAll(boolean b, int selectCount) {
        // True means every invoice is selected, so the button offers to deselect all; the title
        // then shows the count, for example 5 gives 已选择5个.
        if (b) {
            selectAll.setText("全不选");
        } else {
            selectAll.setText("全选");
        }
        setTitle("已选择" + selectCount + "个");
    }


    /**
     * Handles results by bean type: a voucher result or an account set list.
     */
    @Override
    public void updateView(int requestCode, BaseRootBean bean) {
        super.updateView(requestCode, bean);
        if (bean instanceof MakeVoucherResultBean) {
            MakeVoucherResultBean bean2 = (MakeVoucherResultBean) bean;
            // Opens the result screen with the returned state, reloads the visible page's list,
            // then leaves voucher mode.
            startActivity(new Intent(this, MakeVocherResultActivity.class)
                    .putExtra("state", bean2.getState()));
            int pageTemp=viewPager.getCurrentItem();
            if(pageTemp==0) {
                if (outputFragment != null && outputFragment.isAdded() && !outputFragment.isDetached()) {
                    outputFragment.onRefresh(null);
                }
            }else if(pageTemp==1){
                if (incomeFragment != null && incomeFragment.isAdded() && !incomeFragment.isDetached()) {
                    incomeFragment.onRefresh(null);
                }
            }
            isShowMakeVoucherLayout(false);
        } else if (bean instanceof AccountSetBean) {
            AccountSetBean temp = (AccountSetBean) bean;
            // A non-empty error only shows a toast and leaves the cached values unchanged.
            if (!TextUtils.isEmpty(temp.getError())) {
                showShortToast("暂无账套:" + temp.getError());
            } else {
                List<AccountSetBean.AccountSetItemBean> value = temp.getValue();
                // With no account set returned, the cached name and details are cleared, so the
                // next init requests them again.
                if (value == null || value.isEmpty() || value.size() == 0) {//没有帐套信息
                    showShortToast("暂无账套:size=0");
                    SpUtils.setString("asname", null);
                    SpUtils.setString("as_detail_data", null);
                } else {
                    // Caches the first item's fields and its full JSON, then setData re-reads that
                    // JSON, so the same parsing path runs as on a later start with a warm cache.
                    firstAccountSet = value.get(0);
                    SpUtils.setString("asname", firstAccountSet.getAsName());
                    SpUtils.setInteger("accountingstandard", Integer.valueOf(firstAccountSet.getAccountingStandard()));
                    SpUtils.setInteger("AsId", firstAccountSet.getAsId());
                    SpUtils.setString("as_detail_data", GsonUtil.GsonString(firstAccountSet));
                    setData();
                }


            }

        }

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_invoice_manager;
    }

    /**
     * hasNum stays 0 when the fragment for this position is missing or not attached, so the scan
     * hint is shown. onFragmentGetData also calls this after a page loads.
     */
    @Override
    public void onPageSelected(int position) {
        int hasNum = 0;
        if(position==0){
            if (outputFragment != null && outputFragment.isAdded() && !outputFragment.isDetached()) {
                hasNum =  outputFragment.getHasNum();//　销项发票
            }
        }else if(position==1){
            if (incomeFragment != null && incomeFragment.isAdded() && !incomeFragment.isDetached()) {
                hasNum =  incomeFragment.getHasNum();//进项
            }
        }
        if(hasNum>0) {
            showScanFloat(false);
        }else{
            showScanFloat(true);
        }
    }

    /**
     * With true, any previous animator is cancelled before a new one starts, so only one runs. The
     * hint moves on translationY from 13 to 3 and back to 13 pixels every 1400 ms, endlessly. With
     * false, the animator is cancelled and the hint layout is hidden. Nothing happens if the view
     * is not bound.
     */
    private void showScanFloat(boolean b) {
        if (b) {
            if (scanFlotView != null) {
                scanFlotView.clearAnimation();
                if (scanFloatAnimator != null) {
                    scanFloatAnimator.cancel();
                }
                ObjectAnimator move  = new ObjectAnimator();
                move = ObjectAnimator.ofFloat(scanFlotView, "translationY", 13f, 3f, 13f);
                // 　 动画重复执行的次数
                move.setRepeatCount(ValueAnimator.INFINITE);
                // 　 动画的持续时间
                move.setDuration(1400);
                move.start();//启动动画
                scanFloatAnimator = move;
                scanFloatRL.setVisibility(View.VISIBLE);
            }
        } else {
            if (scanFlotView != null) {
                scanFlotView.clearAnimation();
                if (scanFloatAnimator != null) {
                    scanFloatAnimator.cancel();
                    scanFloatAnimator = null;
                }
                scanFloatRL.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the endless animator when the activity goes away.
        showScanFloat(false);
    }

    @Override
    public void onBackPressed() {
        // Back first leaves voucher mode if its layout is visible, and only otherwise leaves the
        // activity.
        if (makeVoucherLL != null) {
            if (makeVoucherLL.getVisibility() == View.VISIBLE) {
                isShowMakeVoucherLayout(false);
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * True enters voucher mode: it hides scanning, tabs, back and the voucher button, shows cancel
     * and select-all, and locks paging so the selection stays on one page. False restores the
     * normal toolbar and unlocks paging.
     */
    private void isShowMakeVoucherLayout(boolean b) {
        if (b) {
            makeVoucherLL.setVisibility(View.VISIBLE);//生成凭证选择
            scanViewRL.setVisibility(View.GONE);
            showScanFloat(false);
            tabLayout.setVisibility(View.GONE);
            cancel.setVisibility(View.VISIBLE);
            backView.setVisibility(View.GONE);
            makeVoucher.setVisibility(View.GONE);

            selectAll.setVisibility(View.VISIBLE);
            viewPager.setNoScroll(true);  ///禁止滑动页面
            setTitle("已选择0个");

            // Only the fragment of the visible page enters selection; pages 0 and 1 are output and
            // income.
            if (outputFragment != null && viewPager.getCurrentItem() == 0) {
                outputFragment.makeVocher();
            }
            if (incomeFragment != null  && viewPager.getCurrentItem() == 1) {
                incomeFragment.makeVocher();
            }
        } else {
            makeVoucherLL.setVisibility(View.GONE);
            scanViewRL.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            cancel.setVisibility(View.GONE);
            backView.setVisibility(View.VISIBLE);
            makeVoucher.setVisibility(View.VISIBLE);

            selectAll.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
            viewPager.setNoScroll(false); ///允许滑动页面
            // On leaving, both fragments are reset whatever page is shown.
            if (incomeFragment != null) {
                incomeFragment.hindVocher();
            }
            if (outputFragment != null) {
                outputFragment.hindVocher();
            }
        }
    }

    /**
     * 发票数据请求后刷新当前页的扫描提示
     */
    public void onFragmentGetData(int invoiceType) {
        // Recomputes the hint only when the reporting fragment's page is visible. For example,
        // output data (10070) arriving while page 1 is shown changes nothing.
        int page = viewPager.getCurrentItem();
        if(invoiceType==10070){//销项
            if(page==0){
                onPageSelected(0);
            }
        }else if(invoiceType==10080){//进项

            if(page==1){
                onPageSelected(1);
            }
        }
    }

    @Override
    public void usePermission(String[] permission, int requestCode) {
        super.usePermission(permission, requestCode);
        // On grant of request 0, the scanner opens with request code 1, whose result
        // onActivityResult uses to refresh and switch pages.
        if (requestCode == 0) {
            startActivityForResult(new Intent(this, ScanActivity.class)
                    .putExtra(Constants.ScanType, Constants.TypeInvoiceManagerScan), 1);

        }
    }

    @Override
    public void onPermissionRefuse(int requestCode) {
        super.onPermissionRefuse(requestCode);
        // A refused camera request shows a notice; the scanner is not opened.
        if (requestCode == 0) {
            showMsg2("相机的权限被拒绝", "知道了", 2, null, true);
        }
    }

    @Override
    public void onNeverAsk(int requestCode) {
        super.onNeverAsk(requestCode);
        // The never-ask case shows a similar notice, since the permission cannot be requested
        // again from here.
        if (requestCode == 0) {
            showMsg2("相机的权限被禁止", "知道了", 2, null, true);
        }
    }
}
