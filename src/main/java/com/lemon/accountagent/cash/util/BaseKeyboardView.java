/*
 * Draws a BaseKeyboard's keys itself when that keyboard has a KeyStyle, asking the style key by
 * key for background, label, text size and colour. Any other keyboard, or one without a style,
 * gets KeyboardView's stock drawing. Popup key previews are switched off for every instance at
 * construction.
 */
package com.lemon.accountagent.cash.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * 按 BaseKeyboard.KeyStyle 绘制按键的键盘视图；键盘没有样式时按系统默认绘制
 */
public class BaseKeyboardView extends KeyboardView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();

    public BaseKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setTextAlign(Paint.Align.CENTER);
        setPreviewEnabled(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Keyboard keyboard = getKeyboard();
        // This override changes nothing until a BaseKeyboard carries a style, as
        // KeyboardManager.bindToEditor can set.
        if (!(keyboard instanceof BaseKeyboard) || ((BaseKeyboard) keyboard).getKeyStyle() == null) {
            super.onDraw(canvas);
            return;
        }
        BaseKeyboard.KeyStyle style = ((BaseKeyboard) keyboard).getKeyStyle();
        // The fallback text size is 20sp converted to pixels for this display, e.g. 60px at a
        // scaled density of 3.
        float defaultTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics());
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (Keyboard.Key key : keyboard.getKeys()) {
            canvas.save();
            // Each key is drawn in its own coordinates: move to the key's corner plus view
            // padding, draw from (0,0), then restore before the next key.
            canvas.translate(left + key.x, top + key.y);
            Drawable background = style.getKeyBackound(key);
            if (background != null) {
                // Passing the key's current drawable state lets a state-list background show its
                // pressed or checked variant.
                background.setState(key.getCurrentDrawableState());
                background.setBounds(0, 0, key.width, key.height);
                background.draw(canvas);
            }
            CharSequence label = style.getKeyLabel(key);
            // A null style label falls back to the key's own label; a key with neither shows its
            // icon instead.
            if (label == null) {
                label = key.label;
            }
            if (label != null) {
                Float textSize = style.getKeyTextSize(key);
                Integer textColor = style.getKeyTextColor(key);
                paint.setTextSize(textSize != null ? textSize : defaultTextSize);
                paint.setColor(textColor != null ? textColor : Color.BLACK);
                String text = label.toString();
                paint.getTextBounds(text, 0, text.length(), bounds);
                // CENTER alignment puts the text's middle at half the key width; the baseline sits
                // half the text bounds' height below the key's middle, e.g. key height 100 and
                // bounds height 20 give a baseline at 60.
                canvas.drawText(text, key.width / 2f, key.height / 2f + bounds.height() / 2f, paint);
            } else if (key.icon != null) {
                // The icon is centred at its intrinsic size, e.g. a 120px key with a 48px icon
                // starts it at 36.
                int iconLeft = (key.width - key.icon.getIntrinsicWidth()) / 2;
                int iconTop = (key.height - key.icon.getIntrinsicHeight()) / 2;
                key.icon.setBounds(iconLeft, iconTop, iconLeft + key.icon.getIntrinsicWidth(), iconTop + key.icon.getIntrinsicHeight());
                key.icon.draw(canvas);
            }
            canvas.restore();
        }
    }
}
