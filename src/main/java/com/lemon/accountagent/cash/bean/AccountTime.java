/*
 * Carries a start date and a current date as raw strings, on top of BaseRootBean, with no parsing
 * or format checks.
 */
package com.lemon.accountagent.cash.bean;

import com.lemon.accountagent.base.BaseRootBean;

public class AccountTime extends BaseRootBean {

    private String StartDate;
    private String CurrentDate;

    public String getStartDate() {
        return StartDate;
    }

    /**
     * The parameter is lower-case startDate, so it does not shadow the field StartDate and no this
     * is needed.
     */
    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getCurrentDate() {
        return CurrentDate;
    }

    public void setCurrentDate(String CurrentDate) {
        this.CurrentDate = CurrentDate;
    }
}
