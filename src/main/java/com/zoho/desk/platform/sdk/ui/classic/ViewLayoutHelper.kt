/*
 * Turns the size, padding, position and inset settings of ZP proto items into Android layout
 * params, padding, minimum sizes, weights and constraints. resolvePadding converts a padding
 * message into pixel insets. resolveLayoutSize converts width and height into a width, height and
 * weight triple, widening static sizes by that padding. createLayoutParams then picks the params
 * class from the parent's type and turns the stack position into gravity. createMarginParams and
 * createItemLayoutParams set minimum sizes on the view and return params without assigning them,
 * while applyWidth, applyHeight and applyDetentHeight change the view's existing params in place.
 * Helpers for translation ranges, animation filtering, text direction and item lookup sit
 * alongside.
 */
package com.zoho.desk.platform.sdk.ui.classic

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAnimation.ZPAnimationType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPPadding
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPScreen.ZPScreenConfiguration.ZPDetentState
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSize
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSize.ZPSizeValueType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSizeAttribute
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSizeAttribute.ZPZStackPosition
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPListStyle.ZPListInset
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment.ZPSegmentAnimation
import com.zoho.desk.platform.sdk.data.PlatformUIData
import com.zoho.desk.platform.sdk.ui.classic.customviews.AutoResizeLinearLayout
import com.zoho.desk.platform.sdk.ui.util.*
import java.util.Locale
import com.zoho.desk.platform.sdk.ui.util.dpToPx

/**
 * Changes the height of the view's current layout params in place and returns that same object, so
 * the view must already have params. A static value of 16 becomes 16dp in pixels, and any value
 * type other than static or stretch falls back to WRAP_CONTENT.
 */
internal fun View.applyHeight(zpItemSizeAttribute: ZPSizeAttribute): ViewGroup.LayoutParams {
    val height = when (zpItemSizeAttribute.height?.valueType) {
        ZPSizeValueType.staticValue -> zpItemSizeAttribute.height.value.dpToPxInt(context)
        ZPSizeValueType.stretchToParent -> ViewGroup.LayoutParams.MATCH_PARENT
        else -> ViewGroup.LayoutParams.WRAP_CONTENT
    }
    val layoutParams = this.layoutParams
    layoutParams.height = height
    return layoutParams
}

/**
 * Does the same as applyHeight for the width, so the view again needs existing layout params.
 */
internal fun View.applyWidth(zpItemSizeAttribute: ZPSizeAttribute): ViewGroup.LayoutParams {
    val width = when (zpItemSizeAttribute.width?.valueType) {
        ZPSizeValueType.staticValue -> zpItemSizeAttribute.width.value.dpToPxInt(context)
        ZPSizeValueType.stretchToParent -> ViewGroup.LayoutParams.MATCH_PARENT
        else -> ViewGroup.LayoutParams.WRAP_CONTENT
    }
    val layoutParams = this.layoutParams
    layoutParams.width = width
    return layoutParams
}

/**
 * Only a static minimum width is applied, and other value types leave minimumWidth as it was.
 */
private fun View.applyMinWidth(zpItemSizeAttribute: ZPSizeAttribute) {
    zpItemSizeAttribute.minWidth.takeIf { it.valueType == ZPSizeValueType.staticValue }?.let { minWidth ->
        this.minimumWidth = minWidth.value.dpToPxInt(context)
    }
}

/**
 * When resolveMinHeight returns null, minimumHeight keeps its current value.
 */
internal fun View.applyMinHeight(zpItemSizeAttribute: ZPSizeAttribute) {
    context.resolveMinHeight(zpItemSizeAttribute)?.let { this.minimumHeight = it }
}

private fun View.applyMinSizes(zpItemSizeAttribute: ZPSizeAttribute) {
    applyMinWidth(zpItemSizeAttribute)
    applyMinHeight(zpItemSizeAttribute)
}

/**
 * Sets width, height and minimum sizes only. Padding is not touched here.
 */
internal fun ViewGroup.applyLayoutSizes(zpItemSizeAttribute: ZPSizeAttribute) {
    applyWidth(zpItemSizeAttribute)
    applyHeight(zpItemSizeAttribute)
    applyMinSizes(zpItemSizeAttribute)
}

