/*
 * Shows accounting periods as rows of years, each holding a grid of period cells coloured by
 * status, and drives the closing of a tapped period through a chain of POST requests. A tapped
 * HasVoucher cell goes through fixedAssertStatus, then the carry-forward dialog and changeOut. A
 * tapped ChangeOut cell, and each successful changeOut, go through fixedLastAssertStatus, then the
 * closing dialog, lastcheck and checkout. Every request sends the period bean as JSON with the
 * same Authorization, AsId and aaid headers. The shared processDialog field lets later callbacks
 * dismiss the progress dialog opened before a request, and results go to the ItemCheckOutIface set
 * through setListener.
 */
package com.lemon.accountagent.checkout.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding.view.RxView;
import com.lemon.accountagent.R;
import com.lemon.accountagent.checkout.bean.AccCheckOutFinial;
import com.lemon.accountagent.checkout.bean.AccCheckoutModel;
import com.lemon.accountagent.checkout.bean.CheckOutModel;
import com.lemon.accountagent.checkout.myInterface.ItemCheckOutIface;
import com.lemon.accountagent.checkout.view.CheckOutErrorActivity;
import com.lemon.accountagent.util.CallServer;
import com.lemon.accountagent.util.CommenDialog;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.util.SingleAdapter;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.accountagent.util.ToastUtils;
import com.lemon.accountagent.views.MyGridView;
import com.lemon.api.API;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Outer list adapter with one row per year; the context it is built with must be an Activity,
 * since dialogs and startActivityForResult are called on it through casts.
 */
public class AccCheckoutAdapter extends SingleAdapter<AccCheckOutFinial> {
    /**
     * Receives getPosition(PID, "changeOut") or getPosition(PID, "checkOut") after a successful
     * request; setListener must be called before any such request succeeds, because the callbacks
     * dereference it without a check.
     */
    public ItemCheckOutIface itemCheckOutIface;
    private Context context;
    /**
     * Kept so the grid click handlers can search every year's cells, not only the clicked row's.
     */
    private List<AccCheckOutFinial> data;
    private SharedPreferences shared = null;
    /**
     * Progress dialog from the most recent processDialog call; changeOut and checkout dismiss it,
     * each checking for null first, when their responses arrive.
     */
    private Dialog processDialog;
    private static final String TAG = "AccCheckoutAdapter";

    public AccCheckoutAdapter(Context context, List<AccCheckOutFinial> data, int layout) {
        super(context, data, layout);
        this.context = context;
        this.data = data;
        // Mode 0 is Context.MODE_PRIVATE; this store only supplies the token_type prefix of the
        // Authorization header, while AsId and aaid come from SpUtils.
        shared = context.getSharedPreferences("lemonNewsSpName", 0);
    }

    /**
     * Each year row gets a fresh inner grid adapter over that year's period beans.
     */
    @Override
    protected void bindData(ViewHolder holder, AccCheckOutFinial bean, int position) {
        TextView year = (TextView) holder.getView(R.id.year);
        MyGridView myGridView = (MyGridView) holder.getView(R.id.myGridView);
        myGridView.setAdapter(new MyGridAdapter(context, bean.getValueBeans(), R.layout.acc_text_view));
        year.setText(bean.getYear());
    }

    /**
     * Inner grid adapter for one year's periods; it reads the outer data list and calls the outer
     * request methods, so it is a non-static inner class.
     */
    class MyGridAdapter extends SingleAdapter<AccCheckoutModel.ValueBean> {
        private List<AccCheckoutModel.ValueBean> dataGrid;

        public MyGridAdapter(Context context, List<AccCheckoutModel.ValueBean> data, int layoutResId) {
            super(context, data, layoutResId);
            this.dataGrid = data;
        }

