/*
 * Holds an id, code, name, a double rate and two int settings, plus an AsId and PreName, all set
 * and read through plain accessors with no validation. The setters assign capitalised fields from
 * lowercase parameters, which Java keeps apart by case.
 */
package com.lemon.accountagent.accvoucher.bean;

public class FcItem {
    private int AsId;
    private String  PreName;
    private int Id;
    private String  Code;
    private String  Name;
    /**
     * Rate is a binary double, so a value such as 0.1 is stored only approximately, and arithmetic
     * on it can show tiny rounding differences.
     */
    private double Rate;
    private int Standard;
    private int Status;

    public void setAsId(int asId) {
        AsId = asId;
    }

    public void setPreName(String preName) {
        PreName = preName;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setName(String name) {
        Name = name;
    }


    public void setRate(double rate) {
        Rate = rate;
    }

    public void setStandard(int standard) {
        Standard = standard;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getAsId() {
        return AsId;
    }

    public String getPreName() {
        return PreName;
    }

    public int getId() {
        return Id;
    }

    public String getCode() {
        return Code;
    }

    public String getName() {
        return Name;
    }

    public double getRate() {
        return Rate;
    }

    public int getStandard() {
        return Standard;
    }

    public int getStatus() {
        return Status;
    }


}
