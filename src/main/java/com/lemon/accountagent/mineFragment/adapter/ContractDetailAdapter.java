/*
 * Lists the charge lines of one contract, each showing the item name, unit price, a period count
 * and the total amount.
 */
package com.lemon.accountagent.mineFragment.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lemon.accountagent.R;
import com.lemon.accountagent.mineFragment.bean.ContractDetailBean;
import com.lemon.accountagent.util.ZCNumber;

import java.util.List;

public class ContractDetailAdapter extends BaseQuickAdapter<ContractDetailBean.DataBean.ItemsBean,BaseViewHolder> {
    public ContractDetailAdapter( @Nullable List<ContractDetailBean.DataBean.ItemsBean> data) {
        super(R.layout.item_contract_detail_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractDetailBean.DataBean.ItemsBean item) {
        // Both prices pass through ZCNumber.changeDoubleNum before the ￥ sign is added. The month
        // column shows PeriodAmount and appends "+" and DiscPeriod only when DiscPeriod is
        // nonzero, so 12 with 2 reads "12+2" and 12 with 0 reads "12".
        helper.setText(R.id.item_name_tv,item.getChargeItemName())
            .setText(R.id.unit_price_tv,"￥"+ZCNumber.changeDoubleNum(item.getUnitPrice()))
                .setText(R.id.month_tv,""+item.getPeriodAmount()
                        +(item.getDiscPeriod() == 0?"":("+"+item.getDiscPeriod())))
                .setText(R.id.amount_tv,"￥"+ZCNumber.changeDoubleNum(item.getTotalAmount()));
    }
}
