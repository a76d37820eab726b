/*
 * Binds service records to rows that show the customer name, service type and tax nature. Each row
 * also gets a state tag, styled from the record's progress and from a state type the caller sets
 * on the adapter. setStateType does not rebind existing rows, so call it before the list is bound
 * or refresh afterwards.
 */
package com.lemon.accountagent.service.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lemon.accountagent.R;
import com.lemon.accountagent.service.bean.AaServiceBean;

import java.util.List;

public class ServiceAdapter extends BaseQuickAdapter<AaServiceBean, BaseViewHolder> {
    /**
     * This is 0 by default, which hides the state tag. A value of 1 picks the not-completed style
     * and 2 picks the in-progress style.
     */
    private int stateType;

    public ServiceAdapter(@Nullable List<AaServiceBean> data) {
        super(R.layout.item_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AaServiceBean item) {
        int progress = item.getProgress();//1020：完成
        helper.setGone(R.id.tv_state_type, stateType > 0);
        helper.setText(R.id.tv_name, item.getCustName())
                .setText(R.id.tv_service_type, "服务类型：" + item.getServiceTypeName())
                .setText(R.id.tv_tax_nature, "纳税性质：" + item.getCustTaxTypeName());
        // Progress 1020 is checked first, so a finished record shows "已完成" even when stateType is
        // 1 or 2.
        if (progress == 1020) {
            helper.setBackgroundRes(R.id.tv_state_type, R.drawable.shape_solid_f4f5ff_corner2)
                    .setTextColor(R.id.tv_state_type, ContextCompat.getColor(mContext, R.color.colorMain))
                    .setText(R.id.tv_state_type, "已完成");
        } else if (stateType == 1) {
            helper.setBackgroundRes(R.id.tv_state_type, R.drawable.shape_solid_fff7f0_corner2)
                    .setTextColor(R.id.tv_state_type, ContextCompat.getColor(mContext, R.color.colorFD7400))
                    .setText(R.id.tv_state_type, "未完成");
        } else if (stateType == 2) {
            helper.setBackgroundRes(R.id.tv_state_type, R.drawable.shape_solid_effaef_corner2)
                    .setTextColor(R.id.tv_state_type, ContextCompat.getColor(mContext, R.color.color219726))
                    .setText(R.id.tv_state_type, "执行中");
        }
    }

    public void setStateType(int stateType) {
        this.stateType = stateType;
    }
}
