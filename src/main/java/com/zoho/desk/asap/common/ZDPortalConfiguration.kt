/*
 * Passes the chosen language to the shared DeskCommonUtil, which also resets the knowledge base
 * language and localises later screens.
 */
package com.zoho.desk.asap.common

import com.zoho.desk.asap.common.utils.DeskCommonUtil

/** Portal-wide settings shared by every module's screens. */
object ZDPortalConfiguration {

    /** The language the screens and the knowledge base content are shown in, e.g. "fr". */
    @JvmStatic
    fun setLanguage(language: String?) {
        DeskCommonUtil.getInstance().language = language
    }
}
