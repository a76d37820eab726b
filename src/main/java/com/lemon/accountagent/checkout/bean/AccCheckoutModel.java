/*
 * Response bean that Gson can fill from an OData-style reply. Through @SerializedName the
 * "@odata.context" key lands in _$OdataContext52, and the value array becomes a list of ValueBean
 * rows. Each row carries the reply's fields plus colorType, which this bean stores for the row's
 * background. The model extends BaseRootBean and is Serializable, so it can be passed whole.
 */
package com.lemon.accountagent.checkout.bean;

import com.google.gson.annotations.SerializedName;
import com.lemon.accountagent.base.BaseRootBean;

import java.io.Serializable;
import java.util.List;

public class AccCheckoutModel extends BaseRootBean implements Serializable {

    @SerializedName("@odata.context")
    private String _$OdataContext52;
    private List<ValueBean> value;

    public String get_$OdataContext52() {
        return _$OdataContext52;
    }

    public void set_$OdataContext52(String _$OdataContext52) {
        this._$OdataContext52 = _$OdataContext52;
    }

    public List<ValueBean> getValue() {
        return value;
    }

    public void setValue(List<ValueBean> value) {
        this.value = value;
    }

    /**
     * Static nested, so rows can be built without an outer instance. It implements Serializable on
     * its own because serializing the outer model also serializes every element of value.
     */
    public static class ValueBean implements Serializable {

        private int PID;
        private int Year;
        private String SN;
        private boolean IsActive;
        private String Status;
        private int FAStatus;

        /*自身数据*/
        private int colorType;//背景颜色数据
        /*自身数据*/

        private String TSN;

        public int getColorType() {
            return colorType;
        }

        public void setColorType(int colorType) {
            this.colorType = colorType;
        }

        public String getTSN() {
            return TSN;
        }

        public void setTSN(String TSN) {
            this.TSN = TSN;
        }

        public int getPID() {
            return PID;
        }

        public void setPID(int PID) {
            this.PID = PID;
        }

        public int getYear() {
            return Year;
        }

        public void setYear(int Year) {
            this.Year = Year;
        }

        public String getSN() {
            return SN;
        }

        public void setSN(String SN) {
            this.SN = SN;
        }

        public boolean isIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean IsActive) {
            this.IsActive = IsActive;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public int getFAStatus() {
            return FAStatus;
        }

        public void setFAStatus(int FAStatus) {
            this.FAStatus = FAStatus;
        }
    }
}
