/*
 * Implements a draggable on/off switch. A child with id ball_switcher slides along X through an
 * ObjectAnimator on translationX. The rounded background's color is blended from red (unchecked)
 * to green (checked) in proportion to the ball's offset. Touches go through a GestureDetector
 * whose tap, scroll and fling handlers call toggle or startAnimation, while onTouchEvent snaps a
 * dragged ball to the nearer end on release. The travel distance comes from measurement, so a
 * toggle made before layout is deferred with mDelay and replayed once by a global layout listener.
 * Only toggle and isCheck notify the OnCheckedChangeListener.
 */
package com.lemon.accountagent.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Checkable;
import android.widget.RelativeLayout;

import com.lemon.accountagent.R;
import com.lemon.accountagent.util.Logger;

/**
 * 凭证记账   是自定义的switch按钮功能
 */

public class VoucherSwitchView  extends RelativeLayout implements Checkable,ValueAnimator.AnimatorUpdateListener{

    private OnCheckedChangeListener mOnCheckedChangeListener = null;
    private View mBallView = null;
    /**
     * Horizontal travel of the ball in pixels: the view width minus horizontal padding minus the
     * ball width. It stays 0 until measured.
     */
    private int mMaxBallMoveDistance = 0;
    private boolean mIsChecked = false;
    /**
     * Set when toggle or isCheck runs before the travel distance is known, so the layout listener
     * can replay the change.
     */
    private boolean mDelay = false;
    private GestureDetector mGestureDetector = null;
    private ObjectAnimator mBallMoveAnimator = null;

    /**
     * True once onScroll has moved the ball, until the release in onTouchEvent snaps it to an end.
     */
    private boolean mMoveState = false;

    private GradientDrawable mGradientDrawable = null;

    //红色
    private static int COLOR_UNCHECK = 0xffff2741;

