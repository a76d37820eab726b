/*
 * Turns a ListView into a selection wheel. onMeasure pads the list top and bottom by half the
 * wheel's rows, so the first and last rows can also sit in the middle, and it fixes the height to
 * wheelSize rows of row 0's height. When scrolling stops, the row under the view's centre goes to
 * setSelection, which records it in currentPosition, tells the adapter and fires the listener.
 * setWheelAdapter must come before setWheelData, and setStyle reaches the adapter whichever of the
 * two is called first.
 */
package com.lemon.accountagent.views.wheelView.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.lemon.accountagent.views.wheelView.adapter.BaseWheelAdapter;

import java.util.List;

/**
 * 滚轮选择：显示 wheelSize 行的列表，停止滚动时居中的一行成为选中项并高亮
 */
public class WheelView extends ListView {

    public interface OnWheelItemSelectedListener {
        void onItemSelected(int position, Object item);
    }

    /**
     * 文字样式：颜色为 -1、字号为 -1 时不改变
     */
    public static class WheelViewStyle {
        public int textColor = -1;
        public int selectedTextColor = -1;
        public float textSize = -1;
        public float selectedTextSize = -1;
        public boolean selectedTextBold;
    }

    private BaseWheelAdapter adapter;
    private WheelViewStyle style;
    private int wheelSize = 3;
    /**
     * -1 means nothing is selected; setWheelData leaves it at -1 when the new data is empty, so
     * getSelectionItem then returns null.
     */
    private int currentPosition = -1;
    private OnWheelItemSelectedListener listener;

    public WheelView(Context context) {
        super(context);
        init();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setDivider(null);
        setVerticalScrollBarEnabled(false);
        setClipToPadding(false);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    // The centre point can fall in the padding or between rows and give
                    // INVALID_POSITION; the selection is then left as it was.
                    int position = pointToPosition(getWidth() / 2, getHeight() / 2);
                    if (position != INVALID_POSITION) {
                        setSelection(position);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style;
        if (adapter != null) adapter.setStyle(style);
    }

    /**
     * 同时显示的行数
     */
    public void setWheelSize(int wheelSize) {
        this.wheelSize = wheelSize;
        requestLayout();
    }

    public void setWheelAdapter(BaseWheelAdapter adapter) {
        this.adapter = adapter;
        // The style reaches the adapter before the adapter is attached, so the first rows are
        // already drawn with it.
        if (style != null) adapter.setStyle(style);
        setAdapter(adapter);
    }

    /**
     * 点击某行时选中该行
     */
    public void setClickToPosition(boolean clickToPosition) {
        if (clickToPosition) {
            setOnItemClickListener((parent, view, position, id) -> setSelection(position));
        } else {
            setOnItemClickListener(null);
        }
    }

    @SuppressWarnings("unchecked")
    public void setWheelData(List data) {
        // Needs setWheelAdapter first, because adapter is used without a null check. Example:
        // position 5 kept from before with three new items is out of range, so row 0 is selected.
        adapter.setData(data);
        int position = currentPosition;
        if (position < 0 || position >= adapter.getCount()) {
            position = 0;
        }
        // Cleared so that an empty list keeps no stale selection; for a non-empty list,
        // setSelection sets it again.
        currentPosition = -1;
        if (adapter.getCount() > 0) {
            setSelection(position);
        }
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public Object getSelectionItem() {
        if (adapter == null || currentPosition < 0 || currentPosition >= adapter.getCount()) {
            return null;
        }
        return adapter.getItem(currentPosition);
    }

    /**
     * 选中 position 并把它滚到中间
     */
    @Override
    public void setSelection(int position) {
        // An out-of-range position still moves the list, but it changes neither currentPosition
        // nor the adapter, and the listener is not called.
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            super.setSelection(position);
            return;
        }
        currentPosition = position;
        adapter.setCurrentPosition(position);
        super.setSelection(position);
        // Fires on every in-range call, including programmatic ones and a repeat of the current
        // row.
        if (listener != null) {
            listener.onItemSelected(position, adapter.getItem(position));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (adapter != null && adapter.getCount() > 0 && wheelSize > 0) {
            // Every row is taken to have row 0's height.
            View item = adapter.getView(0, null, this);
            item.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            //上下各留 wheelSize / 2 行，首末项也能停在中间一行
            int room = item.getMeasuredHeight() * (wheelSize / 2);
            // Padding is reset and the list measured again only when the padding changes, so a
            // steady height does not re-measure each pass; super.setSelection re-centres the
            // current row without calling the listener.
            if (room != getPaddingTop()) {
                setPadding(getPaddingLeft(), room, getPaddingRight(), room);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                super.setSelection(currentPosition);
            }
            // Example: wheelSize 5 and a 40 px row give 80 px of padding on each side and a 200 px
            // tall view; wheelSize 4 gives the same 80 px padding and a 160 px view.
            setMeasuredDimension(getMeasuredWidth(), item.getMeasuredHeight() * wheelSize);
        }
    }
}
