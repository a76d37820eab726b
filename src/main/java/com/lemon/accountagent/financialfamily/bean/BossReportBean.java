/*
 * Holds the boss report as a list of module groups, each with its module key and its
 * BossReportMoudle items. The lists are returned as stored, so they may be null when the response
 * omits them.
 */
package com.lemon.accountagent.financialfamily.bean;

import com.lemon.accountagent.base.BaseBean;

import java.util.List;

/**
 * 老板报表：按模块（"Total" 为汇总）分组的指标
 */
public class BossReportBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String moudle;
        private List<BossReportMoudle> items;

        public String getMoudle() {
            return moudle;
        }

        public List<BossReportMoudle> getItems() {
            return items;
        }
    }
}
