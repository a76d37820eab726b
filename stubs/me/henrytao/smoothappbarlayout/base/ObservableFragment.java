// Stand-in for smooth-app-bar-layout (me.henrytao.smoothappbarlayout.base.ObservableFragment):
// a page under a SmoothAppBarLayout that names its scrolling view and follows the app bar's offset.
package me.henrytao.smoothappbarlayout.base;

import android.view.View;

import me.henrytao.smoothappbarlayout.SmoothAppBarLayout;

public interface ObservableFragment {
    /** The view of this page whose scrolling moves the app bar. */
    View getScrollTarget();

    /** The app bar moved to offset; returns whether the page consumed it. */
    boolean onOffsetChanged(SmoothAppBarLayout smoothAppBarLayout, View target, int verticalOffset);

    /** The page became the current one. */
    void onPageSelected();
}
