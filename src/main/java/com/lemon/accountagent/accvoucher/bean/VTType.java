/*
 * Groups a type code and a name with a list of VTItem entries and a hide flag, all set and read
 * through plain accessors.
 */
package com.lemon.accountagent.accvoucher.bean;

import java.util.List;

public class VTType {
    private String VT_Type;
    private String VT_NAME;

    private List<VTItem> VT_Items;

    /**
     * Starts false and is exposed as the property hide through isHide and setHide.
     */
    private boolean isHide;

    public void setVT_Type(String VT_Type) {
        this.VT_Type = VT_Type;
    }

    public void setVT_NAME(String VT_NAME) {
        this.VT_NAME = VT_NAME;
    }

    public void setVT_Items(List<VTItem> VT_Items) {
        this.VT_Items = VT_Items;
    }

    public String getVT_Type() {
        return VT_Type;
    }

    public String getVT_NAME() {
        return VT_NAME;
    }

    public List<VTItem> getVT_Items() {
        return VT_Items;
    }

    public boolean isHide() {
        return isHide;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }
}
