/*
 * Drives a ticket detail screen: it loads one ticket, then fetches that ticket's field
 * definitions, form sections, secondary contacts and resolution at the same time. A shared
 * ASAPDispatcherGroup counts these requests. Only after all of them finish are the open and closed
 * status names and the closed or on-hold flags worked out, and the collapsing header and bottom
 * bar rendered. The view-pager pages, bottom-bar visibility and outgoing bundles read state that
 * this header load fills in, so their content depends on whether getZPlatformHeaderData has
 * already finished. Results from the reply, comment, close-confirmation and thread screens update
 * the cached status and contacts and are passed on to other screens through navHandler. Back
 * navigation either pops to an earlier creation step when previewing, or reports whether the
 * ticket list should refresh.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.response.ASAPContact
import com.zoho.desk.asap.api.response.Ticket
import com.zoho.desk.asap.api.response.TicketField
import com.zoho.desk.asap.api.response.TicketResolution
import com.zoho.desk.asap.api.response.TicketSection
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity
import com.zoho.desk.asap.asap_tickets.utils.TicketBinderUtil
import com.zoho.desk.asap.asap_tickets.utils.TicketUtil
import com.zoho.desk.asap.common.databinders.ZDPortalDetailsBinder
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPageContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import java.util.Optional

/**
 * Most fields below are empty after initialize and are filled only by the header load.
 */
class TicketDetailsBinder(context: Context) : ZDPortalDetailsBinder(context, ZDPCommonConstants.TICKETS_ID) {

    /**
     * Read from the "ticketId" argument and sent with every API call and outgoing bundle; it stays
     * null if the argument is absent.
     */
    private var ticketId: String? = null
    private var ticketNumber: String? = null
    private var apiRepository = TicketUtil.getInstance().getAPIRepoInstance(context)
    private val ticketUtil = TicketUtil.getInstance()
    private var replyIconData: ZPlatformViewData? = null
    private var ticketResponse: Ticket? = null
    /**
     * Set by matching the ticket's status against the status field's mapping once all requests
     * finish; updateTheStatusToProperties flips it afterwards.
     */
    private var isClosed = false
    private var isOnHold = false
    /**
     * Filled only when the thread list reports its first thread; when that thread is a draft, a
     * reply action becomes "editDraft".
     */
    private var firstThread: TicketThreadEntity? = null
    private var ticketChannel: String? = null
    /**
     * The first status names whose mapping is "closed" or "open"; closing a ticket sends
     * closedStatus and reopening restores openStatus. Both are null until the fields load.
     */
    private var closedStatus: String? = null
    private var openStatus: String? = null
    /**
     * Every enter on this group is paired with a leave in both the success and failure callbacks,
     * so a failed request still lets notify run.
     */
    private var dispatcherGrp = ASAPDispatcherGroup()
    /**
     * Changed in place with clear and addAll, so the list instance never changes.
     */
    private var secondaryContacts = arrayListOf<ASAPContact>()
    private var hasBluePrint: Boolean = false
    private var ticketRes: TicketResolution? = null
    /**
     * Becomes true only in fetchTicketForm, when the form has an editable secondaryContacts field,
     * and is never reset.
     */
    private var canEnableCC: Boolean = false
    /**
     * Preview flags that choose the back-navigation target in onBackPressed.
     */
    private var isTicketPreview = false
    private var isDeptClosed = false
    private var isLayoutClosed = false

    /**
     * Keyed by field id in insertion order; fetchTicketFields replaces the map before each
     * request.
     */
    var ticketFieldsList = LinkedHashMap<String, TicketField>()
    private var ticketSectionsList: ArrayList<TicketSection>? = null

