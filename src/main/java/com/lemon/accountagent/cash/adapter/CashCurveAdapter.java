/*
 * Binds one row of a cash-flow table per CashChartModel. Row 0 shows only an opening balance under
 * a fixed label. Later rows show the month with income, expenditure and balance. Each amount is
 * rounded to two decimals and then regrouped for display, and the divider is hidden under row 12
 * alone.
 */
package com.lemon.accountagent.cash.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.cash.bean.CashChartModel;
import com.lemon.accountagent.util.SingleAdapter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class CashCurveAdapter extends SingleAdapter<CashChartModel> {
    public CashCurveAdapter(Context context, List<CashChartModel> dataM, int layoutId) {
        super(context, dataM, layoutId);
    }

    @Override
    protected void bindData(ViewHolder holder, CashChartModel item, final int position) {
        TextView yearView = (TextView) holder.getView(R.id.year);
        TextView inCome = (TextView) holder.getView(R.id.inCome);
        TextView pay = (TextView) holder.getView(R.id.pay);
        TextView balance = (TextView) holder.getView(R.id.balance);
        // Amounts go through df first, which rounds to two decimals with a dot separator and no
        // grouping, so parseDouble can read the text whatever the device locale. format then adds
        // grouping and keeps two decimals: 12345.678 becomes "12345.68" and then "12,345.68".
        // Because df has already rounded, format's three-digit maximum never takes effect.
        NumberFormat format = NumberFormat.getInstance(Locale.CHINA);
        format.setMaximumFractionDigits(3);
        format.setMinimumFractionDigits(2);
        DecimalFormat df = new DecimalFormat("######0.00", new DecimalFormatSymbols(Locale.US));
        View lineView = holder.getView(R.id.line);
        // Position 0 is the opening row, so income and expenditure are blanked and only the amount
        // is shown.
        if (position == 0){
            yearView.setText("年初");
            inCome.setText("");
            pay.setText("");
            balance.setText(""+format.format(Double.parseDouble(""+df.format(item.getAmount()))));
        }else{
            yearView.setText(""+item.getMonth());
            inCome.setText(""+format.format(Double.parseDouble(""+df.format(item.getIncome()))));
            pay.setText(""+format.format(Double.parseDouble(""+df.format(item.getExpenditure()))));
            balance.setText(""+format.format(Double.parseDouble(""+df.format(item.getAmount()))));
        }
        // Only index 12, the thirteenth row, loses its divider; every other index shows it,
        // including any index past 12.
        if (position == 12){
            lineView.setVisibility(View.GONE);
        }else{
            lineView.setVisibility(View.VISIBLE);
        }
    }
}
