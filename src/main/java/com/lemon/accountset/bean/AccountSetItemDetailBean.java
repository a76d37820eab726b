/*
 * Models the detail response for one account set: an OData envelope whose value array lists lines,
 * each carrying a set id, line id, name, number and amount. Gson matches field names to the keys,
 * and @SerializedName maps the "@odata.context" key. In the sample every row shares one ASID and
 * LineID but has a different Amount, so LineID does not pick out a single entry.
 */
package com.lemon.accountset.bean;

import com.google.gson.annotations.SerializedName;
import com.lemon.accountagent.base.BaseRootBean;

import java.util.List;

/**
 * 获取账套详情
 */

public class AccountSetItemDetailBean extends BaseRootBean {


    /**
     * @odata.context : http://203.0.113.20/accountsetting/odata/$metadata#AccountsetLines
     * value : [{"ASID":90,"LineID":5006,"LineName":"其他应付款","LineNumber":2241,"Amount":22.2},{"ASID":90,"LineID":5006,"LineName":"其他应付款","LineNumber":2241,"Amount":399.66},{"ASID":90,"LineID":5006,"LineName":"其他应付款","LineNumber":2241,"Amount":80},{"ASID":90,"LineID":5006,"LineName":"其他应付款","LineNumber":2241,"Amount":23},{"ASID":90,"LineID":5006,"LineName":"其他应付款","LineNumber":2241,"Amount":1234}]
     */

    @SerializedName("@odata.context")
    private String _$OdataContext27;
    /**
     * This is null when the key is absent; the rows come in the server's order and are not grouped
     * or summed here.
     */
    private List<ValueBean> value;

    public String get_$OdataContext27() {
        return _$OdataContext27;
    }

    public void set_$OdataContext27(String _$OdataContext27) {
        this._$OdataContext27 = _$OdataContext27;
    }

    public List<ValueBean> getValue() {
        return value;
    }

    public void setValue(List<ValueBean> value) {
        this.value = value;
    }

    /**
     * One line of the detail list; all of its fields are primitives or String, so missing keys
     * give 0 or null.
     */
    public static class ValueBean {
        /**
         * ASID : 90
         * LineID : 5006
         * LineName : 其他应付款
         * LineNumber : 2241
         * Amount : 22.2
         * LineName:科目
         */

        private int ASID;
        /**
         * Repeats across rows in the sample, so it is not a unique row key.
         */
        private int LineID;
        private String LineName;
        /**
         * An int line number, 2241 in the sample, separate from LineID.
         */
        private int LineNumber;
        /**
         * A double, so totals such as 22.2 + 399.66 may show binary rounding; use BigDecimal when
         * an exact sum matters.
         */
        private double Amount;

        public int getASID() {
            return ASID;
        }

        public void setASID(int ASID) {
            this.ASID = ASID;
        }

        public int getLineID() {
            return LineID;
        }

        public void setLineID(int LineID) {
            this.LineID = LineID;
        }

        public String getLineName() {
            return LineName;
        }

        public void setLineName(String LineName) {
            this.LineName = LineName;
        }

        public int getLineNumber() {
            return LineNumber;
        }

        public void setLineNumber(int LineNumber) {
            this.LineNumber = LineNumber;
        }

        /**
         * Returns 0.0 when the key is missing, which cannot be told apart from a real zero amount.
         */
        public double getAmount() {
            return Amount;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }
    }
}
