/*
 * Runs a bottom-sheet pick list of id-to-label pairs that can be searched, and returns the chosen
 * pair to the caller through the navigation handler. initialize reads the title, the map of values
 * and the preselected id from the arguments bundle, then asks for the top navigation bar and list
 * segments. getZPlatformListData filters the map by searchString, moves the shown rows into
 * oldListData and stores the new rows in currentListData before calling onSuccess. getDiffUtil
 * compares rows across those two lists. Search actions, text changes and collapsing the sheet
 * change searchString and then call uiHandler.refresh.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.ZDPortalConfiguration
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.common.utils.ZDPCommonUtil
import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnBottomSheetUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

open class ZDPBottomSheetPickListBinder(var context : Context): ZDPBottomSheetBaseBinder() {

    /**
     * Maps each id to its display label. initialize replaces the whole map from the bundle, and
     * rows follow HashMap iteration order, not the order the values were added.
     */
    private var allowedValues: HashMap<String, String> =
        HashMap<String, String>()
    /**
     * Compared by isSelected with exact string equality to give the matching row the
     * "selectedCell" pattern.
     */
    private var currentSelectedId: String? = null
    /**
     * Decides what "backPress" does: leave search mode, or close the sheet.
     */
    var isSearchEnabled = false
    var needDoneBtn = false
    /**
     * Set in initialize, and true only when the map holds more than five values. It controls
     * whether the search icons are hidden.
     */
    var needSearch = false
    var needToCloseOnCollapse = false
    /**
     * Both null and "" mean no filter, because every check here goes through isEmpty or
     * isNullOrEmpty.
     */
    var searchString: String? = null
    var noDataErrorRes = R.string.DeskPortal_Nodatamsg_general
    var noDataErrorDesc = deskCommonUtil.getString(context, R.string.DeskPortal_Nodatamsg_general)
    var screenTitle = ""
    var serverErrorHeaderRes = R.string.DeskPortal_Errormsg_server_error_general
    var serverErrorDescRes =
        deskCommonUtil.getString(context, R.string.DeskPortal_errormsg_server_error_desc)
    var noDataErrorImg = R.drawable.zdp_ic_no_data
    var noDataErrorImgDark = R.drawable.zdp_ic_no_data_night
    /**
     * Reset to 1 whenever the query changes, is cleared or is dropped on collapse.
     */
    var fromIdx = 1
    /**
     * The rows of the latest successful load. getDiffUtil indexes it with new positions and
     * oldListData with old positions.
     */
    var currentListData = ArrayList<ZPlatformContentPatternData>()
    var oldListData = ArrayList<ZPlatformContentPatternData>()

    override fun bindDataError(
        uiStateType: ZPUIStateType,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {

        // The no-data title is formatted with searchString as its argument, and the image is
        // picked by the current theme.
        return ZDPCommonUtil.getInstance(context).bindErrorData(
            uiStateType,
            items,
            serverErrorHeaderRes,
            serverErrorDescRes,
            deskCommonUtil.getString(context, noDataErrorRes, searchString),
            noDataErrorDesc = noDataErrorDesc,
            noDataImg = if (deskCommonUtil.isDarkTheme)
                noDataErrorImgDark
            else
                noDataErrorImg
        )
    }

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        // A safe cast, so a non-String payload gives a null label instead of throwing.
        val pickListValue = data.data as? String

        items.forEach {
            when (it.key) {
                "zpItemLabel" -> {
                    it.setData(pickListValue)
                }

                "zpTickIcon" -> {
                    // Every row gets the same tick drawable, and this binder does not set its
                    // visibility.
                    it.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_select))
                }
            }
        }
        return items
    }

    override fun bindSearch(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        items.forEach {
            when (it.key) {
                "zpdone" -> {
                    it.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Options_done))
                    // Hidden unless needDoneBtn is set.
                    it.isHide = !needDoneBtn
                }

                "zpback" -> {
                    it.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_arrow_back))
                }

                "zpScreenCollapsedStateTitle" -> {
                    it.setData(screenTitle)
                }

                "zpCollapsedStateSearchIcon" -> {
                    it.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_action_search))
                }

                "zpclearicon" -> {
                    it.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_action_close))
                }

                "zpsearcheditfield" -> {
                    it.setData(searchString)
                }
            }
        }

        return items
    }

    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        items.forEach {
            when (it.key) {
                "zpback" -> {
                    it.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_arrow_back))
                }

                "zpdone" -> {
                    it.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Options_done))
                    it.isHide = !needDoneBtn
                }

                "zpscreentitle" -> {
                    it.setData(screenTitle)
                }

                "zpScreenCollapsedStateTitle" -> {
                    it.setData(screenTitle)
                }

                "zpsearchicon" -> {
                    it.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_action_search))
                    // With five or fewer values, both search icons stay hidden.
                    it.isHide = !needSearch
                }

                "zpCollapsedStateDone" -> {
                    it.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Options_done))
                    it.isHide = !needDoneBtn
                }

                "zpCollapsedStateSearchIcon" -> {
                    it.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_action_search))
                    it.isHide = !needSearch
                }
            }
        }

        return items
    }

    open override fun getZPlatformListData(
        onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        isLoadMore: Boolean
    ) {

        // The match ignores case: a query of "pen" keeps "Open" and "PENDING" but drops "Closed".
        val filteredList = ArrayList<ZPlatformContentPatternData>()

        allowedValues.keys.forEach { key ->
            val value = allowedValues[key]

            if (!TextUtils.isEmpty(searchString))
            {
                // A null label is dropped while a query is active but kept when there is no query.
                if (value != null && value.contains(searchString!!,true))
                {
                    // Rows whose key passes isSelected get the "selectedCell" pattern key, and the
                    // others get null.
                    filteredList.add(
                        ZPlatformContentPatternData(
                            key,
                            value,
                            if (isSelected(key)) "selectedCell" else null
                        )
                    )
                }
            }
            else
            {
                filteredList.add(
                    ZPlatformContentPatternData(
                        key,
                        value,
                        if (isSelected(key)) "selectedCell" else null
                    )
                )
            }
        }

        // Only an empty result with a query takes the no-match path. An empty map with no query
        // falls through and calls onSuccess with an empty list.
        if (filteredList.isEmpty()) {
            if (!searchString.isNullOrEmpty()) {
                noDataErrorImg = R.drawable.zdp_ic_error_search
                noDataErrorImgDark = R.drawable.zdp_ic_error_search_night
                noDataErrorRes = R.string.DeskPortal_errormsg_no_matching_results
                noDataErrorDesc = ""
                // Both lists are emptied here, so the next successful load is diffed against an
                // empty old list.
                uiHandler?.clearData()
                oldListData.clear()
                currentListData.clear()
                onFail.invoke(ZPUIStateType.noData)

                return
            }
        }

        // The list shown before this refresh becomes oldListData so the diff callbacks compare it
        // against the new one. currentListData is refilled with the new rows before onSuccess, so
        // it always holds exactly the rows being shown.
        oldListData.clear()
        oldListData.addAll(currentListData)
        currentListData.clear()
        currentListData.addAll(filteredList)

        onSuccess.invoke(filteredList)

    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        bottomSheetUIHandler: ZPlatformOnBottomSheetUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        // The superclass runs first and receives the handlers, which this class later reaches
        // through uiHandler and navHandler.
        super.initialize(arguments, onSuccess, onFail, bottomSheetUIHandler, navigationHandler)

        noDataErrorDesc = deskCommonUtil.getString(context, R.string.DeskPortal_Nodatamsg_general)
        deskCommonUtil.getString(context, R.string.DeskPortal_errormsg_server_error_desc)

        arguments?.apply {
            getString("screenTitle")?.let {
                screenTitle = it
            }
        }

        arguments?.apply {
            // The cast is unchecked. A serializable of another type throws a ClassCastException
            // here. With six entries needSearch becomes true, and with five it stays false.
            this.getSerializable("pickListData")?.let {
                @Suppress("UNCHECKED_CAST")
                allowedValues = it as HashMap<String, String>

                needSearch = allowedValues.size > 5
            }
        }

        arguments?.apply {
            getString(ZDPCommonConstants.BUNDLE_KEY_SELECTED_ID)?.let {
                currentSelectedId = it
            }
        }

        // The top bar is asked for before the list segment.
        bottomSheetUIHandler.renderSegmentUI(ZPSegmentType.topNavigationBar)

        bottomSheetUIHandler.renderSegmentUI(ZPSegmentType.listItem)
    }

    /**
     * Open so subclasses can change how a row is marked selected.
     */
    open fun isSelected(key: String): Boolean {
        return key == currentSelectedId
    }

    open override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        when (actionKey) {
            "onItemClick", "selectLookupItem" -> {
                // The cast throws if data is null or not a ZPlatformContentPatternData, and the
                // next line throws if the row's data is not a String.
                data as ZPlatformContentPatternData

                val selectedValue = data.data as String

                navHandler?.apply {
                    val bundle = Bundle()

                    // The caller receives both the row's unique id and its label under the request
                    // key.
                    bundle.putString(ZDPCommonConstants.BUNDLE_KEY_SELECTED_ID, data.uniqueId)
                    bundle.putString(ZDPCommonConstants.BUNDLE_KEY_SELECTED_VAL, selectedValue)

                    // Called only when navHandler is non-null. Otherwise the click does nothing.
                    setResultAndFinish(reqKey, bundle)
                }

            }

            "zpsearch" -> {
                isSearchEnabled = true
                uiHandler?.renderSegmentUI(ZPSegmentType.search)
            }

            "backPress" -> {

                // In search mode, back clears the query to "", calls refresh and redraws the top
                // bar. Outside search mode it closes the sheet.
                if (isSearchEnabled) {
                    isSearchEnabled = false
                    searchString = ""
                    uiHandler?.refresh()
                    uiHandler?.renderSegmentUI(ZPSegmentType.topNavigationBar)
                } else {
                    navHandler?.onBackPressed()
                }
            }

            "clearSearch" -> {
                fromIdx = 1

                // With no query, clearing closes search mode. With a query, search stays open and
                // the list reloads unfiltered. In both cases searchString is reset.
                if (searchString.isNullOrEmpty()) {
                    uiHandler?.renderSegmentUI(ZPSegmentType.topNavigationBar)
                    isSearchEnabled = false
                } else {
                    searchString = ""
                    uiHandler?.renderSegmentUI(ZPSegmentType.search)
                    uiHandler?.refresh()
                }

                searchString = ""
            }

            "onLanguageItemClick" -> {

                // Returns without action when no row data arrives. The row's unique id is passed
                // to setLanguage.
                val lang = data?.uniqueId ?: return

                ZDPortalConfiguration.setLanguage(lang)

                navHandler?.onBackPressed()
            }
        }
    }

    override fun onStateChanged(newState: Int) {
        super.onStateChanged(newState)

        // Other sheet states are ignored here.
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            if (needToCloseOnCollapse) {
                navHandler?.onBackPressed()
            } else {
                // Without needToCloseOnCollapse, collapsing drops an active query to null and
                // calls refresh. With no query, nothing happens.
                if (!searchString.isNullOrEmpty()) {
                    fromIdx = 1
                    searchString = null
                    uiHandler?.refresh()
                }
            }
        }
    }

    override fun onExpanded() {
        super.onExpanded()

        val orientation = context.resources.configuration.orientation

        // Passes true only in landscape orientation.
        uiHandler?.setExpanded(orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun getDiffUtil(): ZPlatformDiffUtil? {

        return object : ZPlatformDiffUtil() {
            override fun isContentSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // The label and the pattern key are both compared, so a row whose selection flag
                // changes counts as changed even if its label is the same.
                return oldListData[oldItemPosition].data as? String == currentListData[newItemPosition].data as? String  && oldListData[oldItemPosition].patternKey == currentListData[newItemPosition].patternKey
            }

            override fun isItemSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // While oldListData is empty, no pair of rows counts as the same item, so a first
                // load treats every row as new.
                return if (oldListData.isEmpty()) {
                    false
                } else {
                    // Positions are valid only because getZPlatformListData updates both lists
                    // before calling onSuccess.
                    oldListData[oldItemPosition].uniqueId == currentListData[newItemPosition].uniqueId
                }
            }

        }

    }

    override fun onTextChange(recordId: String, fieldName: String, changedText: String?) {
        super.onTextChange(recordId, fieldName, changedText)

        // This skips an empty text event when no query is set. For example, searchString null with
        // changedText "" returns early, while searchString "ab" with changedText "" clears the
        // query and calls refresh.
        if (searchString.isNullOrEmpty() && changedText == "") {
            return
        }

        // A null changedText leaves the query as it is.
        changedText?.let { `val` ->
            fromIdx = 1
            searchString = `val`
            uiHandler?.refresh()
        }
    }
}
