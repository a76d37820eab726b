/*
 * Binds a list of account entries, one row each, showing the account number and name joined by a
 * space, and the entry's amount. The flag and icon images are hidden and the forward arrow is
 * shown on every row. The constructor keeps its own reference to the list so bindData can compare
 * the position against its size.
 */
package com.lemon.accountagent.cash.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.cash.bean.CashDetailModel;
import com.lemon.accountagent.util.SingleAdapter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class CashDetailAdapter extends SingleAdapter<CashDetailModel.TypeSummariesBean.ACListBean>{
    List<CashDetailModel.TypeSummariesBean.ACListBean> dataM;

    public CashDetailAdapter(Context context, List<CashDetailModel.TypeSummariesBean.ACListBean> dataM, int layoutId) {
        super(context, dataM, layoutId);
        this.dataM = dataM;
    }

    @Override
    protected void bindData(ViewHolder holder, final CashDetailModel.TypeSummariesBean.ACListBean item, final int position) {
        ImageView fuView = (ImageView) holder.getView(R.id.fu);
        ImageView iconView = (ImageView) holder.getView(R.id.icon);
        final TextView nameView = (TextView) holder.getView(R.id.name);
        final TextView numView = (TextView) holder.getView(R.id.num);
        ImageView nextView = (ImageView) holder.getView(R.id.next);
        View topView = (View) holder.getView(R.id.topView);
        View bottomView = (View) holder.getView(R.id.bottomView);
        if (position == dataM.size()-1){
            bottomView.setVisibility(View.GONE);
        }else{
            bottomView.setVisibility(View.GONE);
        }
        fuView.setVisibility(View.GONE);
        iconView.setVisibility(View.GONE);
        nextView.setVisibility(View.VISIBLE);
        // A null number or name is printed as the text "null", because string concatenation
        // converts null that way.
        nameView.setText(item.getAC_NO()+" "+item.getAC_Name());
        // The amount is rounded to two decimals by df, parsed back, and regrouped by format. For
        // example, 1234.5 becomes "1234.50" and then "1,234.50"; df's US symbols keep the dot that
        // parseDouble expects.
        NumberFormat format = NumberFormat.getInstance(Locale.CHINA);
        format.setMaximumFractionDigits(3);
        format.setMinimumFractionDigits(2);
        DecimalFormat df = new DecimalFormat("######0.00", new DecimalFormatSymbols(Locale.US));
        numView.setText(format.format(Double.parseDouble(""+df.format(item.getAmount()))));
    }
}
