/*
 * Pinch gestures multiply a running scale kept in zoom, and drags translate zoom once the image is
 * zoomed in; each change is copied into imageMatrix under the MATRIX scale type.
 */
package com.zoho.desk.image

import android.content.Context
import android.graphics.Matrix
import android.view.MotionEvent
import android.view.ScaleGestureDetector

/** The image view of a zoomable ZDImageView: pinch to zoom (1x to 4x) and drag the zoomed image. */
class ZDZoomableImageView(context: Context) : ZDRadialImageView(context) {

    private val zoom = Matrix()
    /**
     * Total zoom so far, kept between 1 and 4.
     */
    private var scale = 1f
    private var lastX = 0f
    private var lastY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Clamps the total, not the step: at scale 3 a pinch factor of 2 would give 6, so the
            // total becomes 4 and factor is 4/3.
            val factor = (scale * detector.scaleFactor).coerceIn(1f, 4f) / scale
            scale *= factor
            // On the first zoom the displayed fit matrix is copied, so scaling starts from what is
            // on screen.
            if (scaleType != ScaleType.MATRIX) zoom.set(imageMatrix)
            zoom.postScale(factor, factor, detector.focusX, detector.focusY)
            applyZoom()
            return true
        }
    })

    private fun applyZoom() {
        scaleType = ScaleType.MATRIX
        imageMatrix = Matrix(zoom)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> { lastX = event.x; lastY = event.y }
            // Pans only while zoomed in and not mid-pinch, so a two-finger gesture does not also
            // drag.
            MotionEvent.ACTION_MOVE -> if (scale > 1f && !scaleDetector.isInProgress) {
                zoom.postTranslate(event.x - lastX, event.y - lastY)
                lastX = event.x; lastY = event.y
                applyZoom()
            }
        }
        // Always consumes, so every event of the gesture keeps arriving here.
        return true
    }
}
