/*
 * Animates one target view between a captured collapsed state and a captured expanded state as a
 * CoordinatorLayout scroll offset changes. The owner supplies both states: the constructor reads
 * image tint and corner shapes from two template views, onCollapsedLaidOut and onExpandedLaidOut
 * record window position, size and padding, and the capture…Style methods record colors and text
 * metrics. onOffsetChanged turns the offset into a fraction where 0 means expanded and 1
 * collapsed. Each update method then blends its pair of captured values and writes the result to
 * the target, mostly only when it differs from the current value. The target is set explicitly, or
 * taken from the behaviour's child on the first dependent-view change.
 */
package com.zoho.desk.platform.sdk.ui.animation

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.ImageViewCompat

import com.zoho.desk.image.ZDGradientDrawable
import com.zoho.desk.image.ZDImageView
import com.zoho.desk.platform.sdk.ui.classic.UiPadding
import com.zoho.desk.platform.sdk.ui.util.MaskedRippleDrawable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each captured property comes as a collapsed/expanded pair, and a pair that is equal is never
 * animated by onOffsetChanged.
 */
class ZPlatformCollapsingBehaviour() : CoordinatorLayout.Behavior<View>() {

    private val collapsedPadding = UiPadding()
    private val expandedPadding = UiPadding()
    /**
     * Filled by getLocationInWindow as [x, y] in window coordinates.
     */
    private val collapsedLocation = IntArray(2)
    private val expandedLocation = IntArray(2)
    /**
     * Positions are window coordinates with offset subtracted from y, assigned directly to the
     * target's x and y.
     */
    private var collapsedX = 0
    private var expandedX = 0
    private var collapsedY = 0
    private var expandedY = 0
    private var collapsedWidth = 0
    private var expandedWidth = 0
    private var collapsedHeight = 0
    private var expandedHeight = 0
    private var collapsedMaxLines = 1
    private var expandedMaxLines = 1
    private var collapsedTextSize = 0f
    private var expandedTextSize = 0f
    /**
     * ARGB colors; 0 is the default when nothing was captured, and a tint of 0 on either side
     * disables tint updates.
     */
    private var collapsedTextColor = 0
    private var expandedTextColor = 0
    private var collapsedBackgroundColor = 0
    private var expandedBackgroundColor = 0
    private var collapsedTintColor = 0
    private var expandedTintColor = 0
    private var collapsedBackground: ZDGradientDrawable? = null
    private var expandedBackground: ZDGradientDrawable? = null
    private var collapsedCornerRadius = 0f
    private var expandedCornerRadius = 0f
    private var collapsedCornerRadii: CornerRadii? = null
    private var expandedCornerRadii: CornerRadii? = null
    private var collapsedScaleType: ImageView.ScaleType? = null
    private var expandedScaleType: ImageView.ScaleType? = null
    /**
     * Every onOffsetChanged call launches its updates here, so they run on the main thread after
     * the call returns rather than inside it.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private var label = ""
    private var targetView: View? = null

    // 0 when fully collapsed, 1 when fully expanded, 2 in between
    private var progressMode = 1
    /**
     * Subtracted from window y whenever a collapsed or expanded y is captured.
     */
    private var offset = 0f
    /**
     * One-shot flag; the next expanded position capture consumes it and clears it.
     */
    private var pendingPositionReset = false

    /**
     * Only used during a pending position reset, where it is also subtracted from the expanded y.
     */
    private var topInset = 0

    /**
     * Used when the behaviour is created from a layout attribute; every captured value keeps its
     * default until the capture methods run.
     */
    constructor(context: Context, attributeSet: AttributeSet) : this()

