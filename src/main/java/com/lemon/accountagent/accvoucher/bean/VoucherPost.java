/*
 * Holds a set of header values and a list of VoucherLinePost lines behind plain accessors, with a
 * toString that also prints each line.
 */
package com.lemon.accountagent.accvoucher.bean;

import java.util.List;

public class VoucherPost {
    private int Attachments;
    private String CurrentPId;
    private String EditType;
    private String FileId;
    private String Note;
    /**
     * total is stored as given. Nothing here sums the lines' CREDIT or DEBIT into it, so the
     * caller must keep it in step with VoucherLines.
     */
    private double total;
    private String VDate;

    /**
     * VType and VNum are ints that start at 0, while VId and VDate are Strings that start null.
     * VoucherDetail.CurrentInfoEntity holds VNum as a String, so copying between them needs a
     * parse.
     */
    private int VType;

    private int VgId;
    private String VId;
    private int VNum;


    private List<VoucherLinePost> VoucherLines;

    public int getVType() {
        return VType;
    }

    public void setVType(int VType) {
        this.VType = VType;
    }

    public void setAttachments(int Attachments) {
        this.Attachments = Attachments;
    }

    public void setCurrentPId(String CurrentPId) {
        this.CurrentPId = CurrentPId;
    }

    public void setEditType(String EditType) {
        this.EditType = EditType;
    }

    public void setFileId(String FileId) {
        this.FileId = FileId;
    }

    public void setNote(String Note) {
        this.Note = Note;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setVDate(String VDate) {
        this.VDate = VDate;
    }

    public void setVgId(int VgId) {
        this.VgId = VgId;
    }

    public void setVId(String VId) {
        this.VId = VId;
    }

    public void setVNum(int VNum) {
        this.VNum = VNum;
    }

    /**
     * Stores the list reference, so later changes to the caller's list show up in this object and
     * in toString.
     */
    public void setVoucherLines(List<VoucherLinePost> VoucherLines) {
        this.VoucherLines = VoucherLines;
    }

    public int getAttachments() {
        return Attachments;
    }

    public String getCurrentPId() {
        return CurrentPId;
    }

    public String getEditType() {
        return EditType;
    }

    public String getFileId() {
        return FileId;
    }

    public String getNote() {
        return Note;
    }

    public double getTotal() {
        return total;
    }

    public String getVDate() {
        return VDate;
    }

    public int getVgId() {
        return VgId;
    }

    public String getVId() {
        return VId;
    }

    public int getVNum() {
        return VNum;
    }

    public List<VoucherLinePost> getVoucherLines() {
        return VoucherLines;
    }

    @Override
    public String toString() {
        return "VoucherPost{" +
                "Attachments=" + Attachments +
                ", CurrentPId='" + CurrentPId + '\'' +
                ", EditType='" + EditType + '\'' +
                ", FileId='" + FileId + '\'' +
                ", Note='" + Note + '\'' +
                ", total=" + total +
                ", VDate='" + VDate + '\'' +
                ", VgId=" + VgId +
                ", VId='" + VId + '\'' +
                ", VNum='" + VNum + '\'' +
                ", VoucherLines=" + VoucherLines +
                ", VType=" + VType +
                '}';
    }
}
