/*
 * Turns raw touch events on a view into swipe callbacks for subclasses to override. onTouch
 * forwards every event to a GestureDetector built at construction around the inner
 * GestureListener, which classifies a fling by its dominant axis and calls onSwipeUp, onSwipeDown,
 * onSwipeLeft or onSwipeRight. Tap, double-tap and long-press go to private methods with empty
 * bodies, so only the four swipe hooks can have an effect.
 */
package biz.mellavo.bnetwork.common

import android.content.Context
import android.view.GestureDetector
import android.view.GestureDetector.SimpleOnGestureListener
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

open class OnSwipeTouchListener(c: Context?) : View.OnTouchListener {
    private val gestureDetector: GestureDetector
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(motionEvent)
    }

    inner class GestureListener : SimpleOnGestureListener() {
        private val SWIPE_THRESHOLD = 100
        private val SWIPE_VELOCITY_THRESHOLD = 100

        // Claim the down event so the detector keeps delivering the rest of the gesture
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            onDoubleClick()
            return super.onDoubleTap(e)
        }

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            try {
                // If e1 is null the !! throws, and the catch below absorbs it, so no swipe fires
                // for that fling.
                val diffY = e2.y - e1!!.y
                val diffX = e2.x - e1.x
                // The larger displacement picks the axis: a fling of 150 px right and 40 px up
                // counts as horizontal, then fires only if both |diffX| and |velocityX| exceed
                // 100.
                if (abs(diffX) > abs(diffY)) {
                    if (abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight()
                        } else {
                            onSwipeLeft()
                        }
                    }
                } else if (abs(diffY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    // Screen y grows downward, so a negative diffY means the finger moved up.
                    if (diffY < 0) {
                        onSwipeUp()
                    } else {
                        onSwipeDown()
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            // Returning false reports the fling as not consumed, even when a swipe callback ran.
            return false
        }

        override fun onLongPress(e: MotionEvent) {
            onLongClick()
            super.onLongPress(e)
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            onClick()
            return super.onSingleTapUp(e)
        }
    }

    private fun onClick() {}

    private fun onDoubleClick() {}

    private fun onLongClick() {}

    open fun onSwipeUp() {}

    open fun onSwipeDown() {}

    open fun onSwipeRight() {}

    open fun onSwipeLeft() {}

    init {
        gestureDetector = GestureDetector(c, GestureListener())
    }
}
