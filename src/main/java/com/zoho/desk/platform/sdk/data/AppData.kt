/*
 * Holds one app's core, component and UI data, each created on first read and settable only inside
 * this class, so the getters never return null.
 */
package com.zoho.desk.platform.sdk.data

class AppData {
    var platformCoreData: PlatformCoreData? = null
        get() {
            if (field == null) field = PlatformCoreData()
            return field
        }
        private set

    var componentData: ComponentData? = null
        get() {
            if (field == null) field = ComponentData()
            return field
        }
        private set

    var platformUIData: PlatformUIData? = null
        get() {
            if (field == null) field = PlatformUIData()
            return field
        }
        private set
}
