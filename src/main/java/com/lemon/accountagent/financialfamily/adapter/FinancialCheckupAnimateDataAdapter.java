/*
 * Feeds a ListView of check-up step titles, one string per row. Rows are inflated once, with their
 * title TextView and ProgressBar cached in a ViewHolder kept in the view's tag. Each getView call
 * then rebinds the title and, for rows past the first, swaps the ProgressBar to a finished image.
 */
package com.lemon.accountagent.financialfamily.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lemon.accountagent.R;

import java.util.List;

/**
 * 账务体检动画List适配器
 */
public class FinancialCheckupAnimateDataAdapter extends BaseAdapter {
    private Context context;
    private List<String> moudleItems =  null;

    public FinancialCheckupAnimateDataAdapter(Context _context,List<String> _moudleItems){
        context = _context;
        moudleItems = _moudleItems;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return moudleItems != null ? moudleItems.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return moudleItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_financial_checkup_listitem, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else{
            holder = (ViewHolder) convertView.getTag();
        }

        String title = (String)getItem(position);
        holder.tv_title.setText(title);

        // The row at position 0 keeps its ProgressBar as inflated, so its indeterminate drawable
        // stays; every other row gets the loaded image as background and its indeterminate
        // drawable removed.
        if(position != 0 ){
            holder.iv_state.setBackground(context.getResources().getDrawable(R.drawable.img_financial_loaded));
            holder.iv_state.setIndeterminateDrawable(null);
        }

        return convertView;
    }

    class ViewHolder{
        private TextView tv_title;
        private ProgressBar iv_state;

        public ViewHolder(View itemView){
            tv_title = (TextView)itemView.findViewById(R.id.tv_title);
            iv_state = (ProgressBar)itemView.findViewById(R.id.iv_state);
        }
    }
}
