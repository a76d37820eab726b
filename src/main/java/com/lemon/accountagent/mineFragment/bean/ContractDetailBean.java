/*
 * Holds a contract-detail response as plain mutable objects: an outer envelope with a status code,
 * success flag, message and one DataBean, which describes a single contract and nests three list
 * types for receipt months, charge items and attachments. Apart from the attachment parcel code,
 * every member is a field with a matching getter and setter, so values are only stored and handed
 * back, never checked, derived or converted. Unset references stay null and unset numbers stay 0
 * or false. AttachmentsBean is the only type here that implements Parcelable, and its write and
 * read methods must keep the same field order.
 */
package com.lemon.accountagent.mineFragment.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lemon.accountagent.base.BaseRootBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Envelope type: StatusCode, Success and Message sit beside Data, and nothing in this class keeps
 * them consistent with each other, so Data can be null while Success is true or the reverse; a
 * caller reading Data has to check for null itself.
 */
public class ContractDetailBean extends BaseRootBean {

    /**
     * Primitive fields start at 0 or false, so a bean whose values were never set cannot be told
     * apart from one explicitly set to 0 or false.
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

    /**
     * One contract's details. Ids and status codes are plain ints with 0 as the unset value, money
     * fields are double, and dates and periods are strings stored exactly as given; nothing here
     * parses, formats or compares them.
     */
    public static class DataBean {

        private int AaId;
        private int CustId;
        private String CustName;
        private int ContractId;
        private String ContractNo;
        private int ServiceType;
        private String ServiceTypeName;
        private int ServiceItem;
        private String ServiceItemName;
        private int ServiceClass;
        private String ServiceClassName;
        private int ServiceId;
        /**
         * SignedDate and StrSignedDate are two independent strings; setting one does not update
         * the other, so code that changes the signing date must set both to keep them in step.
         */
        private String SignedDate;
        private String StrSignedDate;
        private int Sales;
        private String SalesName;
        /**
         * Accessors keep the field name ReceiptMothodId exactly as spelled, so any code that
         * matches on the name must use this spelling.
         */
        private int ReceiptMothodId;
        /**
         * Amount and OfdAmount are binary doubles, so sums drift: adding 0.1 and 0.2 gives
         * 0.30000000000000004, not 0.3, and comparing money totals with == can fail; round before
         * display or comparison.
         */
        private double Amount;
        private double OfdAmount;
        /**
         * StartPeriod, EndPeriod and Period are separate strings; nothing derives Period from the
         * two bounds or checks that StartPeriod comes before EndPeriod.
         */
        private String StartPeriod;
        private String EndPeriod;
        private String Period;
        private int ReceiptPeriodId;
        private int CustomizeRecCycle;
        /**
         * PeriodAmount and DiscPeriod are ints, unlike the double money fields, so they hold whole
         * numbers only; a fractional value would not fit without a type change here and in the
         * accessors.
         */
        private int PeriodAmount;
        private int DiscPeriod;
        /**
         * Approved, RecStatus and ContractStatus are raw int codes while ServiceStatus is a
         * String; no mapping between codes and meanings is kept in this class.
         */
        private int Approved;
        private int RecStatus;
        private String ServiceStatus;
        private String ServiceFinishDate;
        private int ContractStatus;
        /**
         * Boolean accessors are named isHaveExpire, isIsReceipted and isCanViewService, with the
         * is prefix added in front of the field name as it stands.
         */
        private boolean HaveExpire;
        private String Note;
        private int RenewalContractId;
        private String StartReceiptDate;
        private int OriginalContractId;
        private int CreatedBy;
        private String CreatedDate;
        private int ModifiedBy;
        private String ModifiedDate;
        /**
         * HasDetail is an int rather than a boolean, so callers test it against a number; any
         * non-zero value is not folded to true here.
         */
        private int HasDetail;
        private boolean IsReceipted;
        private String CustNo;
        private boolean CanViewService;
        /**
         * The three nested lists are null until set; none is created by default, so iterating them
         * without a null check throws NullPointerException on a bean where they were never filled.
         */
        private List<RecMonthesBean> RecMonthes;
        private List<ItemsBean> Items;
        /**
         * Attachments is declared as ArrayList, not List, which is the concrete type
         * Bundle.putParcelableArrayList accepts, and its element type is the one nested class that
         * implements Parcelable.
         */
        private ArrayList<AttachmentsBean> Attachments;

        public int getAaId() {
            return AaId;
        }

