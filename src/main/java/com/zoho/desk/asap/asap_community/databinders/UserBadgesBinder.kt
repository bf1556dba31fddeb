/*
 * Lists a user's badges, with each row showing the badge icon and name. initialize only reports
 * success. getZPlatformListData then asks the community API repository for the badges of userId
 * and adds them to the inherited currentListData. When at least one badge arrives, it hands that
 * list to onListSuccess and then calls onUiRendered.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle

import com.zoho.desk.asap.api.response.ASAPBadge
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

import com.zoho.desk.asap.asap_community.R

class UserBadgesBinder(c: Context, private val userId: String, val onUiRendered: () -> Unit):
    ZDPortalListBinder(c) {

    private val communityAPIRepo = CommunityAPIRepo.getInstance(context)

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {

        // Row data is the ASAPBadge stored in getZPlatformListData. A null badge gives a null icon
        // URL and a null label, so the bundled badge drawable is the only image passed.
        val badge = data.data as ASAPBadge?

        items.forEach {
            when (it.key) {
                "zpBadgeItemIcon" -> {
                    it.setImageData(null, deskCommonUtil.getDrawable(context,R.drawable.zdp_ic_badge),badge?.iconUrl,null)
                }
                "zpBadgeItemLabel" -> {
                    it.setData(badge?.name)
                }
            }
        }

        return items
    }

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit, onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit, search: String?, isLoadMore: Boolean
    ) {

            communityAPIRepo.getUserBadges(userId, 1, {
                // A null response, null data or an empty list triggers neither callback, so the
                // list is never reported. Row ids are the list indexes: "0", "1" and so on.
                if (it?.data?.size != null && it.data.size >= 1) {
                    it.data.forEachIndexed { index, badge ->
                        currentListData.add(
                            ZPlatformContentPatternData(
                                index.toString(),
                                badge
                            )
                        )
                    }
                    onListSuccess(currentListData)
                    onUiRendered()
                }
            }, {
                // Failures are ignored; the badge list simply stays empty.
            })
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)
        // Success is reported at once, without waiting for any badge data.
        onSuccess()
    }
}
