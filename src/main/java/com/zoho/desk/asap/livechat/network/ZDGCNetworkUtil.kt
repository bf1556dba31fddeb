/*
 * Adapts a pair of single-method success and failure listeners into one ZDGCCallback. A success
 * with a null response is dropped without calling either listener, and failures pass their
 * exception through unchanged, even when it is null.
 */
package com.zoho.desk.asap.livechat.network

import retrofit2.Response

class ZDGCNetworkUtil {

    companion object {
        internal val INSTANCE = ZDGCNetworkUtil()

        fun <T> callback(success: ZDGCSuccess<T>, failure: ZDGCFailed): ZDGCCallback<T> {
            return object : ZDGCCallback<T>() {
                val instance: ZDGCNetworkUtil
                    get() = INSTANCE

                override fun onSuccess(response: Response<T>?) {
                    if (response != null) {
                        success.onSuccess(response)
                    }
                }

                override fun onFailure(exception: Exception?) {
                    failure.onFailure(exception)
                }

            }
        }
    }
}
