/*
 * Renders each SelecPartModel.ProBean entry into item_select_province. The selected entry gets
 * blue text, a tinted background and a visible check view.
 */
package com.lemon.accountagent.mineFragment.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lemon.accountagent.R;
import com.lemon.accountagent.mineFragment.bean.SelecPartModel;

import java.util.List;

public class SelectPartAdapter extends BaseQuickAdapter<SelecPartModel.ProBean, BaseViewHolder> {

    public SelectPartAdapter(@Nullable List<SelecPartModel.ProBean> data) {
        super(R.layout.item_select_province, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelecPartModel.ProBean item) {

        // String.replace swaps every plain space, so "Bei Jing" shows as "BeiJing", while tabs and
        // other whitespace stay. getName() must be non-null here.
        helper.setText(R.id.areaName,item.getName().replace(" ",""));

        // Both branches set the text and background colour, since a recycled row would otherwise
        // keep the highlight of a previously selected entry.
        if (item.isSelect()){
            helper.setTextColor(R.id.areaName, Color.parseColor("#3640DA"));
            helper.setBackgroundColor(R.id.bg_item_rl,Color.parseColor("#F4F5FF"));
        }else{
            helper.setTextColor(R.id.areaName, Color.parseColor("#0D0D0D"));
            helper.setBackgroundColor(R.id.bg_item_rl,Color.parseColor("#FFFFFF"));
        }

        // The check view follows the same isSelect flag, so text, background and mark always
        // change together.
        helper.getView(R.id.selected).setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
    }
}
