/*
 * Drives the collapsing header of a community category screen and handles follow, unfollow and
 * follower-list navigation for it. bindItems fills header items by key from categData and the
 * repository, and keeps references to the follow button, follower count, topic count and separator
 * views. updateFollow later rewrites those kept views and pushes them to the UI handler as a
 * collapsingHeader segment update. categData and categoryId are shared state set through the
 * setters; communityDB exists only after initialize; resumeFromBackStack reloads categData only
 * after a header has been bound.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import android.text.TextUtils

import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity
import com.zoho.desk.asap.asap_community.localdata.DeskCommunityDatabase
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

abstract class CommunityBaseBinder(c: Context) : ZDPortalListBinder(c, ZDPCommonConstants.COMMUNITY_ID) {

    /**
     * Assigned in initialize; check isDBInitialized before reading it earlier, since lateinit
     * access before assignment throws.
     */
    lateinit var communityDB: DeskCommunityDatabase
    var communityRepository: CommunityAPIRepo = CommunityAPIRepo.getInstance(c)

    /**
     * These four view references stay null until bindItems meets an item with the matching key, so
     * updateFollow skips any view the layout lacks.
     */
    private var followCountView: ZPlatformViewData? = null
    private var followSeparatorView: ZPlatformViewData? = null
    private var topicLabelView: ZPlatformViewData? = null
    private var followView: ZPlatformViewData? = null
    internal var categData: CommunityCategoryEntity? = null
    internal var categoryId: String? = null

    var isLocked: Boolean = false
    /**
     * Set by the first bindItems call; resumeFromBackStack refreshes categData only when this is
     * true.
     */
    private var hasHeader = false

    /**
     * Does nothing when categData is null; otherwise it stores the new follow state, then collects
     * only the views that exist for one header update.
     */
    private fun updateFollow(isFollow: Boolean) {
        categData?.run {
            isFollowing = isFollow
            val viewData = ArrayList<ZPlatformViewData>()
            followView?.let {
                it.setData(deskCommonUtil.getString(
                    context,
                    if (isFollowing) R.string.DeskPortal_Community_Options_unfollow
                    else R.string.DeskPortal_Community_Options_follow
                ))
                viewData.add(it)
            }
            followCountView?.let {
                // Adjusted locally instead of refetched, e.g. 4 followers become 5 on follow and
                // return to 4 if the follow is rolled back; skipped entirely when no follower
                // count view is bound.
                followersCount = if (isFollow) followersCount + 1 else followersCount - 1
                val data = deskCommonUtil.getString(
                    context,
                    R.string.DeskPortal_Community_follower_label_sing,
                    R.string.DeskPortal_Community_follower_label_multi,
                    deskCommonUtil.getFormattedCount(followersCount.toString()),
                    followersCount
                )

                it.setData(data)
                viewData.add(it)

                followSeparatorView?.let {
                    // Here only the follower text decides the separator, unlike bindItems, which
                    // also requires the topic text.
                    it.isHide = TextUtils.isEmpty(data)
                    viewData.add(it)
                }
            }
            // Sends just the changed views, so the rest of the header keeps what bindItems set.
            uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.collapsingHeader, viewData)
        }
    }

    override fun bindItems(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        // Recorded before super.bindItems so the flag is set whatever the parent does.
        this.hasHeader = true
        super.bindItems(data, items)

        items.forEach {
            when (it.key) {
                "zpTopicCount" -> {
                    topicLabelView = it
                    it.setData(deskCommonUtil.getString(
                        context,
                        R.string.DeskPortal_Community_topic_label_sing,
                        R.string.DeskPortal_Community_topic_label_multi,
                        deskCommonUtil.getFormattedCount(getCategData()?.postCount.toString()),
                        if (getCategData()?.postCount != null) getCategData()?.postCount!! else 0
                    ))
                }
                "zpDotSeparator" -> {
                    followSeparatorView = it
                }
                "zpFollowerCount" -> {
                    followCountView = it
                    it.setData(deskCommonUtil.getString(
                        context,
                        R.string.DeskPortal_Community_follower_label_sing,
                        R.string.DeskPortal_Community_follower_label_multi,
                        deskCommonUtil.getFormattedCount(getCategData()?.followersCount.toString()),
                        if (getCategData()?.followersCount != null) getCategData()?.followersCount!! else 0
                    ))
                }
                "zpFollowButton" -> {
                    followView = it
                    it.setData(
                        if (communityRepository.isCategoryFollowing(getCategoryId())) deskCommonUtil.getString(
                            context,
                            R.string.DeskPortal_Community_Options_unfollow
                        ) else deskCommonUtil.getString(
                            context,
                            R.string.DeskPortal_Community_Options_follow
                        ))
                    // Hidden for locked categories and for signed-out users, so only signed-in
                    // users on unlocked categories can tap it.
                    it.isHide = isLocked || !prefUtil.isUserSignedIn()
                }
                "categoryTitle" -> {
                    it.setData(getCategData()?.name)
                }
                "categoryDesc" -> {
                    it.setData(getCategData()?.description)
                }
            }
        }
        // The dot separator is shown only when both the follower and topic counts have text
        followSeparatorView?.run {
            isHide = !(!TextUtils.isEmpty(followCountView?.dataValue?.data) && !TextUtils.isEmpty(topicLabelView?.dataValue?.data))
        }
        return items
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        // The parent handles its own actions first; only the two keys below are handled here.
        super.doPerform(actionKey, data)
        when (actionKey) {
            "zpFollowersClicked" -> {
                navHandler?.startNavigation(
                    ZPlatformNavigationData.Builder()
                        .add()
                        .passData(Bundle().apply {
                            // The follower list screen gets the category id and a title built from
                            // the same singular/plural follower label as the header.
                            putString("communityCategId", getCategData()?.id)
                            putString(
                                "screenTitle", deskCommonUtil.getString(
                                    context,
                                    R.string.DeskPortal_Community_follower_label_sing,
                                    R.string.DeskPortal_Community_follower_label_multi,
                                    deskCommonUtil.getFormattedCount(getCategData()?.followersCount.toString()),
                                    if (getCategData()?.followersCount != null) getCategData()?.followersCount!! else 0
                                )
                            )
                        })
                        .build()
                )
            }
            "zpFollowButtonClicked" -> {
                // The button is flipped before the request so the UI reacts at once; the
                // repository is sent !isFollowing after that flip, i.e. the state before the tap.
                categData?.run {
                    updateFollow(!isFollowing)
                    communityRepository.followCategory(getCategoryId(), !isFollowing, {
                    }, {
                        // Failure callback: isFollowing was already flipped, so negating it
                        // restores the state from before the tap and reverses the follower count
                        // change; the success callback is empty because the UI already changed.
                        updateFollow(!isFollowing)
                        // A toast appears only when an error message can be derived for the
                        // failure.
                        zdpCommonUtil.checkAndGetErrorMsg(it, serverErrorHeaderRes)?.apply {
                            uiHandler?.showToast(this)
                        }
                    })
                }
            }
        }
    }

    fun getCategData() = categData

    fun setCategData(categData: CommunityCategoryEntity?) {
        this.categData = categData
    }

    fun getCategoryId() = categoryId

    fun setCategoryId(categoryId: String?) {
        this.categoryId = categoryId
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)
        // Runs after the parent's setup, and uses an in-memory database shared with
        // resumeFromBackStack.
        communityDB = DeskCommunityDatabase.getInMemoryDatabase(context)
    }

    fun isDBInitialized() = ::communityDB.isInitialized

    override fun resumeFromBackStack() {
        super.resumeFromBackStack()
        if(hasHeader) {
            getCategoryId()?.run {
                // Reloads the category so follow state and counts changed on another screen show
                // on return; nothing happens when categoryId is null.
                categData = DeskCommunityDatabase.getInMemoryDatabase(context)
                    .deskCommunityCategoryDAO().getCommunityCategory(this)
            }
        }
    }

    fun syncCategIdToSideMenu(categId: String?, subCategId: String?) {
        // With a category id, both ids go under separate keys; without one, the subcategory id is
        // stored under communityCategId, e.g. (null, "42") gives communityCategId = "42".
        val array = Bundle().apply {
            categId?.apply {
                putString("communityCategId", this)
                putString("communitySubCategoryId", subCategId)
            } ?: putString("communityCategId", subCategId)
        }
        // Returns the ids to the previous screen as the result for reqCommunityCategId.
        navHandler?.setResult("reqCommunityCategId", array)
    }
}
