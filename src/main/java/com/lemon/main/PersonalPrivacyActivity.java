/*
 * Shows a privacy notice and holds back network and third-party setup until the user has
 * consented. onCreate reads the stored isShowToast flag; when it is already true, initData runs at
 * once and the activity hands over to SplashActivity. Otherwise the notice stays up: accepting
 * runs initData, stores the flag as true and opens SplashActivity, and declining stores false and
 * closes. The two links open DetailActivity with the agreement or policy page. initData configures
 * networking, the refresh header, logging and lifecycle callbacks, then initPermission runs the
 * UUID, analytics, one-key login and X5 setup.
 */
package com.lemon.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.common.OSSLog;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.lemon.accountagent.R;
import com.lemon.accountagent.ali_log.AliLogUtil;
import com.lemon.accountagent.base.BaseApplication;
import com.lemon.accountagent.html.DetailActivity;
import com.lemon.accountagent.login.view.SplashActivity;
import com.lemon.accountagent.util.CommonUtils;
import com.lemon.accountagent.util.Logger;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.api.API;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.yanzhenjie.nohttp.InitializationConfig;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.OkHttpNetworkExecutor;
import com.yanzhenjie.nohttp.cache.DBCacheStore;
import com.yanzhenjie.nohttp.cookie.DBCookieStore;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.UUID;

import me.henrytao.smoothappbarlayout.SmoothAppBarLayout;

