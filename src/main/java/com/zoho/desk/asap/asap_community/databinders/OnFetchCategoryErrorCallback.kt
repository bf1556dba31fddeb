/*
 * Ignores what the exception carries and reports ZPUIStateType.dataError to the wrapped callback
 * on every failure.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

internal class OnFetchCategoryErrorCallback(private val callback: (ZPUIStateType) -> Unit): (ZDPortalException) -> Unit {
    override fun invoke(it: ZDPortalException) {
        callback(ZPUIStateType.dataError)
    }

}
