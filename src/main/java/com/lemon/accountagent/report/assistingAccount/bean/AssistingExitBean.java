/*
 * result holds one of three short text codes; with only a getter, it stays null unless parsing
 * fills it.
 */
package com.lemon.accountagent.report.assistingAccount.bean;

import com.lemon.accountagent.base.BaseRootBean;

/**
 * 辅助核算编号/名称是否重复："y" 编号重复，"name" 名称重复，"n" 不重复
 */
public class AssistingExitBean extends BaseRootBean {

    private String result;

    public String getResult() {
        return result;
    }
}
