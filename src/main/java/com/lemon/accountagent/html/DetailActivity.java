/*
 * Shows a web page in a Tencent X5 WebView, loading the URL from the launching intent with token
 * and account-id headers only when the page's scheme and authority match one of the app's own base
 * URLs. Page script calls back through the JsInteration bridge registered as "android". For app
 * pages, tracked in pageUrl, the bridge returns tokens and account ids via callbackFromNative and
 * starts media playback, APK downloads, Alipay or WeChat payments and an order screen. File inputs
 * in the page flow through openGallery, a permission request, then a camera or picker activity,
 * and onActivityResult hands the chosen Uri to whichever ValueCallback is pending. Back handling
 * closes the player first, then walks web history, then finishes.
 */
package com.lemon.accountagent.html;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.lemon.accountagent.AliPayOtherSign;
import com.lemon.accountagent.R;
import com.lemon.accountagent.alipay.OrderInfoUtil;
import com.lemon.accountagent.alipay.PayResult;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseApplication;
import com.lemon.accountagent.cash.util.JsonUtils;
import com.lemon.accountagent.checkout.bean.AABean;
import com.lemon.accountagent.financialfamily.FinManOrderActivity;
import com.lemon.accountagent.util.CommonUtils;
import com.lemon.accountagent.util.DateUtils;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.accountagent.util.Logger;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.util.NetWorkUtils;
import com.lemon.accountagent.util.SDCardHelper;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.accountagent.util.ToastUtils;
import com.lemon.accountagent.views.Dialogs;
import com.lemon.accountagent.views.DownTaskWIndow;
import com.lemon.accountagent.wxapi.WXPayManager;
import com.lemon.api.API;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements DownTaskWIndow.DownTaskCallback so that the download popup opened by the downloadApk
 * bridge command can call back into downLoadApk.
 */
public class DetailActivity extends BaseActivity implements DownTaskWIndow.DownTaskCallback
{

    /**
     * Header bar, made visible only when the intent's needTitle extra is true.
     */
    private RelativeLayout title;
    private WebView webView;
    private WebSettings webSettings;
    /**
     * Initial URL from the intent; unlike pageUrl it is never updated on navigation, so the
     * newsDetail and login-page checks always test the first page.
     */
    private String url;
    /**
     * Package name from the downloadApk command; downLoadApk launches this package if it is
     * installed instead of downloading.
     */
    private String packname;
    private LinearLayout rootLL;
    /**
     * Download address from the downloadApk command, read by usePermission once request code 1 is
     * granted.
     */
    private String URL;
    /**
     * Chooses the header set for the final load in onCreate; true when the intent does not carry
     * the extra.
     */
    private boolean isNeedToken;
    /**
     * Written in onPageStarted and read by the bridge, whose calls arrive off the main thread
     * (hence its runOnUiThread calls), so the field is volatile.
     */
    private volatile String pageUrl; //当前页面的地址，接口只给本应用自己的网页用

    //添加图片按钮所需
    private static final int RequectCode_Camera = 4;
    /**
     * Permission request codes 3 and 4 must stay distinct from each other and from code 1, which
     * usePermission and onNeverAsk treat as the download permission.
     */
    private static final int RequectCode_Sdcard = 3;
    /**
     * Activity request codes matched in onActivityResult; they must differ from
     * RequestCode_financialorderpay (14).
     */
    public static final int SELECT_CAMER = 5;
    public static final int SELECT_PICTURE = 6;
    /**
     * Set before a dialog item's action runs, so the dismiss listener in openGallery does not
     * cancel the pending file callback when the dialog closes after a choice.
     */
    private boolean isClick; //是否添加
    /**
     * Capture target handed to the camera app and, on success, returned to the page as the
     * selected file.
     */
    private Uri cameraUri;
    /**
     * At most one of these is normally pending; each is set to null once answered so one chooser
     * request gets one result.
     */
    private ValueCallback<Uri> mSingleFileCallback;
    private ValueCallback<Uri[]> mMultiFileCallback;


