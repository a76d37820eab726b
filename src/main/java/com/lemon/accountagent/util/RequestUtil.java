/*
 * Sets up the Aliyun log-service client and uploads log records stored on the device. initAliLog
 * checks the stored credential expiry. If it has passed, it requests a fresh token through the
 * presenter; the reply comes back through updateView to saveALiLogConfig, which stores it in
 * SpUtils and then builds the client. If the token is still valid, it builds the client from the
 * stored values at once. Building the client always ends with upLoadExceptionLog, which reads
 * LogBean rows from greenDAO, flattens each into key/value fields, posts them as one group and
 * deletes rows after a successful post.
 */
package com.lemon.accountagent.util;

import com.aliyun.sls.android.sdk.ClientConfiguration;
import com.aliyun.sls.android.sdk.LOGClient;
import com.aliyun.sls.android.sdk.LogException;
import com.aliyun.sls.android.sdk.SLSDatabaseManager;
import com.aliyun.sls.android.sdk.SLSLog;
import com.aliyun.sls.android.sdk.core.auth.StsTokenCredentialProvider;
import com.aliyun.sls.android.sdk.core.callback.CompletedCallback;
import com.aliyun.sls.android.sdk.model.Log;
import com.aliyun.sls.android.sdk.model.LogGroup;
import com.aliyun.sls.android.sdk.request.PostLogRequest;
import com.aliyun.sls.android.sdk.result.PostLogResult;
import com.lemon.accountagent.ali_log.AliLogBean;
import com.lemon.accountagent.ali_log.LogBean;
import com.lemon.accountagent.base.BaseApplication;
import com.lemon.accountagent.base.BaseNetPresenter;
import com.lemon.accountagent.base.BaseNetView;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.tools.IpGetUtil;
import com.lemon.api.API;
import com.lemon.greendao.LogBeanDao;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.greendao.query.Query;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single shared instance that is also the presenter's view, so the token response is delivered
 * back to this class's updateView.
 */
public class RequestUtil implements BaseNetView {

    private String TAG = "RequestUtil";


    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static RequestUtil pushUtil;
    private BaseNetPresenter presenter;

    /**
     * Checks for null, then takes the class lock and checks again, so two callers that both saw
     * null still construct only one instance.
     */
    public static RequestUtil getInstance() {
        if (pushUtil == null) {
            synchronized (RequestUtil.class) {
                if (pushUtil == null) {
                    pushUtil = new RequestUtil();
                }
            }
        }

        return pushUtil;
    }

    /**
     * Attaching this object to the presenter is what routes requestData results into the
     * updateView overloads below.
     */
    private RequestUtil() {
        presenter = new BaseNetPresenter<>();
        presenter.attch(this);
    }

    /**
     * Opens the SDK's local database for the given application and turns SDK logging on only in
     * debug builds before deciding whether a new token is needed.
     */
    public void initAliLog(BaseApplication application) {
        SLSDatabaseManager.getInstance().setupDB(application);
        if (CommonUtils.isDebug()) {
            SLSLog.enableLog();
        } else {
            SLSLog.disableLog();
        }
        // The expiry is stored as a long and compared with System.currentTimeMillis. The default 0
        // means no token was ever saved, so a first run always fetches one.
        if (SpUtils.getLong("AliExpirationTime", 0) < System.currentTimeMillis()) {
            //过期之后重新获取令牌
            presenter.new Builder().BaseUrl(API.BaseURL_apim).GET("api/common/LogTocken").put("type", 1020).requestData(TAG, AliLogBean.class);
        } else {
            // The stored token has not expired yet, so the client is built straight from the saved
            // preferences without a network call.
            initALiLogClient();
        }
    }

    /**
     * Only AliLogBean replies are acted on; any other bean type reaching this view is ignored.
     */
    @Override
    public void updateView(int type, BaseRootBean baseRootBean) {
        if (baseRootBean instanceof AliLogBean) {
            AliLogBean aliLogBean = (AliLogBean) baseRootBean;
            saveALiLogConfig(aliLogBean);
        }
    }

    /**
     * A null bean or null data stores nothing and builds no client, so logging stays uninitialised
     * until the next initAliLog.
     */
    public void saveALiLogConfig(AliLogBean aliLogBean) {
        if (aliLogBean != null && aliLogBean.getData() != null) {
            SpUtils.setString("AliAccessKey", aliLogBean.getData().getAccessKeyId());
            SpUtils.setString("AliAccessKeySecret", aliLogBean.getData().getAccessKeySecret());
            SpUtils.setString("AliEndPoint", aliLogBean.getData().getEndPoint());
            SpUtils.setString("AliProjectName", aliLogBean.getData().getProjectName());
            SpUtils.setString("AliLogStoreName", aliLogBean.getData().getLogStoreName());
            SpUtils.setLong("AliExpirationTime", TimeUtil.getUTCTime(aliLogBean.getData().getExpiration()));
            SpUtils.setString("securityToken", aliLogBean.getData().getSecurityToken());
            // upLoadExceptionLog reads this level: 2 uploads every stored row, and any other value
            // uploads only rows whose ErrorType is 1.
            SpUtils.setInteger("AliLogLevel", aliLogBean.getData().getLogLevel());
            // Must run after the writes above, because initALiLogClient reads the credentials back
            // from preferences rather than from the bean.
            initALiLogClient();
        }
    }