/** Converts a percentage of the screen width or height into pixels, less the given share of [offset]. */
internal fun Float.percentOfScreen(isHeight: Boolean, offset: Int, activity: Activity?): Float {
    // If activity is null, the metrics stay zero and only the offset term is left in the result.
    val displayMetrics = DisplayMetrics()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        activity?.display?.getRealMetrics(displayMetrics)
    } else {
        @Suppress("DEPRECATION")
        activity?.windowManager?.defaultDisplay?.getRealMetrics(displayMetrics)
    }
    // Real metrics include the system bars. For example, 50% of a 2000px height with offset 100
    // gives 1000 - 100 * 0.5 = 950.
    return if (isHeight) {
        displayMetrics.heightPixels * this / 100f - offset * ((100 - this) / 100f)
    } else {
        displayMetrics.widthPixels * this / 100f - offset * ((100 - this) / 100f)
    }
}

/**
 * Child index i in zpItem.itemsList is passed as the child index of this layout, so both lists
 * must be in the same order. A child with no matching hugging label has its weight turned off with
 * 0.
 */
internal fun AutoResizeLinearLayout.applyHuggingPriorities(zpItem: ZPItem) {
    zpItem.itemsList.forEachIndexed { i, childItem ->
        when (childItem.itemSizeAttribute.huggingPriority) {
            Priority2.HIGH.label -> {
                this.setChildWeight(i, true, Priority2.HIGH.weight)
            }

            Priority2.MEDIUM.label -> {
                this.setChildWeight(i, true, Priority2.MEDIUM.weight)
            }

            Priority2.LOW.label -> {
                this.setChildWeight(i, true, Priority2.LOW.weight)
            }
            else -> {
                this.setChildWeight(i, false, 0)
            }
        }
    }
}

/**
 * START and END follow the layout direction, so left and right positions mirror in RTL. Positions
 * not listed here, such as none, fall to BOTTOM.
 */
private fun ZPZStackPosition.toGravity(): Int = when (this) {
    ZPZStackPosition.center        -> Gravity.CENTER
    ZPZStackPosition.topLeft       -> Gravity.TOP    or  Gravity.START
    ZPZStackPosition.topRight      -> Gravity.TOP    or  Gravity.END
    ZPZStackPosition.topCenter     -> Gravity.TOP    or  Gravity.CENTER_HORIZONTAL
    ZPZStackPosition.bottomLeft    -> Gravity.BOTTOM or  Gravity.START
    ZPZStackPosition.bottomRight   -> Gravity.BOTTOM or  Gravity.END
    ZPZStackPosition.bottomCenter  -> Gravity.BOTTOM or  Gravity.CENTER_HORIZONTAL
    ZPZStackPosition.leftCenter    -> Gravity.CENTER_VERTICAL or Gravity.START
    ZPZStackPosition.rightCenter   -> Gravity.CENTER_VERTICAL or Gravity.END
    else                           -> Gravity.BOTTOM
}

/**
 * Uses the same mapping as applyWidth but only returns the value, without touching any view.
 */
internal fun ZPSizeAttribute.resolveWidth(context: Context): Int = when {
    width.valueType == ZPSizeValueType.stretchToParent -> ViewGroup.LayoutParams.MATCH_PARENT
    width.valueType == ZPSizeValueType.staticValue -> width.value.dpToPxInt(context)
    else -> ViewGroup.LayoutParams.WRAP_CONTENT
}

/**
 * Returns null for a null attribute or for an unlisted value type. Callers then keep their current
 * minimum.
 */
internal fun Context.resolveMinHeight(attr: ZPSizeAttribute?): Int? {
    val minHeight = attr?.minHeight ?: return null

    return when (minHeight.valueType) {
        ZPSizeValueType.staticValue -> minHeight.value.dpToPx(this).toInt()
        ZPSizeValueType.stretchToParent -> ViewGroup.LayoutParams.MATCH_PARENT
        ZPSizeValueType.wrapContent -> ViewGroup.LayoutParams.WRAP_CONTENT
        else -> null
    }
}

/**
 * full, autoExpandable and halfExpandable all fill the parent's height, and every other detent
 * state wraps content. Like applyHeight, it changes the existing params in place.
 */
