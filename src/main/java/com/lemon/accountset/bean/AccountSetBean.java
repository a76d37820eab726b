/*
 * Models a JSON response that lists account sets, and lets each listed set travel between Android
 * components as a Parcel. Gson fills the outer bean from the response body by matching field names
 * to JSON keys. The one key that is not a legal Java identifier is mapped through SerializedName.
 * The outer bean exposes the context string, the error message taken from a nested object, and the
 * list of items. Each item's Parcel constructor reads back the exact sequence of values that
 * writeToParcel writes, so those two methods must always be changed together.
 */
package com.lemon.accountset.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lemon.accountagent.base.BaseRootBean;

import java.util.List;

/**
 * 获取账套集合
 */

public class AccountSetBean extends BaseRootBean {


    /**
     * @odata.context : http://203.0.113.20/accountsetting/odata/$metadata#Set
     * error : {"message":""}
     * value : [{"AsId":5,"AsName":"河北省邢台市","CurrentAs":0,"AsIndustry":null,"IndustryName":null,"TaxType":"01","UnifiedNumber":null,"TaxNumberS":"10000000000","TaxNumberL":null,"AccountingStandard":"01","SubAccountingStandard":"01","CheckNeeded":"Y","FixdAsset":"Y","CashJournal":"Y","ShowScm":"N","FaStartPeroid":null,"FaStartDate":null,"FaEndPeroid":null,"FaEndDate":null,"ASStartDate":"201710","AsStartYear":"","AsStartMonth":"","ASCurrentDate":"201710","AsCurrentYear":"","AsCurrentMonth":"","ASDeleteBy":null,"ASDeleteDate":null,"AsDeleteYear":2017,"AsDeleteMonth":10,"AsDeleteDay":1,"ASDestroyBy":null,"ASDestroyDate":null,"AsDestroyYear":2017,"AsDestroyMonth":10,"AsDestroyDay":1,"UserSn":0,"IsFirstAccount":true,"IsLittleStandard":"true","DateTimeNow":"2017-11-01 17:17:13","AsubLength":4,"TaxPayerName":"示例纳税人","TaxADId":0,"CreateBy":10000100,"CreateDate":"2017-11-01 17:17:16.000","ModifyBy":10000100,"ModifyDate":"2017-11-01 17:17:16.000","UsedBy":0,"UsedDate":"2017-11-01 17:17:16.000","Permission":2,"IsChangedStartDate":true,"TaxpayerIdentificationNumber":"10000000000","CompanyName":null,"AppAsId":"20171101-PJB-REFX"}]
     */

    @SerializedName("@odata.context")
    private String _$OdataContext40;
    /**
     * The error arrives as a JSON object, not a string, so Gson fills this nested bean and callers
     * see only its message through getError.
     */
    private ErrorBean error;
    /**
     * Stays null when the response has no value key, and holds an empty list when the JSON array
     * is empty, so code iterating it has to cope with both cases.
     */
    private List<AccountSetItemBean> value;

    /**
     * Returns the raw context string as received; nothing in this bean parses or checks it.
     */
    public String get_$OdataContext40() {
        return _$OdataContext40;
    }

    /**
     * Only stores the string; Gson sets the field by reflection and does not go through this
     * setter.
     */
    public void set_$OdataContext40(String _$OdataContext40) {
        this._$OdataContext40 = _$OdataContext40;
    }

    /**
     * Flattens the nested error into its message. A missing or null error object yields null, and
     * so does an error object without a message, so a null result cannot tell those two cases
     * apart.
     */
    public String getError() {
        return error == null ? null : error.message;
    }

    /**
     * Takes the nested bean while the getter returns a String, so a value read through getError
     * cannot be passed straight back here.
     */
    public void setError(ErrorBean error) {
        this.error = error;
    }

    /**
     * Holds only the message. Its field is private but is still readable by the enclosing class,
     * which is how getError reaches it, and Gson sets it by reflection.
     */
    public static class ErrorBean {
        private String message;
    }

    /**
     * Returns the list object held in the field itself, so any change a caller makes to it is
     * visible through this bean.
     */
    public List<AccountSetItemBean> getValue() {
        return value;
    }

    public void setValue(List<AccountSetItemBean> value) {
        this.value = value;
    }