        /**
         * Cell styling and click handling are both keyed on the status string. RecCheckOut and
         * NoVoucher cells keep the layout's default look and ignore taps.
         */
        @Override
        protected void bindData(ViewHolder holder, AccCheckoutModel.ValueBean bean, int position) {
            TextView month = (TextView) holder.getView(R.id.month);
            month.setText(bean.getSN());
            switch (bean.getStatus()) {
                case "RecCheckOut":
                    break;
                case "ChangeOut":
                    month.setBackground(ContextCompat.getDrawable(context, R.drawable.acc_checkout_item));
                    month.setTextColor(ContextCompat.getColor(context, R.color.colorBlue));
                    break;
                case "NoVoucher":
                    break;
                case "HasVoucher":
                    // colorType 1 selects the light-green variant with white text; any other value
                    // gets the darker green with main-colour text.
                    if (bean.getColorType() == 1) {
                        month.setBackground(ContextCompat.getDrawable(context, R.drawable.acc_checkout_light_green));
                        month.setTextColor(ContextCompat.getColor(context, R.color.white));
                    } else {
                        month.setBackground(ContextCompat.getDrawable(context, R.drawable.acc_checkout_green));
                        month.setTextColor(ContextCompat.getColor(context, R.color.colorMain));
                    }
                    break;
                case "CheckOut":
                    month.setBackground(ContextCompat.getDrawable(context, R.drawable.acc_checkout_gray));
                    month.setTextColor(ContextCompat.getColor(context, R.color.colorGray));
                    break;
            }

            // throttleFirst keeps only the first tap in each 500 ms window, so a quick double tap
            // does not start two request chains. A subscription is added on every bind, so the
            // lambda sees the bean of that bind.
            RxView.clicks(month).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
                switch (bean.getStatus()) {
                    case "RecCheckOut":
                        break;
                    case "ChangeOut":
                        // Period label passed on to dialogs and activities; for example year 2019
                        // and TSN 3 give "2019年第3期".
                        String date = bean.getYear() + "年第" + bean.getTSN() + "期";
                        List<AccCheckoutModel.ValueBean> filterResult = new ArrayList<>();
                        // Collects every ChangeOut cell across all years in list order, so the
                        // search below sees the whole set, not just this row.
                        for (int i = 0; i < data.size(); i++) {
                            for (int j = 0; j < data.get(i).getValueBeans().size(); j++) {
                                if (data.get(i).getValueBeans().get(j).getStatus().equals("ChangeOut")) {
                                    filterResult.add(data.get(i).getValueBeans().get(j));
                                }
                            }
                        }
                        // The tapped cell is matched by PID. It may proceed only if it is the last
                        // ChangeOut cell in list order; any earlier match shows the "previous
                        // period not closed" toast. For example, with three ChangeOut cells only
                        // the one at index 2 continues.
                        for (int i = 0; i < filterResult.size(); i++) {
                            if (filterResult.get(i).getPID() == dataGrid.get(position).getPID()) {
                                //查找是否有上期
                                if (i != filterResult.size() - 1) {
                                    Toast.makeText(context, "上期未结账，本期不能进行操作", Toast.LENGTH_SHORT).show();
                                } else {
                                    //结转信息
                                    fixedLastAssertStatus(date, filterResult.get(i));
                                }

                            }
                        }
                        break;
                    case "NoVoucher":
                        break;
                    case "HasVoucher":
                        // Same check as ChangeOut, over HasVoucher cells: only the last one in
                        // list order goes on to the fixed-asset check, and the others get the
                        // "previous period has not carried forward profit and loss" toast.
                        String date2 = bean.getYear() + "年第" + bean.getTSN() + "期";
                        List<AccCheckoutModel.ValueBean> filterResult2 = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            for (int j = 0; j < data.get(i).getValueBeans().size(); j++) {
                                if (data.get(i).getValueBeans().get(j).getStatus().equals("HasVoucher")) {
                                    filterResult2.add(data.get(i).getValueBeans().get(j));
                                }
                            }
                        }
                        for (int i = 0; i < filterResult2.size(); i++) {
                            if (filterResult2.get(i).getPID() == dataGrid.get(position).getPID()) {
                                //查找是否有上期
                                if (i != filterResult2.size() - 1) {
                                    Toast.makeText(context, "上期未结转损益，本期不能进行操作", Toast.LENGTH_SHORT).show();
                                } else {
                                    //结转信息
                                    fixedAssertStatus(date2, filterResult2.get(i));
                                }

                            }
                        }
                        break;
                    case "CheckOut":
                        String date3 = bean.getYear() + "年第" + bean.getTSN() + "期";
                        // An already closed period opens the error screen with from = 2 and
                        // request code 1003; the hosting Activity handles the result.
                        Intent intent = new Intent(context, CheckOutErrorActivity.class);
                        intent.putExtra("from", 2);
                        intent.putExtra("date", date3);
                        intent.putExtra("data", bean);
                        ((Activity) context).startActivityForResult(intent, 1003);
                        break;
                }
            });

        }
    }

    /**
     * 固定资产模块是否结账
     */
    private void fixedAssertStatus(String date, AccCheckoutModel.ValueBean bean) {
        // Pre-check for a HasVoucher period: asks the server whether the fixed-asset module and
        // the opening balance pass before carry-forward is offered.
        StringRequest stringRequest = new StringRequest(API.HomeHeaderUrl
                + API.fixedAssertStatus, RequestMethod.POST);
        // Authorization is token_type plus a space plus Methods.refreshToken(context); AsId and
        // aaid default to 0 when they were never stored.
        stringRequest.addHeader("Authorization", shared.getString("token_type", null) + " " + Methods.refreshToken(context))
                .addHeader("AsId", Integer.toString(SpUtils.getInt("AsId", 0)))
                .addHeader("aaid", Integer.toString(SpUtils.getInt("aaid", 0)));
        stringRequest.setDefineRequestBodyForJson(GsonUtil.GsonString(bean));
        CallServer.getInstance().request(0, stringRequest, new SimpleResponseListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                Log.e(TAG, "fixedAssertStatus: " + response.get());
                Log.e(TAG, "fixedAssertStatus: " + bean.getYear() + bean.getSN());
                try {
                    // Obj must hold at least two entries: index 0 is read as the fixed-asset
                    // result and index 1 as the opening-balance result. State is parsed but does
                    // not affect the outcome.
                    JSONObject jsonObject = new JSONObject(response.get());
                    int state = jsonObject.getInt("State");
                    JSONArray array = jsonObject.getJSONArray("Obj");
                    JSONObject fa = new JSONObject(array.get(0).toString());
                    JSONObject inv = new JSONObject(array.get(1).toString());
                    boolean falg1 = fa.getBoolean("IsPassed");
                    boolean falg2 = inv.getBoolean("IsPassed");
                    // The opening balance is checked first. If it fails, its message wins even
                    // when fixed assets also failed; only when both pass does the carry-forward
                    // dialog open.
                    if (falg2) {
                        if (falg1) {

                            changeOutDialog(date,bean);

                        } else {
                            hasVoucherDialog("请先前往电脑端进行本期的固定资产模块结账");
                        }
                    } else {
                        hasVoucherDialog("期初不平衡，请先前往处理");
                    }
                } catch (JSONException e) {
                    // A malformed response only prints the stack trace, so the tap ends with no
                    // dialog and no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                // A failed request is only logged; the user sees nothing.
                Log.e(TAG, "onSucceed: " + response.get());
            }
        });
    }
    /**
     * 固定资产模块是否结账
     */
    private void fixedLastAssertStatus(String date, AccCheckoutModel.ValueBean bean) {
        // Same server check as fixedAssertStatus, but a double pass opens the closing dialog
        // instead of the carry-forward dialog. It runs after a ChangeOut cell is tapped and again
        // after a successful changeOut.
        StringRequest stringRequest = new StringRequest(API.HomeHeaderUrl
                + API.fixedAssertStatus, RequestMethod.POST);
        stringRequest.addHeader("Authorization", shared.getString("token_type", null) + " " + Methods.refreshToken(context))
                .addHeader("AsId", Integer.toString(SpUtils.getInt("AsId", 0)))
                .addHeader("aaid", Integer.toString(SpUtils.getInt("aaid", 0)));
        stringRequest.setDefineRequestBodyForJson(GsonUtil.GsonString(bean));
        CallServer.getInstance().request(0, stringRequest, new SimpleResponseListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                Log.e(TAG, "fixedLastAssertStatus: " + response.get());
                Log.e(TAG, "fixedLastAssertStatus: " + bean.getYear() + bean.getSN());
                try {
                    JSONObject jsonObject = new JSONObject(response.get());
                    int state = jsonObject.getInt("State");
                    JSONArray array = jsonObject.getJSONArray("Obj");
                    JSONObject fa = new JSONObject(array.get(0).toString());
                    JSONObject inv = new JSONObject(array.get(1).toString());
                    boolean falg1 = fa.getBoolean("IsPassed");
                    boolean falg2 = inv.getBoolean("IsPassed");
                    if (falg2) {
                        if (falg1) {
                             checkOutDialog(date,bean);
                        } else {
                            hasVoucherDialog("请先前往电脑端进行本期的固定资产模块结账");
                        }
                    } else {
                        hasVoucherDialog("期初不平衡，请先前往处理");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                Log.e(TAG, "onSucceed: " + response.get());
            }
        });
    }

    /**
     * 结转损益
     *
     * @param bean
     */

    private void changeOut(String dateNow, AccCheckoutModel.ValueBean bean, Dialog dialog) {
        // Performs carry-forward of profit and loss. The dialog argument is the confirmation
        // dialog, closed only on success, so the user can retry after a non-zero State.
        StringRequest stringRequest = new StringRequest(API.HomeHeaderUrl
                + API.changeOut, RequestMethod.POST);
        stringRequest.addHeader("Authorization", shared.getString("token_type", null) + " " + Methods.refreshToken(context))
                .addHeader("AsId", Integer.toString(SpUtils.getInt("AsId", 0)))
                .addHeader("aaid", Integer.toString(SpUtils.getInt("aaid", 0)));
        stringRequest.setDefineRequestBodyForJson(GsonUtil.GsonString(bean));
        CallServer.getInstance().request(0, stringRequest, new SimpleResponseListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                Log.e(TAG, "changeOut: " + response.get());
                try {
                    JSONObject jsonObject = new JSONObject(response.get());
                    int state = jsonObject.getInt("State");
                    // State 0 means success: both dialogs close, a completion toast appears and
                    // the listener is told about the PID. A non-zero State closes only the
                    // progress dialog.
                    if (state == 0) {
                        dialog.dismiss();
                        if (processDialog!=null){
                            processDialog.dismiss();
                        }
                        ToastUtils.toastText(context, R.layout.dialog_progress_bar_finish_text);
                        itemCheckOutIface.getPosition(bean.getPID(), "changeOut");

                        // Chains straight into the closing pre-check, so a successful
                        // carry-forward leads to the closing dialog when the checks pass.
                        fixedLastAssertStatus(dateNow, bean);

                    } else if (processDialog!=null){
                        processDialog.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                if (processDialog!=null){
                    processDialog.dismiss();
                }
            }
        });
    }

    /**
     * 校验结转
     */
    private void lastcheck(AccCheckoutModel.ValueBean bean, Dialog dialog, String date) {
        // Validates a period before closing. The caller's closing dialog stays open until a result
        // is chosen; on a network failure or a JSON error it is never dismissed.
        StringRequest stringRequest = new StringRequest(API.HomeHeaderUrl
                + API.lastcheck, RequestMethod.POST);
        stringRequest.addHeader("Authorization", shared.getString("token_type", null) + " " + Methods.refreshToken(context));
        stringRequest.setDefineRequestBodyForJson(GsonUtil.GsonString(bean));
        stringRequest.addHeader("AsId", Integer.toString(SpUtils.getInt("AsId", 0)))
                .addHeader("aaid", Integer.toString(SpUtils.getInt("aaid", 0)));
        CallServer.getInstance().request(0, stringRequest, new SimpleResponseListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                Log.e(TAG, "lastcheck: " + response.get());
                try {
                    JSONObject jsonObject = new JSONObject(response.get());
                    JSONArray array = jsonObject.getJSONArray("Obj");
                    List<CheckOutModel.ObjBean> dataObj = new Gson().fromJson(array.toString(), new TypeToken<List<CheckOutModel.ObjBean>>() {
                    }.getType());
                    Log.e(TAG, "onSucceed: " + dataObj.size());
                    boolean falg1, falg2, falg3, falg4, falg5;
                    // An empty or null Obj is treated as all checks passing. A non-empty list must
                    // have at least five entries, because indices 0 to 4 are read directly.
                    if (dataObj == null || dataObj.size() == 0 || dataObj.size() == 0) {
                        falg1 = falg2 = falg3 = falg4 = falg5 = true;
                    } else {
                        falg1 = dataObj.get(0).isIsPaased();
                        falg2 = dataObj.get(1).isIsPaased();
                        falg3 = dataObj.get(2).isIsPaased();
                        //固定资产
                        falg4 = dataObj.get(3).isIsPaased();
                        //结转损益
                        falg5 = dataObj.get(4).isIsPaased();

                    }
                    // Checks are applied in order: unfinished carry-forward first, then fixed
                    // assets. Only when both pass do entries 0 to 2 decide between closing now and
                    // showing the error screen.
                    if (!falg5) {
                        changeOutNoFinishDialog(date,bean);
                        dialog.dismiss();
                    } else if (!falg4) {
                        hasVoucherDialog("请先前往电脑端进行本期的固定资产模块结账");
                        dialog.dismiss();
                    } else {
                        // All three remaining checks passed, so the progress dialog opens and the
                        // closing request goes out. That request's callbacks dismiss the closing
                        // dialog.
                        if (falg1 && falg2 && falg3) {
                            processDialog("正在结账");
                            checkout(bean, dialog);
                        } else {
                            // At least one of the first three checks failed. The error screen gets
                            // each flag as "one", "two" and "three", with from = 1 and request
                            // code 1002.
                            Intent intent = new Intent(context, CheckOutErrorActivity.class);
                            intent.putExtra("date", date);
                            intent.putExtra("from", 1);
                            intent.putExtra("one", falg1);
                            intent.putExtra("two", falg2);
                            intent.putExtra("three", falg3);
                            intent.putExtra("data", bean);
                            ((Activity) context).startActivityForResult(intent, 1002);
                            dialog.dismiss();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Nothing is shown on failure, and the closing dialog stays open.
                super.onFailed(what, response);
            }
        });
    }

    /**
     * 结账
     */
    private void checkout(AccCheckoutModel.ValueBean bean, Dialog dialog) {
        // Closes the period. Both the closing dialog and the progress dialog are dismissed on
        // every outcome: success, non-zero State, JSON error or network failure.
        StringRequest stringRequest = new StringRequest(API.HomeHeaderUrl
                + API.checkOut, RequestMethod.POST);
        stringRequest.addHeader("Authorization", shared.getString("token_type", null) + " " + Methods.refreshToken(context));
        stringRequest.setDefineRequestBodyForJson(GsonUtil.GsonString(bean));
        stringRequest.addHeader("AsId", Integer.toString(SpUtils.getInt("AsId", 0)))
                .addHeader("aaid", Integer.toString(SpUtils.getInt("aaid", 0)));
        CallServer.getInstance().request(0, stringRequest, new SimpleResponseListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                Log.e(TAG, "onSucceed: " + response.get());
                try {
                    JSONObject jsonObject = new JSONObject(response.get());
                    // Msg is read before State is tested, so a response without Msg goes to the
                    // JSON error toast even when State is 0.
                    int state = jsonObject.getInt("State");
                    String msg = jsonObject.getString("Msg");
                    if (state == 0) {
                        ToastUtils.toastText(context, R.layout.dialog_progress_bar_checkout_text);
                        itemCheckOutIface.getPosition(bean.getPID(), "checkOut");
                    } else {
                        if (processDialog!=null){
                            processDialog.dismiss();
                        }
                        Toast.makeText(context, msg + "", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(context, "结账出错了，请重试", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                } finally {
                    // The finally block guarantees the dialogs close, whichever branch above ran.
                    dialog.dismiss();
                    if (processDialog!=null){
                        processDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                ToastUtils.showShortToast("结账异常了，请重试");
                dialog.dismiss();
                if (processDialog!=null){
                    processDialog.dismiss();
                }
            }
        });
    }

    /**
     * 设置接口
     */

    public void setListener(ItemCheckOutIface iface) {
        // Must be called before any changeOut or checkout succeeds; those callbacks dereference
        // the listener without a null check.
        this.itemCheckOutIface = iface;

    }

    /**
     * Message-only dialog used for blocking conditions; both of its buttons just dismiss it.
     */
    private void hasVoucherDialog(String content) {
        CommenDialog pDialog = new CommenDialog((Activity) context,
                R.layout.dialog_acc_has_voucher);
        final Dialog dialog = pDialog.getDialog();
        dialog.show();
        TextView message = (TextView) pDialog.getView(R.id.message);
        message.setText(content);
        pDialog.getView(R.id.sure).setOnClickListener(v -> dialog.dismiss());
        pDialog.getView(R.id.cancel).setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Offers carry-forward after fixedAssertStatus passes. Confirming shows the progress dialog
     * first, then starts changeOut with this dialog so a success can close it.
     */
    private void changeOutDialog(String date, AccCheckoutModel.ValueBean bean){
        CommenDialog commenDialog = new CommenDialog((Activity) context,
                R.layout.dialog_change_out_layout);
        final Dialog dialog = commenDialog.getDialog();
        dialog.show();
        TextView sure = (TextView) commenDialog.getView(R.id.sure);
        TextView message = (TextView) commenDialog.getView(R.id.message);
        TextView dateView = (TextView) commenDialog.getView(R.id.date);
        dateView.setText(date);
        sure.setText("结转损益");
        message.setText("未结转损益，未结账");
        // Every tap on the confirm button sends a new changeOut request and replaces
        // processDialog; this button has no throttle.
        commenDialog.getView(R.id.sure).setOnClickListener(view -> {
            //结转流程
            processDialog("正在结转损益");
            changeOut(date, bean, dialog);
        });
    }
    /**
     * Same as changeOutDialog but with the "carry-forward not finished" text; lastcheck opens it
     * when check 5 fails.
     */
    private void changeOutNoFinishDialog(String date, AccCheckoutModel.ValueBean bean){
        CommenDialog commenDialog = new CommenDialog((Activity) context,
                R.layout.dialog_change_out_layout);
        final Dialog dialog = commenDialog.getDialog();
        dialog.show();
        TextView sure = (TextView) commenDialog.getView(R.id.sure);
        TextView message = (TextView) commenDialog.getView(R.id.message);
        TextView dateView = (TextView) commenDialog.getView(R.id.date);
        dateView.setText(date);
        sure.setText("结转损益");
        message.setText("未完成结转损益");
        commenDialog.getView(R.id.sure).setOnClickListener(view -> {
            //结转流程
            processDialog("正在结转损益");
            changeOut(date, bean, dialog);
        });
    }

    /**
     * Closing confirmation; confirming calls lastcheck with this dialog, and later steps dismiss
     * it. No progress dialog is shown during the lastcheck request itself.
     */
    private void checkOutDialog(String date,AccCheckoutModel.ValueBean bean){
        CommenDialog pDialog = new CommenDialog((Activity) context,
                R.layout.dialog_change_out_layout);
        final Dialog dialog = pDialog.getDialog();
        dialog.show();
        TextView data = (TextView) pDialog.getView(R.id.date);
        data.setText(date);
        // Repeated taps send repeated lastcheck requests, since nothing disables the button.
        pDialog.getView(R.id.sure).setOnClickListener(v -> {
            lastcheck(bean, dialog, date);
        });
    }

    /**
     * Shows a centred progress dialog with the given text, using the progressbar style.
     */
    private void processDialog(String content){
        CommenDialog pDialog = new CommenDialog((Activity) context,
                R.layout.dialog_progress_bar_with_text, R.style.progressbar);
        Window window = pDialog.getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        window.setContentView(R.layout.dialog_progress_bar_with_text);
        ((Activity) context).getWindowManager();

        pDialog.getDialog().show();
        TextView textView = (TextView) pDialog.getView(R.id.message);
        textView.setText(content);
        // Each call overwrites the field, so only the latest progress dialog can be dismissed by
        // the request callbacks.
        processDialog = pDialog.getDialog();
        // It cannot be cancelled with the back button, so only a request callback can close it.
        processDialog.setCancelable(false);
    }
}
