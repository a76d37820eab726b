/*
 * Holds one voucher template as plain fields plus a list of VTRow entries and a hidden flag.
 * Setters and getters store and return values unchanged, and toString lists every field.
 */
package com.lemon.accountagent.accvoucher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class implements Serializable, writing an instance also writes rows and V_NAME, so
 * their runtime contents must be serializable too, or ObjectOutputStream throws
 * NotSerializableException.
 */
public class VTItem implements Serializable{

    private String VT_ID;
    private String VT_NAME;
    private String VT_TYPE;
    private String VT_TYPE_NAME;
    private String VG_ID;
    /**
     * Typed Object, so it may hold a value of any type; toString prints it unquoted through that
     * value's own toString.
     */
    private Object V_NAME;

    private List<VTRow> rows;
    private boolean isHide;    // 是否隐藏

    public void setVT_ID(String VT_ID) {
        this.VT_ID = VT_ID;
    }

    public void setVT_NAME(String VT_NAME) {
        this.VT_NAME = VT_NAME;
    }

    public void setVT_TYPE(String VT_TYPE) {
        this.VT_TYPE = VT_TYPE;
    }

    public void setVT_TYPE_NAME(String VT_TYPE_NAME) {
        this.VT_TYPE_NAME = VT_TYPE_NAME;
    }

    public void setVG_ID(String VG_ID) {
        this.VG_ID = VG_ID;
    }

    public void setV_NAME(Object V_NAME) {
        this.V_NAME = V_NAME;
    }

    public void setRows(List<VTRow> rows) {
        this.rows = rows;
    }

    public String getVT_ID() {
        return VT_ID;
    }

    public String getVT_NAME() {
        return VT_NAME;
    }

    public String getVT_TYPE() {
        return VT_TYPE;
    }

    public String getVT_TYPE_NAME() {
        return VT_TYPE_NAME;
    }

    public String getVG_ID() {
        return VG_ID;
    }

    public Object getV_NAME() {
        return V_NAME;
    }

    /**
     * Returns the stored list itself rather than a copy, and null if setRows was never called.
     */
    public List<VTRow> getRows() {
        return rows;
    }

    public boolean isHide() {
        return isHide;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }

    @Override
    public String toString() {
        // Prints rows through the list's own toString, which in turn calls toString on each VTRow.
        return "VTItem{" +
                "VT_ID='" + VT_ID + '\'' +
                ", VT_NAME='" + VT_NAME + '\'' +
                ", VT_TYPE='" + VT_TYPE + '\'' +
                ", VT_TYPE_NAME='" + VT_TYPE_NAME + '\'' +
                ", VG_ID='" + VG_ID + '\'' +
                ", V_NAME=" + V_NAME +
                ", rows=" + rows +
                ", isHide=" + isHide +
                '}';
    }
}
