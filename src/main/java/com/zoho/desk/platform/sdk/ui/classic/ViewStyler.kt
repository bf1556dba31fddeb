/*
 * Turns ZPlatformUIProto item styles into Android view state: backgrounds, borders, corner radii,
 * gradients, tints, text appearance, ripples, visibility and scroll edge colours. Each
 * widget-specific apply*Style function is an entry point. Most of them call applyBackgroundStyle
 * first, then applyActions to wrap the resulting background in a ripple, and applyVisibility last.
 * applyResolvedStyle decides which style to pass in: a matching conditional style, or otherwise
 * the item's base style. Colour ids go through resolveColor with the component's theme data,
 * usually together with the view data's non-zero dataColor. The view's current background is read
 * back and reused, so restyling a bound view edits its existing ZDGradientDrawable instead of
 * stacking new drawables.
 */
@file:JvmName("ViewStyler")

package com.zoho.desk.platform.sdk.ui.classic

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.VectorDrawable
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EdgeEffect
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zoho.desk.image.ZDGradientDrawable
import com.zoho.desk.image.ZDImageView
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.data.ComponentData
import com.zoho.desk.platform.sdk.ui.classic.customviews.ScrollStateScrollView
import com.zoho.desk.platform.sdk.ui.classic.webview.RichTextWebView
import com.zoho.desk.platform.sdk.ui.theme.intToFloat
import com.zoho.desk.platform.sdk.ui.theme.resolveColor
import com.zoho.desk.platform.sdk.ui.theme.resolveFontStyle
import com.zoho.desk.platform.sdk.ui.theme.resolveTypeface
import com.zoho.desk.platform.sdk.ui.util.*
import com.zoho.desk.platform.sdk.ui.util.MaskedRippleDrawable
import java.lang.reflect.Field
import com.zoho.desk.platform.sdk.ui.util.dpToPx
import com.zoho.desk.platform.sdk.ui.util.dpToPxInt

/**
 * Builds a two-state list for checkable widgets. The negated attribute matches views that are not
 * checked, and the first matching state set wins. For example, a checked switch gets checkedColor
 * and an unchecked one gets unCheckedColor, which is gray unless the caller overrides it.
 */
fun checkedColorStateList(
    unCheckedColor: Int = Color.GRAY,
    checkedColor: Int
): ColorStateList {
    return ColorStateList(
        arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked),
        ),
        intArrayOf(unCheckedColor, checkedColor)
    )
}

/**
 * Tints in place and returns a drawable the caller can install directly. Vector drawables take the
 * tint list themselves and are returned unchanged in identity.
 */
fun Drawable.tintDrawable(@ColorInt color: Int): Drawable {
    return when (this) {
        is VectorDrawableCompat -> {
            setTintList(ColorStateList.valueOf(color))
            this
        }

        is VectorDrawable -> {
            setTintList(ColorStateList.valueOf(color))
            this
        }

        else -> {
            // Other drawables are wrapped, tinted through DrawableCompat and then unwrapped, so
            // the caller gets back the inner drawable rather than the wrapper.
            val wrapped = DrawableCompat.wrap(this)
            DrawableCompat.setTint(wrapped, color)
            DrawableCompat.unwrap(wrapped)
        }
    }
}

/**
 * Builds a plain rounded rectangle for an item. Its size and colour come from the item itself, and
 * its corner radius comes from the item's style.
 */
fun ZPlatformUIProto.ZPItem.createItemBackground(
    context: Context,
    componentListener: ZPlatformComponentListener?
): Drawable? = GradientDrawable().apply {
    // Zero sizes fall back to 48 dp wide and 2 dp high. For example, an item with width 0 and
    // height 1 gives a 48 dp by 1 dp drawable, converted to pixels for the given context.
    this.setSize(
        (itemSizeAttribute.width.value.nullIfZero()
            ?: 48f).run { this.dpToPxInt(context) },
        (itemSizeAttribute.height.value.nullIfZero()
            ?: 2f).run { this.dpToPxInt(context) },
    )
    // Without a resolved colour the drawable keeps GradientDrawable's default fill.
    this@createItemBackground.style.bgColorId.resolveColor(componentListener?.themeData,)?.let { this.setColor(it.toInt()) }
    // A zero uniform radius leaves the corners square.
    this@createItemBackground.style.cornerRadius.all.value.nullIfZero()?.let {
        this.setCornerRadius(it.toFloat().run { this.dpToPx(context) })
    }
}

/**
 * The ripple colour list holds one empty state set, and an empty set matches every state. The
 * ripple therefore uses pressedColor whatever the view's state is.
 */
fun createRippleDrawable(
    pressedColor: Int,
    backgroundDrawable: Drawable?
): RippleDrawable? {
    val rS = ColorStateList(
        arrayOf(intArrayOf()),
        intArrayOf(pressedColor)
    )
    // The existing background becomes the ripple's content layer, and no mask is passed.
    return MaskedRippleDrawable(
        rS,
        backgroundDrawable,
        null,
    )
}

/**
 * fill and cover both crop to fill the view, center shrinks the image to fit without cropping, and
 * any other content type falls back to FIT_CENTER.
 */