    //绿色
    private static int COLOR_CHECK =  0xff01c257;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public VoucherSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public VoucherSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public VoucherSwitchView(Context context) {
        this(context, null);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void init(Context context) {
        // mutate() gives this view its own copy of the drawable's state, so recoloring it does not
        // tint other users of bg_switcher.
        mGradientDrawable= (GradientDrawable) context.getResources().getDrawable(R.drawable.bg_switcher).mutate();
        mGradientDrawable.setColor(COLOR_UNCHECK);
        setBackground(mGradientDrawable);
        mGestureDetector = new GestureDetector(getContext(), new CheckOnGestureListener());//新建一个手势检测器

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Replays a deferred toggle. An early toggle has already flipped mIsChecked to
                // true, so it is flipped back here and toggle flips it again, this time animating
                // and notifying the listener. A deferred change to unchecked needs nothing, since
                // the ball already sits at 0.
                if (mIsChecked && mDelay) {
                    mIsChecked = !mIsChecked;
                    toggle();
                }
                mDelay = false;
                // Removing itself means this runs only on the first layout pass.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    protected void onFinishInflate() {
        mBallView = findViewById(R.id.ball_switcher);
        // Both keyframes are 0, so the ball starts at the unchecked (left) end. startAnimation
        // replaces the values on every move.
        mBallMoveAnimator = ObjectAnimator.ofFloat(mBallView, "translationX", new float[]{0.0f, 0.0f});
        // Each animation frame calls onAnimationUpdate, which recolors the background to match the
        // ball position.
        mBallMoveAnimator.addUpdateListener(this);
        super.onFinishInflate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width=getMeasuredWidth();
        Logger.i("nmmvoucher","========="+width);

        if (mBallView != null) {
            int ballWidth = mBallView.getMeasuredWidth();
            // Example: a width of 100 with padding 4 and 4 and a 40-pixel ball gives 52 pixels of
            // travel.
            mMaxBallMoveDistance = width - getPaddingLeft() - getPaddingRight() - ballWidth;
        }
    }

    /**
     * 滑到一半的时候梯度值
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int width=getMeasuredWidth();
        Logger.i("nmmvoucher","========="+width);

        // The travel is also recomputed on every touch from the latest measured sizes.
        if (mBallView != null) {
            int ballWidth = mBallView.getMeasuredWidth();
            mMaxBallMoveDistance = width - getPaddingLeft() - getPaddingRight() - ballWidth;
        }

        // On release after a drag, the ball snaps to the nearer end using integer division. With
        // 52 pixels of travel the threshold is 26: a ball at 20 returns to 0, unchecking if
        // needed, and one at 30 goes to 52.
        if (mMoveState && (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP)) {
            mMoveState = false;
            float currentX = (float) mBallMoveAnimator.getAnimatedValue();
            if (currentX < mMaxBallMoveDistance / 2) {
                if (mIsChecked) {
                    toggle();
                } else {
                    startAnimation(0.0f, true, false);
                }
            }
            if (currentX >= mMaxBallMoveDistance / 2) {
                if (!mIsChecked) {
                    toggle();
                } else {
                    startAnimation(mMaxBallMoveDistance, true, false);
                }
            }
        }
        // onDown returns true, so the detector consumes the gesture and keeps receiving its later
        // events.
        return mGestureDetector.onTouchEvent(event);
    }

    //代码控制
    @Override
    public void setChecked(boolean checked) {
        // Setting the current value is a no-op, so the listener is not called for an unchanged
        // state.
        if (checked == mIsChecked) {  //如果传进来的值和点击的状态一样
            return;
        }
        toggle();
    }

    @Override
    public boolean isChecked() {
        return mIsChecked;
    }


    /**
     * 首次运行会调用
     * OnGlobalLayoutListener 会调用，重新设置mIsChecked
     * toggle()这个方法会调用 startAnimation
     * onAnimationUpdate()  会集体动画设置
     */
    @Override
    public void toggle() {
        // The state flips before the travel check, so isChecked reports the new value even while
        // the animation is deferred.
        mIsChecked =  !mIsChecked;

        if(mMaxBallMoveDistance<=0) {
            mDelay = true;
            return;
        }

        //设置动画
        startAnimation(mIsChecked?mMaxBallMoveDistance:0.0f, true, false);

        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(mIsChecked);
        }
    }


