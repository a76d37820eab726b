/*
 * Supplies rows to a WheelView: subclasses build each row in bindView, and getView then finds the
 * first TextView in that row and applies the WheelViewStyle. The row at currentPosition gets the
 * selected color, size and bold. WheelView pushes both the style and the selected position in, and
 * each setter refreshes the list.
 */
package com.lemon.accountagent.views.wheelView.adapter;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lemon.accountagent.views.wheelView.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮的数据适配器：子类在 bindView 中生成一行，选中行按 WheelViewStyle 高亮
 */
public abstract class BaseWheelAdapter<T> extends BaseAdapter {

    protected List<T> mList = new ArrayList<>();
    /**
     * -1 means no row is highlighted.
     */
    private int currentPosition = -1;
    private WheelView.WheelViewStyle style;

    public void setData(List<T> list) {
        // null becomes an empty list; a given list is used as it is.
        mList = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
        notifyDataSetChanged();
    }

    public void setStyle(WheelView.WheelViewStyle style) {
        this.style = style;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = bindView(position, convertView, parent);
        TextView textView = findTextView(view);
        if (textView != null && style != null) {
            boolean selected = position == currentPosition;
            int color = selected ? style.selectedTextColor : style.textColor;
            // -1 colors and non-positive sizes mean unset, so the row keeps the color or size that
            // bindView gave it.
            if (color != -1) textView.setTextColor(color);
            float size = selected ? style.selectedTextSize : style.textSize;
            if (size > 0) textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            // The typeface is set for every row, not only the selected one, so a recycled view
            // that was bold goes back to normal.
            textView.setTypeface(null, selected && style.selectedTextBold ? Typeface.BOLD : Typeface.NORMAL);
        }
        return view;
    }

    private static TextView findTextView(View view) {
        // Depth-first search in child order; the first TextView found gets the styling, and null
        // comes back when there is none.
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView tv = findTextView(group.getChildAt(i));
                if (tv != null) return tv;
            }
        }
        return null;
    }

    protected abstract View bindView(int position, View convertView, ViewGroup parent);
}
