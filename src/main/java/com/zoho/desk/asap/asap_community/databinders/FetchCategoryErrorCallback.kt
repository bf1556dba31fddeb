/*
 * Turns any ZDPortalException into ZPUIStateType.dataError and hands that to the wrapped callback,
 * without reading the exception itself.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

internal class FetchCategoryErrorCallback(private val callback: (ZPUIStateType) -> Unit): (ZDPortalException) -> Unit {
    override fun invoke(it: ZDPortalException) {
        callback(ZPUIStateType.dataError)
    }

}
