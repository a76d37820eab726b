/*
 * Holds one attachment image, set only in the constructor; PreviewActivity reads filesource to
 * choose between loading a local File and loading a path string.
 */
package com.lemon.accountagent.accvoucher.bean;

/**
 * 凭证附件图片：路径（本地文件或网络地址）、上传后的文件 id、来源（1 为本地文件）
 */
public class Image {

    private String path;
    private int fileid;
    private int filesource;

    public Image(String path, int fileid, int filesource) {
        this.path = path;
        this.fileid = fileid;
        this.filesource = filesource;
    }

    public String getPath() {
        return path;
    }

    public int getFileid() {
        return fileid;
    }

    public int getFilesource() {
        return filesource;
    }
}
