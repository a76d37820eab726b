/*
 * Builds the rows of a wheel picker from a list of strings, showing each string in its own row. A
 * new row is made only when no old row is passed in, and each row keeps a holder with its text
 * view so a reused row needs no fresh lookup.
 */
package com.lemon.accountagent.cash.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.wx.wheelview.adapter.BaseWheelAdapter;

public class MyWheelAdapter extends BaseWheelAdapter<String> {

    private Context mContext;

    public MyWheelAdapter(Context context) {
        this.mContext=context;
    }

    @Override
    protected View bindView(int position, View relatedView, ViewGroup parentView) {
        ViewHolder viewHolder;
        if (relatedView==null){
            viewHolder = new ViewHolder();
            relatedView = LayoutInflater.from(mContext).inflate(R.layout.item_cash_date_month_list,null);
            viewHolder.textView = (TextView) relatedView.findViewById(R.id.item_name);
            relatedView.setTag(viewHolder);
        }else {
            // A reused row already holds its ViewHolder in its tag, so the view lookup is skipped.
            viewHolder = (ViewHolder)relatedView.getTag();
        }
        // The base adapter's list supplies the string for this position.
        viewHolder.textView.setText(mList.get(position));
        return relatedView;
    }
    static class ViewHolder{
        TextView textView;
    }
}
