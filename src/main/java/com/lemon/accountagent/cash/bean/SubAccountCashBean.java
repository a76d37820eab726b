/*
 * Holds a cash flow listing for sub accounts in three levels: totals for the whole period, a list
 * of day groups, and inside each day a list of single lines. No method computes anything. Totals
 * and per-day sums are stored as given, so nothing here keeps them in step with the lines beneath.
 */
package com.lemon.accountagent.cash.bean;

import com.lemon.accountagent.base.BaseRootBean;

import java.util.List;

/**
 * 现金--显示子账户流水bean
 * Cash type-Bean of show all slips of sub accounts
 */

public class SubAccountCashBean extends BaseRootBean {

    /**
     * Initial, Income, Expenditure and Amount are independent doubles. For example, Initial 100,
     * Income 50 and Expenditure 20 are kept exactly as set, and this class does not derive Amount
     * from them.
     */
    private double Initial;
    private double Income;
    private double Expenditure;
    private double Amount;
    private List<CashierDetailDaysBean> CashierDetailDays;

    public double getInitial() {
        return Initial;
    }

    public void setInitial(double Initial) {
        this.Initial = Initial;
    }

    public double getIncome() {
        return Income;
    }

    public void setIncome(double Income) {
        this.Income = Income;
    }

    public double getExpenditure() {
        return Expenditure;
    }

    public void setExpenditure(double Expenditure) {
        this.Expenditure = Expenditure;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double Amount) {
        this.Amount = Amount;
    }

    /**
     * Returns the live list, not a copy. It is null if never set, so check it before iterating.
     */
    public List<CashierDetailDaysBean> getCashierDetailDays() {
        return CashierDetailDays;
    }

    public void setCashierDetailDays(List<CashierDetailDaysBean> CashierDetailDays) {
        this.CashierDetailDays = CashierDetailDays;
    }

    /**
     * One day's group: its date as raw and display text, that day's income and expenditure, a
     * ShowYear flag and the lines booked that day.
     */
    public static class CashierDetailDaysBean {

        private String Date;
        private String DateText;
        private double Income;
        private double Expenditure;
        /**
         * ShowYear is false until setShowYear is called.
         */
        private boolean ShowYear;
        private List<CashierDetailLinesBean> CashierDetailLines;

        public boolean isShowYear() {
            return ShowYear;
        }

        public void setShowYear(boolean showYear) {
            ShowYear = showYear;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public String getDateText() {
            return DateText;
        }

        public void setDateText(String DateText) {
            this.DateText = DateText;
        }

        public double getIncome() {
            return Income;
        }

        public void setIncome(double Income) {
            this.Income = Income;
        }

        public double getExpenditure() {
            return Expenditure;
        }

        public void setExpenditure(double Expenditure) {
            this.Expenditure = Expenditure;
        }

        public List<CashierDetailLinesBean> getCashierDetailLines() {
            return CashierDetailLines;
        }

        public void setCashierDetailLines(List<CashierDetailLinesBean> CashierDetailLines) {
            this.CashierDetailLines = CashierDetailLines;
        }

        /**
         * A single entry within a day: a description, an int Type, one Amount and a voucher flag.
         * The JType, CdAccount and CdDate names match J_TYPE, CD_ACCOUNT and CD_DATE in
         * RecordTransferDetailBean.ObjBean.
         */
        public static class CashierDetailLinesBean {

            private String Description;
            private int Type;
            /**
             * Each line has a single Amount, while the day level keeps Income and Expenditure
             * apart. Nothing in this class maps Type to either side.
             */
            private double Amount;
            private boolean HasVoucher;
            private int JType;
            private int CdAccount;
            private String CdDate;
            private String CreatedDate;

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public double getAmount() {
                return Amount;
            }

            public void setAmount(double Amount) {
                this.Amount = Amount;
            }

            public boolean isHasVoucher() {
                return HasVoucher;
            }

            public void setHasVoucher(boolean HasVoucher) {
                this.HasVoucher = HasVoucher;
            }

            public int getJType() {
                return JType;
            }

            public void setJType(int JType) {
                this.JType = JType;
            }

            public int getCdAccount() {
                return CdAccount;
            }

            public void setCdAccount(int CdAccount) {
                this.CdAccount = CdAccount;
            }

            public String getCdDate() {
                return CdDate;
            }

            public void setCdDate(String CdDate) {
                this.CdDate = CdDate;
            }

            public String getCreatedDate() {
                return CreatedDate;
            }

            public void setCreatedDate(String CreatedDate) {
                this.CreatedDate = CreatedDate;
            }
        }
    }
}
