/*
 * Binds one trial-balance row per item: account number and name, then opening, period and closing
 * debit and credit amounts. An amount that is exactly "0" or "0.00000000" shows as "-"; any other
 * amount is rounded to two decimals and regrouped. The last row hides the subsidiaryLedger view
 * and turns white, so each view saves its original background in a tag and restores it for other
 * positions.
 */
package com.lemon.checkprogram.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.util.SingleAdapter;
import com.lemon.checkprogram.bean.AATrialBalanceBean;

import android.graphics.drawable.Drawable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class CheckBalanceSheetDetailAdapter extends SingleAdapter<AATrialBalanceBean.RowsBean> {

    private  Context context;
    /**
     * Same list given to the superclass; kept so bindData can tell which position is the last one.
     */
    private List<AATrialBalanceBean.RowsBean> data;

    public CheckBalanceSheetDetailAdapter(Context context, List<AATrialBalanceBean.RowsBean> data) {
        super(context, data, R.layout.checkbalancesheet_detail_item_layout);
        this.context=context;
        this.data=data;
    }

    @Override
    protected void bindData(ViewHolder holder, AATrialBalanceBean.RowsBean bean, int position) {
        TextView tvID=holder.getView(R.id.tv_ID);
        TextView tvName=holder.getView(R.id.tv_name);
        TextView tvEBal=holder.getView(R.id.tv_earlyborrow);
        TextView tvELoan=holder.getView(R.id.tv_earlyloan);
        TextView tvCBal=holder.getView(R.id.tv_centerperiodborrow);
        TextView tvCLoan=holder.getView(R.id.tv_centerperiodloan);
        TextView tvLBl=holder.getView(R.id.tv_lastborrow);
        TextView tvLLoan=holder.getView(R.id.tv_lastloan);
        tvName.setText(bean.getAA_NAME());
        // Views are reused, so both branches set the ID visibility and the name colour explicitly.
        if("".equals(bean.getAA_NUM())){
            tvID.setVisibility(View.GONE);
            tvName.setTextColor(ContextCompat.getColor(context,R.color.colorText));
        }else {
            tvID.setVisibility(View.VISIBLE);
           DecimalFormat df_d = new DecimalFormat(
                    "######0");
           tvID.setText(""+bean.getAA_NUM());
           tvName.setTextColor(ContextCompat.getColor(context,R.color.orange2));
        }

        // df rounds to two decimals with US symbols, so Double.parseDouble can read its output
        // back; nf then adds grouping and prints two or three fraction digits. Example:
        // "1234.5678" becomes "1234.57", then "1,234.57".
        DecimalFormat df = new DecimalFormat(
                "######0.00", new DecimalFormatSymbols(Locale.US));
        NumberFormat nf = NumberFormat.getInstance(Locale.CHINA);
        nf.setMaximumFractionDigits(3);
        nf.setMinimumFractionDigits(2);

        // Only these two exact spellings show "-"; "0.0" falls through and shows "0.00". A
        // non-numeric string makes Double.valueOf throw NumberFormatException.
        if("0".equals(bean.getS_DEBIT())||"0.00000000".equals(bean.getS_DEBIT())){
            tvEBal.setText("-");
        }else {
            tvEBal.setText(nf.format(Double.parseDouble(df.format(Double.valueOf(bean.getS_DEBIT())))));
        }
        if("0".equals(bean.getS_CREDIT())||"0.00000000".equals(bean.getS_CREDIT())){
            tvELoan.setText("-");
        }else {
            tvELoan.setText(nf.format(Double.parseDouble(df.format(Double.valueOf(bean.getS_CREDIT())))));
        }
        if("0".equals(bean.getDEBIT())||"0.00000000".equals(bean.getDEBIT())){
            tvCBal.setText("-");
        }else {
            tvCBal.setText(nf.format(Double.parseDouble(df.format(Double.valueOf(bean.getDEBIT())))));
        }
        if("0".equals(bean.getCREDIT())||"0.00000000".equals(bean.getCREDIT())){
            tvCLoan.setText("-");
        }else {
            tvCLoan.setText(nf.format(Double.parseDouble(df.format(Double.valueOf(bean.getCREDIT())))));
        }
        if("0".equals(bean.getE_DEBIT())||"0.00000000".equals(bean.getE_DEBIT())){
            tvLBl.setText("-");
        }else {
            tvLBl.setText(nf.format(Double.parseDouble(df.format(Double.valueOf(bean.getE_DEBIT())))));
        }
        if("0".equals(bean.getE_CREDIT())||"0.00000000".equals(bean.getE_CREDIT())){
            tvLLoan.setText("-");
        }else {
            tvLLoan.setText(nf.format(Double.parseDouble(df.format(Double.valueOf(bean.getE_CREDIT())))));
        }

        View all=holder.getView(com.jaeger.library.R.id.all);
        // The state is wrapped in an Object[] so a null background can still be told apart from
        // nothing saved yet. It is saved on the view's first bind, before the last-row branch can
        // paint over it.
        if(all.getTag(R.id.subsidiaryLedger)==null){
            Drawable bg=all.getBackground();
            all.setTag(R.id.subsidiaryLedger,new Object[]{bg==null?null:bg.getConstantState()});
        }
        // A reused view may still carry the white background from an earlier last-row bind. Other
        // rows therefore get a fresh drawable from the saved ConstantState.
        if(position==data.size()-1){
            holder.getView(R.id.subsidiaryLedger).setVisibility(View.GONE);
            holder.getView(com.jaeger.library.R.id.all).setBackgroundColor(ContextCompat.getColor(context,org.xclcharts.R.color.white));
        }else {
            holder.getView(R.id.subsidiaryLedger).setVisibility(View.VISIBLE);
            Drawable.ConstantState bg=(Drawable.ConstantState)((Object[])all.getTag(R.id.subsidiaryLedger))[0];
            all.setBackgroundDrawable(bg==null?null:bg.newDrawable());
        }

    }
}
