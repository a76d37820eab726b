/*
 * Copies one file through an 8 KB buffer, creating missing parent directories first, and reports
 * success as a boolean instead of throwing.
 */
package com.lemon.accountagent.tools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    /**
     * 复制文件，成功返回 true
     */
    public static boolean copyFile(String fromPath, String toPath) {
        File from = new File(fromPath);
        // A missing path or a directory returns false before the target is touched.
        if (!from.isFile()) return false;
        File to = new File(toPath);
        File parent = to.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // Both streams close automatically; an existing target file is overwritten from the start.
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