fun ZPlatformUIProto.ZPImageStyle.ZPImageContentType.toScaleType(): ImageView.ScaleType =
    when (this) {
        ZPlatformUIProto.ZPImageStyle.ZPImageContentType.fill,
        ZPlatformUIProto.ZPImageStyle.ZPImageContentType.cover -> ImageView.ScaleType.CENTER_CROP
        ZPlatformUIProto.ZPImageStyle.ZPImageContentType.center -> ImageView.ScaleType.CENTER_INSIDE
        else -> { ImageView.ScaleType.FIT_CENTER } // Default
    }

/**
 * Resolves the appropriate conditional style based on the current data value.
 * Returns null if no conditional rules match or if no rules exist.
 */
fun ZPlatformUIProto.ZPItem.resolveConditionalStyle(
    componentListener: ZPlatformComponentListener?,
    conditionalValue: String?
): ZPlatformUIProto.ZPItemStyle? {
    // Conditional styling needs a value to compare, ui data to look the rule up in, and a
    // conditional style uid on the item. If any of these is missing, the caller falls back to the
    // base style.
    if (conditionalValue == null) return null

    val uiData = componentListener?.uiData ?: return null

    val conditionalUid = this.conditionalStyleUid ?: return null
    val conditionalStyle = uiData.getConditionalStyle(conditionalUid) ?: return null

    // Options are checked in list order, and the first one whose condition holds supplies the
    // style. For example, with value "Open" and options [contains "pen" → A, is "Open" → B], A is
    // returned even though B also matches.
    return conditionalStyle.optionsList?.firstNotNullOfOrNull { option ->
        val matches = when (option.condition) {
            // `is` and isNot compare the whole string exactly, including case.
            ZPlatformUIProto.ZPConditionalOption.ZPCondition.`is` ->
                conditionalValue == option.value
            ZPlatformUIProto.ZPConditionalOption.ZPCondition.isNot ->
                conditionalValue != option.value
            ZPlatformUIProto.ZPConditionalOption.ZPCondition.contains ->
                conditionalValue.contains(option.value)
            ZPlatformUIProto.ZPConditionalOption.ZPCondition.notContains ->
                !conditionalValue.contains(option.value)
            // The empty and notEmpty conditions ignore option.value and look only at the data
            // value.
            ZPlatformUIProto.ZPConditionalOption.ZPCondition.empty ->
                conditionalValue.isEmpty()
            ZPlatformUIProto.ZPConditionalOption.ZPCondition.notEmpty ->
                conditionalValue.isNotEmpty()
            ZPlatformUIProto.ZPConditionalOption.ZPCondition.startsWith ->
                conditionalValue.startsWith(option.value)
            ZPlatformUIProto.ZPConditionalOption.ZPCondition.endsWith ->
                conditionalValue.endsWith(option.value)
            else -> false
        }
        if (matches) option.style else null
    }
}

/**
 * Only regular and bold are mapped to Typeface styles. A null result tells callers to keep the
 * current weight.
 */
fun toFontWeight(fontStyle: ZPlatformUIProto.ZPFontStyle?): Int? {
    return when (fontStyle?.fontWeight) {
        ZPlatformUIProtoConstants.ZPFontWeightType.regular -> Typeface.NORMAL
        ZPlatformUIProtoConstants.ZPFontWeightType.bold -> Typeface.BOLD
        else -> null // unspecified / others → leave unchanged
    }
}

/** Find first matching declared field name on a class (null if not present). */
fun Class<*>.findDeclaredField(vararg names: String): Field? {
    // Names are tried in the order given. The return inside runCatching leaves the whole function
    // with the first field found, and a lookup failure is swallowed so the next name gets tried.
    for (n in names) {
        runCatching {
            // getDeclaredField searches only this exact class, not its superclasses, so callers
            // must pass the class that declares the field.
            val f = getDeclaredField(n)
            // The field is made accessible before it is returned, so callers can read and write
            // private fields directly.
            f.isAccessible = true
            return f
        }
    }
    return null
}

/**
 * Only clickable views get a ripple. A background that is already a RippleDrawable is left alone,
 * so repeated binding does not nest ripples inside ripples.
 */
fun View.applyRippleBackground() {
    if (this.isClickable && this.background !is RippleDrawable) {
        // The current background goes inside the ripple. For that reason this must run after the
        // background has been styled.
        val r = createRippleDrawable(Color.GRAY, this.background)
        if (r != null)
            this.background = r
    }
}

/**
 * A view that is INVISIBLE keeps that state. Otherwise isHide picks GONE or VISIBLE, and a null
 * viewData leaves visibility unchanged.
 */
fun View.applyVisibility(viewData: ZPlatformViewData?) {
    if (this.visibility != View.INVISIBLE) {
        viewData?.let { this.visibility = if (it.isHide) View.GONE else View.VISIBLE }
    }
}

