/*
 * Wraps Android external storage for the app: checking the mount state, reporting capacity in
 * megabytes, and saving, loading and deleting bitmaps and text files in two fixed folders. The
 * folder paths `path` and `filepath` are built once from the storage root, and every file method
 * resolves names against them. URL-based methods reduce a URL to the text after its last slash
 * through `getFileName`, so saving, loading, finding and deleting the same URL all reach the same
 * file. Text files go into the `lemonfile` subfolder, and images go into `lemonacc` or its
 * `newsimgs` subfolder.
 */
package com.lemon.accountagent.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.support.v4.util.LruCache;
import android.view.Gravity;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 提供SD卡的应用
 *
 */
public class SDCardHelper {

    private static String TAG = "SDCardHelper";

    private static LruCache<String, Bitmap> lruCache;

    private static int maxSize;

    static {
        // The cache capacity is set to one tenth of the maximum heap the runtime reports,
        // truncated to an int.
        maxSize = (int) (Runtime.getRuntime().maxMemory() / 10);
        lruCache= new LruCache<>(maxSize);
    }


    /**
     * 判断SD卡是否加载
     *
     * @return
     */
    public static boolean isSDCardMounted() {
        // Only the MEDIA_MOUNTED state counts, so read-only mounts and removed media both return
        // false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }


    /**
     * 获取SD卡的根目录
     *
     * @return
     */
    public static String getSDCardPath() {
        if (isSDCardMounted()) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }

        return null;
    }


    /**
     * These are computed once when the class loads, so a later change in mount state does not
     * update them.
     */
    public static String path = getSDCardPath() + File.separator + "lemonacc";
    public static String filepath = getSDCardPath() + File.separator + "lemonacc" + File.separator + "lemonfile";


    /**
     * 获取SD卡的大小
     *
     * @return
     */
    public static long getSDCardSize() {
        if (isSDCardMounted()) {
            StatFs statFs = new StatFs(getSDCardPath());
            long count = statFs.getBlockCount();
            long size = statFs.getBlockSize();
            // Block count times block size gives bytes, and two divisions by 1024 give whole
            // megabytes, rounded down. For example, 1,000,000 blocks of 4096 bytes is
            // 4,096,000,000 bytes, which gives 3906.
            return count * size / 1024 / 1024;
        }

        return 0;
    }


    /**
     * 获取SD卡的剩余空间大小
     *
     * @return
     */
    public static long getSDCardFreeSize() {
        if (isSDCardMounted()) {
            StatFs statFs = new StatFs(getSDCardPath());

            // Free blocks include blocks reserved for the system, so this can be larger than the
            // available size.
            long count = statFs.getFreeBlocks();
            long size = statFs.getBlockSize();
            return count * size / 1024 / 1024;
        }

        return 0;
    }

    /**
     * 获取SD卡的可用空间大小
     *
     * @return
     */
    public static long getSDCardAvailableSize() {
        long size = 0;
        if (isSDCardMounted()) {
            StatFs statFs = new StatFs(getSDCardPath());

            // The cast to long happens before the multiplication, so an int block count times the
            // block size cannot overflow.
            size = (long) statFs.getAvailableBlocks() * statFs.getBlockSize() / 1024 / 1024;

        }
        return size;
    }


