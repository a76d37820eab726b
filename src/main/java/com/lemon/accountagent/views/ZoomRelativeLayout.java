/*
 * Shrinks a RelativeLayout to 90% around its center while it is pressed, and grows it back on
 * release or cancel, using view animations that keep their end state. The touch listener returns
 * isCost, so the layout swallows all touches until setOnClickListener is called; after that,
 * touches also reach normal click handling.
 */
package com.lemon.accountagent.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

/**
 * Desc:点击时缩放的 RelativeLayout
 */
public class ZoomRelativeLayout extends RelativeLayout {

    /**
     * Return value of the touch listener. True consumes the event, and false lets the view's own
     * click processing run after the animation starts.
     */
    private boolean isCost = true;

    public ZoomRelativeLayout(Context context) {
        super(context, null);
    }

    public ZoomRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return setTouchStyle(v, event.getAction());
            }
        });

    }

    private boolean setTouchStyle(View v, int action) {

        if (action == MotionEvent.ACTION_DOWN) {
            // Scales from full size to 0.9 with the pivot at half width and half height.
            // Fill-after holds the shrunk state until an up or cancel event.
            ScaleAnimation animation=new ScaleAnimation(1.0f,0.9f,1.0f,0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(200);//设置动画持续时间
            animation.setFillAfter(true);
            v.startAnimation(animation);
        }

        //除开onclick事件自动取消的时候会调用此方法
        if (action == MotionEvent.ACTION_CANCEL) {
            ScaleAnimation animation=new ScaleAnimation(0.9f,1.0f,0.9f,1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(200);//设置动画持续时间
            animation.setFillAfter(true);
            v.startAnimation(animation);
        }

        if (action == MotionEvent.ACTION_UP) {
            ScaleAnimation animation=new ScaleAnimation(0.9f,1.0f,0.9f,1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(200);//设置动画持续时间
            animation.setFillAfter(true);
            v.startAnimation(animation);
        }
        return isCost;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        // Once a click listener exists, touches must not be consumed, or the click would never
        // fire.
        isCost = false;
    }

}
