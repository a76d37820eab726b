/*
 * Wraps one of four pop-up window types behind a single object: the constructor records a
 * PopWindowStyle and builds only the window for that style, passing itself in as that window's
 * listener. Configuration setters branch on mStyle and forward to the matching window, ignoring
 * options that style does not support, while show, dismiss, isShowing and setView instead pick
 * whichever window field is non-null. When a control view animation is configured, onStartShow and
 * onStartDismiss play it on that view. The abstract Builder creates the PopWindow lazily on first
 * use from its subclass's style and content view and reuses it afterwards.
 */
package com.selritra.popwindow;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.selritra.popwindow.interfaces.PopWindowInterface;
import com.selritra.popwindow.window.PopAlertDialog;
import com.selritra.popwindow.window.PopDownWindow;
import com.selritra.popwindow.window.PopMyWindow;
import com.selritra.popwindow.window.PopUpDialog;

public class PopWindow implements
        PopWindowInterface,
        PopWindowInterface.PopwindowListener {

    /**
     * Defaults to PopUp, but the constructor overwrites it with the style passed in, which may be
     * null; with null no window is created, show and dismiss do nothing and isShowing returns
     * false.
     */
    private PopWindowStyle              mStyle                     = PopWindowStyle.PopUp;
    /**
     * At most one of these four fields is non-null; initPopWindow sets the one matching mStyle.
     */
    private PopUpDialog mPopUpDialog;
    private PopDownWindow mPopDownWindow;
    private PopAlertDialog mPopAlertDialog;
    private PopMyWindow mPopMyWindow;

    /**
     * Control view animation state, filled together by setControlViewAnim and read only in
     * onStartShow and onStartDismiss.
     */
    private boolean                     mIsShowControlViewAnim;
    private Animation                   mControlViewOpenAnimation;
    private Animation                   mControlViewCloseAnimation;
    private View                        mControlView               = null;

    private OnDismissListener           dismissListener;
    private boolean                     cancelable;
    protected Context                   context;

    /**
     * setStyle must run before initPopWindow, because initPopWindow reads mStyle to decide which
     * window to build.
     */
    public PopWindow(Context context, PopWindowStyle mode) {
        this.context = context;
        setStyle(mode);
        initPopWindow(context);
    }

    private void initPopWindow(Context context) {
        if (mStyle == PopWindowStyle.PopUp) {
            mPopUpDialog = new PopUpDialog(context, this);
        } else if (mStyle == PopWindowStyle.PopDown) {
            mPopDownWindow = new PopDownWindow(context, this);
        } else if (mStyle == PopWindowStyle.PopAlert) {
            mPopAlertDialog = new PopAlertDialog(context, this);
        } else if (mStyle == PopWindowStyle.PopCustom) {
            mPopMyWindow = new PopMyWindow(context, this);
        }
    }

    /**
     * Forwards only for PopUp and PopAlert; for the other styles the flag is just stored in the
     * field.
     */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (mStyle == PopWindowStyle.PopUp) {
            mPopUpDialog.setCancelable(cancelable);
        } else if (mStyle == PopWindowStyle.PopAlert) {
            mPopAlertDialog.setCancelable(cancelable);
        }
    }

    /**
     * 设置窗口内容背景颜色<br>
     *
     * @param color
     */
    public void setBgColor(int color) {
        // Colour is applied only for PopDown and PopCustom; PopUp and PopAlert fall into empty
        // branches and ignore it.
        if (mStyle == PopWindowStyle.PopUp) {

        } else if (mStyle == PopWindowStyle.PopDown) {
            mPopDownWindow.setBgColor(color);
        } else if (mStyle == PopWindowStyle.PopAlert) {

        } else if (mStyle == PopWindowStyle.PopCustom) {
            mPopMyWindow.setBgColor(color);
        }
    }

    /**
     * 设置窗口背景透明度,0.0-1.0<br>
     *
     * @param alpha
     */
    public void setBgColor(float alpha) {
        // Despite sharing the name setBgColor, this float overload reaches only PopUp and PopAlert
        // windows and is ignored for PopDown and PopCustom.
        if (mStyle == PopWindowStyle.PopUp) {
            mPopUpDialog.setBgColor(alpha);
        } else if (mStyle == PopWindowStyle.PopDown) {

        } else if (mStyle == PopWindowStyle.PopAlert) {
            mPopAlertDialog.setBgColor(alpha);
        } else if (mStyle == PopWindowStyle.PopCustom) {

        }
    }

    /**
     * 设置窗口背景透明度,0.0-1.0<br>
     *
     * @param alpha
     */
    public void setBgAlpha(float alpha) {

        // Only a PopAlert window receives the alpha; every other style does nothing.
        if (mStyle == PopWindowStyle.PopUp) {

        } else if (mStyle == PopWindowStyle.PopDown) {

        } else if (mStyle == PopWindowStyle.PopAlert) {
            mPopAlertDialog.setBgAlpha(alpha);
        } else if (mStyle == PopWindowStyle.PopCustom) {

        }
    }

    /**
     * 设置窗口显示对齐方式<br>
     *
     * @param gravity
     */
    public void setGravity(int gravity){


        // Gravity reaches PopUp and PopAlert windows only.
        if (mStyle == PopWindowStyle.PopUp) {
            mPopUpDialog.setGravity(gravity);
        } else if (mStyle == PopWindowStyle.PopDown) {

        } else if (mStyle == PopWindowStyle.PopAlert) {
            mPopAlertDialog.setGravity(gravity);
        } else if (mStyle == PopWindowStyle.PopCustom) {

        }
    }

    /**
     * 设置外部点击时关闭窗口<br>
     *
     * @param isRootClickDismiss
     */
    public void setIsRootClickDismiss(boolean isRootClickDismiss){

        // Only PopAlert takes outside-click dismissal here; other styles leave the call without
        // effect.
        if (mStyle == PopWindowStyle.PopUp) {

        } else if (mStyle == PopWindowStyle.PopDown) {

        } else if (mStyle == PopWindowStyle.PopAlert) {
            mPopAlertDialog.setIsRootClickDismiss(isRootClickDismiss);
        } else if (mStyle == PopWindowStyle.PopCustom) {

        }
    }

    /**
     * Replaces mStyle only; the window built in the constructor stays. The setters call the field
     * for the current mStyle without a null check, so mStyle must keep matching the window that
     * initPopWindow built.
     */
    public void setStyle(PopWindowStyle style) {
        this.mStyle = style;
    }

    @Override
    public void setView(View view) {
        // A null view is ignored; otherwise the view goes to whichever window exists, checked in
        // the same order as show and dismiss.
        if (view != null) {
            if (mPopUpDialog != null) {
                mPopUpDialog.setView(view);
            } else if (mPopDownWindow != null) {
                mPopDownWindow.setView(view);
            } else if (mPopAlertDialog != null) {
                mPopAlertDialog.setView(view);
            } else if (mPopMyWindow != null) {
                mPopMyWindow.setView(view);
            }
        }
    }

    /**
     * 将要隐藏<br>
     */
    @Override
    public void onStartDismiss() {
        // Plays the close animation only when it was enabled and both a control view and a close
        // animation are set.
        if(mIsShowControlViewAnim && mControlView != null && mControlViewCloseAnimation != null){
            mControlView.startAnimation(mControlViewCloseAnimation);
        }
    }

    /**
     * 将要展示<br>
     */
    @Override
    public void onStartShow() {
        if(mIsShowControlViewAnim && mControlView != null && mControlViewOpenAnimation != null){
            mControlView.startAnimation(mControlViewOpenAnimation);
        }
    }

    /**
     * 设置展示隐藏view的动画<br>
     *
     * @param controlView
     * @param openAnimId
     * @param closeAnimId
     * @param isShowControlViewAnim
     */
    public void setControlViewAnim(View controlView,int openAnimId, int closeAnimId,boolean isShowControlViewAnim){
        // Loads both animations from resource ids through the stored context; loadAnimation throws
        // Resources.NotFoundException for an id that does not exist.
        Animation openAnimation = AnimationUtils.loadAnimation(context,openAnimId);
        Animation closeAnimation = AnimationUtils.loadAnimation(context,closeAnimId);
        setControlViewAnim(controlView,openAnimation,closeAnimation,isShowControlViewAnim);
    }

    /**
     * 设置展示隐藏view的动画<br>
     *
     * @param controlView
     * @param openAnimation
     * @param closeAnimation
     * @param isShowControlViewAnim
     */
    public void setControlViewAnim(View controlView,Animation openAnimation,Animation closeAnimation,boolean isShowControlViewAnim){
        // Replaces any earlier control view and animations; both animations must be non-null
        // because setFillAfter is called on them.
        this.mControlView = controlView;
        // setFillAfter(true) keeps the view in the animation's end state after it finishes, so a
        // closed view stays in its closed pose until the open animation runs.
        openAnimation.setFillAfter(true);
        closeAnimation.setFillAfter(true);
        this.mControlViewOpenAnimation = openAnimation;
        this.mControlViewCloseAnimation= closeAnimation;
        this.mIsShowControlViewAnim = isShowControlViewAnim;
    }

    /**
     * 清除弹窗的进出动画<br>
     */
    private void clearBaseUpAmim(){

        // Only a PopAlert window supports clearing its enter and exit animation; for other styles
        // this does nothing. It is private, yet Builder can call it because a nested class shares
        // access.
        if (mPopAlertDialog != null) {
            mPopAlertDialog.clearBaseUpAmim();
        }
    }

    /**
     * 全屏展示<br>
     */
    private void fullScreen() {
        if (mPopAlertDialog != null) {
            mPopAlertDialog.fullScreen();
        }
    }

    public void show(){
        show(null);
    }

    /**
     * rlParent is passed only to the PopDown and PopCustom show calls; the dialog styles never
     * receive it. A window that is already showing is not shown again.
     */
    public void show(View rlParent) {
        if (mPopUpDialog != null && !mPopUpDialog.isShowing()) {
            mPopUpDialog.show();
        } else if (mPopDownWindow != null && !mPopDownWindow.isShowing()) {
            mPopDownWindow.show(rlParent);
        } else if (mPopAlertDialog != null && !mPopAlertDialog.isShowing()) {
            mPopAlertDialog.show();
        } else if (mPopMyWindow != null && !mPopMyWindow.isShowing()) {
            mPopMyWindow.show(rlParent);
        }
    }

    /**
     * Calls dismiss on the existing window without first checking isShowing.
     */
    public void dismiss() {
        if (mPopUpDialog != null) {
            mPopUpDialog.dismiss();
        } else if (mPopDownWindow != null) {
            mPopDownWindow.dismiss();
        } else if (mPopAlertDialog != null) {
            mPopAlertDialog.dismiss();
        } else if (mPopMyWindow != null) {
            mPopMyWindow.dismiss();
        }
    }

    public void setDismissListener(OnDismissListener listener) {
        dismissListener = listener;
    }

    /**
     * Forwards to the listener set through setDismissListener; with no listener it does nothing.
     */
    public void onDismiss() {
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }


    /**
     * Reports false when no window was built, which happens only for a null style.
     */
    public boolean isShowing() {
        if (mPopUpDialog != null) {
            return mPopUpDialog.isShowing();
        } else if (mPopDownWindow != null) {
            return mPopDownWindow.isShowing();
        } else if (mPopAlertDialog != null) {
            return mPopAlertDialog.isShowing();
        } else if (mPopMyWindow != null) {
            return mPopMyWindow.isShowing();
        }
        return false;
    }


    public enum PopWindowStyle {
        PopUp, PopDown, PopAlert, PopCustom
    }

    /**
     * Subclasses supply getStyle and getContentView; every setter goes through create(), so the
     * PopWindow is built on first need and reused for this Builder's lifetime.
     */
    public static abstract class Builder {

        protected String TAG;
        protected Context context;
        private PopWindow popWindow;

        /**
         * create() runs inside this constructor, before the subclass's own field initializers and
         * constructor body, so getStyle and getContentView must not depend on subclass fields set
         * there.
         */
        public Builder(Context context) {
            this.context = context;
            TAG = getClass().getSimpleName();
            create();
        }


        public void setCancelable(boolean cancelable){
            create().setCancelable(cancelable);
        }


        /**
         * The only setter that returns this for chaining; both ids are resolved as animation
         * resources.
         */
        public Builder setControlViewAnim(View controView,int anim1, int anim2,boolean isShow){
            create().setControlViewAnim(controView,anim1,anim2,isShow);
            return this;
        }


        /**
         * 清除进出动画<br>
         */
        public void clearBaseUpAmim() {
            create().clearBaseUpAmim();
        }

        /**
         * 设置窗口内容背景颜色<br>
         *
         * @param color
         */
        public void setBgColor(int color) {
            create().setBgColor(color);
        }

        /**
         * 设置窗口背景透明度,0.0-1.0<br>
         *
         * @param alpha
         */
        public void setBgColor(float alpha) {
            create().setBgColor(alpha);
        }

        /**
         * 全屏展示<br>
         */
        public void fullScreen() {
            create().fullScreen();
        }

        public abstract PopWindowStyle getStyle();

        public abstract View getContentView();

        /**
         * Builds the PopWindow once, asking the subclass for its style and content view only on
         * that first call; later calls return the same instance.
         */
        public PopWindow create() {
            if (popWindow == null) {
                popWindow = new PopWindow(context, getStyle());
                popWindow.setView(getContentView());
            }
            return popWindow;
        }

        public PopWindow show(View rlParent) {
            create();
            popWindow.show(rlParent);
            return popWindow;
        }

        public PopWindow show() {
            return show(null);
        }

        public Boolean isShowing() {
            return create().isShowing();
        }

        /**
         * Does not call create(); it relies on the window built by the constructor and skips when
         * none exists.
         */
        public void dismiss() {
            if (popWindow != null) {
                popWindow.dismiss();
            }
        }

        /**
         * 设置窗口显示对齐方式<br>
         *
         * @param gravity
         */
        public void setGravity(int gravity){
            create().setGravity(gravity);
        }

        /**
         * 设置外部点击时关闭窗口<br>
         *
         * @param isRootClickDismiss
         */
        public void setIsRootClickDismiss(boolean isRootClickDismiss){
            create().setIsRootClickDismiss(isRootClickDismiss);
        }

        public void setOnDismissListener(OnDismissListener listener) {
            create();
            popWindow.setDismissListener(listener);
        }


        /**
         * 设置窗口背景透明度,0.0-1.0<br>
         *
         * @param alpha
         */
        public void setBgAlpha(float alpha) {
            create().setBgAlpha(alpha);
        }

    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