internal fun View.applyDetentHeight(screenPresentation: ZPDetentState): ViewGroup.LayoutParams {
    val height = when (screenPresentation) {
        ZPDetentState.full -> ViewGroup.LayoutParams.MATCH_PARENT
        ZPDetentState.autoExpandable, ZPDetentState.halfExpandable -> ViewGroup.LayoutParams.MATCH_PARENT
        else -> ViewGroup.LayoutParams.WRAP_CONTENT
    }
    val layoutParams = this.layoutParams
    layoutParams.height = height
    return layoutParams
}

/**
 * A null inset resolves to null padding, and applyPaddingRect then leaves the current padding as
 * it is.
 */
internal fun View.applyListInset(listInset: ZPListInset?) {
    val padding = listInset?.let { resolveListInset(it, context) }
    applyPaddingRect(padding)
}

/**
 * Only a wrapContent width with a positive value sets a cap. The cap is that value in pixels plus
 * start and end padding, so a 200dp width with 8dp on every side gives px(200) + 2 * px(8).
 */
internal fun View.applyMaxWidth(attr: ZPSizeAttribute, setMaxWidth: (Int) -> Unit) {
    val widthSize = attr.width ?: return
    val padding = resolvePadding(attr.padding, context)

    if (widthSize.valueType == ZPSizeValueType.wrapContent && widthSize.value > 0f) {
        setMaxWidth(widthSize.value.dpToPxInt(this.context) + horizontalPadding(padding))
    }
}

/**
 * The all field wins over the separate sides. Without it, each missing side counts as 0, so left 4
 * alone gives UiPadding(px(4), 0, 0, 0). A null padding message returns null.
 */
private fun resolvePadding(padding: ZPPadding?, context: Context): UiPadding? {
    var uiPadding: UiPadding? = null
    padding?.let { paddingAttr ->
        uiPadding = paddingAttr.takeIf { it.hasAll() }?.all?.value?.let { combinedPadding ->
            UiPadding(combinedPadding.dpToPxInt(context), combinedPadding.dpToPxInt(context), combinedPadding.dpToPxInt(context), combinedPadding.dpToPxInt(context))
        }
        if (uiPadding == null) {
            val left = paddingAttr.takeIf { it.hasLeft() }?.left?.value?.let { left -> left.dpToPxInt(context) } ?: 0
            val right = paddingAttr.takeIf { it.hasRight() }?.right?.value?.let { right -> right.dpToPxInt(context) } ?: 0
            val top = paddingAttr.takeIf { it.hasTop() }?.top?.value?.let { top -> top.dpToPxInt(context) } ?: 0
            val bottom = paddingAttr.takeIf { it.hasBottom() }?.bottom?.value?.let { bottom -> bottom.dpToPxInt(context) } ?: 0

            uiPadding = UiPadding(left, top, right, bottom)
        }
    }
    return uiPadding
}

/**
 * As in resolvePadding, all wins. The separate sides are read with no presence check, so an unset
 * side takes the field's default value.
 */
private fun resolveListInset(listStyle: ZPListInset?, context: Context): UiPadding? {
    var uiPadding: UiPadding? = null
    if (listStyle == null) return null

    uiPadding = listStyle.takeIf { it.hasAll() }?.all?.value?.let { combinedPadding ->
        UiPadding(
            combinedPadding.dpToPxInt(context), combinedPadding.dpToPxInt(context),
            combinedPadding.dpToPxInt(context), combinedPadding.dpToPxInt(context)
        )
    }
    if (uiPadding == null) {
        val left = listStyle.left.dpToPxInt(context)
        val right = listStyle.right.dpToPxInt(context)
        val top = listStyle.top.dpToPxInt(context)
        val bottom = listStyle.bottom.dpToPxInt(context)
        uiPadding = UiPadding(left, top, right, bottom)
    }
    return uiPadding
}

/** Sums the values of the sizes that stretch to their parent. */
private fun sumStretchSizes(sizes: List<ZPSize>): Float = sizes.fold(0f) { sum, size -> if (size.valueType == ZPSizeValueType.stretchToParent) sum + size.value else sum }

/**
 * Only children whose width stretches to the parent add to the sum. Children with static or wrap
 * widths add nothing.
 */
private fun List<ZPItem>.sumItemWidths(): Float = sumStretchSizes(map { it.itemSizeAttribute.width })

private fun List<ZPItem>.sumItemHeights(): Float = sumStretchSizes(map { it.itemSizeAttribute.height })

internal fun View.isRtl(): Boolean = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL

