/*
 * A LinearLayout that, when its children's natural widths add up to more than its inner width,
 * shrinks the children flagged as auto-resizable so the total fits, and limits each flagged
 * TextView through maxWidth before the normal LinearLayout measure runs. onMeasure records every
 * child's natural width into measuredWidths. fitToWidth compares their sum with the spec width
 * less padding, resizeChildren splits the space by proportion, and expandWidths hands back any
 * surplus. Children are unflagged as they reach their required width, so onMeasure saves and
 * restores the flags around each pass. Flags and weights come from setChildWeight.
 */
package com.zoho.desk.platform.sdk.ui.classic.customviews

import android.content.Context
import android.graphics.Rect
import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.util.remove
import androidx.core.view.children
import kotlin.math.ceil
import kotlin.math.floor

class AutoResizeLinearLayout(context: Context):LinearLayout(context) {

    /**
     * Working width per child index, margins included, refilled from a fresh measurement each pass
     * and then rewritten by resizeChildren and expandWidths.
     */
    private var measuredWidths: IntArray? = null
    /**
     * Keyed by child index; true marks a child that may be resized, and false is set during a pass
     * once a child has reached its required width.
     */
    private var autoResizeFlags: SparseBooleanArray? = null
    /**
     * Weights in the order setChildWeight appended or replaced them; each entry's share of their
     * sum sets a child's fallback width.
     */
    private var weights = mutableListOf<Int>()

    /**
     * For each TextView in the flags, maxWidth becomes the assigned width only when the text is
     * wider than that width and also wider than minWidth; otherwise it becomes the text width, so
     * the view is never capped above its content.
     */
    private fun setMaxWidths(widthMeasureSpec: Int) {
        val flags = this.autoResizeFlags ?: return
        val widthArray = this.measuredWidths ?: return

        val entryCount = flags.size()

        for (i in 0 until entryCount) {
            val index = flags.keyAt(i)

            val view = getChildAt(index)
            if (view is TextView) {
                val layoutParams = view.layoutParams as LayoutParams

                // The leftover adjustment in resizeChildren can push a width below zero, so it is
                // clamped before being used as maxWidth.
                if (widthArray[index] < 0) widthArray[index] = 0

                view.measure(widthMeasureSpec, 0)
                val measuredWidth = getChildWidth(view)

                if (widthArray[index] < measuredWidth) {
                    if (measuredWidth > view.minWidth) {
                        view.maxWidth = widthArray[index]
                    } else {
                        view.maxWidth = measuredWidth
                    }
                } else {
                    view.maxWidth = measuredWidth
                }
            }
        }
    }

    /**
     * For example, weights 1 and 3 give fractions 0.25 and 0.75.
     */
    fun getWeightFraction(index: Int): Float {
        val total = weights.sum()
        return weights[index].toFloat() / total
    }

    fun countFlagged(flags: SparseBooleanArray, desiredValue: Boolean): Int {
        var count = 0
        val entryCount = flags.size()
        for (i in 0 until entryCount) {
            val flag = flags.valueAt(i)
            if (flag == desiredValue) count++
        }
        return count
    }

    /**
     * A TextView's width comes from the painted bounds of its text plus start and end padding, so
     * it reflects the content whatever spec it was measured with; other views report
     * measuredWidth.
     */
    fun getChildWidth(child: View): Int {
        return if (child is TextView) {
            val rect = Rect()
            val paint = child.paint
            paint.getTextBounds(child.text.toString(), 0, child.text.length, rect)
            (rect.width() + child.paddingStart + child.paddingEnd)
        } else {
            (child.measuredWidth)
        }
    }

    fun getArrayLength(array: IntArray?): Int {
        return array?.size ?: 0
    }