    /**
     * 将图片保存到SD卡上
     * 检查SD卡的状态并检查文件夹是否存在
     *
     * @param bitmap
     * @param fileName
     * @return
     */
    public static boolean saveFileToSDCard(Bitmap bitmap, String fileName) {
        if (isSDCardMounted()) {
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }

            try {
                // The file is named after the last path segment of `fileName`, which lets
                // `loadImgFromSDCard` with a nonzero type, or `getFile`, find it again from the
                // same URL.
                FileOutputStream outputStream = new FileOutputStream(new File(file, getFileName(fileName)));
                // The PNG format is lossless, so the quality argument of 100 has no effect, and
                // the return value reports whether encoding succeeded.
                boolean saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                Logger.i(TAG, "getFileName(url):" + getFileName(fileName));
                return saved;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * bitmap保存到sd卡中
     *
     * @param context
     * @param bmp
     */
    public static void saveImageToGallery(Context context, Bitmap bmp) {
        String savePath = path + File.separator + "newsimgs";

        File appDir = new File(savePath);

        if (!appDir.exists()) {
            appDir.mkdirs();
        }

        // The millisecond timestamp gives each save a new name instead of overwriting an earlier
        // image.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
            Uri uri = Uri.fromFile(file);

            Toast toast = Toast.makeText(context, "已保存", Toast.LENGTH_SHORT);
            // The integer math places the toast three quarters of the way down from the top, for
            // example 1920 / 4 * 3 = 1440 pixels.
            toast.setGravity(Gravity.TOP, 0, CommonUtils.getScreenHeight()/4*3);
            toast.show();
            // 通知图库更新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

        } catch (IOException e) {
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show();
            Logger.e(TAG, "图片保存失败", e);
        }

    }


    /**
     * 从SDCard上将图片加载进内存
     *
     * @param types
     * @param path
     * @return
     */
    public static Bitmap loadImgFromSDCard(int types, String path) {
        Bitmap bitmap = null;
        // A nonzero `types` treats `path` as a URL and maps it to the cached file under `path`,
        // while zero uses `path` as a full file path.
        if (types != 0) {
            path = SDCardHelper.path + File.separator + getFileName(path);
        }
        File file = new File(path);

        if (!file.exists()) {
            return null;
        } else {
            try {

                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 1;
                // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha, and a sample size
                // of 1 decodes at full resolution.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                options.inPurgeable = true;
                options.inInputShareable = true;
                FileInputStream inputStream = new FileInputStream(path);
                bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                inputStream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // This is null when the file is missing, when decoding fails, or when an IOException
        // occurs.
        return bitmap;
    }

    /**
     * @param url
     * @return
     */
    public static File loadFileFromSDCard(String url) {
        // Unlike `getFile`, this does not check existence, so callers get a File object even when
        // nothing is cached.
        String path = SDCardHelper.path + File.separator + getFileName(url);
        File file = new File(path);
        return file;
    }

    /**
     * 通过URl删除SD卡中的文件
     *
     * @param url
     */
    public static void deleteAsUrl(String url) {
        File file = new File(path);
        // Nothing is deleted unless storage is mounted and the image folder exists as a directory.
        if (isSDCardMounted() && file.exists() && file.isDirectory()) {
            Logger.i(TAG, "path:" + path);
            Logger.i(TAG, "getFileName(url):" + getFileName(url));
            Logger.i(TAG, "dir:" + path + "/" + getFileName(url));
            boolean result = deleteFile(path + "/" + getFileName(url));
            Logger.i(TAG, "result:" + result);
            File[] files = file.listFiles();

        }
    }

    /**
     * 删除指定路径下的文件
     *
     * @param path
     * @return
     */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        if (file.isFile() && file.exists()) {
            // Only regular files are removed, so a directory path returns false.
            return file.delete();
        } else {
            return false;
        }
    }


    /**
     * 获取网络图片的名字
     *
     * @param url
     * @return
     */
    public static String getFileName(String url) {
        String name = url.substring(url.lastIndexOf("/") + 1);
        return name;
    }


    /**
     * 根据URL获取指定文件
     *
     * @param url
     * @return
     */
    public static File getFile(String url) {
        File file = null;
        String path = SDCardHelper.path + File.separator + getFileName(url);
        file = new File(path);
        if (!file.exists()) {
            return null;
        }
        return file;
    }


    /**
     * 将内容为str的字符串保存到SD卡上的指定文件中
     *
     * @param str
     * @param intentName
     * @return
     */
    public static boolean saveStrToSDCard(String str, String intentName) {
        if (isSDCardMounted()) {
            File file = new File(filepath);
            if (!file.exists()) {
                file.mkdirs();
            }
            try {
                // FileWriter truncates an existing file, so each save replaces the earlier content
                // for that name.
                FileWriter writer = new FileWriter(filepath + File.separator + intentName);
                writer.flush();
                writer.write(str);
                writer.close();
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        return false;
    }

    /**
     * 从SDCard中加载数据
     *
     * @param intentName
     * @return
     */
    public static String loadStrFromSDCard(String intentName) {
        String data = null;
        if (isSDCardMounted()) {
            File file = new File(filepath + File.separator + intentName);
            if (!file.exists()) {
                return null;
            }
            try {
                FileReader reader = new FileReader(filepath + File.separator + intentName);
                BufferedReader bufferedReader = new BufferedReader(reader);
                String line = "";
                data = "";

                while ((line = bufferedReader.readLine()) != null) {
                    // A newline is appended after every line, so the result ends with "\n", and an
                    // existing empty file yields "" rather than null.
                    data += line + "\n";
                }
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }

        }

        // This returns null when storage is not mounted, when the file is missing, or when reading
        // fails.
        return data;
    }
}
