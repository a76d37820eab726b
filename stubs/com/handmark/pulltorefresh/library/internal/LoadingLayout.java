// Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh.library.internal.LoadingLayout), in the form of
// the forks that let the app give its own header/footer (PullToRefreshBase.setHeaderLayout/setFooterLayout).
// A LoadingLayout is the view revealed above (header) or below (footer) the list while it is pulled: the
// PullToRefreshBase gives it a height equal to the pull distance, and a pull past the layout's own natural
// height (measured with its content at wrap_content) starts a refresh. Subclasses build their content in
// their constructor and follow the states:
//   pullToRefresh()    the pull has started, or has come back under the threshold;
//   onPull(scale)      on every move: pull distance / natural height (1 = at the threshold);
//   releaseToRefresh() the pull has passed the threshold (letting go will refresh);
//   refreshing()       the refresh runs (the layout stays open at its natural height);
//   reset()            back to rest, closed (pull given up, or PullToRefreshBase.onRefreshComplete()).
// The labels set through ILoadingLayout are kept in pullLabel / releaseLabel / refreshingLabel for the
// subclass to show.
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.widget.FrameLayout;

import com.handmark.pulltorefresh.library.ILoadingLayout;

public abstract class LoadingLayout extends FrameLayout implements ILoadingLayout {

    protected CharSequence pullLabel;
    protected CharSequence releaseLabel;
    protected CharSequence refreshingLabel;

    public LoadingLayout(Context context) {
        super(context);
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
        this.pullLabel = pullLabel;
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
        this.releaseLabel = releaseLabel;
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
        this.refreshingLabel = refreshingLabel;
    }

    public abstract void pullToRefresh();

    public abstract void onPull(float scaleOfLayout);

    public abstract void releaseToRefresh();

    public abstract void refreshing();

    public abstract void reset();
}
