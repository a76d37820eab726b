/*
 * Holds one record of the sample shape: an ASID, two Object-typed values and a nested EntryBean,
 * plus a second flat set of AAEID, AANum, AAName and AAType fields and a key string that the
 * sample does not contain. The flat fields and the nested entry have separate setters, and nothing
 * here copies one into the other, so code that fills one must keep the two in step itself.
 */
package com.lemon.checkprogram.bean;

/**
 * 描述：辅助核算二级，辅助核算分类
 */
public class AssistingSecondModel {


    /**
     * ASID : 2
     * PreName : null
     * VALUE01 : null
     * entry : {"AAEID":2,"ASID":2,"AANum":"1","AAName":"产品维修部门","AAType":1001,"Note":null,"USCC":null}
     */

    private int ASID;
    /**
     * Typed Object, though AssistingAccountModel types its field of this name as String; both are
     * null in the samples.
     */
    private Object PreName;
    private Object VALUE01;
    /**
     * Null until setEntry is called.
     */
    private EntryBean entry;

    /**
     * Independent of entry.AAEID and its siblings; reading these never looks into entry.
     */
    private int AAEID;
    private String AANum;
    private String AAName;
    private int AAType;

    /**
     * Not part of the sample, so it holds a value only after setKey is called.
     */
    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getAAEID() {
        return AAEID;
    }

    public void setAAEID(int AAEID) {
        this.AAEID = AAEID;
    }

    public String getAANum() {
        return AANum;
    }

    public void setAANum(String AANum) {
        this.AANum = AANum;
    }

    public String getAAName() {
        return AAName;
    }

    public void setAAName(String AAName) {
        this.AAName = AAName;
    }

    public int getAAType() {
        return AAType;
    }

    public void setAAType(int AAType) {
        this.AAType = AAType;
    }

    public int getASID() {
        return ASID;
    }

    public void setASID(int ASID) {
        this.ASID = ASID;
    }

    public Object getPreName() {
        return PreName;
    }

    public void setPreName(Object PreName) {
        this.PreName = PreName;
    }

    public Object getVALUE01() {
        return VALUE01;
    }

    public void setVALUE01(Object VALUE01) {
        this.VALUE01 = VALUE01;
    }

    public EntryBean getEntry() {
        return entry;
    }

    public void setEntry(EntryBean entry) {
        this.entry = entry;
    }

    /**
     * Nested record with the same ids and names as the flat fields, plus Note and USCC, which stay
     * null when never set.
     */
    public static class EntryBean {
        /**
         * AAEID : 2
         * ASID : 2
         * AANum : 1
         * AAName : 产品维修部门
         * AAType : 1001
         * Note : null
         * USCC : null
         */

        private int AAEID;
        private int ASID;
        private String AANum;
        private String AAName;
        private int AAType;
        private String Note;
        private String USCC;

        public String getUSCC() {
            return USCC;
        }

        public void setUSCC(String USCC) {
            this.USCC = USCC;
        }

        public int getASID() {
            return ASID;
        }

        public void setASID(int ASID) {
            this.ASID = ASID;
        }

        public int getAAType() {
            return AAType;
        }

        public void setAAType(int AAType) {
            this.AAType = AAType;
        }

        public int getAAEID() {
            return AAEID;
        }

        public void setAAEID(int AAEID) {
            this.AAEID = AAEID;
        }

        public String getAANum() {
            return AANum;
        }

        public void setAANum(String AANum) {
            this.AANum = AANum;
        }

        public String getAAName() {
            return AAName;
        }

        public void setAAName(String AAName) {
            this.AAName = AAName;
        }

        public String getNote() {
            return Note;
        }

        public void setNote(String Note) {
            this.Note = Note;
        }
    }
}
