/*
 * Renders a list of option strings and highlights the row at selectPos with blue text, a
 * blue-outlined background and a visible tag, while every other row gets the gray style. The
 * selection is a single index held here and read or changed through the accessors.
 */
package com.lemon.monitor.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseCommonAdapter;
import com.lemon.accountagent.util.CommonViewHolder;

import java.util.List;

/**
 * 监控筛选adapter
 */

public class MonitorSelectAdapter extends BaseCommonAdapter<String> {

    /**
     * Row index that gets the highlight; a value outside the list's range highlights no row at
     * all.
     */
    private int selectPos = 0;

    public MonitorSelectAdapter(Context mContext, List data, int selectPos) {
        super(mContext, data, R.layout.monitor_select_item);
        this.selectPos = selectPos;
    }

    @Override
    public void convert(int position, CommonViewHolder holder, String item) {
        // Concatenation shows a null entry as the text "null" rather than failing.
        holder.setText(R.id.monitor_item_tv, "" + item);
        TextView tv = (TextView) holder.getView(R.id.monitor_item_tv);
        if (selectPos == position) {
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
            tv.setBackgroundResource(R.drawable.shape_solid_white_out_blue_corner_2);
            holder.setVisible(R.id.monitor_item_tag, true);
        } else {
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.colorText));
            tv.setBackgroundResource(R.drawable.shape_solid_white_out_gray_corner_2);
            holder.setVisible(R.id.monitor_item_tag, false);
        }
    }

    public int getSelectPos() {
        return selectPos;
    }

    /**
     * Only stores the index; rows already drawn keep their old look until convert runs for them
     * again.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }
}
