/*
 * Shows whether the signed-in account has a WeChat login linked, and lets the user link or unlink
 * it. On start it GETs the account's social links; if an entry with AppId 1020 is present, it
 * shows that entry's name and marks the account as bound. Tapping the row opens
 * BindSocialAccountWindow when bound and starts WeChat authorization when not; the window's unbind
 * button also starts authorization. When authorization completes, the user info is sent as a
 * DELETE if bound or a POST if not, and a successful result reloads the list.
 */
package com.lemon.accountagent.login.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.login.model.BindSocialBean;
import com.lemon.accountagent.login.model.BindSocialModel;
import com.lemon.accountagent.login.model.LoginBind;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.util.NetWorkUtils;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.accountagent.util.ToastUtils;
import com.lemon.api.API;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;

public class BindSocialAccountActivity extends BaseActivity implements BindSocialAccountWindow.BindSocialCallback {

    @Bind(R.id.bind_wx_data)
    TextView bind_wx_data;
    private UMShareAPI mShareAPI;

    /**
     * Set only by updateView from the latest list. It decides what a tap does and whether a
     * finished authorization unlinks or links.
     */
    boolean isHasBindWX = false;
    private BindSocialAccountWindow wxWindow;
    /**
     * True from the start of an authorization until onComplete, onError or onCancel runs; while it
     * is true, wxLogin returns at once.
     */
    private boolean isClicking=false;
    /**
     * unBindTag and bindTag hold the request tags returned by unBindData and bindData. updateView
     * compares a BindSocialBean response's tag with them to choose the toast text, and both are 0
     * until a request is made.
     */
    private int unBindTag;
    private int bindTag;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        setTitle("社交账号绑定");
        wxWindow=new BindSocialAccountWindow(this,this);
        mShareAPI=UMShareAPI.get(this);
        UMShareConfig config=new UMShareConfig();
        // Asks the share SDK to authorize when it fetches user info, so the getPlatformInfo call
        // in wxLogin goes through an authorization step.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        getData();
    }

    @OnClick(R.id.bind_wx_ll)
    public void onClick(View view){
        if (view.getId()==R.id.bind_wx_ll){
            if (isHasBindWX){
                wxWindow.show();
            }else{
                wxLogin();
            }
        }
    }

    private List<BindSocialModel.DataBean> list;
    public void getData(){
        // The result arrives later in updateView as a BindSocialModel. This call repeats after
        // each successful link or unlink to refresh the row.
        presenter.new Builder()
                .BaseUrl(API.BaseURL_AUTH)
                .GET("v2/api/SoscialAccount")
                .addHeader("Authorization", Methods.getToken(this))
                .requestData(TAG,BindSocialModel.class);

    }
    String wxName;
    @Override
    public void updateView(int tag, BaseRootBean baseRootBean) {
        super.updateView(tag, baseRootBean);
        if (baseRootBean instanceof BindSocialModel){
            list = ((BindSocialModel)baseRootBean).getData();
            // Reset first, so a null list or a list without a 1020 entry leaves the account shown
            // as unbound.
            isHasBindWX=false;
            if (list!=null) {
                for (int i = 0; i < list.size(); i++) {
                    // The loop does not stop at the first match: if several entries carry AppId
                    // 1020, the last one's name is shown and passed to the window.
                    if (list.get(i).getAppId() == 1020) {
                        bind_wx_data.setText(list.get(i).getUserName());
                        wxName=list.get(i).getUserName();
                        wxWindow.setNickName(wxName);
                        isHasBindWX = true;
                    }
                }
            }
            // No entry matched: show the 去绑定 prompt and clear wxName.
            if (!isHasBindWX) {
                isHasBindWX = false;
                bind_wx_data.setText("去绑定");
                wxName="";
            }
        }else if (baseRootBean instanceof BindSocialBean){
            // Any false result, whether from linking or unlinking, shows the same already-bound
            // dialog.
            if (((BindSocialBean) baseRootBean).isResult()){
                if (wxWindow!=null && wxWindow.isShowing()){
                    wxWindow.dismiss();
                }
                getData();
                // A success whose tag matches neither stored tag still refreshes the list but
                // shows no toast.
                if (tag==unBindTag){
                    showShortToast("解绑成功");
                }else if (tag==bindTag){
                    showShortToast("绑定成功");
                }
            }else{
                new AlertDialog.Builder(this)
                        .setTitle("此账号已存在绑定")
                        .setMessage("为确保账号安全，请退出和原账号的绑定以继续")
                        .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
            }
        }
    }

    private String uid;
    private String openid;
    private String nick;

    /**
     * The checks run in order: an authorization already running, no network, then WeChat not
     * installed. Each returns before isClicking is set, so the user can try again.
     */
    public void wxLogin(){
        if (isClicking){
            return;
        }
        if (!(NetWorkUtils.isNetworkConnected(this))) {
            ToastUtils.toastCommon(this, "网络故障,请稍后尝试");
            return;
        }
        if (!mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            ToastUtils.toastCommon(this, "您尚未安装微信");
            return;
        }
        isClicking=true;
        mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);

    }

    /**
     * onError and onCancel only clear isClicking, so a failed or cancelled authorization sends
     * nothing and lets the next tap start again.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Clears the guard first so that a later tap can start a new authorization.
            isClicking=false;
            // Reads the uid, name and openid keys from the SDK's map; a missing key leaves that
            // value null.
            uid = data.get("uid");
            nick = data.get("name");
            openid = data.get("openid");
            LoginBind.OpenUserInfoEntity openUserInfo = new LoginBind.OpenUserInfoEntity();

            // The mobile comes from the stored "mobile" preference, with null given as the
            // default.
            String mobile = SpUtils.getString("mobile", null);
            openUserInfo.setMobile(mobile);
            // AppId 1020 matches the entry updateView looks for, so a successful link appears in
            // the next refresh.
            openUserInfo.setAppId("1020");
            openUserInfo.setAppUserSn(openid);
            openUserInfo.setUserName(nick);
            openUserInfo.setUnionId(uid);
            String ip = Methods.getIPAddress(BindSocialAccountActivity.this);
            openUserInfo.setRegIp(ip);
            // The bound state at the moment authorization finishes picks the request: DELETE
            // through unBindData when bound, POST through bindData otherwise.
            if (isHasBindWX){
                unBindData(openUserInfo);
            }else{
                bindData(openUserInfo);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            isClicking=false;
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            isClicking=false;
        }
    };
    @Override
    protected int getLayout() {
        return R.layout.activity_bind_social_account;
    }


    private void unBindData(LoginBind.OpenUserInfoEntity openUserInfo) {
        // Stores the request tag so that updateView can tell this response apart from a bind
        // response.
        unBindTag = presenter.new Builder()
                .BaseUrl(API.BaseURL_AUTH)
                .DELETE("v2/api/SoscialAccount")
                .addHeader("Authorization", Methods.getToken(this))
                .setDefineRequestBodyForJson(GsonUtil.GsonString(openUserInfo))
                .requestData(TAG, BindSocialBean.class);
    }

    private void bindData(LoginBind.OpenUserInfoEntity openUserInfo) {
        bindTag = presenter.new Builder()
                .BaseUrl(API.BaseURL_AUTH)
                .POST("v2/api/SoscialAccount")
                .addHeader("Authorization", Methods.getToken(this))
                .setDefineRequestBodyForJson(GsonUtil.GsonString(openUserInfo))
                .requestData(TAG, BindSocialBean.class);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open window and leaves the activity only when no window is showing.
        if (wxWindow.isShowing()){
            wxWindow.dismiss();
        }else
        super.onBackPressed();
    }

    /**
     * Called from the window's unbind button. Unlinking still needs a fresh authorization, and its
     * result is sent as a DELETE because isHasBindWX is true.
     */
    @Override
    public void unbindWX() {
        wxLogin();
    }
}
