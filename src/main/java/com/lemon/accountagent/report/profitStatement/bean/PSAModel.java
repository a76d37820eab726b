/*
 * Holds a statement response for Gson to fill. The root keeps the "@odata.context" string and a
 * list of ValueBean rows. Each row is a flat record of ids, text, flags and amounts, reached only
 * through plain getters and setters. Nothing here computes or checks values, so every field keeps
 * its Java default (0, 0.0 or null) until it is set or filled from JSON.
 */
package com.lemon.accountagent.report.profitStatement.bean;

import com.google.gson.annotations.SerializedName;
import com.lemon.accountagent.base.BaseRootBean;

import java.util.List;

/**
 * 利润表
 */

public class PSAModel extends BaseRootBean {

    /**
     * The JSON key contains "@" and ".", which no Java field name can hold, so this annotation
     * maps that key onto the field.
     */
    @SerializedName("@odata.context")
    private String odataContext;
    /**
     * Gson leaves this null when the response has no "value" key, so callers that iterate it must
     * check for null first.
     */
    private List<ValueBean> value;

    /**
     * Gson reads and writes the field directly, so the name of this accessor pair has no effect on
     * the JSON key.
     */
    public String get_$OdataContext174() {
        return odataContext;
    }

    public void set_$OdataContext174(String odataContext) {
        this.odataContext = odataContext;
    }

    public List<ValueBean> getValue() {
        return value;
    }

    public void setValue(List<ValueBean> value) {
        this.value = value;
    }

    public static class ValueBean {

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
         * This is a primitive, so a missing key or a JSON null leaves it at 0.0. A real zero
         * cannot be told apart from an absent amount.
         */
        private double Amount;
        /**
         * It is typed Object, unlike Amount, so Gson accepts any JSON type here. A number arrives
         * as a Double, a string as a String, and null stays null, so callers must check the
         * runtime type before casting.
         */
        private Object Amount1;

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

        /**
         * It is declared after its accessors; Java and Gson do not care about field order. It is
         * Object-typed like Amount1, with the same runtime-type check needed by callers.
         */
        private Object InitalAmount1;
        private double InitalAmount;
        private int Priority;
        private int CreatedManually;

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

        public void setStatementID(int statementID) {
            StatementID = statementID;
        }

        public int getLineID() {
            return LineID;
        }

        public void setLineID(int lineID) {
            LineID = lineID;
        }

        public String getLineName() {
            return LineName;
        }

        public void setLineName(String lineName) {
            LineName = lineName;
        }

        public String getLineType() {
            return LineType;
        }

        public void setLineType(String lineType) {
            LineType = lineType;
        }

        public String getEntryType() {
            return EntryType;
        }

        public void setEntryType(String entryType) {
            EntryType = entryType;
        }

        public int getLineNumber() {
            return LineNumber;
        }

        public void setLineNumber(int lineNumber) {
            LineNumber = lineNumber;
        }

        public String getNote() {
            return Note;
        }

        public void setNote(String note) {
            Note = note;
        }

        public int getParentID() {
            return ParentID;
        }

        public void setParentID(int parentID) {
            ParentID = parentID;
        }

        public int getExpand() {
            return Expand;
        }

        public void setExpand(int expand) {
            Expand = expand;
        }

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double amount) {
            Amount = amount;
        }

        public double getInitalAmount() {
            return InitalAmount;
        }

        public void setInitalAmount(double initalAmount) {
            InitalAmount = initalAmount;
        }

        public int getPriority() {
            return Priority;
        }

        public void setPriority(int priority) {
            Priority = priority;
        }

        public int getCoumType() {
            return CoumType;
        }

        public void setCoumType(int coumType) {
            CoumType = coumType;
        }

        /**
         * Like the other int fields, it stays 0 when the JSON has no key of this exact name.
         */
        private int CoumType;

    }
}
