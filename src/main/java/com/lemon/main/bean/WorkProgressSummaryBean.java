/*
 * Home-page summary of bookkeeping progress. Data carries three ProgressBean entries, for invoice
 * receipt, accounting and tax declaration, each with a name and two counts. The counts are
 * read-only, and the name alone can be set.
 */
package com.lemon.main.bean;

import com.lemon.accountagent.base.BaseRootBean;

/**
 * 首页：代账工作进度（收票、记账、报税）
 */
public class WorkProgressSummaryBean extends BaseRootBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        /**
         * Nothing here fills these three, so any of them is null when the response lacks it.
         */
        private ProgressBean ReceiveInvoice;
        private ProgressBean Account;
        private ProgressBean DeclareTax;

        public ProgressBean getReceiveInvoice() {
            return ReceiveInvoice;
        }

        public ProgressBean getAccount() {
            return Account;
        }

        public ProgressBean getDeclareTax() {
            return DeclareTax;
        }

        /**
         * Item1：已完成，Item2：未完成
         */
        public static class ProgressBean {

            private String Name;
            private int Item1;
            private int Item2;

            public String getName() {
                return Name;
            }

            /**
             * Returns this so the name can be set in a chained call; it is the only field with a
             * setter.
             */
            public ProgressBean setName(String name) {
                Name = name;
                return this;
            }

            public int getItem1() {
                return Item1;
            }

            public int getItem2() {
                return Item2;
            }
        }
    }
}
