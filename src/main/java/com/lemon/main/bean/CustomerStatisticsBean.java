/*
 * Home-page customer statistics: a list under Data with one entry per customer type.
 */
package com.lemon.main.bean;

import com.lemon.accountagent.base.BaseRootBean;

import java.util.List;

/**
 * 首页：客户统计（按客户类型、按月）
 */
public class CustomerStatisticsBean extends BaseRootBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * CustType is an integer code; the three counts give customers added, lost and held for that
     * type.
     */
    public static class DataBean {

        private int CustType;
        private int AddCount;
        private int LossCount;
        private int CustCount;

        public int getCustType() {
            return CustType;
        }

        public int getAddCount() {
            return AddCount;
        }

        public int getLossCount() {
            return LossCount;
        }

        public int getCustCount() {
            return CustCount;
        }
    }
}
