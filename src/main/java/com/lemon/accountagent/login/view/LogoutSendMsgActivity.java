/*
 * Confirms account deletion with a code sent by SMS or voice call. The caller's intent supplies
 * the phone, token, stamp and timeStamp. A 60-second resend cooldown starts as soon as the screen
 * opens. Typing exactly six characters enables the confirm button, and register() sends a DELETE
 * request with the code and the current stamp pair. Each resend through sendMsg() posts a new
 * request, and a successful reply in updateView() replaces the stamp pair, so a later register()
 * uses the values from the latest send. On a successful result the screen sets RESULT_OK and
 * closes.
 */
package com.lemon.accountagent.login.view;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.login.model.RegisterBean;
import com.lemon.accountagent.login.model.SendMsgBean;
import com.lemon.accountagent.login.model.TokenBean;
import com.lemon.accountagent.util.CommonUtils;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.util.ToastUtils;
import com.lemon.accountagent.view.ZCButton;
import com.lemon.api.API;

import org.json.JSONObject;

/**
 * 注销页面发送短信
 */
public class LogoutSendMsgActivity extends BaseActivity {
    @Bind(R.id.tv_showphone)
    TextView phoneTV;
    @Bind(R.id.tv_reg_sendcode)
    TextView sendCodeBtn;
    @Bind(R.id.tv_reg_voicecode)
    TextView callBtn;
    @Bind(R.id.ll_reg_voicecode)
    LinearLayout callLL;
    @Bind(R.id.btn_reg)
    ZCButton btnReg;
    @Bind(R.id.error_message)
    LinearLayout errorLL;
    @Bind(R.id.et_reg_code1)
    EditText codeInputView;

