/*
 * Binds list rows with a code and a full name. A search key is given through the four-argument
 * constructor. With a key, the id view gets highlighted text built from getAll and the name view
 * is not set. Without one, the code and the full name go into their own views.
 */
package com.lemon.accountagent.accvoucher.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.accvoucher.bean.AsubItems;
import com.lemon.accountagent.util.CommonUtils;
import com.lemon.accountagent.util.SingleAdapter;

import java.util.List;

public class SelectAsubAdapter extends SingleAdapter<AsubItems> {
    private Context context;
    private List<AsubItems> data;
    /**
     * Set only by the four-argument constructor, so rows built with the other constructor always
     * take the plain path.
     */
    private String key;
    public SelectAsubAdapter(Context context, List<AsubItems> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
    }
    public SelectAsubAdapter(Context context, List<AsubItems> datas, int layoutId , String key) {
        super(context, datas, layoutId);
        this.context = context;
        this.key = key;
    }

    @Override
    protected void bindData(ViewHolder holder, AsubItems data, int position) {
        TextView id = holder.getView(R.id.id);
        TextView name = holder.getView(R.id.name);
        // Any non-null key, even an empty one, takes the highlighted path.
        if(key != null){
            Log.e("onNext", "bindData: "+key);
            id.setText(CommonUtils.getTextHighLight(data.getAll(),key));
        }else{
            Log.e("onNext", "bindData: key为空");
            id.setText(data.getAsubCode());
            name.setText(data.getAsubFullName());
        }
    }
}
