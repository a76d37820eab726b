/*
 * Callback contract that receives a view with its new and old scroll offsets.
 */
package com.lemon.accountagent.report.accountBalanceSheet.myInterface;

import android.view.View;

public interface ScrollPositionInterface {
    void getSrollStation(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY);

}
