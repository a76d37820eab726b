/*
 * Binds each row of a year-and-month picker list. Each row is one year's list of ABSMonthDate
 * entries, shown as a year label and four cells. Each cell is styled from its entry's used and
 * selected flags. Clicking a used cell finds the first used key in that entry's month list and
 * reports the row, column and key to the listener registered through setListener. Columns run in
 * reverse of list order, so the leftmost cell shows entry 3 and the rightmost shows entry 0.
 */
package com.lemon.accountagent.report.profitStatement.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.financialfamily.bean.ABSMonthDate;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.accountagent.util.SingleAdapter;

import java.util.List;

public class ABSMonthDateAdapter extends SingleAdapter<List<ABSMonthDate>> {
    private Context context;
    /**
     * Callback set by setListener. It stays null until then, and the click handlers call it
     * without a null check, so it must be set before any used cell can be clicked.
     */
    public ABSMonthDateAdapter.DateMonthSelectIface shoppingCarIface;

    public ABSMonthDateAdapter(Context context, List<List<ABSMonthDate>> netModel, int layoutId) {
        super(context, netModel, layoutId);
        // Serializes the whole data set to JSON and logs it at error level on every construction.
        Log.e("ProfitStatementActivity", "ABSMonthDateAdapter: " + GsonUtil.GsonString(netModel));
        this.context = context;
    }

    @Override
    protected void bindData(ViewHolder holder, List<ABSMonthDate> item, int position) {
        // The row layout must hold a year TextView and a LinearLayout whose first four children
        // are TextViews, and each item must have at least four entries because indexes 0 to 3 are
        // read.
        final TextView year = (TextView) holder.getView(R.id.year);
        LinearLayout layout = (LinearLayout) holder.getView(R.id.layout);
        final TextView textView1 = (TextView) layout.getChildAt(0);
        final TextView textView2 = (TextView) layout.getChildAt(1);
        final TextView textView3 = (TextView) layout.getChildAt(2);
        final TextView textView4 = (TextView) layout.getChildAt(3);

        // The year label comes only from entry 0; the other entries' years are not read.
        year.setText(item.get(0).getYear()+"");
        // Colour and background are reset first because row views are reused, and without this a
        // cell could keep the selected look of a previously bound row.
        textView1.setTextColor(ContextCompat.getColor(context, R.color.textNull));
        textView2.setTextColor(ContextCompat.getColor(context, R.color.textNull));
        textView3.setTextColor(ContextCompat.getColor(context, R.color.textNull));
        textView4.setTextColor(ContextCompat.getColor(context, R.color.textNull));
        textView1.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_dialog_change));
        textView2.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_dialog_change));
        textView3.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_dialog_change));
        textView4.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_dialog_change));
        // Text colour follows the used flag, with the mapping reversed: textView1 reads entry 3
        // and textView4 reads entry 0.
        if (item.get(3).isUsed()) {
            textView1.setTextColor(ContextCompat.getColor(context, R.color.colorText));
        } else {
            textView1.setTextColor(ContextCompat.getColor(context, R.color.textNull));
        }

        if (item.get(2).isUsed()) {
            textView2.setTextColor(ContextCompat.getColor(context, R.color.colorText));
        } else {
            textView2.setTextColor(ContextCompat.getColor(context, R.color.textNull));
        }

        if (item.get(1).isUsed()) {
            textView3.setTextColor(ContextCompat.getColor(context, R.color.colorText));
        } else {
            textView3.setTextColor(ContextCompat.getColor(context, R.color.textNull));
        }

        if (item.get(0).isUsed()) {
            textView4.setTextColor(ContextCompat.getColor(context, R.color.colorText));
        } else {
            textView4.setTextColor(ContextCompat.getColor(context, R.color.textNull));
        }

        // Selection is applied last so it overrides the used colour, and a selected cell gets
        // btn_bg and white text whether or not it is used.
        if (item.get(3).isSelected()) {
            textView1.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_bg));
            textView1.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
        if (item.get(2).isSelected()) {
            textView2.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_bg));
            textView2.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
        if (item.get(1).isSelected()) {
            textView3.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_bg));
            textView3.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
        if (item.get(0).isSelected()) {
            textView4.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_bg));
            textView4.setTextColor(ContextCompat.getColor(context, R.color.white));
        }

            // Listeners are attached again on every bind so they capture this row's item and
            // position. A click on a cell whose entry is not used does nothing.
            textView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item.get(3).isUsed()) {
                        // timeDate stays empty if no month in the entry is used; otherwise it
                        // takes the first used month's key. For months [unused, used with key A,
                        // used with key B], it becomes A.
                        String timeDate = "";
                        for (int i = 0; i < item.get(3).getMonthDate().size(); i++) {
                            if (item.get(3).getMonthDate().get(i).isUsed()) {
                                timeDate = item.get(3).getMonthDate().get(i).getKey();
                                break;
                            }
                        }
                        // x is the column index counted from the left, which is 3 minus the entry
                        // index, so this leftmost cell reports x 0 for entry 3.
                        shoppingCarIface.getPosition(position, 0, timeDate);
                    }
                }
            });

        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.get(2).isUsed()) {
                    String timeDate = "";
                    for (int i = 0; i < item.get(2).getMonthDate().size(); i++) {
                        if (item.get(2).getMonthDate().get(i).isUsed()) {
                            timeDate = item.get(2).getMonthDate().get(i).getKey();
                            break;
                        }
                    }
                    shoppingCarIface.getPosition(position, 1, timeDate);
                }
            }
        });

        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.get(1).isUsed()) {
                    String timeDate = "";
                    for (int i = 0; i < item.get(1).getMonthDate().size(); i++) {
                        if (item.get(1).getMonthDate().get(i).isUsed()) {
                            timeDate = item.get(1).getMonthDate().get(i).getKey();
                            break;
                        }
                    }
                    shoppingCarIface.getPosition(position, 2, timeDate);
                }
            }
        });

        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.get(0).isUsed()) {
                    String timeDate = "";
                    for (int i = 0; i < item.get(0).getMonthDate().size(); i++) {
                        if (item.get(0).getMonthDate().get(i).isUsed()) {
                            timeDate = item.get(0).getMonthDate().get(i).getKey();
                            break;
                        }
                    }
                    // The rightmost cell reports x 3 for entry 0.
                    shoppingCarIface.getPosition(position, 3, timeDate);
                }
            }
        });
    }

    /**
     * y is the adapter row position, x is the column index from the left (0 to 3), and timeDate is
     * the chosen month key or an empty string.
     */
    public interface DateMonthSelectIface {
        void getPosition(int y, int x, String timeDate);
    }

    /**
     * Replaces any listener set earlier, because the adapter holds one listener at a time.
     */
    public void setListener(ABSMonthDateAdapter.DateMonthSelectIface shoppingCarIface) {
        this.shoppingCarIface = shoppingCarIface;
    }
}
