/*
 * Shows a full-width popup dialog anchored at the bottom of the screen, and offers static helpers
 * that send content through the Umeng social share SDK. Constructors that take a View install it
 * as content through setMsgDialog. The static share methods build a UMWeb or UMImage, pick a
 * SHARE_MEDIA platform, attach a UMShareListener and call share(). Each listener reports the
 * outcome to the caller's ShareState as SUCCESSED, ERROR or CANCEL. The shareFriends listeners
 * also dismiss the static msgDialog when it is set, and the static view, msgDialog and mShareAPI
 * fields are shared by every instance and call.
 */
package com.lemon.accountagent.tools;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.lemon.accountagent.R;
import com.lemon.accountagent.util.Logger;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ShareDialog extends Dialog {
    /**
     * Target codes read by shareFriends and shareLocalImg and compared with ==; shareFriends
     * ignores any other int, while shareLocalImg falls back to QQ.
     */
    public static final int WX = 1;
    public static final int WX_CRICLE = 2;
    public static final int QQ = 3;
    private static final String TAG = "ShareDialog";

    public static String shareTest = "http://baike.sogou.com/v64058.htm?fromTitle=最终幻想";
    /**
     * Outcome codes passed as the first argument to ShareState.getShareState by every share
     * listener in this class.
     */
    public static int SUCCESSED = 1;
    public static int ERROR = 2;
    public static int CANCEL = 3;
    public static int WXCIRCLE_WX_QQ = 1;
    public static int WXCIRCLE_WX_QQ_SCREEN = 2;

    public static int URL = 1;
    public static int Bitmap = 2;

    private Context context;
    /**
     * Static, so a view set through one instance's constructor or setView is the one every
     * ShareDialog's setMsgDialog installs.
     */
    private static View view;
    /**
     * Dismissed by the shareFriends listeners after any outcome, behind a null check because
     * shareFriends is static and can run with no dialog shown.
     */
    private static ShareDialog msgDialog;
    private String text;
    private String url;
    private String title;
    private String img;
    /**
     * Reassigned from UMShareAPI.get on each share call; shareFriends then uses it to check
     * whether the target client is installed.
     */
    private static UMShareAPI mShareAPI;
    public static AlertDialog dialog;
    public static Timer timer = null;
    public static TimerTask task = null;


    /**
     * Applies no content view or window layout, so setView is needed to give this dialog content
     * and the bottom layout.
     */
    public ShareDialog(Context context) {
        super(context, R.style.PopupDialog);
        this.context = context;
    }

    public ShareDialog(Context context, String text, String img, String url, String title) {
        super(context, R.style.PopupDialog);
        this.context = context;
        this.url = text;
        this.title = img;
        this.img = url;
    }

    /**
     * Stores share data only; no view or window layout is applied here.
     */
    public ShareDialog(Context context, String url, String title, String img) {
        super(context, R.style.PopupDialog);
        this.context = context;
        this.url = url;
        this.title = title;
        this.img = img;
    }

    /**
     * Installs the given view at once through setMsgDialog, using the PopupDialog style.
     */
    public ShareDialog(Context context, View view) {
        super(context, R.style.PopupDialog);
        this.context = context;
        this.view = view;
        setMsgDialog();
    }

    /**
     * Same as the two-argument form but with the PopupDialogChange style; the boolean only selects
     * this overload and is not read.
     */
    public ShareDialog(Context context, View view, boolean is) {
        super(context, R.style.PopupDialogChange);
        this.context = context;
        this.view = view;
        setMsgDialog();
    }

    /**
     * Replaces the shared view and reapplies the window layout, so it can also give content to a
     * dialog built with a constructor that set none.
     */
    public void setView(View view) {
        this.view = view;
        setMsgDialog();
    }

    /**
     * Anchors the window at the bottom, removes the decor padding and sets the width to
     * MATCH_PARENT and the height to WRAP_CONTENT so the view spans edge to edge. The attributes
     * take effect only once written back with setAttributes, and setContentView runs last with the
     * static view.
     */
    private void setMsgDialog() {
        this.setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        super.setContentView(view);
    }

    /**
     * Shares a web link. The url argument is used as the thumbnail image source and iconUr as the
     * link target. type selects WX, WX_CRICLE or QQ, and a type that matches none of them does
     * nothing. If the matching client is missing, a toast is shown and nothing is shared.
     */
    public static void shareFriends(Activity activity, String url, String iconUr, String text, String title, int type, ShareState shareState) {
        // A null or empty url falls back to the bundled logo resource as the thumbnail.
        UMImage umImage = TextUtils.isEmpty(url) ? new UMImage(activity, R.mipmap.logo) : new UMImage(activity, url);
        UMWeb ew = new UMWeb(iconUr);
        ew.setThumb(umImage);  //缩略图
        ew.setDescription(text);//描述
        ew.setTitle(title);//标题
        mShareAPI = UMShareAPI.get(activity);//分享操作实例
        switch (type) {
            case WX:
                // The check runs before any ShareAction is built, so a missing client returns
                // early and shareState is never called.
                if (!mShareAPI.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                    Toast.makeText(activity, "您尚未安装微信", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each callback reports to shareState before it dismisses msgDialog, so the caller
                // gets the result even when no dialog is set.
                new ShareAction(activity).withMedia(ew)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                shareState.getShareState(SUCCESSED, share_media);
                                if (msgDialog != null) {
                                    msgDialog.dismiss();
                                }
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                shareState.getShareState(ERROR, share_media);
                                if (msgDialog != null) {
                                    msgDialog.dismiss();
                                }
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                shareState.getShareState(CANCEL, share_media);
                                if (msgDialog != null) {
                                    msgDialog.dismiss();
                                }
                            }
                        }).share();
                break;
            case WX_CRICLE:
                // This branch checks for WEIXIN_CIRCLE but shows the same toast text as the WX
                // branch.
                if (!mShareAPI.isInstall(activity, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    Toast.makeText(activity, "您尚未安装微信", Toast.LENGTH_SHORT).show();
                    return;
                }
                new ShareAction(activity).withMedia(ew)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                shareState.getShareState(SUCCESSED, share_media);
                                if (msgDialog != null) {
                                    msgDialog.dismiss();
                                }
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                shareState.getShareState(ERROR, share_media);
                                if (msgDialog != null) {
                                    msgDialog.dismiss();
                                }
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                shareState.getShareState(CANCEL, share_media);
                                if (msgDialog != null) {
                                    msgDialog.dismiss();
                                }
                            }
                        }).share();
                break;
            case QQ:
                // The QQ branch works like the two above, with its own platform and its own toast
                // text.
                if (!mShareAPI.isInstall(activity, SHARE_MEDIA.QQ)) {
                    Toast.makeText(activity, "您尚未安装手机QQ！", Toast.LENGTH_SHORT).show();
                    return;
                }
                new ShareAction(activity).withMedia(ew)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                shareState.getShareState(SUCCESSED, share_media);
                                if (msgDialog != null) {
                                    msgDialog.dismiss();
                                }
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                shareState.getShareState(ERROR, share_media);
                                if (msgDialog != null) {
                                    msgDialog.dismiss();
                                }
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                shareState.getShareState(CANCEL, share_media);
                                if (msgDialog != null) {
                                    msgDialog.dismiss();
                                }
                            }
                        }).share();
                break;
        }
    }

    /**
     * Shares an image taken from the string shareUrl, with a thumbnail taken from shareName, to
     * whatever platform the caller passes. There is no install check, and unlike shareFriends the
     * listener never touches msgDialog.
     */
    public static void shareBitmap(Activity activity, String shareUrl, String shareName, SHARE_MEDIA shareType, final ShareState shareState) {
        mShareAPI = UMShareAPI.get(activity);//分享操作实例
        UMImage umImage = new UMImage(activity, shareUrl);
        UMImage thumb = new UMImage(activity, shareName);
        umImage.setThumb(thumb);
        new ShareAction(activity).withMedia(umImage)
                .setPlatform(shareType)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        shareState.getShareState(SUCCESSED, share_media);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        shareState.getShareState(ERROR, share_media);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        shareState.getShareState(CANCEL, share_media);
                    }
                }).share();
    }

    /**
     * Bitmap overload of the same flow: the shared image and its thumbnail come from in-memory
     * bitmaps, and the outcome only reaches shareState.
     */
    public static void shareBitmap(Activity activity, Bitmap shareBitmap, Bitmap thumBitmap, SHARE_MEDIA shareType, final ShareState shareState) {
        UMImage imageShare = new UMImage(activity, shareBitmap);
        UMImage thumb = new UMImage(activity, thumBitmap);
        imageShare.setThumb(thumb);
        mShareAPI = UMShareAPI.get(activity);//分享操作实例
        new ShareAction(activity).withMedia(imageShare)
                .setPlatform(shareType)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        shareState.getShareState(SUCCESSED, share_media);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        shareState.getShareState(ERROR, share_media);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        shareState.getShareState(CANCEL, share_media);
                    }
                }).share();
    }

    /**
     * 判断应用是否安装
     */
    private static boolean checkApkExist(Context context, String packageName) {
        // A null or empty package name returns false without querying PackageManager; otherwise a
        // NameNotFoundException from getApplicationInfo means the app is absent.
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            // GET_UNINSTALLED_PACKAGES also matches apps that were removed but kept their data
            // directory, so those count as present.
            android.content.pm.ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Encodes the bitmap as PNG into memory; PNG is lossless, so the quality value 100 is ignored.
     */
    private static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // fully qualified: the int field "Bitmap" shadows the type name here
        bm.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * Scans the whole installed-package list for one fixed package name and returns true on the
     * first exact match; a null list gives false. Unlike shareFriends, this does not go through
     * UMShareAPI.isInstall.
     */
    public static boolean isWeixinAvilible(Context context) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 判断 用户是否安装QQ客户端
     */
    public static boolean isQQClientAvailable(Context context) {
        // Same linear scan as isWeixinAvilible with a different package name; the cost grows with
        // the number of installed packages.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Shares a local image file with a file thumbnail. type maps WX, WX_CRICLE or QQ to a
     * platform, and any other value keeps the QQ default; for example, type 7 still shares to QQ.
     * No install check is made, and each listener step is logged before shareState is told.
     */
    public static void shareLocalImg(Activity activity, File localImageFile, File localImageThumb, int type, ShareState shareState) {
        UMImage imageShare = new UMImage(activity, localImageFile);
        imageShare.setThumb(new UMImage(activity, localImageThumb));
        SHARE_MEDIA shareMedia = SHARE_MEDIA.QQ; //默认qq
        if (type == QQ) {
            shareMedia = SHARE_MEDIA.QQ;
        } else if (type == WX) {
            shareMedia = SHARE_MEDIA.WEIXIN;
        } else if (type == WX_CRICLE) {
            shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
        }
        // Platform and media are set here, and share() is called only after setCallback, so the
        // listener is registered before sharing starts.
        ShareAction shareAction = new ShareAction(activity)
                .setPlatform(shareMedia)
                .withMedia(imageShare);

        shareAction.setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Logger.d(TAG, "开始分享");
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                Logger.d(TAG, "分享结果:" + share_media.getName());
                shareState.getShareState(SUCCESSED, share_media);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                // The full stack trace is logged as text, while shareState only receives ERROR and
                // the platform.
                Logger.d(TAG, "分享出错:" + Log.getStackTraceString(throwable));
                shareState.getShareState(ERROR, share_media);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Logger.d(TAG, "分享quxiao ");
                shareState.getShareState(CANCEL, share_media);
            }
        });
        shareAction.share();
    }
}
