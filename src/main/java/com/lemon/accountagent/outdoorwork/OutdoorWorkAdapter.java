/*
 * Binds each TaskBean to an item_outdoor_work row. It fills in the names, the assignment state and
 * the end date, and colours the end date and the status badge by the task's status code. The
 * activity supplies the list that it keeps and changes in place.
 */
package com.lemon.accountagent.outdoorwork;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lemon.accountagent.R;
import com.lemon.accountagent.util.DateUtil;

import java.util.List;

public class OutdoorWorkAdapter extends BaseQuickAdapter<TaskBean, BaseViewHolder> {
    public OutdoorWorkAdapter(@Nullable List<TaskBean> data) {
        super(R.layout.item_outdoor_work, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskBean item) {
        String endDate = item.getEndDate();
        // A missing or empty end date is shown as "--", and that placeholder is also what
        // DateUtil.laterthanToday receives.
        if (endDate == null || "".equals(endDate)) {
            endDate = "--";
        }
        // The end date turns red only for status 1 tasks whose date laterthanToday does not report
        // as later than today. An executor value above 0 counts as assigned.
        helper.setText(R.id.tv_owt_name, item.getOwtName() + "")
                .setText(R.id.tv_cust_name, "客户名称：" + item.getCustName())
                .setText(R.id.tv_ow_name, item.getOwName() + "")
                .setText(R.id.tv_assign_status, item.getExecutor() > 0 ? "分配状态：已分配" : "分配状态：未分配")
                .setText(R.id.tv_end_date, "截止日期：" + endDate)
                .setTextColor(R.id.tv_end_date, ContextCompat.getColor(mContext, item.getStatus() == 1 && !DateUtil.laterthanToday(endDate) ? R.color.colorF5222D : R.color.color555555))
                .setGone(R.id.iv_overdue, item.isIsOverdue())
                .setText(R.id.tv_status, item.getStatusText());
        // Status 1 and status 2 each get their own badge colours; every other status uses the grey
        // badge.
        if (item.getStatus() == 1) {
            helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_solid_effaef_corner2)
                    .setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color219726));

        } else if (item.getStatus() == 2) {
            helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_solid_f4f5ff_corner2)
                    .setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.colorMain));
        } else {
            helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_solid_coloree_corner2)
                    .setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color555555));
        }
    }
}
