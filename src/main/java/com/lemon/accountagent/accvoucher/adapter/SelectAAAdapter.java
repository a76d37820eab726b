/*
 * Shows each item as its number, a space and its name. When a search key is stored in shared
 * preferences, the matching text is highlighted.
 */
package com.lemon.accountagent.accvoucher.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.accvoucher.bean.AAItem;
import com.lemon.accountagent.util.CommonUtils;
import com.lemon.accountagent.util.SingleAdapter;

import java.util.List;

public class SelectAAAdapter extends SingleAdapter<AAItem> {
    private SharedPreferences shared;
    public SelectAAAdapter(Context context, List<AAItem> datas, int layoutId) {
        super(context, datas, layoutId);
        shared = context.getSharedPreferences("lemonNewsSpName", Context.MODE_PRIVATE);
    }

    @Override
    protected void bindData(ViewHolder holder, AAItem data, int position) {
        TextView tv = holder.getView(R.id.name);
        // Read on every bind, so a new key stored under "selectaakey" shows up the next time rows
        // are bound. An empty or missing key shows plain text.
        String searchKey = shared.getString("selectaakey","");
        if (searchKey == null || searchKey.length() == 0) {
            tv.setText(data.getAANum() + " " + data.getAAName());
        } else {
            tv.setText(CommonUtils.getTextRedLight(data.getAANum() + " " + data.getAAName(), searchKey));
        }
    }
}