    /**
     * One account set as delivered by the response. Object-typed fields receive whatever Gson
     * builds from the JSON value: null, a String, a Double for any number, or a map or list for
     * nested JSON. The only constructor takes a Parcel, so Gson creates instances without running
     * a constructor. Keys absent from the response therefore leave ints at 0, booleans false and
     * references null.
     */
    public static class AccountSetItemBean implements Parcelable{
        /**
         * AsId : 5
         * AsName : 河北省邢台市
         * CurrentAs : 0
         * AsIndustry : null
         * IndustryName : null
         * TaxType : 01
         * UnifiedNumber : null
         * TaxNumberS : 10000000000
         * TaxNumberL : null
         * AccountingStandard : 01
         * SubAccountingStandard : 01
         * CheckNeeded : Y
         * FixdAsset : Y
         * CashJournal : Y
         * ShowScm : N
         * FaStartPeroid : null
         * FaStartDate : null
         * FaEndPeroid : null
         * FaEndDate : null
         * ASStartDate : 201710
         * AsStartYear :
         * AsStartMonth :
         * ASCurrentDate : 201710
         * AsCurrentYear :
         * AsCurrentMonth :
         * ASDeleteBy : null
         * ASDeleteDate : null
         * AsDeleteYear : 2017
         * AsDeleteMonth : 10
         * AsDeleteDay : 1
         * ASDestroyBy : null
         * ASDestroyDate : null
         * AsDestroyYear : 2017
         * AsDestroyMonth : 10
         * AsDestroyDay : 1
         * UserSn : 0
         * IsFirstAccount : true
         * IsLittleStandard : true
         * DateTimeNow : 2017-11-01 17:17:13
         * AsubLength : 4
         * TaxPayerName : 示例纳税人
         * TaxADId : 0
         * CreateBy : 10000100
         * CreateDate : 2017-11-01 17:17:16.000
         * ModifyBy : 10000100
         * ModifyDate : 2017-11-01 17:17:16.000
         * UsedBy : 0
         * UsedDate : 2017-11-01 17:17:16.000
         * Permission : 2
         * IsChangedStartDate : true
         * TaxpayerIdentificationNumber : 10000000000
         * CompanyName : null
         * AppAsId : 20171101-PJB-REFX
         * CashJournal:应收账款、应付账款是否启用多维度核算
         */

        private int AsId;
        private String AsName;
        private int CurrentAs;
        /**
         * AsIndustry and IndustryName are Object fields that writeToParcel never writes, so after
         * a Parcel round trip both read back as null.
         */
        private Object AsIndustry;
        private Object IndustryName;
        private String TaxType;
        private String UnifiedNumber;
        private String TaxNumberS;
        /**
         * TaxNumberL is an Object and is not parceled, unlike the String TaxNumberS beside it,
         * which is.
         */
        private Object TaxNumberL;
        private String AccountingStandard;
        private String SubAccountingStandard;
        private String CheckNeeded;
        private String FixdAsset;
        /**
         * Y/N flags such as CheckNeeded, FixdAsset, CashJournal and ShowScm are kept as text;
         * callers compare the strings, and nothing here converts or validates them.
         */
        private String CashJournal;
        private String ShowScm;
        /**
         * FaStartPeroid is a String and is parceled. FaStartDate, FaEndPeroid and FaEndDate are
         * Objects and are not parceled, so only the start period survives a Parcel round trip.
         */
        private String FaStartPeroid;
        private Object FaStartDate;
        private Object FaEndPeroid;
        private Object FaEndDate;
        /**
         * The sample carries the start and current dates as six-character year-month strings. The
         * separate year and month strings can be empty at the same time, and nothing in the bean
         * keeps them in step with the combined value.
         */
        private String ASStartDate;
        private String AsStartYear;
        private String AsStartMonth;
        private String ASCurrentDate;
        private String AsCurrentYear;
        private String AsCurrentMonth;
        /**
         * The delete and destroy "by" and "date" fields are Objects and are not parceled, while
         * their int year, month and day parts are. After a Parcel round trip only those int parts
         * remain.
         */
        private Object ASDeleteBy;
        private Object ASDeleteDate;
        private int AsDeleteYear;
        private int AsDeleteMonth;
        private int AsDeleteDay;
        private Object ASDestroyBy;
        private Object ASDestroyDate;
        private int AsDestroyYear;
        private int AsDestroyMonth;
        private int AsDestroyDay;
        private int UserSn;
        private boolean IsFirstAccount;
        /**
         * The sample sends IsLittleStandard as quoted text, so it stays a String that callers must
         * compare as text. It is also parceled with writeString, not as a byte like the two
         * boolean fields.
         */
        private String IsLittleStandard;
        private String DateTimeNow;
        private int AsubLength;
        private String TaxPayerName;
        private int TaxADId;
        private int CreateBy;
        private String CreateDate;
        private int ModifyBy;
        private String ModifyDate;
        private int UsedBy;
        private String UsedDate;
        private int Permission;
        private boolean IsChangedStartDate;
        private String TaxpayerIdentificationNumber;
        private String CompanyName;
        /**
         * AppAsId is the last value written and read in the Parcel sequence. A new parceled field
         * should go after it, in the same position in both writeToParcel and the Parcel
         * constructor.
         */
        private String AppAsId;

