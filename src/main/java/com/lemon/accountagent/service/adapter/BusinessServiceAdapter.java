/*
 * Lists document entries as numbered rows. It adds a completed or not-completed tag to each row
 * only if isShowStatus is true, and that flag is fixed at construction.
 */
package com.lemon.accountagent.service.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lemon.accountagent.R;
import com.lemon.accountagent.service.bean.IcDocumentsBean;

import java.util.List;

public class BusinessServiceAdapter extends BaseQuickAdapter<IcDocumentsBean.DataEntity.DocsEntity, BaseViewHolder> {
    private boolean isShowStatus;

    public BusinessServiceAdapter(@Nullable List<IcDocumentsBean.DataEntity.DocsEntity> data, boolean isShowStatus) {
        super(R.layout.item_business_service, data);
        this.isShowStatus = isShowStatus;

    }

    @Override
    protected void convert(BaseViewHolder helper, IcDocumentsBean.DataEntity.DocsEntity item) {
        // The number before "、" is the layout position, so the first item gets 0 unless header
        // views come before it.
        helper.setText(R.id.tv_title, helper.getLayoutPosition() + "、" + item.getContent());
        // When status is off, this hides the status view entirely, so the branch below only styles
        // a view that is shown.
        helper.setGone(R.id.tv_status, isShowStatus);
        //1020已完成 否则未完成
        if (isShowStatus) {
            // Only progress 1020 counts as completed. Any other value, including the 0 of an unset
            // field, gets the grey not-completed style.
            if (item.getProgress() == 1020) {
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.colorMain))
                        .setBackgroundRes(R.id.tv_status, R.drawable.shape_solid_f4f5ff_corner2)
                        .setText(R.id.tv_status, "已完成");
            } else {
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color555555))
                        .setBackgroundRes(R.id.tv_status, R.drawable.shape_solid_coloree_corner2)
                        .setText(R.id.tv_status, "未完成");
            }
        }
    }
}
