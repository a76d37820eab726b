/*
 * Shows a view supplied by the caller in a full-width, screen-tall dialog. A fade plays on the
 * root layout, and a separate enter or exit animation plays on the centred content. Opening is
 * driven by the dialog's own show callback. Closing is redirected: dismiss() only starts the
 * fade-out, whose start launches the content exit animation, whose end posts the real Dialog
 * dismissal. The owning PopWindow is told when showing and dismissing start, and again when the
 * dialog is really gone. The mIsDismissed flag keeps each phase from running twice.
 */
package com.selritra.popwindow.window;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.selritra.popwindow.PopSimpleAnimationListener;
import com.selritra.popwindow.PopWindow;
import com.selritra.popwindow.interfaces.PopWindowInterface;
import com.selritra.popwindowlib.R;

public class PopAlertDialog extends Dialog implements PopWindowInterface,DialogInterface.OnShowListener,View.OnClickListener,DialogInterface.OnDismissListener {

    private FrameLayout mRootLayout;

    private LinearLayout mContentLayout;

    private Animation mPopOpenAnimation;

    private Animation mPopCloseAnimation;

    private Animation mAlphaOpenAnimation;

    private Animation mAlphaCloseAnimation;

    private View mCustomView;

    /**
     * Starts true so that the first onShow runs the open animations. It becomes false while
     * showing and turns true again as soon as the exit fade begins, so repeated dismiss calls
     * during the animation are ignored.
     */
    private boolean mIsDismissed = true;

    /**
     * When false, taps on the dimmed root area no longer close the dialog.
     */
    private boolean isRootClickDismiss = true;

    private String TAG = "PopAlertDialog";

    private PopWindow mPopWindow;

    public PopAlertDialog(Context context,PopWindow mPopWindow){
        super(context, R.style.PopWindowStyle);
        this.setContentView(R.layout.pop_alert_dialog);
        this.getWindow().setWindowAnimations(R.style.PopWindowAnimation);
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // The height is the pixel height from the default display metrics rather than
        // MATCH_PARENT.
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, getScreenHeight(context));
        // The dialog listens to itself, so show and dismiss events reach onShow and onDismiss
        // below.
        this.setOnShowListener(this);
        this.setOnDismissListener(this);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        this.mPopWindow=mPopWindow;

        // initView needs the layout set by setContentView above.
        initView();
        initAnim();
    }
    private void initView(){
        mRootLayout = (FrameLayout) this.findViewById(R.id.layout_root);
        mRootLayout.setOnClickListener(this);
        mContentLayout = (LinearLayout) this.findViewById(R.id.layout_center);

    }

    private void initAnim(){
        mAlphaOpenAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.pop_alpha_enter);
        mAlphaCloseAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.pop_alpha_exit);
        // First step of the exit chain: when the fade-out starts, the owner is notified and the
        // content exit animation begins, so both run together.
        mAlphaCloseAnimation.setAnimationListener(new PopSimpleAnimationListener(){
            @Override
            public void onAnimationStart(Animation animation) {
                mPopWindow.onStartDismiss();
                if(mCustomView!=null){
                    mContentLayout.startAnimation(mPopCloseAnimation);
                }
            }
        });

        mPopOpenAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.pop_alert_enter);
        mPopCloseAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.pop_alert_exit);
        // Second step of the exit chain: when the content exit animation ends, the real dismissal
        // is posted to the content view's queue. It then runs after this callback returns rather
        // than inside it.
        mPopCloseAnimation.setAnimationListener(new PopSimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                if (mCustomView != null) {
                    mContentLayout.post(mDismissRunnable);
                }
            }
        });
    }

    /**
     * Calls Dialog's own dismiss and bypasses the animated override below. This is what actually
     * removes the window and fires onDismiss.
     */
    private Runnable mDismissRunnable = new Runnable() {
        @Override
        public void run() {
            PopAlertDialog.super.dismiss();
        }
    };




    @Override
    public void onShow(DialogInterface dialog) {
        // Keeps the open animations from running again if show fires while the dialog is already
        // marked as showing.
        if (mIsDismissed) {
            mIsDismissed = false;
            mPopWindow.onStartShow();
            mRootLayout.startAnimation(mAlphaOpenAnimation);
            if(mCustomView!=null){
                mContentLayout.startAnimation(mPopOpenAnimation);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId()== R.id.layout_root){
            if(isRootClickDismiss){
                // Dialog.onBackPressed cancels the dialog when it is cancelable, and cancel ends
                // in dismiss(), so this still goes through the animated exit.
                this.onBackPressed();
            }
        }
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public void dismiss() {
        // Starts the exit chain instead of closing at once; the window is removed later by
        // mDismissRunnable.
        executeExitAnim();
    }

    /**
     * 对布局执行退出动画
     */
    private void executeExitAnim(){
        // A second call while the exit fade is already running does nothing.
        if (!mIsDismissed) {
            mIsDismissed = true;
            mRootLayout.startAnimation(mAlphaCloseAnimation);
        }
    }

    @Override
    public void setView(View view) {
        // Making the view clickable lets it consume its own taps, so they don't fall through to
        // the root, whose click closes the dialog. Each call adds another child, and mCustomView
        // keeps only the latest.
        view.setClickable(true);
        mCustomView=view;
        mContentLayout.addView(mCustomView);
    }

    /**
     * 获取状态栏高度
     * @param context
     * @return
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform status bar height dimension by name and converts it to pixels.
        int resourceId = resources.getIdentifier("status_bar_height","dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * 获取屏幕的高度（不包含虚拟按键的高度）
     *
     * @param context
     * @return
     */
    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * 设置背景的透明度
     * @param colorF
     */
    public void setBgColor(float colorF){
        // Clamps the value to the 0..1 range that setDimAmount accepts; for example, 1.5 becomes
        // 1.0 and -0.2 becomes 0.0.
        if(colorF<=0.0F){
            colorF=0.0F;
        }else if(colorF>=1.0F){
            colorF=1.0F;
        }
        this.getWindow().setDimAmount(colorF);
    }

    /**
     * 设置alert显示在屏幕哪个位置
     */
    public void setGravity(int gravity){
        ((FrameLayout.LayoutParams)mContentLayout.getLayoutParams()).gravity=gravity;
    }

    /**
     * 是否根布局点击取消对话框，默认true。
     * @param isRootClickDismiss
     */
    public void setIsRootClickDismiss(boolean isRootClickDismiss){
        this.isRootClickDismiss = isRootClickDismiss;
    }
    /**
     * 取消应用的四边边框，实现全屏
     */
    public void fullScreen(){
        // Clears the decor view padding, as the constructor does, so the content can reach the
        // screen edges.
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
    }
    /**
     * 取消应用的入场动画
     */
    public void clearBaseUpAmim(){
        // Replaces the window animation style set in the constructor with pop_style.
        this.getWindow().setWindowAnimations(R.style.pop_style);
    }

    /**
     * 设置背景色透明度
     * 范围为0~1之间；颜色设置，可以改变style或修改xml文件
     * @param alpha
     */
    public void setBgAlpha(float alpha){
        // Same clamping as setBgColor; for example, 2.0 dims at 1.0.
        if (alpha < 0.0F) {
            alpha = 0.0F;
        } else if (alpha > 1.0F) {
            alpha = 1.0F;
        }
        this.getWindow().setDimAmount(alpha);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs once the real Dialog dismissal has happened after the exit animations, so the owner
        // learns the window is gone.
        if(mPopWindow!=null){
            mPopWindow.onDismiss();
        }
    }
}