    /**
     * Reads tint and corner shape from the two template views; tint is read only from ImageViews
     * that have a tint list.
     */
    constructor(expandedView: View, collapsedView: View) : this() {
        (collapsedView as? ImageView)?.let { view ->
            ImageViewCompat.getImageTintList(view)?.let { collapsedTintColor = it.defaultColor }
        }
        (expandedView as? ImageView)?.let { view ->
            ImageViewCompat.getImageTintList(view)?.let { expandedTintColor = it.defaultColor }
        }
        // A non-zero uniform corner radius replaces empty per-corner radii
        collapsedBackground = (collapsedView.background as? ZDGradientDrawable)?.apply {
            // The background is used either directly as a ZDGradientDrawable or as the
            // ZDGradientDrawable content of a MaskedRippleDrawable; otherwise the corner fields
            // stay 0 and null.
            collapsedCornerRadius = cornerRadius
            collapsedCornerRadii = CornerRadii.fromArray(cornerRadii)
            if (collapsedCornerRadius != 0f && collapsedCornerRadii?.isZero == true) {
                collapsedCornerRadii = CornerRadii(collapsedCornerRadius)
            }
        } ?: ((collapsedView.background as? MaskedRippleDrawable)?.content as? ZDGradientDrawable)?.apply {
            collapsedCornerRadius = cornerRadius
            collapsedCornerRadii = CornerRadii.fromArray(cornerRadii)
            if (collapsedCornerRadius != 0f && collapsedCornerRadii?.isZero == true) {
                collapsedCornerRadii = CornerRadii(collapsedCornerRadius)
            }
        }
        expandedBackground = (expandedView.background as? ZDGradientDrawable)?.apply {
            expandedCornerRadius = cornerRadius
            expandedCornerRadii = CornerRadii.fromArray(cornerRadii)
            if (expandedCornerRadius != 0f && expandedCornerRadii?.isZero == true) {
                expandedCornerRadii = CornerRadii(expandedCornerRadius)
            }
        } ?: ((expandedView.background as? MaskedRippleDrawable)?.content as? ZDGradientDrawable)?.apply {
            expandedCornerRadius = cornerRadius
            expandedCornerRadii = CornerRadii.fromArray(cornerRadii)
            if (expandedCornerRadius != 0f && expandedCornerRadii?.isZero == true) {
                expandedCornerRadii = CornerRadii(expandedCornerRadius)
            }
        }
    }

    fun getTargetView(): View? = targetView

    /**
     * With a null target every update and position apply does nothing.
     */
    fun setTargetView(view: View?) {
        targetView = view
    }

    /**
     * Rounds up only once the fractional part reaches the tolerance: with 0.75, 1.8 gives 2, 1.75
     * gives 2, 1.5 gives ceil(0.75) = 1, and whole numbers stay as they are.
     */
    private fun roundUpWithTolerance(value: Float, tolerance: Float): Int {
        val remainder = value % 1f
        val shift = if (remainder == 0f || remainder >= tolerance) value else value - tolerance
        return kotlin.math.ceil(shift).toInt()
    }

    /**
     * Reversed from the usual form, so fraction 0 yields end and 1 yields start; for start 10, end
     * 30, fraction 0.25 it gives 30 - 20 × 0.25 = 25.
     */
    private fun lerp(start: Float, end: Float, fraction: Float): Float {
        return end - (end - start) * fraction
    }

    private fun lerpInt(start: Int, end: Int, fraction: Float): Float {
        return lerp(start.toFloat(), end.toFloat(), fraction)
    }

    fun setOffset(offset: Float) {
        this.offset = offset
    }

    fun setPendingPositionReset(pending: Boolean) {
        pendingPositionReset = pending
    }

    fun setTopInset(top: Int) {
        topInset = top
    }

    /**
     * The window location must be read first, since captureCollapsedPosition derives its
     * coordinates from it.
     */
    fun onCollapsedLaidOut(view: View) {
        view.getLocationInWindow(collapsedLocation)
        captureCollapsedSize(view)
        captureCollapsedPadding(view)
        captureCollapsedPosition()
    }

