/*
 * Turns views that are not on screen into PNG files. layoutView gives a detached view a size and
 * position, and viewSaveToImage then draws it at that size onto a white bitmap and writes it out.
 * Without layoutView first, a detached view has no size and saves as a 1×1 image.
 */
package com.lemon.accountagent.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 把未显示的 View 排版并保存成图片
 */
public class ImageUtil {

    /** 按给定宽度（高度不超过 height）测量并排版 View */
    public static void layoutView(View view, int width, int height) {
        view.layout(0, 0, width, height);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        // Width is fixed exactly, while height can shrink to the content up to the given limit;
        // the final layout uses the measured size.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * 把 View 画成 PNG，保存到 SDCardHelper.path 下的 name.png
     *
     * @return 图片路径，失败返回 null
     */
    public static String viewSaveToImage(View view, String name) {
        // createBitmap rejects a zero width or height, so each side is at least 1 pixel.
        int width = Math.max(1, view.getWidth());
        int height = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Without the white fill, areas the view leaves undrawn would be transparent in the PNG.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);

        File dir = new File(SDCardHelper.path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // An existing file with the same name is overwritten.
        File file = new File(dir, name + ".png");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            return file.getAbsolutePath();
        } catch (IOException e) {
            Logger.e("ImageUtil", "保存图片失败", e);
            return null;
        } finally {
            bitmap.recycle();
        }
    }
}
