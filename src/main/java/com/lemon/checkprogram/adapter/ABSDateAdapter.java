/*
 * Binds one year of a month picker to a list row: a year label plus a grid of twelve month cells
 * laid out in reverse, with December as the first child and January as the last. bindData first
 * resets every cell and wrapper to its idle look. It then darkens the text of months the entry's
 * list marks as used, and paints the select, check, left-edge and right-edge styles on flagged
 * months. Finally it wires a click handler on each cell. A click on a used cell reports the row,
 * the list index, the month number and the isOne flag through the registered DateSelectIface, then
 * clears that flag, which every row shares until setOne(true) sets it again.
 */
package com.lemon.checkprogram.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.util.SingleAdapter;
import com.lemon.checkprogram.bean.ABSFinalDate;

import java.util.List;

/**
 * Depends on the row layout having a year TextView and a RelativeLayout whose twelve children
 * follow the exact order and types read in bindData.
 */
public class ABSDateAdapter extends SingleAdapter<ABSFinalDate> {

    /**
     * Used on every bind to resolve the colors and drawables for each cell, so it must stay valid
     * for as long as rows are bound.
     */
    private Context context;
    /**
     * A single field on the adapter, so every cell of every row reads and clears the same flag
     * rather than one per row; starts true at construction.
     */
    private boolean isOne = true;//是否是第一次点击

    public ABSDateAdapter(Context context, List<ABSFinalDate> lData, int layoutId) {
        super(context, lData, layoutId);
        this.context = context;
    }

    /**
     * Lets the host read whether the next reported click will carry true.
     */
    public boolean isOne() {
        return isOne;
    }

    /**
     * Passing true re-arms the flag, so the next click on a used cell reports true once before the
     * handler clears it again.
     */
    public void setOne(boolean one) {
        isOne = one;
    }

    /**
     * Callback for a click on a used month cell: position is the adapter row, time is the list
     * index 0 to 11 whose isUsed was tested, position1 is 12 minus that index, and isOne is the
     * shared flag as it was before the click cleared it.
     */
    public interface DateSelectIface {
        void getPosition(int position, int time, int position1, boolean isOne);
    }

    /**
     * Null until setListener is called; the click handlers dereference it without a check, so a
     * click on a used cell before registration throws a NullPointerException.
     */
    public DateSelectIface shoppingCarIface;

    /**
     * Replaces any earlier listener. Handlers read this field when clicked rather than when bound,
     * so a listener set after rows are bound is still used.
     */
    public void setListener(DateSelectIface shoppingCarIface) {
        this.shoppingCarIface = shoppingCarIface;
    }

