/*
 * Carries one invoice record and can be passed between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. The two sequences must stay in step, or every later
 * value lands in the wrong field. Besides the record fields, it keeps two selection flags that
 * travel through the parcel as single bytes. IssueDate is neither written nor read, so a copy
 * rebuilt from a parcel has it null.
 */
package com.lemon.invoice.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.lemon.accountagent.base.BaseRootBean;

/**
 * Declares no constructor without arguments; its only constructor reads from a Parcel.
 */
public class InvoiceManagerBean extends BaseRootBean implements Parcelable{
    private String InvoiceStatus;
    private String IssueDateText;
    private String TaxRate;
    private String AdValoremTaxTotals;
    private int VgId;
    private int VNum;
    private String PIdText;
    private String VIdText;
    private int InvoiceId;
    private int InvoiceCategory;
    private int InvoiceType;
    private String InvoiceTypeText;
    private String InvoiceDate;
    private String InvoiceDateText;
    private String Code;
    private String Number;
    /**
     * Typed Object and left out of both writeToParcel and the Parcel constructor. Its value
     * therefore lives only in the object it was set on and is null in any copy made through a
     * parcel.
     */
    private Object IssueDate;
    private String Name;
    private String TaxpayerNumber;
    private String Address;
    private String Account;
    private int BusinessType;
    private String BusinessTypeText;
    /**
     * Amount and Tax are doubles with separate String Text partners. Each setter changes only its
     * own field, so each pair has to be kept matched by hand.
     */
    private double Amount;
    private String AmountText;
    private double Tax;
    private String TaxText;
    private int PId;
    private int VId;
    private String Note;
    private int IsInvalid;

    //控制是否选中
    private boolean isSelect;
    //控制是否显示选择框
    private boolean isShowSelect;

