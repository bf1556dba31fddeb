/*
 * Stacks an image view, an optional progress spinner and an optional placeholder text label in a
 * FrameLayout, and loads a bitmap, Uri, GlideUrl or URL string into the image through Glide.
 * Callers set the public properties and then call refreshView, which runs loadView. loadView
 * creates the children once, reapplies text and size settings, resolves a corner radius and builds
 * Glide request options. It then hands the request to loadOfflineImage or loadImage. Success hides
 * the spinner and text and notifies the listener; failure shows the text or a placeholder
 * drawable, which may be resized and tinted.
 */
package com.zoho.desk.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestOptions

/**
 * CustomImageView
 * The features are possible:
 * 1. Specify whether the image should be zoomable.
 * 2. Set listener for callbacks after loading the image.
 * 3. Cache the loaded image.
 */
@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
class ZDImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Created on the first load; whether it is zoomable is fixed by isZoomable at that moment, and
     * later loads reuse it.
     */
    private var imageView: ZDRadialImageView? = null
    private var textView: TextView? = null
    /**
     * Only created when isZoomable is true at load time, so non-zoomable views never show a
     * spinner.
     */
    private var progressBar:ProgressBar ?= null
    var placeHolderText:String? = null
    var placeHolderDrawable: Drawable? = null
    var placeHolderRes:Int ?= null
    /** To indicate the zooming property */
    var isZoomable = false
    private var zdImageViewListener: ZDImageViewListener? = null
    var photoUrl: String? = null
    var glideOptions: BaseRequestOptions<*>? = null
    var glideUrl: GlideUrl? = null
    /** To retrieve the image through the offline cache */
    var retrieveFromCache = false
    var uri:Uri ? = null
    var showStaticPlaceholder = false
    /**
     * A value of -1 leaves that layout dimension unchanged when the static placeholder is shown.
     */
    var staticPlaceHolderHeight = -1
    var staticPlaceHolderWidth = -1
    var signature: String = ""
    var retainSizeOnZoom: Boolean = false
    @ColorInt
    var placeHolderTintColor: Int? = null
    @Dimension
    var radius: Float? = null
    var bitmap:Bitmap ?= null
    @ColorInt
    var fontColor: Int? = null
    @Dimension
    var fontSize: Float? = null
    var fontWeight: Int? = null
    var typeFace:Typeface ?= null
    var scaleType = ImageView.ScaleType.FIT_CENTER
    /**
     * A value of -1 keeps the spinner at wrap_content size.
     */
    var progressBarSize = -1

    fun getImageView(): ImageView? = imageView

    /**
     * Starts from full disk caching. A positive radius adds a scale transform matching scaleType,
     * followed by RoundedCorners; for example, radius 12 with CENTER_CROP becomes CenterCrop then
     * RoundedCorners(12), while 0 or null adds no transform.
     */
    private fun getGlideOptions(@DrawableRes placeHolder: Int? = null, placeHolderDrawable: Drawable? = null, radius: Int? = null):RequestOptions {
        var options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
        if(showStaticPlaceholder.not()){
            // If both a resource and a drawable are given, the drawable set on the next line
            // replaces the resource placeholder.
            placeHolder?.let { options = options.placeholder(it).fitCenter() }
            placeHolderDrawable?.let { options = options.placeholder(it) }
        }
        radius?.let {
            if(radius > 0) {
                options = when (scaleType) {
                    // CENTER and CENTER_INSIDE share CenterInside; every other scale type,
                    // including FIT_XY, falls through to FitCenter.
                    ImageView.ScaleType.CENTER, ImageView.ScaleType.CENTER_INSIDE -> options.transform(
                        CenterInside(),
                        RoundedCorners(radius)
                    )
                    ImageView.ScaleType.CENTER_CROP -> options.transform(
                        CenterCrop(),
                        RoundedCorners(radius)
                    )
                    else -> options.transform(FitCenter(), RoundedCorners(radius))
                }
            }
        }
        return options
    }


    private fun initAndAddViews() {
        // The block runs only while imageView is null, so repeated refreshView calls never add a
        // second image child.
        imageView?:let {
            imageView = if (isZoomable) ZDZoomableImageView(context) else ZDRadialImageView(context)
            val param = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER)
            imageView?.apply {
                id = R.id.zdITZDImageView
                layoutParams = param
                scaleType = this@ZDImageView.scaleType
                this@ZDImageView.addView(this)
            }
        }
        if(progressBar == null && isZoomable){
            progressBar = ProgressBar(context)
            val param = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
            progressBar?.apply {
                id = R.id.zdProgressView
                layoutParams = param
                this@ZDImageView.addView(this)
            }
        }
        // The label is created on the first load that has placeholderText set, so text added after
        // an earlier load still gets a view.
        textView?:let {
            if(placeHolderText != null){
                textView = TextView(context)
                val param = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
                textView?.apply {
                    id = R.id.zdITTextView
                    layoutParams = param
                    this@ZDImageView.addView(this)
                }
            }

        }
        // Runs on every load so changed text, font and size settings are reapplied to existing
        // children.
        setViewProperties()
    }

    private fun loadView(){
        initAndAddViews()
        imageView?.let {imageView->
            var radius:Float? = null
            val drawable = background
            // A ZDGradientDrawable background's corner radius wins over the radius property;
            // otherwise radius is in dp and converted, e.g. 8f becomes context.dpToPx(8f).
            if(drawable is ZDGradientDrawable){
                radius= drawable.cornerRadius
            } else {
                this.radius?.let {radius = context.dpToPx(it)}
            }
            radius?.let {
                imageView.radius = it
                cropCornerRadius(it)
            }
            when {
                // Source priority is bitmap, then uri, then glideUrl, then photoUrl.
                bitmap != null -> {
                    imageView.setImageBitmap(bitmap)
                    imageView.visibility = View.VISIBLE
                }
                uri != null || glideUrl != null || photoUrl != null -> {
                    // The branch guard ensures at least one source is non-null, so the final !!
                    // only runs when photoUrl is set.
                    val obj = uri ?: glideUrl ?: photoUrl!!
                    // The spinner shows only for cached zoomable loads or in static placeholder
                    // mode.
                    progressBar?.visibility = if((isZoomable && retrieveFromCache ) || showStaticPlaceholder) View.VISIBLE else View.GONE
                    // Despite its name this is true when placeholder text is non-empty, and text
                    // then suppresses both image placeholders.
                    val hasPlaceHolderDrawable = placeHolderText.isNullOrEmpty().not()
                    // -1 marks "no resource placeholder"; with text "AB" this gives -1, and a null
                    // drawable is passed below.
                    val placeHolder = if(!hasPlaceHolderDrawable){placeHolderRes ?:-1} else -1
                    // The radius is truncated to whole pixels, and 0 when absent, which adds no
                    // corner transform.
                    val requestOptions = getGlideOptions(if(placeHolder != -1)placeHolder else null, if(hasPlaceHolderDrawable) null else placeHolderDrawable, radius?.toInt() ?:0)
                    // Glide's apply merges the caller's glideOptions into requestOptions, so
                    // caller settings override the defaults built above.
                    glideOptions ?.let{requestOptions.apply(it)}
                    if (retrieveFromCache) {
                        loadOfflineImage(
                            imageView,
                            {
                                onSuccessFromGlide(imageView)
                                setScaleType()
                            },
                            { e: GlideException?, _: Boolean ->
                                if (showStaticPlaceholder.not()) {
                                    onFail(imageView)
                                }
                                zdImageViewListener?.onFailed(e)
                            },
                            obj,
                            signature,
                            requestOptions
                        )
                    } else {
                        loadImage(
                            imageView,
                            obj,
                            {
                                onSuccessFromGlide(imageView)
                                setScaleType()
                            },
                            { e: GlideException?, _: Boolean ->
                                onFail(imageView)
                                zdImageViewListener?.onFailed(e)
                            },
                            if (showStaticPlaceholder) -1 else placeHolder,
                            signature,
                            retainSizeOnZoom,
                            requestOptions
                        )
                    }
                } else-> {
                    // With no source at all the view goes straight to the failure display.
                    onFail(imageView)
                }
            }
        }
    }
    /**
     * show placeholder image with provided attributes
     * show text view if text is specified
     */
    internal fun onFail(imageView: ZDRadialImageView){
        // Text takes precedence over any image placeholder. If neither text nor a placeholder is
        // set, the image view is left unchanged.
        progressBar?.visibility = View.GONE
        if(placeHolderText != null){
            textView?.visibility = View.VISIBLE
            imageView.visibility = View.GONE
        }
        else{
            // The drawable is preferred over the resource id.
            val drawable = placeHolderDrawable ?:placeHolderRes?.let { ContextCompat.getDrawable(context, it) }
            drawable?.let {
                showPlaceHolder(imageView, it)
            }
        }
    }

    /**
     * callback from glide after when success
     */
    internal fun onSuccessFromGlide(imageView: ZDRadialImageView){
        progressBar?.visibility = View.GONE
        textView?.visibility = View.GONE
        imageView.visibility = View.VISIBLE
        zdImageViewListener?.onSuccess()
    }

    /**
     * Reapplies the configured scaleType to the image after each successful load.
     */
    internal fun setScaleType(){
        imageView?.scaleType = scaleType
    }

    private fun setViewProperties(){
        // The spinner is resized only when a size was supplied; the layout params are mutated
        // without a new layout request here.
        if (progressBarSize != -1) {
            progressBar?.layoutParams?.height = progressBarSize
            progressBar?.layoutParams?.width = progressBarSize
        }
        textView?.apply {
            // The text is visible only when placeholder text is set and no image placeholder
            // exists. Otherwise it stays hidden until a failure reveals it.
            visibility = if(placeHolderText != null && placeHolderRes == null && placeHolderDrawable == null) View.VISIBLE else View.GONE
            placeHolderText?.let { text = it }
            fontColor?.let { setTextColor(it) }
            fontSize?.let { setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
            typeFace?.let { typeface = it }
            // fontWeight is passed as the style argument, so it is read as Typeface style flags
            // such as BOLD rather than a numeric weight.
            fontWeight?.let{setTypeface(typeface, it)}
        }
        imageView?.let {
            // This resets any static placeholder size and tint applied by an earlier failure, so a
            // reloaded image fills the view again.
            it.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.clearColorFilter()
            it.scaleType = scaleType
        }
    }

    /**
     * The resize applies only in static placeholder mode and skips any dimension left at -1. The
     * tint set here stays until setViewProperties clears it on the next load.
     */
    private fun showPlaceHolder(target: ImageView, placeHolderDrawable:Drawable) {
        if(showStaticPlaceholder){
            if(staticPlaceHolderHeight != -1) target.layoutParams.height = staticPlaceHolderHeight
            if(staticPlaceHolderWidth != -1) target.layoutParams.width = staticPlaceHolderWidth
        }
        target.visibility = View.VISIBLE
        target.setImageDrawable(placeHolderDrawable)
        placeHolderTintColor?.let{ target.setColorFilter(it) }

    }
    /**
     * onFailed may receive null, since Glide can fail without an exception.
     */
    interface ZDImageViewListener{
        fun onSuccess()
        fun onFailed(e: GlideException?)
    }

    /**
     * Resets most configuration for reuse, but leaves staticPlaceHolderHeight,
     * staticPlaceHolderWidth, typeFace, fontWeight and progressBarSize unchanged. Child views are
     * never removed, so resetting isZoomable does not change an image view already created.
     */
    fun clear(){
        zdImageViewListener = null
        placeHolderText = null
        fontColor = null
        fontSize = null
        scaleType = ImageView.ScaleType.FIT_CENTER
        photoUrl = null
        glideUrl = null
        uri = null
        bitmap = null
        glideOptions = null
        placeHolderRes = null
        placeHolderTintColor = null
        showStaticPlaceholder = false
        placeHolderDrawable = null
        radius = null
        isZoomable = false
        retainSizeOnZoom = false
        retrieveFromCache = false
        signature = ""
    }

    /**
     * Does nothing before the first load, because imageView is still null.
     */
    fun cropCornerRadius(radius: Float){
        imageView?.let{
            it.radius = radius
            it.requestLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Children are measured against this view's specs before FrameLayout measures itself.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
    /**
     * to re-draw the earlier states of the view
     */
    fun refreshView(){
        // Redraws, then reruns the whole load path with the current properties.
        invalidate()
        loadView()
    }
    fun removeImageViewListener() {
        zdImageViewListener = null
    }
    fun setImageViewListener(listener: ZDImageViewListener){
        this.zdImageViewListener = listener
    }
    /**
     * The size is used only on the next failure shown in static placeholder mode.
     */
    fun setPlaceHolderImageViewSize(height:Int, width:Int){
        staticPlaceHolderHeight = height
        staticPlaceHolderWidth = width
    }
}
