/*
 * Loads one level of community categories from the repository, turns each into a categoryCell list
 * item, fills its name, description, topic count and lock icon, and opens the next screen on
 * click. initialize must read the parent category from the arguments before any list load, since
 * getZPlatformListData picks root or child categories by the id set there. A click passes the
 * category on as JSON under categData, and initialize reads it back on the next screen.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity
import com.zoho.desk.asap.common.utils.ZDPCommonUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

/**
 * The community's category list: the root categories on the dashboard's first page
 * (communityCategoryListScreen), or the sub-categories of the category passed in "categData"
 * (communitySubCategoryCollapseListScreen). A category with sub-categories opens the next level;
 * any other opens its topics.
 */
class CategoriesListBinder(c: Context) : CommunityBaseBinder(c) {

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)
        // Without categData, or if it parses to null, no category id is set here and the list
        // loads the root categories.
        arguments?.getString("categData")?.let {
            gson.fromJson(it, CommunityCategoryEntity::class.java)?.let { categ ->
                setCategData(categ)
                setCategoryId(categ.id)
                // This is the lock state of the category whose children are shown; doPerform
                // forwards it as isParentLocked to the next level.
                isLocked = categ.isLocked
                screenTitle = categ.name
            }
        }
        noDataErrorHeaderRes = R.string.DeskPortal_errormsg_no_categories
        // Success is reported before the title bar and the list are asked to draw.
        onSuccess.invoke()
        uiHandler?.renderSegmentUI(ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPSegmentType.listItem)
    }

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        search: String?,
        isLoadMore: Boolean
    ) {
        // The whole level comes at once, so there is nothing more to load.
        if (isLoadMore) return
        // The Boolean that comes with the list is ignored; each category becomes one cell keyed by
        // its own id.
        val onCategories: (List<CommunityCategoryEntity>, Boolean) -> Unit = { list, _ ->
            onListSuccess(ArrayList(list.map { ZPlatformContentPatternData(it.id, it, "categoryCell") }))
        }
        val onError: (ZDPortalException) -> Unit = {
            ZDPCommonUtil.getInstance(context).invokeOnFail(onFail, it, false)
        }
        // With a parent id, that category's children are loaded; with none, the root categories.
        getCategoryId()?.let {
            communityRepository.getCategories(it, onCategories, onError)
        } ?: communityRepository.getRootCategories(onCategories, onError)
    }

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        // Rows that don't carry a category are returned untouched.
        val categ = data.data as? CommunityCategoryEntity ?: return items
        // topicsCount shows postCount, formatted, with a label that deskCommonUtil picks from the
        // singular or plural resource; the lock icon is hidden for unlocked categories.
        items.forEach {
            when (it.key) {
                "categoryName" -> it.setData(categ.name)
                "categoryDesc" -> it.setData(categ.description)
                "topicsCount" -> it.setData(
                    deskCommonUtil.getString(
                        context,
                        R.string.DeskPortal_Community_topic_label_sing,
                        R.string.DeskPortal_Community_topic_label_multi,
                        deskCommonUtil.getFormattedCount(categ.postCount.toString()),
                        categ.postCount
                    )
                )
                "lockIcon" -> it.isHide = !categ.isLocked
            }
        }
        return items
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        // The base binder sees every action first; only onCategoryClick is handled here, and a
        // click without a category is ignored.
        super.doPerform(actionKey, data)
        if (actionKey != "onCategoryClick") return
        val categ = (data as? ZPlatformContentPatternData)?.data as? CommunityCategoryEntity ?: return
        // Child categories decide the next screen: the sub-category list if the repository returns
        // any, otherwise the category's topics.
        val hasSubCategories = communityRepository.getPublicCommunityChildCategories(categ.id).isNotEmpty()
        navHandler?.startNavigation(
            ZPlatformNavigationData().add()
                .setNavigationKey(if (hasSubCategories) "communitySubCategoryCollapseListScreen" else "communityTopicCollapseListScreen")
                .passData(Bundle().apply {
                    // initialize on the next screen reads categData back; isParentLocked carries
                    // this screen's lock, isLocked the clicked category's own.
                    putString("categData", gson.toJson(categ))
                    putString("communityCategId", categ.id)
                    putString("communityParentCategId", categ.parentCategoryId)
                    putBoolean("isLocked", categ.isLocked)
                    putBoolean("isParentLocked", isLocked)
                    putBoolean("isFromCateg", true)
                })
                .build()
        )
    }
}
