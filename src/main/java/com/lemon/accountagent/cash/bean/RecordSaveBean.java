/*
 * Result of saving one record: a success flag, a message and a second detail text; no code here
 * sets any of the three, so each stays false or null unless filled from outside.
 */
package com.lemon.accountagent.cash.bean;

import com.lemon.accountagent.base.BaseRootBean;

/**
 * 保存一笔收入/支出记录的结果
 */
public class RecordSaveBean extends BaseRootBean {

    private boolean succeed;
    private String msg;
    private String detailMsg;

    public boolean isSucceed() {
        return succeed;
    }

    public String getMsg() {
        return msg;
    }

    public String getDetailMsg() {
        return detailMsg;
    }
}
