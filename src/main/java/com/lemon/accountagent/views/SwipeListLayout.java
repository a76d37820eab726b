/*
 * Lets a list row slide its content child left, with a ViewDragHelper, to uncover a menu child
 * pinned to the right edge. Touches go through the helper in onInterceptTouchEvent and
 * onTouchEvent, and DragCallback limits the drag to -hiddenWidth..0. On release, DragCallback
 * picks Open or Close through setStatus, which either animates with smoothSlideViewTo (kept
 * stepping by computeScroll) or jumps with offsetLeftAndRight. changeStatus reports only real
 * changes to the listener, and onLayout re-pins the menu and reapplies the open offset after each
 * layout pass.
 */
package com.lemon.accountagent.views;

import android.content.Context;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 侧滑菜单的列表项：第一个子视图是藏在右侧的菜单（如删除按钮），第二个子视图是内容，
 * 内容向左滑动露出菜单
 */
public class SwipeListLayout extends FrameLayout {

    public enum Status {
        Open, Close
    }

    public interface OnSwipeStatusListener {
        void onStatusChanged(Status status);

        void onStartCloseAnimation();

        void onStartOpenAnimation();
    }

    private final ViewDragHelper dragHelper;
    private View hiddenView;
    private View itemView;
    private int hiddenWidth;
    /**
     * Kept across layouts so onLayout can restore the open position; rows start closed.
     */
    private Status status = Status.Close;
    private OnSwipeStatusListener listener;

    public SwipeListLayout(Context context) {
        this(context, null);
    }

    public SwipeListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public void setOnSwipeStatusListener(OnSwipeStatusListener listener) {
        this.listener = listener;
    }

    /**
     * 打开或关闭菜单
     *
     * @param smooth 是否带滑动动画
     */
    public void setStatus(Status status, boolean smooth) {
        // Until onFinishInflate has found both children, only the wanted state is stored; onLayout
        // applies an Open state once both children are known.
        if (itemView == null) {
            this.status = status;
            return;
        }
        // Open puts the content's left edge at -hiddenWidth, e.g. -200 for a 200px menu;
        // hiddenWidth comes from the last layout and is 0 before the first one.
        int left = status == Status.Open ? -hiddenWidth : 0;
        if (smooth) {
            if (listener != null) {
                if (status == Status.Open) listener.onStartOpenAnimation();
                else listener.onStartCloseAnimation();
            }
            // smoothSlideViewTo returns true while motion remains, and computeScroll then keeps
            // stepping the animation each frame.
            if (dragHelper.smoothSlideViewTo(itemView, left, 0)) {
                postInvalidateOnAnimation();
            }
        } else {
            // offsetLeftAndRight takes a delta, so the current left is subtracted: moving from
            // left -50 to open at -200 shifts by -150.
            itemView.offsetLeftAndRight(left - itemView.getLeft());
        }
        // The status changes as soon as the move starts, not when the animation ends.
        changeStatus(status);
    }

    private void changeStatus(Status newStatus) {
        if (status != newStatus) {
            status = newStatus;
            if (listener != null) listener.onStatusChanged(newStatus);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child 0 is the menu and child 1 the content, drawn on top of it; with fewer than two
        // children the view behaves as a plain FrameLayout.
        if (getChildCount() >= 2) {
            hiddenView = getChildAt(0);
            itemView = getChildAt(1);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (hiddenView == null || itemView == null) return;
        hiddenWidth = hiddenView.getMeasuredWidth();
        int width = getMeasuredWidth();
        // The menu is moved to the right edge and keeps its vertical bounds: a width of 1080 and a
        // 200px menu place it at 880..1080.
        hiddenView.layout(width - hiddenWidth, hiddenView.getTop(), width, hiddenView.getBottom());
        if (status == Status.Open) {
            // FrameLayout puts the content back at its laid-out left, so an open row is shifted
            // again by the same delta rule that setStatus uses.
            itemView.offsetLeftAndRight(-hiddenWidth - itemView.getLeft());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (itemView == null) return super.onInterceptTouchEvent(ev);
        // The helper decides when a horizontal drag has started, and at that point this layout
        // takes the gesture from its children.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemView == null) return super.onTouchEvent(event);
        dragHelper.processTouchEvent(event);
        // Returning true keeps the move and up events coming so the drag can continue.
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the content child can be dragged; the menu stays fixed.
            return child == itemView;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A non-zero range lets the helper pass its touch-slop check, so a drag can start even
            // when it begins on a clickable child.
            return hiddenWidth;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the content between fully open and closed: with hiddenWidth 200, left 30
            // becomes 0 and -250 becomes -200.
            return Math.max(-hiddenWidth, Math.min(0, left));
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Any leftward fling opens and any rightward one closes. With no velocity the row
            // opens only if it was dragged past half the menu, e.g. left -120 is past -100 for a
            // 200px menu.
            boolean open = xvel < 0 || (xvel == 0 && itemView.getLeft() < -hiddenWidth / 2);
            setStatus(open ? Status.Open : Status.Close, true);
        }
    }
}
