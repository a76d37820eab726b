// Stand-in for SuperTextView (com.coorchice.library): a TextView that fills its bounds with a solid colour
// (setSolid) behind its text.
package com.coorchice.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class SuperTextView extends TextView {

    private int solid = Color.TRANSPARENT;
    private final Paint solidPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SuperTextView(Context context) {
        super(context);
    }

    /**
     * The attrs are only passed to TextView, so a solid colour set in XML (the library's
     * stv_solid) is not applied.
     */
    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SuperTextView setSolid(int color) {
        solid = color;
        invalidate();
        return this;
    }

    public int getSolid() {
        return solid;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (Color.alpha(solid) != 0) {
            solidPaint.setColor(solid);
            canvas.drawRect(0, 0, getWidth(), getHeight(), solidPaint);
        }
        super.onDraw(canvas);
    }
}
