/*
 * Holds one field-work task and lets Android pass it between components as a Parcelable.
 * writeToParcel writes every field in a fixed order, and the Parcel constructor reads them back in
 * that same order. CREATOR hands that constructor to Android when it rebuilds the object; the
 * detail screen receives and returns tasks this way. The remaining members are plain getters and
 * setters with no checks.
 */
package com.lemon.accountagent.outdoorwork;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 外勤任务类定义
 */
public class TaskBean implements Parcelable {

    /**
     * Strings may be null; writeString and readString carry null through unchanged.
     */
    private String CustName;
    private String OwtName;
    private String ExecutorName;
    private String StatusText;
    private String CloseInfo;
    private int IsDeleted;
    private boolean IsOverdue;
    private int CustId;
    /**
     * OwId is the id the detail screen sends when closing or completing the task.
     */
    private int OwId;
    private int OwtId;
    private int Executor;
    private String OwName;
    private String AddDate;
    private String EndDate;
    private String CompleteDate;
    /**
     * The detail screen styles 1, 2 and other values differently, and sets 2 after completing and
     * 4 after closing; nothing here restricts the value.
     */
    private int Status;
    private String Contact;
    private String Phone;
    private int Location;
    private String Address;
    private String Note;

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String CustName) {
        this.CustName = CustName;
    }

    public String getOwtName() {
        return OwtName;
    }

    public void setOwtName(String OwtName) {
        this.OwtName = OwtName;
    }

    public String getExecutorName() {
        return ExecutorName;
    }

    public void setExecutorName(String ExecutorName) {
        this.ExecutorName = ExecutorName;
    }

    public String getStatusText() {
        return StatusText;
    }

    public void setStatusText(String StatusText) {
        this.StatusText = StatusText;
    }

    public String getCloseInfo() {
        return CloseInfo;
    }

    public void setCloseInfo(String CloseInfo) {
        this.CloseInfo = CloseInfo;
    }

    public int getIsDeleted() {
        return IsDeleted;
    }

    public void setIsDeleted(int IsDeleted) {
        this.IsDeleted = IsDeleted;
    }

    public boolean isIsOverdue() {
        return IsOverdue;
    }

    public void setIsOverdue(boolean IsOverdue) {
        this.IsOverdue = IsOverdue;
    }

    public int getCustId() {
        return CustId;
    }

    public void setCustId(int CustId) {
        this.CustId = CustId;
    }

    public int getOwId() {
        return OwId;
    }

    public void setOwId(int OwId) {
        this.OwId = OwId;
    }

    public int getOwtId() {
        return OwtId;
    }

    public void setOwtId(int OwtId) {
        this.OwtId = OwtId;
    }

    public int getExecutor() {
        return Executor;
    }

    public void setExecutor(int Executor) {
        this.Executor = Executor;
    }

    public String getOwName() {
        return OwName;
    }

    public void setOwName(String OwName) {
        this.OwName = OwName;
    }

    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String AddDate) {
        this.AddDate = AddDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public String getCompleteDate() {
        return CompleteDate;
    }

    public void setCompleteDate(String CompleteDate) {
        this.CompleteDate = CompleteDate;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getContact() {
        return Contact;
    }

    public void setContact(String Contact) {
        this.Contact = Contact;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public int getLocation() {
        return Location;
    }

    public void setLocation(int Location) {
        this.Location = Location;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String Note) {
        this.Note = Note;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors, and none of the fields is one.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is the parcel layout: adding, removing or moving a field here needs the same
        // change in TaskBean(Parcel), or every later field is read from the wrong slot.
        dest.writeString(this.CustName);
        dest.writeString(this.OwtName);
        dest.writeString(this.ExecutorName);
        dest.writeString(this.StatusText);
        dest.writeString(this.CloseInfo);
        dest.writeInt(this.IsDeleted);
        // The boolean is stored as one byte, true as 1 and false as 0.
        dest.writeByte(this.IsOverdue ? (byte) 1 : (byte) 0);
        dest.writeInt(this.CustId);
        dest.writeInt(this.OwId);
        dest.writeInt(this.OwtId);
        dest.writeInt(this.Executor);
        dest.writeString(this.OwName);
        dest.writeString(this.AddDate);
        dest.writeString(this.EndDate);
        dest.writeString(this.CompleteDate);
        dest.writeInt(this.Status);
        dest.writeString(this.Contact);
        dest.writeString(this.Phone);
        dest.writeInt(this.Location);
        dest.writeString(this.Address);
        dest.writeString(this.Note);
    }

    /**
     * Leaves strings null, ints 0 and IsOverdue false until setters fill them.
     */
    public TaskBean() {
    }

    /**
     * Reads the fields strictly in writeToParcel's order.
     */
    protected TaskBean(Parcel in) {
        this.CustName = in.readString();
        this.OwtName = in.readString();
        this.ExecutorName = in.readString();
        this.StatusText = in.readString();
        this.CloseInfo = in.readString();
        this.IsDeleted = in.readInt();
        // Any nonzero byte reads as true, so the 1 from writeToParcel becomes true.
        this.IsOverdue = in.readByte() != 0;
        this.CustId = in.readInt();
        this.OwId = in.readInt();
        this.OwtId = in.readInt();
        this.Executor = in.readInt();
        this.OwName = in.readString();
        this.AddDate = in.readString();
        this.EndDate = in.readString();
        this.CompleteDate = in.readString();
        this.Status = in.readInt();
        this.Contact = in.readString();
        this.Phone = in.readString();
        this.Location = in.readInt();
        this.Address = in.readString();
        this.Note = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild TaskBean from a parcel,
     * as in the getParcelableExtra call in the detail screen.
     */
    public static final Parcelable.Creator<TaskBean> CREATOR = new Parcelable.Creator<TaskBean>() {
        @Override
        public TaskBean createFromParcel(Parcel source) {
            return new TaskBean(source);
        }

        @Override
        public TaskBean[] newArray(int size) {
            // Only allocates the array; its slots stay null until filled.
            return new TaskBean[size];
        }
    };
}
