/*
 * Binds cash type rows into a list where each row shows its two value fields joined by a space,
 * plus a checkbox. The checkbox is visible only while the row's edit flag is set, and it mirrors
 * the row's checked flag. A click reports the row position and the box's new state to the listener
 * passed to setListener. That listener must be set before any click, because the click handler
 * calls it without a null check.
 */
package com.lemon.accountagent.cash.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.cash.bean.CashTypeModel;
import com.lemon.accountagent.cash.myInterface.CashTypeInterface;
import com.lemon.accountagent.util.SingleAdapter;

import java.util.List;

public class CashTypeAdapter extends SingleAdapter<CashTypeModel.ResultBean.RowsBean> {

    private Context context;
    private List<CashTypeModel.ResultBean.RowsBean> dataM;

    public CashTypeAdapter(Context context, List<CashTypeModel.ResultBean.RowsBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        this.dataM = mDatas;
        this.context = context;
    }

    @Override
    protected void bindData(SingleAdapter.ViewHolder holder, final CashTypeModel.ResultBean.RowsBean item, final int position) {
        final CheckBox check = holder.getView(R.id.check);
        RelativeLayout all = holder.getView(R.id.all);
        TextView name = holder.getView(R.id.name);
        if (item.isEdit()){
            check.setVisibility(View.VISIBLE);
        }else {
            check.setVisibility(View.GONE);
        }

        if (item.isChecked()){
            check.setChecked(true);
        }else {
            check.setChecked(false);
        }

        // A new click listener is attached on every bind, so a recycled view always reports the
        // position it was last bound to. The row's checked flag is not changed here; the listener
        // gets the position and state and decides what to do.
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (check.isChecked()){
                    historyInterface.getPosition(position, true);
                }else {
                    historyInterface.getPosition(position, false);
                }
            }
        });

        name.setText(item.getVALUE1() + " " + item.getVALUE2());

    }

    public CashTypeInterface historyInterface;
    public void setListener(CashTypeInterface listener){
        this.historyInterface = listener;
    }
}
