/*
 * Draws a ring split into coloured arcs. The constructor reads the styled attributes into a stroke
 * paint and fills colors and percents with one colour and an even share per portion.
 * setPortionColorForIndex replaces or appends a portion and schedules a redraw. onDraw walks the
 * portions clockwise from the top, turning each percent into degrees. colors and percents are
 * parallel arrays and are always grown together.
 */
package biz.mellavo.bnetwork.common.donutgraph

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import biz.mellavo.bnetwork.R

/**
 * A donut of portions_count arcs, each drawn in its own colour over its share (in percent) of the
 * circle, with portion_spacing degrees between arcs and portion_width as the ring's thickness.
 */
class CircularStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val oval = RectF()
    private var portionSpacing = 0f
    private var colors: IntArray
    private var percents: FloatArray

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CircularStatusView)
        val count = a.getInt(R.styleable.CircularStatusView_portions_count, 1)
        val color = a.getColor(R.styleable.CircularStatusView_portion_color, 0xFF8CEAFF.toInt())
        paint.strokeWidth = a.getDimension(R.styleable.CircularStatusView_portion_width, 20f)
        portionSpacing = a.getDimension(R.styleable.CircularStatusView_portion_spacing, 0f)
        a.recycle()
        colors = IntArray(count) { color }
        // An even split, so with four portions each one starts at 25 percent.
        percents = FloatArray(count) { 100f / count }
    }

    fun setPortionColorForIndex(index: Int, color: Int, percent: Float) {
        if (index >= colors.size) {
            // copyOf pads new slots with zero, so skipping past the end leaves transparent
            // portions with a zero share that take no room on the ring.
            colors = colors.copyOf(index + 1)
            percents = percents.copyOf(index + 1)
        }
        colors[index] = color
        percents[index] = percent
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stroke is centred on the oval's edge, so insetting by half its width keeps it inside
        // the view bounds.
        val inset = paint.strokeWidth / 2
        oval.set(inset, inset, width - inset, height - inset)
        // -90 degrees is the top of the circle, because canvas angles grow clockwise from three
        // o'clock.
        var start = -90f
        for (i in colors.indices) {
            val sweep = percents[i] * 3.6f
            paint.color = colors[i]
            // Example: four portions of 25 percent with 10 degrees spacing give a 90 degree sweep
            // each, so the first arc starts at -85 and runs 80 degrees. The gap comes out of each
            // arc's own share, and start still advances by the full sweep. Shares smaller than the
            // spacing clamp to a zero-length arc, and shares summing past 100 wrap over earlier
            // arcs.
            canvas.drawArc(oval, start + portionSpacing / 2, (sweep - portionSpacing).coerceAtLeast(0f), false, paint)
            start += sweep
        }
    }
}
