/*
 * Wraps ProBean, one entry of a province, city or area list, with an ID, a parent Pid and a Name.
 * It also carries a selection flag for the UI.
 */
package com.lemon.accountagent.mineFragment.bean;

/**
 * describe: 省市区选择（arealist.json 的 pro/city/area 数组中的一项）
 */
public class SelecPartModel {

    public static class ProBean {

        private String ID;
        private String Pid;
        private String Name;
        /**
         * Transient, so Java serialization leaves it out, as does field-based JSON parsing that
         * skips transient fields; it starts false and is set only through setIsSelect.
         */
        private transient boolean isSelect;

        public String getID() {
            return ID;
        }

        public String getPid() {
            return Pid;
        }

        public String getName() {
            return Name;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setIsSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }
    }
}