fun View.applyShadowStyle(
    shadowStyle: ZPlatformUIProto.ZPShadowStyle,
    itemSizeAttribute: ZPlatformUIProto.ZPSizeAttribute
) {
    // Only offsets taller than 2 trigger elevation. Smaller offsets leave padding, background and
    // elevation as they are.
    if (shadowStyle.offset.height > 2) {
        this.applyPadding(itemSizeAttribute)
        // Runs after applyPadding, so the view ends with zero padding on all sides.
        setPadding(0, 0, 0, 0)
        applyRippleBackground()
        // The shadow radius in dp becomes the elevation in pixels.
        elevation = shadowStyle.shadowRadius.dpToPx(context)
    }
}

/**
 * Reuses the view's background when it is a ZDGradientDrawable. Each section then either sets its
 * property or resets it on that reused drawable, so a style that drops a gradient, radius or
 * border also clears any value left from an earlier bind.
 */
fun View.applyBackgroundStyle(
    componentListener: ZPlatformComponentListener?,
    style: ZPlatformUIProto.ZPItemStyle,
    @ColorInt bgColor: Int? = null,
    skipBorderStyle: Boolean = false,
) {
    // Null when the background is anything else, for example a ripple added by
    // applyRippleBackground. In that case the sections below can only set values through
    // configureGradient and their reset branches do nothing.
    var backgroundDrawable = background as? ZDGradientDrawable
    var gradientColors: IntArray? = null

    // A vertical direction draws the gradient top to bottom, and any other direction draws it left
    // to right.
    style.gradientStyle?.let { gradientStyle ->
        gradientStyle.buildGradientColors(componentListener, bgColor)?.let { colors ->
            val orientation =
                if (gradientStyle.direction == ZPlatformUIProto.ZPDirection.vertical) {
                    GradientDrawable.Orientation.TOP_BOTTOM
                } else {
                    GradientDrawable.Orientation.LEFT_RIGHT
                }
            backgroundDrawable = ZDGradientDrawable(
                orientation,
                colors
            )
            // The colours are kept so they can be restored at the end, after the solid-colour step
            // below has run.
            gradientColors = colors
        }
    } ?: run {
        // Runs when there is no gradient style or no gradient colours could be built. It clears
        // any gradient left on a reused drawable.
        backgroundDrawable?.setColors(null)
    }

    // A positive uniform radius takes priority over per-corner values.
    style.cornerRadius?.takeIf { it.all.value > 0f }?.let { cornerStyle ->
        backgroundDrawable = backgroundDrawable.configureGradient { drawable ->
            style.bgColorId.resolveColor(componentListener?.themeData,
                bgColor,)?.let { drawable.setColor(it.toInt()) }

            // Because this block ends in an assignment, the let yields Unit and the reset branch
            // below is skipped.
            drawable.setCornerRadius(cornerStyle.all.value.dpToPx(context))
        }
    } ?: run {
        // Per-corner radii apply only when a background colour also resolves. If no colour
        // resolves, the inner let yields null and the radii are reset to zero.
        style.cornerRadius?.takeIf {
            it.topRight.value > 0f
                    || it.topLeft.value > 0f
                    || it.bottomLeft.value > 0f
                    || it.bottomRight.value > 0f
        }?.let { _ ->

            style.bgColorId.resolveColor(componentListener?.themeData,
                bgColor,)?.let { bgColor1 ->
                backgroundDrawable = backgroundDrawable.configureGradient { drawable ->

                    drawable.setColor(bgColor1.toInt())

                    // The array holds x and y radii per corner in the order top-left, top-right,
                    // bottom-right, bottom-left, each converted from dp to px. For example, a
                    // top-left radius of 8 dp at density 2 gives 16f, 16f as the first two
                    // entries.
                    drawable.setCornerRadii(
                        floatArrayOf(
                            style.cornerRadius.topLeft.value.dpToPx(context),
                            style.cornerRadius.topLeft.value.dpToPx(context),

                            style.cornerRadius.topRight.value.dpToPx(context),
                            style.cornerRadius.topRight.value.dpToPx(context),

                            style.cornerRadius.bottomRight.value.dpToPx(context),
                            style.cornerRadius.bottomRight.value.dpToPx(context),

                            style.cornerRadius.bottomLeft.value.dpToPx(context),
                            style.cornerRadius.bottomLeft.value.dpToPx(context),
                        )
                    )

                }
            }
        } ?: run {
            // Both the uniform radius and the per-corner radii are zeroed on a reused drawable, so
            // earlier rounding does not survive.
            backgroundDrawable?.setCornerRadius(0f)
            backgroundDrawable?.setCornerRadii(
                floatArrayOf(
                    0.0f, 0.0f,
                    0.0f, 0.0f,
                    0.0f, 0.0f,
                    0.0f, 0.0f
                )
            )
        }
    }


    // Lets callers suppress the border while still applying everything else.
    val effectiveBorderStyle = if (skipBorderStyle) null else style.borderStyle
    // A zero width is treated as no border.
    val borderWidth = effectiveBorderStyle?.borderWidth?.nullIfZero()

    effectiveBorderStyle?.takeIf {
        borderWidth != null
    }?.let { borderStyle ->
        backgroundDrawable = backgroundDrawable.configureGradient { drawable ->
            style.bgColorId.resolveColor(componentListener?.themeData,
                bgColor,)?.toInt()?.let { drawable.setColor(it) }

            // The uniform radius is set only when positive, so per-corner radii set above stay.
            style.cornerRadius.all.value.takeIf { it > 0f }?.let {
                drawable.setCornerRadius(
                    it.dpToPx(context),
                )
            }


            // With no resolvable border colour, the stroke is left as configureGradient produced
            // it.
            borderStyle.borderColorId.resolveColor(componentListener?.themeData,
                bgColor,)?.let { borderColor ->
                borderWidth?.toInt()
                    ?.let { drawable.setStroke(it, borderColor.toInt()) }
            }
        }

    } ?: run {
        // Removes any stroke left from an earlier style.
        backgroundDrawable?.setStroke(0, Color.TRANSPARENT)
    }

    // The solid colour is applied when a background colour resolves; a gradient built above is
    // then restored over it.
    style.bgColorId.resolveColor(componentListener?.themeData,
        bgColor,)?.let { bgColorId ->
        backgroundDrawable =
            backgroundDrawable.configureGradient { drawable ->
                drawable.setColor(bgColorId.toInt())
            }
    } ?: run {
        // With no background colour, a reused drawable becomes transparent instead of keeping its
        // previous fill.
        backgroundDrawable?.setColor(Color.TRANSPARENT)
    }
    // Putting the colours back here keeps the gradient visible even though a solid colour was set
    // above.
    gradientColors?.let { backgroundDrawable?.setColors(it) }

    // The view's background is replaced only when a drawable exists. Otherwise the existing
    // background stays.
    backgroundDrawable?.let {
        background = it
    }

    // Same INVISIBLE-preserving rule as applyVisibility, but driven by the style's isHide flag.
    if (visibility != View.INVISIBLE) {
        visibility = if (style.isHide) View.GONE else View.VISIBLE
    }
}

