/*
 * Carries one service detail record as the Data of a BaseBean2 response. The record holds customer
 * and service-type ids and names, a progress code, an elapsed day count, two person names and a
 * finish date string. The class only stores values; nothing in it checks or converts them.
 */
package com.lemon.accountagent.service.bean;

import com.lemon.accountagent.base.BaseBean2;

public class IcServiceBean extends BaseBean2 {

    /**
     * This is null until it is set, so check getData before reading its fields.
     */
    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public static class DataEntity {

        private int CustId;
        private String CustName;
        private String CustTaxTypeName;
        private int ServiceTypeId;
        private String ServiceTypeName;
        /**
         * Stored as the raw int code. The adapters here treat 1020 as finished.
         */
        private int Progress;
        /**
         * An int, so a value that was never set reads as 0 days.
         */
        private int ElapsedDays;
        private String CustManagerName;
        private String ExecuterName;
        /**
         * Kept as text and never parsed here, so its format is whatever the setter received.
         */
        private String FinishedDateFmt;

        public int getCustId() {
            return CustId;
        }

        public void setCustId(int CustId) {
            this.CustId = CustId;
        }

        public String getCustName() {
            return CustName;
        }

        public void setCustName(String CustName) {
            this.CustName = CustName;
        }

        public String getCustTaxTypeName() {
            return CustTaxTypeName;
        }

        public void setCustTaxTypeName(String CustTaxTypeName) {
            this.CustTaxTypeName = CustTaxTypeName;
        }

        public int getServiceTypeId() {
            return ServiceTypeId;
        }

        public void setServiceTypeId(int ServiceTypeId) {
            this.ServiceTypeId = ServiceTypeId;
        }

        public String getServiceTypeName() {
            return ServiceTypeName;
        }

        public void setServiceTypeName(String ServiceTypeName) {
            this.ServiceTypeName = ServiceTypeName;
        }

        public int getProgress() {
            return Progress;
        }

        public void setProgress(int Progress) {
            this.Progress = Progress;
        }

        public int getElapsedDays() {
            return ElapsedDays;
        }

        public void setElapsedDays(int ElapsedDays) {
            this.ElapsedDays = ElapsedDays;
        }

        public String getCustManagerName() {
            return CustManagerName;
        }

        public void setCustManagerName(String CustManagerName) {
            this.CustManagerName = CustManagerName;
        }

        public String getExecuterName() {
            return ExecuterName;
        }

        public void setExecuterName(String ExecuterName) {
            this.ExecuterName = ExecuterName;
        }

        public String getFinishedDateFmt() {
            return FinishedDateFmt;
        }

        public void setFinishedDateFmt(String FinishedDateFmt) {
            this.FinishedDateFmt = FinishedDateFmt;
        }
    }
}
