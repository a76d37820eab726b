// Stand-in for NoHttp (com.yanzhenjie.nohttp): the HTTP methods the app uses.
package com.yanzhenjie.nohttp;

public enum RequestMethod {

    GET("GET"), POST("POST"), PUT("PUT"), DELETE("DELETE"), HEAD("HEAD");

    private final String value;

    RequestMethod(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /** POST, PUT and DELETE send their params (or the JSON body) as the request body; the others use the query string. */
    public boolean allowRequestBody() {
        return this == POST || this == PUT || this == DELETE;
    }
}
