/*
 * Binds one row of the subject-balance detail list, choosing a layout by the row's infoType. Types
 * 0, 2 and 3 are summary rows: they show the debit/credit header block and fill separate debit,
 * credit and balance amounts. Type 1 is a voucher line: it shows the date, voucher group and a
 * single amount labelled debit or credit. Every amount goes through the same two steps, rounding
 * to two places with a US-locale DecimalFormat and then regrouping with a Chinese-locale
 * NumberFormat. The balance direction string picks one of three images.
 */
package com.lemon.accountagent.report.accountBalanceSheet.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.report.accountBalanceSheet.bean.SLAModel;
import com.lemon.accountagent.util.DateUtil;
import com.lemon.accountagent.util.SingleAdapter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * 科目余额表
 *
 */
public class SLAAdapter extends SingleAdapter<SLAModel.RowsBean>
{

    /**
     * Kept for the colour and dimension lookups in bindData.
     */
    private Context context;

    public SLAAdapter(Context context, List<SLAModel.RowsBean> data, int layout)
    {
        super(context, data, layout);
        this.context = context;
    }

    @Override
    protected void bindData(SingleAdapter.ViewHolder holder, SLAModel.RowsBean bean, int position)
    {
        DecimalFormat df;
        //保留两位小数
        df = new DecimalFormat("######0.00", new DecimalFormatSymbols(Locale.US));
        NumberFormat nf = NumberFormat.getInstance(Locale.CHINA);
        //最大3位小数
        nf.setMaximumFractionDigits(3);
        //最小2位小数
        nf.setMinimumFractionDigits(2);
        RelativeLayout v_next = (RelativeLayout) holder.getView(R.id.v_next);
        TextView V_DATE = (TextView) holder.getView(R.id.V_DATE);
        TextView VG_NAME = (TextView) holder.getView(R.id.VG_NAME);
        LinearLayout rl_debit = (LinearLayout) holder.getView(R.id.rl_debit);
        TextView tv_one_debit = (TextView) holder.getView(R.id.tv_one_debit);
        TextView tv_two_debit = (TextView) holder.getView(R.id.tv_two_debit);
        TextView tv_three_debit = (TextView) holder.getView(R.id.tv_three_debit);
        TextView tv_four_debit = (TextView) holder.getView(R.id.tv_four_debit);

        LinearLayout rl_credit = (LinearLayout) holder.getView(R.id.rl_credit);
        TextView iv_two_credit = (TextView) holder.getView(R.id.iv_two_credit);
        TextView tv_three_credit = (TextView) holder.getView(R.id.tv_three_credit);
        TextView iv_four_credit = (TextView) holder.getView(R.id.iv_four_credit);

        RelativeLayout rl_balance = (RelativeLayout) holder.getView(R.id.rl_balance);
        TextView tv_two_balance = (TextView) holder.getView(R.id.tv_two_balance);
        ImageView tv_three_balance = (ImageView) holder.getView(R.id.img_three_balance);
        TextView tv_four_balance = (TextView) holder.getView(R.id.tv_four_balance);
        // Any infoType outside 0 to 3 falls to default and leaves every view as it was.
        switch (bean.getInfoType())
        {
            // Summary row: hides the voucher block and shows the header block with fixed 借方/贷方
            // labels and a 14sp description. DEBIT, CREDIT and TOTAL are printed even when zero,
            // as "0.00".
            case 0:
                v_next.setVisibility(View.GONE);
                //为摘要
                tv_one_debit.setText(bean.getDESCRIPTION() + "");
                tv_one_debit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_four_debit.setText(nf.format(Double.parseDouble(df.format(bean.getDEBIT()))) + "");
                iv_four_credit.setText(nf.format(Double.parseDouble(df.format(bean.getCREDIT()))) + "");
                // DIRECTION selects the image; a value other than 借, 贷 or 平 leaves whatever image
                // the view already had.
                if (bean.getDIRECTION().equals("借"))
                {
                    tv_three_balance.setImageResource(R.drawable.check_debit);
                } else if (bean.getDIRECTION().equals("贷"))
                {
                    tv_three_balance.setImageResource(R.drawable.check_credit);
                } else if (bean.getDIRECTION().equals("平"))
                {
                    tv_three_balance.setImageResource(R.drawable.ping);
                }
                tv_four_balance.setText(nf.format(Double.parseDouble(df.format(bean.getTOTAL()))) + "");
                rl_debit.setVisibility(View.VISIBLE);
                tv_two_debit.setText("借方");
                iv_two_credit.setText("贷方");
                tv_one_debit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // Clears the top padding that type 1 puts on rl_credit, so a view bound earlier as
                // a voucher line does not keep its offset.
                rl_credit.setPadding(0, 0, 0, 0);
                break;
            case 1:
              // A null or empty V_DATE leaves the date view's text untouched.
              if (bean.getV_DATE() != null && !bean.getV_DATE().equals("")) {
                    //给凭证加上日期
                    String dat = bean.getV_DATE();
                    // Drops the first six and last two characters and passes the rest to
                    // DateUtil.stampToDate as a timestamp. This call sits outside the try, so the
                    // string must be at least eight characters long.
                    dat = dat.substring(6, (dat.length() - 2));
                    //时间戳转换成时间
                    try {
                        String sd = DateUtil.stampToDate(dat);
                        V_DATE.setText(sd);
                    } catch (Exception e) {
                        Log.e("error", e + "");
                    }
                }

                v_next.setVisibility(View.VISIBLE);
                rl_debit.setVisibility(View.GONE);
                // Only the voucher line sets a transparent background; the summary cases never
                // change the background.
                holder.getView(R.id.all).setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));

