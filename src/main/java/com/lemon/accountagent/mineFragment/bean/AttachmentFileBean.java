package com.lemon.accountagent.mineFragment.bean;

/**
 * describe: 附件
 */
public class AttachmentFileBean {
}
