/*
 * Callback receiving the exception, possibly null, when a request fails.
 */
package com.zoho.desk.asap.livechat.network

interface ZDGCFailed {
    fun onFailure(exception: Exception?)
}
