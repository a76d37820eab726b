/*
 * Models a reply made of a success flag, two untyped message fields and a list of result pages,
 * where each page has a total count and a list of rows. Each row pairs string fields named after
 * stored columns with three boolean flags and a Used string. All members are plain accessors, so
 * nothing ties total to the number of rows or validates any value; the code that fills or reads
 * the object owns those rules.
 */
package com.lemon.accountagent.cash.bean;

import com.lemon.accountagent.base.BaseRootBean;

import java.util.List;

public class CashTypeModel extends BaseRootBean{

    private boolean succeed;
    /**
     * Typed as Object, so any value, including null, is accepted; a caller must check the runtime
     * type before treating it as text.
     */
    private Object msg;
    private Object detailMsg;
    /**
     * Holds a list of pages rather than a single one; code that expects one page has to pick an
     * element and handle an empty or null list.
     */
    private List<ResultBean> result;

    public boolean isSucceed() {
        return succeed;
    }

    public void setSucceed(boolean succeed) {
        this.succeed = succeed;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public Object getDetailMsg() {
        return detailMsg;
    }

    public void setDetailMsg(Object detailMsg) {
        this.detailMsg = detailMsg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Set independently of rows, so it may count more items than this page holds; for example,
         * total 25 with a rows list of 10 is allowed.
         */
        private int total;
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {
            /**
             * The three flags default to false and change only through their setters; the
             * accessors are named isSelected()/setSelected(), so a bean tool derives the property
             * name selected, while the field itself is named isSelected.
             */
            private boolean isSelected;
            private boolean isEdit;

            private boolean isChecked;
            private String Used;

            /**
             * Every column-style field, keys and dates included, is a String, so comparing MAINKEY
             * or SUBKEY as numbers needs parsing first, and each one stays null until it is set.
             */
            private String AS_ID;
            private String MAINKEY;
            private String SUBKEY;
            private String VALUE1;
            private String VALUE2;
            private String VALUE3;
            private String DESCRIPTION;
            private String CREATED_BY;
            private String CREATED_DATE;
            private String MODIFIED_BY;
            private String MODIFIED_DATE;

            /**
             * Leaves every field at its default: null strings and false flags.
             */
            public RowsBean() {
            }

            /**
             * Sets only VALUE2, so an object built this way has no AS_ID, MAINKEY or SUBKEY and
             * all flags false until setters run.
             */
            public RowsBean(String VALUE2) {
                this.VALUE2 = VALUE2;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            public boolean isEdit() {
                return isEdit;
            }

            public void setEdit(boolean edit) {
                isEdit = edit;
            }

            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public String getUsed() {
                return Used;
            }

            public void setUsed(String used) {
                Used = used;
            }

            public String getAS_ID() {
                return AS_ID;
            }

            public void setAS_ID(String AS_ID) {
                this.AS_ID = AS_ID;
            }

            public String getMAINKEY() {
                return MAINKEY;
            }

            public void setMAINKEY(String MAINKEY) {
                this.MAINKEY = MAINKEY;
            }

            public String getSUBKEY() {
                return SUBKEY;
            }

            public void setSUBKEY(String SUBKEY) {
                this.SUBKEY = SUBKEY;
            }

            public String getVALUE1() {
                return VALUE1;
            }

            public void setVALUE1(String VALUE1) {
                this.VALUE1 = VALUE1;
            }

            public String getVALUE2() {
                return VALUE2;
            }

            public void setVALUE2(String VALUE2) {
                this.VALUE2 = VALUE2;
            }

            public String getVALUE3() {
                return VALUE3;
            }

            public void setVALUE3(String VALUE3) {
                this.VALUE3 = VALUE3;
            }

            public String getDESCRIPTION() {
                return DESCRIPTION;
            }

            public void setDESCRIPTION(String DESCRIPTION) {
                this.DESCRIPTION = DESCRIPTION;
            }

            public String getCREATED_BY() {
                return CREATED_BY;
            }

            public void setCREATED_BY(String CREATED_BY) {
                this.CREATED_BY = CREATED_BY;
            }

            public String getCREATED_DATE() {
                return CREATED_DATE;
            }

            public void setCREATED_DATE(String CREATED_DATE) {
                this.CREATED_DATE = CREATED_DATE;
            }

            public String getMODIFIED_BY() {
                return MODIFIED_BY;
            }

            public void setMODIFIED_BY(String MODIFIED_BY) {
                this.MODIFIED_BY = MODIFIED_BY;
            }

            public String getMODIFIED_DATE() {
                return MODIFIED_DATE;
            }

            public void setMODIFIED_DATE(String MODIFIED_DATE) {
                this.MODIFIED_DATE = MODIFIED_DATE;
            }
        }
    }
}
