// Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh.library.PullToRefreshBase), in the form of the
// forks with setHeaderLayout/setFooterLayout: a vertical layout holding the refreshable view between an
// optional header and footer (LoadingLayout). When the view is at its top (or bottom) and the user drags down
// (or up), as the Mode allows, the header (or footer) opens by half the finger's travel; letting go past the
// layout's natural height starts a refresh: the layout stays open and the OnRefreshListener2 hears
// onPullDownToRefresh (or onPullUpToRefresh). onRefreshComplete() closes it again. Without a header/footer the
// pull still works, with 64dp as the threshold.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.internal.LoadingLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED,
        PULL_FROM_START,
        PULL_FROM_END,
        BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private static final float FRICTION = 2f;
    private static final int DIRECTION_NONE = 0;
    private static final int DIRECTION_START = 1;
    private static final int DIRECTION_END = -1;

    private final T refreshableView;
    private final int touchSlop;
    private LoadingLayout headerLayout;
    private LoadingLayout footerLayout;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> listener;
    private boolean refreshing;
    private int direction = DIRECTION_NONE;
    private boolean pastThreshold;
    private int threshold;
    private float downY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the refreshable view shows its very top, so a pull down may start. */
    protected abstract boolean isReadyForPullStart();

    /** Whether the refreshable view shows its very bottom, so a pull up may start. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode == null ? Mode.PULL_FROM_START : mode;
    }

    public void setHeaderLayout(LoadingLayout layout) {
        if (headerLayout != null) {
            removeView(headerLayout);
        }
        headerLayout = layout;
        if (layout != null) {
            addView(layout, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        }
    }

    public void setFooterLayout(LoadingLayout layout) {
        if (footerLayout != null) {
            removeView(footerLayout);
        }
        footerLayout = layout;
        if (layout != null) {
            addView(layout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        }
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    /** Ends a refresh (or a pull in progress): the header/footer closes and goes back to rest. */
    public final void onRefreshComplete() {
        // The library acts here only while refreshing; this also closes a pull still in progress.
        refreshing = false;
        endPull();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                direction = DIRECTION_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                return direction != DIRECTION_NONE || startPullIfReady(event.getY() - downY);
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                direction = DIRECTION_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (direction == DIRECTION_NONE && !startPullIfReady(event.getY() - downY)) {
                    return true;
                }
                updatePull((int) Math.max(0, direction * (event.getY() - downY) / FRICTION));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (direction != DIRECTION_NONE) {
                    if (pastThreshold && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        startRefreshing();
                    } else {
                        endPull();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private boolean startPullIfReady(float dy) {
        if (dy > touchSlop && mode.permitsPullFromStart() && isReadyForPullStart()) {
            direction = DIRECTION_START;
        } else if (dy < -touchSlop && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
            direction = DIRECTION_END;
        } else {
            return false;
        }
        LoadingLayout layout = currentLayout();
        threshold = naturalHeight(layout);
        pastThreshold = false;
        if (layout != null) {
            layout.pullToRefresh();
        }
        return true;
    }

    private void updatePull(int newDistance) {
        setDistance(newDistance);
        LoadingLayout layout = currentLayout();
        if (layout == null) {
            pastThreshold = newDistance >= threshold;
            return;
        }
        layout.onPull(newDistance / (float) threshold);
        boolean past = newDistance >= threshold;
        if (past != pastThreshold) {
            pastThreshold = past;
            if (past) {
                layout.releaseToRefresh();
            } else {
                layout.pullToRefresh();
            }
        }
    }

    private void startRefreshing() {
        refreshing = true;
        setDistance(threshold);
        LoadingLayout layout = currentLayout();
        if (layout != null) {
            layout.refreshing();
        }
        if (listener != null) {
            if (direction == DIRECTION_START) {
                listener.onPullDownToRefresh(this);
            } else {
                listener.onPullUpToRefresh(this);
            }
        }
    }

    private void endPull() {
        if (direction == DIRECTION_NONE) {
            return;
        }
        setDistance(0);
        LoadingLayout layout = currentLayout();
        if (layout != null) {
            layout.reset();
        }
        direction = DIRECTION_NONE;
        pastThreshold = false;
    }

    private LoadingLayout currentLayout() {
        if (direction == DIRECTION_START) {
            return headerLayout;
        }
        return direction == DIRECTION_END ? footerLayout : null;
    }

    private void setDistance(int newDistance) {
        LoadingLayout layout = currentLayout();
        if (layout != null) {
            ViewGroup.LayoutParams params = layout.getLayoutParams();
            params.height = newDistance;
            layout.setLayoutParams(params);
        }
    }

    private int naturalHeight(LoadingLayout layout) {
        int height = 0;
        if (layout != null) {
            layout.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = layout.getMeasuredHeight();
        }
        if (height <= 0) {
            height = (int) (64 * getResources().getDisplayMetrics().density + 0.5f);
        }
        return height;
    }
}
