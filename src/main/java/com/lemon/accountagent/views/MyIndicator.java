/*
 * Draws a row of rounded bars as a page indicator and animates the highlight from the previously
 * selected bar to the newly selected one. setCount sets the number of bars, and
 * prepareCirclePoints lays out their positions, running again on each size change. onPageSelected
 * records the old and new index and starts a short animation. The animation's progress drives the
 * bar widths and colours in onDraw.
 */
package com.lemon.accountagent.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.lemon.accountagent.R;

import java.util.ArrayList;
import java.util.List;

public class MyIndicator extends View implements ViewPager.OnPageChangeListener {
    private  String TAG = "MyPagerIndicator";


    private ViewPager viewPager;
    //每个点的位置
    private List<PointF> mPoints = new ArrayList<>();
    //画笔对象
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    //总点数
    private int mPointCount;
    //旧位置
    private int oldPos = 0;
    //新位置
    private int destPos = 0;
    //间隔
    private int spacingDis = 5;
    //宽度
    private int width = 40;
    //高度
    private int height = 10;
    //进度
    private float progress;
    //圆角
    private int corner;

    public MyIndicator(Context context) {
        this(context, null);
    }

    public MyIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Dimension resources replace the field defaults, read in px and truncated to int.
        width = (int) getContext().getResources().getDimension(R.dimen.dp20);
        height = (int) getContext().getResources().getDimension(R.dimen.dp03);
        spacingDis = (int) getContext().getResources().getDimension(R.dimen.dp04);
        corner = (int) getContext().getResources().getDimension(R.dimen.dp02);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Returning on a zero count keeps the modulo below from dividing by zero.
        if (mPointCount == 0) {
            return;
        }
        oldPos = destPos;
        // The modulo wraps page numbers past the bar count onto the bars: with 3 bars, page 7
        // lights bar 1.
        destPos = position % mPointCount;
        startAnim();
    }

    private void startAnim() {
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                super.applyTransformation(interpolatedTime, t);
                progress = interpolatedTime;
                invalidate();
            }
        };
        // After a 100 ms delay, progress runs from 0 to 1 over 100 ms, and the view redraws on
        // each step.
        animation.setDuration(100);
        animation.setStartOffset(100);
        startAnimation(animation);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void setCount(int count) {
        mPointCount = count;
        prepareCirclePoints();
        requestLayout();
        invalidate();
    }

    private void prepareCirclePoints() {
        mPoints.clear();
        if (mPointCount > 0) {
            // centerY is used as the bar's top edge, which centres a bar of this height vertically
            // in the view.
            int centerY = Math.round(getHeight() / 2.0f - (height / 2));
            // Centres the row horizontally. With 3 bars of 60 px, 12 px spacing and a 300 px view,
            // the row is 204 px wide and starts at 48, so the centres fall at 78, 150 and 222.
            int startX = getMeasuredWidth() / 2 - (mPointCount * width + spacingDis * (mPointCount - 1)) / 2;
            for (int i = 0; i < mPointCount; i++) {
                PointF pf = new PointF(startX + width / 2, centerY);
                startX += width + spacingDis;
                mPoints.add(pf);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // setCount may run before layout, while the size is still zero, so positions are
        // recomputed here with the real size.
        prepareCirclePoints();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < mPoints.size(); i++) {
            PointF pointF = mPoints.get(i);
            //宽度比例
            double dp = 0.5;
            // Before any page change both indexes are 0, so bar 0 is drawn fully bright and at
            // full width.
            if (oldPos == destPos && i == 0 && oldPos == 0) {
                mPaint.setColor(Color.argb(204, 255, 255, 255));
                dp = 1.0f;
            } else {
                if (i == oldPos) {
                    mPaint.setColor(Color.argb(127, 255, 255, 255));
                    // The old bar shrinks to half width as progress rises, while the new one grows
                    // from half to full width. All other bars stay at half width.
                    dp = 1 - progress * 0.5f;
                } else if (i == destPos) {
                    mPaint.setColor(Color.argb(204, 255, 255, 255));
                    dp = 0.5f + progress * 0.5f;
                } else {
                    mPaint.setColor(Color.argb(127, 255, 255, 255));
                }
            }
            // The half-width is (width / 3 * 2) * dp with integer division. A width of 60 gives
            // 40, so a full bar is 80 px wide and a resting bar is 40 px wide.
            canvas.drawRoundRect((float) (pointF.x - (width / 3 * 2) * dp), pointF.y, (float) (pointF.x + (width / 3 * 2) * dp), pointF.y + height,corner,corner, mPaint);
        }
    }
}
