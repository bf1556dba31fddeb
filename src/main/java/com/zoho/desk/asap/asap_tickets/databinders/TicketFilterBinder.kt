/*
 * Builds a filter screen for tickets. It loads departments and accounts first, then lists optional
 * department and account picklist rows and a group of ticket-type rows, with the selected one
 * highlighted. getZPlatformListData stores each row in viewDataMap under its unique id, so
 * doPerform and onResultData can redraw single rows through uiHandler. Tapping a picklist row
 * opens a lookup screen with arguments from getBundle, and the lookup's reply comes back to
 * onResultData. initialize seeds the current choices from its arguments, and the done action sends
 * all five choices back through setResultAndFinish.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.os.Bundle
import android.text.TextUtils

import com.zoho.desk.asap.api.response.ASAPAccount
import com.zoho.desk.asap.asap_tickets.entities.DepartmentEntity
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsAPIRepo
import com.zoho.desk.asap.asap_tickets.utils.TicketProperty
import com.zoho.desk.asap.asap_tickets.utils.TicketUtil
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

import com.zoho.desk.asap.asap_tickets.R

/**
 * Keeps the user's current choice in five fields: ticket type, department id and name, and account
 * id and name. Their defaults hold until initialize or a lookup result replaces them.
 */
class TicketFilterBinder(var c: Context) : ZDPortalListBinder(c, ZDPCommonConstants.TICKETS_ID) {

    /**
     * Unique id given to the header row that sits above the ticket-type rows.
     */
    private val TICKETS_ID = "1001"
    private var apiRepository: TicketsAPIRepo = TicketUtil.getInstance().getAPIRepoInstance(c)
    /**
     * Compared with each row's uniqueId in bindListItem to pick the highlight colour and show the
     * tick, so it must use the same ids as the ticket-type rows.
     */
    private var selectedTicketType = "1101"
    /**
     * Cleared at the start of every list load. An id with no entry, meaning its row was not built,
     * turns the later updateData calls for it into no-ops.
     */
    private var viewDataMap =  HashMap<String, ZPlatformContentPatternData>()
    /**
     * Filled by the fetch helpers. Only the size of these lists decides whether the department and
     * account rows appear.
     */
    private var deptList = ArrayList<DepartmentEntity>()
    private var accountsList = ArrayList<ASAPAccount>()
    /**
     * Sent to the lookup screen as selectedId and returned unchanged on done unless a lookup
     * result or the arguments replace it.
     */
    private var currentAccountId = "201"
    private var currentDepartmentId = "101"
    /**
     * Shown as the picklist value, starting from the "all" label until a lookup or the arguments
     * supply a name.
     */
    private var currentAccountsName: String = deskCommonUtil.getString(
        context,
        R.string.DeskPortal_Ticket_Label_all_account
    )
    private var currentDepartmentName: String = deskCommonUtil.getString(
        context,
        R.string.DeskPortal_Ticket_Label_all_dept
    )


    /**
     * Fetches the first page of accounts only, at most 50 entries. A failed request answers
     * null, which adds nothing; group.leave runs either way, so the notify block still runs.
     */
    private fun fetchAccounts(group: ASAPDispatcherGroup) {
        // Entered before the request starts, so the notify block in getZPlatformListData cannot
        // run before this callback leaves.
        group.enter()
        apiRepository.getAccounts(
            1, 50, null, { accounts ->
                accounts?.let { accountsList.addAll(it) }
                group.leave()
            })
    }


    /**
     * Appends departments on success. The failure callback also leaves the group so the list still
     * gets built, just without a department row.
     */
    private fun fetchDepartments(group: ASAPDispatcherGroup) {
        group.enter()
        apiRepository.getDepartmentsList({ departments ->
            deptList.addAll(departments)
            group.leave()
        }, {
            group.leave()
        })
    }

    /**
     * Builds the lookup screen's arguments. screenTitle is the row's sectionName, or null when the
     * row data is not a TicketProperty. Only ids "1003" and "1002" add reqKey, selectedId and
     * fieldApiName; any other id gets just the common keys.
     */
    private fun getBundle(actionKey: String, data: ZPlatformPatternData?): Bundle {
        val bundle = Bundle()
        bundle.putString("screenTitle", ((data as? ZPlatformContentPatternData)?.data as? TicketProperty)?.sectionName)
        bundle.putBoolean("isLookup", true)
        bundle.putBoolean("123001", true)

        // Passing the current id as selectedId lets the lookup mark the entry that is already
        // chosen.
        when (data?.uniqueId) {
            "1003" -> {
                bundle.putString("reqKey", "1003")
                bundle.putString("selectedId", currentAccountId)
                bundle.putString("fieldApiName", "accountId")
            }

            "1002" -> {
                bundle.putString("reqKey", "1002")
                bundle.putString("fieldApiName", "departmentId")
                bundle.putString("selectedId", currentDepartmentId)
            }
        }
        return bundle
    }

