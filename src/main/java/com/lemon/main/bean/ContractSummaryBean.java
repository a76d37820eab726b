/*
 * Home-page contract summary: this month's count as an int in Data.ThisMonth, with Data null when
 * absent.
 */
package com.lemon.main.bean;

import com.lemon.accountagent.base.BaseRootBean;

/**
 * 首页：合同汇总（本月）
 */
public class ContractSummaryBean extends BaseRootBean {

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
