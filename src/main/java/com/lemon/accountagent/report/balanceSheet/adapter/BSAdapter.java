/*
 * Fills one row of the balance sheet list from a BSModel.ValueBean, so that each row shows a line
 * name and two amount columns. SingleAdapter calls bindData for each visible row with that row's
 * holder. Row views can be reused, so every branch sets both the text and the style it controls.
 */
package com.lemon.accountagent.report.balanceSheet.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.report.balanceSheet.bean.BSModel;
import com.lemon.accountagent.util.SingleAdapter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class BSAdapter extends SingleAdapter<BSModel.ValueBean> {
    /**
     * Kept so bindData can resolve colour resources through ContextCompat.
     */
    private Context context;
    public BSAdapter(Context context, List<BSModel.ValueBean> list, int layoutId) {
        super(context, list, layoutId);
        this.context=context;
    }
//设置数据
    @Override
    protected void bindData(ViewHolder holder, BSModel.ValueBean item, int position) {
        // Grouping formatter for display. It uses Chinese locale symbols and shows at least two
        // and at most three fraction digits.
        NumberFormat nf = NumberFormat.getInstance(Locale.CHINA);
        nf.setMaximumFractionDigits(3);
        nf.setMinimumFractionDigits(2);
        // First pass: round to two decimals with US symbols so that Double.parseDouble can read
        // the result. For example, 1234567.891 becomes "1234567.89", and nf then turns it into
        // "1,234,567.89".
        DecimalFormat decimalFormat=new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));//保留2位小数
        TextView lineName=(TextView)holder.getView(R.id.lineName);
        TextView Amount=(TextView)holder.getView(R.id.Amount);
        TextView InitalAmount=(TextView)holder.getView(R.id.InitalAmount);
        // Heading and total rows get 15sp bold text and all other rows get 14sp normal text. The
        // else branch resets a reused view that last showed a heading.
        if(item.getLineType().equals("TypeLine")||item.getLineType().equals("TotalLine")){
            lineName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            lineName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            lineName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            lineName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }


        lineName.setText(item.getLineName());
       // A zero amount shows as blank. The colour is still reset so a reused row does not stay
       // red.
       if(item.getAmount() == 0){
            Amount.setText("");
           Amount.setTextColor(ContextCompat.getColor(context, R.color.colorText));
       }
        else{
            Amount.setText(""+nf.format(Double.parseDouble(""+decimalFormat.format(item.getAmount()))));
           // Negative amounts are drawn in the red number colour. The minus sign comes from the
           // formatter.
           if(item.getAmount()<0){
               Amount.setTextColor(ContextCompat.getColor(context,R.color.colorRedNum));
           }else{
               Amount.setTextColor(ContextCompat.getColor(context, R.color.colorText));
           }


        }
        // Same blank, format and colour rules as Amount, applied to the opening-balance column.
        if(item.getInitalAmount() == 0){
            InitalAmount.setText("");
            InitalAmount.setTextColor(ContextCompat.getColor(context, R.color.colorText));
        }
        else{
            InitalAmount.setText(""+nf.format(Double.parseDouble(""+decimalFormat.format(item.getInitalAmount()))));
            if(item.getInitalAmount()<0){

                InitalAmount.setTextColor(ContextCompat.getColor(context,R.color.colorRedNum));
            }else{
                InitalAmount.setTextColor(ContextCompat.getColor(context, R.color.colorText));
            }

        }


    }
}
