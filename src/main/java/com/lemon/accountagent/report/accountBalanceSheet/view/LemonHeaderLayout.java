/*
 * Provides a text-only loading view for a pull-to-refresh list: one centered TextView whose text
 * follows the state callbacks, using the pull, release and refreshing labels set in the
 * constructor. The one-argument constructor supplies the header labels, and subclasses pass their
 * own through the protected constructor.
 */
package com.lemon.accountagent.report.accountBalanceSheet.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.internal.LoadingLayout;

/**
 * 明细账列表的下拉刷新头：一行文字随下拉状态切换
 */
public class LemonHeaderLayout extends LoadingLayout {

    private final TextView label;

    public LemonHeaderLayout(Context context) {
        this(context, "下拉刷新", "松开刷新", "正在刷新...");
    }

    protected LemonHeaderLayout(Context context, String pull, String release, String refreshing) {
        super(context);
        pullLabel = pull;
        releaseLabel = release;
        refreshingLabel = refreshing;
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // 16 dp converted to pixels for the current screen density, used as top and bottom
        // padding.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        label.setPadding(0, padding, 0, padding);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Called last, after the labels and the TextView exist, so the view starts out showing the
        // pull label.
        reset();
    }

    @Override
    public void pullToRefresh() {
        label.setText(pullLabel);
    }

    /**
     * The pull distance is ignored; the text changes only on state changes.
     */
    @Override
    public void onPull(float scaleOfLayout) {
    }

    @Override
    public void releaseToRefresh() {
        label.setText(releaseLabel);
    }

    @Override
    public void refreshing() {
        label.setText(refreshingLabel);
    }

    @Override
    public void reset() {
        label.setText(pullLabel);
    }
}
