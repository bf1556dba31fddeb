package com.zoho.desk.platform.sdk.ui.classic.webview.listener

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

/**
 * Listener interface for handling WebView-specific events and network activity.
 *
 * This listener allows intercepting resource requests, handling navigation,
 * and reacting to content changes within the WebView.
 *
 * ## Methods
 * - [shouldOverrideUrl]: Intercept URL navigation by URL string.
 * - [shouldOverrideRequest]: Intercept navigation by [WebResourceRequest].
 * - [shouldInterceptRequest]: Intercept and provide a custom response for a resource request.
 * - [onContentChanged]: Notified whenever the editor’s HTML content changes.
 * - [onLoadFinished]: Called when the WebView has finished loading the HTML page.
 * - [onEditorReady]: Called when the editor is initialized and ready for interaction.
 *
 * ## Default behavior
 * All methods except [onLoadFinished] and [onEditorReady] provide default no-op or null-returning implementations,
 * allowing implementers to override only what they need.
 */
interface WebViewListener {

    /**
     * Intercept and optionally handle a URL navigation request.
     *
     * @param url The URL to be loaded.
     * @return `true` if the URL is handled by the listener and should not be loaded in the WebView. Default is `false`.
     */
    fun shouldOverrideUrl(url: String?) = false

    /**
     * Intercept and optionally handle a resource request or navigation.
     *
     * @param request The [WebResourceRequest] containing URL, headers, and other request metadata.
     * @return `true` if the request should be intercepted and not loaded in the WebView. Default is `false`.
     */
    fun shouldOverrideRequest(request: WebResourceRequest?) = false

    /**
     * Intercept a resource request and return a custom response.
     *
     * @param request The [WebResourceRequest] for which a response may be provided.
     * @return A [WebResourceResponse] if you want to provide custom content; `null` to load normally.
     */
    fun shouldInterceptRequest(request: WebResourceRequest?): WebResourceResponse? {
        // Null leaves the WebView to fetch the resource itself, so a listener that overrides
        // nothing leaves page and asset loading unchanged.
        return null
    }

    /**
     * Called whenever the editor’s HTML content changes.
     *
     * @param content The updated HTML content of the WebView editor.
     */
    fun onContentChanged(content: String) {

    }

    /**
     * Called when the WebView finishes loading the HTML page.
     */
    fun onLoadFinished()

    /**
     * Called when the editor has been fully initialized and is ready for user interaction.
     */
    fun onEditorReady()
}
