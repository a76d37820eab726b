/*
 * Binds a list of expenditure entries, one row each, showing the entry's type name and its amount.
 * The voucher and icon images are always hidden and the next arrow always shown. Only the last row
 * shows its bottom divider.
 */
package com.lemon.accountagent.cash.bean;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.util.SingleAdapter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class CashDetailExpendAdapter extends SingleAdapter<CashDetailThreeModel.ExpenditureListBean>{

    /**
     * Kept so bindData can compare position with the list size to find the last row.
     */
    List<CashDetailThreeModel.ExpenditureListBean> dataM;
    public CashDetailExpendAdapter(Context context, List<CashDetailThreeModel.ExpenditureListBean> data, int layout) {
        super(context, data, layout);
        this.dataM=data;
    }

    @Override
    protected void bindData(ViewHolder holder, CashDetailThreeModel.ExpenditureListBean item, int position) {
        ImageView fu= (ImageView) holder.getView(R.id.fu);
        ImageView icon= (ImageView) holder.getView(R.id.icon);
        TextView name= (TextView) holder.getView(R.id.name);
        TextView num= (TextView) holder.getView(R.id.num);
        View top =holder.getView(R.id.topView);
        View bottom=holder.getView(R.id.bottomView);
        // For example, with three entries only position 2 gets a visible bottom view.
        if (position==dataM.size()-1){
            bottom.setVisibility(View.VISIBLE);
        }else {
            bottom.setVisibility(View.GONE);
        }
        fu.setVisibility(View.GONE);
        icon.setVisibility(View.GONE);
        ImageView next= (ImageView) holder.getView(R.id.next);
        next.setVisibility(View.VISIBLE);
        name.setText(item.getIETypeName());
        NumberFormat nf= NumberFormat.getInstance(Locale.CHINA);
        nf.setMaximumFractionDigits(3);
        nf. setMinimumFractionDigits(2);
        // Chinese symbols also use '.' as the decimal separator, so the two-decimal string parses
        // back to a double. The grouping format then turns 1234.5 into "1,234.50".
        DecimalFormat df = new DecimalFormat( "######0.00", new DecimalFormatSymbols(Locale.CHINA));
        num.setText(""+nf.format(Double.parseDouble(""+df.format(item.getValue()))));
    }
}
