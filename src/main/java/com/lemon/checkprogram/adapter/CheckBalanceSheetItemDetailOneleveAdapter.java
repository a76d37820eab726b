/*
 * Builds a two-level list where each outer RowsBean row shows an optional date title above a
 * nested RecyclerView of its entries, filled by CheckBalanceSheetItemDetailAdapter. Each nested
 * list is tagged with its outer layout position, and this adapter registers itself as every nested
 * adapter's click listener. A click on an entry thus becomes an outer and inner position pair
 * handed to the MyOnItemClickCallBack given at construction.
 */
package com.lemon.checkprogram.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lemon.accountagent.R;
import com.lemon.checkprogram.bean.AASubsidiaryLedger;

import java.util.List;

public class CheckBalanceSheetItemDetailOneleveAdapter  extends BaseQuickAdapter<AASubsidiaryLedger.RowsBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener{

    private Context context;

    /**
     * Receives the combined positions; it is called without a null check, so it must be set before
     * any entry is clicked.
     */
    MyOnItemClickCallBack onItemClickCallBack;


    //声明一个接口用来获取RecyclerView每个item里的子列表点击事件回调
    public interface MyOnItemClickCallBack {
        //第一个参数 外层列表中的位置  第二个参数 内层列表中点击的位置
        void myOnItemClick(int position1,int position2);
    }

    public CheckBalanceSheetItemDetailOneleveAdapter(@Nullable List<AASubsidiaryLedger.RowsBean> data,
                                                     MyOnItemClickCallBack onItemClickCallBack, Context context) {
        super(R.layout.checkbanlancesheet_detail_item_accountstated_item_oneleve, data);
        this.context=context;
        this.onItemClickCallBack=onItemClickCallBack;
    }


    @Override
    protected void convert(BaseViewHolder helper, AASubsidiaryLedger.RowsBean bean) {
        if(bean!=null){
            if(bean.getTitle().equals("")){
                helper.setGone(R.id.lyt_date,false);
            }else {
                helper.setVisible(R.id.lyt_date,true);
                helper.setText(R.id.tv_date,bean.getTitle());
            }
            List<AASubsidiaryLedger.RowsBean.EntriesBean> entries=bean.getEntries();
            CheckBalanceSheetItemDetailAdapter commonalityAdapter=new CheckBalanceSheetItemDetailAdapter(entries);
            RecyclerView  recyclerView =helper.getView(R.id.lv_oneleve);
            //设置布局管理器
            recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
            recyclerView.setAdapter(commonalityAdapter);
            // The tag carries the outer position to onItemClick, which reads it back from the
            // clicked view's parent.
            recyclerView.setTag(helper.getLayoutPosition());
            commonalityAdapter.setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Assumes the clicked entry view's direct parent is the tagged nested RecyclerView; for
        // example, a tap on entry 2 under outer row 0 reports (0, 2).
        View parentView = (View) view.getParent();
        RecyclerView recyclerView = (RecyclerView) parentView;
        int position_oneleve = (int) recyclerView.getTag();
        onItemClickCallBack.myOnItemClick(position_oneleve,position);//通过接口回调来实现view的点击
    }
}
