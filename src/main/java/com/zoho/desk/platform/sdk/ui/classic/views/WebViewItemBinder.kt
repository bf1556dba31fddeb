/*
 * Creates a RichTextWebView and wires it to the web data bridge found in the item's view data.
 * bind sets a listener that forwards page events to the bridge, hands the bridge a handler that
 * forwards calls to the web view, and loads the editor page with the bridge's script and link
 * content. It runs once with the current data and again on every update for this key.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnWebViewHandler
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.ZPlatformComponentListener
import com.zoho.desk.platform.sdk.ui.classic.bindViewData
import com.zoho.desk.platform.sdk.ui.classic.createMarginParams
import com.zoho.desk.platform.sdk.ui.classic.webview.RichTextWebView
import com.zoho.desk.platform.sdk.ui.classic.webview.listener.WebViewListener
import com.zoho.desk.platform.sdk.ui.classic.zPlatformClickable

/**
 * A webView item: a RichTextWebView driven by the web view data bridge of the item's view data,
 * editable when the item's text style is.
 * The bridge gets a handler onto the web view once the editor page is loaded.
 */
internal fun ZPItem.bindWebViewItem(
    parent: ViewGroup,
    recordId: String,
    uiData: (String) -> ZPlatformViewData?,
    componentListener: ZPlatformComponentListener?
) {
    val webView = RichTextWebView(parent.context).apply {
        layoutParams = createMarginParams(this@bindWebViewItem.itemSizeAttribute, parent)
        setupWebView()
        // Editability is fixed at creation from the item's text style; later data does not change
        // it.
        setIsEditable(this@bindWebViewItem.style.textStyle.isEditable)
    }
    fun bind(data: ZPlatformViewData?) {
        // With no data or no bridge nothing changes, and any earlier listener and page stay in
        // place.
        val bridge = data?.webDataBridge ?: return
        // Set before initialize and the page load, so page and editor callbacks from this load
        // reach this bridge.
        webView.setWebViewListener(object : WebViewListener {
            override fun shouldOverrideUrl(url: String?) = bridge.shouldOverrideUrlLoading(url)
            // Both override paths go to the same bridge method, once with a url and once with the
            // request.
            override fun shouldOverrideRequest(request: WebResourceRequest?) = bridge.shouldOverrideUrlLoading(request)
            override fun shouldInterceptRequest(request: WebResourceRequest?): WebResourceResponse? =
                bridge.shouldInterceptRequest(request)
            override fun onContentChanged(content: String) = bridge.onContentChanged(content)
            override fun onLoadFinished() = bridge.onPageFinished()
            // The editor-ready event is reported to the bridge as content loaded.
            override fun onEditorReady() = bridge.onContentLoaded()
        })
        // Each handler method forwards to the web view method of matching purpose; initialize runs
        // before loadEditorHtml in every bind.
        bridge.initialize(object : ZPlatformOnWebViewHandler {
            override fun addJavascriptInterface(javascriptInterface: Any, name: String) =
                webView.addJavascriptInterface(javascriptInterface, name)
            override fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>?) =
                webView.evaluateScript(script, resultCallback)
            override fun setContent(content: String, isHtml: Boolean) = webView.setContent(content, isHtml)
            override fun getContent(resultCallback: ValueCallback<String>) = webView.getContent(resultCallback)
            override fun getPlainText(resultCallback: ValueCallback<String>) = webView.getPlainText(resultCallback)
            override fun setHint(hint: String) = webView.setHint(hint)
            override fun setBaseURL(baseURL: String) = webView.setBaseUrl(baseURL)
            override fun setZoomEnable(enableZoom: Boolean) = webView.setZoomEnable(enableZoom)
        })
        // Every bind loads the editor page again.
        webView.loadEditorHtml(bridge.getScriptContent(), bridge.getLinkContent())
    }
    webView.zPlatformClickable(actionsList)
    // The first bind uses the current data; bindViewData then calls bind for each later update.
    bind(uiData(key))
    webView.bindViewData(key, componentListener, recordId) { bind(it) }
    parent.addView(webView)
}
