/*
 * Shows a two-level list: each outer row is a FinancialIndexType whose sub name is the title, with
 * a nested vertical RecyclerView listing its sub items through FinAnaInnerAdapter. Data flows from
 * the constructor or refresh into mList, and each bind builds the inner list for that position.
 */
package com.lemon.accountagent.financialfamily.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.accvoucher.bean.FileCenterTree;
import com.lemon.accountagent.financialfamily.bean.FinancialIndex;
import com.lemon.accountagent.financialfamily.bean.FinancialIndexType;
import com.lemon.accountagent.util.SpaceItemDecoration;

import java.util.ArrayList;

public class FinancialAnalysiaAdapter extends RecyclerView.Adapter<FinancialAnalysiaAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<FinancialIndexType> mList;
    private LayoutInflater mInflater;

    public FinancialAnalysiaAdapter(Context mContext, ArrayList<FinancialIndexType> mList) {
        this.mContext = mContext;
        this.mList = mList;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = mInflater.inflate(R.layout.item_fin_ana, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_title.setText(mList.get(position).getSubName());
        // A fresh layout manager and inner adapter are set on every bind, since a recycled holder
        // may now show a different type; the cast throws ClassCastException if getSubItems returns
        // any other List.
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        holder.rv.setLayoutManager(manager);
        FinAnaInnerAdapter adapter = new FinAnaInnerAdapter(mContext, (ArrayList<FinancialIndex>) mList.get(position).getSubItems());
        holder.rv.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the adapter can exist before data arrives.
        return mList == null ? 0 : mList.size();
    }

    public void refresh(ArrayList<FinancialIndexType> list) {
        // The caller's list is held by reference, and notifyDataSetChanged rebinds every row,
        // rebuilding each inner adapter.
        this.mList = list;
        notifyDataSetChanged();
    }

    public interface OnImageSelectListener {
        public void OnImageSelect(FileCenterTree item);
    }

    private OnImageSelectListener mListener;

    public void setOnImageSelectListener(OnImageSelectListener listener) {
        this.mListener = listener;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private RecyclerView rv;

        public ViewHolder(View view) {
            super(view);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            rv = (RecyclerView) view.findViewById(R.id.rv_fin_ana);
            // Added once per holder here rather than in onBindViewHolder, so reuse never stacks
            // decorations.
            rv.addItemDecoration(new SpaceItemDecoration(4, 2));
        }
    }

}
