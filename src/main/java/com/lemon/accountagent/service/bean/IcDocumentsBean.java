/*
 * Models a documents response: Data carries three lists, Docs, Progresses and ResultDocs, all of
 * the same DocsEntity type. DocsEntity rows feed BusinessServiceAdapter, which shows Content and
 * treats Progress 1020 as completed. DocsEntity implements Parcelable, so an entry can be written
 * to a Parcel and rebuilt from one.
 */
package com.lemon.accountagent.service.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lemon.accountagent.base.BaseBean2;

import java.util.List;

public class IcDocumentsBean extends BaseBean2 {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public static class DataEntity {
        /**
         * Each of the three lists stays null if it is never set.
         */
        private List<DocsEntity> Docs;
        private List<DocsEntity> Progresses;
        private List<DocsEntity> ResultDocs;

        public List<DocsEntity> getDocs() {
            return Docs;
        }

        public void setDocs(List<DocsEntity> Docs) {
            this.Docs = Docs;
        }

        public List<DocsEntity> getProgresses() {
            return Progresses;
        }

        public void setProgresses(List<DocsEntity> Progresses) {
            this.Progresses = Progresses;
        }

        public List<DocsEntity> getResultDocs() {
            return ResultDocs;
        }

        public void setResultDocs(List<DocsEntity> ResultDocs) {
            this.ResultDocs = ResultDocs;
        }

        /**
         * A plain entry with an id, a doc type, text content, a task number and a progress code.
         * Only the Parcel code below goes beyond getters and setters.
         */
        public static class DocsEntity implements Parcelable {

            private int Id;
            private int DocType;
            private String Content;
            private int TaskNo;
            private int Progress;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getDocType() {
                return DocType;
            }

            public void setDocType(int DocType) {
                this.DocType = DocType;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public int getTaskNo() {
                return TaskNo;
            }

            public void setTaskNo(int TaskNo) {
                this.TaskNo = TaskNo;
            }

            public int getProgress() {
                return Progress;
            }

            public void setProgress(int Progress) {
                this.Progress = Progress;
            }

            /**
             * Returning 0 means the entry flags no special contents such as file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Fields are written in a fixed order, Id, DocType, Content, TaskNo, Progress, and the
             * Parcel constructor reads them back in that same order. A new field must be added at
             * the same place in both methods, or later values will be read into the wrong fields.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.Id);
                dest.writeInt(this.DocType);
                dest.writeString(this.Content);
                dest.writeInt(this.TaskNo);
                dest.writeInt(this.Progress);
            }

            public DocsEntity() {
            }

            protected DocsEntity(Parcel in) {
                this.Id = in.readInt();
                this.DocType = in.readInt();
                // readString returns null for a Content that was written as null, so a null value
                // survives the round trip.
                this.Content = in.readString();
                this.TaskNo = in.readInt();
                this.Progress = in.readInt();
            }

            /**
             * Parcelable requires this public static CREATOR to rebuild entries. newArray only
             * allocates an array filled with nulls.
             */
            public static final Creator<DocsEntity> CREATOR = new Creator<DocsEntity>() {
                @Override
                public DocsEntity createFromParcel(Parcel source) {
                    return new DocsEntity(source);
                }

                @Override
                public DocsEntity[] newArray(int size) {
                    return new DocsEntity[size];
                }
            };
        }
    }

}
