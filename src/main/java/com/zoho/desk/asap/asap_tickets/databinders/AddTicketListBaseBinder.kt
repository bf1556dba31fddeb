/*
 * Serves as the shared base for ticket-form list pickers, adding a search mode on top of the
 * portal list binder. The "zpsearch" action switches the top bar to the search segment. Typing
 * into "zpsearcheditfield" resets paging to 1, stores the query and refreshes, while "backPress"
 * and "clearSearch" leave or reset search mode. Subclasses drive the top bar through
 * `searchAllowed`, `isDataLoaded` and `chooseTitle`, and set `needToCloseForm` to leave when this
 * screen is resumed from the back stack. List diffs compare rows by `uniqueId` only.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context

import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

abstract class AddTicketListBaseBinder(c: Context) :
    ZDPortalListBinder(c, ZDPCommonConstants.SUBMIT_TICKET_ID) {
    var c: Context = c
    var chooseTitle = ""
    var isDataLoaded = false
    var searchAllowed = false
    var totalList: ArrayList<ZPlatformContentPatternData> = arrayListOf()
    /**
     * When true, resuming this screen from the back stack immediately triggers a back press.
     */
    var needToCloseForm = false

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        when (actionKey) {
            "zpsearch" -> {
                // Returns so the base binder does not also handle this action.
                isSearchEnabled = true
                uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.search)
                return
            }

            "backPress" -> {
                // The first back press only leaves search mode, clearing the query and refreshing
                // the list. A back press outside search mode navigates back.
                if (isSearchEnabled) {
                    isSearchEnabled = false
                    searchString = ""
                    uiHandler?.refresh()
                    uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
                    return
                }
                navHandler?.onBackPressed()
                return
            }

            "clearSearch" -> {
                // Paging restarts at 1. An already empty query closes the search bar, while a
                // non-empty one is cleared and the list reloads with the search bar still shown.
                fromIdx = 1
                if (searchString.isNullOrEmpty()) {
                    uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
                    isSearchEnabled = false
                } else {
                    searchString = ""
                    uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.search)
                    uiHandler?.refresh()
                }
                // The query ends up empty in both branches.
                searchString = ""
                return
            }

            else -> {
                super.doPerform(actionKey, data)
            }
        }

    }

    override fun onTextChange(recordId: String, fieldName: String, changedText: String?) {
        super.onTextChange(recordId, fieldName, changedText)
        // Only the search field with non-null text counts. Each keystroke restarts paging at 1 and
        // refreshes using the new query.
        if (fieldName == "zpsearcheditfield" && changedText != null) {
            fromIdx = 1
            searchString = changedText
            uiHandler?.refresh()
        }
    }

    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        super.bindTopNavigation(items)
        for (item in items) {
            when (item.key) {
                "zpsearchicon" -> {
                    // The search icon is shown only when the subclass allows search.
                    item.isHide = !searchAllowed
                }
                "zpChooseTitle" -> {
                    // The title text is bound but stays hidden until the subclass marks the data
                    // as loaded.
                    item.setData(chooseTitle)?.isHide = !isDataLoaded
                }
            }
        }
        return items
    }

    override fun bindSearch(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        for (item in items) {
            when (item.key) {
                "zpback" -> {
                    item.setImageData(
                        placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_arrow_back)
                    )
                }
                "zpsearcheditfield" -> {
                    // The field is refilled with the stored query, so re-rendering the search
                    // segment keeps what was typed.
                    item.setData(searchString)
                }
                "zpclearicon" -> {
                    item.setImageData(
                        placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_action_close)
                    )
                }
            }
        }
        return items
    }

    override fun resumeFromBackStack() {
        super.resumeFromBackStack()
        // Subclasses set the flag before navigating away, so coming back closes this screen too.
        if (needToCloseForm) {
            navHandler?.onBackPressed()
        }
    }

    override fun getDiffUtil(): ZPlatformDiffUtil? {
        return object : ZPlatformDiffUtil() {
            override fun isItemSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // With no previous snapshot, every row is reported as different.
                if (oldListData.isEmpty()) return false
                return oldListData[oldItemPosition].uniqueId == currentListData[newItemPosition].uniqueId
            }

            override fun isContentSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                if (oldListData.isEmpty()) return false
                // Content is compared by `uniqueId` alone, so a row with the same id but changed
                // data counts as unchanged.
                return oldListData[oldItemPosition].uniqueId == currentListData[newItemPosition].uniqueId
            }
        }
    }
}
