/*
 * Shows one invoice's details and lets the user delete it, make or view its voucher, or go back to
 * scanning. init picks the source: in scan mode the invoice arrives as a parcel in the intent and
 * is drawn at once, otherwise type and id extras drive a GET whose reply arrives in updateView.
 * Both paths lead to setInvoiceDetail, which fills the labels and decides which buttons show.
 * invoiceDetailBean is the shared state that onClick checks before deleting or making a voucher.
 * The delete confirmation comes back through selectRight, and request replies and failures come
 * back through updateView and upDateFailure.
 */
package com.lemon.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lemon.accountagent.R;
import com.lemon.accountagent.accvoucher.VoucherDetailActivity;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.util.Constants;
import com.lemon.accountagent.util.DialogSelectCallback;
import com.lemon.accountagent.util.Logger;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.util.NumberFormatUtils;
import com.lemon.accountagent.view.ZCButton;
import com.lemon.api.API;
import com.lemon.invoice.adapter.InvoiceManagerDetailAdapter;
import com.lemon.invoice.beans.InvoiceDeleteBean;
import com.lemon.invoice.beans.InvoiceDetailBean;
import com.lemon.invoice.beans.MakeVoucherResultBean;
import com.lemon.scan.ScanActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements DialogSelectCallback so the delete confirmation dialog can call selectRight on this
 * activity.
 */
public class InvoiceManagerDetailActivity extends BaseActivity implements DialogSelectCallback {
    @Bind(R.id.public_title_rl)
    RelativeLayout titleRL;
    @Bind(R.id.invoice_manager_detail_listview)
    ListView listView;
    @Bind(R.id.tv_invoicedetail_total)
    TextView totalPrice;
    @Bind(R.id.tv_invoicedetail_company_type)
    TextView companyType;
    @Bind(R.id.tv_invoicedetail_company_name)
    TextView companyName;
    @Bind(R.id.tv_invoicedetail_code)
    TextView invoiceCode;
    @Bind(R.id.tv_invoicedetail_num)
    TextView invoiceNum;
    @Bind(R.id.tv_invoicedetail_time)
    TextView invoiceTime;
    @Bind(R.id.invoice_car)
    View carLL;
    @Bind(R.id.invoice_car_num)
    TextView carNum;
    @Bind(R.id.invoice_car_machine_num)
    TextView machineNum;
    @Bind(R.id.invoice_manager_title)
    TextView invoiceTitle;
    @Bind(R.id.invoice_manager_red_img)
    ImageView invoiceTitleRedImg;
    @Bind(R.id.pbulic_loading_ll)
    View loadingView;

    @Bind(R.id.invoicedetail_btn)
    ZCButton makeVoucher;
    @Bind(R.id.public_sub_title)
    View deleteBtn;

    @Bind(R.id.invoice_manager_detail)
    View noUseImg;
    @Bind(R.id.invoice_item1)
    TextView item1;
    @Bind(R.id.invoice_item2)
    TextView item2;
    @Bind(R.id.invoice_item3)
    TextView item3;
    @Bind(R.id.invoice_item4)
    TextView item4;
    @Bind(R.id.invoice_item5)
    TextView item5;
    @Bind(R.id.invoice_item6)
    TextView item6;

    @Bind(R.id.invoice_detail_tip)
    View tip;

    /**
     * Last invoice received, from the intent or the server; while it is null, unsuccessful or
     * without a model, onClick does nothing for delete or voucher.
     */
    private InvoiceDetailBean invoiceDetailBean;
    private InvoiceManagerDetailAdapter adapter;
    /**
     * Keys for the GET and DELETE requests; in scan mode taken from the parceled model, otherwise
     * from the type and id extras with -1 as default.
     */
    private int invoiceType, invoiceId;
    /**
     * Set from the Constants.ScanType extra only when the parcel carries a model; otherwise it
     * stays null and every check treats the screen as non-scan mode.
     */
    private String detailType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        setTitle("发票详情");
        setSubTitle("删除");
        // The delete label starts hidden; setInvoiceDetail(ModelBean) can reveal it, and only
        // outside scan mode.
        subTitle.setVisibility(View.GONE);
        Methods.setStatusBarColor(this, R.color.whiteF6);
        titleRL.setBackgroundResource(R.color.whiteF6);
        loadingView.setBackgroundResource(R.color.whiteF6);

