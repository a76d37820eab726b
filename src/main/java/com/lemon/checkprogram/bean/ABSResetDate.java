/*
 * One month cell in a period panel: year, month, position and key, plus five flags for used,
 * selected, checked, left-checked and right-checked state. All fields are plain mutable properties
 * with no logic.
 */
package com.lemon.checkprogram.bean;

/**
 * 期间选择面板中的一个月份格子
 */
public class ABSResetDate {

    private int year;
    private int month;
    /**
     * Write-only: it has a setter but no getter.
     */
    private int position;
    private String key;
    private boolean isUsed;
    private boolean isSelect;
    private boolean isCheck;
    private boolean isLeftCheck;
    private boolean isRightCheck;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isUsed() {
        return isUsed;
    }

    /**
     * Boolean setters are named setIsX while their getters are isX, so tools that pair setX with
     * isX under the JavaBeans convention will not match them.
     */
    public void setIsUsed(boolean isUsed) {
        this.isUsed = isUsed;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public boolean isLeftCheck() {
        return isLeftCheck;
    }

    public void setIsLeftCheck(boolean isLeftCheck) {
        this.isLeftCheck = isLeftCheck;
    }

    public boolean isRightCheck() {
        return isRightCheck;
    }

    public void setIsRightCheck(boolean isRightCheck) {
        this.isRightCheck = isRightCheck;
    }
}
