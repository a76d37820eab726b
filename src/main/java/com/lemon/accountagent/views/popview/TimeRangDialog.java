/*
 * Shows a pop-up with two date labels and year, month and day wheels for picking a start date and
 * an end date as yyyy-MM-dd strings. Tapping a label sets dateTag and moves the wheels to that
 * date. Each wheel listener then rewrites only the active date from its split select* fields,
 * rebuilding the day list so it fits the month's length. Confirm passes both dates to
 * GetDateCallback only when the start is not after the end. The views init uses are filled by
 * ButterKnife in getContentView, so binding must happen before init runs.
 */
package com.lemon.accountagent.views.popview;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lemon.accountagent.R;
import com.lemon.accountagent.util.DateUtils;
import com.lemon.accountagent.util.Logger;
import com.lemon.accountagent.views.popview.adapter.SelectTimeWIndowAdapter;
import com.lemon.accountagent.views.wheelView.widget.WheelView;
import com.selritra.popwindow.PopWindow;

import java.util.ArrayList;

/**
 * One instance keeps both dates and the per-part wheel state between label taps.
 */
public class TimeRangDialog extends PopWindow.Builder {

	@Bind(R.id.all_ll)
	LinearLayout allLl;
	@Bind(R.id.start_tv)
	TextView startTv;
	@Bind(R.id.endDate_tv)
	TextView endTv;
	@Bind(R.id.year)
	WheelView yearWheel;
	@Bind(R.id.month)
	WheelView monthWheel;
	@Bind(R.id.day)
	WheelView dayWheel;
	private String dateOne;
	private String dateTwo;
	// 1 = editing the start date, 2 = editing the end date
	private int dateTag = 1;
	/**
	 * Parts of dateOne, used only in init to place the wheels at their first position.
	 */
	private String endYear;
	private String endMonth;
	private String endDay;
	/**
	 * Split parts of the start date. The wheel listeners rebuild dateOne from these, so each must
	 * stay a zero-padded string that matches the wheel data.
	 */
	private String selectYearOne;
	private String selectMonthOne;
	private String selectDayOne;
	/**
	 * Split parts of the end date, rebuilt into dateTwo the same way.
	 */
	private String selectYearTwo;
	private String selectMonthTwo;
	private String selectDayTwo;

	public String getDateOne() {
		return dateOne;
	}

	public void setDateOne(String dateOne) {
		this.dateOne = dateOne;
	}

	public String getDateTwo() {
		return dateTwo;
	}

	public void setDateTwo(String dateTwo) {
		this.dateTwo = dateTwo;
	}

	private GetDateCallback callback;

