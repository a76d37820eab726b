/*
 * Builds the request that starts ImageSelectorActivity. The Builder's choices travel as Intent
 * extras whose package-private keys are shared with that activity. The public result keys are for
 * callers reading onActivityResult.
 */
package com.lemon.accountagent.util;

import android.app.Activity;
import android.content.Intent;

/**
 * 凭证附件的图片选择：打开 {@link ImageSelectorActivity}，从系统相册选图并上传，
 * 结果在 onActivityResult 中以 "select_result"（图片路径）和 "select_ids"（上传后的文件 id）返回
 */
public class ImageSelector {
    public static final String SELECT_RESULT = "select_result";
    public static final String SELECT_IDS = "select_ids";

    static final String EXTRA_SINGLE = "single";
    static final String EXTRA_MAX_SELECT_COUNT = "max_select_count";

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean single;
        /**
         * Defaults to 0, which the activity treats as no limit; in single mode the activity uses 1
         * whatever this holds.
         */
        private int maxSelectCount;

        /**
         * 是否在选图页提供拍照。系统相册选择器没有拍照入口，这里只从相册选图，
         * 拍照由页面自己的相机入口完成（AttachUploadActivity 传 false）
         */
        public Builder useCamera(boolean useCamera) {
            return this;
        }

        /** 是否单选 */
        public Builder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        /** 最多选择数量，小于等于 0 时不限 */
        public Builder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            // requestCode comes back unchanged in the caller's onActivityResult, where the result
            // extras are read.
            Intent intent = new Intent(activity, ImageSelectorActivity.class);
            intent.putExtra(EXTRA_SINGLE, single);
            intent.putExtra(EXTRA_MAX_SELECT_COUNT, maxSelectCount);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
