/*
 * Shrinks images off the main thread. compress decodes a downsampled bitmap, then re-encodes it as
 * JPEG at falling quality until it fits the size limit, then writes it into the app cache.
 * compressMulti and compressOne each run it on a new thread and report back through the caller's
 * Handler using the given what code.
 */
package com.lemon.accountagent.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片压缩：在子线程中按尺寸采样并按质量压到指定大小以内，结果通过 Handler 返回
 */
public class CompressImgTool {

    /**
     * 压缩多张图片。消息：what 开始；what+1 完成，obj 为压缩后的 List&lt;File&gt;；what+2 失败
     */
    public static void compressMulti(final Context context, final ArrayList<File> files, final int maxHeight,
                                     final int maxWidth, final int maxSizeKb, final Handler handler, final int what) {
        new Thread(() -> {
            handler.sendEmptyMessage(what);
            List<File> result = new ArrayList<>();
            try {
                // If any file fails, what+2 is sent and every file already compressed in this
                // batch is dropped; only IOException is caught.
                for (File file : files) {
                    result.add(compress(context, file, maxHeight, maxWidth, maxSizeKb));
                }
                Message msg = handler.obtainMessage(what + 1, result);
                handler.sendMessage(msg);
            } catch (IOException e) {
                handler.sendEmptyMessage(what + 2);
            }
        }).start();
    }

    /**
     * 压缩一张图片，完成后发送 what，obj 为压缩后的 File
     */
    public static void compressOne(final Context context, final File file, final int maxHeight,
                                   final int maxWidth, final int maxSizeKb, final Handler handler, final int what) {
        new Thread(() -> {
            try {
                File out = compress(context, file, maxHeight, maxWidth, maxSizeKb);
                handler.sendMessage(handler.obtainMessage(what, out));
            } catch (IOException e) {
                // On failure nothing is sent to the handler, so a caller waiting for what gets no
                // message; the error is only logged.
                Logger.e("CompressImgTool", "压缩失败：" + file, e);
            }
        }).start();
    }

    private static File compress(Context context, File file, int maxHeight, int maxWidth, int maxSizeKb) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode reads only the image bounds, so the sample size can be chosen before
        // any pixels are loaded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        options.inSampleSize = BitmapUtils.calculateInSampleSize(options, maxWidth, maxHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("无法读取图片：" + file);
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        // Quality drops by 10 per pass and stops at 10, so there are at most nine re-encodes. Size
        // is counted in whole KB, e.g. 200.9 KB counts as 200 and passes a 200 KB limit. A limit
        // of 0 or less skips the loop.
        while (maxSizeKb > 0 && bos.size() / 1024 > maxSizeKb && quality > 10) {
            quality -= 10;
            bos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        }
        bitmap.recycle();

        File dir = new File(context.getCacheDir(), "compress");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("无法创建目录：" + dir);
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // The timestamp keeps repeated compressions of one source from overwriting each other; dot
        // > 0 keeps a name that starts with its only dot whole.
        File out = new File(dir, (dot > 0 ? name.substring(0, dot) : name) + "_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bos.writeTo(fos);
        }
        return out;
    }
}
