/*
 * Sends each entry of a name-to-path map to a server as its own multipart/form-data POST and
 * blocks until every response is read, so it has to run off the main thread. The request URL is
 * toUrl plus the map key, and the key is also used as the part's filename. Progress and results go
 * to OnUploadProcessListener, and the last code and message are also kept in RESULT_CODE and
 * RESULT_MESSAGE. setOnUploadProcessListener must be called before uploadFile, because the
 * listener is used without a null check. The call returns true only when every file gets HTTP 200
 * with Succeed true, and it stops at the first exception.
 */
package com.lemon.accountagent.util;

import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 上传文件帮助类
 */
public class UploadUtil {


    private static final String TAG = "UploadUtil";
    /**
     * 上传成功，响应代码
     */
    public final static int UPLOAD_SUCCESS_CODE = 1;
    /**
     * 文件不存在,响应代码
     */
    public final static int UPLOAD_FILE_NOT_EXISTS_CODE = 2;

    /**
     * Reported for non-200 responses and for any exception during upload.
     */
    public final static int UPLOAD_SERVER_ERROR_CODE = 3;

    /**
     * Reported when the server answers 200 but its JSON has Succeed false, with the server's
     * Message as text.
     */
    public final static int UPLOAD_FULL_ERROR = 4;

    protected static final int WHAT_TO_UPLOAD = 1;
    protected static final int WHAT_UPLOAD_DONE = 2;


    /**
     * 边界标识
     */
    private static final String BOUNDARY = UUID.randomUUID().toString();

    /**
     * PREFIX, BOUNDARY and LINE_END frame the single file part in every request.
     */
    private static final String PREFIX = "--";
    private static final String LINE_END = "\r\n";
    private static final String CONTENT_TYPE = "multipart/form-data";

    /**
     * Lazily created without locking, and shared by every caller along with its listener and
     * result fields.
     */
    private static UploadUtil uploadUtil;
    private OnUploadProcessListener onUploadProcessListener;
    /**
     * 超时时间
     */
    private int readTimeOut = 100000;
    /**
     * Both timeouts are in milliseconds, so 100000 is 100 seconds; they apply to each file's
     * connection.
     */
    private int connectTimeout = 100000;
    /**
     * 请求使用多长时间
     */
    private static int requestTime = 0;
    /**
     * Stays -1 until the first sendMessage; afterwards it holds the code of the most recent
     * report.
     */
    public int RESULT_CODE = -1; //上传结果码
    public String RESULT_MESSAGE = "";//上传结果消息文字

    private static final String CHARSET = "utf-8";

    /**
     * 私有的构造方法
     */
    private UploadUtil() {
    }

    /**
     * 描述：获取UploadUtil实例.
     *
     * @return the uploadUtil
     */
    public static UploadUtil getInstance() {
        if (null == uploadUtil) {
            uploadUtil = new UploadUtil();
        }
        return uploadUtil;
    }

    public String getRESULT_MESSAGE() {
        return this.RESULT_MESSAGE;
    }

    public void setRESULT_MESSAGE(String msg) {
        this.RESULT_MESSAGE = msg;
    }

    public int getRESULT_CODE() {
        return this.RESULT_CODE;
    }

    public void setRESULT_CODE(int code) {
        this.RESULT_CODE = code;
    }

