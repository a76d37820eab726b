/*
 * Decodes an image file in two passes. The first pass reads only its dimensions, and
 * calculateInSampleSize turns those into a power-of-two downscale factor. The second pass decodes
 * the pixels at that factor.
 */
package com.lemon.accountagent.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 按尺寸采样读取图片
 */
public class BitmapUtils {

    /** 读取图片，按 reqWidth/reqHeight 缩小采样，避免大图占用内存 */
    public static Bitmap decodeSampledBitmapFromFile(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills outWidth and outHeight without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // Non-positive targets, or an image already within them, keep the factor at 1.
        if (reqWidth > 0 && reqHeight > 0 && (height > reqHeight || width > reqWidth)) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            // The factor doubles while half the size divided by it still meets both targets. For a
            // 4000x3000 image with targets 1000x750, the halves are 2000x1500; the factor goes
            // from 1 to 2 to 4 and stops because 375 < 750, so the image decodes at 1000x750.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