    fun onExpandedLaidOut(view: View) {
        view.getLocationInWindow(expandedLocation)
        captureExpandedSize(view)
        captureExpandedPadding(view)
        captureExpandedPosition()
    }

    private fun captureCollapsedSize(view: View) {
        collapsedHeight = view.measuredHeight
        collapsedWidth = view.width
    }

    private fun captureCollapsedPadding(view: View) {
        collapsedPadding.apply {
            start = view.paddingStart
            top = view.paddingTop
            end = view.paddingEnd
            bottom = view.paddingBottom
        }
    }

    private fun captureCollapsedPosition() {
        collapsedX = collapsedLocation[0]
        // Recomputed on every capture, unlike the expanded y, which is kept after its first
        // capture.
        collapsedY = (collapsedLocation[1] - offset).toInt()
        // Moves the target immediately only while it sits fully collapsed, so a new layout does
        // not jump a view mid-animation.
        if (progressMode == 0) {
            applyCollapsedPosition()
        }
    }

    fun captureCollapsedStyle(view: View) {
        // Color source falls back from a plain ColorDrawable, to the gradient background captured
        // in the constructor, to 0.
        collapsedBackgroundColor = (view.background as? ColorDrawable)?.color
            ?: collapsedBackground?.bgColor
                    ?: 0

        if (view is TextView) {
            collapsedTextColor = view.currentTextColor
            collapsedMaxLines = view.maxLines
            collapsedTextSize = view.textSize
        }
    }

    private fun captureExpandedSize(view: View) {
        // Text views use their laid-out size; other views use their layout-param values as they
        // are.
        if (view is TextView) {
            expandedWidth = view.width
            expandedHeight = view.height
        } else {
            expandedHeight = view.layoutParams.height
            expandedWidth = view.layoutParams.width
        }
    }

    private fun captureExpandedPadding(view: View) {
        expandedPadding.apply {
            start = view.paddingStart
            top = view.paddingTop
            end = view.paddingEnd
            bottom = view.paddingBottom
        }
    }

    private fun captureExpandedPosition() {
        expandedX = expandedLocation[0]

        // A pending reset recaptures y with the top inset removed, e.g. window y 300, inset 24,
        // offset 10 gives 266.
        if (pendingPositionReset) {
            expandedY = (expandedLocation[1] - topInset - offset).toInt()
            pendingPositionReset = false
        } else if (expandedY <= 0) {
            expandedY = (expandedLocation[1] - offset).toInt()
        }
        // Moves the target immediately only while fully expanded, matching the collapsed case.
        if (progressMode == 1) {
            applyExpandedPosition()
        }
    }

    fun captureExpandedStyle(view: View) {
        expandedBackgroundColor = (view.background as? ColorDrawable)?.color
            ?: expandedBackground?.bgColor
                    ?: 0

        if (view is TextView) {
            expandedTextColor = view.currentTextColor
            expandedMaxLines = view.maxLines
            expandedTextSize = view.textSize
        }
    }

    private fun applyExpandedPosition() {
        targetView?.let {
            it.x = expandedX.toFloat()
            it.y = expandedY.toFloat()
        }
    }

    private fun applyCollapsedPosition() {
        targetView?.let {
            it.x = collapsedX.toFloat()
            it.y = collapsedY.toFloat()
        }
    }

    /**
     * Truncates each channel after blending: blue going from 0 (collapsed) to 255 (expanded) at
     * fraction 0.25 gives 255 - 255 × 0.25 = 191.25, stored as 191.
     */
    private fun interpolateColor(startColor: Int, endColor: Int, fraction: Float): Int {
        val startRed = Color.red(startColor)
        val endRed = Color.red(endColor)
        val startGreen = Color.green(startColor)
        val endGreen = Color.green(endColor)
        val startBlue = Color.blue(startColor)
        val endBlue = Color.blue(endColor)
        val startAlpha = Color.alpha(startColor)
        val endAlpha = Color.alpha(endColor)

        // Each channel is interpolated separately.
        val red = lerpInt(startRed, endRed, fraction).toInt()
        val green = lerpInt(startGreen, endGreen, fraction).toInt()
        val blue = lerpInt(startBlue, endBlue, fraction).toInt()
        val alpha = lerpInt(startAlpha, endAlpha, fraction).toInt()

        return Color.argb(alpha, red, green, blue)
    }