    /**
     * 上传文件至Server的方法
     *
     * @param filePathMap 文件
     * @param toUrl       服务器地址
     * @return
     */
    @SuppressWarnings("unchecked")
    public boolean uploadFile(HashMap<String, String> filePathMap, final String formFieldName, String toUrl, String encoded) {

        // Resets the static duration field; the local requestTime declared next shadows it and
        // holds the start time in milliseconds.
        requestTime = 0;

        long requestTime = System.currentTimeMillis();
        long responseTime = 0;
        // Starts true and becomes false at the first rejected file; later files are still sent.
        boolean result = true;

        try {

            // Each key becomes the URL suffix and the multipart filename, and its value is the
            // local path that is read.
            Iterator iterator = filePathMap.keySet().iterator();//key值集合


            System.out.println("filePathMap.size()" + filePathMap.size());
            while (iterator.hasNext()) {

                String key = (String) iterator.next();//key值
                String value = filePathMap.get(key);//key值相应的文件路径


                // For example, toUrl "base/" and key "a.jpg" post to "base/a.jpg".
                URL url = new URL(toUrl + key);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();

                // aaid and AsId come from SpUtils and are sent as "0" when they are not stored.
                conn.setRequestProperty("Authorization", encoded);
                conn.setRequestProperty("aaid", SpUtils.getInt("aaid", 0) + "");
                conn.setRequestProperty("AsId", SpUtils.getInt("AsId", 0) + "");

                conn.setReadTimeout(readTimeOut /* milliseconds */);
                conn.setConnectTimeout(connectTimeout /* milliseconds */);
                // 设置是否从httpUrlConnection读入，默认情况下是true;
                conn.setDoInput(true);
                // 设置是否向httpUrlConnection输出，因为这个是post请求，参数要放在http正文内，因此需要设为true, 默认情况下是false;
                conn.setDoOutput(true);
                // Post请求不能使用缓存
                conn.setUseCaches(false);
                // 设置请求方式为post
                conn.setRequestMethod("POST");

                conn.setRequestProperty("Charset", CHARSET);
                conn.setRequestProperty("connection", "keep-alive");
                conn.setRequestProperty("user-agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1)");

                // The boundary in this header must match the markers written into the body below.
                conn.setRequestProperty("Content-Type", CONTENT_TYPE + ";boundary=" + BOUNDARY);// 请求的正文的格式

                // Opening the output stream sends the request line and headers, so every
                // setRequestProperty call has to come before it.
                DataOutputStream dos = new DataOutputStream(conn.getOutputStream());// 输出到服务器

                //获得每个文件
                StringBuffer sb = new StringBuffer();

                Log.i("#################", key + ":" + value);

                sb.append(PREFIX);
                sb.append(BOUNDARY);
                sb.append(LINE_END);
                // Part header: boundary line, Content-Disposition naming the field and file,
                // Content-Type, then a blank line before the file bytes.
                sb.append("Content-Disposition:form-data; name=\"" + formFieldName + "\"; filename=\""
                        + key + "\"" + LINE_END);
                sb.append("Content-Type:image/pjpeg" + LINE_END);// 这里配置的Content-type很重要的，用于服务器端辨别文件的类型的
                sb.append(LINE_END);

                Log.i(TAG, toUrl);
                Log.i(TAG, value + "=" + sb.toString() + "##");
                // String.getBytes() uses the platform default charset here, not CHARSET.
                dos.write(sb.toString().getBytes());

                InputStream is = new FileInputStream(value);
                // Reports the file length cast to int before any bytes are written.
                onUploadProcessListener.initUpload((int) new File(value).length());
                byte[] bytes = new byte[1024];
                int len = 0;
                int curLen = 0;
                // Copies in 1024-byte chunks and reports the running total; a 2500-byte file
                // reports 1024, 2048, then 2500.
                while ((len = is.read(bytes)) != -1) {
                    curLen += len;
                    dos.write(bytes, 0, len);
                    onUploadProcessListener.onUploadProcess(curLen);
                }

                is.close();
                // The CRLF ends the file data before the closing boundary.
                dos.write(LINE_END.getBytes());

                // The closing boundary ends with an extra "--", which marks the last part of the
                // body.
                byte[] end_data = (PREFIX + BOUNDARY + PREFIX + LINE_END).getBytes();// 数据结束标志
                dos.write(end_data);

                dos.flush();
                dos.close();
                /**
                 * 获取响应码 200=成功 当响应成功，获取响应的流
                 */
                int res = conn.getResponseCode();
                // Stores whole seconds from the start of this call, not of this file; for example,
                // 2500 ms becomes 2. "this.requestTime" refers to the static field, not the local.
                responseTime = System.currentTimeMillis();
                this.requestTime = (int) ((responseTime - requestTime) / 1000);
                if (res == 200) {

                    String temp = getStrFromInsByCode(conn.getInputStream(), CHARSET);
                    if (null != temp) {

                        JSONObject returnMessage = new JSONObject(temp);
                        // optBoolean yields false when "Succeed" is missing, so such a reply
                        // counts as a failure.
                        boolean succeed = returnMessage.optBoolean("Succeed");

                        if (succeed) {
                            // Code 1 is UPLOAD_SUCCESS_CODE, and the listener receives the full
                            // response body.
                            sendMessage(1, temp);
                            result = result && succeed;
                        } else {
                            String errorMessage = returnMessage.optString("Message");//获取 返回的错误消息
                            sendMessage(UPLOAD_FULL_ERROR, errorMessage);
                            result = false;
                        }
                    }
                    conn.disconnect();
                } else {
                    Log.e(TAG, "request error");
                    // A non-200 status is reported with its code, and the loop moves on to the
                    // next file.
                    sendMessage(UPLOAD_SERVER_ERROR_CODE, "上传失败：code=" + res);
                    conn.disconnect();
                    result = false;
                }
            }
        } catch (MalformedURLException e) {
            // Any exception abandons the remaining files and returns false after reporting the
            // error.
            sendMessage(UPLOAD_SERVER_ERROR_CODE, "上传失败：error=" + e.getMessage());
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            sendMessage(UPLOAD_SERVER_ERROR_CODE, "上传失败：error=" + e.getMessage());
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            Log.e(TAG, "uploadFile: " + e.getMessage());
            sendMessage(UPLOAD_SERVER_ERROR_CODE, "上传失败：error=" + e.getMessage());
            return false;
        }
        return result;
    }


