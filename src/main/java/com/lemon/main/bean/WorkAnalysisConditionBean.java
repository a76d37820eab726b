/*
 * Paging, sort order and super-admin flag for the workload analysis query; the fields are only
 * written through setters and never read here.
 */
package com.lemon.main.bean;

/**
 * 工作量分析查询条件
 */
public class WorkAnalysisConditionBean {

    private int PageIndex;
    private int PageSize;
    private String OrderAs;
    private boolean IsSupperAdmin;

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public void setOrderAs(String orderAs) {
        OrderAs = orderAs;
    }

    /**
     * The setter drops the Is prefix of the field it sets.
     */
    public void setSupperAdmin(boolean supperAdmin) {
        IsSupperAdmin = supperAdmin;
    }
}
