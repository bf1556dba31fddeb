/*
 * Subclasses the portal details binder with a single override, the header-data request, which
 * receives a success callback taking one content pattern and a failure callback taking a UI state
 * type.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context

import com.zoho.desk.asap.common.databinders.ZDPortalDetailsBinder
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class UserActivityBinder(c: Context):ZDPortalDetailsBinder(c) {

    override fun getZPlatformHeaderData(
        onHeaderSuccess: (ZPlatformContentPatternData) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
    ) {
        TODO("Not yet implemented")
    }

}
