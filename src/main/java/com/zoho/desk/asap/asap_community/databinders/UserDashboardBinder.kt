/*
 * Binds a user's community dashboard, with cards for level, badges and points. initialize reads
 * the user id from the "userData" argument and asks the UI handler to render the container
 * segment. getZPlatformHeaderData fetches that user's game achievements, stores them in
 * userAchievement and then reports success. bindItems fills each view item by its key, reading the
 * stored achievement, so those values are null until the fetch has assigned it. The badges and
 * points cards start hidden and are kept in fields, and the nested list binders get callbacks that
 * unhide the matching card and push a UI update.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPGameAchievement
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.common.databinders.ZDPortalDetailsBinder
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

class UserDashboardBinder(c: Context) : ZDPortalDetailsBinder(c) {

    /**
     * Null when arguments are missing or carry no "userData" string, and the list-item branches in
     * bindItems then throw on the force unwrap.
     */
    private var userId : String? = null
    private val communityAPIRepo: CommunityAPIRepo = CommunityAPIRepo.getInstance(c)
    /**
     * Assigned only in the achievement fetch callback; bindItems falls back to null-based values
     * until then.
     */
    private var userAchievement : ASAPGameAchievement? = null
    /**
     * Captured while binding so a list binder's callback can unhide the card later; it stays null
     * if that key was never bound, and the callback then does nothing.
     */
    private var userBadgesHolder : ZPlatformViewData? = null
    private var userPointsHolder : ZPlatformViewData? = null

    override fun bindItems(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>,
    ): ArrayList<ZPlatformViewData>? {
        // Keys not matched below are left as they are and returned unchanged.
        items.forEach {
            when(it.key) {
                "zpLevelIcon" -> {
                    it.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_user_level))
                }
                "zpLevelCount" -> {
                    // Falls back to a default label when the level name is missing or empty
                    it.setData(userAchievement?.level?.name?.takeIf { name -> name.isNotEmpty() } ?: "0 Labs")
                }
                "zpLevelLabel" -> {
                    it.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Community_Label_level))
                }
                "zpBadgesIcon" -> {
                    it.setImageData(placeHolderIcon =  deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_user_badges))
                }
                "zpBadgeCount" -> {
                    // Binds null until the achievement has loaded.
                    it.setData(userAchievement?.badgeCount)
                }
                "dashboardBadgesCardHolder" -> {
                    // Hidden by default and shown only when UserBadgesBinder invokes its callback.
                    it.isHide = true
                    userBadgesHolder = it
                }
                "zpBadgeLabel" -> {
                    it.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Community_Label_badges))
                }
                "dashboardBadgeItem" -> {
                    // The callback unhides the badges card, if it was captured, and asks uiHandler
                    // to refresh it as a container segment item.
                    it.setListDataBridge(UserBadgesBinder(context, userId!!, {
                        userBadgesHolder?.let { holder ->
                            holder.isHide = false
                            uiHandler?.updateSegmentItemUI(ZPSegmentType.container, holder)
                        }
                    }))
                }
                "zpBadgesHeader" -> {
                    it.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Community_Label_badges))
                }
                "infoCardHeader" -> {
                    it.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Community_Label_dashboard))
                }
                "dashboardPointsCardHolder" -> {
                    // Hidden by default and shown only when UserPointsBinder invokes its callback.
                    it.isHide = true
                    userPointsHolder = it
                }
                "zpPointsIcon" -> {
                    it.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_points))
                }
                "zpPointCount" -> {
                    // The points value may be null here when no achievement has been stored yet.
                    it.setData(deskCommonUtil.getFormattedCount(userAchievement?.points))
                }
                "zpPointHeader" -> {
                    it.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Community_Label_points))
                }
                "zpPointLabel" -> {
                    it.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Community_Label_points))
                }
                "zpPointsListItem" -> {
                    // Works like the badges list: the callback reveals the points card and
                    // refreshes it through uiHandler.
                    it.setListDataBridge(UserPointsBinder(context, userId!!, {
                        userPointsHolder?.let { holder ->
                            holder.isHide = false
                            uiHandler?.updateSegmentItemUI(ZPSegmentType.container, holder)
                        }
                    }))
                }
            }
        }
        return items
    }

    override fun getZPlatformHeaderData(
        onHeaderSuccess: (ZPlatformContentPatternData) -> Unit,
        onFail: (ZPUIStateType) -> Unit,
    ) {
        // userId is passed as it stands, even when null.
        communityAPIRepo.getUserGameAchievements(userId, { achievement: ASAPGameAchievement? ->
            userAchievement = achievement
            // The empty pattern data only signals success; the fetched result is kept in
            // userAchievement for bindItems.
            onHeaderSuccess.invoke(ZPlatformContentPatternData(""))
        }, { e: ZDPortalException? ->
            invokeOnFail(onFail, e)
        })
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        detailUIHandler: ZPlatformOnDetailUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler,
    ) {
        super.initialize(arguments, onSuccess, onFail, detailUIHandler, navigationHandler)
        userId = arguments?.getString("userData")
        // Runs only if uiHandler is non-null after base initialization; otherwise nothing is
        // rendered.
        uiHandler?.renderSegmentUI(ZPSegmentType.container)
    }

}
