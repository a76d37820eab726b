/*
 * Models a contract listing response in three levels. The outer bean holds StatusCode, Success,
 * Message and a single DataBean; DataBean holds Total, SumModel and the Items list; each ItemsBean
 * is one contract row. Reading a contract means calling getData(), then getItems(), then taking an
 * index. Data and Items are both null until set, so each level needs a null check. All the classes
 * are plain getter and setter holders, so no value is validated or derived here.
 */
package com.lemon.accountagent.mineFragment.bean;

import com.lemon.accountagent.base.BaseRootBean;

import java.util.List;

/**
 * describe: 用于接收合同类型
 */
public class ContractBean extends BaseRootBean{

    private int StatusCode;
    /**
     * Data is a single object here, not a list as in ChangeCompanyBean.
     */
    private DataBean Data;
    private boolean Success;
    /**
     * Message is typed Object, so it is not guaranteed to be a String.
     */
    private Object Message;

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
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

    /**
     * Total is stored independently of Items. Nothing here keeps it equal to Items.size(), so a
     * count taken from one may differ from the other.
     */
    public static class DataBean {

        private int Total;
        /**
         * SumModel is typed Object and has no further structure here, so any use needs a type
         * check or cast.
         */
        private Object SumModel;
        private List<ItemsBean> Items;

        public int getTotal() {
            return Total;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

        public Object getSumModel() {
            return SumModel;
        }

        public void setSumModel(Object SumModel) {
            this.SumModel = SumModel;
        }

        /**
         * Returns the list itself, not a copy.
         */
        public List<ItemsBean> getItems() {
            return Items;
        }

        public void setItems(List<ItemsBean> Items) {
            this.Items = Items;
        }

        /**
         * One contract row. Until set, its int ids and statuses read 0, its flags read false, and
         * its strings and Note read null.
         */
        public static class ItemsBean {

            /**
             * ContractId and CustId are numeric ids, while ContractNo and CustNo are separate
             * String fields. Nothing keeps each id and its number consistent.
             */
            private int ContractId;
            private String ContractNo;
            private int CustId;
            private String CustNo;
            private String CustName;
            private int ServiceId;
            /**
             * ServiceType is an int, with ServiceTypeName holding a text form in a separate field.
             * ServiceStatus is an int while ContractStatus is a String, so the two statuses cannot
             * be compared directly.
             */
            private int ServiceType;
            private String ServiceTypeName;
            private String ServiceItemName;
            private int ServiceStatus;
            /**
             * SignedDate and Period are kept as raw strings, with no parsing or format check here.
             */
            private String SignedDate;
            private String Period;
            /**
             * Amount is a double, so sums pick up binary rounding; for example, 0.1 + 0.2 gives
             * 0.30000000000000004.
             */
            private double Amount;
            private String SalesName;
            private String ContractStatus;
            /**
             * Note is typed Object, so it may hold a non-string value or null.
             */
            private Object Note;
            private boolean CanViewService;
            private boolean Approved;
            /**
             * RenewalContractId reads 0 when never set, the same as an explicit 0.
             */
            private int RenewalContractId;
            /**
             * HaveExpire, Approved and CanViewService are primitive booleans and read false when
             * never set.
             */
            private boolean HaveExpire;

            public int getContractId() {
                return ContractId;
            }

            public void setContractId(int ContractId) {
                this.ContractId = ContractId;
            }

            public String getContractNo() {
                return ContractNo;
            }

            public void setContractNo(String ContractNo) {
                this.ContractNo = ContractNo;
            }

            public int getCustId() {
                return CustId;
            }

            public void setCustId(int CustId) {
                this.CustId = CustId;
            }

            public String getCustNo() {
                return CustNo;
            }

            public void setCustNo(String CustNo) {
                this.CustNo = CustNo;
            }

            public String getCustName() {
                return CustName;
            }

            public void setCustName(String CustName) {
                this.CustName = CustName;
            }

            public int getServiceId() {
                return ServiceId;
            }

            public void setServiceId(int ServiceId) {
                this.ServiceId = ServiceId;
            }

            public int getServiceType() {
                return ServiceType;
            }

            public void setServiceType(int ServiceType) {
                this.ServiceType = ServiceType;
            }

            public String getServiceTypeName() {
                return ServiceTypeName;
            }

            public void setServiceTypeName(String ServiceTypeName) {
                this.ServiceTypeName = ServiceTypeName;
            }

            public String getServiceItemName() {
                return ServiceItemName;
            }

            public void setServiceItemName(String ServiceItemName) {
                this.ServiceItemName = ServiceItemName;
            }

            public int getServiceStatus() {
                return ServiceStatus;
            }

            public void setServiceStatus(int ServiceStatus) {
                this.ServiceStatus = ServiceStatus;
            }

            public String getSignedDate() {
                return SignedDate;
            }

            public void setSignedDate(String SignedDate) {
                this.SignedDate = SignedDate;
            }

            public String getPeriod() {
                return Period;
            }

            public void setPeriod(String Period) {
                this.Period = Period;
            }

            public double getAmount() {
                return Amount;
            }

            public void setAmount(double Amount) {
                this.Amount = Amount;
            }

            public String getSalesName() {
                return SalesName;
            }

            public void setSalesName(String SalesName) {
                this.SalesName = SalesName;
            }

            public String getContractStatus() {
                return ContractStatus;
            }

            public void setContractStatus(String ContractStatus) {
                this.ContractStatus = ContractStatus;
            }

            public Object getNote() {
                return Note;
            }

            public void setNote(Object Note) {
                this.Note = Note;
            }

            public boolean isCanViewService() {
                return CanViewService;
            }

            public void setCanViewService(boolean CanViewService) {
                this.CanViewService = CanViewService;
            }

            public boolean isApproved() {
                return Approved;
            }

            public void setApproved(boolean Approved) {
                this.Approved = Approved;
            }

            public int getRenewalContractId() {
                return RenewalContractId;
            }

            public void setRenewalContractId(int RenewalContractId) {
                this.RenewalContractId = RenewalContractId;
            }

            public boolean isHaveExpire() {
                return HaveExpire;
            }

            public void setHaveExpire(boolean HaveExpire) {
                this.HaveExpire = HaveExpire;
            }
        }
    }
}
