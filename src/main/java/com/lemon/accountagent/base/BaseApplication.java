/*
 * Sets up process-wide state at startup. onCreate opens a greenDAO session on "notes-db". Only
 * when the stored "isShowToast" flag is true does it go on to start networking, crash handling,
 * the shared pull-to-refresh header, logging, analytics, one-key login and the X5 web core;
 * otherwise it only calls QbSdk.disableSensitiveApi. Static fields expose the application and its
 * context to other code, and both are null until onCreate runs. A single OSS client is built
 * lazily from credentials stored in SpUtils, and refreshOSS swaps those credentials in place.
 */
package com.lemon.accountagent.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.aliyun.sls.android.sdk.LOGClient;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.lemon.accountagent.R;
import com.lemon.accountagent.ali_log.AliLogUtil;
import com.lemon.accountagent.util.CommonUtils;
import com.lemon.accountagent.util.Logger;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.greendao.DaoMaster;
import com.lemon.greendao.DaoSession;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;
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
import java.util.List;
import java.util.UUID;

import me.henrytao.smoothappbarlayout.SmoothAppBarLayout;

import org.greenrobot.greendao.database.Database;

public class BaseApplication extends Application {

    private final String TAG = "BaseApplication";

    /**
     * Runs when the system creates the Application, before onCreate, so the share platform keys
     * are registered ahead of any SDK initialization.
     */
    public BaseApplication() {
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");//微信
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");//腾讯
    }


    private static Context mAppContext;
    private static BaseApplication mApplication;

    /**
     * -1 marks that no value is set; this class never writes these fields, so other code owns
     * them.
     */
    public static int currentASID = -1;
    public static int currentASStartTime = -1;
    public static int currentASEndTime = -1;

    /*记录页面不用固定结构，全局配置即可*/
    public static boolean DEBUG = false;
    public static boolean switchIsOpen= false;
    //是否小屏
    public static boolean isMobile;
    public static boolean hasMainActivity = false;
    public static String timeText;

    /**
     * 持有Gredao的会话类
     */
    private DaoSession daoSession;

    private static OSSClient ossClient;

    private LOGClient logClient;

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned first so that getApplication and getAppContext already return values to
        // anything called later in onCreate.
        mApplication = this;
        mAppContext = getApplicationContext();
        /*创建数据库*/
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(
                this, "notes-db");
        // Opens or creates the database on the main thread; greenDAO's DevOpenHelper drops and
        // recreates all tables when the schema version rises.
        Database db = helper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();

