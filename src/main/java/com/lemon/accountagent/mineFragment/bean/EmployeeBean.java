/*
 * Holds an employee list response: an envelope with status code, success flag and message around a
 * DataBean that pairs a Total count with a list of employee rows. Every member is a stored field
 * with a getter and setter, with no logic or validation. The list getter returns the stored
 * reference, and unset references are null.
 */
package com.lemon.accountagent.mineFragment.bean;

import com.lemon.accountagent.base.BaseRootBean;

import java.util.List;

public class EmployeeBean extends BaseRootBean {

    /**
     * Declares its own StatusCode, Data, Success and Message fields with accessors, the same set
     * as ContractDetailBean, and nothing here keeps them consistent with each other.
     */
    private int StatusCode;
    private DataBean Data;
    private boolean Success;
    private String Message;

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public static class DataBean {

        /**
         * Total is stored separately from DataList, so Total 50 with 20 rows in DataList is kept
         * as given; use DataList.size() for the rows actually held.
         */
        private int Total;
        /**
         * Null until set; callers must check before iterating.
         */
        private List<DataListBean> DataList;

        public int getTotal() {
            return Total;
        }

        public void setTotal(int Total) {
            this.Total = Total;
        }

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public void setDataList(List<DataListBean> DataList) {
            this.DataList = DataList;
        }

        /**
         * One employee row. IsEnabled, IsDisabled, IsDeleted and IsActived are ints, while IsPA,
         * IsPM and IsSA are booleans; nothing here keeps IsEnabled and IsDisabled opposite to each
         * other.
         */
        public static class DataListBean {

            private int EmployeeId;
            private int UserSn;
            private String EmployeeNo;
            private String EmployeeName;
            private String Phone;
            private int DepartmentId;
            private String DepartmentName;
            private String RoleNames;
            private int IsEnabled;
            private int IsDisabled;
            private int IsDeleted;
            /**
             * Declared as Object, so its runtime type is whatever was assigned to it; callers have
             * to check the type or cast before using it as text.
             */
            private Object Note;
            /**
             * RoleIds and RoleNames are each held as one string, and nothing here splits them or
             * checks that they line up entry for entry.
             */
            private String RoleIds;
            private int IsActived;
            private boolean IsPA;
            private boolean IsPM;
            private boolean IsSA;

            /**
             * isSupper and setSupper read and write the IsSA field; there is no isIsSA accessor,
             * so any code reaching IsSA through accessors goes through these two methods.
             */
            public boolean isSupper() {
                return IsSA;
            }

            public void setSupper(boolean supper) {
                IsSA = supper;
            }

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

            public String getPhone() {
                return Phone;
            }

            public void setPhone(String Phone) {
                this.Phone = Phone;
            }

            public int getDepartmentId() {
                return DepartmentId;
            }

            public void setDepartmentId(int DepartmentId) {
                this.DepartmentId = DepartmentId;
            }

            public String getDepartmentName() {
                return DepartmentName;
            }

            public void setDepartmentName(String DepartmentName) {
                this.DepartmentName = DepartmentName;
            }

            public String getRoleNames() {
                return RoleNames;
            }

            public void setRoleNames(String RoleNames) {
                this.RoleNames = RoleNames;
            }

            public int getIsEnabled() {
                return IsEnabled;
            }

            public void setIsEnabled(int IsEnabled) {
                this.IsEnabled = IsEnabled;
            }

            public int getIsDisabled() {
                return IsDisabled;
            }

            public void setIsDisabled(int IsDisabled) {
                this.IsDisabled = IsDisabled;
            }

            public int getIsDeleted() {
                return IsDeleted;
            }

            public void setIsDeleted(int IsDeleted) {
                this.IsDeleted = IsDeleted;
            }

            public Object getNote() {
                return Note;
            }

            public void setNote(Object Note) {
                this.Note = Note;
            }

            public String getRoleIds() {
                return RoleIds;
            }

            public void setRoleIds(String RoleIds) {
                this.RoleIds = RoleIds;
            }

            public int getIsActived() {
                return IsActived;
            }

            public void setIsActived(int IsActived) {
                this.IsActived = IsActived;
            }

            /**
             * IsPA and IsPM follow the isIs and setIs naming, unlike IsSA above.
             */
            public boolean isIsPA() {
                return IsPA;
            }

            public void setIsPA(boolean IsPA) {
                this.IsPA = IsPA;
            }

            public boolean isIsPM() {
                return IsPM;
            }

            public void setIsPM(boolean IsPM) {
                this.IsPM = IsPM;
            }
        }
    }
}
