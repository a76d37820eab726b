/*
 * Groups FinancialIndex rows under a named section with an int line ID. toString prints the ID,
 * the name and each row through FinancialIndex.toString. The class only stores these values.
 */
package com.lemon.accountagent.financialfamily.bean;

import java.util.List;

public class FinancialIndexType {

    private int lineId;
    private String subName;
    /**
     * Null until set; the list is kept by reference, not copied.
     */
    private List<FinancialIndex> subItems;

    public void setLineId(int lineId) {
        this.lineId = lineId;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public void setSubItems(List<FinancialIndex> subItems) {
        this.subItems = subItems;
    }

    public int getLineId() {
        return lineId;
    }

    public String getSubName() {
        return subName;
    }

    public List<FinancialIndex> getSubItems() {
        return subItems;
    }

    @Override
    public String toString() {
        return "FinancialIndexType{" +
                "lineId=" + lineId +
                ", subName='" + subName + '\'' +
                ", subItems=" + subItems +
                '}';
    }
}
