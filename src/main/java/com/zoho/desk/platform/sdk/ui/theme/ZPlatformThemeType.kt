/*
 * Names the three theme choices the platform can be set to.
 */
package com.zoho.desk.platform.sdk.ui.theme

/** Which colours the platform draws with: always light, always dark, or the system's choice. */
enum class ZPlatformThemeType {
    LIGHT,
    DARK,
    SYSTEM
}
