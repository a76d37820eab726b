/*
 * Holds one year of entries for a month picker: a year number, a list of ABSResetDate items, and
 * two flags, selected and used. Callers set and read these values; the class stores them without
 * validation.
 */
package com.lemon.accountagent.financialfamily.bean;

import com.lemon.checkprogram.bean.ABSResetDate;

import java.util.List;

public class ABSMonthDate {
    private boolean isSelected;
    private boolean isUsed;
    private int year;
    private List<ABSResetDate> monthDate;

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean isUsed() {
        return isUsed;
    }

    public void setIsUsed(boolean isUsed) {
        this.isUsed = isUsed;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public List<ABSResetDate> getMonthDate() {
        return monthDate;
    }

    public void setMonthDate(List<ABSResetDate> monthDate) {
        this.monthDate = monthDate;
    }
}
