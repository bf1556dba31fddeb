/*
 * Resolves text styles, typefaces and colors through the theme data's themeFonts and activeColors;
 * a null theme gives null.
 */
package com.zoho.desk.platform.sdk.ui.theme

import android.graphics.Typeface
import androidx.annotation.ColorInt
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPFontStyle
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPTextStyle
import com.zoho.desk.platform.sdk.data.ComponentData
import com.zoho.desk.platform.sdk.ui.util.*

fun ZPFontStyle.resolveTypeface(zPlatformThemeData:ComponentData?): Typeface? {
    return zPlatformThemeData?.themeFonts?.getTypeface(this.fontWeight)
}

fun ZPTextStyle?.resolveFontStyle(zPlatformThemeData:ComponentData?): ZPFontStyle? {
    return zPlatformThemeData?.themeFonts?.findFontStyle(this)
}

/**
 * The receiver as a Float, or null when it is zero (no size set).
 */
fun Int.intToFloat():Float?{
    // For example, 0 gives null and 12 gives 12.0f.
    return this.toFloat().nullIfZero()
}

fun String?.resolveColor(zPlatformThemeData:ComponentData?,@ColorInt color: Int? = null):Int?{
    // A null or empty key gives null; "{$dynamic}" returns the caller's color; any other key is
    // looked up in activeColors and gives null if it is absent.
    if(this.isNullOrEmpty() == false){
        return when {
            // Dynamic placeholder: the caller supplies the color
            this == "{\$dynamic}" -> color
            else -> zPlatformThemeData?.activeColors?.get(this)?.rgbColorInt
        }
    }
    return null
}
