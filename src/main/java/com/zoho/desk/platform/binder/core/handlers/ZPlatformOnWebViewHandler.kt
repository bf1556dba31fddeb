package com.zoho.desk.platform.binder.core.handlers

import android.webkit.ValueCallback

/**
 * WebView wrapper. Content is read back through callbacks rather than returned, because the
 * WebView calls answer asynchronously.
 */
interface ZPlatformOnWebViewHandler {
    /**
     * adding custom implementation to webView using interface adding accessibility to jsInterface
     */
    fun addJavascriptInterface(javascriptInterface: Any, name: String)

    /**
     * Helper method to interact with webView
     */
    fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>? = null)

    /**
     *  To set the webView content
     */
    fun setContent(content: String, isHtml: Boolean)

    /**
     * using this it will ensure accessibility for content
     */
    fun getContent(resultCallback: ValueCallback<String>)
    /**
     * using this it will ensure accessibility for content
     */
    fun getPlainText(resultCallback: ValueCallback<String>)
    /**
     * to set the hint text when webView is loaded
     */
    fun setHint(hint: String)

    /**
     * for setting the baseURl it can be relativeUrl or absolute URL for images and other resources that need to be loaded in the WebView.
     * Note : If WebView contains images with only src=name attribute, setting the baseUrl will be helpful
     */
    fun setBaseURL(baseURL: String)
    /**
     * for setting the enableZoom
     */
    fun setZoomEnable(enableZoom: Boolean)
}