        //导入账套业务相关
        private Object TaxPayerPassword;//纳税人密码


        public int getAsId() {
            return AsId;
        }

        public void setAsId(int AsId) {
            this.AsId = AsId;
        }

        public String getAppAsId() {
            return AppAsId;
        }

        /**
         * The parameter differs from the field only in the case of its first letter, so the bare
         * assignment still targets the field.
         */
        public void setAppAsId(String appAsId) {
            AppAsId = appAsId;
        }

        public String getAsName() {
            return AsName;
        }

        public void setAsName(String AsName) {
            this.AsName = AsName;
        }

        public int getCurrentAs() {
            return CurrentAs;
        }

        public void setCurrentAs(int CurrentAs) {
            this.CurrentAs = CurrentAs;
        }

        public Object getAsIndustry() {
            return AsIndustry;
        }

        public void setAsIndustry(Object AsIndustry) {
            this.AsIndustry = AsIndustry;
        }

        public Object getIndustryName() {
            return IndustryName;
        }

        public void setIndustryName(Object IndustryName) {
            this.IndustryName = IndustryName;
        }

        public String getTaxType() {
            return TaxType;
        }

        public void setTaxType(String TaxType) {
            this.TaxType = TaxType;
        }

        public String getUnifiedNumber() {
            return UnifiedNumber;
        }

        public void setUnifiedNumber(String UnifiedNumber) {
            this.UnifiedNumber = UnifiedNumber;
        }

        public String getTaxNumberS() {
            return TaxNumberS;
        }

        public void setTaxNumberS(String TaxNumberS) {
            this.TaxNumberS = TaxNumberS;
        }

        public Object getTaxNumberL() {
            return TaxNumberL;
        }

        public void setTaxNumberL(Object TaxNumberL) {
            this.TaxNumberL = TaxNumberL;
        }

        public String getAccountingStandard() {
            return AccountingStandard;
        }

        public void setAccountingStandard(String AccountingStandard) {
            this.AccountingStandard = AccountingStandard;
        }

        public String getSubAccountingStandard() {
            return SubAccountingStandard;
        }

        public void setSubAccountingStandard(String SubAccountingStandard) {
            this.SubAccountingStandard = SubAccountingStandard;
        }

        public String getCheckNeeded() {
            return CheckNeeded;
        }

        public void setCheckNeeded(String CheckNeeded) {
            this.CheckNeeded = CheckNeeded;
        }

        public String getFixdAsset() {
            return FixdAsset;
        }

        public void setFixdAsset(String FixdAsset) {
            this.FixdAsset = FixdAsset;
        }

        public String getCashJournal() {
            return CashJournal;
        }

        public void setCashJournal(String CashJournal) {
            this.CashJournal = CashJournal;
        }

        public String getShowScm() {
            return ShowScm;
        }

        public void setShowScm(String ShowScm) {
            this.ShowScm = ShowScm;
        }

        public String getFaStartPeroid() {
            return FaStartPeroid;
        }

        public void setFaStartPeroid(String FaStartPeroid) {
            this.FaStartPeroid = FaStartPeroid;
        }

        public Object getFaStartDate() {
            return FaStartDate;
        }

        public void setFaStartDate(Object FaStartDate) {
            this.FaStartDate = FaStartDate;
        }

