package com.zoho.desk.platform.sdk.ui.classic.webview.util

import android.graphics.Color
import androidx.annotation.ColorInt

/**
 * Convert ARGB int to "#RRGGBB" format hex string with leading # ("#00000000" for transparent).
 */
internal fun colorToCss(@ColorInt intColor: Int): String = toHexColor(intColor)

/**
 * Build JavaScript command string for given [EditorCommand] and parameters.
 * Parameters are joined with "," using their string form.
 */
internal fun buildCommand(method: EditorCommand, vararg params: Any): String {
    return StringBuilder().apply {
        append("javascript:")
        append(method.methodName)
        append("(")
        // Parameters are joined unquoted and unescaped, so strings must arrive as ready JavaScript
        // literals. For example, buildCommand(SET_FONT_SIZE, 16) gives
        // "javascript:ZDWebViewJsHandler.setFontSize(16)".
        val formatted = params.joinToString(",") { it.toString() }
        append(formatted)
        append(")")
    }.toString()
}

/**
 * Builds the complete HTML document string with embedded JavaScript and styles.
 *
 * @return Full HTML document string ready to load into the WebView.
 */
internal fun buildHtmlDocument(scriptTagContent: String?, linkTagContent: String?): String {
    return StringBuilder().apply {
        append("<!doctype html>\n")
        append("<html  lang=\"ja\">\n")
        append("    <head>\n")
        append("        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=yes\"/>\n")

        // Scripts run in document order, so ZDWebView.js always executes before ZDWebEditor.js and
        // any caller-supplied tags.
        append("        <script src=\"file:///android_asset/js/ZDWebView.js\"></script>\n")
        append("        <script src=\"file:///android_asset/js/ZDWebEditor.js\"></script>\n")
        // Appended raw, so it must already be complete tag markup; null adds nothing.
        append(scriptTagContent ?: "")

        append("        <link type=\"text/css\" rel=\"stylesheet\" href=\"file:///android_asset/css/ZDWebView.css\">\n")
        append(linkTagContent ?: "")
        append("    </head>\n")

        append("    <body is-html = true></body>\n")
        append("</html>")
    }.toString()
}

/**
 * Color to CSS hexadecimal representation
 *
 * @param color Android color
 * @return CSS representation of the color
 */
private fun toHexColor(color: Int): String = if (color == Color.TRANSPARENT) {
    "#00000000"
} else {
    "#" + Integer.toHexString(color).substring(2)
}