        // The scan branch hides this overlay right after drawing; the other branch leaves that to
        // setInvoiceDetail(ModelBean), so the overlay stays up when no request is sent or no model
        // arrives.
        loadingView.setVisibility(View.VISIBLE);
        if (getIntent().getParcelableExtra("bean") != null) {
            invoiceDetailBean = getIntent().getParcelableExtra("bean");
            if (invoiceDetailBean != null && invoiceDetailBean.getModel() != null) {
                invoiceType = invoiceDetailBean.getModel().getInvoiceType();
                invoiceId = invoiceDetailBean.getModel().getInvoiceId();
                detailType = getIntent().getStringExtra(Constants.ScanType);
            }
        }
        // Scan mode draws the parceled bean at once with no request, and the bottom button becomes
        // the continue-scan action.
        if (Constants.TypeInvoiceManagerScan.equals(detailType)) {
            makeVoucher.setText("继续扫描");
            tip.setVisibility(View.VISIBLE);
            setInvoiceDetail();
            loadingView.setVisibility(View.GONE);
        } else {
            // Outside scan mode the extras replace any type and id taken from the parcel; the
            // request is sent only when both are positive, so a missing extra (-1) or a zero sends
            // nothing.
            invoiceType = getIntent().getIntExtra("type", -1);
            invoiceId = getIntent().getIntExtra("id", -1);
            tip.setVisibility(View.GONE);
            if (invoiceId > 0 && invoiceType > 0) {
                refreshData();
            }
        }
    }

    /**
     * The reply is delivered to updateView as an InvoiceDetailBean, which draws it through
     * setInvoiceDetail.
     */
    private void refreshData() {
        presenter.new Builder().BaseUrl(API.BaseURL_jm).GET("api/Invoice")
                .addHeader("Authorization", Methods.getToken(this))
                .put("invoiceType", invoiceType)
                .put("invoiceId", invoiceId)
                .requestData(TAG, InvoiceDetailBean.class);
    }

    /**
     * Draws only a successful reply that carries a model; otherwise it shows a dialog with the
     * server message, or a default failure text when that message is null, and the screen stays
     * unfilled.
     */
    private void setInvoiceDetail() {
        if (invoiceDetailBean != null && invoiceDetailBean.isIsSuccess() && invoiceDetailBean.getModel() != null) {
            setInvoiceDetail(invoiceDetailBean.getModel());
        } else {
            String msg = null;
            if (invoiceDetailBean != null) {
                msg = invoiceDetailBean.getMsg();
            }
            showMsg2("" + (msg == null ? "获取发票详情数据失败" : msg), "知道了", 1, null, true);
        }
    }

    @Override
    public void updateView(int reqTypeCode, BaseRootBean baseBean) {
        super.updateView(reqTypeCode, baseBean);
        if (baseBean instanceof InvoiceDetailBean) {
            invoiceDetailBean = (InvoiceDetailBean) baseBean;
            setInvoiceDetail();
        } else if (baseBean instanceof InvoiceDeleteBean) {
            // Re-enables the delete target that selectRight disabled, whatever the outcome, so the
            // user can retry after a failure.
            deleteBtn.setClickable(true);
            InvoiceDeleteBean bean = (InvoiceDeleteBean) baseBean;
            if (bean != null) {
                if (bean.isIsSuccess()) {
                    showShortToast("删除发票成功!");
                    // Reports RESULT_OK to the caller and closes, since the invoice shown here has
                    // been deleted.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showMsg2("" + (TextUtils.isEmpty(bean.getMsg()) ? "删除发票失败" : bean.getMsg()), "知道了", 2, null, true);
                }
            } else {
                showMsg2("" + ("删除发票失败") + "", "知道了", 3, null, true);
            }
        } else if (baseBean instanceof MakeVoucherResultBean) {
            // The details are fetched again after a voucher is made, so a voucher id set by the
            // server switches the button to view-voucher and hides delete; the result screen
            // receives the returned state.
            refreshData();
            MakeVoucherResultBean bean = (MakeVoucherResultBean) baseBean;
            startActivity(new Intent(this, MakeVocherResultActivity.class).putExtra("state", bean.getState()));
            setResult(RESULT_OK);
        }
    }

    @Override
    public void upDateFailure(int reqTypeCode, Class requestBeanClass, JSONObject objJson, String msg) {
        super.upDateFailure(reqTypeCode, requestBeanClass, objJson, msg);
        // Only delete failures are handled here, and the delete target is re-enabled just as after
        // a reply.
        if (requestBeanClass == InvoiceDeleteBean.class) {
            showMsg2("" + ("删除发票失败") + "", "知道了", 4, null, true);
            deleteBtn.setClickable(true);
        }
    }

    private void setInvoiceDetail(InvoiceDetailBean.ModelBean bean) {
        // True when getIsInvalid() returns 0; the true branch keeps the normal colors and offers
        // voucher actions, while the false branch greys the screen and shows noUseImg.
        boolean isInvalid = bean.getIsInvalid() == 0;

        List<InvoiceDetailBean.ModelBean.InvoiceEntriesBean> list = bean.getInvoiceEntries();
        // A null or empty entry list becomes one blank entry, so the adapter always has a row to
        // draw.
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.size() == 0) {
            list.add(new InvoiceDetailBean.ModelBean.InvoiceEntriesBean());
        }
        adapter = new InvoiceManagerDetailAdapter(this, list, isInvalid);
        listView.setAdapter(adapter);
        totalPrice.setText("￥" + NumberFormatUtils.parseStringPattern("" + bean.getAdValoremTaxTotals(), 2));
        invoiceCode.setText(TextUtils.isEmpty(bean.getCode()) ? "--" : bean.getCode() + "");
        invoiceNum.setText(TextUtils.isEmpty(bean.getNumber()) ? "--" : bean.getNumber() + "");
        invoiceTime.setText(TextUtils.isEmpty(bean.getInvoiceDateText()) ? "--" : bean.getInvoiceDateText() + "");
        // companyType is set only for categories 10070 and 10080; any other value leaves the
        // label's previous text.
        if (bean.getInvoiceCategory() == 10070) {
            companyType.setText("客户：");
        } else if (bean.getInvoiceCategory() == 10080) {
            companyType.setText("供应商：");
        }
        companyName.setText(TextUtils.isEmpty(bean.getName()) ? "--" : bean.getName() + "");
        int invoiceType = bean.getInvoiceType();
        // Only 1040 makes carLL visible; 1010 and 1050 hide the red stamp image, 1020, 1030 and
        // 1040 show it, and any other type leaves both views as they were.
        if (invoiceType == 1010) {
            carLL.setVisibility(View.GONE);
            invoiceTitleRedImg.setVisibility(View.GONE);
        } else if (invoiceType == 1020) {
            carLL.setVisibility(View.GONE);
            invoiceTitleRedImg.setVisibility(View.VISIBLE);
        } else if (invoiceType == 1030) {
            carLL.setVisibility(View.GONE);
            invoiceTitleRedImg.setVisibility(View.VISIBLE);
        } else if (invoiceType == 1040) {
            // vehicle invoices also show the VIN and engine number
            carLL.setVisibility(View.VISIBLE);
            invoiceTitleRedImg.setVisibility(View.VISIBLE);
            carNum.setText("" + bean.getVIN());
            machineNum.setText("" + bean.getMachineNumbers());
        } else if (invoiceType == 1050) {
            carLL.setVisibility(View.GONE);
            invoiceTitleRedImg.setVisibility(View.GONE);
        }
        invoiceTitle.setText("" + bean.getInvoiceTypeName());
        if (isInvalid) {
            if (Constants.TypeInvoiceManagerScan.equals(detailType)) {
                subTitle.setVisibility(View.GONE);
                makeVoucher.setText("继续扫描");
            } else {
                // A VId of 0 means no voucher is linked: the button makes one and delete is
                // offered. Any other VId turns it into view-voucher and hides delete, the same
                // rule onClick applies.
                makeVoucher.setText((invoiceDetailBean.getModel().getVId() == 0 ? "生成凭证" : "查看凭证"));
                subTitle.setVisibility(invoiceDetailBean.getModel().getVId() == 0 ? View.VISIBLE : View.GONE);
            }
        } else {
            if (Constants.TypeInvoiceManagerScan.equals(detailType)) {
                makeVoucher.setText("继续扫描");
                makeVoucher.setVisibility(View.VISIBLE);
                subTitle.setVisibility(View.GONE);
            } else {
                makeVoucher.setVisibility(View.GONE);
                subTitle.setVisibility(View.VISIBLE);
            }
            noUseImg.setVisibility(View.VISIBLE);
            // Greyed style: one color is applied to every label, and the stamp image is replaced.
            int color = ContextCompat.getColor(this, R.color.shopText);
            item1.setTextColor(color);
            item2.setTextColor(color);
            item3.setTextColor(color);
            item4.setTextColor(color);
            item5.setTextColor(color);
            item6.setTextColor(color);

            invoiceTitle.setTextColor(color);
            invoiceTitleRedImg.setImageResource(R.drawable.invoice_stamp2);
            companyType.setTextColor(color);
            companyName.setTextColor(color);
            invoiceCode.setTextColor(color);
            invoiceNum.setTextColor(color);
            invoiceTime.setTextColor(color);
            totalPrice.setTextColor(color);
            carNum.setTextColor(color);
            machineNum.setTextColor(color);
        }
        // Runs after every successful draw, so the overlay is hidden once a model is on screen,
        // whichever path delivered it.
        loadingView.setVisibility(View.GONE);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_invoice_manager_detail;
    }


    @Override
    public void selectRight(int type) {
        // In this class only the type-0 dialog passes this activity as callback. The ids go into
        // the query string; for example, type 1010 and id 42 give
        // api/Invoice?invoiceType=1010&invoiceId=42. Disabling the delete target blocks a second
        // request until a reply or failure re-enables it.
        if (type == 0) {
            presenter.new Builder().BaseUrl(API.BaseURL_jm).DELETE("api/Invoice?invoiceType=" + invoiceType + "&invoiceId=" + invoiceId)
                    .addHeader("Authorization", Methods.getToken(this))
                    .requestData(TAG, InvoiceDeleteBean.class);
            deleteBtn.setClickable(false);
        }
    }

    @Override
    public void selectLeft(int type) {

    }

    @Override
    public void selectBtn(int type) {

    }

    @OnClick({R.id.public_sub_title, R.id.invoicedetail_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.public_sub_title:
                if (invoiceDetailBean != null && invoiceDetailBean.isIsSuccess() && invoiceDetailBean.getModel() != null) {
                    if (invoiceDetailBean.getModel().getVId() == 0) {
                        // Type 0 with this activity as callback leads to selectRight; the type-5
                        // notice passes no callback, so it cannot reach selectRight.
                        showSelect2("确定要删除这张发票吗？", "取消", "确定", 0, this, true);
                    } else {
                        showSelect2("已生成凭证的发票不能被删除，请先删除凭证，再删除发票哦~", "取消", "确定", 5, null, true);
                    }
                }
                break;
            case R.id.invoicedetail_btn:
                // In scan mode the button opens the scanner with the same scan type and closes
                // this screen, so going back does not return here.
                if (Constants.TypeInvoiceManagerScan.equals(detailType)) {
                    Logger.i(TAG, "点击了继续扫描");
                    startActivity(new Intent(this, ScanActivity.class).putExtra(Constants.ScanType, detailType));
                    finish();
                } else {
                    Logger.i(TAG, "生成或查看凭证");
                    if (invoiceDetailBean != null && invoiceDetailBean.isIsSuccess() && invoiceDetailBean.getModel() != null) {
                        InvoiceDetailBean.ModelBean model = invoiceDetailBean.getModel();
                        if (model.getVId() == 0) {
                            // The body is a JSON array holding the single invoice id, so id 42
                            // gives [42]; the reply arrives in updateView as a
                            // MakeVoucherResultBean.
                            presenter.new Builder().BaseUrl(API.BaseURL_jm).POST("api/Invoice?type=separate")
                                    .addHeader("Authorization", Methods.getToken(this))
                                    .setDefineRequestBodyForJson("[" + model.getInvoiceId() + "]")
                                    .requestData(TAG, MakeVoucherResultBean.class);
                        } else {
                            // Opens the linked voucher read-only with its pid and vid, under
                            // request code 456.
                            Intent intent = new Intent(this, VoucherDetailActivity.class);
                            intent.putExtra("pid", model.getPId());
                            intent.putExtra("vid", model.getVId());
                            intent.putExtra("isEditMode", false);
                            intent.putExtra("hasVouched", 0);
                            startActivityForResult(intent, 456);
                        }
                    }

                }
                break;
        }
    }

}
