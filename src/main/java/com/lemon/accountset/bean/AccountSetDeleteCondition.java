/*
 * Carries the four values that identify an account set to delete. It has no parsing or checking
 * code: each String starts as null and each int as 0 until a setter runs.
 */
package com.lemon.accountset.bean;

/**
 * 删除账套的条件
 */

public class AccountSetDeleteCondition {
    /**
     * AppAsId : string
     * CustId : 0
     * AccAsId : 0
     * AccAsName : string
     */
    private String AppAsId;

    private int CustId;

    private int AccAsId;

    private String AccAsName;

    /**
     * AppAsId is the same text id that AccountSetItemBean carries, so it can be copied straight
     * across.
     */
    public String getAppAsId() {
        return AppAsId;
    }

    public void setAppAsId(String appAsId) {
        AppAsId = appAsId;
    }

    public int getCustId() {
        return CustId;
    }

    public void setCustId(int custId) {
        CustId = custId;
    }

    /**
     * The int account set id paired with AccAsName; nothing here checks that the two agree.
     */
    public int getAccAsId() {
        return AccAsId;
    }

    public void setAccAsId(int accAsId) {
        AccAsId = accAsId;
    }

    public String getAccAsName() {
        return AccAsName;
    }

    public void setAccAsName(String accAsName) {
        AccAsName = accAsName;
    }
}
