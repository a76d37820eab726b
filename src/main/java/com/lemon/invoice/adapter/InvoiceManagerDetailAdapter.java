/*
 * Binds the line entries of one invoice's detail view, showing name, quantity, amount, tax rate
 * and tax. Amount and tax go through NumberFormatUtils with two decimal places and a "￥" prefix,
 * while quantity is trimmed by coverPrice. The isInvalid flag, fixed at construction, decides
 * whether convert recolours the titles and values with shopText.
 */
package com.lemon.invoice.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseCommonAdapter;
import com.lemon.accountagent.util.CommonViewHolder;
import com.lemon.accountagent.util.NumberFormatUtils;
import com.lemon.invoice.beans.InvoiceDetailBean;

import java.util.List;

/**
 * 详情适配器
 */
public class InvoiceManagerDetailAdapter extends BaseCommonAdapter<InvoiceDetailBean.ModelBean.InvoiceEntriesBean> {
    /**
     * Fixed for the adapter's lifetime; there is no setter.
     */
    private boolean isInvalid;

    public InvoiceManagerDetailAdapter(Context context, List<InvoiceDetailBean.ModelBean.InvoiceEntriesBean> lists,boolean isInvalid) {
        super(context,lists,R.layout.activity_invoice_manager_detail_item);
        this.isInvalid = isInvalid;
    }

    @Override
    public void convert(int position, CommonViewHolder holder, InvoiceDetailBean.ModelBean.InvoiceEntriesBean invoiceEntriesBean) {
        holder.setText(R.id.invoice_item_name,TextUtils.isEmpty(invoiceEntriesBean.getName()) ? "--":(""+invoiceEntriesBean.getName())) // 名称
                .setText(R.id.invoice_item_num,coverPrice(invoiceEntriesBean.getQuality())) // 数量
                .setText(R.id.invoice_item_total_price,"￥" + NumberFormatUtils.parseStringPattern(""+invoiceEntriesBean.getAmount(),2)) // 金额
                .setText(R.id.invoice_item_tax,invoiceEntriesBean.getTaxRate() + "%")// 税率
                .setText(R.id.invoice_item_tax_price,"￥" + NumberFormatUtils.parseStringPattern(""+invoiceEntriesBean.getTax(),2));// 税额

        // Colours are set only in this branch, and because isInvalid is the same for every row,
        // recycled views always pass through the same branch.
        if (!isInvalid){
            int color = ContextCompat.getColor(mContext,R.color.shopText);
            holder.setTextColor(R.id.invoice_item_title_1,color)
                    .setTextColor(R.id.invoice_item_title_2,color)
                    .setTextColor(R.id.invoice_item_title_3,color)
                    .setTextColor(R.id.invoice_item_title_4,color)
                    .setTextColor(R.id.invoice_item_title_5,color)

                    .setTextColor(R.id.invoice_item_name,color) // 名称
                    .setTextColor(R.id.invoice_item_num,color) // 数量
                    .setTextColor(R.id.invoice_item_total_price,color) // 金额
                    .setTextColor(R.id.invoice_item_tax,color)// 税率
                    .setTextColor(R.id.invoice_item_tax_price,color);// 税额
        }

    }

    /**
     * 转换数量，去掉小数部分末尾多余的0
     */
    private String coverPrice(String num) {
        // An empty or null quantity shows as "--".
        if (TextUtils.isEmpty(num)){
            return "--";
        }
        // 没有小数部分时末尾的0属于整数，不能去掉
        if (num.indexOf('.') < 0){
            return num;
        }
        // Scanning from the end skips zeros and stops at the first other character: "12.500" stops
        // at '5' giving "12.5", and "3.00" stops at the '.' giving "3".
        int length = num.length();
        int newLength = 0;
        for (int i = length - 1 ;i>=0;i--){
            if (num.charAt(i) == '0'){
                continue;
            }else if (num.charAt(i) == '.'){
                newLength = i;
                break;
            }else {
                newLength = i+1;
                break;
            }
        }
        num = num.substring(0,newLength);
        // A value such as ".000" trims to an empty string, which is shown as "--".
        if (TextUtils.isEmpty(num)){
            return "--";
        }
        return num;
    }
}
