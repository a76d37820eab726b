/*
 * Shows a list of AssistingAccountModel entries in the same item layout used for the
 * assisting-account list, one row per entry.
 */
package com.lemon.checkprogram.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.util.SingleAdapter;
import com.lemon.checkprogram.bean.AssistingAccountModel;

import java.util.List;

public class CheckBalanceSheetAdapter extends SingleAdapter<AssistingAccountModel> {

    public CheckBalanceSheetAdapter(Context context, List<AssistingAccountModel> data) {
        super(context, data, R.layout.item_assisting_account_layout);
    }

    @Override
    protected void bindData(ViewHolder holder, AssistingAccountModel bean, int position) {
        TextView name=holder.getView(R.id.name);

        // Only the type name is shown; the row position is not used.
        name.setText(bean.getAATypeName());
    }
}