        // The flag defaults to false, so on a fresh install none of the third-party SDKs in
        // initData are started.
        if (SpUtils.getBoolean("isShowToast", false)){
            this.initData();
        }else {
            QbSdk.disableSensitiveApi();
        }
    }

    private void initData() {
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "String channel");
        this.initHttp(this);
        // The handler field is initialized when the object is constructed, so it is already
        // non-null here; it is installed before CrashReport.initCrashReport runs on the next line.
        Thread.setDefaultUncaughtExceptionHandler(handler);

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        /* SmartRefresh 统一下拉刷新参数 */
        // 设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.colorBackground);//全局设置主题颜色
            ClassicsHeader mClassicsHeader = new ClassicsHeader(context);
            mClassicsHeader.setEnableLastTime(false);
            mClassicsHeader.setTextSizeTitle(12);
            // These are static fields on ClassicsHeader, so each time any header is built they are
            // reassigned, and the texts apply to every header.
            ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.header_pull_2_loading);
            ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.header_loading);
            ClassicsHeader.REFRESH_HEADER_RELEASE = getString(R.string.header_release_2_loading);
            ClassicsHeader.REFRESH_HEADER_FINISH = getString(R.string.header_loading_over);
            mClassicsHeader.setDrawableArrowSize(15);
            mClassicsHeader.setArrowResource(R.drawable.xlistview_arrow);
            mClassicsHeader.setFinishDuration(100);
            mClassicsHeader.setAccentColor(ContextCompat.getColor(context, R.color.shopText));
            return mClassicsHeader;//指定为经典Header
        });

        // Library debug output follows the app's own debug check, the same one initHttp uses for
        // NoHttp logging.
        SmoothAppBarLayout.DEBUG = CommonUtils.isDebug();
        AliLogUtil.getInstance().initAliLog(this);
        CommonUtils.registerActivityLifecycleCallbacks(this);
        // Runs before initPermission, so on Android P and later the hidden-API warning flag is set
        // before the SDKs start.
        disableAPIDialog();
        initPermission();
    }

    /**
     * 初始化uuid及各第三方SDK
     */
    private void initPermission() {
        // The UUID is stored first, ahead of the analytics, login and X5 setup that follow.
        saveUUID();
        initUm();
        initOneKeyLogin();
        initX5();
    }

    private void initX5() {
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                //x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                Logger.i(TAG, "x5是否可用:" + arg0);
            }

            @Override
            public void onCoreInitFinished() {
                Logger.i(TAG, "x5内核加载完成");
            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(this, cb);
    }

    /**
     * 一键登录的初始化
     */
    private void initOneKeyLogin() {
        OneKeyLoginManager.getInstance().init(getApplicationContext(), "YOUR_SHANYAN_APP_ID", new InitListener() {
            @Override
            public void getInitStatus(int code, String result) {
                // Only code 1022 counts as success; any other code is logged together with result
                // as the reason.
                if (code == 1022) {
                    //初始化成功
                    Log.e(TAG, "创蓝闪验: 初始化成功");
                } else {
                    Log.e(TAG, "创蓝闪验: 初始化失败，原因：" + result);
                }
            }
        });
    }

    /**
     * 友盟的初始化
     */
    private void initUm() {
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setLogEnabled(false);
        UMConfigure.setEncryptEnabled(true);//上传脱敏数据功能
        PlatformConfig.setWXFileProvider("com.lemon.accountagent.fileProvider");
        PlatformConfig.setQQFileProvider("com.lemon.accountagent.fileProvider");
    }

    private void saveUUID() {
        // Generated only when none is stored, so the ID stays the same across launches; for
        // example, a 36-character UUID loses its 4 hyphens and is saved as 32 hex characters.
        if (TextUtils.isEmpty(SpUtils.getString("UUID",""))){
            SpUtils.setString("UUID", UUID.randomUUID().toString().replace("-",""));
        }
    }

    /**
     * Copies the exception message to the clipboard and then kills the process; it does not pass
     * the error on to any earlier handler.
     */
    private Thread.UncaughtExceptionHandler handler = new Thread.UncaughtExceptionHandler() {
        public void uncaughtException(Thread thread, Throwable ex) {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            //将文本内容放到系统剪贴板里。
            ClipData clip = ClipData.newPlainText("Label", ex.getMessage());
            cm.setPrimaryClip(clip);
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    };

    /**
     * 初始化NoHttp网络请求
     *
     * @param context
     */
    private void initHttp(Context context) {
        // Both timeouts are 10 * 1000 = 10000 ms; responses are cached in the database, cookies
        // are not stored, and each request is retried once on OkHttp.
        NoHttp.initialize(InitializationConfig.newBuilder(context)
                // 设置全局连接超时时间，单位毫秒
                .connectionTimeout(10 * 1000).readTimeout(10 * 1000)
                // 配置缓存，默认保存数据库DBCacheStore，保存到SD卡使用DiskCacheStore。
                .cacheStore(new DBCacheStore(context).setEnable(true))
                // 配置Cookie，默认保存数据库DBCookieStore, 开发者可自己实现CookieStore接口
                .cookieStore(new DBCookieStore(context).setEnable(false))
                // 配置网络层，默认使用URLConnection, 如想使用OkHttp：OkHttpNetworkExecutor.
                .networkExecutor(new OkHttpNetworkExecutor())
                .retry(1)//设置重试次数
                .build());
        com.yanzhenjie.nohttp.Logger.setDebug(CommonUtils.isDebug());
        // Also called in getOSS, so OSS logging is on whether or not initData ran.
        OSSLog.enableLog();

    }

    /**
     * 获取全局上下文的方法
     *
     * @return
     */
    public static Context getAppContext() {
        return mAppContext;
    }

    /**
     * 获取全局application的方法
     *
     * @return
     */
    public static BaseApplication getApplication() {
        return mApplication;
    }

    /**
     * Returns true only when one entry matches this package name and this pid and has
     * IMPORTANCE_FOREGROUND; a null process list yields false.
     */
    public static boolean inForeground() {
        // 判断是不是在前台
        ActivityManager mActivityManager = (ActivityManager) getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> myProcess = mActivityManager.getRunningAppProcesses();
        if (myProcess != null) {
            for (ActivityManager.RunningAppProcessInfo topActivity : myProcess) {
                if (topActivity.processName.equals(getAppContext().getPackageName()) && android.os.Process.myPid() == topActivity.pid
                        && topActivity.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 禁止 Android P 及以上调用非公开 API 时弹出的警告窗口
     */
    private void disableAPIDialog() {
        // SDK level 28 is Android P; below it the method returns at once.
        if (Build.VERSION.SDK_INT < 28) return;
        try {
            Class clazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            // Passing null invokes the static method and yields the current ActivityThread
            // instance.
            Object activityThread = currentActivityThread.invoke(null);
            Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            Logger.e(TAG, "禁止弹出API窗口失败", e);
        }
    }

    public OSS getOSS() {
        // The client is static, so one instance is shared by the process and built on first use
        // with the credentials stored at that moment.
        if (ossClient == null) {
            //开启日志
            OSSLog.enableLog();
            ClientConfiguration conf = new ClientConfiguration();
            //连接超时
            conf.setConnectionTimeout(30 * 1000);
            //socket超时
            conf.setSocketTimeout(30 * 1000);
            // 最大并发请求数
            conf.setMaxConcurrentRequest(3);
            //失败后最大重试次数
            conf.setMaxErrorRetry(3);
            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(SpUtils.getString("accessKeyId", ""), SpUtils.getString("accessKeySecret", ""), SpUtils.getString("securityToken", ""));
            // The endpoint is fixed, so every operation on this client goes to that one region.
            ossClient = new OSSClient(BaseApplication.getAppContext(), "http://oss-cn-beijing.aliyuncs.com", credentialProvider, conf);
        }
        return ossClient;
    }

    /**
     * Both branches end with the latest stored credentials: a new client reads them when it is
     * built, and an existing one has its provider replaced.
     */
    public void refreshOSS() {
        if (ossClient == null) {
            getOSS();
        } else {
            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(SpUtils.getString("accessKeyId", ""), SpUtils.getString("accessKeySecret", ""), SpUtils.getString("securityToken", ""));
            ossClient.updateCredentialProvider(credentialProvider);
        }
    }

    public void setLogClient(LOGClient logClient) {
        this.logClient = logClient;
    }

    public LOGClient getLogClient() {
        // Asks AliLogUtil to initialize, then returns the field as it stands; it stays null unless
        // that call or some other code has set it through setLogClient.
        if (logClient == null) {
            AliLogUtil.getInstance().initAliLog(this);
        }
        return logClient;
    }

    /**
     * 获取会话，说白了也就是持有了数据库的连接，往这里插数据
     *
     * @return
     */
    public DaoSession getDaoSession() {
        // The session is created in onCreate, so it is non-null from then on, whatever the
        // "isShowToast" flag is.
        return daoSession;
    }
}
