/*
 * Second step of phone registration: it shows the number passed in, lets the user request a text
 * or voice verification code, and submits the six-digit code. Requests go through the presenter
 * builder, and replies come back in updateView or upDateFailure, told apart by response class.
 * Registration runs as a chain: the register call returns an auth code, that code is exchanged for
 * tokens, and the tokens are saved to SpUtils before the screen finishes with RESULT_OK. stamp and
 * timeStamp start from the intent and are replaced by each successful send reply, and register
 * always submits the current pair.
 */
package com.lemon.accountagent.login.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lemon.accountagent.MainActivity;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.login.model.RegisterBean;
import com.lemon.accountagent.login.model.SendMsgBean;
import com.lemon.accountagent.login.model.TokenBean;
import com.lemon.accountagent.util.CommonUtils;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.util.RxBus;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.accountagent.util.ToastUtils;
import com.lemon.accountagent.view.ZCButton;
import com.lemon.api.API;

import org.json.JSONObject;

/**
 * 注册，填写验证码
 */
public class RegisterCodeActivity extends BaseActivity {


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

    /**
     * Progress dialog created for each register attempt and kept open through the token step; the
     * failure paths dismiss it.
     */
    private SweetAlertDialog sweetAlertDialogg;

    private String phone;

    /**
     * Sent as the Authorization header on the send and register requests, but not on the token
     * exchange.
     */
    private String token;
    /**
     * Pair returned by the last successful send reply, submitted again by register; updateView
     * overwrites it.
     */
    private String stamp;
    private String timeStamp;

    /**
     * Mirrors whether the register button is enabled; register checks it, so a call while the
     * button is disabled does nothing.
     */
    private boolean isCanClick=false;

    private SharedPreferences shared;