        public void setAaId(int AaId) {
            this.AaId = AaId;
        }

        public int getCustId() {
            return CustId;
        }

        public void setCustId(int CustId) {
            this.CustId = CustId;
        }

        public String getCustName() {
            return CustName;
        }

        public void setCustName(String CustName) {
            this.CustName = CustName;
        }

        public int getContractId() {
            return ContractId;
        }

        public void setContractId(int ContractId) {
            this.ContractId = ContractId;
        }

        public String getContractNo() {
            return ContractNo;
        }

        public void setContractNo(String ContractNo) {
            this.ContractNo = ContractNo;
        }

        public int getServiceType() {
            return ServiceType;
        }

        public void setServiceType(int ServiceType) {
            this.ServiceType = ServiceType;
        }

        public String getServiceTypeName() {
            return ServiceTypeName;
        }

        public void setServiceTypeName(String ServiceTypeName) {
            this.ServiceTypeName = ServiceTypeName;
        }

        public int getServiceItem() {
            return ServiceItem;
        }

        public void setServiceItem(int ServiceItem) {
            this.ServiceItem = ServiceItem;
        }

        public String getServiceItemName() {
            return ServiceItemName;
        }

        public void setServiceItemName(String ServiceItemName) {
            this.ServiceItemName = ServiceItemName;
        }

        public int getServiceClass() {
            return ServiceClass;
        }

        public void setServiceClass(int ServiceClass) {
            this.ServiceClass = ServiceClass;
        }

        public String getServiceClassName() {
            return ServiceClassName;
        }

        public void setServiceClassName(String ServiceClassName) {
            this.ServiceClassName = ServiceClassName;
        }

        public int getServiceId() {
            return ServiceId;
        }

        public void setServiceId(int ServiceId) {
            this.ServiceId = ServiceId;
        }

        public String getSignedDate() {
            return SignedDate;
        }

        public void setSignedDate(String SignedDate) {
            this.SignedDate = SignedDate;
        }

        public String getStrSignedDate() {
            return StrSignedDate;
        }

        public void setStrSignedDate(String StrSignedDate) {
            this.StrSignedDate = StrSignedDate;
        }

        public int getSales() {
            return Sales;
        }

        public void setSales(int Sales) {
            this.Sales = Sales;
        }

        public String getSalesName() {
            return SalesName;
        }

        public void setSalesName(String SalesName) {
            this.SalesName = SalesName;
        }

        public int getReceiptMothodId() {
            return ReceiptMothodId;
        }

        public void setReceiptMothodId(int ReceiptMothodId) {
            this.ReceiptMothodId = ReceiptMothodId;
        }

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public double getOfdAmount() {
            return OfdAmount;
        }

        public void setOfdAmount(double OfdAmount) {
            this.OfdAmount = OfdAmount;
        }

        public String getStartPeriod() {
            return StartPeriod;
        }

        public void setStartPeriod(String StartPeriod) {
            this.StartPeriod = StartPeriod;
        }

        public String getEndPeriod() {
            return EndPeriod;
        }

        public void setEndPeriod(String EndPeriod) {
            this.EndPeriod = EndPeriod;
        }

        public String getPeriod() {
            return Period;
        }

        public void setPeriod(String Period) {
            this.Period = Period;
        }

        public int getReceiptPeriodId() {
            return ReceiptPeriodId;
        }

        public void setReceiptPeriodId(int ReceiptPeriodId) {
            this.ReceiptPeriodId = ReceiptPeriodId;
        }

        public int getCustomizeRecCycle() {
            return CustomizeRecCycle;
        }

        public void setCustomizeRecCycle(int CustomizeRecCycle) {
            this.CustomizeRecCycle = CustomizeRecCycle;
        }

        public int getPeriodAmount() {
            return PeriodAmount;
        }

        public void setPeriodAmount(int PeriodAmount) {
            this.PeriodAmount = PeriodAmount;
        }

        public int getDiscPeriod() {
            return DiscPeriod;
        }

        public void setDiscPeriod(int DiscPeriod) {
            this.DiscPeriod = DiscPeriod;
        }

        public int getApproved() {
            return Approved;
        }

        public void setApproved(int Approved) {
            this.Approved = Approved;
        }

        public int getRecStatus() {
            return RecStatus;
        }

        public void setRecStatus(int RecStatus) {
            this.RecStatus = RecStatus;
        }

        public String getServiceStatus() {
            return ServiceStatus;
        }