/**
 * Styles a single item and also updates its parent's visibility from the same view data.
 */
fun View.applyItemStyle(
    parent: ViewGroup,
    item: ZPlatformUIProto.ZPItem,
    componentListener: ZPlatformComponentListener?,
    style: ZPlatformUIProto.ZPItemStyle,
    viewData: ZPlatformViewData?
) {
    // A dataColor of zero counts as absent.
    val bgColor = viewData?.dataColor?.nullIfZero()
    // Dot separators get their own rounded drawable instead of the shared background logic.
    if (style.separatorType == ZPlatformUIProto.ZPItemStyle.ZPSeparatorType.dot) {
        val backgroundDrawable = GradientDrawable().apply {
            style.bgColorId.resolveColor(componentListener?.themeData,bgColor)?.let { this.setColor(it.toInt()) }

            // The radius is the larger of the two sides, which is at least half of either side, so
            // the corners round fully. For example, an 8 by 8 dp item gets an 8 dp radius.
            val radius =
                maxOf(item.itemSizeAttribute.height.value, item.itemSizeAttribute.width.value)
            this.setCornerRadius(radius.dpToPx(context))
        }
        background = backgroundDrawable
        applyVisibility(viewData)
    } else {
        applyBackgroundStyle(componentListener = componentListener, style = style, bgColor = bgColor)
    }
    // The parent follows the view data as well, so hiding an item also hides its container unless
    // that container is INVISIBLE.
    parent.applyVisibility(viewData)
}

/**
 * The view gets a ripple only when at least one tap or long-press action exists. Other action
 * types leave the background as it is.
 */
fun View.applyActions(actions: List<ZPlatformUIProto.ZPAction>?) {
    actions?.firstOrNull {
        it.uiActionType in listOf(
            ZPlatformUIProto.ZPAction.ZPActionType.tap,
            ZPlatformUIProto.ZPAction.ZPActionType.longPress
        )
    }?.let {
        applyRippleBackground()
    }
}

/**
 * The order matters. The background is styled first, then the shadow, and only then is the ripple
 * wrapped around the finished background.
 */
fun ViewGroup.applyGroupItemStyle(
    item: ZPlatformUIProto.ZPItem,
    componentListener: ZPlatformComponentListener?,
    style: ZPlatformUIProto.ZPItemStyle = item.style,
    viewData: ZPlatformViewData? = null
) {
    // The border is always applied for groups.
    applyGroupBackgroundStyle(
        componentListener = componentListener,
        style = style,
        bgColor = viewData?.dataColor?.nullIfZero(),
        skipBorderStyle = false
    )

    // Elevation and padding depend only on the shadow offset and the item size.
    applyShadowStyle(style.shadowStyle, item.itemSizeAttribute)
    applyActions(item.actionsList)
    applyVisibility(viewData)
}

fun ViewGroup.applyGroupBackgroundStyle(
    componentListener: ZPlatformComponentListener?,
    style: ZPlatformUIProto.ZPItemStyle,
    @ColorInt bgColor: Int? = null,
    skipBorderStyle: Boolean = false,
) {
    applyBackgroundStyle(
        componentListener = componentListener,
        style = style,
        bgColor = bgColor,
        skipBorderStyle = skipBorderStyle
    )
}

/**
 * The background is styled first and then replaced with transparent, so from that call only its
 * visibility effect remains. Enablement follows the text style's editable flag.
 */
