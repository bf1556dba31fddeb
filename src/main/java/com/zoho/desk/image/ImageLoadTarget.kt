/*
 * Holds one owner, which supplies a non-null image view and an onReady callback.
 */
package com.zoho.desk.image

import android.widget.ImageView

/** The view a loaded drawable is shown in, told when it is ready. */
internal class ImageLoadTarget(val owner: Owner) {
    interface Owner {
        val imageView: ImageView
        fun onReady()
    }
}
