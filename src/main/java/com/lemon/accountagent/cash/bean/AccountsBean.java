/*
 * Holds a flat list of AsubItem entries, on top of BaseRootBean. Each entry describes one subject
 * by id, code, names, level, type, flags and a ParentId. Nothing here builds or checks a tree from
 * those ids. The accessors only store and return values.
 */
package com.lemon.accountagent.cash.bean;

import com.lemon.accountagent.base.BaseRootBean;

import java.util.List;

/**
 * 账号
 */

public class AccountsBean extends BaseRootBean{

    /**
     * setAsubItems stores the caller's list reference and getAsubItems returns that same
     * reference, so later changes through either side show in both. The field is null until set.
     */
    private List<AsubItem> AsubItems;

    public List<AsubItem> getAsubItems() {
        return AsubItems;
    }

    public void setAsubItems(List<AsubItem> AsubItems) {
        this.AsubItems = AsubItems;
    }

    /**
     * Static nested, so entries are created without an AccountsBean; each one stands alone, and
     * links to other entries exist only through the id values.
     */
    public static class AsubItem {

        private String Acronym;
        /**
         * Defaults to false when never set; its getter is named isIsLeafNode, keeping the Is
         * prefix from the field name.
         */
        private boolean IsLeafNode;
        private String AsubFullName;
        private String Measureunit;
        /**
         * Like the other int fields, AsubLevel reads 0 if never set, so 0 cannot be told from a
         * missing value.
         */
        private int AsubLevel;
        /**
         * Stored as int, so a code cannot keep leading zeros (the text 0101 would be held as 101),
         * and a code beyond 2147483647 does not fit.
         */
        private int AsubCode;
        /**
         * AsubId and ParentId are the only link between entries; finding a parent means searching
         * the list for the item whose AsubId equals this ParentId.
         */
        private int AsubId;
        private String AsubName;
        private int AsubType;
        private int AssistingAccounting;
        /**
         * The field and its accessors keep the spelling Dierction, so renaming one side alone
         * breaks the getDierction and setDierction pairing.
         */
        private int Dierction;
        private int Status;
        private int Quantityaccounting;
        private int ParentId;
        /**
         * Spelled ForeignCrurency in the field and both accessors; the same spelling must be kept
         * across all three.
         */
        private int ForeignCrurency;
        private int FcAdjust;
        private String Pinyin;
        private String Note;

        public int getAsubId() {
            return AsubId;
        }

        public void setAsubId(int AsubId) {
            this.AsubId = AsubId;
        }

        public int getParentId() {
            return ParentId;
        }

        public void setParentId(int ParentId) {
            this.ParentId = ParentId;
        }

        public int getAsubCode() {
            return AsubCode;
        }

        public void setAsubCode(int AsubCode) {
            this.AsubCode = AsubCode;
        }

        public String getAsubName() {
            return AsubName;
        }

        public void setAsubName(String AsubName) {
            this.AsubName = AsubName;
        }

        public String getAsubFullName() {
            return AsubFullName;
        }

        public void setAsubFullName(String AsubFullName) {
            this.AsubFullName = AsubFullName;
        }

        public int getAsubType() {
            return AsubType;
        }

        public void setAsubType(int AsubType) {
            this.AsubType = AsubType;
        }

        public int getDierction() {
            return Dierction;
        }

        public void setDierction(int Dierction) {
            this.Dierction = Dierction;
        }

        public String getAcronym() {
            return Acronym;
        }

        public void setAcronym(String Acronym) {
            this.Acronym = Acronym;
        }

        public String getPinyin() {
            return Pinyin;
        }

        public void setPinyin(String Pinyin) {
            this.Pinyin = Pinyin;
        }

        public int getAssistingAccounting() {
            return AssistingAccounting;
        }

        public void setAssistingAccounting(int AssistingAccounting) {
            this.AssistingAccounting = AssistingAccounting;
        }

        public int getQuantityaccounting() {
            return Quantityaccounting;
        }

        public void setQuantityaccounting(int Quantityaccounting) {
            this.Quantityaccounting = Quantityaccounting;
        }

        public String getMeasureunit() {
            return Measureunit;
        }

        public void setMeasureunit(String Measureunit) {
            this.Measureunit = Measureunit;
        }

        public int getForeignCrurency() {
            return ForeignCrurency;
        }

        public void setForeignCrurency(int ForeignCrurency) {
            this.ForeignCrurency = ForeignCrurency;
        }

        public int getFcAdjust() {
            return FcAdjust;
        }

        public void setFcAdjust(int FcAdjust) {
            this.FcAdjust = FcAdjust;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getNote() {
            return Note;
        }

        public void setNote(String Note) {
            this.Note = Note;
        }

        /**
         * The accessor pair is isIsLeafNode and setIsLeafNode, so code looking for isLeafNode will
         * not find it.
         */
        public boolean isIsLeafNode() {
            return IsLeafNode;
        }

        public void setIsLeafNode(boolean IsLeafNode) {
            this.IsLeafNode = IsLeafNode;
        }

        public int getAsubLevel() {
            return AsubLevel;
        }

        public void setAsubLevel(int AsubLevel) {
            this.AsubLevel = AsubLevel;
        }
    }
}
