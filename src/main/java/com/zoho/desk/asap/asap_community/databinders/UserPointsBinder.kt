/*
 * Shows a user's scoreboard entries as a list. getZPlatformListData asks CommunityAPIRepo for the
 * entries of userId, wraps each one in a pattern item and appends it to currentListData.
 * bindListItem then fills each row's header, detail, icon and points views from that entry.
 * initialize reports success right away, so loading starts at once and rests wholly on the
 * repository call.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.response.ASAPScoreBoard
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import kotlin.math.roundToInt

internal class UserPointsBinder(c: Context, private val userId: String, val onUiRendered : ()-> Unit) :
    ZDPortalListBinder(c) {
    private val communityAPIRepo = CommunityAPIRepo.getInstance(context)

    override fun bindListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        (data.data as ASAPScoreBoard?).let { scoreBoard ->
            items.forEach {
                when (it.key) {
                    "zpPointItemHeader" -> {
                        it.setData(scoreBoard?.name)
                    }
                    "zpPointItemDetail" -> {
                        it.setData(scoreBoard?.description)
                    }
                    "zpPointIcon" -> {
                        it.setImageData(null,deskCommonUtil.getDrawable(context,R.drawable.zdp_ic_points))
                    }
                    "zpPoints" -> {
                        // The points are turned into a double and rounded, so 12.5 shows as 13
                        // before count formatting.
                        it.setData(deskCommonUtil.getFormattedCount(scoreBoard?.pointsEarned?.toDouble()!!.roundToInt().toString()))
                    }
                }
            }
        }
        return items
    }

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        search: String?,
        isLoadMore: Boolean
    ) {
        communityAPIRepo.getScoreBoard(userId,{
            it?.data?.let { onBoardList ->
                if (onBoardList.isNotEmpty()) {
                    for (i in onBoardList.indices) {
                        // Item keys are the list positions as text, "0", "1" and so on.
                        currentListData.add(ZPlatformContentPatternData(i.toString(),onBoardList[i]))

                    }
                    // onUiRendered runs before the list is handed back. An empty or null response
                    // calls neither callback.
                    onUiRendered()
                    onListSuccess(currentListData)
                }
            }

        },{
            invokeOnFail(onFail, it)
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
        // onSuccess is called straight after the base setup, with no wait for data.
        onSuccess()
    }
}
