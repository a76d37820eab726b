/*
 * Holds one log entry. The entry can be a free-form record (type, time, tag, data) or a request
 * record (URL, method, headers, user agent, body, params, request time, callback data, exception),
 * plus phone, app and device fields. The all-field constructor and the setters are the two ways to
 * fill it; AliLogUtil uses the empty constructor and setters, then inserts through its DAO.
 * toString turns the whole bean into text through GsonUtil, so printing a bean shows its field
 * values.
 */
package com.lemon.accountagent.ali_log;

import com.lemon.accountagent.util.GsonUtil;

import java.util.List;

/**
 * 描述:阿里云日志bean
 */
public class LogBean {
  /** 序号*/
  private Long id;
  /** 类型 */
  int errorType;
  /** 时间 */
  String logTime;
  /** 标签 */
  String logTag;
  /**
   * 日志内容
   */
  String logData;
  /**
   * URL through callBackData describe a request; AliLogUtil never sets them, so entries it creates
   * leave them null.
   */
  String URL;
  String Method;
  /**
   * Unlike every other field here, this is a list, so it can hold several header strings.
   */
  private List<String> headers;
  String UserAgent;
  /**
   * json参数
   */
  String jsonBody;
  /**
   * map参数
   */
  String params;
  String requestTime;
  String callBackData;
  /**
   * 异常信息
   */
  String exceptionData;
  /**
   * 手机号
   */
  String phone;
  /**
   * 应用版本号
   */
  String appInfo;
  /**
   * 手机品牌
   */
  String phoneBrand;
  /**
   * 手机型号
   */
  String phoneModel;
  /**
   * 手机系统版本号
   */
  String androidSystemVersion;
  /**
   * 手机SDK
   */
  String androidSDK;
  /**
   * 时间戳
   */
  long timeLong;

  /**
   * Assigns every argument to the field of the same position, in declaration order; callers must
   * pass them in exactly this order, since most are Strings and a swap would not be caught by type
   * checking.
   */
  public LogBean(Long id, int errorType, String logTime, String logTag,
      String logData, String URL, String Method, List<String> headers,
      String UserAgent, String jsonBody, String params, String requestTime,
      String callBackData, String exceptionData, String phone, String appInfo,
      String phoneBrand, String phoneModel, String androidSystemVersion,
      String androidSDK, long timeLong) {
    this.id = id;
    this.errorType = errorType;
    this.logTime = logTime;
    this.logTag = logTag;
    this.logData = logData;
    this.URL = URL;
    this.Method = Method;
    this.headers = headers;
    this.UserAgent = UserAgent;
    this.jsonBody = jsonBody;
    this.params = params;
    this.requestTime = requestTime;
    this.callBackData = callBackData;
    this.exceptionData = exceptionData;
    this.phone = phone;
    this.appInfo = appInfo;
    this.phoneBrand = phoneBrand;
    this.phoneModel = phoneModel;
    this.androidSystemVersion = androidSystemVersion;
    this.androidSDK = androidSDK;
    this.timeLong = timeLong;
  }
  /**
   * Leaves every object field null and errorType and timeLong zero until setters fill them.
   */
  public LogBean() {
  }
  public String getLogTag() {
    return logTag;
  }
  public void setLogTag(String logTag) {
    this.logTag = logTag;
  }
  public String getPhone() {
    return phone;
  }
  public void setPhone(String phone) {
    this.phone = phone;
  }
  /**
   * AliLogUtil fills this from System.currentTimeMillis, so it is epoch milliseconds there,
   * alongside the text form held in logTime.
   */
  public long getTimeLong() {
    return timeLong;
  }
  public void setTimeLong(long timeLong) {
    this.timeLong = timeLong;
  }
  public String getAppInfo() {
    return appInfo;
  }
  public void setAppInfo(String appInfo) {
    this.appInfo = appInfo;
  }
  public String getUserAgent() {
    return UserAgent;
  }
  /**
   * The parameter is lower-case userAgent, so the plain assignment reaches the capitalised field
   * without needing this.
   */
  public void setUserAgent(String userAgent) {
    UserAgent = userAgent;
  }
  public String getCallBackData() {
    return callBackData;
  }
  public void setCallBackData(String callBackData) {
    this.callBackData = callBackData;
  }
  public String getMethod() {
    return Method;
  }
  /**
   * Same case difference as setUserAgent: method here writes the capitalised Method field.
   */
  public void setMethod(String method) {
    Method = method;
  }
  public int getErrorType() {
    return errorType;
  }
  public void setErrorType(int errorType) {
    this.errorType = errorType;
  }
  public String getLogTime() {
    return logTime;
  }
  public void setLogTime(String logTime) {
    this.logTime = logTime;
  }
  public String getLogData() {
    return logData;
  }
  public void setLogData(String logData) {
    this.logData = logData;
  }
  public String getURL() {
    return URL;
  }
  public void setURL(String URL) {
    this.URL = URL;
  }
  public List<String> getHeaders() {
    return headers;
  }
  public void setHeaders(List<String> headers) {
    this.headers = headers;
  }
  public String getJsonBody() {
    return jsonBody;
  }
  public void setJsonBody(String jsonBody) {
    this.jsonBody = jsonBody;
  }
  public String getParams() {
    return params;
  }
  public void setParams(String params) {
    this.params = params;
  }
  public String getRequestTime() {
    return requestTime;
  }
  public void setRequestTime(String requestTime) {
    this.requestTime = requestTime;
  }
  public String getExceptionData() {
    return exceptionData;
  }
  public void setExceptionData(String exceptionData) {
    this.exceptionData = exceptionData;
  }
  public String getPhoneBrand() {
    return phoneBrand;
  }
  public void setPhoneBrand(String phoneBrand) {
    this.phoneBrand = phoneBrand;
  }
  public String getPhoneModel() {
    return phoneModel;
  }
  public void setPhoneModel(String phoneModel) {
    this.phoneModel = phoneModel;
  }
  public String getAndroidSystemVersion() {
    return androidSystemVersion;
  }
  public void setAndroidSystemVersion(String androidSystemVersion) {
    this.androidSystemVersion = androidSystemVersion;
  }
  public String getAndroidSDK() {
    return androidSDK;
  }
  public void setAndroidSDK(String androidSDK) {
    this.androidSDK = androidSDK;
  }
  public Long getId() {
    return this.id;
  }
  public void setId(Long id) {
    this.id = id;
  }

  /**
   * Delegates to GsonUtil.GsonString on the whole bean, so every field, headers included, appears
   * in the result.
   */
  @Override
  public String toString() {
    return GsonUtil.GsonString(this);
  }
}