    /**
     * A 60 s cooldown for text codes and a 150 s cooldown for voice codes, each ticking once per
     * second; because each timer is a single final instance, start() restarts the same countdown.
     */
    private final MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60000, 1000);
    private final MyCountDownTimer1 myCountDownTimer1 = new MyCountDownTimer1(150000, 1000);

    /**
     * Locks the resend button and shows the whole seconds left; for example, 45,300 ms left shows
     * "45 s".
     */
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            sendCodeBtn.setClickable(false);
            sendCodeBtn.setText(millisUntilFinished / 1000 + " s");
            sendCodeBtn.setTextColor(getResources().getColor(R.color.colorPrimary));
            sendCodeBtn.setBackgroundResource(R.drawable.shape_btn_hollow_gray);
            // The voice-code row appears when the whole seconds left reach 30, about 30 seconds
            // after a send; nothing here hides it again.
            if (millisUntilFinished / 1000 == 30) {
                callLL.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Makes the resend button clickable again and gives it its active colours.
         */
        @Override
        public void onFinish() {
            sendCodeBtn.setText("重新发送");
            sendCodeBtn.setClickable(true);
            sendCodeBtn.setTextColor(getResources().getColor(R.color.colorMain));
            sendCodeBtn.setBackgroundResource(R.drawable.shape_btn_hollow_small);
        }
    }

    /**
     * Same pattern for the voice button, with the seconds left shown in parentheses.
     */
    private class MyCountDownTimer1 extends CountDownTimer {
        public MyCountDownTimer1(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            callBtn.setClickable(false);
            callBtn.setText("发送中（" + millisUntilFinished / 1000 + "s）");
            callBtn.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

        @Override
        public void onFinish() {
            callBtn.setText("使用语音验证");
            callBtn.setClickable(true);
            callBtn.setTextColor(getResources().getColor(R.color.colorMain));
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_register_code;
    }

    private int createAccRequest = 1010;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.alpha_tran_out, R.anim.alpha);

        // The button starts disabled; the text watcher enables it only when the input is six
        // characters long.
        setRegBtnUseful(false);
        codeInputView.addTextChangedListener(textWatcher);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        shared = getSharedPreferences("lemonNewsSpName", MODE_PRIVATE);

        phone = getIntent().getStringExtra("phone");
        token = getIntent().getStringExtra("token");
        stamp = getIntent().getStringExtra("stamp");
        timeStamp = getIntent().getStringExtra("timeStamp");

        // Groups the number as 3, 4 and the rest, so 13812345678 becomes "138 1234 5678"; the
        // phone extra must be present and at least 7 characters long, or substring throws.
        phoneTV.setText(phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7));

        // The cooldown starts on entry, so resend stays locked for the first 60 seconds.
        myCountDownTimer.start();
    }

    @OnClick({R.id.btn_reg, R.id.tv_reg_sendcode, R.id.tv_reg_voicecode})
    public void onViewClicked(View view) {
        // Each send branch starts its cooldown before the request, so its button locks on the
        // first tick rather than when the reply arrives.
        switch (view.getId()) {
            case R.id.tv_reg_sendcode:
                myCountDownTimer.start();
                sendMsg(0);
                break;
            case R.id.btn_reg:
                register();
                break;
            case R.id.tv_reg_voicecode:
                myCountDownTimer1.start();
                sendMsg(1);
                break;
        }
    }

    private void register() {
        // Returns early unless exactly six characters are entered and no submission is in flight.
        if(!isCanClick){
            return;
        }
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(codeInputView.getWindowToken(), 0);
        // Disabling before the request blocks a second submit; the failure paths enable the button
        // again.
        setRegBtnUseful(false);

        String code = codeInputView.getText().toString();

        sweetAlertDialogg = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialogg.setTitleText("正在登录");
        sweetAlertDialogg.show();

        // The reply arrives as a RegisterBean in updateView, or as a failure in upDateFailure; the
        // request carries whichever stamp pair is current.
        presenter.new Builder().BaseUrl(API.BaseURL_AUTH).POST("v2/unionregister/Register")
                .put("Mobile", phone)
                .put("ClientId", "YOUR_CLIENT_ID")
                .put("ClientSecret", "YOUR_CLIENT_SECRET")
                .put("RedirectUrl", "/")
                .put("VerifyCode", code)
                .put("RegIp", Methods.getIPAddress(this))
                .put("Stamp", stamp)
                .put("TimeStamp", timeStamp)
                .addHeader("Authorization", token)
                .requestData(TAG, RegisterBean.class);
    }

    /**
     * Switches the register button between its active and inactive look and keeps isCanClick in
     * step, so the guard in register matches what the user sees.
     */
    private void setRegBtnUseful(boolean btnEnable){
        if(btnEnable){
            btnReg.setBackgroundResource(R.drawable.shape_solid_colormain_corner22);
            btnReg.setTextColor(getResources().getColor(R.color.white));
            btnReg.setElevation(5f);
            btnReg.setEnabled(true);
            btnReg.setIsAnim(1);
            isCanClick =true;
        }else{
            btnReg.setBackgroundResource(R.drawable.shape_solid_white_out_d2_corner_22);
            btnReg.setTextColor(getResources().getColor(R.color.colorSignBtnGray));
            btnReg.setElevation(0f);
            btnReg.setEnabled(false);
            btnReg.setIsAnim(0);
            isCanClick =false;
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Any input longer than one character hides the error banner left by a rejected code.
            if(codeInputView.getText().length()>1){
                errorLL.setVisibility(View.GONE);
            }
            // Only exactly six characters enable registering; deleting one digit from six disables
            // it again.
            if (codeInputView.getText().length() == 6) {
                setRegBtnUseful(true);
            } else {
                setRegBtnUseful(false);
            }
        }
    };

    /**
     * Tag 1 asks for a voice code by naming the IsVms and ClientType fields; tag 0 is the
     * text-code request. A successful reply updates the stamp pair in updateView.
     */
    private void sendMsg(int tag) {
        presenter.new Builder().BaseUrl(API.BaseURL_AUTH).POST("v2/api/Register")
                .put("Mobile", phone)
                .put("ClientId", "YOUR_CLIENT_ID")
                .put("client_secret", "YOUR_CLIENT_SECRET")
                .put(tag==1?"IsVms":"",true)
                .put(tag==1?"ClientType":"",4040)
                .addHeader("Authorization", token)
                .requestData(TAG, SendMsgBean.class);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.alpha, R.anim.alpha_tran_in);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from writing to views after the activity is gone.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        if (myCountDownTimer1 != null) {
            myCountDownTimer1.cancel();
        }
    }

    @Override
    public void updateView(int dataId, BaseRootBean data) {
        super.updateView(dataId, data);
        if (data instanceof SendMsgBean) {
            SendMsgBean sendMsgBean = (SendMsgBean) data;
            if (sendMsgBean != null) {
                if (sendMsgBean.isResult() && sendMsgBean.getData() != null) {
                    // Replacing the pair ties the next register call to this newest code.
                    stamp = sendMsgBean.getData().getStamp();
                    timeStamp = sendMsgBean.getData().getTimeStamp();
                } else {
                    ToastUtils.toastCommon(this, "获取验证码失败");
                }
            }
        } else if (data instanceof RegisterBean) {
            RegisterBean registerBean = (RegisterBean) data;
            if (registerBean != null) {
                if (!registerBean.isResult()) {
                    if(sweetAlertDialogg!=null){
                        sweetAlertDialogg.dismiss();
                    }
                    // Shows the error and re-enables the button, then clears the input. Clearing
                    // fires the text watcher with length 0, which disables the button again until
                    // a new six-character code is typed.
                    errorLL.setVisibility(View.VISIBLE);
                    setRegBtnUseful(true);
                    codeInputView.setText("");
                    codeInputView.requestFocus();
                } else {

                    //调注册成功接口，获取登录信息
                    presenter.new Builder().BaseUrl(API.BaseURL_AUTH).POST("v2/oauth/token")
                            .put("code", registerBean.getAuthCode())
                            .put("grant_type", "authorization_code")
                            .put("client_id", "YOUR_CLIENT_ID")
                            .put("client_secret", "YOUR_CLIENT_SECRET")
                            .put("redirect_uri", "")
                            .requestData(TAG, TokenBean.class);
                    // The dialog stays open while the token request runs.
                    if(sweetAlertDialogg!=null){
                        sweetAlertDialogg.setTitleText("正在登录");
                    }

                }
            }
        } else if (data instanceof TokenBean) {

            TokenBean tokenBean = (TokenBean) data;
            if (tokenBean != null) {
                long l = System.currentTimeMillis();
                SpUtils.setBoolen("loginstate", true);
                SpUtils.setString("token_type", tokenBean.getToken_type());
                SpUtils.setString("access_token", tokenBean.getAccess_token());
                SpUtils.setString("refresh_token", tokenBean.getRefresh_token());
                //请求前提前10分钟刷新
                SpUtils.setLong("expires", l + tokenBean.getExpires_in() * 1000L - 600000);
                // The refresh token is given 30 days: 1000 × 60 × 60 × 24 × 30 = 2,592,000,000 ms.
                SpUtils.setLong("refresh_expires", l + 1000L * 60 * 60 * 24 * 30);
                SpUtils.setString("mobile", phone);


                // The result and the bus event tell the caller and any subscribers that login
                // state changed.
                setResult(RESULT_OK);
                RxBus.get().post("log_state", "has_login");
                finish();
            }
        }
    }

    @Override
    public void upDateFailure(int dataId, Class cls, JSONObject jsonObject, String result) {
        super.upDateFailure(dataId, cls, jsonObject, result);
        // A send failure only shows a dialog, and its countdown keeps running; register and token
        // failures close the progress dialog and re-enable the button.
        if (cls == SendMsgBean.class) {
            CommonUtils.singleDialog(this, "获取验证码失败");
        }
        else if (cls == RegisterBean.class) {
            if(sweetAlertDialogg!=null){
                sweetAlertDialogg.dismiss();
            }
            setRegBtnUseful(true);
        }
        else if (cls == TokenBean.class) {
            showShortToast("网络故障,请稍后再试");
            if(sweetAlertDialogg!=null){
                sweetAlertDialogg.dismiss();
            }
            setRegBtnUseful(true);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request 1010 opens MainActivity and closes this screen, whatever the
        // result code.
        if (requestCode == createAccRequest) {//跳转到主页
            Intent intent = new Intent(RegisterCodeActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }


    }

}
