/*
 * Builds a file name from the current clock and the extension of the given path: three millisecond
 * digits, zero-padded random digits, the joined type parameters, a TimeUtil-formatted seconds
 * value, then the extension.
 */
package com.lemon.accountagent.util;

import android.text.TextUtils;

import java.util.Random;

public class RandomFileName {

    private static String TAG = "RandomFileName";

    /**
     * 随机文件名 = 当前毫秒时间戳后三位 + 补零的随机数字 + 拼接的类型参数 + 格式化的时间 + 文件后缀
     * 随机数字与类型参数合计 7 位
     *
     * @param path 文件路径
     * @param arrs 拼接在文件名中的类型参数
     */
    public static String getRadomFIleName(String path, String[] arrs) {
        if (TextUtils.isEmpty(path)) {
            throw new RuntimeException("filePath can't be null");
        }
        String time = System.currentTimeMillis() + "";
        // For a 13-digit millisecond string, the last three digits are the milliseconds and the
        // first ten are whole seconds.
        String uuid = time.substring(10, 13);
        String endTime = time.substring(0, 10);
        endTime = TimeUtil.getTime(endTime, 14);
        StringBuffer buffer = new StringBuffer();
        if (arrs != null && arrs.length > 0) {
            for (int i = 0; i < arrs.length; i++) {
                buffer.append(arrs[i]);
            }
        }
        // Random digits fill the seven places left by the parameters; with seven or more parameter
        // characters none are added.
        int behindNumSize = 7 - buffer.toString().length();
        int randomSize = (int) Math.pow(10, behindNumSize);
        // Example: parameters "AB" leave 5 places, so the bound is 99999 and values run 0 to
        // 99998; 42 is padded below to "00042".
        time = behindNumSize > 0 ? new Random().nextInt(randomSize - 1) + "" : "";
        if (time.length() < behindNumSize) {
            int n = behindNumSize - time.length();
            for (int i = 0; i < n; i++) {
                time = "0" + time;
            }
        }
        StringBuffer builder = new StringBuffer();
        builder.append(uuid);
        builder.append(time);
        if (arrs != null) {
            builder.append(buffer);
        }
        builder.append(endTime);
        builder.append(getFileType(path));
        return builder.toString();
    }

    /**
     * 获得文件类型
     */
    private static String getFileType(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            Logger.i(TAG, "获得文件类型：null");
            return "";
        }
        // The extension keeps its dot, so "a/b.jpg" yields ".jpg"; a path with no dot yields an
        // empty string.
        int begin = filePath.lastIndexOf('.');
        if (begin > -1) {
            String type = filePath.substring(begin);
            Logger.i(TAG, "最终确定文件类型：" + type);
            return type;
        }
        Logger.i(TAG, "文件类型不能分割，可能就是：" + "");
        return "";
    }
}
