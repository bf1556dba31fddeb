/*
 * Draws a clock dial over a CircleView and turns touches into hour or minute values. currentIndex
 * chooses which unit the dial shows and edits; time holds the value, and both setters only redraw.
 * Each touch builds a candidate time, asks the controller whether it is in range and how to round
 * it, then stores it and reports it to the listener; lifting the finger asks the listener to
 * advance from hours to minutes or to finish.
 */
package com.zoho.desk.ui.datetimepicker.time

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import java.text.NumberFormat
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * The clock face: the CircleView behind, the numbers of the current index (hours or minutes)
 * with the selector hand in front. Touching the face picks the value under the finger; lifting it
 * on the hours moves on to the minutes.
 */
internal class RadialPickerLayout(
    context: Context,
    private val controller: TimePickerController,
    private val listener: OnValueSelectedListener
) : FrameLayout(context) {

    val circleView = CircleView(context).also { it.initialize(context, controller) }
    private val dial = DialView(context)
    var time = TimePoint(0)
        private set
    var currentIndex = HOUR_INDEX
        private set
    var textColor = 0
    var selectedTextColor = 0
    var numberFormat: NumberFormat = NumberFormat.getIntegerInstance()

    init {
        addView(circleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(dial, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setTime(time: TimePoint) {
        this.time = time
        dial.invalidate()
    }

    fun setCurrentIndex(index: Int) {
        currentIndex = index
        dial.invalidate()
    }

    fun refresh() {
        circleView.invalidate()
        dial.invalidate()
    }

    private inner class DialView(context: Context) : View(context) {
        private val paint = Paint().apply { isAntiAlias = true; textAlign = Paint.Align.CENTER }

        /**
         * Half the smaller side scaled twice: a 280 px square gives 140 × 0.82 × 0.8 ≈ 91.8 px,
         * and the inner ring about 56.9 px.
         */
        private val radius get() = width.coerceAtMost(height) / 2f * 0.82f * 0.8f
        private val innerRadius get() = radius * 0.62f

        /** Values shown on the outer ring (and, for 24-hour hours, the inner one) clockwise from 12. */
        private fun ring(inner: Boolean): List<Int> = when {
            currentIndex == MINUTE_INDEX -> List(12) { it * 5 }
            // Inner 24-hour ring: 0, 13, 14 ... 23 clockwise from the top.
            controller.is24HourMode && inner -> List(12) { if (it == 0) 0 else it + 12 }
            else -> List(12) { if (it == 0) 12 else it }
        }

        private fun selectedValue(): Int = when {
            currentIndex == MINUTE_INDEX -> time.minute
            controller.is24HourMode -> time.hour
            else -> if (time.hour % 12 == 0) 12 else time.hour % 12
        }

        override fun onDraw(canvas: Canvas) {
            if (width == 0) return
            val cx = width / 2f
            val cy = width.coerceAtMost(height) / 2f
            val selected = selectedValue()
            val steps = if (currentIndex == MINUTE_INDEX) 60 else 12
            // In 24-hour mode, hours 0 and 13..23 sit on the inner ring, 1..12 on the outer.
            val onInner = controller.is24HourMode && currentIndex == HOUR_INDEX && (selected == 0 || selected > 12)
            val handRadius = if (onInner) innerRadius else radius
            // Minus 90 degrees puts zero at the top: hour 3 gives 0 radians, pointing right, and
            // hour 15 also gives 3 after % 12.
            val angle = Math.toRadians((selected % steps) * 360.0 / steps - 90)
            val hx = cx + (handRadius * cos(angle)).toFloat()
            val hy = cy + (handRadius * sin(angle)).toFloat()
            paint.color = controller.pickerColor
            paint.strokeWidth = 2 * resources.displayMetrics.density
            canvas.drawLine(cx, cy, hx, hy, paint)
            canvas.drawCircle(hx, hy, radius * 0.16f, paint)
            paint.textSize = radius * 0.17f
            val rings = if (controller.is24HourMode && currentIndex == HOUR_INDEX) listOf(false, true) else listOf(false)
            rings.forEach { inner ->
                val r = if (inner) innerRadius else radius
                ring(inner).forEachIndexed { i, value ->
                    val a = Math.toRadians(i * 30.0 - 90)
                    val x = cx + (r * cos(a)).toFloat()
                    // Shifting by half of ascent plus descent centres the text on the point.
                    val y = cy + (r * sin(a)).toFloat() - (paint.descent() + paint.ascent()) / 2
                    paint.color = if (value == selected) selectedTextColor else textColor
                    // Minutes always show two digits, e.g. 05.
                    val digits = if (currentIndex == MINUTE_INDEX) 2 else 1
                    canvas.drawText(numberFormat.apply { minimumIntegerDigits = digits }.format(value), x, y, paint)
                }
            }
        }

        /** Picks the value under the touch point: the nearest of 12 hours or 60 minutes. */
        private fun valueAt(x: Float, y: Float): Int {
            val cx = width / 2f
            val cy = width.coerceAtMost(height) / 2f
            // Screen y grows downward, so atan2 runs clockwise; adding 90 makes the top 0 degrees.
            // A touch straight below the centre gives 180: minute 30 or hour 6.
            var degrees = Math.toDegrees(atan2((y - cy).toDouble(), (x - cx).toDouble())) + 90
            // The upper-left quarter comes out between -90 and 0 and is wrapped into 270..360.
            if (degrees < 0) degrees += 360
            return if (currentIndex == MINUTE_INDEX) {
                (degrees / 6).roundToInt() % 60
            } else {
                val hour = (degrees / 30).roundToInt() % 12
                // The boundary between the rings is halfway between their radii.
                val inner = hypot(x - cx, y - cy) < (radius + innerRadius) / 2
                when {
                    controller.is24HourMode -> if (inner) (if (hour == 0) 0 else hour + 12) else (if (hour == 0) 12 else hour)
                    // On a 12-hour face the top position gives 0, so it means midnight before noon
                    // and 12 after.
                    time.isPM() -> hour + 12
                    else -> hour
                }
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    val value = valueAt(event.x, event.y)
                    val unit = if (currentIndex == MINUTE_INDEX) TimePoint.TimeUnit.MINUTE else TimePoint.TimeUnit.HOUR
                    val candidate = TimePoint(time).apply {
                        // Only the picked unit changes, by the difference from its current value,
                        // e.g. minute 10 to 45 adds 35.
                        add(unit, value - (if (unit == TimePoint.TimeUnit.MINUTE) minute else hour))
                    }
                    if (!controller.isOutOfRange(candidate, currentIndex)) {
                        time = controller.roundToNearest(candidate, unit)
                        invalidate()
                        listener.onValueSelected(time)
                    }
                }
                MotionEvent.ACTION_UP -> if (currentIndex == HOUR_INDEX) listener.advancePicker(MINUTE_INDEX) else listener.enablePicker()
            }
            // Returning true on ACTION_DOWN keeps the following move and up events coming to this
            // view.
            return true
        }
    }

    companion object {
        const val HOUR_INDEX = 0
        const val MINUTE_INDEX = 1
    }
}
