/*
 * Feeds a list of strings to an autocomplete view. The adapter keeps its own list, filled by
 * copying in the constructor and replaced by a copy in setNewDataList. Its filter ignores the
 * typed prefix and returns the current list, so whatever list the caller last set is shown in
 * full.
 */
package com.lemon.accountagent.mineFragment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.lemon.accountagent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * AutoCompleteTextView 的字符串下拉列表（如纳税人识别号）
 */
public class AutoStringAdapter extends BaseAdapter implements Filterable {

    private List<String> mList = new ArrayList<>();
    private Context context;
    private ArrayFilter mFilter;

    public AutoStringAdapter(Context context, List<String> mList) {
        this.context = context;
        // A null or empty list leaves the adapter empty; otherwise the entries are copied, so
        // later changes to the caller's list do not affect it.
        if (mList != null && !mList.isEmpty()) {
            this.mList.addAll(mList);
        }
    }

    /**
     * Replaces the contents with a fresh copy, where null gives an empty list, and then refreshes
     * the view.
     */
    public void setNewDataList(List<String> mList) {
        List<String> data = new ArrayList<>();
        if (mList != null) {
            data.addAll(mList);
        }
        this.mList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // A new row stores its TextView in the tag, so a reused row skips findViewById.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_auto_input, null);
            textView = (TextView) convertView.findViewById(R.id.auto_account_set_item);
            convertView.setTag(textView);
        } else {
            textView = (TextView) convertView.getTag();
        }
        textView.setText(mList.get(position));
        return convertView;
    }

    @Override
    public Filter getFilter() {
        // Created on first use, then the same filter is returned each time.
        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }

    /**
     * 数据由调用方按输入查询后给出，这里不再二次过滤
     */
    private class ArrayFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults result = new FilterResults();
            result.values = mList;
            result.count = mList.size();
            return result;
        }

        @Override
        protected void publishResults(CharSequence prefix, FilterResults results) {
            // An empty result invalidates the list, telling the view there is nothing to show;
            // otherwise it refreshes.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