                VG_NAME.setText(bean.getVG_NAME() + "");
                tv_one_debit.setText(bean.getDESCRIPTION() + "");
                // Chooses the single amount side. A zero CREDIT shows the debit label with DEBIT,
                // and a zero DEBIT shows the credit label with CREDIT. When both are zero the
                // second check runs last and wins, giving 贷方 and "0.00"; when neither is zero,
                // neither branch runs.
                if (bean.getCREDIT() == 0.0)
                {
                    iv_two_credit.setText("借方");
                    rl_credit.setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.sla_top), 0, 0);
                    iv_four_credit.setText(nf.format(Double.parseDouble(df.format(bean.getDEBIT()))) + "");
                }
                if (bean.getDEBIT() == 0.0)
                {
                    iv_two_credit.setText("贷方");
                    rl_credit.setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.sla_top), 0, 0);
                    iv_four_credit.setText(nf.format(Double.parseDouble(df.format(bean.getCREDIT()))) + "");
                }
                tv_three_credit.setText("");
                if (bean.getDIRECTION().equals("借"))
                {
                    tv_three_balance.setImageResource(R.drawable.check_debit);
                } else if (bean.getDIRECTION().equals("贷"))
                {
                    tv_three_balance.setImageResource(R.drawable.check_credit);
                } else if (bean.getDIRECTION().equals("平"))
                {
                    tv_three_balance.setImageResource(R.drawable.ping);
                }
               tv_four_balance.setText(nf.format(Double.parseDouble(df.format(bean.getTOTAL()))) + "");
                // Voucher lines use a 12sp description, while summary rows use 14sp.
                tv_one_debit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                break;
            // Type 2 matches type 0, except that it also blanks tv_three_debit and
            // tv_three_credit.
            case 2:
                v_next.setVisibility(View.GONE);
                rl_debit.setVisibility(View.VISIBLE);
                //为摘要
                tv_one_debit.setText(bean.getDESCRIPTION() + "");
                tv_three_debit.setText("");
                tv_three_credit.setText("");
                tv_four_debit.setText(nf.format(Double.parseDouble(df.format(bean.getDEBIT()))) + "");
                iv_four_credit.setText(nf.format(Double.parseDouble(df.format(bean.getCREDIT()))) + "");
                if (bean.getDIRECTION().equals("借"))
                {
                    tv_three_balance.setImageResource(R.drawable.check_debit);
                } else if (bean.getDIRECTION().equals("贷"))
                {
                    tv_three_balance.setImageResource(R.drawable.check_credit);
                } else if (bean.getDIRECTION().equals("平"))
                {
                    tv_three_balance.setImageResource(R.drawable.ping);
                }
                tv_four_balance.setText(nf.format(Double.parseDouble(df.format(bean.getTOTAL()))) + "");
                tv_two_debit.setText("借方");
                iv_two_credit.setText("贷方");
                tv_one_debit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                rl_credit.setPadding(0, 0, 0, 0);
                break;
            // Type 3 does the same steps as type 2 in a different order, so the resulting views
            // are identical.
            case 3:
                v_next.setVisibility(View.GONE);
                rl_debit.setVisibility(View.VISIBLE);
                //为摘要
                tv_one_debit.setText(bean.getDESCRIPTION() + "");
                tv_three_debit.setText("");
                tv_three_credit.setText("");
                tv_four_debit.setText(nf.format(Double.parseDouble(df.format(bean.getDEBIT()))) + "");
                iv_four_credit.setText(nf.format(Double.parseDouble(df.format(bean.getCREDIT()))) + "");
                if (bean.getDIRECTION().equals("借"))
                {
                    tv_three_balance.setImageResource(R.drawable.check_debit);
                } else if (bean.getDIRECTION().equals("贷"))
                {
                    tv_three_balance.setImageResource(R.drawable.check_credit);
                } else if (bean.getDIRECTION().equals("平"))
                {
                    tv_three_balance.setImageResource(R.drawable.ping);
                }
                tv_four_balance.setText(nf.format(Double.parseDouble(df.format(bean.getTOTAL()))) + "");
                tv_one_debit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                rl_credit.setPadding(0, 0, 0, 0);
                tv_two_debit.setText("借方");
                iv_two_credit.setText("贷方");
                break;
            default:
                break;
        }
    }
}
