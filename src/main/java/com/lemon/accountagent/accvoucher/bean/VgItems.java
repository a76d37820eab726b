/*
 * Carries an int id, a name and a default flag through plain setters and getters.
 */
package com.lemon.accountagent.accvoucher.bean;

public class VgItems {
    private int VgId;
    private String VgName;
    /**
     * Starts false, just as VgId starts at 0; its getter is named isIsDefault.
     */
    private boolean IsDefault;

    public void setVgId(int VgId) {
        this.VgId = VgId;
    }

    public void setVgName(String VgName) {
        this.VgName = VgName;
    }

    public void setIsDefault(boolean IsDefault) {
        this.IsDefault = IsDefault;
    }

    public int getVgId() {
        return VgId;
    }

    public String getVgName() {
        return VgName;
    }

    public boolean isIsDefault() {
        return IsDefault;
    }
}
