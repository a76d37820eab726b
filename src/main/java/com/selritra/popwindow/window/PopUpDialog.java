/*
 * Shows a view supplied by the caller in a full-screen dialog, placed in a bottom content layout.
 * It relies on the PopUpAnimation window style instead of view animations. The dialog listens to
 * its own show and dismiss events. On showing it tells the owning PopWindow that showing has
 * started; on dismissal it reports that dismissing has started and then that the dialog is
 * dismissed. Both the back key and taps on the root area close the dialog.
 */
package com.selritra.popwindow.window;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.selritra.popwindow.PopWindow;
import com.selritra.popwindow.interfaces.PopWindowInterface;
import com.selritra.popwindowlib.R;

public class PopUpDialog extends Dialog implements PopWindowInterface,DialogInterface.OnShowListener,View.OnClickListener,DialogInterface.OnDismissListener {

    private FrameLayout mRootLayout;

    private LinearLayout mContentLayout;

    private View mCustomView;

    /**
     * True while hidden. onShow notifies the owner only on the change from hidden to shown, and
     * onDismiss sets the flag back.
     */
    private boolean mIsDismissed = true;

    private PopWindow mPopWindow;

    public PopUpDialog(Context context,PopWindow mPopWindow){
        super(context, R.style.PopWindowStyle);
        this.setContentView(R.layout.pop_up_window);
        this.getWindow().setWindowAnimations(R.style.PopUpAnimation);
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        this.setOnShowListener(this);
        this.setOnDismissListener(this);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        this.mPopWindow=mPopWindow;

        initView();
        initListener();
    }

    private void initListener(){
        // Inside the lambda, this refers to the dialog. The back key dismisses it directly and the
        // event is consumed; other keys fall through.
        this.setOnKeyListener((dialog, keyCode, event) -> {
            //当点击返回键时消除窗口
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                this.dismiss();
                return true;
            }
            return false;
        });
    }

    /**
     * 设置背景色透明度
     * @param colorF
     */
    public void setBgColor(float colorF){
        // Clamps to the 0..1 range of setDimAmount; for example, 1.3 dims at 1.0.
        if(colorF<=0.0F){
            colorF=0.0F;
        }else if(colorF>=1.0F){
            colorF=1.0F;
        }
        this.getWindow().setDimAmount(colorF);
    }


    private void initView(){
        mRootLayout = (FrameLayout) this.findViewById(R.id.layout_root);
        mRootLayout.setOnClickListener(this);
        mContentLayout = (LinearLayout) this.findViewById(R.id.layout_bottom);
    }



    @Override
    public void onShow(DialogInterface dialog) {
        if (mIsDismissed) {
            // The owner is optional here, and null is checked before each notification.
            if(mPopWindow!=null){
                mPopWindow.onStartShow();
            }
            mIsDismissed = false;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if(mPopWindow!=null){
            // Both callbacks fire together here because there is no exit animation to wait for.
            mPopWindow.onStartDismiss();
            mPopWindow.onDismiss();
        }
        mIsDismissed = true;
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.layout_root){
            // onBackPressed cancels the dialog because it is cancelable, and cancelling in turn
            // dismisses it.
            this.onBackPressed();
        }
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public void setView(View view) {
        // Clickable so taps on the custom view stop there instead of reaching the root, whose
        // click closes the dialog. The view goes into the bottom content layout.
        view.setClickable(true);
        mCustomView=view;
        mContentLayout.addView(mCustomView);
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
        // Returns the pixel height from the default display's metrics.
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
    /**
     * 设置alert显示在屏幕哪个位置
     */
    public void setGravity(int gravity){
        ((FrameLayout.LayoutParams)mContentLayout.getLayoutParams()).gravity=gravity;
    }
}
