/*
 * Adapts ViewPager page-change events to a one-method callback, forwarding only page selection
 * while scrolling and scroll-state events are ignored.
 */
package com.lemon.invoice.adapter;

import android.support.v4.view.ViewPager;

public class ViewPagerListener implements ViewPager.OnPageChangeListener {

    private OnPagerChangeListener changeListener;

    public ViewPagerListener(OnPagerChangeListener listener){
        changeListener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // A null listener is allowed and simply drops the event.
        if (changeListener!=null){
            changeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public interface OnPagerChangeListener{
        void onPageSelected(int position);
    }
}
