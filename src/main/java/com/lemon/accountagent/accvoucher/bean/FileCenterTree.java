/*
 * Describes one node of a tree: ParentId points up to another node's FileId, and children holds
 * the nodes below. The other fields are descriptive values stored as given. Nothing keeps ParentId
 * and children consistent, so code that builds the tree must set both itself. All accessors are
 * plain, with ints at 0, CanUse false and references null until set.
 */
package com.lemon.accountagent.accvoucher.bean;

import java.util.List;

public class FileCenterTree {

    private int FileId;
    private int ParentId;
    private String FileName;
    private String FilePath;
    private String RelativePath;
    /**
     * Size and creation date are kept as text, so no unit or date format is parsed or checked.
     */
    private String FileSize;
    private String CreatedDate;
    private int FileType;
    private int FileFlag;
    private boolean CanUse;
    /**
     * state is typed Object, so any value may be stored, and readers must cast or inspect it
     * before use.
     */
    private Object state;
    private String WebPath;
    private String ThumbPath;
    private String iconCls;
    /**
     * With List<?>, elements read back only as Object and nothing but null can be added through
     * this reference. A caller walking the tree must cast each element, for example to
     * FileCenterTree.
     */
    private List<?> children;

    public void setFileId(int FileId) {
        this.FileId = FileId;
    }

    public void setParentId(int ParentId) {
        this.ParentId = ParentId;
    }

    public void setFileName(String FileName) {
        this.FileName = FileName;
    }

    public void setFilePath(String FilePath) {
        this.FilePath = FilePath;
    }

    public void setRelativePath(String RelativePath) {
        this.RelativePath = RelativePath;
    }

    public void setFileSize(String FileSize) {
        this.FileSize = FileSize;
    }

    public void setCreatedDate(String CreatedDate) {
        this.CreatedDate = CreatedDate;
    }

    public void setFileType(int FileType) {
        this.FileType = FileType;
    }

    public void setFileFlag(int FileFlag) {
        this.FileFlag = FileFlag;
    }

    public void setCanUse(boolean CanUse) {
        this.CanUse = CanUse;
    }

    public void setState(Object state) {
        this.state = state;
    }

    public void setWebPath(String WebPath) {
        this.WebPath = WebPath;
    }

    public void setThumbPath(String ThumbPath) {
        this.ThumbPath = ThumbPath;
    }

    public void setIconCls(String iconCls) {
        this.iconCls = iconCls;
    }

    public void setChildren(List<?> children) {
        this.children = children;
    }

    public int getFileId() {
        return FileId;
    }

    public int getParentId() {
        return ParentId;
    }

    public String getFileName() {
        return FileName;
    }

    public String getFilePath() {
        return FilePath;
    }

    public String getRelativePath() {
        return RelativePath;
    }

    public String getFileSize() {
        return FileSize;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public int getFileType() {
        return FileType;
    }

    public int getFileFlag() {
        return FileFlag;
    }

    public boolean isCanUse() {
        return CanUse;
    }

    public Object getState() {
        return state;
    }

    public String getWebPath() {
        return WebPath;
    }

    public String getThumbPath() {
        return ThumbPath;
    }

    public String getIconCls() {
        return iconCls;
    }

    public List<?> getChildren() {
        return children;
    }
}
