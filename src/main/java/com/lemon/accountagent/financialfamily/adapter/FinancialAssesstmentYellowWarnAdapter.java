/*
 * Binds the review-risk list for a RecyclerView through BaseQuickAdapter: each YellowListBean row
 * shows its line name above a nested ListView, whose own item adapter is built from the row's
 * detail items.
 */
package com.lemon.accountagent.financialfamily.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lemon.accountagent.R;
import com.lemon.accountagent.financialfamily.bean.FinancialCheckResultModel;

import java.util.List;

/**
 * 账务评估-审查风险项列表的适配器
 */
public class FinancialAssesstmentYellowWarnAdapter extends BaseQuickAdapter<FinancialCheckResultModel.DataBean.AnalysisItemsBean.YellowListBean, BaseViewHolder> {

    public FinancialAssesstmentYellowWarnAdapter(@Nullable List<FinancialCheckResultModel.DataBean.AnalysisItemsBean.YellowListBean> data) {
        super(R.layout.activity_financial_warn_listitem, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FinancialCheckResultModel.DataBean.AnalysisItemsBean.YellowListBean yellowListBean) {
        helper.setText(R.id.tv_item, yellowListBean.getLineName());
        ListView listView = helper.getView(R.id.lv_content);
        // A new nested adapter is made on every bind, so a reused row shows only its current
        // bean's detail items.
        FinancialAssesstmentYellowWarnItemAdapter adapter = new FinancialAssesstmentYellowWarnItemAdapter(mContext, yellowListBean.getDetailItems());
        listView.setAdapter(adapter);
        View view = helper.getView(R.id.financial_root_rl);
        // Only the last row gets a bottom margin of dp20; the else branch sets it back to zero
        // because a holder once bound as the last row can be reused at another position. The cast
        // needs the root view to be a direct RecyclerView child.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            ((RecyclerView.LayoutParams) view.getLayoutParams()).setMargins(0, 0, 0, (int) mContext.getResources().getDimension(R.dimen.dp20));
        } else {
            ((RecyclerView.LayoutParams) view.getLayoutParams()).setMargins(0, 0, 0, 0);
        }
    }

}
