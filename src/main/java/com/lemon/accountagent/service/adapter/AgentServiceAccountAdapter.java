/*
 * Shows a list of date strings, one per row, each under a title picked from the row's layout
 * position.
 */
package com.lemon.accountagent.service.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lemon.accountagent.R;

import java.util.List;

public class AgentServiceAccountAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AgentServiceAccountAdapter(@Nullable List<String> data) {
        super(R.layout.item_agent_service_account, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Only positions 1 and 2 get their own titles. Position 0 and any position from 3 up take
        // the last title, and any header views shift these positions.
        if (helper.getLayoutPosition() == 1) {
            helper.setText(R.id.tv_title, "当前记账年月");
        } else if (helper.getLayoutPosition() == 2) {
            helper.setText(R.id.tv_title, "当前结账年月");
        } else {
            helper.setText(R.id.tv_title, "账套启用年月");
        }
        helper.setText(R.id.tv_date, item);
    }
}
