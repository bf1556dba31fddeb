/*
 * Restyles a toolbar's navigation button when a style is resolved later. An instance holds the
 * toolbar, item, fragment and view data, and each invoke finds the first direct ImageButton child
 * and passes it the new style along with the fragment's component listener.
 */
package com.zoho.desk.platform.sdk.ui.classic.screens

import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.*
import com.zoho.desk.platform.sdk.ui.fragments.BaseScreenFragment
import com.zoho.desk.platform.sdk.ui.classic.applyImageViewStyle

/**
 * Applies styling updates for the left button.
 */
internal class LeftButtonStyleUpdater(
    private val toolbar: Toolbar,
    private val item: ZPlatformUIProto.ZPItem,
    private val fragment: BaseScreenFragment,
    private val viewData: ZPlatformViewData,
) : (ZPlatformUIProto.ZPItemStyle) -> Unit {
    override fun invoke(arg: ZPlatformUIProto.ZPItemStyle) {
        // Only direct children of the toolbar are searched. When no ImageButton is present, the
        // style is dropped without error.
        val button = toolbar.children.find { it is ImageButton } as? ImageButton
        button?.let {
            it.applyImageViewStyle(item, fragment.zPlatformComponentListener, arg, viewData)
        }
    }
}
