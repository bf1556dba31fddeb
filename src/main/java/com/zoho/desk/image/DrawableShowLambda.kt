/*
 * Makes the owner's image view visible, sets the drawable if one was given, then calls onReady.
 */
package com.zoho.desk.image

import android.graphics.drawable.Drawable
import android.view.View

internal class DrawableShowLambda(private val holder: ImageLoadTarget, private val drawable: Drawable?) {

    suspend operator fun invoke() {
        holder.owner.imageView.visibility = View.VISIBLE
        // With a null drawable the view keeps the image it already had.
        if (drawable != null) {
            holder.owner.imageView.setImageDrawable(drawable)
        }
        holder.owner.onReady()
    }

}
