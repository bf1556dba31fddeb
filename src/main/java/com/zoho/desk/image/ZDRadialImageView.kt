/*
 * An image view that, when given a positive radius, clips its drawing to a view-sized rectangle
 * with rounded corners.
 */
package com.zoho.desk.image

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView that clips its content to a rounded rectangle of the given radius
 */
open class ZDRadialImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    
    var radius: Float? = null
    
    override fun onDraw(canvas: Canvas) {
        (radius.nonNullOrZero() > 0).ifTrue { radius }.notNull { radius ->
            val path = android.graphics.Path()
            path.addRoundRect(
                RectF(0F, 0F, width.toFloat(), height.toFloat()),
                radius,
                radius,
                android.graphics.Path.Direction.CW
            )
            // The clip is applied before super.onDraw so the image itself is cut to the rounded
            // shape. The path is rebuilt on each draw from the current width and height.
            canvas.clipPath(path)
        }
        super.onDraw(canvas)
    }
}
