/*
 * Holds one currency's settings as plain getters and setters with no checks: ids, a prefix name, a
 * code, a name, a numeric rate, two rate formatting strings and an integer status. Unlike the
 * other beans in this package, it extends no base class.
 */
package com.lemon.accountagent.cash.bean;

/*货币的基础类型*/
public class CurrencyModel {

    private int AsId;
    private int Id;
    private String PreName;
    private String Code;
    private String Name;
    /**
     * Rate is a double while RateDecimal and RateSeparator are strings; nothing here applies those
     * strings to the rate, so formatting is left to callers.
     */
    private double Rate;
    private String RateDecimal;
    private String RateSeparator;
    private int Status;

    public int getAsId() {
        return AsId;
    }

    public void setAsId(int AsId) {
        this.AsId = AsId;
    }

    public String getPreName() {
        return PreName;
    }

    public void setPreName(String PreName) {
        this.PreName = PreName;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public double getRate() {
        return Rate;
    }

    public void setRate(double Rate) {
        this.Rate = Rate;
    }

    public String getRateDecimal() {
        return RateDecimal;
    }

    public void setRateDecimal(String RateDecimal) {
        this.RateDecimal = RateDecimal;
    }

    public String getRateSeparator() {
        return RateSeparator;
    }

    public void setRateSeparator(String RateSeparator) {
        this.RateSeparator = RateSeparator;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }
}
