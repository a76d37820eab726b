/*
 * Renders each account set as one row of activity_account_set_item, showing only its name.
 */
package com.lemon.accountset;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lemon.accountagent.R;
import com.lemon.accountset.bean.AccountSetBean;

import java.util.List;

public class AccountSetManagerAdapter extends BaseQuickAdapter<AccountSetBean.AccountSetItemBean, BaseViewHolder> {
    /**
     * Rows follow the given list. The manager screen refills that list and calls setNewData to
     * refresh them.
     */
    public AccountSetManagerAdapter(@Nullable List<AccountSetBean.AccountSetItemBean> data) {
        super(R.layout.activity_account_set_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountSetBean.AccountSetItemBean item) {
        // A null name is passed straight to setText, which leaves the row's label empty.
        helper.setText(R.id.accountset_name, item.getAsName());

    }
}
