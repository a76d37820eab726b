// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.header.ClassicsHeader): the classic header,
// an arrow and a title that follows the state (pull / release / refreshing / finished), plus an optional last-update line.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    public static String REFRESH_HEADER_PULLING = "下拉可以刷新";
    public static String REFRESH_HEADER_REFRESHING = "正在刷新...";
    public static String REFRESH_HEADER_RELEASE = "释放立即刷新";
    public static String REFRESH_HEADER_FINISH = "刷新完成";

    private final ImageView arrowView;
    private final TextView titleText;
    private final TextView lastUpdateText;
    private boolean enableLastTime = true;
    private Date lastTime;
    private int finishDuration = 500;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight(dp(60));

        arrowView = new ImageView(context);
        int arrowSize = dp(20);
        LayoutParams arrowParams = new LayoutParams(arrowSize, arrowSize);
        arrowParams.rightMargin = dp(20);
        addView(arrowView, arrowParams);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        titleText = new TextView(context);
        titleText.setTextSize(16);
        titleText.setTextColor(0xff666666);
        titleText.setText(REFRESH_HEADER_PULLING);
        lastUpdateText = new TextView(context);
        lastUpdateText.setTextSize(12);
        lastUpdateText.setTextColor(0xff7c7c7c);
        lastUpdateText.setVisibility(GONE);
        texts.addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        texts.addView(lastUpdateText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(texts, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public ClassicsHeader setEnableLastTime(boolean enable) {
        enableLastTime = enable;
        lastUpdateText.setVisibility(enable && lastTime != null ? VISIBLE : GONE);
        return this;
    }

    /** Title text size in sp. */
    public ClassicsHeader setTextSizeTitle(float size) {
        titleText.setTextSize(size);
        return this;
    }

    /** Arrow width and height in dp. */
    public ClassicsHeader setDrawableArrowSize(float size) {
        LayoutParams lp = (LayoutParams) arrowView.getLayoutParams();
        lp.width = lp.height = dp(size);
        arrowView.setLayoutParams(lp);
        return this;
    }

    public ClassicsHeader setArrowResource(int resId) {
        arrowView.setImageResource(resId);
        return this;
    }

    /** How long (ms) the "finished" title stays before the header goes. */
    public ClassicsHeader setFinishDuration(int delay) {
        finishDuration = delay;
        return this;
    }

    /** Colour of the texts and the arrow. */
    public ClassicsHeader setAccentColor(int accentColor) {
        titleText.setTextColor(accentColor);
        lastUpdateText.setTextColor(accentColor & 0x00ffffff | 0xcc000000);
        arrowView.setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            setAccentColor(colors[1]);
        }
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                titleText.setText(REFRESH_HEADER_PULLING);
                arrowView.setVisibility(VISIBLE);
                arrowView.setRotation(0);
                break;
            case ReleaseToRefresh:
                titleText.setText(REFRESH_HEADER_RELEASE);
                arrowView.setVisibility(VISIBLE);
                arrowView.setRotation(180);
                break;
            case Refreshing:
                titleText.setText(REFRESH_HEADER_REFRESHING);
                arrowView.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    /**
     * The success flag is ignored in this stub, which always shows the "finished" title and stamps
     * a new last-update time; SmartRefreshLayout's ClassicsHeader shows a failure title when
     * success is false.
     */
    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        titleText.setText(REFRESH_HEADER_FINISH);
        lastTime = new Date();
        lastUpdateText.setText("上次更新 " + new SimpleDateFormat("M-d HH:mm", Locale.CHINA).format(lastTime));
        lastUpdateText.setVisibility(enableLastTime ? VISIBLE : GONE);
        return finishDuration;
    }
}
