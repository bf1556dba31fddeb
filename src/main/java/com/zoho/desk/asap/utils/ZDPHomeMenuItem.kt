/*
 * Holds the icon and string resource ids for one home menu entry.
 */
package com.zoho.desk.asap.utils

data class ZDPHomeMenuItem(
    val iconId: Int,
    val titleRes: Int,
    val descRes: Int,
    val submitBtnRes: Int? = null
)
