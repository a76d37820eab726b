/*
 * Fills each year-picker row with an ABSDate's value text and colours it by the item's selection
 * flag.
 */
package com.lemon.accountagent.cash.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.util.SingleAdapter;
import com.lemon.checkprogram.bean.ABSDate;

import java.util.List;

public class CashSelectYearAdapter extends SingleAdapter<ABSDate>{
    /**
     * Kept so bindData can resolve colour resources.
     */
    private Context context;

    public CashSelectYearAdapter(Context context, List<ABSDate> dataM, int layoutId) {
        super(context, dataM, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, final ABSDate item, final int position) {
        final TextView value = (TextView) holder.getView(R.id.tv_pop_item);
        value.setText(item.getValue());
        // Both branches set a colour, so no row keeps a highlight from an earlier bind. Selected
        // items use the main colour and all others the normal text colour.
        if (item.isSelect()){
            value.setTextColor(ContextCompat.getColor(context,R.color.colorMain));
        }else{
            value.setTextColor(ContextCompat.getColor(context,R.color.colorText));
        }
    }
}
