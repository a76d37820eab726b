/*
 * Base presenter that keeps a weak link to its view and, through the inner Builder, assembles HTTP
 * requests, sends them via CallServer and routes the outcome back to the view's updateView,
 * updateRespone or upDateFailure callbacks. A caller attaches a view with attch, chains Builder
 * setters, calls one HTTP verb method so that method and subUrl are set, then calls requestData,
 * requestJsonArray or requestBitmap, which return the request's what id. Each request fills a
 * LogBean with URL, headers, parameters and response data; in onFinish, entries marked as errors
 * are handed to AliLogUtil for storage. Callbacks arriving after deAttch or after the view is
 * collected are dropped.
 */
package com.lemon.accountagent.base;

import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.lemon.accountagent.ali_log.AliLogUtil;
import com.lemon.accountagent.ali_log.LogBean;
import com.lemon.accountagent.util.CallServer;
import com.lemon.accountagent.util.CommonUtils;
import com.lemon.accountagent.util.Logger;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.util.ParameterizedTypeImpl;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.accountagent.util.TimeUtil;
import com.lemon.api.API;
import com.tencent.smtt.export.external.interfaces.NetworkException;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.error.NetworkError;
import com.yanzhenjie.nohttp.error.TimeoutError;
import com.yanzhenjie.nohttp.rest.CacheMode;
import com.yanzhenjie.nohttp.rest.ImageRequest;
import com.yanzhenjie.nohttp.rest.JsonArrayRequest;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * V is the view receiving callbacks and T is the bean type that Gson builds from response bodies,
 * for one object in requestData or a List in requestJsonArray.
 */
public class BaseNetPresenter<V extends BaseNetView,T> {

    /**
     * Held weakly so a pending request does not keep the view alive; every callback checks both
     * this field and get() for null before touching the view.
     */
    private WeakReference<V> weakReference;

    /**
     * Replaces any earlier view, so only the most recently attached view receives callbacks from
     * requests still in flight.
     */
    public void attch(V view) {
        weakReference = new WeakReference<>(view);
    }//绑定实例
    /**
     * Nulling the field as well as clearing it makes every later callback skip the view, because
     * each one tests weakReference != null first.
     */
    public void deAttch() {
        if(weakReference != null){
            weakReference.clear();
            weakReference = null;
        }
    }
    /**
     * Returns null both before attch or after deAttch and once the view has been garbage
     * collected.
     */
    public V getView() {
        if(weakReference != null){
           return weakReference.get();
        }
        return null;
    }//提供实例使用

    /**
     * Inner, non-static class, so its listeners reach the presenter's weakReference; a Builder
     * must be created from a presenter instance. Its maps keep their contents between calls, so
     * reusing one Builder resends earlier params, headers and files.
     */
    public class Builder{
        //请求方式
        private RequestMethod method;
        /**
         * Values arrive here only through put, which stores them as strings.
         */
        private Map<String, Object> params = new HashMap<>();//传入的参数
        /**
         * Created lazily; requestData and requestJsonArray may add the login headers into this
         * same map, so they persist on a reused Builder.
         */
        private Map<String, Object> headers;//请求头
        /**
         * Only requestData sends these files; requestBitmap and requestJsonArray ignore them.
         */
        private Map<String,File> files;//上传的文件

        /**
         * Read only by requestData, which applies it as the read timeout when it is above zero;
         * the default 0 leaves the library's own timeout.
         */
        private int timeOut;//超时时间

        /**
         * Exactly one of these three is built per request call, depending on which request method
         * runs.
         */
        private StringRequest stringRequest = null;
        private ImageRequest imgRequest = null;
        private JsonArrayRequest jsonArrayRequest = null;

        /**
         * Joined to baseUrl by plain string concatenation, so the separating slash has to be on
         * one side or the other.
         */
        private String subUrl;
        private String baseUrl;
        private String jsonBody;
        /**
         * Read only in requestData's success path; when false the raw Response skips Gson and goes
         * to updateRespone.
         */
        private boolean isParse= true;//剖析

