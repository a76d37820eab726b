// Stand-in for NoHttp (com.yanzhenjie.nohttp.error.TimeoutError): connecting or reading timed out.
package com.yanzhenjie.nohttp.error;

public class TimeoutError extends Exception {

    public TimeoutError(String message, Throwable cause) {
        super(message, cause);
    }
}
