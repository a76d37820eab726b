/*
 * Draws each FinancialIndex as a row with two horizontal bars comparing its current total with its
 * opening total. The bar with the larger magnitude is drawn at mMaxWidth pixels and the other is
 * scaled in proportion, and a zero value gets a 10-pixel gray stub. A positive value gets a filled
 * bar and a non-positive one a hollow bar. The one-argument constructor leaves the list null and
 * the width 0, so nothing is shown until refresh supplies both.
 */
package com.lemon.accountagent.financialfamily.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.financialfamily.bean.FinancialIndex;

import java.util.ArrayList;

public class PayTaxAdapter extends RecyclerView.Adapter<PayTaxAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<FinancialIndex> mList;
    /**
     * Pixel width of the longer bar; every bar width in onBindViewHolder is derived from it.
     */
    private int mMaxWidth;

    public PayTaxAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    public PayTaxAdapter(Context mContext, ArrayList<FinancialIndex> mList, int maxWidth) {
        this.mContext = mContext;
        this.mList = mList;
        this.mMaxWidth = maxWidth;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_pay_tax, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FinancialIndex item = mList.get(position);
        holder.tvTitle.setText(item.getLineName());
        String change = item.getChange();
        // The "- -" placeholder is shown as empty text, and any other change string is shown
        // unchanged.
        if (change.equals("- -")) {
            holder.tvChange.setText("");
        } else holder.tvChange.setText(change);

        holder.tvTotal.setText(item.getTotalShow());
        holder.tvInitalTotal.setText(item.getInitalTotalShow());

        // The casts require both bars to sit inside a LinearLayout; the params are changed in
        // place and passed back to setLayoutParams so the new width is laid out.
        LinearLayout.LayoutParams costParams = (LinearLayout.LayoutParams) holder.tvTotalBar.getLayoutParams();
        LinearLayout.LayoutParams benefitParams = (LinearLayout.LayoutParams) holder.tvInitalTotalBar.getLayoutParams();

        double totalValue= item.getTotal();
        double inittalTotal=item.getInitalTotal();
        double abs1 = Math.abs(totalValue);
        double abs2 = Math.abs(inittalTotal);

        int hollowImg = R.drawable.bg_yellow_bar_hollow;
        // Example: current -200 and opening 50 give a hollow yellow current bar at full width and
        // a solid blue opening bar at mMaxWidth * 50 / 200, a quarter of it.
        if (abs1 > abs2) {//当本期数额大于期初数额
            holder.tvTotalBar.setBackgroundResource(totalValue > 0 ? R.drawable.bg_yellow_bar : hollowImg);
            costParams.width = mMaxWidth;
            holder.tvTotalBar.setLayoutParams(costParams);

            if (abs2 == 0) {
                holder.tvInitalTotalBar.setBackgroundResource(R.drawable.bg_gray_bar);
                // A zero value cannot be scaled, so it gets a fixed 10-pixel gray stub to keep the
                // row visible.
                benefitParams.width = 10;
            } else {
                holder.tvInitalTotalBar.setBackgroundResource(inittalTotal > 0 ? R.drawable.bg_blue_bar : R.drawable.bg_blue_bar_hollow);
                benefitParams.width = (int)(mMaxWidth * abs2 / abs1);
            }
            holder.tvInitalTotalBar.setLayoutParams(benefitParams);
        } else if (abs2 > abs1) {
            if (abs1 == 0) {
                holder.tvTotalBar.setBackgroundResource(R.drawable.bg_gray_bar);
                costParams.width = 10;
            } else {
                holder.tvTotalBar.setBackgroundResource(totalValue > 0 ? R.drawable.bg_yellow_bar : hollowImg);
                costParams.width = (int)(mMaxWidth * abs1 / abs2);
            }
            holder.tvTotalBar.setLayoutParams(costParams);
            holder.tvInitalTotalBar.setBackgroundResource(inittalTotal > 0 ? R.drawable.bg_blue_bar : R.drawable.bg_blue_bar_hollow);

            benefitParams.width = mMaxWidth;
            holder.tvInitalTotalBar.setLayoutParams(benefitParams);
        } else {
            if (abs1 == 0) {
                holder.tvTotalBar.setBackgroundResource(R.drawable.bg_gray_bar);
                costParams.width = 10;
                holder.tvTotalBar.setLayoutParams(costParams);
            } else {
                holder.tvTotalBar.setBackgroundResource(totalValue > 0 ? R.drawable.bg_yellow_bar : hollowImg);
                costParams.width = mMaxWidth;
                holder.tvTotalBar.setLayoutParams(costParams);
            }

            if (abs2 == 0) {
                holder.tvInitalTotalBar.setBackgroundResource(R.drawable.bg_gray_bar);
                benefitParams.width = 10;
                holder.tvInitalTotalBar.setLayoutParams(benefitParams);
            } else {
                holder.tvInitalTotalBar.setBackgroundResource(inittalTotal > 0 ? R.drawable.bg_blue_bar : R.drawable.bg_blue_bar_hollow);
                benefitParams.width = mMaxWidth;
                holder.tvInitalTotalBar.setLayoutParams(benefitParams);
            }
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvChange;
        private TextView tvTotalBar;
        private TextView tvTotal;
        private TextView tvInitalTotalBar;
        private TextView tvInitalTotal;

        public ViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvChange = (TextView) view.findViewById(R.id.tv_change);
            tvTotalBar = (TextView) view.findViewById(R.id.tv_total_bar);
            tvTotal = (TextView) view.findViewById(R.id.tv_total);
            tvInitalTotalBar = (TextView) view.findViewById(R.id.tv_initaltotal_bar);
            tvInitalTotal = (TextView) view.findViewById(R.id.tv_initaltotal);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Replaces both the items and the maximum bar width, then rebinds every row so the bars are
     * re-scaled.
     */
    public void refresh(ArrayList<FinancialIndex> list, int width) {
        mList = list;
        mMaxWidth = width;
        notifyDataSetChanged();
    }
}
