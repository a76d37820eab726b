// Stand-in for UMeng social share (com.umeng.socialize.media.UMWeb): a web page link to share.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {

    private final String url;

    public UMWeb(String url) {
        this.url = url;
    }
}
