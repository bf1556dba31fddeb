/*
 * Short Kotlin extensions for view visibility, text sizing and null handling.
 */
package com.zoho.desk.image

import android.util.TypedValue
import android.view.View
import android.widget.TextView

/** The small view and value helpers the image views call. */
internal fun View.visible() {
    visibility = View.VISIBLE
}

internal fun View.gone() {
    visibility = View.GONE
}

/**
 * Hiding uses GONE, so a hidden view also gives up its layout space.
 */
internal fun View.changeVisibility(isVisible: Boolean) = if (isVisible) visible() else gone()

/**
 * Sizes in raw pixels, bypassing sp scaling by density and font size.
 */
internal fun TextView.setTextSizeInPixel(size: Float) = setTextSize(TypedValue.COMPLEX_UNIT_PX, size)

internal inline fun <T, R> T?.notNull(block: (T) -> R): R? = this?.let(block)

internal fun String?.nonNull(): String = this ?: ""

internal fun Float?.nonNullOrZero(): Float = this ?: 0f

internal inline fun <T> Boolean.ifTrue(block: () -> T): T? = if (this) block() else null
