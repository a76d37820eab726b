/*
 * Runs a login screen with two ways in: a phone number that gets an SMS code, and a WeChat account
 * authorized through UMShareAPI. Both ways first POST a client_credentials token request. When the
 * PhoneCodeBean reply arrives, updateView reads the isReg flag to choose between sending the SMS
 * registration request and the third-party account lookup. Replies are dispatched by bean type in
 * updateView and failures by class in upDateFailure, with button states and the loading dialog
 * reset in most branches. A matched WeChat account trades its auth code for a TokenBean that
 * saveToken writes to SpUtils; other outcomes go to child screens whose results onActivityResult
 * passes back to the caller.
 */
package com.lemon.accountagent.login.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.html.DetailActivity;
import com.lemon.accountagent.login.model.LoginThreeBean;
import com.lemon.accountagent.login.model.PhoneCodeBean;
import com.lemon.accountagent.login.model.SendMsgBean;
import com.lemon.accountagent.login.model.TokenBean;
import com.lemon.accountagent.tools.ConfigUtils;
import com.lemon.accountagent.util.NetWorkUtils;
import com.lemon.accountagent.util.PhoneNoUtil;
import com.lemon.accountagent.util.RxBus;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.accountagent.util.ToastUtils;
import com.lemon.accountagent.view.ClearEditText;
import com.lemon.accountagent.view.ZCButton;
import com.lemon.api.API;
import com.lemon.login.TestLoginActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.json.JSONObject;

/**
 * 快捷登录(手机号)
 */

public class FastLoginPhoneActivity extends BaseActivity implements TextWatcher {

    @Bind(R.id.public_back)
    ImageView publicBack;
    @Bind(R.id.cet_reg_phone)
    ClearEditText phoneTV;
    @Bind(R.id.btn_reg)
    ZCButton codeBtn;
    @Bind(R.id.iv_reg_wx)
    ImageView wxBtn;
    @Bind(R.id.login_by_psd)
    View loginByPsdBtn;
    /**
     * Chooses what follows a successful client token: true after the code button (SMS
     * registration), false after WeChat authorization (account lookup).
     */
    private boolean isReg = false;
    /**
     * Mirrors whether codeBtn is enabled; setRegBtnUseful keeps the two in step, and loginByCode
     * returns at once while this is false.
     */
    private boolean isCanClick = false;


    /**
     * Obtained in onCreate; used to check that WeChat is installed and to fetch the user's
     * profile.
     */
    private UMShareAPI mShareAPI;

    /**
     * Profile fields are filled by authListener.onComplete. uid and openid go to the account
     * lookup, and all of them go to LoginBindActivity when no account matches.
     */
    private String iconurl;
    private String openid;
    private String nick;
    private String provider = null;
    /**
     * Phone number without spaces, sent with the SMS request. After a WeChat match it is replaced
     * by the mobile the server returns, so saveToken stores that number.
     */
    private String phoneData;
    /**
     * Authorization header value made of the token type, a space and the access token; for
     * example, type "Bearer" and token "abc" give "Bearer abc". It is reused by sendMsg and
     * thirdParty and passed to child screens.
     */
    private String token;
    private String appid;
    private String uid;

    private final int REQ_THIRDPARTY = 1; //微信三方请求码
    private final int REQ_REGISTER = 2; //手机验证码请求码
    private final int REQ_PHONE = 10; //手机验证码请求码

    /**
     * Result codes handed back to whichever screen started this one, through setResult.
     */
    private final int RES_THIRDPARTY = 3; //微信登录匹配成功结果码
    private final int RES_REGISTER = 4; //微信登录匹配失败结果码
    private final int RES_LOGIN = 6; //登录成功正常回调结果码

    private int createAccRequest = 1010;


