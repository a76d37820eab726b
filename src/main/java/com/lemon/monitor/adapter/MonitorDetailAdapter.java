/*
 * Fills each detail row from a MonitorItemBean with its name and value, and switches the
 * monitor_item_dollor view on or off by row position.
 */
package com.lemon.monitor.adapter;

import android.content.Context;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseCommonAdapter;
import com.lemon.accountagent.util.CommonViewHolder;
import com.lemon.monitor.beans.MonitorItemBean;

import java.util.List;

public class MonitorDetailAdapter extends BaseCommonAdapter<MonitorItemBean> {

    public MonitorDetailAdapter(Context mContext, List<MonitorItemBean> data) {
        super(mContext, data, R.layout.item_monitor_detail);
    }

    @Override
    public void convert(int position, CommonViewHolder holder, MonitorItemBean item) {
        holder.setText(R.id.monitor_item_name,""+item.getName())
        .setText(R.id.monitor_item_value,""+item.getValue());

        // The view depends only on the index, so it is right only while the data list keeps its
        // rows in the fixed order these positions expect.
        if(position==4||position==5||position==6||position==8||position==9||position==10){
            holder.setVisible(R.id.monitor_item_dollor,true);
        }else{
            holder.setVisible(R.id.monitor_item_dollor,false);
        }
    }

}
