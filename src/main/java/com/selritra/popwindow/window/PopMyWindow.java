/*
 * Shows a view supplied by the caller in a full-screen PopupWindow placed at the bottom of an
 * anchor view's window. show() marks the window as showing and tells the owning PopWindow.
 * dismiss() is overridden so that it only notifies the owner and starts a fade-out on the root
 * layout; the end of the fade posts the real PopupWindow dismissal. Touches on the inflated
 * layout, clicks on the root layout and the back key all route into that animated dismiss. The
 * mIsDismissed flag keeps show and dismiss from repeating while the window is already in that
 * state.
 */
package com.selritra.popwindow.window;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.selritra.popwindow.PopSimpleAnimationListener;
import com.selritra.popwindow.PopWindow;
import com.selritra.popwindow.interfaces.PopWindowInterface;
import com.selritra.popwindowlib.R;

public class PopMyWindow extends PopupWindow implements PopWindowInterface,View.OnClickListener{

    private Context context;

    private FrameLayout mRootLayout;

    private Animation mAlphaCloseAnimation;

    private Animation mAlphaOpenAnimation;

    private View mCustomView;

    private View mPopWindowLayout;

    /**
     * True while hidden; show acts only when it is true, and dismiss acts only when it is false.
     */
    private boolean mIsDismissed = true;

    PopWindow mPopWindow;


    public PopMyWindow(Context context,PopWindow mPopWindow) {
        super(context);
        this.context = context;
        this.mPopWindow=mPopWindow;
        //加载布局
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mPopWindowLayout = layoutInflater.inflate(R.layout.pop_my_window, null);
        this.setContentView(mPopWindowLayout);
        //宽高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the content layout can receive key events, which the back-key listener in
        // setListener depends on.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.pop_style);

        // Uses a transparent colour resource as the background drawable, so the window itself adds
        // no visible backdrop.
        this.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.pop_transparent)));

        // Must run before setView or setBgColor, because both use mRootLayout.
        initRootView(mPopWindowLayout);

        initAnim();

        setListener();
    }

    private void initAnim(){
        mAlphaOpenAnimation = AnimationUtils.loadAnimation(context, R.anim.pop_alpha_enter);
        mAlphaCloseAnimation = AnimationUtils.loadAnimation(context, R.anim.pop_alpha_exit);
        // When the fade-out ends, the real dismissal is posted to the root layout's queue, so it
        // runs after this callback returns.
        mAlphaCloseAnimation.setAnimationListener(new PopSimpleAnimationListener(){
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                mRootLayout.post(mDismissRunnable);
            }
        });
    }

    /**
     * Calls PopupWindow's own dismiss and bypasses the guarded override; this is what actually
     * removes the window.
     */
    private Runnable mDismissRunnable = new Runnable() {
        @Override
        public void run() {
            PopMyWindow.super.dismiss();
        }
    };

    private void setListener(){
        //设置监听事件来实现点击外部popwindow消失
        mPopWindowLayout.setFocusable(true);
        mPopWindowLayout.setFocusableInTouchMode(true);

        // Any touch that reaches the inflated layout starts dismissal, and returning true consumes
        // the event.
        mPopWindowLayout.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                Log.d("1608","消失");
                dismiss();
                return true;
            }
        });

        mPopWindowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("1608","消失");
                dismiss();
            }
        });


        // The back key closes the window through the animated dismiss; other keys return false and
        // are handled as usual.
        mPopWindowLayout.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }



    private void initRootView(View v){

        mRootLayout = (FrameLayout) v.findViewById(R.id.layout_root);
        mRootLayout.setOnClickListener(this);
    }

    public void setBgColor(int color){
        // color is a colour resource id, resolved to an actual colour value before it is applied.
        mRootLayout.setBackgroundColor(ContextCompat.getColor(mRootLayout.getContext(), color));
    }


    public void show(View view) {
        // A null anchor is ignored without any message, since showAtLocation needs a view to find
        // the window.
        if (view == null) {
            return;
        }

        if (mIsDismissed) {
            mIsDismissed = false;

            //在底部显示
            this.showAtLocation(view, Gravity.BOTTOM, 0,0);

            mPopWindow.onStartShow();

        }
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.layout_root){
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // Only the first call after show starts the exit; later calls just log.
        if (!mIsDismissed) {
            mIsDismissed = true;
            executeExitAnim();
        }else{
            Log.d("1608","不能消失");
        }
    }

    /**
     * 对布局执行退出动画
     */
    private void executeExitAnim(){
        // The owner is told that dismissal has started before the fade runs. The fade itself
        // starts only when a custom view has been set.
        mPopWindow.onStartDismiss();
        if(mCustomView!=null){
            mRootLayout.startAnimation(mAlphaCloseAnimation);
        }

    }


    @Override
    public void setView(View view) {
        // Clickable so taps on the custom view are consumed there and don't reach the root's click
        // listener, which dismisses.
        view.setClickable(true);
        mCustomView=view;
        mRootLayout.addView(mCustomView);
    }



}
