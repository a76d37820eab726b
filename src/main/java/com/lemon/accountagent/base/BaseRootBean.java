package com.lemon.accountagent.base;

/**
 * 列表、添加等 实体类的 基类
 */
public class BaseRootBean {

}
