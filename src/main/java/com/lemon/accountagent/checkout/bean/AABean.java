/*
 * Plain holder for two integer ids, aaid and asid, with a getter and setter for each.
 */
package com.lemon.accountagent.checkout.bean;

public class AABean {
    private int aaid;
    private int asid;

    public int getAaid() {
        return aaid;
    }

    public void setAaid(int aaid) {
        this.aaid = aaid;
    }

    public int getAsid() {
        return asid;
    }

    public void setAsid(int asid) {
        this.asid = asid;
    }
}
