/*
 * Binds monthly tax return entries to rows. Each row shows the month, the tax amount and a status
 * badge, and the badge's background and icon follow the entry's status number.
 */
package com.lemon.accountagent.service.adapter;

import android.support.annotation.Nullable;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lemon.accountagent.R;
import com.lemon.accountagent.service.bean.TaxSearchBean;
import com.lemon.accountagent.util.PriceFormat;

import java.util.List;

public class AgentServiceTaxreturnAdapter extends BaseQuickAdapter<TaxSearchBean.DataEntity, BaseViewHolder> {

    public AgentServiceTaxreturnAdapter(@Nullable List<TaxSearchBean.DataEntity> data) {
        super(R.layout.item_agent_service_taxreturn, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaxSearchBean.DataEntity item) {
        helper.setText(R.id.tv_mouth, item.getMonth() + "月");
        Log.i(TAG, item.getMonth()+"convert: "+item.getStatus());

        //1：部分申报，大于1：已申报
        helper.setText(R.id.tv_amount, item.getStatus() > 0? "税额："+ PriceFormat.format(item.getAmount()) : "税额：--");
        // This uses the same status > 0 test as the amount line, so the badge and the amount stay
        // in step: a status of 0 or below gets both the plain look and "税额：--".
        if (item.getStatus() > 0) {
            // This branch sets the background, the icon and its visibility, and the else branch
            // resets all three, because a row view may be reused for an entry with a different
            // status.
            helper.setBackgroundRes(R.id.root, R.drawable.shape_solid_f4f5ff_corner6)
                    .setImageResource(R.id.iv_status,item.getStatus() > 1 ? R.drawable.icon_declared : R.drawable.icon_partial_declaration)
                    .setGone(R.id.iv_status, true);

        } else {
            helper.setBackgroundRes(R.id.root, R.drawable.shape_solid_colorbg_corner6)
                    .setGone(R.id.iv_status, false);
        }
    }
}
