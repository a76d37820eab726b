/*
 * Binds invoice summaries to rows with an optional selection box and switches the list in and out
 * of selection mode. convert writes the number, date, category label, name, total and tax, using
 * "--" for empty values, then colours the row as either a voided or a normal invoice. showSelect
 * and hindSelect reset each item's selection flags, flip isSetTopPadding, and hand mData back to
 * setNewData so every visible row is bound again with the new flags and padding.
 */
package com.lemon.invoice.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lemon.accountagent.R;
import com.lemon.invoice.beans.InvoiceManagerBean;

import java.util.List;

public class InvoiceManagerAdapter extends BaseQuickAdapter<InvoiceManagerBean, BaseViewHolder> {


    /**
     * Set by showSelect and cleared by hindSelect; convert reads it to move the row's dp14 gap
     * from the bottom to the top.
     */
    private boolean isSetTopPadding;

    public InvoiceManagerAdapter(@Nullable List<InvoiceManagerBean> data) {
        super(R.layout.invoice_manager_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceManagerBean item) {


        // setGone shows the box only while the item asks for it; a category of exactly 10070 gives
        // the first label, and any other value gives the second.
        helper.setGone(R.id.invoice_manager_item_select,item.isShowSelect())
                .setImageResource(R.id.invoice_manager_item_select,item.isSelect() ? R.drawable.file_select:R.drawable.file_unselect) // 是否选中
                .setText(R.id.invoice_item_num,"发票号："+ (TextUtils.isEmpty(item.getNumber()) ? "--":(""+item.getNumber()))) // 发票号
                .setText(R.id.invoice_item_time,"" + item.getInvoiceDateText()) // 开票时间
                .setText(R.id.invoice_manager_item_type,item.getInvoiceCategory() == 10070? "客户":"供应商") // 类型
                .setText(R.id.invoice_manager_item_name,TextUtils.isEmpty(item.getName()) ? "--":(""+item.getName())) // 名称
                .setText(R.id.invoice_manager_item_total,TextUtils.isEmpty(item.getAdValoremTaxTotals()) ? "--":("￥" + item.getAdValoremTaxTotals())) // 总金额
                .setText(R.id.invoice_manager_item_tax,TextUtils.isEmpty(item.getTaxText()) ? "--":("￥" + item.getTaxText()))// 税额
                .addOnClickListener(R.id.invoice_manager_item_ll); // 子条目

        // Both branches set every colour and the stamp's image and visibility, because rows are
        // recycled and a value left from a previous item would otherwise remain; any non-zero
        // isInvalid counts as voided and always shows the voided stamp with shopText colouring.
        if (item.getIsInvalid()!=0){
            int color = ContextCompat.getColor(mContext,R.color.shopText);
            // 作废
            helper.setTextColor(R.id.invoice_item_num,color) // 发票号
                    .setTextColor(R.id.invoice_item_time,color) // 开票时间
                    .setTextColor(R.id.invoice_manager_item_type,color) // 类型
                    .setTextColor(R.id.invoice_manager_item_name,color) // 名称
                    .setTextColor(R.id.invoice_manager_item_total_title,color) // 总金额
                    .setTextColor(R.id.invoice_manager_item_total,color) // 总金额
                    .setTextColor(R.id.invoice_manager_item_tax_title,color)// 税额
                    .setTextColor(R.id.invoice_manager_item_tax,color)// 税额
                    .setImageResource(R.id.invoice_manager_item_has_voucher,R.drawable.invoice_stamp3) // 作废印章
                    .setVisible(R.id.invoice_manager_item_has_voucher,true)
                    .setTextColor(R.id.invoice_manager_item_type_1,color) // 类型
                    .setTextColor(R.id.invoice_manager_item_total_title_1,color) // 总金额
                    .setTextColor(R.id.invoice_manager_item_tax_title_1,color);// 税额
        }else {
            // Normal rows take orange2 for labels and the type, and colorText for values; the
            // voucher mark shows only when vId is non-zero.
            int darkYellowsColor = ContextCompat.getColor(mContext,R.color.orange2);

            int color = ContextCompat.getColor(mContext,R.color.colorText);
            // 正常
            helper.setTextColor(R.id.invoice_item_num,color) // 发票号
                    .setTextColor(R.id.invoice_item_time,color) // 开票时间
                    .setTextColor(R.id.invoice_manager_item_type,darkYellowsColor) // 类型
                    .setTextColor(R.id.invoice_manager_item_name,color) // 名称
                    .setTextColor(R.id.invoice_manager_item_total_title,darkYellowsColor) // 总金额
                    .setTextColor(R.id.invoice_manager_item_total,color) // 总金额
                    .setTextColor(R.id.invoice_manager_item_tax_title,darkYellowsColor)// 税额
                    .setTextColor(R.id.invoice_manager_item_tax,color)// 税额
                    .setImageResource(R.id.invoice_manager_item_has_voucher,R.drawable.has_make_voucher)
                    .setVisible(R.id.invoice_manager_item_has_voucher,item.getVId() != 0)
                    .setTextColor(R.id.invoice_manager_item_type_1,darkYellowsColor) // 类型
                    .setTextColor(R.id.invoice_manager_item_total_title_1,darkYellowsColor) // 总金额
                    .setTextColor(R.id.invoice_manager_item_tax_title_1,darkYellowsColor);// 税额
        }
        FrameLayout framLayout = helper.getView(R.id.invoice_item_framlayout);
        // getDimension returns pixels for the current screen density, truncated to int for
        // setPadding.
        int dp14 = (int) mContext.getResources().getDimension(com.lemon.dimen.R.dimen.dp14);
        // Exactly one side gets the gap on each bind and the other is set to 0, so a recycled row
        // never keeps both.
        if (isSetTopPadding){
            framLayout.setPadding(0,dp14,0,0);
        }else {
            framLayout.setPadding(0,0,0,dp14);
        }
    }

    /**
     * 显示选择框，并清除已选状态
     */
    public void showSelect(){
        if (mData!=null){
            for (int i=0;i<mData.size();i++){
                mData.get(i).setShowSelect(true);
                mData.get(i).setSelect(false);
            }
        }
        isSetTopPadding = true;
        setNewData(mData);
    }

    /**
     * Mirror of showSelect: hides the boxes, clears every selection and restores the bottom
     * padding.
     */
    public void hindSelect(){
        if (mData!=null){
            for (int i=0;i<mData.size();i++){
                mData.get(i).setShowSelect(false);
                mData.get(i).setSelect(false);
            }
        }
        isSetTopPadding = false;
        setNewData(mData);
    }

    @Override
    public void setNewData(List<InvoiceManagerBean> data) {
        // Only delegates to the base implementation.
        super.setNewData(data);
    }
}
