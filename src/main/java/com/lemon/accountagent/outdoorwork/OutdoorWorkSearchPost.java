/*
 * Carries the filter, paging and sort values for a task search as plain getters and setters, with
 * no checks or defaults of its own. Unset int fields stay 0, booleans false and strings null.
 */
package com.lemon.accountagent.outdoorwork;

/**
 * 外勤任务搜索请求实体
 */

public class OutdoorWorkSearchPost {

    /**
     * Field names double as JSON keys if the object is written with Gson defaults, so renaming one
     * changes the request; colStr and orderStr start in lower case, unlike the rest.
     */
    private int WorkTypeId;
    private int Status;
    /**
     * Dates are free-form strings; no format is checked here.
     */
    private String DateStart;
    private String DateEnd;
    private String CreatedDate;
    private int CustomerId;
    private int Executor;
    private int Location;
    private int AssignStatus;
    /**
     * NameKey passes through unchanged, and empty and null stay distinct.
     */
    private String NameKey;
    /**
     * Primitive flags cannot be left out: with Gson defaults a false is still written, while null
     * strings are skipped.
     */
    private boolean IsOverdue;
    /**
     * No range is enforced on PageIndex or PageSize; whether paging counts from 0 or 1 is up to
     * the receiver.
     */
    private int PageIndex;
    private int PageSize;
    private boolean IsSupperAdmin;
    private String colStr;
    private String orderStr;

    public int getWorkTypeId() {
        return WorkTypeId;
    }

    public void setWorkTypeId(int WorkTypeId) {
        this.WorkTypeId = WorkTypeId;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getDateStart() {
        return DateStart;
    }

    public void setDateStart(String DateStart) {
        this.DateStart = DateStart;
    }

    public String getDateEnd() {
        return DateEnd;
    }

    public void setDateEnd(String DateEnd) {
        this.DateEnd = DateEnd;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String CreatedDate) {
        this.CreatedDate = CreatedDate;
    }

    public int getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(int CustomerId) {
        this.CustomerId = CustomerId;
    }

    public int getExecutor() {
        return Executor;
    }

    public void setExecutor(int Executor) {
        this.Executor = Executor;
    }

    public int getLocation() {
        return Location;
    }

    public void setLocation(int Location) {
        this.Location = Location;
    }

    public int getAssignStatus() {
        return AssignStatus;
    }

    public void setAssignStatus(int AssignStatus) {
        this.AssignStatus = AssignStatus;
    }

    public String getNameKey() {
        return NameKey;
    }

    public void setNameKey(String NameKey) {
        this.NameKey = NameKey;
    }

    public boolean isIsOverdue() {
        return IsOverdue;
    }

    public void setIsOverdue(boolean IsOverdue) {
        this.IsOverdue = IsOverdue;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public boolean isIsSupperAdmin() {
        return IsSupperAdmin;
    }

    public void setIsSupperAdmin(boolean IsSupperAdmin) {
        this.IsSupperAdmin = IsSupperAdmin;
    }

    public String getColStr() {
        return colStr;
    }

    public void setColStr(String colStr) {
        this.colStr = colStr;
    }

    public String getOrderStr() {
        return orderStr;
    }

    public void setOrderStr(String orderStr) {
        this.orderStr = orderStr;
    }
}