        public void setServiceStatus(String ServiceStatus) {
            this.ServiceStatus = ServiceStatus;
        }

        public String getServiceFinishDate() {
            return ServiceFinishDate;
        }

        public void setServiceFinishDate(String ServiceFinishDate) {
            this.ServiceFinishDate = ServiceFinishDate;
        }

        public int getContractStatus() {
            return ContractStatus;
        }

        public void setContractStatus(int ContractStatus) {
            this.ContractStatus = ContractStatus;
        }

        public boolean isHaveExpire() {
            return HaveExpire;
        }

        public void setHaveExpire(boolean HaveExpire) {
            this.HaveExpire = HaveExpire;
        }

        public String getNote() {
            return Note;
        }

        public void setNote(String Note) {
            this.Note = Note;
        }

        public int getRenewalContractId() {
            return RenewalContractId;
        }

        public void setRenewalContractId(int RenewalContractId) {
            this.RenewalContractId = RenewalContractId;
        }

        public String getStartReceiptDate() {
            return StartReceiptDate;
        }

        public void setStartReceiptDate(String StartReceiptDate) {
            this.StartReceiptDate = StartReceiptDate;
        }

        public int getOriginalContractId() {
            return OriginalContractId;
        }

        public void setOriginalContractId(int OriginalContractId) {
            this.OriginalContractId = OriginalContractId;
        }

        public int getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedBy(int CreatedBy) {
            this.CreatedBy = CreatedBy;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }

        public int getModifiedBy() {
            return ModifiedBy;
        }

        public void setModifiedBy(int ModifiedBy) {
            this.ModifiedBy = ModifiedBy;
        }

        public String getModifiedDate() {
            return ModifiedDate;
        }

        public void setModifiedDate(String ModifiedDate) {
            this.ModifiedDate = ModifiedDate;
        }

        public int getHasDetail() {
            return HasDetail;
        }

        public void setHasDetail(int HasDetail) {
            this.HasDetail = HasDetail;
        }

        public boolean isIsReceipted() {
            return IsReceipted;
        }

        public void setIsReceipted(boolean IsReceipted) {
            this.IsReceipted = IsReceipted;
        }

        public String getCustNo() {
            return CustNo;
        }

        public void setCustNo(String CustNo) {
            this.CustNo = CustNo;
        }

        public boolean isCanViewService() {
            return CanViewService;
        }

        public void setCanViewService(boolean CanViewService) {
            this.CanViewService = CanViewService;
        }

        /**
         * Returns the stored list reference, not a copy, so adding or removing entries through it
         * changes this bean's contents.
         */
        public List<RecMonthesBean> getRecMonthes() {
            return RecMonthes;
        }

        /**
         * Stores the given reference as is; later changes the caller makes to that list show up in
         * this bean, and passing null clears it.
         */
        public void setRecMonthes(List<RecMonthesBean> RecMonthes) {
            this.RecMonthes = RecMonthes;
        }

        public List<ItemsBean> getItems() {
            return Items;
        }

        public void setItems(List<ItemsBean> Items) {
            this.Items = Items;
        }

        /**
         * Same reference semantics as getRecMonthes: the returned ArrayList is the bean's own, and
         * null if never set.
         */
        public ArrayList<AttachmentsBean> getAttachments() {
            return Attachments;
        }

        public void setAttachments(ArrayList<AttachmentsBean> Attachments) {
            this.Attachments = Attachments;
        }

        /**
         * One month-and-amount pair. The list holding these is kept in whatever order it was
         * filled; nothing here sorts entries, merges duplicate months or sums the amounts.
         */
        public static class RecMonthesBean {

            private String RecMonth;
            private double Amount;

            public String getRecMonth() {
                return RecMonth;
            }

            public void setRecMonth(String RecMonth) {
                this.RecMonth = RecMonth;
            }

            public double getAmount() {
                return Amount;
            }

            public void setAmount(double Amount) {
                this.Amount = Amount;
            }
        }

        /**
         * One charge line of a contract. Its ContractId, CustId and AaId are separate copies of
         * the ids, and nothing checks that they match the enclosing DataBean's values.
         */
        public static class ItemsBean {

