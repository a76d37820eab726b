/*
 * Binds each profit-statement row to a list item that shows a line name and two amount columns.
 * For every row, bindData trims the name and cuts it at the first full-width opening bracket. It
 * then formats both amounts as grouped two-decimal text, colours negative amounts red and leaves
 * zero amounts blank. Last, it sets the name's size and weight from its first character. Colours
 * are looked up through the Context given to the constructor.
 */
package com.lemon.accountagent.report.profitStatement.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.report.profitStatement.bean.PSAModel;
import com.lemon.accountagent.util.SingleAdapter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class PSAAdapter extends SingleAdapter<PSAModel.ValueBean> {
    /**
     * Used only to resolve colour resources in bindData.
     */
    private Context context;

    public PSAAdapter(Context context, List<PSAModel.ValueBean> netModel, int layoutId) {
        super(context, netModel, layoutId);
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, PSAModel.ValueBean netModel, int position) {
        // The Chinese-locale formatter adds grouping separators; with the fraction limits below,
        // 1234.5 prints as 1,234.50.
        NumberFormat nf = NumberFormat.getInstance(Locale.CHINA);
        nf.setMaximumFractionDigits(3);
        nf.setMinimumFractionDigits(2);
        // Rounds to two decimals with a dot separator so the text parses back with
        // Double.parseDouble; e.g. 1234.5678 becomes "1234.57", then 1234.57, then "1,234.57"
        // through nf.
        DecimalFormat decimalFormat1 = new DecimalFormat("######0.00", new DecimalFormatSymbols(Locale.US));//保留两位小数

        final TextView lineName = (TextView) holder.getView(R.id.lineName);
        TextView Amount = (TextView) holder.getView(R.id.Amount);
        TextView initalAmount = (TextView) holder.getView(R.id.InitalAmount);

        String names = netModel.getLineName().toString().trim();
        // Splits on the full-width "（", so "A（B）" shows only "A"; a name without that bracket is
        // shown whole.
        final String parts[] = names.split("\\（");
        lineName.setText(parts[0]);
        // The view with id InitalAmount shows getAmount(); a value of exactly 0 leaves it empty
        // and resets its colour.
        if (netModel.getAmount() == 0) {
            initalAmount.setText("");
            initalAmount.setTextColor(ContextCompat.getColor(context, R.color.colorText));
        } else {
            initalAmount.setText("" + nf.format(Double.parseDouble("" + decimalFormat1.format(netModel.getAmount()))));
            // Every branch sets a colour, so a view that was made red for an earlier negative
            // value does not keep that colour.
            if (netModel.getAmount() < 0) {
                initalAmount.setTextColor(ContextCompat.getColor(context, R.color.colorRedNum));
            } else {
                initalAmount.setTextColor(ContextCompat.getColor(context, R.color.colorText));
            }
        }

        // The Amount view shows getInitalAmount(), with the same rules: blank on zero, red when
        // negative.
        if (netModel.getInitalAmount() == 0) {
            Amount.setText("");
            Amount.setTextColor(ContextCompat.getColor(context, R.color.colorText));
        } else {
            Amount.setText("" + nf.format(Double.parseDouble("" + decimalFormat1.format(netModel.getInitalAmount()))));
            if (netModel.getInitalAmount() < 0) {
                Amount.setTextColor(ContextCompat.getColor(context, R.color.colorRedNum));
            } else {
                Amount.setTextColor(ContextCompat.getColor(context, R.color.colorText));
            }
        }

        // Styling is skipped for a blank name. The first character comes from the untrimmed name,
        // so a name with a leading space falls to the default case.
        if (netModel.getLineName().trim() != null && !netModel.getLineName().trim().equals("")) {
            String chatset = netModel.getLineName().substring(0, 1);
            // Names that start with the Chinese numerals one through ten are shown at 15sp bold;
            // any other name is shown at 14sp normal.
            switch (chatset) {
                case "一":
                    lineName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    lineName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    break;
                case "二":
                    lineName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    lineName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    break;
                case "三":
                    lineName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    lineName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    break;
                case "四":
                    lineName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    lineName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    break;
                case "五":
                    lineName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    lineName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    break;
                case "六":
                    lineName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    lineName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    break;
                case "七":
                    lineName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    lineName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    break;
                case "八":
                    lineName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    lineName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    break;
                case "九":
                    lineName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    lineName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    break;
                case "十":
                    lineName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    lineName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    break;

                // Size and style are set here as well, so a reused view does not carry the 15sp
                // bold style into a normal row.
                default:
                    lineName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    lineName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    break;
            }
        }
    }
}
