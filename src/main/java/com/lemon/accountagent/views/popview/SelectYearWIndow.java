/*
 * Shows a pop-up year picker whose wheel lists each year from startYear to endYear as text. The
 * sure button passes the wheel's current item and the caller's tag to the callback and closes the
 * window, while cancel only closes it. Any dismissal reports the tag through dismissWindow. init
 * uses yearWheel, which only getContentView binds, so getContentView must already have run when
 * the constructor reaches init.
 */
package com.lemon.accountagent.views.popview;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lemon.accountagent.R;
import com.lemon.accountagent.util.Logger;
import com.lemon.accountagent.views.popview.adapter.SelectTimeWIndowAdapter;
import com.lemon.accountagent.views.wheelView.widget.WheelView;
import com.selritra.popwindow.PopWindow;

import java.util.ArrayList;

public class SelectYearWIndow extends PopWindow.Builder implements PopWindow.OnDismissListener {

    @Bind(R.id.select_time_year)
    WheelView yearWheel;

    /**
     * 最大年份
     */
    private int endYear;
    /**
     * 最小年份
     */
    private int startYear;
    /**
     * 选择时间的回调接口
     */
    private SelectTimeCallBack selectTimeCallBack;
    /**
     * 选中的年份
     */
    private int selectYear;

    private int tag;

    /**
     * Fields are assigned before init because getYearData reads startYear and endYear; selectYear
     * is stored but the wheel is not moved to it here.
     */
    public SelectYearWIndow(Context context, int startYear,int endYear, int selectYear, SelectTimeCallBack selectTimec, int tag) {
        super(context);

        this.tag = tag;
        this.startYear = startYear;
        this.endYear = endYear;
        this.selectYear = selectYear;
        this.selectTimeCallBack = selectTimec;
        init();
    }

    /**
     * Converts a year to a zero-based wheel position, e.g. range 2015 to 2020 and year 2018 give
     * index 3; a year outside the range gives an index outside the list.
     */
    public void setSelectDate(int selectYear) {
        this.selectYear = selectYear;
        int index = this.selectYear - this.startYear;
        yearWheel.setSelection(index);
    }

    private void init() {
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextColor = Color.parseColor("#3640DA");
        style.textColor = Color.parseColor("#7E7E7E");
        style.selectedTextBold = true;
        style.selectedTextSize = 16;
        style.textSize = 16;
        yearWheel.setStyle(style);
        yearWheel.setWheelSize(7);
        yearWheel.setWheelAdapter(new SelectTimeWIndowAdapter(context));
        yearWheel.setClickToPosition(true);
        // Item i holds the text of startYear + i, which the selection listener below reverses.
        yearWheel.setWheelData(getYearData());
        // Keeps selectYear in step with scrolling, but the sure button does not use it and reads
        // the wheel's item directly.
        yearWheel.setOnWheelItemSelectedListener((index, item) -> selectYear = startYear + index);
        //设置消失回调
        setOnDismissListener(this);
    }

    @Override
    public View getContentView() {
        View view = LayoutInflater.from(context).inflate(R.layout.window_select_year, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public PopWindow.PopWindowStyle getStyle() {
        return PopWindow.PopWindowStyle.PopUp;
    }

    /**
     * Builds one string per year with both ends included, e.g. 2018 to 2020 gives "2018", "2019",
     * "2020"; if startYear exceeds endYear the list is empty.
     */
    private ArrayList<String> getYearData() {
        ArrayList<String> data = new ArrayList<>();
        int start = this.startYear;
        int end = this.endYear;
        for (int i = start; i <= end; i++) {
            data.add(String.valueOf(i));
        }
        return data;
    }

    @OnClick({R.id.select_time_cancel, R.id.select_time_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_time_cancel:
                dismiss();
                break;
            // The cast assumes the wheel items are the strings from getYearData; the window closes
            // whether or not a callback is set.
            case R.id.select_time_sure:
                if (selectTimeCallBack != null){
                    String year = (String)yearWheel.getSelectionItem();
                    selectTimeCallBack.selectTime(tag,year);
                }
                dismiss();
                break;
        }
    }


    /**
     * 选择时间的回调接口
     */
    public interface SelectTimeCallBack {

        /**
         * Called from onDismiss with the tag given at construction.
         */
        void dismissWindow(int tag);

        void selectTime(int tag,String data);

    }


    /**
     * Registered in init as the dismiss listener; forwards the tag only when a callback was
     * supplied.
     */
    @Override
    public void onDismiss() {
        Logger.i(TAG,"时间选择器消失huidiao");
        if (selectTimeCallBack!=null){
            selectTimeCallBack.dismissWindow(tag);
        }
    }
}
