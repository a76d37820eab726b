/*
 * Draws a ProgressBar as a ring: a faint full circle as the track and an arc for the current
 * progress, both stroked in the same color and width. The constructor reads color, stroke width
 * and radius from styled attributes and then builds both paints from them, so initAttrs must run
 * before initPaint. onMeasure sizes the view from radius and stroke width when no exact size is
 * given, and onDraw turns getProgress() over getMax() into a sweep angle.
 */
package com.lemon.accountagent.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import com.lemon.accountagent.R;

public class RoundProgressBar extends ProgressBar {
    private static final String TAG = "RoundProgressBar";

    private static final int DEFAULT_TEXT_COLOR = 0XFFFF0000;
    private static final float DEFAULT_HEIGHT_REACHED_PROGRESS_BAR = 2f;
    private static final float DEFAULT_HEIGHT_RADIUS = 22f;

    /**
     * Defaults in pixels. initAttrs replaces them with attribute values when those are present,
     * truncated to whole pixels by the int cast.
     */
    private float
            mRadius = dp2px(DEFAULT_HEIGHT_RADIUS),
            mReachedProgressBarHeight = dp2px(DEFAULT_HEIGHT_REACHED_PROGRESS_BAR);
    private Paint mPaint;
    private Paint subPaint ;

    private int mReachedBarColor;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(true);
        setIndeterminate(false);
        initAttrs(attrs);
        initPaint();
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        // Attributes are read by index 0, 1 and 2 of the styleable array, so their order there
        // decides which value becomes the color, the stroke width and the radius.
        mReachedBarColor = typedArray.getColor(0, DEFAULT_TEXT_COLOR);
        mReachedProgressBarHeight = (int) typedArray.getDimension(1, mReachedProgressBarHeight);
        mRadius = (int) typedArray.getDimension(2, mRadius);
        typedArray.recycle();
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setColor(mReachedBarColor);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(mReachedProgressBarHeight);


        subPaint = new Paint();
        subPaint.setStyle(Paint.Style.STROKE);
        subPaint.setAntiAlias(true);
        subPaint.setDither(true);
        subPaint.setColor(mReachedBarColor);
        subPaint.setStrokeCap(Paint.Cap.ROUND);
        subPaint.setStrokeWidth(mReachedProgressBarHeight);
        // Alpha 51 of 255 is about 20% opacity, so the track shows as a faint ring under the
        // progress arc.
        subPaint.setAlpha(51);
    }

    protected float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mWid = MeasureSpec.getMode(heightMeasureSpec);
        int mHid = MeasureSpec.getMode(widthMeasureSpec);
        float top = mReachedProgressBarHeight;
        if (mWid != MeasureSpec.EXACTLY) {
            // Diameter plus one stroke width plus padding. At density 2 the defaults give 2 × 44 +
            // 4 = 92 px before padding.
            int refMH = (int) (getPaddingTop() + getPaddingBottom() + mRadius * 2 + top);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(refMH, MeasureSpec.EXACTLY);
        }
        if (mHid != MeasureSpec.EXACTLY) {
            int refMW = (int) (getPaddingLeft() + getPaddingRight() + mRadius * 2 + top);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(refMW, MeasureSpec.EXACTLY);
        }
        super.onMeasure(heightMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.save();
        float sub = mReachedProgressBarHeight;

        // The oval is inset by one stroke width on every side so the stroke stays inside the view
        // bounds.
        RectF subRect = new RectF(sub,sub,getMeasuredWidth()-sub,getMeasuredHeight()-sub);
        canvas.drawArc(subRect,0,360,false,subPaint);


        // Fraction of the range done. For example, progress 30 with max 100 gives 0.3, which
        // becomes 108 degrees.
        float progress1 = getProgress() * 1.0f / getMax();
        float progress = progress1 * 360;
        RectF arcRect = new RectF(sub,sub,getMeasuredWidth()-sub,getMeasuredHeight()-sub);

        // Starts at -90 degrees, the top of the circle, and the negative sweep draws the arc
        // counterclockwise from there.
        canvas.drawArc(arcRect,-90,-progress,false,mPaint);

        canvas.restore();
    }
}
