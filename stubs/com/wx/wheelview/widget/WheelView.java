// Stand-in for WheelView (com.wx.wheelview.widget.WheelView): a list of choices showing wheelSize rows at a
// time, with one current item. The current row is drawn with the style's selected colour/size, the others with
// the plain ones; tapping a row (or setSelection) makes it current, brings it to the middle of the wheel and
// reports it to the OnWheelItemSelectedListener. Rows come from a BaseWheelAdapter fed by setWheelData.
package com.wx.wheelview.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wx.wheelview.adapter.BaseWheelAdapter;

import java.util.List;

public class WheelView<T> extends ListView {

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    /** Text colours and sizes (sp) of the rows; -1 leaves the row's own value. */
    public static class WheelViewStyle {
        public int textColor = -1;
        public int selectedTextColor = -1;
        public float textSize = -1;
        public float selectedTextSize = -1;
    }

    private BaseWheelAdapter<T> wheelAdapter;
    private WheelViewStyle style = new WheelViewStyle();
    private int wheelSize = 3;
    private int currentPosition;
    private int rowHeight;
    private OnWheelItemSelectedListener<T> listener;
    private final RowAdapter rowAdapter = new RowAdapter();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rowAdapter.notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            rowAdapter.notifyDataSetInvalidated();
        }
    };

    public WheelView(Context context) {
        super(context);
        init();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setVerticalScrollBarEnabled(false);
        setDivider(null);
        super.setAdapter(rowAdapter);
        // Here only a tap or setSelection changes the current item, and scrolling alone never
        // does; the library's wheel picks the row that settles in the middle after a scroll.
        super.setOnItemClickListener((parent, view, position, id) -> setSelection(position));
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style == null ? new WheelViewStyle() : style;
        rowAdapter.notifyDataSetChanged();
    }

    public void setWheelSize(int wheelSize) {
        // This stub takes any size of at least 1, including even ones, where the library's
        // WheelView throws on an even wheel size.
        this.wheelSize = Math.max(1, wheelSize);
        requestLayout();
    }

    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        if (wheelAdapter != null) {
            wheelAdapter.unregisterDataSetObserver(observer);
        }
        wheelAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        rowAdapter.notifyDataSetChanged();
    }

    /** Gives the wheel its items; the current position stays, moved onto the last item if the list is shorter. */
    public void setWheelData(List<T> data) {
        if (wheelAdapter == null) {
            throw new IllegalStateException("setWheelAdapter must be called before setWheelData");
        }
        wheelAdapter.setData(data);
        int count = wheelAdapter.getCount();
        if (currentPosition >= count) {
            currentPosition = Math.max(0, count - 1);
        }
        scrollToCurrent();
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        this.listener = listener;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public void setSelection(int position) {
        int count = rowAdapter.getCount();
        if (position < 0 || position >= count) {
            return;
        }
        currentPosition = position;
        rowAdapter.notifyDataSetChanged();
        scrollToCurrent();
        if (listener != null) {
            listener.onItemSelected(position, wheelAdapter.getItem(position));
        }
    }

    private void scrollToCurrent() {
        if (rowAdapter.getCount() > 0) {
            super.setSelectionFromTop(currentPosition, rowHeight * (wheelSize / 2));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (rowAdapter.getCount() > 0) {
            View row = rowAdapter.getView(0, null, this);
            row.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            rowHeight = row.getMeasuredHeight();
            int height = rowHeight * wheelSize + getPaddingTop() + getPaddingBottom();
            setMeasuredDimension(getMeasuredWidth(), resolveSize(height, heightMeasureSpec));
        }
    }

    /** Wraps the app's adapter: same rows, styled as current or not. */
    private class RowAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return wheelAdapter == null ? 0 : wheelAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return wheelAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = wheelAdapter.getView(position, convertView, parent);
            TextView text = findText(row);
            if (text != null) {
                boolean current = position == currentPosition;
                int color = current ? style.selectedTextColor : style.textColor;
                float size = current ? style.selectedTextSize : style.textSize;
                if (color != -1) {
                    text.setTextColor(color);
                }
                if (size != -1) {
                    text.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
                }
            }
            return row;
        }

        private TextView findText(View view) {
            if (view instanceof TextView) {
                return (TextView) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    TextView found = findText(group.getChildAt(i));
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }
    }
}
