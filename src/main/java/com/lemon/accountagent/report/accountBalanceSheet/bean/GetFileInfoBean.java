/*
 * A setter-only pair of int ids with no constructor, so each stays 0 until its setter is called.
 */
package com.lemon.accountagent.report.accountBalanceSheet.bean;

/**
 * 查询凭证附件信息的请求参数（期间 id、凭证 id）
 */
public class GetFileInfoBean {

    private int pid;
    private int vid;

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }
}
