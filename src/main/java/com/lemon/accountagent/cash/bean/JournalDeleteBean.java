/*
 * Result of deleting a journal entry: a success flag and a message, exposed by getters only, with
 * nothing in the class assigning either field.
 */
package com.lemon.accountagent.cash.bean;

import com.lemon.accountagent.base.BaseRootBean;

/**
 * 删除日记账记录的结果
 */
public class JournalDeleteBean extends BaseRootBean {

    private boolean succeed;
    private String msg;

    public boolean isSucceed() {
        return succeed;
    }

    public String getMsg() {
        return msg;
    }
}
