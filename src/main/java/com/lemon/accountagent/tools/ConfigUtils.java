/*
 * Drives the app's login flow: phone-number one-key login through the OneKeyLoginManager SDK, a
 * fallback to the phone login screen, and WeChat login through the Umeng share API. preGetNumber
 * stores the Activity, a fresh presenter and the preferences handle, styles the SDK page with
 * getCJSConfig, then opens it. A successful one-key login posts the SDK token, and the response
 * routed through updateRespone by request tag yields an auth code. That code is exchanged for a
 * token, which saveToken persists. The WeChat path chains three CallServer requests inside
 * authListener and ends in saveToken too, or in the binding screen when the account is not linked.
 */
package com.lemon.accountagent.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseApplication;
import com.lemon.accountagent.base.BaseNetPresenter;
import com.lemon.accountagent.base.BaseNetView;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.login.view.FastLoginPhoneActivity;
import com.lemon.accountagent.login.view.LoginBindActivity;
import com.lemon.accountagent.util.CallServer;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.util.NetWorkUtils;
import com.lemon.accountagent.util.PixelUtil;
import com.lemon.accountagent.util.PushUtil;
import com.lemon.accountagent.util.RxBus;
import com.lemon.accountagent.util.ToastUtils;
import com.lemon.api.API;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One shared instance that is also the presenter's view, so network results for both login paths
 * come back to updateRespone and upDateFailure here.
 */
