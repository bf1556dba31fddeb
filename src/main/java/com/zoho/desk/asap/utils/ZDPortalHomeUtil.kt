/*
 * Keeps one shared holder, made on the first getInstance call, so a configuration set in one place
 * can be read elsewhere.
 */
package com.zoho.desk.asap.utils

import com.zoho.desk.asap.ZDPHomeConfiguration

/**
 * Holds the home configuration set through ZDPortalHome; null until one is set.
 */
class ZDPortalHomeUtil private constructor() {

    var currentConfig: ZDPHomeConfiguration? = null

    companion object {
        private var INSTANCE: ZDPortalHomeUtil? = null

        fun getInstance(): ZDPortalHomeUtil = INSTANCE ?: ZDPortalHomeUtil().also { INSTANCE = it }
    }
}
