/*
 * Binds each voucher row in a list: name and number, date, first line's description, total debit,
 * a status badge and a right-side control. The list adapter base class calls convert for every
 * visible row. The int set through setFlag picks the right-side control. At 1 or 2 a checkbox
 * replaces the arrow, and its tag (true = selectable) tells click handling elsewhere whether the
 * row may be ticked. The row's isChecked field picks the ticked or unticked image. Rows are
 * recycled, so each visibility is set on every bind, never left as a prior row left it.
 */
package com.lemon.accountagent.accvoucher.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lemon.accountagent.R;
import com.lemon.accountagent.accvoucher.bean.GetVoucherListResponseBean;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class CheckVouchersListAdapter extends BaseQuickAdapter<GetVoucherListResponseBean.VouchersBean, BaseViewHolder> {
    /**
     * Mode for the right-side control: 1 or 2 show a checkbox, any other value (0 by default)
     * shows the arrow.
     */
    private int flag;
    private String CheckNeeded;
    private Context context;


    public CheckVouchersListAdapter(@Nullable List<GetVoucherListResponseBean.VouchersBean> data, Context context) {
        super(R.layout.checkvouchers_item_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetVoucherListResponseBean.VouchersBean item) {

        // Two decimals, no grouping, at least one integer digit: a debit total of 123.456 is shown
        // as "123.46", and 0 as "0.00".
        DecimalFormat b = new DecimalFormat("######0.00");
        NumberFormat nf = NumberFormat.getInstance(Locale.CHINA);
        nf.setMaximumFractionDigits(3);
        nf.setMinimumFractionDigits(2);
        double allDollers = 0;

        if (item != null) {
            // Hides the divider above the first row only, so there is no line at the top of the
            // list.
            if (helper.getLayoutPosition() != 0) {
                helper.setGone(R.id.view_diver, false);
            } else {
                helper.setGone(R.id.view_diver, true);

            }
            String vgAndNum = item.getVG_NAME() + "-" + item.getV_NUM();
            helper.setText(R.id.tv_name, vgAndNum);
            String dateString = item.getV_DATE();
            // Keeps the text before the first space and turns every slash into a dash. V_DATE must
            // contain a space, or indexOf gives -1 and substring throws.
            String date = dateString.substring(0, dateString.indexOf(" ")).replace("/", "-");
            helper.setText(R.id.tv_date, date);
            // Reads the first voucher line, so each voucher must have at least one line or get(0)
            // throws.
            String title = item.getVoucherline().get(0).getDESCRIPTION();
            helper.setText(R.id.tv_title, title);

            // Adds up the DEBIT of every voucher line, parsed with Double.valueOf: debits "100"
            // and "23.456" give 123.456. A value that does not parse throws NumberFormatException.
            for (int i = 0; i < item.getVoucherline().size(); i++)
                allDollers += Double.valueOf(item.getVoucherline().get(i).getDEBIT());


            helper.setText(R.id.tv_dollers, "" + b.format(allDollers));
            TextView tv_status = helper.getView(R.id.tv_status);
            // Hidden first because the view may come from a recycled row that showed a badge.
            tv_status.setVisibility(View.GONE);

            // STATUS "3" takes priority: its badge is shown whatever APPROVE_STATUS holds.
            if (item.getSTATUS().equals("3")) {
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setText("已结账");
                tv_status.setTextColor(context.getResources().getColor(R.color.orange2));
                tv_status.setBackgroundResource(R.drawable.checkvoucher_brown_stroke);
            } else {
                if (item.getSTATUS().equals("3"))
                    ;
                else {
                    if (item.getAPPROVE_STATUS().equals("1")) {
                        tv_status.setVisibility(View.VISIBLE);
                        tv_status.setText("已审核");
                        tv_status.setTextColor(context.getResources().getColor(R.color.colorMain));
                        tv_status.setBackgroundResource(R.drawable.checkvoucher_green_stroke);

                    } else {
                        tv_status.setText("");
                    }
                }
            }
            ImageView iv_next = helper.getView(R.id.next);
            ImageView iv_checkbox = helper.getView(R.id.iv_check_box);

            // In both checkbox modes the arrow is hidden and the checkbox is always shown. Only
            // its tag and image change.
            if (flag == 2 || flag == 1) {

                iv_next.setVisibility(View.GONE);
                if (flag == 2) {
                    // In mode 2 a row is locked (tag false, disabled image) when it is approved or
                    // has STATUS "3". So only rows that carry neither badge can be ticked.
                    if ((!item.getSTATUS().equals("3") && item.getAPPROVE_STATUS().equals("1")) || item.getSTATUS().equals("3")) {
                        iv_checkbox.setVisibility(View.VISIBLE);
                        iv_checkbox.setTag(false);
                        iv_checkbox.setImageDrawable(context.getResources().getDrawable(R.drawable.checkbox_circle_enabled));

                    } else {
                        iv_checkbox.setVisibility(View.VISIBLE);
                        //true 表示可以选择 false表示不可选择
                        iv_checkbox.setTag(true);
                        iv_checkbox.setImageDrawable(item.isChecked ? context.getResources().getDrawable(R.drawable.checkbox_circle_checked) : context.getResources().getDrawable(R.drawable.checkbox_circle_normal));

                    }
                } else if (flag == 1) {
                    // In mode 1 only STATUS "3" locks the row, so approved rows stay selectable
                    // here.
                    if (item.getSTATUS().equals("3")) {
                        iv_checkbox.setVisibility(View.VISIBLE);
                        //false 表示不可选择 true表示可以选择
                        iv_checkbox.setTag(false);
                        iv_checkbox.setImageDrawable(context.getResources().getDrawable(R.drawable.checkbox_circle_enabled));
                    } else {

                        iv_checkbox.setVisibility(View.VISIBLE);
                        //true 表示可以选择 false表示不可选择
                        iv_checkbox.setTag(true);
                        iv_checkbox.setImageDrawable(item.isChecked ? context.getResources().getDrawable(R.drawable.checkbox_circle_checked) : context.getResources().getDrawable(R.drawable.checkbox_circle_normal));

                    }
                }
            } else {
                iv_next.setVisibility(View.VISIBLE);
                iv_checkbox.setVisibility(View.GONE);
            }


        }
    }

    public String getCheckNeeded() {
        return CheckNeeded;
    }

    public void setCheckNeeded(String checkNeeded) {
        CheckNeeded = checkNeeded;
    }


    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
