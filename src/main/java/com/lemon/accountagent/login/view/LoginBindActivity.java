/*
 * Binds a third-party login, whose token, ids, nickname and avatar URL arrive as intent extras, to
 * a phone number and then signs the user in. The phone field is shown in 3-4-4 groups, and the
 * bind button unlocks once the phone and code look complete. sendCode asks for an SMS or voice
 * code; its reply supplies the stamp and local-user flag. bindPhone sends the bind with that
 * stamp; a returned auth code is exchanged for tokens, whose raw reply is matched by loginTag and
 * stored by saveToken before the screen closes with result 3. The fields stamp, phone, loginTag
 * and isCanClick carry state between these asynchronous steps.
 */
package com.lemon.accountagent.login.view;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseNetPresenter;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.login.model.LoginBind;
import com.lemon.accountagent.login.model.LoginBindSendCodeBean;
import com.lemon.accountagent.login.model.LoginBindTokenBean;
import com.lemon.accountagent.util.CallServer;
import com.lemon.accountagent.util.CommonUtils;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.util.NUtils;
import com.lemon.accountagent.util.PhoneNoUtil;
import com.lemon.accountagent.util.SDCardHelper;
import com.lemon.accountagent.util.ToastUtils;
import com.lemon.accountagent.view.ClearEditText;
import com.lemon.accountagent.view.ZCButton;
import com.lemon.api.API;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.yanzhenjie.nohttp.rest.StringRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests go through the inherited presenter; replies come back through the overridden
 * updateView, upDateFailure and updateRespone callbacks.
 */
public class LoginBindActivity extends BaseActivity {
    @Bind(R.id.iv_bind_close)
    ImageView ivBindClose;
    @Bind(R.id.cet_bind_phone)
    ClearEditText cetBindPhone;
    @Bind(R.id.cet_bind_code)
    ClearEditText cetBindCode;
    @Bind(R.id.tv_bind_code)
    TextView tvBindCode;
    @Bind(R.id.ll_bind_voicecode)
    LinearLayout llBindVoicecode;
    @Bind(R.id.tv_bind_voicecode)
    TextView tvBindVoicecode;
    @Bind(R.id.btn_bind)
    ZCButton btnBind;

    /**
     * Written by sendCode and bindPhone with spaces removed, and saved by saveToken as "mobile".
     */
    private String phone;
    private String token;
    private String uid;
    private String nick;
    private String iconurl;
    private String appid;
    private String openid;
    private String provider;
    /**
     * Stays null until a send-code reply with code 1000 arrives; bindPhone will not send a bind
     * while it is null.
     */
    private String stamp;

    /**
     * The four token fields are filled only by saveToken; whatever is read before a JSON error is
     * still saved.
     */
    private String access_token = null;
    private String token_type = null;
    private long expires_in = 0;
    private String refresh_token = null;
    /**
     * Request id returned for the token exchange; updateRespone and upDateFailure compare against
     * it to recognise that request.
     */
    private int loginTag;
    /**
     * Set from the send-code reply; when true, the avatar download and upload after a successful
     * bind are skipped.
     */
    private boolean isLocalUser;
    /**
     * Mirrors the bind button's enabled state and is changed only by clickstyle1 and clickstyle2.
     */
    private boolean isCanClick = false;