    /**
     * String rows (header and ticket types) read their text from value, and picklist rows read
     * from property. Each layout fills only the keys it contains.
     */
    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        val id = data.uniqueId
        val value = if(data.data is String) data.data as String else ""
        val property = data.data as? TicketProperty
        for (viewData in items) {
            when (viewData.key) {
                "filterCell" -> {
                    // Example: with selectedTicketType "1102", row "1102" gets listSelector while
                    // rows "1101" and "1103" get itemBackground.
                    viewData.dataColor =
                        if (selectedTicketType == id) deskCommonUtil.getCurrentThemeBuilder().listSelector else
                            deskCommonUtil.getCurrentThemeBuilder().itemBackground
                }
                "zpediticon" -> {
                    viewData.setImageData(null, deskCommonUtil.getDrawable(context,R.drawable.zdp_ic_down_arrow))
                }
                "zpTickIcon" -> {
                    // Hidden first and shown only for the selected row, so a row that lost the
                    // selection drops its tick when it is rebound.
                    viewData.isHide = true
                    if (selectedTicketType == id) {
                        viewData.setImageData(null, deskCommonUtil.getDrawable(context,R.drawable.zdp_ic_select))
                        viewData.isHide = false
                    }
                }
                "zplabel" -> {
                    // For string rows property is null, so the label is set to null.
                    viewData.setData(property?.sectionName)
                }
                "zpDepartmentFilterLabel" -> {
                    viewData.setData(value)
                }
                "zpFilterTitle" -> {
                    viewData.setData(value)
                }
                "zpeditfield" -> {
                    // Shows the current department or account name, which onResultData writes into
                    // the property.
                    viewData.setData(property?.value)
                }
            }
        }
        return items
    }

    /**
     * The base class binds first, then the "zpdone" item, if present, gets the localized done
     * text.
     */
    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        super.bindTopNavigation(items)
        items.find {it.key == "zpdone"}?.setData(deskCommonUtil.getString(
            context,
            R.string.DeskPortal_Options_done
        ))
        return items
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        when (actionKey) {
            "onDepartmentFilterClick" -> {
                // currentIndex keeps the previous selection so both the old and new rows get
                // redrawn. Example: selected "1101", tap "1103": currentIndex is "1101",
                // selectedTicketType becomes "1103", and subIndex keeps its default "1103". For an
                // unknown or null id the selection stays and subIndex equals currentIndex.
                var currentIndex = selectedTicketType
                val selectedTicketId = data?.uniqueId
                var subIndex = "1103"

                if (selectedTicketId != null) {
                    when (selectedTicketId) {
                        "1101" -> {
                            currentIndex = selectedTicketType
                            selectedTicketType = "1101"
                            subIndex = "1101"
                        }
                        "1102" -> {
                            currentIndex = selectedTicketType
                            selectedTicketType = "1102"
                            subIndex = "1102"
                        }
                        "1103" -> {
                            currentIndex = selectedTicketType
                            selectedTicketType = "1103"
                        }
                        else -> subIndex = currentIndex
                    }
                } else {
                    subIndex = currentIndex
                }

                // Refresh both the previously selected and the newly selected rows
                viewDataMap[currentIndex]?.let {
                    uiHandler?.updateData(it)
                }

                (viewDataMap[subIndex])?.let {
                    uiHandler?.updateData(it)
                }
            }

            "doneSelection" -> {
                // Returns every current choice under reqKey, so the caller gets ids and names even
                // for filters the user did not touch.
                val bundle = Bundle()
                bundle.putString("deptId", currentDepartmentId)
                bundle.putString("ticketType", selectedTicketType)
                bundle.putString("accountId", currentAccountId)
                bundle.putString("departmentName", currentDepartmentName)
                bundle.putString("accountName", currentAccountsName)
                navHandler?.setResultAndFinish(reqKey, bundle)
            }

            "openLookup" -> {
                // The row's uniqueId becomes the request key, so onResultData can tell an account
                // reply ("1003") from a department reply ("1002").
                data?.uniqueId?.let {
                    navHandler?.startNavigation(ZPlatformNavigationData.invoke().setRequestKey(it)
                        .add()
                        .passData(getBundle(actionKey,data)).build())
                }
            }


        }
    }

    /**
     * Ignores search and isLoadMore and rebuilds the full list on each call. The order is
     * department, account, header, then ticket types.
     */
    override fun getZPlatformListData(
        onListSuccess: ((ArrayList<ZPlatformContentPatternData>) -> Unit),
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        search: String?,
        isLoadMore: Boolean
    ) {
        viewDataMap.clear()
        val group = ASAPDispatcherGroup()
        // When a department id is stored in prefs no request is made, and the department row
        // appears only if deptList already holds entries from an earlier load.
        if(TextUtils.isEmpty(prefUtil.getDepartmentId())) {
            fetchDepartments(group)
        }
        fetchAccounts(group)
        // Runs once every request entered above has left, whether it succeeded or failed.
        group.notify {
            val viewDatas = ArrayList<ZPlatformContentPatternData>()

            // One department alone gives no row, since size must exceed one.
            if(deptList.isNotEmpty() && deptList.size > 1) {
                val ticketProperty = TicketProperty(null, currentDepartmentName, deskCommonUtil.getString(
                    context,
                    R.string.DeskPortal_Ticket_Label_dept
                ), false
                )
                val departmentData = ZPlatformContentPatternData("1002", data = ticketProperty, "Picklist")
                viewDatas.add(departmentData)
                viewDataMap["1002"] = departmentData
            }

            // Any fetched account, even one, adds the account picklist row.
            if(accountsList.isNotEmpty()) {
                val ticketProperty = TicketProperty(null, currentAccountsName, deskCommonUtil.getString(
                    context,
                    R.string.DeskPortal_Ticket_Label_account
                ), false
                )
                val accountData = ZPlatformContentPatternData("1003", data = ticketProperty, "Picklist")
                viewDatas.add(accountData)
                viewDataMap["1003"] = accountData
            }

            // Row "1101" comes with the header whenever this group is shown, "1102" needs account
            // tickets and "1103" needs CC tickets. Example: only CC enabled gives header, "1101",
            // "1103".
            if (prefUtil.isAccountsTicketsEnabled() || prefUtil.isCCTicketsEnabled()) {
                val mainData = ZPlatformContentPatternData(TICKETS_ID, data = deskCommonUtil.getString(
                    context,
                    R.string.DeskPortal_Ticket_Label_tickets
                ),"filterHeaderCell")
                viewDataMap[TICKETS_ID] = mainData
                viewDatas.add(mainData)

                val ticketData = ZPlatformContentPatternData(
                    "1101",
                    data = deskCommonUtil.getString(
                        context,
                        R.string.DeskPortal_Dashboard_myticket_title
                    ),
                    "filterCell"
                )
                viewDataMap["1101"] = ticketData
                viewDatas.add(ticketData)

                if (prefUtil.isAccountsTicketsEnabled()) {
                    val accountData = ZPlatformContentPatternData(
                        "1102",
                        data = deskCommonUtil.getString(
                            context,
                            R.string.DeskPortal_Ticket_Label_team_tickets
                        ),
                        "filterCell"
                    )
                    viewDataMap["1102"] = accountData
                    viewDatas.add(accountData)
                }

                if (prefUtil.isCCTicketsEnabled()) {
                    val ccData =   ZPlatformContentPatternData(
                        "1103",
                        data = deskCommonUtil.getString(
                            context,
                            R.string.DeskPortal_Ticket_Label_cc_tickets
                        ),
                        "filterCell"
                    )
                    viewDataMap["1103"] =ccData
                    viewDatas.add(ccData)
                }

            }

            onListSuccess(viewDatas)
        }
    }

    /**
     * Each argument key that is missing keeps its field's default. The fields must be set before
     * the list is built, since the rows read them.
     */
    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)
        arguments?.getString("deptId")?.let {
            currentDepartmentId = it
        }
        arguments?.getString("accountId")?.let {
            currentAccountId = it
        }
        arguments?.getString("accountName")?.let {
            currentAccountsName = it
        }
        arguments?.getString("departmentName")?.let {
            currentDepartmentName = it
        }
        arguments?.getString("ticketType")?.let {
            selectedTicketType = it
        }
        onSuccess()
        // The title is set before the top navigation segment is rendered, so the bar shows it.
        val title: String = deskCommonUtil.getString(context, R.string.DeskPortal_Label_filters)
        screenTitle = title
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)

    }

    /**
     * Name and id are read separately, so a reply missing one keeps the old value of that one. The
     * new name is written into the row's TicketProperty before updateData so the rebound row shows
     * it.
     */
    override fun onResultData(requestKey: String, data: Bundle?) {
        super.onResultData(requestKey, data)
        if(requestKey == "1003") {
            data?.getString(ZDPCommonConstants.BUNDLE_KEY_SELECTED_VAL)?.let {
                currentAccountsName = it
            }
            data?.getString(ZDPCommonConstants.BUNDLE_KEY_SELECTED_ID)?.let {
                currentAccountId = it
            }
            viewDataMap["1003"]?.let {viewData ->
                val property  = (viewData.data as? TicketProperty)
                property?.value = currentAccountsName
                uiHandler?.updateData(viewData)
            }
        } else if(requestKey == "1002") {
            data?.getString(ZDPCommonConstants.BUNDLE_KEY_SELECTED_VAL)?.let {
                currentDepartmentName = it
            }

            data?.getString(ZDPCommonConstants.BUNDLE_KEY_SELECTED_ID)?.let {
                currentDepartmentId = it
            }

            viewDataMap["1002"]?.let {viewData ->
                val property  = (viewData.data as? TicketProperty)
                property?.value = currentDepartmentName
                uiHandler?.updateData(viewData)
            }
        }
    }

}
