/*
 * Models invoice search results: a Total count, a SumModel row and the Items rows, all of one
 * ItemsEntity type. Each row has an invoice id, a date string, a receiver name, a period string
 * and a count. AgentServiceTicketAdapter shows every row field except the id.
 */
package com.lemon.accountagent.service.bean;

import com.lemon.accountagent.base.BaseBean2;

import java.util.List;

public class InvoiceSearchBean extends BaseBean2 {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public static class DataEntity {

        /**
         * Total is an int here, unlike InvoiceDataBean where Total is a row object. It is stored
         * as received and not checked against the size of Items.
         */
        private int Total;
        /**
         * SumModel uses the row type, so a summary also has InvoiceId, DateFmt, ReceiverName and
         * Period fields.
         */
        private ItemsEntity SumModel;
        private List<ItemsEntity> Items;

        public int getTotal() {
            return Total;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

        public ItemsEntity getSumModel() {
            return SumModel;
        }

        public void setSumModel(ItemsEntity SumModel) {
            this.SumModel = SumModel;
        }

        public List<ItemsEntity> getItems() {
            return Items;
        }

        public void setItems(List<ItemsEntity> Items) {
            this.Items = Items;
        }

        public static class ItemsEntity {

            private int InvoiceId;
            private String DateFmt;
            private String ReceiverName;
            private String Period;
            /**
             * The adapter appends "份" to this number, so a count of 3 shows as "份      数：3份".
             */
            private int Count;

            public int getInvoiceId() {
                return InvoiceId;
            }

            public void setInvoiceId(int InvoiceId) {
                this.InvoiceId = InvoiceId;
            }

            public String getDateFmt() {
                return DateFmt;
            }

            public void setDateFmt(String DateFmt) {
                this.DateFmt = DateFmt;
            }

            public String getReceiverName() {
                return ReceiverName;
            }

            public void setReceiverName(String ReceiverName) {
                this.ReceiverName = ReceiverName;
            }

            public String getPeriod() {
                return Period;
            }

            public void setPeriod(String Period) {
                this.Period = Period;
            }

            public int getCount() {
                return Count;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }
        }
    }
}
