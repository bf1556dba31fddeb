/*
 * Pattern data that also carries an untyped payload and an optional section name.
 */
package com.zoho.desk.platform.binder.core.data

open class ZPlatformContentPatternData(
    uniqueId: String,
    var data: Any? = null,
    patternKey: String? = null,
    var section : String? = null
) : ZPlatformPatternData(uniqueId, patternKey)
