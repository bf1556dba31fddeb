/*
 * Wraps a WebView around an HTML rich-text editor and drives it in both directions. Native setters
 * either send a script command at once or, while the page is still loading, park the value in
 * editorState. EditorWebViewClient.onPageFinished sets onPageFinished and replays that parked
 * state, then sends the text direction. JavaScript reports edits, readiness, key-ups and focus
 * changes back through JsBridge on the main thread. Those callbacks scroll the enclosing
 * NestedScrollView to keep the caret visible. When the editor is read-only, custom touch handling
 * decides whether horizontal drags stay in the WebView or pass to the parent.
 */
package com.zoho.desk.platform.sdk.ui.classic.webview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.ColorInt
import androidx.core.text.TextUtilsCompat
import androidx.core.widget.NestedScrollView
import com.zoho.desk.platform.sdk.data.ZPlatformAppDataManager
import com.zoho.desk.platform.sdk.ui.classic.webview.listener.WebViewListener
import com.zoho.desk.platform.sdk.ui.classic.webview.util.EditorCommand
import com.zoho.desk.platform.sdk.ui.classic.webview.util.PendingEditorState
import com.zoho.desk.platform.sdk.ui.classic.webview.util.*
import com.zoho.desk.platform.sdk.ui.util.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Locale
import kotlin.math.abs
import com.zoho.desk.platform.sdk.ui.classic.webview.util.buildCommand
import com.zoho.desk.platform.sdk.ui.util.dpToPx

class RichTextWebView(context: Context) : WebView(context) {

    companion object

    internal var webViewListener: WebViewListener? = null

    /**
     * Holds values set before the page finished loading. It is also the live source of isEditable,
     * enableZoom and clipboardDisabled, which touch, scroll and action-mode handling read at any
     * time.
     */
    private var editorState = PendingEditorState()

    private var actionMode: ActionMode? = null

    /**
     * Gates every setter. It is false from loadEditorHtml or onPageStarted until onPageFinished,
     * so commands are queued instead of being evaluated against a page that is not ready.
     */
    internal var onPageFinished = false

    /**
     * Records where the current gesture began on ACTION_DOWN. Each later ACTION_MOVE measures its
     * direction from this point, not from the previous move.
     */
    private var touchStartX = 0f
    private var touchStartY = 0f

    /**
     * Set once from the locale during setup and sent to the page after every load.
     */
    private var textDirection = "ltr"

    init {
        setupWebView()
    }

    fun setupWebView() {
        isHorizontalScrollBarEnabled = false
        isVerticalScrollBarEnabled = false
        scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY

        val zUtil = ZPlatformAppDataManager.getOrCreate()
        val locale = zUtil.locale ?: Locale.getDefault()
        // The locale from ZPlatformAppDataManager takes precedence, and the device default is used
        // only when it is null.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL) {
            textDirection = "rtl"
        }

        settings.apply {
            builtInZoomControls = true
            loadsImagesAutomatically = true
            loadWithOverviewMode = true
            setWebContentsDebuggingEnabled(false)
            useWideViewPort = true
            setInitialScale(1)
            defaultTextEncodingName = "UTF-8"
            setRenderPriority(WebSettings.RenderPriority.HIGH)
            displayZoomControls = false
            javaScriptEnabled = true
        }

        // Scripts in the page must call this exact name to reach JsBridge.
        addJavascriptInterface(JsBridge(), "ZDWebViewNativeHandler")

