/*
 * Binds each DetailAccountModel.ItemsBean row to two TextViews through SingleAdapter's bindData
 * callback. An optional key given at construction switches rows from code-and-name display to one
 * text built by CommonUtils.getTextHighLight from the item's getAll value.
 */
package com.lemon.accountagent.report.detailAccount.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.accvoucher.bean.DetailAccountModel;
import com.lemon.accountagent.util.CommonUtils;
import com.lemon.accountagent.util.SingleAdapter;

import java.util.List;

public class DetailAccountAdapter extends SingleAdapter<DetailAccountModel.ItemsBean> {
    private Context context;
    private List<DetailAccountModel.ItemsBean> data;
    private String key;

    public DetailAccountAdapter(Context context, List<DetailAccountModel.ItemsBean> res, int layoutRid) {
        super(context, res, layoutRid);
        this.context = context;
    }

    /**
     * With this constructor, a non-null key makes every row take the highlighted path instead of
     * showing code and name.
     */
    public DetailAccountAdapter(Context context, List<DetailAccountModel.ItemsBean> res, int layoutRid, String key) {
        super(context, res, layoutRid);
        this.context = context;
        this.key=key;
    }

    @Override
    protected void bindData(final ViewHolder holder, DetailAccountModel.ItemsBean item, int position) {
        final TextView id = (TextView) holder.getView(R.id.id);
        final TextView title = (TextView) holder.getView(R.id.name);


        // With a key, only the id view is set; the title view is not touched on this path.
        if(key!=null){
            Log.e("onNext", "bindData: " +key);
            id.setText(CommonUtils.getTextHighLight(item.getAll(),key));
        }else{
            Log.e("onNext", "bindData: key为空" );
            // Concatenating with an empty string turns the values into text, and a null value
            // would show as "null".
            id.setText(""+item.getAsubCode());
            title.setText(""+item.getAsubName());
        }

    }

}
