/*
 * Invoice list response; the list is held in the field msg.
 */
package com.lemon.invoice.beans;

import com.lemon.accountagent.base.BaseRootBean;

import java.util.List;

/**
 * 发票列表
 */
public class InvoiceBeans extends BaseRootBean {

    private List<Invoice> msg;

    public List<Invoice> getMsg() {
        return msg;
    }
}
