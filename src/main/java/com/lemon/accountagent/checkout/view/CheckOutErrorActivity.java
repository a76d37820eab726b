/*
 * Shows the screen reached when a period's checkout is blocked or has already been done, and lets
 * the user clear the blocker or reverse the checkout from here. getIntentData reads the launch
 * extras, chooses the image, message and button text, and wires the button. Each button action
 * opens a progress dialog and posts the period bean as JSON through the presenter. Each request
 * returns an int tag kept in a field, and updateView matches the callback id against those tags to
 * tell which result arrived. The one, two and three flags are shared by the button listener and
 * updateView, so a successful fix moves the page on to the next failing check and then to
 * checkout.
 */
package com.lemon.accountagent.checkout.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.checkout.bean.AccCheckoutModel;
import com.lemon.accountagent.checkout.bean.CheckVoucherBean;
import com.lemon.accountagent.util.CommenDialog;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.util.ToastUtils;
import com.lemon.api.API;

import org.json.JSONObject;

public class CheckOutErrorActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageButton back;
    @Bind(R.id.date)
    TextView date;
    @Bind(R.id.message)
    TextView message;
    @Bind(R.id.btn)
    TextView btn;
    private AccCheckoutModel.ValueBean bean;
    /**
     * Launch mode from the "from" extra: 1 means the pre-checkout checks failed and 2 means the
     * period is already closed. Any other value, including the default -1, leaves the layout as
     * inflated and the button without a listener.
     */
    private int from;
    private String dateString;
    /**
     * Check results from the extras, where true means passed: one is voucher approval, two is
     * gap-free voucher numbering and three is a balanced balance sheet. They are only read when
     * from is 1, and they are handled strictly in that order.
     */
    private boolean one = true;
    private boolean two = true;
    private boolean three = true;
    private SharedPreferences shared = null;
    @Bind(R.id.img)
    ImageView img;
    /**
     * Holds the most recent progress dialog. processDialog replaces it on every request, and it is
     * never set back to null.
     */
    private Dialog dialogProgress;
    /**
     * Callback ids returned by requestData for the four calls. updateView compares the id of each
     * response with these to pick the branch that handles it.
     */
    private int checkVoucherTag;
    private int voucherBreakNumTag;
    private int checkOutTag;
    /**
     * PID of the submitted period. It is saved before the request goes out so that a successful
     * response can return it under "PID".
     */
    private int checkOutId;
    private int reCheckOutTag;
    private int reCheckOutId;
    private static final String TAG = "CheckOutErrorActivity";

    @Override
    protected int getLayout() {
        return R.layout.activity_check_out_error;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shared = getSharedPreferences("lemonNewsSpName", Activity.MODE_PRIVATE);
        getIntentData();
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    /**
     * Only the first false flag decides the starting page. For example, one=true, two=false,
     * three=false shows the renumbering page even though the balance sheet also fails.
     */
    private void getIntentData() {
        from = getIntent().getIntExtra("from", -1);
        dateString = getIntent().getStringExtra("date");
        bean = (AccCheckoutModel.ValueBean) getIntent().getSerializableExtra("data");
        date.setText(dateString);
        // In mode 2 the button asks for confirmation before reversing the checkout of the period
        // in bean.
        if (from == 2) {
            img.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.fanjiezhang));
            message.setText("已结转损益，已结账");
            btn.setText("反结账");
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reCheckDialog(bean);
                }
            });
        }
        if (from == 1) {
            one = getIntent().getBooleanExtra("one", true);
            two = getIntent().getBooleanExtra("two", true);
            three = getIntent().getBooleanExtra("three", true);
            if (!one) {
                img.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.shenhe));
                btn.setText("一键审核");
                message.setText("凭证未完成审核");
            } else if (!two) {
                img.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.change_out));
                btn.setText("一键整理断号");
                message.setText("凭证有断号，不能对本期进行结账操作");
            } else if (!three) {
                date.setText("结账失败");
                img.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.check_out_fail));
                btn.setText("确定");
                message.setText("资产负债表不平，不能对本期进行结账");
            }
            // The listener reads the flags when it is clicked, not when it is set, so after
            // updateView flips a flag the same listener performs the next step. For example, with
            // two false a tap renumbers; on success two becomes true, and if three is true the
            // next tap reaches the else branch and submits the checkout.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!one) {
                        processDialog("正在审核凭证");
                        voucherApprove(bean);
                    } else if (!two) {
                        processDialog("正在整理断号");
                        voucherBreakNum(bean);
                    } else if (!three) {
                        finish();
                    } else {
                        processDialog("正在结账");
                        checkout(bean);
                    }
                }
            });
        }
    }

    @Override
    public void upDateFailure(int wichCallBack, Class clas, JSONObject jsObject, String result) {
        if (dialogProgress != null) {
            dialogProgress.dismiss();
            ToastUtils.showShortToast(result);
        }
    }

    @Override
    public void updateView(final int wichCallBack, BaseRootBean rootBean) {
        super.updateView(wichCallBack, rootBean);
        if (rootBean instanceof CheckVoucherBean) {
            CheckVoucherBean checkVoucherBean = (CheckVoucherBean) rootBean;
            if (wichCallBack == checkVoucherTag) {
                if (dialogProgress != null) {
                    dialogProgress.dismiss();
                }
                // After approval succeeds, the page moves to the next failing check in order
                // (renumbering, then the balance sheet) or to the ready-to-checkout page with the
                // period date shown.
                if (checkVoucherBean.getState() == 0) {
                    ToastUtils.toastText(CheckOutErrorActivity.this, R.layout.dialog_progress_bar_approve);
                    one = true;
                    if (!two) {
                        img.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.change_out));
                        btn.setText("一键整理断号");
                        message.setText("凭证有断号，不能对本期进行结账操作");
                    } else if (!three) {
                        date.setText("结账失败");
                        img.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.check_out_fail));
                        btn.setText("确定");
                        message.setText("资产负债表不平，不能对本期进行结账");
                    } else {
                        date.setText(dateString);
                        img.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.check_final));
                        btn.setText("结账");
                        message.setText("检查完毕，请结账");
                    }
                } else {
                    String msg = checkVoucherBean.getMsg();
                    showShortToast(TextUtils.isEmpty(msg) ? "审核失败" : msg);
                }
            } else if (wichCallBack == voucherBreakNumTag) {
                if (dialogProgress != null) {
                    dialogProgress.dismiss();
                }
                // A successful renumbering does not recheck approval, because the renumbering
                // button can only be reached once one is true.
                if (checkVoucherBean.getState() == 0) {
                    ToastUtils.toastText(CheckOutErrorActivity.this, R.layout.dialog_progress_bar_break_num);
                    two = true;
                    if (!three) {
                        date.setText("结账失败");
                        img.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.check_out_fail));
                        btn.setText("确定");
                        message.setText("资产负债表不平，不能对本期进行结账");
                    } else {
                        date.setText(dateString);
                        img.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.check_final));
                        btn.setText("结账");
                        message.setText("检查完毕，请结账");
                    }
                } else {
                    String msg = checkVoucherBean.getMsg();
                    showShortToast(TextUtils.isEmpty(msg) ? "整理断号失败" : msg);
                }
            } else if (wichCallBack == checkOutTag) {
                // Checkout closes the screen either way. Success returns result code 1000 with the
                // period's PID, while failure shows the reason and closes without setting a result
                // here.
                if (checkVoucherBean.getState() == 0) {
                    if (dialogProgress != null) {
                        dialogProgress.dismiss();
                    }
                    Intent intent = new Intent();
                    intent.putExtra("PID", checkOutId);
                    setResult(1000, intent);
                    finish();
                    ToastUtils.toastText(CheckOutErrorActivity.this, R.layout.dialog_progress_bar_checkout_text);
                } else {
                    if (dialogProgress != null) {
                        dialogProgress.dismiss();
                    }
                    String msg = checkVoucherBean.getMsg();
                    showShortToast(TextUtils.isEmpty(msg) ? "结账失败" : msg);
                    finish();
                }
            } else if (wichCallBack == reCheckOutTag) {
                if (dialogProgress != null) {
                    dialogProgress.dismiss();
                }
                // A failed reversal only dismisses the progress dialog, shows no message and keeps
                // the screen open for another attempt.
                if (checkVoucherBean.getState() == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("PID", reCheckOutId);
                    setResult(1000, intent);
                    ToastUtils.toastText(CheckOutErrorActivity.this, R.layout.dialog_progress_bar_recheckout_text);
                    finish();
                }
            }
        }
    }

    /**
     * 凭证审核
     */
    private void voucherApprove(AccCheckoutModel.ValueBean bean) {
        // The whole period bean is serialized with Gson as the request body, and the token from
        // Methods is sent as the Authorization header. The other three calls follow the same
        // pattern.
        checkVoucherTag = presenter.new Builder().BaseUrl(API.BaseURL_jm).POST("api/voucherApprove").
                addHeader("Authorization", Methods.getToken(this)).setDefineRequestBodyForJson(GsonUtil.GsonString(bean))
                .requestData(TAG, CheckVoucherBean.class);
    }

    /**
     * 整理断号
     */
    private void voucherBreakNum(AccCheckoutModel.ValueBean bean) {
        voucherBreakNumTag = presenter.new Builder().BaseUrl(API.BaseURL_jm).POST("api/voucherBreakNum").
                addHeader("Authorization", Methods.getToken(this)).setDefineRequestBodyForJson(GsonUtil.GsonString(bean))
                .requestData(TAG, CheckVoucherBean.class);
    }


    /**
     * 结账
     */
    private void checkout(AccCheckoutModel.ValueBean bean) {
        checkOutId = bean.getPID();
        checkOutTag = presenter.new Builder().BaseUrl(API.BaseURL_jm).POST("api/checkout").
                addHeader("Authorization", Methods.getToken(this)).setDefineRequestBodyForJson(GsonUtil.GsonString(bean))
                .requestData(TAG, CheckVoucherBean.class);
    }

    /**
     * 反结账询问
     */

    private void reCheckDialog(final AccCheckoutModel.ValueBean bean) {
        // The confirmation warns that reversing affects this period and every later one. Only the
        // sure button sends the request.
        CommenDialog dialog = new CommenDialog(this, R.layout.dialog_acc_has_voucher);
        final Dialog dialog2 = dialog.getDialog();
        dialog2.show();
        TextView msg = (TextView) dialog.getView(R.id.message);
        msg.setText("反结账后，本期及后面的期间都会反结账，确定反结账吗？");
        View sure = dialog.getView(R.id.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation is dismissed before the progress dialog opens, so only one
                // dialog is visible while the request runs.
                dialog2.dismiss();
                processDialog("正在反结账");
                reCheckOut(bean);
            }
        });
        View cancel = dialog.getView(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });
    }

    /**
     * 反结账
     */
    private void reCheckOut(AccCheckoutModel.ValueBean bean) {
        // The PID is saved for the result intent before the request goes out.
        reCheckOutId = bean.getPID();
        reCheckOutTag = presenter.new Builder().BaseUrl(API.BaseURL_jm).POST("api/recheckout").
                addHeader("Authorization", Methods.getToken(this)).setDefineRequestBodyForJson(GsonUtil.GsonString(bean))
                .requestData(TAG, CheckVoucherBean.class);
    }

    /**
     * 各种process
     */
    private void processDialog(String text) {
        // Builds a new progress dialog with the given text on each call. It is made non-cancelable
        // so that back cannot close it, and only the response handlers dismiss it.
        CommenDialog dialog = new CommenDialog(this, R.layout.dialog_progress_bar_with_text, R.style.progressbar);
        Window window = dialog.getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        window.setContentView(R.layout.dialog_progress_bar_with_text);
        getWindowManager();
        dialog.getDialog().show();
        TextView textView = (TextView) dialog.getView(R.id.message);
        textView.setText(text);
        // Stored so that updateView and upDateFailure can dismiss it when the response arrives.
        dialogProgress = dialog.getDialog();
        dialog.getDialog().setCancelable(false);
    }
}
