/*
 * Shows a list of voucher groups as plain text rows. The row whose id equals the id given to the
 * constructor uses the main color, and every other row uses the normal text color.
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
import com.lemon.accountagent.accvoucher.bean.VgItems;

import java.util.List;

/**
 * 凭证字选择列表，当前选中的凭证字高亮
 */
public class PopVgListAdapter extends BaseAdapter {

    private final Context context;
    private final List<VgItems> list;
    /**
     * Fixed for the adapter's lifetime; showing a different selection needs a new adapter.
     */
    private final int selectedVgId;

    public PopVgListAdapter(Context context, List<VgItems> list, int selectedVgId) {
        this.context = context;
        this.list = list;
        this.selectedVgId = selectedVgId;
    }

    @Override
    public int getCount() {
        // A null list gives an empty view instead of failing.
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
        TextView tv;
        // Rows are recycled: on first inflate the TextView is stored as the tag, so reused rows
        // skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pop_list_simple, null);
            tv = (TextView) convertView.findViewById(R.id.tv_pop_item);
            convertView.setTag(tv);
        } else {
            tv = (TextView) convertView.getTag();
        }
        VgItems item = list.get(position);
        tv.setText(item.getVgName());
        // The color is set on every bind, not only on a match, so a recycled row that was
        // highlighted before is reset.
        tv.setTextColor(ContextCompat.getColor(context,
                item.getVgId() == selectedVgId ? R.color.colorMain : R.color.colorText));
        return convertView;
    }
}
