/*
 * Declares the app's Glide module; @Keep preserves it through code shrinking.
 */
package biz.mellavo.bnetwork.common

import androidx.annotation.Keep
import com.bumptech.glide.annotation.GlideModule

@Keep
@GlideModule
class AppGlideModule : com.bumptech.glide.module.AppGlideModule()
