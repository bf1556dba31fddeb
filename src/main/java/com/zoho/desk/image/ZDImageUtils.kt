/*
 * Shared image helpers built on Glide: they load URLs, bitmaps and cached entries into ImageViews
 * and Chips, build a themed circular placeholder, and clear Glide's caches. Each ImageView load
 * starts in a Main-dispatcher coroutine. Each Glide call is guarded by isValidContextForGlide and
 * wrapped in a try/catch that swallows exceptions. Results reach callers through onSuccess and
 * onFailed lambdas, which run on the main thread. The public entry point setGlideImage goes
 * through the option-building loadImage and then the one that runs the request. The file also
 * holds small helpers for dp conversion, initials, attachment names and MIME lookup.
 */
package com.zoho.desk.image

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.material.chip.Chip
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * A shared OkHttpClient builder with two-minute read and connect timeouts; its interceptor passes
 * each request through unchanged.
 */
@JvmField
val okHttpClient = OkHttpClient.Builder().readTimeout(2, TimeUnit.MINUTES).connectTimeout(2, TimeUnit.MINUTES).addInterceptor { chain -> chain.proceed(chain.request()) }

/**
 * Returns the same shared builder instance, so changes made by callers affect every later user of
 * okHttpClient.
 */
fun enableTls12OnPreLollipop(): OkHttpClient.Builder = okHttpClient

// Applies the lambda to the receiver only when the condition holds.
fun <T> T.executeOnTrue(condition: Boolean, lambda: T.() -> T) = if (condition) lambda(this) else this

/**
 * Truncates the Float result toward zero, so 44 dp at 480 dpi gives 132 px and fractional pixels
 * are dropped.
 */
fun Context.dpToPx(db: Int): Int = dpToPx(db.toFloat()).toInt()
/**
 * Scales by densityDpi / 160 (DENSITY_DEFAULT); for example, 10 dp at 240 dpi becomes 15 px.
 */
fun Context.dpToPx(db: Float): Float = db * (resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)

/**
 * Clears both Glide caches. Glide requires the disk cache to be cleared off the main thread and
 * the memory cache on it, so the two calls are split across threads.
 */
fun flushImageData(context: Context) {
    // Fire-and-forget IO scope: the function returns before the disk cache is actually empty.
    val mainScope = CoroutineScope(Dispatchers.IO)
    mainScope.launch {
        Glide.get(context).clearDiskCache()

    }
    Glide.get(context).clearMemory()
}

internal fun Context.getBgCircularGradientDrawable(): GradientDrawable {
    // Reads the theme's windowBackground colour; getColor falls back to 0 (transparent) when the
    // attribute is not a plain colour.
    val ta = obtainStyledAttributes(TypedValue().data, intArrayOf(android.R.attr.windowBackground))
    val bgColor = ta.getColor(0, 0)

    // The TypedArray must be recycled once the colour has been read, before the drawable is built.
    ta.recycle()

    // The radial gradient runs from the window background to a faint translucent grey (alpha 20 of
    // 255).
    val colors = intArrayOf(bgColor, Color.argb(20, 163, 166, 182))
    return GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors).apply {
        shape = GradientDrawable.OVAL
        gradientRadius = 30f
        gradientType = GradientDrawable.RADIAL_GRADIENT
        setSize(dpToPx(44), dpToPx(44))
    }
}

/**
 * Prefixes the file name with the attachment id, so "42" and "a.pdf" give "42_a.pdf" and equal
 * names from different attachments don't collide.
 */
internal fun getAttachmentFileName(attachmentId: String, fileName: String): String = "${attachmentId}_$fileName"

/**
 * Takes the first letters of the first two words, or the first one or two characters of a single
 * word, then upper-cases the result. For example, "john smith" gives "JS", "alice" gives "AL", "a"
 * gives "A", and a blank name gives "".
 */
internal fun getInitialChar(name: String): String {
    val initial: String
    val username = name.trim()
    if (username.isEmpty()) {
        initial = ""
    } else {
        val splitedUserName = username.replace("  ", "").split(" ")
        initial = if (splitedUserName.size > 1) "" + splitedUserName[0][0] + splitedUserName[1][0] else splitedUserName[0].substring(0,  if (splitedUserName[0].length > 1) 2 else 1)
    }
    return initial.toUpperCase()
}

/**
 * Serves the image only from Glide's caches and never from the network. submit() is used rather
 * than into(), so the listener itself places the drawable and then calls onSuccess.
 */
