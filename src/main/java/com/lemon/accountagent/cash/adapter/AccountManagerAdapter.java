/*
 * Binds each SubAccountDetailTitleModel to one list row: the account number and name go into a
 * single label, and the row's optional decorations are set to a fixed pattern. The row views are
 * looked up by id through the holder that SingleAdapter passes to bindData.
 */
package com.lemon.accountagent.cash.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.cash.bean.SubAccountDetailTitleModel;
import com.lemon.accountagent.util.SingleAdapter;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class AccountManagerAdapter extends SingleAdapter<SubAccountDetailTitleModel>{
    public AccountManagerAdapter(Context context, List<SubAccountDetailTitleModel> dataM, int layoutId) {
        super(context, dataM, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, final SubAccountDetailTitleModel item, final int position) {
        ImageView fuView = (ImageView) holder.getView(R.id.fu);
        ImageView iconView = (ImageView) holder.getView(R.id.icon);
        final TextView nameView = (TextView) holder.getView(R.id.name);
        final TextView numView = (TextView) holder.getView(R.id.num);
        ImageView nextView = (ImageView) holder.getView(R.id.next);
        View bottomView = (View) holder.getView(R.id.bottomView);
        View topView = (View) holder.getView(R.id.topView);
        // Visibility is set explicitly on every bind, so a row does not depend on any earlier
        // visibility setting. Only the trailing arrow is shown; the divider and both leading
        // images are hidden.
        bottomView.setVisibility(View.GONE);
        fuView.setVisibility(View.GONE);
        iconView.setVisibility(View.GONE);
        nextView.setVisibility(View.VISIBLE);
        // The number and name are joined by one space, so acNo 1001 and acName Cash display as
        // 1001 Cash.
        nameView.setText(item.getAcNo()+" "+item.getAcName());
        NumberFormat format = NumberFormat.getInstance(Locale.CHINA);
        format.setMaximumFractionDigits(3);
        format.setMinimumFractionDigits(2);
    }
}
