/*
 * Feeds a RecyclerView with a flat list of VTItem entries shown as three kinds of row: position 0
 * is always a search box, items whose VT_ID is "-1" are group headers, and every other item is a
 * body row holding its own nested list of VTRow lines. Header taps, body taps and search edits go
 * out through three listener interfaces that the host sets; none of them is null-checked, so each
 * must be set before its event can fire. refresh swaps the list and the highlight key together and
 * redraws every row, and the key both highlights body names and is handed to each nested row
 * adapter.
 */
package com.lemon.accountagent.accvoucher.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.accvoucher.bean.VTItem;
import com.lemon.accountagent.accvoucher.bean.VTRow;
import com.lemon.accountagent.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class VTAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    private List<VTItem> mList;
    private LayoutInflater mInflater;
    /**
     * View type codes returned by getItemViewType and switched on by both onCreateViewHolder and
     * onBindViewHolder, so all three must keep the same values.
     */
    private final int Top =0;
    private final int Body=1;
    private final int Search = 2;
    private OnTypeClickListener mTypeListener;
    private OnItemClickListener mItemListener;
    private OnTextChangeListener mSearchListener;
    /**
     * Search text used for highlighting; a null or empty key means names are shown plain.
     */
    private String mKey;
    public VTAdapter(Context context, List<VTItem> list){
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(context);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType){
            case Top:
                View v1 = mInflater.inflate(R.layout.item_vt_top, parent, false);
                holder = new ViewHolderTop(v1);
                break;
            case Body:
                View v2 = mInflater.inflate(R.layout.item_vt, parent, false);
                holder = new ViewHolder(v2);
                break;

            case Search:
                View v3 = mInflater.inflate(R.layout.item_vt_search, parent, false);
                holder = new ViewHolderSearch(v3);
                break;
            // getItemViewType only ever returns the three codes above, so this fallback to the
            // body layout is not reached from it.
            default:
                View v4 = mInflater.inflate(R.layout.item_vt, parent, false);
                holder = new ViewHolder(v4);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item is looked up even for position 0, so the list needs an entry at index 0 even
        // though that row only shows the search box.
        final VTItem item = mList.get(position);
        switch (getItemViewType(position)){
            case Top:
                final ViewHolderTop top = (ViewHolderTop)holder;
                // Position 1 is the first row under the search box, so a header there hides its
                // divider; headers further down show it.
                if (position==1){
                    top.vLine.setVisibility(View.GONE);
                }else {
                    top.vLine.setVisibility(View.VISIBLE);
                }
                top.tvType.setText(item.getVT_TYPE_NAME());
                // A hidden group shows the down arrow and an open group shows the up arrow.
                if (item.isHide()){
                    top.ivChange.setImageResource(R.drawable.icon_down);
                }else {
                    top.ivChange.setImageResource(R.drawable.icon_up);
                }
                // The click reports the group's VT_TYPE rather than its position, so the host
                // finds the group by type.
                top.llType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String type = item.getVT_TYPE();
                        mTypeListener.OnTypeClick(type);
                    }
                });
                break;
            case Body:
                ViewHolder body = (ViewHolder)holder;
                // Position copied into a final local so the click and touch listeners below can
                // capture the value it had at bind time.
                final int p = position;
                if (mKey!=null&&mKey.length()!=0){
                    body.tvName.setText(CommonUtils.getTextHighLight(item.getVT_NAME(),mKey));
                }else {
                    body.tvName.setText(item.getVT_NAME());
                }

                // A fresh layout manager and VTRowAdapter are built on every bind, so the nested
                // list always shows this item's rows and the current mKey.
                LinearLayoutManager manager = new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
                body.rv.setLayoutManager(manager);
                VTRowAdapter adapter = new VTRowAdapter(mContext,(ArrayList<VTRow>)item.getRows(),mKey);
                body.rv.setAdapter(adapter);
                body.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mItemListener.OnItemClick(p);
                    }
                });
                // Touches on the nested list go to that list rather than to itemView's click
                // listener, so ACTION_UP raises the same item click here; returning false lets the
                // nested list still handle the touch itself.
                body.rv.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction()==MotionEvent.ACTION_UP){
                            mItemListener.OnItemClick(p);
                        }
                        return false;
                    }
                });
                break;

            case Search:
                final ViewHolderSearch search = (ViewHolderSearch)holder;
                // A recycled search holder may still carry the watcher from an earlier bind;
                // removing it first keeps one watcher on the EditText, so each edit is reported
                // only once.
                if (search.watcher != null) {
                    search.et.removeTextChangedListener(search.watcher);
                }
                search.watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Sends the whole current text after every edit, including an empty string
                        // when the box is cleared.
                        mSearchListener.OnTextChange(search.et.getText().toString());
                    }
                };
                search.et.addTextChangedListener(search.watcher);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the search row whatever item sits at index 0.
        if (position==0){
            return Search;
        }
        // Calling equals on the literal means a null VT_ID counts as a body row instead of
        // throwing.
        if ("-1".equals(mList.get(position).getVT_ID())){
            return Top;
        }else {
            return Body;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tvName;
        private RecyclerView rv;
        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            rv = itemView.findViewById(R.id.rv);
        }
    }

    static class ViewHolderTop extends RecyclerView.ViewHolder{
        private View vLine;
        private LinearLayout llType;
        private TextView tvType;
        private ImageView ivChange;
        public ViewHolderTop(View itemView) {
            super(itemView);
            vLine = itemView.findViewById(R.id.v_line);
            llType = itemView.findViewById(R.id.ll_type);
            tvType = itemView.findViewById(R.id.tv_type);
            ivChange = itemView.findViewById(R.id.iv_change);
        }
    }

    static class ViewHolderSearch extends RecyclerView.ViewHolder{
        private EditText et;
        /**
         * Kept on the holder so the next bind can detach it.
         */
        private TextWatcher watcher;
        public ViewHolderSearch(View itemView) {
            super(itemView);
            et = itemView.findViewById(R.id.et_search);
        }
    }

    public interface OnTypeClickListener{
        void OnTypeClick(String typeId);
    }

    public interface OnItemClickListener{
        void OnItemClick(int position);
    }

    public interface OnTextChangeListener{
        void OnTextChange(String text);
    }

    /**
     * Stores the given list itself and the new key, then rebinds every row, the search row
     * included.
     */
    public void refresh(List<VTItem> list, String key) {
        mList = list;
        mKey = key;
        notifyDataSetChanged();
    }

    public void setOnTypeClickListener(OnTypeClickListener typeClickListener){
        mTypeListener = typeClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        mItemListener = itemClickListener;
    }

    public void setOnTextChangeListener(OnTextChangeListener changeListener){
        mSearchListener = changeListener;
    }
}
