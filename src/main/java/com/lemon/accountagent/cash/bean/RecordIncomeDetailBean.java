/*
 * Wraps one cash record reply so that both levels can travel through Android Parcels. The outer
 * level holds a success flag and two untyped messages, and a single ResultBean holds the record's
 * fields. In each class, writeToParcel and the Parcel constructor must handle the same fields in
 * the same order, because a Parcel is read back sequentially. The outer class writes only succeed
 * and result, so msg and detailMsg come back null after a round trip. Each CREATOR is what Android
 * uses to rebuild an instance from a Parcel.
 */
package com.lemon.accountagent.cash.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RecordIncomeDetailBean implements Parcelable {

    private boolean succeed;
    private Object msg;
    private Object detailMsg;
    private ResultBean result;

    /**
     * This is the only constructor and it is protected, so outside the package and subclasses new
     * instances come from CREATOR; there is no no-argument constructor. It reads succeed, then
     * result, matching writeToParcel.
     */
    protected RecordIncomeDetailBean(Parcel in) {
        // A boolean travels as one byte, 1 for true and 0 for false; any non-zero byte reads back
        // as true.
        succeed = in.readByte() != 0;
        // Passes ResultBean's class loader so that the nested CREATOR can be found; a null result
        // written by writeParcelable reads back as null.
        result = in.readParcelable(ResultBean.class.getClassLoader());
    }

    public boolean isSucceed() {
        return succeed;
    }

    public void setSucceed(boolean succeed) {
        this.succeed = succeed;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public Object getDetailMsg() {
        return detailMsg;
    }

    public void setDetailMsg(Object detailMsg) {
        this.detailMsg = detailMsg;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the same two values in the order the constructor reads them; adding a field needs
        // a matching write here and a read there at the same position, or every later value
        // shifts.
        dest.writeByte((byte) (succeed ? 1 : 0));
        dest.writeParcelable(result, flags);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Carries one record with both Income and Expenditure amounts plus an IsIncome flag; nothing
     * here keeps the flag consistent with which amount is non-zero.
     */
    public static class ResultBean implements Parcelable {

        private String J_Type;
        private String CD_Account;
        private String CD_No;
        private String CD_AccountName;
        private String Line_Sn;
        private String CD_Date;
        private String CdDateText;
        /**
         * Field and accessors keep the spelling Desription; a serializer that maps by name expects
         * exactly that key.
         */
        private String Desription;
        private String IE_Type;
        private String IE_TypeName;
        private double Income;
        private double Expenditure;
        private String OPPOSITE_PARTY;
        private String OppositePartyText;
        private String PAYMENT_METHOD;
        private String PaymentMethodText;
        private String RECEIPT_NO;
        private String Note;
        private boolean IsIncome;
        private String CreatedDate;

        /**
         * Reads twenty values in the exact order writeToParcel writes them: ten strings, two
         * doubles, six strings, a byte for IsIncome, then CreatedDate. Swapping two reads of the
         * same kind would silently move data between fields rather than fail.
         */
        protected ResultBean(Parcel in) {
            J_Type = in.readString();
            CD_Account = in.readString();
            CD_No = in.readString();
            CD_AccountName = in.readString();
            Line_Sn = in.readString();
            CD_Date = in.readString();
            CdDateText = in.readString();
            Desription = in.readString();
            IE_Type = in.readString();
            IE_TypeName = in.readString();
            Income = in.readDouble();
            Expenditure = in.readDouble();
            OPPOSITE_PARTY = in.readString();
            OppositePartyText = in.readString();
            PAYMENT_METHOD = in.readString();
            PaymentMethodText = in.readString();
            RECEIPT_NO = in.readString();
            Note = in.readString();
            IsIncome = in.readByte() != 0;
            CreatedDate = in.readString();
        }

        public String getJ_Type() {
            return J_Type;
        }

        public void setJ_Type(String j_Type) {
            this.J_Type = j_Type;
        }

        public String getCD_Account() {
            return CD_Account;
        }

        public void setCD_Account(String cD_Account) {
            this.CD_Account = cD_Account;
        }

        public String getCD_No() {
            return CD_No;
        }

        public void setCD_No(String cD_No) {
            this.CD_No = cD_No;
        }

        public String getCD_AccountName() {
            return CD_AccountName;
        }

        public void setCD_AccountName(String cD_AccountName) {
            CD_AccountName = cD_AccountName;
        }

        public String getLine_Sn() {
            return Line_Sn;
        }

        public void setLine_Sn(String line_Sn) {
            this.Line_Sn = line_Sn;
        }

        public String getCD_Date() {
            return CD_Date;
        }

        public void setCD_Date(String cD_Date) {
            this.CD_Date = cD_Date;
        }

        public String getCdDateText() {
            return CdDateText;
        }

        public void setCdDateText(String cdDateText) {
            CdDateText = cdDateText;
        }

        public String getDesription() {
            return Desription;
        }

        public void setDesription(String desription) {
            this.Desription = desription;
        }

        public String getIE_Type() {
            return IE_Type;
        }

        public void setIE_Type(String iE_Type) {
            this.IE_Type = iE_Type;
        }

        public String getIE_TypeName() {
            return IE_TypeName;
        }

        public void setIE_TypeName(String iE_TypeName) {
            IE_TypeName = iE_TypeName;
        }

        public double getIncome() {
            return Income;
        }

        public void setIncome(double income) {
            Income = income;
        }

        public double getExpenditure() {
            return Expenditure;
        }

        public void setExpenditure(double expenditure) {
            Expenditure = expenditure;
        }

        public String getOPPOSITE_PARTY() {
            return OPPOSITE_PARTY;
        }

        public void setOPPOSITE_PARTY(String oPPOSITE_PARTY) {
            this.OPPOSITE_PARTY = oPPOSITE_PARTY;
        }

        public String getOppositePartyText() {
            return OppositePartyText;
        }

        public void setOppositePartyText(String oppositePartyText) {
            OppositePartyText = oppositePartyText;
        }

        public String getPAYMENT_METHOD() {
            return PAYMENT_METHOD;
        }

        public void setPAYMENT_METHOD(String pAYMENT_METHOD) {
            this.PAYMENT_METHOD = pAYMENT_METHOD;
        }

        public String getPaymentMethodText() {
            return PaymentMethodText;
        }

        public void setPaymentMethodText(String paymentMethodText) {
            PaymentMethodText = paymentMethodText;
        }

        public String getRECEIPT_NO() {
            return RECEIPT_NO;
        }

        public void setRECEIPT_NO(String rECEIPT_NO) {
            this.RECEIPT_NO = rECEIPT_NO;
        }

        public String getNote() {
            return Note;
        }

        public void setNote(String note) {
            this.Note = note;
        }

        /**
         * Named isIsIncome because the field is IsIncome; a bean tool derives the property name
         * isIncome from this getter.
         */
        public boolean isIsIncome() {
            return IsIncome;
        }

        public void setIsIncome(boolean isIncome) {
            this.IsIncome = isIncome;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String createdDate) {
            this.CreatedDate = createdDate;
        }

        /**
         * Used by readParcelable to rebuild a ResultBean from its bytes; newArray only allocates
         * an array of nulls.
         */
        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel in) {
                return new ResultBean(in);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };

        /**
         * Each write pairs with the read at the same position in the Parcel constructor; for
         * example, the eleventh value written is Income as a double, and the eleventh read is
         * Income through readDouble.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(J_Type);
            dest.writeString(CD_Account);
            dest.writeString(CD_No);
            dest.writeString(CD_AccountName);
            dest.writeString(Line_Sn);
            dest.writeString(CD_Date);
            dest.writeString(CdDateText);
            dest.writeString(Desription);
            dest.writeString(IE_Type);
            dest.writeString(IE_TypeName);
            dest.writeDouble(Income);
            dest.writeDouble(Expenditure);
            dest.writeString(OPPOSITE_PARTY);
            dest.writeString(OppositePartyText);
            dest.writeString(PAYMENT_METHOD);
            dest.writeString(PaymentMethodText);
            dest.writeString(RECEIPT_NO);
            dest.writeString(Note);
            dest.writeByte((byte) (IsIncome ? 1 : 0));
            dest.writeString(CreatedDate);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Rebuilds the outer bean through its protected constructor, which in turn relies on
     * ResultBean's CREATOR for the nested value.
     */
    public static final Creator<RecordIncomeDetailBean> CREATOR = new Creator<RecordIncomeDetailBean>() {
        @Override
        public RecordIncomeDetailBean createFromParcel(Parcel in) {
            return new RecordIncomeDetailBean(in);
        }

        @Override
        public RecordIncomeDetailBean[] newArray(int size) {
            return new RecordIncomeDetailBean[size];
        }
    };

}
