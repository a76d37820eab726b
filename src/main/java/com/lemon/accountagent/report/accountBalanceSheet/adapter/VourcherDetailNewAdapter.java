/*
 * Binds one voucher line in the detail view of a subject-balance entry, using the fixed
 * item_voucher_detail_layout. It shows the subject name and one amount with a debit or credit
 * icon, then up to three optional lines driven by flags on the item: quantity and unit price,
 * foreign-currency details, and auxiliary accounting entries. The center block is hidden when none
 * of the three applies. A separate reference to the list is kept to detect the last row, whose
 * divider stays visible.
 */
package com.lemon.accountagent.report.accountBalanceSheet.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lemon.accountagent.R;
import com.lemon.accountagent.report.accountBalanceSheet.bean.CheckVoucherModel;
import com.lemon.accountagent.view.CustomTextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * 科目余额表明细内部查看凭证
 */

public class VourcherDetailNewAdapter extends
        BaseQuickAdapter<CheckVoucherModel.VouchersBean.VoucherlineBean, BaseViewHolder> {

    /**
     * Used only for its size in convert; setAdata reassigns only this field.
     */
    private List<CheckVoucherModel.VouchersBean.VoucherlineBean> data;

    public VourcherDetailNewAdapter(@Nullable List<CheckVoucherModel.VouchersBean.VoucherlineBean> data) {
        super(R.layout.item_voucher_detail_layout, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckVoucherModel.VouchersBean.VoucherlineBean item) {
        TextView v_code_name = (TextView) helper.getView(R.id.v_code_name);
        ImageView v_img = (ImageView) helper.getView(R.id.v_img);
        CustomTextView v_amount = (CustomTextView) helper.getView(R.id.v_amount);
        TextView line1 = (TextView) helper.getView(R.id.line1);
        TextView line2 = (TextView) helper.getView(R.id.line2);
        TextView line3 = (TextView) helper.getView(R.id.line3);
        helper.getView(R.id.line);
        LinearLayout center = (LinearLayout) helper.getView(R.id.center);

        Log.e(TAG, "convert: " + data.size());
        // The divider line is hidden on every row except the one whose layout position equals the
        // last index of the stored list.
        if (helper.getLayoutPosition() != (data.size() - 1)) {
            helper.setGone(R.id.line, true);
        } else {
            helper.setGone(R.id.line, false);

        }
        v_code_name.setText(item.getASUB_NAME());

        DecimalFormat df;
        DecimalFormat df4;
        DecimalFormat df5;
        //保留两位小数
        df = new DecimalFormat("######0.00", new DecimalFormatSymbols(Locale.US));
        df4 = new DecimalFormat("######0.0000", new DecimalFormatSymbols(Locale.US));
        df5 = new DecimalFormat("######0.00000", new DecimalFormatSymbols(Locale.US));
        NumberFormat nf = NumberFormat.getInstance(Locale.CHINA);
        //最大3位小数
        nf.setMaximumFractionDigits(3);
        //最小2位小数
        nf.setMinimumFractionDigits(2);
        NumberFormat nf4 = NumberFormat.getInstance(Locale.CHINA);
        //最大4位小数
        nf4.setMaximumFractionDigits(4);
        //最小4位小数
        nf4.setMinimumFractionDigits(4);

        NumberFormat nf5 = NumberFormat.getInstance(Locale.CHINA);
        //最大5位小数
        nf5.setMaximumFractionDigits(5);
        //最小5位小数
        nf5.setMinimumFractionDigits(5);

        // A zero DEBIT is read as a credit line, so CREDIT is shown with the credit icon. Any
        // other DEBIT, even when CREDIT is also set, shows DEBIT with the debit icon.
        if (item.getDEBIT() == 0.0) {
            v_amount.setText(nf.format(Double.parseDouble(df.format(item.getCREDIT()))) + "");
            v_img.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.check_credit));
        } else {
            v_amount.setText(nf.format(Double.parseDouble(df.format(item.getDEBIT()))) + "");
            v_img.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.check_debit));

        }
        // Only the exact string "1" turns the quantity line on. Quantity and price use exactly
        // four decimals, e.g. 3 gives "3.0000" and 1234.5 gives "1,234.5000".
        if (item.getQUANTITYACCOUNTING().equals("1")) {
            //开启数量核算
            line1.setVisibility(View.VISIBLE);
            line1.setText("数量：" + nf4.format(Double.parseDouble(df4.format(item.getQUANTITY()))) + " 单价：" + nf4.format(Double.parseDouble(df4.format(item.getPRICE()))));
        } else {
            line1.setVisibility(View.GONE);
        }
        if (item.getFOREIGNCURRENCY().equals("1")) {
            //开启外币核算
            line2.setVisibility(View.VISIBLE);
            // With currency accounting on but a zero FC_AMOUNT, the line stays visible but empty.
            // Otherwise the rate is shown with exactly five decimals, e.g. 6.5 gives "6.50000".
            if (item.getFC_AMOUNT() != 0.0) {
                line2.setText("币别：" + item.getFC_CODE() + " 原币：" + nf.format(Double.parseDouble(df.format(item.getFC_AMOUNT()))) + " 汇率：" + nf5.format(Double.parseDouble(df5.format(item.getFC_RATE()))));
            } else {
                line2.setText("");
            }

        } else {
            line2.setVisibility(View.GONE);
        }
        if (item.getAaDetail() != null && item.getAaDetail().size() != 0) {
            line3.setVisibility(View.VISIBLE);
            //有AA核算
            String string = "";
            // Each entry adds "TypeName:AANum AAName" plus a newline, and the final substring
            // drops the trailing newline, so two entries give two lines with nothing after them.
            for (int i = 0; i < item.getAaDetail().size(); i++) {
                string = string + item.getAaDetail().get(i).getTypeName() + ":" + item.getAaDetail().get(i).getAANum() + " " + item.getAaDetail().get(i).getAAName() + "\n";
            }
            line3.setText(string.substring(0, string.length() - 1) + "");
        } else {
            line3.setVisibility(View.GONE);
        }
        // This test needs flags of exactly "0". A QUANTITYACCOUNTING of "2" hides the quantity
        // line above but still keeps the center block visible.
        if (item.getQUANTITYACCOUNTING().equals("0") && item.getFOREIGNCURRENCY().equals("0") && (item.getAaDetail() == null||item.getAaDetail().size() == 0)) {
            center.setVisibility(View.GONE);
        } else {
            center.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Swaps the list used for the last-row check.
     */
    public void setAdata(List<CheckVoucherModel.VouchersBean.VoucherlineBean> data) {
        this.data = data;
    }
}
