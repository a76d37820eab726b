/*
 * Adapts the SmartRefreshLayout multi-purpose listener to a two-method callback. The callback
 * hears only that the header was released and that a refresh started, and every other header,
 * footer, load-more and state event is ignored. A null callback is allowed, and the listener then
 * does nothing.
 */
package com.lemon.accountagent.util;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;

public class TagRefreshListener implements OnMultiPurposeListener {

    private RefreshListener listener;

    /**
     * Implementers are told about a header release, which comes before the refresh, and then about
     * the refresh itself.
     */
    public interface RefreshListener{
        public void onBeforeRefresh(RefreshHeader header, int percent, int maxDragHeight);
        public void onRefresh(@NonNull RefreshLayout refreshLayout);
    }

    public TagRefreshListener(RefreshListener listener){
        this.listener = listener;
    }

    @Override
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

    }

    @Override
    public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {
        if(listener!=null){
            // The header height is passed as the callback's `percent` argument, so implementers
            // receive a pixel height in that slot.
            listener.onBeforeRefresh(header,headerHeight,maxDragHeight);
        }
    }

    @Override
    public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {

    }

    @Override
    public void onHeaderFinish(RefreshHeader header, boolean success) {

    }

    @Override
    public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

    }

    @Override
    public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {

    }

    @Override
    public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {

    }

    @Override
    public void onFooterFinish(RefreshFooter footer, boolean success) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // This runs when the layout enters refreshing, after the release notification above.
        if(listener!=null)
            listener.onRefresh(refreshLayout);
    }
}
