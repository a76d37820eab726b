/*
 * Feeds a dropdown of company names and paints every occurrence of the typed text in green.
 * Callers push a fresh list through setNewDataList and the typed text through setSearchData, and
 * getView builds each row from mList and searchData. The filter does no matching of its own: it
 * hands back the list already loaded, so the dropdown shows whatever the caller last supplied.
 */
package com.lemon.accountset;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountset.bean.SearchCompanyListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能自动提示公司名称
 */

public class CompanySearchAdapter extends BaseAdapter implements Filterable {

    private Context context;

    private List<SearchCompanyListBean.DataBean> mList;

    private ArrayFilter mFilter;

    private ArrayList<SearchCompanyListBean.DataBean> mUnfilteredData;

    private String searchData;

    public CompanySearchAdapter(List<SearchCompanyListBean.DataBean> mList, Context context) {
        // The caller's list is copied into a new ArrayList, so later changes to the caller's list
        // do not reach the adapter, and mList is never null after construction.
        this.mList = new ArrayList<>();
        this.mUnfilteredData = new ArrayList<>();

        if (mList != null) {
            this.mList.addAll(mList);
        }
        this.context = context;
    }

    //刷新数据
    public void setNewDataList(List<SearchCompanyListBean.DataBean> mListNew) {

        // Clearing in place keeps the list object the filter may already have published back into
        // mList; the null branch only guards a list that was never created.
        if (mList != null) {
            mList.clear();
        } else {
            mList = new ArrayList<>();
        }
        if (mUnfilteredData != null) {
            mUnfilteredData.clear();
        } else {
            mUnfilteredData = new ArrayList<>();
        }
        if (mListNew != null) {
            mList.addAll(mListNew);
        }
        // Without this call an attached dropdown keeps drawing the old rows and count.
        notifyDataSetChanged();
    }

    /**
     * 设置你输入的字段给联动的item 变色
     */
    public void setSearchData(String searchData) {
        this.searchData = searchData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the dropdown shows nothing instead of failing.
        return null == mList ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder vh = null;
        if (null == convertView) {
            // Rows are inflated only when no recycled view is offered; the holder caches the
            // TextView so recycled rows skip findViewById.
            convertView = View.inflate(context, R.layout.item_auto_input, null);
            vh = new ViewHolder();
            vh.text1 = (TextView) convertView.findViewById(R.id.auto_account_set_item);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        String text = mList.get(position).getName();

        if (!TextUtils.isEmpty(text)) {

            //公司名称

            String companyName =  text;

            if (!TextUtils.isEmpty(searchData)){

                //改变颜色
                companyName = text.replace(searchData, "<font color = '#01C257'>" + searchData + "</font>");


            }

                vh.text1.setText(Html.fromHtml(companyName));
        } else {
            vh.text1.setText("");
        }

        return convertView;
    }

    static class ViewHolder {
        public TextView text1;

    }

    @Override
    public Filter getFilter() {

        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }

        return mFilter;

    }

    private class ArrayFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults fr = new FilterResults();
            // The constraint is never read: the result is the current mList with its size, on the
            // background thread that Filter uses.
            fr.values = mList;
            fr.count = mList.size();

            return fr;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            mList = (List<SearchCompanyListBean.DataBean>) results.values;

            // A count of zero marks the data invalid rather than merely changed, so the dropdown
            // treats it as having no usable rows.
            if (results.count > 0) {

                notifyDataSetChanged();

            } else {

                notifyDataSetInvalidated();
            }

        }
    }

}
