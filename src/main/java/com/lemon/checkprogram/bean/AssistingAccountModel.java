/*
 * Plain holder for one record with two int ids, a name, an int status and a prefix name, matching
 * the sample in the field comment; it has no logic beyond getters and setters.
 */
package com.lemon.checkprogram.bean;

/**
 * 描述：辅助核算一级，科目
 */
public class AssistingAccountModel {

    /**
     * ASID : 2
     * AATypeId : 1001
     * AATypeName : 部门
     * Status : 1
     * PreName : null
     */

    private int ASID;
    private int AATypeId;
    private String AATypeName;
    /**
     * An int, so an unset status reads as 0 rather than null.
     */
    private int Status;
    private String PreName;

    public int getASID() {
        return ASID;
    }

    public void setASID(int ASID) {
        this.ASID = ASID;
    }

    public int getAATypeId() {
        return AATypeId;
    }

    public void setAATypeId(int AATypeId) {
        this.AATypeId = AATypeId;
    }

    public String getAATypeName() {
        return AATypeName;
    }

    public void setAATypeName(String AATypeName) {
        this.AATypeName = AATypeName;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getPreName() {
        return PreName;
    }

    public void setPreName(String PreName) {
        this.PreName = PreName;
    }
}
