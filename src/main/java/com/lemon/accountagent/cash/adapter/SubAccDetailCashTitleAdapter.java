/*
 * Binds cash type rows into a popup list that shows only each row's VALUE2 text. A row is drawn in
 * the main colour when its own selected flag is set and in the normal text colour otherwise.
 * Selection lives on the row objects, so callers mark a choice by updating the items and
 * rebinding.
 */
package com.lemon.accountagent.cash.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.cash.bean.CashTypeModel;
import com.lemon.accountagent.util.SingleAdapter;

import java.util.List;

public class SubAccDetailCashTitleAdapter extends SingleAdapter<CashTypeModel.ResultBean.RowsBean> {

    private Context context;

    public SubAccDetailCashTitleAdapter(Context context, List<CashTypeModel.ResultBean.RowsBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(SingleAdapter.ViewHolder holder, CashTypeModel.ResultBean.RowsBean item, int position) {
        TextView textView = holder.getView(R.id.tv_pop_item);
        String className = item.getVALUE2();
        textView.setText(className);
        // Both branches set a colour so that recycled views do not keep a previous row's
        // highlight.
        if (item.isSelected()){
            textView.setTextColor(ContextCompat.getColor(context,R.color.colorMain));
        }else{
            textView.setTextColor(ContextCompat.getColor(context, R.color.colorText));
        }
    }
}