fun CompoundButton.applyCompoundButtonStyle(
    item: ZPlatformUIProto.ZPItem,
    componentListener: ZPlatformComponentListener?,
    style: ZPlatformUIProto.ZPItemStyle,
    viewData: ZPlatformViewData?,
) {
    isEnabled = style.textStyle.isEditable
    applyCheckBoxTint(componentListener, style)
    applyBackgroundStyle(componentListener, style, viewData?.dataColor?.nullIfZero())
    setBackgroundResource(android.R.color.transparent)
    applyVisibility(viewData)
}

fun CompoundButton.applyCheckBoxTint(
    componentListener: ZPlatformComponentListener?,
    style: ZPlatformUIProto.ZPItemStyle,
) {
    // The switchButton type requires the view to be a SwitchCompat. Any other CompoundButton with
    // that type fails the cast.
    if (style.checkBoxStyle.checkBoxType == ZPlatformUIProto.ZPCheckBoxStyle.ZPCheckBoxType.switchButton) {
        (this@applyCheckBoxTint as SwitchCompat).apply {
            // The track uses the background colour when checked and light gray when not.
            style.bgColorId?.let { bgId ->
                bgId.resolveColor(componentListener?.themeData)?.let { color ->
                    trackTintList =
                        checkedColorStateList(
                            unCheckedColor = Color.LTGRAY,
                            checkedColor = color
                         )
                }
            }
            // The thumb uses the tint colour when checked and white when not.
            style.tintColorId?.let { bgId ->
                bgId.resolveColor(componentListener?.themeData)?.let { color ->
                    thumbTintList =
                        checkedColorStateList(
                            unCheckedColor = Color.WHITE,
                            checkedColor = color
                        )
                }
            }
        }
    } else {
        // Ordinary checkboxes and radio buttons tint their button, using the default gray for the
        // unchecked state.
        style.tintColorId?.let { colorId ->
            colorId.resolveColor(componentListener?.themeData)?.let { color ->
                buttonTintList =
                    checkedColorStateList(
                        checkedColor = color.toInt()
                    )
            }
        }
    }
}

/**
 * The cursor and selection highlight take the tint colour.
 */
fun EditText.applyEditTextStyle(
    item: ZPlatformUIProto.ZPItem,
    componentListener: ZPlatformComponentListener?,
    style: ZPlatformUIProto.ZPItemStyle,
    viewData: ZPlatformViewData?,
    isMultiLineEdit: Boolean,
) {
    applyTextStyle(componentListener, style.textStyle, viewData?.dataColor?.nullIfZero())
    applyBackgroundStyle(componentListener, style, viewData?.dataColor?.nullIfZero())
    style.tintColorId.resolveColor(componentListener?.themeData,viewData?.dataColor?.nullIfZero())?.let {
        applyCursorColor(it)
    }
    applyTextStyle(
        componentListener,
        style.textStyle,
        viewData?.dataColor?.nullIfZero()
    )
    applyActions(item.actionsList)
    // This only ever disables the field. It never sets isEnabled back to true for editable styles.
    if (!style.textStyle.isEditable) {
        isEnabled = false
    }
    // setSingleLine(false) is called only for multi-line fields. A single-line request leaves the
    // current setting.
    if (isMultiLineEdit) {
        setSingleLine(false)
    }
    applyVisibility(viewData)
}

/**
 * The tint colour recolours the image through both a colour filter and an image tint list.
 */
fun ImageView.applyImageViewStyle(
    item: ZPlatformUIProto.ZPItem,
    componentListener: ZPlatformComponentListener?,
    style: ZPlatformUIProto.ZPItemStyle,
    viewData: ZPlatformViewData?
) {
    applyBackgroundStyle(componentListener, style, viewData?.dataColor?.nullIfZero())
    style.tintColorId.resolveColor(componentListener?.themeData,viewData?.dataColor?.nullIfZero())?.let {
        it.toInt().let { tint ->
            this.run {
                setColorFilter(tint, PorterDuff.Mode.SRC_IN)
                ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(tint))
            }
        }
    } ?: run {
        // Without a tint, only the colour filter is cleared. Any image tint list set by an earlier
        // bind stays.
        this.run {
            clearColorFilter()
        }
    }
    applyVisibility(viewData)
    // The ripple for tap or long-press actions is added only when the style has a non-empty
    // background colour id.
    style.bgColorId?.let { colorId ->
        colorId.nullIfEmpty()?.let {
            applyActions(item.actionsList)
        }
    }
}

/**
 * isProgress chooses between full background styling and tinting only the indeterminate spinner
 * with the resolved background colour.
 */
fun ProgressBar.applyProgressStyle(
    item: ZPlatformUIProto.ZPItem,
    componentListener: ZPlatformComponentListener?,
    style: ZPlatformUIProto.ZPItemStyle,
    viewData: ZPlatformViewData?,
    isProgress: Boolean
) {
    val bgColor = viewData?.dataColor?.nullIfZero()
    if (isProgress) {
        applyBackgroundStyle(componentListener, style, bgColor)
    } else {
        style.bgColorId.resolveColor(componentListener?.themeData, bgColor)?.let {
            indeterminateTintList = ColorStateList.valueOf(it.toInt())
        }
    }
    applyVisibility(viewData)
}

