/*
 * Binds each AssistingSecondModel into item_assisting_account_layout, showing its number and name
 * joined by a space, and passes the search key to CommonUtils.getTextRedLight when one is set.
 */
package com.lemon.checkprogram.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.util.CommonUtils;
import com.lemon.accountagent.util.SingleAdapter;
import com.lemon.checkprogram.bean.AssistingSecondModel;

import java.util.List;

public class AssistingSecondAdapter extends SingleAdapter<AssistingSecondModel> {


    public AssistingSecondAdapter(Context context, List<AssistingSecondModel> data) {
        super(context, data, R.layout.item_assisting_account_layout);
    }

    @Override
    protected void bindData(ViewHolder holder, AssistingSecondModel bean, int position) {
        TextView name=holder.getView(R.id.name);
        // A null or empty key means no search is active, so the plain text is shown; otherwise the
        // same string goes through getTextRedLight with the key.
        if(bean.getKey()==null||bean.getKey().length()==0){
            name.setText(bean.getAANum()+" "+bean.getAAName());
        }else {

            name.setText(CommonUtils.getTextRedLight(bean.getAANum()+" "+bean.getAAName(),bean.getKey()));
        }
    }
}