    /**
     * Request code for FinManOrderActivity; a RESULT_OK from it makes this screen return RESULT_OK
     * and finish.
     */
    private static final int RequestCode_financialorderpay = 14;
    private int prodType;

    /**
     * Set by the radioPlay command; while it holds a value, the back key closes the fullscreen
     * player instead of navigating.
     */
    String radioUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Defaults to true when the extra is absent.
        isNeedToken = getIntent().getBooleanExtra("isNeedToken", true);
        webView = (WebView) findViewById(R.id.web_news_detail);
        rootLL = (LinearLayout) findViewById(R.id.root_view);
        title = (RelativeLayout) findViewById(R.id.public_title_rl);
        url = getIntent().getStringExtra("url");
        // Seeds pageUrl so bridge calls made before the first onPageStarted are checked against
        // the intended page.
        pageUrl = url;
        Map<String, String> map = new HashMap<>();
        // The plain token is sent here, while the isNeedToken branch at the end of onCreate
        // prefixes token_type and uses refreshToken.
        map.put("Authorization", Methods.getToken(BaseApplication.getAppContext()));
        map.put("asid", SpUtils.getInt("AsId", 0) + "");
        map.put("aaid", SpUtils.getInt("aaid", 0) + "");
        // A non-app page gets an empty header map, so the token and ids never reach other hosts.
        // The same URL is requested again at the end of onCreate with headers chosen by
        // isNeedToken.
        webView.loadUrl(getIntent().getStringExtra("url"), isAppPage(url) ? map : new HashMap<String, String>());//token只发给本应用自己的网页

        if (getIntent().getBooleanExtra("needTitle", false))
        {
            title.setVisibility(View.VISIBLE);
            setTitle(getIntent().getStringExtra("title"));
        }
        Log.e(TAG, "onCreate: " + getIntent().getStringExtra("url"));
        webSettings = webView.getSettings();


        //设置javascript交互(为了能让web显示)
        webSettings.setJavaScriptEnabled(true);
        //开启DOM
        webSettings.setDomStorageEnabled(true);
        // Appends an app marker, the version name and the stored UUID to the engine's default
        // agent, separated by slashes, so pages can tell they run inside the app.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " AccAA/lemonapp" + "/" + CommonUtils.getAppVersionName() + "/" + "DeviceID:" + SpUtils.getString("UUID", "") + "/");

        String usagent = webSettings.getUserAgentString();

        //设置允许访问文件
        webSettings.setAllowFileAccess(true);

        webSettings.setDatabaseEnabled(true);

        //设置数据库路径
        String dir = getApplicationContext().getDir("base64", Context.MODE_PRIVATE).getPath();
        // Database storage for the page goes under a private directory of this app.
        webSettings.setDatabasePath(dir);

        webSettings.setBlockNetworkImage(false);
        webSettings.setBlockNetworkLoads(false);

        webSettings.setAppCacheEnabled(true);

