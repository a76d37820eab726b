/*
 * "y" here means a duplicate code. Only field-based parsing fills result, so the getter returns
 * null if the reply lacks it.
 */
package com.lemon.accountagent.report.assistingAccount.bean;

import com.lemon.accountagent.base.BaseRootBean;

/**
 * 保存辅助核算项目的结果："true" 成功，"y" 编码重复，"n" 失败
 */
public class AssistingSaveBean extends BaseRootBean {

    private String result;

    public String getResult() {
        return result;
    }
}
