/*
 * Links three int values through plain getters and setters. All start at 0, so an unset instance
 * cannot be told apart from one explicitly given zeros.
 */
package com.lemon.accountagent.accvoucher.bean;

public class AsubAAItem {
    private int Asid;
    /*科目标识*/
    private int AsubId;
    /*辅助核算类型Id*/
    private int AAType;

    public int getAsid() {
        return Asid;
    }

    public void setAsid(int asid) {
        Asid = asid;
    }

    public int getAsubId() {
        return AsubId;
    }

    public void setAsubId(int asubId) {
        this.AsubId = asubId;
    }

    public int getAAType() {
        return AAType;
    }

    public void setAAType(int AAType) {
        this.AAType = AAType;
    }
}