/**
 * The value is added as extra pixels between lines, with the multiplier kept at 1. For example, 4
 * dp at density 2 adds 8 px, and 0 adds nothing.
 */
fun TextView.applyLineSpacing(lineHeight: Float) {
    val extraPx = lineHeight.dpToPx(context)
    setLineSpacing(extraPx, 1f)
}

/**
 * The selection highlight uses a faded version of the cursor colour.
 */
fun TextView.applyCursorColor(@ColorInt color: Int) {
    highlightColor = color.fadeColor(70)

    // From Android Q onward, the public textCursorDrawable property takes a solid drawable 1 dp
    // wide and as tall as the text size in pixels.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val gd = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP, intArrayOf(color, color)
        ).apply {
            1f.dpToPxInt(context).let { width ->
                setSize(width, textSize.toInt())
            }
        }
        textCursorDrawable = gd
    } else {
        // Older versions go through reflection. Any failure is swallowed by runCatching, and each
        // early return leaves the function with the cursor unchanged.
        runCatching {
            // resolve current cursor drawable + resource id
            val editorField = TextView::class.java.findDeclaredField("mEditor")
            // If mEditor is not found, the TextView itself is used as the holder of the cursor
            // fields.
            val editorInstance = editorField?.get(this) ?: this
            val editorClass = if (editorField != null) editorInstance.javaClass else TextView::class.java
            val resIdField = TextView::class.java.findDeclaredField("mCursorDrawableRes")
            // The current cursor resource is loaded and tinted, so the cursor keeps its shape and
            // only changes colour.
            val cursorRes = resIdField?.getInt(this) ?: return

            val original = ContextCompat.getDrawable(context, cursorRes) ?: return
            val tinted = original.tintDrawable(color)

            // From Android P the editor holds one cursor drawable. Before that it holds an array
            // of two, and both slots get the tinted drawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                editorClass.findDeclaredField("mDrawableForCursor")
                    ?.set(editorInstance, tinted)

            } else {
                val f = editorClass.findDeclaredField("mCursorDrawable", "mDrawableForCursor")
                    ?: return
                f.set(editorInstance, arrayOf(tinted, tinted))
            }
        }
    }
}


/**
 * Passing the current typeface keeps the font family and changes only the weight.
 */
fun TextView.applyFontStyle(fontStyle: ZPlatformUIProto.ZPFontStyle?) {
    toFontWeight(fontStyle)?.let {
        setTypeface(typeface, it)
    }
}


/**
 * Text appearance is set before the background, and the ripple for actions is added after it.
 */
fun TextView.applyTextViewStyle(
    item: ZPlatformUIProto.ZPItem,
    componentListener: ZPlatformComponentListener?,
    style: ZPlatformUIProto.ZPItemStyle,
    viewData: ZPlatformViewData?
) {
    val textStyle = style.textStyle
    applyTextStyle(componentListener, textStyle, viewData?.dataColor?.nullIfZero())

    applyBackgroundStyle(componentListener, style, viewData?.dataColor?.nullIfZero())
    applyActions(item.actionsList)
    applyVisibility(viewData)
}

/**
 * A font style must resolve before the typeface, weight or size is touched. Setting the weight
 * after the typeface keeps that family.
 */
fun TextView.applyTextStyle(
    componentListener: ZPlatformComponentListener?,
    textStyle: ZPlatformUIProto.ZPTextStyle,
    @ColorInt textColor: Int? = null,
) {
    textStyle.resolveFontStyle(componentListener?.themeData)?.let { fontStyle ->
        fontStyle.resolveTypeface(componentListener?.themeData)?.let {
            this.setTypeface(it)
        }
        applyFontStyle(fontStyle)
        fontStyle.fontSize.intToFloat()
            ?.let {
                // Sizes are applied in sp, so they follow the user's font scale.
                this.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    it.toFloat(),
                )
            }
    }

    textStyle.textColorId.resolveColor(componentListener?.themeData,
        textColor,)?.let {
        setTextColor(it.toInt())
        // Hint text uses the same colour at alpha 76 of 255, roughly 30% opacity.
        setHintTextColor(ColorUtils.setAlphaComponent(it.toInt(), 76))
    }

    // justified maps to NO_GRAVITY, and an unknown alignment falls back to START.
    gravity = when (textStyle.alignment) {
        ZPlatformUIProto.ZPAlignment.left -> Gravity.START
        ZPlatformUIProto.ZPAlignment.center -> Gravity.CENTER
        ZPlatformUIProto.ZPAlignment.top -> Gravity.TOP
        ZPlatformUIProto.ZPAlignment.right -> Gravity.END
        ZPlatformUIProto.ZPAlignment.bottom -> Gravity.BOTTOM
        ZPlatformUIProto.ZPAlignment.justified -> Gravity.NO_GRAVITY
        else -> Gravity.START
    }

    // A maxLines of zero leaves the current limit as it is.
    textStyle.maxLines.nullIfZero()?.toInt()?.let { setMaxLines(it) }

    // Line spacing is always applied, so a zero value removes extra spacing left by an earlier
    // bind.
    applyLineSpacing(textStyle.lineSpacing)
}

