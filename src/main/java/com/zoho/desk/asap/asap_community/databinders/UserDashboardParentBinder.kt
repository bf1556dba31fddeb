/*
 * Drives a community member's profile screen. initialize reads the member from the "userData"
 * argument and decides whether to offer following. The platform then calls the bind methods to
 * fill the top bar, the header and two pager pages. getZPlatformHeaderData loads the member's
 * community record, and the current follow state when following is offered. A follow tap flips the
 * state at once, redraws the held icon and label views through updateFollow, then calls the API,
 * and flips back if the call fails; isFollowApiTriggered makes taps while a request is pending do
 * nothing.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.response.ASAPCommunityUser
import com.zoho.desk.asap.api.response.ASAPUser
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.common.databinders.ZDPortalDetailsBinder
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPageContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import java.util.ArrayList

class UserDashboardParentBinder(c: Context) : ZDPortalDetailsBinder(c) {

    private val communityAPIRepo = CommunityAPIRepo.getInstance(c)

    /**
     * Set only in initialize from the JSON argument. If the argument is missing it stays null, the
     * header fetch is skipped, and the pager bundle carries a null id.
     */
    private var userData: ASAPUser? = null

    /**
     * Filled by the header fetch; until then bindItems hides the member-since row.
     */
    private var communityUser: ASAPCommunityUser? = null

    private var canShowFollowOption = false

    /**
     * Captured in bindTopNavigation. updateFollow changes nothing on screen until both this and
     * followLabelView are set.
     */
    private var followIconView: ZPlatformViewData? = null

    private var followLabelView: ZPlatformViewData? = null

    private var isFollowing = false

    /**
     * True from the moment a follow or unfollow request is sent until it succeeds or fails.
     */
    private var isFollowApiTriggered = false

    private companion object {
        /**
         * Used as the page keys of the two pager pages.
         */
        @Deprecated("")
        const val SCREEN_DASHBOARD = "dashboard"
        @Deprecated("")
        const val SCREEN_ACTIVITY = "activity"
    }

    override fun bindItems(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        items.forEach {
            when (it.key) {
                "zpContributorImage" -> {
                    val photoUrl = userData?.photoURL
                    it.setImageData(
                        deskCommonUtil.getPlaceHolderText(userData?.name),
                        photoURL = photoUrl
                    )
                }

                "zpContributorLabel" -> {
                    // The label row is hidden when the label has no name; setData still receives
                    // that null.
                    it.isHide = userData?.label?.name == null
                    it.setData(userData?.label?.name)
                }

                "zpContributorName" -> {
                    it.setData(userData?.name)
                }

                "zpMemberStartTime" -> {
                    // Hidden when the joining time is unknown
                    communityUser?.joiningTime?.let { joinedTime ->
                        it.setData(deskCommonUtil.getString(
                            context, R.string.DeskPortal_Community_member_since,
                            deskCommonUtil.calculateYearElapsed(context, joinedTime).toString()
                        ))
                    } ?: run { it.isHide = true }
                }
            }
        }

        return items
    }

    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        // Only the items returned by the parent are scanned; if it returns null, nothing is bound
        // and null is returned.
        val topItems = super.bindTopNavigation(items)
        topItems?.forEach {
            if (it.key == "zpfollowicon") {
                this.followIconView = it
                // For example, when signed out canShowFollowOption is false, so both the icon and
                // the label are hidden.
                it.isHide = !canShowFollowOption
                it.setImageData(
                    placeHolderIcon = deskCommonUtil.getDrawable(
                        context,
                        if (isFollowing) R.drawable.zdp_ic_select else R.drawable.zdp_ic_add
                    )
                )
            } else if (it.key == "zpfollowlabel") {
                this.followLabelView = it
                it.isHide = !canShowFollowOption
                it.setData(
                    deskCommonUtil.getString(
                        context,
                        if (isFollowing) R.string.DeskPortal_Community_Options_following else R.string.DeskPortal_Community_Options_follow
                    )
                )
            }
        }
        return topItems
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        // The parent handles its shared actions first; this class adds only the follow toggle.
        super.doPerform(actionKey, data)
        when (actionKey) {
            "onFollowClick" -> {
                if (!isFollowApiTriggered) {
                    // The state flips before the request. For example, false becomes true, the
                    // icon switches to the select drawable, and the API is asked to follow. On
                    // failure the state goes back to false and the views are redrawn.
                    isFollowing = !isFollowing
                    updateFollow()
                    isFollowApiTriggered = true
                    // The success toast reads isFollowing, so it names the state that was
                    // requested.
                    communityAPIRepo.followUnFollowCommunityUser(userData?.id, isFollowing,
                        onSuccess = {
                            isFollowApiTriggered = false
                            uiHandler?.showToast(
                                deskCommonUtil.getString(
                                    context,
                                    if (isFollowing) R.string.DeskPortal_Toastmsg_user_follow else R.string.DeskPortal_Toastmsg_user_unfollow
                                )
                            )
                        },
                        onFailure = {
                            isFollowApiTriggered = false
                            isFollowing = !isFollowing
                            updateFollow()
                            val errorMsg = zdpCommonUtil.checkAndGetErrorMsg(it, serverErrorHeaderRes)
                            errorMsg?.let {
                                // A toast appears only when an error message can be derived from
                                // the failure.
                                uiHandler?.showToast(errorMsg)
                            }
                        })
                }
            }
        }
    }

    override fun getZPlatformHeaderData(
        onHeaderSuccess: (ZPlatformContentPatternData) -> Unit,
        onFail: (ZPUIStateType) -> Unit
    ) {
        // With no user id, neither onHeaderSuccess nor onFail is invoked.
        userData?.id?.let { userId ->
            communityAPIRepo.getCommunityUser(userId, onSuccess = {
                communityUser = it
                onHeaderSuccess(ZPlatformContentPatternData(""))
            }, onFailure = {
                invokeOnFail(onFail, it)
            })
        }
        // This runs independently of the user fetch. The views are redrawn only when the fetched
        // state differs from the current one.
        if (canShowFollowOption) {
            communityAPIRepo.isFollowing(userData?.id,
                onFollowersFetchSuccess = {
                    if (it != isFollowing) {
                        isFollowing = it
                        updateFollow()
                    }
                })
        }
    }

    private fun updateFollow() {
        // Both views are needed. If isFollowing changes before the top bar is bound, only the
        // field changes, and bindTopNavigation later renders it.
        followIconView?.let { followIcon ->
            followLabelView?.let { followLabel ->
                followIcon.setImageData(
                    placeHolderIcon = deskCommonUtil.getDrawable(
                        context,
                        if (isFollowing) R.drawable.zdp_ic_select else R.drawable.zdp_ic_add
                    )
                )
                followLabel.setData(
                    deskCommonUtil.getString(
                        context,
                        if (isFollowing)
                            R.string.DeskPortal_Community_Options_following
                        else R.string.DeskPortal_Community_Options_follow
                    )
                )
                // Pushes both changed views so the platform redraws the top navigation bar.
                uiHandler?.updateSegmentItemUI(
                    segmentType = ZPSegmentType.topNavigationBar,
                    viewDataList = listOf(followIcon, followLabel)
                )
            }
        }
    }

    override fun getZPlatformViewPagerData(
        recordId: String,
        fieldName: String
    ): ArrayList<ZPlatformPageContentPatternData?>? {
        // Both pages share this bundle. Its "userData" key holds only the member id, not the JSON
        // that initialize parses.
        val bundle = Bundle().apply {
            putString("userData", userData?.id)
        }
        val items = ArrayList<ZPlatformPageContentPatternData?>()
        items.add(
            ZPlatformPageContentPatternData(
                SCREEN_DASHBOARD,
                "communityDashboardScreen",
                bundle,
                deskCommonUtil.getString(context, R.string.DeskPortal_Community_Label_dashboard)
            )
        )
        items.add(
            ZPlatformPageContentPatternData(
                SCREEN_ACTIVITY,
                "communityActivityScreen",
                bundle,
                deskCommonUtil.getString(context, R.string.DeskPortal_Community_Label_activity)
            )
        )
        return items
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        detailUIHandler: ZPlatformOnDetailUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, detailUIHandler, navigationHandler)
        screenTitle = deskCommonUtil.getString(context, R.string.DeskPortal_Title_profile)
        // Missing or empty-valued arguments leave userData null.
        arguments?.getString("userData")?.let {
            userData = gson.fromJson(it, ASAPUser::class.java)
        }
        // Following is offered only for other users while signed in
        canShowFollowOption =
            if (prefUtil.isUserSignedIn()) userData?.id != prefUtil.currentUserID else false
        // Rendering is requested only after userData and canShowFollowOption are set, so the bind
        // calls see them.
        uiHandler?.renderSegmentUI(ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPSegmentType.collapsingHeader)
        uiHandler?.renderSegmentUI(ZPSegmentType.container)
        uiHandler?.renderSegmentUI(ZPSegmentType.bottomNavigationBar)
        onSuccess()
    }

    override fun retryAction() {
        // After the parent's retry handling, refresh reloads the screen, which includes the header
        // data.
        super.retryAction()
        uiHandler?.refresh()
    }
}
