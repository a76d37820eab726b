/*
 * Home-page receipt summary: this month's figure as an int in Data.ThisMonth, so it cannot hold a
 * fractional part.
 */
package com.lemon.main.bean;

import com.lemon.accountagent.base.BaseRootBean;

/**
 * 首页：收款汇总（本月）
 */
public class ReceiptSummaryBean extends BaseRootBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private int ThisMonth;

        public int getThisMonth() {
            return ThisMonth;
        }
    }
}
