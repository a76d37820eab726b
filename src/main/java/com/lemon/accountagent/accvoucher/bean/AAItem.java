/*
 * Holds one row of data as nine private fields, each written only through its setter and read only
 * through its getter, with toString rendering them all. There is no constructor, so a new instance
 * starts with zero ints and null strings until a caller sets them. Nothing checks or links the
 * values.
 */
package com.lemon.accountagent.accvoucher.bean;

/**
 *
 * 辅助核算项实体<br>
 */

public class AAItem {
    private int ASID;
    private int AAType;
    private String  TypeName;
    private int AAEID;
    private String AANum;
    private String AAName;
    private int Status;
    private String  Acromym;
    private String PreName;

    public void setASID(int ASID) {
        this.ASID = ASID;
    }

    public void setAAType(int AAType) {
        this.AAType = AAType;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }

    public void setAAEID(int AAEID) {
        this.AAEID = AAEID;
    }

    public void setAANum(String AANum) {
        this.AANum = AANum;
    }

    public void setAAName(String AAName) {
        this.AAName = AAName;
    }

    /**
     * Status and status differ only in case, which Java treats as separate names, so this
     * assignment writes the field without needing this.
     */
    public void setStatus(int status) {
        Status = status;
    }

    public void setAcromym(String acromym) {
        Acromym = acromym;
    }

    public void setPreName(String preName) {
        PreName = preName;
    }

    public int getASID() {
        return ASID;
    }

    public int getAAType() {
        return AAType;
    }

    public String getTypeName() {
        return TypeName;
    }

    public int getAAEID() {
        return AAEID;
    }

    public String getAANum() {
        return AANum;
    }

    public String getAAName() {
        return AAName;
    }

    public int getStatus() {
        return Status;
    }

    public String getAcromym() {
        return Acromym;
    }

    public String getPreName() {
        return PreName;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and ints are not, so an unset TypeName prints as
        // 'null' with quotes while an unset AAType prints as 0.
        return "AAItem{" +
                "ASID=" + ASID +
                ", AAType=" + AAType +
                ", TypeName='" + TypeName + '\'' +
                ", AAEID=" + AAEID +
                ", AANum='" + AANum + '\'' +
                ", AAName='" + AAName + '\'' +
                ", Status=" + Status +
                ", Acromym='" + Acromym + '\'' +
                ", PreName='" + PreName + '\'' +
                '}';
    }
}
