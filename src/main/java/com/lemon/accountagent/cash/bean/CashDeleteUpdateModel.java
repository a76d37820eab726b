/*
 * Carries an account number, a date, a created date and an int Type. Callers fill it to pick which
 * entry to delete or change.
 */
package com.lemon.accountagent.cash.bean;

/**
 * 删除或修改
 */

public class CashDeleteUpdateModel {

    private int CdAccount;
    private String CdDate;
    private String CreatedDate;
    private int Type;

    public int getCdAccount() {
        return CdAccount;
    }

    public void setCdAccount(int CdAccount) {
        this.CdAccount = CdAccount;
    }

    public String getCdDate() {
        return CdDate;
    }

    public void setCdDate(String CdDate) {
        this.CdDate = CdDate;
    }

    /**
     * The accessors say CreateDate while the field is CreatedDate, so name-based mapping through
     * accessors and through fields sees different names.
     */
    public String getCreateDate() {
        return CreatedDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreatedDate = CreateDate;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }
}
