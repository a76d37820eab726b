/*
 * Carries the filter and paging inputs for a customer search: service type, tax type, page size,
 * page index and a keyword. Each has a plain getter and setter, with no range checks.
 */
package com.lemon.custom.bean;

public class CustomerSearchConditionBean {

    private int ServiceType;
    private int TaxType;
    /**
     * On a new instance PageSize and PageIndex are 0 and Keyword is null; nothing here supplies
     * other defaults.
     */
    private int PageSize;
    private int PageIndex;
    private String Keyword;

    public int getServiceType() {
        return ServiceType;
    }

    public void setServiceType(int ServiceType) {
        this.ServiceType = ServiceType;
    }

    public int getTaxType() {
        return TaxType;
    }

    public void setTaxType(int TaxType) {
        this.TaxType = TaxType;
    }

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

    public String getKeyword() {
        return Keyword;
    }

    public void setKeyword(String Keyword) {
        this.Keyword = Keyword;
    }
}
