package com.lemon.scan;

import android.graphics.Bitmap;

/**
 * 二维码扫描的结果回调
 */
public class CodeUtils {

    /**
     * Only holds this nested callback type.
     */
    public interface AnalyzeCallback {

        /** 解析成功：mBitmap 为扫描到的图（可能为 null），result 为二维码内容 */
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        /** 解析失败 */
        void onAnalyzeFailed();
    }
}