internal fun loadOfflineImage(imageView: ImageView, onSuccess: () -> Unit = {}, onFailed: (GlideException?, isFirstResource: Boolean) -> Unit = { _, _ -> }, photoUrl: Any, signature: String, options: BaseRequestOptions<*>) {
    imageView.visibility = View.VISIBLE
    val mainScope = CoroutineScope(Dispatchers.Main)
    mainScope.launch {
        try {
            if (isValidContextForGlide(imageView.context)) {
                (Glide.with(imageView.context) as ImageRequestManager)
                        .load(photoUrl)
                        .signature(ZDStringSignature(signature))
                        .onlyRetrieveFromCache(true)
                        .apply(options)
                        .listener(object : RequestListener<Drawable> {
                            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                mainScope.launch {
                                    imageView.setImageDrawable(resource)
                                    onSuccess()
                                }
                                // Returning true marks the resource as handled by this listener.
                                return true
                            }

                            // Failures, including a cache miss, are reported through onFailed on
                            // the main thread.
                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                                mainScope.launch {
                                    onFailed(e, isFirstResource)
                                }
                                return false
                            }
                        }).submit()
            }
        } catch (ignore: Exception) {
        }
    }
}

/**
 * Builds request options, then delegates to the overload that runs the request. Disk caching is
 * ALL in every case. For attachments, the view's current drawable becomes the placeholder, so the
 * old image stays visible while the new one loads. placeHolder -1 means no resource placeholder. A
 * non-null placeHolderDrawable is applied after the resource one and so replaces it.
 */
internal fun loadImage(imageView: ImageView, imageUrl: Any, isCircular: Boolean, isFromAttachment: Boolean, pos: Int = 0,
                       onSuccess: () -> Unit = {}, onFailed: (GlideException?, isFirstResource: Boolean) -> Unit = { _, _ -> }, @DrawableRes placeHolder: Int = -1, placeHolderDrawable: Drawable? = null,
                       signature: String = "", retainSizeOnZoom: Boolean = false) {
    if (!isValidContextForGlide(imageView.context)) return
    var options: BaseRequestOptions<*> = if (!isFromAttachment) RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL) else RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(imageView.drawable)
    if (placeHolder != -1) {
        options = options.placeholder(placeHolder)
    }
    if (placeHolderDrawable != null) {
        options = options.placeholder(placeHolderDrawable)
    }
    // Circle cropping is added only when isCircular is set.
    options = if (isCircular) {
        options.apply(RequestOptions.circleCropTransform())
    } else {
        options
    }
    loadImage(imageView = imageView, imageUrl = imageUrl, onSuccess = onSuccess, onFailed = onFailed, placeHolder = placeHolder, signature = signature, retainSizeOnZoom = retainSizeOnZoom, options = options)
}

/**
 * Runs the request into the view. Because options are applied last, settings they carry, such as a
 * placeholder, replace those set earlier in the chain.
 */
internal fun loadImage(imageView: ImageView, imageUrl: Any, onSuccess: () -> Unit = {}, onFailed: (GlideException?, isFirstResource: Boolean) -> Unit = { _, _ -> }, @DrawableRes placeHolder: Int = -1, signature: String = "", retainSizeOnZoom: Boolean, options: BaseRequestOptions<*>) {
    imageView.visibility = View.VISIBLE
    val mainScope = CoroutineScope(Dispatchers.Main)
    mainScope.launch {
        try {
            if (isValidContextForGlide(imageView.context)) {
                (Glide.with(imageView.context) as ImageRequestManager)
                        .load(imageUrl)
                        .signature(ZDStringSignature(signature))
                        .listener(object : RequestListener<Drawable> {
                            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                // If the host has finished or been destroyed, the drawable is not
                                // set and onSuccess is not called.
                                if (!isValidContextForGlide(imageView.context)) {
                                    return false
                                }
                                // The drawable is set here, so Glide is told the resource was handled.
                                mainScope.launch {
                                    imageView.setImageDrawable(resource)
                                    onSuccess()
                                }
                                return true
                            }

                            // Returning true stops Glide from applying its own failure handling to
                            // the target; the caller learns of the failure only through onFailed.
                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                                mainScope.launch {
                                    onFailed(e, isFirstResource)
                                }
                                return true
                            }
                        }).placeholder(placeHolder)
                        .executeOnTrue(retainSizeOnZoom, { override(Target.SIZE_ORIGINAL) })
                        .apply(options)
                        .into(imageView)
            }
        } catch (ignore: Exception) {
        }
    }
}

