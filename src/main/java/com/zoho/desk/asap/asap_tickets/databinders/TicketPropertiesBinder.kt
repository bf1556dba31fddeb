/*
 * Builds the read-only list of a ticket's properties for a detail screen, plus its attachments,
 * and keeps that list in step with results from other screens. initialize must run first: it reads
 * the ticket id, ticket JSON, closed and on-hold flags and CC contacts from the arguments, and it
 * creates the chip binder that bindListItem uses. On the first load, getZPlatformListData starts
 * whichever of the field, form, layout-rule and attachment requests are not yet cached and joins
 * them on one dispatcher group. It then assembles system rows, unsectioned fields, section headers
 * with their fields, the assignee and the CC row, filters them through the layout rules and caches
 * the result in currentListData. onResultData later changes the cached pattern objects in place
 * and asks uiHandler to redraw just those rows.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPContact
import com.zoho.desk.asap.api.response.LayoutRule
import com.zoho.desk.asap.api.response.LayoutRuleAction
import com.zoho.desk.asap.api.response.Ticket
import com.zoho.desk.asap.api.response.TicketField
import com.zoho.desk.asap.api.response.TicketSection
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsAPIRepo
import com.zoho.desk.asap.asap_tickets.utils.TicketBinderUtil
import com.zoho.desk.asap.asap_tickets.utils.TicketProperty
import com.zoho.desk.asap.asap_tickets.utils.TicketUtil
import com.zoho.desk.asap.asap_tickets.utils.TicketValidationUtil
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.asap.common.utils.ZDPAttachmentListData
import com.zoho.desk.asap.common.utils.ZDPAttachmentStatus
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

/**
 * A list binder registered under the tickets id whose rows carry TicketProperty data, or
 * attachment data for attachment rows.
 */
class TicketPropertiesBinder(c: Context) : ZDPortalListBinder(c, ZDPCommonConstants.TICKETS_ID) {

    private var ticketId: String? = null
    private var ticketDetails: Ticket? = null
    /**
     * When true, the due-date row is hidden and the overdue check is told the ticket is closed; a
     * ticketStatusUpdate result can change it.
     */
    private var isClosed = false
    /**
     * Controls whether the onHoldTime row is shown; it is cleared when a status update closes the
     * ticket.
     */
    private var isOnHold = false
    /**
     * The status, on-hold and due-date rows are kept after each load so onResultData can redraw
     * them without rebuilding the list.
     */
    private var statusViewData: ZPlatformContentPatternData? = null
    private var onHoldSinceData: ZPlatformContentPatternData? = null
    private var dueDateData: ZPlatformContentPatternData? = null
    /**
     * The last status received from a ticketStatusUpdate result; when set, it replaces the status
     * parsed from the ticket JSON.
     */
    private var ticketCurrentStatus: String? = null
    /**
     * The same list instance is handed to CCChipListBinder, so updates replace its contents rather
     * than the reference.
     */
    private var secondaryContacts = ArrayList<ASAPContact>()
    private var apiRepository: TicketsAPIRepo = TicketUtil.getInstance().getAPIRepoInstance(context)
    /**
     * Stays null until a form fetch succeeds; a null or empty value makes the next load fetch the
     * form again.
     */
    private var ticketSectionsList: ArrayList<TicketSection>? = null
    private val ticketIdFieldId = "ticketId"
    private var secondaryContactFieldData: ZPlatformContentPatternData? = null
    private var secondaryContactField: TicketField? = null

    /**
     * Keyed by field id, falling back to the field name when the id is missing; insertion order
     * follows the API response.
     */
    internal var ticketFieldsList = LinkedHashMap<String, TicketField>()
    /**
     * Refetched on a load only while empty, and a null response leaves the previous list in place.
     */
    internal var layoutRulesList = arrayListOf<LayoutRule>()
    private var attachList = arrayListOf<ZPlatformContentPatternData>()
    private var ticketUtil = TicketUtil.getInstance()
    /**
     * Assigned in initialize, so binding a secondaryContacts row before initialize throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ccChipListBinder : CCChipListBinder

    /**
     * One multi-select binder per row uniqueId, created on the first bind and reused on every
     * later bind of that row.
     */
    private var multiSelectValuesBridge = HashMap<String, ZDPTicketsMultiSelectValuesBinder>()

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        // Attachment rows carry ZDPAttachmentListData, so property is null for them and every
        // field lookup below is null-safe.
        val property = data.data as? TicketProperty

        if (data.data is ZDPAttachmentListData) {
            attachmentUtil.bindAttachments(data, items)
        }


