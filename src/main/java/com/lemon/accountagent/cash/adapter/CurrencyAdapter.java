/*
 * Fills each currency row with the currency's name, code and rate text. The trailing arrow image
 * is hidden for the item whose id is 1 and shown for every other item.
 */
package com.lemon.accountagent.cash.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.cash.bean.CurrencyModel;
import com.lemon.accountagent.util.SingleAdapter;

import java.util.List;

public class CurrencyAdapter extends SingleAdapter<CurrencyModel> {

    public CurrencyAdapter(Context context, List<CurrencyModel> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    protected void bindData(SingleAdapter.ViewHolder holder, CurrencyModel item, int position) {

        TextView moneyName = holder.getView(R.id.moneyName);
        TextView moneyEnglishName = holder.getView(R.id.moneyEnglishName);
        TextView huilv = holder.getView(R.id.huilv);
        ImageView next = holder.getView(R.id.next);
        // Visibility is set in both branches because rows are recycled; setting it only for id 1
        // would leave a reused row's arrow hidden.
        if (item.getId() == 1){
            next.setVisibility(View.GONE);
        }else {
            next.setVisibility(View.VISIBLE);
        }
        moneyName.setText(item.getName());
        moneyEnglishName.setText(item.getCode());
        huilv.setText(item.getRateDecimal());
    }
}
