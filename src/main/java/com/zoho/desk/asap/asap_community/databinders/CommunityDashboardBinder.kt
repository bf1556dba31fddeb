/*
 * Drives the community dashboard screen. It renders the top bar, container and bottom bar, and
 * supplies two pager pages: categories and recent topics. It shows or hides the tab bar and
 * toolbar holder according to the landing-page preference. bindItems and bindTopNavigation capture
 * those two views so that changeTabBarVisibility can update them later, once the preference sync
 * in getZPlatformHeaderData succeeds or fails. canShowPagerTitle is the shared flag; it starts
 * false and is set by the sync result or by a "communityPasson" result. Child-screen results pass
 * through onResultData, and resumeFromBackStack publishes cleared category IDs.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle

import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.common.databinders.ZDPortalDetailsBinder
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPageContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

class CommunityDashboardBinder(private val c: Context): ZDPortalDetailsBinder(c, ZDPCommonConstants.COMMUNITY_ID) {
    private var selectedCategory: CommunityCategoryEntity? = null
    private var communityRepository: CommunityAPIRepo = CommunityAPIRepo.getInstance(c)
    /**
     * Decides whether the tab bar and toolbar holder are visible; isHide is always set to its
     * negation.
     */
    private var canShowPagerTitle = false
    private var tabBarView: ZPlatformViewData? = null
    private var toolbarParent: ZPlatformViewData? = null
    /**
     * Pushes the current flag onto the captured views and asks the UI to redraw each segment. A
     * view that has not been bound yet is still null and is skipped, so calling this before
     * binding does nothing.
     */
    private fun changeTabBarVisibility() {
        tabBarView?.apply {
            isHide = !canShowPagerTitle
            uiHandler?.updateSegmentItemUI(
                ZPSegmentType.container,
                this
            )
        }
        toolbarParent?.apply {
            isHide = !canShowPagerTitle
            uiHandler?.updateSegmentItemUI(
                ZPSegmentType.topNavigationBar,
                this
            )
        }
    }
    override fun bindItems(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        for(item in items){
            // The pager opens on index 0 (categories) when the preference is "ALLCATEGORY",
            // otherwise on index 1 (recent topics). These indexes match the page order from
            // getZPlatformViewPagerData.
            when(item.key) {
                "communityTypeTabBar" -> {
                    item.isHide = !canShowPagerTitle
                    // Kept so that a later sync result can show or hide the tab bar without
                    // rebinding.
                    tabBarView = item
                }
                "community-TabViewPagingLayout" -> item.setData(rawData = if(communityRepository.getLandingPagePreference() == "ALLCATEGORY") 0 else 1)
                "categories" -> item.setData(data = deskCommonUtil.getString(context, R.string.DeskPortal_Community_lable_categories))
                "communityTopicListScreen" -> item.setData(data = deskCommonUtil.getString(context, R.string.DeskPortal_Community_lable_recent))
            }
        }
        return items
    }

    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        // The holder is captured and its visibility is set before the base class binds the
        // remaining items.
        items.find { it.key == "topNavigationHolder" }?.let {
            toolbarParent = it
            it.isHide = !canShowPagerTitle
        }
        return super.bindTopNavigation(items)
    }

    override fun getZPlatformHeaderData(
        onHeaderSuccess: (ZPlatformContentPatternData) -> Unit,
        onFail: (ZPUIStateType) -> Unit
    ) {
        communityRepository.syncPreferences({
            // For example, "ALLCATEGORY" gives false, so the tabs and toolbar stay hidden, and any
            // other value shows them.
            canShowPagerTitle = communityRepository.getLandingPagePreference() != "ALLCATEGORY"
            // The header content is empty; this call only signals that the sync succeeded, and
            // visibility is applied afterwards.
            onHeaderSuccess(ZPlatformContentPatternData("", ""))
            changeTabBarVisibility()
        },{
            // On sync failure the tabs and toolbar are shown regardless of the preference, before
            // the failure state is reported.
            canShowPagerTitle = true
            changeTabBarVisibility()
            invokeOnFail(onFail, it)
        })
    }

    override fun getZPlatformViewPagerData(
        recordId: String,
        fieldName: String
    ): ArrayList<ZPlatformPageContentPatternData?> {
        val pageData = ArrayList<ZPlatformPageContentPatternData?>()
        // The IDs "1" and "2" and the order of adding must line up with the 0/1 start index chosen
        // in bindItems.
        ZPlatformPageContentPatternData("1", "communityCategoryListScreen").apply {
            pageTitle = deskCommonUtil.getString(context, R.string.DeskPortal_Community_lable_categories)
            pageData.add(this)
        }
        ZPlatformPageContentPatternData("2", "communityTopicChildListScreen").apply {
            pageTitle = deskCommonUtil.getString(context, R.string.DeskPortal_Community_lable_recent)
            pageData.add(this)
        }
        return pageData
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        detailUIHandler: ZPlatformOnDetailUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, detailUIHandler, navigationHandler)
        screenTitle = deskCommonUtil.getString(context, R.string.DeskPortal_Dashboard_community_title)
        // These calls run after super.initialize. uiHandler is null-checked, so nothing renders if
        // it is still unset.
        uiHandler?.renderSegmentUI(ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPSegmentType.container)
        uiHandler?.renderSegmentUI(ZPSegmentType.bottomNavigationBar)
        // Subscribing makes "isBgRefreshing" results arrive in onResultData, where they drive the
        // toolbar progress indicator.
        navHandler?.subscribeForResult("isBgRefreshing")
    }

    override fun onResultData(requestKey: String, data: Bundle?) {
        super.onResultData(requestKey, data)
        when(requestKey){
            "isBgRefreshing" -> data?.getBoolean("isBgRefreshing")?.let { showHideToolbarProgress(it) }
            "communityPasson" -> {
                // When a screenId is present, navigation passes on to that screen with the same
                // bundle and this screen is finished.
                data?.getString("screenId")?.let {
                    this.navHandler?.startNavigation(
                        ZPlatformNavigationData().passOn()
                            .setNavigationKey(it)
                            .passData(data)
                            .finishCurrentScreen()
                            .build())
                }
                // Bundle.getBoolean returns false for a missing key, so a bundle without
                // "communityPasson" also shows the tabs.
                data?.getBoolean("communityPasson")?.takeIf { !it }?.let {
                    canShowPagerTitle = true
                    changeTabBarVisibility()
                }
            }
            "reqCommunityCategId" -> data?.let {
                // Re-publishes the received category selection unchanged under the same key.
                navHandler?.setResult("reqCommunityCategId", it)
            }
        }
    }

    override fun resumeFromBackStack() {
        super.resumeFromBackStack()
        // Null IDs clear any category selection held by listeners when the user returns to the
        // dashboard.
        val bundle = Bundle()
        bundle.putString("communityCategId", null)
        bundle.putString("communitySubCategoryId", null)
        this.navHandler?.setResult("reqCommunityCategId", bundle)
    }

    override fun retryAction() {
        super.retryAction()
        // The UI is refreshed after the base retry so that header and pages are requested again.
        this.uiHandler?.refresh()
    }
}
