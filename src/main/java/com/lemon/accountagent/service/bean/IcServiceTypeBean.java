/*
 * Holds a list of service types as the Data of a BaseBean2 response. Each entry has a type id, a
 * name, a parent id, a class code, a planned day count and a default marker.
 */
package com.lemon.accountagent.service.bean;

import com.lemon.accountagent.base.BaseBean2;

import java.util.List;

public class IcServiceTypeBean extends BaseBean2 {

    /**
     * Unlike the other response beans here, Data is a list rather than a single object; it is null
     * until set.
     */
    private List<DataEntity> Data;

    public List<DataEntity> getData() {
        return Data;
    }

    public void setData(List<DataEntity> Data) {
        this.Data = Data;
    }

    public static class DataEntity {

        private int PlannedDays;
        private int ServiceTypeId;
        private String ServiceName;
        /**
         * Kept as an int rather than a boolean, so callers compare it to a number themselves.
         */
        private int IsDefault;
        /**
         * Just an int; nothing in this class resolves it to another entry.
         */
        private int ParentId;
        private int ServiceClass;

        public int getPlannedDays() {
            return PlannedDays;
        }

        public void setPlannedDays(int PlannedDays) {
            this.PlannedDays = PlannedDays;
        }

        public int getServiceTypeId() {
            return ServiceTypeId;
        }

        public void setServiceTypeId(int ServiceTypeId) {
            this.ServiceTypeId = ServiceTypeId;
        }

        public String getServiceName() {
            return ServiceName;
        }

        public void setServiceName(String ServiceName) {
            this.ServiceName = ServiceName;
        }

        public int getIsDefault() {
            return IsDefault;
        }

        public void setIsDefault(int IsDefault) {
            this.IsDefault = IsDefault;
        }

        public int getParentId() {
            return ParentId;
        }

        public void setParentId(int ParentId) {
            this.ParentId = ParentId;
        }

        public int getServiceClass() {
            return ServiceClass;
        }

        public void setServiceClass(int ServiceClass) {
            this.ServiceClass = ServiceClass;
        }
    }
}
