/*
 * Detail reply for one invoice, split into three nested layers: the outer bean holds status,
 * message and period fields, ModelBean holds the invoice header, and InvoiceEntriesBean holds each
 * line. All three implement Parcelable so the whole tree can pass through a Parcel. Each
 * writeToParcel writes fields in a fixed order, and the matching protected constructor reads them
 * back in that same order. The outer bean writes ModelBean last, and ModelBean writes its entry
 * list last. Fields not named in those methods, such as the Object-typed fields of ModelBean, are
 * not carried across a Parcel.
 */
package com.lemon.invoice.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.lemon.accountagent.base.BaseRootBean;

import java.util.List;

/**
 * Extends BaseRootBean and adds Parcelable. writeToParcel here does not call into the parent, so
 * any inherited state is not written; only the seven fields declared below survive a round trip.
 */
public class InvoiceDetailBean extends BaseRootBean implements Parcelable {

    private boolean IsSuccess;
    private ModelBean Model;
    private String Msg;
    private String State;
    private int InvoiceCategory;
    private int Year;
    private int Month;

    /**
     * Rebuilds a bean from a Parcel produced by writeToParcel. The reads must follow the exact
     * write order: the flag byte, Msg, State, three ints, then Model. A Parcel stores no field
     * names, so any reordering shifts every later value onto the wrong field.
     */
    protected InvoiceDetailBean(Parcel in) {
        // The flag travels as one byte: true is written as 1 and read back as true because 1 != 0.
        // Any nonzero byte would also read as true.
        IsSuccess = in.readByte() != 0;
        Msg = in.readString();
        State = in.readString();
        InvoiceCategory = in.readInt();
        Year = in.readInt();
        Month = in.readInt();
        // Model is read last, using ModelBean's class loader so the nested type can be resolved by
        // name. A null Model written by writeParcelable comes back as null.
        Model = in.readParcelable(ModelBean.class.getClassLoader());
    }

    /**
     * Static factory that the Android Parcelable machinery looks up by the name CREATOR.
     * createFromParcel delegates to the protected constructor, and newArray only allocates an
     * array of nulls.
     */
    public static final Creator<InvoiceDetailBean> CREATOR = new Creator<InvoiceDetailBean>() {
        @Override
        public InvoiceDetailBean createFromParcel(Parcel in) {
            return new InvoiceDetailBean(in);
        }

        @Override
        public InvoiceDetailBean[] newArray(int size) {
            return new InvoiceDetailBean[size];
        }
    };

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public ModelBean getModel() {
        return Model;
    }

    public void setModel(ModelBean Model) {
        this.Model = Model;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public int getInvoiceCategory() {
        return InvoiceCategory;
    }

    public void setInvoiceCategory(int InvoiceCategory) {
        this.InvoiceCategory = InvoiceCategory;
    }

    public int getYear() {
        return Year;
    }

    public void setYear(int Year) {
        this.Year = Year;
    }

    public int getMonth() {
        return Month;
    }

    public void setMonth(int Month) {
        this.Month = Month;
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only content flag
     * Parcelable defines.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the contract for the Parcel constructor. A field added to the class must
     * be added at the same position in both methods, or every read after it takes the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (IsSuccess ? 1 : 0));
        dest.writeString(Msg);
        dest.writeString(State);
        dest.writeInt(InvoiceCategory);
        dest.writeInt(Year);
        dest.writeInt(Month);
        // Passes flags on to the nested ModelBean; its own writeToParcel does not use them.
        dest.writeParcelable(Model, flags);
    }

    /**
     * Invoice header, parcelled through its own CREATOR. Its only constructor is the protected one
     * taking a Parcel, so outside this package and its subclasses it cannot be created with new.
     */
    public static class ModelBean implements Parcelable {

        /**
         * AsId and InvoiceId are declared first but are read and written after AdValoremTaxTotals;
         * declaration order has no effect on parcel order.
         */
        private int AsId;
        private int InvoiceId;
        private String Code;

