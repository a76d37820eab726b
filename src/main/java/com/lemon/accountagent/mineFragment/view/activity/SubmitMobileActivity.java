/*
 * Changes the account's mobile number in two steps. Tapping the code label validates the phone,
 * starts a 60-second countdown and posts to a web page to collect a registerToken cookie. After a
 * 10-second delay it sends the SMS code request through the presenter with that token. The confirm
 * button, enabled by the text watcher only when both fields have text, posts the phone and code to
 * me/ChangeMobile. Both replies return through updateView or upDateFailure, matched by bean class;
 * on success the new mobile is stored and the screen closes with RESULT_OK.
 */
package com.lemon.accountagent.mineFragment.view.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.mineFragment.bean.ConfirmCodeBean;
import com.lemon.accountagent.mineFragment.bean.SendCodeForgetPsdBean;
import com.lemon.accountagent.util.CommonUtils;
import com.lemon.accountagent.util.Logger;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.util.PhoneNoUtil;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.accountagent.util.ToastUtils;
import com.lemon.accountagent.view.ZCButton;
import com.lemon.api.API;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.cookie.Cookie;

import java.util.List;

import org.json.JSONObject;

public class SubmitMobileActivity extends BaseActivity {
    @Bind(R.id.tv_submitmobile_code)
    TextView tv_code;
    @Bind(R.id.et_submitmobile_phone)
    EditText et_phone;
    @Bind(R.id.et_submitmobile_code)
    EditText et_code;
    @Bind(R.id.btn_submitmobile_ok)
    ZCButton btn_ok;

    /**
     * Number read from the phone field at the last code tap. The confirm request sends this value,
     * not the field's current text, and it is null if no code was requested.
     */
    private String phone;
    /**
     * Created on the first successful token fetch and reused; it delays the SMS request and is
     * cleared in onDestroy.
     */
    private Handler mHandler;
    /**
     * Mirrors the confirm button's enabled state; onClick refuses to submit while it is false.
     */
    private boolean isCanClick = false;
    /**
     * Token taken from the cookie named registerToken; it keeps its previous value if a later
     * fetch finds no such cookie.
     */
    private String registerToken;


    @Override
    protected int getLayout() {
        return R.layout.activity_submit_mobile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("修改手机号");
        et_phone.addTextChangedListener(textWatcher);
        et_code.addTextChangedListener(textWatcher);
    }


