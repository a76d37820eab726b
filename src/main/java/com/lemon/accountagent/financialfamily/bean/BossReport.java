/*
 * A report line that can nest. Each BossReport carries an ID, a name, a numeric total beside a
 * separate display string for it, a unit, note text, a month and an untyped note value, plus a
 * list of child lines of the same type, so one object can be the root of a tree. The setters store
 * values as given, so nothing keeps total and totalShow in agreement.
 */
package com.lemon.accountagent.financialfamily.bean;

import java.util.List;

public class BossReport {

    private long lineID;
    private String lineName;
    private double total;
    private String totalShow;
    private String unit;
    private String note;
    private String month;
    /**
     * Declared Object, so whatever a caller or deserializer stores is kept as is; readers must
     * check its runtime type before casting.
     */
    private Object noteValue;
    /**
     * Child lines of the same type; null means none were set. toString recurses into them, so a
     * line that contained itself would overflow the stack.
     */
    private List<BossReport> subDetailItems;

    public void setLineID(long lineID) {
        this.lineID = lineID;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setTotalShow(String totalShow) {
        this.totalShow = totalShow;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setNoteValue(Object noteValue) {
        this.noteValue = noteValue;
    }

    public void setSubDetailItems(List<BossReport> subDetailItems) {
        this.subDetailItems = subDetailItems;
    }

    public long getLineID() {
        return lineID;
    }

    public String getLineName() {
        return lineName;
    }

    public double getTotal() {
        return total;
    }

    public String getTotalShow() {
        return totalShow;
    }

    public String getUnit() {
        return unit;
    }

    public String getNote() {
        return note;
    }

    public String getMonth() {
        return month;
    }

    public Object getNoteValue() {
        return noteValue;
    }

    public List<BossReport> getSubDetailItems() {
        return subDetailItems;
    }

    @Override
    public String toString() {
        // Prints every field, including the child list, which is rendered through each child's own
        // toString.
        return "BossReport{" +
                "lineID=" + lineID +
                ", lineName='" + lineName + '\'' +
                ", total=" + total +
                ", totalShow='" + totalShow + '\'' +
                ", unit='" + unit + '\'' +
                ", note='" + note + '\'' +
                ", month='" + month + '\'' +
                ", noteValue=" + noteValue +
                ", subDetailItems=" + subDetailItems +
                '}';
    }
}
