/*
 * Holds one 科目余额表 result as plain mutable data: a total count and a list of RowsBean entries. Each
 * entry carries eight double amounts paired as debit and credit, two strings, three ints and one
 * boolean flag. Nothing is computed here: every getter returns exactly what its setter last
 * stored, and unset fields keep Java defaults (0, 0.0, false, null). It extends BaseRootBean, so
 * it also carries whatever that base type declares.
 */
package com.lemon.accountagent.report.accountBalanceSheet.bean;

import com.lemon.accountagent.base.BaseRootBean;

import java.util.List;

/**
 * description: 科目余额表model
 */

public class ABSModel extends BaseRootBean {

    /**
     * Stored on its own; nothing here keeps it equal to rows.size(), so callers must not assume
     * the two match.
     */
    private int total;

    /**
     * Null until setRows is called, so code that iterates it must handle null as well as an empty
     * list.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested, so it can be built without an ABSModel instance. The accessor names copy the
     * upper-case field names, and bean-style tools derive properties such as INITIAL_DEBIT from
     * them. Renaming a field or an accessor changes that derived name.
     */
    public static class RowsBean {
        private double INITIAL_DEBIT;
        private double INITIAL_CREDIT;
        private double DEBIT;
        private double CREDIT;
        private double YEAR_DEBIT;
        private double YEAR_CREDIT;
        private double TOTAL_DEBIT;
        private double TOTAL_CREDIT;
        private String ASUB_CODE;
        private String ASUB_NAME;
        private int ASUB_ID;
        private int P_ID_START;
        private int P_ID_END;
        /**
         * The accessors follow the boolean pattern isLinkAble/setLinkAble, so accessor-based tools
         * see a property named linkAble while field-based tools see LinkAble. Keep both in step
         * when changing either.
         */
        private boolean LinkAble;



        /**
         * Amounts are stored as double exactly as given, with binary floating-point precision; no
         * rounding, sign or balance check is applied.
         */
        public double getINITIAL_DEBIT() {
            return INITIAL_DEBIT;
        }

        public void setINITIAL_DEBIT(double INITIAL_DEBIT) {
            this.INITIAL_DEBIT = INITIAL_DEBIT;
        }

        public double getINITIAL_CREDIT() {
            return INITIAL_CREDIT;
        }

        public void setINITIAL_CREDIT(double INITIAL_CREDIT) {
            this.INITIAL_CREDIT = INITIAL_CREDIT;
        }

        public double getDEBIT() {
            return DEBIT;
        }

        public void setDEBIT(double DEBIT) {
            this.DEBIT = DEBIT;
        }

        public double getCREDIT() {
            return CREDIT;
        }

        public void setCREDIT(double CREDIT) {
            this.CREDIT = CREDIT;
        }


        public double getYEAR_DEBIT() {
            return YEAR_DEBIT;
        }

        public void setYEAR_DEBIT(double YEAR_DEBIT) {
            this.YEAR_DEBIT = YEAR_DEBIT;
        }

        public double getYEAR_CREDIT() {
            return YEAR_CREDIT;
        }

        public void setYEAR_CREDIT(double YEAR_CREDIT) {
            this.YEAR_CREDIT = YEAR_CREDIT;
        }


        public double getTOTAL_DEBIT() {
            return TOTAL_DEBIT;
        }

        public void setTOTAL_DEBIT(double TOTAL_DEBIT) {
            this.TOTAL_DEBIT = TOTAL_DEBIT;
        }

        public double getTOTAL_CREDIT() {
            return TOTAL_CREDIT;
        }

        public void setTOTAL_CREDIT(double TOTAL_CREDIT) {
            this.TOTAL_CREDIT = TOTAL_CREDIT;
        }


        public String getASUB_CODE() {
            return ASUB_CODE;
        }

        public void setASUB_CODE(String ASUB_CODE) {
            this.ASUB_CODE = ASUB_CODE;
        }

        public String getASUB_NAME() {
            return ASUB_NAME;
        }

        public void setASUB_NAME(String ASUB_NAME) {
            this.ASUB_NAME = ASUB_NAME;
        }

        public int getASUB_ID() {
            return ASUB_ID;
        }

        public void setASUB_ID(int ASUB_ID) {
            this.ASUB_ID = ASUB_ID;
        }

        public int getP_ID_START() {
            return P_ID_START;
        }

        public void setP_ID_START(int P_ID_START) {
            this.P_ID_START = P_ID_START;
        }

        public int getP_ID_END() {
            return P_ID_END;
        }

        public void setP_ID_END(int P_ID_END) {
            this.P_ID_END = P_ID_END;
        }

        public boolean isLinkAble() {
            return LinkAble;
        }

        public void setLinkAble(boolean linkAble) {
            LinkAble = linkAble;
        }

    }
}