    /**
     * 60 s lockout for the SMS button with 1 s ticks; the voice-code row appears at 30 s left.
     */
    private final MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60000, 1000);
    /**
     * 150 s lockout for the voice-code button.
     */
    private final MyCountDownTimer1 myCountDownTimer1 = new MyCountDownTimer1(150000, 1000);

    @Override
    protected int getLayout() {
        return R.layout.activity_login_bind;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.alpha_tran_out,R.anim.alpha);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // A missing extra leaves the matching field null, and that null is sent on to the server
        // as is.
        token = getIntent().getStringExtra("token");
        uid = getIntent().getStringExtra("uid");
        nick = getIntent().getStringExtra("nick");
        iconurl = getIntent().getStringExtra("iconurl");
        appid = getIntent().getStringExtra("appid");
        openid = getIntent().getStringExtra("openid");
        provider = getIntent().getStringExtra("provider");

        // Both listeners are attached to the phone field, so the enable check also runs after
        // phoneWatcher rewrites the text.
        cetBindPhone.addTextChangedListener(phoneWatcher);
        cetBindPhone.addTextChangedListener(textWatcher);
        cetBindCode.addTextChangedListener(textWatcher);
    }

    @OnClick({R.id.iv_bind_close, R.id.tv_bind_code, R.id.tv_bind_voicecode, R.id.btn_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bind_close:
                closeBind();
                break;
            case R.id.tv_bind_code:
                // The trimmed text is never null, so in effect only an empty field is refused; the
                // timer starts before the request, so the button locks whatever the reply.
                if (cetBindPhone.getText().toString().trim() != null && cetBindPhone.getText().toString().trim().length() != 0) {
                    myCountDownTimer.start();
                    sendCode(0);
                } else {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_bind_voicecode:
                // Unlike the SMS branch, this does not check the phone field before sending.
                myCountDownTimer1.start();
                sendCode(1);
                break;
            case R.id.btn_bind:
                bindPhone();
                break;
        }
    }

    /**
     * 用户绑定手机
     */
    private void bindPhone() {
        // Only true after textWatcher has seen a 13-character phone and a code of at least 6
        // characters.
        if (!isCanClick)
            return;
        // Removes the spaces phoneWatcher inserts, e.g. "138 0013 8000" becomes "13800138000".
        phone = cetBindPhone.getText().toString().replaceAll(" ", "");
        if (phone.equals("") || !PhoneNoUtil.isPhone(phone)) {
            ToastUtils.toastCommon(this, "手机号码有误！");
            return;
        }
        if (stamp == null) {
            ToastUtils.toastCommon(this, "请重新获取验证码");
            return;
        }
       // Locks the button while the bind is in flight; it is unlocked again in updateView or
       // upDateFailure once the LoginBindTokenBean request ends.
       clickstyle2();

        // Sends the phone, the code and the stamp from the send-code reply, plus the third-party
        // identity from the intent extras.
        LoginBind bind = new LoginBind();
        bind.setMobile(phone);
        bind.setClientId("dzandroid");
        bind.setVerifyCode(cetBindCode.getText().toString());
        bind.setStamp(stamp);
        LoginBind.OpenUserInfoEntity userInfoEntity = new LoginBind.OpenUserInfoEntity();
        userInfoEntity.setAppId(appid);
        userInfoEntity.setAppUserSn(openid);
        userInfoEntity.setUserName(nick);
        userInfoEntity.setUnionId(uid);
        userInfoEntity.setRegIp(Methods.getIPAddress(this));
        bind.setOpenUserInfo(userInfoEntity);
        Log.e(TAG, "bindPhone");
        // The third-party token goes in the Authorization header; the reply is parsed into
        // LoginBindTokenBean.
        presenter.new Builder()
                .BaseUrl(API.BaseURL_AUTH)
                .PUT("V2/api/oauth")
                .addHeader("Authorization", token)
                .setDefineRequestBodyForJson(GsonUtil.GsonString(bind))
                .requestData(TAG, LoginBindTokenBean.class);
    }

    @Override
    public void updateView(int requestTag, BaseRootBean baseRootBean) {
        super.updateView(requestTag, baseRootBean);
        // Replies are routed by bean type: the bind result here, the send-code result below.
        if (baseRootBean instanceof LoginBindTokenBean) {
            clickstyle1();
            LoginBindTokenBean bindTokenBean = (LoginBindTokenBean) baseRootBean;
            String authCode = bindTokenBean.getAuthCode();
            String msg = bindTokenBean.getMsg();
            // A non-empty auth code means the bind succeeded. It is exchanged through an
            // authorization_code grant; NotParse with a null class sends the raw reply to
            // updateRespone, and the returned id is kept in loginTag.
            if (!TextUtils.isEmpty(authCode)) {
                loginTag = presenter.new Builder()
                        .BaseUrl(API.BaseURL_AUTH)
                        .POST("v2/oauth/token")
                        .put("code", authCode)
                        .put("grant_type", "authorization_code")
                        .put("client_id", "dzandroid")
                        .put("client_secret", "YOUR_CLIENT_SECRET")
                        .put("redirect_uri", "")
                        .NotParse()
                        .requestData(TAG, null);
                // The token exchange has already been sent by this point, so returning here skips
                // only the avatar handling.
                if (isLocalUser){
                    return;
                }
                // Downloads the third-party avatar and passes it to setImageToHeadView for upload.
                NUtils.get(1, iconurl, new NUtils.CallBitmap() {
                    @Override
                    public void responseBitmap(int what, String url, Bitmap bitmap) {
                        setImageToHeadView(bitmap);
                    }
                });
            } else {
                ToastUtils.toastCommon(this, "" + msg);
            }
        } else if (baseRootBean instanceof LoginBindSendCodeBean) {
            LoginBindSendCodeBean sendCodeBean = (LoginBindSendCodeBean) baseRootBean;
            int code = sendCodeBean.getCode();
            // 1000 is the only code taken as success; otherwise a dialog shows the server message
            // or a default text.
            if (code != 1000) {
                String msg = sendCodeBean.getMsg();
                CommonUtils.singleDialog(this, TextUtils.isEmpty(msg) ? "获取验证码失败" : msg);
            } else {
                // Both values are kept for the next bindPhone call; a later send overwrites them.
                stamp = sendCodeBean.getStamp();
                isLocalUser = sendCodeBean.isLocalUser();
            }
        }
    }

    @Override
    public void upDateFailure(int requestTag, Class aClass, JSONObject jsonObject, String message) {
        super.upDateFailure(requestTag, aClass, jsonObject, message);
        // Checked in this order: the bind request by its class, the token exchange by its id, then
        // the send-code request by its class.
        if (aClass == LoginBindTokenBean.class) {
            ToastUtils.toastCommon(this, "绑定失败!");
            clickstyle1();
        } else if (requestTag == loginTag) {
            //登录失败
            showShortToast(message);
        } else if (aClass == LoginBindSendCodeBean.class) {
            ToastUtils.toastCommon(this, "获取验证码失败");
        }
    }

    @Override
    public void updateRespone(int requestTag, Response response) {
        super.updateRespone(requestTag, response);
        // Only the token exchange arrives here unparsed; its body is the token JSON handed to
        // saveToken.
        if (requestTag == loginTag) {
            saveToken((String) response.get());
        }
    }

    /**
     * type 0 asks for an SMS code and type 1 for a voice code; both post the same JSON body.
     */
    private void sendCode(int type) {
        phone = cetBindPhone.getText().toString();
        phone = phone.replaceAll(" ", "");

        // TempData supplies the body; its uid field carries openid, not uid.
        BaseNetPresenter.Builder builder = presenter.new Builder()
                .BaseUrl(API.BaseURL_AUTH)
                .POST("v2/api/oauth")
                .addHeader("Authorization", token)
                .setDefineRequestBodyForJson(GsonUtil.GsonString(new TempData(appid, "dzandroid", 4040, phone, openid)));
        Log.e(TAG, "sendCode: "+appid +"   "+ openid);
        // A voice request also adds IsVms and ClientType parameters to the builder.
        if (type == 1) {
            builder.put("IsVms", true)
                    .put("ClientType", 4040);
        }
        builder.requestData(TAG, LoginBindSendCodeBean.class);
    }

    private void closeBind() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.alpha, R.anim.alpha_tran_in);
    }

    private void saveToken(String result) {
        // The time is read before parsing so that both expiry times are counted from the same
        // moment.
        long time = System.currentTimeMillis();
        try {
            JSONObject jObj = new JSONObject(result);
            access_token = jObj.optString("access_token");
            // getString throws if token_type is absent, so expires_in and refresh_token then keep
            // their old values (0 and null at first).
            token_type = jObj.getString("token_type");
            expires_in = jObj.optLong("expires_in");
            refresh_token = jObj.optString("refresh_token");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 保存登录信息
        SharedPreferences lsp = getSharedPreferences("lemonNewsSpName",
                MODE_PRIVATE);
        SharedPreferences.Editor loginspe = lsp.edit();
        loginspe.putBoolean("loginstate", true);
        loginspe.putString("token_type", token_type);
        loginspe.putString("access_token", access_token);
        loginspe.putString("refresh_token", refresh_token);
        // Expiry is set ten minutes early: for expires_in 7200 this gives time + 7,200,000 -
        // 600,000 = time + 6,600,000 ms.
        loginspe.putLong("expires", time + expires_in * 1000 - 600000);
        // 2,592,000,000 ms is 30 days for the refresh token.
        loginspe.putLong("refresh_expires", time + 2592000000L);
        loginspe.putString("mobile", phone);
        // commit writes synchronously, so the values are stored before the caller receives result
        // 3.
        loginspe.commit();
        setResult(3);
        finish();
        // Runs after finish() has set its fade, asking for no animation instead.
        overridePendingTransition(0,0);
    }

    private TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Rebuilds the text as 3-4-4 groups. Spaces are dropped unless they sit at index 3 or
            // 8, and a space is inserted whenever the builder reaches length 4 or 9. Typing
            // "13800138000" gives "138 0", then "138 0013 8", and finally "138 0013 8000" (13
            // characters).
            if (s == null || s.length() == 0) return;
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < s.length(); i++) {
                if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                    continue;
                } else {
                    sb.append(s.charAt(i));
                    if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                        sb.insert(sb.length() - 1, ' ');
                    }
                }
            }
            // setText triggers this listener again, but the text is then already formatted, so the
            // check stops the loop.
            if (!sb.toString().equals(s.toString())) {
                // The cursor goes just after the edit. If a space now sits at the edit point,
                // typing moves past it and deleting moves before it; deleting one other character
                // steps back one. The position is then capped at the text length.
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
                cetBindPhone.setText(sb.toString());
                cetBindPhone.setSelection(Math.min(index, sb.length()));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // 13 characters is 11 digits plus the two group spaces; the code needs at least 6
            // characters.
            if (cetBindPhone.getText().length() == 13 && cetBindCode.getText().length() > 5) {
              clickstyle1();
            } else {
               clickstyle2();
            }
        }
    };

    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvBindCode.setClickable(false);
            // Shows whole seconds left, using integer division of the remaining milliseconds.
            tvBindCode.setText(millisUntilFinished / 1000 + " s");
            tvBindCode.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvBindCode.setBackgroundResource(R.drawable.btn_hollow_grayda);
            // Shows the voice-code row around halfway through the SMS lockout.
            if (millisUntilFinished / 1000 == 30) {
                llBindVoicecode.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFinish() {
            // Makes the SMS button clickable again and restores its normal style.
            tvBindCode.setText("重新发送");
            tvBindCode.setClickable(true);
            tvBindCode.setTextColor(getResources().getColor(R.color.colorMain));
            tvBindCode.setBackgroundResource(R.drawable.btn_hollow_small);
        }
    }

    private class MyCountDownTimer1 extends CountDownTimer {
        public MyCountDownTimer1(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvBindVoicecode.setClickable(false);
            // Shows the seconds left while the voice-code button stays unclickable.
            tvBindVoicecode.setText("发送中（" + millisUntilFinished / 1000 + "s）");
            tvBindVoicecode.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

        @Override
        public void onFinish() {
            // Restores the voice-code label and makes the button clickable again.
            tvBindVoicecode.setText("使用语音验证");
            tvBindVoicecode.setClickable(true);
            tvBindVoicecode.setTextColor(getResources().getColor(R.color.colorMain));
        }
    }

    /**
     * Enabled style: solid background, elevation, animation on, and the bindPhone gate opened.
     */
    private void clickstyle1() {
        btnBind.setBackgroundResource(R.drawable.btn_solid);
        btnBind.setTextColor(getResources().getColor(R.color.white));
        btnBind.setElevation(5);
        btnBind.setIsAnim(1);
        btnBind.setEnabled(true);
        isCanClick = true;
    }

    /**
     * Disabled style: hollow gray background, no elevation or animation, and the bindPhone gate
     * closed.
     */
    private void clickstyle2() {
        btnBind.setBackgroundResource(R.drawable.btn_hollow_gray);
        btnBind.setTextColor(getResources().getColor(R.color.colorPrimary));
        btnBind.setElevation(0);
        btnBind.setIsAnim(0);
        btnBind.setEnabled(false);
        isCanClick = false;
    }

    /**
     * Saves the bitmap to the SD card under the stored mobile plus "_header.jpg", then posts that
     * file with the stored login token. Any exception is swallowed, so the bind flow carries on.
     */
    private void setImageToHeadView(Bitmap bitmap) {
        try {
            SharedPreferences loginspe = getSharedPreferences(
                    "lemonNewsSpName", MODE_PRIVATE);
            SDCardHelper.saveFileToSDCard(bitmap, loginspe.getString("mobile", null) + "_header.jpg");
            String token1 = Methods.getToken(this);
            StringRequest request;
            request = new StringRequest(API.UploadHeadImgUrl, RequestMethod.POST);
            request.add("file", SDCardHelper.loadFileFromSDCard(loginspe.getString("mobile", null) + "_header.jpg"));
            request.addHeader("Authorization", token1);
            // Nothing is done with the upload reply beyond the listener's default handling.
            CallServer.getInstance().request(0, request, new SimpleResponseListener<String>() {
                @Override
                public void onSucceed(int what, Response<String> response) {
                    super.onSucceed(what, response);
                }
            });
        } catch (Exception e) {
        }
    }


    /**
     * Serialised by Gson with these field names as JSON keys, e.g. "ClientType":4040 and "Mobile"
     * holding the space-free phone.
     */
    private class TempData {
        String appId;
        String clientId;
        int ClientType;
        String Mobile;
        String uid;

        public TempData(String appId, String clientId, int clientType, String mobile, String uid) {
            this.appId = appId;
            this.clientId = clientId;
            ClientType = clientType;
            Mobile = mobile;
            this.uid = uid;
        }
    }
}