        /**
         * Used as the request body only when non-empty, for all three request types.
         */
        public Builder setDefineRequestBodyForJson(String jsonBody){
            this.jsonBody = jsonBody;
            return this;
        }
        public Builder NotParse() {
            this.isParse = false;
            return this;
        }//不帮你解析，直接返回原始响应
        /**
         * When never called, each request method falls back to API.BaseURL_tt and writes it into
         * this field.
         */
        public Builder BaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }//设置基础地址
        /**
         * Each verb method sets both the path and the method, and the last verb called wins; one
         * of them must run before a request method, which reads method.getValue().
         */
        public Builder POST(String subUrl) {
            this.subUrl = subUrl;
            this.method = RequestMethod.POST;
            return this;
        }
        public Builder GET(String subUrl) {
            this.subUrl = subUrl;
            this.method = RequestMethod.GET;
            return this;
        }
        public Builder HEAD(String subUrl) {
            this.subUrl = subUrl;
            this.method = RequestMethod.HEAD;
            return this;
        }
        public Builder PUT(String subUrl) {
            this.subUrl = subUrl;
            this.method = RequestMethod.PUT;
            return this;
        }
        public Builder DELETE(String subUrl){
            this.subUrl = subUrl;
            this.method = RequestMethod.DELETE;
            return this;
        }
        /**
         * Empty or null keys are ignored, a null value becomes "" and any other value is stored
         * via toString(), so put("page", 2) stores "2".
         */
        public Builder put(String key, Object obj) {
            if (!TextUtils.isEmpty(key)){
                if(obj== null){
                    this.params.put(key, "");
                }else{
                    this.params.put(key, obj.toString());
                }
            }
            return this;
        }
        /**
         * No key check here; empty keys are skipped when requestData adds the files, and a null or
         * missing file is sent as an empty string.
         */
        public Builder putFile(String key, File obj) {
            if(files == null){
                files = new ArrayMap<>();
            }
            files.put(key,obj);
            return this;
        }
        /**
         * Same null handling as put, except the map is created even when the key is empty and
         * nothing is stored.
         */
        public Builder addHeader(String key, String value) {
            if(headers == null){
                headers = new HashMap<>();
            }
            if (!TextUtils.isEmpty(key)){
                if(value== null){
                    this.headers.put(key, "");
                }else{
                    this.headers.put(key, value);
                }
            }
            return this;
        }
        /**
         * Stored for requestData, which passes it to setReadTimeout; the other two request methods
         * do not use it.
         */
        public Builder setConnectTimeout(int timeOut) {
            this.timeOut = timeOut;
            return this;
        }//设置超时
        /**
         * Builds an ImageRequest that decodes to ARGB_8888 within the given maximum width and
         * height using FIT_CENTER, and hands the Bitmap Response to updateRespone. Unlike the
         * other request methods it adds no login headers, no timeout and no files. The returned
         * what id is the one echoed in every callback.
         */
        public int requestBitmap(final String TAG, int width, int height) {
            long requestStart = System.currentTimeMillis();
            // The default is written into the field, so later requests from this Builder keep the
            // same base address.
            if(baseUrl == null){
                baseUrl = API.BaseURL_tt;
            }
            Logger.i(TAG,"width:"+width+"  maxHeight:"+height);
            imgRequest = new ImageRequest(baseUrl+ subUrl,method,width,height, Bitmap.Config.ARGB_8888, ImageView.ScaleType.FIT_CENTER);
            imgRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);//必须得设置这个，不然就是缓存了
            // A fresh id from CallServer; the caller can match it against the what passed back in
            // view callbacks.
            int what = CallServer.getInstance().getWhat();

            final LogBean logBean = new LogBean();
            logBean.setURL(imgRequest.url());
            logBean.setMethod(method.getValue());
            logBean.setLogData("请求图片最大宽度:"+width+",高度:"+height);
            logBean.setUserAgent(CallServer.getInstance().getUA());

