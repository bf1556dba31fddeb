/*
 * Base pattern data: a required uniqueId and an optional patternKey.
 */
package com.zoho.desk.platform.binder.core.data

open class ZPlatformPatternData (
    var uniqueId: String,
    var patternKey: String? = null
)