    /**
     * With 1 collapsed and 3 expanded lines, fraction 0.6 blends to 1.8 and shows 2 lines, while
     * 0.9 blends to 1.2 and shows 1.
     */
    private fun updateMaxLines(fraction: Float) {
        val maxLines = roundUpWithTolerance(
            lerpInt(collapsedMaxLines, expandedMaxLines, fraction),
            MAX_LINES_LIMIT
        )
        (targetView as? TextView)?.apply {
            if (this.maxLines != maxLines) this.maxLines = maxLines
        }
    }

    /**
     * Each side is blended separately and truncated to whole pixels; the padding is written only
     * if a side changed.
     */
    private fun updatePadding(fraction: Float) {
        val top = lerpInt(collapsedPadding.top, expandedPadding.top, fraction).toInt()
        val start = lerpInt(collapsedPadding.start, expandedPadding.start, fraction).toInt()
        val bottom = lerpInt(collapsedPadding.bottom, expandedPadding.bottom, fraction).toInt()
        val end = lerpInt(collapsedPadding.end, expandedPadding.end, fraction).toInt()

        targetView?.apply {
            if (paddingTop != top || paddingStart != start || paddingBottom != bottom || paddingEnd != end)
                setPaddingRelative(start, top, end, bottom)
        }
    }

    /**
     * Positions stay as floats, so sub-pixel movement reaches the target; a blended position of
     * exactly (0, 0) is never applied.
     */
    private fun updatePosition(fraction: Float) {
        val x = lerpInt(collapsedX, expandedX, fraction)
        val y = lerpInt(collapsedY, expandedY, fraction)
        if (x == 0F && y == 0F) return

        targetView?.apply {
            if (this.x != x) this.x = x
            if (this.y != y) this.y = y
        }
    }

    /**
     * A target without a ZDGradientDrawable background gets a new one, replacing whatever
     * background it had; later frames then find that drawable and only change its color.
     */
    private fun updateBackground(fraction: Float) {
        val finalColor = interpolateColor(collapsedBackgroundColor, expandedBackgroundColor, fraction)

        if (targetView?.background is ZDGradientDrawable) {
            (targetView?.background as ZDGradientDrawable).apply {
                if (bgColor != finalColor) setColor(finalColor)
            }
        } else getTargetView()?.let {
            val background = ZDGradientDrawable()
            with(background) {
                if (this.bgColor != finalColor) setColor(finalColor)
            }
            it.background = background
        }
    }

    /**
     * Compares only the integer part of the radius, so the drawable and the image crop change once
     * per whole unit of change rather than every frame.
     */
    private fun updateCornerRadius(fraction: Float) {
        val cornerRadius = lerp(collapsedCornerRadius, expandedCornerRadius, fraction)
        var shouldUpdate = false

        if (targetView?.background is ZDGradientDrawable) {
            (targetView?.background as ZDGradientDrawable).apply {
                if (this.cornerRadius.toInt() != cornerRadius.toInt()) {
                    this.cornerRadius = cornerRadius
                    shouldUpdate = true
                }
            }
        } else getTargetView()?.let {
            val background = ZDGradientDrawable()
            with(background) {
                if (this.cornerRadius.toInt() != cornerRadius.toInt()) {
                    this.cornerRadius = cornerRadius
                    shouldUpdate = true
                }
            }
            it.background = background
        }
        // A ZDImageView also crops its content to the new radius so the image follows the
        // background's corners.
        if (shouldUpdate) {
            (targetView?.background as? ZDGradientDrawable)?.apply {
                this.cornerRadius = cornerRadius
            }
            (targetView as? ZDImageView)?.cropCornerRadius(cornerRadius)
        }
    }

