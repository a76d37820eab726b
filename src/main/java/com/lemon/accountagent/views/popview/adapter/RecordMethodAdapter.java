/*
 * Adapter that shows each string as a plain text row, colors the row at selectPos with the main
 * color and returns that row's string from getSelectModel.
 */
package com.lemon.accountagent.views.popview.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseCommonAdapter;
import com.lemon.accountagent.util.CommonViewHolder;

import java.util.List;

public class RecordMethodAdapter extends BaseCommonAdapter<String> {
    private int selectPos = -1;

    public RecordMethodAdapter(Context content, List<String> datas) {
        super(content, datas, R.layout.window_item_record_account);
    }


    @Override
    public void convert(int position, CommonViewHolder holder, String item) {
        // The item layout's root must itself be a TextView, because the convert view is cast
        // directly.
        TextView tv = (TextView) holder.getConvertView();
        tv.setText(item);
        if (position == selectPos) {
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.colorMain));
        } else {
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.colorText));
        }
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    public String getSelectModel() {
        // Returns null when nothing is selected or the stored position is past the end, for
        // example selectPos 5 on a list of 3.
        if (selectPos == -1 || selectPos >= mDatas.size()) return null;
        return mDatas.get(selectPos);
    }
}
