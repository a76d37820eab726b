/*
 * The number arrives as a String in result, so its text, including any leading zeros, is kept as
 * sent.
 */
package com.lemon.accountagent.report.assistingAccount.bean;

import com.lemon.accountagent.base.BaseRootBean;

/**
 * 辅助核算的下一个可用编号
 */
public class AssistingNumBean extends BaseRootBean {

    private String result;

    public String getResult() {
        return result;
    }
}
