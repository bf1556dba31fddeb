package com.zoho.desk.platform.binder.core.action

import android.net.Uri
import com.bumptech.glide.load.model.GlideUrl
import com.zoho.desk.platform.binder.core.ZPlatformBaseDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPageContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

/**
 * ZPlatformUtilityBridge defines methods that could assist with various utility actions
 * within the Zoho Desk platform, such as downloading images and binding nested list items.
 */
interface ZPlatformUtilityBridge: ZPlatformBaseDataBridge {

    /**
     * Downloads an image from a given URL and executes a callback upon completion.
     * By default the callback is invoked with no GlideUrl and the original URL.
     *
     * @param photoUrl the URL of the photo to be downloaded.
     * @param onCompletion lambda function to be executed on completion, taking a GlideUrl and the original URL as parameters.
     */
    fun downloadImage(photoUrl: String, onCompletion: ((GlideUrl?, String?) -> Unit)){
        // Passing a null GlideUrl with the untouched URL lets the caller still load the plain
        // address when no override supplies a signed or headered request.
        onCompletion(null, photoUrl)
    }

    /**
     * A null return by default means no pages are supplied for this field, so callers must handle
     * null as well as null entries.
     */
    fun getZPlatformViewPagerData(recordId:String, fieldName:String):ArrayList<ZPlatformPageContentPatternData?>?{
        return null
    }

    /**
     * The constraint may be null, and the default null result gives no suggestions.
     */
    fun getZPlatformSuggestionData(constraint:CharSequence?):ArrayList<ZPlatformContentPatternData>?{
        return null
    }

    /**
     * Binds the items of a nested list entry.
     *
     * @param data The content data of the nested list entry.
     * @param items The items to be bound.
     * @return The bound list of items, or null by default.
     */
    fun bindNestedListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        // A null result, rather than the given items, is what the default yields, so callers must
        // fall back to their own list.
        return null
    }

    /**
     * @return Whether item caching is needed; false by default.
     */
    fun isItemCacheNeeded():Boolean{
        // False by default, so nested items are rebound rather than kept unless an implementer
        // opts in.
        return false
    }

    @Deprecated(
        message = "This method has been deprecated",
        replaceWith = ReplaceWith("Use setDocumentWriterData in ZPlatformNavBuilder"),
        level = DeprecationLevel.WARNING
    )
    /**
     * The default never invokes onCompletion, so callers waiting on it get no callback.
     */
    fun getDocumentPreviewData(actionKey: String, onCompletion: ((Uri, String) -> Unit)){
    }

    @Deprecated(
        message = "This method has been deprecated",
        replaceWith = ReplaceWith("Use setDocumentWriterData in ZPlatformNavBuilder"),
        level = DeprecationLevel.WARNING
    )
    fun getDocumentWriterData(actionKey: String, onCompletion: ((String, String) -> Unit)){
    }

    @Deprecated(
        message = "This method has been deprecated",
        replaceWith = ReplaceWith("Use setCameraIntentData in ZPlatformNavBuilder"),
        level = DeprecationLevel.WARNING
    )
    fun getCameraIntentData(actionKey: String, onCompletion: ((Uri) -> Unit)){
    }
}
