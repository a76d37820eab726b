/*
 * Holds a response whose payload is nested two levels deep. The outer Data is a DataBeanX, and its
 * own Data is a DataBean that holds the list of service types. Reaching the list takes
 * getData().getData().getServiceTypes(), and each step returns null when that level was never set.
 * Version appears at both inner levels as two separate fields, so reading one tells nothing about
 * the other. Each service type is a flat record of ids, a name, a day count and created and
 * modified stamps kept as text.
 */
package com.lemon.receipt.bean;

import com.lemon.accountagent.base.BaseRootBean;

import java.util.List;

public class RecServiceTypeBean extends BaseRootBean {

    private int StatusCode;
    /**
     * The X suffix keeps this outer payload class apart from the inner DataBean nested inside it.
     */
    private DataBeanX Data;
    private boolean Success;
    private Object Message;

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }

    public DataBeanX getData() {
        return Data;
    }

    public void setData(DataBeanX Data) {
        this.Data = Data;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public Object getMessage() {
        return Message;
    }

    public void setMessage(Object Message) {
        this.Message = Message;
    }

    public static class DataBeanX {

        private DataBean Data;
        /**
         * Independent of DataBean's own Version: setting one leaves the other at its earlier
         * value, which is 0 by default.
         */
        private int Version;

        public DataBean getData() {
            return Data;
        }

        public void setData(DataBean Data) {
            this.Data = Data;
        }

        public int getVersion() {
            return Version;
        }

        public void setVersion(int Version) {
            this.Version = Version;
        }

        public static class DataBean {

            private int Version;
            /**
             * Null until it is set, and the getter returns this same list.
             */
            private List<ServiceTypesBean> ServiceTypes;

            public int getVersion() {
                return Version;
            }

            public void setVersion(int Version) {
                this.Version = Version;
            }

            public List<ServiceTypesBean> getServiceTypes() {
                return ServiceTypes;
            }

            public void setServiceTypes(List<ServiceTypesBean> ServiceTypes) {
                this.ServiceTypes = ServiceTypes;
            }

            /**
             * Every field is stored exactly as set, and none is parsed or cross-checked.
             */
            public static class ServiceTypesBean {

                private int AaId;
                private int ServiceTypeId;
                private String ServiceName;
                /**
                 * A plain int count that reads 0 when it was never set.
                 */
                private int PlannedDays;
                private int ParentId;
                /**
                 * IsDefault is an int, not a boolean, so compare it to a value instead of using it
                 * as a flag.
                 */
                private int IsDefault;
                private int ServiceClass;
                private int CreatedBy;
                /**
                 * CreatedDate and ModifiedDate are kept as strings and never parsed here, so their
                 * format is whatever the setter received.
                 */
                private String CreatedDate;
                private int ModifiedBy;
                private String ModifiedDate;

                public int getAaId() {
                    return AaId;
                }

                public void setAaId(int AaId) {
                    this.AaId = AaId;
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

                public int getPlannedDays() {
                    return PlannedDays;
                }

                public void setPlannedDays(int PlannedDays) {
                    this.PlannedDays = PlannedDays;
                }

                public int getParentId() {
                    return ParentId;
                }

                public void setParentId(int ParentId) {
                    this.ParentId = ParentId;
                }

                public int getIsDefault() {
                    return IsDefault;
                }

                public void setIsDefault(int IsDefault) {
                    this.IsDefault = IsDefault;
                }

                public int getServiceClass() {
                    return ServiceClass;
                }

                public void setServiceClass(int ServiceClass) {
                    this.ServiceClass = ServiceClass;
                }

                public int getCreatedBy() {
                    return CreatedBy;
                }

                public void setCreatedBy(int CreatedBy) {
                    this.CreatedBy = CreatedBy;
                }

                public String getCreatedDate() {
                    return CreatedDate;
                }

                public void setCreatedDate(String CreatedDate) {
                    this.CreatedDate = CreatedDate;
                }

                public int getModifiedBy() {
                    return ModifiedBy;
                }

                public void setModifiedBy(int ModifiedBy) {
                    this.ModifiedBy = ModifiedBy;
                }

                public String getModifiedDate() {
                    return ModifiedDate;
                }

                public void setModifiedDate(String ModifiedDate) {
                    this.ModifiedDate = ModifiedDate;
                }
            }
        }
    }
}
