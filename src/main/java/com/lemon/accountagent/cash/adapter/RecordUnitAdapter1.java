/*
 * Lists record unit beans by name in a single-selection list. The row at the stored index gets a
 * white background and every other row gets colorF6F6F6. The index is kept only in this adapter,
 * so a change made through setSelectPos appears on a row the next time that row is bound.
 */
package com.lemon.accountagent.cash.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.cash.bean.RecordUnitBean;
import com.lemon.accountagent.util.CommonViewHolder;

import java.util.List;

public class RecordUnitAdapter1 extends CommonAdapter<RecordUnitBean> {

    private int selectPos = -1;

    public RecordUnitAdapter1(Context mContext, List<RecordUnitBean> mDatas) {
        super(mContext, mDatas, R.layout.window_item_record_account);

    }

    @Override
    public void convert(int position, CommonViewHolder holder, RecordUnitBean itemData) {
        TextView popContentTv = (TextView) holder.getConvertView();
        popContentTv.setText(itemData.getName());
        if (position==selectPos){
            popContentTv.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
        }else{
            popContentTv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorF6F6F6));
        }
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    /**
     * Returns null when nothing is selected or the index is past the end, for example index 2 on a
     * list of two beans.
     */
    public RecordUnitBean getSelectBean(){
        if (selectPos!=-1&&selectPos<mDatas.size()){
            return mDatas.get(selectPos);
        }
        return null;
    }
}
