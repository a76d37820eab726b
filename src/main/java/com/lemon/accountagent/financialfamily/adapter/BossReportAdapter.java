/*
 * Feeds a RecyclerView that shows a boss report as a list of sections, choosing each row's layout
 * from its position alone. Row 0 is a date selector, row 2 a yearly title with a year selector,
 * and every other row a nested vertical list of BossReportType items drawn by
 * BossReportInnerAdapter. Header clicks are passed to an OnBtnClickListener set by the owner.
 * refresh swaps in a new list and a maximum width that the nested adapters receive, then rebinds
 * all rows.
 */
package com.lemon.accountagent.financialfamily.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.financialfamily.bean.BossReportMoudle;
import com.lemon.accountagent.financialfamily.bean.BossReportType;

import java.util.ArrayList;

public class BossReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<BossReportMoudle> mList;
    private LayoutInflater mInflater;
    /**
     * Width handed to every BossReportInnerAdapter; it stays 0 until refresh supplies one.
     */
    private int mMaxWidth = 0;

    /**
     * View type codes shared by getItemViewType and onCreateViewHolder; a code returned by the
     * first needs a case in the second, or it falls back to the plain section layout.
     */
    private final int Top = 0;
    private final int Boss = 1;
    private final int Top2 = 2;
    private final int Share = 3;

    public BossReportAdapter(Context mContext, ArrayList<BossReportMoudle> mList) {
        this.mContext = mContext;
        this.mList = mList;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case Top:
                View view = mInflater.inflate(R.layout.item_bossreport_top, parent, false);
                holder = new ViewHolderTop(view);
                break;
            case Boss:
                view = mInflater.inflate(R.layout.item_bossreport, parent, false);
                holder = new ViewHolder(view);
                break;
            case Top2:
                view = mInflater.inflate(R.layout.item_bossreport_top2, parent, false);
                holder = new ViewHolderTop2(view);
                break;
            case Share:
                view = mInflater.inflate(R.layout.item_bossreport_share, parent, false);
                holder = new ViewHolderShare(view);
                break;
            default:
                view = mInflater.inflate(R.layout.item_bossreport, parent, false);
                holder = new ViewHolder(view);
                break;
        }
        return holder;
    }

    /**
     * Switches on getItemViewType again rather than on the holder class, so each cast relies on
     * onCreateViewHolder having built the holder for that same code.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hol, int position) {
        switch (getItemViewType(position)) {
            case Top:
                final ViewHolderTop holder = (ViewHolderTop) hol;
                // For the date row, the item's subName is the text shown as the selected date.
                holder.tvSelectDate.setText(mList.get(position).getSubName());
                holder.llSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Listeners are re-created on each bind and read mListener only when
                        // tapped, so setOnBtnClickListener must be called before the user taps a
                        // header.
                        mListener.OnDateSelect();
                    }
                });
                break;
            case Boss:
                final ViewHolder holder1 = (ViewHolder) hol;
                // getSubItems is cast to ArrayList<BossReportType>, so the item at a section
                // position must hold that list type or the cast fails.
                ArrayList<BossReportType> mListType = (ArrayList<BossReportType>) mList.get(position).getSubItems();
                LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                holder1.rv.setLayoutManager(manager);
                // A new layout manager and inner adapter are built on each bind, so a refresh with
                // a new mMaxWidth reaches every section.
                BossReportInnerAdapter adapter = new BossReportInnerAdapter(mContext, mListType, mMaxWidth);
                holder1.rv.setAdapter(adapter);
                // Nested scrolling is off so the inner list moves with the outer one instead of
                // scrolling on its own.
                holder1.rv.setNestedScrollingEnabled(false);
                break;
            case Top2:
                final ViewHolderTop2 holder2 = (ViewHolderTop2) hol;
                // Title is the item's year followed by a fixed suffix; the subName beside it is
                // the selected year label.
                holder2.tvTitle.setText(mList.get(position).getYear()+"年各项情况");
                holder2.tvSelectYear.setText(mList.get(position).getSubName());
                // isChange picks the selector's look: true uses colorText with home_select_as,
                // false uses shopText with down_gray.
                if (mList.get(position).isChange()){
                    holder2.tvSelectYear.setTextColor(mContext.getResources().getColor(R.color.colorText));
                    holder2.ivSelectYear.setImageResource(R.drawable.home_select_as);
                }else {
                    holder2.tvSelectYear.setTextColor(mContext.getResources().getColor(R.color.shopText));
                    holder2.ivSelectYear.setImageResource(R.drawable.down_gray);
                }
                holder2.llSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mListener.OnYearSelect();
                    }
                });
                break;
            case Share:
                final ViewHolderShare holder3 = (ViewHolderShare) hol;
                // Each share entry forwards to its own listener method, with no data passed.
                holder3.llWX.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mListener.OnWXShare();
                    }
                });
                holder3.llFriend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mListener.OnFriendsShare();
                    }
                });
                holder3.llQQ.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mListener.OnQQShare();
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Replaces the list reference and redraws every row; since rows are typed by position, the new
     * list needs at least three items for the year header to appear.
     */
    public void refresh(ArrayList<BossReportMoudle> list, int maxWidth) {
        this.mList = list;
        this.mMaxWidth = maxWidth;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView rv;

        public ViewHolder(View view) {
            super(view);
            rv = (RecyclerView) view.findViewById(R.id.rv);
        }
    }

    static class ViewHolderTop extends RecyclerView.ViewHolder {
        private LinearLayout llSelect;
        private TextView tvSelectType;
        private TextView tvSelectDate;

        public ViewHolderTop(View view) {
            super(view);
            llSelect = (LinearLayout) view.findViewById(R.id.ll_date_select);
            tvSelectType = (TextView) view.findViewById(R.id.tv_select_type);
            tvSelectDate = (TextView) view.findViewById(R.id.tv_select_date);
        }


    }

    static class ViewHolderTop2 extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private LinearLayout llSelect;
        private TextView tvSelectYear;
        private ImageView ivSelectYear;

        public ViewHolderTop2(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            llSelect = (LinearLayout) view.findViewById(R.id.ll_year_select);
            tvSelectYear = (TextView) view.findViewById(R.id.tv_select_year);
            ivSelectYear = (ImageView) view.findViewById(R.id.iv_select_year);
        }


    }

    /**
     * Depends only on position: for five items the types are Top, Boss, Top2, Boss, Boss.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) return Top;
        else if (position == 2) return Top2;
        else return Boss;
    }

    static class ViewHolderShare extends RecyclerView.ViewHolder {
        private LinearLayout llWX;
        private LinearLayout llFriend;
        private LinearLayout llQQ;

        public ViewHolderShare(View view) {
            super(view);
            llWX = (LinearLayout) view.findViewById(R.id.ll_wx_share);
            llFriend = (LinearLayout) view.findViewById(R.id.ll_friend_share);
            llQQ = (LinearLayout) view.findViewById(R.id.ll_qq_share);
        }


    }

    /**
     * Callbacks for the header and share rows; the owner decides what each does.
     */
    public interface OnBtnClickListener {
        public void OnDateSelect();
        public void OnYearSelect();
        public void OnWXShare();
        public void OnFriendsShare();
        public void OnQQShare();
    }

    private OnBtnClickListener mListener;

    public void setOnBtnClickListener(OnBtnClickListener listener) {
        this.mListener = listener;
    }
}