    /**
     * Returns early when no corner differs between the two states; otherwise each corner's value
     * is written twice, in the order top-left, top-right, bottom-right, bottom-left.
     */
    private fun updateCornerRadii(fraction: Float) {
        val topLeft    = lerpWithChangeFlag(collapsedCornerRadii?.topLeft,     expandedCornerRadii?.topLeft,     fraction)
        val topRight   = lerpWithChangeFlag(collapsedCornerRadii?.topRight,    expandedCornerRadii?.topRight,    fraction)
        val bottomRight = lerpWithChangeFlag(collapsedCornerRadii?.bottomRight, expandedCornerRadii?.bottomRight, fraction)
        val bottomLeft = lerpWithChangeFlag(collapsedCornerRadii?.bottomLeft,  expandedCornerRadii?.bottomLeft,  fraction)
        if (!topLeft.second && !topRight.second &&
            !bottomRight.second && !bottomLeft.second) return
        val finalCornerRadii = floatArrayOf(
            topLeft.first, topLeft.first,
            topRight.first, topRight.first,
            bottomRight.first, bottomRight.first,
            bottomLeft.first, bottomLeft.first
        )
        if (targetView?.background is ZDGradientDrawable) {
            (targetView?.background as ZDGradientDrawable).apply {
                cornerRadii = finalCornerRadii
            }
        } else getTargetView()?.let {
            val background = ZDGradientDrawable()
            with(background) {
                cornerRadii = finalCornerRadii
            }
            it.background = background
        }
    }

    /**
     * Writes into the target's current layout params and assigns them back only if something
     * changed.
     */
    private fun updateSize(fraction: Float) {
        val width = lerpInt(collapsedWidth, expandedWidth, fraction).toInt()
        val height = lerpInt(collapsedHeight, expandedHeight, fraction).toInt()
        val layoutParams = targetView?.layoutParams
        var shouldUpdate = false

        // A blended value of 0 is skipped, leaving that dimension as it was.
        if (width != 0 && layoutParams?.width != width) {
            layoutParams?.width = width
            shouldUpdate = true
        }
        if (height != 0 && layoutParams?.height != height) {
            layoutParams?.height = height
            shouldUpdate = true
        }

        if (shouldUpdate) {
            // Assigning the edited params again makes the view lay out again; they stay the kind
            // its parent gave it.
            targetView?.layoutParams = layoutParams
        }
    }

    private fun updateTextColor(fraction: Float) {
        val targetColor = interpolateColor(collapsedTextColor, expandedTextColor, fraction)
        (targetView as? TextView)?.apply {
            if (currentTextColor != targetColor)
                setTextColor(targetColor)
        }
    }

    /**
     * Text size is captured with getTextSize in pixels, so it is written back with the pixel unit
     * to keep the scale.
     */
    private fun updateTextSize(fraction: Float) {
        val textSize = lerp(collapsedTextSize, expandedTextSize, fraction)
        (targetView as? TextView)?.apply {
            if (this.textSize != textSize)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
    }

    /**
     * Sets both a color filter and a tint list, on every call, so the image follows the blended
     * color.
     */
    private fun updateTint(fraction: Float) {
        val finalColor = interpolateColor(collapsedTintColor, expandedTintColor, fraction)
        (targetView as? ImageView)?.apply {
            setColorFilter(finalColor, PorterDuff.Mode.SRC_IN)
            ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(finalColor))
        }
    }

    /**
     * Returns the blended value and whether the two sides differ; a missing side counts as 0 when
     * the other exists, and two equal sides return start unchanged with a false flag.
     */
    private fun lerpWithChangeFlag(
        start: Float?,
        end: Float?,
        progress: Float
    ): Pair<Float, Boolean> {
        return when {
            start != end -> lerp(start ?: 0f, end ?: 0f, progress) to true
            start != null -> start to false
            else -> 0f to false
        }
    }

