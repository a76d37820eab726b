/*
 * Home-page arrears summary: a single Total amount as a double, nested under Data, which stays
 * null if absent.
 */
package com.lemon.main.bean;

import com.lemon.accountagent.base.BaseRootBean;

/**
 * 首页：欠款汇总
 */
public class ArrearageSummaryBean extends BaseRootBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private double Total;

        public double getTotal() {
            return Total;
        }
    }
}
