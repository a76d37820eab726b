package com.lemon.accountagent.mineFragment.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.accountset.bean.CompanyBean;

import java.util.ArrayList;
import java.util.List;

public class AutoEditTextAdapter extends BaseAdapter implements Filterable {


    private List<CompanyBean> mList = new ArrayList<>();//需要显示的数据

    private ArrayList<CompanyBean> mUnfilteredData = new ArrayList<>();

    private ArrayFilter mFilter;
    private Context context;

    private String searchData;

    public AutoEditTextAdapter(List<CompanyBean> mList, Context context) {
        if (mList != null && !mList.isEmpty()){
            this.mList.addAll(mList);
        }
        this.context = context;
    }

    public void setNewDataList(List<CompanyBean> mList){
        if (this.mList != null){
            this.mList.clear();
        }else{
            this.mList = new ArrayList<>();
        }
        if (this.mUnfilteredData != null){
            this.mUnfilteredData.clear();
        }else {
            this.mUnfilteredData = new ArrayList<>();
        }
        if (mList != null && !mList.isEmpty()){
            this.mList.addAll(mList);
        }
        this.notifyDataSetChanged();
    }

    public void setSearchData(String data){
        searchData = data;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null?0:mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A ViewHolder keeps references to children views to avoid unneccessary calls
        // to findViewById() on each row.
        ViewHolder holder;

        // When convertView is not null, we can reuse it directly, there is no need
        // to reinflate it. We only inflate a new View when the convertView supplied
        // by ListView is null.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_auto_input,null);
            // Creates a ViewHolder and stores a reference to the child view
            // we want to bind data to.
            holder = new ViewHolder();
            holder.text1 = (TextView) convertView.findViewById(R.id.auto_account_set_item);

            convertView.setTag(holder);
        } else {
            // Get the ViewHolder back to get fast access to the TextView.
            holder = (ViewHolder) convertView.getTag();
        }

        // Bind the data efficiently with the holder.
        CompanyBean data = mList.get(position);
        Log.e("aaa", "getView: "+ GsonUtil.GsonString(mList));
        Log.e("aaa", "getView: "+ GsonUtil.GsonString(data));
        String stext = data.getName();
        if(!TextUtils.isEmpty(searchData)) {
            stext =  stext.replace(searchData,"<font color = '#01C257'>"+searchData+"</font>");
        }
        holder.text1.setText(Html.fromHtml(stext));

        return convertView;
    }

    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }

    static class ViewHolder {
        public TextView text1;

    }

    private class ArrayFilter extends Filter {


        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults result = new FilterResults();
            result.values = mList;
            result.count = mList.size();
            return result;
        }

        @Override
        protected void publishResults(CharSequence prefix, FilterResults results) {
            mList = (List<CompanyBean>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }


}
