/*
 * Holds one option of the multi-select drop-down: its display name, the id reported when it is
 * chosen, and whether it is currently selected.
 */
package com.lemon.accountagent.views.popview;

/**
 * 带按钮的多选下拉框的一项
 */
public class PopSelectWithButtonBaseBean {

    private String name;
    private int id;
    public boolean isSelected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
