// Stand-in for NoHttp (com.yanzhenjie.nohttp.error.NetworkError): the request could not reach the server.
package com.yanzhenjie.nohttp.error;

public class NetworkError extends Exception {

    public NetworkError(String message, Throwable cause) {
        super(message, cause);
    }
}
