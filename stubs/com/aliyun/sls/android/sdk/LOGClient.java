// Stand-in for the Aliyun Log Service (SLS) Android SDK (com.aliyun.sls.android.sdk.LOGClient): posts log groups to a log
// store. The log service is not reachable here: the client keeps every posted request in memory, sends
// nothing, and reports the post as done (onSuccess) to the callback at once, on the caller's thread.
package com.aliyun.sls.android.sdk;

import android.content.Context;

import com.aliyun.sls.android.sdk.core.auth.StsTokenCredentialProvider;
import com.aliyun.sls.android.sdk.core.callback.CompletedCallback;
import com.aliyun.sls.android.sdk.request.PostLogRequest;
import com.aliyun.sls.android.sdk.result.PostLogResult;

import java.util.ArrayList;
import java.util.List;

public class LOGClient {

    private final String endpoint;
    private final StsTokenCredentialProvider credentialProvider;
    private final ClientConfiguration configuration;
    private final List<PostLogRequest> postedRequests = new ArrayList<>();

    public LOGClient(Context context, String endpoint, StsTokenCredentialProvider credentialProvider,
                     ClientConfiguration configuration) {
        this.endpoint = endpoint;
        this.credentialProvider = credentialProvider;
        this.configuration = configuration;
    }

    public void asyncPostLog(PostLogRequest request, CompletedCallback<PostLogRequest, PostLogResult> callback)
            throws LogException {
        synchronized (postedRequests) {
            postedRequests.add(request);
        }
        if (callback != null) {
            callback.onSuccess(request, new PostLogResult());
        }
    }
}
