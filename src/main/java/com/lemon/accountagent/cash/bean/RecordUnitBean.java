/*
 * Groups unit or person entries under one Name. Each EntriesBean holds ids, a number and name, a
 * status and a PreName. Every member is a plain getter or setter, with no Parcel support or base
 * class.
 */
package com.lemon.accountagent.cash.bean;

import java.util.List;

/**
 * 现金--单位和个人bean
 * Bean of cash type-unit or person
 */

public class RecordUnitBean {

    private String Name;
    private List<EntriesBean> Entries;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes show up in this bean.
     * It is null if never assigned.
     */
    public List<EntriesBean> getEntries() {
        return Entries;
    }

    public void setEntries(List<EntriesBean> Entries) {
        this.Entries = Entries;
    }

    public static class EntriesBean {

        private int ASID;
        private int AAType;
        private int AAEID;
        private String AANum;
        private String AAName;
        /**
         * VALUE01 is typed Object, so its runtime type depends on whatever assigned it, and
         * callers must check that type before casting.
         */
        private Object VALUE01;
        private int STATUS;
        private String PreName;

        public int getASID() {
            return ASID;
        }

        public void setASID(int ASID) {
            this.ASID = ASID;
        }

        public int getAAType() {
            return AAType;
        }

        public void setAAType(int AAType) {
            this.AAType = AAType;
        }

        public int getAAEID() {
            return AAEID;
        }

        public void setAAEID(int AAEID) {
            this.AAEID = AAEID;
        }

        public String getAANum() {
            return AANum;
        }

        public void setAANum(String AANum) {
            this.AANum = AANum;
        }

        public String getAAName() {
            return AAName;
        }

        public void setAAName(String AAName) {
            this.AAName = AAName;
        }

        public Object getVALUE01() {
            return VALUE01;
        }

        public void setVALUE01(Object VALUE01) {
            this.VALUE01 = VALUE01;
        }

        public int getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(int STATUS) {
            this.STATUS = STATUS;
        }

        public String getPreName() {
            return PreName;
        }

        public void setPreName(String PreName) {
            this.PreName = PreName;
        }
    }
}
