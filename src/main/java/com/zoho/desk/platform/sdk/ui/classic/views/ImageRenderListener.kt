/*
 * Applies the placeholder style when an image load fails, or the rendered style when it succeeds,
 * then detaches itself and refreshes the view. Both callbacks do nothing while the shared flag
 * shows that a conditional style was set during binding, so that style is not overwritten.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import com.bumptech.glide.load.engine.GlideException
import com.zoho.desk.image.ZDImageView
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.ZPlatformComponentListener
import kotlin.jvm.internal.Ref

internal class ImageRenderListener(
    private val isConditionalValueSet: Ref.BooleanRef,
    private val view: ZDImageView,
    private val item: ZPItem,
    private val data: ZPlatformViewData?,
    private val componentListener: ZPlatformComponentListener?
) : ZDImageView.ZDImageViewListener {
    override fun onFailed(e: GlideException?) {
        // The flag is read when the callback fires. Inside the branch it is false, so the style
        // helper called with it does run.
        val isSet = isConditionalValueSet.element
        if (!isSet) {
            applyImageStyle(view, item, data, isSet, componentListener)
            view.removeImageViewListener()
            view.refreshView()
        }
    }

    override fun onSuccess() {
        val isSet = isConditionalValueSet.element
        if (!isSet) {
            applyLoadedStyle(view, item, data, isSet, componentListener)
            view.removeImageViewListener()
            view.refreshView()
        }
    }
}
