/*
 * Holds a voucher-list reply in three nested levels. The outer object carries a vouchertotal
 * string and a list of vouchers. Each voucher carries header fields and a list of lines, and each
 * line carries a list of AaDetailBean entries. Every member is a private field with a getter and
 * setter that store and return the value unchanged, with no copying of lists and no checks on
 * input. Nothing is computed here, so callers must parse any string-typed numbers or dates
 * themselves.
 */
package com.lemon.accountagent.accvoucher.bean;

import com.lemon.accountagent.base.BaseRootBean;

import java.util.List;

/**
 * Extends BaseRootBean, so an instance also carries whatever that base class declares alongside
 * vouchertotal and vouchers.
 */
public class GetVoucherListResponseBean extends BaseRootBean {

    /**
     * Kept as a String rather than a number, so a caller that needs to compare it or do arithmetic
     * must parse it first; it is null until set.
     */
    private String vouchertotal;
    /**
     * Null until setVouchers runs, so code that iterates it must check for null before looping.
     */
    private List<VouchersBean> vouchers;

    public String getVouchertotal() {
        return vouchertotal;
    }

    public void setVouchertotal(String vouchertotal) {
        this.vouchertotal = vouchertotal;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this response.
     */
    public List<VouchersBean> getVouchers() {
        return vouchers;
    }

    public void setVouchers(List<VouchersBean> vouchers) {
        this.vouchers = vouchers;
    }

    /**
     * Static nested class, so a voucher can be created and filled without an enclosing response
     * instance.
     */
    public static class VouchersBean {

        private String P_ID;
        private String V_ID;
        /**
         * Declared as Object, unlike the String ids around it, so it accepts a value of any type;
         * readers must check the runtime type before casting.
         */
        private Object VG_ID;
        private String VG_NAME;
        private String V_NUM;
        /**
         * Dates in this class are plain Strings with no format enforced; V_DATE, PREPARED_DATE and
         * APPROVED_DATE come back exactly as they were set, null included.
         */
        private String V_DATE;
        private String V_TYPE;
        private String ATTACHMENTS;
        private String PREPARED_BY;
        private String PREPARED_DATE;
        private String APPROVED_BY;
        private String APPROVED_DATE;
        private String APPROVE_STATUS;
        private String NOTE;
        private String STATUS;
        private String FA_STATUS;
        /**
         * Primitive boolean, so it reads false until set, whereas every String field reads null.
         */
        private boolean FaAsubContained;
        private List<VoucherlineBean> voucherline;

        /**
         * Defaults to false. Because the field is public, it can be read or written directly as
         * well as through isChecked and setChecked, and both routes act on the same value.
         */
        public boolean isChecked;

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getP_ID() {
            return P_ID;
        }

        public void setP_ID(String p_ID) {
            this.P_ID = p_ID;
        }

        public String getV_ID() {
            return V_ID;
        }

        public void setV_ID(String v_ID) {
            this.V_ID = v_ID;
        }

        public Object getVG_ID() {
            return VG_ID;
        }

        public void setVG_ID(Object vG_ID) {
            this.VG_ID = vG_ID;
        }

        public String getVG_NAME() {
            return VG_NAME;
        }

        public void setVG_NAME(String vG_NAME) {
            this.VG_NAME = vG_NAME;
        }

        public String getV_NUM() {
            return V_NUM;
        }

        public void setV_NUM(String v_NUM) {
            this.V_NUM = v_NUM;
        }

        public String getV_DATE() {
            return V_DATE;
        }

        public void setV_DATE(String v_DATE) {
            this.V_DATE = v_DATE;
        }

        public String getV_TYPE() {
            return V_TYPE;
        }

        public void setV_TYPE(String v_TYPE) {
            this.V_TYPE = v_TYPE;
        }

        public String getATTACHMENTS() {
            return ATTACHMENTS;
        }

        public void setATTACHMENTS(String aTTACHMENTS) {
            this.ATTACHMENTS = aTTACHMENTS;
        }

        public String getPREPARED_BY() {
            return PREPARED_BY;
        }

        public void setPREPARED_BY(String pREPARED_BY) {
            this.PREPARED_BY = pREPARED_BY;
        }

        public String getPREPARED_DATE() {
            return PREPARED_DATE;
        }

        public void setPREPARED_DATE(String pREPARED_DATE) {
            this.PREPARED_DATE = pREPARED_DATE;
        }

        public String getAPPROVED_BY() {
            return APPROVED_BY;
        }

        public void setAPPROVED_BY(String aPPROVED_BY) {
            this.APPROVED_BY = aPPROVED_BY;
        }

        public String getAPPROVED_DATE() {
            return APPROVED_DATE;
        }

        public void setAPPROVED_DATE(String aPPROVED_DATE) {
            this.APPROVED_DATE = aPPROVED_DATE;
        }

        public String getAPPROVE_STATUS() {
            return APPROVE_STATUS;
        }

        public void setAPPROVE_STATUS(String aPPROVE_STATUS) {
            this.APPROVE_STATUS = aPPROVE_STATUS;
        }

        public String getNOTE() {
            return NOTE;
        }

        public void setNOTE(String nOTE) {
            this.NOTE = nOTE;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String sTATUS) {
            this.STATUS = sTATUS;
        }

        public String getFA_STATUS() {
            return FA_STATUS;
        }

        public void setFA_STATUS(String fA_STATUS) {
            this.FA_STATUS = fA_STATUS;
        }

        public boolean isFaAsubContained() {
            return FaAsubContained;
        }

        public void setFaAsubContained(boolean faAsubContained) {
            FaAsubContained = faAsubContained;
        }

        /**
         * Returns the list reference held by this voucher, so edits to it show in the voucher; it
         * is null until setVoucherline runs.
         */
        public List<VoucherlineBean> getVoucherline() {
            return voucherline;
        }

        public void setVoucherline(List<VoucherlineBean> voucherline) {
            this.voucherline = voucherline;
        }

        /**
         * Also static, so a line can be built on its own. Its V_ID is a separate field from the
         * enclosing voucher's V_ID, and nothing here keeps the two equal.
         */
        public static class VoucherlineBean {

            private String VE_ID;
            private String V_ID;
            private String AA_CODE;
            private String DESCRIPTION;
            /**
             * DEBIT and CREDIT are Strings with no numeric check, so summing them over a voucher's
             * lines needs the caller's own parsing and handling of null or non-numeric values.
             */
            private String DEBIT;
            private String CREDIT;
            private String ASUB_CODE;
            private String ASUB_NAME;
            private String FC_CODE;
            /**
             * FC_RATE and FC_AMOUNT are also stored as Strings, so any figure derived from them
             * must be computed by the caller after parsing.
             */
            private String FC_RATE;
            private String FC_AMOUNT;
            private String QUANTITYACCOUNTING;
            private String MEASUREUNIT;
            /**
             * QUANTITY and PRICE are Strings as well; a total such as QUANTITY "2" times PRICE
             * "3.5" giving 7 must be worked out outside this class.
             */
            private String QUANTITY;
            private String PRICE;
            private String ASSISTINGACCOUNTING;
            private String ASSISTSETTING;
            private String FOREIGNCURRENCY;
            private String FC_ID;
            private String ASUB_ID;
            private String ASUB_AANAME;

            /**
             * Null until setAaDetail runs; the getter returns this same list without copying it.
             */
            private List<AaDetailBean> aaDetail;

            public String getVE_ID() {
                return VE_ID;
            }

            public void setVE_ID(String VE_ID) {
                this.VE_ID = VE_ID;
            }

            public String getV_ID() {
                return V_ID;
            }

            public void setV_ID(String V_ID) {
                this.V_ID = V_ID;
            }

            public String getAA_CODE() {
                return AA_CODE;
            }

            public void setAA_CODE(String AA_CODE) {
                this.AA_CODE = AA_CODE;
            }

            public String getASSISTINGACCOUNTING() {
                return ASSISTINGACCOUNTING;
            }

            public void setASSISTINGACCOUNTING(String ASSISTINGACCOUNTING) {
                this.ASSISTINGACCOUNTING = ASSISTINGACCOUNTING;
            }

            public String getASSISTSETTING() {
                return ASSISTSETTING;
            }

            public void setASSISTSETTING(String ASSISTSETTING) {
                this.ASSISTSETTING = ASSISTSETTING;
            }

            public String getASUB_CODE() {
                return ASUB_CODE;
            }

            /**
             * The ASUB_ID accessors sit between getASUB_CODE and setASUB_CODE; each pair still
             * reads and writes only its own field.
             */
            public String getASUB_ID() {
                return ASUB_ID;
            }

            public void setASUB_ID(String ASUB_ID) {
                this.ASUB_ID = ASUB_ID;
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

            public String getCREDIT() {
                return CREDIT;
            }

            public void setCREDIT(String CREDIT) {
                this.CREDIT = CREDIT;
            }

            public String getDEBIT() {
                return DEBIT;
            }

            public void setDEBIT(String DEBIT) {
                this.DEBIT = DEBIT;
            }

            public String getDESCRIPTION() {
                return DESCRIPTION;
            }

            public void setDESCRIPTION(String DESCRIPTION) {
                this.DESCRIPTION = DESCRIPTION;
            }

            public String getFC_AMOUNT() {
                return FC_AMOUNT;
            }

            public void setFC_AMOUNT(String FC_AMOUNT) {
                this.FC_AMOUNT = FC_AMOUNT;
            }

            public String getFC_CODE() {
                return FC_CODE;
            }

            public void setFC_CODE(String FC_CODE) {
                this.FC_CODE = FC_CODE;
            }

            public String getFC_ID() {
                return FC_ID;
            }

            public void setFC_ID(String FC_ID) {
                this.FC_ID = FC_ID;
            }

            public String getFC_RATE() {
                return FC_RATE;
            }

            public void setFC_RATE(String FC_RATE) {
                this.FC_RATE = FC_RATE;
            }

            public String getFOREIGNCURRENCY() {
                return FOREIGNCURRENCY;
            }

            public void setFOREIGNCURRENCY(String FOREIGNCURRENCY) {
                this.FOREIGNCURRENCY = FOREIGNCURRENCY;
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

            public void setQUANTITY(String QUANTITY) {
                this.QUANTITY = QUANTITY;
            }

            public String getPRICE() {
                return PRICE;
            }

            public void setPRICE(String PRICE) {
                this.PRICE = PRICE;
            }


            public String getQUANTITYACCOUNTING() {
                return QUANTITYACCOUNTING;
            }

            public void setQUANTITYACCOUNTING(String QUANTITYACCOUNTING) {
                this.QUANTITYACCOUNTING = QUANTITYACCOUNTING;
            }

            public String getASUB_AANAME() {
                return ASUB_AANAME;
            }

            public void setASUB_AANAME(String ASUB_AANAME) {
                this.ASUB_AANAME = ASUB_AANAME;
            }

            /**
             * Returns the stored detail list itself, so changes through it affect this line.
             */
            public List<AaDetailBean> getAaDetail() {
                return aaDetail;
            }

            public void setAaDetail(List<AaDetailBean> aaDetail) {
                this.aaDetail = aaDetail;
            }

            /**
             * Static and nested two levels deep, so code outside these classes refers to it as
             * GetVoucherListResponseBean.VouchersBean.VoucherlineBean.AaDetailBean.
             */
            public static class AaDetailBean {

                /**
                 * ASID, AAType, AAEID and Status are primitive ints, so an unset value reads 0
                 * rather than null, and an unset field looks the same as one set to 0.
                 */
                private int ASID;
                private int AAType;
                private String TypeName;
                private int AAEID;
                private String AANum;
                private String AAName;
                private int Status;
                private String Acromym;
                private String PreName;

                public int getASID() {
                    return ASID;
                }

                /**
                 * Accepts any int, negative values included, and stores it unchanged.
                 */
                public void setASID(int ASID) {
                    this.ASID = ASID;
                }

                public int getAAType() {
                    return AAType;
                }

                public void setAAType(int AAType) {
                    this.AAType = AAType;
                }

                public String getTypeName() {
                    return TypeName;
                }

                public void setTypeName(String TypeName) {
                    this.TypeName = TypeName;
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

                public int getStatus() {
                    return Status;
                }

                /**
                 * Like the other int setters, it performs no range check, so any int is kept as
                 * given.
                 */
                public void setStatus(int Status) {
                    this.Status = Status;
                }

                public String getAcromym() {
                    return Acromym;
                }

                public void setAcromym(String Acromym) {
                    this.Acromym = Acromym;
                }

                public String getPreName() {
                    return PreName;
                }

                public void setPreName(String PreName) {
                    this.PreName = PreName;
                }
            }
        }
    }
}
