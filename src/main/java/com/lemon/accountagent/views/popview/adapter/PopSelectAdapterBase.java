/*
 * Single-choice adapter for a pop-up list of strings. convert highlights the row at selectPos with
 * the main color, a tinted background and a check image, and pads the first and last rows.
 * selectPos starts at -1, so no row is highlighted until setSelectPos is called.
 */
package com.lemon.accountagent.views.popview.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseCommonAdapter;
import com.lemon.accountagent.util.CommonViewHolder;

import java.util.List;

/**
 * 单选
 */
public class PopSelectAdapterBase extends BaseCommonAdapter<String> {
    private int selectPos = -1;
    /**
     * Cached list length used to find the last row; the constructor and setNewData keep it
     * current.
     */
    private int size = 0;

    public PopSelectAdapterBase(Context context, List<String> datas) {
        super(context, datas, R.layout.window_select_item);
        size = datas.size();
    }

    @Override
    public void convert(int position, CommonViewHolder holder, String item) {
        TextView pop_select_item_tv = (TextView) holder.getView(R.id.pop_select_item_tv);
        LinearLayout pop_select_item_ll = (LinearLayout) holder.getView(R.id.pop_select_item_ll);
        pop_select_item_tv.setText(item + "");
        if (position == selectPos) {
            pop_select_item_tv.setTextColor(ContextCompat.getColor(mContext, R.color.colorMain));
            pop_select_item_ll.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorMain0A));
            holder.setVisible(R.id.pop_select_item_img, true);
        } else {
            pop_select_item_tv.setTextColor(ContextCompat.getColor(mContext, R.color.colorText));
            pop_select_item_ll.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
            holder.setVisible(R.id.pop_select_item_img, false);
        }

        // First row gets dp04 top padding and last row dp03 bottom padding. With size 3, position
        // 0 gets the top and position 2 the bottom; a one-item list gets both.
        pop_select_item_ll.setPadding(0, position == 0 ? (int)mContext.getResources().getDimension(R.dimen.dp04) : 0, 0,
                position < size - 1 ? 0 : (int)mContext.getResources().getDimension(R.dimen.dp03) );
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    public void setNewData(List<String> datas) {
        mDatas = datas;
        // A null list leaves size at its previous value.
        if (null != mDatas) {
            size = datas.size();
        }
    }
}
