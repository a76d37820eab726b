/*
 * Generic ListView adapter base. It holds the data list and one item layout id, and answers count
 * and item lookups from that list. In getView it obtains a CommonViewHolder for the row, passing
 * convertView for reuse, then hands the holder and the row's item to the abstract convert for
 * binding. Subclasses implement only convert.
 */
package com.lemon.accountagent.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lemon.accountagent.util.CommonViewHolder;

import java.util.List;

/**
 * 主要功能：简化组合基础适配器，减少重复性代码
 */
public abstract class BaseCommonAdapter<T> extends BaseAdapter {


    protected Context mContext;
    protected List<T> mDatas;
    protected LayoutInflater mInflater;
    protected final int mItemLayoutId;


    public BaseCommonAdapter(Context context, List<T> data, int mItemLayoutId) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        this.mDatas = data;
        this.mItemLayoutId = mItemLayoutId;

    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged so the view redraws; passing null
     * leaves the adapter empty.
     */
    public void setmDatas(List<T> data) {
        this.mDatas = data;
        notifyDataSetChanged();
    }

    public List<T> getmDatas(){
        return mDatas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }


    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonViewHolder viewHolder = getViewHolder(position, convertView,
                parent);
        // The holder is obtained first, and convert fills it before its root view is returned.
        convert(position, viewHolder, getItem(position));
        return viewHolder.getConvertView();

    }

    private CommonViewHolder getViewHolder(int position, View convertView,
                                           ViewGroup parent) {
        return CommonViewHolder.get(mContext, convertView, parent, mItemLayoutId,
                position);
    }

    public abstract void convert(int position, CommonViewHolder holder, T item);

}