    /**
     * Builds a new LOGClient from the stored endpoint and STS credentials, replaces the one held
     * by the application, then uploads pending logs.
     */
    public void initALiLogClient() {
        Logger.i(TAG, "初始化Ali日志的Client，并上传异常信息:curent:" + System.currentTimeMillis() + "  记录:" + SpUtils.getLong("AliExpirationTime", 0));
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(1); // 失败后最大重试次数1次
        conf.setCachable(true); //是否缓存
        conf.setConnectType(ClientConfiguration.NetworkPolicy.WWAN_OR_WIFI);//移动网络或WIFI均可联网

        // Values missing from preferences come back as empty strings and are passed to the
        // provider unchanged.
        String keyId = SpUtils.getString("AliAccessKey", "");
        String keySecret = SpUtils.getString("AliAccessKeySecret", "");
        String StsToken = SpUtils.getString("securityToken", "");
        StsTokenCredentialProvider credentialProvider = new StsTokenCredentialProvider(
                keyId,
                keySecret,
                StsToken);

        LOGClient logClient = new LOGClient(BaseApplication.getApplication(), SpUtils.getString("AliEndPoint", ""), credentialProvider, conf);
        // The client has to be stored on the application first, because upLoadExceptionLog fetches
        // it from there rather than taking it as a parameter.
        BaseApplication.getApplication().setLogClient(logClient);

        getInstance().upLoadExceptionLog(BaseApplication.getApplication());
    }

    /**
     * 异常信息上传
     */

    public void upLoadExceptionLog(BaseApplication application) {

        // The DAO comes from the application's shared greenDAO session; the application argument
        // is used only for the IP lookup.
        final LogBeanDao logBeanDao = BaseApplication.getApplication().getDaoSession().getLogBeanDao();
        if (logBeanDao != null) {
            // The default of 1 selects the errors-only query when no level has been saved.
            final int logLevel = SpUtils.getInt("AliLogLevel",1);

            Query<LogBean> query;
            if(logLevel==2){
                query = logBeanDao.queryBuilder().build();
            }else {
                query = logBeanDao.queryBuilder().where(LogBeanDao.Properties.ErrorType.eq(1)).build();
            }
            if (query != null) {
                List<LogBean> list = query.list();
                Logger.i(TAG, "有日志要上传:" + list.size());
                // An empty result posts nothing and deletes nothing.
                if (list != null && list.size() > 0) {
                    // The whole batch is sent as one group, tagged with the stored "mobile" value
                    // and the device IP address.
                    LogGroup logGroup = new LogGroup(SpUtils.getString("mobile", ""), IpGetUtil.getIPAddress(application));
                    // Each id is recorded before the JSON conversion. A row whose conversion fails
                    // is therefore left out of the group but still deleted by the success
                    // callback.
                    final List<Long> ids = new ArrayList<>();
                    for (LogBean bean :
                            list) {
                        ids.add(bean.getId());
                        Log log = new Log();

                        try {
                            // Serialises the bean with Gson, then copies every top-level JSON
                            // field into the log as a string. For example, a numeric value 1
                            // becomes the content "1".
                            JSONObject jsonObject = new JSONObject(GsonUtil.GsonString(bean));
                            Iterator<String> keys = jsonObject.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                String value = jsonObject.opt(key) + "";
                                log.PutContent(key, value);
                            }
                        } catch (JSONException e) {
                            // Skips only this row's PutLog call; the loop continues with the next
                            // bean.
                            continue;
                        }

                        logGroup.PutLog(log);
                    }
                    Logger.i(TAG, "模拟上传");
                    // 持久化的数据上传
                    String projectName = SpUtils.getString("AliProjectName","");
                    String logStoreName = SpUtils.getString("AliLogStoreName","");
                    try {
                        PostLogRequest request = new PostLogRequest(projectName, logStoreName, logGroup);

                        // The post runs asynchronously, so this method returns before any rows are
                        // deleted.
                        BaseApplication.getApplication().getLogClient().asyncPostLog(request, new CompletedCallback<PostLogRequest, PostLogResult>() {
                            @Override
                            public void onSuccess(PostLogRequest request, PostLogResult result) {
                                // The DAO and level are the final locals captured when the upload
                                // started, not values re-read at callback time.
                                if (logBeanDao != null) {
                                    if(logLevel==2){
                                        logBeanDao.deleteAll();
                                    }else {
                                        // 7*24*3600*1000 = 604,800,000 ms (one week), which still
                                        // fits in an int before it is widened to long for the
                                        // subtraction.
                                        long before = System.currentTimeMillis()-7*24*3600*1000;
                                        Query<LogBean> oldQuery = logBeanDao.queryBuilder().where(LogBeanDao.Properties.TimeLong.le(before)).build();
                                        // Removes every row older than a week whatever its
                                        // ErrorType, so rows the errors-only query never uploads
                                        // are pruned here.
                                        logBeanDao.deleteInTx(oldQuery.list());
                                        logBeanDao.deleteByKeyInTx(ids);
                                    }
                                }
                            }

                            // On failure no rows are deleted, so the same rows are queried and
                            // posted again on the next upLoadExceptionLog call.
                            @Override
                            public void onFailure(PostLogRequest request, LogException exception) {
                                //上传失败不处理
                            }
                        });
                    } catch (LogException e) {
                        // The request could not be built; nothing is posted or deleted.
                        e.printStackTrace();
                    }
                }

            } else {
                Logger.i(TAG, "没有日志要上传");
            }
        }
    }

    /**
     * The remaining view callbacks are empty. A failed token request therefore leaves no client
     * built until initAliLog runs again.
     */
    @Override
    public void updateView(int type, Class clazz, List list) {
    }

    @Override
    public void updateRespone(int type, Response response) {

    }

    @Override
    public void upDateFailure(int type,Class clazz, JSONObject jsonObject, String mess) {
    }
}
