/*
 * Renders each account-set item into the lemon_acc_as_item row layout through BaseQuickAdapter,
 * which calls convert once per visible row with that row's item.
 */
package com.lemon.lemonacc;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lemon.accountagent.R;
import com.lemon.lemonacc.bean.LemonAccAsBean;

import java.util.List;

public class LemonAsAdapter extends BaseQuickAdapter<LemonAccAsBean.DataBean.ItemsBean, BaseViewHolder> {
    public LemonAsAdapter(@Nullable List<LemonAccAsBean.DataBean.ItemsBean> data) {
        super(R.layout.lemon_acc_as_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, LemonAccAsBean.DataBean.ItemsBean item) {
        // Each value goes through string concatenation, so a null getter result shows as the text
        // "null" instead of throwing; the two dates are shown after fixed Chinese labels.
        helper
                .setText(R.id.lemon_acc_item_name,""+item.getAccAsName())
                .setText(R.id.lemon_acc_tax_type,""+item.getUserTaxType())
                .setText(R.id.lemon_acc_service_type,""+item.getAccountStandard())
                .setText(R.id.lemon_acc_current_date,"当前记账年月:"+item.getStrCurrentAccDate())
                .setText(R.id.lemon_acc_item_start_date,"启用年月:"+item.getStrAsStartDate());

    }
}