    /**
     * Re-captures both positions, which snaps the target to whichever end matches the current
     * progress mode, then installs the expanded background captured in the constructor.
     */
    fun applyEndState() {
        captureCollapsedPosition()
        captureExpandedPosition()
        // The expanded background drawable captured in the constructor is installed here,
        // replacing any interpolated one; without one the target keeps its own background.
        expandedBackground?.let { targetView?.background = it }
        (targetView as? TextView)?.apply {
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    /**
     * Only the scale types are kept; a null view leaves that side null, and a null side is never
     * applied.
     */
    fun setScaleTypes(collapsed: ImageView?, expanded: ImageView?) {
        this.collapsedScaleType = collapsed?.scaleType
        this.expandedScaleType = expanded?.scaleType
    }

    /**
     * verticalOffset runs from 0 to -scrollRange; with scrollRange 200 and offset -50 the fraction
     * is 1 - 150/200 = 0.25, a quarter of the way to collapsed.
     */
    fun onOffsetChanged(scrollRange: Int, verticalOffset: Int) {
        scope.launch(Dispatchers.Main) {
            val fraction = (1f - ((scrollRange + verticalOffset).toFloat() / scrollRange))
            // The modes match the capture methods: 0 makes collapsed captures move the target, 1
            // does the same for expanded ones.
            progressMode = if (fraction == 1f) 0 else if (fraction == 0f) 1 else 2

            // Image scale type switches at the halfway point rather than blending: below 0.5 the
            // expanded one applies.
            if (fraction < MID_THRESHOLD) {
                expandedScaleType?.let {
                    ((targetView as? ZDImageView)?.getImageView())?.scaleType = it
                }
            } else collapsedScaleType?.let {
                ((targetView as? ZDImageView)?.getImageView())?.scaleType = it
            }
            // Each property is updated only when its two captured values differ; padding uses
            // UiPadding equality and radii use CornerRadii equality.
            if (collapsedPadding != expandedPadding)
                updatePadding(fraction)
            if (expandedX != collapsedX || expandedY != collapsedY)
                updatePosition(fraction)
            if (collapsedMaxLines != expandedMaxLines)
                updateMaxLines(fraction)
            if (expandedWidth != collapsedWidth || expandedHeight != collapsedHeight)
                updateSize(fraction)
            if (expandedTextColor != collapsedTextColor && targetView is TextView)
                updateTextColor(fraction)
            if (collapsedTextSize != expandedTextSize)
                updateTextSize(fraction)
            if (collapsedBackgroundColor != expandedBackgroundColor)
                updateBackground(fraction)
            // Tint also needs both sides non-zero, since 0 means the template view had no tint
            // list.
            if (collapsedTintColor != expandedTintColor && collapsedTintColor != 0 && expandedTintColor != 0)
                updateTint(fraction)
            if (collapsedCornerRadius != expandedCornerRadius)
                updateCornerRadius(fraction)
            if (collapsedCornerRadii != expandedCornerRadii)
                updateCornerRadii(fraction)
            // A target left invisible is shown on the first offset change, after its properties
            // are already updated.
            if (getTargetView()?.visibility == View.INVISIBLE) {
                getTargetView()?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Claims the behaviour's own child as target only if none was set, and reports a change on
     * every call.
     */
    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        if (targetView == null) targetView = child
        return true
    }
    /**
     * Any ViewGroup sibling counts as a dependency, so changes to any of them reach
     * onDependentViewChanged.
     */
    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ) = dependency is ViewGroup

    companion object {
        /**
         * Fractional part a blended line count must reach before it rounds up to the next line.
         */
        private const val MAX_LINES_LIMIT = 0.75f
        /**
         * Fraction at which the image scale type switches from expanded to collapsed.
         */
        private const val MID_THRESHOLD = 0.5f
    }
}
