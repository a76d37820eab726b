/*
 * Lets the user prove they own the stored phone number before changing it. Tapping the code view
 * starts a 60-second lockout and sends an HTTP post whose cookies carry a token. Ten seconds later
 * the presenter asks the server to text a code, and its replies arrive in updateView or
 * upDateFailure. Typing six or more characters enables the confirm button, which sends the number
 * and code for checking and, on success, opens SubmitMobileActivity. A RESULT_OK from that screen
 * closes this one with RESULT_OK as well.
 */
package com.lemon.accountagent.mineFragment.view.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import com.lemon.accountagent.util.SpUtils;
import com.lemon.accountagent.util.ToastUtils;
import com.lemon.accountagent.view.ZCButton;
import com.lemon.api.API;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.cookie.Cookie;

import org.json.JSONObject;

import java.util.List;

/**
 * @desc: 更换手机号的activity
 */
public class ChangePhoneActivity extends BaseActivity {
    //认证已拿到的registerToken
    private String registerToken;
    /**
     * Mirrors the confirm button's enabled state; it is set only by clickstyle1 and clickstyle2
     * and is checked before the check request is sent.
     */
    private boolean isCanClick=false;
    /**
     * Runs for 60 seconds with a tick each second, and the code view cannot be tapped while it
     * runs.
     */
    private MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60000, 1000);
    /**
     * Created on the first token success and then reused, so a later tap can cancel a send that is
     * still waiting out its delay.
     */
    private Handler mHandler;
    private String phone;
    @Bind(R.id.tv_change_oldphone)
    TextView tv_oldphone;
    @Bind(R.id.tv_changephone_code)
    TextView tv_code;
    @Bind(R.id.et_change_verfication)
    EditText et_code;
    @Bind(R.id.btn_changephone_ok)
    ZCButton btn_ok;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setTitle("修改手机号");
        et_code.addTextChangedListener(textWatcher);
        // The number shown and sent in both requests comes from saved preferences; if none is
        // saved it is an empty string.
        phone = SpUtils.getString("mobile","");
        tv_oldphone.setText(phone);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_change_phone;
    }
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void afterTextChanged(Editable s) {
            // Six characters or more enable confirming: "12345" keeps the button gray, and
            // "123456" turns it on.
            if (et_code.getText().length() > 5) {
                clickstyle1();
            } else {
                clickstyle2();
            }
        }
    };

    @OnClick({R.id.tv_changephone_code, R.id.btn_changephone_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_changephone_code:
                //点击获取验证码
                myCountDownTimer.start();
                // The countdown starts before the network call, so the view stays locked for the
                // full minute even if fetching the token fails.
                showLoading("正在发送验证码...", false);
                AsyncHttpClient client = new AsyncHttpClient();
                //设置cookie
                client.setCookieStore(new PersistentCookieStore(this));
                client.post("https://www.acct-portal.example", new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        //请求成功之后从cookie中读取registerToken
                        List<Cookie> cookies = new PersistentCookieStore(ChangePhoneActivity.this).getCookies();
                        // Every cookie in the store is scanned, and a later cookie named
                        // registerToken overwrites an earlier one. A value from a previous tap
                        // stays in the field if none is found this time.
                        for (Cookie cookie : cookies) {
                            String cookieName = cookie.getName();
                            String cookieValue = cookie.getValue();
                            if (!TextUtils.isEmpty(cookieName) && !TextUtils.isEmpty(cookieValue)) {
                                if (cookieName.equals("registerToken")) {
                                    registerToken = cookieValue;
                                }
                            }
                        }
                        //拿到token后去发送验证码
                        if (ChangePhoneActivity.this.isDestroyed())
                            return;

                        // Without a token the code request cannot be authenticated, so the flow
                        // stops here with a toast.
                        if (TextUtils.isEmpty(registerToken)) {
                            hindLoading();//隐藏加载
                            showShortToast("发送验证码失败，请稍后重试");
                            Logger.e(TAG, "点击获取验证码,需要从acct-portal.example的主页中截取一段token失败，数据为:" + registerToken);
                            return;
                        }
                        //延迟10秒后发送验证码请求
                        if (mHandler == null) {
                            mHandler = new Handler() {
                                @Override
                                public void handleMessage(Message msg) {
                                    super.handleMessage(msg);
                                    // The token is checked again because the message fires 10
                                    // seconds after it was queued.
                                    if (msg.what == 0&&!TextUtils.isEmpty(registerToken)) {
                                        //发送获取验证码的网络请求
                                        presenter.new Builder().BaseUrl(API.BaseURL_j1).POST("Api/SendSMSForRegister.ashx")
                                                .put("stype", 12)
                                                .put("Phone", phone)
                                                .put("auth", registerToken)
                                                .requestData(TAG, SendCodeForgetPsdBean.class);
                                    }
                                }
                            };
                        } else {
                            // Removing the waiting message means repeated taps lead to a single
                            // send, timed from the latest success.
                            mHandler.removeMessages(0);
                        }


                        // Waits 10 seconds before sending; the loading dialog stays up until the
                        // presenter answers.
                        mHandler.sendEmptyMessageDelayed(0, 10000);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        hindLoading();//隐藏加载
                        showShortToast("发送验证码失败，请稍后重试");
                        Logger.e(TAG, "获取token失败");
                    }
                });

                break;
            case R.id.btn_changephone_ok:
                // Ignores taps while the button is in its gray state.
                if (!isCanClick) {
                    return;
                }
                // Graying the button blocks a second check while this one is pending; both result
                // paths turn it back on.
                clickstyle2();
                presenter.new Builder().BaseUrl(API.BaseURL_jm).POST("me/CheckMobile")
                        .put("mobile", phone)
                        .put("confirmCode", et_code.getText().toString())
                        .addHeader("Authorization", Methods.getToken(this))
                        .requestData(TAG , ConfirmCodeBean.class);
                break;
        }
    }

    @Override
    public void updateView(int type, BaseRootBean object) {
        super.updateView(type, object);
        // Only the two bean types this screen requests are handled here; replies of other types
        // get only the base class handling.
        if(object instanceof SendCodeForgetPsdBean){
            hindLoading();//隐藏加载
            SendCodeForgetPsdBean sendBean = (SendCodeForgetPsdBean) object;
            if (sendBean != null) {
                String sendResult = sendBean.getResult();
                // "-4" means the server has no such number. The lockout is cut short and onFinish
                // is called directly so the view reads 重新发送 again at once, since cancel alone does
                // not run onFinish.
                if ("-4".equals(sendResult)) {
                    CommonUtils.singleDialog(this, "该手机号不存在");
                    myCountDownTimer.cancel();
                    myCountDownTimer.onFinish();
                } else if ("true".equals(sendResult)) {
                    showShortToast("发送验证码成功");
                } else if ("false".equals(sendResult)) {
                    showShortToast("验证码发送失败，请重试");
                }
            }
        }else if(object instanceof ConfirmCodeBean){
            // The button is re-enabled whatever the result, even though the code text has not
            // changed.
            clickstyle1();
            ConfirmCodeBean checkCodeBean= (ConfirmCodeBean) object;
            if (!checkCodeBean.isSucceed()) {
                //弹出提示
                String msg = checkCodeBean.getMsg();
                showShortToast(TextUtils.isEmpty(msg) ? "获取数据失败，请稍后重试" : msg);
            } else {
                //进入到填写手机页面
                Intent intent = new Intent(this,SubmitMobileActivity.class);
                // Request code 1 is matched in onActivityResult.
                startActivityForResult(intent,1);
            }
        }

    }

    @Override
    public void upDateFailure(int type, Class object, JSONObject obj, String error) {
        super.upDateFailure(type, object, obj, error);
        // The failing request is told apart by the bean class it was meant to fill.
        if (object == SendCodeForgetPsdBean.class) {
            //发送验证码失败，隐藏加载
            hindLoading();//隐藏加载
            showShortToast("发送验证码失败,请重试");
        }else  if (object == ConfirmCodeBean.class) {
            clickstyle1();
            ToastUtils.toastCommon(this, "网络异常");
        }
    }
    // 倒计时类
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_code.setClickable(false);
            // Whole seconds left are shown, rounded down: 45300 ms remaining reads "45s".
            tv_code.setText((millisUntilFinished / 1000) + "s");
            tv_code.setBackground(ContextCompat.getDrawable(ChangePhoneActivity.this, R.drawable.btn_bg_310_gray));
            tv_code.setTextColor(getResources().getColor(R.color.shopText));
        }

        @Override
        public void onFinish() {
            tv_code.setText("重新发送");
            tv_code.setClickable(true);
            tv_code.setBackground(ContextCompat.getDrawable(ChangePhoneActivity.this, R.drawable.btn_bg_green_310));
            tv_code.setTextColor(getResources().getColor(R.color.colorMain));
        }
    }

    /**
     * Disabled look: gray background and text, no animation, and taps blocked both by setEnabled
     * and by isCanClick.
     */
    private void clickstyle2() {
        btn_ok.setBackgroundResource(R.drawable.btn_bg_310_gray);
        btn_ok.setTextColor(ContextCompat.getColor(this, R.color.colorSignBtnGray));
        btn_ok.setIsAnim(0);
        btn_ok.setEnabled(false);
        isCanClick=false;
    }

    /**
     * Enabled look, the reverse of clickstyle2.
     */
    private void clickstyle1() {
        btn_ok.setBackgroundResource(R.drawable.btn_bg_310);
        btn_ok.setTextColor(ContextCompat.getColor(this, R.color.white));
        btn_ok.setIsAnim(1);
        btn_ok.setEnabled(true);
        isCanClick=true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult: ");
        // Only a successful return from SubmitMobileActivity, started with code 1, passes the
        // result back and closes this screen.
        if(requestCode==1&&resultCode==RESULT_OK){
            //修改成功后关闭当前界面
            Log.e(TAG, "onActivityResult:finish ");
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the pending message stops a delayed code send after the screen is gone, and
        // cancelling the timer stops ticks from updating its views.
        if (mHandler != null) {
            mHandler.removeMessages(0);
            mHandler=null;
        }
        if(myCountDownTimer!=null)
            myCountDownTimer.cancel();
    }

}
