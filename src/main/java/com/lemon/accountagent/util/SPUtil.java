/*
 * Stores a bitmap in a private preferences file as a Base64 string of its PNG encoding and reads
 * it back. It falls back to a default when there is nothing usable.
 */
package com.lemon.accountagent.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 在 SharedPreferences 中以 Base64 PNG 保存图片（头像）
 */
public class SPUtil {

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences("lemonNewsSpName", Context.MODE_PRIVATE);
    }

    public static void putBitmap(Context context, String key, Bitmap bitmap) {
        if (bitmap == null) {
            // A null bitmap removes the key; commit writes synchronously on the calling thread.
            getSp(context).edit().remove(key).commit();
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        String value = Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
        getSp(context).edit().putString(key, value).commit();
    }

    public static Bitmap getBitmap(Context context, String key, Bitmap defValue) {
        String value = getSp(context).getString(key, null);
        if (value == null) {
            return defValue;
        }
        // Malformed Base64 throws IllegalArgumentException here; bytes that are not an image
        // decode to null and return defValue.
        byte[] bytes = Base64.decode(value, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return bitmap == null ? defValue : bitmap;
    }
}
