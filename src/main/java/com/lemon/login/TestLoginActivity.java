/*
 * Screen that signs in with a phone number and password. onClick either copies the entered values
 * and starts the token request, or fills both inputs with preset values from one of six buttons.
 * The presenter sends the request and hands the result to updateView, which either shows an error
 * dialog or stores the tokens, expiry times and phone number, announces the login and closes the
 * screen. The fields read by updateView are set in onClick before the request, so that order must
 * hold.
 */
package com.lemon.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.login.model.TokenBean;
import com.lemon.accountagent.util.DialogSelectCallback;
import com.lemon.accountagent.util.PushUtil;
import com.lemon.accountagent.util.RxBus;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.api.API;

/**
 * 测试地方，直接登录
 */

public class TestLoginActivity extends BaseActivity implements DialogSelectCallback {


    /**
     * These fields are set by the generated view binder, so they are package-visible rather than
     * private.
     */
    @Bind(R.id.phoneTv)
    EditText phoneTv;
    @Bind(R.id.psdTv)
    EditText psdTv;
    @Bind(R.id.login_btn)
    Button loginBtn;
    /**
     * Hold the trimmed inputs captured at click time; updateView later saves phoneData, so it must
     * not be changed between request and reply.
     */
    private String psdData;
    private String phoneData;

    @Override
    protected int getLayout() {
        return R.layout.activity_test_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        setSubTitle("测试");

    }

    /**
     * One handler covers every listed id; the switch picks the action by the clicked view's id.
     */
    @OnClick({R.id.login_btn,R.id.btn1,R.id.btn2,R.id.btn3,R.id.btn4,R.id.btn5,R.id.btn6})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                 // Trimming drops stray spaces so they are not sent as part of the username or
                 // password.
                 phoneData = phoneTv.getText().toString().trim();
                 psdData = psdTv.getText().toString().trim();
                loginByPhone();
                break;
            // Each numbered button only prefills both inputs; login still needs a press of the
            // login button.
            case R.id.btn1:
                phoneTv.setText("13000000001");
                psdTv.setText("123456");
                break;
            case R.id.btn2:
                phoneTv.setText("13000000002");
                psdTv.setText("123456");
                break;
            case R.id.btn3:
                phoneTv.setText("13000000003");
                psdTv.setText("123456");
                break;
            case R.id.btn4:
                phoneTv.setText("13000000004");
                psdTv.setText("123456");
                break;
            case R.id.btn5:
                phoneTv.setText("13000000005");
                psdTv.setText("123456");
                break;
            case R.id.btn6:
                phoneTv.setText("13000000006");
                psdTv.setText("123456");
                break;
        }
    }



    /**
     * Builds a password-grant POST to the auth base URL with fixed client values; the reply is
     * parsed as TokenBean and comes back through updateView tagged with TAG.
     */
    private void loginByPhone() {
        presenter.new Builder()
                .BaseUrl(API.BaseURL_AUTH)
                .POST("v2/oauth/token")
                .put("username", phoneData)
                .put("password", psdData)
                .put("grant_type", "password")
                .put("client_id", "123456")
                .put("client_secret", "abcdef")
                .requestData(TAG, TokenBean.class);
    }

    /**
     * Only TokenBean replies are handled here; other bean types are left to the base class.
     */
    @Override
    public void updateView(int requestId, BaseRootBean baseRootBean) {
        super.updateView(requestId, baseRootBean);
        if (baseRootBean instanceof TokenBean) {
            final TokenBean tokenBean = (TokenBean) baseRootBean;
            if (tokenBean != null) {
                // An empty or null access token means the login failed, and the server's error
                // description is shown; "" + turns a missing description into the text "null".
                if (TextUtils.isEmpty(tokenBean.getAccess_token())) {
                    String tips = "" + tokenBean.getError_description();
                    showMsg("登录失败", tips, "建议修改密码",0, this);
                } else {
                    // One timestamp is used for both expiry values so they share a base.
                    final long currentTime = System.currentTimeMillis();
                    SpUtils.setBoolen("loginstate", true);
                    SpUtils.setString("token_type", tokenBean.getToken_type());
                    SpUtils.setString("access_token", tokenBean.getAccess_token());
                    SpUtils.setString("refresh_token", tokenBean.getRefresh_token());
                    // Stores the expiry ten minutes early; for expires_in 7200 that is now +
                    // 7,200,000 − 600,000 = now + 6,600,000 ms; 1000L keeps the multiplication in
                    // long.
                    long expires = tokenBean.getExpires_in() * 1000L + currentTime - 10 * 60 * 1000;
                    SpUtils.setLong("expires", expires);
                    // Thirty days is 2,592,000,000 ms, above the int maximum of 2,147,483,647, so
                    // the L suffix is what keeps this from overflowing.
                    SpUtils.setLong("refresh_expires", currentTime + 30 * 24 * 60 * 60 * 1000L);
                    SpUtils.setString("mobile", phoneData);
                    // The result is set before finish so the calling screen receives RESULT_OK.
                    setResult(RESULT_OK);
                    PushUtil.getInstance().bindPush();
                    RxBus.get().post("log_state", "has_login");
                    showShortToast("成功登录");
                    TestLoginActivity.this.finish();
                }
            }
        }
    }


    /**
     * The dialog callbacks do nothing, so closing the failure dialog leaves the user on this
     * screen.
     */
    @Override
    public void selectBtn(int whichBtn) {

    }

    @Override
    public void selectLeft(int whichBtn) {

    }

    @Override
    public void selectRight(int whichBtn) {

    }
}