        private String Number;
        private String Name;
        private String TaxpayerNumber;
        private String Address;
        private String Account;
        /**
         * These four fields and the two IssueDate fields below have no fixed type and are skipped
         * by both Parcel methods, so after a round trip each is null.
         */
        private Object OppositeName;
        private Object OppositeTaxpayerNumber;
        private Object OppositeAddress;
        private Object OppositeAccount;
        private Object IssueDate;
        private Object IssueDateText;
        private int IsInvalid;
        private boolean IsDetail;
        private double AdValoremTaxTotals;
        private int InvoiceCategory;
        private int InvoiceType;
        private String InvoiceTypeName;
        private String InvoiceDate;
        private String InvoiceDateText;
        private String Note;
        private int BusinessType;
        private double Amount;
        private double Tax;
        private int PId;
        private int VId;
        private int CreatedBy;
        private String CreatedDate;
        private int ModifiedBy;
        private String ModifiedDate;
        private String VIN;//车架号
        private String MachineNumbers;//机器编号
        private String CompetentTaxAuthoritiesCode;//主管税务机关代码


        /**
         * Read order follows writeToParcel, not the field declaration order: Code comes first, and
         * AsId appears only after AdValoremTaxTotals. When adding a field, insert it at the same
         * spot here and in writeToParcel.
         */
        protected ModelBean(Parcel in) {
            Code = in.readString();
            Number = in.readString();
            Name = in.readString();
            TaxpayerNumber = in.readString();
            Address = in.readString();
            Account = in.readString();
            IsInvalid = in.readInt();
            // IsDetail is carried as a byte, 1 for true and 0 for false, and is decoded by
            // comparing with 0.
            IsDetail = in.readByte() != 0;
            AdValoremTaxTotals = in.readDouble();
            AsId = in.readInt();
            InvoiceId = in.readInt();
            InvoiceCategory = in.readInt();
            InvoiceType = in.readInt();
            InvoiceTypeName = in.readString();
            InvoiceDate = in.readString();
            InvoiceDateText = in.readString();
            Note = in.readString();
            BusinessType = in.readInt();
            Amount = in.readDouble();
            Tax = in.readDouble();
            PId = in.readInt();
            VId = in.readInt();
            CreatedBy = in.readInt();
            CreatedDate = in.readString();
            ModifiedBy = in.readInt();
            ModifiedDate = in.readString();
            VIN = in.readString();
            MachineNumbers = in.readString();
            CompetentTaxAuthoritiesCode = in.readString();
            // The entry list is read last with the entries' CREATOR, which produces a new
            // ArrayList. A list written as null comes back as null, and an empty list comes back
            // as an empty ArrayList.
            InvoiceEntries = in.createTypedArrayList(InvoiceEntriesBean.CREATOR);
        }

        /**
         * Used by the outer bean's readParcelable to rebuild this header.
         */
        public static final Creator<ModelBean> CREATOR = new Creator<ModelBean>() {
            @Override
            public ModelBean createFromParcel(Parcel in) {
                return new ModelBean(in);
            }

            @Override
            public ModelBean[] newArray(int size) {
                return new ModelBean[size];
            }
        };

        public String getVIN() {
            return VIN;
        }

        public void setVIN(String VIN) {
            this.VIN = VIN;
        }

        public String getMachineNumbers() {
            return MachineNumbers;
        }

        public void setMachineNumbers(String machineNumbers) {
            MachineNumbers = machineNumbers;
        }

        public String getCompetentTaxAuthoritiesCode() {
            return CompetentTaxAuthoritiesCode;
        }

        public void setCompetentTaxAuthoritiesCode(String competentTaxAuthoritiesCode) {
            CompetentTaxAuthoritiesCode = competentTaxAuthoritiesCode;
        }

        /**
         * Declared after the accessors but handled last in both Parcel methods; its place in the
         * source does not matter, only its place in those two methods.
         */
        private List<InvoiceEntriesBean> InvoiceEntries;

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public String getNumber() {
            return Number;
        }