public class ConfigUtils implements BaseNetView {
    /**
     * Created lazily by getInstance and kept for the life of the process, so the fields below
     * carry over from one login attempt to the next.
     */
    private static ConfigUtils instance;
    private String TAG = "ConfigUtils";
    private Activity activity;
    private SharedPreferences shared;
    /**
     * Tag returned by the auth-code exchange request; updateRespone compares against it to know
     * when to call saveToken.
     */
    private int loginTag;
    /**
     * Tag returned by the one-key login request; updateRespone compares against it to decide
     * whether to exchange the returned AuthCode.
     */
    private int mobileLoginTag;
    private int switchTag;
    /**
     * Progress dialog shown when WeChat authorization starts and dismissed on each failure, cancel
     * or completion branch of the WeChat chain.
     */
    private SweetAlertDialog waitingDialog;
    private String access_token = null;
    private String token_type = null;
    private long expires_in = 0;
    private String refresh_token = null;
    /**
     * Bearer header value built from the client-credentials response, reused for the account
     * lookup and handed to the binding screen.
     */
    private String token;
    private String uid;
    private String nick;
    private String iconurl;
    private String openid;
    private final int REQ_THIRDPARTY = 1;
    protected BaseNetPresenter presenter;
    /**
     * Guard against opening the login page twice: cleared once a page is opened, set back to true
     * on SDK code 1011 or after a token is saved, and resettable by callers via setClick.
     */
    private boolean isClick = true;

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    /**
     * Double-checked locking: the inner null check stops two threads that passed the first check
     * from both constructing an instance.
     */
    public static ConfigUtils getInstance() {
        if (instance == null) {
            synchronized (ConfigUtils.class) {
                if (instance == null) {
                    instance = new ConfigUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 预取号
     */
    public void preGetNumber(Activity activity) {
        // These three assignments must happen before any login callback runs, because
        // mobileAuthLogin, authListener and saveToken read activity, presenter and shared from the
        // fields.
        this.activity = activity;
        presenter = new BaseNetPresenter();
        presenter.attch(this);
        // saveToken writes into this preferences file, so the login state lands wherever
        // preGetNumber last pointed it.
        shared = activity.getSharedPreferences("lemonNewsSpName", Context.MODE_PRIVATE);

        // The one-key page is used only when both application flags are true; otherwise the else
        // branch goes straight to the phone login screen.
        if (BaseApplication.isMobile && BaseApplication.switchIsOpen) {
            Log.e(TAG, "preGetNumber: " + BaseApplication.isMobile + "   " + BaseApplication.switchIsOpen);
            //设置一键登陆页面
            OneKeyLoginManager.getInstance().setAuthThemeConfig(getCJSConfig(activity, new ShanYanCustomInterface() {
                @Override
                public void onClick(Context context, View view) {
                    // Clicks arrive from the custom views wired in getCJSConfig, and the view id
                    // picks the action; the phone-number and code-login ids both close the SDK
                    // page and open the phone login screen.
                    switch (view.getId()) {
                        case R.id.change_num_tv:
                            OneKeyLoginManager.getInstance().finishAuthActivity();
                            Intent intent = new Intent(activity, FastLoginPhoneActivity.class);
                            activity.startActivity(intent);
                            break;
                        case R.id.codeLogin:
                            OneKeyLoginManager.getInstance().finishAuthActivity();
                            Intent intent1 = new Intent(activity, FastLoginPhoneActivity.class);
                            activity.startActivity(intent1);
                            break;
                        case R.id.iv_login_wx:
                            wxLogin(activity);
                            break;
                    }
                }
            }), null);
            // Skips opening the page while an earlier open is still in effect, that is, while
            // isClick is false.
            if (isClick) {
                OneKeyLoginManager.getInstance().openLoginAuth(false,
                        new OpenLoginAuthListener() {
                            @Override
                            public void getOpenLoginAuthStatus(int code, String result) {
                                // Cleared as soon as the SDK reports on the open attempt, whatever
                                // the code, so a second tap cannot open another page.
                                isClick = false;
                                // Any open status other than 1000 closes the SDK page and falls
                                // back to the phone login screen.
                                if (code != 1000) {
                                    Log.e(TAG, "getOpenLoginAuthStatus: " + result);
                                    OneKeyLoginManager.getInstance().finishAuthActivity();
                                    Intent intent = new Intent(activity, FastLoginPhoneActivity.class);
                                    activity.startActivity(intent);
                                }
                            }
                        }, new OneKeyLoginListener() {
                            @Override
                            public void getOneKeyLoginStatus(int code, String result) {
                                // On 1000 the result string is JSON whose token field is sent to
                                // the server; a parse failure is only logged, so nothing further
                                // happens.
                                if (code == 1000) {
                                    try {
                                        JSONObject json = new JSONObject(result);
                                        String token = json.getString("token");
                                        Log.e(TAG, "getOneKeyLoginStatus: ");
                                        mobileAuthLogin(token, activity);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else if (code == 1011) {
                                    OneKeyLoginManager.getInstance().finishAuthActivity();
                                    isClick = true;
                                } else {
                                    OneKeyLoginManager.getInstance().finishAuthActivity();
                                    Intent intent = new Intent(activity, FastLoginPhoneActivity.class);
                                    activity.startActivity(intent);
                                }

                            }
                        });
            }
        } else {
            Log.e(TAG, "preGetNumber: bbb" + BaseApplication.isMobile + "   " + BaseApplication.switchIsOpen);
            // Same guard as above; the flag is cleared before starting the activity so repeated
            // calls open the screen once.
            if (isClick) {
                isClick = false;
                activity.startActivity(new Intent(activity, FastLoginPhoneActivity.class));
            }
        }
    }

    /**
     * Callback for the second preGetNumber overload, invoked once the one-key login returns code
     * 1000.
     */
    public interface requestResult {
        void setResult();
    }

    /**
     * 预取号
     */
    public void preGetNumber(Activity activity, requestResult res) {
        // Same flow as the overload above, plus a call to res when the one-key login succeeds.
        this.activity = activity;
        presenter = new BaseNetPresenter();
        presenter.attch(this);
        shared = activity.getSharedPreferences("lemonNewsSpName", Context.MODE_PRIVATE);

        if (BaseApplication.isMobile && BaseApplication.switchIsOpen) {
            //设置一键登陆页面
            OneKeyLoginManager.getInstance().setAuthThemeConfig(getCJSConfig(activity, new ShanYanCustomInterface() {
                @Override
                public void onClick(Context context, View view) {
                    switch (view.getId()) {
                        case R.id.change_num_tv:
                            OneKeyLoginManager.getInstance().finishAuthActivity();
                            Intent intent = new Intent(activity, FastLoginPhoneActivity.class);
                            activity.startActivity(intent);
                            break;
                        case R.id.codeLogin:
                            OneKeyLoginManager.getInstance().finishAuthActivity();
                            Intent intent1 = new Intent(activity, FastLoginPhoneActivity.class);
                            activity.startActivity(intent1);
                            break;
                        case R.id.iv_login_wx:
                            wxLogin(activity);
                            break;
                    }
                }
            }), null);
            if (isClick) {
                OneKeyLoginManager.getInstance().openLoginAuth(false,
                        new OpenLoginAuthListener() {
                            @Override
                            public void getOpenLoginAuthStatus(int code, String result) {
                                isClick = false;
                                if (code != 1000) {
                                    OneKeyLoginManager.getInstance().finishAuthActivity();
                                    Intent intent = new Intent(activity, FastLoginPhoneActivity.class);
                                    activity.startActivity(intent);

                                }
                            }
                        }, new OneKeyLoginListener() {
                            @Override
                            public void getOneKeyLoginStatus(int code, String result) {
                                if (code == 1000) {
                                    // The callback runs before the token is parsed, so it fires
                                    // even if the JSON parse below fails.
                                    res.setResult();
                                    try {
                                        JSONObject json = new JSONObject(result);
                                        String token = json.getString("token");
                                        Log.e(TAG, "getOneKeyLoginStatus: ");
                                        mobileAuthLogin(token, activity);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else if (code == 1011) {
                                    OneKeyLoginManager.getInstance().finishAuthActivity();
                                    isClick = true;
                                } else {
                                    OneKeyLoginManager.getInstance().finishAuthActivity();
                                    Intent intent = new Intent(activity, FastLoginPhoneActivity.class);
                                    activity.startActivity(intent);
                                }
                            }
                        });
            }
        } else {
            if (isClick) {
                isClick = false;
                activity.startActivity(new Intent(activity, FastLoginPhoneActivity.class));
            }
        }
    }

    /**
     * Posts the SDK token to the one-key login endpoint with the stored authorization header;
     * NotParse leaves the raw response for updateRespone, which matches it by the saved
     * mobileLoginTag.
     */
    private void mobileAuthLogin(String token, Activity activity) {
        mobileLoginTag = presenter.new Builder()
                .BaseUrl(API.BaseURL_AUTH)
                .POST("v2/OneClick/Login")
                .put("clientId", "YOUR_CLIENT_ID")
                .put("clientSecret", "YOUR_CLIENT_SECRET")
                .put("redirectUrl", "/")
                .put("token", token)
                .addHeader("Authorization", Methods.getToken(activity))
                .NotParse()
                .requestData(TAG, null);
    }

    //调用第三方登录
    private void wxLogin(Activity activity) {
        // Checks run in order: no network or no WeChat app each shows a toast and returns before
        // authorization starts.
        UMShareAPI mShareAPI = UMShareAPI.get(activity);
        if (!NetWorkUtils.isNetworkConnected(activity)) {
            ToastUtils.toastCommon(activity,
                    "网络故障,C");
            return;
        }
        if (!mShareAPI.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            ToastUtils.toastCommon(activity,
                    "您尚未安装微信");
            return;
        }
        // Starts WeChat authorization; progress and the result arrive through authListener below.
        mShareAPI.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, authListener);
    }


    /**
     * 第三方授权回调
     */
    UMAuthListener authListener = new UMAuthListener() {
        // Shows a non-cancelable progress dialog on the stored activity; every later branch of
        // this listener is expected to dismiss it.
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.e(TAG, "onStart: ");
            waitingDialog = new SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE)
                    .setTitleText("登录中...");
            waitingDialog.setCancelable(false);
            waitingDialog.show();
        }


        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // Keeps the WeChat user data in fields, because the nested callbacks below pass them
            // on to the binding screen.
            uid = map.get("uid");
            nick = map.get("name");//微信昵称
            openid = map.get("openid");//微信openid
            iconurl = map.get("iconurl");//微信头像
            Log.e(TAG, "onComplete: uid" + uid);
            Log.e(TAG, "onComplete: openid" + openid);
            // Step 1 of 3: obtains a client-credentials access token used to authorize the account
            // lookup.
            StringRequest request = new StringRequest(API.BaseURL_AUTH + "v2/oauth/token",
                    RequestMethod.POST);
            request.add("grant_type", "client_credentials");
            request.add("client_id", "YOUR_CLIENT_ID");
            request.add("client_secret", "YOUR_CLIENT_SECRET");
            CallServer.getInstance().request(1, request, new SimpleResponseListener<String>() {
                @Override
                public void onSucceed(int what, Response<String> response) {
                    super.onSucceed(what, response);
                    String str = response.get();
                    Log.e(TAG, "onSucceed: ");
                    JSONObject json = null;
                    try {
                        json = new JSONObject(str);
                        // If parsing fails, token keeps whatever value it held before, and the
                        // lookup below goes out with that header.
                        token = "bearer " + json.optString("access_token");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Step 2 of 3: asks the server whether this WeChat uid already has an account,
                    // sending it as openUserSn.
                    StringRequest requestLogin = new StringRequest(API.BaseURL_AUTH + "v2/api/oauth");
                    requestLogin.addHeader("Authorization", token);
                    requestLogin.add("appid", "YOUR_APP_ID");
                    requestLogin.add("openUserSn", uid);
                    CallServer.getInstance().request(2, requestLogin, new SimpleResponseListener<String>() {
                        @Override
                        public void onSucceed(int what, Response<String> response) {
                            super.onSucceed(what, response);
                            //获取成功
                            Log.e(TAG, "onSucceed:aa ");
                            JSONObject json = null;
                            String result = null;
                            int code = 0;
                            try {
                                // optString returns an empty string when AuthCode is missing, so
                                // an absent code is treated the same as an empty one.
                                json = new JSONObject(response.get());
                                result = json.optString("AuthCode").trim();
                                code = json.optInt("Code", 0);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // code starts at 0, so a parse failure or any Code other than 1000
                            // just closes the dialog and stops.
                            if (code != 1000) {
                                waitingDialog.dismiss();
                                return;
                            }
                            // No AuthCode means the WeChat account is not linked yet: the binding
                            // screen gets the bearer token and profile data and is started for a
                            // result with request code 1.
                            if (result == null || result.length() == 0) {
                                Intent intent = new Intent(activity, LoginBindActivity.class);
                                intent.putExtra("token", token);
                                intent.putExtra("uid", uid);
                                intent.putExtra("nick", nick);
                                intent.putExtra("iconurl", iconurl);
                                intent.putExtra("appid", "YOUR_APP_ID");
                                intent.putExtra("openid", openid);
                                intent.putExtra("provider", "WX");
                                activity.startActivityForResult(intent, 1);
                                waitingDialog.dismiss();
                            } else {
                                Log.e(TAG, "onSucceed: ");
                                // Step 3 of 3: exchanges the returned AuthCode for the user's
                                // tokens, with the same parameters as mobileLogin.
                                StringRequest req = new StringRequest(API.BaseURL_AUTH + "v2/oauth/token",
                                        RequestMethod.POST);
                                req.add("code", result);
                                req.add("grant_type", "authorization_code");
                                req.add("client_id", "YOUR_CLIENT_ID");
                                req.add("client_secret", "YOUR_CLIENT_SECRET");
                                req.add("redirect_uri", "");
                                CallServer.getInstance().request(3, req, new SimpleResponseListener<String>() {
                                    @Override
                                    public void onSucceed(int what, Response<String> response) {
                                        super.onSucceed(what, response);
                                        // Only an HTTP 200 body is passed on, and it is stored as
                                        // the raw JSON that saveToken parses.
                                        if (response.getHeaders().getResponseCode() == 200) {
                                            String access_token = response.get();
                                            // savetoken
                                            saveToken(access_token);
                                        }
                                    }

                                    @Override
                                    public void onFailed(int what, Response<String> response) {
                                        super.onFailed(what, response);
                                        ToastUtils.toastCommon(activity, "网络故障,请稍后尝试");
                                        waitingDialog.dismiss();
                                    }

                                    // Runs after success or failure, so the dialog closes even
                                    // when saveToken is never reached.
                                    @Override
                                    public void onFinish(int what) {
                                        super.onFinish(what);
                                        waitingDialog.dismiss();
                                    }
                                });
                            }
                        }

                        // Failure of the account lookup shows the response body in a toast and
                        // ends the chain.
                        @Override
                        public void onFailed(int what, Response<String> response) {
                            super.onFailed(what, response);
                            //获取失败
                            ToastUtils.toastCommon(activity, "onFailed" + response.get());
                            waitingDialog.dismiss();
                        }
                    });

                }

                // Failure of the client-credentials request ends the chain before any lookup is
                // made.
                @Override
                public void onFailed(int what, Response<String> response) {
                    super.onFailed(what, response);
                    //获取失败
                    ToastUtils.toastCommon(activity, "onFailed" + response.get());
                    waitingDialog.dismiss();
                }
            });
        }

        // Authorization errors and cancellations both close the dialog; only errors show the
        // throwable's message.
        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            waitingDialog.dismiss();
            ToastUtils.toastCommon(activity, "失败：" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            waitingDialog.dismiss();
        }
    };

    /**
     * Exchanges the AuthCode from the one-key login response for tokens; the response comes back
     * to updateRespone under loginTag and goes to saveToken.
     */
    private void mobileLogin(String authCode) {
        loginTag = presenter.new Builder()
                .BaseUrl(API.BaseURL_AUTH)
                .POST("v2/oauth/token")
                .put("code", authCode)
                .put("grant_type", "authorization_code")
                .put("client_id", "YOUR_CLIENT_ID")
                .put("client_secret", "YOUR_CLIENT_SECRET")
                .put("redirect_uri", "")
                .NotParse()
                .requestData(TAG, null);
    }


    /**
     * Shared end point of both login paths: parses the token JSON, writes the login state to
     * preferences, announces it, closes the SDK page and binds push.
     */
    private void saveToken(String access_token) {
        long nowDate = System.currentTimeMillis();
        try {
            // On a parse error the fields keep their earlier values, and those are what get
            // written below.
            JSONObject json = new JSONObject(access_token);
            this.access_token = json.optString("access_token");
            token_type = json.getString("token_type");
            expires_in = json.optLong("expires_in");
            refresh_token = json.optString("refresh_token");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SharedPreferences.Editor editor = shared.edit();
        editor.putBoolean("loginstate", true);
        editor.putString("token_type", token_type);
        editor.putString("access_token", this.access_token);
        editor.putString("refresh_token", refresh_token);
        // Access expiry is stored 10 minutes early; with expires_in 7200 this gives now +
        // 7,200,000 − 600,000 = now + 6,600,000 ms, about 110 minutes ahead.
        editor.putLong("expires", nowDate + expires_in * 1000 - (60000 * 10));
        // Refresh expiry is fixed at 2,592,000,000 ms, 30 days after now, whatever the server
        // returned.
        editor.putLong("refresh_expires", nowDate + 2592000000L);
        editor.commit();
        // Posts "has_login" under the "log_state" tag on RxBus so that subscribers can react to
        // the new login.
        RxBus.get().post("log_state", "has_login");
        OneKeyLoginManager.getInstance().finishAuthActivity();
        //绑定云推
        PushUtil.getInstance().bindPush();
        // Re-arms the guard so a later preGetNumber call can open a login page again.
        isClick=true;
    }


    /**
     * 配置自定义控件跳转的Activity界面
     */

    public static ShanYanUIConfig getCJSConfig(Context mContext, ShanYanCustomInterface shanYanCustomInterface) {
        // Inflates the custom buttons laid over the SDK page and routes their clicks to the given
        // callback; the id of the view passed on is what the switch in preGetNumber checks.
        View customView = LayoutInflater.from(mContext).inflate(R.layout.layout_custom_view_mobile, null);
        RelativeLayout.LayoutParams customLayoutS = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        customView.setLayoutParams(customLayoutS);
        LinearLayout codeLogin = customView.findViewById(R.id.codeLogin);//快捷登录
        LinearLayout wxLogin = customView.findViewById(R.id.iv_login_wx);//微信登录
        TextView jz_change_num = customView.findViewById(R.id.change_num_tv);//本机号码

        // The phone-number text passes the codeLogin view, so the callback sees codeLogin's id for
        // it; both ids lead to the same phone login screen.
        jz_change_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shanYanCustomInterface.onClick(mContext, codeLogin);
            }
        });
        codeLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shanYanCustomInterface.onClick(mContext, codeLogin);
            }
        });
        wxLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shanYanCustomInterface.onClick(mContext, wxLogin);
            }
        });

        // Each size below reads a dimen resource in pixels and converts it with PixelUtil.px2dp
        // before handing it to the builder.
        Drawable back = mContext.getResources().getDrawable(R.drawable.guanbi);

        Drawable logo = mContext.getResources().getDrawable(R.drawable.logo_two);
        Drawable button_main = mContext.getResources().getDrawable(R.drawable.btn_solid);
        // Colors, texts, the privacy links and the custom view set here define how the SDK login
        // page looks; the callback is also passed to the SDK along with the view.
        return new ShanYanUIConfig.Builder()
                .setFullScreen(false)//是否全屏(默认竖屏)
                .setStatusBarHidden(false)//状态栏是否隐藏
                .setNavColor(Color.parseColor("#ffffff"))
                .setNavText("手机快捷登录")
                .setNavTextSize(18)
                .setNavReturnBtnWidth(15)
                .setNavReturnBtnHeight(15)
                .setNavReturnBtnOffsetRightX(15)
                .setNavReturnImgPath(back)//返回按钮图标
                .setLogoHidden(false)
                .setLogoImgPath(logo)//logo
                .setLogBtnHeight(PixelUtil.px2dp(mContext.getResources().getDimension(R.dimen.dp80)))
                .setLogoWidth(PixelUtil.px2dp(mContext.getResources().getDimension(R.dimen.dp80)))
                .setLogoOffsetY(PixelUtil.px2dp(mContext.getResources().getDimension(R.dimen.dp50)))
                .setNumberColor(Color.parseColor("#0D0D0D"))//号码栏字体颜色
                .setNumFieldOffsetY(PixelUtil.px2dp(mContext.getResources().getDimension(R.dimen.dp191)))
                .setNumberSize(24)//号码字体大小
                .setNumberBold(true)
                .setNumFieldHeight(PixelUtil.px2dp(mContext.getResources().getDimension(R.dimen.dp50)))
                .setLogBtnText("一键登录")
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnImgPath(button_main)
                .setLogBtnTextSize(16)
                .setLogBtnHeight(PixelUtil.px2dp(mContext.getResources().getDimension(R.dimen.dp50)))
                .setLogBtnOffsetY(PixelUtil.px2dp(mContext.getResources().getDimension(R.dimen.dp266)))
                .setLogBtnWidth(PixelUtil.px2dp(mContext.getResources().getDimension(R.dimen.dp333)))
                .setCheckBoxHidden(false)//复选框是否隐藏
                .setAppPrivacyOne("用户协议", "https://app1.company.example/common/ServiceAgreements_dz.html")
                .setAppPrivacyTwo("隐私政策", "https://app1.company.example/common/PrivacyPolicy_dz.html")
                .setAppPrivacyColor(Color.parseColor("#929292"), Color.parseColor("#3640DA"))
                .setPrivacyText("登录即同意", "", "", "", "")
                .setPrivacyOffsetBottomY(15)
                .setPrivacyState(false)
                .setPrivacyTextSize(12)//隐私条款字体大小
                .setPrivacySmhHidden(false)//协议书名号是否隐藏
                .setSloganHidden(true)//隐藏标语
                .setShanYanSloganTextColor(Color.parseColor("#ffffff"))//标语字体颜色
                .setRelativeCustomView(customView, false, 0, 15, 0, 15, shanYanCustomInterface)
                .build();
    }

    /**
     * Both updateView callbacks are empty because every request here uses NotParse, so results
     * arrive through updateRespone.
     */
    @Override
    public void updateView(int tag, BaseRootBean baseRootBean) {

    }

    @Override
    public void updateView(int tag, Class clazz, List all) {

    }

    /**
     * Routes raw responses by the tag each request returned; a response whose tag matches neither
     * request is ignored.
     */
    @Override
    public void updateRespone(int tag, Response response) {
        //认证一键登录
        if (tag == mobileLoginTag) {
            try {
                Log.e(TAG, "updateRespone: ");
                // Result true leads to the AuthCode exchange; false closes the SDK page and opens
                // the phone login screen; a JSON error is only logged.
                JSONObject jsonObject = new JSONObject(response.get().toString());
                if (jsonObject.optBoolean("Result")) {
                    mobileLogin(jsonObject.optString("AuthCode"));
                } else {
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                    Intent intent = new Intent(activity, FastLoginPhoneActivity.class);
                    activity.startActivity(intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (tag == loginTag) {
            //认证成功，返回状态
            //savetoken
            saveToken(response.get().toString());
        }
    }

    /**
     * Any failed presenter request, whether one-key login or code exchange, closes the SDK page
     * and sends the user to the phone login screen.
     */
    @Override
    public void upDateFailure(int tag, Class clazz, JSONObject errorMessage, String errorInfo) {
        OneKeyLoginManager.getInstance().finishAuthActivity();
        Intent intent = new Intent(activity, FastLoginPhoneActivity.class);
        activity.startActivity(intent);
    }
}
