package com.zoho.desk.asap.livechat.network

import retrofit2.Response

/**
 * Override onSuccess to handle success response
 */
interface ZDGCSuccess<T> {
    /**
     * Receives the raw Retrofit Response, so status and body checks are left to the implementer.
     */
    fun onSuccess(response: Response<T>)
}
