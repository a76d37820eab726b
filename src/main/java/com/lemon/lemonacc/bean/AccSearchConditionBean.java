/*
 * Holds the values of one account-set search query: a tax type code, a period string, a keyword
 * string and paging numbers, each with a plain getter and setter.
 */
package com.lemon.lemonacc.bean;

public class AccSearchConditionBean{
    /**
     * The int fields read 0 until set, and the String fields read null.
     */
    private int UserTaxType;
    private String CurrentAsPeriod;
    private String Keywords;
    private int PageIndex;
    private int PageSize;

    public int getUserTaxType() {
        return UserTaxType;
    }

    public void setUserTaxType(int userTaxType) {
        UserTaxType = userTaxType;
    }

    public String getCurrentAsPeriod() {
        return CurrentAsPeriod;
    }

    public void setCurrentAsPeriod(String currentAsPeriod) {
        CurrentAsPeriod = currentAsPeriod;
    }

    public String getKeywords() {
        return Keywords;
    }

    public void setKeywords(String keywords) {
        Keywords = keywords;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }
}
