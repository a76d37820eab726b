/*
 * Holds the query conditions for a receivables monitor request: month, service type and class,
 * customer and contract filters, keyword, paging and count switches, and several status filters.
 * Every field has a plain getter and setter except ForApp, which the constructor sets to true and
 * which nothing else here changes.
 */
package com.lemon.monitor.beans;

public class RecMonitorConditionBean {

    private String RecMonth;
    private int ServiceType;
    private int ServiceClass;
    private int CustId;
    private String ContractNo;
    private boolean NoCountRow;
    private boolean CountOnly;
    private String Keyword;
    private int PageSize;
    private int PageIndex;
    /**
     * Accessed through isSupperAdmin and setSupperAdmin, whose names drop the Is prefix that the
     * field name carries.
     */
    private boolean IsSupperAdmin;
    private boolean ForApp;
    /**
     * The three id arrays default to null, not to empty arrays. They are stored and returned by
     * reference, so later changes the caller makes to an array are seen here.
     */
    private int[] CustIds;
    private int[] ContractIds;
    private int[] SelectContractIds;
    private int ContractStatus;

    public String getKeyword() {
        return Keyword;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    /**
     * ExpOweOnly and ExpChargeOnly are ints rather than booleans, and nothing in this class
     * restricts them to 0 and 1.
     */
    private int RecStatus;
    private int ExpOweOnly;
    private int ExpChargeOnly;

    /**
     * ForApp is the only field given a value at construction. All other ints start at 0, booleans
     * at false and references at null.
     */
    public RecMonitorConditionBean(){
        ForApp = true;
    }

    public String getRecMonth() {
        return RecMonth;
    }

    public void setRecMonth(String RecMonth) {
        this.RecMonth = RecMonth;
    }

    public int getServiceType() {
        return ServiceType;
    }

    public void setServiceType(int ServiceType) {
        this.ServiceType = ServiceType;
    }

    public int getServiceClass() {
        return ServiceClass;
    }

    public void setServiceClass(int ServiceClass) {
        this.ServiceClass = ServiceClass;
    }

    public int getCustId() {
        return CustId;
    }

    public void setCustId(int CustId) {
        this.CustId = CustId;
    }

    public String getContractNo() {
        return ContractNo;
    }

    public void setContractNo(String ContractNo) {
        this.ContractNo = ContractNo;
    }

    public int[] getCustIds() {
        return CustIds;
    }

    public void setCustIds(int[] CustIds) {
        this.CustIds = CustIds;
    }

    public int[] getContractIds() {
        return ContractIds;
    }

    public void setContractIds(int[] ContractIds) {
        this.ContractIds = ContractIds;
    }

    public int[] getSelectContractIds() {
        return SelectContractIds;
    }

    public void setSelectContractIds(int[] SelectContractIds) {
        this.SelectContractIds = SelectContractIds;
    }

    public int getContractStatus() {
        return ContractStatus;
    }

    public void setContractStatus(int ContractStatus) {
        this.ContractStatus = ContractStatus;
    }

    public int getRecStatus() {
        return RecStatus;
    }

    public void setRecStatus(int RecStatus) {
        this.RecStatus = RecStatus;
    }

    public int getExpOweOnly() {
        return ExpOweOnly;
    }

    public void setExpOweOnly(int ExpOweOnly) {
        this.ExpOweOnly = ExpOweOnly;
    }

    public int getExpChargeOnly() {
        return ExpChargeOnly;
    }

    public void setExpChargeOnly(int ExpChargeOnly) {
        this.ExpChargeOnly = ExpChargeOnly;
    }


    /**
     * NoCountRow and CountOnly are set independently, and nothing here prevents both from being
     * true at once.
     */
    public boolean isNoCountRow() {
        return NoCountRow;
    }

    public void setNoCountRow(boolean NoCountRow) {
        this.NoCountRow = NoCountRow;
    }

    public boolean isCountOnly() {
        return CountOnly;
    }

    public void setCountOnly(boolean CountOnly) {
        this.CountOnly = CountOnly;
    }



    /**
     * PageSize and PageIndex are not checked. Both start at 0, and any value, including a negative
     * one, is stored as given.
     */
    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public boolean isSupperAdmin() {
        return IsSupperAdmin;
    }

    public void setSupperAdmin(boolean SupperAdmin) {
        IsSupperAdmin = SupperAdmin;
    }
}
