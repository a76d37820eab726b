/*
 * Lists voucher rows, each showing a debit or credit marker and the row's subject name, with the
 * search key highlighted in the name when one is given. The key is fixed at construction, so
 * showing a different key needs a new adapter. A null list yields zero rows.
 */
package com.lemon.accountagent.accvoucher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.accvoucher.bean.VTRow;
import com.lemon.accountagent.util.CommonUtils;

import java.util.ArrayList;

public class VTRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    private ArrayList<VTRow> mList;
    private LayoutInflater mInflater;
    private String mKey;
    public VTRowAdapter(Context context, ArrayList<VTRow> list, String key){
        mContext = context;
        mList = list;
        mKey = key;
        mInflater = LayoutInflater.from(mContext);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.item_vt_row,parent,false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VTRow row = mList.get(position);
        // This cast holds because onCreateViewHolder only ever creates this class's ViewHolder.
        ViewHolder rowHolder = (ViewHolder)holder;
        // Only the exact string "1" gives the debit marker; any other value, including null, shows
        // the credit marker.
        if ("1".equals(row.getDIRECTION())){
            rowHolder.tvDerection.setText("借：");
        }else {
            rowHolder.tvDerection.setText("贷：");
        }
        // A null or empty key shows the name as plain text; otherwise the name is passed with the
        // key to CommonUtils.getTextHighLight.
        if (mKey!=null&&mKey.length()!=0){
            rowHolder.tvName.setText(CommonUtils.getTextHighLight(row.getASUB_NAME(),mKey));
        }else {
            rowHolder.tvName.setText(row.getASUB_NAME());
        }

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tvDerection,tvName;
        public ViewHolder(View itemView) {
            super(itemView);
            tvDerection = itemView.findViewById(R.id.tv_derection);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
