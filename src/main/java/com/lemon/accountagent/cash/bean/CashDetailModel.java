/*
 * Models a cash total broken down in three levels. At the top sit an overall Amount and a list of
 * TypeSummariesBean. Each summary has a JType label, its own Amount and an ACList of ACListBean
 * entries. Each entry holds an account id, number, name and Amount. No code sums the lower amounts
 * into the higher ones, so each level's total is only as consistent as whoever sets it.
 */
package com.lemon.accountagent.cash.bean;

import com.lemon.accountagent.base.BaseRootBean;

import java.util.List;

/**
 * 现金按类型汇总
 */

public class CashDetailModel extends BaseRootBean {

    private double Amount;
    /**
     * Null until set; the setter keeps the given list reference rather than a copy, so changes to
     * that list show through the getter.
     */
    private List<TypeSummariesBean> TypeSummaries;

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double Amount) {
        this.Amount = Amount;
    }

    public List<TypeSummariesBean> getTypeSummaries() {
        return TypeSummaries;
    }

    public void setTypeSummaries(List<TypeSummariesBean> TypeSummaries) {
        this.TypeSummaries = TypeSummaries;
    }

    /**
     * Static nested, so it can be built without a CashDetailModel and is referenced as
     * CashDetailModel.TypeSummariesBean.
     */
    public static class TypeSummariesBean {

        private String JType;
        private double Amount;
        /**
         * Null until set, so an empty summary and an unfilled one differ: one gives an empty list,
         * the other null.
         */
        private List<ACListBean> ACList;

        public String getJType() {
            return JType;
        }

        public void setJType(String JType) {
            this.JType = JType;
        }

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public List<ACListBean> getACList() {
            return ACList;
        }

        public void setACList(List<ACListBean> ACList) {
            this.ACList = ACList;
        }

        /**
         * Nested two levels deep and static at each level, so outside code names it as
         * CashDetailModel.TypeSummariesBean.ACListBean.
         */
        public static class ACListBean {

            /**
             * The id is held as a String here, while AccountsBean holds AsubId as an int, so
             * matching the two needs a conversion.
             */
            private String AC_ID;
            private String AC_NO;
            private String AC_Name;
            /**
             * Its Amount is separate from the enclosing summary's Amount; nothing checks that the
             * entries add up to it.
             */
            private double Amount;

            public String getAC_ID() {
                return AC_ID;
            }

            public void setAC_ID(String AC_ID) {
                this.AC_ID = AC_ID;
            }

            public String getAC_NO() {
                return AC_NO;
            }

            public void setAC_NO(String AC_NO) {
                this.AC_NO = AC_NO;
            }

            public String getAC_Name() {
                return AC_Name;
            }

            public void setAC_Name(String AC_Name) {
                this.AC_Name = AC_Name;
            }

            public double getAmount() {
                return Amount;
            }

            public void setAmount(double Amount) {
                this.Amount = Amount;
            }
        }
    }
}
