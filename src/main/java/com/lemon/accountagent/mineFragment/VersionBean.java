/*
 * Holds a version-information response: a status code, a success flag, a loosely typed message and
 * a nested DataBean describing one release record. Every field is private, with a plain getter and
 * setter and no validation, so both classes only carry values set on them. Unset fields keep Java
 * defaults: ints read 0, booleans false and objects null.
 */
package com.lemon.accountagent.mineFragment;

import com.lemon.accountagent.base.BaseRootBean;

public class VersionBean extends BaseRootBean{

    private int StatusCode;
    /**
     * Stays null until setData is called, so a caller reading getData().getVersion() must handle a
     * response whose Data was never set.
     */
    private DataBean Data;
    private boolean Success;
    /**
     * Typed as Object, so any value or null can be stored, and callers must check its type before
     * treating it as text.
     */
    private Object Message;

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

    public Object getMessage() {
        return Message;
    }

    public void setMessage(Object Message) {
        this.Message = Message;
    }

    /**
     * One release record. IsRecommended, IsForced and Platform are plain ints rather than booleans
     * or enums; nothing here limits their range, and an unset value reads as 0.
     */
    public static class DataBean {

        private int Id;
        /**
         * Version is a String, so any ordering done with String methods compares characters, not
         * numbers: "1.10" sorts before "1.9".
         */
        private String Version;
        private int IsRecommended;
        private int IsForced;
        private int Platform;
        private String Content;
        /**
         * File is stored as given; nothing here checks that it is a path or a URL.
         */
        private String File;
        private Object Note;
        private int CreatedBy;
        /**
         * Dates are kept as Strings with no parsing, so their format is whatever was set.
         */
        private String CreatedDate;
        private int ModifiedBy;
        private String ModifiedDate;
        /**
         * PlatformName is separate from Platform, and nothing here keeps the two consistent.
         */
        private String PlatformName;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getVersion() {
            return Version;
        }

        public void setVersion(String Version) {
            this.Version = Version;
        }

        public int getIsRecommended() {
            return IsRecommended;
        }

        public void setIsRecommended(int IsRecommended) {
            this.IsRecommended = IsRecommended;
        }

        public int getIsForced() {
            return IsForced;
        }

        public void setIsForced(int IsForced) {
            this.IsForced = IsForced;
        }

        public int getPlatform() {
            return Platform;
        }

        public void setPlatform(int Platform) {
            this.Platform = Platform;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getFile() {
            return File;
        }

        public void setFile(String File) {
            this.File = File;
        }

        public Object getNote() {
            return Note;
        }

        public void setNote(Object Note) {
            this.Note = Note;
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

        public String getPlatformName() {
            return PlatformName;
        }

        public void setPlatformName(String PlatformName) {
            this.PlatformName = PlatformName;
        }
    }
}
