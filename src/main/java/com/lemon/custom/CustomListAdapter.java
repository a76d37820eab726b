/*
 * Binds customer items into list rows, filling labels for date, tax type and service type, a name
 * that highlights every match of the current search text in red, and an authorized or unauthorized
 * badge. The search text lives in a field, so a new value shows only when rows are bound again.
 */
package com.lemon.custom;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lemon.accountagent.R;
import com.lemon.accountagent.util.Logger;
import com.lemon.custom.bean.CustomerListBean;

import java.util.List;

public class CustomListAdapter extends BaseQuickAdapter<CustomerListBean.DataBean.CustomerBean, BaseViewHolder> {

    private String searchData;

    public CustomListAdapter(@Nullable List<CustomerListBean.DataBean.CustomerBean> data) {
        super(R.layout.item_customer_list, data);
    }

    public String getSearchData() {
        return searchData;
    }

    /**
     * Null or empty turns highlighting off in convert.
     */
    public void setSearchData(String searchData) {
        this.searchData = searchData;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerListBean.DataBean.CustomerBean item) {
        helper.setText(R.id.custom_item_date, "新增日期：" + item.getCreatedDate())
                .setText(R.id.custom_item_tax_type, "纳税性质：" + getTaxName(item.getTaxType()))
                .setText(R.id.custom_item_service_type, "服务类别：" + getServiceName(item.getServiceType()));
        TextView tv = helper.getView(R.id.custom_item_name);
        String text = item.getCustNo() + "_" + item.getCustName();
        Logger.d(TAG, "text:" + text);
        // Every branch sets tv, since a recycled row would otherwise keep the previous item's text
        // or spans.
        if (!TextUtils.isEmpty(searchData)) {
            if (text.indexOf(searchData) > -1) {
                SpannableString sp;
                sp = new SpannableString(text);
                ForegroundColorSpan fcs = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.colorRed));
                int startIndex = 0;
                // Runs at least once because the check above already found a match; each pass
                // resumes after the previous match, so matches never overlap. With text 12_A12 and
                // search 12, spans cover 0-2 and 4-6, then the search from 6 finds nothing and the
                // loop ends.
                do {
                    int start = text.indexOf(searchData, startIndex);
                    int end = start + searchData.length();

                    startIndex = end;

                    // CharacterStyle.wrap gives a new span object per match; setting the one fcs
                    // instance again would move it instead of adding a second highlight.
                    sp.setSpan(CharacterStyle.wrap(fcs), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    Logger.d(TAG, "start:" + start + "  end:" + end);

                } while (text.indexOf(searchData, startIndex) > -1);
                tv.setText(sp);
            } else {
                tv.setText(text);
            }
        } else {
            tv.setText(text);
        }
        // Both branches set background, color and text, so a recycled badge never mixes states.
        if (item.isAuthorized()) {
            //已授权
            helper.setBackgroundRes(R.id.custom_item_power, R.drawable.shape_solid_blue3_corner2)
                    .setTextColor(R.id.custom_item_power, ContextCompat.getColor(mContext, R.color.colorMain))
                    .setText(R.id.custom_item_power, "已授权");
        } else {
            helper.setBackgroundRes(R.id.custom_item_power, R.drawable.shape_solid_orange4_corner2)
                    .setTextColor(R.id.custom_item_power, ContextCompat.getColor(mContext, R.color.orange5))
                    .setText(R.id.custom_item_power, "未授权");
        }
    }

    /**
     * Maps service codes 1000 to 1002 to labels; any other code yields an empty string, leaving
     * only the prefix shown.
     */
    private String getServiceName(int ServiceType) {
        String serviceTypeName = "";
        switch (ServiceType) {
            case 1000:
                serviceTypeName = "代账+工商";
                break;
            case 1001:
                serviceTypeName = "代账";
                break;
            case 1002:
                serviceTypeName = "工商";
                break;
        }
        return serviceTypeName;
    }

    /**
     * Same pattern for tax codes 1010 and 1020; any other code gives an empty string.
     */
    private String getTaxName(int TaxType) {
        String taxTypeName = "";
        switch (TaxType) {
            case 1010:
                taxTypeName = "一般纳税人";
                break;
            case 1020:
                taxTypeName = "小规模纳税人";
                break;
        }
        return taxTypeName;
    }
}