    /**
     * Reads values in exactly the order writeToParcel writes them: 30 record fields (strings, ints
     * and two doubles), then the two flags. Inserting, removing or reordering a read without the
     * same change in writeToParcel shifts every value after it.
     */
    protected InvoiceManagerBean(Parcel in) {
        InvoiceStatus = in.readString();
        IssueDateText = in.readString();
        TaxRate = in.readString();
        AdValoremTaxTotals = in.readString();
        VgId = in.readInt();
        VNum = in.readInt();
        PIdText = in.readString();
        VIdText = in.readString();
        InvoiceId = in.readInt();
        InvoiceCategory = in.readInt();
        InvoiceType = in.readInt();
        InvoiceTypeText = in.readString();
        InvoiceDate = in.readString();
        InvoiceDateText = in.readString();
        Code = in.readString();
        Number = in.readString();
        Name = in.readString();
        TaxpayerNumber = in.readString();
        Address = in.readString();
        Account = in.readString();
        BusinessType = in.readInt();
        BusinessTypeText = in.readString();
        Amount = in.readDouble();
        AmountText = in.readString();
        Tax = in.readDouble();
        TaxText = in.readString();
        PId = in.readInt();
        VId = in.readInt();
        Note = in.readString();
        IsInvalid = in.readInt();
        // The flags arrive as bytes, and any nonzero byte reads as true. A written 1 becomes true
        // and a written 0 becomes false.
        this.isSelect = in.readByte() != 0;
        this.isShowSelect = in.readByte() != 0;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isShowSelect() {
        return isShowSelect;
    }

    public void setShowSelect(boolean showSelect) {
        isShowSelect = showSelect;
    }

    /**
     * Android uses CREATOR to rebuild instances. createFromParcel hands off to the Parcel
     * constructor, and newArray allocates an array of the given size filled with nulls.
     */
    public static final Creator<InvoiceManagerBean> CREATOR = new Creator<InvoiceManagerBean>() {
        @Override
        public InvoiceManagerBean createFromParcel(Parcel in) {
            return new InvoiceManagerBean(in);
        }

        @Override
        public InvoiceManagerBean[] newArray(int size) {
            return new InvoiceManagerBean[size];
        }
    };

    public String getInvoiceStatus() {
        return InvoiceStatus;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        InvoiceStatus = invoiceStatus;
    }

    public String getIssueDateText() {
        return IssueDateText;
    }

    public void setIssueDateText(String issueDateText) {
        IssueDateText = issueDateText;
    }

    public String getTaxRate() {
        return TaxRate;
    }

    public void setTaxRate(String taxRate) {
        TaxRate = taxRate;
    }

    public String getAdValoremTaxTotals() {
        return AdValoremTaxTotals;
    }

    public void setAdValoremTaxTotals(String adValoremTaxTotals) {
        AdValoremTaxTotals = adValoremTaxTotals;
    }

    public int getVgId() {
        return VgId;
    }

    public void setVgId(int vgId) {
        VgId = vgId;
    }

    public int getVNum() {
        return VNum;
    }

    public void setVNum(int VNum) {
        this.VNum = VNum;
    }

    public String getPIdText() {
        return PIdText;
    }

    public void setPIdText(String PIdText) {
        this.PIdText = PIdText;
    }

    public String getVIdText() {
        return VIdText;
    }

    public void setVIdText(String VIdText) {
        this.VIdText = VIdText;
    }

    public int getInvoiceId() {
        return InvoiceId;
    }

    public void setInvoiceId(int invoiceId) {
        InvoiceId = invoiceId;
    }

    public int getInvoiceCategory() {
        return InvoiceCategory;
    }

    public void setInvoiceCategory(int invoiceCategory) {
        InvoiceCategory = invoiceCategory;
    }

    public int getInvoiceType() {
        return InvoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        InvoiceType = invoiceType;
    }

    public String getInvoiceTypeText() {
        return InvoiceTypeText;
    }

    public void setInvoiceTypeText(String invoiceTypeText) {
        InvoiceTypeText = invoiceTypeText;
    }

    public String getInvoiceDate() {
        return InvoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        InvoiceDate = invoiceDate;
    }

    public String getInvoiceDateText() {
        return InvoiceDateText;
    }

    public void setInvoiceDateText(String invoiceDateText) {
        InvoiceDateText = invoiceDateText;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public Object getIssueDate() {
        return IssueDate;
    }

    public void setIssueDate(Object issueDate) {
        IssueDate = issueDate;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getTaxpayerNumber() {
        return TaxpayerNumber;
    }

    public void setTaxpayerNumber(String taxpayerNumber) {
        TaxpayerNumber = taxpayerNumber;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getAccount() {
        return Account;
    }

    public void setAccount(String account) {
        Account = account;
    }

    public int getBusinessType() {
        return BusinessType;
    }

    public void setBusinessType(int businessType) {
        BusinessType = businessType;
    }

    public String getBusinessTypeText() {
        return BusinessTypeText;
    }

    public void setBusinessTypeText(String businessTypeText) {
        BusinessTypeText = businessTypeText;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public String getAmountText() {
        return AmountText;
    }

    public void setAmountText(String amountText) {
        AmountText = amountText;
    }

    public double getTax() {
        return Tax;
    }

    public void setTax(double tax) {
        Tax = tax;
    }

    public String getTaxText() {
        return TaxText;
    }

    public void setTaxText(String taxText) {
        TaxText = taxText;
    }

    public int getPId() {
        return PId;
    }

    public void setPId(int PId) {
        this.PId = PId;
    }

    public int getVId() {
        return VId;
    }

    public void setVId(int VId) {
        this.VId = VId;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
    }

    public int getIsInvalid() {
        return IsInvalid;
    }

    public void setIsInvalid(int isInvalid) {
        IsInvalid = isInvalid;
    }

    /**
     * Writes the 30 parcelled record fields and then the two flags, and ignores the flags
     * argument. The order here is the contract that the Parcel constructor reads by.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(InvoiceStatus);
        dest.writeString(IssueDateText);
        dest.writeString(TaxRate);
        dest.writeString(AdValoremTaxTotals);
        dest.writeInt(VgId);
        dest.writeInt(VNum);
        dest.writeString(PIdText);
        dest.writeString(VIdText);
        dest.writeInt(InvoiceId);
        dest.writeInt(InvoiceCategory);
        dest.writeInt(InvoiceType);
        dest.writeString(InvoiceTypeText);
        dest.writeString(InvoiceDate);
        dest.writeString(InvoiceDateText);
        dest.writeString(Code);
        dest.writeString(Number);
        dest.writeString(Name);
        dest.writeString(TaxpayerNumber);
        dest.writeString(Address);
        dest.writeString(Account);
        dest.writeInt(BusinessType);
        dest.writeString(BusinessTypeText);
        dest.writeDouble(Amount);
        dest.writeString(AmountText);
        dest.writeDouble(Tax);
        dest.writeString(TaxText);
        dest.writeInt(PId);
        dest.writeInt(VId);
        dest.writeString(Note);
        dest.writeInt(IsInvalid);
        // Booleans are stored as bytes, with true as 1 and false as 0, which matches the != 0 test
        // on read.
        dest.writeByte((byte) (this.isSelect ? 1 : 0));
        dest.writeByte((byte) (this.isShowSelect ? 1 : 0));
    }

    /**
     * Returning 0 tells Android the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
