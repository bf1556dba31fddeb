/*
 * Switches buttons and exchange-block layouts between selected and deselected looks by setting
 * text colour, background colour or background drawable. Each selected and deselected pair sets
 * the same properties, so calling one after the other fully replaces the previous look.
 */
package biz.mellavo.bnetwork.common

import android.content.Context
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import biz.mellavo.bnetwork.R
import com.google.android.material.button.MaterialButton

/**
 * Selected look: white text on a primary_color fill.
 */
fun switchToSelected(button: MaterialButton, context: Context) {
    button.setTextColor(ContextCompat.getColor(context, R.color.white))
    button.rippleColor
    ContextCompat.getColor(
        context,
        R.color.white
    )
    button.setBackgroundColor(
        ContextCompat.getColor(context, R.color.primary_color)
    )
    button.backgroundTintList
    ContextCompat.getColorStateList(context, R.color.light_grey_color)
}

/**
 * Deselected look: primary_text on white, the reverse of switchToSelected.
 */
fun switchToDeSelected(button: MaterialButton, context: Context) {
    button.setTextColor(ContextCompat.getColor(context, R.color.primary_text))
    button.rippleColor
    ContextCompat.getColor(
        context,
        R.color.primary_color
    )
    button.setBackgroundColor(
        ContextCompat.getColor(context, R.color.white)
    )
    button.backgroundTintList
    ContextCompat.getColorStateList(context, R.color.primary_color)
}

/**
 * Gives the same text colour and white fill as switchToDeSelected.
 */
fun switchToDeSelectedCoinButton(button: MaterialButton, context: Context) {
    button.setTextColor(ContextCompat.getColor(context, R.color.primary_text))
    button.rippleColor
    ContextCompat.getColor(
        context,
        R.color.primary_color
    )
    button.setBackgroundColor(
        ContextCompat.getColor(context, R.color.white)
    )
    button.strokeColor
    ContextCompat.getColor(context, R.color.primary_color)
    button.backgroundTintList
    ContextCompat.getColorStateList(context, R.color.primary_color)
}

/**
 * A selected block uses the primary-colour rectangle drawable, and
 * switchToDeSelectedExchangeBlocks puts back the grey one.
 */
fun switchToSelectedExchangeBlocks(layout: LinearLayout) {
    layout.setBackgroundResource(R.drawable.rectangle_primary_color)
}

fun switchToDeSelectedExchangeBlocks(layout: LinearLayout) {
    layout.setBackgroundResource(R.drawable.rectangle_grey)
}
