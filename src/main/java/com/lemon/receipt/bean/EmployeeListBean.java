/*
 * Holds one response envelope: a status code, a success flag, a message and a list of employee
 * entries, each kept as a plain field with a getter and setter. Nothing is validated or derived.
 * Until a setter runs, the int fields read 0, the boolean reads false and the references are null.
 */
package com.lemon.receipt.bean;

import com.lemon.accountagent.base.BaseRootBean;

import java.util.List;

public class EmployeeListBean extends BaseRootBean {
    /**
     * StatusCode : 200
     * Data : []
     * Success : true
     * Message : null
     */

    private int StatusCode;
    /**
     * Success is a separate flag from StatusCode, and neither one is checked against the other
     * here.
     */
    private boolean Success;
    /**
     * Typed as Object, unlike the String message of RecAccListBean, so callers must check its
     * runtime type before casting it. The sample above shows it as null.
     */
    private Object Message;
    /**
     * Null until it is set. getData returns this same list, so changes made through it change the
     * bean.
     */
    private List<EmployeeBean> Data;

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public Object getMessage() {
        return Message;
    }

    public void setMessage(Object Message) {
        this.Message = Message;
    }

    public List<EmployeeBean> getData() {
        return Data;
    }

    public void setData(List<EmployeeBean> Data) {
        this.Data = Data;
    }

    /**
     * One employee record, with its ids and flags stored exactly as received and no range checks.
     */
    public static class EmployeeBean {
        /**
         * EmployeeId : 0
         * UserSn : 0
         * Phone : string
         * EmployeeNo : string
         * EmployeeName : string
         * DepartmentId : 0
         * IsDeleted : 0
         * IsDisabled : true
         * IsActivation : 0
         */


        private int EmployeeId;
        private int UserSn;
        private String Phone;
        private String EmployeeNo;
        private String EmployeeName;
        private int DepartmentId;
        /**
         * IsDeleted and IsActivation are ints while IsDisabled is a boolean, so test the first two
         * against a value instead of treating them as true or false.
         */
        private int IsDeleted;
        private boolean IsDisabled;
        private int IsActivation;

        public int getEmployeeId() {
            return EmployeeId;
        }

        public void setEmployeeId(int EmployeeId) {
            this.EmployeeId = EmployeeId;
        }

        public int getUserSn() {
            return UserSn;
        }

        public void setUserSn(int UserSn) {
            this.UserSn = UserSn;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getEmployeeNo() {
            return EmployeeNo;
        }

        public void setEmployeeNo(String EmployeeNo) {
            this.EmployeeNo = EmployeeNo;
        }

        public String getEmployeeName() {
            return EmployeeName;
        }

        public void setEmployeeName(String EmployeeName) {
            this.EmployeeName = EmployeeName;
        }

        public int getDepartmentId() {
            return DepartmentId;
        }

        public void setDepartmentId(int DepartmentId) {
            this.DepartmentId = DepartmentId;
        }

        public int getIsDeleted() {
            return IsDeleted;
        }

        public void setIsDeleted(int IsDeleted) {
            this.IsDeleted = IsDeleted;
        }

        /**
         * The accessor keeps the field's Is prefix after the usual is, which gives isIsDisabled.
         */
        public boolean isIsDisabled() {
            return IsDisabled;
        }

        public void setIsDisabled(boolean IsDisabled) {
            this.IsDisabled = IsDisabled;
        }

        public int getIsActivation() {
            return IsActivation;
        }

        public void setIsActivation(int IsActivation) {
            this.IsActivation = IsActivation;
        }
    }
}
