// Stand-in for UMeng social share (com.umeng.socialize.media.BaseMediaObject): what UMImage and UMWeb share:
// a thumbnail, a title and a description.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {

    protected UMImage thumb;
    protected String title;
    protected String description;

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
