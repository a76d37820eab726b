/*
 * Wheel adapter that shows each string of the inherited mList as a single text row and reuses
 * recycled row views through a ViewHolder kept in the view's tag.
 */
package com.lemon.accountagent.views.popview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.views.wheelView.adapter.BaseWheelAdapter;

public class SelectTimeWIndowAdapter extends BaseWheelAdapter<String>{
    private Context mContext;

    public SelectTimeWIndowAdapter(Context context){
        mContext = context;
    }

    @Override
    protected View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only when no recycled view is given is a new row inflated and its TextView cached in the
        // tag; otherwise the cached holder is reused, which avoids another findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_time_window, null);
            holder.textView = (TextView) convertView.findViewById(R.id.select_time_window_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

       holder.textView.setText(mList.get(position));

        return convertView;
    }

    static class ViewHolder {
        TextView textView;
    }
}