            private int AaId;
            private int CustId;
            private int ContractId;
            private int ItemId;
            private int ChargeItemId;
            private String ChargeItemName;
            /**
             * UnitPrice, TotalAmount, DiscAmount and RealAmount are all stored independently;
             * nothing here computes TotalAmount from UnitPrice and PeriodAmount, or RealAmount as
             * TotalAmount minus DiscAmount, so a caller that changes one must update the others.
             */
            private double UnitPrice;
            /**
             * The field and its accessors keep the spelling PriodUnit as it stands.
             */
            private int PriodUnit;
            private String StartPeriod;
            private String EndPeriod;
            /**
             * PeriodAmount, PeriodType and DiscPeriod are plain ints with 0 as the unset value, so
             * a zero cannot be told apart from a value that was never filled.
             */
            private int PeriodAmount;
            private int PeriodType;
            private int DiscPeriod;
            private double TotalAmount;
            private double DiscAmount;
            private double RealAmount;
            /**
             * Dates on an item are raw strings, like those on DataBean, and are not parsed or
             * validated.
             */
            private String StartReceiptDate;
            private int CreatedBy;
            private String CreatedDate;
            private int ModifiedBy;
            private String ModifiedDate;

            public int getAaId() {
                return AaId;
            }

            public void setAaId(int AaId) {
                this.AaId = AaId;
            }

            public int getCustId() {
                return CustId;
            }

            public void setCustId(int CustId) {
                this.CustId = CustId;
            }

            public int getContractId() {
                return ContractId;
            }

            public void setContractId(int ContractId) {
                this.ContractId = ContractId;
            }

            public int getItemId() {
                return ItemId;
            }

            public void setItemId(int ItemId) {
                this.ItemId = ItemId;
            }

            public int getChargeItemId() {
                return ChargeItemId;
            }

            public void setChargeItemId(int ChargeItemId) {
                this.ChargeItemId = ChargeItemId;
            }

            public String getChargeItemName() {
                return ChargeItemName;
            }

            public void setChargeItemName(String ChargeItemName) {
                this.ChargeItemName = ChargeItemName;
            }

            public double getUnitPrice() {
                return UnitPrice;
            }

            public void setUnitPrice(double UnitPrice) {
                this.UnitPrice = UnitPrice;
            }

            public int getPriodUnit() {
                return PriodUnit;
            }

            public void setPriodUnit(int PriodUnit) {
                this.PriodUnit = PriodUnit;
            }

            public String getStartPeriod() {
                return StartPeriod;
            }

            public void setStartPeriod(String StartPeriod) {
                this.StartPeriod = StartPeriod;
            }

            public String getEndPeriod() {
                return EndPeriod;
            }

            public void setEndPeriod(String EndPeriod) {
                this.EndPeriod = EndPeriod;
            }

            public int getPeriodAmount() {
                return PeriodAmount;
            }

            public void setPeriodAmount(int PeriodAmount) {
                this.PeriodAmount = PeriodAmount;
            }

            public int getPeriodType() {
                return PeriodType;
            }

            public void setPeriodType(int PeriodType) {
                this.PeriodType = PeriodType;
            }

            public int getDiscPeriod() {
                return DiscPeriod;
            }

            public void setDiscPeriod(int DiscPeriod) {
                this.DiscPeriod = DiscPeriod;
            }

            public double getTotalAmount() {
                return TotalAmount;
            }

            public void setTotalAmount(double TotalAmount) {
                this.TotalAmount = TotalAmount;
            }

            public double getDiscAmount() {
                return DiscAmount;
            }

            public void setDiscAmount(double DiscAmount) {
                this.DiscAmount = DiscAmount;
            }

            public double getRealAmount() {
                return RealAmount;
            }

            public void setRealAmount(double RealAmount) {
                this.RealAmount = RealAmount;
            }

            public String getStartReceiptDate() {
                return StartReceiptDate;
            }

            public void setStartReceiptDate(String StartReceiptDate) {
                this.StartReceiptDate = StartReceiptDate;
            }

            public int getCreatedBy() {
                return CreatedBy;
            }

            public void setCreatedBy(int CreatedBy) {
                this.CreatedBy = CreatedBy;
            }

            public String getCreatedDate() {
                return CreatedDate;
            }

            public void setCreatedDate(String CreatedDate) {
                this.CreatedDate = CreatedDate;
            }

            public int getModifiedBy() {
                return ModifiedBy;
            }

            public void setModifiedBy(int ModifiedBy) {
                this.ModifiedBy = ModifiedBy;
            }

            public String getModifiedDate() {
                return ModifiedDate;
            }

            public void setModifiedDate(String ModifiedDate) {
                this.ModifiedDate = ModifiedDate;
            }
        }

