/*
 * Carries a response made of the outcome fields StatusCode, Success and Message, plus a list Data
 * holding one DataBean per company. getData returns null until setData runs, so a caller must
 * handle a null list as well as an empty one. Each DataBean is a plain record with no logic.
 * Several of its fields are typed Object, so their contents must be type-checked before use.
 */
package com.lemon.accountagent.mineFragment.bean;

import com.lemon.accountagent.base.BaseRootBean;

import java.util.List;

/**
 * describe: 切换公司
 */
public class ChangeCompanyBean extends BaseRootBean{
    private int StatusCode;
    private boolean Success;
    private String Message;
    private List<DataBean> Data;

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

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * bean.
     */
    public List<DataBean> getData() {
        return Data;
    }

    /**
     * setData keeps the given reference, and passing null makes getData return null again.
     */
    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One company entry. Its fields read 0, false or null until set, so CanViewCompany reads false
     * for any entry that never had it assigned.
     */
    public static class DataBean {

        private String CompanyName;
        private String LicenseNo;
        /**
         * Location and AaCode are ints here, while AddCompanyBean keeps both as Strings.
         */
        private int Location;
        /**
         * BussinessAddr, LicensePic and the two LegalPersonID fields are typed Object. Reading
         * them needs an instanceof check or a cast, and a null result is possible.
         */
        private Object BussinessAddr;
        private String Addr;
        private int CreatedBy;
        private int Verified;
        private Object LicensePic;
        private Object LegalPersonIDA;
        private Object LegalPersonIDB;
        private int AaCode;
        /**
         * DeleteDate is an unparsed string.
         */
        private String DeleteDate;
        private int AaId;
        private int IsPersonal;
        private boolean CanViewCompany;

        public boolean isCanViewCompany() {
            return CanViewCompany;
        }

        public void setCanViewCompany(boolean CanViewCompany) {
            this.CanViewCompany = CanViewCompany;
        }

        public int getAaId() {
            return AaId;
        }

        public void setAaId(int AaId) {
            this.AaId = AaId;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public String getLicenseNo() {
            return LicenseNo;
        }

        public void setLicenseNo(String LicenseNo) {
            this.LicenseNo = LicenseNo;
        }

        public int getLocation() {
            return Location;
        }

        public void setLocation(int Location) {
            this.Location = Location;
        }

        public Object getBussinessAddr() {
            return BussinessAddr;
        }

        public void setBussinessAddr(Object BussinessAddr) {
            this.BussinessAddr = BussinessAddr;
        }

        public String getAddr() {
            return Addr;
        }

        public void setAddr(String Addr) {
            this.Addr = Addr;
        }

        public int getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedBy(int CreatedBy) {
            this.CreatedBy = CreatedBy;
        }

        public int getVerified() {
            return Verified;
        }

        public void setVerified(int Verified) {
            this.Verified = Verified;
        }

        public Object getLicensePic() {
            return LicensePic;
        }

        public void setLicensePic(Object LicensePic) {
            this.LicensePic = LicensePic;
        }

        public Object getLegalPersonIDA() {
            return LegalPersonIDA;
        }

        public void setLegalPersonIDA(Object LegalPersonIDA) {
            this.LegalPersonIDA = LegalPersonIDA;
        }

        public Object getLegalPersonIDB() {
            return LegalPersonIDB;
        }

        public void setLegalPersonIDB(Object LegalPersonIDB) {
            this.LegalPersonIDB = LegalPersonIDB;
        }

        public int getAaCode() {
            return AaCode;
        }

        public void setAaCode(int AaCode) {
            this.AaCode = AaCode;
        }

        public String getDeleteDate() {
            return DeleteDate;
        }

        public void setDeleteDate(String DeleteDate) {
            this.DeleteDate = DeleteDate;
        }

        public int getIsPersonal() {
            return IsPersonal;
        }

        public void setIsPersonal(int IsPersonal) {
            this.IsPersonal = IsPersonal;
        }
    }
}
