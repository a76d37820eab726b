/*
 * Gathers filter and paging inputs for one request: text filters, start and end pairs for money,
 * voucher number and the P range, a NoApproved int, and page number and size. Values pass through
 * setters and getters unchanged, so no bound is checked and an end below its start is kept as is.
 */
package com.lemon.accountagent.accvoucher.bean;

public class GetVoucherListRequestBean {

    /**
     * Asid is a String here while AsItem stores ASID as an int, so a caller copying it across
     * converts first; for example, String.valueOf(12) gives "12".
     */
    private String Asid;
    private String Description;
    /**
     * The money bounds are strings, so a value such as 10.50 is kept as typed and is not checked
     * as a number.
     */
    private String MoneyEnd;
    private String MoneyStart;
    private String VgId;
    private String VoucherNoEnd;
    private String VoucherNoStart;
    private String SubjectCode;
    private int NoApproved;
    private String PEnd;
    private String PStart;
    /**
     * PageNumber and PageSize default to 0 and accept any int, including negatives, since their
     * setters do no range checks.
     */
    private int PageNumber;
    private int PageSize;


    public String getAsid() {
        return Asid;
    }

    public void setAsid(String asid) {
        Asid = asid;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getMoneyEnd() {
        return MoneyEnd;
    }

    public void setMoneyEnd(String moneyEnd) {
        MoneyEnd = moneyEnd;
    }

    public String getMoneyStart() {
        return MoneyStart;
    }

    public void setMoneyStart(String moneyStart) {
        MoneyStart = moneyStart;
    }

    public String getVgId() {
        return VgId;
    }

    public void setVgId(String vgId) {
        VgId = vgId;
    }

    public String getVoucherNoEnd() {
        return VoucherNoEnd;
    }

    public void setVoucherNoEnd(String voucherNoEnd) {
        VoucherNoEnd = voucherNoEnd;
    }

    public String getVoucherNoStart() {
        return VoucherNoStart;
    }

    public void setVoucherNoStart(String voucherNoStart) {
        VoucherNoStart = voucherNoStart;
    }

    public String getSubjectCode() {
        return SubjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        SubjectCode = subjectCode;
    }

    public int getNoApproved() {
        return NoApproved;
    }

    public void setNoApproved(int noApproved) {
        NoApproved = noApproved;
    }

    public String getPEnd() {
        return PEnd;
    }

    public void setPEnd(String PEnd) {
        this.PEnd = PEnd;
    }

    public String getPStart() {
        return PStart;
    }

    public void setPStart(String PStart) {
        this.PStart = PStart;
    }

    public int getPageNumber() {
        return PageNumber;
    }

    public void setPageNumber(int PageNumber) {
        this.PageNumber = PageNumber;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }
}