    /**
     * Starts from the base bundle plus ticketId. Reply, comment and editDraft instead return a
     * separate bundle built by TicketBinderUtil, so base entries are dropped; "-1" stands in when
     * ticketId is null.
     */
    override fun getBundle(actionKey: String): Bundle {
        val bundle = super.getBundle(actionKey)
        bundle.putString("ticketId", ticketId)
        // Search gets only the base bundle plus ticketId.
        when (actionKey) {
            "zpsearch" -> {

            }
            "zpCloseTicket" -> {
                bundle.putString("alertMsg", deskCommonUtil.getString(context,
                    R.string.DeskPortal_Tickets_Label_close_ticket_hint))
            }
            "zpComment", "zpReply", "editDraft" -> {
                return TicketBinderUtil.getInstance(context)
                    .passDataToTicketReply(actionKey, ticketId ?: "-1", firstThread, null,
                        canEnableCC, secondaryContacts, ticketChannel)
            }
        }
        return bundle
    }

    /**
     * The back-press result carries only needRefresh, which is set after a close or by a child
     * screen's result.
     */
    override fun getBundleForBackPress(): Bundle {
        val bundle = Bundle()
        bundle.putBoolean("needRefresh", needRefresh)
        return bundle
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (zustatetype: ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        detailUIHandler: ZPlatformOnDetailUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        needToPassDataOnBackPress = true
        super.initialize(arguments, onSuccess, onFail, detailUIHandler, navigationHandler)
        // Success is reported and the fixed segments render before the arguments are read; ticket
        // data comes later through getZPlatformHeaderData.
        onSuccess()
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.container)
        ticketId = arguments?.getString("ticketId")
        ticketNumber = arguments?.getString("ticketNumber")
        ticketChannel = arguments?.getString("ticketChannel")
        // For example, ticketNumber "1024" gives the title "#1024". With no number, screenTitle is
        // left unchanged.
        ticketNumber?.let { screenTitle = "#$it" }
        // getBoolean without a default returns false for a missing key, so the current value is
        // kept only when arguments itself is null.
        isTicketPreview = arguments?.getBoolean("isPreview") ?: isTicketPreview
        isDeptClosed = arguments?.getBoolean("isDeptFinished", false) ?: isDeptClosed
        isLayoutClosed = arguments?.getBoolean("isLayoutFinished", false) ?: isLayoutClosed
    }

    /**
     * Builds two pages, the conversation thread list and the properties page, passing state as
     * JSON strings. If this runs before the header load, Gson turns the null ticketRes and
     * ticketResponse into "null", and the contacts into "[]".
     */
    override fun getZPlatformViewPagerData(
        recordId: String,
        fieldName: String
    ): ArrayList<ZPlatformPageContentPatternData?>? {
        val ticketPageList = arrayListOf<ZPlatformPageContentPatternData?>()
        var threadsBundle = Bundle()
        threadsBundle.putString("ticketId", ticketId)
        threadsBundle.putString(
            "ticketResolution",
            gson.toJson(ticketRes)
        )
        threadsBundle.putString("contactsData", gson.toJson(secondaryContacts))
        threadsBundle.putString("ticketChannel", ticketChannel)
        threadsBundle.putBoolean("isCCEnabled", canEnableCC)
        ticketPageList.add(
            ZPlatformPageContentPatternData(
                "threadList",
                "threadList",
                threadsBundle, deskCommonUtil.getString(
                    context,
                    R.string.DeskPortal_Ticket_Label_conversaiton
                )
            )
        )
        // The properties page receives isClosed and isOnHold as they stand when the pages are
        // built.
        var ticketDetails = Bundle()
        ticketDetails.putString("ticketId", ticketId)
        ticketDetails.putString("ticketDetails", gson.toJson(ticketResponse))
        ticketDetails.putString("contactsData", gson.toJson(secondaryContacts))
        ticketDetails.putBoolean("isClosed", isClosed)
        ticketDetails.putBoolean("isOnHold", isOnHold)
        ticketPageList.add(
            ZPlatformPageContentPatternData(
                "propertyDetail",
                "propertyDetail",
                ticketDetails, deskCommonUtil.getString(
                    context,
                    R.string.DeskPortal_Ticket_Label_properites
                )
            )
        )

        return ticketPageList
    }

