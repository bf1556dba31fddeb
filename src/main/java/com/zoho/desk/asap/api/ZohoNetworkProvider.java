/*
 * Hands out a new OkHttp builder on each call, carrying the shared response cache whenever one
 * exists.
 */
package com.zoho.desk.asap.api;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Base of the Retrofit factories: the shared OkHttp settings and the response cache that
 * ZohoDeskAPIImpl.checkAndClearNetworkCache empties.
 */
public class ZohoNetworkProvider {
    /**
     * Set by the ZohoDeskAPIImpl constructor; builders made before that get no cache.
     */
    public static Cache cache;

    public static OkHttpClient.Builder getClientBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS);
        if (cache != null) {
            builder.cache(cache);
        }
        return builder;
    }
}
