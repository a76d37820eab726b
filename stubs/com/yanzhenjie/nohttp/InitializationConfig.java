// Stand-in for NoHttp (com.yanzhenjie.nohttp.InitializationConfig): global timeouts and retry count,
// built with newBuilder(context) and handed to NoHttp.initialize.
package com.yanzhenjie.nohttp;

import android.content.Context;

import com.yanzhenjie.nohttp.cache.DBCacheStore;
import com.yanzhenjie.nohttp.cookie.DBCookieStore;

public final class InitializationConfig {

    private final int connectTimeout;
    private final int readTimeout;
    private final int retry;

    private InitializationConfig(Builder builder) {
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.retry = builder.retry;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getRetry() {
        return retry;
    }

    public static final class Builder {

        private int connectTimeout = 10 * 1000;
        private int readTimeout = 10 * 1000;
        private int retry;

        private Builder() {
        }

        public Builder connectionTimeout(int timeout) {
            this.connectTimeout = timeout;
            return this;
        }

        public Builder readTimeout(int timeout) {
            this.readTimeout = timeout;
            return this;
        }

        /**
         * The cache store, cookie store and network executor are ignored here and the builder
         * returns unchanged, unlike NoHttp, whose config keeps them.
         */
        public Builder cacheStore(DBCacheStore cacheStore) {
            return this;
        }

        public Builder cookieStore(DBCookieStore cookieStore) {
            return this;
        }

        public Builder networkExecutor(OkHttpNetworkExecutor executor) {
            return this;
        }

        public Builder retry(int count) {
            this.retry = count;
            return this;
        }

        public InitializationConfig build() {
            return new InitializationConfig(this);
        }
    }
}
