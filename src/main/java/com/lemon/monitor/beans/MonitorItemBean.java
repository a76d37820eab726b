/*
 * Holds a row label and its display value, set only by the constructor and read through getters.
 */
package com.lemon.monitor.beans;

/**
 * 收款监控详情中的一行：名称与值
 */
public class MonitorItemBean {

    private String name;
    private String value;

    public MonitorItemBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
