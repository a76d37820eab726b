/*
 * Extends AppCompatButton with styling read from the zcButton attribute set: a background color or
 * drawable, pressed variants of each, text colors, and an optional GradientDrawable with corner
 * radius and shape. The three-argument constructor first applies the normal-state values. On API
 * 21 and later, setTouchStyle then combines them with the pressed values into a StateListDrawable
 * and a two-state ColorStateList, and attaches the press animator when isAnim is 1. Setters update
 * fields and the current background or text color. Pressed values given through setters are read
 * only by setTouchStyle, which runs only from that constructor.
 */
package com.lemon.accountagent.view;

import android.animation.AnimatorInflater;
import android.animation.StateListAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.lemon.accountagent.R;

/**
 *文件说明: 自定义按钮
 */

public class ZCButton extends AppCompatButton {
    private static String TAG = "ZCButton";
    /**
     * 是否需要动画
     */
    private int isAnim = 1;
    /**
     * 背景色
     */
    private int backColor = 0;
    /**
     * 按下背景色
     */
    private int backColorPress = 0;
    /**
     * 背景图
     */
    private Drawable backGroundDrawable = null;
    /**
     * 按下背景图
     */
    private Drawable backGroundDrawablePress = null;
    /**
     * 字体色
     */
    private ColorStateList textColor = null;
    /**
     * 按下字体色
     */
    private ColorStateList textColorPress = null;
    /**
     * normal背景颜色
     */
    private GradientDrawable gradientDrawable = null;
    /**
     * 是否圆角
     */
    private boolean isCircleStyle = false;

    /**
     * This constructor reads no zcButton attributes and does not run setTouchStyle.
     */
    public ZCButton(Context context) {
        super(context,null);
    }

    public ZCButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZCButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The indexes below are positions in R.styleable.zcButton: 0 back color, 1 pressed color,
        // 2 drawable, 3 pressed drawable, 4 text color, 5 animation flag, 6 pressed text color, 7
        // circle flag, 8 radius, 9 shape.
        TypedArray attributes = context.obtainStyledAttributes(attrs,
                R.styleable.zcButton, defStyle, 0);
        if (attributes!=null){
            ColorStateList localColorState = attributes.getColorStateList(0);
            if (localColorState!=null){
                // The color list is reduced to one color for the current drawable state. A result
                // of 0 counts as unset and applies no background.
                backColor = localColorState.getColorForState(getDrawableState(), 0);
                if (backColor!=0){
                    setBackgroundColor(backColor);
                }
            }

            // Animation defaults to on (1) when the attribute is absent.
            isAnim = attributes.getInteger(5, 1);

            localColorState = attributes.getColorStateList(1);
            if (localColorState!=null){
                backColorPress = localColorState.getColorForState(getDrawableState(), 0);
            }

            backGroundDrawable = attributes.getDrawable(2);
            if (backGroundDrawable!=null){
                // The drawable is applied after the color, so when both are given the drawable
                // becomes the background.
                setBackgroundDrawable(backGroundDrawable);
            }

            backGroundDrawablePress = attributes.getDrawable(3);

            textColor = attributes.getColorStateList(4);
            if (textColor!=null){
                setTextColor(textColor);
            }

            textColorPress = attributes.getColorStateList(6);

            isCircleStyle = attributes.getBoolean(7,false);
            // Circle style replaces the background with a GradientDrawable filled with backColor,
            // but only when backColor is nonzero.
            if (isCircleStyle){
                getGradientDrawable();
                if (backColor!=0){
                    gradientDrawable.setColor(backColor);
                    setBackgroundDrawable(gradientDrawable);
                }
            }

            float radius = attributes.getFloat(8,0);
            // Radius and shape take effect only in circle style, and a value of 0 leaves the
            // drawable's default.
            if (isCircleStyle&&radius!=0){
                setRadius(radius);
            }
            int shape = attributes.getInteger(9,0);
            if (isCircleStyle&&shape!=0){
                setShape(shape);
            }
            attributes.recycle();
        }