        public Object getFaEndPeroid() {
            return FaEndPeroid;
        }

        public void setFaEndPeroid(Object FaEndPeroid) {
            this.FaEndPeroid = FaEndPeroid;
        }

        public Object getFaEndDate() {
            return FaEndDate;
        }

        public void setFaEndDate(Object FaEndDate) {
            this.FaEndDate = FaEndDate;
        }

        public String getASStartDate() {
            return ASStartDate;
        }

        public void setASStartDate(String ASStartDate) {
            this.ASStartDate = ASStartDate;
        }

        public String getAsStartYear() {
            return AsStartYear;
        }

        public void setAsStartYear(String AsStartYear) {
            this.AsStartYear = AsStartYear;
        }

        public String getAsStartMonth() {
            return AsStartMonth;
        }

        public void setAsStartMonth(String AsStartMonth) {
            this.AsStartMonth = AsStartMonth;
        }

        public String getASCurrentDate() {
            return ASCurrentDate;
        }

        public void setASCurrentDate(String ASCurrentDate) {
            this.ASCurrentDate = ASCurrentDate;
        }

        public String getAsCurrentYear() {
            return AsCurrentYear;
        }

        public void setAsCurrentYear(String AsCurrentYear) {
            this.AsCurrentYear = AsCurrentYear;
        }

        public String getAsCurrentMonth() {
            return AsCurrentMonth;
        }

        public void setAsCurrentMonth(String AsCurrentMonth) {
            this.AsCurrentMonth = AsCurrentMonth;
        }

        public Object getASDeleteBy() {
            return ASDeleteBy;
        }

        public void setASDeleteBy(Object ASDeleteBy) {
            this.ASDeleteBy = ASDeleteBy;
        }

        public Object getASDeleteDate() {
            return ASDeleteDate;
        }

        public void setASDeleteDate(Object ASDeleteDate) {
            this.ASDeleteDate = ASDeleteDate;
        }

        public int getAsDeleteYear() {
            return AsDeleteYear;
        }

        public void setAsDeleteYear(int AsDeleteYear) {
            this.AsDeleteYear = AsDeleteYear;
        }

        public int getAsDeleteMonth() {
            return AsDeleteMonth;
        }

        public void setAsDeleteMonth(int AsDeleteMonth) {
            this.AsDeleteMonth = AsDeleteMonth;
        }

        public int getAsDeleteDay() {
            return AsDeleteDay;
        }

        public void setAsDeleteDay(int AsDeleteDay) {
            this.AsDeleteDay = AsDeleteDay;
        }

        public Object getASDestroyBy() {
            return ASDestroyBy;
        }

        public void setASDestroyBy(Object ASDestroyBy) {
            this.ASDestroyBy = ASDestroyBy;
        }

        public Object getASDestroyDate() {
            return ASDestroyDate;
        }

        public void setASDestroyDate(Object ASDestroyDate) {
            this.ASDestroyDate = ASDestroyDate;
        }

        public int getAsDestroyYear() {
            return AsDestroyYear;
        }

        public void setAsDestroyYear(int AsDestroyYear) {
            this.AsDestroyYear = AsDestroyYear;
        }

        public int getAsDestroyMonth() {
            return AsDestroyMonth;
        }

        public void setAsDestroyMonth(int AsDestroyMonth) {
            this.AsDestroyMonth = AsDestroyMonth;
        }

        public int getAsDestroyDay() {
            return AsDestroyDay;
        }

        public void setAsDestroyDay(int AsDestroyDay) {
            this.AsDestroyDay = AsDestroyDay;
        }

        public int getUserSn() {
            return UserSn;
        }

        public void setUserSn(int UserSn) {
            this.UserSn = UserSn;
        }

        /**
         * The getter keeps the field's Is prefix after the is of a boolean getter, which gives
         * isIsFirstAccount.
         */
        public boolean isIsFirstAccount() {
            return IsFirstAccount;
        }

        public void setIsFirstAccount(boolean IsFirstAccount) {
            this.IsFirstAccount = IsFirstAccount;
        }

        public String getIsLittleStandard() {
            return IsLittleStandard;
        }

        public void setIsLittleStandard(String IsLittleStandard) {
            this.IsLittleStandard = IsLittleStandard;
        }

