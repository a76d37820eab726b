/*
 * Shows a pop window with a year wheel and a month wheel, limited to a start and end year-month
 * given as numeric strings. Years are listed once in the constructor. updateMonths rebuilds the
 * months whenever the year wheel selects a row, narrowing them to the start or end month in the
 * boundary years and keeping the previous month when it still exists. Confirm reports the selected
 * year and two-digit month with the tag, and onDismiss reports the tag alone.
 */
package com.lemon.accountagent.views.popview;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.lemon.accountagent.views.popview.adapter.SelectTimeWIndowAdapter;
import com.lemon.accountagent.views.wheelView.widget.WheelView;
import com.lemon.accountagent.R;
import com.selritra.popwindow.PopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 年、月两列滚轮选择期间，"确定"回调所选年份和两位月份
 */
public class SelectTimeWIndow extends PopWindow.Builder implements PopWindow.OnDismissListener {

    public interface SelectTimeCallBack {
        void selectTime(int tag, String year, String month);

        void dismissWindow(int tag);
    }

    private WheelView yearWheel;
    private WheelView monthWheel;
    private int startYear;
    private int startMonth;
    private int endYear;
    private int endMonth;
    private List<String> years;
    private List<String> months;
    private SelectTimeCallBack callBack;
    private int tag;

    public SelectTimeWIndow(Context context, String startYear, String startMonth, String endYear, String endMonth,
                            String selectYear, String selectMonth, SelectTimeCallBack callBack, int tag) {
        super(context);
        // Integer.parseInt throws NumberFormatException for null or non-numeric strings.
        this.startYear = Integer.parseInt(startYear);
        this.startMonth = Integer.parseInt(startMonth);
        this.endYear = Integer.parseInt(endYear);
        this.endMonth = Integer.parseInt(endMonth);
        this.callBack = callBack;
        this.tag = tag;

        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextColor = Color.parseColor("#3640DA");
        style.textColor = Color.parseColor("#7E7E7E");
        style.selectedTextBold = true;
        style.selectedTextSize = 16;
        style.textSize = 16;
        years = new ArrayList<>();
        // Inclusive: 2019 to 2021 gives three entries, and an end year before the start year gives
        // none.
        for (int y = this.startYear; y <= this.endYear; y++) {
            years.add(String.valueOf(y));
        }
        // yearWheel and monthWheel are set in getContentView, which must have run before this
        // point.
        setupWheel(yearWheel, style);
        setupWheel(monthWheel, style);
        yearWheel.setWheelData(years);
        // Set after the year data is loaded, so loading does not trigger a month rebuild; every
        // later year selection rebuilds the months.
        yearWheel.setOnWheelItemSelectedListener((position, item) -> updateMonths(null));
        // Selecting the year fires the listener above, which builds the months first;
        // setSelectDate then rebuilds them with the requested month.
        setSelectDate(selectYear, selectMonth);
        setOnDismissListener(this);
    }

    private void setupWheel(WheelView wheel, WheelView.WheelViewStyle style) {
        wheel.setStyle(style);
        wheel.setWheelSize(5);
        wheel.setWheelAdapter(new SelectTimeWIndowAdapter(context));
        wheel.setClickToPosition(true);
    }

    /**
     * 按所选年份更新可选月份，尽量保持原来选中的月份
     */
    private void updateMonths(String keepMonth) {
        // The month to keep is the argument, otherwise the month wheel's current text; on the
        // first call months is still null and no month is kept.
        String month = keepMonth != null ? keepMonth
                : (months == null ? null : (String) monthWheel.getSelectionItem());
        int year = Integer.parseInt(years.get(yearWheel.getCurrentPosition()));
        // Boundary years are trimmed: a start of 2019-04 and an end of 2021-06 give 04..12 for
        // 2019, 01..12 for 2020 and 01..06 for 2021.
        int from = year == startYear ? startMonth : 1;
        int to = year == endYear ? endMonth : 12;
        months = new ArrayList<>();
        for (int m = from; m <= to; m++) {
            // Two digits, so entries match the indexOf lookup below and the confirm output, e.g. 5
            // becomes 05.
            months.add(m < 10 ? "0" + m : String.valueOf(m));
        }
        monthWheel.setWheelData(months);
        // A one-digit month is padded before lookup. A month missing from the new list, e.g. 02
        // after switching to 2019 above, gives -1 and falls back to the first month.
        int index = month == null ? 0 : months.indexOf(month.length() == 1 ? "0" + month : month);
        monthWheel.setSelection(Math.max(index, 0));
    }

    /**
     * 设置选中的年月（月份如调用方所给，"5" 或 "05"）
     */
    public void setSelectDate(String year, String month) {
        // A year outside the list gives -1 and falls back to the first year.
        int index = years.indexOf(year);
        yearWheel.setSelection(Math.max(index, 0));
        updateMonths(month);
    }

    @Override
    public View getContentView() {
        View view = LayoutInflater.from(context).inflate(R.layout.window_select_time, null);
        yearWheel = (WheelView) view.findViewById(R.id.select_time_year);
        monthWheel = (WheelView) view.findViewById(R.id.select_time_month);
        view.findViewById(R.id.select_time_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.select_time_sure).setOnClickListener(v -> {
            // Both values are strings from the wheel lists; either one is null when its wheel has
            // no rows.
            String year = (String) yearWheel.getSelectionItem();
            String month = (String) monthWheel.getSelectionItem();
            if (callBack != null) {
                callBack.selectTime(tag, year, month);
            }
            if (isShowing()) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public PopWindow.PopWindowStyle getStyle() {
        return PopWindow.PopWindowStyle.PopUp;
    }

    @Override
    public void onDismiss() {
        if (callBack != null) {
            callBack.dismissWindow(tag);
        }
    }
}