        for (item in items) {
            // Generic field rendering runs on every view first; the key-specific branches below
            // then override data or visibility.
            TicketBinderUtil.getInstance(context).renderTicketField(item, property)
            when (item.key) {
                "zpvaluefield" -> {
                    val propertyId = property?.field?.id
                    val apiName = property?.field?.apiName
                    val type = property?.field?.type

                    // The CC row shows contact chips through the shared chip binder instead of a
                    // text value.
                    if (propertyId == "secondaryContacts") {
                        item.setListDataBridge(ccChipListBinder)
                    } else if(apiName == "dueDate"){
                        // The raw server time is first converted by getDisplayTime and then
                        // formatted as a full date; an empty value shows as an empty string.
                        item.setData(if (!TextUtils.isEmpty(property?.value)) deskCommonUtil.getFullDisplayDate(context,deskCommonUtil.getDisplayTime(context,property?.value)) else "")
                    } else if(type == "Boolean"){
                        // String.toBoolean is true only for "true" in any letter case, so "TRUE"
                        // gives true, "yes" gives false, and a null value passes null.
                        item.setData(rawData = property?.value?.toBoolean())
                    } else if (type == "Multiselect") {
                        // A stored value such as "A;B" is split on semicolons into [A, B] for the
                        // chip list; the binder is built only the first time this row is bound.
                        if (multiSelectValuesBridge[data.uniqueId] == null) {
                            multiSelectValuesBridge[data.uniqueId] =
                                ZDPTicketsMultiSelectValuesBinder(context, data.uniqueId,
                                    property?.value?.run { ArrayList(this.split(";")) }
                                )
                        }
                        item.setListDataBridge(multiSelectValuesBridge[data.uniqueId])

                    } else {
                        item.setData(property?.value)
                    }

                }
                "zpsectiontitle" -> {
                    item.setData(property?.sectionName)
                }
                "fieldHolder" -> {
                    val apiName = property?.field?.apiName
                    // Only the on-hold row can be hidden here, and only while the ticket is not on
                    // hold; every other field row is forced visible.
                    item.isHide = apiName == "onHoldTime" && !isOnHold
                }
                "dueDateHolder" -> {
                    val apiName = property?.value
                    // The due-date row was built with the dash placeholder, so an unset due date
                    // arrives as "-" and hides the row, as does a closed ticket.
                    item.isHide = apiName == emptyValue || isClosed
                }
                "overdueValue" -> {
                    // The overdue text is shown only when ticketUtil judges the due value overdue
                    // for the current closed state.
                    item.setData(ticketUtil.getOverdueTime(context, property?.value))
                        .isHide = !ticketUtil.isOverDue(isClosed, property?.value)
                }
                "assigneeImage"->{
                    // The assignee picture is loaded from the ticket details, with the default
                    // agent drawable as placeholder while loading or when no URL exists.
                    val defaultDrawableRes = deskCommonUtil.getDrawable(
                        context,
                        R.drawable.zdp_ic_agent_default
                    )
                    val photoURL = ticketDetails?.assignee?.photoURL
                    item.setImageData(
                        placeHolderIcon = defaultDrawableRes,
                        photoURL = photoURL
                    )
                }
                "ccFieldHolder" -> {
                    // The CC holder is hidden whenever the shared contact list is empty, so a
                    // contacts result that empties it hides the row on redraw.
                    item.isHide = secondaryContacts.isEmpty()
                }
            }
        }
        return items
    }


    /**
     * Setup must complete here before any list load or bind, because it fills the state that those
     * methods read.
     */
    override fun initialize(
        arguments: Bundle?, onSuccess: () -> Unit, onFail: (ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler, navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)
        // Success is reported straight after the base setup; the parsing below is synchronous, so
        // it is done before this call returns.
        onSuccess()
        // Both keys are matched by name in onResultData, which only receives results for keys
        // subscribed here.
        navHandler?.subscribeForResult("contactsData")
        navHandler?.subscribeForResult("ticketStatusUpdate")
        ticketId = arguments?.getString("ticketId")
        // The TypeToken keeps the generic element type so Gson builds ASAPContact objects rather
        // than untyped maps.
        arguments?.getString("contactsData")?.let { contactsJson ->
            secondaryContacts.apply {
                clear()
                addAll(gson.fromJson<ArrayList<ASAPContact>>(contactsJson,object : TypeToken<ArrayList<ASAPContact>>() { }.type))
            }
        }
        // The chip binder gets the same list instance that onResultData later refills.
        ccChipListBinder = CCChipListBinder(context,secondaryContacts,false)
        arguments?.getString("ticketDetails")?.run {
            // A status received earlier through a status result overrides the status stored in the
            // JSON.
            ticketDetails = gson.fromJson(this, Ticket::class.java)?.apply {
                status = ticketCurrentStatus ?: status
            }
        }

        // getBoolean returns false when a key is absent, so missing flags mean open and not on
        // hold.
        arguments?.run {
            isClosed = getBoolean("isClosed")
        }

        arguments?.run {
            isOnHold = getBoolean("isOnHold")
        }
        uiHandler?.renderSegmentUI(ZPSegmentType.listItem)
    }



    /**
     * Returns the cached list, reports a failure, or fetches the missing metadata and rebuilds the
     * list, depending on cache state and ticket details.
     */
    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        search: String?,
        isLoadMore: Boolean
    ) {
        // A plain reload with a cached list returns the cache without any network call; a
        // load-more request always falls through.
        if (!isLoadMore && currentListData.isNotEmpty()) {
            onListSuccess(currentListData)
        } else if (ticketDetails == null) {
            serverErrorHeaderRes = R.string.DeskPortal_Errormsg_tickets_fetch_failure
            invokeOnFail(onFail, ZDPortalException(106, "Server exception"))
        } else {
            val dispatcherGroup = ASAPDispatcherGroup()
            ticketDetails?.run{
                // Each fetch starts only when its cache is empty; departmentId and layoutId are
                // force-unwrapped and throw if the ticket lacks them.
                if(ticketFieldsList.isEmpty()) {
                    fetchTicketFields(dispatcherGroup, departmentId!!, layoutId!!)
                }
                if(ticketSectionsList.isNullOrEmpty()) {
                    fetchTicketForm(dispatcherGroup, departmentId!!, layoutId!!)
                }
                if(layoutRulesList.isEmpty()) {
                    fetchLayoutRules(dispatcherGroup, departmentId!!, layoutId!!)
                }
            }
            if(attachList.isEmpty()) {
                fetchTicketAttachments(dispatcherGroup)
            }
            // This block runs once every request that entered the group has left, whether it
            // succeeded or not.
            dispatcherGroup.notify {
                // Final order: the assignee row first, then everything in systemDataList, then the
                // CC row appended last.
                val allFieldsData = linkedMapOf<String, ZPlatformContentPatternData>()
                ////////////System Sections///////////////////
                val systemDataList = linkedMapOf<String, ZPlatformContentPatternData>()
                // Holds undashed values keyed by apiName; the layout-rule validator evaluates rule
                // conditions against this map.
                val fieldValuesMap = hashMapOf<String,TicketProperty>()
                //Excluding Fields
                val excludedFields = arrayListOf(
                    "contactId", "subject", "resolution", "description",
                    "secondaryContacts", "assigneeId"
                )
                //Ticket id
                var ticketIdField = TicketField()
                ticketIdField.apply {
                    apiName = ticketIdFieldId
                    name = ticketIdFieldId
                    displayLabel =
                        deskCommonUtil.getString(
                            context,
                            R.string.DeskPortal_Label_TicketID
                        )
                    // The display value is the ticket number with a hash prefix, so ticket number
                    // 101 shows as "#101".
                    defaultValue = "#" + ticketDetails?.ticketNumber
                }
                systemDataList[ticketIdFieldId] =
                    ZPlatformContentPatternData(
                        ticketIdFieldId, TicketProperty(
                            ticketIdField,
                            ticketIdField.defaultValue,
                            ticketIdField.apiName,
                            false
                        ), "fieldHolder"
                    )

                //Created On
                var createdOnField = TicketField()
                createdOnField.apply {
                    apiName = "createdTime"
                    name = apiName
                    displayLabel =
                        deskCommonUtil.getString(
                            context,
                            R.string.DeskPortal_Tickets_Label_created_on
                        )
                    defaultValue =
                        deskCommonUtil.getFullDisplayDate(
                            context,
                            deskCommonUtil.getDisplayTime(
                                context,
                                ticketDetails?.createdTime
                            )
                        )
                }
                // Stored under the key "createdTime", so this row follows the ticket id row in the
                // map order.
                systemDataList["createdTime"] =
                    ZPlatformContentPatternData(
                        ticketIdFieldId, TicketProperty(
                            createdOnField,
                            createdOnField.defaultValue,
                            createdOnField.apiName,
                            false
                        ), "fieldHolder"
                    )
                //Form Fields
                ticketFieldsList.forEach {
                    // Fields in this loop that belong to no section are listed as loose rows
                    // before any section.
                    var key = "fieldHolder"
                    // A field counts as placed when any section lists a field with the same
                    // apiName; with no sections loaded every non-excluded field lands here.
                    val addedToList = ticketSectionsList?.any { section ->
                        section.fields.firstOrNull { field -> field?.apiName == it.value.apiName } != null
                    } ?: false
                    // The CC field is captured by name even when excluded, because it gets its own
                    // row after the section loop.
                    if(it.value.name=="secondaryContacts"){
                        secondaryContactField = it.value
                    }
                    if(!addedToList && !excludedFields.contains(it.value.apiName)) {
                        // The map gets the raw value (null when empty) for rule checks, while the
                        // row below gets the dashed display value.
                        fieldValuesMap[it.value.apiName!!] = TicketProperty(it.value, getPropertyValue(it.value,ticketDetails,false),null,false)
                        if (it.value.apiName == "dueDate") {
                            // The due date uses its own holder so bindListItem's dueDateHolder
                            // rule can hide it when unset or closed.
                            key = "dueDateHolder"
                        }
                        systemDataList[it.value.apiName!!] = ZPlatformContentPatternData(
                            it.value.id!!, TicketProperty(
                                it.value,
                                getPropertyValue(it.value,ticketDetails,true),
                                null,
                                false
                            ), key
                        )
                    }
                }

                //On Hold Since
                var onHoldSinceField = TicketField()
                // The on-hold row is always built; bindListItem hides it unless isOnHold is true.
                onHoldSinceField.apply {
                    apiName = "onHoldTime"
                    name = apiName
                    displayLabel =
                        deskCommonUtil.getString(
                            context,
                            R.string.DeskPortal_Tickets_Label_onhold_since
                        )
                    defaultValue =
                        deskCommonUtil.getFullDisplayDate(
                            context,
                            deskCommonUtil.getDisplayTime(
                                context,
                                ticketDetails?.onholdTime
                            )
                        )
                }
                systemDataList["onHoldTime"] =
                    ZPlatformContentPatternData(
                        "onHoldTime", TicketProperty(
                            onHoldSinceField,
                            onHoldSinceField.defaultValue,
                            onHoldSinceField.apiName,
                            false
                        ), "fieldHolder"
                    )
                ///For assignee///
                var assignedTo: TicketField? = null
                // For each section, a header row keyed by the section name is added before its
                // fields, and the map's insertion order keeps the header above them.
                ticketSectionsList?.forEach { ticketSection ->

                    systemDataList[ticketSection.name!!] = ZPlatformContentPatternData(
                        ticketSection.name!!,
                        TicketProperty(
                            TicketField(),
                            null,
                            ticketSection.name,
                            true
                        ),
                        "sectionHolder"
                    )
                    ticketSection.fields.forEach ticketSection@{
                        // Fields without an id are skipped, because the id is needed as the row's
                        // uniqueId.
                        if(it?.id == null) return@ticketSection
                        // The assignee field is captured here and kept out of the section so it
                        // can be placed at the top of the list.
                        if (it.apiName == "assigneeId") {
                            assignedTo = it
                            return@ticketSection
                        }
                        if (excludedFields.contains(it.apiName)) return@ticketSection

                        // Multi-select fields with a real value get the chip holder; when the
                        // dashed lookup returns "-" they fall back to a plain text row showing the
                        // dash.
                        var key = when (it.type) {
                            "Boolean" -> "booleanHolder"
                            "Multiselect" -> if (emptyValue != getPropertyValue(it, ticketDetails, true)) {
                                "multiPickListHolder"
                            } else {
                                "fieldHolder"
                            }
                            else -> "fieldHolder"
                        }

                        if ("assigneeId" == it.apiName) {
                            key = "assignToHolder"
                        }

                        // Section fields go into the rule-input map with their section name, so
                        // rules can also target them by section.
                        fieldValuesMap[it.apiName!!] = TicketProperty(it, getPropertyValue(it,ticketDetails,false),ticketSection.name,false)

                        systemDataList[it.apiName!!] = ZPlatformContentPatternData(
                            it.id!!,
                            TicketProperty(it, getPropertyValue(it,ticketDetails,true), ticketSection.name,false),
                            key
                        )

                    }
                }

                // The assignee row is added only when a section exposed the assignee field and the
                // ticket actually has an assignee.
                val assigneeField = assignedTo
                if (assigneeField != null && ticketDetails?.assignee != null) {
                    fieldValuesMap[assigneeField.apiName!!] = TicketProperty(assigneeField, getPropertyValue(assigneeField, ticketDetails,false), null,false)
                    allFieldsData[assigneeField.apiName!!] = ZPlatformContentPatternData(
                        assigneeField.id!!,
                        TicketProperty(assigneeField, getPropertyValue(assigneeField, ticketDetails,true), null,false),
                        "assignToHolder"
                    )
                }
                // putAll places every system and section row after the assignee row, keeping their
                // own order.
                allFieldsData.putAll(systemDataList)
                // The field's apiName is overwritten with its name, so rules and rows address it
                // as "secondaryContacts" whatever the API called it.
                secondaryContactField?.run {
                    TicketBinderUtil.getInstance(context).updateTooltipForCC(this)
                    this.apiName = this.name
                    val secondaryContactFieldValue = getPropertyValue(this,ticketDetails,true)
                    fieldValuesMap["secondaryContacts"] = TicketProperty(this, getPropertyValue(this,ticketDetails,false),null,false)
                    // The CC pattern data is kept in a field so a contacts result can redraw
                    // exactly this row.
                    secondaryContactFieldData = ZPlatformContentPatternData(
                        this.id!!,
                        TicketProperty(this, secondaryContactFieldValue,null,false),
                        "ccFieldHolder"
                    ).apply {
                        allFieldsData["secondaryContacts"] = this
                    }
                }

                // Layout rules set hide and mandatory flags on the rows and return only the rows
                // left visible, with empty sections dropped.
                val assignedList = checkAndValidateForLayoutRules(layoutRulesList,fieldValuesMap,allFieldsData)
                // Attachments bypass the layout rules: a synthetic "Attachments" section header
                // and the attachment rows are appended after all fields.
                if (attachList.isNotEmpty()) {
                    assignedList.add(
                        ZPlatformContentPatternData(
                            ZDPCommonConstants.ATTACHMENTS_ID,
                            TicketProperty(
                                TicketField(),
                                null,
                                deskCommonUtil.getString(
                                    context,
                                    R.string.DeskPortal_Label_attachments
                                ),
                                true
                            ),
                            "sectionHolder"
                        )
                    )
                    assignedList.addAll(attachList)
                }

                // These are the same objects that sit in the list, so changing their data and
                // calling updateData later changes what is shown.
                dueDateData = systemDataList["dueDate"]
                statusViewData = systemDataList["status"]
                onHoldSinceData = systemDataList["onHoldTime"]

                // The cache is replaced so a later plain reload returns this list without fetching
                // again.
                currentListData.clear()
                currentListData.addAll(assignedList)

                onListSuccess(assignedList)
            }
        }
    }

    /**
     * Handles attachment preview and download actions after the base class has processed the
     * action.
     */
    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        when (actionKey) {
            "onAttachmentClick" -> {
                // Preview navigation takes its bundle from getBundle, which adds the attachment
                // list and the selected position.
                navHandler?.run {
                    navHandler?.startNavigation(
                        ZPlatformNavigationData()
                            .add()
                            .setNavigationKey("asapAttachmentPreviewBaseScreen")
                            .passData(getBundle(actionKey))
                            .build()
                    )
                }
            }

            "zpAttachmentDownload" -> {
                // The download opens a document writer with this action as the request key, so the
                // chosen file location returns to onResultData under "zpAttachmentDownload".
                val attachmentData = (selectedItem?.data as? ZDPAttachmentListData)?.attachmentData
                attachmentData?.attachment?.let { attachment ->
                    navHandler?.run {
                        val attachmentType = deskCommonUtil.getAttachmentType(attachment.name)
                        navHandler?.startNavigation(
                            ZPlatformNavigationData()
                                .setRequestKey(actionKey)
                                .setNavigationKey("startDocumentWriter")
                                .setDocumentWriterData(
                                    name = attachment.name!!,
                                    type = attachmentType ?: "document/*",
                                )
                                .build()
                        )
                    }
                }
            }
        }
    }

    /**
     * Only the preview action gets extra data: all attachments serialized for the preview screen
     * and the index of the tapped one.
     */
    override fun getBundle(actionKey: String): Bundle {
        return super.getBundle(actionKey).apply {
            if (actionKey == "onAttachmentClick") {
                putString(
                    "attachmentPreviewData",
                    attachmentUtil.parseAttachmentsFromPatternData(attachList)
                )
                val attachment = (selectedItem?.data as? ZDPAttachmentListData)
                if (attachment != null) {
                    putInt(
                        "selectedAttachment",
                        attachment.attachmentData.attachPos
                    )
                }
            }
        }
    }
    /**
     * Applies results from the contacts picker, the status change screen and the document writer
     * to the cached rows.
     */
    override fun onResultData(requestKey: String, data: Bundle?) {
        super.onResultData(requestKey, data)
        if (requestKey == "contactsData") {
            // The shared list is refilled in place, so the chip binder holds the same list and the
            // CC row is redrawn to reapply its hide rule.
            data?.getString("contactsData")?.let { contactsJson ->
                secondaryContacts.apply {
                    clear()
                    addAll(gson.fromJson<ArrayList<ASAPContact>>(contactsJson,object : TypeToken<ArrayList<ASAPContact>>() { }.type))
                }
                ccChipListBinder.updateContactsData(secondaryContacts)
                secondaryContactFieldData?.run {
                    uiHandler?.updateData(this)
                }
            }
        } else if (requestKey == "ticketStatusUpdate") {
            // The status arrives as a string alongside a closed flag; the local isClosed inside
            // run shadows the field, which is reached through the qualified this.
            val status = data?.getString("ticketStatus")
            data?.run {
                val isClosed = getBoolean("isClosed")
                // Closing a ticket that was on hold clears the on-hold flag and redraws that row,
                // which bindListItem then hides.
                if (isOnHold && isClosed) {
                    isOnHold = false
                    onHoldSinceData?.run{
                        uiHandler?.updateData(this)
                    }
                }
                // The net effect of both branches is that the field takes the incoming closed
                // value.
                if (this@TicketPropertiesBinder.isClosed && !isClosed) {
                    this@TicketPropertiesBinder.isClosed = false
                } else if (!this@TicketPropertiesBinder.isClosed && isClosed) {
                    this@TicketPropertiesBinder.isClosed = true
                }
                // Storing the status also lets a ticket parsed again in initialize keep the new
                // status.
                ticketCurrentStatus = status
                ticketDetails?.status = status
                // The status row's property value is changed in place before the redraw, so no
                // list rebuild is needed.
                statusViewData?.run {
                    val currentField = this.data as? TicketProperty
                    currentField?.value = status
                    uiHandler?.updateData(this)
                }
                // The due-date row is redrawn because its visibility and overdue text depend on
                // the closed flag that may have just changed.
                dueDateData?.run {
                    uiHandler?.updateData(this)
                }
            }
        }
        // The returned Intent carries the file URI chosen in the document writer; the attachment's
        // row moves through downloading, then downloaded or back to not started.
        if (requestKey == "zpAttachmentDownload") {
            val fileUri = data?.get("ZPlatformResultIntent") as Intent?
            fileUri?.run {
                val currentData = selectedItem?.data as? ZDPAttachmentListData
                currentData?.run {
                    val currentAttachmentData = this.attachmentData
                    updateDownloadProgress(ZDPAttachmentStatus.DOWNLOADING,currentAttachmentData.attachment?.id!!)
                    attachmentUtil.checkAndDownloadFile(currentAttachmentData, onFailed = {
                        updateDownloadProgress(ZDPAttachmentStatus.DOWNLOAD_NOT_STARTED,currentAttachmentData.attachment?.id!!)
                    }, onDownloaded = {
                        updateDownloadProgress(ZDPAttachmentStatus.DOWNLOADED,currentAttachmentData.attachment?.id!!)
                        fileUri?.data?.run {
                            // After a successful download, the cached file at the attachment's
                            // local path is copied to the URI the user picked.
                            deskFileHandler.copyAttachments(this, deskFileHandler.getAttachmentPath(currentAttachmentData.attachment.id!!,currentAttachmentData.attachment.name!!))
                        }
                    })
                }
            }
        }
    }

    /**
     * Enters the group before the request and leaves it in the callback, so the list build waits
     * for the rules.
     */
    private fun fetchLayoutRules(
        dispatcherGroup: ASAPDispatcherGroup,
        departmentId: String,
        layoutId: String
    ) {
        dispatcherGroup.enter()
        apiRepository.getLayoutRules(
            departmentId,
            layoutId,
            {
                if (it != null) {
                    layoutRulesList = it
                }
                dispatcherGroup.leave()
            })
    }

    /**
     * Both success and failure leave the group, so the list build still runs when attachments
     * cannot be loaded.
     */
    private fun fetchTicketAttachments(dispatcherGroup: ASAPDispatcherGroup) {
        dispatcherGroup.enter()
        apiRepository.getTicketAttachments(
            ticketId,
            {
                // Attachment rows are built only when a ticket id exists; their uniqueId is what
                // updateDownloadProgress matches against attachment ids.
                ticketId?.run {
                    attachList = attachmentUtil.getAttachmentsData(
                        it,
                        this,
                        null,
                        6,
                        pattenKey = "attachmentsHolder"
                    )
                }
                dispatcherGroup.leave()
            },
            {
                dispatcherGroup.leave()
            })
    }

    /**
     * The map is reset before the request, so a failed fetch leaves it empty and the next load
     * tries again.
     */
    private fun fetchTicketFields(
        dispatcherGroup: ASAPDispatcherGroup,
        departmentId: String,
        layoutId: String
    ) {
        dispatcherGroup.enter()
        ticketFieldsList = LinkedHashMap()
        apiRepository.getTicketFields(
            departmentId, layoutId, {
            it.forEach { ticketField ->
                ticketField.apply {
                    // A field lacking an id takes its name as id, so it can be used as both the
                    // map key and the row uniqueId.
                    id = id ?: name
                    ticketFieldsList[id!!] = this
                }
            }
            dispatcherGroup.leave()
        }, {
            dispatcherGroup.leave()
        })
    }

    /**
     * A failed form fetch leaves the sections null, so those fields appear as loose rows and the
     * form is requested again on the next load.
     */
    private fun fetchTicketForm(
        dispatcherGroup: ASAPDispatcherGroup,
        departmentId: String,
        layoutId: String
    ) {
        dispatcherGroup.enter()
        apiRepository.getTicketFormWithFields(
            departmentId,
            layoutId,
            {
                ticketSectionsList = it
                dispatcherGroup.leave()
            },
            {
                dispatcherGroup.leave()
            })
    }

    /**
     * Resolves a field's value from the ticket; addDash chooses "-" for display rows or null for
     * rule input when the value is empty.
     */
    private fun getPropertyValue(ticketField: TicketField, ticketDetails: Ticket?,addDash:Boolean): String? {
        var fieldValue: String? = null
        var customField = ticketField.isCustomField
        // Custom fields read customFields by apiName, then fall back to the field's default value
        // from ticketFieldsList looked up by id.
        if (customField) {
            val currentCustomValue: String? =
                if (ticketDetails?.customFields != null) ticketDetails.customFields?.get(ticketField.apiName) else null
            fieldValue = if (TextUtils.isEmpty(currentCustomValue)) ticketFieldsList[ticketField.id]?.defaultValue else currentCustomValue
            fieldValue = if (TextUtils.isEmpty(fieldValue)) if (addDash) emptyValue else null else fieldValue
            when(ticketField.type){
                "Picklist" -> {
                    // "-None-" counts as empty, so a Picklist stored as "-None-" becomes "-" for
                    // display and null for rules.
                    fieldValue = if(fieldValue.equals("-None-") || fieldValue.isNullOrBlank()) {if(addDash) emptyValue else null}else fieldValue
                }
                "DateTime" -> {
                    // Formatting is skipped when the value is already the dash placeholder, so "-"
                    // never reaches the date parser.
                    if (!TextUtils.isEmpty(fieldValue) && fieldValue != emptyValue) {
                        fieldValue =
                            deskCommonUtil.getFullDisplayDate(
                                context,
                                deskCommonUtil.getDisplayTime(context, fieldValue)
                            )
                    }
                }
                "Date" -> {
                    if (!TextUtils.isEmpty(fieldValue) && fieldValue != emptyValue) {
                        fieldValue = ticketUtil.parseServerDateToClientDate(
                            context,
                            fieldValue
                        )
                    }
                }
            }
        } else {
            // Standard fields map apiName to ticket properties; an apiName with no branch stays
            // null and so becomes "-" or null below.
            when (ticketField.apiName) {
                "status" -> {
                    fieldValue =  ticketDetails?.status
                }
                "accountId" -> {
                    fieldValue = ticketDetails?.account?.accountName
                }
                "productId" -> {
                    fieldValue = ticketDetails?.product?.productName
                }
                "language" -> {
                    fieldValue = ticketDetails?.language
                }
                "layoutId" -> {
                    fieldValue = ticketDetails?.layoutDetails?.layoutName
                }
                "departmentId" -> {
                    // The department id is turned into a name through the repository rather than
                    // read from the ticket.
                    fieldValue = apiRepository.getDepartmentName(ticketDetails?.departmentId)
                }
                "assigneeId" -> {
                    fieldValue = ticketDetails?.assignee?.name
                }
                "priority"-> {
                    fieldValue = ticketDetails?.priority
                }
                "category"-> {
                    fieldValue = ticketDetails?.category
                }
                "classification"-> {
                    fieldValue = ticketDetails?.classification
                }
                "subCategory"-> {
                    fieldValue = ticketDetails?.subCategory
                }
                "channel"-> {
                    fieldValue = ticketDetails?.channel
                }

                "email"-> {
                    fieldValue = ticketDetails?.email
                }
                "phone"-> {
                    fieldValue = ticketDetails?.phone
                }
                "dueDate"-> {
                    fieldValue = ticketDetails?.dueDate
                }
            }
            fieldValue = if (TextUtils.isEmpty(fieldValue)) if (addDash) emptyValue else null else fieldValue

        }
        return fieldValue
    }

    /**
     * Applies one rule condition's actions to the rows, but only when the evaluated result passes
     * the direction guards below.
     */
    private fun applyLayoutRules(pattern: String,result:ArrayList<Int>?,actionsData:LayoutRuleAction?,applyReverse: Boolean, fieldsToRenderForCurrentLayout: LinkedHashMap<String, ZPlatformContentPatternData>) {

        if(actionsData == null) return
        val showFields = actionsData.showFields ?: arrayListOf()
        val showSections = actionsData.showSections ?: arrayListOf()
        val setMandatoryFields = actionsData.setMandatoryFields ?: arrayListOf()
        val evaluatedResult = ticketUtil.evaluateOperators(pattern,result)
        // With applyReverse true the actions run only when the condition evaluates false; with
        // false, only when it evaluates true.
        if(applyReverse && evaluatedResult) return
        if(!applyReverse && !evaluatedResult) return
        fieldsToRenderForCurrentLayout.forEach { entry ->
            val zpPatternData = entry.value
            val ticketProperty = zpPatternData.data as? TicketProperty ?: return@forEach
            var showFieldIndex = showFields.indexOf(entry.key)
            var showSectionIndex = showSections.indexOf(ticketProperty.sectionName)
            // Once past the guards, every row listed in setMandatoryFields is flagged mandatory,
            // whichever way the condition evaluated.
            var mandatoryIndex = setMandatoryFields.indexOf(entry.key)
            if (mandatoryIndex != -1) {
                ticketProperty.isMandatory = true
            }
            // The && binds tighter than ||, so a field listed in showFields always matches while a
            // section match counts only when the result is false; with applyReverse true both set
            // isHide to true.
            if (showFieldIndex != -1 || showSectionIndex != -1 && !evaluatedResult) {
                ticketProperty.isHide = !evaluatedResult
            }
        }
    }
    /**
     * Evaluates every rule condition once, applies each outcome, and then collects the visible
     * rows in map order.
     */
    private fun checkAndValidateForLayoutRules(layoutRules: ArrayList<LayoutRule>, fieldValues: HashMap<String,TicketProperty>, fieldsToRenderForCurrentLayout: LinkedHashMap<String, ZPlatformContentPatternData>): ArrayList<ZPlatformContentPatternData> {
        val oldMapSize = fieldsToRenderForCurrentLayout.size
        var index = 0

        // The result list is read with one running index across all conditions of all rules, so it
        // must hold one entry per condition in that order.
        var result =  TicketValidationUtil(context).validateLRVondValueAndGetResult(layoutRules,fieldValues)

        layoutRules.forEach{
            it.fieldConditions?.forEach{ condition ->
                val pattern = condition.pattern
                applyLayoutRules(pattern,result[index],condition.actions,true,fieldsToRenderForCurrentLayout)
                index++
            }
        }
        val newMapSize = fieldsToRenderForCurrentLayout.size

        if(oldMapSize != newMapSize) {
            checkAndValidateForLayoutRules(layoutRules,fieldValues,fieldsToRenderForCurrentLayout)
        }

        // The final pass keeps a section header only if at least one visible non-section row
        // follows it before the next header.
        val finalFields : ArrayList<ZPlatformContentPatternData> = arrayListOf()
        var isPrevSection = false
        var sectionItem :ZPlatformContentPatternData? = null
        fieldsToRenderForCurrentLayout.forEach { entry ->
            val zpPatternData = entry.value
            val ticketProperty = (zpPatternData.data as? TicketProperty)
            // A new header starts a new section; the previous one is removed when nothing visible
            // was added after it.
            if(ticketProperty?.isSection == true && sectionItem!=zpPatternData) {
                // Drop the previous section header when none of its fields is visible
                if(!isPrevSection && sectionItem!=null){
                    finalFields.remove(sectionItem)
                }
                sectionItem = zpPatternData
                isPrevSection = false
            }
            if(ticketProperty?.isHide != true){
                if(ticketProperty?.isSection != true){
                    isPrevSection = true
                }
                finalFields.add(zpPatternData)
            }
        }
        return finalFields
    }

    /**
     * Finds the attachment row whose uniqueId equals the attachment id, sets its status and
     * redraws it; no match leaves everything unchanged.
     */
    private fun updateDownloadProgress(
        attachmentStatus: ZDPAttachmentStatus,
        id: String
    ) {
        val currentData = attachList.firstOrNull { it.uniqueId == id }
        currentData?.run {
            val data = this.data as ZDPAttachmentListData
            data.attachmentStatus = attachmentStatus
            uiHandler?.updateData(this)
        }
    }

    /**
     * The placeholder for empty display values, also compared against in bindListItem and when
     * choosing the multi-select holder.
     */
    private val emptyValue = "-"
}
