/*
 * Fills a popup list with plain strings and colours the entry equal to lastSelect in the main
 * colour, every other entry in the normal text colour. Rows are reused through convertView, with a
 * ViewHolder kept in the view tag. getItemId is just the position.
 */
package com.lemon.accountagent.accvoucher.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lemon.accountagent.R;

import java.util.List;

public class PopSimpleListAdapter extends BaseAdapter {
    private String TAG = "PopupLvAdapter";

    private final Context context;
    private final List<String> list;
    private final String lastSelect;

    public PopSimpleListAdapter(Context context, List<String> list, String lastSelect) {
        this.context = context;
        this.list = list;
        this.lastSelect = lastSelect;
    }

    @Override
    public int getCount() {
        // A null list gives an empty popup instead of a crash.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflate and find the TextView only for a new row. A recycled row brings its holder back
        // from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pop_list_simple, null);
            viewHolder = new ViewHolder();
            viewHolder.tv = (TextView) convertView.findViewById(R.id.tv_pop_item);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String content = list.get(position);
        viewHolder.tv.setText(content);
        int textColor;
        // Compares by equals, so any entry whose text equals lastSelect is highlighted, duplicates
        // too. A null lastSelect highlights nothing.
        if (content.equals(lastSelect)) {
            textColor = ContextCompat.getColor(context, R.color.colorMain);
        } else {
            textColor = ContextCompat.getColor(context, R.color.colorText);
        }
        viewHolder.tv.setTextColor(textColor);
        return convertView;
    }

    static class ViewHolder {
        TextView tv;
    }
}
