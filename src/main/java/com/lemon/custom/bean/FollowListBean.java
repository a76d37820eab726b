/*
 * Holds a list of follow-up records in a status envelope and lets each record, with its
 * attachments, travel through an Android Parcel. The outer FollowListBean is not Parcelable
 * itself; only the nested Followbean and AttachmentsBean are. Each of those writes its fields in
 * writeToParcel and reads them back, in the same order, in its protected Parcel constructor, which
 * its CREATOR calls. Followbean hands its attachment list to AttachmentsBean's writeToParcel and
 * CREATOR. The record list is set with setData but read with getFollowBean.
 */
package com.lemon.custom.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lemon.accountagent.base.BaseRootBean;

import java.util.List;

public class FollowListBean extends BaseRootBean{


    private int StatusCode;
    private boolean Success;
    private String Message;
    /**
     * Read through getFollowBean rather than a getData method; it is null until setData runs.
     */
    private List<Followbean> Data;

    public int getStatusCode() {
        return StatusCode;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setStatusCode(int statusCode) {
        StatusCode = statusCode;
    }

    public List<Followbean> getFollowBean() {
        return Data;
    }

    public void setData(List<Followbean> data) {
        Data = data;
    }

    /**
     * The only declared constructor takes a Parcel, so Java adds no no-arg constructor, and code
     * outside the package and subclasses gets instances through CREATOR.
     */
    public static class Followbean implements Parcelable {
        private int CustId;
        private String Content;
        private int FollowupId;
        private int CreatedBy;
        private String CreatedName;
        private String CreatedDate;
        private String FollowupTime;
        private String StrFollowupTime;
        private boolean CanbeEdited;
        private List<AttachmentsBean> Attachments;
        public String getCreatedName() {
            return CreatedName;
        }

        public void setCreatedName(String createdName) {
            CreatedName = createdName;
        }
        /**
         * The reads must follow writeToParcel field for field. For example, CreatedName is read
         * ninth, after the CanbeEdited byte, because it is written ninth; changing the order on
         * one side only would put values into the wrong fields or fail with a type mismatch.
         */
        protected Followbean(Parcel in) {
            CustId = in.readInt();
            Content = in.readString();
            FollowupId = in.readInt();
            CreatedBy = in.readInt();
            CreatedDate = in.readString();
            FollowupTime = in.readString();
            StrFollowupTime = in.readString();
            // The boolean travels as one byte, 1 or 0, and any nonzero byte reads back as true.
            CanbeEdited = in.readByte() != 0;
            CreatedName=in.readString();
            // Reads the element count that writeTypedList wrote and builds each element through
            // AttachmentsBean.CREATOR; a null list, written as -1, comes back as null rather than
            // as an empty list.
            Attachments = in.createTypedArrayList(AttachmentsBean.CREATOR);
        }

        /**
         * Android finds this public static field by the name CREATOR when it rebuilds a Followbean
         * from a Parcel, so the name must stay as it is.
         */
        public static final Creator<Followbean> CREATOR = new Creator<Followbean>() {
            @Override
            public Followbean createFromParcel(Parcel in) {
                return new Followbean(in);
            }

            @Override
            public Followbean[] newArray(int size) {
                // Returns an array of nulls of the requested size; Android fills it when it
                // unpacks arrays of Followbean.
                return new Followbean[size];
            }
        };

        public int getCustId() {
            return CustId;
        }

        public void setCustId(int CustId) {
            this.CustId = CustId;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }


        public int getFollowupId() {
            return FollowupId;
        }

        public void setFollowupId(int FollowupId) {
            this.FollowupId = FollowupId;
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

        public String getFollowupTime() {
            return FollowupTime;
        }

        public void setFollowupTime(String FollowupTime) {
            this.FollowupTime = FollowupTime;
        }

        public String getStrFollowupTime() {
            return StrFollowupTime;
        }

        public void setStrFollowupTime(String StrFollowupTime) {
            this.StrFollowupTime = StrFollowupTime;
        }

        public boolean isCanbeEdited() {
            return CanbeEdited;
        }

        public void setCanbeEdited(boolean CanbeEdited) {
            this.CanbeEdited = CanbeEdited;
        }

        public List<AttachmentsBean> getAttachments() {
            return Attachments;
        }

        public void setAttachments(List<AttachmentsBean> Attachments) {
            this.Attachments = Attachments;
        }


        /**
         * Write order: CustId, Content, FollowupId, CreatedBy, CreatedDate, FollowupTime,
         * StrFollowupTime, the CanbeEdited byte, CreatedName, then Attachments. It must stay in
         * step with the Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(CustId);
            dest.writeString(Content);
            dest.writeInt(FollowupId);
            dest.writeInt(CreatedBy);
            dest.writeString(CreatedDate);
            dest.writeString(FollowupTime);
            dest.writeString(StrFollowupTime);
            dest.writeByte((byte) (CanbeEdited ? 1 : 0));
            dest.writeString(CreatedName);
            dest.writeTypedList(Attachments);
        }

        /**
         * Returns 0 because no file descriptors are written into the Parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }



        /**
         * Flattens eight fields, ints and strings only, in a fixed order; Followbean relies on it
         * through writeTypedList and createTypedArrayList.
         */
        public static class AttachmentsBean implements Parcelable {
            private int AaId;
            private int AmId;
            private int RefId;
            private int AmType;
            private String FileName;
            /**
             * Stored as an int, so a size is limited to the int range.
             */
            private int FileSize;
            private String SavedName;
            private String SavedPath;


            /**
             * Reads four ints, then FileName, FileSize, SavedName and SavedPath, which mirrors
             * writeToParcel exactly.
             */
            protected AttachmentsBean(Parcel in) {
                AaId = in.readInt();
                AmId = in.readInt();
                RefId = in.readInt();
                AmType = in.readInt();
                FileName = in.readString();
                FileSize = in.readInt();
                SavedName = in.readString();
                SavedPath = in.readString();
            }

            public static final Creator<AttachmentsBean> CREATOR = new Creator<AttachmentsBean>() {
                @Override
                public AttachmentsBean createFromParcel(Parcel in) {
                    return new AttachmentsBean(in);
                }

                @Override
                public AttachmentsBean[] newArray(int size) {
                    return new AttachmentsBean[size];
                }
            };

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
             * The order here must match the AttachmentsBean Parcel constructor; inserting a field
             * on only one side shifts every value read after it.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(AaId);
                dest.writeInt(AmId);
                dest.writeInt(RefId);
                dest.writeInt(AmType);
                dest.writeString(FileName);
                dest.writeInt(FileSize);
                dest.writeString(SavedName);
                dest.writeString(SavedPath);
            }

            @Override
            public int describeContents() {
                return 0;
            }
        }
    }
}
