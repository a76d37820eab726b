/*
 * One company from a fuzzy name search, read-only: its name and unified social credit code.
 */
package com.lemon.accountset.bean;

/**
 * 公司名称模糊查询结果中的一家公司（名称、统一社会信用代码）
 */
public class CompanyBean {

    private String name;
    private String creditCode;

    public String getName() {
        return name;
    }

    public String getCreditCode() {
        return creditCode;
    }
}
