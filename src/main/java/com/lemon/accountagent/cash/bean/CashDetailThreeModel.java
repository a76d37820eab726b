/*
 * Holds a cash summary made of two totals, Income and Expenditure, plus two lists of line items,
 * one for each direction. Each item carries a time string, two integer keys, a code, an amount and
 * a type name. All members are plain getters and setters with no checks, so nothing here computes
 * the totals from the lists or keeps them in step; whoever fills the object decides both. Either
 * list stays null until its setter runs.
 */
package com.lemon.accountagent.cash.bean;

import com.lemon.accountagent.base.BaseRootBean;

import java.util.List;

public class CashDetailThreeModel extends BaseRootBean {

    /**
     * Total as supplied; no code in this class derives it from IncomeList, so it can differ from
     * the sum of the items' Value fields.
     */
    private double Income;
    private double Expenditure;
    /**
     * Field names start with capitals and are used as they stand, so a serializer that maps by
     * field name sees exactly these spellings; renaming a field changes that mapping.
     */
    private List<IncomeListBean> IncomeList;
    private List<ExpenditureListBean> ExpenditureList;

    public double getIncome() {
        return Income;
    }

    public void setIncome(double income) {
        Income = income;
    }

    public double getExpenditure() {
        return Expenditure;
    }

    public void setExpenditure(double expenditure) {
        Expenditure = expenditure;
    }

    public List<IncomeListBean> getIncomeList() {
        return IncomeList;
    }

    public void setIncomeList(List<IncomeListBean> incomeList) {
        IncomeList = incomeList;
    }

    public List<ExpenditureListBean> getExpenditureList() {
        return ExpenditureList;
    }

    public void setExpenditureList(List<ExpenditureListBean> expenditureList) {
        ExpenditureList = expenditureList;
    }

    /**
     * Has the same six fields as ExpenditureListBean but is a separate type, so an item from one
     * list cannot be put into the other without copying it field by field.
     */
    public static class IncomeListBean {

        private String Time;
        private int Mainkey;
        private int Subkey;
        private String Code;
        private double Value;
        private String IETypeName;

        public String getTime() {
            return Time;
        }

        public void setTime(String time) {
            Time = time;
        }

        public int getMainkey() {
            return Mainkey;
        }

        public void setMainkey(int mainkey) {
            Mainkey = mainkey;
        }

        public int getSubkey() {
            return Subkey;
        }

        public void setSubkey(int subkey) {
            Subkey = subkey;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            Code = code;
        }

        public double getValue() {
            return Value;
        }

        public void setValue(double value) {
            Value = value;
        }

        public String getIETypeName() {
            return IETypeName;
        }

        public void setIETypeName(String IETypeName) {
            this.IETypeName = IETypeName;
        }
    }

    /**
     * Mirrors IncomeListBean field for field; a change made to one nested type is not carried over
     * to the other.
     */
    public static class ExpenditureListBean {

        private String Time;
        private int Mainkey;
        private int Subkey;
        private String Code;
        private double Value;
        private String IETypeName;

        public String getTime() {
            return Time;
        }

        public void setTime(String time) {
            Time = time;
        }

        public int getMainkey() {
            return Mainkey;
        }

        public void setMainkey(int mainkey) {
            Mainkey = mainkey;
        }

        public int getSubkey() {
            return Subkey;
        }

        public void setSubkey(int subkey) {
            Subkey = subkey;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            Code = code;
        }

        public double getValue() {
            return Value;
        }

        public void setValue(double value) {
            Value = value;
        }

        public String getIETypeName() {
            return IETypeName;
        }

        public void setIETypeName(String IETypeName) {
            this.IETypeName = IETypeName;
        }
    }
}
