/*
 * Shows a bottom-anchored, full-width share sheet and sends a web link to a WeChat chat, WeChat
 * Moments or QQ through the Umeng social SDK. The static share() inflates the sheet layout, builds
 * one MsgDialog held in a static field, and wires each button to shareFriends() with a platform
 * code. shareFriends() packs the link, thumbnail, description and title into a UMWeb and reports
 * the outcome to the caller's ShareState. The dialog and its content view live in static fields
 * shared by every instance, and the cancel and dismiss listeners clear the dialog field so the
 * next share() call builds a new one.
 */
package com.lemon.accountagent.tools;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lemon.accountagent.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class MsgDialog extends Dialog {
    public static String shareTest = "http://baike.sogou.com/v64058.htm?fromTitle=最终幻想";
    /**
     * Outcome codes passed as the first argument of ShareState.getShareState from the share
     * callbacks.
     */
    public static int SUCCESSED = 1;
    public static int ERROR = 2;
    public static int CANCEL = 3;
    /**
     * Platform codes for shareFriends; its switch tests the literals 1, 2 and 3, so these fields
     * must keep those values to reach the matching case.
     */
    public static int WX_CRICLE = 1;
    public static int WX = 2;
    public static int QQ = 3;


    private Context context;
    /**
     * Static, so setView or the view constructor on any instance replaces the content view used by
     * the next setMsgDialog call.
     */
    private static View view;
    /**
     * The single dialog built by share(); null means none is open, and share() builds a new one
     * only in that state.
     */
    private static MsgDialog msgDialog;
    private String text;
    private String url;
    private String title;
    private String img;

    public MsgDialog(Context context) {
        super(context, R.style.PopupDialog);
        this.context = context;
    }

    public MsgDialog(Context context, String text, String img, String url, String title) {
        super(context, R.style.PopupDialog);
        this.context = context;
        this.url = text;
        this.title = img;
        this.img = url;
    }

    public MsgDialog(Context context, String url, String title, String img) {
        super(context, R.style.PopupDialog);
        this.context = context;
        this.url = url;
        this.title = title;
        this.img = img;
    }

    /**
     * Applies the window layout and content immediately, so the dialog is ready to show once this
     * returns.
     */
    public MsgDialog(Context context, View view) {
        super(context, R.style.PopupDialog);
        this.context = context;
        this.view = view;
        setMsgDialog();
    }

    public void setView(View view) {
        this.view = view;
        setMsgDialog();
    }

    /**
     * Anchors the window to the bottom with no decor padding, stretches it to the screen width and
     * sizes its height to the content, then sets the static view as content; touching outside
     * cancels it.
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
     * Inflates a fresh sheet on every call, but builds and shows a dialog only when msgDialog is
     * null, so a call made while one is open shows nothing new.
     */
    public static void share(final Activity context, final String url, final String img, final String text, final String title, final ShareState shareState) {
        view = LayoutInflater.from(context).inflate(R.layout.red_share, null, false);
        if (msgDialog == null) {
            msgDialog = new MsgDialog(context, view);
            // Cancelling, for example by touching outside, clears the static reference so a later
            // share() can open a new dialog.
            msgDialog.setOnCancelListener(new OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    msgDialog = null;
                }
            });
            // Dismissal clears the reference and sets the host activity's window alpha back to 1,
            // fully opaque, whichever button or callback caused it.
            msgDialog.setOnDismissListener(new OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    msgDialog = null;
                    WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                    lp.alpha = 1f;
                    context.getWindow().setAttributes(lp);
                }
            });
            if (!msgDialog.isShowing()) {
                msgDialog.show();
                // Listeners are attached to the same inflated view that became the dialog's
                // content, so they are live on the sheet now showing.
                view.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        msgDialog.dismiss();
                        msgDialog = null;
                    }
                });
                // Example: tapping wx_friend passes WX (2), which selects the SHARE_MEDIA.WEIXIN
                // case in shareFriends; the sheet is then dismissed without waiting for the share
                // result.
                view.findViewById(R.id.wx_friend).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareFriends(context, url, img, text, title, WX, shareState);
                        // The null check covers a dialog that was already cleared by a listener
                        // before this runs.
                        if (msgDialog != null) {
                            msgDialog.dismiss();
                        }
                    }
                });
                view.findViewById(R.id.wx_friends).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareFriends(context, url, img, text, title, WX_CRICLE, shareState);
                        if (msgDialog != null) {
                            msgDialog.dismiss();
                        }
                    }
                });
                view.findViewById(R.id.QQ).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareFriends(context, url, img, text, title, QQ, shareState);
                        if (msgDialog != null) {
                            msgDialog.dismiss();
                        }
                    }
                });
            }
        }
    }

    /**
     * Builds one UMWeb for all platforms, with the image at iconUr as its thumbnail, then starts a
     * ShareAction whose listener turns each SDK result into SUCCESSED, ERROR or CANCEL for
     * shareState. A type other than 1, 2 or 3 matches no case, so nothing is shared and shareState
     * is never called.
     */
    public static void shareFriends(Activity activity, String url, String iconUr, String text, String title, int type, ShareState shareState) {
        // UMImage is built from the activity and the image string, so iconUr must be a form the
        // SDK accepts as an image source.
        UMImage umImage = new UMImage(activity, iconUr);
        UMWeb ew = new UMWeb(url);
        ew.setThumb(umImage);  //缩略图
        ew.setDescription(text);//描述
        ew.setTitle(title);//标题
        // Case 1 shares to WeChat Moments, case 2 to a WeChat chat and case 3 to QQ; the three
        // listeners differ only in logging.
        switch (type) {
            case 1:
                new ShareAction(activity).withMedia(ew)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                // By the time the SDK reports back, the share() click handler has
                                // usually dismissed the sheet already, which is why each callback
                                // checks msgDialog for null before dismissing.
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
            case 2:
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
            case 3:
                // The QQ case logs each callback stage under the tag MyPost; onError also logs the
                // throwable's message.
                Log.e("MyPost", "onResult: ");
                new ShareAction(activity).withMedia(ew)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                                Log.e("MyPost", "onResult:start ");
                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                Log.e("MyPost", "onResult: success");
                                shareState.getShareState(SUCCESSED, share_media);
                                if (msgDialog != null) {
                                    msgDialog.dismiss();
                                }
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                Log.e("MyPost", "onResult: onError   " + throwable.getMessage());
                                shareState.getShareState(ERROR, share_media);
                                if (msgDialog != null) {
                                    msgDialog.dismiss();
                                }
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                Log.e("MyPost", "onResult: onCancel");
                                shareState.getShareState(CANCEL, share_media);
                                if (msgDialog != null) {
                                    msgDialog.dismiss();
                                }
                            }
                        }).share();
                break;
        }
    }
}