    @OnClick({R.id.tv_submitmobile_code,R.id.btn_submitmobile_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submitmobile_code:
                phone = et_phone.getText().toString();
                // An empty field does nothing at all; a non-empty one that fails
                // PhoneNoUtil.isPhone only shows a toast.
                if (!phone.equals("")) {
                    boolean phone1 = PhoneNoUtil.isPhone(phone);
                    if (phone1) {
                        //开启计时器
                        myCountDownTimer.start();
                        showLoading("正在发送验证码...",false);

                        final AsyncHttpClient client = new AsyncHttpClient();
                        //将Cookies添加到客户端，系统就会自行帮你保存了
                        PersistentCookieStore myCookieStore = new PersistentCookieStore(this);
                        client.setCookieStore(myCookieStore);

                        client.post("https://www.app-host.example", new AsyncHttpResponseHandler() {

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                //这个对象有一个方法getCookies()，获取所有的cookies
                                PersistentCookieStore myCookieStore = new PersistentCookieStore(SubmitMobileActivity.this);
                                // The new store reads the cookies persisted by the store attached
                                // to the client, so the response's cookies are visible here.
                                List<Cookie> cookies = myCookieStore.getCookies();
                                //遍历Cookie并解析token
                                for (Cookie cookie : cookies) {
                                    String name = cookie.getName();
                                    String value = cookie.getValue();
                                    if (TextUtils.isEmpty(name) || TextUtils.isEmpty(value))
                                        continue;
                                    // There is no break, so if several cookies share this name,
                                    // the last one in the list wins.
                                    if (name.equals("registerToken")) {
                                        registerToken = value;
                                    }
                                }
                                if (SubmitMobileActivity.this == null || SubmitMobileActivity.this.isDestroyed()) return;

                                if (TextUtils.isEmpty(registerToken)) {
                                    hindLoading();
                                    showShortToast("发送验证码失败，请稍后重试");
                                    Logger.e(TAG, "点击获取验证码,需要从app-host.example的主页中截取一段token失败，数据为:" + registerToken);
                                    return;
                                }
                                // Only one handler is made; on later taps any pending message 0 is
                                // removed first, so repeated taps within the delay yield a single
                                // SMS request.
                                if (mHandler == null) {
                                    mHandler = new Handler() {
                                        public void handleMessage(Message msg) {
                                            super.handleMessage(msg);
                                            if (!TextUtils.isEmpty(registerToken)){
                                                // stype 3, the phone and the token are posted to
                                                // SendSMSForRegister; the reply arrives in
                                                // updateView as a SendCodeForgetPsdBean.
                                                presenter.new Builder()
                                                        .BaseUrl(API.BaseURL_j1)
                                                        .POST("Api/SendSMSForRegister.ashx")
                                                        .put("stype", 3)
                                                        .put("Phone", phone)
                                                        .put("auth", registerToken)
                                                        .requestData(TAG, SendCodeForgetPsdBean.class);
                                            }

                                        }

                                    };
                                }else {
                                    mHandler.removeMessages(0);
                                }
                                // The SMS request goes out 10000 ms after the token arrives; the
                                // loading indicator stays up until updateView or upDateFailure
                                // hides it.
                                mHandler.sendEmptyMessageDelayed(0,10000);

                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                hindLoading();
                                showShortToast("发送验证码失败，请稍后重试");
                                Logger.e(TAG, "获取token失败");
                            }
                        });

                    } else {
                       ToastUtils.toastCommon(this, "手机号有误");
                    }
                }
                break;
            case R.id.btn_submitmobile_ok:
                // Refuses to submit unless both fields were filled; clickstyle2 then disables the
                // button until a response arrives.
                if (!isCanClick)return;
                clickstyle2();
                presenter.new Builder().BaseUrl(API.BaseURL_jm).POST("me/ChangeMobile")
                        .put("mobile",phone)
                        .put("confirmCode",et_code.getText().toString())
                        .addHeader("Authorization", Methods.getToken(this))
                        .requestData(TAG,ConfirmCodeBean.class);
                break;

        }

    }

    @Override
    public void updateView(int what, BaseRootBean dataBean) {
        super.updateView(what, dataBean);
        if(dataBean instanceof SendCodeForgetPsdBean){
            hindLoading();
            SendCodeForgetPsdBean bean = (SendCodeForgetPsdBean) dataBean;
            if(null != bean){
                String result = bean.getResult();
                // "-4" shows a dialog and stops the countdown. onFinish is called by hand because
                // cancel does not run it, and this resets the label to its resend state at once.
                if("-4".equals(result)){
                    //该手机号不存在
                    CommonUtils.singleDialog(this, "该手机号不存在");
                    myCountDownTimer.cancel();
                    myCountDownTimer.onFinish();
                }else if("true".equals(result)){
                    showShortToast("发送验证码成功");
                }else if("false".equals(result)){
                    showShortToast("验证码发送失败，请重试");
                }
            }

        } else if (dataBean instanceof ConfirmCodeBean) {
            clickstyle1();
            ConfirmCodeBean confirmCodeBean= (ConfirmCodeBean) dataBean;
            // A failed change shows the server message, or a fallback when that is empty; success
            // stores the phone under "mobile" and closes with RESULT_OK.
            if (!confirmCodeBean.isSucceed()) {
                String msg=confirmCodeBean.getMsg();
                showShortToast(TextUtils.isEmpty(msg)?"获取数据失败，请稍后重试":msg);
            }else {
                SpUtils.setString("mobile",phone);
                setResult(RESULT_OK);
                finish();
            }

        }

    }

    @Override
    public void upDateFailure(int what,Class clazz,JSONObject jsonObject,String failureString) {
        super.upDateFailure(what, clazz, jsonObject, failureString);
        // Failures are matched by the requested bean class: the SMS request hides the loading
        // indicator, and the change request re-enables the confirm button.
        if (clazz==SendCodeForgetPsdBean.class){
            hindLoading();
            showShortToast("发送验证码失败,请重试");
        }else if (clazz==ConfirmCodeBean.class){
            clickstyle1();
            ToastUtils.toastCommon(this,"网络异常");
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void afterTextChanged(Editable s) {

            // Both fields need at least one character; their content is not checked here.
            if (et_phone.getText().length() > 0 && et_code.getText().length() > 0 ){
                clickstyle1();
            }else {
                clickstyle2();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };

    /**
     * Disabled look and state: gray background and text, no elevation, setIsAnim(0) and isCanClick
     * false.
     */
    private void clickstyle2(){
        btn_ok.setElevation(0);
        btn_ok.setBackgroundResource(R.drawable.btn_bg_310_gray);
        btn_ok.setTextColor(ContextCompat.getColor(this,R.color.colorSignBtnGray));
        btn_ok.setIsAnim(0);
        btn_ok.setEnabled(false);
        isCanClick = false;
    }
    /**
     * Enabled counterpart of clickstyle2, which also sets isCanClick true.
     */
    private void clickstyle1(){
        btn_ok.setElevation(5);
        btn_ok.setBackgroundResource(R.drawable.btn_bg_310);
        btn_ok.setTextColor(ContextCompat.getColor(this,R.color.white));
        btn_ok.setIsAnim(1);
        btn_ok.setEnabled(true);
        isCanClick = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer and removing message 0 stop the ticks and the delayed SMS request
        // from touching the finished screen.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        if (mHandler != null) {
            mHandler.removeMessages(0);
            mHandler=null;
        }

    }

    /**
     * Field initializers run at construction, so the timer exists before onCreate; it counts down
     * 60000 ms in 1000 ms steps.
     */
    private MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60000, 1000);
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            tv_code.setClickable(false);
            // Shows whole seconds remaining: with 42300 ms left, 42300 / 1000 = 42, shown as
            // "42s"; the label stays unclickable throughout.
            tv_code.setText(millisUntilFinished / 1000 + "s");
            tv_code.setBackground(ContextCompat.getDrawable(SubmitMobileActivity.this, R.drawable.btn_bg_310_gray));
            tv_code.setTextColor(getResources().getColor(R.color.shopText));
        }

        @Override
        public void onFinish() {
            // Runs at the end of the countdown or when called from updateView, making the label
            // clickable again with the resend text.
            tv_code.setText("重新发送");
            tv_code.setClickable(true);
            tv_code.setBackground(ContextCompat.getDrawable(SubmitMobileActivity.this, R.drawable.btn_bg_green_310));
            tv_code.setTextColor(getResources().getColor(R.color.colorMain));
        }
    }


}
