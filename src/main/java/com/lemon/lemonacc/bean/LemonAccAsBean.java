/*
 * Models the response of the account-set list request. The top level carries a status code,
 * success flag and message, and the nested data holds a total and a list of item records.
 * LemonAsAdapter reads the item records to fill its rows, and the type extends BaseRootBean so it
 * can be handed to the shared response callback.
 */
package com.lemon.lemonacc.bean;

import com.lemon.accountagent.base.BaseRootBean;

import java.util.List;

/**
 * Field names start with capitals and the setters keep those names, so the names match their
 * values one to one.
 */
public class LemonAccAsBean extends BaseRootBean{

    private int StatusCode;
    /**
     * Data may be null if the response omits it, so callers should check it before reading the
     * item list.
     */
    private DataBean Data;
    private boolean Success;
    private String Message;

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

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * Nested data section holding the page of results.
     */
    public static class DataBean {

        /**
         * Total is a separate count from the items list.
         */
        private int Total;
        /**
         * SumModel is typed as Object, so its contents are not given any structure here.
         */
        private Object SumModel;
        /**
         * Items may be null or empty; LemonAsAdapter receives its list through its constructor.
         */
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

        public List<ItemsBean> getItems() {
            return Items;
        }

        public void setItems(List<ItemsBean> Items) {
            this.Items = Items;
        }

        /**
         * One account-set record, one per adapter row.
         */
        public static class ItemsBean {

            private int AccAsType;
            private String AccAsTypeName;
            /**
             * UserTaxType is a String here but an int in AccSearchConditionBean, so passing values
             * between the two needs conversion.
             */
            private String UserTaxType;
            private int CustId;
            private int AccAsId;
            private String AccAsName;
            private String AccountStandard;
            /**
             * Both dates are kept as ready-made strings and shown as-is by the adapter, with no
             * parsing.
             */
            private String StrCurrentAccDate;
            private String StrAsStartDate;

            public int getAccAsType() {
                return AccAsType;
            }

            public void setAccAsType(int AccAsType) {
                this.AccAsType = AccAsType;
            }

            public String getAccAsTypeName() {
                return AccAsTypeName;
            }

            public void setAccAsTypeName(String AccAsTypeName) {
                this.AccAsTypeName = AccAsTypeName;
            }

            public int getCustId() {
                return CustId;
            }

            public void setCustId(int CustId) {
                this.CustId = CustId;
            }

            public String getUserTaxType() {
                return UserTaxType;
            }

            public void setUserTaxType(String UserTaxType) {
                this.UserTaxType = UserTaxType;
            }

            public int getAccAsId() {
                return AccAsId;
            }

            public void setAccAsId(int AccAsId) {
                this.AccAsId = AccAsId;
            }

            public String getAccAsName() {
                return AccAsName;
            }

            public void setAccAsName(String AccAsName) {
                this.AccAsName = AccAsName;
            }

            public String getAccountStandard() {
                return AccountStandard;
            }

            public void setAccountStandard(String AccountStandard) {
                this.AccountStandard = AccountStandard;
            }

            public String getStrCurrentAccDate() {
                return StrCurrentAccDate;
            }

            public void setStrCurrentAccDate(String StrCurrentAccDate) {
                this.StrCurrentAccDate = StrCurrentAccDate;
            }

            public String getStrAsStartDate() {
                return StrAsStartDate;
            }

            public void setStrAsStartDate(String StrAsStartDate) {
                this.StrAsStartDate = StrAsStartDate;
            }
        }
    }
}
