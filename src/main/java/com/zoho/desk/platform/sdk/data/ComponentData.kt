package com.zoho.desk.platform.sdk.data

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPApp
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPColorRGB
import com.zoho.desk.platform.sdk.FontProvider
import com.zoho.desk.platform.sdk.ui.theme.FontManager
import com.zoho.desk.platform.sdk.ui.theme.ZPlatformThemeType

class ComponentData {

    /**
     * Represents a color associated with its theme reference name
     * and the resolved aRGB int value.
     *
     * @param rUid The reference unique identifier string name for this color.
     *
     * @param rgbColorInt The aRGB int value for this color.
     *
     */
    data class ZPlatformColor(val rUid: String, @ColorInt var rgbColorInt: Int)

    /**
     * Stores light theme colors mapping from their theme color id to their corresponding color information.
     * The key is the color's primary id, and the value is a [ComponentData.ZPlatformColor]
     * containing the theme reference name and the resolved color int.
     */
    private var lightColors = HashMap<String, ZPlatformColor>()

    /**
     * Stores dark theme colors mapping from their theme color id to their corresponding color information.
     * The key is the color's primary id, and the value is a [ComponentData.ZPlatformColor]
     * containing the theme reference name and the resolved color int.
     */
    private var darkColors = HashMap<String, ZPlatformColor>()

    /**
     * Holds the currently active set of theme colors based on the current theme (light or dark).
     * This will be either [lightColors] or [darkColors], depending on the theme state at the current time.
     */
    var activeColors: HashMap<String, ZPlatformColor>
        /**
         * This refers to one of the two maps rather than a copy. It changes only through
         * updateActiveColors, for example after a theme switch.
         */
        private set

    /** Font styles resolved from the loaded UI data. */
    internal var themeFonts: FontManager
        private set

    init {
        // Light colors stay active until updateActiveColors selects the dark set.
        activeColors = lightColors
        themeFonts = FontManager()
    }

    private fun ZPColorRGB.toColorInt(): Int {
        // An alpha of exactly 1 gives an opaque color. Any other alpha is scaled and truncated,
        // e.g. 0.5 * 255 = 127.5 becomes 127.
        return if (a != 1f) {
            ColorUtils.setAlphaComponent(
                Color.rgb(r, g, b),
                (a * 255).toInt()
            )
        } else {
            Color.rgb(r, g, b)
        }
    }

    /**
     * Builds a color lookup map from a list of [ZPColorRGB] definitions.
     *
     * Each entry in [colorList] defines a unique color identifier, a theme color UID, and its RGB color values.
     * This function transforms that list into a [HashMap] keyed by the color's unique identifier,
     * where the value is a [ZPlatformColor] containing the theme UID and an aRGB color int value.
     * A color supplied by the provider's theme palette for the same UID takes precedence.
     *
     * @param colorList List of [ZPColorRGB] objects that define the color's unique identifier,
     *                  corresponding theme color UID, and their color components.
     * @return A [HashMap] with color identifiers as keys and their corresponding [ZPlatformColor] objects as values.
     */
    private fun buildColorMap(
        colorList: List<ZPColorRGB>,
        uiProvider: FontProvider?,
        isDarkTheme: Boolean = true,
    ): HashMap<String, ZPlatformColor> {
        return HashMap<String, ZPlatformColor>().apply {
            // The palette is fetched once per map. isDarkTheme picks the light or dark palette
            // from the provider.
            val colorPalette = uiProvider?.getThemeColorPalette(isDarkTheme)
            colorList.forEach { colorData ->
                val rgbColorInt = colorPalette?.colors?.get(colorData.rUid) ?: colorData.toColorInt()
                // Entries are keyed by colorUid, so a duplicate colorUid keeps the last entry in
                // the list.
                put(colorData.colorUid, ZPlatformColor(colorData.rUid, rgbColorInt))
            }
        }
    }

    /**
     * Determines whether the current app theme is dark based on the selected theme type or system configuration.
     *
     * Supports three modes:
     * - [ZPlatformThemeType.LIGHT]: Always light theme
     * - [ZPlatformThemeType.DARK]: Always dark theme
     * - [ZPlatformThemeType.SYSTEM]: Follows the system's current dark mode setting
     *
     * @param context The context used to determine system theme settings.
     * @return `true` if the dark theme is active, `false` otherwise.
     */
    private fun isDarkTheme(context: Context): Boolean = when (ZPlatformAppDataManager.getOrCreate().themeType) {
        ZPlatformThemeType.LIGHT -> false
        ZPlatformThemeType.DARK -> true
        ZPlatformThemeType.SYSTEM -> {
            // Only UI_MODE_NIGHT_YES counts as dark. NO and UNDEFINED both give the light theme.
            val isSystemDark = context.resources.getConfiguration().uiMode and
                    Configuration.UI_MODE_NIGHT_MASK
            isSystemDark != Configuration.UI_MODE_NIGHT_NO &&
                    isSystemDark != Configuration.UI_MODE_NIGHT_UNDEFINED &&
                    isSystemDark == Configuration.UI_MODE_NIGHT_YES
        }
    }

    /**
     * Updates the currently active color set based on the theme type.
     * If dark mode is active and dark colors are available ([darkColors] not empty),
     * sets [activeColors] to [darkColors]; otherwise, falls back to [lightColors].
     */
    internal fun updateActiveColors(context: Context) {
        // An empty dark set falls back to light even in dark mode, so UI data without dark colors
        // still renders.
        activeColors = if (isDarkTheme(context) && darkColors.isNotEmpty()) {
            darkColors
        } else {
            lightColors
        }
    }

    internal fun loadFromUiData(context: Context, uiData: ZPApp, contentProvider: FontProvider?) {

        // The light map resolves against the light palette. The dark map relies on the default of
        // true.
        lightColors = buildColorMap(uiData.lightColorsList, contentProvider, false)
        darkColors =  buildColorMap(uiData.darkColorsList, contentProvider)

        // This must follow rebuilding both maps, because activeColors would otherwise still point
        // at a replaced map.
        updateActiveColors(context)

        // A new FontManager discards styles from any earlier load instead of merging with them.
        themeFonts = FontManager()
        themeFonts.updateFontStyles(context, uiData.fontStylesList, contentProvider)

    }

}
