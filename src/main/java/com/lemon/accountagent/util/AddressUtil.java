/*
 * Reads the saved province, city and district JSON from a fixed file under the app's data
 * directory as UTF-8 text, returning an empty string when the file is absent or cannot be read.
 */
package com.lemon.accountagent.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 省市区数据：MainActivity 从服务器取得后存在 /data/data/包名/address/selectArea.json
 */
public class AddressUtil {

    /** 读取本地保存的省市区 json，没有时返回空串 */
    public static String getJson(Context context) {
        File file = new File("/data/data/" + context.getPackageName() + "/address/selectArea.json");
        if (!file.exists()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from the file length and filled in a loop, because one read may
            // return fewer bytes than asked.
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int len;
            while (off < data.length && (len = in.read(data, off, data.length - off)) > 0) {
                off += len;
            }
            // Only the bytes actually read are decoded, so a file that shrank during reading
            // yields just what was read.
            return new String(data, 0, off, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
