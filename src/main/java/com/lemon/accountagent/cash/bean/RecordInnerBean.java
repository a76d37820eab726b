/*
 * Groups three earlier values of a record (its date, created date and account) with a nested
 * TransferModel that holds a date, a description, two integer account fields and an amount string.
 * All members are plain accessors, with no checks and no defaults beyond null and zero.
 */
package com.lemon.accountagent.cash.bean;

public class RecordInnerBean {

    private String OldCdDate;
    private String OldCreatedDate;
    private String OldCdAccount;
    /**
     * The field shares its name with the nested type; Java keeps type names and variable names
     * apart, so both compile, and the getter and setter spell the type as
     * RecordInnerBean.TransferModel.
     */
    private TransferModel TransferModel;

    public String getOldCdDate() {
        return OldCdDate;
    }

    public void setOldCdDate(String oldCdDate) {
        OldCdDate = oldCdDate;
    }

    public String getOldCreatedDate() {
        return OldCreatedDate;
    }

    public void setOldCreatedDate(String oldCreatedDate) {
        OldCreatedDate = oldCreatedDate;
    }

    public String getOldCdAccount() {
        return OldCdAccount;
    }

    public void setOldCdAccount(String oldCdAccount) {
        OldCdAccount = oldCdAccount;
    }

    public RecordInnerBean.TransferModel getTransferModel() {
        return TransferModel;
    }

    public void setTransferModel(RecordInnerBean.TransferModel transferModel) {
        TransferModel = transferModel;
    }

    public static class TransferModel {
        private String CD_DATE;
        private String DESCRIPTION;
        /**
         * The two account fields are ints that default to 0 when unset, while EXPENDITURE is a
         * String, so whoever needs the amount as a number has to parse it.
         */
        private int CD_ACCOUNT;
        private int CD_ACCOUNT_IN;
        private String EXPENDITURE;

        public String getCD_DATE() {
            return CD_DATE;
        }

        public void setCD_DATE(String CD_DATE) {
            this.CD_DATE = CD_DATE;
        }

        public String getDESCRIPTION() {
            return DESCRIPTION;
        }

        public void setDESCRIPTION(String DESCRIPTION) {
            this.DESCRIPTION = DESCRIPTION;
        }

        public int getCD_ACCOUNT() {
            return CD_ACCOUNT;
        }

        public void setCD_ACCOUNT(int CD_ACCOUNT) {
            this.CD_ACCOUNT = CD_ACCOUNT;
        }

        public int getCD_ACCOUNT_IN() {
            return CD_ACCOUNT_IN;
        }

        public void setCD_ACCOUNT_IN(int CD_ACCOUNT_IN) {
            this.CD_ACCOUNT_IN = CD_ACCOUNT_IN;
        }

        public String getEXPENDITURE() {
            return EXPENDITURE;
        }

        public void setEXPENDITURE(String EXPENDITURE) {
            this.EXPENDITURE = EXPENDITURE;
        }
    }
}