        public void setNumber(String Number) {
            this.Number = Number;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getTaxpayerNumber() {
            return TaxpayerNumber;
        }

        public void setTaxpayerNumber(String TaxpayerNumber) {
            this.TaxpayerNumber = TaxpayerNumber;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getAccount() {
            return Account;
        }

        public void setAccount(String Account) {
            this.Account = Account;
        }

        /**
         * Returns whatever object was stored, with no conversion; callers must check its runtime
         * type themselves.
         */
        public Object getOppositeName() {
            return OppositeName;
        }

        public void setOppositeName(Object OppositeName) {
            this.OppositeName = OppositeName;
        }

        public Object getOppositeTaxpayerNumber() {
            return OppositeTaxpayerNumber;
        }

        public void setOppositeTaxpayerNumber(Object OppositeTaxpayerNumber) {
            this.OppositeTaxpayerNumber = OppositeTaxpayerNumber;
        }

        public Object getOppositeAddress() {
            return OppositeAddress;
        }

        public void setOppositeAddress(Object OppositeAddress) {
            this.OppositeAddress = OppositeAddress;
        }

        public Object getOppositeAccount() {
            return OppositeAccount;
        }

        public void setOppositeAccount(Object OppositeAccount) {
            this.OppositeAccount = OppositeAccount;
        }

        public Object getIssueDate() {
            return IssueDate;
        }

        public void setIssueDate(Object IssueDate) {
            this.IssueDate = IssueDate;
        }

        public Object getIssueDateText() {
            return IssueDateText;
        }

        public void setIssueDateText(Object IssueDateText) {
            this.IssueDateText = IssueDateText;
        }

        public int getIsInvalid() {
            return IsInvalid;
        }

        public void setIsInvalid(int IsInvalid) {
            this.IsInvalid = IsInvalid;
        }

        public boolean isIsDetail() {
            return IsDetail;
        }

        public void setIsDetail(boolean IsDetail) {
            this.IsDetail = IsDetail;
        }

        public double getAdValoremTaxTotals() {
            return AdValoremTaxTotals;
        }

        public void setAdValoremTaxTotals(double AdValoremTaxTotals) {
            this.AdValoremTaxTotals = AdValoremTaxTotals;
        }

        public int getAsId() {
            return AsId;
        }

        public void setAsId(int AsId) {
            this.AsId = AsId;
        }

        public int getInvoiceId() {
            return InvoiceId;
        }

        public void setInvoiceId(int InvoiceId) {
            this.InvoiceId = InvoiceId;
        }

        public int getInvoiceCategory() {
            return InvoiceCategory;
        }

        public void setInvoiceCategory(int InvoiceCategory) {
            this.InvoiceCategory = InvoiceCategory;
        }

        public int getInvoiceType() {
            return InvoiceType;
        }

        public void setInvoiceType(int InvoiceType) {
            this.InvoiceType = InvoiceType;
        }

        public String getInvoiceTypeName() {
            return InvoiceTypeName;
        }

        public void setInvoiceTypeName(String InvoiceTypeName) {
            this.InvoiceTypeName = InvoiceTypeName;
        }

        public String getInvoiceDate() {
            return InvoiceDate;
        }

        public void setInvoiceDate(String InvoiceDate) {
            this.InvoiceDate = InvoiceDate;
        }

        public String getInvoiceDateText() {
            return InvoiceDateText;
        }

        public void setInvoiceDateText(String InvoiceDateText) {
            this.InvoiceDateText = InvoiceDateText;
        }

        public String getNote() {
            return Note;
        }

        public void setNote(String Note) {
            this.Note = Note;
        }

        public int getBusinessType() {
            return BusinessType;
        }

        public void setBusinessType(int BusinessType) {
            this.BusinessType = BusinessType;
        }

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public double getTax() {
            return Tax;
        }

        public void setTax(double Tax) {
            this.Tax = Tax;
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

        /**
         * Returns the stored list itself, so edits through it change this bean. It may be null if
         * never set or if a null list went through the Parcel.
         */
        public List<InvoiceEntriesBean> getInvoiceEntries() {
            return InvoiceEntries;
        }

        /**
         * Stores the caller's list without copying, so later changes to that list show up here as
         * well.
         */
        public void setInvoiceEntries(List<InvoiceEntriesBean> InvoiceEntries) {
            this.InvoiceEntries = InvoiceEntries;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(Code);
            dest.writeString(Number);
            dest.writeString(Name);
            dest.writeString(TaxpayerNumber);
            dest.writeString(Address);
            dest.writeString(Account);
            dest.writeInt(IsInvalid);
            // Same one-byte encoding as the outer IsSuccess flag.
            dest.writeByte((byte) (IsDetail ? 1 : 0));
            dest.writeDouble(AdValoremTaxTotals);
            dest.writeInt(AsId);
            dest.writeInt(InvoiceId);
            dest.writeInt(InvoiceCategory);
            dest.writeInt(InvoiceType);
            dest.writeString(InvoiceTypeName);
            dest.writeString(InvoiceDate);
            dest.writeString(InvoiceDateText);
            dest.writeString(Note);
            dest.writeInt(BusinessType);
            dest.writeDouble(Amount);
            dest.writeDouble(Tax);
            dest.writeInt(PId);
            dest.writeInt(VId);
            dest.writeInt(CreatedBy);
            dest.writeString(CreatedDate);
            dest.writeInt(ModifiedBy);
            dest.writeString(ModifiedDate);
            dest.writeString(VIN);
            dest.writeString(MachineNumbers);
            dest.writeString(CompetentTaxAuthoritiesCode);
            // writeTypedList writes the element count and then each entry through
            // InvoiceEntriesBean.writeToParcel. For a list of two entries, the parcel holds the
            // count 2 followed by twelve fields per entry. A null list is written as a null
            // marker, which createTypedArrayList reads back as null.
            dest.writeTypedList(InvoiceEntries);
        }

        /**
         * One invoice line. It is the only class in this file with a public no-argument
         * constructor, so entries can be created empty and filled through setters. The other two
         * classes have only a protected constructor that takes a Parcel.
         */
        public static class InvoiceEntriesBean implements Parcelable {
            private int AsId;
            private int InvoiceId;
            private int Sn;
            private String Name;
            private String Model;
            private String Unit;
            private String Quality;
            private double Amount;
            private int TaxRate;
            private double Tax;
            private int TaxProject;
            private int TaxCountingMethod;

            public InvoiceEntriesBean() {
            }

            /**
             * Reads the twelve fields in the same order writeToParcel writes them, with the four
             * strings in positions four to seven. Unlike ModelBean, this order matches the
             * declaration order.
             */
            protected InvoiceEntriesBean(Parcel in) {
                AsId = in.readInt();
                InvoiceId = in.readInt();
                Sn = in.readInt();
                Name = in.readString();
                Model = in.readString();
                Unit = in.readString();
                Quality = in.readString();
                Amount = in.readDouble();
                TaxRate = in.readInt();
                Tax = in.readDouble();
                TaxProject = in.readInt();
                TaxCountingMethod = in.readInt();
            }

            /**
             * Used by ModelBean through createTypedArrayList to rebuild each entry of its list.
             */
            public static final Creator<InvoiceEntriesBean> CREATOR = new Creator<InvoiceEntriesBean>() {
                @Override
                public InvoiceEntriesBean createFromParcel(Parcel in) {
                    return new InvoiceEntriesBean(in);
                }

                @Override
                public InvoiceEntriesBean[] newArray(int size) {
                    return new InvoiceEntriesBean[size];
                }
            };

            public int getAsId() {
                return AsId;
            }

            public void setAsId(int AsId) {
                this.AsId = AsId;
            }

            public int getInvoiceId() {
                return InvoiceId;
            }

            public void setInvoiceId(int InvoiceId) {
                this.InvoiceId = InvoiceId;
            }

            public int getSn() {
                return Sn;
            }

            public void setSn(int Sn) {
                this.Sn = Sn;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getModel() {
                return Model;
            }

            public void setModel(String Model) {
                this.Model = Model;
            }

            public String getUnit() {
                return Unit;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }

            public String getQuality() {
                return Quality;
            }

            public void setQuality(String Quality) {
                this.Quality = Quality;
            }

            public double getAmount() {
                return Amount;
            }

            public void setAmount(double Amount) {
                this.Amount = Amount;
            }

            public int getTaxRate() {
                return TaxRate;
            }

            public void setTaxRate(int TaxRate) {
                this.TaxRate = TaxRate;
            }

            public double getTax() {
                return Tax;
            }

            public void setTax(double Tax) {
                this.Tax = Tax;
            }

            public int getTaxProject() {
                return TaxProject;
            }

            public void setTaxProject(int TaxProject) {
                this.TaxProject = TaxProject;
            }

            public int getTaxCountingMethod() {
                return TaxCountingMethod;
            }

            public void setTaxCountingMethod(int TaxCountingMethod) {
                this.TaxCountingMethod = TaxCountingMethod;
            }

            /**
             * Returns 0 for the same reason as the outer classes: no field holds a file
             * descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes every field of the entry. There is no nested object, so only the four strings
             * can be null, and writeString carries a null as null.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(AsId);
                dest.writeInt(InvoiceId);
                dest.writeInt(Sn);
                dest.writeString(Name);
                dest.writeString(Model);
                dest.writeString(Unit);
                dest.writeString(Quality);
                dest.writeDouble(Amount);
                dest.writeInt(TaxRate);
                dest.writeDouble(Tax);
                dest.writeInt(TaxProject);
                dest.writeInt(TaxCountingMethod);
            }
        }
    }
}
