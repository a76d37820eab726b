/*
 * Groups report sections under one heading: a line ID, a name, a year and a list of BossReportType
 * sections, each of which holds BossReport lines. A change flag is stored alongside. The class
 * only stores these values.
 */
package com.lemon.accountagent.financialfamily.bean;

import java.util.List;

public class BossReportMoudle {
    /**
     * The flag's accessors are isChange and setChange, unlike the setIsSelected style in
     * ABSMonthDate.
     */
    private boolean isChange;

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        this.isChange = change;
    }

    private long lineId;
    private String subName;
    private List<BossReportType> subItems;
    private int year;

    public void setLineId(long lineId) {
        this.lineId = lineId;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public void setSubItems(List<BossReportType> subItems) {
        this.subItems = subItems;
    }

    public long getLineId() {
        return lineId;
    }

    public String getSubName() {
        return subName;
    }

    public List<BossReportType> getSubItems() {
        return subItems;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public String toString() {
        // The text starts with ", " right after the brace and omits isChange, lineId and year, so
        // printed output shows only the name and the sections.
        return "BossReportMoudle{" +
                ", subName='" + subName + '\'' +
                ", subItems=" + subItems +
                '}';
    }
}
