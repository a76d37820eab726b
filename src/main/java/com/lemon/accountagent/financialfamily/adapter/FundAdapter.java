/*
 * Renders a list of financial index groups: position 0 becomes a summary card with a pie chart and
 * up to three legend rows, and every later position becomes a row with current and opening totals,
 * a styled change value and an optional nested list of detail items drawn by PayTaxAdapter. Each
 * position reads only the first sub-item of its FinancialIndexType. The pie is built by parsing
 * the names after '=' in the top item's note and matching them against the line names of the later
 * rows, so the top card depends on the whole list and not just position 0. refresh swaps in a new
 * list and rebinds every row.
 */
package com.lemon.accountagent.financialfamily.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.lemon.accountagent.R;
import com.lemon.accountagent.accvoucher.bean.FileCenterTree;
import com.lemon.accountagent.financialfamily.bean.FinancialIndex;
import com.lemon.accountagent.financialfamily.bean.FinancialIndexType;
import com.lemon.accountagent.util.ChartUtil;
import com.lemon.accountagent.view.CustomTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * May be null, in which case getItemCount reports 0; refresh replaces the reference rather
     * than copying into it.
     */
    private ArrayList<FinancialIndexType> mList;
    private OnImageSelectListener mListener;
    /**
     * View type codes returned by getItemViewType: only position 0 is Top, every other position is
     * Body.
     */
    private final int Top = 0, Body = 1;

    public FundAdapter(Context mContext, ArrayList<FinancialIndexType> mList) {
        this.mContext = mContext;
        this.mList = mList;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;
        // Any unexpected view type falls back to the body layout, so a holder is always returned.
        switch (viewType) {
            case Top:
                view = mInflater.inflate(R.layout.item_fund_top, parent, false);
                holder = new ViewHolderTop(view);
                break;
            case Body:
                view = mInflater.inflate(R.layout.item_fund, parent, false);
                holder = new ViewHolder(view);
                break;
            default:
                view = mInflater.inflate(R.layout.item_fund, parent, false);
                holder = new ViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? Top : Body;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every FinancialIndexType must hold at least one sub-item, otherwise get(0) throws; both
        // view types read only this first one.
        FinancialIndex item= mList.get(position).getSubItems().get(0);
        switch (getItemViewType(position)) {
            case Top:
                ViewHolderTop topHolder = (ViewHolderTop) holder;
                topHolder.tv_title.setText(item.getLineName());
                topHolder.tv_total.setText(item.getTotalShow());
                // setList fills the legend rows as a side effect and returns null when no matched
                // row has a nonzero total, which switches the card to the pieZero placeholder.
                PieData pieData = setList(item.getNote(), topHolder);
                if (pieData != null) {
                    ((ViewHolderTop) holder).pieZero.setVisibility(View.GONE);
                    topHolder.pieChart.setVisibility(View.VISIBLE);
                    topHolder.llValue.setVisibility(View.VISIBLE);
                    ChartUtil.initPieChart(topHolder.pieChart, pieData);
                } else {
                    topHolder.pieChart.setVisibility(View.GONE);
                    topHolder.llValue.setVisibility(View.GONE);
                    ((ViewHolderTop) holder).pieZero.setVisibility(View.VISIBLE);
                }
                break;
            case Body:
                final ViewHolder vh = (ViewHolder) holder;
                vh.tvName.setText(item.getLineName());
                vh.tvTotal.setText(item.getTotalShow());
                vh.tvInitalTotal.setText(item.getInitalTotalShow());
                vh.tvNote.setVisibility(View.GONE);
                String change = item.getChange();
                // A change string containing the first marker has its first two characters
                // replaced by '+' and is drawn red with an up icon, e.g. "增长12%" becomes "+12%";
                // this assumes the marker leads the string.
                if (change.contains("增长")) {
                    vh.ivChange.setVisibility(View.VISIBLE);
                    vh.ivChange.setImageResource(R.drawable.icon_up_pub);
                    vh.tvChange.setText("+" + change.substring(2));
                    vh.tvChange.setTextColor(mContext.getResources().getColor(R.color.colorRedNum));
                } else if (change.contains("减少")) {
                    vh.ivChange.setVisibility(View.VISIBLE);
                    vh.ivChange.setImageResource(R.drawable.icon_down_pub);
                    vh.tvChange.setText("-" + change.substring(2));
                    vh.tvChange.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                } else {
                    vh.ivChange.setVisibility(View.GONE);
                    vh.tvChange.setText(change);
                    vh.tvChange.setTextColor(mContext.getResources().getColor(R.color.colorText));
                }
                // A new layout manager and PayTaxAdapter are built on every bind; getMaxWidth sets
                // the pixel width of the longer bar in each detail row, and nested scrolling is
                // turned off so the inner list moves with the outer one.
                ArrayList<FinancialIndex> detailItems = (ArrayList<FinancialIndex>) item.getDetailItems();
                if (detailItems != null && detailItems.size() != 0) {
                    vh.llDetail.setVisibility(View.VISIBLE);
                    LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                    vh.rv.setLayoutManager(manager);
                    PayTaxAdapter adapter = new PayTaxAdapter(mContext, detailItems, item.getMaxWidth());
                    vh.rv.setAdapter(adapter);
                    vh.rv.setNestedScrollingEnabled(false);
                } else {
                    vh.llDetail.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Builds pie entries from the rows named in the note and writes the first three of them into
     * the legend rows of holders; returns null when nothing usable was found.
     */
    private PieData setList(String note, ViewHolderTop holders) {
        // Keeps the text after the first '='; if there is no '=', indexOf gives -1 and the whole
        // note is used.
        String front = note.substring(note.indexOf("=") + 1);
        // The '+' is escaped because split takes a regular expression.
        List<String> keys = Arrays.asList(front.split("\\+"));
        List<PieEntry> entries = new ArrayList<>();
        List<Float> valueList = new ArrayList<>();
        List<String> keyList = new ArrayList<>();
        List<String> valueNumShow = new ArrayList<>();

        float totalValue = 0f;
        float value = 0;
        String valueShow;
        String key;

        int num = 0;  //正数的条目数
        // For each name, rows from index 1 are scanned so the top row never matches itself; the
        // loop breaks on the first equal line name, so a duplicate name later in the list is
        // ignored.
        for (int i = 0; i < keys.size(); i++) {
            for (int j = 1; j < mList.size(); j++) {
                key = mList.get(j).getSubItems().get(0).getLineName();
                if (!key.equals(keys.get(i)))
                    continue;
                value = (float) mList.get(j).getSubItems().get(0).getTotal();
                valueShow = mList.get(j).getSubItems().get(0).getTotalShow();
                // Zero totals are dropped entirely; negative ones are kept for the legend but left
                // out of num and totalValue.
                if (value != 0) {
                    if (value > 0) {
                        num += 1;
                        totalValue += value;
                    }

                    valueList.add(value);
                    keyList.add(key);
                    valueNumShow.add(valueShow);

                }
                break;
            }
        }

        int valueSize = valueNumShow.size();
        if (valueSize > 0) {
            if (num != 0) {
                // Scales things so that each negative entry, drawn as validValue / 10, takes
                // exactly 10% of the pie while positives share the rest, for fewer than ten
                // negatives. Example: positives 30 and 60 plus one negative give validValue = 90 *
                // 100 / 90 = 100, so the negative slice is 10 out of a pie total of 100.
                float validValue = totalValue * 100 / (100 - 10 * (valueSize - num));
                for (int i = 0; i < valueSize; i++) {
                    float v = valueList.get(i);
                    if (valueList.get(i) < 0) {
                        v = validValue / 10;
                    }
                    entries.add(new PieEntry(v, keyList.get(i)));
                }
            } else {
                // When every kept value is negative, slices use their magnitudes and totalValue
                // becomes the sum of those magnitudes.
                for (int i = 0; i < valueSize; i++) {
                    float abs = Math.abs(valueList.get(i));
                    totalValue += abs;
                    entries.add(new PieEntry(abs, keyList.get(i)));
                }
            }

        }

        String key1 = "";
        String key2 = "";
        String key3 = "";
        String value1 = "";
        String value2 = "";
        String value3 = "";
        int percent1 = 0;
        int percent2 = 0;
        int percent3 = 0;
        // Only the first three kept entries get legend rows. Negative entries show their display
        // text with no percentage; non-negative ones show a rounded share of totalValue.
        if (valueSize > 0) {
            holders.llValue1.setVisibility(View.VISIBLE);
            key1 = keyList.get(0);
            holders.tvKey1.setText(key1 + "：");
            value = valueList.get(0);
            if (value < 0) {
                value1 = valueNumShow.get(0);
            } else {
                percent1 = Math.round(value * 100 / totalValue);
                value1 = valueNumShow.get(0) + "（" + percent1 + "%）";
            }
            customTextView(holders.tvValue1, value1);
        } else
            holders.llValue1.setVisibility(View.GONE);

        if (valueSize > 1) {
            holders.llValue2.setVisibility(View.VISIBLE);
            key2 = keyList.get(1);
            holders.tvKey2.setText(key2 + "：");
            value = valueList.get(1);
            if (value < 0) {
                value2 = valueNumShow.get(1);
            } else {
                // With exactly two entries the second percentage is the remainder, so rounding
                // cannot push the pair off 100: shares of 1/3 and 2/3 show as 33% and 67%. If the
                // first entry was negative, percent1 is 0 and the second shows 100%.
                if (valueSize == 2) {
                    percent2 = 100 - percent1;
                } else {
                    percent2 = Math.round(value * 100 / totalValue);
                }
                value2 = valueNumShow.get(1) + "（" + percent2 + "%）";
            }
            customTextView(holders.tvValue2, value2);
        } else
            holders.llValue2.setVisibility(View.GONE);

        if (valueSize > 2) {
            holders.llValue3.setVisibility(View.VISIBLE);
            key3 = keyList.get(2);
            holders.tvKey3.setText(key3 + "：");
            value = valueList.get(2);
            if (value < 0) {
                value3 = valueNumShow.get(2);
            } else {
                // The third entry always takes the remainder, so three equal values show 33%, 33%
                // and 34%.
                percent3 = 100 - percent1 - percent2;
                value3 = valueNumShow.get(2) + "（" + percent3 + "%）";
            }
            customTextView(holders.tvValue3, value3);
        } else
            holders.llValue3.setVisibility(View.GONE);


        // The legend rows are already hidden by this point, because valueSize 0 sent each of the
        // three blocks above to its GONE branch.
        if (valueSize == 0)
            return null;

        // Moves the first entry and its value to the end of both lists together, keeping entries
        // and valueList index-aligned for ChartUtil.setPieData.
        if (valueSize > 1) {
            entries.add(entries.get(0));
            entries.remove(0);
            valueList.add(valueList.get(0));
            valueList.remove(0);
        }

        PieData pieData = ChartUtil.setPieData(entries, valueList);
        return pieData;
    }

    /**
     * Sets the text at size 16, then re-checks it after layout via post, since a TextView has no
     * layout to inspect until it has been measured.
     */
    private void customTextView(final CustomTextView tv, final String value) {
        tv.setText(value);
        tv.setTextSize(16);
        tv.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = tv.getLayout();
                int lines = 0;
                // Before measurement getLayout can be null; lines then stays 0 and nothing is
                // re-set.
                if (layout != null)
                    lines = tv.getLayout().getEllipsisCount(tv.getLineCount() - 1);
                if (lines > 0)
                    tv.setText(value);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvTitle;
        private TextView tvTotal;
        private ImageView ivChange;
        private TextView tvInitalTotal;
        private TextView tvChange;
        private TextView tvNote;
        private LinearLayout llDetail;
        private RecyclerView rv;

        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvTotal = (TextView) view.findViewById(R.id.tv_total);
            ivChange = (ImageView) view.findViewById(R.id.iv_change);
            tvInitalTotal = (TextView) view.findViewById(R.id.tv_initaltotal);
            tvChange = (TextView) view.findViewById(R.id.tv_change);
            tvNote = (TextView) view.findViewById(R.id.tv_note);
            llDetail = (LinearLayout) view.findViewById(R.id.ll_detail);
            rv = (RecyclerView) view.findViewById(R.id.rv);
        }
    }

    /**
     * Holder for the summary card: pieZero is the placeholder shown when there is no pie data, and
     * llValue wraps the three legend rows.
     */
    static class ViewHolderTop extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private TextView tv_total;
        private PieChart pieChart;
        private LinearLayout llValue1, llValue2, llValue3, llValue;
        private TextView tvKey1, tvKey2, tvKey3;
        private CustomTextView tvValue1, tvValue2, tvValue3;
        private View pieZero;

        public ViewHolderTop(View view) {
            super(view);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_total = (TextView) view.findViewById(R.id.tv_total);
            pieChart = (PieChart) view.findViewById(R.id.piechart);
            pieZero = view.findViewById(R.id.pieZero);
            llValue = (LinearLayout) view.findViewById(R.id.ll_pie_value);
            llValue1 = (LinearLayout) view.findViewById(R.id.ll_pie_value1);
            llValue2 = (LinearLayout) view.findViewById(R.id.ll_pie_value2);
            llValue3 = (LinearLayout) view.findViewById(R.id.ll_pie_value3);

            tvKey1 = (TextView) view.findViewById(R.id.tv_pie_key1);
            tvKey2 = (TextView) view.findViewById(R.id.tv_pie_key2);
            tvKey3 = (TextView) view.findViewById(R.id.tv_pie_key3);

            tvValue1 = (CustomTextView) view.findViewById(R.id.tv_pie_value1);
            tvValue2 = (CustomTextView) view.findViewById(R.id.tv_pie_value2);
            tvValue3 = (CustomTextView) view.findViewById(R.id.tv_pie_value3);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Replaces the list and redraws every row; the whole set must be redrawn because the top
     * card's pie is computed from the other rows.
     */
    public void refresh(ArrayList<FinancialIndexType> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public interface OnImageSelectListener {
        void OnImageSelect(FileCenterTree item);
    }

    public void setOnImageSelectListener(OnImageSelectListener listener) {
        this.mListener = listener;
    }
}
