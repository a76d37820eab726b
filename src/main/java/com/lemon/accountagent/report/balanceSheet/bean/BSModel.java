/*
 * Holds a balance-sheet response that Gson fills from JSON: a context string plus a "value" list
 * of line records. Each ValueBean is one statement line with its identifiers, display text, parent
 * link, expand flag and amounts. The getters and setters only read and write fields and do no
 * checks or conversion.
 */
package com.lemon.accountagent.report.balanceSheet.bean;

import com.google.gson.annotations.SerializedName;
import com.lemon.accountagent.base.BaseRootBean;

import java.util.List;

public class BSModel extends BaseRootBean {

    @SerializedName("@odata.context")
    private String _$OdataContext70;
    /**
     * Stays null when the JSON has no "value" key, so callers should test for null before
     * iterating.
     */
    private List<ValueBean> value;

    public String get_$OdataContext70() {
        return _$OdataContext70;
    }

    public void set_$OdataContext70(String _$OdataContext70) {
        this._$OdataContext70 = _$OdataContext70;
    }

    public List<ValueBean> getValue() {
        return value;
    }

    public void setValue(List<ValueBean> value) {
        this.value = value;
    }

    /**
     * Gson needs no constructor here, because the class is static and has an implicit no-argument
     * one. Renaming any field changes the JSON key it binds to.
     */
    public static class ValueBean {

        /**
         * An int field whose key is missing from the JSON keeps its default of 0. Code that reads
         * these fields cannot tell a missing key from a real 0.
         */
        private int PID;
        private int ASID;
        private int StatementID;
        private int LineID;
        private String LineName;
        private String LineType;
        private String EntryType;
        private int LineNumber;
        private String Note;
        private int ParentID;
        private int Expand;
        /**
         * Amount and InitalAmount are double, so Gson parses JSON numbers such as 1234.5 straight
         * into them, and a missing key leaves 0.0.
         */
        private double Amount;
        private double InitalAmount;
        private int Priority;
        private int CreatedManually;
        /**
         * Amount1 and InitalAmount1 are declared Object, so Gson chooses their runtime type from
         * the JSON. A number becomes a Double, a string becomes a String, and null stays null, so
         * callers must check the type before casting.
         */
        private Object Amount1;
        private Object InitalAmount1;
        private int CoumType;

        public Object getAmount1() {
            return Amount1;
        }

        public void setAmount1(Object amount1) {
            Amount1 = amount1;
        }

        public Object getInitalAmount1() {
            return InitalAmount1;
        }

        public void setInitalAmount1(Object initalAmount1) {
            InitalAmount1 = initalAmount1;
        }

        public int getCreatedManually() {
            return CreatedManually;
        }

        public void setCreatedManually(int createdManually) {
            CreatedManually = createdManually;
        }

        public int getPID() {
            return PID;
        }

        public void setPID(int PID) {
            this.PID = PID;
        }

        public int getASID() {
            return ASID;
        }

        public void setASID(int ASID) {
            this.ASID = ASID;
        }

        public int getStatementID() {
            return StatementID;
        }

        public void setStatementID(int StatementID) {
            this.StatementID = StatementID;
        }

        public int getLineID() {
            return LineID;
        }

        public void setLineID(int LineID) {
            this.LineID = LineID;
        }

        public String getLineName() {
            return LineName;
        }

        public void setLineName(String LineName) {
            this.LineName = LineName;
        }

        public String getLineType() {
            return LineType;
        }

        public void setLineType(String LineType) {
            this.LineType = LineType;
        }

        public String getEntryType() {
            return EntryType;
        }

        public void setEntryType(String EntryType) {
            this.EntryType = EntryType;
        }

        public int getLineNumber() {
            return LineNumber;
        }

        public void setLineNumber(int LineNumber) {
            this.LineNumber = LineNumber;
        }

        public String getNote() {
            return Note;
        }

        public void setNote(String Note) {
            this.Note = Note;
        }

        public int getParentID() {
            return ParentID;
        }

        public void setParentID(int ParentID) {
            this.ParentID = ParentID;
        }

        public int getExpand() {
            return Expand;
        }

        public void setExpand(int Expand) {
            this.Expand = Expand;
        }

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public double getInitalAmount() {
            return InitalAmount;
        }

        public void setInitalAmount(double InitalAmount) {
            this.InitalAmount = InitalAmount;
        }

        public int getPriority() {
            return Priority;
        }

        public void setPriority(int Priority) {
            this.Priority = Priority;
        }

        public int getCoumType() {
            return CoumType;
        }

        public void setCoumType(int coumType) {
            CoumType = coumType;
        }
    }
}
