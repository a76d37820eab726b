/*
 * Holds one voucher as plain mutable state: header values, a list of entry rows that each carry
 * their own list of detail records, and a list of attached-file records. Every accessor only reads
 * or writes its own field, with no validation, conversion or defaulting, so nulls and empty
 * strings pass through unchanged. Callers build the object graph through setters, in any order,
 * and read it back through getters. The nested types are static, so each row, detail or file
 * record can be created and serialized without an outer instance.
 */
package com.lemon.accountagent.accvoucher.bean;

import com.lemon.accountagent.base.BaseRootBean;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable covers this class's own fields; whether fields inherited from
 * BaseRootBean are written depends on whether that superclass is itself serializable. With no
 * explicit serialVersionUID, the JVM computes one from the class's fields and non-private methods,
 * so adding, removing or renaming them changes that value.
 */
public class VTBeans extends BaseRootBean implements Serializable {

    /**
     * Every header value from here through FA_STATUS is a String, including the date-like ones.
     * Nothing in this class parses or checks them, so any format rule has to be enforced by
     * whoever sets them.
     */
    private String V_NUM;
    private String V_DATE;
    private String V_TYPE;
    /**
     * ATTACHMENTS, attachFile and attachFiles are three separate fields. Setting one never updates
     * the others, so callers must keep them consistent themselves.
     */
    private String ATTACHMENTS;
    private String PREPARED_BY;
    private String PREPARED_DATE;
    private String APPROVED_BY;
    private String APPROVED_DATE;
    private String APPROVE_STATUS;
    private String NOTE;
    private String P_STATUS;
    private String FA_STATUS;
    /**
     * Declared as Object, so it accepts a value of any type. Serializing the voucher throws
     * NotSerializableException if the value stored here at that moment is not serializable.
     */
    private Object total;
    private String attachFile;
    /**
     * A primitive boolean, so it reads false until set and cannot represent an unknown state.
     */
    private boolean Check_Needed;
    /**
     * These identifiers are Strings, so compare them with equals rather than ==.
     */
    private String P_ID;
    private String V_ID;
    private String VG_ID;
    private String VG_NAME;
    /**
     * The list implementations passed in must be serializable, as ArrayList is, for the whole
     * voucher to serialize. A list that was never set stays null rather than empty.
     */
    private List<RowsBean> rows;
    private List<AttachFilesBean> attachFiles;

    public String getVG_NAME() {
        return VG_NAME;
    }

    public void setVG_NAME(String VG_NAME) {
        this.VG_NAME = VG_NAME;
    }

    public String getP_ID() {
        return P_ID;
    }

    public void setP_ID(String P_ID) {
        this.P_ID = P_ID;
    }

    public String getV_ID() {
        return V_ID;
    }

    public void setV_ID(String V_ID) {
        this.V_ID = V_ID;
    }

    public String getVG_ID() {
        return VG_ID;
    }

    public void setVG_ID(String VG_ID) {
        this.VG_ID = VG_ID;
    }

    public String getV_NUM() {
        return V_NUM;
    }

    public void setV_NUM(String V_NUM) {
        this.V_NUM = V_NUM;
    }

    public String getV_DATE() {
        return V_DATE;
    }

    public void setV_DATE(String V_DATE) {
        this.V_DATE = V_DATE;
    }

    public String getV_TYPE() {
        return V_TYPE;
    }

    public void setV_TYPE(String V_TYPE) {
        this.V_TYPE = V_TYPE;
    }

    public String getATTACHMENTS() {
        return ATTACHMENTS;
    }

    public void setATTACHMENTS(String ATTACHMENTS) {
        this.ATTACHMENTS = ATTACHMENTS;
    }

    public String getPREPARED_BY() {
        return PREPARED_BY;
    }

    public void setPREPARED_BY(String PREPARED_BY) {
        this.PREPARED_BY = PREPARED_BY;
    }

    public String getPREPARED_DATE() {
        return PREPARED_DATE;
    }

