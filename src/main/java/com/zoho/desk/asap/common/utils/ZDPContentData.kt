/*
 * Immutable field record: section defaults to empty, while fieldType and fieldValue default to
 * null.
 */
package com.zoho.desk.asap.common.utils

class ZDPContentData constructor(
    val id: String,
    val displayLabel: String,
    val fieldType: String? = null,
    val section: String? = "",
    val isReadOnly: Boolean = false,
    val fieldValue: String? = null
)
