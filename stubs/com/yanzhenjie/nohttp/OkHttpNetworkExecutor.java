// Stand-in for NoHttp (com.yanzhenjie.nohttp.OkHttpNetworkExecutor): the network layer chosen in the
// initialization config. This stand-in always talks HTTP through HttpURLConnection (see BasicRequest).
package com.yanzhenjie.nohttp;

public class OkHttpNetworkExecutor {
}