        public String getDateTimeNow() {
            return DateTimeNow;
        }

        public void setDateTimeNow(String DateTimeNow) {
            this.DateTimeNow = DateTimeNow;
        }

        public int getAsubLength() {
            return AsubLength;
        }

        public void setAsubLength(int AsubLength) {
            this.AsubLength = AsubLength;
        }

        public String getTaxPayerName() {
            return TaxPayerName;
        }

        public void setTaxPayerName(String TaxPayerName) {
            this.TaxPayerName = TaxPayerName;
        }

        public int getTaxADId() {
            return TaxADId;
        }

        public void setTaxADId(int TaxADId) {
            this.TaxADId = TaxADId;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        /**
         * As with setAppAsId, the lower-case parameter name keeps the field assignment unambiguous
         * without this.
         */
        public void setCompanyName(String companyName) {
            CompanyName = companyName;
        }


        public String getTaxpayerIdentificationNumber() {
            return TaxpayerIdentificationNumber;
        }

        /**
         * Stores the argument under the field name; the parameter name says nothing about what it
         * holds.
         */
        public void setTaxpayerIdentificationNumber(String temp) {
            TaxpayerIdentificationNumber = temp;
        }

        public Object getTaxPayerPassword() {
            return TaxPayerPassword;
        }

        /**
         * Accepts any object, because Gson can put a String, number or map into this field when
         * deserializing.
         */
        public void setTaxPayerPassword(Object taxPayerPassword) {
            TaxPayerPassword = taxPayerPassword;
        }

        public int getCreateBy() {
            return CreateBy;
        }

        public void setCreateBy(int CreateBy) {
            this.CreateBy = CreateBy;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public int getModifyBy() {
            return ModifyBy;
        }

        public void setModifyBy(int ModifyBy) {
            this.ModifyBy = ModifyBy;
        }

        public String getModifyDate() {
            return ModifyDate;
        }

        public void setModifyDate(String ModifyDate) {
            this.ModifyDate = ModifyDate;
        }

        public int getUsedBy() {
            return UsedBy;
        }

        public void setUsedBy(int UsedBy) {
            this.UsedBy = UsedBy;
        }

        public String getUsedDate() {
            return UsedDate;
        }

        public void setUsedDate(String UsedDate) {
            this.UsedDate = UsedDate;
        }

        public int getPermission() {
            return Permission;
        }

        public void setPermission(int Permission) {
            this.Permission = Permission;
        }

        /**
         * Reflects the IsChangedStartDate flag from the response, or the last setter call; it
         * survives parceling as a single byte.
         */
        public boolean isIsChangedStartDate() {
            return IsChangedStartDate;
        }

        public void setIsChangedStartDate(boolean IsChangedStartDate) {
            this.IsChangedStartDate = IsChangedStartDate;
        }

        /**
         * Rebuilds an item by reading values in the same order and with the same types that
         * writeToParcel used: readInt for each writeInt, readString for each writeString, readByte
         * for the two booleans. Reading out of step shifts every later value into the wrong field.
         * Fields that are never written, all the Object ones, stay null. The constructor is
         * protected, and other code builds items from a Parcel through CREATOR.
         */
        protected AccountSetItemBean(Parcel in) {
            AsId = in.readInt();
            AsName = in.readString();
            CurrentAs = in.readInt();
            TaxType = in.readString();
            UnifiedNumber = in.readString();
            TaxNumberS = in.readString();
            AccountingStandard = in.readString();
            SubAccountingStandard = in.readString();
            CheckNeeded = in.readString();
            FixdAsset = in.readString();
            CashJournal = in.readString();
            ShowScm = in.readString();
            FaStartPeroid = in.readString();
            ASStartDate = in.readString();
            AsStartYear = in.readString();
            AsStartMonth = in.readString();
            ASCurrentDate = in.readString();
            AsCurrentYear = in.readString();
            AsCurrentMonth = in.readString();
            AsDeleteYear = in.readInt();
            AsDeleteMonth = in.readInt();
            AsDeleteDay = in.readInt();
            AsDestroyYear = in.readInt();
            AsDestroyMonth = in.readInt();
            AsDestroyDay = in.readInt();
            UserSn = in.readInt();
            // Turns the single byte back into a boolean. Any nonzero value counts as true, which
            // matches the 1 or 0 that writeToParcel stores.
            IsFirstAccount = in.readByte() != 0;
            IsLittleStandard = in.readString();
            DateTimeNow = in.readString();
            AsubLength = in.readInt();
            TaxPayerName = in.readString();
            TaxADId = in.readInt();
            CreateBy = in.readInt();
            CreateDate = in.readString();
            ModifyBy = in.readInt();
            ModifyDate = in.readString();
            UsedBy = in.readInt();
            UsedDate = in.readString();
            Permission = in.readInt();
            // Same byte-to-boolean decoding as IsFirstAccount, at the position where writeToParcel
            // put the second flag.
            IsChangedStartDate = in.readByte() != 0;
            TaxpayerIdentificationNumber = in.readString();
            CompanyName = in.readString();
            // Must stay the final read, because AppAsId is the final write.
            AppAsId = in.readString();
        }

        /**
         * Android finds this static field by the name CREATOR when it rebuilds items from a
         * Parcel, including whole lists of them. It hands each Parcel to the protected
         * constructor.
         */
        public static final Creator<AccountSetItemBean> CREATOR = new Creator<AccountSetItemBean>() {
            @Override
            public AccountSetItemBean createFromParcel(Parcel in) {
                // Each call starts a fresh item, so Object fields and TaxPayerPassword begin null
                // and are never filled from the Parcel.
                return new AccountSetItemBean(in);
            }

            @Override
            public AccountSetItemBean[] newArray(int size) {
                // Returns an array of the requested size whose slots are all null; the framework
                // fills them afterwards.
                return new AccountSetItemBean[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 reports that none of the written values are special objects such as file
            // descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order of these writes is the wire format shared with the Parcel constructor.
            // Reordering, adding or removing a write without the matching change there corrupts
            // every item read back. Null strings are allowed and read back as null.
            dest.writeInt(AsId);
            dest.writeString(AsName);
            dest.writeInt(CurrentAs);
            dest.writeString(TaxType);
            dest.writeString(UnifiedNumber);
            dest.writeString(TaxNumberS);
            dest.writeString(AccountingStandard);
            dest.writeString(SubAccountingStandard);
            dest.writeString(CheckNeeded);
            dest.writeString(FixdAsset);
            dest.writeString(CashJournal);
            dest.writeString(ShowScm);
            dest.writeString(FaStartPeroid);
            dest.writeString(ASStartDate);
            dest.writeString(AsStartYear);
            dest.writeString(AsStartMonth);
            dest.writeString(ASCurrentDate);
            dest.writeString(AsCurrentYear);
            dest.writeString(AsCurrentMonth);
            // The delete and destroy dates go out as six separate ints, in year, month, day order
            // for each, matching the reads at the same position.
            dest.writeInt(AsDeleteYear);
            dest.writeInt(AsDeleteMonth);
            dest.writeInt(AsDeleteDay);
            dest.writeInt(AsDestroyYear);
            dest.writeInt(AsDestroyMonth);
            dest.writeInt(AsDestroyDay);
            dest.writeInt(UserSn);
            // Encodes the boolean as one byte, 1 for true and 0 for false, which the constructor
            // decodes with a nonzero test.
            dest.writeByte((byte) (IsFirstAccount ? 1 : 0));
            dest.writeString(IsLittleStandard);
            dest.writeString(DateTimeNow);
            dest.writeInt(AsubLength);
            dest.writeString(TaxPayerName);
            dest.writeInt(TaxADId);
            dest.writeInt(CreateBy);
            dest.writeString(CreateDate);
            dest.writeInt(ModifyBy);
            dest.writeString(ModifyDate);
            dest.writeInt(UsedBy);
            dest.writeString(UsedDate);
            dest.writeInt(Permission);
            // The second boolean uses the same one-byte encoding at its own fixed position in the
            // sequence.
            dest.writeByte((byte) (IsChangedStartDate ? 1 : 0));
            dest.writeString(TaxpayerIdentificationNumber);
            dest.writeString(CompanyName);
            // AppAsId closes the sequence. Nothing is written for TaxPayerPassword or the
            // Object-typed fields, so they do not reach the receiving side.
            dest.writeString(AppAsId);
        }
    }
}
