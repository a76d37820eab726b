/*
 * TextView that, after every layout, shrinks its text one pixel at a time until the whole string
 * fits on one line or the size reaches 8 px.
 */
package com.lemon.accountagent.view;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 单行文字放不下时缩小字号以完整显示
 */
public class CustomTextView extends TextView {

    private static final float MIN_TEXT_SIZE_PX = 8f;

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        fitText();
    }

    private void fitText() {
        int available = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (available <= 0 || getText() == null) return;
        String text = getText().toString();
        // Measures on a copy of the paint, so trial sizes do not touch the view until the final
        // size is chosen.
        TextPaint paint = new TextPaint(getPaint());
        float size = getTextSize();
        while (size > MIN_TEXT_SIZE_PX && paint.measureText(text) > available) {
            size -= 1f;
            paint.setTextSize(size);
        }
        // setTextSize triggers another layout pass, where the text already fits. The size is never
        // raised again, so later shorter text keeps the smaller size.
        if (size != getTextSize()) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
