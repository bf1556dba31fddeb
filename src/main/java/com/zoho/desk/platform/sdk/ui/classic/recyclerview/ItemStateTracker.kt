/*
 * One tracker serves a whole list. track is called for each bound row: it applies the record's
 * stored open state to the row, then installs a touch listener on the main view that slides it
 * left, up to the width of the actions. When a drag ends, setOpen snaps the row open or shut and
 * records the result in openIds, which outlives the row views.
 */
package com.zoho.desk.platform.sdk.ui.classic.recyclerview

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * Drags the main view of a swipe row to the start to show its actions, and keeps which records'
 * rows are open, so a recycled row shows the state of the record it is bound to.
 */
internal class ItemStateTracker {
    /**
     * Starts false, so rows ignore swipes until setEnabled(true).
     */
    private var enabled = false
    /**
     * Record ids whose rows are currently open.
     */
    private val openIds = HashSet<String>()

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    @SuppressLint("ClickableViewAccessibility")
    fun track(pair: ItemViewPair, id: String) {
        val main = pair.mMainView
        val secondary = pair.mSecondaryView
        // A recycled row first takes the open state of the record it now shows.
        setOpen(pair, id, id in openIds)
        // Movement up to this many pixels counts as a tap, not a drag.
        val slop = ViewConfiguration.get(main.context).scaledTouchSlop
        // Per-row drag state lives in the listener's closure; tracking the view again replaces the
        // listener and starts from fresh state.
        var downX = 0f
        var startTranslation = 0f
        var dragging = false
        main.setOnTouchListener { view, event ->
            if (!enabled) return@setOnTouchListener false
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    startTranslation = view.translationX
                    dragging = false
                    // A view that does not handle clicks itself must take the down event to receive moves.
                    return@setOnTouchListener !(view.isClickable || view.isLongClickable)
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = event.rawX - downX
                    if (!dragging && abs(dx) > slop) {
                        dragging = true
                        // Once the drag is horizontal, the list is stopped from taking the gesture
                        // as a scroll.
                        view.parent?.requestDisallowInterceptTouchEvent(true)
                        secondary.visibility = View.VISIBLE
                    }
                    // Clamped between minus the actions' width and zero: with a width of 200 and
                    // dx of -300 the row stops at -200, and a rightward dx from closed stays at 0.
                    if (dragging) view.translationX = (startTranslation + dx).coerceIn(-secondary.width.toFloat(), 0f)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                    // Past half of the actions' width the row stays open, otherwise it closes.
                    setOpen(pair, id, -view.translationX > secondary.width / 2f)
                    dragging = false
                    return@setOnTouchListener true
                }
            }
            // Consumes moves only while dragging.
            dragging
        }
    }

    private fun setOpen(pair: ItemViewPair, id: String, open: Boolean) {
        if (open) openIds.add(id) else openIds.remove(id)
        pair.mSecondaryView.visibility = if (open) View.VISIBLE else View.INVISIBLE
        // Open means shifted left by the full width of the actions.
        pair.mMainView.translationX = if (open) -pair.mSecondaryView.width.toFloat() else 0f
    }
}
