/*
 * Holds a second report result as plain mutable data: a total count, an untyped Unit value and a
 * list of RowsBean entries. Each entry is one line made of text fields, DEBIT, CREDIT and TOTAL
 * amounts, two untyped-or-integer extras and three integer identifiers. Unlike ABSModel it does
 * not extend BaseRootBean, so it carries only the fields declared here. Getters return what
 * setters stored, with Java defaults when unset.
 */
package com.lemon.accountagent.report.accountBalanceSheet.bean;

import java.util.List;

public class SLAModel {

    /**
     * Stored separately; nothing ties it to rows.size().
     */
    private int total;
    /**
     * Typed Object, so any value, including null, is accepted without checks. Readers must test
     * its runtime type before casting.
     */
    private Object Unit;
    /**
     * Null until setRows is called, so callers must handle null as well as an empty list.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public Object getUnit() {
        return Unit;
    }

    public void setUnit(Object Unit) {
        this.Unit = Unit;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        private String ASUB_CODE;
        private String ASUB_NAME;
        private String ASUB_NAMES;
        /**
         * Kept as a String with no parsing or format check, so sorting or comparing by date needs
         * conversion by the caller.
         */
        private String V_DATE;
        private String VG_NAME;
        private String DESCRIPTION;
        private double DEBIT;
        private double CREDIT;
        /**
         * Plain String with no validation; any value, including null, is accepted.
         */
        private String DIRECTION;
        /**
         * A per-row double, separate from the model-level int total. Neither is derived from the
         * other or from DEBIT and CREDIT.
         */
        private double TOTAL;
        /**
         * Typed Object like Unit, so callers must check its runtime type before use.
         */
        private Object CONTRASTSUBJECT;
        /**
         * The field name starts upper-case, while getInfoType/setInfoType yield the bean property
         * infoType. Field-based and accessor-based tools therefore see different names.
         */
        private int InfoType;
        private int P_ID;
        private int V_ID;

        public String getV_DATE() {
            return V_DATE;
        }

        public void setV_DATE(String V_DATE) {
            this.V_DATE = V_DATE;
        }

        public String getVG_NAME() {
            return VG_NAME;
        }

        public void setVG_NAME(String VG_NAME) {
            this.VG_NAME = VG_NAME;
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

        public String getASUB_NAMES() {
            return ASUB_NAMES;
        }

        public void setASUB_NAMES(String ASUB_NAMES) {
            this.ASUB_NAMES = ASUB_NAMES;
        }

        public String getDESCRIPTION() {
            return DESCRIPTION;
        }

        public void setDESCRIPTION(String DESCRIPTION) {
            this.DESCRIPTION = DESCRIPTION;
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

        public String getDIRECTION() {
            return DIRECTION;
        }

        public void setDIRECTION(String DIRECTION) {
            this.DIRECTION = DIRECTION;
        }

        public double getTOTAL() {
            return TOTAL;
        }

        public void setTOTAL(double TOTAL) {
            this.TOTAL = TOTAL;
        }

        public Object getCONTRASTSUBJECT() {
            return CONTRASTSUBJECT;
        }

        public void setCONTRASTSUBJECT(Object CONTRASTSUBJECT) {
            this.CONTRASTSUBJECT = CONTRASTSUBJECT;
        }

        public int getInfoType() {
            return InfoType;
        }

        public void setInfoType(int InfoType) {
            this.InfoType = InfoType;
        }

        public int getP_ID() {
            return P_ID;
        }

        public void setP_ID(int P_ID) {
            this.P_ID = P_ID;
        }

        public int getV_ID() {
            return V_ID;
        }

        public void setV_ID(int V_ID) {
            this.V_ID = V_ID;
        }
    }
}
