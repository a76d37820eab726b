/*
 * Fuzzy company search response: a list of matches under Data, null when the field is absent.
 */
package com.lemon.accountset.bean;

import com.lemon.accountagent.base.BaseRootBean;

import java.util.List;

/**
 * 新建/编辑账套时的公司模糊查询结果
 */
public class SearchCompanyListBean extends BaseRootBean {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * One match; besides the name and credit code that CompanyBean also holds, it carries an int
     * CompanyId.
     */
    public static class DataBean {

        private int CompanyId;
        private String Name;
        private String CreditCode;

        public int getCompanyId() {
            return CompanyId;
        }

        public String getName() {
            return Name;
        }

        public String getCreditCode() {
            return CreditCode;
        }
    }
}
