/*
 * Holds a year and a month as two ints with no range check. Each stays 0 until its setter runs.
 */
package com.lemon.invoice.beans;

import com.lemon.accountagent.base.BaseRootBean;

public class InvoiceManagerTimeBean extends BaseRootBean {
    private int Year;
    private int Month;

    public int getYear() {
        return Year;
    }

    public void setYear(int year) {
        this.Year = year;
    }

    public int getMonth() {
        return Month;
    }

    public void setMonth(int month) {
        this.Month = month;
    }
}