    override fun getZPlatformHeaderData(
        onHeaderSuccess: (ZPlatformContentPatternData) -> Unit,
        onFail: (zustatetype: ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
    ) {
        // The ticket is fetched only once per binder; later header requests, including after a
        // retry, reuse the cached response.
        if (ticketResponse == null) {
            apiRepository.getTicketDetails(ticketId, { deskTicketDetailResponse ->
                ticketResponse = deskTicketDetailResponse
                onTicketFetchSucc(deskTicketDetailResponse, onHeaderSuccess)
            }, {
                // Sets the header error message before the failure is reported.
                serverErrorHeaderRes = R.string.DeskPortal_Errormsg_tickets_fetch_failure
                invokeOnFail(onFail, it)
            })
        } else {
            ticketResponse?.let { deskTicketDetailResponse ->
                onTicketFetchSucc(deskTicketDetailResponse, onHeaderSuccess)
            }
        }
    }

    /**
     * Adds up to four requests to the shared group, then registers one notify block that runs when
     * all of them have left. departmentId and layoutId are asserted non-null, so a ticket without
     * them throws.
     */
    private fun onTicketFetchSucc(
        deskTicketDetailResponse: Ticket,
        onHeaderSuccess: (ZPlatformContentPatternData) -> Unit
    ) {
        // Fields and form are requested only while still empty, so a failed fetch is tried again
        // on the next header load.
        if (ticketFieldsList.isEmpty()) {
            fetchTicketFields(
                dispatcherGrp,
                deskTicketDetailResponse.departmentId!!,
                deskTicketDetailResponse.layoutId!!
            )
        }

        if (ticketSectionsList.isNullOrEmpty()) {
            fetchTicketForm(
                dispatcherGrp,
                deskTicketDetailResponse.departmentId!!,
                deskTicketDetailResponse.layoutId!!
            )
        }
        hasBluePrint = deskTicketDetailResponse.hasBlueprint
        // Contact ids are joined with commas, so ["11","12"] becomes "11,12". On failure, the
        // previously loaded contacts stay.
        deskTicketDetailResponse.secondaryContacts?.let { secondaryContacts ->
            if (secondaryContacts.isNotEmpty()) {
                dispatcherGrp.enter()
                val str = TextUtils.join(",", secondaryContacts)
                apiRepository.getContactsByIds(str, {
                    this.secondaryContacts.clear()
                    this.secondaryContacts.addAll(it)
                    dispatcherGrp.leave()
                }, {
                    dispatcherGrp.leave()
                })
            }
        }
        // The resolution is requested only when the ticket reports one; otherwise ticketRes stays
        // null.
        if (deskTicketDetailResponse.resolution != null) {
            dispatcherGrp.enter()
            apiRepository.getTicketResolution(ticketId, {
                ticketRes = it
                dispatcherGrp.leave()
            }, {
                dispatcherGrp.leave()
            })
        }
        dispatcherGrp.notify {
            isHideBottomActions = false
            // The filter ignores case, but the check inside is case-sensitive, so only a field
            // whose apiName is exactly "status" is used.
            val status = ticketFieldsList.filter {
                "status".equals(it.value.apiName, true)
            }
            status.forEach { (_, value) ->
                if ("status" == value.apiName) {
                    value.statusMapping?.forEach {
                        // The blank checks keep the first match. For example, the mappings
                        // Open→open, Reopened→open, Closed→closed give openStatus "Open" and
                        // closedStatus "Closed".
                        if (it.mappingValue.equals("open", true)&&
                            openStatus.isNullOrBlank()){
                            openStatus = it.name
                        }
                        if (it.mappingValue.equals("closed", true) && TextUtils.isEmpty(
                                closedStatus
                            ))
                            closedStatus = it.name
                        // If the ticket's status is "Closed" and it maps to "closed", then
                        // isClosed is true and isOnHold is false; a mapping of "On Hold" sets
                        // isOnHold instead.
                        if (it.name == ticketResponse?.status) {
                            isClosed = it.mappingValue.equals("closed", true)
                            isOnHold = it.mappingValue.equals("On Hold", true)
                        }
                    }
                }
            }
            // The ticket id is asserted non-null here.
            onHeaderSuccess(
                ZPlatformContentPatternData(
                    deskTicketDetailResponse.id!!,
                    deskTicketDetailResponse
                )
            )
            // The bottom bar is rendered again so that bindBottomNavigation sees the updated
            // isClosed, hasBluePrint and isHideBottomActions.
            uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.collapsingHeader)
            uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
        }
    }