            // Null header values are sent as empty strings, and the Authorization value is masked
            // as *** in the log copy only, never in the request itself.
            if (headers != null&& headers.size() > 0) {
                List<String> headerLog = new ArrayList<>();
                for (String key : headers.keySet()) {
                    if(TextUtils.isEmpty(key)){
                        continue;
                    }
                    if(headers.get(key) != null){
                        imgRequest.addHeader(key,headers.get(key)+"");
                    }else{
                        imgRequest.addHeader(key,"");
                    }
                    //登录凭证不写入日志
                    headerLog.add(key+":"+("Authorization".equals(key) ? "***" : headers.get(key)));
                }
                logBean.setHeaders(headerLog);
            }
            if(!TextUtils.isEmpty(jsonBody)){
                imgRequest.setDefineRequestBodyForJson(jsonBody);
                logBean.setJsonBody(jsonBody);
            }
            // Each parameter is added to the request and logged as a key:value line.
            if(params != null && params.size() > 0){
                StringBuffer _params = new StringBuffer();
                for (String key : params.keySet()) {
                    if(TextUtils.isEmpty(key)){
                        continue;
                    }
                    if(params.get(key) != null){
                        imgRequest.add(key,params.get(key).toString());
                    }else{
                        imgRequest.add(key,"");
                    }
                    _params.append(key+":"+params.get(key)+"\n");
                }
                logBean.setParams(_params.toString());
            }
            logBean.setRequestTime(TimeUtil.getTodayDateTime());
            CallServer.getInstance().requestBitmap(what, imgRequest, new OnResponseListener<Bitmap>() {
                @Override
                public void onStart(int what) {
                    //开始
                }

                @Override
                public void onSucceed(int what, Response<Bitmap> response) {
                    //成功
                    logBean.setErrorType(0);
                    // Success passes the whole Response to the view without any parsing or code
                    // check.
                    if(weakReference != null && weakReference.get() != null){
                        weakReference.get().updateRespone(what,response);
                    }
                }

                @Override
                public void onFailed(int what, Response<Bitmap> response) {
                    // Marking the error here lets onFinish store this entry through AliLogUtil.
                    logBean.setErrorType(1);
                    if(response.getException() != null){
                       logBean.setExceptionData(Log.getStackTraceString(response.getException()));
                    }
                    if(weakReference != null && weakReference.get() != null){
                        // Failure gives no class and no JSON, only a fixed message, whatever the
                        // exception was.
                        weakReference.get().upDateFailure(what,null,null,"网络请求异常，请稍后再试");
                    }
                }

                @Override
                public void onFinish(int what) {
                    //结束
                    if(logBean != null){
                        // The elapsed milliseconds are divided as integers before widening to
                        // float, so 1500 ms logs as 1.0.
                        float requsetSpeed = (System.currentTimeMillis() - requestStart)/1000;
                        if(CommonUtils.isDebug()){
                            Logger.i(TAG, "耗"+requsetSpeed +":"+logBean.toString());
                        }
                        logBean.setLogTag(TAG);
                        // Successful requests are only printed in debug builds; only entries
                        // marked with error type 1 are stored.
                        if(logBean.getErrorType() == 1){
                            //记录网络回来的各种异常，错误情况
                            AliLogUtil.getInstance().insertLogToDB(logBean);
                        }
                    }
                }

            });
            return what;
        }
        /**
         * Sends the request as a JsonArrayRequest and, on success, turns the array into a List of
         * clazz through Gson with ParameterizedTypeImpl, then calls updateView with the class and
         * list. Login headers are added the same way as in requestData.
         */
        public int requestJsonArray(final String TAG, final Class<T> clazz){
            long requestStart = System.currentTimeMillis();
            if(baseUrl == null){
                baseUrl = API.BaseURL_tt;
            }
            jsonArrayRequest = new JsonArrayRequest(baseUrl+ subUrl,method);
            int what = CallServer.getInstance().getWhat();
            final LogBean logBean = new LogBean();
            logBean.setURL(jsonArrayRequest.url());
            logBean.setMethod(method.getValue());
            logBean.setUserAgent(CallServer.getInstance().getUA());
            // When the stored login flag is true, missing Authorization, AsId and aaid headers are
            // filled from stored values, while keys the caller set are left as they are. A new map
            // stores aaid as an Integer and an existing one as a String, but the header loop's
            // toString() sends the same text either way.
            if(SpUtils.getBoolean("loginstate",false)){
                // 是否已登录
                if(headers == null){
                    headers = new HashMap<>();
                    headers.put("Authorization", Methods.getToken(BaseApplication.getAppContext()));
                    headers.put("AsId",SpUtils.getInt("AsId",0)+"");
                    headers.put("aaid",SpUtils.getInt("aaid",0));
                }else{
                   //请求前，如果使用者在每次传入header的时候没有传入token登录凭证，asid和aaid的话，则以已登录的token和asid以及aaid进行追加
                    if(!headers.containsKey("Authorization")){
                        headers.put("Authorization", Methods.getToken(BaseApplication.getAppContext()));
                    }
                    if(!headers.containsKey("AsId")){
                        headers.put("AsId",SpUtils.getInt("AsId",0)+"");
                    }
                    if(!headers.containsKey("aaid")){
                        headers.put("aaid",SpUtils.getInt("aaid",0)+"");
                    }
                }
            }
            if (headers != null && headers.size() > 0) {
                List<String> headerLog = new ArrayList<>();
                for (String key : headers.keySet()) {
                    if(TextUtils.isEmpty(key)){
                        continue;
                    }
                    if(headers.get(key) != null){
                        // toString() here means any non-null header value is accepted, including
                        // the Integer aaid above.
                        jsonArrayRequest.addHeader(key,headers.get(key).toString());
                    }else{
                        jsonArrayRequest.addHeader(key,"");
                    }
                    //登录凭证不写入日志
                    headerLog.add(key+":"+("Authorization".equals(key) ? "***" : headers.get(key)));
                }
                logBean.setHeaders(headerLog);
            }
            if(!TextUtils.isEmpty(jsonBody)){
                jsonArrayRequest.setDefineRequestBodyForJson(jsonBody);
                logBean.setJsonBody(jsonBody);
            }
            if(params != null && params.size() > 0){
                StringBuffer _params = new StringBuffer();
                for (String key : params.keySet()) {
                    if(TextUtils.isEmpty(key)){
                        continue;
                    }
                    if(params.get(key) != null){
                        jsonArrayRequest.add(key,params.get(key).toString());
                    }else{
                        jsonArrayRequest.add(key,"");
                    }
                    // No separator is appended here, so params a=1 and b=2 log as "a:1b:2".
                    _params.append(key+":"+params.get(key));
                }
                logBean.setParams(_params.toString());
            }
            logBean.setRequestTime(TimeUtil.getTodayDateTime());
            CallServer.getInstance().requestJsonArray(what, jsonArrayRequest, new OnResponseListener<JSONArray>() {
                @Override
                public void onStart(int what) {
                    //触发onSucceed、onFailed这两个方法前的时间。即开始请求的时候，这里可以做预先加载。
                }

                @Override
                public void onSucceed(int what, Response<JSONArray> response) {
                    //成功
                    JSONArray array = response.get();
                    // A null array is logged as "空数据" and then leads to the failure branch below,
                    // because protoUser stays null.
                    if(array != null ){
                        String callBack = array.toString();
                        logBean.setCallBackData(callBack);
                    }else{
                        logBean.setCallBackData("空数据");
                    }
                    ParameterizedTypeImpl type = new ParameterizedTypeImpl(clazz);
                    // Gson builds a List whose element type is clazz from the array's JSON text.
                    List<T> protoUser = array != null ? new Gson().fromJson(array.toString(), type) : null;

                    if(protoUser != null){
                        logBean.setErrorType(0);
                        if(weakReference != null && weakReference.get() != null){
                            weakReference.get().updateView(what, clazz, protoUser);//直接给数据
                        }
                    }else{
                        //解析错误
                        logBean.setErrorType(1);
                        if(weakReference != null && weakReference.get() != null){
                            // This failure passes no message, unlike the network failure path,
                            // which gives a fixed one.
                            weakReference.get().upDateFailure(what,clazz,null,null);//去刷新视图
                        }
                    }
                }

                @Override
                public void onFailed(int what, Response<JSONArray> response) {
                   //失败
                    String callBack = null;
                    if(response != null){
                        // 这里可能是Url错误，没有网络了。所以返回结果可能是null。
                        if(response.get() != null){
                            callBack = response.get().toString();
                        }
                        // The stack trace is recorded whenever a response object exists, even when
                        // its body is null.
                        logBean.setExceptionData(Log.getStackTraceString(response.getException()));
                    }
                    logBean.setCallBackData(callBack);
                    logBean.setErrorType(1);
                    if(weakReference != null && weakReference.get() != null){
                        weakReference.get().upDateFailure(what,clazz,null,"网络请求异常，请稍后再试");
                    }
                }

                @Override
                public void onFinish(int what) {
                    //结束
                    if(logBean != null){
                        float requsetSpeed = (System.currentTimeMillis() - requestStart)/1000;
                        if(CommonUtils.isDebug()){
                            Logger.i(TAG, "耗"+requsetSpeed +":"+logBean.toString());
                        }
                        logBean.setLogTag(TAG);
                        if(logBean.getErrorType() == 1){
                            //记录网络回来的各种异常，错误情况
                            AliLogUtil.getInstance().insertLogToDB(logBean);
                        }
                    }
                }

            });
            return what;
        }// 返回集合
        /**
         * Main request path: sends a StringRequest, with optional read timeout, login headers,
         * params, JSON body and files. On success it parses the body into clazz, or passes the raw
         * Response for NotParse and HEAD. Failures are mapped to Chinese messages for
         * upDateFailure, and onFinish stores error entries.
         */
        public int requestData(final String TAG, final Class<T> clazz) {
            long requestStart = System.currentTimeMillis();
            if(baseUrl == null){
                baseUrl = API.BaseURL_tt;
            }
            stringRequest = new StringRequest(baseUrl+ subUrl,method);
            if(timeOut > 0){
                stringRequest.setReadTimeout(timeOut);
            }
            // Final because the delayed Runnable in onFailed still needs this id after the method
            // has returned.
            final int what = CallServer.getInstance().getWhat();
            final LogBean logBean = new LogBean();
            logBean.setURL(stringRequest.url());
            logBean.setMethod(method.getValue());
            logBean.setUserAgent(CallServer.getInstance().getUA());
            // Same login header filling as in requestJsonArray: caller-supplied Authorization,
            // AsId and aaid keys take precedence.
            if(SpUtils.getBoolean("loginstate",false)){
                // 是否已登录
                if(headers == null){
                    headers = new HashMap<>();
                    headers.put("Authorization", Methods.getToken(BaseApplication.getAppContext()));
                    headers.put("AsId",SpUtils.getInt("AsId",0)+"");
                    headers.put("aaid",SpUtils.getInt("aaid",0));
                }else{
                    //请求前，如果使用者在每次传入header的时候没有传入token登录凭证，asid和aaid的话，则以已登录的token和asid以及aaid进行追加
                    if(!headers.containsKey("Authorization")){
                        headers.put("Authorization", Methods.getToken(BaseApplication.getAppContext()));
                    }
                    if(!headers.containsKey("AsId")){
                        headers.put("AsId",SpUtils.getInt("AsId",0)+"");
                    }
                    if(!headers.containsKey("aaid")){
                        headers.put("aaid",SpUtils.getInt("aaid",0)+"");
                    }
                }
            }

            if (headers != null && headers.size() > 0) {
                List<String> headerLog = new ArrayList<>();
                for (String key : headers.keySet()) {
                    if(TextUtils.isEmpty(key)){
                        continue;
                    }
                    if(headers.get(key) != null){
                        stringRequest.addHeader(key,headers.get(key).toString());
                    }else{
                        stringRequest.addHeader(key,"");
                    }
                    //登录凭证不写入日志
                    headerLog.add(key+":"+("Authorization".equals(key) ? "***" : headers.get(key)));
                }
                logBean.setHeaders(headerLog);
            }
            if(!TextUtils.isEmpty(jsonBody)){
                stringRequest.setDefineRequestBodyForJson(jsonBody);
                logBean.setJsonBody(jsonBody);
            }
            if(params != null && params.size() > 0){
                StringBuffer _params = new StringBuffer();
                for (String key : params.keySet()) {
                    if(TextUtils.isEmpty(key)){
                        continue;
                    }
                    if(params.get(key) != null){
                        stringRequest.add(key,params.get(key).toString());
                    }else{
                        stringRequest.add(key,"");
                    }
                    // Unlike requestJsonArray, each parameter log entry ends with a newline.
                    _params.append(key+":"+params.get(key)+"\n");
                }
                logBean.setParams(_params.toString());

            }
            // Existing files are added as file parts; null or missing ones are sent as an empty
            // value under the same key, and both cases are appended to the params log text with no
            // separator.
            if(this.files != null && this.files.size() > 0){
                //上传文件操作过程中的log解析
                for (String key : files.keySet()) {
                    if (TextUtils.isEmpty(key)) {
                        continue;
                    }
                    if (files.get(key) != null && files.get(key).exists()) {

                        stringRequest.add(key, files.get(key));
                        String fileLog = "添加有效文件 "+key+":"+files.get(key).getAbsolutePath();
                        // This local shadows the Builder's params map and holds only the log text
                        // built so far.
                        String params = logBean.getParams();
                        if(params == null){
                            logBean.setParams(fileLog);
                        }else{
                            logBean.setParams(params+fileLog);
                        }
                    } else {
                        stringRequest.add(key, "");
                        String fileLog = "添加无效文件 "+key+":"+files.get(key);
                        String params = logBean.getParams();
                        if(params == null){
                            logBean.setParams(fileLog);
                        }else{
                            logBean.setParams(params+fileLog);
                        }
                    }
                }
            }
            logBean.setRequestTime(TimeUtil.getTodayDateTime());
            CallServer.getInstance().request(what, stringRequest, new SimpleResponseListener<String>() {
                @Override
                public void onSucceed(int what, Response<String> response) {
                    super.onSucceed(what, response);
                    //成功
                    final String callBack = response.get();
                    // A 410 reply means the account signed in on another device; it ends here
                    // before the body is logged or parsed.
                    if(response.responseCode() == 410){
                        //其他设备登录
                        if(weakReference != null && weakReference.get() != null){
                            weakReference.get().upDateFailure(what,clazz,null,"其他设备登录");
                        }
                        return;
                    }
                    logBean.setCallBackData(callBack);

                    // With NotParse set, the raw response goes straight to updateRespone with no
                    // code check, and the log entry gets no error type.
                    if(!isParse){
                        if(weakReference != null && weakReference.get() != null){
                            weakReference.get().updateRespone(what,response);//直接给数据
                        }
                        return;
                    }
                    // All four body-carrying methods share the Gson path, while HEAD passes the
                    // raw response, since a HEAD reply has no body to parse.
                    if(method == RequestMethod.POST||method == RequestMethod.GET || method == RequestMethod.PUT
                            || method == RequestMethod.DELETE){
                        try{
                            // Gson returns null for an empty body, which falls through to the
                            // data-error branch below.
                            T object = new Gson().fromJson(response.get(),clazz);
                            if(object != null){
                                // A BaseBean counts as success only when getCode() is 1000. Any
                                // other code sends the server's msg, or a default message when it
                                // is empty, together with the body as a JSONObject; if building
                                // that JSONObject throws, the catch below reports a parse failure
                                // instead.
                                if(object instanceof BaseBean) {
                                    //解析成功
                                    BaseBean baseBean = (BaseBean) object;
                                    if(baseBean.getCode()== 1000){
                                        if(weakReference != null && weakReference.get() != null){
                                            weakReference.get().updateView(what,baseBean);
                                        }
                                        logBean.setErrorType(0);
                                    }else{
                                        if(weakReference != null && weakReference.get() != null){
                                            String msg = baseBean.getMsg();
                                            if(TextUtils.isEmpty(msg)){
                                                msg = "数据异常，请稍后再试";
                                            }
                                            weakReference.get().upDateFailure(what,clazz,new JSONObject(callBack),msg);//去刷新视图
                                        }
                                        logBean.setErrorType(1);
                                    }
                                }else if(object instanceof BaseRootBean){
                                    BaseRootBean baseBean = (BaseRootBean) object;
                                    if(weakReference != null && weakReference.get() != null){
                                        weakReference.get().updateView(what,baseBean);
                                    }
                                    logBean.setErrorType(0);
                                }else{
                                    // Any other result type is logged as an error and reported as
                                    // a parse failure, so clazz must extend BaseBean or
                                    // BaseRootBean.
                                    Logger.e(TAG,object.getClass().getSimpleName()+" 没有继承BaseRootBean，请修改");
                                    if(weakReference != null && weakReference.get() != null){
                                        weakReference.get().upDateFailure(what,clazz,null,"解析数据失败");
                                    }
                                    logBean.setErrorType(1);
                                }
                            }else{
                                if(weakReference != null && weakReference.get() != null){
                                    weakReference.get().upDateFailure(what,clazz,null,"数据异常，请稍后再试");
                                }
                                logBean.setErrorType(1);
                            }
                        }catch (JSONException e) {
                            if(weakReference != null && weakReference.get() != null){
                                weakReference.get().upDateFailure(what,clazz,null,"解析数据失败");
                            }
                            logBean.setExceptionData(Log.getStackTraceString(e));
                            logBean.setErrorType(1);
                        }catch (NumberFormatException e){
                            e.printStackTrace();
                            if(weakReference != null && weakReference.get() != null){
                                weakReference.get().upDateFailure(what,clazz,null,"数字格式化异常");
                            }
                            logBean.setExceptionData(Log.getStackTraceString(e));
                            logBean.setErrorType(1);
                        }catch (Exception e){
                            if(weakReference != null && weakReference.get() != null){
                                String msg = response.get();
                                if(TextUtils.isEmpty(msg)){
                                    msg = "解析数据失败";
                                }
                                weakReference.get().upDateFailure(what,clazz,null,msg);
                            }
                            //token过期时返回的不是json，只能按内容判断
                            if("token过期，请重新登陆".equals(response.get())){
                                Methods.delUserData();
                            }
                            logBean.setExceptionData(Log.getStackTraceString(e));
                            logBean.setErrorType(1);
                        }
                    }else if(method == RequestMethod.HEAD){
                        //请求报头
                        if(weakReference != null && weakReference.get() != null){
                            weakReference.get().updateRespone(what,response);//直接给数据
                        }
                        logBean.setErrorType(0);
                    }
                }
                @Override
                public void onFailed(int what, Response<String> response) {
                    super.onFailed(what, response);
                    //失败
                    final String callBack = response.get();
                    // The log entry is filled at once, while the view is notified later from the
                    // Runnable below.
                    logBean.setCallBackData(callBack);
                    logBean.setErrorType(1);
                    logBean.setExceptionData(Log.getStackTraceString(response.getException()));
                    final Exception exception = response.getException();
                    //延时100ms后按异常类型回调失败
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Tencent NetworkException or NoHttp NetworkError maps to the network
                            // message, TimeoutError or SocketTimeoutException to the timeout
                            // message, any other exception to the generic one, and a missing
                            // exception to a separate fallback.
                            if(exception != null){
                                if(exception instanceof NetworkException ||exception instanceof NetworkError){
                                    if(weakReference != null && weakReference.get() != null){
                                        weakReference.get().upDateFailure(what,clazz,null,"网络异常，请稍后再试");
                                    }
                                }else             if(exception instanceof TimeoutError || exception instanceof SocketTimeoutException){
                                    if(weakReference != null && weakReference.get() != null){
                                        weakReference.get().upDateFailure(what,clazz,null,"网络连接超时，请稍后再试");
                                    }
                                }else {
                                    if(weakReference != null && weakReference.get() != null){
                                        weakReference.get().upDateFailure(what,clazz,null,"网络请求异常，请稍后再试");
                                    }
                                }
                            }else{
                                if(weakReference != null && weakReference.get() != null){
                                    weakReference.get().upDateFailure(what,clazz,null,"请求异常，请稍后再试");
                                }
                            }
                        }
                    },100);
                }
                @Override
                public void onFinish(int what) {
                    super.onFinish(what);
                    //结束
                    if(logBean != null){
                        // Whole seconds as in the other listeners: for example 2300 ms logs as
                        // 2.0.
                        float requsetSpeed = (System.currentTimeMillis() - requestStart)/1000;
                        if(CommonUtils.isDebug()){
                            Logger.i(TAG, "耗"+requsetSpeed +":"+logBean.toString());
                        }

                        logBean.setLogTag(TAG);
                        // Only entries marked as errors by the paths above are stored.
                        if(logBean.getErrorType() == 1){
                            //记录网络回来的各种异常，错误情况
                            AliLogUtil.getInstance().insertLogToDB(logBean);
                        }
                    }
                }
            });
            return what;
        }
    }
}
