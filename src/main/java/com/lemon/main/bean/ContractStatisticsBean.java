/*
 * Home-page contract statistics: two read-only counts, AACount and ICCount, nested under Data;
 * both stay 0 when not filled in.
 */
package com.lemon.main.bean;

import com.lemon.accountagent.base.BaseRootBean;

/**
 * 首页：合同统计（代账合同数、工商合同数）
 */
public class ContractStatisticsBean extends BaseRootBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private int AACount;
        private int ICCount;

        public int getAACount() {
            return AACount;
        }

        public int getICCount() {
            return ICCount;
        }
    }
}
