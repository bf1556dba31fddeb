/*
 * Accepts a ZDPortalException and discards it, changing no state.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException

internal object DoPerformErrorHandler: (ZDPortalException)->Unit {
    override fun invoke(it: ZDPortalException) {
        // do nothing
    }
}