	/**
	 * Runs init at once, so the bound views are used during construction. The callback must be
	 * non-null by the time confirm is pressed.
	 */
	public TimeRangDialog(Context context,
			GetDateCallback callback) {
		super(context);
		this.callback = callback;
		init();
		setBgColor(R.color.black_30);
	}
	private void init(){
		// The fields are still unset when init runs from the constructor, so both dates fall back
		// to today's date, for example 2024-03-15 for each.
		if (TextUtils.isEmpty(dateOne)||TextUtils.isEmpty(dateTwo)){
			dateOne = DateUtils.getDay(System.currentTimeMillis(), "yyyy-MM-dd");
			dateTwo = DateUtils.getDay(System.currentTimeMillis(), "yyyy-MM-dd");
		}
		WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
		style.selectedTextColor = Color.parseColor("#477AFF");
		style.textColor = Color.parseColor("#7E7E7E");
		style.selectedTextSize = 16;
		style.textSize = 16;
		yearWheel.setStyle(style);
		monthWheel.setStyle(style);
		dayWheel.setStyle(style);

		yearWheel.setWheelSize(7);
		monthWheel.setWheelSize(7);
		dayWheel.setWheelSize(7);

		endYear = DateUtils.getDay(DateUtils.getLong(dateOne, "yyyy-MM-dd"), "yyyy");
		endMonth = DateUtils.getDay(DateUtils.getLong(dateOne, "yyyy-MM-dd"), "MM");
		endDay = DateUtils.getDay(DateUtils.getLong(dateOne, "yyyy-MM-dd"), "dd");
		// Each date is parsed to millis and reformatted one part at a time. This gives zero-padded
		// strings such as "03" that match the month and day lists exactly.
		selectYearOne = DateUtils.getDay(DateUtils.getLong(dateOne, "yyyy-MM-dd"), "yyyy");
		selectMonthOne = DateUtils.getDay(DateUtils.getLong(dateOne, "yyyy-MM-dd"), "MM");
		selectDayOne = DateUtils.getDay(DateUtils.getLong(dateOne, "yyyy-MM-dd"), "dd");
		selectYearTwo = DateUtils.getDay(DateUtils.getLong(dateTwo, "yyyy-MM-dd"), "yyyy");
		selectMonthTwo = DateUtils.getDay(DateUtils.getLong(dateTwo, "yyyy-MM-dd"), "MM");
		selectDayTwo = DateUtils.getDay(DateUtils.getLong(dateTwo, "yyyy-MM-dd"), "dd");

		startTv.setText(dateOne);
		endTv.setText(dateTwo);
		yearWheel.setWheelAdapter(new SelectTimeWIndowAdapter(context)); //文本数据源
		monthWheel.setWheelAdapter(new SelectTimeWIndowAdapter(context));
		dayWheel.setWheelAdapter(new SelectTimeWIndowAdapter(context));
		yearWheel.setWheelData(getYearData());  //数据集合
		monthWheel.setWheelData(getMonthData());
		// The day list length comes from the start date's month, for example 30 entries for April.
		dayWheel.setWheelData(getDayData(getLastDay(Integer.parseInt(endYear), Integer.parseInt(endMonth))));
		Logger.e(TAG,"init: "+endYear+"年"+endMonth+"月"+endDay+"日");
		// Linear search for the matching label, because setSelection takes an index. With years
		// starting at 2001, "2024" is index 23.
		for (int i = 0; i < getYearData().size(); i++) {
			if (getYearData().get(i).equals(endYear)){
				yearWheel.setSelection(i);
			}
		}
		for (int i = 0; i < getMonthData().size(); i++) {
			if (getMonthData().get(i).equals(endMonth)){
				monthWheel.setSelection(i);
			}
		}
		for (int i = 0; i < getDayData(getLastDay(Integer.parseInt(endYear), Integer.parseInt(endMonth))).size(); i++) {
			if (getDayData(getLastDay(Integer.parseInt(endYear), Integer.parseInt(endMonth))).get(i).equals(endDay)){
				dayWheel.setSelection(i);
			}
		}
		// Switches to editing the start date: highlights its label, sets dateTag and moves the
		// wheels to dateOne.
		startTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startTv.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_date_bg_selected));
				endTv.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_date_bg_unselect));
				startTv.setTextColor(ContextCompat.getColor(context,R.color.colorMain));
				endTv.setTextColor(ContextCompat.getColor(context,R.color.colorText));
				dateTag = 1;
				setTime(dateOne);

			}
		});
		endTv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dateTag = 2;
				endTv.setTextColor(ContextCompat.getColor(context,R.color.colorMain));
				startTv.setTextColor(ContextCompat.getColor(context,R.color.colorText));
				startTv.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_date_bg_unselect));
				endTv.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_date_bg_selected));
				setTime(dateTwo);
			}
		});
		// Rebuilds the day list from the wheels' current year and month, then updates only the
		// active date.
		monthWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
			@Override
			public void onItemSelected(int position, Object o) {
				dayWheel.setWheelData(getDayData(getLastDay(Integer.parseInt(getYearData().get(yearWheel.getCurrentPosition())),
						Integer.parseInt(getMonthData().get(monthWheel.getCurrentPosition())))));
				if (dateTag == 1){
					selectMonthOne = getMonthData().get(monthWheel.getCurrentPosition());
					// Keeps the day valid when the month gets shorter: day 31 with month 04
					// becomes 30.
					selectDayOne = clampDay(selectYearOne, selectMonthOne, selectDayOne);
					dateOne = selectYearOne+"-"+selectMonthOne+"-"+selectDayOne;
					startTv.setText(dateOne);
				}else{
					selectMonthTwo = getMonthData().get(monthWheel.getCurrentPosition());
					selectDayTwo = clampDay(selectYearTwo, selectMonthTwo, selectDayTwo);
					dateTwo = selectYearTwo+"-"+selectMonthTwo+"-"+selectDayTwo;
					endTv.setText(dateTwo);
				}
			}
		});
		yearWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
			@Override
			public void onItemSelected(int position, Object o) {
				dayWheel.setWheelData(getDayData(getLastDay(Integer.parseInt(getYearData().get(yearWheel.getCurrentPosition())),
						Integer.parseInt(getMonthData().get(monthWheel.getCurrentPosition())))));
				if (dateTag == 1){
					selectYearOne = getYearData().get(yearWheel.getCurrentPosition());
					// A year change only affects February here: 2024-02-29 moved to 2023 clamps to
					// 28. The month comes from the stored select field, not the wheel.
					selectDayOne = clampDay(selectYearOne, selectMonthOne, selectDayOne);
					dateOne = selectYearOne+"-"+selectMonthOne+"-"+selectDayOne;
					startTv.setText(dateOne);
				}else{
					selectYearTwo = getYearData().get(yearWheel.getCurrentPosition());
					selectDayTwo = clampDay(selectYearTwo, selectMonthTwo, selectDayTwo);
					dateTwo = selectYearTwo+"-"+selectMonthTwo+"-"+selectDayTwo;
					endTv.setText(dateTwo);
				}
			}
		});
		dayWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
			@Override
			public void onItemSelected(int position, Object o) {
				if (dateTag == 1){
					// Indexes the day list built for the active date's own year and month, so the
					// wheel position maps back to a two-digit day.
					selectDayOne = getDayData(getLastDay(Integer.parseInt(selectYearOne),
							Integer.parseInt(selectMonthOne))).get(dayWheel.getCurrentPosition());
					dateOne = selectYearOne+"-"+selectMonthOne+"-"+selectDayOne;
					startTv.setText(dateOne);
				}else{
					selectDayTwo = getDayData(getLastDay(Integer.parseInt(selectYearTwo),
							Integer.parseInt(selectMonthTwo))).get(dayWheel.getCurrentPosition());
					dateTwo = selectYearTwo+"-"+selectMonthTwo+"-"+selectDayTwo;
					endTv.setText(dateTwo);
				}
			}
		});

	}
	/**
	 * Moves all three wheels to the given yyyy-MM-dd date by searching each list for the matching
	 * part. The day list searched is built for that date's month, not the month currently on the
	 * wheel.
	 */
	private void setTime(String time){
		for (int i = 0; i < getYearData().size(); i++) {
			if (getYearData().get(i).equals(DateUtils.getDay(DateUtils.getLong(time, "yyyy-MM-dd"), "yyyy"))){
				yearWheel.setSelection(i);
			}
		}
		for (int i = 0; i < getMonthData().size(); i++) {
			if (getMonthData().get(i).equals(DateUtils.getDay(DateUtils.getLong(time, "yyyy-MM-dd"), "MM"))){
				monthWheel.setSelection(i);
			}
		}
		for (int i = 0; i < getDayData(getLastDay(Integer.parseInt(DateUtils.getDay(DateUtils.getLong(time, "yyyy-MM-dd"), "yyyy")),
				Integer.parseInt(DateUtils.getDay(DateUtils.getLong(time, "yyyy-MM-dd"), "MM")))).size(); i++) {
			if (getDayData(getLastDay(Integer.parseInt(DateUtils.getDay(DateUtils.getLong(time, "yyyy-MM-dd"), "yyyy")),
					Integer.parseInt(DateUtils.getDay(DateUtils.getLong(time, "yyyy-MM-dd"), "MM")))).get(i).equals(DateUtils.getDay(DateUtils.getLong(time, "yyyy-MM-dd"), "dd"))){
				dayWheel.setSelection(i);
			}
		}
	}
	private ArrayList<String> getYearData() {
		ArrayList<String> data = new ArrayList<>();
		// Years run from 2001 to the later of 2025 and the current year, so the list grows once
		// the clock passes 2025.
		for (int i = 2001; i <= Math.max(2025, Integer.parseInt(DateUtils.getDay(System.currentTimeMillis(), "yyyy"))); i++) {
			data.add(String.valueOf(i));
		}
		return data;
	}

	/**
	 * Returns the day unchanged unless it exceeds the month's length. In that case it returns the
	 * last day as a two-digit string: year 2023, month 02, day 30 gives "28".
	 */
	private String clampDay(String year, String month, String day) {
		int last = getLastDay(Integer.parseInt(year), Integer.parseInt(month));
		return Integer.parseInt(day) > last ? getDayData(last).get(last - 1) : day;
	}

	/**
	 * Months 01 to 12, zero-padded to match the MM format used when splitting dates.
	 */
	private ArrayList<String> getMonthData() {
		ArrayList<String> data = new ArrayList<>();
		for (int i = 1; i <= 12; i++) {
			if (i <= 9){
				data.add("0"+String.valueOf(i));
			}else{
				data.add(String.valueOf(i));
			}
		}
		return data;
	}

	/**
	 * Days 01 up to d, zero-padded. A d of 0 or less gives an empty list.
	 */
	private ArrayList<String> getDayData(int d) {
		ArrayList<String> data = new ArrayList<>();
		for (int i = 1; i <= d; i++) {
			if (i <= 9){
				data.add("0"+String.valueOf(i));
			}else{
				data.add(String.valueOf(i));
			}
		}
		return data;
	}

	/**
	 * Gregorian rule: a year is leap if divisible by 400, or by 4 but not by 100. So 2000 and 2024
	 * are leap years and 1900 is not.
	 */
	private boolean isLeapYear(int year) {
		if (year%100 == 0 && year%400 == 0) {
			return true;
		} else if (year%100 != 0 && year%4 == 0) {
			return true;
		}
		return false;
	}

	/**
	 * Any month other than 2 and the seven 31-day months returns 30, including values outside 1 to
	 * 12.
	 */
	private int getLastDay(int year, int month) {
		if (month == 2) {
			return isLeapYear(year) ? 29 : 28;
		} else if (month == 1 || month == 3 || month == 5 || month == 7 ||
				month == 8 || month == 10 || month == 12) {
			return 31;
		} else {
			return 30;
		}
	}

	/**
	 * Bound by ButterKnife in getContentView. Confirm compares the two dates as millis, so equal
	 * dates pass. A later start keeps the dialog open and shows a toast saying the end date cannot
	 * be before the start date.
	 */
	@OnClick({R.id.cancel, R.id.sure})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.cancel:
				dismiss();
				break;
			case R.id.sure:
				if (DateUtils.getLong(dateOne, "yyyy-MM-dd") <= DateUtils.getLong(dateTwo, "yyyy-MM-dd")){
					callback.callBackDate(dateOne, dateTwo);
					dismiss();
				}else{
					Toast.makeText(context,"结束时间不能小于开始时间",Toast.LENGTH_SHORT).show();
				}
				break;
			default:
				break;
		}
	}

	@Override
	public View getContentView() {
		// Inflates the layout and binds the annotated views and click handler to this instance.
		// Those fields stay null until this runs.
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_cash_date2, null);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public PopWindow.PopWindowStyle getStyle() {
		// Selects the library's pop-up presentation for this window.
		return PopWindow.PopWindowStyle.PopUp;
	}

	/**
	 * Receives the start and end dates as yyyy-MM-dd strings once confirm succeeds.
	 */
	public interface GetDateCallback {
		void callBackDate(String one, String two);
	}
}
