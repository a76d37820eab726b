/*
 * Response to an invoice deletion; code is a String, so compare it with equals rather than ==.
 */
package com.lemon.invoice.beans;

import com.lemon.accountagent.base.BaseRootBean;

/**
 * 删除发票的结果，code 为 "1" 表示成功
 */
public class DeleteInvoiceBean extends BaseRootBean {

    private String code;

    public String getCode() {
        return code;
    }
}
