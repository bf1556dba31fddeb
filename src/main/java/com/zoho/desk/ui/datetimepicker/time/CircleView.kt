/*
 * Draws a filled circle with a small accent-coloured dot at its centre as a time picker face.
 * initialize must be called first, because onDraw draws nothing until then or while the width is
 * 0. invalidate reloads the colours and radius factor from the controller. The centre and radius
 * are worked out once, on the first real draw, and then kept.
 */
package com.zoho.desk.ui.datetimepicker.time

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.FrameLayout

internal class CircleView(context: Context?) : View(context) {
    private val paint = Paint()
    private var is24Hour = false
    private var circleColor = 0
    private var accentColor = 0
    private var radiusFactor = 0f
    private var offsetFactor = 0f
    private var initialized = false
    private var centerSet = false
    private var centerX = 0
    private var centerY = 0
    private var radius = 0
    private var controller: TimePickerController? = null

    var circleViewColor: Int? = null

    private fun enforceSquare() {
        val min = height.coerceAtMost(width)
        if (layoutParams.height != min || layoutParams.width != min)
            // Resizes the view to a square of its smaller side, which makes its parent lay it out
            // again.
            layoutParams = FrameLayout.LayoutParams(min, min)
    }

    fun initialize(context: Context, controller: TimePickerController) {
        this.controller = controller

        initialized = true
    }

    override fun invalidate() {
        super.invalidate()
        // Grey level 85 in night mode and 245 otherwise, used only when circleViewColor is null.
        val defaultColor: Int = if (ThemeUtils.isNightMode(context)) 85 else 245
        circleColor = circleViewColor ?: Color.rgb(defaultColor, defaultColor, defaultColor)
        // Without a controller, the accent colour and 24-hour flag keep their previous values.
        accentColor = controller?.accentColor ?: accentColor
        paint.isAntiAlias = true
        is24Hour = controller?.is24HourMode ?: is24Hour
        if (is24Hour) {
            radiusFactor = 0.85f
        } else {
            radiusFactor = 0.82f
            offsetFactor = 0.22f
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (width == 0 || !initialized) {
            return
        }
        val min = height.coerceAtMost(width)
        enforceSquare()
        if (!centerSet) {
            centerX = min / 2
            centerY = centerX
            // With a 400 by 500 view, min is 400, so centerX is 200 and the radius in 12-hour mode
            // is 200 × 0.82 = 164. Because centerSet is never cleared, later size or mode changes
            // don't move or resize the circle.
            radius = (centerX.coerceAtMost(centerY) * radiusFactor).toInt()
            centerSet = true
        }
        paint.color = circleColor
        canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), radius.toFloat(), paint)
        paint.color = accentColor
        canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), 8.0f, paint)
    }
}