    private SharedPreferences shared;
    private long mExitTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.alpha_tran_out, R.anim.alpha);
        // With this activity as the watcher, onTextChanged formats the number and afterTextChanged
        // turns the code button on or off.
        phoneTV.addTextChangedListener(this);
        shared = getSharedPreferences("lemonNewsSpName", MODE_PRIVATE);
        //进入页面时弹出软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mShareAPI = UMShareAPI.get(this);
        //设置可点击情况
        ConfigUtils.getInstance().setClick(true);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_fast_login_phone;
    }

    @OnClick({R.id.btn_reg, R.id.iv_reg_wx, R.id.login_by_psd, R.id.tv_reg_useragree, R.id.tv_reg_useragree_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //获取验证码
            case R.id.btn_reg:
                loginByCode();
                break;
            //微信登录
            case R.id.iv_reg_wx:
                wxLogin();
                break;
            //手机密码登录
            case R.id.login_by_psd:
                //跳转账号密码登录页
                startActivityForResult(new Intent(this, TestLoginActivity.class), 999);
                break;
            //跳转用户协议
            case R.id.tv_reg_useragree:
                // 跳转H5
                Intent intent = new Intent(this, DetailActivity.class);
                // The agreement page is built on the app base URL and shown with a title bar.
                intent.putExtra("url", API.BaseURL_app + "common/ServiceAgreements_dz.html");
                intent.putExtra("needTitle", true);
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;
            // 跳转隐私政策
            case R.id.tv_reg_useragree_two:
                // 跳转H5隐私政策
                Intent intent2 = new Intent(this, DetailActivity.class);
                intent2.putExtra("url", API.BaseURL_app + "common/PrivacyPolicy_dz.html");
                intent2.putExtra("needTitle", true);
                intent2.putExtra("title", "隐私政策");
                startActivity(intent2);
                break;

        }
    }

    /**
     * 微信登录
     */
    private void wxLogin() {
        //防止重复点击
        wxBtn.setClickable(false);
        provider = "WX";
        // Each early exit re-enables wxBtn, which was disabled above; no authorization callback
        // will fire to do it.
        if (!NetWorkUtils.isNetworkConnected(this)) {
            ToastUtils.toastCommon(this, "网络故障,请稍后尝试");
            wxBtn.setClickable(true);
            hindLoading();
            return;
        }
        // Kept in a field because thirdParty reads it later, after the asynchronous authorization
        // and token replies.
        appid = "1020"; //微信

        if (!mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            ToastUtils.toastCommon(this, "您尚未安装微信！");
            wxBtn.setClickable(true);
            hindLoading();
            return;
        }
        // Asynchronous; the result arrives in authListener, whose onComplete starts the token
        // request.
        mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);

    }


    /**
     * 手机号获取验证码
     */
    private void loginByCode() {
        // Blocks the request until afterTextChanged has seen a full 13-character number, or while
        // an earlier request is still running.
        if (!isCanClick) {
            return;
        }
        // 隐藏键盘
        InputMethodManager manager = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard before toasts or the loading dialog appear.
        manager.hideSoftInputFromWindow(phoneTV.getWindowToken(), 0);

        // Strips the display spaces added by onTextChanged, so "138 1234 5678" becomes
        // "13812345678" before it is checked.
        phoneData = phoneTV.getText().toString().replaceAll(" ", "");
        // 判断手机号是否有效
        if (phoneData.equals("") || !PhoneNoUtil.isPhone(phoneData)) {
            ToastUtils.toastCommon(this, "手机号有误");
            return;
        }
        if (!NetWorkUtils.isNetworkConnected(this)) {
            ToastUtils.toastCommon(this, "网络故障,请稍后尝试");
            return;
        }
        // Marks the SMS path so the token reply leads to sendMsg. The button stays disabled until
        // that reply or its failure re-enables it.
        isReg = true;
        setRegBtnUseful(false);
        sendPhoneCodeRequest();

    }

    //设置可否点击
    private void setRegBtnUseful(boolean isUseful) {
        if (isUseful) {// 设置为可用
            codeBtn.setBackgroundResource(R.drawable.shape_btn_solid);
            codeBtn.setTextColor(getResources().getColor(R.color.white));
            codeBtn.setEnabled(true);
            isCanClick = true;
        } else {
            codeBtn.setBackgroundResource(R.drawable.shape_btn_hollow_gray);
            codeBtn.setTextColor(getResources().getColor(R.color.colorSignBtnGray));
            codeBtn.setEnabled(false);
            isCanClick = false;
        }
    }


    //第一步 请求网络的token
    private void sendPhoneCodeRequest() {
        Log.i("zzzzz", "发送验证接口开始: ");
        // Client-credentials token request used by both paths; its reply is handled under
        // PhoneCodeBean in updateView, and its failure in upDateFailure.
        presenter.new Builder()
                .BaseUrl(API.BaseURL_AUTH)
                .POST("v2/oauth/token")
                .put("grant_type", "client_credentials")
                .put("client_id", "YOUR_CLIENT_ID")
                .put("client_secret", "YOUR_CLIENT_SECRET")
                .requestData(TAG, PhoneCodeBean.class);

    }

    //第二步,手机验证码注册
    private void sendMsg() {
        Log.i("zzzzz", "正式发送验证接口开始: ");
        // Needs token from the first step for the Authorization header, and phoneData as set by
        // loginByCode.
        presenter.new Builder()
                .BaseUrl(API.BaseURL_AUTH)
                .POST("v2/api/Register")
                .put("Mobile", phoneData)
                .put("ClientId", "YOUR_CLIENT_ID")
                .put("client_secret", "YOUR_CLIENT_SECRET")
                .addHeader("Authorization", token)
                .requestData(TAG, SendMsgBean.class);
    }

    //第二步:  三方登录
    private void thirdParty() {
        // GET lookup of the WeChat identity, with uid sent as openUserSn; the reply comes back as
        // a LoginThreeBean.
        presenter.new Builder()
                .BaseUrl(API.BaseURL_AUTH)
                .GET("v2/api/oauth")
                .put("appid", appid)
                .put("openUserSn", uid)
                .put("openId", openid)
                .addHeader("Authorization", token)
                .requestData(TAG, LoginThreeBean.class);
    }


    @Override
    public void updateView(int what, BaseRootBean bean) {
        super.updateView(what, bean);
        //第一步token请求成功
        if (bean instanceof PhoneCodeBean) {
            Log.i("zzzzz", "发送验证接口1通过: ");
            // Re-enables the code button even if the access token is empty; in that case neither
            // follow-up request is sent.
            setRegBtnUseful(true);
            PhoneCodeBean phoneCodeBean = (PhoneCodeBean) bean;
            if (phoneCodeBean != null && !TextUtils.isEmpty(phoneCodeBean.getAccess_token())) {
                Log.i("zzzzz", "发送验证接口AccessToken通过");
                token = phoneCodeBean.getToken_type() + " " + phoneCodeBean.getAccess_token();
                if (isReg) {
                    Log.i("zzzzz", "正式发送验证接口: ");
                    sendMsg();
                    showLoading("正在发送验证码", false);
                } else {
                    // The code button stays disabled during the WeChat lookup, so an SMS request
                    // cannot start alongside it.
                    setRegBtnUseful(false);
                    thirdParty();
                    showLoading("正在登录...", false);
                }

            }
            //注册收获验证码
        } else if (bean instanceof SendMsgBean) {
            codeBtn.setEnabled(true);
            hindLoading();
            SendMsgBean sendMsgBean = (SendMsgBean) bean;
            if (sendMsgBean != null) {
                // Success needs both the result flag and the data, because the next screen reads
                // stamp and timeStamp from that data.
                if (sendMsgBean.isResult() && sendMsgBean.getData() != null) {
                    //跳转输入验证码页面
                    Log.i("zzzzz", "正式发送验证接口成功: 跳转到收验证码页面");
                    Intent intent = new Intent(this, RegisterCodeActivity.class);
                    intent.putExtra("phone", phoneData);
                    intent.putExtra("token", token);
                    intent.putExtra("stamp", sendMsgBean.getData().getStamp());
                    intent.putExtra("timeStamp", sendMsgBean.getData().getTimeStamp());
                    // onActivityResult turns a RESULT_OK from this screen into RES_REGISTER and
                    // closes this one.
                    startActivityForResult(intent, REQ_REGISTER);
                } else {
                    Log.i("zzzzz", "正式发送验证接口失败: " + sendMsgBean.getData());
                    ToastUtils.toastCommon(this, "获取验证码失败");
                }
            }
        }
        //第二步走微信返回
        else if (bean instanceof LoginThreeBean) {
            wxBtn.setClickable(true);
            LoginThreeBean loginThreeBean = (LoginThreeBean) bean;
            if (loginThreeBean != null) {
                // Only code 1000 counts as a successful lookup; a non-empty authCode then marks an
                // account that already exists.
                if (loginThreeBean.getCode() == 1000) {
                    //有AuthCode,已注册
                    if (!TextUtils.isEmpty(loginThreeBean.getAuthCode())) {
                        showLoading("正在登录...", false);
                        // Keeps the server's mobile so saveToken stores the phone number linked to
                        // this WeChat account.
                        phoneData = loginThreeBean.getMobile();
                        // An authorization_code grant trades the authCode for a TokenBean, which
                        // the last branch passes to saveToken.
                        presenter.new Builder()
                                .BaseUrl(API.BaseURL_AUTH)
                                .POST("v2/oauth/token")
                                .put("code", loginThreeBean.getAuthCode())
                                .put("grant_type", "authorization_code")
                                .put("client_id", "YOUR_CLIENT_ID")
                                .put("client_secret", "YOUR_CLIENT_SECRET")
                                .put("redirect_uri", "")
                                .requestData(TAG, TokenBean.class);
                    } else {
                        //未注册跳转注册
                        hindLoading();
                        // With no authCode, every profile field goes to the bind screen;
                        // onActivityResult returns its non-cancel result code unchanged.
                        Intent intent = new Intent(this, LoginBindActivity.class);
                        intent.putExtra("token", token);
                        intent.putExtra("uid", uid);
                        intent.putExtra("nick", nick);
                        intent.putExtra("iconurl", iconurl);
                        intent.putExtra("appid", appid);
                        intent.putExtra("openid", openid);
                        intent.putExtra("provider", provider);
                        startActivityForResult(intent, REQ_THIRDPARTY);
                    }
                } else {
                    hindLoading();
                    ToastUtils.toastCommon(this, "三方登录失败");
                }

            }
        } else if (bean instanceof TokenBean) {
            hindLoading();
            TokenBean tokenBean = (TokenBean) bean;
            if (tokenBean != null) {
                saveToken(tokenBean);
            }
        }
    }

    @Override
    public void upDateFailure(int what, Class clazz, JSONObject obj, String reseaon) {
        super.upDateFailure(what, clazz, obj, reseaon);
        // The message depends on which path requested the token; wxBtn is re-enabled either way.
        if (clazz == PhoneCodeBean.class) {
            setRegBtnUseful(true);
            if (isReg) {
                ToastUtils.toastCommon(this, "获取验证码失败");
                codeBtn.setEnabled(true);
            } else {
                ToastUtils.toastCommon(this, "注册失败，请重试");
                wxBtn.setClickable(true);
            }
            wxBtn.setClickable(true);
            hindLoading();
        } else if (clazz == SendMsgBean.class) {
            codeBtn.setEnabled(true);
            ToastUtils.toastCommon(this, "获取验证码失败");
            hindLoading();
        } else if (clazz == LoginThreeBean.class) {
            wxBtn.setClickable(true);
            ToastUtils.toastCommon(this, "三方登录失败" + reseaon);
            hindLoading();
        } else if (clazz == TokenBean.class) {
            ToastUtils.toastCommon(this, "网络故障,请稍后尝试");
            hindLoading();
        }

    }

    /**
     * 分析token，保存到本地
     *
     * @param bean
     */

    private void saveToken(TokenBean bean) {
        // An empty error string means success; only then are the login values written.
        if (TextUtils.isEmpty(bean.getError())) {
            long nowtime = System.currentTimeMillis();
            String access_token = bean.getAccess_token();
            String token_type = bean.getToken_type();
            long expires_in = bean.getExpires_in();
            String refresh_token = bean.getRefresh_token();
            SpUtils.setBoolen("loginstate", true);
            SpUtils.setString("token_type", token_type);
            SpUtils.setString("access_token", access_token);
            SpUtils.setString("refresh_token", refresh_token);
            // Expiry is moved ten minutes earlier. For example, expires_in 7200 gives now +
            // 7,200,000 − 600,000 = now + 6,600,000 ms, which is 110 minutes.
            SpUtils.setLong("expires", nowtime + (expires_in * 1000) - (10 * 60 * 1000));
            // The 30L literal keeps the product in long; 30·24·60·60·1000 = 2,592,000,000 is
            // larger than the int maximum.
            SpUtils.setLong("refresh_expires", nowtime + 30L * 24 * 60 * 60 * 1000);
            SpUtils.setString("mobile", phoneData);
            //设置返回结果，登录成功
            setResult(RES_THIRDPARTY);
            //发送RxBus通知登录状态
            RxBus.get().post("log_state", "has_login");
            finish();
        } else if (bean.getError().contains("invalid_grant") || bean.getError().contains("invalid_user")) {
            ToastUtils.toastCommon(this, "手机号或密码错误");
        } else {
            ToastUtils.toastCommon(this, "请求服务器失败");
        }


    }

    //umAuthListener监听
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showLoading("开始调用微信", false);
            Log.e(TAG, "onStart: ");
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            Log.e(TAG, "onComplete: ");
            // Reads the profile by the keys "uid", "name", "openid" and "iconurl"; a missing key
            // leaves that field null.
            uid = map.get("uid");
            nick = map.get("name");
            openid = map.get("openid");
            iconurl = map.get("iconurl");
            Log.e(TAG, "onComplete: ");

            // Switches to the lookup path before the shared token request, so its reply leads to
            // thirdParty.
            isReg = false;
            sendPhoneCodeRequest();
            showLoading("正在登录...", false);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Both error and cancel re-enable wxBtn and close the dialog, because no server
            // request will follow.
            wxBtn.setClickable(true);
            Log.e(TAG, "onError: ");
            hindLoading();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            wxBtn.setClickable(true);
            hindLoading();
        }
    };


    /**
     * 以下为重写的三个方法
     *
     * @param charSequence
     * @param start
     * @param before
     * @param count
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Cleared text is left as it is, so a fully emptied field is not reformatted.
        if (charSequence == null || charSequence.length() == 0) {
            return;
        }
        // Rebuilds the number as 3-4-4 groups: spaces are dropped except at indices 3 and 8.
        // Whenever the builder reaches length 4 or 9 with a digit last, a space goes in before
        // that digit.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < charSequence.length(); i++) {
            if (i != 3 && i != 8 && charSequence.charAt(i) == ' ') {
                continue;
            } else {
                sb.append(charSequence.charAt(i));
                // Trace for typing "1381": "138" is copied, then '1' makes the length 4, so a
                // space goes before it, giving "138 1".
                if ((sb.length() == 4 || sb.length() == 9)
                        && sb.charAt(sb.length() - 1) != ' ') {
                    sb.insert(sb.length() - 1, ' ');
                }
            }
        }
        // setText calls onTextChanged again; that pass finds the text already formatted and
        // changes nothing, so the recursion stops.
        if (!sb.toString().equals(charSequence.toString())) {
            // Cursor for "1381": start 3, before 0, and sb has a space at 3, so index = 3 + 1 + 1
            // = 5, just past the new digit. A deletion (before 1) moves it back instead.
            int index = start + 1;
            if (start < sb.length() && sb.charAt(start) == ' ') {
                if (before == 0) {
                    index++;
                } else {
                    index--;
                }
            } else {
                if (before == 1) {
                    index--;
                }
            }

            phoneTV.setText(sb.toString());
            // Clamped, because index can pass the end of the rebuilt text.
            phoneTV.setSelection(Math.min(index, sb.length()));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // 13 is 11 digits plus the two spaces that onTextChanged inserts.
        if (phoneTV.getText().length() == 13) {
            setRegBtnUseful(true);
        } else {
            setRegBtnUseful(false);
        }

    }

    /**
     * 退出时的动画
     */
    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the closing fade replaces the default exit animation.
        overridePendingTransition(R.anim.alpha, R.anim.alpha_tran_in);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "zzzzz: " + requestCode + "-" + resultCode);
        //登录成功,直接finish
        if (requestCode == 999) {
            if (resultCode == RESULT_OK) {
                setResult(RES_THIRDPARTY);
                finish();
            }
            return;
        }
        //取消时不处理
        if (resultCode == 0) {
            return;
        }
        // The bind screen's result code is passed to the caller unchanged.
        if (requestCode == REQ_THIRDPARTY) {
            setResult(resultCode);
            finish();
        }
        if (requestCode == REQ_REGISTER && resultCode == RESULT_OK) {
            setResult(RES_REGISTER);
            finish();
        }

        // The three known success codes from this request are passed on as they are; any other
        // code keeps this screen open.
        if (requestCode == REQ_PHONE) {
            Log.e(TAG, "REQ_PHONE: " + REQ_PHONE);
            if (resultCode == RES_THIRDPARTY) {
                setResult(RES_THIRDPARTY);
                finish();
            } else if (resultCode == RES_REGISTER) {
                setResult(RES_REGISTER);
                finish();
            }
            if (resultCode == RES_LOGIN) {
                setResult(RES_LOGIN);
                finish();
            }
        }
    }
}