/**
 * A horizontal layout sums the stretch widths of its children, and any other orientation sums
 * their heights. Stretch widths 1 and 2 next to a static child give 3. If positiveOrNull yields
 * null, weightSum is left unchanged.
 */
internal fun LinearLayout.applyWeightSum(zpItem: ZPItem) {
    val weightSum = when (orientation) {
        LinearLayout.HORIZONTAL -> (zpItem.itemsList.sumItemWidths()).positiveOrNull()
        else -> (zpItem.itemsList.sumItemHeights()).positiveOrNull()
    } ?: return
    this.weightSum = weightSum
}

/**
 * Uses relative padding so start and end swap sides in RTL. A null padding leaves the view's
 * padding as it was.
 */
private fun View.applyPaddingRect(padding: UiPadding?) {
    if (padding != null) {
        setPaddingRelative(
            padding.start,
            padding.top,
            padding.end,
            padding.bottom
        )
    }
}

/**
 * Sets the resolved values as the view's inner padding.
 */
internal fun View.applyPaddingOnly(zpItemSizeAttribute: ZPSizeAttribute) {
    val resolved = resolvePadding(zpItemSizeAttribute.padding, this.context)

    applyPaddingRect(resolved)
}

/**
 * Sets the resolved values as the view's margins, not its padding. The cast throws unless the view
 * already has MarginLayoutParams.
 */
internal fun View.applyPadding(zpItemSizeAttribute: ZPSizeAttribute) {
    val resolved = resolvePadding(zpItemSizeAttribute.padding, this.context)

    if (resolved != null) {
        val params = this.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(resolved.start, resolved.top, resolved.end, resolved.bottom)
        // Setting marginStart and marginEnd after setMargins makes the horizontal margins
        // relative, so they follow the layout direction.
        params.marginStart = resolved.start
        params.marginEnd = resolved.end
        // Assigning the params back makes the view lay out again with the new margins.
        this.layoutParams = params
    }
}

/** Returns width, height and layout weight for the given size attribute. */
private fun resolveLayoutSize(
    context: Context,
    zpItemSizeAttribute: ZPSizeAttribute,
    padding: UiPadding? = null
): Triple<Int, Int, Float?> {
    // A size that is missing or not static or stretch stays WRAP_CONTENT with no weight.
    var width = ViewGroup.LayoutParams.WRAP_CONTENT
    var height = ViewGroup.LayoutParams.WRAP_CONTENT
    // Width and height both write this single weight, and height is handled last, so its weight
    // wins. Width stretch 2 with height stretch 0 gives width 0 with weight 2 first, then height
    // MATCH_PARENT and a final weight of 1.
    var weight: Float? = null

    val widthSize = zpItemSizeAttribute.width
    if (widthSize != null) {
        when (widthSize.valueType) {
            ZPSizeValueType.stretchToParent -> {
                val sizeValue = widthSize.value.positiveOrNull()
                if (sizeValue != null) {
                    // A size of 0 with a weight lets a LinearLayout share out the space by weight.
                    width = 0
                    weight = sizeValue
                } else {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    weight = 1f
                }
            }
            ZPSizeValueType.staticValue -> {
                // Padding is added so the content keeps the full static width inside the padding.
                width = widthSize.value.dpToPxInt(context) + horizontalPadding(padding)
            }
            else -> Unit
        }
    }

    val heightSize = zpItemSizeAttribute.height
    if (heightSize != null) {
        when (heightSize.valueType) {
            ZPSizeValueType.stretchToParent -> {
                val sizeValue = heightSize.value.positiveOrNull()
                if (sizeValue != null) {
                    height = 0
                    weight = sizeValue
                } else {
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                    weight = 1f
                }
            }
            ZPSizeValueType.staticValue -> {
                height = heightSize.value.dpToPxInt(context) + verticalPadding(padding)
            }
            else -> Unit
        }
    }
    return Triple(width, height, weight)
}

/**
 * As side effects, this sets minimum sizes and applies the resolved padding to the view. It
 * returns the params unassigned, and their class depends on the parent.
 */
fun View.createMarginParams(
    zpItemSizeAttribute: ZPSizeAttribute,
    parent: ViewGroup? = null
): ViewGroup.MarginLayoutParams {
    applyMinSizes(zpItemSizeAttribute)
    val uiPadding = resolvePadding(zpItemSizeAttribute.padding, this.context)
    val size = resolveLayoutSize(this.context, zpItemSizeAttribute, uiPadding)
    applyPaddingRect(uiPadding)
    return createLayoutParams(zpItemSizeAttribute, parent, size)
}