    @SuppressWarnings("resource")
    public static String getStrFromInsByCode(InputStream inputStream, String code) {
        StringBuilder builder = new StringBuilder();
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream, code));

            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) break;
                builder.append(line + "\n");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                bufferedReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return builder.toString();
    }

    /**
     * Notifies the listener first, then records the same code and message for the getters.
     */
    private void sendMessage(int responseCode, String response) {

        onUploadProcessListener.onUploadDone(responseCode, response);
        setRESULT_CODE(responseCode);
        setRESULT_MESSAGE(response);
    }

    public interface uploadProcessListener {

    }

    /**
     * Must be set before uploadFile, because initUpload, onUploadProcess and onUploadDone are
     * called on it directly.
     */
    public void setOnUploadProcessListener(OnUploadProcessListener onUploadProcessListener) {
        this.onUploadProcessListener = onUploadProcessListener;
    }

    /**
     * @param resultCode ：UPLOAD_FILE_NOT_EXISTS_CODE：文件不存在. UPLOAD_SUCCESS_CODE：上传完成&成功.
     *                   UPLOAD_SERVER_ERROR_CODE：服务器出错.
     */
    public interface OnUploadProcessListener {
        /**
         * 上传响应
         *
         * @param responseCode
         * @param message
         */
        void onUploadDone(int responseCode, String message);

        /**
         * 上传进度
         *
         * @param uploadSize
         */
        void onUploadProcess(int uploadSize);

        /**
         * 准备上传
         *
         * @param fileSize
         */
        void initUpload(int fileSize);
    }

    public int getReadTimeOut() {
        return readTimeOut;
    }

    public void setReadTimeOut(int readTimeOut) {
        this.readTimeOut = readTimeOut;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    /**
     * 获取请求耗费的时间
     *
     * @return
     */
    public static int getRequestTime() {

        // Whole seconds from the start of the last uploadFile call to its latest response; 0 if no
        // response has arrived since that call began.
        return requestTime;
    }

}
