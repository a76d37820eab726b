/*
 * Response bean for the workload analysis list. Data holds a DataBean whose Item2 list gives each
 * employee's name, voucher count and an order value. Every field is read-only through getters, and
 * nothing here sets them, so any may be null when absent.
 */
package com.lemon.main.bean;

import com.lemon.accountagent.base.BaseRootBean;

import java.util.List;

/**
 * 工作量分析列表
 */
public class WorkAnalysisListBean extends BaseRootBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        /**
         * Only Item2 is declared; its getter returns the list itself, not a copy, so callers share
         * it.
         */
        private List<WorkAnalysisBean> Item2;

        public List<WorkAnalysisBean> getItem2() {
            return Item2;
        }

        public static class WorkAnalysisBean {

            private int OrderOfVoucher;
            private int CountOfVoucher;
            private String EmployeeName;

            public int getOrderOfVoucher() {
                return OrderOfVoucher;
            }

            public int getCountOfVoucher() {
                return CountOfVoucher;
            }

            public String getEmployeeName() {
                return EmployeeName;
            }
        }
    }
}
