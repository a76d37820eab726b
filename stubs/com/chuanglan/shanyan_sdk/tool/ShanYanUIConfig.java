// Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig): the look of the
// one-key authorization page. The builder keeps every value it is given, by setter name; with no carrier
// service here the page is never opened, so nothing reads them.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps each builder value under its setter's name, in a read-only copy made at build(). The
 * library's config has a getter for each setting, but this stub has no way to read any value back.
 */
public class ShanYanUIConfig {

    private final Map<String, Object> values;

    private ShanYanUIConfig(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public static class Builder {

        private final Map<String, Object> values = new LinkedHashMap<>();

        private Builder put(String name, Object value) {
            values.put(name, value);
            return this;
        }

        public Builder setFullScreen(boolean value) {
            return put("setFullScreen", value);
        }

        public Builder setStatusBarHidden(boolean value) {
            return put("setStatusBarHidden", value);
        }

        public Builder setNavColor(int value) {
            return put("setNavColor", value);
        }

        public Builder setNavText(String value) {
            return put("setNavText", value);
        }

        public Builder setNavTextSize(int value) {
            return put("setNavTextSize", value);
        }

        public Builder setNavReturnBtnWidth(int value) {
            return put("setNavReturnBtnWidth", value);
        }

        public Builder setNavReturnBtnHeight(int value) {
            return put("setNavReturnBtnHeight", value);
        }

        public Builder setNavReturnBtnOffsetRightX(int value) {
            return put("setNavReturnBtnOffsetRightX", value);
        }

        public Builder setNavReturnImgPath(Drawable value) {
            return put("setNavReturnImgPath", value);
        }

        public Builder setLogoHidden(boolean value) {
            return put("setLogoHidden", value);
        }

        public Builder setLogoImgPath(Drawable value) {
            return put("setLogoImgPath", value);
        }

        public Builder setLogoWidth(int value) {
            return put("setLogoWidth", value);
        }

        public Builder setLogoOffsetY(int value) {
            return put("setLogoOffsetY", value);
        }

        public Builder setNumberColor(int value) {
            return put("setNumberColor", value);
        }

        public Builder setNumFieldOffsetY(int value) {
            return put("setNumFieldOffsetY", value);
        }

        public Builder setNumberSize(int value) {
            return put("setNumberSize", value);
        }

        public Builder setNumberBold(boolean value) {
            return put("setNumberBold", value);
        }

        public Builder setNumFieldHeight(int value) {
            return put("setNumFieldHeight", value);
        }

        public Builder setLogBtnText(String value) {
            return put("setLogBtnText", value);
        }

        public Builder setLogBtnTextColor(int value) {
            return put("setLogBtnTextColor", value);
        }

        public Builder setLogBtnImgPath(Drawable value) {
            return put("setLogBtnImgPath", value);
        }

        public Builder setLogBtnTextSize(int value) {
            return put("setLogBtnTextSize", value);
        }

        public Builder setLogBtnHeight(int value) {
            return put("setLogBtnHeight", value);
        }

        public Builder setLogBtnOffsetY(int value) {
            return put("setLogBtnOffsetY", value);
        }

        public Builder setLogBtnWidth(int value) {
            return put("setLogBtnWidth", value);
        }

        public Builder setCheckBoxHidden(boolean value) {
            return put("setCheckBoxHidden", value);
        }

        public Builder setPrivacyOffsetBottomY(int value) {
            return put("setPrivacyOffsetBottomY", value);
        }

        public Builder setPrivacyState(boolean value) {
            return put("setPrivacyState", value);
        }

        public Builder setPrivacyTextSize(int value) {
            return put("setPrivacyTextSize", value);
        }

        public Builder setPrivacySmhHidden(boolean value) {
            return put("setPrivacySmhHidden", value);
        }

        public Builder setSloganHidden(boolean value) {
            return put("setSloganHidden", value);
        }

        public Builder setShanYanSloganTextColor(int value) {
            return put("setShanYanSloganTextColor", value);
        }

        public Builder setAppPrivacyOne(String name, String url) {
            return put("setAppPrivacyOne", Arrays.asList(name, url));
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            return put("setAppPrivacyTwo", Arrays.asList(name, url));
        }

        public Builder setAppPrivacyColor(int baseColor, int privacyColor) {
            return put("setAppPrivacyColor", Arrays.asList(baseColor, privacyColor));
        }

        public Builder setPrivacyText(String one, String two, String three, String four, String five) {
            return put("setPrivacyText", Arrays.asList(one, two, three, four, five));
        }

        public Builder setRelativeCustomView(View view, boolean finishAuthPage, int left, int top, int right,
                                             int bottom, ShanYanCustomInterface listener) {
            return put("setRelativeCustomView", Arrays.asList(view, finishAuthPage, left, top, right, bottom, listener));
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(values);
        }
    }
}
