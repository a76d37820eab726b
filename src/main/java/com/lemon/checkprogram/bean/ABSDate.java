/*
 * One period choice: key is sent as PeriodStart and PeriodEnd and compared with a passed-in pid,
 * and value is the label shown in the picker dialog. Neither ledger activity reads select.
 */
package com.lemon.checkprogram.bean;

/**
 * 期间选择器中的一项：key 为期间（如 "2020-01"、pid），value 为显示文字
 */
public class ABSDate {

    private String key;
    private String value;
    private boolean select;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
