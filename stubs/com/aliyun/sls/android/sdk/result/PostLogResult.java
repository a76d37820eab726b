// Stand-in for the Aliyun Log Service (SLS) Android SDK (com.aliyun.sls.android.sdk.result.PostLogResult): the result of a
// posted log group.
package com.aliyun.sls.android.sdk.result;

public class PostLogResult {
}
