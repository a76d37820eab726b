/*
 * Result of adding or editing an income/expense category: a success flag and a message, both
 * read-only here and false or null until filled from outside.
 */
package com.lemon.accountagent.cash.bean;

import com.lemon.accountagent.base.BaseRootBean;

/**
 * 新增/修改收支类别的结果
 */
public class CashAddTypeBean extends BaseRootBean {

    private boolean succeed;
    private String msg;

    public boolean isSucceed() {
        return succeed;
    }

    public String getMsg() {
        return msg;
    }
}
