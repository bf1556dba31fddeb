/*
 * Collects color keys with their color ints in a Builder, whose build copies them into a new
 * palette's map.
 */
package com.zoho.desk.platform.binder.core.data

import androidx.annotation.ColorInt

class ZPlatformThemeColorPalette private constructor(){
    val colors = hashMapOf<String, Int>()
    class Builder{
        private val colors = hashMapOf<String, Int>()
        fun add(colorRUId: String,@ColorInt rgbColorInt: Int): Builder{
            // Adding an existing key overwrites it, so the last add wins.
            colors[colorRUId] = rgbColorInt
            return this
        }
        fun build(): ZPlatformThemeColorPalette {
            return ZPlatformThemeColorPalette().also {
                // Each palette gets its own map, so later adds to this Builder leave palettes
                // already built unchanged.
                it.colors.putAll(colors)
            }
        }
    }
}
