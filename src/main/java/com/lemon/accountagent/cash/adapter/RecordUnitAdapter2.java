/*
 * Lists the entries of a record unit by their AAName in a single-selection list. It uses the same
 * row layout as the other record adapters and gives the row at the stored index the main text
 * colour. getSelectBean returns the selected entry, or null when none is chosen or the index is
 * past the end. getData returns the entry at a given position.
 */
package com.lemon.accountagent.cash.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.cash.bean.RecordUnitBean;
import com.lemon.accountagent.util.CommonViewHolder;

import java.util.List;

public class RecordUnitAdapter2 extends CommonAdapter<RecordUnitBean.EntriesBean> {

    private int selectPos = -1;

    public RecordUnitAdapter2(Context mContext, List<RecordUnitBean.EntriesBean> mDatas) {
        super(mContext, mDatas, R.layout.window_item_record_account);

    }

    @Override
    public void convert(int position, CommonViewHolder holder, RecordUnitBean.EntriesBean itemData) {
        TextView popContentTv = (TextView) holder.getConvertView();
        popContentTv.setText(itemData.getAAName());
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

    public RecordUnitBean.EntriesBean getSelectBean(){
        if (selectPos!=-1&&selectPos<mDatas.size()){
            return mDatas.get(selectPos);
        }
        return null;
    }

    public RecordUnitBean.EntriesBean getData(int position) {
        // Any position below 0, or at or past the list size, gives null. With three entries, only
        // positions 0 to 2 return an entry.
        if (position>-1&&position<mDatas.size()){
            return mDatas.get(position);
        }
        return null;
    }
}