    public void setPREPARED_DATE(String PREPARED_DATE) {
        this.PREPARED_DATE = PREPARED_DATE;
    }

    public String getAPPROVED_BY() {
        return APPROVED_BY;
    }

    public void setAPPROVED_BY(String APPROVED_BY) {
        this.APPROVED_BY = APPROVED_BY;
    }

    public String getAPPROVED_DATE() {
        return APPROVED_DATE;
    }

    public void setAPPROVED_DATE(String APPROVED_DATE) {
        this.APPROVED_DATE = APPROVED_DATE;
    }

    public String getAPPROVE_STATUS() {
        return APPROVE_STATUS;
    }

    public void setAPPROVE_STATUS(String APPROVE_STATUS) {
        this.APPROVE_STATUS = APPROVE_STATUS;
    }

    public String getNOTE() {
        return NOTE;
    }

    public void setNOTE(String NOTE) {
        this.NOTE = NOTE;
    }

    public String getP_STATUS() {
        return P_STATUS;
    }

    public void setP_STATUS(String P_STATUS) {
        this.P_STATUS = P_STATUS;
    }

    public String getFA_STATUS() {
        return FA_STATUS;
    }

    public void setFA_STATUS(String FA_STATUS) {
        this.FA_STATUS = FA_STATUS;
    }

    /**
     * The runtime type is whatever was last passed to setTotal, so callers must check or cast the
     * result themselves.
     */
    public Object getTotal() {
        return total;
    }

    public void setTotal(Object total) {
        this.total = total;
    }

    public String getAttachFile() {
        return attachFile;
    }

    public void setAttachFile(String attachFile) {
        this.attachFile = attachFile;
    }

