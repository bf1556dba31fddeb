/*
 * Handles the first load of a zoomable image on the image-preview screen, which may read from
 * cache. On failure it turns off cache reads and passes later callbacks to the
 * ImageRenderListener, unless a conditional style is already set. It then reloads from the
 * GlideUrl or, if that is null, from the plain photo URL. On success it applies the rendered style
 * and detaches itself.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.zoho.desk.image.ZDImageView
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.ZPlatformComponentListener
import kotlin.jvm.internal.Ref

internal class ImageLoadListener(
    private val view: ZDImageView,
    private val item: ZPItem,
    private val data: ZPlatformViewData?,
    private val isConditionalValueSet: Ref.BooleanRef,
    private val componentListener: ZPlatformComponentListener?,
    private val renderListener: ImageRenderListener,
    private val url: GlideUrl?,
    private val photoUrl: String?
) : ZDImageView.ZDImageViewListener {

    override fun onFailed(e: GlideException?) {
        // The retry after a failed load runs with cache retrieval turned off.
        view.retrieveFromCache = false
        view.removeImageViewListener()
        // The flag is a shared Ref, so this reads its current value as set by bindImageValue, not
        // a copy taken at construction.
        if (!isConditionalValueSet.element) {
            view.setImageViewListener(renderListener)
        }
        // If both url and photoUrl are null, no retry is made and the view keeps no listener.
        if (null != url) {
            view.glideUrl = url
            view.refreshView()
        } else if (photoUrl != null) {
            view.photoUrl = photoUrl
            view.refreshView()
        }
    }

    override fun onSuccess() {
        applyLoadedStyle(view, item, data, isConditionalValueSet.element, componentListener)
        view.removeImageViewListener()
        // When a conditional style is already set, the view is not refreshed here.
        if (!isConditionalValueSet.element) {
            view.refreshView()
        }
    }
}