internal fun View.setLocale(locale: Locale) {
    val dir = TextUtils.getLayoutDirectionFromLocale(locale)
    // Maps the locale's layout direction to a matching text direction. Any other value falls back
    // to LTR.
    val textDir = when (dir) {
        View.LAYOUT_DIRECTION_RTL -> View.TEXT_DIRECTION_RTL
        View.LAYOUT_DIRECTION_INHERIT -> View.TEXT_DIRECTION_INHERIT
        View.LAYOUT_DIRECTION_LOCALE -> View.TEXT_DIRECTION_LOCALE
        else -> View.TEXT_DIRECTION_LTR
    }
    this.layoutDirection = dir
    this.textDirection = textDir
}

/**
 * A non-null opt replaces params completely instead of merging fields into them. Building the new
 * params also sets minimum sizes on the view.
 */
internal fun View.mergeWith(
    opt: ZPSizeAttribute?,
    params: LinearLayout.LayoutParams
): LinearLayout.LayoutParams =
    opt?.let { createLinearLayoutParams(it) } ?: params

private fun horizontalPadding(padding: UiPadding?): Int {
    return (padding?.start ?: 0) + (padding?.end ?: 0)
}

private fun verticalPadding(padding: UiPadding?): Int {
    return (padding?.top ?: 0) + (padding?.bottom ?: 0)
}

/**
 * ConstraintLayout params carry no gravity, because children there are placed with
 * constrainToStackPosition. Any parent not listed gets LinearLayout params, with a null weight
 * becoming 0.
 */
private fun createLayoutParams(
    zpItemSizeAttribute: ZPSizeAttribute,
    parent: ViewGroup?,
    size: Triple<Int, Int, Float?>
): ViewGroup.MarginLayoutParams {
    val (w, h, weight) = size
    return when (parent) {
        is ConstraintLayout -> ConstraintLayout.LayoutParams(w, h)
        is Toolbar -> Toolbar.LayoutParams(w, h).apply {
            gravity = zpItemSizeAttribute.position.toGravity()
        }

        is FrameLayout -> FrameLayout.LayoutParams(w, h).apply {
            gravity = zpItemSizeAttribute.position.toGravity()
        }

        else -> LinearLayout.LayoutParams(w, h, weight ?: 0f).apply {
            gravity = zpItemSizeAttribute.position.toGravity()
        }
    }
}

/**
 * Clones the layout's current constraints, links the child to the parent edges that its position
 * names, and applies the result. Linking two opposite edges centers the child on that axis. Edges
 * not named keep their cloned constraints, and a null position adds no links but still applies the
 * set.
 */
