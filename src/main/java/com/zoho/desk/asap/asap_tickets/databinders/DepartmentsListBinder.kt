/*
 * Runs the department chooser of the add-ticket flow. It loads departments from the tickets API
 * repository and caches them in totalList, which later non-search loads reuse without another
 * request. A search filters that cache locally. Each row is bound from a DepartmentEntity. A tap
 * stores the department in selectedDepartment, which getBundle copies into the navigation bundle.
 * When exactly one department comes back, the list is skipped and the layout screen opens
 * directly. initialize subscribes to three result keys, and onResultData handles them; the
 * layoutPassOnRes result sets layoutPassedOn, which decides whether a later back-stack resume is
 * acted on.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.asap_tickets.entities.DepartmentEntity
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsAPIRepo
import com.zoho.desk.asap.asap_tickets.utils.TicketUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

class DepartmentsListBinder(con: Context) : AddTicketListBaseBinder(con) {

    private val apiRepository: TicketsAPIRepo = TicketUtil.getInstance().getAPIRepoInstance(c)
    var con = con
    /**
     * Holds the department whose id and name getBundle adds to outgoing bundles. It is overwritten
     * by every doPerform call and by the single-department path.
     */
    private var selectedDepartment: DepartmentEntity? = null

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        // Becomes null when the row's data is not a DepartmentEntity, so every field bound below
        // receives null. View keys not listed in the when block are returned unchanged.
        val deptData = data.data as? DepartmentEntity
        items.forEach { viewData ->
            when (viewData.key) {
                "zptitle" -> {
                    viewData.setData(deptData?.nameInCustomerPortal)
                }

                "zpSubmitButton" -> {
                    viewData.setData(deskCommonUtil.getString(c, R.string.DeskPortal_Dashboard_addticket_title))
                }

                "zplayoutcount" -> {
                    viewData.setData(
                        deskCommonUtil.getString(
                            context, R.string.DeskPortal_Ticket_Label_Forms_single, R.string.DeskPortal_Ticket_Label_Forms,
                            R.string.DeskPortal_Ticket_Label_Forms_single, deptData?.layoutCount.toString()
                        )
                    )
                }


                "zpcontent" -> {
                    viewData.setData(deptData?.description)
                    // Hides the description view when the description is null or empty, so rows
                    // without one show no blank text.
                    viewData.isHide = TextUtils.isEmpty(deptData?.description)
                }
                "zplogoimage" -> {
                    viewData.setImageData(
                        deskCommonUtil.getPlaceHolderText(deptData?.nameInCustomerPortal),
                        photoURL = deptData?.photoURL
                    )
                }
            }
        }
        return items
    }


    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        val contentData = data as? ZPlatformContentPatternData
        // Runs for every action key before the when block, so an action whose data is not a
        // department clears the selection, and the bundle built afterwards then carries no
        // department keys.
        selectedDepartment = contentData?.data as? DepartmentEntity

        when (actionKey) {
            "onListItemClick" -> {
                this.navHandler?.startNavigation(
                    ZPlatformNavigationData.invoke().add()
                        .passData(getBundle(actionKey)).build()
                )
            }
        }
    }

    override fun getBundle(actionKey: String): Bundle {
            val bundle = super.getBundle(actionKey)
            // Bundles for the search action never carry department details, even when a department
            // is selected.
            if(actionKey != "zpsearch"){
                selectedDepartment?.let {
                    bundle.putString("departmentId", it.id)
                    bundle.putString("departmentName", it.nameInCustomerPortal)
                }
            }
            return bundle
    }

   override fun retryAction() {
        super.retryAction()

        uiHandler?.refresh()
    }

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        search: String?,
        isLoadMore: Boolean
    ) {
        oldListData.clear()
        // Checks the searchString field rather than the search argument. When departments are
        // cached and no search is active, the cached list is returned directly and no API call is
        // made.
        if (totalList.isNotEmpty() && searchString.isNullOrBlank()) {
            oldListData.addAll(currentListData)
            currentListData.clear()
            currentListData.addAll(totalList)
            onListSuccess.invoke(totalList)
            return
        }

        // Searching filters only the cached totalList, so before the first fetch it matches
        // nothing.
        if (!searchString.isNullOrBlank()) {
            noDataErrorImg = com.zoho.desk.asap.common.R.drawable.zdp_ic_error_search
            noDataErrorImgDark = com.zoho.desk.asap.common.R.drawable.zdp_ic_error_search_night
            noDataErrorHeaderRes = com.zoho.desk.asap.common.R.string.DeskPortal_errormsg_no_matching_results
            noDataErrorDescRes = ""
            val listData = ArrayList<ZPlatformContentPatternData>().apply {
                val searchString = searchString ?: ""
                totalList.forEach {
                    // Matching is case-insensitive and checks the name and description fields, not
                    // the displayed nameInCustomerPortal. For example, "sup" matches a department
                    // whose name is "Support".
                    if (((it.data as? DepartmentEntity)?.name?.contains(searchString, true) == true ||
                                (it.data as? DepartmentEntity)?.description?.contains(
                                    searchString,
                                    true
                                ) == true)
                    )
                        add(it)
                }
            }
            if (listData.isNotEmpty()) {
                oldListData.addAll(currentListData)
                currentListData.clear()
                currentListData.addAll(listData)
                onListSuccess.invoke(listData)
            } else {
                // When no department matches, the search-specific error image and header set above
                // are reported through the failure path with code 104.
                invokeOnFail(
                    onFail,
                    ZDPortalException(104, "No data"),
                    false
                )
            }
        } else {
            // Reached when nothing is cached and no search is active. A successful fetch replaces
            // totalList entirely.
            apiRepository.getDepartmentsList(onSuccess =
            {
                val listData = ArrayList<ZPlatformContentPatternData>().apply {
                    it.forEach { dept ->
                        val deptId = dept.id ?: return@forEach
                        add(ZPlatformContentPatternData(deptId, dept))
                    }
                }
                totalList.clear()
                totalList.addAll(listData)
                // With a single department the chooser is skipped and its layouts open directly
                if(listData.size == 1) {
                    selectedDepartment = listData[0].data as DepartmentEntity
                    val bundle =  getBundle("onListItemClick")
                    // Marks the department step as done for the next screen. finishCurrentScreen
                    // removes the chooser, so going back does not return to a one-item list.
                    bundle.putBoolean("isDeptFinished", true)
                    navHandler?.startNavigation(
                        ZPlatformNavigationData.invoke().passOn().add()
                            .passData(bundle).finishCurrentScreen()
                            .setNavigationKey("ticketLayoutScreen").build()
                    )
                }else {
                    // Runs only on the first successful load. Search becomes available only with
                    // more than five departments, so 6 gives true and 5 gives false. The top bar
                    // is rendered again so it reflects that choice.
                    if (!isDataLoaded) {
                        searchAllowed = listData.size > 5
                        isDataLoaded = true
                        uiHandler?.renderSegmentUI(ZPSegmentType.topNavigationBar)
                    }
                    // oldListData keeps the previous rows and currentListData takes the new ones,
                    // so both lists reflect this load.
                    oldListData.addAll(currentListData)
                    currentListData.clear()
                    currentListData.addAll(listData)
                    onListSuccess.invoke(listData)
                }
            }, onFail = { exception ->
                checkDataAndInvokeOnFail(onFail, exception,)
            })
        }
    }

    override fun initialize(
        arguments: Bundle?, onSuccess: () -> Unit, onFail: (ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler, navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)
        // Success is reported before the titles are set and the result keys are subscribed.
        onSuccess()
        screenTitle = deskCommonUtil.getString(context, R.string.DeskPortal_Dashboard_addticket_title)
        chooseTitle = deskCommonUtil.getString(context, R.string.DeskPortal_Ticket_Label_choose_dept)
        // These three result keys are the only ones handled in onResultData below.
        navHandler?.subscribeForResult("resumeFromBackStackDepartment")
        navHandler?.subscribeForResult("layoutPassOnRes")
        navHandler?.subscribeForResult("addTicketResDept")
        uiHandler?.renderSegmentUI(ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPSegmentType.listItem)
        uiHandler?.renderSegmentUI(ZPSegmentType.bottomNavigationBar)
    }

    /**
     * Becomes true only when a layoutPassOnRes result carries true. This class never sets it back
     * to false.
     */
    private var layoutPassedOn = false

    override fun onResultData(requestKey: String, data: Bundle?) {
        super.onResultData(requestKey, data)
        when (requestKey) {
            "resumeFromBackStackDepartment" -> {
                if (data != null) {
                    val isFromBackStack = data.getBoolean("resumeFromBackStack")
                    // A back-stack resume is acted on only after a layout screen has reported
                    // passing on. Without that, the result is ignored.
                    if (isFromBackStack && layoutPassedOn) {
                        resumeFromBackStack()
                    } else {
                        return
                    }
                } else {
                    return
                }
            }
            "layoutPassOnRes" -> {
                if (data != null) {
                    if (data.getBoolean("layoutPassOnRes", false)) {
                        layoutPassedOn = true
                    }
                }
            }
            "addTicketResDept" -> {
                if (data != null) {
                    // Any non-null bundle for this key marks the form to be closed; the bundle's
                    // contents are not read.
                    needToCloseForm = true
                }
            }
        }
    }
}
