/*
 * Holds one service record: several integer ids and codes, a license number, customer and
 * service-type names, a tax type name and a progress code. ServiceAdapter reads CustName,
 * ServiceTypeName, CustTaxTypeName and Progress. The same type serves as a search result row, the
 * search summary and the single-record payload in this package.
 */
package com.lemon.accountagent.service.bean;

public class AaServiceBean {

    private int AccAsType;
    private int AccountStandardEnum;
    private int AaServiceStatus;
    private String LicenseNo;
    private int ServiceId;
    private int AccAsId;
    private String AccountStandardName;
    private int CustId;
    /**
     * ServiceAdapter uses this as the row title. Unlike the prefixed names below, a null value
     * here goes to setText unchanged.
     */
    private String CustName;
    /**
     * ServiceAdapter prints this after "服务类型：", so a null value shows as the text "null".
     */
    private String ServiceTypeName;
    private String CustTaxTypeName;
    /**
     * ServiceAdapter treats 1020 as finished. The int default of 0 counts as not finished.
     */
    private int Progress;

    public int getAccAsType() {
        return AccAsType;
    }

    public void setAccAsType(int accAsType) {
        AccAsType = accAsType;
    }

    public int getAccountStandardEnum() {
        return AccountStandardEnum;
    }

    public void setAccountStandardEnum(int accountStandardEnum) {
        AccountStandardEnum = accountStandardEnum;
    }

    public int getAaServiceStatus() {
        return AaServiceStatus;
    }

    public void setAaServiceStatus(int aaServiceStatus) {
        AaServiceStatus = aaServiceStatus;
    }

    public String getLicenseNo() {
        return LicenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        LicenseNo = licenseNo;
    }

    public int getServiceId() {
        return ServiceId;
    }

    public void setServiceId(int serviceId) {
        ServiceId = serviceId;
    }

    public int getAccAsId() {
        return AccAsId;
    }

    public void setAccAsId(int accAsId) {
        AccAsId = accAsId;
    }

    public String getAccountStandardName() {
        return AccountStandardName;
    }

    public void setAccountStandardName(String accountStandardName) {
        AccountStandardName = accountStandardName;
    }

    public int getCustId() {
        return CustId;
    }

    public void setCustId(int custId) {
        CustId = custId;
    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String custName) {
        CustName = custName;
    }

    public String getServiceTypeName() {
        return ServiceTypeName;
    }

    public void setServiceTypeName(String serviceTypeName) {
        ServiceTypeName = serviceTypeName;
    }

    public String getCustTaxTypeName() {
        return CustTaxTypeName;
    }

    public void setCustTaxTypeName(String custTaxTypeName) {
        CustTaxTypeName = custTaxTypeName;
    }

    public int getProgress() {
        return Progress;
    }

    public void setProgress(int progress) {
        Progress = progress;
    }
}
