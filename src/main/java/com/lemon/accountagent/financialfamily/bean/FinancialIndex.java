/*
 * A financial index row that can nest like BossReport. It carries a current total and an initial
 * total, each as a double and as a separate display string, plus a change string, a note, a note
 * value, a maximum width and child rows of the same type. Nothing derives change from the two
 * totals or the display strings from the numbers; the caller sets each one independently. The
 * child rows are held in detailItems, which is declared further down but is an ordinary field.
 */
package com.lemon.accountagent.financialfamily.bean;

import java.util.List;

public class FinancialIndex {

    private int lineID;
    private String lineName;
    private double total;
    /**
     * The "inital" spelling is used in the field, getter and setter names alike, so any code
     * referring to these properties by name must use the same spelling.
     */
    private double initalTotal;
    private String totalShow;
    private String initalTotalShow;
    /**
     * A String, not a number, so any difference between the totals is formatted before it is
     * stored here.
     */
    private String change;
    private String note;
    private String noteValue;
    /**
     * An int stored with the data; no method in this class computes it, and it is 0 when unset.
     */
    private int maxWidth;

    public void setLineID(int lineID) {
        this.lineID = lineID;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setInitalTotal(double initalTotal) {
        this.initalTotal = initalTotal;
    }

    public void setTotalShow(String totalShow) {
        this.totalShow = totalShow;
    }

    public void setInitalTotalShow(String initalTotalShow) {
        this.initalTotalShow = initalTotalShow;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setNoteValue(String noteValue) {
        this.noteValue = noteValue;
    }

    public void setDetailItems(List<FinancialIndex> detailItems) {
        this.detailItems = detailItems;
    }

    public int getLineID() {
        return lineID;
    }

    public String getLineName() {
        return lineName;
    }

    public double getTotal() {
        return total;
    }

    public double getInitalTotal() {
        return initalTotal;
    }

    public String getTotalShow() {
        return totalShow;
    }

    public String getInitalTotalShow() {
        return initalTotalShow;
    }

    public String getChange() {
        return change;
    }

    public String getNote() {
        return note;
    }

    public String getNoteValue() {
        return noteValue;
    }

    /**
     * Child rows; null when none were set.
     */
    private List<FinancialIndex> detailItems;

    public List<FinancialIndex> getDetailItems() {
        return detailItems;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    @Override
    public String toString() {
        // Includes every field, with child rows printed recursively through their own toString.
        return "FinancialIndex{" +
                "lineID=" + lineID +
                ", lineName='" + lineName + '\'' +
                ", total=" + total +
                ", initalTotal=" + initalTotal +
                ", totalShow='" + totalShow + '\'' +
                ", initalTotalShow='" + initalTotalShow + '\'' +
                ", change='" + change + '\'' +
                ", note='" + note + '\'' +
                ", noteValue='" + noteValue + '\'' +
                ", detailItems=" + detailItems +
                ", maxWidth=" + maxWidth +
                '}';
    }
}
