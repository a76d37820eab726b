/*
 * Sends scanned text, or an edit payload, to one of two backend services, chosen by the scanType
 * extra, and animates a row of dots until a reply arrives. init reads the intent extras, starts
 * the dot animation driven by a handler, and dispatches on scanType. The presenter's replies come
 * back through updateView or upDateFailure, which stop the animation and route by result class to
 * setInvoiceBean or setInvoiceManagerDetailBean. Those methods open a detail screen, an error
 * screen or a dialog, and may set a result for the caller. Dialog tags 0, 1 and 2 are answered
 * through the DialogSelectCallback methods.
 */
package com.lemon.scan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;

import com.lemon.accountagent.R;
import com.lemon.accountagent.ali_log.AliLogUtil;
import com.lemon.accountagent.ali_log.LogBean;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.html.DetailActivity;
import com.lemon.accountagent.util.CommonUtils;
import com.lemon.accountagent.util.Constants;
import com.lemon.accountagent.util.DialogSelectCallback;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.accountagent.util.Logger;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.accountset.AccountSetEditActivity;
import com.lemon.accountset.bean.AccountSetBean;
import com.lemon.api.API;
import com.lemon.invoice.InvoiceActivity;
import com.lemon.invoice.InvoiceDetailActivity;
import com.lemon.invoice.InvoiceErrorActivity;
import com.lemon.invoice.InvoiceManagerDetailActivity;
import com.lemon.invoice.beans.InvoiceDetailBean;
import com.lemon.scan.beans.ScanInvoiceBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Description:发票识别请求
 */

public class ScanRequestActivity extends BaseActivity implements DialogSelectCallback {

    @Override
    protected int getLayout() {
        return R.layout.activity_scan_request;
    }