/**
 * Replaces the factory, so only edge effects created afterwards take this colour.
 */
fun RecyclerView.setEdgeEffectColor(@ColorInt color: Int) {
    edgeEffectFactory = object : RecyclerView.EdgeEffectFactory() {
        override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect {
            return EdgeEffect(view.context).apply {
                this.setColor(color)
            }
        }
    }
}

/**
 * A null tint id, or one that does not resolve, leaves the current edge effect factory in place.
 */
fun RecyclerView.applyRecyclerTint(
    tintColorId: String?,
    themeData: ComponentData?
) {
    tintColorId?.let {
        it.resolveColor(themeData)?.let { color ->
            setEdgeEffectColor(
                color = color.toInt(),
            )
        }
    }
}

/**
 * Border, radius and hint colour are set on the surrounding TextInputLayout, while text and cursor
 * styling go on the edit text.
 */
fun TextInputEditText.applyTextInputStyle(
    parent: TextInputLayout,
    item: ZPlatformUIProto.ZPItem,
    componentListener: ZPlatformComponentListener?,
    style: ZPlatformUIProto.ZPItemStyle,
    viewData: ZPlatformViewData?
) {
    val bgColor = viewData?.dataColor?.nullIfZero()
    style.borderStyle?.let {
        // A non-zero border width switches the layout to an outlined box and uses the same width
        // whether or not the field is focused.
        it.borderWidth?.nullIfZero()?.toFloat()?.let { borderWidth ->
            parent.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_OUTLINE
            parent.setBoxStrokeWidth(borderWidth.toInt())
            parent.setBoxStrokeWidthFocused(borderWidth.toInt())
            // Corner radii are converted from dp to px.
            parent.setBoxCornerRadii(
                style.cornerRadius.all.value.dpToPx(context),style.cornerRadius.all.value.dpToPx(context),style.cornerRadius.all.value.dpToPx(context),style.cornerRadius.all.value.dpToPx(context)
            )
            // Every colour in the list is the same resolved value, so the outline does not change
            // colour with state.
            it.borderColorId.resolveColor(componentListener?.themeData,bgColor)?.toInt()?.let { color ->
                parent.setBoxStrokeColorStateList(ColorStateList(
                    arrayOf(
                        intArrayOf(-android.R.attr.state_enabled, android.R.attr.state_enabled),
                        intArrayOf()
                    ),
                    intArrayOf(color, color, color)
                ))
            }
        }
    }
    // The floating hint uses the text colour.
    style.textStyle?.textColorId.resolveColor(componentListener?.themeData,
        bgColor,)?.let {
        parent.setDefaultHintTextColor(
            ColorStateList.valueOf(it.toInt()),
        )
    }
    applyTextStyle(
        componentListener,
        style.textStyle,
        viewData?.dataColor?.nullIfZero()
    )
    style.tintColorId.resolveColor(componentListener?.themeData,viewData?.dataColor?.nullIfZero())?.let {
        applyCursorColor(it)
    }
    applyTextStyle(
        componentListener,
        style.textStyle,
        viewData?.dataColor?.nullIfZero()
    )
}

/**
 * The scale type is set on both the ZDImageView and its inner image view. The inner one is skipped
 * when getImageView returns null.
 */
fun ZDImageView.applyContentType(contentType: ZPlatformUIProto.ZPImageStyle.ZPImageContentType) {
    this.scaleType = contentType.toScaleType()
    this.getImageView()?.scaleType = contentType.toScaleType()
}

fun ZDImageView.applyZDImageStyle(
    item: ZPlatformUIProto.ZPItem,
    componentListener: ZPlatformComponentListener?,
    style: ZPlatformUIProto.ZPItemStyle,
    viewData: ZPlatformViewData?,
) {
    // The corner radius is updated only when it is positive, so a zero radius leaves the previous
    // rounding.
    applyBackgroundStyle(componentListener, style, viewData?.dataColor?.nullIfZero())
    style.cornerRadius?.all?.value?.let { radius ->
        if (radius > 0F) {
            this.radius = radius.takeIf {
                it != 0F
            }
        }
    }
    // This is assigned even when the colour does not resolve, so an unresolved tint sets the
    // placeholder tint to null.
    placeHolderTintColor =
        style.tintColorId.resolveColor(componentListener?.themeData,viewData?.dataColor?.nullIfZero())


    // When zooming is enabled, the view also keeps its size while zoomed.
    isZoomable = style.scrollStyle.isZoomEnabled
    retainSizeOnZoom = style.scrollStyle.isZoomEnabled
    applyZDImageTextStyle(
        componentListener, style.textStyle,
        viewData?.dataColor?.nullIfZero()
    )
    applyActions(item.actionsList)
    applyVisibility(viewData)
    // The content type is applied last, after all other image settings.
    applyContentType(style.imageStyle.contentType)
}

/**
 * Mirrors applyTextStyle for ZDImageView's own text properties.
 */
