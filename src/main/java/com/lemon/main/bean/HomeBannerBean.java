/*
 * Home-page banner list under Data, null when the field is absent.
 */
package com.lemon.main.bean;

import com.lemon.accountagent.base.BaseRootBean;

import java.util.List;

/**
 * 首页轮播图
 */
public class HomeBannerBean extends BaseRootBean {

    private List<BannerBean> Data;

    public List<BannerBean> getData() {
        return Data;
    }

    /**
     * One slide: an id, an image URL to load and a link URL, all read-only.
     */
    public static class BannerBean {

        private int Id;
        private String ImgUrl;
        private String LinkUrl;

        public int getId() {
            return Id;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }
    }
}
