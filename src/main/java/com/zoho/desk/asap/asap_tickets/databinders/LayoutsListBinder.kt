/*
 * Runs a list screen in the add-ticket flow that shows one department's ticket layouts. initialize
 * reads the department arguments, subscribes for results and renders the screen segments.
 * getZPlatformListData then fetches layouts once through the API repository and caches them in
 * totalList. With exactly one layout it jumps straight to the property editor; otherwise it shows
 * the list, and later calls either replay the cache or filter it by the search text. doPerform
 * records the tapped layout so that getBundle can pass the department and layout details to the
 * editor screen.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.os.Bundle

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.Layout
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsAPIRepo
import com.zoho.desk.asap.asap_tickets.utils.TicketUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class LayoutsListBinder(con: Context) : AddTicketListBaseBinder(con) {
    var con: Context = con
    private val apiRepository: TicketsAPIRepo = TicketUtil.getInstance().getAPIRepoInstance(c)

    /**
     * Sent unchanged to getLayoutsList when the arguments carry no departmentId.
     */
    private var departmentId = "-1"
    private var isDeptFinished = false
    private var selectedLayout: Layout? = null

    private var departmentName: String? = null

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: java.util.ArrayList<ZPlatformViewData>
    ): java.util.ArrayList<ZPlatformViewData>? {
        // A row whose data is not a Layout leaves layout null, so every field below is set to
        // null.
        val layout = data.data as? Layout
        for (zPlatformViewData in items) {
            when (zPlatformViewData.key) {
                "zplogoimage" -> zPlatformViewData.setImageData(
                    deskCommonUtil.getPlaceHolderText(layout?.layoutName),
                    null,
                    layout?.photoURL
                )

                "zptitle" -> zPlatformViewData.setData(layout?.layoutName)
                "zpcontent" -> {
                    zPlatformViewData.setData(layout?.layoutDesc)
                    // Hidden only when a description exists and is blank; a null description gives
                    // false here, so the view stays shown.
                    zPlatformViewData.isHide = layout?.layoutDesc?.isBlank() == true
                }

                "zpSubmitButton" -> {
                    zPlatformViewData.setData(
                        deskCommonUtil.getString(
                            c,
                            R.string.DeskPortal_Dashboard_addticket_title
                        )
                    )
                }
            }
        }
        return items
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        // Overwritten on every action before the key is checked, and set to null when the data is
        // not a Layout pattern; getBundle reads this value.
        selectedLayout = (data as? ZPlatformContentPatternData)?.data as? Layout
        when (actionKey) {
            "onListItemClick" -> {
                navHandler?.startNavigation(
                    ZPlatformNavigationData()
                        .add()
                        .setNavigationKey("ticketPropertyEditorScreen")
                        .passData(getBundle(actionKey))
                        .build()
                )
            }
        }
    }

    override fun getBundle(actionKey: String): Bundle {
        val bundle = super.getBundle(actionKey)
        bundle.putString("departmentId", departmentId)
        bundle.putBoolean(
            "isDeptFinished", isDeptFinished
        )
        // departmentId and isDeptFinished are always added, but the department name and layout
        // fields only when a layout is selected.
        selectedLayout?.let {
            bundle.putString(
                "departmentName", departmentName
            )
            bundle.putString("layoutName", it.layoutName)
            bundle.putString("layoutId", it.id)
        }

        return bundle
    }

    override fun getZPlatformListData(
        onListSuccess: (java.util.ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        search: String?,
        isLoadMore: Boolean
    ) {
        // Reset on every call and refilled with the previous currentListData whenever a new list
        // is published, so it holds the list shown before this one.
        oldListData.clear()
        // Once layouts are cached and no search is active, the cache is replayed without another
        // network call.
        if (totalList.isNotEmpty() && searchString.isNullOrBlank()) {
            oldListData.addAll(currentListData)
            currentListData.clear()
            currentListData.addAll(totalList)
            onListSuccess(totalList)
            return
        }

        // Filtering reads the inherited searchString field, not the search parameter.
        if (!searchString.isNullOrBlank()) {
            noDataErrorImg = com.zoho.desk.asap.common.R.drawable.zdp_ic_error_search
            noDataErrorImgDark = com.zoho.desk.asap.common.R.drawable.zdp_ic_error_search_night
            noDataErrorHeaderRes = com.zoho.desk.asap.common.R.string.DeskPortal_errormsg_no_matching_results
            noDataErrorDescRes = ""
            // Case-insensitive match on name or description, so "bug" matches a layout named "Bug
            // Report".
            val list = totalList.filter {
                val data = it.data as? Layout
                data?.layoutName?.contains(searchString!!, true) == true ||
                        data?.layoutDesc?.contains(searchString!!, true) == true
            }
            if (list.isNotEmpty()) {
                oldListData.addAll(currentListData)
                currentListData.clear()
                currentListData.addAll(list)
                onListSuccess(list as java.util.ArrayList<ZPlatformContentPatternData>)
            } else {
                // An empty filter result is reported as an error with code 104 rather than as an
                // empty list.
                invokeOnFail(onFail, ZDPortalException(104, "No data"), false)
            }
        } else {
            apiRepository.getLayoutsList(departmentId, {
                val list = ArrayList<ZPlatformContentPatternData>()
                it!!.forEach { layout ->
                    list.add(ZPlatformContentPatternData(layout.id, layout))
                }
                totalList.clear()
                totalList.addAll(list)
                when (list.size) {
                    // Only one layout: skip the picker and open the property editor directly.
                    1 -> {
                        // Sets a result under the layoutPassOnRes key before navigating, so the
                        // listening screen knows the picker was skipped.
                        navHandler?.setResult("layoutPassOnRes", Bundle().apply {
                            putBoolean("layoutPassOnRes", true)
                        })
                        selectedLayout = it[0]
                        // Reuses the normal click bundle for the single layout and adds
                        // isLayoutFinished.
                        val bundle = getBundle("onListItemClick")
                        bundle.putBoolean("isLayoutFinished", true)
                        // finishCurrentScreen drops this picker, so going back does not land on a
                        // list with only one entry.
                        navHandler?.startNavigation(
                            ZPlatformNavigationData()
                                .passOn()
                                .passData(bundle)
                                .add()
                                .finishCurrentScreen()
                                .setNavigationKey("ticketPropertyEditorScreen")
                                .build()
                        )
                    }

                    else -> {
                        // Runs on the first load only. Search is enabled for more than five
                        // layouts, so six layouts allow it and five do not, and the top bar is
                        // redrawn to match. Zero layouts also arrive here as an empty list.
                        if (!isDataLoaded) {
                            searchAllowed = list.size > 5
                            isDataLoaded = true
                            uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
                        }
                        oldListData.addAll(currentListData)
                        currentListData.clear()
                        currentListData.addAll(list)
                        onListSuccess(list)
                    }
                }

            }, {
                // Failures from the repository go to the inherited error handling.
                checkDataAndInvokeOnFail(onFail, it)
            })
        }
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)
        // A missing departmentId keeps the "-1" default.
        arguments?.getString("departmentId")?.let { departmentId = it }
        isDeptFinished = arguments?.getBoolean("isDeptFinished", false) ?: isDeptFinished
        departmentName = arguments?.getString("departmentName", "")
        // onSuccess is called before the titles are set, the results are subscribed and the
        // segments are rendered.
        onSuccess()

        val screenTitle = deskCommonUtil.getString(context, R.string.DeskPortal_Dashboard_addticket_title)
        this.screenTitle = screenTitle

        val chooseTitle = deskCommonUtil.getString(context, R.string.DeskPortal_Ticket_Label_choose_layout)
        this.chooseTitle = chooseTitle

        // These two keys are the ones onResultData handles.
        navHandler?.subscribeForResult("resumeFromBackStackLayout")
        navHandler?.subscribeForResult("addTicketResLayout")
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
    }

    override fun onResultData(requestKey: String, data: Bundle?) {
        super.onResultData(requestKey, data)
        if (requestKey == "addTicketResLayout") {
            data?.let {
                // Any non-null bundle marks the form to close, whatever it contains.
                needToCloseForm = true
            }
        } else if (requestKey == "resumeFromBackStackLayout") {
            data?.let {
                // Resumes only when the bundle's flag is true; a missing flag reads as false.
                if (it.getBoolean("resumeFromBackStack")) {
                    resumeFromBackStack()
                }
            }
        }
    }

    override fun retryAction() {
        super.retryAction()
        // After the base retry, the UI handler is asked to refresh.
        uiHandler?.refresh()
    }
}
