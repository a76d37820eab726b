/*
 * Holds one month's income, expenditure and amount for a year and month. Unlike most beans here it
 * does not extend BaseRootBean. No code derives Amount from Income and Expenditure, so each is set
 * on its own.
 */
package com.lemon.accountagent.cash.bean;

/**
 * 现金图表
 */

public class CashChartModel {

    /**
     * Year and Month are plain ints with no range check, so a Month of 0 or 13 is stored as given.
     */
    private int Year;
    private int Month;
    /**
     * Money is held as binary double, so sums can drift: adding 0.1 and 0.2 gives
     * 0.30000000000000004, not 0.3.
     */
    private double Income;
    private double Expenditure;
    private double Amount;

    public int getYear() {
        return Year;
    }

    public void setYear(int Year) {
        this.Year = Year;
    }

    public int getMonth() {
        return Month;
    }

    public void setMonth(int Month) {
        this.Month = Month;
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
}