fun ZDImageView.applyZDImageTextStyle(
    componentListener: ZPlatformComponentListener?,
    textStyle: ZPlatformUIProto.ZPTextStyle,
    @ColorInt textColor: Int?,
) {
    textStyle.resolveFontStyle(componentListener?.themeData)?.let { fontStyle ->
        fontStyle.resolveTypeface(componentListener?.themeData)?.let {
            this.typeFace = it
        }
        toFontWeight(fontStyle)?.let {
            this.fontWeight = it
        }
        fontStyle.fontSize.intToFloat()
            ?.let {
                // Unlike the TextView path, which uses sp, this font size is converted from dp to
                // pixels.
                this.fontSize = (it.toFloat()).dpToPx(context)
            }
    }

    textStyle.textColorId.resolveColor(componentListener?.themeData,
        textColor,)?.let {
        this.fontColor = it.toInt()
    }
}

/**
 * Calls applyStyle exactly once, with the first matching conditional style or, if none matches,
 * the item's base style.
 */
fun ZPlatformUIProto.ZPItem.applyResolvedStyle(
    componentListener: ZPlatformComponentListener?,
    viewData: ZPlatformViewData?,
    applyStyle: (ZPlatformUIProto.ZPItemStyle) -> Unit
) {
    resolveConditionalStyle(componentListener, viewData?.conditionalValue)?.let {
        applyStyle(it)
    } ?: run {
        applyStyle(this@applyResolvedStyle.style)
    }

}

/**
 * Reads NestedScrollView's private top and bottom edge effects and colours them. If a field holds
 * no EdgeEffect, a new one is created, stored in the field and coloured.
 */
fun ScrollStateScrollView.setNestedEdgeColor(@ColorInt color: Int) {
    try {
        val fieldTop = NestedScrollView::class.java
            .findDeclaredField("mEdgeGlowTop")
        val fieldBottom = NestedScrollView::class.java
            .findDeclaredField("mEdgeGlowBottom")

        val top = (fieldTop?.get(this) as? EdgeEffect)
            ?: EdgeEffect(context).also { fieldTop?.set(this, it) }
        top.setColor(color)

        val bottom = (fieldBottom?.get(this) as? EdgeEffect)
            ?: EdgeEffect(context).also { fieldBottom?.set(this, it) }
        bottom.setColor(color)
    } catch (_: Exception) {
    }
}

/**
 * Group styling runs first, then the nested-scrolling flag, then the edge glow colour from the
 * tint.
 */
fun ScrollStateScrollView.applyNestedScrollStyle(
    item: ZPlatformUIProto.ZPItem,
    componentListener: ZPlatformComponentListener?,
    style: ZPlatformUIProto.ZPItemStyle,
    viewData: ZPlatformViewData?
) {
    applyGroupItemStyle(item, componentListener, style, viewData)
    isNestedScrollingEnabled = style.scrollStyle.isScrollEnabled
    style.tintColorId.resolveColor(componentListener?.themeData,viewData?.dataColor?.nullIfZero())?.toInt()?.let { color ->
        setNestedEdgeColor(color)
    }
}

/**
 * The background, border and corners go on the parent view. The web view receives only a
 * background colour, text colour, text size and line height.
 */
fun RichTextWebView.applyWebViewStyle(
    parent: ViewGroup,
    item: ZPlatformUIProto.ZPItem,
    componentListener: ZPlatformComponentListener?,
    style: ZPlatformUIProto.ZPItemStyle,
    viewData: ZPlatformViewData?
) {
    parent.applyGroupBackgroundStyle(
        componentListener, style, viewData?.dataColor?.nullIfZero()
    )
    val bgColor = viewData?.dataColor?.nullIfZero()
    style.bgColorId.resolveColor(componentListener?.themeData, bgColor)?.let {
        setBgColor(it.toInt())
    }

    // The text colour is set only when the style has a text colour id that resolves.
    style.textStyle?.textColorId?.let { textColorId ->
        textColorId.resolveColor(componentListener?.themeData, bgColor)?.let {
            setTextColor(it.toInt())
        }
    }
    // The font size is passed as it is, with no unit conversion.
    style.textStyle?.let { textStyle ->
        textStyle.resolveFontStyle(componentListener?.themeData)?.let { fontStyle ->
            setTextSize(fontStyle.fontSize)
        }
    }
    // Only a positive line spacing is applied, converted from dp to pixels.
    style.textStyle?.let { textStyle ->
        textStyle.lineSpacing.positiveOrNull()?.let { lineSpacing ->
            setLineHeight((lineSpacing.toFloat()).dpToPx(context))
        }
    }
    applyVisibility(viewData)
}

/**
 * Returns null only for an empty id list. Ids that do not resolve are dropped, so three ids with
 * one unresolved give two colours, and if none resolve the result is an empty array.
 */
fun ZPlatformUIProto.ZPGradientStyle.buildGradientColors(
    componentListener: ZPlatformComponentListener?,
    @ColorInt bgColor: Int?,
): IntArray? {
    if (colorIdList.isEmpty()) return null

    val colors = colorIdList.mapNotNull { colorId ->
        colorId.resolveColor(componentListener?.themeData,
            bgColor,)?.toInt()
    }

    return colors.toIntArray()
}
