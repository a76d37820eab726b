/*
 * Holds the values submitted when an account set is created or edited: id, name, start year and
 * month, accounting standard, tax type, option switches and company identity. It has setters only
 * and no getters, so a caller fills it and anything reading it back must go to the fields
 * directly.
 */
package com.lemon.accountset.bean;

/**
 * 新建/修改账套时提交的数据
 */
public class AccountSetSubmitBean {

    private int AsId;
    private String AsName;
    private int AsStartYear;
    private int AsStartMonth;
    private int AccountingStandard;
    private String TaxType;
    /**
     * These three options are held as ints rather than booleans.
     */
    private int CashJournal;
    private int CheckNeeded;
    private int UsedFixedAsset;
    private String CompanyName;
    private String TaxpayerIdentificationNumber;
    private String CustomerId;
    private String AACompanyId;
    private String CompanyId;

    public void setAsId(int asId) {
        AsId = asId;
    }

    public void setAsName(String asName) {
        AsName = asName;
    }

    public void setAsStartYear(int asStartYear) {
        AsStartYear = asStartYear;
    }

    public void setAsStartMonth(int asStartMonth) {
        AsStartMonth = asStartMonth;
    }

    public void setAccountingStandard(int accountingStandard) {
        AccountingStandard = accountingStandard;
    }

    public void setTaxType(String taxType) {
        TaxType = taxType;
    }

    public void setCashJournal(int cashJournal) {
        CashJournal = cashJournal;
    }

    public void setCheckNeeded(int checkNeeded) {
        CheckNeeded = checkNeeded;
    }

    public void setUsedFixedAsset(int usedFixedAsset) {
        UsedFixedAsset = usedFixedAsset;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public void setTaxpayerIdentificationNumber(String taxpayerIdentificationNumber) {
        TaxpayerIdentificationNumber = taxpayerIdentificationNumber;
    }

    public void setCustomerId(String customerId) {
        CustomerId = customerId;
    }

    /**
     * The parameter has exactly the field's name, so this. is required here; without it the
     * parameter would be assigned to itself and the field would stay null.
     */
    public void setAACompanyId(String AACompanyId) {
        this.AACompanyId = AACompanyId;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }
}
