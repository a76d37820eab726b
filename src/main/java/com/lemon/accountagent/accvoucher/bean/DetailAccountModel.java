/*
 * Groups a list of entries under one int Key: the outer class holds the key and the list, and the
 * static nested ItemsBean describes each entry. ItemsBean repeats the fields of AsubItems with an
 * int ParentId and adds titleText, startKey, endKey and all. Neither class copies or checks
 * anything, so a list passed to setItems is the same object getItems later returns, and changes to
 * it are seen by both holders.
 */
package com.lemon.accountagent.accvoucher.bean;

import java.util.List;

public class DetailAccountModel {

    /**
     * Key defaults to 0 and is never tied to the entries, so it is up to the caller to keep it
     * consistent with Items.
     */
    private int Key;
    /**
     * Items is null until setItems is called, so callers iterating getItems must handle null as
     * well as an empty list.
     */
    private List<ItemsBean> Items;

    public int getKey() {
        return Key;
    }

    public void setKey(int Key) {
        this.Key = Key;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    /**
     * The reference is stored as is, so later additions to the caller's list show up here without
     * another set call.
     */
    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    /**
     * Being static, an ItemsBean can be created and used without any DetailAccountModel instance,
     * for example new DetailAccountModel.ItemsBean().
     */
    public static class ItemsBean {

        private int AsubId;
        /**
         * Unlike AsubItems, ParentId is an int here and defaults to 0, so an unset parent and a
         * parent id of 0 look the same.
         */
        private int ParentId;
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
         * titleText, startKey and endKey are free strings set only by callers; nothing in the bean
         * fills them from the other fields.
         */
        private String titleText;
        private String startKey;
        private String endKey;
        /**
         * all mirrors the field of the same name in AsubItems and is likewise independent of the
         * rest.
         */
        private String all;

        public String getAll() {
            return all;
        }

        public void setAll(String all) {
            this.all = all;
        }

        public String getTitleText() {
            return titleText;
        }

        public void setTitleText(String titleText) {
            this.titleText = titleText;
        }

        public String getStartKey() {
            return startKey;
        }

        public void setStartKey(String startKey) {
            this.startKey = startKey;
        }

        public String getEndKey() {
            return endKey;
        }

        public void setEndKey(String endKey) {
            this.endKey = endKey;
        }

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

        public String getAsubCode() {
            return AsubCode;
        }

        public void setAsubCode(String AsubCode) {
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
         * The is-prefixed getter name wraps a field that already begins with Is, matching the
         * accessor used in AsubItems.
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
