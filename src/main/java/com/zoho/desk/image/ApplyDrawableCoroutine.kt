/*
 * Makes the owner's image view visible, sets the drawable when one is given, then calls the
 * owner's onLoaded.
 */
package com.zoho.desk.image

import android.graphics.drawable.Drawable

internal fun applyDrawableCoroutine(holder: GlideLoadListenerHolder, drawable: Drawable?) {
    holder.owner.imageView?.apply { visible() }
    drawable.notNull {
        holder.owner.imageView?.setImageDrawable(drawable)
    }
    holder.owner.onLoaded()
}