    /**
     *  用户配置首选项中使用：进入界面时使用，不需要界面移动动画
     */
    public void isCheck() {
        // Behaves like toggle but moves the ball in 1 ms. Note that it flips the state rather than
        // setting it.
        mIsChecked =  !mIsChecked;

        if(mMaxBallMoveDistance<=0) {
            mDelay = true;
            return;
        }

        //设置动画  （无动画效果）
        startAnimation(mIsChecked?mMaxBallMoveDistance:0.0f, true, true);

        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(mIsChecked);
        }
    }


    /**
     * 移动值，是否运动，是否无动画效果
     * @param moveValue
     * @param run "true：如果有正在运行的动画，那么取消正在运行的"
     * @param hasDelay  是否无动画效果
     */
    public void startAnimation(float moveValue, boolean run, boolean hasDelay) {
        // With run false, a running animation wins and this move is dropped (used for drag steps).
        // With run true, the animation is cancelled and restarted from the current position.
        if (this.mBallMoveAnimator.isRunning()) {
            if (!run) {
                return;
            }
            this.mBallMoveAnimator.cancel();
        }
        float currentValue = (Float)mBallMoveAnimator.getAnimatedValue();
        mBallMoveAnimator.setFloatValues(new float[]{currentValue, moveValue}); //值会重新赋值
        // The duration is 3 ms per pixel moved, so crossing 52 pixels takes 156 ms.
        float duration = Math.abs(currentValue - moveValue);
        if(hasDelay) {//无动画效果
            mBallMoveAnimator.setDuration(1);
        } else {
            mBallMoveAnimator.setDuration((int) (duration * 3));
        }

        mBallMoveAnimator.start();
    }

    /**
     * 只有当数据发生改变时会触发
     */
    public void onAnimationUpdate(ValueAnimator animation) {

        int r0=Color.red(COLOR_UNCHECK);  //红色在不同状态下数值
        int g0=Color.green(COLOR_UNCHECK);
        int b0=Color.blue(COLOR_UNCHECK);

        int r1=Color.red(COLOR_CHECK);  //绿色在不同状态下数值
        int g1=Color.green(COLOR_CHECK);
        int b1=Color.blue(COLOR_CHECK);

        // q is the ball offset divided by the travel: 0 at the left end and 1 at the right. Each
        // channel moves linearly from the unchecked color toward the checked one, so at q = 0.5
        // every channel is halfway between them.
        int  r2=r0-r1;  // colorUncheck和colorCheck之间的差值不同状态下保持不变
        int  g2=g0-g1;
        int  b2=b0-b1;
        // (Float)animation.getAnimatedValue()动画改变的值
        float q=(float)mBallMoveAnimator.getAnimatedValue()/(float) mMaxBallMoveDistance; //最大的距离值

        // colorUncheck - (colorUncheck-colorCheck)*(动画改变的值/(float) mMaxBallMoveDistance)
        //     colorUncheck - (       r2          )*(		     q      )
        int COLOR = Color.rgb(r0-(int)(r2*q), g0-(int)(g2*q),b0-(int)(b2*q));  //以0-255表示的RGB值

        //长相不变，颜色改变  //目的就是实现动画效果
        mGradientDrawable.setColor(COLOR);

    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    public interface OnCheckedChangeListener {
        public void onCheckedChanged(boolean state);
    }

    /**
     * 手势事件处理器
     */
    private class CheckOnGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true from onDown is what lets the detector go on to report taps, scrolls
            // and flings.
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            toggle();
            return super.onSingleTapUp(event);
        }

        @Override
        public boolean onScroll(MotionEvent down, MotionEvent event,
                                float distanceX, float distanceY) {

            //down为手指按下时的动作事件，distanceX为在X轴上移动的距离，distanceY为在Y轴上
            //滑动的距离，它们都是float类型
            float currentValue = (Float) mBallMoveAnimator.getAnimatedValue();
            // distanceX is the previous X minus the current X, so dragging 10 pixels right gives
            // -10. The ball then moves twice as far (+20), clamped to the 0..travel range.
            currentValue = currentValue - (distanceX * 2);
            if (currentValue < 0.0f) {
                currentValue = 0.0f;
            }
            if (currentValue > mMaxBallMoveDistance) {
                currentValue = mMaxBallMoveDistance;
            }
            // mMoveState is set only when the ball actually moves, so a release snaps only after a
            // real drag.
            if(currentValue!=(Float) mBallMoveAnimator.getAnimatedValue()) {
                startAnimation(currentValue, false, false);
                mMoveState = true;
            }


            return super.onScroll(down, event, distanceX, distanceY);
        }

        /**
         * 绿色状态左右滑动动画
         * @param down
         * @param event
         * @param velocityX
         * @param velocityY
         * @return
         */
        @Override
        public boolean onFling(MotionEvent down, MotionEvent event,
                               float velocityX, float velocityY) {

            //down为手指按下时的动作事件，velocityX为在X轴上移动的速度（像素/秒），velocityY为在Y轴上的移动速度（像素/秒）
            //它们都是float类型

            if(velocityX<0.0f&&mIsChecked) {
                // A fling changes the state only when its direction opposes the current state; a
                // fling in the matching direction does nothing.
                toggle();  //绿色状态下，向左滑动，变成红色背景
            }

            if(velocityX>0.0f&&!mIsChecked) {
                toggle(); //红色状态下，向右滑动，变成绿色背景
            }

            return super.onFling(down, event, velocityX, velocityY);
        }
    }

}
