/*
 * Carries two strings, pids and vids, as plain text with no parsing or splitting, so whatever list
 * format callers put in reaches readers unchanged.
 */
package com.lemon.accountagent.accvoucher.bean;

public class CheckVoucherApproveSelectedRequestBean {
    private String pids;
    private String vids;

    public String getPids() {
        return pids;
    }

    public void setPids(String pids) {
        this.pids = pids;
    }

    public String getVids() {
        return vids;
    }

    public void setVids(String vids) {
        this.vids = vids;
    }
}