fun ConstraintLayout.constrainToStackPosition(childId: Int, position: ZPZStackPosition?) {
    val set = ConstraintSet().apply { clone(this@constrainToStackPosition) }

    fun connectStart() = set.connect(childId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
    fun connectTop() = set.connect(childId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
    fun connectEnd() = set.connect(childId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
    fun connectBottom() = set.connect(childId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

    position?.let {
        when (it) {
            ZPZStackPosition.center -> {
                connectTop(); connectBottom(); connectStart(); connectEnd()
            }
            ZPZStackPosition.topCenter -> {
                connectTop(); connectStart(); connectEnd()
            }
            // none and UNRECOGNIZED fall back to the top-left corner.
            ZPZStackPosition.topLeft, ZPZStackPosition.UNRECOGNIZED, ZPZStackPosition.none -> {
                connectTop(); connectStart()
            }
            ZPZStackPosition.topRight -> {
                connectTop(); connectEnd()
            }
            ZPZStackPosition.leftCenter -> {
                connectTop(); connectBottom(); connectStart()
            }
            ZPZStackPosition.bottomLeft -> {
                connectBottom(); connectStart()
            }
            ZPZStackPosition.rightCenter -> {
                connectTop(); connectBottom(); connectEnd()
            }
            ZPZStackPosition.bottomRight -> {
                connectBottom(); connectEnd()
            }
            ZPZStackPosition.bottomCenter -> {
                connectBottom(); connectStart(); connectEnd()
            }
            else -> Unit
        }
    }
    set.applyTo(this)
}

/**
 * Unlike createMarginParams, this does not apply padding to the view, although the padding still
 * widens static sizes. Under a CoordinatorLayout, the position sets both gravity and
 * anchorGravity.
 */
internal fun View.createItemLayoutParams(
    zpItemSizeAttribute: ZPSizeAttribute,
    parent: ViewGroup? = null
): ViewGroup.MarginLayoutParams {
    applyMinSizes(zpItemSizeAttribute)

    val resolvedPadding = resolvePadding(zpItemSizeAttribute.padding, this.context)
    val size = resolveLayoutSize(this.context, zpItemSizeAttribute, resolvedPadding)
    val (w, h, _) = size

    return when (parent) {
        is CoordinatorLayout -> CoordinatorLayout.LayoutParams(w, h).apply {
            gravity = zpItemSizeAttribute.position.toGravity()
            anchorGravity = zpItemSizeAttribute.position.toGravity()
        }
        is FrameLayout -> FrameLayout.LayoutParams(w, h).apply {
            gravity = zpItemSizeAttribute.position.toGravity()
        }
        else -> createLayoutParams(zpItemSizeAttribute, parent, size)
    }
}

/**
 * Searches depth first in pre-order and checks the item itself before its children, so the first
 * match in tree order is returned.
 */
internal fun ZPItem.findItemByType(targetType: ZPItemType): ZPItem? {
    if (itemType == targetType) return this
    itemsList.forEach { child -> child.findItemByType(targetType)?.let { if (it.itemType == targetType) return it } }
    return null
}

/**
 * No padding is passed here, so static sizes are not widened and the view's padding stays
 * unchanged.
 */
internal fun View.createLinearLayoutParams(zpItemSizeAttribute: ZPSizeAttribute): LinearLayout.LayoutParams {
    val (w, h, weight) = resolveLayoutSize(context, zpItemSizeAttribute)
    this.applyMinSizes(zpItemSizeAttribute)
    return LinearLayout.LayoutParams(w, h, weight ?: 0f)
}

/**
 * The start and end values are worked out the same way. stretchToParent takes a percentage of the
 * screen width, less the offset share, minus the view's current x in the window. With 50% of 1080,
 * measuredDimension 200 and x 40, that gives 540 - 100 - 40 = 400. wrapContent takes a percentage
 * of measuredDimension, so 25 of 400 gives 100. A static value is converted from dp, or is 0
 * without an activity.
 */
internal fun computeTranslationRange(view: View, activity: Activity?, measuredDimension: Int, start: ZPSize, end: ZPSize): Pair<Float, Float> {
    val startValue = when (start.valueType) {
        ZPSizeValueType.stretchToParent -> {
            val location = IntArray(2)
            view.getLocationInWindow(location)
            val widthRatio = start.value
            widthRatio.percentOfScreen(false, measuredDimension, activity) - location[0]
        }
        ZPSizeValueType.wrapContent -> {
            val parentWidth = measuredDimension
            val widthRatio = start.value
            (widthRatio / 100f) * parentWidth
        }
        ZPSizeValueType.staticValue -> activity?.let { start.value.dpToPx(it) } ?: 0f
        else -> 0f
    }

    val endValue = when (end.valueType) {
        ZPSizeValueType.stretchToParent -> {
            val location = IntArray(2)
            view.getLocationInWindow(location)
            val widthRatio = end.value
            widthRatio.percentOfScreen(false, measuredDimension, activity) - location[0]
        }
        ZPSizeValueType.wrapContent -> {
            val parentWidth = measuredDimension
            val widthRatio = end.value
            parentWidth * (widthRatio / 100f)
        }
        ZPSizeValueType.staticValue -> activity?.let { end.value.dpToPx(it) } ?: 0f
        else -> 0f
    }
    return startValue to endValue
}

/**
 * Pattern ids are looked up in data.animations, and ids that are not found, or any id when data is
 * null, are dropped. The matching pattern animations come first, followed by the inline animations
 * whose type is listed. Empty types give an empty list.
 */
internal fun ZPSegmentAnimation.filterAnimations(data: PlatformUIData?, vararg types: ZPAnimationType): List<ZPAnimation> =
    (animationPatternsList.mapNotNull { animId ->
        data?.animations?.get(animId)?.takeIf { it.animationType in types }
    } + animationsList.filter { it.animationType in types }).toMutableList()
