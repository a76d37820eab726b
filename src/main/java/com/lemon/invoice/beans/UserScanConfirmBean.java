/*
 * Wraps an int scannedState and a nested ModelBean so that both can cross Android components as
 * Parcelables. writeToParcel writes the int and then the model, passing its flags on, and the
 * Parcel constructor reads them back in that order, loading ModelBean through its own class
 * loader. ModelBean in turn writes and reads its five fields in a fixed, matching order. Changing
 * one side without the other misreads every later field.
 */
package com.lemon.invoice.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.lemon.accountagent.base.BaseRootBean;

public class UserScanConfirmBean extends BaseRootBean implements Parcelable {

    private int scannedState;
    private ModelBean model;

    protected UserScanConfirmBean(Parcel in) {
        scannedState = in.readInt();
        // readParcelable reads the class name that writeParcelable stored and needs a class loader
        // that can find ModelBean. A null model written out comes back as null.
        model = in.readParcelable(ModelBean.class.getClassLoader());
    }

    public static final Creator<UserScanConfirmBean> CREATOR = new Creator<UserScanConfirmBean>() {
        @Override
        public UserScanConfirmBean createFromParcel(Parcel in) {
            return new UserScanConfirmBean(in);
        }

        @Override
        public UserScanConfirmBean[] newArray(int size) {
            return new UserScanConfirmBean[size];
        }
    };

    public int getScannedState() {
        return scannedState;
    }

    public void setScannedState(int ScannedState) {
        this.scannedState = ScannedState;
    }

    public ModelBean getModel() {
        return model;
    }

    public void setModel(ModelBean model) {
        this.model = model;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(scannedState);
        // The flags are passed on to the nested ModelBean write, whose writeToParcel ignores them.
        dest.writeParcelable(model, flags);
    }

    /**
     * Returning 0 means neither this bean nor its model puts file descriptors into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static class ModelBean implements Parcelable {

        private String Guid;
        private int UserSn;
        private int OperationType;
        private String OperationTypeText;
        private int ScanState;

        /**
         * Must read in the same order as ModelBean.writeToParcel writes: Guid, UserSn,
         * OperationType, OperationTypeText, ScanState. Any mismatch shifts the later values.
         */
        protected ModelBean(Parcel in) {
            Guid = in.readString();
            UserSn = in.readInt();
            OperationType = in.readInt();
            OperationTypeText = in.readString();
            ScanState = in.readInt();
        }

        /**
         * Lets readParcelable in UserScanConfirmBean rebuild the model. newArray returns an array
         * filled with nulls.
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

        public String getGuid() {
            return Guid;
        }

        public void setGuid(String Guid) {
            this.Guid = Guid;
        }

        public int getUserSn() {
            return UserSn;
        }

        public void setUserSn(int UserSn) {
            this.UserSn = UserSn;
        }

        public int getOperationType() {
            return OperationType;
        }

        public void setOperationType(int OperationType) {
            this.OperationType = OperationType;
        }

        public String getOperationTypeText() {
            return OperationTypeText;
        }

        public void setOperationTypeText(String OperationTypeText) {
            this.OperationTypeText = OperationTypeText;
        }

        public int getScanState() {
            return ScanState;
        }

        public void setScanState(int ScanState) {
            this.ScanState = ScanState;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(Guid);
            dest.writeInt(UserSn);
            dest.writeInt(OperationType);
            dest.writeString(OperationTypeText);
            dest.writeInt(ScanState);
        }

        /**
         * Returning 0 means no special objects such as file descriptors are written for the model.
         */
        @Override
        public int describeContents() {
            return 0;
        }
    }
}
