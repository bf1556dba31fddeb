/*
 * Pattern data for a page: a required pageKey, plus an optional Bundle and title.
 */
package com.zoho.desk.platform.binder.core.data

import android.os.Bundle

class ZPlatformPageContentPatternData(
    uniqueId: String,
    var pageKey : String,
    var data: Bundle?  = null,
    var pageTitle : String? = null
) : ZPlatformPatternData(uniqueId)