        webViewClient = EditorWebViewClient()
    }


    /**
     * JavascriptInterface methods run on a WebView background thread, not the UI thread. Each
     * method therefore hops to Dispatchers.Main before touching views or the listener.
     */
    inner class JsBridge {
        @JavascriptInterface
        fun onContentChanged(content: String) {
            CoroutineScope(Dispatchers.Main).launch {
                requestFocus()
                webViewListener?.onContentChanged(content)
            }
        }

        @JavascriptInterface
        fun onContentLoaded() {
            launchDelayedOnMain(150L) {
                webViewListener?.onEditorReady()
            }
        }

        @JavascriptInterface
        fun onKeyUp(offsetTop: String?) {
            CoroutineScope(Dispatchers.Main).launch {
                // A missing or unparsable offset goes through parseFloatOrZero before it drives
                // the scroll.
                scrollToCaret(offsetTop.parseFloatOrZero())
            }
        }

        @JavascriptInterface
        fun onFocusChange(hasFocus: String, cursorOffset: String?) {
            CoroutineScope(Dispatchers.Main).launch {
                // Only the string "true", in any case, counts as gaining focus, and losing focus
                // never scrolls.
                if (hasFocus.toBoolean()) {
                    scrollToCaret(cursorOffset.parseFloatOrZero())
                }
            }
        }
    }

    /**
     * Scrolls only as far as needed to bring the caret into the scroll view's viewport; if no
     * NestedScrollView encloses this view, nothing happens. The caret position is the WebView's
     * accumulated top within the scroll content plus the caret offset after dpToPx.
     */
    private fun scrollToCaret(offSet: Float) {
        val point = Point()
        findScrollParent(this@RichTextWebView, point)?.let { scrollView ->
            val scrollViewHeight = scrollView.height
            val scrollYPosition = scrollView.scrollY
            val cursorOffset = offSet.dpToPx(context)
            val scrollAmount = point.y + cursorOffset

            when {
                // The caret is above the visible area, so the view scrolls to exactly
                // scrollAmount. For example, with scrollY 500 and scrollAmount 400, it scrolls to
                // 400.
                scrollYPosition > scrollAmount -> {
                    val diffY = scrollYPosition - scrollAmount
                    val subtractY = scrollYPosition - diffY
                    scrollView.smoothScrollTo(0, subtractY.toInt())
                }

                // The caret is at or below the bottom edge. textZoom is added as extra room below
                // the caret. For example, with scrollY 0, height 800, scrollAmount 750 and
                // textZoom 100: remainingY is 850 and diffY is 50, so it scrolls to 50. If neither
                // case applies, the view stays put.
                scrollAmount - scrollYPosition + settings.textZoom >= scrollViewHeight -> {
                    val remainingY = scrollAmount - scrollYPosition + settings.textZoom
                    val diffY = remainingY - scrollViewHeight
                    val addY = scrollYPosition + diffY
                    scrollView.smoothScrollTo(0, addY.toInt())
                }
            }
        }
    }


    // Walks up the view tree to the enclosing NestedScrollView, summing the offsets on the way.
    fun findScrollParent(child: View, accumulatedOffset: Point): NestedScrollView? {
        // left and top are relative to the immediate parent, so adding them at each level yields
        // this view's position inside the scroll view's content.
        accumulatedOffset.x += child.left
        accumulatedOffset.y += child.top

        return when (val parent = (child.parent as? ViewGroup)) {
            null -> null
            is NestedScrollView -> parent
            else -> findScrollParent(parent, accumulatedOffset)
        }
    }


    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Read-only content only scrolls horizontally.
        if (!editorState.isEditable) {
            // Forcing y to 0 after every scroll pins the page vertically, leaving vertical
            // movement to the enclosing scroll view.
            scrollTo(l, 0)
            requestLayout()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.actionMasked

        if (editorState.isEditable) return super.onTouchEvent(event)

        // Multi-finger gestures such as pinch-zoom are always kept by the WebView.
        if (event.pointerCount >= 2) {
            requestDisallowInterceptTouchEvent(true)
            return super.onTouchEvent(event)
        }

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartX = event.x
                touchStartY = event.y
                requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val curX = event.x
                val curY = event.y
                val dx = touchStartX - curX
                val dy = touchStartY - curY

                // A tie, including no movement at all, counts as horizontal.
                val isHorizontalScroll = abs(dx) >= abs(dy)
                if (!isHorizontalScroll) {
                    requestDisallowInterceptTouchEvent(false)
                    return super.onTouchEvent(event)
                }

                val scrollOffset = computeHorizontalScrollOffset()
                val scrollRange = computeHorizontalScrollRange() - computeHorizontalScrollExtent()
                // Content that does not overflow horizontally hands the drag to the parent.
                if (scrollRange == 0) {
                    requestDisallowInterceptTouchEvent(false)
                    return super.onTouchEvent(event)
                }

                // Uses the offset at the left edge while the finger moves left, which scrolls
                // content that can still move. atRightEdge is the mirror case near the end of the
                // range. For example, with a range of 300, offset 0 and the finger moving right,
                // all three conditions are false and the parent takes the drag.
                val atLeftEdge = (scrollOffset == 0) && (touchStartX > event.x)
                val atRightEdge = (scrollOffset > (scrollRange - 2)) && (touchStartX < event.x)
                val inMiddleScroll = scrollOffset in 1 until (scrollRange - 1)

                val shouldIntercept = atLeftEdge || atRightEdge || inMiddleScroll

                requestDisallowInterceptTouchEvent(shouldIntercept)
            }
        }

        return super.onTouchEvent(event)
    }

    fun loadEditorHtml(scriptTagContent: String? = null, linkTagContent: String? = null) {
        // Cleared here as well as in onPageStarted, so setters called right after this queue their
        // values.
        onPageFinished = false
        val editorHtml = buildHtmlDocument(scriptTagContent, linkTagContent)
        // The asset base URL lets relative references in the generated HTML resolve against the
        // app's assets.
        loadDataWithBaseURL(
            "file:///android_asset",
            editorHtml,
            "text/html; charset=utf-8",
            "UTF-8",
            null
        )
    }


    fun setContent(content: String, isHtml: Boolean) {
        if (onPageFinished) {
            // JSONObject.quote turns the text into an escaped JavaScript string literal. Before
            // load, only the most recent content and its isHtml flag are kept.
            val command = buildCommand(
                EditorCommand.SET_CONTENT,
                JSONObject.quote(content),
                isHtml
            )
            evaluateScript(command)
        } else {
            editorState.content = content to isHtml
        }
    }

    // Named apart from the property's own setter, whose JVM signature it would share.
    @JvmName("attachWebViewListener")
    fun setWebViewListener(webViewListener: WebViewListener) {
        // A listener attached after loading has missed the client's notification, so it is told at
        // once.
        if (onPageFinished) {
            webViewListener.onLoadFinished()
        }
        this.webViewListener = webViewListener
    }

    // Applies the settings that were stored while the page was still loading.
    private fun applyPendingState() {
        // onPageFinished is already true when this runs, so each setter now evaluates its script
        // rather than re-queuing the value.
        editorState.baseUrl?.let(::setBaseUrl)
        editorState.textColor?.let(::setTextColor)
        editorState.textSize?.let(::setTextSize)
        editorState.lineHeight?.let(::setLineHeight)
        editorState.content?.let { (content, isHtml) ->
            setContent(content, isHtml)
        }
        editorState.backgroundColor?.let(::setBgColor)
        setIsEditable(editorState.isEditable)
        editorState.hint?.let(::setHint)
        setZoomEnable(editorState.enableZoom)
    }

    fun setBaseUrl(url: String) {
        if (onPageFinished) {
            val content = buildCommand(
                EditorCommand.APPEND_BASE_NODE,
                JSONObject.quote(url)
            )
            evaluateScript(content)
        } else {
            editorState.baseUrl = url
        }
    }

    fun setHint(hint: String) {
        if (onPageFinished) {
            val script = buildCommand(
                EditorCommand.SET_HINT,
                JSONObject.quote(hint)
            )
            evaluateScript(script)
        } else {
            editorState.hint = hint
        }
    }

    fun setTextColor(@ColorInt color: Int) {
        if (onPageFinished) {
            val argbHex = colorToCss(color)
            val command = buildCommand(
                EditorCommand.SET_COLOR,
                JSONObject.quote(argbHex)
            )
            evaluateScript(command)
        } else {
            editorState.textColor = color
        }
    }

    fun setTextSize(textSize: Int) {
        if (onPageFinished) {
            val command = buildCommand(
                EditorCommand.SET_FONT_SIZE,
                textSize
            )
            evaluateScript(command)
        } else {
            editorState.textSize = textSize
        }
    }

    fun setBgColor(@ColorInt bgColor: Int) {
        if (onPageFinished) {
            val argbHex = colorToCss(bgColor)
            val command = buildCommand(EditorCommand.SET_BACKGROUND_COLOR, JSONObject.quote(argbHex))
            evaluateScript(command)
        } else {
            editorState.backgroundColor = bgColor
        }
        // The native background is set in both branches, so the view is coloured even before the
        // page renders.
        setBackgroundColor(bgColor)
    }

    fun setLineHeight(lineHeight: Float) {
        if (onPageFinished) {
            val command = buildCommand(
                EditorCommand.SET_LINE_HEIGHT,
                lineHeight
            )
            evaluateScript(command)
        } else {
            editorState.lineHeight = lineHeight
        }
    }

    fun setIsEditable(isEditable: Boolean) {
        // Stored unconditionally because onTouchEvent and onScrollChanged consult it directly.
        editorState.isEditable = isEditable
        if (onPageFinished) {
            val command = buildCommand(
                EditorCommand.SET_EDITABLE,
                isEditable
            )
            evaluateScript(command)
        }
    }

    fun setZoomEnable(enableZoom: Boolean) {
        editorState.enableZoom = enableZoom
        // Takes effect natively without waiting for the page.
        settings.builtInZoomControls = enableZoom
    }

    fun setClipboardDisabled(clipboardDisabled: Boolean) {
        editorState.clipboardDisabled = clipboardDisabled
    }

    fun requestContentFocus() {
        // Focus requests, content reads and plain-text reads are not queued. Before load they do
        // nothing, and a passed callback is never invoked.
        if (onPageFinished) {
            val command = buildCommand(EditorCommand.SET_FOCUS_TO_CONTENT)
            evaluateScript(command)
        }
    }

    fun getContent(resultCallback: ValueCallback<String>) {
        if (onPageFinished) {
            val command = buildCommand(EditorCommand.GET_CONTENT)
            evaluateScript(command, resultCallback)
        }
    }

    fun getPlainText(resultCallback: ValueCallback<String>) {
        if (onPageFinished) {
            val command = buildCommand(EditorCommand.GET_PLAIN_TEXT)
            evaluateScript(command, resultCallback)
        }
    }

    /**
     * With a null callback, the script's result is discarded.
     */
    fun evaluateScript(htmlData: String, resultCallback: ValueCallback<String>? = null) {
        this.evaluateJavascript(htmlData, resultCallback)
    }

    // With the clipboard disabled, selection shows an empty action mode instead of the system one.
    override fun startActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? {
        val customCallback = if (editorState.clipboardDisabled) ActionModeCallback() else callback
        // The mode is kept so ActionModeCallback can clear it when it ends.
        actionMode = super.startActionMode(customCallback, type)
        return actionMode
    }

    inner class ActionModeCallback : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            // Clearing focus on every prepare keeps the selection from leading to editing actions.
            clearFocus()
            return true
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
            actionMode = null
        }
    }

    inner class EditorWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // The flag must be set before applyPendingState so the replayed setters evaluate their
            // scripts. The direction is sent after that state, and listeners hear onLoadFinished
            // only once everything has been applied.
            onPageFinished = true
            applyPendingState()

            evaluateScript(
                buildCommand(
                    EditorCommand.SET_DIRECTION,
                    JSONObject.quote(textDirection)
                )
            )

            webViewListener?.onLoadFinished()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            onPageFinished = false
        }

        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?,
        ): WebResourceResponse? {
            // A non-null response from the listener wins. A null result or a missing listener
            // falls back to default loading.
            return webViewListener?.shouldInterceptRequest(request) ?: super.shouldInterceptRequest(view, request)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?,
        ): Boolean {
            return webViewListener?.shouldOverrideRequest(request) ?: super.shouldOverrideUrlLoading(view, request)
        }

        /**
         * Older overload that receives only the URL string; it consults shouldOverrideUrl with the
         * same fallback rule.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return webViewListener?.shouldOverrideUrl(url) ?: super.shouldOverrideUrlLoading(view, url)
        }


    }

}
