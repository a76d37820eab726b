// Stand-in for Android-PickerView (com.bigkoo.pickerview.TimePickerView): a date/time picker in a bottom
// dialog. setType chooses which of year, month, day, hour, minute, second get a number wheel (each value
// shown with its label 年/月/日/时/分/秒); the date is kept within setRangDate; "确定" reports the chosen
// date to the listener. Fields without a wheel keep the value of the date given to setDate (default: now).
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Calendar date = Calendar.getInstance();

    private TimePickerView(Builder builder) {
        super(builder.context);
        this.listener = builder.listener;
        this.start = builder.start;
        this.end = builder.end;
        root.addView(createTitleBar(builder.cancelColor, builder.submitColor, builder.titleBgColor, this::returnData));
        root.addView(createDivider(builder.dividerColor));
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < FIELDS.length; i++) {
            if (builder.type[i]) {
                final int index = i;
                final String label = LABELS[i];
                NumberPicker wheel = new NumberPicker(context);
                wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                wheel.setWrapSelectorWheel(false);
                wheel.setFormatter(value -> value + label);
                wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged(index, newVal));
                wheels[i] = wheel;
                row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
        }
        root.addView(row);
        clampToRange();
        updateWheels();
    }

    public void setDate(Calendar calendar) {
        date.setTimeInMillis(calendar.getTimeInMillis());
        clampToRange();
        updateWheels();
    }

    private void returnData() {
        if (listener != null) {
            // The view argument is always null here; the library passes the view given to
            // show(View).
            listener.onTimeSelect(date.getTime(), null);
        }
    }

    private void onWheelChanged(int index, int value) {
        if (FIELDS[index] == Calendar.MONTH) {
            value -= 1;
        }
        if (FIELDS[index] == Calendar.YEAR || FIELDS[index] == Calendar.MONTH) {
            // keep the day valid in the new month (31 January -> 28/29 February)
            int day = date.get(Calendar.DAY_OF_MONTH);
            date.set(Calendar.DAY_OF_MONTH, 1);
            date.set(FIELDS[index], value);
            date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            date.set(FIELDS[index], value);
        }
        clampToRange();
        updateWheels();
    }

    private void clampToRange() {
        if (start != null && date.before(start)) {
            date.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null && date.after(end)) {
            date.setTimeInMillis(end.getTimeInMillis());
        }
    }

    /** Sets each wheel's bounds (narrowed by the range at its ends) and its value from the date. */
    private void updateWheels() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int offset = field == Calendar.MONTH ? 1 : 0;
            int min = field == Calendar.YEAR ? 1900 : date.getActualMinimum(field);
            int max = field == Calendar.YEAR ? 2100 : date.getActualMaximum(field);
            if (start != null && atStart) {
                min = Math.max(min, start.get(field));
            }
            if (end != null && atEnd) {
                max = Math.min(max, end.get(field));
            }
            int value = date.get(field);
            atStart = atStart && start != null && value == start.get(field);
            atEnd = atEnd && end != null && value == end.get(field);
            NumberPicker wheel = wheels[i];
            if (wheel != null) {
                wheel.setMinValue(0);
                wheel.setMaxValue(max + offset);
                wheel.setMinValue(min + offset);
                wheel.setValue(value + offset);
            }
        }
    }

    public static class Builder {

        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private boolean centerLabel;
        private Calendar start;
        private Calendar end;
        private int submitColor = DEFAULT_BUTTON_COLOR;
        private int cancelColor = DEFAULT_BUTTON_COLOR;
        private int titleBgColor = DEFAULT_TITLE_BG_COLOR;
        private int dividerColor = DEFAULT_DIVIDER_COLOR;
        private float lineSpacingMultiplier = 1.6f;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        /** Whether only the centre row shows the label; here every value carries its label. */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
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

        public Builder setTitleBgColor(int color) {
            this.titleBgColor = color;
            return this;
        }

        public Builder setDividerColor(int color) {
            this.dividerColor = color;
            return this;
        }

        /**
         * Stored but never read, so row spacing stays NumberPicker's own; in the library it sets
         * the wheel row spacing.
         */
        public Builder setLineSpacingMultiplier(float multiplier) {
            this.lineSpacingMultiplier = multiplier;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
