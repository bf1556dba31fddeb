/*
 * Retrofit callback that routes every outcome into one success method and one failure method. A
 * 2xx response goes to onSuccess. Any other response has its error body parsed as JSON into a
 * ZDGCBaseException, and a transport failure is passed straight to onFailure.
 */
package com.zoho.desk.asap.livechat.network

import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class ZDGCCallback<T> : Callback<T> {
    abstract fun onSuccess(response: Response<T>?)
    abstract fun onFailure(exception: Exception?)

    /**
     * Expects a JSON error body with string fields "message" and "code". If the body is absent,
     * cannot be read, or lacks either field, the resulting exception goes to onFailure in place of
     * a ZDGCBaseException.
     */
    private fun getError(response: Response<T>) {
        try {
            val message = JSONObject(response.errorBody()!!.string())
            val deskError = message.getString("message")
            val deskErrorCode = message.getString("code")
            onFailure(ZDGCBaseException(deskErrorCode, deskError ,response))

        } catch (e: Exception) {

            onFailure(e)

        }
    }

    private fun getErrorFromMessage(response: Response<T>) {
        try {
            val message = JSONObject(response.message())
            val deskError = message.getString("message")
            val deskErrorCode = message.getString("code")
            onFailure(ZDGCBaseException(deskErrorCode, deskError ,response))

        } catch (e: Exception) {
            onFailure(e)
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        onFailure(t as Exception)
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        // isSuccessful holds for HTTP status codes 200 to 299.
        if (response.isSuccessful) {
            onSuccess(response)
        } else {
            getError(response)
        }
    }
}
