/*
 * Lists account title models in a popup list where one row can be marked as selected by its index.
 * convert writes each model's name into the row and gives the selected row the main colour.
 * Callers change the index through setSelectPos and read the chosen model back with
 * getSelectModel.
 */
package com.lemon.accountagent.cash.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.cash.bean.SubAccountDetailTitleModel;
import com.lemon.accountagent.util.CommonViewHolder;

import java.util.List;

public class RecordAccountAdapter extends CommonAdapter<SubAccountDetailTitleModel> {

    /**
     * -1 means no row is selected.
     */
    private int selectPos = -1;

    public RecordAccountAdapter(Context mContext, List<SubAccountDetailTitleModel> mDatas) {
        super(mContext, mDatas, R.layout.window_item_record_account);

    }

    @Override
    public void convert(int position, CommonViewHolder holder, SubAccountDetailTitleModel itemData) {
        // The row's root view must itself be a TextView, since it is cast directly.
        TextView popContentTv = (TextView) holder.getConvertView();
        popContentTv.setText(itemData.getAcName());

        if (position==selectPos){
            popContentTv.setTextColor(ContextCompat.getColor(mContext,R.color.colorMain));
        }else{
            popContentTv.setTextColor(ContextCompat.getColor(mContext, R.color.colorText));

        }
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    public SubAccountDetailTitleModel getSelectModel(){
        // For example, with two models and selectPos 2 this returns null rather than reading past
        // the end.
        if (selectPos!=-1&&selectPos<mDatas.size()){
            return mDatas.get(selectPos);
        }
        return null;
    }
}
