/*
 * Shows an order summary, lets the user pick WeChat or Alipay, optionally attaches an invoice, and
 * then pays. Order data is read from SpUtils when the screen opens. Tapping pay builds an OrderPay
 * request, posts it through presenter and keeps the returned tag in payTag. updateRespone matches
 * that tag and hands the raw body to wxPay or aliPay, which launch the payment SDK. A successful
 * result ends in paySucceed, which returns RESULT_OK to the caller, and a failed one ends in a
 * toast; waitingDialog is shared by all these steps.
 */
package com.lemon.accountagent.financialfamily;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.lemon.accountagent.R;
import com.lemon.accountagent.alipay.OrderInfoUtil;
import com.lemon.accountagent.alipay.PayResult;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.financialfamily.bean.AliPaySign;
import com.lemon.accountagent.financialfamily.bean.OrderPay;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.accountagent.util.ToastUtils;
import com.lemon.accountagent.wxapi.WXPayManager;
import com.lemon.api.API;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.nohttp.rest.Response;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FinManOrderActivity extends BaseActivity {

    @Bind(R.id.ibtn_back)
    ImageButton ibtnBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_invoice_title)
    TextView tvInvoiceTitle;
    @Bind(R.id.rl_invoice)
    LinearLayout rlInvoice;
    @Bind(R.id.tv_totalprice)
    TextView tvTotalprice;
    @Bind(R.id.iv_wechatpay)
    ImageView ivWechatpay;
    @Bind(R.id.rl_wechatpay)
    RelativeLayout rlWechatpay;
    @Bind(R.id.iv_alipay)
    ImageView ivAlipay;
    @Bind(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @Bind(R.id.tv_pay)
    TextView tvPay;
    @Bind(R.id.iv_invoice)
    ImageView ivInvoice;
    /**
     * Formats amounts with grouping and exactly two decimals; with comma grouping 1234.5 becomes
     * 1,234.50 and 0 becomes 0.00.
     */
    DecimalFormat df;
    private String orderTitle;
    private String Asid;
    /**
     * Selected payment channel: 0 for WeChat, the default, and 1 for Alipay. The two payment rows
     * set it, and pay and updateRespone read it.
     */
    private int payTyle = 0;
    private String prodId;
    private SweetAlertDialog waitingDialog;
    /**
     * Request id returned by requestData; responses carrying any other what value are not handled
     * by the payment code.
     */
    private int payTag;
    /**
     * True when the invoice goes with the order; only then does pay add an OrderInvoiceEntity.
     */
    private boolean isNeedInvoice = false;
    /**
     * Invoice header loaded in onActivityResult; while it is null or empty the invoice icon opens
     * the invoice screen instead of toggling.
     */
    private String invoiceHeader;
    /**
     * Read once from SpUtils as a float and used both for the displayed totals and, on Alipay, for
     * the order amount.
     */
    private double price = 0;
    private String asName;

    @Override
    protected int getLayout() {
        return R.layout.activity_fin_man_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because it writes to the bound view fields.
        getIntentData();
        Log.i(TAG, "onCreate: " + OrderInfoUtil.getOutTradeNo());
    }

    /**
     * Reads all order data from SpUtils, not from the Intent; missing keys fall back to empty
     * strings and a zero price, which shows as ¥0.00.
     */
    private void getIntentData() {
        df = new DecimalFormat("###,###,###,###,##0.00");
        orderTitle = SpUtils.getString("orderTitle", "");
        asName = SpUtils.getString("asname", "");
        Asid = SpUtils.getString("asId", "");
        Log.i("wuhan", "asid=" + Asid);
        prodId = SpUtils.getString("prodId", "");
        price = SpUtils.getFloat("price", 0);
        tvTotalprice.setText("¥" + df.format(price));
        tvPay.setText("￥" + df.format(price) + " 确定付款");
        tvTitle.setText(SpUtils.getString("asname", ""));
        // The purchase period is shown as start 至 end; when both dates are missing only the
        // separator remains.
        tvTime.setText(SpUtils.getString("buyStartDate", "") + " 至 " + SpUtils.getString("buyEndDate", ""));

    }

    @OnClick({R.id.ibtn_back, R.id.rl_invoice, R.id.rl_wechatpay, R.id.rl_alipay, R.id.tv_pay, R.id.iv_invoice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.rl_invoice:
                // Request code 1 is the one onActivityResult checks before it loads the invoice
                // header.
                Intent intent = new Intent(this, OrderInvoiceInfoActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.rl_wechatpay:
                // Picking a channel only swaps the two icons and sets payTyle; nothing is sent
                // until tv_pay is tapped.
                ivWechatpay.setImageResource(R.drawable.file_select);
                ivAlipay.setImageResource(R.drawable.file_unselect);
                payTyle = 0;
                break;
            case R.id.rl_alipay:
                ivWechatpay.setImageResource(R.drawable.file_unselect);
                ivAlipay.setImageResource(R.drawable.file_select);
                payTyle = 1;
                break;
            case R.id.tv_pay:
                pay();
                break;
            case R.id.iv_invoice:
                invoiceSelected();
                break;
        }
    }

    /**
     * With no header yet, the icon opens the invoice screen. Once a header exists, each tap flips
     * isNeedInvoice: off to on shows the header, and on to off clears the text but keeps
     * invoiceHeader for the next tap.
     */
    private void invoiceSelected() {
        if (invoiceHeader == null || invoiceHeader.length() == 0) {
            Intent intent = new Intent(this, OrderInvoiceInfoActivity.class);
            startActivityForResult(intent, 1);

        } else {
            isNeedInvoice = !isNeedInvoice;
            if (isNeedInvoice) {
                ivInvoice.setImageResource(R.drawable.order_detail_invoicetype_selected);
                tvInvoiceTitle.setText(invoiceHeader);
            } else {
                ivInvoice.setImageResource(R.drawable.order_detail_invoicetype_unselected);
                tvInvoiceTitle.setText("");
            }
        }
    }

    /**
     * Trade number for the current attempt; the same value goes into the Alipay order params and
     * into the request's trade number.
     */
    private String outTradeNo;

    /**
     * Builds one OrderPay holding a single product with count 1 and sends it as a JSON body; the
     * target URL depends on payTyle.
     */
    private void pay() {
        OrderPay orderPay = new OrderPay();
        orderPay.setChannel(5000);
        Log.i("info", "orderTitle =" + orderTitle);
        orderPay.setOrderTitle(asName + "的财务管家");
        Log.i("info", "orderTitle =" + orderTitle.substring(orderTitle.indexOf("|") + 1));
        List<OrderPay.ProductsEntity> products = new ArrayList<>();
        OrderPay.ProductsEntity productsEntity = new OrderPay.ProductsEntity();
        productsEntity.setProdId(prodId);
        productsEntity.setCount(1);
        productsEntity.setAsid(Asid);
        products.add(productsEntity);
        orderPay.setProducts(products);
        // The tax ID is sent only when invoicetype is 1; otherwise an empty string goes along with
        // the header and email.
        if (isNeedInvoice) {
            OrderPay.OrderInvoiceEntity orderInvoiceEntity = new OrderPay.OrderInvoiceEntity();
            orderInvoiceEntity.setHeader(invoiceHeader);
            orderInvoiceEntity.setTaxID(SpUtils.getInt("invoicetype", 0) == 1 ? SpUtils.getString("invoicecode", "") : "");
            orderInvoiceEntity.setEmail(SpUtils.getString("invoiceemail", ""));
            orderPay.setOrderInvoice(orderInvoiceEntity);
        }
        // A fresh trade number is taken on every tap, so a retry after a failure sends a different
        // number.
        outTradeNo = OrderInfoUtil.getOutTradeNo();
        // Only the Alipay path builds orderParams and an orderInfo string from the formatted price
        // and attaches it; WeChat requests carry no orderInfo.
        if (payTyle == 1) {
            orderParams = OrderInfoUtil.getOrderParams(outTradeNo, Double.parseDouble(df.format(price)), asName + "的财务管家");
            String orderInfo = OrderInfoUtil.buildOrderParam(orderParams, false);
            Log.i("info", "orderParams =" + orderParams);
            orderPay.setOrderInfo(orderInfo);
        }
        orderPay.setTradeNo(outTradeNo);
        String payJson = GsonUtil.GsonString(orderPay);
        Log.i(TAG, "pay: " + payJson);
        String payUrl = payTyle == 0 ? API.WxPayUrl : API.AliPayUrl;

        // The non-cancelable dialog stays up until the server reply, a network failure or the SDK
        // result dismisses it.
        waitingDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        waitingDialog.setTitleText("支付中...");
        waitingDialog.setCancelable(false);
        waitingDialog.show();
        // updateRespone and upDateFailure compare the tag returned here with what, so only this
        // request's replies drive the payment flow.
        payTag = presenter.new Builder()
                .BaseUrl(API.ApimTestUrl)
                .POST(payUrl)
                .setDefineRequestBodyForJson(payJson)
                .NotParse()
                .requestData(TAG, null);
    }

    /**
     * Reads code from the raw JSON body. A parse error leaves code at 0, which takes the failure
     * branch like any value other than 1000.
     */
    @Override
    public void updateRespone(int what, Response response) {
        super.updateRespone(what, response);
        if (what == payTag) {
            int code = 0;
            String body = response.get().toString();
            try {
                JSONObject jsonObject1 = new JSONObject(body);
                code = jsonObject1.optInt("code");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (code != 1000) {
                waitingDialog.dismiss();
                ToastUtils.toastCommon(this, "支付失败！");
                return;
            }
            // The dialog is dismissed right after the hand-off to the SDK; the payment outcome
            // arrives later through mHandler or the WXPayManager listener.
            if (payTyle == 0) wxPay(body);
            else aliPay(body);
            waitingDialog.dismiss();
        }
    }

    /**
     * A network failure on the pay request only shows a retry toast and dismisses the dialog; no
     * order state changes.
     */
    @Override
    public void upDateFailure(int what, Class absClass, JSONObject t, String erromsg) {
        super.upDateFailure(what, absClass, t, erromsg);
        if (what == payTag) {
            showShortToast("网络超时，请重试！");
            waitingDialog.dismiss();
        }
    }

    private Map<String, String> orderParams;

    /**
     * Parses the body as AliPaySign and takes the signed order string from
     * data.alipayResponse.body. PayTask.payV2 blocks until the Alipay flow ends, so it runs on a
     * new thread and posts its result map to mHandler with what set to ALIPAY_FLAG.
     */
    private void aliPay(String alipayJson) {
        AliPaySign aliPaySign = new Gson().fromJson(alipayJson, AliPaySign.class);
        // Checks code again on the typed object and also requires data; a null data ends with a
        // failure toast before the body is read.
        if (aliPaySign.getCode() != 1000 || aliPaySign.getData() == null) {
            waitingDialog.dismiss();
            showShortToast("支付失败");
            return;
        }
        final String orderInfo = aliPaySign.getData().getAlipayResponse().getBody();
        Log.e(TAG, "aliPay: " + orderInfo);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(FinManOrderActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = ALIPAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);

            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Parses the body, unescapes its data string and fills a PayReq from appid, partnerid,
     * prepayid, noncestr, timestamp, package and sign. A missing key makes getString throw; the
     * exception is caught here, so no request is sent and no listener is registered.
     */
    private void wxPay(String wxpayJson) {
        try {
            JSONObject jsonObject = new JSONObject(wxpayJson);
            if (jsonObject.optInt("code") != 1000) {
                waitingDialog.dismiss();
                showShortToast("支付失败");
                return;
            }
            String jsonDate = jsonObject.optString("data");
            // the payment data arrives as an escaped JSON string
            String objString = jsonDate.replaceAll("\\\\", "");

            // With the backslashes stripped, a data value such as {\"appid\":\"a1\"} reads
            // {"appid":"a1"} and parses as an object.
            JSONObject json = new JSONObject(objString);
            String appId = json.optString("appid");

            // The WeChat API handle is created and registered with the appid the server returned.
            IWXAPI wxapi = WXAPIFactory.createWXAPI(this, appId);
            wxapi.registerApp(appId);
            PayReq request = new PayReq();
            request.appId = appId;
            request.partnerId = json.getString("partnerid");
            request.prepayId = json.getString("prepayid");
            request.nonceStr = json.getString("noncestr");
            request.timeStamp = json.getString("timestamp");
            request.packageValue = json.getString("package");
            request.sign = json.getString("sign");
            wxapi.sendReq(request);
            // The result listener is set on the shared WXPayManager after sendReq; success calls
            // paySucceed, and failure dismisses the dialog and shows a toast.
            WXPayManager.getInstance().setWXPayStateListener(new WXPayManager.WXPayStateListener() {
                @Override
                public void onSucceed() {
                    paySucceed();
                }

                @Override
                public void onFailed() {
                    waitingDialog.dismiss();
                    ToastUtils.toastCommon(FinManOrderActivity.this, "支付失败");
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both payment channels end here on success: RESULT_OK goes to the activity that started this
     * one for a result, and the screen closes.
     */
    private void paySucceed() {
        Log.i("wuhan", "FinManOrderActivity asId=" + SpUtils.getString("asId", ""));
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Marks Alipay results posted from the pay thread so handleMessage can tell them apart.
     */
    private final int ALIPAY_FLAG = 1;
    /**
     * Created while the activity is constructed, so it runs on the main looper and its callback
     * may touch the dialog and views.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == ALIPAY_FLAG) {
                // msg.obj is the map returned by payV2; PayResult reads resultStatus from it.
                PayResult result = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = result.getResultStatus();
                Log.i("==========payResult", resultStatus);
                // "9000" is the Alipay status for a successful payment
                if (TextUtils.equals(resultStatus, "9000")) {
                    paySucceed();
                } else {
                    waitingDialog.dismiss();
                    ToastUtils.toastCommon(FinManOrderActivity.this, "支付失败");
                }
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    /**
     * Request code 1 with RESULT_OK means the invoice screen saved a header under invoicetitle; it
     * is loaded and the invoice is switched on. A cancelled invoice screen leaves the previous
     * state unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            isNeedInvoice = true;
            invoiceHeader = SpUtils.getString("invoicetitle", "");
            tvInvoiceTitle.setText(invoiceHeader);
            ivInvoice.setImageResource(R.drawable.order_detail_invoicetype_selected);
        }

    }
}