    /**
     * Children overflow here. Each flagged child gets a whole percentage of the space not taken by
     * fixed children, and the smallest one absorbs the rounding error. Say widthToFit is 300, one
     * fixed child is 100 and flagged children are 150 and 250: they get 37% and 62% of 200, which
     * is 74 and 124, and then 74 grows by 2 to 76.
     */
    fun resizeChildren(widthToFit: Int, widthMeasureSpec: Int, childRequiredWidth: IntArray) {

        val widthArray = this.measuredWidths ?: return
        val minWidths = IntArray(childCount)
        var availableWidth = widthToFit
        var aggregateWeight = 0

        for (i in 0 until childCount) {
            // Fixed widths are taken out of the space; flagged widths add up to the total that the
            // percentages are measured against.
            if (autoResizeFlags?.get(i, false) != false) {
                aggregateWeight += widthArray[i]
            } else {
                availableWidth -= widthArray[i]
            }
        }

        var smallestChanged = Int.MAX_VALUE
        var smallestChangedIndex = -1

        if (autoResizeFlags != null) {
            val entryCount = autoResizeFlags!!.size()

            for (iterationCount in 0 until entryCount) {
                val index = autoResizeFlags!!.keyAt(iterationCount)
                val flag = autoResizeFlags!!.valueAt(iterationCount)
                if (flag) {
                    val ratio = (widthArray[index] / aggregateWeight.toFloat()) * 100
                    var percent = floor(ratio).toInt()
                    // A share under 1% would floor to zero, so it is rounded up to 1%.
                    if (percent == 0) percent = ceil(ratio).toInt()
                    // The weight share acts as a fallback width for a TextView whose content needs
                    // more than its percentage gives.
                    minWidths[index] = (getWeightFraction(index) * availableWidth).toInt()
                    widthArray[index] = (percent * availableWidth) / 100
                    // Strict comparison keeps the first child among equal smallest widths.
                    if (widthArray[index] < smallestChanged) {
                        smallestChanged = widthArray[index]
                        smallestChangedIndex = index
                    }
                }
            }
        }

        if (smallestChangedIndex != -1) {
            widthArray[smallestChangedIndex] += widthToFit - widthArray.sum()
        }

        for ((index, child) in children.withIndex()) {
            if (autoResizeFlags != null && autoResizeFlags!![index]) {
                val childWidth = widthArray[index]
                // If the percentage is too small for the text, the child falls back to its weight
                // share when that is still short of its natural width; otherwise it gets the full
                // natural width and leaves the resizable set.
                if (child is TextView && childWidth < childRequiredWidth[index]) {
                    if (minWidths[index] < childRequiredWidth[index]) widthArray[index] =
                        minWidths[index]
                    else {
                        widthArray[index] = childRequiredWidth[index]
                        autoResizeFlags?.put(index, false)
                    }
                }
            }
        }


        setMaxWidths(widthMeasureSpec)


        // Entries switched to false are dropped, so the expansion and the second setMaxWidths only
        // touch children that are still resizable.
        for (i in 0 until childCount) {
            if (autoResizeFlags == null) continue

            autoResizeFlags!!.remove(i, false)
        }

        // Capping children at their natural width can leave the total under widthToFit, and
        // expandWidths spreads that gap.
        expandWidths(widthToFit, childRequiredWidth)

        setMaxWidths(widthMeasureSpec)

    }

    fun setChildWeight(childIndex: Int, autoResize: Boolean, weight: Int) {
        if (autoResize) {
            if (autoResizeFlags == null) autoResizeFlags = SparseBooleanArray()
            autoResizeFlags?.put(childIndex,true)
        }
        if (weights.getOrNull(childIndex) != null) {
            weights[childIndex] = weight
        } else {
            weights.add(weight)
        }
    }

    /**
     * Acts only when resizable children exist and the natural widths overflow the inner width.
     */
    fun fitToWidth(widthMeasureSpec: Int, childRequiredWidth: IntArray) {

        val widthArray = this.measuredWidths ?: return

        // Get total width of all children.
        val totalWidth = widthArray.sum()
        val optimalWidth = MeasureSpec.getSize(widthMeasureSpec)

        // For example, a spec size of 400 with 16 padding on each side gives 368.
        val widthToFit = optimalWidth - paddingStart - paddingEnd

        if (widthToFit < totalWidth) {
            if (autoResizeFlags != null) {
                // The children do not fit; resize them so that the total width
                // equals the available width.
                resizeChildren(widthToFit, widthMeasureSpec, childRequiredWidth)
            }
        }
    }


    /**
     * Measures children, skipping over GONE children.
     *
     * @return Array containing the widths for all measured children.
     */

