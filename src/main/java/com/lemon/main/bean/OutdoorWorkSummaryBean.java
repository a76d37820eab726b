/*
 * Home-page field-work summary: a single int Count inside Data, 0 when missing, with Data null
 * when absent.
 */
package com.lemon.main.bean;

import com.lemon.accountagent.base.BaseRootBean;

/**
 * 首页：外勤汇总
 */
public class OutdoorWorkSummaryBean extends BaseRootBean {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private int Count;

        public int getCount() {
            return Count;
        }
    }
}