    /**
     * Uses the is- prefix that JavaBeans conventions give boolean properties.
     */
    public boolean isCheck_Needed() {
        return Check_Needed;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the assignment
     * reaches the field without a this qualifier.
     */
    public void setCheck_Needed(boolean check_Needed) {
        Check_Needed = check_Needed;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing rows through it changes
     * this voucher.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that list show up here
     * too.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public List<AttachFilesBean> getAttachFiles() {
        return attachFiles;
    }

    public void setAttachFiles(List<AttachFilesBean> attachFiles) {
        this.attachFiles = attachFiles;
    }

    /**
     * A static nested type, so a row holds no hidden reference to a VTBeans and can be created on
     * its own.
     */
    public static class RowsBean implements Serializable {

        private String VE_ID;
        private String DESCRIPTION;
        /**
         * Row amounts such as DEBIT and CREDIT are Strings, and no balance or arithmetic check
         * happens here. A row with both set, or with neither set, is accepted as it is.
         */
        private String DEBIT;
        private String CREDIT;
        private String ASUB_TYPE;
        private String ASUB_CODE;
        private String ASUB_NAME;
        /**
         * ASUB_NAME1 is stored alongside ASUB_NAME, and no code here ties the two together.
         */
        private String ASUB_NAME1;
        private String ASUB_ID;
        private String ASSISTINGACCOUNTING;
        private String QUANTITYACCOUNTING;
        private String MEASUREUNIT;
        private String QUANTITY;
        private String PRICE;
        private String FOREIGNCURRENCY;
        private String FC_ID;
        private String FC_CODE;
        private String FC_RATE;
        private String FC_AMOUNT;
        /**
         * IS_FAROW is a String rather than a boolean, so any value, including null, is stored as
         * given.
         */
        private String IS_FAROW;
        private String ASSISTSETTING;
        /**
         * Nested detail records for this row. The field is null until setAADetail is called.
         */
        private List<AADetailBean> AADetail;

        public String getVE_ID() {
            return VE_ID;
        }

        public void setVE_ID(String VE_ID) {
            this.VE_ID = VE_ID;
        }

        public String getDESCRIPTION() {
            return DESCRIPTION;
        }

        public void setDESCRIPTION(String DESCRIPTION) {
            this.DESCRIPTION = DESCRIPTION;
        }

        public String getDEBIT() {
            return DEBIT;
        }

        public void setDEBIT(String DEBIT) {
            this.DEBIT = DEBIT;
        }

        public String getCREDIT() {
            return CREDIT;
        }

        public void setCREDIT(String CREDIT) {
            this.CREDIT = CREDIT;
        }

        public String getASUB_TYPE() {
            return ASUB_TYPE;
        }

        public void setASUB_TYPE(String ASUB_TYPE) {
            this.ASUB_TYPE = ASUB_TYPE;
        }

        public String getASUB_CODE() {
            return ASUB_CODE;
        }

        public void setASUB_CODE(String ASUB_CODE) {
            this.ASUB_CODE = ASUB_CODE;
        }

        public String getASUB_NAME() {
            return ASUB_NAME;
        }

        public void setASUB_NAME(String ASUB_NAME) {
            this.ASUB_NAME = ASUB_NAME;
        }

        public String getASUB_NAME1() {
            return ASUB_NAME1;
        }

        public void setASUB_NAME1(String ASUB_NAME1) {
            this.ASUB_NAME1 = ASUB_NAME1;
        }

        public String getASUB_ID() {
            return ASUB_ID;
        }

        public void setASUB_ID(String ASUB_ID) {
            this.ASUB_ID = ASUB_ID;
        }

        public String getASSISTINGACCOUNTING() {
            return ASSISTINGACCOUNTING;
        }

        public void setASSISTINGACCOUNTING(String ASSISTINGACCOUNTING) {
            this.ASSISTINGACCOUNTING = ASSISTINGACCOUNTING;
        }

        public String getQUANTITYACCOUNTING() {
            return QUANTITYACCOUNTING;
        }

        public void setQUANTITYACCOUNTING(String QUANTITYACCOUNTING) {
            this.QUANTITYACCOUNTING = QUANTITYACCOUNTING;
        }

        public String getMEASUREUNIT() {
            return MEASUREUNIT;
        }

        public void setMEASUREUNIT(String MEASUREUNIT) {
            this.MEASUREUNIT = MEASUREUNIT;
        }

        public String getQUANTITY() {
            return QUANTITY;
        }

        /**
         * QUANTITY and PRICE are neither multiplied nor compared against DEBIT or CREDIT here.
         */
        public void setQUANTITY(String QUANTITY) {
            this.QUANTITY = QUANTITY;
        }

        public String getPRICE() {
            return PRICE;
        }

        public void setPRICE(String PRICE) {
            this.PRICE = PRICE;
        }

        public String getFOREIGNCURRENCY() {
            return FOREIGNCURRENCY;
        }

        public void setFOREIGNCURRENCY(String FOREIGNCURRENCY) {
            this.FOREIGNCURRENCY = FOREIGNCURRENCY;
        }

        public String getFC_ID() {
            return FC_ID;
        }

        public void setFC_ID(String FC_ID) {
            this.FC_ID = FC_ID;
        }

        public String getFC_CODE() {
            return FC_CODE;
        }

        public void setFC_CODE(String FC_CODE) {
            this.FC_CODE = FC_CODE;
        }

        public String getFC_RATE() {
            return FC_RATE;
        }

        /**
         * FC_RATE, FC_AMOUNT and the row's DEBIT or CREDIT are stored independently, and nothing
         * recomputes one from the others.
         */
        public void setFC_RATE(String FC_RATE) {
            this.FC_RATE = FC_RATE;
        }

        public String getFC_AMOUNT() {
            return FC_AMOUNT;
        }

        public void setFC_AMOUNT(String FC_AMOUNT) {
            this.FC_AMOUNT = FC_AMOUNT;
        }

        public String getIS_FAROW() {
            return IS_FAROW;
        }

        public void setIS_FAROW(String IS_FAROW) {
            this.IS_FAROW = IS_FAROW;
        }

        public String getASSISTSETTING() {
            return ASSISTSETTING;
        }

        public void setASSISTSETTING(String ASSISTSETTING) {
            this.ASSISTSETTING = ASSISTSETTING;
        }

        /**
         * Returns the live list, so edits made through it change this row.
         */
        public List<AADetailBean> getAADetail() {
            return AADetail;
        }

        public void setAADetail(List<AADetailBean> AADetail) {
            this.AADetail = AADetail;
        }

        /**
         * The numeric members here are primitive ints, so an unset ASID, AAType, AAEID or Status
         * reads as 0. That cannot be told apart from an explicit 0.
         */
        public static class AADetailBean implements Serializable {

            private int ASID;
            private int AAType;
            private String TypeName;
            private int AAEID;
            private String AANum;
            private String AAName;
            private int Status;
            /**
             * Acromym is used exactly as spelled, and its getter and setter match it. Renaming
             * only one of the three would break the property pairing.
             */
            private String Acromym;
            private String PreName;



            public int getASID() {
                return ASID;
            }

            public void setASID(int ASID) {
                this.ASID = ASID;
            }

            public int getAAType() {
                return AAType;
            }

            /**
             * Parameter names such as aAType differ from the field AAType only in case. Java names
             * are case-sensitive, so both coexist, and this. makes the assignment target explicit.
             */
            public void setAAType(int aAType) {
                this.AAType = aAType;
            }

            public String getTypeName() {
                return TypeName;
            }

            public void setTypeName(String typeName) {
                this.TypeName = typeName;
            }

            public int getAAEID() {
                return AAEID;
            }

            public void setAAEID(int aAEID) {
                this.AAEID = aAEID;
            }

            public String getAANum() {
                return AANum;
            }

            public void setAANum(String aANum) {
                this.AANum = aANum;
            }

            public String getAAName() {
                return AAName;
            }

            public void setAAName(String aAName) {
                this.AAName = aAName;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int status) {
                this.Status = status;
            }

            public String getAcromym() {
                return Acromym;
            }

            public void setAcromym(String acromym) {
                this.Acromym = acromym;
            }

            public String getPreName() {
                return PreName;
            }

            public void setPreName(String preName) {
                this.PreName = preName;
            }
        }

    }

    /**
     * Also a static nested type. FileId and FileType are ints that default to 0, while FileSize is
     * a String, so no size unit or format is enforced here.
     */
    public static class AttachFilesBean implements Serializable {

        private int FileId;
        private String FileName;
        private String FileSize;
        /**
         * FilePath, RelativePath, WebPath and ThumbPath are four independent strings. None is
         * derived from another, so each must be set separately.
         */
        private String FilePath;
        private String RelativePath;
        private int FileType;
        private String WebPath;
        private String ThumbPath;

        public int getFileId() {
            return FileId;
        }

        public void setFileId(int fileId) {
            this.FileId = fileId;
        }

        public String getFileName() {
            return FileName;
        }

        public void setFileName(String fileName) {
            this.FileName = fileName;
        }

        public String getFileSize() {
            return FileSize;
        }

        public void setFileSize(String fileSize) {
            this.FileSize = fileSize;
        }

        public String getFilePath() {
            return FilePath;
        }

        public void setFilePath(String filePath) {
            this.FilePath = filePath;
        }

        public String getRelativePath() {
            return RelativePath;
        }

        public void setRelativePath(String relativePath) {
            this.RelativePath = relativePath;
        }

        public int getFileType() {
            return FileType;
        }

        public void setFileType(int fileType) {
            this.FileType = fileType;
        }

        public String getWebPath() {
            return WebPath;
        }

        public void setWebPath(String webPath) {
            this.WebPath = webPath;
        }

        public String getThumbPath() {
            return ThumbPath;
        }

        /**
         * Like every setter in this file, it stores the argument as given, with no trimming, null
         * check or path normalisation.
         */
        public void setThumbPath(String thumbPath) {
            this.ThumbPath = thumbPath;
        }
    }
}