        webSettings.setDefaultTextEncodingName("utf-8");
        // Cache mode is chosen once at creation: offline prefers cached copies, online uses normal
        // cache rules.
        if (!NetWorkUtils.isNetworkConnected(this))
        {
            //设置缓存
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else
        {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }

        //设置支持 js window.openwindow
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            //4.4以上 自动加载图片
            webSettings.setLoadsImagesAutomatically(true);
        } else
        {
            //4.4以下 不自动加载图片
            webSettings.setLoadsImagesAutomatically(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            //5.0以上 混合的页面只允许加载http图片等被动内容，不加载http脚本
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //设置自算法 扩大比例缩放（缩放区别）
        webSettings.setUseWideViewPort(true);
        //设置webView 可缩放
        webSettings.setSupportZoom(true);
        //设置webView 显示缩放按钮
        webSettings.setBuiltInZoomControls(true);
        //单窗口加载
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);


        //添加接口 供html 调用
        webView.addJavascriptInterface(new JsInteration(), "android");
        // Routes navigation, timing, error and certificate events; onPageStarted keeps pageUrl
        // current for the bridge's origin check.
        webView.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient()
        {
            // Start time of the current load, set in onPageStarted and used in onPageFinished to
            // log load duration in milliseconds.
            private long aLong;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                Logger.i(TAG, "跳转链接：" + url);
                addData("内部跳转连接:" + url);
                // Only newsdetail links carrying an articleid return true, which cancels the
                // navigation. Every other link returns false and loads in this WebView. A
                // non-numeric articleid makes parseLong throw NumberFormatException.
                url = CommonUtils.convertString(url, false);
                Uri uri = Uri.parse(url);
                if (url.contains("newsdetail"))
                {
                    String articleid = uri.getQueryParameter("articleid");
                    if (!TextUtils.isEmpty(articleid))
                    {
                        Long id = Long.parseLong(articleid);
                        return true;
                    } else
                    {
                        return false;
                    }
                }
                return false;
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                super.onPageStarted(view, url, favicon);
                // Updating on every navigation means bridge calls are judged by the page now
                // shown, so after a redirect to a foreign host they are ignored.
                pageUrl = url;
                aLong = System.currentTimeMillis();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
            {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.i("newshtml","error1============");
                addData("onReceivedError:" + description + " \n " + failingUrl);
            }

            @Override
            public void onReceivedError(WebView view, com.tencent.smtt.export.external.interfaces.WebResourceRequest request, com.tencent.smtt.export.external.interfaces.WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.i("newshtml","error2============");
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);
                Logger.i("newshtml", "onPageFinished:" + (System.currentTimeMillis() - aLong));
                addData("页面加载完毕，从web获取链接:" + view.getUrl());
                // Tests the activity's initial url, not the finished one, so the script runs after
                // every page load in a screen opened on a news detail page.
                if (DetailActivity.this.url.contains("/news/newsDetail.html"))
                {
                    view.loadUrl("javascript:jumpNews(%1$d,%2$d)");
                }


            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                // Logs the asid header of each request and otherwise leaves loading to the default
                // handling.
                Log.e(TAG, "shouldInterceptRequest: " + webResourceRequest.getRequestHeaders().get("asid"));
                return super.shouldInterceptRequest(webView, webResourceRequest);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView,sslErrorHandler,sslError);
                // Cancelling the handler aborts the load of a page whose certificate fails, rather
                // than proceeding.
                sslErrorHandler.cancel();
            }
        });

        webView.setWebChromeClient(new WebChromeClient()
        {
            // These three overloads carry no @Override; each stores a single-Uri callback and
            // opens the same chooser dialog.
            public void openFileChooser(ValueCallback<Uri> uploadMsg)
            {
                mSingleFileCallback = uploadMsg;
                openGallery();
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType)
            {
                mSingleFileCallback = uploadMsg;
                openGallery();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String AcceptType, String capture)
            {
                mSingleFileCallback = uploadMsg;
                openGallery();
            }

            @Override
            public boolean onShowFileChooser(
                    WebView webView, com.tencent.smtt.sdk.ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams)
            {
                // Returning true tells the WebView the app will answer filePathCallback itself,
                // through onActivityResult or cancleFileCall.
                mMultiFileCallback = filePathCallback;
                openGallery();
                return true;
            }

            @Override
            public void onProgressChanged(WebView webView, int i)
            {
                super.onProgressChanged(webView, i);
            }
        });

        // Final load: with isNeedToken the Authorization header is token_type plus a space plus
        // refreshToken's result, otherwise the stored token. Both send headers only to app pages.
        if (isNeedToken)
        {


            String token_type = SpUtils.getString("token_type", null);
            Map<String, String> additionalHttpHeaders = new HashMap<>();
            additionalHttpHeaders.put("asid", SpUtils.getInt("AsId", 0) + "");
            additionalHttpHeaders.put("Authorization", token_type + " " + Methods.refreshToken(this));
            webView.loadUrl(url, isAppPage(url) ? additionalHttpHeaders : new HashMap<String, String>());
        } else
        {

            Map<String, String> additionalHttpHeaders = new HashMap<>();
            additionalHttpHeaders.put("Authorization", Methods.getToken(BaseApplication.getAppContext()));
            additionalHttpHeaders.put("asid", SpUtils.getInt("AsId", 0) + "");
            webView.loadUrl(url, isAppPage(url) ? additionalHttpHeaders : new HashMap<String, String>());
        }
    }

    /**
     * Only logs, tagged with the activity's TAG.
     */
    private void addData(String s) {
        Logger.i(TAG, "data:" + s);
    }

    //页面是否来自本应用自己的地址（协议和主机相同）
    private boolean isAppPage(String page) {
        // A null page is parsed as an empty string, whose scheme and authority are null, so it
        // matches only a base URL that also lacks them. Authority includes any port, so the same
        // host on a different port, or http against https, does not match.
        Uri uri = Uri.parse(page == null ? "" : page);
        for (String appUrl : new String[]{API.BaseURL_app, API.BaseURL_km, API.HomeHeaderUrl, API.KJTTDownUrl}) {
            Uri app = Uri.parse(appUrl);
            if (TextUtils.equals(app.getScheme(), uri.getScheme()) && TextUtils.equals(app.getAuthority(), uri.getAuthority())) {
                return true;
            }
        }
        return false;
    }



    /**
     * Builds a full-screen progress dialog and starts the file download into SDCardHelper.path as
     * lemonacc.apk.
     */
    private void showDownLoadDialog(String url)
    {
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.myCorDialog).create();
        dialog.show();
        // Showing then dismissing creates the dialog's window, so its content view and
        // display-sized layout can be set before the final show.
        dialog.dismiss();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.window_down_progress_dialog);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = d.getHeight();
        lp.width = d.getWidth();
        window.setAttributes(lp);
        TextView tv_progress = (TextView) window.findViewById(R.id.tv_progress);
        Dialogs.downLoad(this, url, SDCardHelper.path, "lemonacc.apk", dialog, tv_progress);
        dialog.show();
    }

    /**
     * Called by the download popup: an installed package is launched; otherwise storage permission
     * is requested with code 1, and usePermission then starts the download from URL.
     */
    @Override
    public void downLoadApk()
    {
        if (isPkgInstalled(packname))
        {
            PackageManager packageManager = getPackageManager();
            Intent intent = new Intent();
            intent = packageManager.getLaunchIntentForPackage(packname);
            startActivity(intent);
        } else
        {
            requestPermission(1, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Dispatches on the code passed to requestPermission: 1 starts the APK download, 4 opens the
     * camera and 3 opens the image picker.
     */
    @Override
    public void usePermission(String[] perms, int requestCode)
    {
        super.usePermission(perms, requestCode);
        if (requestCode == 1)
        {
            showDownLoadDialog(URL);
        } else if (requestCode == RequectCode_Camera)
        {
            openCamera();
        } else if (requestCode == RequectCode_Sdcard)
        {
            openPicture();
        }

    }

    /**
     * Builds the capture target only when external storage is mounted; otherwise nothing is
     * launched. The file name comes from the current system date.
     */
    private void openCamera()
    {
        if (SDCardHelper.isSDCardMounted())
        {
            String fileName = "IMG_" + DateUtils.getSysDate() + ".jpg";
            File currentFile = new File(Environment.getExternalStorageDirectory(), fileName);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            {
                // Before Android N a file Uri is passed directly. From N on, a MediaStore row is
                // inserted instead, because file Uris cannot be shared with another app there.
                cameraUri = Uri.fromFile(currentFile);
            } else
            {
                ContentValues cameraContentValues = new ContentValues(1);
                cameraContentValues.put(MediaStore.Images.Media.DATA, currentFile.getAbsolutePath());
                cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cameraContentValues);
            }
            // If the MediaStore insert fails, the camera is not started.
            if (cameraUri == null)
            {
                return;
            }
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            startActivityForResult(cameraIntent, SELECT_CAMER);
        }
    }

    /**
     * The picked content Uri comes back in onActivityResult under SELECT_PICTURE.
     */
    private void openPicture()
    {

        Intent intent = new Intent();
        intent.setType("image/*");//选择图片
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, SELECT_PICTURE);
    }


    /**
     * Item 0 requests storage permission with code 3, leading to openPicture; item 1 requests
     * camera permission with code 4, leading to openCamera. Item 2, or closing the dialog without
     * a choice, leaves isClick false, so the dismiss listener answers the pending callback with
     * null.
     */
    private void openGallery()
    {
        // Reset on every chooser request, so an earlier choice does not suppress cancellation this
        // time.
        isClick = false;
        String[] items = {"相册", "相机", "取消"};
        AlertDialog alertDialog = new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                switch (which)
                {
                    case 0:
                        isClick = true;
                        requestPermission(RequectCode_Sdcard, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        break;
                    case 1:
                        isClick = true;
                        requestPermission(RequectCode_Camera, Manifest.permission.CAMERA);
                        break;
                    default:
                        dialog.dismiss();
                        break;
                }
            }
        }).create();
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialog)
            {
                if (!isClick)
                {
                    cancleFileCall();
                }
            }
        });

        alertDialog.show();
    }

    /**
     * A refused camera or storage permission releases the page's file input with a null result.
     */
    @Override
    public void onPermissionRefuse(int requestCode)
    {
        super.onPermissionRefuse(requestCode);
        if (requestCode == RequectCode_Camera)
        {
            cancleFileCall();
        } else if (requestCode == RequectCode_Sdcard)
        {
            cancleFileCall();
        }

    }

    /**
     * Codes 0 and 1 only show a toast that storage permission is blocked; codes 3 and 4 release
     * the pending file callback.
     */
    @Override
    public void onNeverAsk(int requestCode)
    {
        super.onNeverAsk(requestCode);
        if (requestCode == 0 || requestCode == 1)
        {
            showShortToast("存储权限被禁止");
        } else if (requestCode == RequectCode_Camera)
        {
            cancleFileCall();
        } else if (requestCode == RequectCode_Sdcard)
        {
            cancleFileCall();
        }
    }

    /**
     * Answers with null and clears the callback. If both are set, only the single-Uri one is
     * answered here.
     */
    private void cancleFileCall()
    {
        if (mSingleFileCallback != null)
        {
            mSingleFileCallback.onReceiveValue(null);
            mSingleFileCallback = null;
        } else if (mMultiFileCallback != null)
        {
            mMultiFileCallback.onReceiveValue(null);
            mMultiFileCallback = null;
        }
    }

    /**
     * Reports true only when getPackageInfo finds the package; NameNotFoundException yields false.
     */
    private boolean isPkgInstalled(String pkgName)
    {
        PackageInfo packageInfo;
        try
        {
            packageInfo = getPackageManager().getPackageInfo(pkgName, 0);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
            packageInfo = null;
        }
        if (packageInfo != null)
        {
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * payInfo is JSON mapped onto AliPayOtherSign. Order parameters are built from its trade
     * number, amount, title and timestamp, and its server-supplied signature is appended as the
     * sign field.
     */
    private void aliPay(String payInfo)
    {
        AliPayOtherSign aliPayOtherSign = JsonUtils.toBean(payInfo, AliPayOtherSign.class);
        Map<String, String> params = OrderInfoUtil.getOrderParams(aliPayOtherSign.getTradeNo(),
                aliPayOtherSign.getTotalAmount(), aliPayOtherSign.getOrderTitle(), aliPayOtherSign.getTimestamp());
        Log.e(TAG, "aliPay: " + params.toString());

        String orderParam = OrderInfoUtil.buildOrderParam(params, true);
        String sign = "&sign=" + aliPayOtherSign.getSign();
        final String orderInfo = orderParam + sign;
        Log.e(TAG, "aliPay: " + orderInfo);

        Runnable payRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                // payV2 blocks until the payment UI finishes, so it runs on a new thread, and its
                // result map is posted to mHandler for the main thread.
                PayTask alipay = new PayTask(DetailActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = ALIPAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Message code that marks Alipay results in mHandler.
     */
    private final int ALIPAY_FLAG = 1;
    /**
     * Created during construction on the main thread, so handleMessage runs there and can show
     * toasts. Returning false leaves no further handling claimed.
     */
    private Handler mHandler = new Handler(new Handler.Callback()
    {
        @Override
        public boolean handleMessage(Message msg)
        {
            if (msg.what == ALIPAY_FLAG)
            {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResultStatus();
                Log.i("==========payResult", resultInfo);
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultInfo, "9000"))
                {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    ToastUtils.toastCommon(DetailActivity.this, "支付宝支付成功");
                } else
                {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    ToastUtils.toastCommon(DetailActivity.this, "支付宝支付失败");
                }
            }
            return false;
        }
    });

    /**
     * data is JSON whose sign field is itself a JSON string holding appid, partnerid, prepayid,
     * noncestr, timestamp, package and sign. A missing sign field gives an empty string, which
     * fails to parse, and any absent required key makes getString throw. In both cases the
     * JSONException is caught and no request is sent.
     */
    private void wxPay(String data)
    {
        try
        {
            JSONObject allObl = new JSONObject(data);
            String sign = allObl.optString("sign");
            JSONObject signObl = new JSONObject(sign);
            String appId = signObl.optString("appid");
            IWXAPI msgApi = WXAPIFactory.createWXAPI(this, appId);
            msgApi.registerApp(appId);

            PayReq request = new PayReq();
            request.appId = appId;
            request.partnerId = signObl.getString("partnerid");
            request.prepayId = signObl.getString("prepayid");
            request.nonceStr = signObl.getString("noncestr");
            request.timeStamp = signObl.getString("timestamp");
            request.packageValue = signObl.getString("package");
            request.sign = signObl.getString("sign");
            msgApi.sendReq(request);

            // The result arrives later through the WXPayManager singleton, and the listener set
            // here shows the toast.
            WXPayManager.getInstance().setWXPayStateListener(new WXPayManager.WXPayStateListener()
            {
                @Override
                public void onSucceed()
                {
                    ToastUtils.toastCommon(DetailActivity.this, "支付成功");
                }

                @Override
                public void onFailed()
                {
                    ToastUtils.toastCommon(DetailActivity.this, "支付失败");
                }
            });

        } catch (JSONException e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed()
    {
        // Web history is consumed first; only with none left is the WebView destroyed and the
        // screen finished.
        if (webView != null && webView.canGoBack())
        {
            webView.goBack();
        } else
        {
            if (webView != null)
            {
                webView.destroy();
            }
            DetailActivity.this.finish();
            super.onBackPressed();
        }
    }




    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.i("wuhan","radioUrl=="+radioUrl);

        // Handles only the first key-down of a back press (repeat count 0) and consumes it. An
        // open player is closed first, then web history is walked, and a screen first opened on
        // the access_token login URL finishes instead of going back.
        if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount()==0)) {
            if(radioUrl != null && radioUrl != ""){
                Log.i("wuhan","3==");
                JCVideoPlayerStandard.backPress();
                radioUrl = "";
            }else{
                if (webView.canGoBack() && !(url.contains("account/login?access_token="))) {
                    webView.goBack();  //goBack()表示返回WebView的上一页面
                    Log.i("wuhan","1==");
                } else {
                    Log.i("wuhan","2==");
                    finish();
                }
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Propagates the order screen's success to this activity's caller and finishes. The camera
        // and picture branches below test other codes, so they do not run for it.
        if (requestCode == RequestCode_financialorderpay && resultCode == RESULT_OK){
            Log.i("wuhan","DetailActivity asId="+SpUtils.getString("asId",""));

            setResult(RESULT_OK);
            finish();
        }
        //返回图片
        if (requestCode == SELECT_CAMER)
        {
            // Cancels when no callback is pending, no capture target exists or the user cancelled.
            // A pending callback is still answered with null.
            if ((mSingleFileCallback == null && mMultiFileCallback == null) || cameraUri == null
                    || resultCode == RESULT_CANCELED)
            {
                cancleFileCall();
                return;
            }
            if (mSingleFileCallback != null)
            {
                mSingleFileCallback.onReceiveValue(cameraUri);
                mSingleFileCallback = null;
            } else if (mMultiFileCallback != null)
            {
                mMultiFileCallback.onReceiveValue(new Uri[]{cameraUri});
                mMultiFileCallback = null;
            }

        } else if (requestCode == SELECT_PICTURE)
        {
            // A single-Uri callback gets data.getData(). A multi callback first collects every
            // ClipData item, and a non-empty dataString then replaces that list with one Uri. For
            // example, three clip items plus a dataString deliver one Uri, and neither gives null.
            if (mSingleFileCallback != null || mMultiFileCallback != null)
            {
                if (data != null)
                {
                    Uri result = data.getData();
                    if (mSingleFileCallback != null)
                    {
                        mSingleFileCallback.onReceiveValue(result);
                        mSingleFileCallback = null;

                    } else if (mMultiFileCallback != null)
                    {
                        String dataString = data.getDataString();
                        ClipData clipData = data.getClipData();
                        Uri[] results = null;
                        if (clipData != null)
                        {
                            results = new Uri[clipData.getItemCount()];
                            for (int i = 0; i < clipData.getItemCount(); i++)
                            {
                                ClipData.Item item = clipData.getItemAt(i);
                                results[i] = item.getUri();
                            }
                        }
                        if (!TextUtils.isEmpty(dataString))
                        {
                            results = new Uri[]{Uri.parse(dataString)};
                        }


                        if (results == null)
                        {
                            mMultiFileCallback.onReceiveValue(null);
                            mMultiFileCallback = null;

                        } else
                        {
                            mMultiFileCallback.onReceiveValue(results);
                            mMultiFileCallback = null;
                        }


                    }


                } else
                {
                    // A null Intent, as from backing out of the picker, releases the callback with
                    // null.
                    cancleFileCall();
                }


            } else
            {
                cancleFileCall();
            }

        }


    }

    @Override
    protected int getLayout() {
        // Layout resource for this screen, holding the WebView, root and title views looked up in
        // onCreate.
        return R.layout.activity_detail;
    }

    /**
     * Object exposed to page script as window.android; its methods run on a non-main thread, so UI
     * work is posted with runOnUiThread.
     */
    public class JsInteration {
        /**
         * @param funcName    方法名
         * @param commandArgs 传入值
         */
        @JavascriptInterface
        public void postToNativeMessage(String funcName, String commandArgs) throws JSONException {

            Log.i(TAG, "funcName: " + funcName);
            Log.i(TAG, "commandArgs: " + commandArgs);
            // The gate reads pageUrl, the page currently shown, so the same script gets no answer
            // after navigating to another host.
            if (!isAppPage(pageUrl)) {
                return; //只回应本应用自己的网页：别的网站的页面拿不到token，也不能下载和支付
            }

            switch (funcName) {
                //*****************H5传递过来的信息*****************

                //返回本地拉去的token
                case "getNativeAccessToken": {
                    JSONObject jsonObject = new JSONObject(commandArgs);
                    String callbackid = jsonObject.optString("callbackId");
                    String refreshToken = "{\"access_token\":\"" + Methods.refreshToken(DetailActivity.this) + "\"}";
                    // callbackId is inserted unquoted and the token inside single quotes; status
                    // is 0 when refreshToken returns null, else 1. With callbackId 7 and token abc
                    // the call is javascript:callbackFromNative(7,1,'abc').
                    String CallFinal = String.format("javascript:callbackFromNative(%1$s,%2$s,'%3$s')",
                            callbackid,
                            Methods.refreshToken(DetailActivity.this) == null ? "0" : "1",
                            Methods.refreshToken(DetailActivity.this));

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // loadUrl must run on the main thread, hence runOnUiThread.
                            webView.loadUrl(CallFinal);
                        }
                    });
                    break;
                }

                //关闭后退界面
                case "callNativeHomePageBack": {
                    DetailActivity.this.finish();
                    break;
                }

                case "radioPlay":
                {
                    JSONObject jsonObject = new JSONObject(commandArgs);
                    // Stored so the back key in onKeyDown can close the player; the
                    // isDestroyed/isFinishing check avoids opening it over a closing screen.
                    radioUrl = jsonObject.getString("radioName");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!DetailActivity.this.isDestroyed()&&!DetailActivity.this.isFinishing()){
                                JCVideoPlayerStandard.startFullscreen(DetailActivity.this, JCVideoPlayerStandard.class, radioUrl, "");
                            }
                        }
                    });
                    break;
                }

                case "downloadApk":
                {
                    JSONObject jsonObject = new JSONObject(commandArgs);
                    // Stored for downLoadApk and usePermission, which run later after the popup's
                    // callback and the permission result.
                    URL = jsonObject.getString("downLoadUrl");
                    packname = jsonObject.getString("packageName");

                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            //判断是否退出了activity
                            if (!DetailActivity.this.isDestroyed()&&!DetailActivity.this.isFinishing()){
                                //定义下载任务框框
                                DownTaskWIndow downTaskWIndow = new DownTaskWIndow(DetailActivity.this,URL,DetailActivity.this);
                                //传入当前容器的rootview去初始化自定义的popWindow
                                downTaskWIndow.show(rootLL);
                            }
                        }
                    });
                    break;
                }
                case "getAsIdAndAaId": {
                    JSONObject jsonObject = new JSONObject(commandArgs);
                    String callbackid = jsonObject.optString("callbackId");
                    Log.e(TAG, "postToNativeMessage: " + callbackid);
                    // Ids come from preferences, defaulting to 0, and are serialized by Gson as
                    // the third callback argument; the status is always 1.
                    AABean entity = new AABean();
                    entity.setAaid(SpUtils.getInt("aaid", 0));
                    entity.setAsid(SpUtils.getInt("AsId", 0));
                    String CallFinal = String.format("javascript:callbackFromNative(%1$s,%2$s,'%3$s')",
                            callbackid,
                            1,
                            GsonUtil.GsonString(entity));

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            webView.loadUrl(CallFinal);
                        }
                    });
                    break;
                }

                case "aliPaySpaceOrder":
                {
                    // aliPay starts its own thread for the blocking payment call; WeChat payment
                    // below runs directly on the bridge thread.
                    aliPay(commandArgs);
                }
                break;

                case "wxPaySpaceOrder":
                {
                    wxPay(commandArgs);
                }
                break;

                case "orderPayOne":
                {
                    Log.i("info","走了。。。");
                    Intent intent = new Intent(DetailActivity.this,FinManOrderActivity.class);
                    // Its RESULT_OK makes this screen return RESULT_OK and finish in
                    // onActivityResult.
                    startActivityForResult(intent,RequestCode_financialorderpay);
                }
                break;
                case "finacialBack": {
                    DetailActivity.this.finish();
                    break;
                }

            }
        }

        @JavascriptInterface
        public void back() {
            DetailActivity.this.finish();
        }


    }


}
