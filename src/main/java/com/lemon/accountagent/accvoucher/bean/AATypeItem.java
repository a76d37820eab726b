/*
 * Carries five values through matching setters and getters with no validation, and they stay at 0
 * and null until set. With no toString override, printing an instance shows only the class name
 * and hash code.
 */
package com.lemon.accountagent.accvoucher.bean;

public class AATypeItem {
    private int ASID;
    private int AATypeId;
    private String  AATypeName;
    private int Status;
    private String PreName;

    public void setASID(int ASID) {
        this.ASID = ASID;
    }

    public void setAATypeId(int AATypeId) {
        this.AATypeId = AATypeId;
    }

    public void setAATypeName(String AATypeName) {
        this.AATypeName = AATypeName;
    }

    /**
     * Case alone separates the parameter status from the field Status, so the bare assignment
     * reaches the field.
     */
    public void setStatus(int status) {
        Status = status;
    }

    public void setPreName(String preName) {
        PreName = preName;
    }

    public int getASID() {
        return ASID;
    }

    public int getAATypeId() {
        return AATypeId;
    }

    public String getAATypeName() {
        return AATypeName;
    }

    public int getStatus() {
        return Status;
    }

    public String getPreName() {
        return PreName;
    }


}
