// Stand-in for NoHttp (com.yanzhenjie.nohttp.rest.CacheMode): the cache modes a request can ask for.
// This stand-in keeps no cache, so every mode asks the network.
package com.yanzhenjie.nohttp.rest;

/**
 * Only two of NoHttp's cache modes exist in this stub.
 */
public enum CacheMode {
    DEFAULT,
    ONLY_REQUEST_NETWORK
}