    fun measureChildWidths(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ): IntArray {
        val count = this.childCount
        val childWidths = IntArray(count)
        for (i in 0 until count) {
            val child = getChildAt(i)
            // Missing or GONE children record 0, so the indices still match child positions.
            if (child == null || child.visibility == GONE) {
                childWidths[i] = 0
            } else {
                // Determine how big this child would like to be
                var childWidth = 0
                var childHeight = 0

                val params = child.layoutParams as LayoutParams
                // WRAP_CONTENT derives a spec from the parent's spec with no padding, MATCH_PARENT
                // leaves 0 (an UNSPECIFIED spec of size 0), and a fixed size is made EXACTLY.
                when (params.width) {
                    ViewGroup.LayoutParams.WRAP_CONTENT -> childWidth = getChildMeasureSpec(
                        widthMeasureSpec, 0, params.width
                    )
                    ViewGroup.LayoutParams.MATCH_PARENT -> childWidth = 0
                    else -> childWidth =
                        MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                }
                when (params.height) {
                    ViewGroup.LayoutParams.WRAP_CONTENT -> childHeight =
                        getChildMeasureSpec(heightMeasureSpec, 0, params.height)
                    ViewGroup.LayoutParams.MATCH_PARENT -> childHeight = 0
                    else -> childHeight =
                        MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                }
                // Flagged children are measured with the parent's own specs instead of their
                // layout params.
                val setMeasureSpecs = autoResizeFlags?.let { it[i] } ?: false
                if (setMeasureSpecs) {
                    child.measure(widthMeasureSpec, heightMeasureSpec)
                } else {
                    child.measure(childWidth, childHeight)
                }
                childWidths[i] =
                    getChildWidth(child) + params.leftMargin + params.rightMargin
            }
        }
        return childWidths
    }

    /**
     * Expands the auto-resizable children to fill the given width, if needed.
     *
     * @param widthToFit
     *            Width the children have to fill.
     * @param childRequiredWidth
     *            Width each child needs to show its content.
     */
    fun expandWidths(
        widthToFit: Int,
        childRequiredWidth: IntArray,
    ) {

        // Splits the gap equally among flagged children. With a gap of 40 and two of them, each
        // gets 20. If the first needs only 10 more, it is capped, 10 is carried over, and the
        // second gets 30. Children visited earlier do not see the surplus.
        val widthArray = this.measuredWidths ?: return

        var remapNeeded = false

        if (widthArray.sum() < widthToFit) {
            val remainingWidth =
                widthToFit - widthArray.sum()
            // Integer division, so any remainder from the split is not handed out.
            var remained =
                remainingWidth / (if (autoResizeFlags == null) 1 else countFlagged(
                    autoResizeFlags!!, true
                ))
            if (autoResizeFlags != null) {

                val entryCount = autoResizeFlags!!.size()

                for (i in 0 until entryCount) {

                    val index = autoResizeFlags!!.keyAt(i)
                    val flag = autoResizeFlags!!.valueAt(i)

                    if (flag) {
                        var width = widthArray[index] + remained
                        if (width < childRequiredWidth[index]) {
                            widthArray[index] = width
                        } else {
                            remained += width - childRequiredWidth[index]
                            widthArray[index] = childRequiredWidth[index]
                            autoResizeFlags?.put(index, false)
                            remapNeeded = true
                        }
                    }
                }

            }
        }

        // Runs again with the smaller flagged set so the carried surplus can be shared. It stops
        // once a pass caps no child or the widths already fill widthToFit.
        if (remapNeeded) {
            expandWidths(widthToFit, childRequiredWidth)
        }

    }

    /**
     * Returns the natural widths that callers keep as each child's required width, and copies them
     * into measuredWidths so that resizing leaves the returned array unchanged.
     */
    fun measureAndStore(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ): IntArray {

        val childWidths = measureChildWidths(widthMeasureSpec, heightMeasureSpec)

        // Copy the child widths into measuredWidths so that they can be
        // resized to fit the available width if needed.
        val childCount = childWidths.size

        // Create measuredWidths array if not already created, or create a new one
        // if existing is the wrong size
        if (measuredWidths == null
            || getArrayLength(measuredWidths) != childCount
        ) {
            measuredWidths = IntArray(childCount)
        }


        System.arraycopy(childWidths, 0, measuredWidths!!, 0, childCount)

        return childWidths
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Cleared so each pass starts from a freshly allocated width array.
        measuredWidths = null
        val childWidths = measureAndStore(widthMeasureSpec, heightMeasureSpec)
        if (autoResizeFlags != null) {
            // The resize steps turn flags off, so a copy is restored afterwards and the next pass
            // sees the original set.
            val savedFlags = autoResizeFlags!!.clone()
            fitToWidth(widthMeasureSpec, childWidths)
            autoResizeFlags = savedFlags
        }
        // Runs last so the standard measure uses the maxWidth limits just applied.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }


}
