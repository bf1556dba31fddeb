/*
 * A round avatar view that shows a remote image loaded through Glide, text from getInitialChar for
 * the name, or a drawable resource, with an optional tinted ring around it. init reads the XML
 * attributes into the public fields, inflates the zd_circular_agent layout into itself and calls
 * loadView. loadView chooses what to show from which of photoUrl, glideUrl and name are set. After
 * construction, field changes take effect only through requestLayout, which reruns loadView when a
 * snapshot of the fields differs from the last one. Glide results are passed on to an optional
 * ZDCircularImageViewInterface.
 */
package com.zoho.desk.image

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl

class ZDCircularImageView : ConstraintLayout {
    
    constructor(context: Context) : this(context, null)
    
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }
    
    private var agentImage: ImageView? = null
    private var stroke: ImageView? = null
    private var agentName: TextView? = null
    var name: String? = null
    var photoUrl: String? = null
    var glideUrl: GlideUrl? = null
    var signature: String = ""
    var showNameWithImage: Boolean = false
    /**
     * Fallback image resource. When attrs is given it becomes 0, not null, if the attribute is
     * absent.
     */
    @DrawableRes var drawable: Int? = null
    var textColor: Int = Color.BLACK
    var textSize: Float = 10f
    @ColorInt var strokeColor: Int = Color.BLACK
    var strokeVisibility: Boolean = false
    private var zdCircularImageViewInterface: ZDCircularImageViewInterface? = null
    
    private fun clear() {
        name = null
        photoUrl = null
        glideUrl = null
        drawable = null
    }
    
    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        clear()
        if (attrs != null) {
            // Each value is taken from the XML attributes, then defStyleAttr, then the
            // ZDCircularImageView default style. signature keeps its empty default when the
            // attribute is missing.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ZDCircularImageView, defStyleAttr, R.style.ZDCircularImageView)
            name = typedArray.getString(R.styleable.ZDCircularImageView_name)
            photoUrl = typedArray.getString(R.styleable.ZDCircularImageView_photoUrl)
            signature = typedArray.getString(R.styleable.ZDCircularImageView_signature) ?: signature
            drawable = typedArray.getResourceId(R.styleable.ZDCircularImageView_drawable, 0)
            textColor = typedArray.getColor(R.styleable.ZDCircularImageView_textColor, Color.BLACK)
            textSize = typedArray.getDimension(R.styleable.ZDCircularImageView_textSize, 10f)
            strokeColor = typedArray.getColor(R.styleable.ZDCircularImageView_strokeCircleColor, Color.BLACK)
            strokeVisibility = typedArray.getBoolean(R.styleable.ZDCircularImageView_strokeVisibility, false)
            showNameWithImage = typedArray.getBoolean(R.styleable.ZDCircularImageView_showNameWithImage, false)
            typedArray.recycle()
        }
        // The inflater is themed with the view's style attribute, or with the default style when
        // there is none, so the inflated children resolve their theme values from it.
        val style = if(attrs?.styleAttribute == 0 || attrs == null){R.style.ZDCircularImageView} else {attrs.styleAttribute}
        val contextWithTheme =  ContextThemeWrapper(context, style)
        val inflater = LayoutInflater.from(context).cloneInContext(contextWithTheme)
        val view = inflater.inflate(R.layout.zd_circular_agent, this, false)
        agentImage = view.findViewById(R.id.desk_image_view)
        stroke = view.findViewById(R.id.ring)
        agentName = view.findViewById(R.id.desk_name)
        addView(view)
        loadView()
    }
    
    private fun loadView() {
        // The initials text and its styling are applied before any branch, so they are already in
        // place if a later image load fails.
        agentName?.visible()
        agentName?.text = getInitialChar(name.nonNull())
        agentName?.setTextColor(textColor)
        agentName?.setTextSizeInPixel(textSize)
        // Nothing to identify the user: only the drawable is shown, with no initials and no ring.
        if(photoUrl == null && glideUrl == null && name == null){
            agentImage?.also { img ->
                img.visible()
                img.setImageResource(drawable.notNull { it } ?: 0)
            }
            agentImage?.visible()
            agentName?.gone()
            setStroke(false)
            invalidate()
            return
        }
    
        setStroke(strokeVisibility)
    
        // A name but no URL: the initials show. With showNameWithImage the drawable also shows and
        // the ring is hidden; otherwise the image is hidden and the ring follows strokeVisibility.
        if(photoUrl == null && glideUrl == null){
            agentImage?.also { img ->
                if(showNameWithImage){
                    setStroke(false)
                    img.setImageResource(drawable.notNull { it } ?: 0)
                    img.visible()
                } else {
                    img.gone()
                    setStroke(strokeVisibility)
                }
            }
            agentName?.visible()
            agentName?.text = getInitialChar(name.nonNull())
        }
        else {
            agentImage?.let { img ->
                val placeholder = if(name.isNullOrEmpty().not()) -1 else drawable.notNull { it } ?: 0
                // glideUrl wins over photoUrl. Success hides the initials and the ring. Failure
                // shows the initials and the ring when a name exists, or the drawable otherwise.
                // Both outcomes reach the listener.
                setGlideImage(
                    img,
                    glideUrl ?: photoUrl,
                    true,
                    false,
                    placeHolder = placeholder,
                    onSuccess = {
                        agentName?.gone()
                        setStroke(false)
                        zdCircularImageViewInterface?.onSuccess()
                    },
                    onFailed = { e: GlideException?, _: Boolean ->
                        if(name != null) {
                            agentName?.visible()
                            setStroke(strokeVisibility)
                        } else {
                            setStroke(false)
                            img.setImageResource(drawable.notNull { it } ?: 0)
                        }
                        zdCircularImageViewInterface?.onFailed(e)
                    },
                    signature = signature
                )
            }.also {
                agentImage?.visible()
            }
        }
        invalidate()
    }
    
    internal fun setStroke(visibility: Boolean) {
        stroke?.let {
            if(visibility) {
                // SRC_IN recolors the ring image with strokeColor while keeping its shape. The
                // filter is only updated when the ring is being shown.
                it.setColorFilter(strokeColor, PorterDuff.Mode.SRC_IN)
            }
            it.changeVisibility(visibility)
        }
    }
    
    fun getImageView(): ImageView? {
        return agentImage
    }
    
    /**
     * A layout request reloads the content when a public field has changed since the last load, so
     * changes to the public fields show up once requestLayout is called. Such a call can start a
     * new image load.
     */
    override fun requestLayout() {
        invalidate()
        // The lists compare element by element. Changing photoUrl to another URL, or only
        // textSize, makes them unequal and reloads, while assigning a field its current value does
        // not. loadedState starts null, so the first call always loads.
        val state = contentState()
        if (state != loadedState) {
            loadedState = state
            loadView()
        }
        super.requestLayout()
    }

    private var loadedState: List<Any?>? = null

    /**
     * Every field that loadView or setStroke reads, in a fixed order, so a change to any of them
     * triggers a reload.
     */
    private fun contentState(): List<Any?> = listOf(name, photoUrl, glideUrl, signature, showNameWithImage,
        drawable, textColor, textSize, strokeColor, strokeVisibility)
    
    /**
     * Only one listener is kept, and a new call replaces it. It is called only from the Glide
     * branch of loadView.
     */
    fun setZDCircularImageViewInterface(zdCircularImageViewInterface: ZDCircularImageViewInterface) {
        this.zdCircularImageViewInterface = zdCircularImageViewInterface
    }
    
    interface ZDCircularImageViewInterface {
        fun onSuccess()
        fun onFailed(e: GlideException?)
    }
}