    /**
     * Stores the form sections and scans every field of every section for an editable
     * secondaryContacts field. On failure the sections stay null.
     */
    private fun fetchTicketForm(
        dispatcherGroup: ASAPDispatcherGroup,
        deptId: String,
        layoutId: String
    ) {
        dispatcherGroup.enter()
        apiRepository.getTicketFormWithFields(deptId, layoutId, {
            ticketSectionsList = it
            ticketSectionsList?.let {
                for (ticketSection in ticketSectionsList!!) {
                    val fields = ticketSection.fields
                    for (field in fields) {
                        if ("secondaryContacts" == field.fieldName && !field.isReadOnly) {
                            canEnableCC = true
                        }
                    }
                }
            }
            dispatcherGroup.leave()
        }, {
            dispatcherGroup.leave()
        })
    }

    /**
     * Entries without an id are skipped, and a later field with the same id overwrites an earlier
     * one. Because the map is emptied before the request, readers see no fields until the response
     * arrives.
     */
    private fun fetchTicketFields(
        dispatcherGroup: ASAPDispatcherGroup,
        deptId: String,
        layoutId: String
    ) {
        dispatcherGroup.enter()
        ticketFieldsList = LinkedHashMap()
        apiRepository.getTicketFields(deptId, layoutId, {
            for (ticketField in it) {
                ticketField?.id?.let {
                    ticketFieldsList[it] = ticketField
                }
            }
            dispatcherGroup.leave()
        }, {
            dispatcherGroup.leave()
        })
    }

