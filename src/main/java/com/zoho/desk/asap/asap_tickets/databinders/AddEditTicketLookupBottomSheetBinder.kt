/*
 * Feeds a bottom-sheet pick list with lookup choices for a ticket form field, fetching
 * departments, templates, accounts or products from the tickets API repository depending on the
 * field name given in the arguments. initialize must run first: it reads the field name,
 * department id, layout id and a flag for an extra "all" row, then hands over to the superclass
 * setup. Each fetch builds rows, marks the already-selected ones with the "selectedCell" pattern,
 * and passes them to invokeSuccess. invokeSuccess moves the paging index, copies the shown rows
 * into oldListData, and reports either the new rows or a no-data state. The diff callback matches
 * rows by uniqueId across those two lists.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.asap_tickets.entities.DepartmentEntity
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsAPIRepo
import com.zoho.desk.asap.asap_tickets.utils.TicketUtil
import com.zoho.desk.asap.common.databinders.ZDPBottomSheetPickListBinder
import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnBottomSheetUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

class AddEditTicketLookupBottomSheetBinder(con: Context) : ZDPBottomSheetPickListBinder(con) {
    var con  : Context =con
    private var apiRepository: TicketsAPIRepo = TicketUtil.getInstance().getAPIRepoInstance(con)
    private var fieldApiName: String =""
    /**
     * Stays "-1" unless initialize finds "deptId", and is passed as-is to the template and product
     * requests.
     */
    private var departmentId : String = "-1"
    private var layoutId : String = "-1"
    /**
     * Set from the arguments flag in initialize; only the department and account fields get an
     * extra row from it.
     */
    private var showAllId : Boolean = false
    /**
     * True only when the last page held exactly getLoadMoreOffset() values; while it is false,
     * getZPlatformListData ignores load-more requests.
     */
    private var isLoadMoreAvail : Boolean = false
    private var selectedId : String? = null

    /**
     * Both callbacks compare only uniqueId, so a row whose label or selection pattern changes but
     * keeps its id counts as unchanged content.
     */
    override fun getDiffUtil(): ZPlatformDiffUtil? {
        return object : ZPlatformDiffUtil() {
            override fun isContentSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return (oldListData[oldItemPosition] as ZPlatformContentPatternData).uniqueId ==
                        (currentListData[newItemPosition] as ZPlatformContentPatternData).uniqueId
            }

            override fun isItemSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // With no previous rows, every item is reported as new.
                return if (oldListData.isEmpty()) {
                    false
                } else {
                    (oldListData[oldItemPosition] as ZPlatformContentPatternData).uniqueId ==
                            (currentListData[newItemPosition] as ZPlatformContentPatternData).uniqueId
                }
            }
        }
    }

    /**
     * Returns null when the flag is off or the field is neither department nor account, so callers
     * just skip the extra row.
     */
    private fun getAllIdData( ): ZPlatformContentPatternData? {
        if (showAllId) {
            return when (fieldApiName) {
                "departmentId" -> {
                    ZPlatformContentPatternData(
                        "101",
                        deskCommonUtil.getString(
                            context,
                            R.string.DeskPortal_Ticket_Label_all_dept
                        ),
                        if (isSelected("101")) "selectedCell" else null
                    )
                }
                "accountId" -> {
                    ZPlatformContentPatternData(
                        "201",
                        deskCommonUtil.getString(
                            context,
                            R.string.DeskPortal_Ticket_Label_all_account
                        ),
                        if (isSelected("201")) "selectedCell" else null
                    )
                }
                else -> {
                    null
                }
            }
        }
        return null
    }

    private fun invokeSuccess(
        changeFromIdx: Boolean,
        values: ArrayList<ZPlatformContentPatternData>,
        onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPUIStateType) -> Unit
    ) {
        // An empty result, including the empty list passed after an API failure, clears both row
        // lists and reports noData. The general message is the default and is replaced by the
        // no-matching-results one when search text is present.
        if (values.isEmpty()) {
            uiHandler?.enableLoadMore(false)
            // No data
            noDataErrorImg = R.drawable.zdp_ic_no_data
            noDataErrorImgDark = R.drawable.zdp_ic_no_data_night
            noDataErrorRes = R.string.DeskPortal_Nodatamsg_general
            noDataErrorDesc = ""
            val searchLength = searchString?.length ?: 0
            if (searchLength > 0) {
                noDataErrorImg = R.drawable.zdp_ic_error_search
                noDataErrorImgDark = R.drawable.zdp_ic_error_search_night
                noDataErrorRes = R.string.DeskPortal_errormsg_no_matching_results
                noDataErrorDesc = ""
            }
            val searchBlank = searchString?.isBlank() ?: true
            // The sheet is marked to close on collapse only when no search text is typed; a null
            // search string counts as blank.
            needToCloseOnCollapse = searchBlank
            uiHandler?.setExpanded(true)
            oldListData.clear()
            currentListData.clear()
            onFail(ZPUIStateType.noData)
        } else {
            // With an offset of 50, a page of 50 values enables load more and keeps
            // isLoadMoreAvail true, while a page of 30 turns both off.
            uiHandler?.enableLoadMore(values.size >= getLoadMoreOffset())
            isLoadMoreAvail = values.size == getLoadMoreOffset()
            // Only callers passing true advance the paging index, so fromIdx moves by 50 per page.
            if (changeFromIdx) {
                fromIdx += getLoadMoreOffset()
            }
            val list = ArrayList<ZPlatformContentPatternData>()
            // When present, the "all" row is placed before the fetched values on every page.
            getAllIdData()?.let { list.add(it) }
            list.addAll(values)
            // The rows shown so far become oldListData before currentListData is refilled, which
            // gives the diff callback its before and after lists.
            oldListData.clear()
            oldListData.addAll(currentListData)
            currentListData.clear()
            needToCloseOnCollapse = false
            // onSuccess receives the new rows before currentListData holds them.
            onSuccess.invoke(list)
            currentListData.addAll(list)
            if (!isSearchEnabled) {
                // With search off, the search bar is offered only when more than 5 values came
                // back, and the top bar is redrawn so it reflects this.
                needSearch = values.size > 5
                uiHandler?.renderSegmentUI(ZPSegmentType.topNavigationBar)
            }
        }
    }

    override fun getZPlatformListData(
        onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        isLoadMore: Boolean
    ) {
        val contentList = ArrayList<ZPlatformContentPatternData>()
        // A first load always runs; a load-more request runs only if the previous page was full.
        if(!isLoadMore || isLoadMoreAvail) {
            when (fieldApiName) {
                "departmentId" -> {
                    // The department call takes no search term, so the list is filtered here by a
                    // case-insensitive match on the portal name.
                    apiRepository.getDepartmentsList({
                        var departmentList = it
                        if (!TextUtils.isEmpty(searchString)) {
                            departmentList = it.filter {
                                it.nameInCustomerPortal?.contains(
                                    searchString!!,
                                    true
                                ) == true
                            } as ArrayList<DepartmentEntity>
                        }
                        // Departments without an id are skipped.
                        departmentList.forEach { department ->
                            department.id?.let {
                                contentList.add(
                                    ZPlatformContentPatternData(
                                        it,
                                        department.nameInCustomerPortal,
                                        if (isSelected(it)) "selectedCell" else null
                                    )
                                )
                            }
                        }
                        // The paging index advances only when searchString is null; an empty but
                        // non-null search string leaves it where it is.
                        invokeSuccess(searchString==null, contentList, onSuccess, onFail)
                    }, {
                        // A failed department fetch goes through the same empty-result path and
                        // ends in noData.
                        invokeSuccess(true, ArrayList(), onSuccess, onFail)
                    })
                }
                "template" -> {
                    // Templates are requested one page at a time and then filtered here on the
                    // template name, ignoring case.
                    apiRepository.getTicketTemplates(departmentId, layoutId, fromIdx, getLoadMoreOffset()) {
                        val filteredList = if (TextUtils.isEmpty(searchString)) it else it?.filter {
                            it.templateName!!.contains(
                                searchString!!,
                                true
                            ) == true
                        }
                        filteredList?.forEach {
                            contentList.add(
                                ZPlatformContentPatternData(
                                    it.id!!,
                                    it.templateName,
                                    if (isSelected(it.id!!)) "selectedCell" else null
                                )
                            )
                        }
                        invokeSuccess(searchString==null, contentList, onSuccess, onFail)
                    }
                }
                "accountId" -> {
                    // Accounts are searched on the server by passing searchString, and a null
                    // result becomes an empty list, which leads to noData.
                    apiRepository.getAccounts(fromIdx, getLoadMoreOffset(), searchString) {
                        it.orEmpty().forEach {
                            contentList.add(
                                ZPlatformContentPatternData(
                                    it.id,
                                    it.accountName,
                                    if (isSelected(it.id)) "selectedCell" else null
                                )
                            )
                        }
                        invokeSuccess(true, contentList, onSuccess, onFail)
                    }
                }
                "productId" -> {
                    // Products are also searched on the server, with the search text or an empty
                    // string when it is null.
                    apiRepository.getProductsList(departmentId, searchString ?: "", fromIdx, getLoadMoreOffset(), {
                        it!!.forEach {
                            contentList.add(
                                ZPlatformContentPatternData(
                                    it.id!!,
                                    it.productName,
                                    if (isSelected(it.id!!)) "selectedCell" else null
                                )
                            )
                        }
                        invokeSuccess(searchString==null, contentList, onSuccess, onFail)
                    }, {
                        invokeSuccess(true, ArrayList(), onSuccess, onFail)
                    })
                }
            }
        }
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        bottomSheetUIHandler: ZPlatformOnBottomSheetUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        // Each argument replaces its default only when present, so missing keys keep "" or "-1".
        arguments?.getString("fieldApiName")?.let {
            fieldApiName = it
        }
        arguments?.getString("deptId")?.let {
            departmentId = it
        }
        arguments?.getString("layoutId")?.let {
            layoutId = it
        }
        // Missing arguments leave showAllId false.
        showAllId = arguments?.getBoolean("123001", false) ?: false
        super.initialize(arguments, onSuccess, onFail, bottomSheetUIHandler, navigationHandler)
    }

    /**
     * Sets both the page size for every paged request and the full-page threshold that keeps load
     * more enabled.
     */
    override fun getLoadMoreOffset(): Int {
        return 50
    }
}
