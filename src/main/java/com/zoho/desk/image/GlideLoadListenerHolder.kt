/*
 * Holds one owner, which supplies a possibly null image view and an onLoaded callback.
 */
package com.zoho.desk.image

import android.widget.ImageView

/** Hands a finished Glide load back to the view that asked for it. */
internal class GlideLoadListenerHolder(val owner: Owner) {
    interface Owner {
        val imageView: ImageView?
        fun onLoaded()
    }
}
