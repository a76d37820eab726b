// Stand-in for smooth-app-bar-layout (me.henrytao.smoothappbarlayout.SmoothAppBarLayout): the design library's
// AppBarLayout (its offset listeners and scrolling behaviour unchanged) that keeps the settings the app gives it:
// the "special" mode and distance, and the callback naming the view whose scrolling it follows.
package me.henrytao.smoothappbarlayout;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.util.AttributeSet;
import android.view.View;

public class SmoothAppBarLayout extends AppBarLayout {

    public static boolean DEBUG = false;

    public interface OnScrollTargetCallback {
        /** Returns the view whose scrolling the app bar follows (the layout itself when there is none). */
        View callback(SmoothAppBarLayout appBarLayout);
    }

    private boolean special;
    private int specialDis;
    private OnScrollTargetCallback scrollTargetCallback;

    public SmoothAppBarLayout(Context context) {
        super(context);
    }

    public SmoothAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpecial(boolean special) {
        this.special = special;
    }

    public void setSpecialDis(int specialDis) {
        this.specialDis = specialDis;
    }

    public void setScrollTargetCallback(OnScrollTargetCallback callback) {
        this.scrollTargetCallback = callback;
    }
}
