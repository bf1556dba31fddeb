package com.zoho.desk.platform.sdk.ui.classic.webview.util

import androidx.annotation.ColorInt

/**
 * Holds pending state for the editor.
 *
 * This class allows accumulating multiple editor configurations
 * to be applied to the editor WebView later.
 *
 * Properties include:
 * - [baseUrl]: Optional base URL.
 * - [backgroundColor]: Optional ARGB background color.
 * - [textColor]: Optional ARGB text color.
 * - [textSize]: Optional font size.
 * - [lineHeight] : Optional line height.
 * - [content]: Optional pair of HTML content and an accompanying flag.
 * - [isEditable]: Flag to enable/disable editing.
 * - [hint]: Optional placeholder text when editor is empty.
 * - [enableZoom]: Whether pinch-to-zoom is allowed.
 * - [clipboardDisabled]: Whether clipboard operations are disabled.
 */
internal class PendingEditorState(
    var baseUrl: String? = null,
    @ColorInt
    var backgroundColor: Int? = null,
    @ColorInt
    var textColor: Int? = null,
    var textSize: Int? = null,
    var content: Pair<String, Boolean>? = null,
    var isEditable: Boolean = false,
    var hint: String? = null,
    var enableZoom: Boolean = false,
    var clipboardDisabled: Boolean = false,
    var lineHeight: Float? = null,
)
