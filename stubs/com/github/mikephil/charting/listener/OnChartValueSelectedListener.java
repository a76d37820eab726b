// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): called when a value of the chart is tapped or the tap hits nothing.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {

    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