    /**
     * Runs on every bottom-bar render: it sets action icons and hides holders according to the
     * ticket configuration and the current state.
     */
    override fun bindBottomNavigation(bottomItems: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        super.bindBottomNavigation(bottomItems)
        bottomItems.forEach {
            when (it.key) {
                "zpcommenticon" -> {
                    it.setImageData(
                        null,
                        deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_action_comment),
                        null,
                        null
                    )
                }
                "zpreplyicon" -> {
                    it.setImageData(
                        null,
                        deskCommonUtil.getDrawable(
                            context,
                            R.drawable.zdp_ic_action_ticket_reply
                        ), null, null
                    )
                    // Keeps a reference to the reply item so checkAndChangeOption can later swap
                    // its icon between reply and edit-draft.
                    replyIconData = it
                }
                "zpcloseTicketicon" -> {
                    it.setImageData(
                        null,
                        deskCommonUtil.getDrawable(
                            context,
                            R.drawable.zdp_ic_ticket_close
                        ),
                        null,
                        null
                    )
                }
                "zpeditPropertiesicon" -> {
                    it.setImageData(
                        null,
                        deskCommonUtil.getDrawable(
                            context,
                            R.drawable.zdp_ic_action_edit
                        ), null, null
                    )
                }
                "zpreplyParentHolder" -> {
                    // Reply is hidden only when a configuration exists and forbids replies; with
                    // no configuration it is shown.
                    it.isHide = ticketUtil.getTicketConfiguration() != null && !ticketUtil.getTicketConfiguration()?.isReplyAllowed!!
                }
                "zpcommentParentHolder" -> {
                    it.isHide = ticketUtil.getTicketConfiguration() != null && !ticketUtil.getTicketConfiguration()?.isCommentAllowed!!
                }
                "zpcloseTicketParentHolder" -> {
                    // Close is hidden when the ticket is already closed, has a blueprint, or the
                    // configuration forbids ticket updates.
                    it.isHide = isClosed || hasBluePrint ||  (ticketUtil.getTicketConfiguration() != null && !ticketUtil.getTicketConfiguration()?.isTicketUpdateAllowed!!)
                }
                "ZPConversationBottomHolder" ->{
                    it.isHide = isHideBottomActions
                }
            }
        }
        return bottomItems
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        when (actionKey) {
            "zpComment", "zpReply" -> {
                val alteredActionKey: String =
                    if ("zpReply" == actionKey && firstThread != null && firstThread!!.isDraft) "editDraft" else actionKey
                navHandler?.startNavigation(
                    ZPlatformNavigationData()
                        .setRequestKey(alteredActionKey)
                        .add()
                        .passData(getBundle(alteredActionKey))
                        .build()
                )
            }
            "zpCloseTicket" -> {
                // Closing first opens a confirmation dialog; its answer comes back to onResultData
                // under "zpCloseTicket".
                navHandler?.startNavigation(
                    ZPlatformNavigationData()
                        .setRequestKey(actionKey)
                        .add()
                        .setNavigationKey("asapAlertDialogScreen")
                        .passData(getBundle(actionKey))
                        .build()
                )
            }
        }
    }

    /**
     * Converts the Ticket into a TicketEntity by serializing it to JSON and parsing it back, which
     * carries over fields whose JSON names match. Before the ticket loads, basedata is returned
     * untouched.
     */
    override fun bindItems(
        referencedata: ZPlatformContentPatternData,
        basedata: java.util.ArrayList<ZPlatformViewData>
    ): java.util.ArrayList<ZPlatformViewData>? {
        var ticket: TicketEntity? = null
        if (ticketResponse != null) {
            val gson = Gson()
            ticket = gson.fromJson(gson.toJson(ticketResponse), object : TypeToken<TicketEntity>() {}.type)
        }
        if (ticketResponse != null) {
            basedata.forEach { jsonData ->
                TicketBinderUtil.getInstance(context).renderTicketMeta(ticket,jsonData,true)
                // The priority label is filled straight from the entity's priority value.
                if (jsonData.key == "zpPriorityLabel" ){
                    jsonData.setData(ticket?.priority)
                }
            }
        }
        return basedata
    }

    override fun onResultData(requestKey: String, data: Bundle?) {
        super.onResultData(requestKey, data)
        when (requestKey) {
            "firstThread" -> {
                data?.apply {
                    getString("firstThread")?.let {
                        checkAndChangeOption(it)
                    }
                }
                // Once needRefresh is true it stays true; a null bundle or a missing key counts as
                // false.
                needRefresh = needRefresh || Optional.ofNullable(data)
                    .map { d: Bundle ->
                        d.getBoolean(
                            "needRefresh",
                            false
                        )
                    }
                    .orElse(false)
            }
            "editDraft", "zpComment", "zpReply" -> {
                data?.let {
                    // Contacts and status are processed only when the child screen returned
                    // "addEditRes".
                    if (it.getString("addEditRes") != null) {
                        it.getString("contactsData")?.let {
                            secondaryContacts.clear()
                            secondaryContacts.addAll(
                                gson.fromJson(
                                    it,
                                    object : TypeToken<ArrayList<ASAPContact>>() {}.type
                                )
                            )
                            val bundle = Bundle()
                            bundle.putString("contactsData", it)
                            // The same contacts JSON is sent under two result keys, so both
                            // listening screens receive the new contact list.
                            navHandler?.setResult("contactsDataToConversation", bundle)
                            navHandler?.setResult("contactsData", bundle)
                        }
                        if (it.getInt(
                                "convType",
                                1
                            ) == 0
                        ) {
                            updateTheStatusToProperties(
                                gson.fromJson(
                                    it.getString("conversation", ""),
                                    TicketThreadEntity::class.java
                                ).isDraft
                            )
                        }
                        // The whole returned bundle is passed on under "ticketResolution".
                        navHandler?.setResult("ticketResolution", it)
                    }
                }
            }
            "zpCloseTicket" -> {
                // The ticket is closed only when the user confirmed the dialog.
                if ((data?.getString("alertRes") == "zdp_alert_ok")) {
                    handleCloseTicket()
                }
            }
            "isClosed" -> {
                data?.let {
                    updateTheStatusToProperties(it.getBoolean("isClosed"))
                }
            }
        }
    }

    /**
     * Parses the thread JSON and swaps only the reply item's icon. If the bottom bar has not been
     * bound yet, replyIconData is null and an empty item list is sent.
     */
    private fun checkAndChangeOption(firstThread: String?) {
        if (firstThread != null) {
            this.firstThread =
                gson.fromJson(firstThread, TicketThreadEntity::class.java)
            this.firstThread?.let {
                var bottomItems = arrayListOf<ZPlatformViewData>()
                if (it.isDraft) {
                    replyIconData?.let {
                        bottomItems.add(it)
                        it.setImageData(
                            null,
                            deskCommonUtil.getDrawable(
                                context,
                                R.drawable.zdp_ic_action_edit_draft
                            ),
                            null,
                            null
                        )
                    }
                } else {
                    replyIconData?.let {
                        bottomItems.add(it)
                        it.setImageData(
                            null,
                            deskCommonUtil.getDrawable(
                                context,
                                R.drawable.zdp_ic_action_ticket_reply
                            ),
                            null,
                            null
                        )
                    }
                }
                uiHandler?.updateSegmentItemUI(
                    ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar,
                    bottomItems
                )
            }
        }
    }

    /**
     * Sends closedStatus, which is still null if the field definitions never loaded. On success,
     * needRefresh is set so the list refreshes on back.
     */
    private fun handleCloseTicket() {
        apiRepository.closeTicket(ticketId, closedStatus, {
            uiHandler?.showToast(
                deskCommonUtil.getString(context,
                    R.string.DeskPortal_Tickets_Toastmsg_close_ticket_success)
            )
            needRefresh = true
            updateTheStatusToProperties(true)
        }, {
            uiHandler?.showToast(deskCommonUtil.getString(context,R.string.DeskPortal_Tickets_Toastmsg_close_ticket_failure))
        })

    }

    /**
     * Changes the status only when the new state differs. For example, with isClosed false and
     * curIsClosed true, the status becomes closedStatus. The state is always published under
     * "ticketStatusUpdate" and the bottom bar re-rendered, whether or not it changed.
     */
    private fun updateTheStatusToProperties(curIsClosed: Boolean) {

        if (isClosed && !curIsClosed){
            isClosed = false
            ticketResponse?.status = openStatus
        }else if (!isClosed && curIsClosed){
            isClosed = true
            ticketResponse?.status = closedStatus
        }

        navHandler?.setResult("ticketStatusUpdate", Bundle().apply {
            putBoolean("isClosed", isClosed)
            putString("ticketStatus", ticketResponse?.status)
        })
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
    }

    /**
     * Refreshes after the base retry; cached ticket data is reused by the header load.
     */
    override fun retryAction() {
        super.retryAction()
        uiHandler?.refresh()
    }

    override fun onBackPressed(): Pair<Boolean, Pair<String?, Bundle?>?>? {

        // Pops back to the first creation step not yet finished. For example, with the department
        // done and the layout not, it goes to "ticketLayoutScreen". Returning true reports the
        // back press as handled here.
        if(isTicketPreview){
            val screen = if (!isDeptClosed){
                "ticketDepartmentScreen"
            }else if(!isLayoutClosed){
                "ticketLayoutScreen"
            }else{
                "ticketPropertyEditorScreen"
            }
            navHandler?.startNavigation(ZPlatformNavigationData.Builder().popUpTo(screen).build())
            return Pair(true, null)
        }else{
            // Outside preview, the refresh flag goes to the parent under "ticketsWidgetRefresh",
            // and the base class finishes handling the back press.
            val bundle = Bundle()
            bundle.putBoolean("needRefresh", needRefresh)
            navHandler?.setParentResult("ticketsWidgetRefresh", bundle)
        }
        return super.onBackPressed()
    }

}
