/*
 * Holds one company's editable details as plain mutable fields, each with a getter and setter and
 * no logic or validation. Unset int fields read as 0 and unset String fields read as null, so a
 * caller cannot tell an unsent value from an explicit 0.
 */
package com.lemon.accountagent.mineFragment.bean;

/**
 * describe: 修改公司信息类
 */
public class AddCompanyBean {

    /**
     * AaId is an int here, as in ChangeCompanyBean.DataBean, so the id moves between the two
     * classes without conversion.
     */
    private int AaId;
    private String CompanyName;
    private String LicenseNo;
    /**
     * Location and AaCode are Strings here but ints in ChangeCompanyBean.DataBean. Copying a
     * company from that list into this class therefore needs a conversion such as String.valueOf.
     */
    private String Location;
    private String BussinessAddr;
    private String Addr;
    private int CreatedBy;
    private int Verified;
    private String LicensePic;
    /**
     * These are spelled LegalPersonlDA and LegalPersonlDB here, but LegalPersonIDA and
     * LegalPersonIDB, typed Object, in ChangeCompanyBean.DataBean. The classes share no type, so
     * values pass between them only through explicit getter and setter calls.
     */
    private String LegalPersonlDA;
    private String LegalPersonlDB;
    private String AaCode;
    /**
     * DeleteDate is kept as the raw string; nothing here parses it or checks its format.
     */
    private String DeleteDate;
    /**
     * IsPersonal is an int rather than a boolean, so any value is accepted, not only 0 and 1.
     */
    private int IsPersonal;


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

    public String getLocation() {
        return Location;
    }

    public void setLocation(String Location) {
        this.Location = Location;
    }

    public String getBussinessAddr() {
        return BussinessAddr;
    }

    public void setBussinessAddr(String BussinessAddr) {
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

    public String getLicensePic() {
        return LicensePic;
    }

    public void setLicensePic(String LicensePic) {
        this.LicensePic = LicensePic;
    }

    public String getLegalPersonlDA() {
        return LegalPersonlDA;
    }

    public void setLegalPersonlDA(String LegalPersonlDA) {
        this.LegalPersonlDA = LegalPersonlDA;
    }

    public String getLegalPersonlDB() {
        return LegalPersonlDB;
    }

    public void setLegalPersonlDB(String LegalPersonlDB) {
        this.LegalPersonlDB = LegalPersonlDB;
    }

    public String getAaCode() {
        return AaCode;
    }

    public void setAaCode(String AaCode) {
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
