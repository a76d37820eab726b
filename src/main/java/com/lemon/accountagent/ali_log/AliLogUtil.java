/*
 * Builds log records stamped with device and user details and writes them to a local table through
 * one lazily created shared instance. insertLogDB fills the type, tag, data and current date-time
 * into a new LogBean, then hands it to insertLogToDB, which adds the app version, Build brand,
 * model, release and SDK level, and the wall-clock time in milliseconds before inserting. The DAO
 * comes from BaseApplication's DAO session, so the application must exist before any insert.
 * initAliLog only forwards the application to RequestUtil.
 */
package com.lemon.accountagent.ali_log;

import com.lemon.accountagent.base.BaseApplication;
import com.lemon.accountagent.util.CommonUtils;
import com.lemon.accountagent.util.RequestUtil;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.accountagent.util.TimeUtil;
import com.lemon.greendao.LogBeanDao;

public class AliLogUtil {
  private static AliLogUtil aliLogUtil;

  private AliLogUtil() {
  }

  /**
   * Creates the instance on first use; the second null check inside the lock stops two threads
   * that both saw null from each building one.
   */
  public static AliLogUtil getInstance() {
    if (null == aliLogUtil) {
      synchronized (AliLogUtil.class) {
        if (aliLogUtil == null) {
          aliLogUtil = new AliLogUtil();
        }
      }
    }
    return aliLogUtil;
  }

  /**
   * 初始化阿里云日志
   */
  public void initAliLog(BaseApplication application) {
    RequestUtil.getInstance().initAliLog(application);
  }

  /**
   * 插入log日志
   *
   * @param errorType 日志的类型
   * @param logTag    日志标签
   * @param logData   日志内容
   */
  public void insertLogDB(int errorType, String logTag, String logData) {
    LogBean logBean = new LogBean();
    logBean.setLogTime(TimeUtil.getTodayDateTime());
    logBean.setLogTag(logTag);
    logBean.setLogData(logData);
    logBean.setErrorType(errorType);
    insertLogToDB(logBean);
  }

  /**
   * 存储所有日志
   *
   * @param logBean 日志
   */
  public void insertLogToDB(LogBean logBean) {
    LogBeanDao logBeanDao = BaseApplication.getApplication().getDaoSession().getLogBeanDao();
    logBean.setAppInfo(CommonUtils.getAppVersionName());
    logBean.setPhoneBrand(android.os.Build.BRAND);//手机品牌
    logBean.setPhoneModel(android.os.Build.MODEL);// 手机型号
    logBean.setAndroidSystemVersion(android.os.Build.VERSION.RELEASE);// 获取手机系统版本号
    // The SDK level is stored as text, so level 30 becomes "30".
    logBean.setAndroidSDK(android.os.Build.VERSION.SDK_INT + "");
    logBean.setTimeLong(System.currentTimeMillis());
    // The phone number is attached only while the "loginstate" preference is true; otherwise the
    // bean keeps whatever phone it already had, which is null for beans built by insertLogDB.
    if (SpUtils.getBoolean("loginstate", false)) {
      logBean.setPhone(SpUtils.getString("mobile", ""));
    }
    logBeanDao.insert(logBean);
  }
}
