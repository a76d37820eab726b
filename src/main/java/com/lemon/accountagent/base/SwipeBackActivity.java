/*
 * Wraps each page's layout in a frame that closes the activity when the user drags in from an
 * enabled screen edge. A press within edgeSize of an enabled edge records that edge. Once the
 * inward movement passes the touch slop, the frame takes the gesture and moves the content with
 * the finger. On release the activity finishes without animation if the drag went past 30% of the
 * width or height. Otherwise the content snaps back.
 */
package com.lemon.accountagent.base;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 可从屏幕边缘滑动关闭的页面：内容放在 {@link SwipeBackLayout} 中，
 * 从开启的边缘拖动超过一定距离后关闭页面
 */
public abstract class SwipeBackActivity extends BaseActivity {

    private SwipeBackLayout swipeBackLayout;

    /**
     * BaseActivity.onCreate calls setContentView(getLayout()), so every subclass page is wrapped
     * before ButterKnife binds, and the page content becomes child 0 of the frame.
     */
    @Override
    public void setContentView(int layoutResID) {
        swipeBackLayout = new SwipeBackLayout(this);
        getLayoutInflater().inflate(layoutResID, swipeBackLayout, true);
        super.setContentView(swipeBackLayout);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    public static class SwipeBackLayout extends FrameLayout {
        /**
         * Bit flags, so several edges can be on at once, e.g. EDGE_LEFT | EDGE_RIGHT is 3.
         */
        public static final int EDGE_LEFT = 1;
        public static final int EDGE_RIGHT = 1 << 1;
        public static final int EDGE_TOP = 1 << 2;
        public static final int EDGE_BOTTOM = 1 << 3;

        //拖动超过该比例即关闭页面
        private static final float SCROLL_THRESHOLD = 0.3f;

        private final Activity activity;
        private final int edgeSize;
        private final int touchSlop;
        /**
         * Only the left edge is on until setEdgeTrackingEnabled changes it.
         */
        private int edgeFlags = EDGE_LEFT;

        /**
         * The edge the current gesture started at, or 0 when it did not start at an enabled edge;
         * set back to 0 after each up or cancel.
         */
        private int trackingEdge;
        private boolean dragging;
        private float downX;
        private float downY;

        public SwipeBackLayout(Activity activity) {
            super(activity);
            this.activity = activity;
            // 20 dp turned into pixels and rounded, e.g. density 3 gives 60 px.
            edgeSize = (int) (20 * activity.getResources().getDisplayMetrics().density + 0.5f);
            touchSlop = ViewConfiguration.get((Context) activity).getScaledTouchSlop();
        }

        /**
         * 开启可滑动关闭的边缘，EDGE_* 的组合
         */
        public void setEdgeTrackingEnabled(int edgeFlags) {
            this.edgeFlags = edgeFlags;
        }

        private int edgeAt(float x, float y) {
            // Checked in the order left, right, top, bottom, and the first hit wins, so a corner
            // press with left and top both on counts as left.
            if ((edgeFlags & EDGE_LEFT) != 0 && x < edgeSize) return EDGE_LEFT;
            if ((edgeFlags & EDGE_RIGHT) != 0 && x > getWidth() - edgeSize) return EDGE_RIGHT;
            if ((edgeFlags & EDGE_TOP) != 0 && y < edgeSize) return EDGE_TOP;
            if ((edgeFlags & EDGE_BOTTOM) != 0 && y > getHeight() - edgeSize) return EDGE_BOTTOM;
            return 0;
        }

        //沿关闭方向拖动的距离
        private float distance(MotionEvent ev) {
            switch (trackingEdge) {
                case EDGE_LEFT:
                    // Positive when moving away from the starting edge toward the center; moving
                    // back toward the edge gives a negative value.
                    return ev.getX() - downX;
                case EDGE_RIGHT:
                    return downX - ev.getX();
                case EDGE_TOP:
                    return ev.getY() - downY;
                case EDGE_BOTTOM:
                    return downY - ev.getY();
                default:
                    return 0;
            }
        }

        private void moveContent(float d) {
            View content = getChildAt(0);
            if (content == null) return;
            // Negative distances are clamped to 0, so the content never moves past its resting
            // place toward the edge.
            d = Math.max(0, d);
            content.setTranslationX(trackingEdge == EDGE_LEFT ? d : trackingEdge == EDGE_RIGHT ? -d : 0);
            content.setTranslationY(trackingEdge == EDGE_TOP ? d : trackingEdge == EDGE_BOTTOM ? -d : 0);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    trackingEdge = edgeAt(downX, downY);
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Taking the gesture only after the slop lets taps and small moves near the
                    // edge still reach child views.
                    if (trackingEdge != 0 && distance(ev) > touchSlop) {
                        dragging = true;
                    }
                    break;
                default:
                    break;
            }
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // Touches that did not start at an enabled edge get the normal FrameLayout handling.
            if (trackingEdge == 0) {
                return super.onTouchEvent(ev);
            }
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Returning true on down keeps the rest of the gesture coming here when no
                    // child took it.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    dragging = true;
                    moveContent(distance(ev));
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    boolean horizontal = trackingEdge == EDGE_LEFT || trackingEdge == EDGE_RIGHT;
                    int size = horizontal ? getWidth() : getHeight();
                    // Cancel always snaps back; closing needs an up after a drag past the
                    // threshold, e.g. on a 1080 px wide screen a left-edge drag must go past 324
                    // px.
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && dragging
                            && distance(ev) > size * SCROLL_THRESHOLD) {
                        moveContent(size);
                        activity.finish();
                        // Passing 0 for both turns off the exit animations, since the content has
                        // already slid off by the full size.
                        activity.overridePendingTransition(0, 0);
                    } else {
                        moveContent(0);
                    }
                    dragging = false;
                    trackingEdge = 0;
                    return true;
                default:
                    return true;
            }
        }
    }
}
