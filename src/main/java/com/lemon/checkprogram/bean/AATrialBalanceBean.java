/*
 * Holds a result made of an int count and a list of RowsBean rows, each row carrying a name, a
 * number, an int id and debit/credit amounts in several pairs. The class adds no logic beyond
 * getters and setters. Amounts are kept as strings, so any sum or comparison must parse them
 * first. The field names copy the keys of the sample below exactly, case and underscores included.
 */
package com.lemon.checkprogram.bean;

import com.lemon.accountagent.base.BaseRootBean;

import java.util.List;

/**
 * Description :辅助核算种类类，总类别
 */
public class AATrialBalanceBean extends BaseRootBean {


    /**
     * total : 1
     * rows : [{"CREDIT":"2.0","AA_NAME":"客户名称","DEBIT":"1.0","t_DEBIT":null,"t_CREDIT":null,"e_DEBIT":"3.0","e_CREDIT":"4.0","AA_NUM":"2","s_CREDIT":"5.0","AAEId":2,"s_DEBIT":"6.0"}]
     */

    private int total;
    /**
     * Stays null until setRows is called, so callers must check it before iterating; nothing here
     * ties its size to total.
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
     * One row of rows; it is static, so it can be created without an outer instance.
     */
    public static class RowsBean {
        /**
         * CREDIT : 2.0
         * AA_NAME : 客户名称
         * DEBIT : 1.0
         * t_DEBIT : null
         * t_CREDIT : null
         * e_DEBIT : 3.0
         * e_CREDIT : 4.0
         * AA_NUM : 2
         * s_CREDIT : 5.0
         * AAEId : 2
         * s_DEBIT : 6.0
         */

        private String CREDIT;
        private String AA_NAME;
        private String DEBIT;
        /**
         * Typed Object rather than String, matching the null values in the sample, so a reader
         * must check the runtime type before using it; the same holds for t_CREDIT.
         */
        private Object t_DEBIT;
        private Object t_CREDIT;
        private String e_DEBIT;
        private String e_CREDIT;
        private String AA_NUM;
        private String s_CREDIT;
        /**
         * The only numeric field of the row; it reads as 0 when never set.
         */
        private int AAEId;
        private String s_DEBIT;

        public String getS_DEBIT() {
            return s_DEBIT;
        }

        public void setS_DEBIT(String s_DEBIT) {
            this.s_DEBIT = s_DEBIT;
        }

        public String getS_CREDIT() {
            return s_CREDIT;
        }

        public void setS_CREDIT(String s_CREDIT) {
            this.s_CREDIT = s_CREDIT;
        }

        public String getDEBIT() {
            return DEBIT;
        }

        public void setDEBIT(String DEBIT) {
            this.DEBIT = DEBIT;
        }

        public String getCREDIT() {
            return CREDIT;
        }

        public void setCREDIT(String CREDIT) {
            this.CREDIT = CREDIT;
        }

        public Object getT_DEBIT() {
            return t_DEBIT;
        }

        public void setT_DEBIT(Object t_DEBIT) {
            this.t_DEBIT = t_DEBIT;
        }

        public Object getT_CREDIT() {
            return t_CREDIT;
        }

        public void setT_CREDIT(Object t_CREDIT) {
            this.t_CREDIT = t_CREDIT;
        }

        public String getE_DEBIT() {
            return e_DEBIT;
        }

        public void setE_DEBIT(String e_DEBIT) {
            this.e_DEBIT = e_DEBIT;
        }

        public String getE_CREDIT() {
            return e_CREDIT;
        }

        public void setE_CREDIT(String e_CREDIT) {
            this.e_CREDIT = e_CREDIT;
        }

        public String getAA_NUM() {
            return AA_NUM;
        }

        public void setAA_NUM(String AA_NUM) {
            this.AA_NUM = AA_NUM;
        }

        public String getAA_NAME() {
            return AA_NAME;
        }

        public void setAA_NAME(String AA_NAME) {
            this.AA_NAME = AA_NAME;
        }

        public int getAAEId() {
            return AAEId;
        }

        public void setAAEId(int AAEId) {
            this.AAEId = AAEId;
        }
    }
}
