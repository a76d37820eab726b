/*
 * A LinearLayout that shrinks toward its center when pressed and switches to a pressed color or
 * drawable, then restores the normal ones on release or cancel. The three-argument constructor
 * reads colors, drawables and rounded-shape settings from styled attributes into fields. It also
 * installs a touch listener that passes every action to setTouchStyle. The public setters change
 * those same fields, so later touches use the new values. When fillet is on, colors are applied
 * through one shared GradientDrawable, so its radius and shape are kept.
 */
package com.lemon.accountagent.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import com.lemon.accountagent.R;

/**
 * Desc:点击时缩放并切换背景的 LinearLayout
 */
public class ScaleLinerLayout extends LinearLayout {

    private static String TAG = "ZCButton";
    /**
     * Returned from the touch handler; true consumes the touch, and it stays true only until a
     * click listener is set.
     */
    private boolean isCost = true;

    /**
     * 0 means "no color" throughout this class, so a fully transparent color cannot be used as the
     * normal or pressed color.
     */
    private int backColor = 0;
    private int backColorPress = 0;
    private Drawable backGroundDrawable = null;
    private Drawable backGroundDrawablePress = null;
    /**
     * Created once by getGradientDrawable and then reused, so radius, shape and color all end up
     * on the same drawable.
     */
    private GradientDrawable gradientDrawable = null;

    //是否为圆形按钮
    private boolean fillet = false;

    public ScaleLinerLayout(Context context) {
        // Reads no attributes and installs no touch listener, so a layout built this way neither
        // scales nor changes background on touch.
        super(context, null);
    }

    public ScaleLinerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleLinerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.zcButton, defStyle, 0);
        if (a != null) {

            ColorStateList colorStateList = a.getColorStateList(0);
            if (colorStateList != null) {
                // Takes the color for the view's current drawable state, or 0 when the list has
                // none for it.
                backColor = colorStateList.getColorForState(getDrawableState(), 0);
                if (backColor != 0) {
                    setBackgroundColor(backColor);
                }
            }

            ColorStateList colorStateList1 = a.getColorStateList(1);
            if (colorStateList1 != null) {
                backColorPress = colorStateList1.getColorForState(getDrawableState(), 0);
            }

            backGroundDrawable = a.getDrawable(2);
            if (backGroundDrawable != null) {
                setBackgroundDrawable(backGroundDrawable);
            }

            backGroundDrawablePress = a.getDrawable(3);

            // With fillet on, the normal color is moved onto the GradientDrawable, which replaces
            // any drawable set from index 2 above.
            fillet = a.getBoolean(7, false);
            if (fillet) {
                getGradientDrawable();
                if (backColor != 0) {
                    gradientDrawable.setColor(backColor);
                    setBackgroundDrawable(gradientDrawable);
                }

            }

            float radius = a.getFloat(8, 0);
            if (fillet && radius != 0) {
                setRadius(radius);
            }

            // A shape of 0 is ignored, and both radius and shape apply only when fillet was read
            // as true.
            int shape = a.getInteger(9, 0);
            if (fillet && shape != 0) {
                setShape(shape);
            }

            //记得回收资源
            a.recycle();
        }

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return setTouchStyle(v, event.getAction());
            }
        });

    }

    private boolean setTouchStyle(View v, int action) {

        if (action == MotionEvent.ACTION_DOWN) {
            // Shrinks to 90% on both axes around the center over 400 ms; for example, a 200 px
            // wide layout ends at 180 px, and fill-after holds that size until the next animation
            // starts.
            ScaleAnimation animation=new ScaleAnimation(1.0f,0.9f,1.0f,0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(400);//设置动画持续时间
            animation.setFillAfter(true);
            v.startAnimation(animation);

            if (backColorPress != 0) {
                if (fillet) {
                    gradientDrawable.setColor(backColorPress);
                    setBackgroundDrawable(gradientDrawable);
                } else {
                    setBackgroundColor(backColorPress);
                }
            }
            // Checked after the color, so a pressed drawable overrides a pressed color when both
            // are set.
            if (backGroundDrawablePress != null) {
                setBackgroundDrawable(backGroundDrawablePress);
            }

        }

        //除开onclick事件自动取消的时候会调用此方法
        if (action == MotionEvent.ACTION_CANCEL) {
            ScaleAnimation animation=new ScaleAnimation(0.9f,1.0f,0.9f,1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(200);//设置动画持续时间
            animation.setFillAfter(true);
            v.startAnimation(animation);
        }

        if (action == MotionEvent.ACTION_UP) {
            // Starts from 99.5% rather than from the held 90%, so on release the view jumps almost
            // to full size and then grows over 100 ms.
            ScaleAnimation animation=new ScaleAnimation(0.995f,1.0f,0.995f,1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(100);//设置动画持续时间
            animation.setFillAfter(true);
            v.startAnimation(animation);
        }

        // The normal color and then the normal drawable are restored in the same order as on
        // press, so the drawable wins again.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (backColor != 0) {
                if (fillet) {
                    gradientDrawable.setColor(backColor);
                    setBackgroundDrawable(gradientDrawable);
                } else {
                    setBackgroundColor(backColor);
                }

            }
            if (backGroundDrawable != null) {
                setBackgroundDrawable(backGroundDrawable);
            }
        }
        // Move and other actions reach this line unchanged; returning true stops the view's own
        // touch handling from seeing the events.
        return isCost;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        // From now on the listener returns false, so the view's own touch handling runs and can
        // deliver the click.
        isCost = false;
    }

    public void setBackColor(int backColor) {
        this.backColor = backColor;
        // Relies on gradientDrawable existing whenever fillet is true; the constructor and
        // setFillet both create it.
        if (fillet) {
            gradientDrawable.setColor(backColor);
            setBackgroundDrawable(gradientDrawable);
        } else {
            setBackgroundColor(backColor);
        }
    }

    public void setBackColorPress(int backColorPress) {
        this.backColorPress = backColorPress;
    }

    public void setBackGroundDrawable(Drawable backGroundDrawable) {
        this.backGroundDrawable = backGroundDrawable;
        setBackgroundDrawable(backGroundDrawable);
    }

    public void setBackGroundDrawablePress(Drawable backGroundDrawablePress) {
        this.backGroundDrawablePress = backGroundDrawablePress;
    }

    public void setFillet(boolean fillet) {
        this.fillet = fillet;
        // Only the flag and the drawable change here; the current background stays until a color,
        // radius or shape setter runs.
        getGradientDrawable();
    }

    public void setRadius(float radius) {
        if (!fillet){
            return;
        }
        getGradientDrawable();
        gradientDrawable.setCornerRadius(radius);
        setBackgroundDrawable(gradientDrawable);
    }

    public void setShape(int shape) {
        if (!fillet){
            return;
        }
        getGradientDrawable();
        gradientDrawable.setShape(shape);
        setBackgroundDrawable(gradientDrawable);
    }

    /**
     * Returns nothing; it only creates the shared drawable the first time it is called.
     */
    private void getGradientDrawable() {
        if (gradientDrawable == null) {
            gradientDrawable = new GradientDrawable();
        }
    }
}
