/*
 * Lets subclasses override only the AnimationListener callbacks they need; the three here are
 * empty, so any left alone does nothing.
 */
package com.selritra.popwindow;

import android.view.animation.Animation;

/**
 * 空实现的动画监听，按需重写
 */
public abstract class PopSimpleAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
