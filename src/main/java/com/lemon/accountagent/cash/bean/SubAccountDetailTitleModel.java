/*
 * Describes one sub account in a selectable list. It holds account ids, number, name, bank
 * account, currency and balance, plus a local selection flag and an Asub int. Every member is a
 * plain getter or setter.
 */
package com.lemon.accountagent.cash.bean;

import com.lemon.accountagent.base.BaseRootBean;

/**
 * 子账户--账户信息列表bean
 * Bean of sub account-list
 */

public class SubAccountDetailTitleModel extends BaseRootBean {

    private int ASID;
    private int AcType;
    private int AcId;
    private String AcNo;
    private String AcName;
    private String BankAccount;
    /**
     * Currency is an int code, not a symbol or string, and this class does not map it to anything.
     */
    private int Currency;
    private double Amount;

    //扩展属性，用于标识是否选中(不属于接口字段)
    private boolean isSelected;
    private int Asub;

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    /**
     * Follows the JavaBean boolean pattern, so the property is named selected while the field is
     * isSelected. It starts false on each new instance.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getASID() {
        return ASID;
    }

    public void setASID(int ASID) {
        this.ASID = ASID;
    }

    public int getAcType() {
        return AcType;
    }

    public void setAcType(int AcType) {
        this.AcType = AcType;
    }

    public int getAcId() {
        return AcId;
    }

    public void setAcId(int AcId) {
        this.AcId = AcId;
    }

    public String getAcNo() {
        return AcNo;
    }

    public void setAcNo(String acNo) {
        AcNo = acNo;
    }

    public String getAcName() {
        return AcName;
    }

    public void setAcName(String acName) {
        AcName = acName;
    }

    public String getBankAccount() {
        return BankAccount;
    }

    public void setBankAccount(String bankAccount) {
        BankAccount = bankAccount;
    }

    public int getCurrency() {
        return Currency;
    }

    public void setCurrency(int currency) {
        Currency = currency;
    }

    public int getAsub() {
        return Asub;
    }

    public void setAsub(int asub) {
        this.Asub = asub;
    }
}