        /**
         * The only Parcelable type in this file. Its parcel layout is defined purely by the call
         * order in writeToParcel and the matching reads in the Parcel constructor, so both must
         * change together whenever a field is added, removed or reordered.
         */
        public static class AttachmentsBean implements Parcelable {

            private int AaId;
            private int AmId;
            private int RefId;
            private int AmType;
            /**
             * FileName, SavedName, FileUrl and SavedPath are independent strings; nothing builds
             * FileUrl from SavedPath and SavedName or checks them against each other.
             */
            private String FileName;
            /**
             * FileSize is an int, so values above 2147483647 cannot be stored without widening the
             * field, its accessors and the writeInt and readInt calls together.
             */
            private int FileSize;
            private String SavedName;
            private String FileUrl;
            private String SavedPath;

            public String getFileUrl() {
                return FileUrl;
            }

            /**
             * The parameter is spelled fileUrl, so the bare assignment resolves FileUrl to the
             * field without needing this.
             */
            public void setFileUrl(String fileUrl) {
                FileUrl = fileUrl;
            }

            public int getAaId() {
                return AaId;
            }

            public void setAaId(int AaId) {
                this.AaId = AaId;
            }

            public int getAmId() {
                return AmId;
            }

            public void setAmId(int AmId) {
                this.AmId = AmId;
            }

            public int getRefId() {
                return RefId;
            }

            public void setRefId(int RefId) {
                this.RefId = RefId;
            }

            public int getAmType() {
                return AmType;
            }

            public void setAmType(int AmType) {
                this.AmType = AmType;
            }

            public String getFileName() {
                return FileName;
            }

            public void setFileName(String FileName) {
                this.FileName = FileName;
            }

            public int getFileSize() {
                return FileSize;
            }

            public void setFileSize(int FileSize) {
                this.FileSize = FileSize;
            }

            public String getSavedName() {
                return SavedName;
            }

            public void setSavedName(String SavedName) {
                this.SavedName = SavedName;
            }

            public String getSavedPath() {
                return SavedPath;
            }

            public void setSavedPath(String SavedPath) {
                this.SavedPath = SavedPath;
            }

            /**
             * Java drops the implicit no-argument constructor once another constructor is
             * declared, so this one is needed to keep new AttachmentsBean() compiling.
             */
            public AttachmentsBean() {
            }

            @Override
            public int describeContents() {
                // Returning 0 states that the flattened object holds no file descriptors, which
                // matches the ints and strings written below.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Parcel stores values without names, so order is the whole format: four ints,
                // then FileName, FileSize, SavedName, SavedPath and FileUrl. This differs from
                // declaration order, where FileUrl precedes SavedPath, and only the read order in
                // the Parcel constructor has to match. The flags argument is not used.
                dest.writeInt(this.AaId);
                dest.writeInt(this.AmId);
                dest.writeInt(this.RefId);
                dest.writeInt(this.AmType);
                dest.writeString(this.FileName);
                dest.writeInt(this.FileSize);
                dest.writeString(this.SavedName);
                // Swapping these last two writes without swapping the reads would not throw; each
                // string would silently land in the other field, so SavedPath would come back
                // holding the URL.
                dest.writeString(this.SavedPath);
                dest.writeString(this.FileUrl);
            }

            /**
             * Reads in exactly the order writeToParcel writes; being protected, other classes
             * rebuild instances through CREATOR instead of calling this directly.
             */
            protected AttachmentsBean(Parcel in) {
                this.AaId = in.readInt();
                this.AmId = in.readInt();
                this.RefId = in.readInt();
                this.AmType = in.readInt();
                this.FileName = in.readString();
                this.FileSize = in.readInt();
                this.SavedName = in.readString();
                this.SavedPath = in.readString();
                // Strings written as null by writeString come back as null from readString, so
                // null file names and paths survive the round trip.
                this.FileUrl = in.readString();
            }

            /**
             * Android locates the public static field named CREATOR to rebuild Parcelable objects,
             * so it must keep this name and type; createFromParcel delegates to the Parcel
             * constructor.
             */
            public static final Creator<AttachmentsBean> CREATOR = new Creator<AttachmentsBean>() {
                @Override
                public AttachmentsBean createFromParcel(Parcel source) {
                    return new AttachmentsBean(source);
                }

                @Override
                public AttachmentsBean[] newArray(int size) {
                    // The array is allocated with every element null; the platform fills entries
                    // afterwards.
                    return new AttachmentsBean[size];
                }
            };
        }
    }
}
