/*
 * Ignores the incoming UI state and calls the binder's invokeOnFail with the callback and a newly
 * built "Server exception" ZDPortalException.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

internal class HeaderServerErrorCallback(private val binder: TopicDetailsBinder, private val callback: (ZPUIStateType) -> Unit): (ZPUIStateType) -> Unit{
    override fun invoke(it: ZPUIStateType) {
        binder.invokeOnFail(callback, ZDPortalException("Server exception"))
    }

}
