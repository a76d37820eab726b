/*
 * Shows AssistingAccountModel items as rows built from the layout res. Each row's name TextView
 * gets the item's type name.
 */
package com.lemon.accountagent.report.assistingAccount.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.util.SingleAdapter;
import com.lemon.checkprogram.bean.AssistingAccountModel;

import java.util.List;

/**
 *  辅助核算适配器
 */

public class AssistingAccountAdapter extends SingleAdapter<AssistingAccountModel>{
    public AssistingAccountAdapter(Context context, List<AssistingAccountModel> list, int res) {
        super(context, list, res);
    }

    /**
     * Only the name view is filled, and postitin is not used.
     */
    @Override
    protected void bindData(ViewHolder holder, AssistingAccountModel data, int postitin) {
        ((TextView)holder.getView(R.id.name)).setText(data.getAATypeName());
    }
}
