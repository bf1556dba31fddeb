/*
 * Padding values in start/top/end/bottom order, with equality and hashing based on all four sides.
 */
package com.zoho.desk.platform.sdk.ui.classic

typealias UiPadding = ZPlatformUIPadding

class ZPlatformUIPadding(
    var start: Int = 0,
    var top: Int = 0,
    var end: Int = 0,
    var bottom: Int = 0
) {
    override fun equals(other: Any?): Boolean {
        val padding = other as? ZPlatformUIPadding

        return (padding != null
                && start == padding.start
                && end == padding.end
                && top == padding.top
                && bottom == padding.bottom)
    }

    override fun hashCode(): Int {
        // Follows the 31-multiplier pattern; for (1,2,3,4) the result is 31810.
        return 31 * (31 * (31 * start + top) + end) + bottom
    }

    override fun toString(): String {
        return "ZPlatformUIPadding(start = $start, top = $top, end = $end, bottom = $bottom)"
    }
}
