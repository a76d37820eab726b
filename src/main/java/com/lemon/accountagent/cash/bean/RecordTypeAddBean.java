/*
 * Bean holding one No string on top of BaseRootBean, read and written through plain accessors.
 */
package com.lemon.accountagent.cash.bean;

import com.lemon.accountagent.base.BaseRootBean;

/**
 * 现金--添加科目
 * Cash type link to Add
 */

public class RecordTypeAddBean extends BaseRootBean{

    /**
     * Null until setNo runs; the setter stores any value, null included, without checks.
     */
    private String No;

    public String getNo() {
        return No;
    }

    public void setNo(String No) {
        this.No = No;
    }
}
