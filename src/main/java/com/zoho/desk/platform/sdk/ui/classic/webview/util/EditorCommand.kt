package com.zoho.desk.platform.sdk.ui.classic.webview.util

/**
 * Enum representing all supported JavaScript commands
 * that can be sent from native Android code to the WebView editor.
 *
 * Each constant provides the corresponding JavaScript method name.
 *
 * Example usage:
 * ```
 * val command = EditorCommand.SET_CONTENT
 * ```
 */
internal enum class EditorCommand(val methodName: String) {

    /** Append the base node inside the editor. */
    APPEND_BASE_NODE("ZDWebViewJsHandler.appendBaseNode"),

    /** Set the background color of the editor. */
    SET_BACKGROUND_COLOR("ZDWebViewJsHandler.setBackgroundColor"),

    /** Set the text color of the editor. */
    SET_COLOR("ZDWebViewJsHandler.setColor"),

    /** Set the font size of the editor content. */
    SET_FONT_SIZE("ZDWebViewJsHandler.setFontSize"),

    /** Load or replace the editor’s HTML content. */
    SET_CONTENT("ZDWebViewJsHandler.setContent"),

    /** Retrieve current editor content in HTML format. */
    GET_CONTENT("ZDWebViewJsHandler.getContent"),

    /** Retrieve the plain text content of the editor. */
    GET_PLAIN_TEXT("ZDWebViewJsHandler.getPlainText"),

    /** Enable or disable editing (read-only vs editable). */
    SET_EDITABLE("ZDWebViewEditorJSHandler.setEditable"),

    /** Set a placeholder/hint text when the editor is empty. */
    SET_HINT("ZDWebViewEditorJSHandler.setHint"),

    /** Move keyboard focus/cursor to the content area of the editor. */
    SET_FOCUS_TO_CONTENT("ZDWebViewEditorJSHandler.setFocusToContent"),

    /** Set the line height of the editor content. */
    SET_LINE_HEIGHT("ZDWebViewJsHandler.setLineHeight"),

    /** Set the text direction of the editor instance. */
    SET_DIRECTION("ZDWebViewJsHandler.setDirection");
}
