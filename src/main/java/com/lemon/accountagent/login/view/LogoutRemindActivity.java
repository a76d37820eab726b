/*
 * Shows an account-cancellation warning. After the user confirms in a dialog, it starts a two-step
 * request chain: first it fetches an OAuth client-credentials token, then it uses that token to
 * ask the auth server to send an SMS code to the stored mobile number. Both responses come back
 * through updateView, which tells them apart by bean type. On success the code screen opens for a
 * result, and a RESULT_OK from it is passed back to this activity's caller before closing. The
 * isCanClick flag stops a second confirmation from starting another chain while the token request
 * is pending.
 */
package com.lemon.accountagent.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.login.model.PhoneCodeBean;
import com.lemon.accountagent.login.model.SendMsgBean;
import com.lemon.accountagent.util.DialogSelectCallback;
import com.lemon.accountagent.util.NetWorkUtils;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.accountagent.util.ToastUtils;
import com.lemon.api.API;

public class LogoutRemindActivity extends BaseActivity implements DialogSelectCallback {
    @Bind(R.id.content_tv)
    TextView contentTv;
    @Bind(R.id.cancel_stv)
    SuperTextView cancelStv;
    @Bind(R.id.sure_stv)
    SuperTextView sureStv;

    private String token;
    private boolean isCanClick = true;

    @Override
    protected int getLayout() {
        return R.layout.activity_logout_remind;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("账号注销");
        // Html.fromHtml renders the font tag so the leading warning sentence appears in red, and
        // turns each br into a line break before the numbered items.
        contentTv.setText(Html.fromHtml("<font color='#FF2F1F'>注销柠檬会计学院的账号的同时也会注销柠檬云记账App，柠檬云财务软件，柠檬云进销存，柠檬云代账和会计头条等示例科技公司旗下的所有产品的账号，</font>即使您在注销以后重新登录，该账号也会视为新的用户账号。因此，我们善意地提醒您在申请注销前对需要备份的内容提前做好备份，并请再次确认与账号相关的所有服务均已被妥善处理，包括但不限于：<br>1、除法律法规另有规定外，该账号下的个人信息将会被删除或匿名化处理。您无法再找回您的个人信息，也无权要求我们找回。这些信息包括但不限于：头像、充值和消费记录等内容；<br>2、该账号在本应用包括柠檬云记账App，柠檬云财务软件，柠檬云进销存，柠檬云代账和会计头条等产品使用期间以产生的及未来有可能产生的收益，我们有权对其做清理处理，该收益包括但不限于：相关的数据，积分和已经购买的未到期服务等。"));
    }

    private void loginByCode() {
        // Repeated confirmations return here while a token request is outstanding; the flag is set
        // back to true only when a PhoneCodeBean reaches updateView.
        if (!isCanClick) {
            return;
        }
        if (!NetWorkUtils.isNetworkConnected(this)) {
            ToastUtils.toastCommon(this, "网络故障,请稍后尝试");
            return;
        }
        // Blocking clicks before the request is sent, rather than after, closes the window in
        // which a second tap could issue a duplicate request.
        setRegBtnUseful(false);
        sendPhoneCodeRequest();
    }

    private void setRegBtnUseful(boolean isUseful) {
        if (isUseful) {
            isCanClick = true;
        } else {
            isCanClick = false;
        }
    }

    // Requests a client-credentials token that authorizes the SMS request
    private void sendPhoneCodeRequest() {
        presenter.new Builder().BaseUrl(API.BaseURL_AUTH).POST("v2/oauth/token")
                .put("grant_type", "client_credentials")
                .put("client_id", "CLIENT_ID_PLACEHOLDER")
                .put("client_secret", "CLIENT_SECRET_PLACEHOLDER")
                .requestData(TAG, PhoneCodeBean.class);
    }

    private void sendMsg() {
        // Mobile is read from shared preferences with an empty default, so with no stored number
        // the request carries an empty string.
        presenter.new Builder().BaseUrl(API.BaseURL_AUTH).POST("v2/api/Register")
                .put("Mobile", SpUtils.getString("mobile", ""))
                .put("ClientId", "CLIENT_ID_PLACEHOLDER")
                .put("client_secret", "CLIENT_SECRET_PLACEHOLDER")
                .addHeader("Authorization", token)
                .requestData(TAG, SendMsgBean.class);
    }

    @Override
    public void updateView(int taskId, BaseRootBean datas) {
        super.updateView(taskId, datas);
        if (datas instanceof PhoneCodeBean) {
            setRegBtnUseful(true);
            PhoneCodeBean bean = (PhoneCodeBean) datas;
            if (bean != null) {
                // An empty access_token counts as failure: the loading indicator is hidden and no
                // SMS request is sent.
                if (TextUtils.isEmpty(bean.getAccess_token())) {
                    ToastUtils.toastCommon(this, "获取验证码失败");
                    hindLoading();
                } else {
                    // Builds the scheme-prefixed header value; for example, token_type "Bearer"
                    // and access_token "abc" give "Bearer abc".
                    token = bean.getToken_type() + " " + bean.getAccess_token();
                    sendMsg();
                    showLoading("正在发送验证码", false);
                }
            }
        } else if (datas instanceof SendMsgBean) {
            hindLoading();
            SendMsgBean bean = (SendMsgBean) datas;
            if (bean != null) {
                // Success needs both the result flag and a data object, because stamp and
                // timeStamp are read from data and handed to the code screen.
                if (bean.isResult() && bean.getData() != null) {

                    Intent i = new Intent(this, LogoutSendMsgActivity.class);
                    i.putExtra("phone", SpUtils.getString("mobile", ""));
                    i.putExtra("token", token);
                    i.putExtra("stamp", bean.getData().getStamp());
                    i.putExtra("timeStamp", bean.getData().getTimeStamp());
                    // Request code 1000 is the value onActivityResult checks for.
                    startActivityForResult(i,1000);
                } else {
                    ToastUtils.toastCommon(this, "获取验证码失败");
                }
            }
        }
    }


    @OnClick({R.id.cancel_stv, R.id.sure_stv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_stv:
                finish();
                break;
            case R.id.sure_stv:
                // This activity is passed as the dialog callback, so the dialog's choices arrive
                // in selectRight, selectLeft or selectBtn with what set to 0.
                showSelect4("注销账号", "点击确认注销，您的柠檬云账号将被立即注销，再次登录将会创建一个新的账号；此次注销将影响您使用柠檬云的其他软件，请确保所有与账号相关的服务均已被妥善处理。", "取消", "确认注销", 0, this);
                break;
        }
    }

    @Override
    public void selectRight(int what) {
        // Only this choice acts; selectLeft and selectBtn leave the screen unchanged.
        loginByCode();
    }

    @Override
    public void selectLeft(int what) {

    }

    @Override
    public void selectBtn(int what) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the code screen closes this one and reports success upward; any
        // other outcome leaves the warning open for another attempt.
        if (requestCode == 1000 && resultCode == RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }
}
