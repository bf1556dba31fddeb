/*
 * Shows a filter screen for community topics and returns the chosen filter type to the caller.
 * initialize reads the current filter, its status and two permission flags from the arguments.
 * getZPlatformListData turns the community types from syncPreferences into rows. bindListItem then
 * sets up each row's views and caches each row's sub-filter holder and arrow icon by row id. Taps
 * either expand or collapse a row's sub-filter list, which is backed by TopicsSubFilterBinder, or
 * finish the screen with the tapped id. initialize must run before binding, because hasSubFilter
 * and the highlight logic read the fields it sets.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle

import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

class TopicsFilterBinder(c: Context) :
    ZDPortalListBinder(c, ZDPCommonConstants.COMMUNITY_ID) {

    /**
     * Holds the sub-filter holder view for each row uniqueId and is filled during binding; the
     * toggle handlers do nothing for a row that has not been bound yet.
     */
    private var keyListMap:HashMap<String, ZPlatformViewData> = hashMapOf()
    /**
     * Holds the dropdown arrow icon view for each row uniqueId, so it can be flipped between up
     * and down without rebinding the whole list.
     */
    private var dropDownViewListMap:HashMap<String, ZPlatformViewData> = hashMapOf()
    private var selectedFilterType: String? = null
    private var selectedFilterStatus: String? = null
    private val communityRepository = CommunityAPIRepo.getInstance(context)
    private var initArgs: Bundle? = null
    private var isStatusAllowed = true
    private var isUnrepliedStatusAllowed = true

    /**
     * Once initialize has run with non-null arguments, the arguments bundle itself is returned for
     * every action key; otherwise the base bundle is used.
     */
    override fun getBundle(actionKey: String): Bundle {
        return initArgs ?: super.getBundle(actionKey)
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)
        onSuccess()
        initArgs =  arguments
        // After initialize both fields are non-null ("ALLTOPICS" and "nostatus" by default), so in
        // bindListItem the sub layout is open only on the row whose id equals the selected type.
        selectedFilterType = arguments?.getString("currentFilter") ?: "ALLTOPICS"
        selectedFilterStatus = arguments?.getString("currentFilterStatus") ?: "nostatus"
        // The `== true` comparison makes a null arguments bundle yield false for both flags, which
        // means there is no UNREPLIEDPOSTS row and no row gets sub-filters.
        isStatusAllowed = arguments?.getBoolean("isStatusAllowed", true) == true
        isUnrepliedStatusAllowed = arguments?.getBoolean("isUnRepliedPost", true) == true
        screenTitle = deskCommonUtil.getString(context, R.string.DeskPortal_Label_filters)
        uiHandler?.renderSegmentUI(ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPSegmentType.bottomNavigationBar)
        uiHandler?.renderSegmentUI(ZPSegmentType.listItem)
    }

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        search: String?,
        isLoadMore: Boolean
    ) {
        // The list is built from the community types returned by preferences; a failure is
        // reported through onFail.
        communityRepository.syncPreferences({ communityTypes ->
            val list = arrayListOf<ZPlatformContentPatternData>()
            // ALLTOPICS is always the first row. The others follow in the order the types are
            // returned; unrecognised type strings are skipped, and a repeated type adds a repeated
            // row.
            list.add(ZPlatformContentPatternData("ALLTOPICS", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_filterLabel)))
            communityTypes.forEach {
                when (it) {
                    "QUESTION" -> {
                        list.add(ZPlatformContentPatternData("QUESTION", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_type_question)))
                    }

                    "IDEA" -> {
                        list.add(ZPlatformContentPatternData("IDEA", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_type_idea)))
                    }

                    "PROBLEM" -> {
                        list.add(ZPlatformContentPatternData("PROBLEM", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_type_problem)))
                    }

                    "DISCUSSION" -> {
                        list.add(ZPlatformContentPatternData("DISCUSSION", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_type_discussion)))
                    }

                    "ANNOUNCEMENT" -> {
                        list.add(ZPlatformContentPatternData("ANNOUNCEMENT", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_type_announcement)))
                    }
                }
            }
            // The unreplied row appears only when both flags are true. For example,
            // isStatusAllowed true with isUnRepliedPost false gives no row.
            if (isStatusAllowed && isUnrepliedStatusAllowed) {
                list.add(ZPlatformContentPatternData("UNREPLIEDPOSTS", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_status_UNREPLIEDPOST)))
            }
            onListSuccess(list)
        }, { invokeOnFail(onFail, it) })
    }

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        // A non-String payload gives a null title.
        val title = data.data as? String
        // Example: with selected type "IDEA", only the IDEA row shows its sub layout and an up
        // arrow, and every other row gets a down arrow.
        val isHideSubLayout = !(selectedFilterType == data.uniqueId && selectedFilterStatus != null)
        // The tick and the selector colour go only to a selected row without sub-filters, such as
        // ALLTOPICS or DISCUSSION. A selected QUESTION row instead shows its choice inside the
        // sub-list.
        val highLight = selectedFilterType == data.uniqueId && !hasSubFilter(data)

        for (viewData in items) {
            when (viewData.key) {
                "zpItemTitle" -> {
                    viewData.setData(title)
                }

                "zpItemIcon" -> {
                    dropDownViewListMap[data.uniqueId] = viewData
                    viewData.setImageData(
                        null,
                        deskCommonUtil.getDrawable(
                            context,
                            if (isHideSubLayout) R.drawable.zdp_ic_arrow_down else R.drawable.zdp_ic_arrow_up
                        )
                    )
                    // Rows without sub-filters hide the arrow entirely.
                    viewData.isHide = !hasSubFilter(data)
                }

                "zpTickIcon" -> {
                    viewData.isHide = !highLight
                    viewData.setImageData(
                        null,
                        deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_select)
                    )
                }

                "subFilterHolder" -> {
                    // The holder is cached for every row, but only sub-filter rows get visibility
                    // and a list bridge.
                    keyListMap[data.uniqueId] = viewData
                    if (hasSubFilter(data)) {
                        viewData.isHide = isHideSubLayout
                        viewData.setListDataBridge(
                            TopicsSubFilterBinder(
                                context,
                                data.uniqueId,
                                if (selectedFilterType == data.uniqueId) selectedFilterStatus else null,
                                reqKey
                            )
                        )
                    }
                }

                "zpCommunityFilterItem" -> {
                    val currentTheme = deskCommonUtil.currentThemeBuilder
                    viewData.dataColor = if (highLight) currentTheme.listSelector else currentTheme.itemBackground
                }
            }
        }
        return items
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        when (actionKey) {
            "selectListItem", "selectSubListItem" -> {
                // Any item whose id is QUESTION, IDEA or PROBLEM (while status is allowed) only
                // toggles its sub-list, even when the tap comes from a sub-list; any other id
                // closes the screen.
                if (hasSubFilter(data)) {
                    showHideSubFilter(data)
                    return
                }
                navHandler?.apply {
                    val bundle = Bundle()
                    // The result carries only the tapped id under currentFilter and adds no status
                    // value.
                    bundle.putString("currentFilter", data?.uniqueId)
                    setResultAndFinish(reqKey, bundle)
                }
            }

            "zpExphandIconClicked" -> {
                // The expand icon follows the same toggle steps as showHideSubFilter. If the row
                // has not been bound, it returns before changing anything.
                val subFilterHolder = keyListMap[data?.uniqueId] ?: return
                subFilterHolder.isHide = !subFilterHolder.isHide
                val iconView = dropDownViewListMap[data?.uniqueId] ?: return
                iconView.setImageData(
                    null,
                    deskCommonUtil.getDrawable(
                        context,
                        if (subFilterHolder.isHide) R.drawable.zdp_ic_arrow_down else R.drawable.zdp_ic_arrow_up
                    )
                )
                // Only the holder and icon views of this row are pushed for redraw; a null data
                // returns without updating.
                uiHandler?.updateData(data as ZPlatformContentPatternData? ?: return, arrayListOf(subFilterHolder, iconView))
            }
        }
    }

    private fun hasSubFilter(data: ZPlatformPatternData?): Boolean {
        // When status is not allowed, no row has sub-filters, so every tap finishes the screen.
        return isStatusAllowed && (data?.uniqueId == "QUESTION" ||  data?.uniqueId == "IDEA" || data?.uniqueId == "PROBLEM")
    }

    private fun showHideSubFilter(data: ZPlatformPatternData?) {
        // Flips the cached holder's visibility and sets the arrow to match, then redraws just
        // those two views.
        val holderView = keyListMap[data?.uniqueId] ?: return
        holderView.isHide = !holderView.isHide
        val iconView = dropDownViewListMap[data?.uniqueId] ?: return
        iconView.setImageData(
            null, deskCommonUtil.getDrawable(
                context,
                if (holderView.isHide) R.drawable.zdp_ic_arrow_down else R.drawable.zdp_ic_arrow_up
            )
        )
        uiHandler?.updateData(data as ZPlatformContentPatternData? ?: return, arrayListOf(holderView, iconView))
    }
}
