/*
 * Binds each monitor list row to one MonitorBean: the customer name, contract number, service type
 * and three formatted amounts, then an overdue marker and a contract-status badge. The list
 * library calls convert for each row it binds and passes a view holder for the item_monitor
 * layout. The marker's visibility is set in both branches on every bind, so a reused row never
 * keeps another item's marker.
 */
package com.lemon.monitor.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lemon.accountagent.R;
import com.lemon.accountagent.util.PriceFormat;
import com.lemon.monitor.beans.MonitorListBean;

import java.util.List;

/**
 * 监控adapter
 */
public class MonitorAdapter extends BaseQuickAdapter<MonitorListBean.DataBean.PageListBean.MonitorBean, BaseViewHolder> {

    public MonitorAdapter(@Nullable List<MonitorListBean.DataBean.PageListBean.MonitorBean> data) {
        super(R.layout.item_monitor, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MonitorListBean.DataBean.PageListBean.MonitorBean item) {
        // String concatenation turns a null name or contract number into the text "null" instead
        // of throwing; each amount line passes its value through PriceFormat.format before the
        // currency sign is added.
        helper.setText(R.id.monitor_item_name,""+item.getCustName())
                .setText(R.id.monitor_item_no,"合同编号："+item.getContractNo())
                .setText(R.id.monitor_item_service_type,"服务类型："+item.getServiceTypeName())
                .setText(R.id.monitor_item_contract_amount,"合同金额：¥"+ PriceFormat.format(item.getContractAmount()))
                .setText(R.id.monitor_item_receipt_amount,"已　　收：¥ "+PriceFormat.format(item.getRecAmount()))
                .setText(R.id.monitor_item_real_amount,"到期应收：¥"+ PriceFormat.format(item.getExpireReceivable()));

        if(item.isBeOverdue()){
            // setGone with true shows the view and with false removes it from layout, so the
            // marker and its background appear only for overdue contracts.
            helper.setGone(R.id.monitor_item_state_bg,true)
                    .setGone(R.id.monitor_item_state,true);
        }else{
            helper.setGone(R.id.monitor_item_state_bg,false)
                    .setGone(R.id.monitor_item_state,false);
        }

        // 1010 执行中, 1020 已完成, 1030 已停止
        if(item.getContractStatus()== 1010){
            // A status outside these three codes matches no branch, so the badge keeps whatever
            // text, background and color the row's view last had.
            helper.setText(R.id.monitor_item_contract_state,"执行中")
                    .setBackgroundRes(R.id.monitor_item_contract_state,R.drawable.shape_solid_green2_corner2)
                    .setTextColor(R.id.monitor_item_contract_state,ContextCompat.getColor(mContext,R.color.green1));
        }else if(item.getContractStatus()==1020){
            helper.setText(R.id.monitor_item_contract_state,"已完成")
                    .setBackgroundRes(R.id.monitor_item_contract_state,R.drawable.shape_solid_blue3_corner2)
                    .setTextColor(R.id.monitor_item_contract_state,ContextCompat.getColor(mContext,R.color.zcShadow));
        }else if(item.getContractStatus()==1030){
            helper.setText(R.id.monitor_item_contract_state,"已停止")
                    .setBackgroundRes(R.id.monitor_item_contract_state,R.drawable.shape_solid_orange4_corner2)
                    .setTextColor(R.id.monitor_item_contract_state,ContextCompat.getColor(mContext,R.color.orange5));

        }

    }
}
