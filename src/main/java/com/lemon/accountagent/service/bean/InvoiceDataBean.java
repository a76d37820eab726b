/*
 * Models one customer's invoice data for a year: ids, an invoice date string, a note, two flags, a
 * list of months, the per-type rows in Items, and a Total that uses the same row type. Each row
 * holds an invoice type id and name, a count and two double amounts. Nothing here sums Items into
 * Total; both are stored as received.
 */
package com.lemon.accountagent.service.bean;

import com.lemon.accountagent.base.BaseBean2;

import java.util.List;

public class InvoiceDataBean extends BaseBean2 {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public static class DataEntity {

        private int CustId;
        private int RiId;
        private String InvoiceDate;
        /**
         * Year is an int while InvoiceDate is kept as a string, and the two are not checked
         * against each other.
         */
        private int Year;
        private String Note;
        /**
         * The boolean fields get is-prefixed getters, isPushOnOrOff and isHasItem, rather than
         * get-prefixed ones.
         */
        private boolean PushOnOrOff;
        private boolean HasItem;
        /**
         * Total shares ItemsEntity with the rows, so a total also has invoice type id and name
         * fields.
         */
        private ItemsEntity Total;
        /**
         * The months are boxed Integers, so a null element would throw when unboxed to int.
         */
        private List<Integer> Months;
        /**
         * Items is null until set. HasItem is a separately stored flag and is not derived from
         * this list.
         */
        private List<ItemsEntity> Items;

        public int getCustId() {
            return CustId;
        }

        public void setCustId(int CustId) {
            this.CustId = CustId;
        }

        public int getRiId() {
            return RiId;
        }

        public void setRiId(int RiId) {
            this.RiId = RiId;
        }

        public String getInvoiceDate() {
            return InvoiceDate;
        }

        public void setInvoiceDate(String InvoiceDate) {
            this.InvoiceDate = InvoiceDate;
        }

        public int getYear() {
            return Year;
        }

        public void setYear(int Year) {
            this.Year = Year;
        }

        public String getNote() {
            return Note;
        }

        public void setNote(String Note) {
            this.Note = Note;
        }

        public boolean isPushOnOrOff() {
            return PushOnOrOff;
        }

        public void setPushOnOrOff(boolean PushOnOrOff) {
            this.PushOnOrOff = PushOnOrOff;
        }

        public boolean isHasItem() {
            return HasItem;
        }

        public void setHasItem(boolean HasItem) {
            this.HasItem = HasItem;
        }

        public ItemsEntity getTotal() {
            return Total;
        }

        public void setTotal(ItemsEntity Total) {
            this.Total = Total;
        }

        public List<Integer> getMonths() {
            return Months;
        }

        public void setMonths(List<Integer> Months) {
            this.Months = Months;
        }

        public List<ItemsEntity> getItems() {
            return Items;
        }

        public void setItems(List<ItemsEntity> Items) {
            this.Items = Items;
        }

        public static class ItemsEntity {

            private int InvoiceTypeId;

            private String InvoiceTypeName;
            private int Count;
            /**
             * An unset amount reads as 0.0, the same as a real zero amount.
             */
            private double Amount;
            private double TaxAmount;

            public int getInvoiceTypeId() {
                return InvoiceTypeId;
            }

            public void setInvoiceTypeId(int InvoiceTypeId) {
                this.InvoiceTypeId = InvoiceTypeId;
            }

            public String getInvoiceTypeName() {
                return InvoiceTypeName;
            }

            public void setInvoiceTypeName(String InvoiceTypeName) {
                this.InvoiceTypeName = InvoiceTypeName;
            }

            public int getCount() {
                return Count;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }

            public double getAmount() {
                return Amount;
            }

            public void setAmount(double Amount) {
                this.Amount = Amount;
            }

            public double getTaxAmount() {
                return TaxAmount;
            }

            public void setTaxAmount(double TaxAmount) {
                this.TaxAmount = TaxAmount;
            }
        }
    }
}
