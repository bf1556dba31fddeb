/*
 * Bridges a platform web view to portal HTML. initialize stores the view's handler, shows any hint
 * and pushes the current content. Later edits come back through onContentChanged, where they are
 * kept and passed to the hint callback. Content set before initialize is held and shown once the
 * handler arrives. Thread content also gets a script that shows and hides its quoted block.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.platform.binder.core.ZPlatformWebViewDataBridge
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnWebViewHandler

/**
 * Feeds HTML content (article answers, ticket threads, editors) to a platform web view and hands
 * the edited content back through [hint].
 */
class ZDPortalWebViewBinder(
    private val context: Context?,
    private var content: String?,
    private val isThreadContent: Boolean = false,
    private val isEditable: Boolean = false,
    private val cssLinkToLoad: String? = null,
    private val webTitleHint: Int? = null,
    private val hint: ((String) -> Unit)? = null,
    private val onWebContentLoadingFinished: (() -> Unit)? = null
) : ZPlatformWebViewDataBridge {

    /**
     * Stays null until initialize, so content pushed earlier is only stored.
     */
    private var webViewHandler: ZPlatformOnWebViewHandler? = null

    override fun initialize(webViewHandler: ZPlatformOnWebViewHandler) {
        this.webViewHandler = webViewHandler
        // The topic editor hands its hint without isEditable; a given hint is shown either way.
        webTitleHint?.let { webViewHandler.setHint(DeskCommonUtil.getInstance().getString(context, it)) }
        setContent()
    }

    /** Replaces the shown content, e.g. when a template fills the editor. */
    fun updateContent(newContent: String?) {
        content = newContent
        setContent()
    }

    private fun setContent() {
        // The article stylesheet, when given, is linked ahead of the content.
        val css = cssLinkToLoad?.let { "<link rel=\"stylesheet\" href=\"$it\">" } ?: ""
        // Null content becomes empty, so an empty editor still gets the stylesheet link.
        webViewHandler?.setContent(css + (content ?: ""), true)
    }

    override fun getScriptContent(): String? {
        // Threads carry a quoted block that the "..." option shows and hides.
        return if (isThreadContent) "<script>function showOrHideBlockContent(){var b=document.getElementById('blockquote');" +
                "b.style.display=(b.style.display=='none')?'block':'none';}</script>" else null
    }

    override fun onContentChanged(content: String) {
        // Kept so that a later setContent shows the edited text rather than the original.
        this.content = content
        hint?.invoke(content)
    }

    override fun onContentLoaded() {
        onWebContentLoadingFinished?.invoke()
    }
}
