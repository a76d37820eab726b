/*
 * Binds one year per row: it sets the year label, writes month labels that count down from 12 into
 * the row's cells, colours each cell as selected, used or unused, and reports taps on used months
 * to the listener. The cell at index i always stands for month 12 - i, matching the order of
 * getDates().
 */
package com.lemon.accountagent.financialfamily.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.util.SingleAdapter;
import com.lemon.checkprogram.bean.ABSFinalDate;
import com.lemon.checkprogram.bean.ABSResetDate;

import java.util.List;

/**
 * 按月选择期间：每行一年，R.id.layout 中的 12 个格子依次为 12 月到 1 月（与 getDates() 的顺序相同）
 */
public class FinancialDateAdapter extends SingleAdapter<ABSFinalDate> {

    /**
     * May be null; taps are then ignored.
     */
    private DateSelectIface listener;

    public FinancialDateAdapter(Context context, List<ABSFinalDate> data, int layoutId) {
        super(context, data, layoutId);
    }

    public void setListener(DateSelectIface listener) {
        this.listener = listener;
    }

    @Override
    protected void bindData(ViewHolder holder, ABSFinalDate item, final int position) {
        TextView yearTv = holder.getView(R.id.year);
        ViewGroup layout = holder.getView(R.id.layout);
        yearTv.setText(item.getYear() + "年");
        List<ABSResetDate> dates = item.getDates();
        // Only min(cells, dates) cells are bound; with fewer than 12 dates, the remaining cells
        // are not updated in this call.
        int count = Math.min(layout.getChildCount(), dates.size());
        for (int i = 0; i < count; i++) {
            final int index = i;
            final ABSResetDate date = dates.get(i);
            TextView cell = (TextView) layout.getChildAt(i);
            // For example, i = 0 gives "12月" and i = 11 gives "1月".
            cell.setText((12 - i) + "月");
            if (date.isSelect()) {
                cell.setBackground(ContextCompat.getDrawable(mContext, R.drawable.date_select_bg));
                cell.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                cell.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_dialog_change));
                // A selected cell is always white on the selected background, whatever isUsed
                // returns; unselected cells use colorText when used and textNull when not.
                cell.setTextColor(ContextCompat.getColor(mContext, date.isUsed() ? R.color.colorText : R.color.textNull));
            }
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on unused months do nothing. For example, index 2 in row 0 reports (0,
                    // 2, 10, false); isQuarte is always false from this adapter.
                    if (date.isUsed() && listener != null) {
                        listener.getPosition(position, index, 12 - index, false);
                    }
                }
            });
        }
    }

    /**
     * 选中某月：year 为第几年（行），month 为该年 getDates() 中的下标，qu 为 12 - month，isQuarte 为是否按季度
     */
    public interface DateSelectIface {
        void getPosition(int year, int month, int qu, boolean isQuarte);
    }
}
