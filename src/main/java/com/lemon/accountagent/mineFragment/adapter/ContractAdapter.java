/*
 * Renders contract list rows: customer name with the search key highlighted, service type, signing
 * date, period, a coloured status tag and a corner badge. setKey stores the search text and
 * redraws every row, so convert highlights against the latest key. The badge logic reads the
 * ContractApprove preference on every bind.
 */
package com.lemon.accountagent.mineFragment.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.lemon.accountagent.R;
import com.lemon.accountagent.mineFragment.bean.ContractBean;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.accountagent.util.ZCNumber;

import java.util.List;

public class ContractAdapter extends BaseQuickAdapter<ContractBean.DataBean.ItemsBean, BaseViewHolder> {

    /**
     * Starts as an empty string rather than null, so getTextHighLight receives a string before
     * setKey is first called.
     */
    private String Key = "";
    public ContractAdapter(@Nullable List<ContractBean.DataBean.ItemsBean> data) {
        super(R.layout.item_contract_layout, data);
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
        // A full refresh is needed because the highlighted name in every visible row depends on
        // the key.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractBean.DataBean.ItemsBean item) {
        helper.setText(R.id.contract_item_name, ZCNumber.getTextHighLight(item.getCustName(),Key))
            .setText(R.id.item_service_type,"服务类型："+item.getServiceTypeName())
                .setText(R.id.item_contract_date,"签订日期："+item.getSignedDate())
                .setText(R.id.item_contract_rang,"合同期限："+item.getPeriod())
                .setText(R.id.contract_state_tv,item.getContractStatus());
        // Badge rules, where setGone(id, true) means visible. When approval is on (true if the
        // preference is unset), an unapproved contract shows image_unchecked whatever its expiry,
        // an approved expired one shows image_out, and an approved current one hides the badge.
        // When approval is off, only expiry decides.
        if (SpUtils.getBoolean("ContractApprove",true)){
            if (item.isApproved()){
                if (item.isHaveExpire()){
                    helper.setImageDrawable(R.id.item_contract_check, ContextCompat.getDrawable(mContext,R.drawable.image_out));
                    helper.setGone(R.id.item_contract_check,true);
                }else{
                    helper.setGone(R.id.item_contract_check,false);
                }
            }else{
                helper.setImageDrawable(R.id.item_contract_check, ContextCompat.getDrawable(mContext,R.drawable.image_unchecked));
                helper.setGone(R.id.item_contract_check,true);
            }
        }else{
            if (item.isHaveExpire()){
                helper.setImageDrawable(R.id.item_contract_check, ContextCompat.getDrawable(mContext,R.drawable.image_out));
                helper.setGone(R.id.item_contract_check,true);
            }else{
                helper.setGone(R.id.item_contract_check,false);
            }
        }
        // Service types whose name contains "工商" hide the period line; all others show it.
        if (item.getServiceTypeName().contains("工商")){
            helper.setGone(R.id.item_contract_rang,false);
        }else{
            helper.setGone(R.id.item_contract_rang,true);
        }
        // The tag's background and text colour are picked from the status text. A status outside
        // the three listed cases, such as an empty string, hides the tag even though its text was
        // set above.
        SuperTextView haveSuperTextView = helper.getView(R.id.contract_state_tv);
        switch (item.getContractStatus()){
            case "执行中":
                haveSuperTextView.setSolid(ContextCompat.getColor(mContext,R.color.colorEFFAEF));
                haveSuperTextView.setTextColor(ContextCompat.getColor(mContext,R.color.color219726));
                haveSuperTextView.setVisibility(View.VISIBLE);
                break;
            case "已完成":
                haveSuperTextView.setSolid(ContextCompat.getColor(mContext,R.color.blue3));
                haveSuperTextView.setTextColor(ContextCompat.getColor(mContext,R.color.colorMain));
                haveSuperTextView.setVisibility(View.VISIBLE);
                break;
            case "已停止":
                haveSuperTextView.setSolid(ContextCompat.getColor(mContext,R.color.colorEE));
                haveSuperTextView.setTextColor(ContextCompat.getColor(mContext,R.color.color555555));
                haveSuperTextView.setVisibility(View.VISIBLE);
                break;
            default:
                haveSuperTextView.setVisibility(View.GONE);
                break;
        }
    }
}
