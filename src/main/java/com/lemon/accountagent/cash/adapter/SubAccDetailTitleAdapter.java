/*
 * Binds account title models into a popup list that shows each model's account name. A model is
 * drawn in the main colour when its own selected flag is set and in the normal text colour
 * otherwise. The stored context is used only for these colour lookups.
 */
package com.lemon.accountagent.cash.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.cash.bean.SubAccountDetailTitleModel;
import com.lemon.accountagent.util.SingleAdapter;

import java.util.List;

public class SubAccDetailTitleAdapter extends SingleAdapter<SubAccountDetailTitleModel> {

    private Context context;

    public SubAccDetailTitleAdapter(Context context, List<SubAccountDetailTitleModel> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(SingleAdapter.ViewHolder holder, SubAccountDetailTitleModel item, int position) {
        TextView textView = holder.getView(R.id.tv_pop_item);
        String className = item.getAcName();
        textView.setText(className);
        // Unlike RecordAccountAdapter, this reads the selection from the item itself rather than
        // from an index held by the adapter.
        if (item.isSelected()){
            textView.setTextColor(ContextCompat.getColor(context,R.color.colorMain));
        }else{
            textView.setTextColor(ContextCompat.getColor(context, R.color.colorText));
        }
    }
}
