/*
 * Binds one subsidiary-ledger entry per item through the quick-adapter helper. An entry with
 * nonzero P_ID and V_ID is drawn as a voucher line: date, name, next arrow and divider, with debit
 * and credit blocks only when nonzero, and description at 12sp. Any other entry hides the arrow
 * and divider and always shows both amounts, even at zero. It also uses 14sp for the description.
 */
package com.lemon.checkprogram.adapter;

import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lemon.accountagent.R;
import com.lemon.checkprogram.bean.AASubsidiaryLedger;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class CheckBalanceSheetItemDetailAdapter  extends BaseQuickAdapter<AASubsidiaryLedger.RowsBean.EntriesBean, BaseViewHolder> {




    public CheckBalanceSheetItemDetailAdapter(@Nullable List<AASubsidiaryLedger.RowsBean.EntriesBean> data) {
        super(R.layout.checkbanlancesheet_detail_item_accountstated_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, AASubsidiaryLedger.RowsBean.EntriesBean bean) {
        // df rounds each amount to two decimals with a '.' separator and the result is parsed
        // back; nf then groups it with two or three fraction digits. For example, a TOTAL of
        // 1500.5 gives "1500.50", then "1,500.50".
        NumberFormat nf = NumberFormat.getInstance(Locale.CHINA);
        nf.setMaximumFractionDigits(3);
        nf.setMinimumFractionDigits(2);
        DecimalFormat df = new DecimalFormat("######0.00", new DecimalFormatSymbols(Locale.US));

        if(bean.getP_ID()!=0&&bean.getV_ID()!=0){
            helper.setVisible(R.id.v_next, true);
            // Hidden first, then shown again below only when DEBIT is nonzero.
            helper.setGone(R.id.rl_debit, false);
            helper.setVisible(R.id.view_diver, true);
            helper.setText(R.id.tv_date,bean.getV_DATE());
            helper.setText(R.id.tv_name,bean.getVG_NAME());
            helper.setText(R.id.tv_four_balance, ""+nf.format(Double.parseDouble(df.format(bean.getTOTAL()))));
            // DIRECTION picks the balance-side icon for 借, 贷 or 平. Any other value sets no icon,
            // so a reused row keeps the icon of its previous entry.
            if(bean.getDIRECTION().equals("借")){
                helper.setImageResource(R.id.img_three_balance, R.drawable.check_debit);
            }else if(bean.getDIRECTION().equals("贷")){
                helper.setImageResource(R.id.img_three_balance, R.drawable.check_credit);
            }else if(bean.getDIRECTION().equals("平")){
                helper.setImageResource(R.id.img_three_balance, R.drawable.ping);
            }
                if(bean.getCREDIT()==0|bean.getCREDIT()==0){
                    helper.setGone(R.id.rl_credit, false);
                }else {
                    helper.setVisible(R.id.rl_credit, true);
                    helper.setText(R.id.iv_four_credit, ""+nf.format(Double.parseDouble(df.format(bean.getCREDIT()))));
                }

            if(bean.getDEBIT()==0|bean.getDEBIT()==0){
                    helper.setGone(R.id.rl_debit, false);
                }else {
                    helper.setVisible(R.id.rl_debit, true);
                    helper.setText(R.id.tv_four_debit, ""+nf.format(Double.parseDouble(df.format(bean.getDEBIT()))));
                }

            helper.setText(R.id.tv_one_debit, ""+bean.getDESCRIPTION());
            TextView tv= helper.getView(R.id.tv_one_debit);
            // Text size is set in both branches because a recycled row may have been bound as the
            // other kind of entry.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        }else{
            helper.setGone(R.id.v_next,false);
            helper.setGone(R.id.view_diver,false);
            // Both amount blocks are forced visible, since the voucher branch may have hidden them
            // on this reused view.
            helper.setVisible(R.id.rl_debit,true);
            helper.setVisible(R.id.rl_credit,true);
            helper.setText(R.id.tv_one_debit,bean.getDESCRIPTION());
            helper.setText(R.id.tv_four_debit, ""+nf.format(Double.parseDouble(df.format(bean.getDEBIT()))));
            helper.setText(R.id.iv_four_credit, ""+nf.format(Double.parseDouble(df.format(bean.getCREDIT()))));
            if(bean.getDIRECTION().equals("借")){
                helper.setImageResource(R.id.img_three_balance, R.drawable.check_debit);
            }else if(bean.getDIRECTION().equals("贷")){
                helper.setImageResource(R.id.img_three_balance, R.drawable.check_credit);
            }else if(bean.getDIRECTION().equals("平")){
                helper.setImageResource(R.id.img_three_balance, R.drawable.ping);
            }
            helper.setText(R.id.tv_four_balance, ""+nf.format(Double.parseDouble(df.format(bean.getTOTAL()))));
            TextView tv= helper.getView(R.id.tv_one_debit);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        }
    }
}