/**
 * Loads an in-memory bitmap with the given options, on the main thread, only while the view's
 * context is usable.
 */
internal fun loadImage(imageView: ImageView, bitmap: Bitmap, options: BaseRequestOptions<*>) {
    CoroutineScope(Dispatchers.Main).launch {
        try {
            if (isValidContextForGlide(imageView.context)) {
                (Glide.with(imageView.context) as ImageRequestManager).load(bitmap).apply(options).into(imageView)
            }
        } catch (ignore: Exception) {
        }
    }
}

/**
 * An Activity is usable only while it is neither finishing nor destroyed.
 */
internal fun isValidContextForGlide(context: Activity): Boolean = !context.isFinishing && !context.isDestroyed

/**
 * Unwraps ContextWrapper layers through baseContext until it reaches an Activity or a non-wrapper.
 * Activity is itself a ContextWrapper, so it must be checked first. Null gives false, and any
 * other non-wrapped context counts as valid.
 */
internal fun isValidContextForGlide(context: Context?): Boolean {
    when (context) {
        is Activity -> {
            return isValidContextForGlide(context)
        }
        is ContextWrapper -> {
            return isValidContextForGlide(context.baseContext)
        }
    }
    return context != null
}

/**
 * Loads a circle-cropped icon into a Chip. The Rx chain only switches to the main thread before
 * the Glide request is built.
 */
internal fun loadImage(chip: Chip, data: Any?) {
    if (!isValidContextForGlide(chip.context)) return
    val disposable = CompositeDisposable()
    disposable.add(
            Observable.just(1)
                    .map { }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                        // submit() has no view target, so the listener sets chipIcon itself,
                        // through chip.post so that the change happens on the UI thread.
                        val request = Glide.with(chip.context).load(data).apply(RequestOptions.circleCropTransform()).apply(options).listener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                                // On failure, the chip shows the generic user-shape icon.
                                chip.post { chip.chipIcon = chip.resources.getDrawable(R.drawable.zd_im_ic_user_shape) }
                                return false
                            }

                            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                chip.post {
                                    if (resource != null) {
                                        chip.chipIcon = resource
                                    } else {
                                        chip.chipIcon = chip.resources.getDrawable(R.drawable.zd_im_ic_user_shape)
                                    }
                                }
                                // Returning false lets Glide continue its normal handling after
                                // the icon is set.
                                return false
                            }
                        }).submit()
                    })
    )
}

internal fun setGlideImage(imageView: ImageView, imageUrl: Any?, isCircular: Boolean, isFromAttachment: Boolean = false, @DrawableRes placeHolder: Int = -1, placeHolderDrawable: Drawable? = null, onSuccess: () -> Unit = {}, onFailed: (GlideException?, isFirstResource: Boolean) -> Unit = { _, _ -> }, signature: String = "", retainSizeOnZoom: Boolean = false) {
    // A null URL is replaced by an empty string because loadImage requires a non-null model.
    var imgUrl: Any = if (imageUrl == null) "" else imageUrl
    try {
        loadImage(imageView = imageView, imageUrl = imgUrl, isCircular = isCircular, isFromAttachment = isFromAttachment, onSuccess = onSuccess, onFailed = onFailed, placeHolder = placeHolder, placeHolderDrawable = placeHolderDrawable, signature = signature, retainSizeOnZoom = retainSizeOnZoom)
    } catch (ignored: Exception) {
    }
}

/**
 * Returns the MIME type for a file name's extension, or "" when the name is null or the extension
 * is unknown.
 */
fun getMimeType(fileName: String?): String {
    if (fileName == null) return ""
    var encodedURL = fileName
    try {
        // The name is URL-encoded so spaces and similar characters don't stop
        // getFileExtensionFromUrl from finding the extension. URLEncoder writes spaces as "+",
        // which becomes "%20"; for example, "My Report.PDF" becomes "My%20Report.PDF".
        encodedURL = URLEncoder.encode(fileName, "UTF-8")
            .replace("+", "%20")
    } catch (ignored: UnsupportedEncodingException) {
    }
    var type = MimeTypeMap.getFileExtensionFromUrl(encodedURL)
    // The extension is lower-cased before lookup, because MimeTypeMap matches lower-case
    // extensions. For example, "PDF" becomes "pdf" and maps to "application/pdf".
    type = if (!TextUtils.isEmpty(type)) type.toLowerCase() else type
    type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(type)
    return type ?: ""
}