    /**
     * Restyles the whole grid from scratch on each bind, so the result depends only on the entry
     * and not on what these views showed before. The entry's dates list must hold at least twelve
     * items, because indices 0 to 11 are read directly by the loop and by the click handlers; a
     * shorter list throws IndexOutOfBoundsException.
     */
    @Override
    protected void bindData(ViewHolder holder, ABSFinalDate absFinalDate, int position) {

        TextView year = holder.getView(R.id.year);
        RelativeLayout layout = holder.getView(R.id.layout);
        // Appends the year character to the number, e.g. 2019 becomes 2019年.
        year.setText(absFinalDate.getYear() + "年");
        // 月份格子按倒序排列：第一个子视图是 12 月，最后一个是 1 月
        TextView one = layout.getChildAt(0).findViewById(R.id.one);
        // Children 0, 5, 6 and 11 are wrapper layouts, and their month TextViews are found inside
        // them by id; the other eight children are cast straight to TextView. If the layout's
        // child order or types change, these casts throw ClassCastException or pick the wrong
        // cell.
        TextView two = (TextView) layout.getChildAt(1);
        TextView three = (TextView) layout.getChildAt(2);
        TextView four = (TextView) layout.getChildAt(3);
        TextView five = (TextView) layout.getChildAt(4);
        TextView six = layout.getChildAt(5).findViewById(R.id.six);
        TextView seven = layout.getChildAt(6).findViewById(R.id.seven);
        TextView eight = (TextView) layout.getChildAt(7);
        TextView nine = (TextView) layout.getChildAt(8);
        TextView ten = (TextView) layout.getChildAt(9);
        TextView eleven = (TextView) layout.getChildAt(10);
        TextView twelve = layout.getChildAt(11).findViewById(R.id.twelve);
        // These four wrappers hold the cells for December (child 0), June (child 6), January
        // (child 11) and July (child 5). Only the check style paints them, so they must be reset
        // here as well.
        RelativeLayout nine1 = (RelativeLayout) layout.getChildAt(0);
        RelativeLayout eleven1 = (RelativeLayout) layout.getChildAt(6);
        LinearLayout twelveLayout = (LinearLayout) layout.getChildAt(11);
        LinearLayout monthLayout = (LinearLayout) layout.getChildAt(5);


        // Grey-out pass: every cell starts in the textNull color, and only months marked used get
        // a darker color below.
        one.setTextColor(ContextCompat.getColor(context, R.color.textNull));
        two.setTextColor(ContextCompat.getColor(context, R.color.textNull));
        three.setTextColor(ContextCompat.getColor(context, R.color.textNull));
        four.setTextColor(ContextCompat.getColor(context, R.color.textNull));
        five.setTextColor(ContextCompat.getColor(context, R.color.textNull));
        six.setTextColor(ContextCompat.getColor(context, R.color.textNull));
        seven.setTextColor(ContextCompat.getColor(context, R.color.textNull));
        eight.setTextColor(ContextCompat.getColor(context, R.color.textNull));
        nine.setTextColor(ContextCompat.getColor(context, R.color.textNull));
        ten.setTextColor(ContextCompat.getColor(context, R.color.textNull));
        eleven.setTextColor(ContextCompat.getColor(context, R.color.textNull));
        twelve.setTextColor(ContextCompat.getColor(context, R.color.textNull));

        // Wrapper backgrounds are reset first, so a check background painted on a wrapper by an
        // earlier bind of the same holder does not remain.
        twelveLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_dialog_change));
        eleven1.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_dialog_change));
        monthLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_dialog_change));
        nine1.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_dialog_change));

        // Each cell returns to the plain background before the select and check passes repaint the
        // flagged ones.
        one.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_dialog_change));
        two.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_dialog_change));
        three.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_dialog_change));
        four.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_dialog_change));
        five.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_dialog_change));
        six.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_dialog_change));
        seven.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_dialog_change));
        eight.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_dialog_change));
        nine.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_dialog_change));
        ten.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_dialog_change));
        eleven.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_dialog_change));
        twelve.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_dialog_change));

        // Walks indices 0 to 11 of the dates list. Items past index 11 never get the used color
        // but are still seen by the inner pass. A month number outside 1 to 12 matches no case and
        // leaves the views unchanged.
        for (int i = 0; i < 12; i++) {
            // Month m maps to child 12 minus m. For example, month 3 goes to child 9, which is
            // ten, and month 12 goes to child 0, which is one.
            switch (absFinalDate.getDates().get(i).getMonth()) {
                case 1:
                    // Only used months get colorText; an unused month keeps textNull from the
                    // reset above.
                    if (absFinalDate.getDates().get(i).isUsed()) {
                        twelve.setTextColor(ContextCompat.getColor(context, R.color.colorText));
                    }
                    break;
                case 2:
                    if (absFinalDate.getDates().get(i).isUsed()) {
                        eleven.setTextColor(ContextCompat.getColor(context, R.color.colorText));
                    }
                    break;
                case 3:
                    if (absFinalDate.getDates().get(i).isUsed()) {
                        ten.setTextColor(ContextCompat.getColor(context, R.color.colorText));
                    }
                    break;
                case 4:
                    if (absFinalDate.getDates().get(i).isUsed()) {
                        nine.setTextColor(ContextCompat.getColor(context, R.color.colorText));
                    }
                    break;
                case 5:
                    if (absFinalDate.getDates().get(i).isUsed()) {
                        eight.setTextColor(ContextCompat.getColor(context, R.color.colorText));
                    }
                    break;
                case 6:
                    if (absFinalDate.getDates().get(i).isUsed()) {
                        seven.setTextColor(ContextCompat.getColor(context, R.color.colorText));
                    }
                    break;
                case 7:
                    if (absFinalDate.getDates().get(i).isUsed()) {
                        six.setTextColor(ContextCompat.getColor(context, R.color.colorText));
                    }
                    break;
                case 8:
                    if (absFinalDate.getDates().get(i).isUsed()) {
                        five.setTextColor(ContextCompat.getColor(context, R.color.colorText));
                    }
                    break;
                case 9:
                    if (absFinalDate.getDates().get(i).isUsed()) {
                        four.setTextColor(ContextCompat.getColor(context, R.color.colorText));
                    }
                    break;
                case 10:
                    if (absFinalDate.getDates().get(i).isUsed()) {
                        three.setTextColor(ContextCompat.getColor(context, R.color.colorText));
                    }
                    break;
                case 11:
                    if (absFinalDate.getDates().get(i).isUsed()) {
                        two.setTextColor(ContextCompat.getColor(context, R.color.colorText));
                    }
                    break;
                case 12:
                    if (absFinalDate.getDates().get(i).isUsed()) {
                        one.setTextColor(ContextCompat.getColor(context, R.color.colorText));
                    }
                    break;
            }
            // Runs over the whole list after every outer step. Because one full pass follows the
            // last used-color step, the select and check styles are always applied after all the
            // used colors and end on top. For example, if month 5 is both used and selected, its
            // outer step sets colorText on eight, and the following inner pass turns eight white
            // on the select background.
            for (int j = 0; j < absFinalDate.getDates().size(); j++) {
                // For a single item, the select, check, left and right styles are applied in that
                // order, so the last matching flag wins. An item flagged both select and
                // rightCheck ends with the right-edge background and white text.
                if (absFinalDate.getDates().get(j).isSelect()) {
                    int which = absFinalDate.getDates().get(j).getMonth();
                    // Logs every selected month at error level under the tag zc on each pass, so
                    // one bind can log the same month many times.
                    Log.e("zc", "which: " + which);
                    switch (which) {
                        case 1:
                            twelve.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_bg));
                            // White is taken from the chart library's resources, not from the
                            // app's own colors.
                            twelve.setTextColor(ContextCompat.getColor(context, org.xclcharts.R.color
                                    .white));
                            break;
                        case 2:
                            eleven.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_bg));
                            eleven.setTextColor(ContextCompat.getColor(context, org.xclcharts.R.color
                                    .white));
                            break;
                        case 3:
                            ten.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_bg));
                            ten.setTextColor(ContextCompat.getColor(context, org.xclcharts.R.color
                                    .white));
                            break;
                        case 4:
                            nine.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_bg));
                            nine.setTextColor(ContextCompat.getColor(context, org.xclcharts.R.color
                                    .white));
                            break;
                        case 5:
                            eight.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_bg));
                            eight.setTextColor(ContextCompat.getColor(context, org.xclcharts.R.color
                                    .white));
                            break;
                        case 6:
                            seven.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_bg));
                            seven.setTextColor(ContextCompat.getColor(context, org.xclcharts.R.color
                                    .white));
                            break;
                        case 7:
                            six.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_bg));
                            six.setTextColor(ContextCompat.getColor(context, org.xclcharts.R.color
                                    .white));
                            break;
                        case 8:
                            five.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_bg));
                            five.setTextColor(ContextCompat.getColor(context, org.xclcharts.R.color
                                    .white));
                            break;
                        case 9:
                            four.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_bg));
                            four.setTextColor(ContextCompat.getColor(context, org.xclcharts.R.color
                                    .white));
                            break;
                        case 10:
                            three.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_bg));
                            three.setTextColor(ContextCompat.getColor(context, org.xclcharts.R.color
                                    .white));
                            break;
                        case 11:
                            two.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_bg));
                            two.setTextColor(ContextCompat.getColor(context, org.xclcharts.R.color
                                    .white));
                            break;
                        case 12:
                            one.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_bg));
                            one.setTextColor(ContextCompat.getColor(context, org.xclcharts.R.color
                                    .white));
                            break;
                    }
                }
                // The check style uses colorText instead of white. For months 1, 6, 7 and 12 it
                // also paints the wrapper around the cell, so the check background fills the
                // wrapper as well as the text.
                if (absFinalDate.getDates().get(j).isCheck()) {
                    int who = absFinalDate.getDates().get(j).getMonth();
                    Log.e("zc", "who: " + who);
                    switch (who) {
                        case 1:
                            // For January, both the cell and its wrapper at child 11 get the check
                            // background.
                            twelve.setBackground(ContextCompat.getDrawable(context, R.drawable
                                    .date_select_check_bg));
                            twelveLayout.setBackground(ContextCompat.getDrawable(context, R.drawable
                                    .date_select_check_bg));
                            twelve.setTextColor(ContextCompat.getColor(context, R.color.colorText));
                            break;
                        case 2:
                            eleven.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_check_bg));
                            eleven.setTextColor(ContextCompat.getColor(context, R.color.colorText));
                            break;
                        case 3:
                            ten.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_check_bg));
                            ten.setTextColor(ContextCompat.getColor(context, R.color.colorText));
                            break;
                        case 4:
                            nine.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_check_bg));
                            nine.setTextColor(ContextCompat.getColor(context, R.color.colorText));
                            break;
                        case 5:
                            eight.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_check_bg));
                            eight.setTextColor(ContextCompat.getColor(context, R.color.colorText));
                            break;
                        case 6:
                            seven.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_check_bg));
                            // June's cell sits in the wrapper at child 6, so that wrapper is
                            // painted too.
                            eleven1.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_check_bg));
                            seven.setTextColor(ContextCompat.getColor(context, R.color.colorText));
                            break;
                        case 7:
                            six.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_check_bg));
                            // July's cell sits in the wrapper at child 5, so that wrapper is
                            // painted too.
                            monthLayout.setBackground(ContextCompat.getDrawable(context, R.drawable
                                    .date_select_check_bg));
                            six.setTextColor(ContextCompat.getColor(context, R.color.colorText));
                            break;
                        case 8:
                            five.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_check_bg));
                            five.setTextColor(ContextCompat.getColor(context, R.color.colorText));
                            break;
                        case 9:
                            four.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_check_bg));
                            four.setTextColor(ContextCompat.getColor(context, R.color.colorText));
                            break;
                        case 10:
                            three.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_check_bg));
                            three.setTextColor(ContextCompat.getColor(context, R.color.colorText));
                            break;
                        case 11:
                            two.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_check_bg));
                            two.setTextColor(ContextCompat.getColor(context, R.color.colorText));
                            break;
                        case 12:
                            one.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_check_bg));
                            // December's cell sits in the wrapper at child 0, so that wrapper is
                            // painted too.
                            nine1.setBackground(ContextCompat.getDrawable(context, R.drawable
                                    .date_select_check_bg));
                            one.setTextColor(ContextCompat.getColor(context, R.color.colorText));
                            break;
                    }
                }
                // Left-edge style with white text. It is applied after check, so it overrides a
                // check on the same item but leaves any wrapper background set by check in place.
                if (absFinalDate.getDates().get(j).isLeftCheck()) {
                    int who = absFinalDate.getDates().get(j).getMonth();
                    Log.e("zc", "who: " + who);
                    switch (who) {
                        case 1:
                            twelve.setBackground(ContextCompat.getDrawable(context, R.drawable
                                    .date_select_bg_left));
                            twelve.setTextColor(ContextCompat.getColor(context, org.xclcharts.R.color
                                    .white));
                            break;
                        case 2:
                            eleven.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_bg_left));
                            eleven.setTextColor(ContextCompat.getColor(context, org.xclcharts.R.color
                                    .white));
                            break;
                        case 3:
                            ten.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_bg_left));
                            ten.setTextColor(ContextCompat.getColor(context, org.xclcharts.R.color
                                    .white));
                            break;
                        case 4:
                            nine.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_bg_left));
                            nine.setTextColor(ContextCompat.getColor(context, org.xclcharts.R.color
                                    .white));
                            break;
                        case 5:
                            eight.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_bg_left));
                            eight.setTextColor(ContextCompat.getColor(context, org.xclcharts.R.color
                                    .white));
                            break;
                        case 6:
                            seven.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_bg_left));
                            seven.setTextColor(ContextCompat.getColor(context, org.xclcharts.R.color
                                    .white));
                            break;
                        case 7:
                            six.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_bg_left));
                            six.setTextColor(ContextCompat.getColor(context, org.xclcharts.R.color
                                    .white));
                            break;
                        case 8:
                            five.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_bg_left));
                            five.setTextColor(ContextCompat.getColor(context, org.xclcharts.R.color
                                    .white));
                            break;
                        case 9:
                            four.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_bg_left));
                            four.setTextColor(ContextCompat.getColor(context, org.xclcharts.R.color
                                    .white));
                            break;
                        case 10:
                            three.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_bg_left));
                            three.setTextColor(ContextCompat.getColor(context, org.xclcharts.R.color
                                    .white));
                            break;
                        case 11:
                            two.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_bg_left));
                            two.setTextColor(ContextCompat.getColor(context, org.xclcharts.R.color
                                    .white));
                            break;
                        case 12:
                            one.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_bg_left));
                            one.setTextColor(ContextCompat.getColor(context, org.xclcharts.R.color
                                    .white));
                            break;
                    }
                }
                // Right-edge style, the last one applied for an item, so it overrides select,
                // check and left on that item's cell.
                if (absFinalDate.getDates().get(j).isRightCheck()) {
                    int who = absFinalDate.getDates().get(j).getMonth();
                    Log.e("zc", "who: " + who);
                    switch (who) {
                        case 1:
                            twelve.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_bg_right));
                            twelve.setTextColor(ContextCompat.getColor(context, org.xclcharts.R.color
                                    .white));
                            break;
                        case 2:
                            eleven.setBackground(ContextCompat.getDrawable(context, R.drawable
                                    .date_select_bg_right));
                            eleven.setTextColor(ContextCompat.getColor(context, org.xclcharts.R.color
                                    .white));
                            break;
                        case 3:
                            ten.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_bg_right));
                            ten.setTextColor(ContextCompat.getColor(context, org.xclcharts.R.color
                                    .white));
                            break;
                        case 4:
                            nine.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_bg_right));
                            nine.setTextColor(ContextCompat.getColor(context, org.xclcharts.R.color
                                    .white));
                            break;
                        case 5:
                            eight.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_bg_right));
                            eight.setTextColor(ContextCompat.getColor(context, org.xclcharts.R.color
                                    .white));
                            break;
                        case 6:
                            seven.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_bg_right));
                            seven.setTextColor(ContextCompat.getColor(context, org.xclcharts.R.color
                                    .white));
                            break;
                        case 7:
                            six.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_bg_right));
                            six.setTextColor(ContextCompat.getColor(context, org.xclcharts.R.color
                                    .white));
                            break;
                        case 8:
                            five.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_bg_right));
                            five.setTextColor(ContextCompat.getColor(context, org.xclcharts.R.color
                                    .white));
                            break;
                        case 9:
                            four.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_bg_right));
                            four.setTextColor(ContextCompat.getColor(context, org.xclcharts.R.color
                                    .white));
                            break;
                        case 10:
                            three.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_bg_right));
                            three.setTextColor(ContextCompat.getColor(context, org.xclcharts.R.color
                                    .white));
                            break;
                        case 11:
                            two.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_bg_right));
                            two.setTextColor(ContextCompat.getColor(context, org.xclcharts.R.color
                                    .white));
                            break;
                        case 12:
                            one.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_bg_right));
                            one.setTextColor(ContextCompat.getColor(context, org.xclcharts.R.color
                                    .white));
                            break;
                    }
                }
            }
            // The handlers are set inside the outer loop. setOnClickListener replaces the previous
            // listener, so each cell keeps the one from the last step. Each handler tests a fixed
            // list index, not the month stored there, and reads isUsed when clicked, so later
            // changes to the entry affect clicks without a rebind.
            one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tests list index 0. If that item is not used, the click does nothing: no
                    // background change, no callback, and the flag is left as it is.
                    if (absFinalDate.getDates().get(0).isUsed()) {
                        // Marks the tapped cell at once. The grid only returns to the data-driven
                        // look when the row is bound again.
                        one.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_bg));
                        // Reports index 0 and 12, where 12 is 12 minus the index. That matches the
                        // month the styling pass draws in this first child.
                        shoppingCarIface.getPosition(position, 0, 12, isOne);
                        // Cleared only after the callback, so the listener sees true on the first
                        // reported click and false on later ones until setOne(true).
                        isOne = false;
                    }
                }
            });

            two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (absFinalDate.getDates().get(1).isUsed()) {
                        two.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_bg));
                        // Index 1 reports month 11, and 12 minus 1 is 11, which matches child 1 in
                        // the reversed grid.
                        shoppingCarIface.getPosition(position, 1, 11, isOne);
                        isOne = false;
                    }
                }
            });

            three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (absFinalDate.getDates().get(2).isUsed()) {
                        three.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_bg));
                        // Index 2 reports 10, matching the month drawn in child 2.
                        shoppingCarIface.getPosition(position, 2, 10, isOne);
                        isOne = false;
                    }
                }
            });

            four.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (absFinalDate.getDates().get(3).isUsed()) {
                        four.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_bg));
                        // Index 3 reports 9.
                        shoppingCarIface.getPosition(position, 3, 9, isOne);
                        isOne = false;
                    }
                }
            });

            five.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (absFinalDate.getDates().get(4).isUsed()) {
                        five.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_bg));
                        // Index 4 reports 8.
                        shoppingCarIface.getPosition(position, 4, 8, isOne);
                        isOne = false;
                    }
                }
            });

            six.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (absFinalDate.getDates().get(5).isUsed()) {
                        six.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_bg));
                        // Index 5 reports 7. This cell lives inside the wrapper at child 5, but
                        // only the inner TextView gets the select background.
                        shoppingCarIface.getPosition(position, 5, 7, isOne);
                        isOne = false;
                    }
                }
            });

            seven.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (absFinalDate.getDates().get(6).isUsed()) {
                        seven.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_bg));
                        // Index 6 reports 6, the midpoint where the index and month arguments
                        // differ by zero.
                        shoppingCarIface.getPosition(position, 6, 6, isOne);
                        isOne = false;
                    }
                }
            });

            eight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (absFinalDate.getDates().get(7).isUsed()) {
                        eight.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_bg));
                        // Index 7 reports 5.
                        shoppingCarIface.getPosition(position, 7, 5, isOne);
                        isOne = false;
                    }
                }
            });

            nine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (absFinalDate.getDates().get(8).isUsed()) {
                        nine.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_bg));
                        // Index 8 reports 4.
                        shoppingCarIface.getPosition(position, 8, 4, isOne);
                        isOne = false;
                    }
                }
            });

            ten.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (absFinalDate.getDates().get(9).isUsed()) {
                        ten.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_bg));
                        // Index 9 reports 3.
                        shoppingCarIface.getPosition(position, 9, 3, isOne);
                        isOne = false;
                    }
                }
            });

            eleven.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (absFinalDate.getDates().get(10).isUsed()) {
                        eleven.setBackground(ContextCompat.getDrawable(context, R.drawable.date_select_bg));
                        // Index 10 reports 2.
                        shoppingCarIface.getPosition(position, 10, 2, isOne);
                        isOne = false;
                    }
                }
            });

            // Handles the last child, which the styling pass treats as January.
            twelve.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the other eleven handlers, this one sets no background before the
                    // callback. It only reports the click and clears the flag.
                    if (absFinalDate.getDates().get(11).isUsed()) {
                        // Index 11 reports 1, that is 12 minus 11, matching January in the last
                        // child.
                        shoppingCarIface.getPosition(position, 11, 1, isOne);
                        isOne = false;
                    }
                }
            });
        }
    }
}
