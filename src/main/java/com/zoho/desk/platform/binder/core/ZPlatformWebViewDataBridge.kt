/*
 * Defines the callbacks a web view screen uses to exchange content, focus, load and URL events;
 * only initialize must be implemented, and every other method has a default that does nothing or
 * returns null or false.
 */
package com.zoho.desk.platform.binder.core

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnWebViewHandler

interface ZPlatformWebViewDataBridge {

    fun initialize(webViewHandler : ZPlatformOnWebViewHandler)

    fun getScriptContent() : String ?{
        return null
    }

    fun onContentChanged(content: String){

    }

    fun onFocusChange(hasFocus : Boolean){

    }

    fun onContentLoaded(){

    }

    fun getLinkContent() : String ?{
        return null
    }

    fun shouldOverrideUrlLoading(url: String?): Boolean {
        return false
    }

    /**
     * Overload of the string version that takes the full request; both default to false.
     */
    fun shouldOverrideUrlLoading(request: WebResourceRequest?): Boolean {
        return false
    }

    fun onPageFinished(){

    }

    fun shouldInterceptRequest(request: WebResourceRequest?): WebResourceResponse? {
        return null
    }
}
