/*
 * Restyles a toolbar's title view when a style is resolved later. Each invoke finds the first
 * direct TextView child and applies the passed style with the stored item, view data and the
 * fragment's component listener.
 */
package com.zoho.desk.platform.sdk.ui.classic.screens

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.*
import com.zoho.desk.platform.sdk.ui.fragments.BaseScreenFragment
import com.zoho.desk.platform.sdk.ui.classic.applyTextViewStyle

/**
 * Applies styling updates for the title text view.
 */
internal class TitleStyleUpdater(
    private val toolbar: Toolbar,
    private val item: ZPlatformUIProto.ZPItem,
    private val fragment: BaseScreenFragment,
    private val viewData: ZPlatformViewData,
) : (ZPlatformUIProto.ZPItemStyle) -> Unit {
    override fun invoke(arg: ZPlatformUIProto.ZPItemStyle) {
        // Nested TextViews, such as those inside the right-button container, are not searched. If
        // no direct TextView exists, the call does nothing.
        val textView = toolbar.children.find { it is TextView } as? TextView
        textView?.let {
            it.applyTextViewStyle(item, fragment.zPlatformComponentListener, arg, viewData)
        }
    }
}
