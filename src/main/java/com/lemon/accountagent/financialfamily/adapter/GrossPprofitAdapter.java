/*
 * Binds one row per FinancialIndexType from its first sub-item, showing the line name, current and
 * opening totals, a note, and a change value styled by direction. The note is hidden on row 0 and
 * shown on every other row, and the change value follows the same two-marker rules as the body
 * rows of FundAdapter. refresh replaces the list and redraws all rows.
 */
package com.lemon.accountagent.financialfamily.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.financialfamily.bean.FinancialIndex;
import com.lemon.accountagent.financialfamily.bean.FinancialIndexType;

import java.util.ArrayList;

public class GrossPprofitAdapter extends RecyclerView.Adapter<GrossPprofitAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * A null list makes getItemCount return 0; each element must have at least one sub-item
     * because binding reads get(0).
     */
    private ArrayList<FinancialIndexType> mList;

    public GrossPprofitAdapter(Context mContext, ArrayList<FinancialIndexType> mList) {
        this.mContext = mContext;
        this.mList = mList;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_gross_pprofit, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FinancialIndex item = mList.get(position).getSubItems().get(0);
        holder.tvTitle.setText(item.getLineName());
        holder.tvTotal.setText(item.getTotalShow());
        holder.tvInitalTotal.setText(item.getInitalTotalShow());
        // Only the first row hides its note; later rows show getNote verbatim.
        if (position == 0) {
            holder.tvNote.setVisibility(View.GONE);
        } else {
            holder.tvNote.setVisibility(View.VISIBLE);
            holder.tvNote.setText(item.getNote());
        }
        String change = item.getChange();
        // The first two characters are assumed to be the marker: they are replaced by '+' with red
        // text and an up icon, or by '-' with the main colour and a down icon.
        if (change.contains("增长")) {
            holder.ivChange.setVisibility(View.VISIBLE);
            holder.ivChange.setImageResource(R.drawable.icon_up_pub);
            holder.tvChange.setText("+" + change.substring(2));
            holder.tvChange.setTextColor(mContext.getResources().getColor(R.color.colorRedNum));
        } else if (change.contains("减少")) {
            holder.ivChange.setVisibility(View.VISIBLE);
            holder.ivChange.setImageResource(R.drawable.icon_down_pub);
            holder.tvChange.setText("-" + change.substring(2));
            holder.tvChange.setTextColor(mContext.getResources().getColor(R.color.colorMain));
        } else {
            holder.ivChange.setVisibility(View.GONE);
            holder.tvChange.setText(change);
            holder.tvChange.setTextColor(mContext.getResources().getColor(R.color.colorText));
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvTotal;
        private ImageView ivChange;
        private TextView tvInitalTotal;
        private TextView tvChange;
        private TextView tvNote;

        public ViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvTotal = (TextView) view.findViewById(R.id.tv_total);
            ivChange = (ImageView) view.findViewById(R.id.iv_change);
            tvInitalTotal = (TextView) view.findViewById(R.id.tv_initaltotal);
            tvChange = (TextView) view.findViewById(R.id.tv_change);
            tvNote = (TextView) view.findViewById(R.id.tv_note);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Swaps in the new list by reference, without copying it, and rebinds every row.
     */
    public void refresh(ArrayList<FinancialIndexType> list) {
        mList = list;
        notifyDataSetChanged();
    }
}
