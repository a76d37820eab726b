/*
 * Fills the result list of a financial check-up in a ListView, one MoudleItemsBean per row showing
 * its line name and a status icon. The module string given to the constructor picks which refresh
 * method getView calls: "AccountingIntegrity" for accounting integrity and "TaxIssue" for tax risk
 * assessment. Row views are inflated once and reused through a ViewHolder kept in the view's tag.
 */
package com.lemon.accountagent.financialfamily.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.financialfamily.bean.FinancialCheckResultModel;

import java.util.List;

/**
 * 账务体检结果页面的适配器   AccountingIntegrity:账务完整性 TaxIssue:涉税风险评估
 */
public class FinancialCheckupResultAdapter extends BaseAdapter {
    private Context context;
    private List<FinancialCheckResultModel.DataBean.ItemsBean.MoudleItemsBean> moudleItems =  null;
    /**
     * Compared by exact string in getView; it must not be null, since equals is called on it.
     */
    private String moudle;

    public FinancialCheckupResultAdapter(Context _context,List<FinancialCheckResultModel.DataBean.ItemsBean.MoudleItemsBean> _moudleItems,String _moudle){
            context = _context;
            moudleItems = _moudleItems;
            moudle = _moudle;
    }

    @Override
    public int getCount() {
        return moudleItems != null ? moudleItems.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return moudleItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_financial_checkup_result_listitems, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else{
            holder = (ViewHolder) convertView.getTag();
        }
        FinancialCheckResultModel.DataBean.ItemsBean.MoudleItemsBean  moudleItemsBean = (FinancialCheckResultModel.DataBean.ItemsBean.MoudleItemsBean)getItem(position);

        // Any module string other than the two matched here leaves the row's text and icon as
        // inflated or as last bound.
        if(moudle.equals("AccountingIntegrity")){
            //账务完整性
            refreshViewIntegrity(moudleItemsBean,holder.tv_title,holder.iv_checkresult);
        }else if(moudle.equals("TaxIssue")){
            //涉税风险评估
            refreshViewTaxIssue(moudleItemsBean,holder.tv_title,holder.iv_checkresult);
        }

        return convertView;
    }

    /**
     * 账务完整性 item刷新数据
     */
    private void refreshViewIntegrity(FinancialCheckResultModel.DataBean.ItemsBean.MoudleItemsBean itemsBean, TextView tvItem, ImageView ivIcon){
        // State maps to icon: 3 gives checkresult1, 2 gives checkresult2, 1 gives checkresult3;
        // any other state leaves whatever icon the view already has, which can come from a reused
        // row.
        String name = itemsBean.getLineName();
        int state = itemsBean.getState();
        tvItem.setText(name);
        if(state == 3){
            ivIcon.setImageResource(R.drawable.img_financial_checkresult1);
        }else if(state == 2){
            ivIcon.setImageResource(R.drawable.img_financial_checkresult2);
        }else if(state == 1){
            ivIcon.setImageResource(R.drawable.img_financial_checkresult3);
        }
    }

    /**
     * 涉税风险评估item 刷新数据
     */
    private void refreshViewTaxIssue(FinancialCheckResultModel.DataBean.ItemsBean.MoudleItemsBean itemsBean, TextView tvItem, ImageView ivIcon){
        // Uses the same state-to-icon mapping as refreshViewIntegrity, so both modules show a
        // given state alike.
        String itemName = itemsBean.getLineName();
        int state = itemsBean.getState();
        tvItem.setText(itemName);
        if(state == 3){
            ivIcon.setImageResource(R.drawable.img_financial_checkresult1);
        }else if(state == 2){
            ivIcon.setImageResource(R.drawable.img_financial_checkresult2);
        }else if(state == 1){
            ivIcon.setImageResource(R.drawable.img_financial_checkresult3);
        }
    }

    /**
     * Holds the two child views looked up once per inflated row, so later binds skip findViewById.
     */
    class ViewHolder{
        private TextView tv_title;
        private ImageView iv_checkresult;

        public ViewHolder(View itemView){
            tv_title = (TextView)itemView.findViewById(R.id.tv_title);
            iv_checkresult = (ImageView)itemView.findViewById(R.id.iv_checkresult);
        }
    }
}
