/*
 * Carries a success flag and a list of CashTypeModel.ResultBean entries; getResult hands back the
 * stored list itself, which is null until something sets the field, so check it before indexing
 * the income and expense entries.
 */
package com.lemon.accountagent.cash.bean;

import com.lemon.accountagent.base.BaseRootBean;

import java.util.List;

/**
 * 收支类别列表（IEType/GetIETypeList）：result 依次为收入类别、支出类别
 */
public class RecordTypeBean extends BaseRootBean {

    private boolean succeed;
    private List<CashTypeModel.ResultBean> result;

    public boolean isSucceed() {
        return succeed;
    }

    public List<CashTypeModel.ResultBean> getResult() {
        return result;
    }
}
