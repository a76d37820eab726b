/*
 * Chart marker popup for a highlighted data point, inflated from the given layout. That layout
 * must contain month, inCome and pay text views, which the constructor looks up and the getters
 * expose; this class never fills them itself.
 */
package com.lemon.accountagent.cash.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.lemon.accountagent.R;

import java.math.BigDecimal;

public class DetailsMarkerView extends MarkerView
{
	private TextView month ;
	private TextView inCome ;
	private TextView pay ;

	public TextView getMonth()
	{
		return month;
	}

	public void setMonth(TextView month)
	{
		this.month = month;
	}

	public TextView getInCome()
	{
		return inCome;
	}

	public void setInCome(TextView inCome)
	{
		this.inCome = inCome;
	}

	public TextView getPay()
	{
		return pay;
	}

	public void setPay(TextView pay)
	{
		this.pay = pay;
	}

	public DetailsMarkerView(Context context, int layoutResource)
	{
		super(context, layoutResource);
		month = (TextView) findViewById(R.id.month);
		inCome = (TextView) findViewById(R.id.inCome);
		pay = (TextView) findViewById(R.id.pay);
	}

	@Override
	public void refreshContent(Entry e, Highlight highlight)
	{
		super.refreshContent(e, highlight);
	}

	@Override
	public MPPointF getOffset()
	{

		// The chart draws the marker at the point plus this offset: 30 px to the right, with its
		// bottom edge 30 px above the point.
		return new MPPointF(30, -getHeight() - 30);
	}

	public String concat(float f, String s)
	{
		// new BigDecimal(float) rounds the float's exact binary value. So concat(1234.5f, "x")
		// gives "x1234.50元", but 1.005f, stored just below 1.005, gives 1.00.
		return s + new BigDecimal(f).setScale(2, BigDecimal.ROUND_HALF_UP)
				.toPlainString() + "元";
	}
}
