/*
 * Models one entry with an id, a parent reference, a code, names, several int settings, a leaf
 * flag and a level, plus a loose all string, all exposed only through setters and getters. Nothing
 * ties fields together: setting IsLeafNode or AsubLevel does not check ParentId, and no setter
 * rejects null or negative input. The same field set appears in DetailAccountModel.ItemsBean, but
 * there ParentId is an int while here it is a String. Moving data between the two therefore needs
 * a conversion, such as Integer.parseInt on this value.
 */
package com.lemon.accountagent.accvoucher.bean;

/**
 *
 * 科目实体类<br>
 */

public class AsubItems {
    private int AsubId;
    /**
     * ParentId is text rather than a number, so comparing it with another item's int AsubId needs
     * String.valueOf or parsing; it stays null until set.
     */
    private String ParentId;
    private String AsubCode;
    private String AsubName;
    private String AsubFullName;
    private int AsubType;
    private int Dierction;
    private String Acronym;
    private String Pinyin;
    private int AssistingAccounting;
    private int Quantityaccounting;
    private String Measureunit;
    private int ForeignCrurency;
    private int FcAdjust;
    private int Status;
    private String Note;
    private boolean IsLeafNode;
    private int AsubLevel;

    /**
     * all is left out of the toString output below and has no counterpart among the other fields,
     * so whatever it holds is left to the caller.
     */
    private String all;

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

    public void setAsubId(int asubId) {
        AsubId = asubId;
    }

    public void setParentId(String parentId) {
        ParentId = parentId;
    }

    public void setAsubCode(String asubCode) {
        AsubCode = asubCode;
    }

    public void setAsubName(String asubName) {
        AsubName = asubName;
    }

    public void setAsubFullName(String asubFullName) {
        AsubFullName = asubFullName;
    }

    public void setAsubType(int asubType) {
        AsubType = asubType;
    }

    public void setDierction(int dierction) {
        Dierction = dierction;
    }

    public void setAcronym(String acronym) {
        Acronym = acronym;
    }

    public void setPinyin(String pinyin) {
        Pinyin = pinyin;
    }

    public void setAssistingAccounting(int assistingAccounting) {
        AssistingAccounting = assistingAccounting;
    }

    public void setQuantityaccounting(int quantityaccounting) {
        Quantityaccounting = quantityaccounting;
    }

    public void setMeasureunit(String measureunit) {
        Measureunit = measureunit;
    }

    public void setForeignCrurency(int foreignCrurency) {
        ForeignCrurency = foreignCrurency;
    }

    public void setFcAdjust(int fcAdjust) {
        FcAdjust = fcAdjust;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setNote(String note) {
        Note = note;
    }

    /**
     * The flag is stored as given; it is not derived from whether any other item names this one as
     * its parent.
     */
    public void setIsLeafNode(boolean isLeafNode) {
        IsLeafNode = isLeafNode;
    }

    public void setAsubLevel(int asubLevel) {
        AsubLevel = asubLevel;
    }

    public int getAsubId() {
        return AsubId;
    }

    public String getParentId() {
        return ParentId;
    }

    public String getAsubCode() {
        return AsubCode;
    }

    public String getAsubName() {
        return AsubName;
    }

    public String getAsubFullName() {
        return AsubFullName;
    }

    public int getAsubType() {
        return AsubType;
    }

    public int getDierction() {
        return Dierction;
    }

    public String getAcronym() {
        return Acronym;
    }

    public String getPinyin() {
        return Pinyin;
    }

    public int getAssistingAccounting() {
        return AssistingAccounting;
    }

    public int getQuantityaccounting() {
        return Quantityaccounting;
    }

    public String getMeasureunit() {
        return Measureunit;
    }

    public int getForeignCrurency() {
        return ForeignCrurency;
    }

    public int getFcAdjust() {
        return FcAdjust;
    }

    public int getStatus() {
        return Status;
    }

    public String getNote() {
        return Note;
    }

    public boolean isIsLeafNode() {
        return IsLeafNode;
    }

    public int getAsubLevel() {
        return AsubLevel;
    }

    @Override
    public String toString() {
        // Every field except all is printed. ParentId and AsubCode are appended without quotes
        // while the other strings are quoted, so a code of 1001 shows as AsubCode=1001 but a name
        // shows as AsubName='x'.
        return "AsubItems{" +
                "AsubId=" + AsubId +
                ", ParentId=" + ParentId +
                ", AsubCode=" + AsubCode +
                ", AsubName='" + AsubName + '\'' +
                ", AsubFullName='" + AsubFullName + '\'' +
                ", AsubType=" + AsubType +
                ", Dierction=" + Dierction +
                ", Acronym='" + Acronym + '\'' +
                ", Pinyin='" + Pinyin + '\'' +
                ", AssistingAccounting=" + AssistingAccounting +
                ", Quantityaccounting=" + Quantityaccounting +
                ", Measureunit='" + Measureunit + '\'' +
                ", ForeignCrurency=" + ForeignCrurency +
                ", FcAdjust=" + FcAdjust +
                ", Status=" + Status +
                ", Note='" + Note + '\'' +
                ", IsLeafNode=" + IsLeafNode +
                ", AsubLevel=" + AsubLevel +
                '}';
    }
}
