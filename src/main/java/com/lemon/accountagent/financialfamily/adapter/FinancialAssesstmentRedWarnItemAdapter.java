/*
 * Builds the rows of a risk-item detail list for an Android ListView, one DetailItemsBeanX per
 * row. getCount and getItem read the list given to the constructor. getView inflates a row layout
 * only when no view is being reused, caches its child views in a ViewHolder kept in the view's
 * tag, and splits the item's note lines by line type into a title text and an optional content
 * text.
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
 * 账务评估-风险项详情页面的适配器
 */
public class FinancialAssesstmentRedWarnItemAdapter extends BaseAdapter {
    private Context context;
    /**
     * A null list makes getCount report zero rows.
     */
    private List<FinancialCheckResultModel.DataBean.AnalysisItemsBean.RedListBean.DetailItemsBeanX> itemslist =  null;

    public FinancialAssesstmentRedWarnItemAdapter(Context _context,List<FinancialCheckResultModel.DataBean.AnalysisItemsBean.RedListBean.DetailItemsBeanX> _moudleItems){
        context = _context;
        itemslist = _moudleItems;
    }

    @Override
    public int getCount() {
        return itemslist != null ? itemslist.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return itemslist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row is being reused, so the layout is inflated and its
        // holder attached; otherwise the holder stored in the tag is reused and only the data is
        // rebound.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_financial_warnitem_listitem, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else{
            holder = (ViewHolder) convertView.getTag();
        }
        FinancialCheckResultModel.DataBean.AnalysisItemsBean.RedListBean.DetailItemsBeanX itemsBean = (FinancialCheckResultModel.DataBean.AnalysisItemsBean.RedListBean.DetailItemsBeanX)getItem(position);

        // Every row gets the same result icon, whatever its data.
        holder.img_checkresult.setBackgroundResource(R.drawable.img_financial_checkresult3);
        List<FinancialCheckResultModel.DataBean.AnalysisItemsBean.RedListBean.DetailItemsBeanX.NoteDetailBeanX> noteDetailBeanXList = itemsBean.getNoteDetail();
        // Notes with line type 1 go into the title and type 2 into the content, each followed by a
        // newline; other line types are dropped. For notes (1,"A"), (2,"B"), (2,"C") the title is
        // "A\n" and the content "B\nC\n" before trimming.
        String title = "";
        String content = "";
        for(int i = 0; i < noteDetailBeanXList.size(); i++){
            if(noteDetailBeanXList.get(i).getLineType() == 1){
                title += noteDetailBeanXList.get(i).getMsg() + "\n";
            }
            if(noteDetailBeanXList.get(i).getLineType() == 2){
                content += noteDetailBeanXList.get(i).getMsg() + "\n";
            }
        }
        holder.tv_itemtitle.setText(title);
        // With no type 2 notes the content view is hidden; it is made visible again when a reused
        // row has content.
        if(!"".equals(content)){
            holder.tv_content.setVisibility(View.VISIBLE);
            // Strips only the final newline, so the example content shows as "B\nC"; the title
            // keeps its newline.
            String strTemp = content.substring(0,content.length()-1);
            holder.tv_content.setText(strTemp);
        }else{
            holder.tv_content.setVisibility(View.GONE);
        }

        return convertView;
    }

    class ViewHolder{
        private View line;
        private ImageView img_checkresult;
        private TextView tv_itemtitle;
        private TextView tv_content;

        public ViewHolder(View itemView){
            img_checkresult = (ImageView)itemView.findViewById(R.id.img_checkresult);
            tv_itemtitle = (TextView)itemView.findViewById(R.id.tv_itemtitle);
            tv_content = (TextView)itemView.findViewById(R.id.tv_content);
        }
    }
}
