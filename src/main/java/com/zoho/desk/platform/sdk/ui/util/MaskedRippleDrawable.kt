/*
 * A RippleDrawable that also keeps the content drawable passed to it, readable from outside but
 * only set here.
 */
package com.zoho.desk.platform.sdk.ui.util

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class MaskedRippleDrawable(
   color: ColorStateList,
   content: Drawable?,
   mask: Drawable?
) : RippleDrawable(color, content, mask) {

   var content: Drawable? = content
      private set

}
