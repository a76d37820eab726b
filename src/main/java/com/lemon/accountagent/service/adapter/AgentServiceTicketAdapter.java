/*
 * Binds each invoice search item to a row of item_agent_service_ticket, filling the date,
 * receiver, period and count text views in one chained call.
 */
package com.lemon.accountagent.service.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lemon.accountagent.R;
import com.lemon.accountagent.service.bean.InvoiceSearchBean;

import java.util.List;

public class AgentServiceTicketAdapter extends BaseQuickAdapter<InvoiceSearchBean.DataEntity.ItemsEntity, BaseViewHolder> {

    public AgentServiceTicketAdapter(@Nullable List<InvoiceSearchBean.DataEntity.ItemsEntity> data) {
        super(R.layout.item_agent_service_ticket, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceSearchBean.DataEntity.ItemsEntity item) {
         // A null receiver name is joined into its label and prints as the text "null". A null
         // date or period goes to setText unchanged.
         helper.setText(R.id.tv_date, item.getDateFmt())
                 .setText(R.id.tv_receiver, "收 票 人 ："+item.getReceiverName())
                 .setText(R.id.tv_period, item.getPeriod())
                 .setText(R.id.tv_count, "份      数："+item.getCount()+"份");
    }
}