public class PersonalPrivacyActivity extends Activity {
    /**
     * Log tag for the X5, one-key login and reflection-failure messages.
     */
    private String TAG = "PersonalPrivacyActivity";
    /**
     * These fields are filled by the generated binder during ButterKnife.bind and stay null before
     * that call.
     */
    @Bind(com.wang.avi.R.id.text)
    TextView text;
    @Bind(R.id.know)
    View know;
    @Bind(R.id.noknow)
    View noknow;
    @Bind(R.id.one)
    View one;
    @Bind(R.id.two)
    View two;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_privacy);
        // This must come before any listener is attached, because the bound fields are null until
        // it runs.
        ButterKnife.bind(this);
        // The accept button is the only place that stores true; the default of false means a fresh
        // install sees the notice.
        boolean isShowToast = SpUtils.getBoolean("isShowToast", false);
        // Consent was already given, so the setup this process needs is repeated and the screen
        // skips straight to the splash.
        if (isShowToast) {
            initData();
            Intent i = new Intent(PersonalPrivacyActivity.this, SplashActivity.class);
            startActivity(i);
            finish();
        }
        text.setText("1、在您使用本应用网络服务，或访问本应用平台网页时，本应用为保障服务所需，将自动接收并记录的您部分个人信息，包括但不限于您的IP地址、使用的语言、访问日期和时间、软硬件特征信息及您需求的网页记录等数据。\n" +
                "2、为服务用户的目的，本应用可能通过使用您的个人信息，向您提供您感兴趣的信息，包括但不限于向您发出产品和服务信息，或者与本应用合作伙伴共享信息以便他们向您发送有关其产品和服务的信息（后者需要您的事先同意）\n" +
                "3、本应用账号均有安全保护功能，请妥善保管您的用户名及密码信息。本应用将通过对用户密码进行加密等安全措施确保您的信息不丢失，不被滥用和变造。尽管有前述安全措施，但同时也请您注意在信息网络上不存在“完善的安全措施”。");
        // Setup runs before the flag is saved and before SplashActivity starts, so the next screen
        // finds NoHttp and the SDKs ready.
        know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
                SpUtils.setBoolen("isShowToast", true);
                Intent i = new Intent(PersonalPrivacyActivity.this, SplashActivity.class);
                startActivity(i);
                finish();
            }
        });
        // The flag is written as false so the notice shows again on the next launch, and none of
        // the initData setup runs.
        noknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpUtils.setBoolen("isShowToast", false);
                finish();
            }
        });

        // Both links pass fromPersion=true with a url and a title to DetailActivity; the url is
        // API.BaseURL_app followed by a page path.
        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(PersonalPrivacyActivity.this, DetailActivity.class);
                i.putExtra("url", API.BaseURL_app + "common/ServiceAgreements_dz.html");
                i.putExtra("title", "用户协议");
                i.putExtra("fromPersion",true);
                startActivity(i);
            }
        });
        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(PersonalPrivacyActivity.this, DetailActivity.class);
                i.putExtra("url", API.BaseURL_app + "common/PrivacyPolicy_dz.html");
                i.putExtra("title", "隐私政策");
                i.putExtra("fromPersion",true);
                startActivity(i);
            }
        });
    }

    /**
     * Runs the consent-dependent setup in a fixed order: NoHttp, the VM policy, the refresh
     * header, logging, lifecycle callbacks, the hidden-API warning flag, and finally
     * initPermission.
     */
    private void initData() {
        initHttp(PersonalPrivacyActivity.this);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // setVmPolicy installs the policy built at this point, replacing any VM policy set earlier
        // in the process.
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        // This registers a process-wide default, so every SmartRefreshLayout created afterwards
        // gets this header; the lambda runs once per layout, not here.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.colorBackground);
            ClassicsHeader header = new ClassicsHeader(context);
            header.setEnableLastTime(false);
            header.setTextSizeTitle(12);
            // These labels are static fields on ClassicsHeader, so assigning them changes the text
            // of every header, not just this one.
            ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.header_pull_2_loading);
            ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.header_loading);
            ClassicsHeader.REFRESH_HEADER_RELEASE = getString(R.string.header_release_2_loading);
            ClassicsHeader.REFRESH_HEADER_FINISH = getString(R.string.header_loading_over);
            header.setDrawableArrowSize(15);
            header.setArrowResource(R.drawable.xlistview_arrow);//更改箭头图片
            header.setFinishDuration(100);
            header.setAccentColor(ContextCompat.getColor(context, R.color.shopText));//设置字体颜色
            return header;
        });
        // The SmoothAppBarLayout debug switch follows the app's debug state.
        SmoothAppBarLayout.DEBUG = CommonUtils.isDebug();
        // 初始化阿里云日志
        AliLogUtil.getInstance().initAliLog(BaseApplication.getApplication());
        CommonUtils.registerActivityLifecycleCallbacks(BaseApplication.getApplication());
        // 禁止API限制弹框
        disableAPIDialog();
        initPermission();
    }
    /**
     * Runs the four third-party setups in this order: the UUID first, then analytics, one-key
     * login and X5.
     */
    private void initPermission() {
        saveUUID();
        initUm();
        initOneKeyLogin();
        initX5();
    }

    private void initX5() {
        // 初始化X5内核
        QbSdk.initX5Environment(PersonalPrivacyActivity.this,new QbSdk.PreInitCallback(){

            @Override
            public void onCoreInitFinished() {
                Logger.i(TAG, "x5内核加载完成");
            }

            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功
                Logger.i(TAG, "x5是否可用:" + arg0);
            }
        });
    }

    private void initOneKeyLogin() {
        // 初始化凭证
        OneKeyLoginManager.getInstance().init(getApplicationContext(), "YOUR_SHANYAN_APP_ID", new InitListener() {

            @Override
            public void getInitStatus(int code, String result) {
                if (code == 1022) {
                    Log.e(TAG, "创蓝闪验: 初始化成功");
                } else {
                    Log.e(TAG, "创蓝闪验: 初始化失败，原因：" + result);
                }
            }
        });
    }
    private void initUm() {
        /**
         * 友盟统计分享的配置
         * 参数一：当前上下文context；
         * 参数二：应用申请的Appkey（同友盟后台申请的Appkey保持一致）；
         * 参数三：渠道名称；
         * 参数四：设备类型，传参数为UMConfigure.DEVICE_TYPE_PHONE则表示手机；
         * 参数五：Push推送业务的secret
         */
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", null, UMConfigure.DEVICE_TYPE_PHONE, "");
        /**
         * 设置组件化的Log开关
         */
        UMConfigure.setLogEnabled(true);
        // 选用加密  true: 使用加密的日志发送  false: 使用明文发送
        UMConfigure.setEncryptEnabled(true);

        // Both share platforms get the same FileProvider authority, which has to match the
        // authority the app declares for its FileProvider.
        PlatformConfig.setWXFileProvider("com.lemon.accountagent.fileProvider");
        PlatformConfig.setQQFileProvider("com.lemon.accountagent.fileProvider");
    }

    /**
     * 保存UUID
     */
    private void saveUUID() {
        // The id is created once and kept. An empty stored value produces a 32-character hex id, a
        // random UUID with its four dashes removed, while a non-empty value is left as it is, so
        // the id survives later launches.
        String uuid = SpUtils.getString("UUID", "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString().replace("-", "");
            SpUtils.setString("UUID", uuid);
        }
    }

    /**
     * Configures NoHttp: 10 * 1000 ms gives 10-second connect and read timeouts, responses are
     * cached in the database, cookies are not stored, requests go through OkHttp, and a failed
     * request is retried once. Request logging follows the debug state, while OSS logging is
     * always switched on.
     */
    private void initHttp(Context context) {
        // 配置NoHttp
        NoHttp.initialize(InitializationConfig.newBuilder(context)
                // 连接超时时间
                .connectionTimeout(10 * 1000)
                // 服务器超时时间
                .readTimeout(10 * 1000)
                // 配置缓存到数据库中
                .cacheStore(
                        new DBCacheStore(context)
                                .setEnable(true)
                )
                // 配置Cookie存储（未启用）
                .cookieStore(
                        new DBCookieStore(context)
                                .setEnable(false)
                )
                //配置网络层
                .networkExecutor(new OkHttpNetworkExecutor())
                .retry(1)
                .build());

        // 是否开启打印日志
        com.yanzhenjie.nohttp.Logger.setDebug(CommonUtils.isDebug());
        // 开启OSS日志
        OSSLog.enableLog();
    }

    /**
     * 禁止API限制弹框
     */
    private void disableAPIDialog() {
        // 9.0以下不需要反射
        if (Build.VERSION.SDK_INT < 28) return;
        // From SDK 28 up, the private field mHiddenApiWarningShown on the current ActivityThread
        // is set to true by reflection, so the framework treats its hidden-API warning as already
        // shown.
        try {
            Class clazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            // currentActivityThread is static, so null is passed as the receiver.
            Object activityThread = currentActivityThread.invoke(null);
            Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            // A missing class, method or field, or a refused access, is only logged, and initData
            // carries on with initPermission.
            Logger.e(TAG, "禁止弹出API窗口失败", e);
        }
    }
}
