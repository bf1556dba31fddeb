/*
 * Returns the first view data whose key matches, or null when the list is null or nothing matches.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

internal class ViewDataFinder(private val items: ArrayList<ZPlatformViewData>?) :
    (String) -> ZPlatformViewData? {
    override fun invoke(key: String) = items?.firstOrNull { it.key == key }
}
