/*
 * Prepares the parameters for an Alipay app payment order and turns them into one query-style
 * string. getOrderParams puts eight fixed keys into a map, with biz_content built as a JSON string
 * from the order number, amount and subject. buildOrderParam then joins those keys in a fixed
 * order as key=value pairs separated by &, optionally URL-encoding each value. getOutTradeNo makes
 * order numbers to pass in, and no sign key is produced here.
 */
package com.lemon.accountagent.alipay;

import android.util.Log;

import com.lemon.api.API;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class OrderInfoUtil {

    private static String APP_ID = "YOUR_ALIPAY_APP_ID";

    private static String TAG = "OrderInfoUtil";

    /**
     * 订单参数构造
     *
     * @param orderNumberId 订单号
     * @param totalAmount 金额
     * @param subject 商品名称
     *
     * @return 订单参数map 集合
     */
    public static Map<String, String> getOrderParams(String orderNumberId, double totalAmount, String subject){
        Map<String, String> params=new HashMap<>();

        params.put("app_id",APP_ID);

        // The amount is concatenated as a double, so 12.5 becomes "12.5" and 100 becomes "100.0";
        // subject is prefixed with a fixed label and placed inside the JSON as given.
        String biz_Content="{\"timeout_express\":\"30m\",\"product_code\":\"QUICK_MSECURITY_PAY\",\"total_amount\":\""+totalAmount+"\",\"subject\":\"柠檬云-"+subject+"\",\"body\":\"未知\",\"out_trade_no\":\""+orderNumberId+"\"}";

        params.put("biz_content",biz_Content);

        //字符集
        params.put("charset","utf-8");

        //接口名称
        params.put("method","alipay.trade.app.pay");

        // The callback address comes from the API constants, not from the caller.
        params.put("notify_url",API.AliPayNotifyUrl);

        //签名规则
        params.put("sign_type","RSA2");

        //订单发送时间
        params.put("timestamp",getTimestamp());

        //版本号
        params.put("version","1.0");

        return params;
    }
    /**
     * Same map as the three-argument form except the caller supplies the timestamp text, so a map
     * can be rebuilt with a known time.
     */
    public static Map<String, String> getOrderParams(String orderNumberId, double totalAmount, String subject, String timestamp){
        Map<String, String> params=new HashMap<>();

        params.put("app_id",APP_ID);

        String biz_Content="{\"timeout_express\":\"30m\",\"product_code\":\"QUICK_MSECURITY_PAY\",\"total_amount\":\""+totalAmount+"\",\"subject\":\"柠檬云-"+subject+"\",\"body\":\"未知\",\"out_trade_no\":\""+orderNumberId+"\"}";

        params.put("biz_content",biz_Content);

        //字符集
        params.put("charset","utf-8");

        //接口名称
        params.put("method","alipay.trade.app.pay");

        params.put("notify_url",API.AliPayNotifyUrl);

        //签名规则
        params.put("sign_type","RSA2");

        //订单发送时间
        params.put("timestamp",timestamp);

        //版本号
        params.put("version","1.0");

        return params;
    }

    /**
     * 按固定的key顺序拼接订单参数字符串
     *
     * @param orderInfo 订单信息
     * @param encoding 是否URL编码
     */
    public static String buildOrderParam(Map<String, String> orderInfo, boolean encoding) {
        StringBuilder content=new StringBuilder();
        List<String> keys=new ArrayList<>();
        keys.add("app_id");
        keys.add("biz_content");
        keys.add("charset");
        keys.add("method");
        keys.add("notify_url");
        keys.add("sign_type");
        keys.add("timestamp");
        keys.add("version");

        // Stops one key short so only the last pair, version, is written without a trailing &,
        // giving app_id=...&biz_content=...&...&version=1.0.
        for (int i=0;i<keys.size()-1;i++){
            String key=keys.get(i);
            // A key missing from the map gives null: unencoded it is written as the text null,
            // while with encoding URLEncoder.encode throws NullPointerException.
            String value=orderInfo.get(key);

            content.append(buildKeyValue(key,value,encoding));
            content.append("&");
        }

        String tailKey=keys.get(keys.size()-1);
        String tailValue=orderInfo.get(tailKey);
        content.append(buildKeyValue(tailKey,tailValue,encoding));
        return content.toString();

    }

    /**
     * build  key value 数值
     * 格式 key=value
     * @param key
     * @param value
     * @param isEncode
     * @return
     */
    private static String buildKeyValue(String key, String value, boolean isEncode) {
        StringBuilder builder=new StringBuilder();
        builder.append(key);
        builder.append("=");
        if (isEncode){
            try {
                // Encodes with form rules, so the space in the timestamp becomes + and each colon
                // becomes %3A; UTF-8 is always available, so the fallback branch only keeps the
                // raw value.
                builder.append((URLEncoder.encode(value,"UTF-8")));
            } catch (UnsupportedEncodingException e) {
                builder.append(value);
            }
        }else{
            builder.append(value);
        }
        return builder.toString();
    }

    /**
     * 生成订单号：5位随机数 + 时间 + 5位随机数
     * @return 订单号
     */
    public static String getOutTradeNo() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS",
                Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);
        String value="";

        // Runs eleven times: position 5 appends the 17-character time text and every other
        // position one random digit from 0 to 9, giving 5 digits, the time, then 5 digits, 27
        // characters in all.
        for (int i=0;i<=10;i++){
            if (i!=5){
                value+=(int)(Math.random()*10);
            }else{
                value+=key;
            }
        }
        Log.i("tradeno",value);
        return value;
    }

    /**
     * 获取时间的戳
     * @return
     */
    private static String getTimestamp() {

        // Uses the default locale and time zone of the device, in yyyy-MM-dd HH:mm:ss form.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date date =new Date();
        return format.format(date);
    }


}