        if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.LOLLIPOP){
            setTouchStyle();
        }
    }


    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    private void setTouchStyle(){
        StateListAnimator stateListAnimator = AnimatorInflater.loadStateListAnimator(getContext(),R.animator.btn_selector_animator);
        //点击切换
        if (backColorPress != 0 || backGroundDrawablePress != null) {
            Drawable pressed;
            if (backGroundDrawablePress != null) {
                pressed = backGroundDrawablePress;
            } else if (isCircleStyle) {
                // The normal gradient is copied through its constant state and mutated, so filling
                // it with the pressed color leaves the normal background unchanged.
                GradientDrawable pressedGradient = (GradientDrawable) gradientDrawable.getConstantState().newDrawable().mutate();
                pressedGradient.setColor(backColorPress);
                pressed = pressedGradient;
            } else {
                pressed = new ColorDrawable(backColorPress);
            }
            StateListDrawable stateListDrawable = new StateListDrawable();
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
            // The empty state set matches any state, and StateListDrawable uses the first match,
            // so the default entry must come after the pressed one.
            if (getBackground() != null) {
                stateListDrawable.addState(new int[]{}, getBackground());
            }
            setBackgroundDrawable(stateListDrawable);
        }
        if (textColorPress != null) {
            int[][] states = new int[][]{{android.R.attr.state_pressed}, {}};
            // Only the default colors are used, so any per-state colors in the original lists
            // collapse to a pressed/unpressed pair.
            int[] colors = new int[]{textColorPress.getDefaultColor(), getTextColors().getDefaultColor()};
            setTextColor(new ColorStateList(states, colors));
        }
        if(isAnim==1){
            //动画
            setStateListAnimator(stateListAnimator);
        }
    }

    public void setIsAnim(int id) {
        // Below API 21 the flag is forced to 0.
        if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.LOLLIPOP){
            this.isAnim = id;
        }else {
            this.isAnim = 0;
        }
    }

    public void setBackColor(int backColor) {

        this.backColor = backColor;
        // In circle style the color goes into the GradientDrawable, so its radius and shape are
        // kept.
        if (isCircleStyle) {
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

    public void setTextColor(int textColor) {
        // 0 is treated as "no color" and ignored, so a color value of 0 cannot be set through
        // these int overloads.
        if (textColor==0){
            return;
        }
        this.textColor = ColorStateList.valueOf(textColor);
        super.setTextColor(this.textColor);
    }

    public void setTextColorPress(int textColorPress) {
        if (textColorPress==0){
            return;
        }
        this.textColorPress = ColorStateList.valueOf(textColorPress);
    }

    public void setFillet(boolean isCircle) {
        this.isCircleStyle = isCircle;
        // The gradient is created but not installed as the background. That happens through
        // setBackColor, setRadius or setShape.
        getGradientDrawable();
    }

    /**
     * 设置 圆角弧度
     *
     * @param radius
     */
    public void setRadius(float radius) {
        // Ignored unless circle style is on.
        if(!isCircleStyle)
            return;
        getGradientDrawable();
        gradientDrawable.setCornerRadius(radius);
        setBackgroundDrawable(gradientDrawable);
    }

    /**
     * 设置形状
     *
     * @param shape
     */
    public void setShape(int shape) {
        if(!isCircleStyle)
            return;
        getGradientDrawable();
        gradientDrawable.setShape(shape);
        setBackgroundDrawable(gradientDrawable);
    }

    /**
     * Creates the GradientDrawable lazily and reuses it afterward, so radius, shape and color
     * changes all land on the same drawable.
     */
    private void getGradientDrawable(){
        if (gradientDrawable==null){
            gradientDrawable = new GradientDrawable();
        }
    }

    @Override
    public void setElevation(float elevation) {
        // Calls below API 21 are ignored.
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.LOLLIPOP)
            return;
        super.setElevation(elevation);
    }

}
