/*
 * result is a String, so success is the text "true", not a boolean; without a setter, only
 * field-based parsing fills it.
 */
package com.lemon.accountagent.report.assistingAccount.bean;

import com.lemon.accountagent.base.BaseRootBean;

/**
 * 删除辅助核算项目的结果："true" 成功，"used" 已被使用
 */
public class AssistingDeleteBean extends BaseRootBean {

    private String result;

    public String getResult() {
        return result;
    }
}
