/*
 * Groups a list of ABSResetDate entries under one year, with both fields left package-visible.
 */
package com.lemon.checkprogram.bean;

import java.util.List;

public class ABSFinalDate {
    int year;
    List<ABSResetDate> dates;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public List<ABSResetDate> getDates() {
        return dates;
    }

    public void setDates(List<ABSResetDate> dates) {
        this.dates = dates;
    }

    @Override
    public String toString() {
        // Needs dates to be set; a null list throws here.
        return "year:" + year + dates.toString();
    }
}
