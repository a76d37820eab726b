/*
 * Carries the detail of one transfer record as a status code, a message and a nested ObjBean, and
 * lets both levels travel between Android components as Parcels. Writing runs outer then inner:
 * writeToParcel puts State and Msg, then hands Obj to writeParcelable, which calls
 * ObjBean.writeToParcel. Reading reverses this through the two CREATOR fields and the Parcel
 * constructors. A Parcel carries no field names, so each reader must take the same types in the
 * same order its writer put them.
 */
package com.lemon.accountagent.cash.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 账务信息详情--转账类
 * Detail of type transfer
 */

public class RecordTransferDetailBean implements Parcelable {

    private int State;
    private String Msg;
    private ObjBean Obj;

    /**
     * This protected constructor is the only one, so code outside the package and its subclasses
     * gets instances through CREATOR. ObjBean's class loader is passed because readParcelable
     * first reads the class name that writeParcelable stored and must load that class to find its
     * CREATOR. A null Obj on the writing side reads back as null.
     */
    protected RecordTransferDetailBean(Parcel in) {
        State = in.readInt();
        Msg = in.readString();
        Obj = in.readParcelable(ObjBean.class.getClassLoader());
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public ObjBean getObj() {
        return Obj;
    }

    public void setObj(ObjBean Obj) {
        this.Obj = Obj;
    }

   /**
    * Android finds this field by reflection under the exact name CREATOR when it rebuilds a
    * RecordTransferDetailBean from a Parcel, so it must stay public, static and named this way.
    */
   public static final Creator<RecordTransferDetailBean> CREATOR = new Creator<RecordTransferDetailBean>() {
        @Override
        public RecordTransferDetailBean createFromParcel(Parcel source) {
            return new RecordTransferDetailBean(source);
        }

        @Override
        public RecordTransferDetailBean[] newArray(int size) {
            // Used when a Parcel reads an array of these beans; every slot starts out null.
            return new RecordTransferDetailBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(State);
        dest.writeString(Msg);
        dest.writeParcelable(Obj, flags);
    }

   /**
    * Body of the transfer record, made Parcelable on its own so the outer bean can nest it through
    * writeParcelable. It declares 22 fields, of which 20 are parcelled.
    */
   public static class ObjBean implements Parcelable{

        private int J_TYPE;
        private String CD_DATE;
        private String CD_DATE_TEXT;
        private int LINE_SN;
        private String DESCRIPTION;
        private int CD_ACCOUNT;
        private String CD_ACCOUNT_NAME;
        /**
         * The _IN fields form a second line number, account id and account name set next to the
         * unsuffixed ones. Each set has its own slots in the parcel order.
         */
        private int LINE_SN_IN;
        private int CD_ACCOUNT_IN;
        private String CD_ACCOUNT_IN_NAME;
        private double INCOME;
        private double EXPENDITURE;
        private int FLAG;
        /**
         * Checked and V_NUM are typed Object and are neither read nor written by the Parcel
         * methods, so on a bean rebuilt from a Parcel both are null whatever the sender held.
         */
        private Object Checked;
        private int P_ID;
        private int V_ID;
        private Object V_NUM;
        private int CREATED_BY;
        private String CREATED_DATE;
        private String CREATED_DATE_TXT;
        private int MODIFIED_BY;
        private String MODIFIED_DATE;

        /**
         * Reads 20 values (10 ints, 8 strings, 2 doubles) in the order writeToParcel writes them.
         * A swap between two fields of the same type does not fail; it silently exchanges their
         * values. For example, reading EXPENDITURE before INCOME would turn income 50.0 and
         * expenditure 20.0 into income 20.0 and expenditure 50.0.
         */
        protected ObjBean(Parcel in) {
            J_TYPE = in.readInt();
            CD_DATE = in.readString();
            CD_DATE_TEXT = in.readString();
            LINE_SN = in.readInt();
            DESCRIPTION = in.readString();
            CD_ACCOUNT = in.readInt();
            CD_ACCOUNT_NAME = in.readString();
            LINE_SN_IN = in.readInt();
            CD_ACCOUNT_IN = in.readInt();
            CD_ACCOUNT_IN_NAME = in.readString();
            INCOME = in.readDouble();
            EXPENDITURE = in.readDouble();
            FLAG = in.readInt();
            P_ID = in.readInt();
            V_ID = in.readInt();
            CREATED_BY = in.readInt();
            CREATED_DATE = in.readString();
            CREATED_DATE_TXT = in.readString();
            MODIFIED_BY = in.readInt();
            MODIFIED_DATE = in.readString();
        }

        public int getJ_TYPE() {
            return J_TYPE;
        }

        public void setJ_TYPE(int J_TYPE) {
            this.J_TYPE = J_TYPE;
        }

        public String getCD_DATE() {
            return CD_DATE;
        }

        public void setCD_DATE(String CD_DATE) {
            this.CD_DATE = CD_DATE;
        }

        public String getCD_DATE_TEXT() {
            return CD_DATE_TEXT;
        }

        public void setCD_DATE_TEXT(String CD_DATE_TEXT) {
            this.CD_DATE_TEXT = CD_DATE_TEXT;
        }

        public int getLINE_SN() {
            return LINE_SN;
        }

        public void setLINE_SN(int LINE_SN) {
            this.LINE_SN = LINE_SN;
        }

        public String getDESCRIPTION() {
            return DESCRIPTION;
        }

        public void setDESCRIPTION(String DESCRIPTION) {
            this.DESCRIPTION = DESCRIPTION;
        }

        public int getCD_ACCOUNT() {
            return CD_ACCOUNT;
        }

        public void setCD_ACCOUNT(int CD_ACCOUNT) {
            this.CD_ACCOUNT = CD_ACCOUNT;
        }

        public String getCD_ACCOUNT_NAME() {
            return CD_ACCOUNT_NAME;
        }

        public void setCD_ACCOUNT_NAME(String CD_ACCOUNT_NAME) {
            this.CD_ACCOUNT_NAME = CD_ACCOUNT_NAME;
        }

        public int getLINE_SN_IN() {
            return LINE_SN_IN;
        }

        public void setLINE_SN_IN(int LINE_SN_IN) {
            this.LINE_SN_IN = LINE_SN_IN;
        }

        public int getCD_ACCOUNT_IN() {
            return CD_ACCOUNT_IN;
        }

        public void setCD_ACCOUNT_IN(int CD_ACCOUNT_IN) {
            this.CD_ACCOUNT_IN = CD_ACCOUNT_IN;
        }

        public String getCD_ACCOUNT_IN_NAME() {
            return CD_ACCOUNT_IN_NAME;
        }

        public void setCD_ACCOUNT_IN_NAME(String CD_ACCOUNT_IN_NAME) {
            this.CD_ACCOUNT_IN_NAME = CD_ACCOUNT_IN_NAME;
        }

        public double getINCOME() {
            return INCOME;
        }

        public void setINCOME(double INCOME) {
            this.INCOME = INCOME;
        }

        public double getEXPENDITURE() {
            return EXPENDITURE;
        }

        public void setEXPENDITURE(double EXPENDITURE) {
            this.EXPENDITURE = EXPENDITURE;
        }

        public int getFLAG() {
            return FLAG;
        }

        public void setFLAG(int FLAG) {
            this.FLAG = FLAG;
        }

        public Object getChecked() {
            return Checked;
        }

        public void setChecked(Object Checked) {
            this.Checked = Checked;
        }

        public int getP_ID() {
            return P_ID;
        }

        public void setP_ID(int P_ID) {
            this.P_ID = P_ID;
        }

        public int getV_ID() {
            return V_ID;
        }

        public void setV_ID(int V_ID) {
            this.V_ID = V_ID;
        }

        public Object getV_NUM() {
            return V_NUM;
        }

        public void setV_NUM(Object V_NUM) {
            this.V_NUM = V_NUM;
        }

        public int getCREATED_BY() {
            return CREATED_BY;
        }

        public void setCREATED_BY(int CREATED_BY) {
            this.CREATED_BY = CREATED_BY;
        }

        public String getCREATED_DATE() {
            return CREATED_DATE;
        }

        public void setCREATED_DATE(String CREATED_DATE) {
            this.CREATED_DATE = CREATED_DATE;
        }

        public String getCREATED_DATE_TXT() {
            return CREATED_DATE_TXT;
        }

        public void setCREATED_DATE_TXT(String CREATED_DATE_TXT) {
            this.CREATED_DATE_TXT = CREATED_DATE_TXT;
        }

        public int getMODIFIED_BY() {
            return MODIFIED_BY;
        }

        public void setMODIFIED_BY(int MODIFIED_BY) {
            this.MODIFIED_BY = MODIFIED_BY;
        }

        public String getMODIFIED_DATE() {
            return MODIFIED_DATE;
        }

        public void setMODIFIED_DATE(String MODIFIED_DATE) {
            this.MODIFIED_DATE = MODIFIED_DATE;
        }

        /**
         * The outer readParcelable reaches this creator after loading ObjBean by name, so the same
         * naming rule as the outer CREATOR applies.
         */
        public static final Creator<ObjBean> CREATOR = new Creator<ObjBean>() {
            @Override
            public ObjBean createFromParcel(Parcel source) {
                return new ObjBean(source);
            }

            @Override
            public ObjBean[] newArray(int size) {
                return new ObjBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(J_TYPE);
            dest.writeString(CD_DATE);
            dest.writeString(CD_DATE_TEXT);
            dest.writeInt(LINE_SN);
            dest.writeString(DESCRIPTION);
            dest.writeInt(CD_ACCOUNT);
            dest.writeString(CD_ACCOUNT_NAME);
            dest.writeInt(LINE_SN_IN);
            dest.writeInt(CD_ACCOUNT_IN);
            dest.writeString(CD_ACCOUNT_IN_NAME);
            dest.writeDouble(INCOME);
            dest.writeDouble(EXPENDITURE);
            dest.writeInt(FLAG);
            dest.writeInt(P_ID);
            dest.writeInt(V_ID);
            dest.writeInt(CREATED_BY);
            dest.writeString(CREATED_DATE);
            dest.writeString(CREATED_DATE_TXT);
            dest.writeInt(MODIFIED_BY);
            dest.writeString(MODIFIED_DATE);
        }
    }
}
