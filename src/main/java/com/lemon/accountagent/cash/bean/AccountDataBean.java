/*
 * Wraps one AccountBean under result, on top of whatever BaseRootBean carries. The nested bean
 * holds one cash account's number, name, bank account, subject name, currency and opening amount.
 * The accessors do no checks, conversion or copying.
 */
package com.lemon.accountagent.cash.bean;

import com.lemon.accountagent.base.BaseRootBean;

public class AccountDataBean extends BaseRootBean{

    /**
     * Stays null until setResult is called, and getResult hands it back as is, so callers must
     * check for null before reading account fields.
     */
    private AccountBean result;


    public AccountBean getResult() {
        return result;
    }

    public void setResult(AccountBean result) {
        this.result = result;
    }

    /**
     * Being static, it can be created and filled on its own without an enclosing AccountDataBean
     * instance.
     */
    public static class AccountBean {

        private String Ac_No;
        private String Ac_Name;
        /**
         * CurrencyName and the numeric Currency are set separately, and nothing here keeps the two
         * in agreement.
         */
        private String CurrencyName;
        private String Bank_Account;
        private String AsubName;
        /**
         * An unset InitAmount reads 0.0 and an unset Currency reads 0, so a missing value cannot
         * be told apart from a real zero.
         */
        private double InitAmount;
        private int Currency;

        public String getAc_No() {
            return Ac_No;
        }

        public void setAc_No(String Ac_No) {
            this.Ac_No = Ac_No;
        }

        public String getAc_Name() {
            return Ac_Name;
        }

        public void setAc_Name(String Ac_Name) {
            this.Ac_Name = Ac_Name;
        }

        public String getCurrencyName() {
            return CurrencyName;
        }

        public void setCurrencyName(String CurrencyName) {
            this.CurrencyName = CurrencyName;
        }

        public String getBank_Account() {
            return Bank_Account;
        }

        public void setBank_Account(String Bank_Account) {
            this.Bank_Account = Bank_Account;
        }

        public String getAsubName() {
            return AsubName;
        }

        public void setAsubName(String AsubName) {
            this.AsubName = AsubName;
        }

        public double getInitAmount() {
            return InitAmount;
        }

        public void setInitAmount(double InitAmount) {
            this.InitAmount = InitAmount;
        }

        public int getCurrency() {
            return Currency;
        }

        public void setCurrency(int Currency) {
            this.Currency = Currency;
        }
    }
}
