/*
 * Exception carrying the server's error code and message along with the Retrofit response that
 * produced them.
 */
package com.zoho.desk.asap.livechat.network

import retrofit2.Response

class ZDGCBaseException(
    var errorCode: String,
    var errorMessage: String,
    var response: Response<*>

) : Exception()
