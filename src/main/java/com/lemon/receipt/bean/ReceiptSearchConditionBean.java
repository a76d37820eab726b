/*
 * Plain holder for the criteria of a receipt search or export: a keyword, a category, a date
 * range, customer, receipter and account IDs, a signed flag, paging, and an admin flag. It has no
 * logic; each getter returns its field as stored.
 */
package com.lemon.receipt.bean;

public class ReceiptSearchConditionBean {

    private String Keyword;//搜索内容
    private int ServiceType;//筛选收据类别
    /**
     * The array reference is stored and returned as is, so changes the caller makes to the array
     * after this call show through the bean.
     */
    private int[] RecIds;//需要导出的收据编号
    private int[] SelectRecIds;//选中的收据
    private String DateStart;//创建时间
    private String DateEnd;
    /**
     * Unset int fields stay 0, so an unset value and an explicit 0 cannot be told apart here.
     */
    private int CustId;//客户编号
    private int Receipter;//收据员id
    private int RecAccId;//收据帐户编号
    private int Approved;//已签名
    private int PageSize;//分页-每页数量
    private int PageIndex;//分页-第几页

    /**
     * An unset flag stays false.
     */
    private boolean IsSupperAdmin;//是否是超级管理员

    public String getKeyword() {
        return Keyword;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    public int getServiceType() {
        return ServiceType;
    }

    public void setServiceType(int serviceType) {
        ServiceType = serviceType;
    }

    public int[] getRecIds() {
        return RecIds;
    }

    public void setRecIds(int[] recIds) {
        RecIds = recIds;
    }

    public int[] getSelectRecIds() {
        return SelectRecIds;
    }

    public void setSelectRecIds(int[] selectRecIds) {
        SelectRecIds = selectRecIds;
    }

    public String getDateStart() {
        return DateStart;
    }

    /**
     * Dates are kept as plain strings; nothing here parses or checks their format or order against
     * DateEnd.
     */
    public void setDateStart(String dateStart) {
        DateStart = dateStart;
    }

    public String getDateEnd() {
        return DateEnd;
    }

    public void setDateEnd(String dateEnd) {
        DateEnd = dateEnd;
    }

    public int getCustId() {
        return CustId;
    }

    public void setCustId(int custId) {
        CustId = custId;
    }

    public int getReceipter() {
        return Receipter;
    }

    public void setReceipter(int receipter) {
        Receipter = receipter;
    }

    public int getRecAccId() {
        return RecAccId;
    }

    public void setRecAccId(int recAccId) {
        RecAccId = recAccId;
    }

    public int getApproved() {
        return Approved;
    }

    public void setApproved(int approved) {
        Approved = approved;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    /**
     * With the boolean is/set naming convention, bean introspection sees this property as
     * "supperAdmin", not as the field name.
     */
    public boolean isSupperAdmin() {
        return IsSupperAdmin;
    }

    public void setSupperAdmin(boolean supperAdmin) {
        IsSupperAdmin = supperAdmin;
    }
}
