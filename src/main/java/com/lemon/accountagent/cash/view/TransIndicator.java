/*
 * A page indicator driven by a ViewPager. addPagerData registers it as the pager's listener and
 * records the page count. onPageScrolled stores the current page and fractional offset, which
 * onDraw uses to lay out one grey 12dp bar per page with 4dp gaps, centred, and to slide a single
 * blue bar between them.
 */
package com.lemon.accountagent.cash.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager 的页码指示条：每页一段灰色短条，当前位置的蓝色短条随页面滑动平移
 */
public class TransIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private ViewPager viewPager;
    private int count;
    private int position;
    private float offset;

    public TransIndicator(Context context) {
        this(context, null);
    }

    public TransIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        normalPaint.setColor(Color.parseColor("#E5E5E5"));
        selectPaint.setColor(Color.parseColor("#19B5FE"));
    }

    /**
     * 设置页数并跟随 viewPager 的滑动
     */
    public void addPagerData(int count, ViewPager viewPager) {
        // Unhooks from any earlier pager, so rebinding never leaves two pagers moving the
        // indicator.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        this.count = count;
        // Starts at the pager's current page so the blue bar is placed right before any scroll.
        this.position = viewPager.getCurrentItem();
        this.offset = 0f;
        viewPager.addOnPageChangeListener(this);
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the left page of the pair in view and offset its 0–1 scroll fraction; onDraw
        // combines the two.
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Zero or one page draws nothing.
        if (count <= 1) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float itemWidth = 12 * density;
        float gap = 4 * density;
        // Bars are 3dp thick but never taller than the view.
        float height = Math.min(3 * density, getHeight());
        // e.g. 3 pages at density 2: bars 24px, gaps 8px, total 88px, so left is (width − 88) / 2.
        float total = count * itemWidth + (count - 1) * gap;
        float left = (getWidth() - total) / 2f;
        float top = (getHeight() - height) / 2f;
        float radius = height / 2f;
        for (int i = 0; i < count; i++) {
            float x = left + i * (itemWidth + gap);
            rect.set(x, top, x + itemWidth, top + height);
            canvas.drawRoundRect(rect, radius, radius, normalPaint);
        }
        // The blue bar moves in proportion, e.g. position 1 with offset 0.5 at density 2 lies 48px
        // right of left, halfway between bars 1 and 2.
        float x = left + (position + offset) * (itemWidth + gap);
        rect.set(x, top, x + itemWidth, top + height);
        canvas.drawRoundRect(rect, radius, radius, selectPaint);
    }
}
