/*
 * Result of moving an account set to the recycle bin: a success flag plus a message, both
 * read-only.
 */
package com.lemon.accountset.bean;

import com.lemon.accountagent.base.BaseRootBean;

/**
 * 删除账套（移入回收站）的结果
 */
public class DeleteAccSetBean extends BaseRootBean {

    private boolean Success;
    private String Message;

    public boolean isSuccess() {
        return Success;
    }

    public String getMessage() {
        return Message;
    }
}