    @Bind(R.id.scan_request_point)
    TextView pointTV;
    /**
     * Set when a reply or failure arrives or a URL is opened. After that the handler stops
     * re-posting, so the dot cycle ends.
     */
    private boolean isStop;//是否停止动画
    /**
     * Static, so it is shared by every instance of this activity; init assigns it and onDestroy
     * clears it.
     */
    private static Handler mHandler; //静态
    private String scanData, scanType;//扫码数据和扫码类型
    /**
     * Invoice numbers the caller already holds; setInvoiceBean treats a scanned number found here
     * as a duplicate.
     */
    private List<String> invoiceIds;//已有的发票ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        scanData = getIntent().getStringExtra("scanData");
        scanType = getIntent().getStringExtra("scanType");
        invoiceIds = getIntent().getStringArrayListExtra("invoiceIds");
        // Defaults to an empty list so the contains check in setInvoiceBean still works when the
        // caller passes no list.
        if (invoiceIds == null) invoiceIds = new ArrayList<>();
        // Both extras are required; if either is missing the screen closes before any handler or
        // request is created.
        if (TextUtils.isEmpty(scanData) || TextUtils.isEmpty(scanType)) {
            finish();
            return;
        }
        // Re-posts message 0 to itself to cycle the text: length 0 becomes ".", 1 becomes "..", 2
        // becomes "...", and 3 goes back to ".". Each step waits 500 ms, except that the three-dot
        // state is held for 800 ms.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Once isStop is set, the message is not re-posted, so the loop ends on the next
                // tick.
                if (isStop) return;
                // A text of any other length re-posts nothing, which also ends the loop.
                String text = pointTV.getText().toString();
                int length = text.length();
                if (length == 0) {
                    mHandler.sendEmptyMessageDelayed(0, 500);
                    pointTV.setText(".");
                } else if (length == 1) {
                    mHandler.sendEmptyMessageDelayed(0, 500);
                    pointTV.setText("..");
                } else if (length == 2) {
                    mHandler.sendEmptyMessageDelayed(0, 800);
                    pointTV.setText("...");
                } else if (length == 3) {
                    mHandler.sendEmptyMessageDelayed(0, 500);
                    pointTV.setText(".");
                }
            }
        };
        // Starts the first tick at once.
        mHandler.sendEmptyMessage(0);
        // An unknown scanType sends no request, so the dots keep cycling until the screen is
        // closed.
        if (scanType.equals(Constants.TypeScan)) {
            handleScan(scanData);
        } else if (scanType.equals(Constants.TypeInvoice)) {//发票
            handleInvoiceScan(scanData);
        } else if (scanType.equals(Constants.TypeInvoiceManagerScan)) {//发票管理直接扫码
            handleInvoiceManagerScan(scanData);
        } else if (scanType.equals(Constants.TypeInvoiceEdit)) {//小助理编辑发票接口
            handleInvoiceEdit();
        } else if (scanType.equals(Constants.TypeInvoiceManagerEdit)) {//发票管理编辑发票接口
            handleInvoiceManagerEdit();
        }
    }

    //编辑发票接口
    private void handleInvoiceEdit() {
        // Posts scanData itself as the JSON body. The reply is parsed as ScanInvoiceBean, so it is
        // handled by setInvoiceBean just like a scan.
        presenter.new Builder()
                .BaseUrl(API.BaseURL_apim)
                .POST("api/Tools/UserTool")
                .addHeader("Authorization", Methods.getToken(this))
                .setDefineRequestBodyForJson(scanData)
                .setConnectTimeout(20 * 1000)
                .requestData(TAG, ScanInvoiceBean.class);
    }

    //发票管理编辑发票接口
    private void handleInvoiceManagerEdit() {
        // Posts to the BaseURL_jm service instead; the reply is parsed as InvoiceDetailBean and
        // handled by setInvoiceManagerDetailBean.
        presenter.new Builder()
                .BaseUrl(API.BaseURL_jm)
                .POST("api/Invoice")
                .addHeader("Authorization", Methods.getToken(this))
                .setDefineRequestBodyForJson(scanData)
                .setConnectTimeout(20 * 1000)
                .requestData(TAG, InvoiceDetailBean.class);
    }

    // 处理扫码接口
    private void handleScan(String scanData) {
        // A URL is opened in DetailActivity instead of going to the server, and the trimmed text
        // is used both for the check and for the extra.
        if (CommonUtils.isUrl(scanData.trim())) {
            isStop = true;//停止动画
            vibrate();//振动
            Intent intent = new Intent(this, DetailActivity.class);
            intent.putExtra("url", scanData.trim());
            startActivity(intent);
            // RESULT_OK with no data is set before finishing; no request is sent, so the handler
            // never sees a reply for this path.
            setResult(RESULT_OK);
            finish();
        } else {
            // Any text that is not a URL goes to the invoice lookup.
            handleInvoiceScan(scanData);
        }
    }

    //扫描发票接口
    private void handleInvoiceScan(String scanData) {
        vibrate();//振动
        // The trimmed text is sent as the "text" query parameter, with a 20-second connect
        // timeout.
        presenter.new Builder()
                .BaseUrl(API.BaseURL_apim)
                .GET("api/Tools/Tools")//处理扫码接口
                .put("text",scanData.trim())
                .setConnectTimeout(20 * 1000)
                .addHeader("Authorization", Methods.getToken(this))
                .requestData(TAG, ScanInvoiceBean.class);
    }

    //需要振动提示
    private void vibrate() {
        Vibrator vibrator = (Vibrator) ScanRequestActivity.this.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200);//振动200毫秒
    }

    @Override
    public void updateView(int TAG, BaseRootBean baseRootBean) {
        super.updateView(TAG, baseRootBean);
        // Each success branch sets isStop before routing, so the dots stop before the next screen
        // or dialog appears.
        if (baseRootBean instanceof ScanInvoiceBean) {//小助理发票扫描
            isStop = true;
            setInvoiceBean((ScanInvoiceBean) baseRootBean);
        } else if (baseRootBean instanceof InvoiceDetailBean) {//发票管理发票
            isStop = true;
            setInvoiceManagerDetailBean((InvoiceDetailBean) baseRootBean);
        }
    }

    @Override
    public void upDateFailure(int TAG, Class aClass, JSONObject jsonObject, String error) {
        super.upDateFailure(TAG, aClass, jsonObject, error);
        // Both result classes stop the animation. An error text containing the Chinese word for
        // timeout is replaced by a "service busy" message. An empty error shows no dialog, which
        // leaves the screen open with the dots stopped.
        if (aClass == ScanInvoiceBean.class) {//小助理发票扫描
            isStop = true;
            if (!TextUtils.isEmpty(error))
                showDialog(error.contains("超时") ? "服务忙，请稍后重试" : error + "");
        } else if (aClass == InvoiceDetailBean.class) {//发票管理发票
            isStop = true;
            if (!TextUtils.isEmpty(error))
                showDialog(error.contains("超时") ? "服务忙，请稍后重试" : error + "");
        }
    }

    /**
     * Treats state "001" as success and every other state as an error that is logged and then
     * mapped to a screen or a dialog.
     */
    private void setInvoiceBean(ScanInvoiceBean bean) {
        Logger.i(TAG, "解析发票查验详情");
        if (bean == null) {
            showDialog("发票数据错误！");
        } else {
            if ("001".equals(bean.getState())) {//返回成功
                ScanInvoiceBean.MsgBean msg = bean.getMsg();
                String fphm = msg.getFphm();//发票号码
                // A number already in invoiceIds opens InvoiceActivity and sets no result. A new
                // number opens InvoiceDetailActivity in add mode with msg as JSON, and returns the
                // number to the caller as "fphm".
                if (invoiceIds.contains(fphm)) {//存在这张发票
                    showShortToast("发票查验重复，已有发票记录");
                    startActivity(new Intent(this, InvoiceActivity.class));
                    finish();
                } else {
                    Intent intent = new Intent(ScanRequestActivity.this, InvoiceDetailActivity.class);
                    intent.putExtra("invoiceisadd", true);
                    intent.putExtra("invoicejson", GsonUtil.GsonString(msg));
                    startActivity(intent);
                    setResult(RESULT_OK, new Intent().putExtra("fphm", fphm));
                    finish();
                }
            } else {//错误
                ScanInvoiceBean.MsgBean msg = bean.getMsg();
                //记录接口数据（不记录登录令牌）
                LogBean logBean = new LogBean();
                logBean.setLogTag("ScanError");
                logBean.setErrorType(1);
                logBean.setURL(API.BaseURL_apim + "api/Tools/Tools");
                logBean.setMethod("GET");
                List<String> headers = new ArrayList<>();
                // The header list stays empty. The params record the untrimmed scanData together
                // with scanType.
                logBean.setHeaders(headers);
                logBean.setParams("text:" + scanData + ",scanType:" + scanType);
                logBean.setCallBackData(GsonUtil.GsonString(bean));
                // Stored before any branching, so every non-"001" reply is logged, including
                // replies whose msg is null.
                AliLogUtil.getInstance().insertLogToDB(logBean);
                if (msg != null) {
                    String error = msg.getCuowuxinxi();//错误信息
                    // An empty server message falls back to a generic error text.
                    error = TextUtils.isEmpty(error) ? "发票数据错误！" : error;
                    Intent intent = new Intent(ScanRequestActivity.this, InvoiceErrorActivity.class);
                    // Recognised states open InvoiceErrorActivity with an errorCode: 201 gives 3,
                    // 218 gives 1, 230/240/241/991 give 2, and 9999 gives 0 with a fixed message.
                    // Any other state only shows the text in a dialog.
                    if ("201".equals(bean.getState())) {//时间限制 201已超过有效期
                        intent.putExtra(Constants.errorCode, 3);
                        intent.putExtra(Constants.errorMsg, error);
                        startActivity(intent);
                        finish();
                    } else if ("218".equals(bean.getState())) {//重复查验
                        intent.putExtra(Constants.errorCode, 1);
                        intent.putExtra(Constants.errorMsg, error);
                        startActivity(intent);
                        finish();
                    } else if ("230".equals(bean.getState()) || "240".equals(bean.getState()) || "241".equals(bean.getState()) || "991".equals(bean.getState())) {//无此发票
                        intent.putExtra(Constants.errorCode, 2);
                        intent.putExtra(Constants.errorMsg, error);
                        startActivity(intent);
                        finish();
                    } else if ("9999".equals(bean.getState())) {
                        //其他异常
                        intent.putExtra(Constants.errorCode, 0);
                        intent.putExtra(Constants.errorMsg, "发票查询失败，请联系管理员");
                        startActivity(intent);
                        finish();
                    } else {
                        showDialog(error);
                    }
                } else {
                    // Without msg the state cannot be mapped, so only a dialog is shown.
                    showDialog("发票数据异常！");
                }
            }
        }
    }

    //显示弹窗
    private void showDialog(String msg) {
        // Uses tag 1, which selectBtn handles by finishing the activity.
        showMsg2(msg, "知道了", 1, this, false);
    }

    /**
     * Copied from a J002 reply and returned to the caller only through selectBtn with tag 2.
     */
    private int year, month;//年月
    private int invoiceCategory;//发票类型

    /**
     * Handles the invoice-management reply. Unlike setInvoiceBean it logs nothing, and it adds the
     * states J001 and J002, which lead to dialogs instead of screens.
     */
    private void setInvoiceManagerDetailBean(InvoiceDetailBean bean) {
        Logger.i(TAG, "解析发票管理详情");
        if (bean == null) {
            showDialog("发票数据获取失败");
        } else {
            if (!bean.isIsSuccess()) {
                String msg = bean.getMsg();
                msg = TextUtils.isEmpty(msg) ? "发票数据错误！" : msg;
                Intent intent = new Intent(ScanRequestActivity.this, InvoiceErrorActivity.class);
                if ("J001".equals(bean.getState())) {//不是本公司发票
                    // Tag 0: selectLeft closes the screen and selectRight opens account-set
                    // editing.
                    showSelect2(TextUtils.isEmpty(bean.getMsg()) ? "发票扫描结果与本公司不匹配" : msg, "取消",
                            "立即匹配", 0, this, false);
                } else if ("J002".equals(bean.getState())) {//提示跳转到发票管理
                    // Kept for selectBtn(2), which returns these values with isFinishScan set to
                    // true.
                    year = bean.getYear();
                    month = bean.getMonth();
                    invoiceCategory = bean.getInvoiceCategory();
                    showMsg2(msg, "知道了", 2, this, false);
                } else if ("201".equals(bean.getState())) {//时间限制 201已超过有效期
                    intent.putExtra(Constants.errorCode, 3);
                    intent.putExtra(Constants.errorMsg, msg);
                    startActivity(intent);
                    finish();
                } else if ("218".equals(bean.getState())) {//重复查验
                    intent.putExtra(Constants.errorCode, 1);
                    intent.putExtra(Constants.errorMsg, msg);
                    startActivity(intent);
                    finish();
                } else if ("230".equals(bean.getState()) || "240".equals(bean.getState()) || "241".equals(bean.getState()) || "991".equals(bean.getState())) {//无此发票
                    intent.putExtra(Constants.errorCode, 2);
                    intent.putExtra(Constants.errorMsg, msg);
                    startActivity(intent);
                    finish();
                } else if ("9999".equals(bean.getState())) {
                    //其他异常
                    intent.putExtra(Constants.errorCode, 0);
                    intent.putExtra(Constants.errorMsg, "发票查询失败，请联系管理员");
                    startActivity(intent);
                    finish();
                } else {
                    showDialog(msg);
                }
            } else {
                if (bean.getModel() == null) {
                    showDialog("发票数据异常");
                } else {
                    // The detail screen is started first; the result is then set before finish so
                    // that the caller receives it.
                    startActivity(new Intent(this, InvoiceManagerDetailActivity.class)
                            .putExtra("bean", bean).putExtra(Constants.ScanType, Constants.TypeInvoiceManagerScan));
                    String invoiceDateText = bean.getModel().getInvoiceDateText();
                    int invoiceCategory = bean.getModel().getInvoiceCategory();
                    /**
                     * 10070 增专票
                     * 10080 增普票
                     */
                    if (invoiceCategory != 10070 && invoiceCategory != 10080)
                        invoiceCategory = -1;
                    int month = 0;
                    int year = 0;
                    // Characters 0–3 are parsed as the year and 5–6 as the month, skipping index
                    // 4. An empty date leaves both at 0. A text shorter than 7 characters, or one
                    // with non-digits in those places, throws.
                    if (!TextUtils.isEmpty(invoiceDateText)) {//时间
                        String year_S = invoiceDateText.substring(0, 4);
                        String month_S = invoiceDateText.substring(5, 7);
                        year = Integer.parseInt(year_S);
                        month = Integer.parseInt(month_S);
                    }
                    // isFinishScan is false here, while the J002 dialog path sends true.
                    setResult(RESULT_OK,
                            new Intent()
                                    .putExtra("year", year)
                                    .putExtra("month", month)
                                    .putExtra("type", invoiceCategory)
                                    .putExtra("isFinishScan", false));
                    finish();
                }
            }
        }
    }

    //发票管理直接扫码
    private void handleInvoiceManagerScan(String scanData) {
        vibrate();//振动
        // The scan text is placed in the query string of the POST URL instead of a request body.
        presenter.new Builder()
                .BaseUrl(API.BaseURL_jm)
                .POST("api/Invoice" + "?" + "text=" + scanData.trim())
                .setConnectTimeout(20 * 1000)
                .addHeader("Authorization", Methods.getToken(this))
                .requestData(TAG, InvoiceDetailBean.class);
    }

    @Override
    public void selectLeft(int tag) {
        // Only the J001 dialog uses tag 0; its left button closes the screen.
        if (tag == 0) {
            finish();
        }
    }

    @Override
    public void selectRight(int tag) {
        if (tag == 0) {//跳转到账套编辑
            //拿回本地的账套信息
            AccountSetBean.AccountSetItemBean localBean = GsonUtil.GsonToBean(SpUtils.getString("as_detail_data", null), AccountSetBean.AccountSetItemBean.class);
            startActivity(new Intent(this, AccountSetEditActivity.class).putExtra("bean", localBean));
            finish();
        }
    }

    @Override
    public void selectBtn(int TAG) {
        // Tag 1 comes from showDialog. Tag 2 comes from the J002 message and returns the stored
        // year, month and category.
        if (TAG == 1) {
            finish();
        } else if (TAG == 2) {
            ScanRequestActivity.this.setResult(RESULT_OK, new Intent().putExtra("year", year).putExtra("month", month).putExtra("type", invoiceCategory).putExtra("isFinishScan", true));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing message 0 drops any pending tick. Nulling the static field stops it from
        // referencing a handler whose callback uses this activity's views.
        if (mHandler != null) {
            mHandler.removeMessages(0);
            mHandler = null;
        }
    }

}
