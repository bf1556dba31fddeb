/*
 * Holds three fixed feature switches for the side menu, the language chooser and the powered-by
 * footer. The constructor is private, so instances come only from Builder. Each Builder setter
 * stores its flag and returns the same builder for chaining, and build copies the current values.
 */
package com.zoho.desk.asap.common.utils

class ZDPConfiguration private constructor(private val isSideMenuEnabled: Boolean,
                                           val isLangChooserEnabled: Boolean,
                                           val isPoweredByFooterEnabled: Boolean) {

    /**
     * The side-menu property is private, so this accessor gives read access, unlike the other two
     * public flags.
     */
    fun isSideMenuEnabled(): Boolean {
        return isSideMenuEnabled
    }

    class Builder {

        /**
         * Every flag defaults to true, so any flag left unset stays enabled.
         */
        private var isSideMenuEnabled: Boolean = true
        private var isLangChooserEnabled: Boolean = true
        private var isPoweredByFooterEnabled: Boolean = true

        fun build(): ZDPConfiguration {
           return ZDPConfiguration(isSideMenuEnabled, isLangChooserEnabled, isPoweredByFooterEnabled)
        }

        fun isSideMenuEnabled(isEnabled: Boolean): Builder {
            this.isSideMenuEnabled = isEnabled
            return this
        }

        fun isLangChooserEnabled(isEnabled: Boolean): Builder {
            this.isLangChooserEnabled = isEnabled
            return this
        }

        fun isPoweredByFooterEnabled(isEnabled: Boolean): Builder {
            this.isPoweredByFooterEnabled = isEnabled
            return this
        }

    }
}
