/*
 * Holds one response of receipt summaries. Its Data carries a Total count and an Items list,
 * wrapped in the same status code, success flag and message fields as the other beans. Total is
 * stored apart from Items, so a Total of 45 next to 20 Items is kept as given. Every summary is a
 * flat record with no derived values.
 */
package com.lemon.receipt.bean;

import com.lemon.accountagent.base.BaseRootBean;

import java.util.List;

public class ReceiptListBean extends BaseRootBean {

    private int StatusCode;
    /**
     * Null until it is set, so check it before reading Total or Items.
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

    public static class DataBean {

        /**
         * Never checked against Items.size(), so the two values are read separately.
         */
        private int Total;
        /**
         * getItems returns this same list, or null if it was never set.
         */
        private List<ReceiptBean> Items;

        public int getTotal() {
            return Total;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

        public List<ReceiptBean> getItems() {
            return Items;
        }

        public void setItems(List<ReceiptBean> Items) {
            this.Items = Items;
        }

        /**
         * A receipt summary made of an id, a date, receiver and account ids, an amount, the
         * customer, a note and two flags.
         */
        public static class ReceiptBean {

            private int RecId;
            private String RecDate;
            private int Receiver;
            private int RecAccId;
            /**
             * A double here, while ReceiptDetailBean keeps RecAmount as a float. 0.1f widened to
             * double reads 0.10000000149011612, so compare values from the two beans with a
             * tolerance, not ==.
             */
            private double RecAmount;
            private int CustId;
            private String CustName;
            private String Note;
            /**
             * Spelled IsChecked here and stored as an int, so compare it with a value instead of
             * treating it as a boolean.
             */
            private int IsChecked;
            private boolean CustDeleted;

            public String getCustName() {
                return CustName;
            }

            /**
             * The parameter differs from the field only by case, which is what lets the
             * unqualified assignment set the field. setCustDeleted relies on the same thing.
             */
            public void setCustName(String custName) {
                CustName = custName;
            }

            public int getRecId() {
                return RecId;
            }

            public void setRecId(int RecId) {
                this.RecId = RecId;
            }

            public String getRecDate() {
                return RecDate;
            }

            public void setRecDate(String RecDate) {
                this.RecDate = RecDate;
            }

            public int getIsChecked() {
                return IsChecked;
            }

            public void setIsChecked(int IsChecked) {
                this.IsChecked = IsChecked;
            }

            public int getCustId() {
                return CustId;
            }

            public void setCustId(int CustId) {
                this.CustId = CustId;
            }

            public double getRecAmount() {
                return RecAmount;
            }

            public void setRecAmount(double RecAmount) {
                this.RecAmount = RecAmount;
            }

            public int getReceiver() {
                return Receiver;
            }

            public void setReceiver(int Receiver) {
                this.Receiver = Receiver;
            }

            public int getRecAccId() {
                return RecAccId;
            }

            public void setRecAccId(int RecAccId) {
                this.RecAccId = RecAccId;
            }

            public String getNote() {
                return Note;
            }

            public void setNote(String Note) {
                this.Note = Note;
            }

            public boolean isCustDeleted() {
                return CustDeleted;
            }

            public void setCustDeleted(boolean custDeleted) {
                CustDeleted = custDeleted;
            }
        }
    }
}
