/*
 * Binds receipt rows to the item_receipt layout. It shows the receipt date, the formatted amount,
 * a "待审核" badge and the customer name. The badge depends on a permission flag set from outside
 * plus the item's checked state. The name gets red highlighting for each occurrence of searchData.
 * Both the flag and searchData are read on every convert call.
 */
package com.lemon.receipt;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lemon.accountagent.R;
import com.lemon.accountagent.util.Logger;
import com.lemon.accountagent.util.PriceFormat;
import com.lemon.receipt.bean.ReceiptListBean;

import java.util.List;

public class ReceiptAdapter extends BaseQuickAdapter<ReceiptListBean.DataBean.ReceiptBean, BaseViewHolder> {

    //是否有权限可以审核
    private boolean isHasPermissionCheck;

    /**
     * Text to highlight in customer names; null or empty turns highlighting off.
     */
    private String searchData;

    public String getSearchData() {
        return searchData;
    }

    public void setSearchData(String searchData) {
        this.searchData = searchData;
    }

    public ReceiptAdapter(@Nullable List<ReceiptListBean.DataBean.ReceiptBean> data) {
        super(R.layout.item_receipt, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReceiptListBean.DataBean.ReceiptBean item) {
        // Longer values keep only their first 10 characters, so "yyyy-MM-ddTHH:mm:ss" becomes the
        // "yyyy-MM-dd" part.
        String receiptDate = item.getRecDate();
        if (!TextUtils.isEmpty(receiptDate) && receiptDate.length() > 10)
            receiptDate = receiptDate.substring(0, 10);
        holder.setText(R.id.receipt_item_date, "收款日期：" + receiptDate)
                .setText(R.id.receipt_item_money, "实收金额：" + PriceFormat.format(item.getRecAmount()));
        // The badge and its background are shown together or hidden together; an item counts as
        // unreviewed when getIsChecked() returns 0.
        if (isHasPermissionCheck && item.getIsChecked() == 0) {
            holder.setText(R.id.receipt_item_state, "待审核").setVisible(R.id.receipt_item_state, true).setVisible(R.id.receipt_item_state_bg, true);
        } else {
            holder.setVisible(R.id.receipt_item_state, false).setVisible(R.id.receipt_item_state_bg, false);
        }
        TextView tvName = holder.getView(R.id.receipt_item_name);
        String name = item.getCustName();
        if (!TextUtils.isEmpty(searchData)) {
            // This check guarantees the first indexOf inside the loop finds a match, so start
            // never becomes -1.
            if (name.indexOf(searchData) > -1) {
                int start = 0, end = 0;
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorRed));
                SpannableString spannableString = new SpannableString(name);
                // Marks non-overlapping matches from left to right. For name "ABAB" and search
                // "AB": span [0,2), then the next match is at 2, giving span [2,4), then no match
                // from 4, so the loop stops.
                while (true) {
                    start = name.indexOf(searchData, start);
                    end = start + searchData.length();
                    // CharacterStyle.wrap makes a fresh span for each match. Setting the same span
                    // object again would move it instead of adding a second highlight.
                    spannableString.setSpan(CharacterStyle.wrap(colorSpan), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    Logger.d(TAG, "start:" + start + "  end:" + end);
                    if (name.indexOf(searchData, end) > -1) {
                        start = end;
                    } else {
                        break;
                    }
                }
                // The spannable is used only when at least one match was marked; otherwise the
                // plain name is set.
                tvName.setText(spannableString);
            } else {
                tvName.setText(name);
            }
        } else {
            tvName.setText(name);
        }
    }

    public boolean isHasPermissionCheck() {
        return isHasPermissionCheck;
    }

    public void setHasPermissionCheck(boolean hasPermissionCheck) {
        isHasPermissionCheck = hasPermissionCheck;
    }


}