    private String phone;
    private String token;
    private String stamp;
    private String timeStamp;
    private SweetAlertDialog sweetAlertDialogg;
    private boolean isCanClick = true;
    /**
     * Resend cooldown of 60000 ms with 1000 ms ticks. The label shows whole seconds, and when the
     * remaining time reaches 30 s the voice-code row is revealed.
     */
    private final MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60000, 1000);
    /**
     * Voice-call cooldown of 150000 ms, so the voice link stays locked for 150 s after each
     * request.
     */
    private final MyCountDownTimer1 myCountDownTimer1 = new MyCountDownTimer1(150000, 1000);

    private SharedPreferences shared;
    private TextWatcher textWatcher0 = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable arg0) {
            // After a failed attempt the error row is shown and the input cleared, so typing the
            // second character hides the error again.
            if (codeInputView.getText().length() > 1) {
                errorLL.setVisibility(View.GONE);
            }
            // Only a length of exactly six enables confirming. Any other length, including zero
            // after a clear, disables it.
            if (codeInputView.getText().length() == 6) {
                setRegBtnUseful(true);
            } else {
                setRegBtnUseful(false);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts disabled because the input is empty until the user types the code.
        setRegBtnUseful(false);
        codeInputView.addTextChangedListener(textWatcher0);
        getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        shared = getSharedPreferences("lemonNewsSpName", MODE_PRIVATE);

        phone = getIntent().getStringExtra("phone");
        token = getIntent().getStringExtra("token");
        stamp = getIntent().getStringExtra("stamp");
        timeStamp = getIntent().getStringExtra("timeStamp");
        // Formats the number as groups of 3, 4 and the rest, e.g. "12345678901" becomes "123 4567
        // 8901". Requires a non-null phone extra of at least seven characters, or substring
        // throws.
        phoneTV.setText(phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7));
        // Locks the send button for the first 60 s on entry, before any manual resend is possible.
        myCountDownTimer.start();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_unregister_code;
    }


    @OnClick({R.id.btn_reg, R.id.tv_reg_sendcode, R.id.tv_reg_voicecode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_reg:
                register();
                break;
            case R.id.tv_reg_sendcode:
                // The timer is started before the request. While it ticks the button is set
                // unclickable, so it cannot be restarted until onFinish.
                myCountDownTimer.start();
                sendMsg(0);
                break;
            case R.id.tv_reg_voicecode:
                // Like the SMS path, the voice button stays unclickable while this timer ticks.
                myCountDownTimer1.start();
                sendMsg(1);
                break;
        }
    }

    /**
     * Hides the keyboard and disables the button so the code cannot be submitted twice, then shows
     * a progress dialog. The reply arrives in updateView as a RegisterBean, or in upDateFailure on
     * error, and both paths dismiss the dialog.
     */
    private void register() {
        Log.e(TAG, "register: ");
        InputMethodManager manager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(codeInputView.getWindowToken(), 0);
        setRegBtnUseful(false);
        String code = codeInputView.getText().toString();
        sweetAlertDialogg = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialogg.setTitleText("正在注销");
        sweetAlertDialogg.show();
        Log.e(TAG, "register: adfadfadfadsf");
        // The stamp and timeStamp sent here must be the pair from the latest send; authorization
        // comes from Methods.getToken rather than the intent token.
        presenter.new Builder().BaseUrl(API.BaseURL_AUTH).DELETE("v2/api/Register")
                .put("Mobile", phone)
                .put("ClientId", "YOUR_CLIENT_ID")
                .put("VerifyCode", code)
                .put("Stamp", stamp)
                .put("TimeStamp", timeStamp)
                .addHeader("Authorization", Methods.getToken(this))
                .setConnectTimeout(60000).requestData(TAG, RegisterBean.class);
    }


    /**
     * Keeps the background, text colour, elevation, enabled state, animation flag and isCanClick
     * in step, so the button never looks enabled while it is disabled, or the reverse.
     */
    private void setRegBtnUseful(boolean success) {
        if (success == true) {
            btnReg.setBackgroundResource(R.drawable.shape_solid_red_corner22);
            btnReg.setTextColor(getResources().getColor(R.color.white));
            btnReg.setElevation(5);
            btnReg.setEnabled(true);
            btnReg.setIsAnim(1);
            isCanClick = true;
        } else {
            btnReg.setBackgroundResource(R.drawable.shape_solid_white_out_d2_corner_22);
            btnReg.setTextColor(getResources().getColor(R.color.colorSignBtnGray));
            btnReg.setElevation(0);
            btnReg.setEnabled(false);
            btnReg.setIsAnim(0);
            isCanClick = false;
        }
    }

    /**
     * Type 1 asks for a voice call by adding IsVms and ClientType 1012; type 0 asks for an SMS.
     * The reply is a SendMsgBean handled in updateView.
     */
    private void sendMsg(int type) {
        presenter.new Builder().BaseUrl(API.BaseURL_AUTH).POST("v2/api/Register")
                .put("Mobile", phone)
                .put("ClientId", "YOUR_CLIENT_ID")
                .put("client_secret", "YOUR_CLIENT_SECRET")
                .put(type == 1 ? "IsVms" : "", true)
                .put(type == 1 ? "ClientType" : "", 1012)
                .addHeader("Authorization", token).requestData(TAG, SendMsgBean.class);
    }

    /**
     * Every close of this screen, including the one after a successful deletion, uses the same
     * fade transition.
     */
    @Override
    public void finish() {
        super.finish();
        //activity finish, 动画
        overridePendingTransition(R.anim.alpha, R.anim.alpha_tran_in);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating views of a destroyed activity.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        if (myCountDownTimer1 != null) {
            myCountDownTimer1.cancel();
        }

    }


    @Override
    public void updateView(int requestCode, BaseRootBean t) {
        super.updateView(requestCode, t);
        if (t instanceof SendMsgBean) {
            SendMsgBean bean = (SendMsgBean) t;
            if (bean != null) {
                // A success must also carry data. The new stamp pair replaces the one from the
                // intent, so the code just sent is the one register() verifies.
                if (bean.isResult() && bean.getData() != null) {
                    stamp = bean.getData().getStamp();
                    timeStamp = bean.getData().getTimeStamp();
                } else {
                    ToastUtils.toastCommon(this, "获取验证码失败");
                }
            }
        } else if (t instanceof RegisterBean) {
            RegisterBean bean = (RegisterBean) t;
            if (bean != null) {
                // Returning RESULT_OK lets the caller know the deletion went through.
                if (bean.isResult()) {
                    if (sweetAlertDialogg != null) {
                        sweetAlertDialogg.dismiss();
                    }
                    setResult(RESULT_OK);
                    finish();
                } else {
                    if (sweetAlertDialogg != null) {
                        sweetAlertDialogg.dismiss();
                    }
                    // Shows the error and clears the input for a retry. Clearing runs the watcher,
                    // which disables the button again until six characters are entered, so the
                    // enable on the next line does not last.
                    errorLL.setVisibility(View.VISIBLE);
                    setRegBtnUseful(true);
                    codeInputView.setText("");
                    codeInputView.requestFocus();
                }
            }
        }
    }

    /**
     * Handles request failures, as opposed to replies whose result is false. Each branch is chosen
     * by the bean class the request expected.
     */
    @Override
    public void upDateFailure(int requestCode, Class pClass, JSONObject object, String data) {
        super.upDateFailure(requestCode, pClass, object, data);
        if (pClass == SendMsgBean.class) {
            CommonUtils.singleDialog(this, "获取验证码失败");
        } else if (pClass == RegisterBean.class) {
            if (sweetAlertDialogg != null) {
                sweetAlertDialogg.dismiss();
            }
            setRegBtnUseful(true);
        } else if (pClass == TokenBean.class) {
            showShortToast("网络故障,请稍后再试");
            if (sweetAlertDialogg != null) {
                sweetAlertDialogg.dismiss();
            }
            setRegBtnUseful(true);
        }
    }


    /**
     * Drives the voice-code link. Each tick shows the remaining seconds, e.g. 149999 ms shows 149,
     * and onFinish makes the link clickable again.
     */
    private class MyCountDownTimer1 extends CountDownTimer {
        public MyCountDownTimer1(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            callBtn.setClickable(false);
            callBtn.setText("发送中（" + (l / 1000) + "s）");
            callBtn.setTextColor(getResources().getColor(R.color.colorHomeHeaderText));
        }

        @Override
        public void onFinish() {
            callBtn.setText("使用语音验证");
            callBtn.setClickable(true);
            callBtn.setTextColor(getResources().getColor(R.color.colorMain));
        }
    }

    private class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    总共倒计时的时间
         * @param countDownInterval 间隔时间
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * 每隔countDownInterval的时间，会自动回调这个函数
         *
         * @param millisUntilFinished 倒计时的时间
         */
        @Override
        public void onTick(long millisUntilFinished) {
            sendCodeBtn.setClickable(false);
            sendCodeBtn.setText(millisUntilFinished / 1000 + " s");
            sendCodeBtn.setTextColor(getResources().getColor(R.color.colorHomeHeaderText));
            sendCodeBtn.setBackgroundResource(R.drawable.btn_hollow_grayda);
            // Integer division makes this true on the tick whose remaining time falls in the 30 s
            // bucket. Nothing here hides the row again once it is shown.
            if (millisUntilFinished / 1000 == 30) {
                callLL.setVisibility(View.VISIBLE);
            }
        }

        /**
         * 倒计时结束后，执行的方法
         */
        @Override
        public void onFinish() {
            // The cooldown is over, so the button becomes clickable and offers a resend.
            sendCodeBtn.setText("重新发送");
            sendCodeBtn.setClickable(true);
            sendCodeBtn.setTextColor(getResources().getColor(R.color.colorMain));
            sendCodeBtn.setBackgroundResource(R.drawable.btn_hollow_small);
        }
    }

}
