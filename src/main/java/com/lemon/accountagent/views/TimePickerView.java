/*
 * Builds a bottom-anchored dialog in code, with a title bar (cancel, title, confirm) over three
 * NumberPicker columns for year, month and day, all configured from a Builder. Year and month
 * changes call updateRange, which narrows the month and day bounds to the Builder's start and end
 * dates and to the real length of the month. setDate clamps a date into that range and walks year,
 * month and day through updateRange in turn; the constructor starts on the current date. Confirm
 * turns the picker values into a Date through getSelectedDate, passes it to the listener and
 * closes the dialog.
 */
package com.lemon.accountagent.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * 从底部弹出的日期选择框：年、月（、日）三列滚轮，"确定"时回调所选日期
 */
public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Builder builder;
    private final Dialog dialog;
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private final TextView submitView;

    private TimePickerView(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        dialog = new Dialog(context);
        // Removes the dialog's own title so the custom title bar is the only header.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        RelativeLayout titleBar = new RelativeLayout(context);
        // A value of 0 means no resource was given, and the bar is then left without a background
        // of its own.
        if (builder.titleBgRes != 0) titleBar.setBackgroundResource(builder.titleBgRes);
        // 15dp of padding enlarges the touch area of the cancel and confirm texts.
        int pad = dp(context, 15);
        TextView cancel = titleView(context, builder.cancelText, builder.cancelColor, builder.subCalSize);
        cancel.setPadding(pad, pad, pad, pad);
        RelativeLayout.LayoutParams lpCancel = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpCancel.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titleBar.addView(cancel, lpCancel);
        TextView title = titleView(context, builder.titleText, builder.titleColor, builder.titleSize);
        RelativeLayout.LayoutParams lpTitle = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpTitle.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleBar.addView(title, lpTitle);
        // Kept as a field so the confirm handler can pass it to the listener as the clicked view.
        submitView = titleView(context, builder.submitText, builder.submitColor, builder.subCalSize);
        submitView.setPadding(pad, pad, pad, pad);
        RelativeLayout.LayoutParams lpSubmit = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpSubmit.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        titleBar.addView(submitView, lpSubmit);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        // type[0..2] choose which columns are visible; hidden pickers still exist and hold values,
        // so the code below can read all three.
        yearPicker = picker(context, wheels, builder.type[0]);
        monthPicker = picker(context, wheels, builder.type[1]);
        dayPicker = picker(context, wheels, builder.type[2]);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // The year range comes straight from the start and end dates, e.g. 1900..2100 with the
        // Builder defaults.
        yearPicker.setMinValue(builder.startDate.get(Calendar.YEAR));
        yearPicker.setMaxValue(builder.endDate.get(Calendar.YEAR));
        // Month and day start with full bounds; updateRange narrows them in the edge years and
        // months.
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        // The day maximum is left to updateRange, which setDate calls below.
        dayPicker.setMinValue(1);
        // Only year and month changes recompute bounds; the day column has no listener because it
        // never limits the other columns.
        NumberPicker.OnValueChangeListener changeListener = (p, oldVal, newVal) -> updateRange();
        yearPicker.setOnValueChangedListener(changeListener);
        monthPicker.setOnValueChangedListener(changeListener);
        // Must come after the pickers are built and the listener is attached; it selects today,
        // clamped into range.
        setDate(Calendar.getInstance());

        cancel.setOnClickListener(v -> dialog.dismiss());
        submitView.setOnClickListener(v -> {
            // this.builder is read at click time; with a null listener the dialog still closes.
            if (this.builder.listener != null) {
                this.builder.listener.onTimeSelect(getSelectedDate(), submitView);
            }
            dialog.dismiss();
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // Bottom gravity plus match-parent width shows the dialog as a full-width sheet at the
            // bottom of the screen.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static int dp(Context context, float dp) {
        // Converts dp to pixels for the current screen, e.g. 15dp at density 2.0 gives 30px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    private static TextView titleView(Context context, String text, int color, int sizeSp) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return tv;
    }

    private static NumberPicker picker(Context context, LinearLayout parent, boolean shown) {
        NumberPicker picker = new NumberPicker(context);
        // Without wrapping, scrolling past the maximum stops there instead of jumping back to the
        // minimum.
        picker.setWrapSelectorWheel(false);
        // Keeps the picker's inner text field from taking focus, so values are chosen by scrolling
        // rather than typed.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setVisibility(shown ? View.VISIBLE : View.GONE);
        // Zero width with weight 1 shares the row equally among the visible columns; GONE columns
        // take no space.
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * 按可选范围限制月、日
     */
    private void updateRange() {
        Calendar start = builder.startDate;
        Calendar end = builder.endDate;
        int year = yearPicker.getValue();
        // Calendar numbers months from 0, so +1 converts them to the 1..12 shown. In the start
        // year the first month is the start month, e.g. a start of March 2020 gives 3..12 for
        // 2020.
        monthPicker.setMinValue(year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1);
        monthPicker.setMaxValue(year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12);
        // Read after the month bounds change, since NumberPicker moves its value inside a new
        // range when the value falls outside it.
        int month = monthPicker.getValue();
        Calendar c = Calendar.getInstance();
        // clear resets every field, so only the year and month set next decide the month length.
        c.clear();
        c.set(year, month - 1, 1);
        // The day floor is the start day only in the start year and month, e.g. a start of
        // 2020-03-15 gives days 15..31 for March 2020.
        int minDay = year == start.get(Calendar.YEAR) && month == start.get(Calendar.MONTH) + 1
                ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int maxDay = year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH) + 1
                ? end.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayPicker.setMinValue(minDay);
        dayPicker.setMaxValue(maxDay);
    }

    private Date getSelectedDate() {
        Calendar c = Calendar.getInstance();
        // clear zeroes the time of day, so the result is midnight of the chosen date.
        c.clear();
        // With the day column hidden the first of the month is used, e.g. year 2023 and month 5
        // give 1 May 2023.
        c.set(yearPicker.getValue(), monthPicker.getValue() - 1, builder.type[2] ? dayPicker.getValue() : 1);
        return c.getTime();
    }

    /**
     * 设置当前选中的日期（超出范围时取范围边界）
     */
    public void setDate(Calendar date) {
        Calendar c = date;
        // Compares full instants, time of day included; a date out of range is replaced by the
        // boundary Calendar itself.
        if (c.before(builder.startDate)) c = builder.startDate;
        if (c.after(builder.endDate)) c = builder.endDate;
        yearPicker.setValue(c.get(Calendar.YEAR));
        // Bounds are refreshed between steps: the year decides which months are allowed before the
        // month is set, and the month decides the day range before the day is set.
        updateRange();
        monthPicker.setValue(c.get(Calendar.MONTH) + 1);
        updateRange();
        dayPicker.setValue(c.get(Calendar.DAY_OF_MONTH));
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        /**
         * Only entries 0 to 2 are read by TimePickerView; setType stores the caller's array as
         * given.
         */
        private boolean[] type = {true, true, true, false, false, false};
        private Calendar startDate;
        private Calendar endDate;
        private int submitColor = Color.BLUE;
        private int cancelColor = Color.GRAY;
        private int titleColor = Color.BLACK;
        private int titleBgRes;
        private String cancelText = "取消";
        private String submitText = "确定";
        private String titleText = "";
        /**
         * Text size in sp for the cancel and confirm texts; titleSize sets the size of the title.
         */
        private int subCalSize = 13;
        private int titleSize = 17;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
            // getInstance starts from the current moment, so set replaces only year, month and day
            // and keeps the current time of day. Months count from 0, giving 1 Jan 1900 to 31 Dec
            // 2100.
            startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            endDate = Calendar.getInstance();
            endDate.set(2100, 11, 31);
        }

        /**
         * 显示哪些列：年、月、日、时、分、秒（本选择框只有年、月、日）
         */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        /**
         * 单位标签是否只显示在中间一行（本选择框不显示单位）
         */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            // A null argument keeps the current bound; the given Calendar objects are stored as
            // they are, so later changes to them by the caller shift the range.
            if (startDate != null) this.startDate = startDate;
            if (endDate != null) this.endDate = endDate;
            return this;
        }

        public Builder setSubmitColor(int color) {
            this.submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            this.cancelColor = color;
            return this;
        }

        public Builder setTitleBgRes(int res) {
            this.titleBgRes = res;
            return this;
        }

        /**
         * 滚轮分隔线颜色（NumberPicker 使用系统样式）
         */
        public Builder setDividerColor(int color) {
            return this;
        }

        /**
         * 滚轮行距（NumberPicker 使用系统样式）
         */
        public Builder setLineSpacingMultiplier(float multiplier) {
            return this;
        }

        public Builder setCancelText(String text) {
            this.cancelText = text;
            return this;
        }

        public Builder setSubmitText(String text) {
            this.submitText = text;
            return this;
        }

        public Builder setTitleText(String text) {
            this.titleText = text;
            return this;
        }

        public Builder setSubCalSize(int size) {
            this.subCalSize = size;
            return this;
        }

        public Builder setTitleSize(int size) {
            this.titleSize = size;
            return this;
        }

        public Builder setTitleColor(int color) {
            this.titleColor = color;
            return this;
        }

        public TimePickerView build() {
            // Each call builds a new dialog and picker set from the Builder's current values.
            return new TimePickerView(this);
        }
    }
}
