/*
 * Binds a year-by-year quarter picker: each row is a list of ABSMonthDate entries for one year,
 * drawn as a year label plus four TextViews taken by child index from a RelativeLayout. Each
 * quarter view is styled from its entry's used and selected flags, and a tap on a used quarter
 * reports the row position, the view index and the key of that quarter's first used month to the
 * DateMonthSelectIface set through setListener. Views map to entries in reverse: view 0 reads
 * entry 3 and view 3 reads entry 0.
 */
package com.lemon.accountagent.financialfamily.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.financialfamily.bean.ABSMonthDate;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.accountagent.util.SingleAdapter;

import java.util.List;

/**
 * 月份季度的Adapter
 */
public class FinancialQuarteAdapter extends SingleAdapter<List<ABSMonthDate>> {
    private Context context;
    public FinancialQuarteAdapter(Context context, List<List<ABSMonthDate>> listData, int itemLayout) {
        super(context, listData, itemLayout);
        // Logs the whole data set as JSON at error level on each construction.
        Log.e("ProfitStatementActivity", "ABSMonthDateAdapter: "+ GsonUtil.GsonString(listData));
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, final List<ABSMonthDate> item, final int position) {
        TextView textView = (TextView) holder.getView(R.id.year);
        RelativeLayout relativeLayout = (RelativeLayout) holder.getView(R.id.layout);
        // The layout needs at least four TextView children and each row list at least four
        // entries, since indices 0 to 3 are read without checks.
        final TextView textView0 = (TextView) relativeLayout.getChildAt(0);
        final TextView textView1 = (TextView) relativeLayout.getChildAt(1);
        final TextView textView2 = (TextView) relativeLayout.getChildAt(2);
        final TextView textView3 = (TextView) relativeLayout.getChildAt(3);

        // The year label comes from entry 0, the entry behind the last quarter view.
        textView.setText(item.get(0).getYear()+ "年");
        //样式BG
        textView0.setTextColor(ContextCompat.getColor(context, R.color.textNull));
        textView1.setTextColor(ContextCompat.getColor(context, R.color.textNull));
        textView2.setTextColor(ContextCompat.getColor(context, R.color.textNull));
        textView3.setTextColor(ContextCompat.getColor(context, R.color.textNull));

        // All four views are first reset to the unused color and plain background, so a reused row
        // does not keep a previous row's highlight.
        textView0.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_dialog_change));
        textView1.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_dialog_change));
        textView2.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_dialog_change));
        textView3.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_dialog_change));
        // A used quarter gets the normal text color, an unused one the empty color; view 0 follows
        // entry 3, down to view 3 following entry 0.
        if (item.get(3).isUsed())
            textView0.setTextColor(ContextCompat.getColor(context, R.color.colorText));
        else
            textView0.setTextColor(ContextCompat.getColor(context, R.color.textNull));
        if (item.get(2).isUsed())
            textView1.setTextColor(ContextCompat.getColor(context, R.color.colorText));
        else
            textView1.setTextColor(ContextCompat.getColor(context, R.color.textNull));
        if (item.get(1).isUsed())
            textView2.setTextColor(ContextCompat.getColor(context, R.color.colorText));
        else
            textView2.setTextColor(ContextCompat.getColor(context, R.color.textNull));
        if (item.get(0).isUsed())
            textView3.setTextColor(ContextCompat.getColor(context, R.color.colorText));
        else
            textView3.setTextColor(ContextCompat.getColor(context, R.color.textNull));

        // Selection is applied after the used check so its white text overrides either color, and
        // the highlighted background replaces the reset one.
        if (item.get(3).isSelected()) {
            textView0.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_financial_quarte));
            textView0.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
        if (item.get(2).isSelected()) {
            textView1.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_financial_quarte));
            textView1.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
        if (item.get(1).isSelected()) {
            textView2.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_financial_quarte));
            textView2.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
        if (item.get(0).isSelected()) {
            textView3.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_financial_quarte));
            textView3.setTextColor(ContextCompat.getColor(context, R.color.white));
        }

        // Taps on unused quarters do nothing. For a used one, its month list is scanned in order
        // for the first month whose isUsed is true and that key is sent; if none is used the key
        // stays empty. The listener gets the view index, not the entry index: tapping view 0 reads
        // entry 3 but reports 0.
        textView0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.get(3).isUsed()) {
                    String key = "";
                    for (int i = 0; i < item.get(3).getMonthDate().size(); i++) {
                        if (item.get(3).getMonthDate().get(i).isUsed()) {
                            key = item.get(3).getMonthDate().get(i).getKey();
                            break;
                        }
                    }
                    shoppingCarIface.getPosition(position, 0, key);
                }
            }
        });
        // Same as view 0, for entry 2 reported as index 1.
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.get(2).isUsed()) {
                    String key = "";
                    for (int i = 0; i < item.get(2).getMonthDate().size(); i++) {
                        if (item.get(2).getMonthDate().get(i).isUsed()) {
                            key = item.get(2).getMonthDate().get(i).getKey();
                            break;
                        }
                    }
                    shoppingCarIface.getPosition(position, 1, key);
                }
            }
        });
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.get(1).isUsed()) {
                    String key = "";
                    for (int i = 0; i < item.get(1).getMonthDate().size(); i++) {
                        if (item.get(1).getMonthDate().get(i).isUsed()) {
                            key = item.get(1).getMonthDate().get(i).getKey();
                            break;
                        }
                    }
                    shoppingCarIface.getPosition(position, 2, key);
                }
            }
        });
        // Same again, for entry 0 reported as index 3.
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.get(0).isUsed()) {
                    String key = "";
                    for (int i = 0; i < item.get(0).getMonthDate().size(); i++) {
                        if (item.get(0).getMonthDate().get(i).isUsed()) {
                            key = item.get(0).getMonthDate().get(i).getKey();
                            break;
                        }
                    }
                    shoppingCarIface.getPosition(position, 3, key);
                }
            }
        });
    }

    /**
     * Callback for a tapped quarter: groupPosition is the adapter row, childPosition the quarter
     * view index 0 to 3, and key the first used month's key or an empty string.
     */
    public interface DateMonthSelectIface {
        void getPosition(int groupPosition, int childPosition, String key);
    }

    public DateMonthSelectIface shoppingCarIface;

    /**
     * Replaces the listener that the click handlers of every bound row call when a used quarter is
     * tapped.
     */
    public void setListener(DateMonthSelectIface shoppingCarIface) {
        this.shoppingCarIface = shoppingCarIface;
    }
}
