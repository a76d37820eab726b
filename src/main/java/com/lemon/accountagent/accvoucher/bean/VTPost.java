/*
 * Carries EditType, VtId, VtName, VtType and a list of VoucherLinePost lines through plain setters
 * and getters, with no checks on the values.
 */
package com.lemon.accountagent.accvoucher.bean;

import java.util.List;

/**
 * 添加/编辑凭证模版post数据实体
 */

public class VTPost  {
    private String EditType;
    private String VtId;
    private String VtName;
    /**
     * Primitive int, so it reads 0 until setVtType is called.
     */
    private int VtType;

    private List<VoucherLinePost> VoucherLines;

    public void setEditType(String editType) {
        EditType = editType;
    }

    public void setVtId(String vtId) {
        VtId = vtId;
    }

    public void setVtName(String vtName) {
        VtName = vtName;
    }

    public void setVtType(int vtType) {
        VtType = vtType;
    }

    public void setVoucherLines(List<VoucherLinePost> voucherLines) {
        VoucherLines = voucherLines;
    }

    public String getEditType() {
        return EditType;
    }

    public String getVtId() {
        return VtId;
    }

    public String getVtName() {
        return VtName;
    }

    public int getVtType() {
        return VtType;
    }

    public List<VoucherLinePost> getVoucherLines() {
        return VoucherLines;
    }

    @Override
    public String toString() {
        // Wraps VtType in quotes like the String fields even though it is an int, and appends
        // VoucherLines through the list's own toString, which calls toString on each element.
        return "VTPost{" +
                "EditType='" + EditType + '\'' +
                ", VtId='" + VtId + '\'' +
                ", VtName='" + VtName + '\'' +
                ", VtType='" + VtType + '\'' +
                ", VoucherLines=" + VoucherLines +
                '}';
    }
}
