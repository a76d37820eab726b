/*
 * Extends BaseRootBean with a VoucherDetail, a list of VTType groups and a result string, each
 * kept by reference and returned as set.
 */
package com.lemon.accountagent.accvoucher.bean;

import com.lemon.accountagent.base.BaseRootBean;

import java.util.List;

public class VoucherTemplate extends BaseRootBean{

    private VoucherDetail VoucherNeeded;
    private List<VTType> item;
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public VoucherDetail getVoucherNeeded() {
        return VoucherNeeded;
    }

    public void setVoucherNeeded(VoucherDetail voucherNeeded) {
        // The parameter voucherNeeded differs from the field only in case, so the assignment needs
        // no this.
        VoucherNeeded = voucherNeeded;
    }

    public List<VTType> getItem() {
        return item;
    }

    public void setItem(List<VTType> item) {
        this.item = item;
    }
}
