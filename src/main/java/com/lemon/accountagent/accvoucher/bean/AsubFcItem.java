/*
 * Keeps four ints and one string behind setters and getters, with no validation and no toString;
 * the ints default to 0 and PreName to null. The setters assign capitalised fields from lowercase
 * parameters, relying on Java's case sensitivity rather than this.
 */
package com.lemon.accountagent.accvoucher.bean;

public class AsubFcItem {
    private int Asid;
    private int AsubId;
    /*币别Id*/
    private int Fcid;
    private int AsubType;
    private String PreName;

    public void setAsid(int asid) {
        Asid = asid;
    }

    public void setAsubId(int asubId) {
        AsubId = asubId;
    }

    public void setFcid(int fcid) {
        Fcid = fcid;
    }

    public void setAsubType(int asubType) {
        AsubType = asubType;
    }

    public void setPreName(String preName) {
        PreName = preName;
    }

    public int getAsid() {
        return Asid;
    }

    public int getAsubId() {
        return AsubId;
    }

    public int getFcid() {
        return Fcid;
    }

    public int getAsubType() {
        return AsubType;
    }

    public String getPreName() {
        return PreName;
    }


}
