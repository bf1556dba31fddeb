/*
 * Builds and runs a ticket-creation form on an edit-list screen. The first load sends seven
 * parallel requests through one dispatcher group. When all of them finish, it creates one row per
 * section header and per allowed field, keyed by API name in patternDataMap, each backed by a
 * TicketProperty that holds the current value. Text, check, picker and template results all go
 * through changeValueOfTicketProp, which stores the value, refreshes the row, re-maps dependent
 * picklists and reapplies layout rules; those rules show or hide fields and sections and toggle
 * mandatory flags. After the list renders, dependencies, layout rules and client pre-fill run in
 * that order. On send, the visible fields are validated and converted into a payload, then
 * validation rules are checked before the ticket is created.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.ZDPortalTicketsAPI
import com.zoho.desk.asap.api.ZohoDeskPortalSDK
import com.zoho.desk.asap.api.response.ASAPAccount
import com.zoho.desk.asap.api.response.ASAPContact
import com.zoho.desk.asap.api.response.KBArticle
import com.zoho.desk.asap.api.response.LayoutRule
import com.zoho.desk.asap.api.response.LayoutRuleAction
import com.zoho.desk.asap.api.response.Product
import com.zoho.desk.asap.api.response.TicketField
import com.zoho.desk.asap.api.response.TicketSection
import com.zoho.desk.asap.api.response.TicketTemplate
import com.zoho.desk.asap.api.response.TicketsList
import com.zoho.desk.asap.api.response.ValidationRule
import com.zoho.desk.asap.api.response.ValidationRuleAction
import com.zoho.desk.asap.api.response.ValidationRuleCondition
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.asap_tickets.utils.PreFillTicketField
import com.zoho.desk.asap.asap_tickets.utils.TicketBinderUtil
import com.zoho.desk.asap.asap_tickets.utils.TicketProperty
import com.zoho.desk.asap.asap_tickets.utils.TicketUtil
import com.zoho.desk.asap.asap_tickets.utils.TicketValidationUtil
import com.zoho.desk.asap.common.databinders.ZDPortalEditListBinder
import com.zoho.desk.asap.common.databinders.ZDPortalWebViewBinder
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.asap.common.utils.Attachment
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.common.utils.ZDPCommonUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnEditListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern

/**
 * Holds all form state for one department and layout. patternDataMap is a linked map filled in the
 * same order as the list handed to the UI, so the position of a key among its keys is the row
 * index used when scrolling to an error.
 */
class AddEditTicketBinder(private val c: Context) : ZDPortalEditListBinder(c) {

    /**
     * True when the screen is being rebuilt from saved instance state, as detected in initialize.
     */
    private var isFromOrientationChange = false
    /**
     * Stays "-1" unless initialize finds a departmentId argument. Every fetch, lookup bundle and
     * layout-rule query is scoped by this value together with layoutId.
     */
    private var deptId: String = "-1"
    private var layoutId: String = "-1"
    /**
     * Read by setResultToBinders to choose whether closing pops back to the department screen, the
     * layout screen or finishes the form.
     */
    var isDeptClosed: Boolean = false
    var isLayoutClosed: Boolean = false

    /**
     * Single source for every fetch in this class and for the final createNewTicket call.
     */
    private val apiRepository = TicketUtil.getInstance().getAPIRepoInstance(c)
    /**
     * Evaluates layout and validation rule conditions and converts client date strings to server
     * format on send.
     */
    private val validationUtil = TicketValidationUtil(c)

    /**
     * Dependency maps name child fields by field id, while rows are keyed by API name. Every child
     * lookup therefore passes through this map before reading patternDataMap.
     */
    private val fieldIdNameMap = linkedMapOf<String, String>() // { zdFiledId: apiName }
    /**
     * Besides field rows, it holds section header rows keyed by section name. While it is
     * non-empty, getZPlatformEditListData returns its values instead of fetching again.
     */
    private val patternDataMap =
        linkedMapOf<String, ZPlatformContentPatternData>() // { apiName: ZPlatformContentPatternData }
    /**
     * Layout-rule and validation-rule conditions read values from here. It shares TicketProperty
     * objects with the rows, and for signed-in users it also holds email and contactId entries
     * that have no row.
     */
    private val propertyMap = linkedMapOf<String, TicketProperty>() // { apiName: TicketProperty }

    // Properties to show
    private val unauthenticatedFields = arrayListOf(
        "subject",
        "uploads",
        "contactName",
        "phone",
        "email",
        "description",
        "productId",
        "classification",
        "priority",
        "customFields",
        "category",
        "subCategory",
        "language"
    )

    // Properties to show for authenticated users
    private val authenticatedFields = arrayListOf(
        "subject",
        "uploads",
        "phone",
        "description",
        "productId",
        "classification",
        "priority",
        "customFields",
        "customFields",
        "category",
        "subCategory",
        "language"
    )

    /**
     * Set to one of the two lists above on every uncached load, depending on the sign-in state.
     */
    private var allowedFields = arrayListOf<String>()
    /**
     * Cleared and refilled by fetchLayoutRulesList. Its flattened condition order must match the
     * result list that validationUtil returns for it.
     */
    private val layoutRulesList = arrayListOf<LayoutRule>()

    val ticketUtil = TicketUtil.getInstance()

    /**
     * Id of the last template whose details were fetched and applied to the form.
     */
    private var prevTempId: String? = null
    /**
     * Selected template id, returned to the template picker as selectedId so the current choice is
     * marked.
     */
    private var currentTemplateId: String? = null
    /**
     * Stays null when the form request fails; the load callback then reports failure through
     * onFail instead of building rows.
     */
    private var sectionsList : ArrayList<TicketSection>? = null
    /**
     * Failure from the form request, handed to invokeOnFail and then reset to null so a later
     * retry starts clean.
     */
    private var exception : ZDPortalException? = null

    // Values the client asked to pre-fill for the current department and layout
    private var preFillTicketFieldsList : List<PreFillTicketField>? = null

    /**
     * Snapshot of the rows that were visible before a layout-rule pass. It is used to detect
     * whether the pass changed visibility and whether a field has just appeared.
     */
    private val currentVisibleViews = HashMap<String, ZPlatformContentPatternData>()
    /**
     * Filled by fetchTicketTemplates. A template picker row is added only when this list is
     * non-empty.
     */
    private val currentTemplatesList = arrayListOf<TicketTemplate>()
    /**
     * Backing list for the CC chip binder; on send, the id of each chip becomes the
     * secondaryContacts payload value.
     */
    private val currentContacts = arrayListOf<ASAPContact>()
    /**
     * Binds the chips on the CC row. Its callback toggles the invalid-email message on the
     * secondaryContacts row through enableDisableError.
     */
    private val chipListBinder = CCChipListBinder(c, currentContacts, true) { isValid ->
        enableDisableError("secondaryContacts",
            deskCommonUtil.getString(context, R.string.DeskPortal_Errormsg_invalid_email),
            !isValid
        )
    }
    /**
     * Filled by intHTMLParse during initialize and used by parseDescription to swap each of the
     * four special characters for its HTML entity.
     */
    private val htmlConversionKeys = HashMap<String, String>()
    /**
     * Rules checked only at send time, each against the rows plus the hidden signed-in email and
     * contactId entries.
     */
    private val currentValidationRules = arrayListOf<ValidationRule>()
    /**
     * API name of the picker row last tapped. It must be set before navigation because
     * onResultData applies the returned selection to this key.
     */
    private var fieldClicked: String? = null
    /**
     * When non-empty, the accountId field gets a row even though accountId is in neither
     * allowed-field list.
     */
    private val accountsList = arrayListOf<ASAPAccount>()
    /**
     * Used to turn a numeric product id into the product name shown in the productId row.
     */
    private val productsList = arrayListOf<Product>()

    private var needPopOnBackPress = false

    /**
     * Becomes true once rows are built from fetched sections; needToShowAlert reads it.
     */
    private var isDataLoaded = false

    /**
     * Allowed fields that isHiddenField hides. After rendering, any pre-fill value for them is
     * written straight into propertyMap because they have no row.
     */
    private val hiddenFieldsToCheckForPreFill = arrayListOf<TicketField>()

    /**
     * Set only when the article result arrives without changedTxt. getBundle for
     * zpRelatedArticleClicked reads it, so that action must come after a selection, or Kotlin
     * throws for the uninitialized property.
     */
    private lateinit var popupListBinderSelectedArticle: KBArticle

    /**
     * Rich-text editor for the description row. Its change callback stores the content, clears the
     * error, re-adds the empty-field error when the content is blank and mandatory, and then
     * passes the text on.
     */
    private val descWebViewHandler = ZDPortalWebViewBinder(
        context, null, false, false, null, null,
        { changedContent: String ->
            val dataHolder = patternDataMap["description"]
            val property = dataHolder?.data as? TicketProperty
            property?.value = changedContent
            enableDisableError("description", "", true)
            if (changedContent.isBlank() && property?.field?.isMandatory == true) {
                enableDisableError(
                    "description",
                    deskCommonUtil.getString(
                        context,
                        R.string.DeskPortal_Errormsg_custom_filed_empty,
                        property.field?.displayLabel
                    ),
                    false
                )

            }
            changePropValAndApplyLR("description", changedContent, true)
        }
    )

    /**
     * One multi-select binder per row uniqueId, created the first time the row binds and reused on
     * later binds so the same bridge keeps serving that row.
     */
    private val multiSelectValuesBridge = HashMap<String, ZDPTicketsMultiSelectValuesBinder>()
    /**
     * Passes fromValueChange true because the UI already shows the new values, so the row is not
     * rebound; dependencies and layout rules still run.
     */
    private val multiselectOnValuesChange = { fieldId: String, currentValues: List<String> ->
        changeValueOfTicketProp(fieldId, currentValues, true, false)
    }

    /**
     * Fills each view of one row from its TicketProperty: shared rendering first, then per-key
     * data such as icons, the mandatory marker, error-view registration and the editor value for
     * the row's pattern key.
     */
    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        val property = data.data as? TicketProperty
        val field = property?.field
        val property1 = data.data as? TicketProperty
        val sectionName = property1?.sectionName
        // A maxLength of zero or less means no limit, so null is passed as the character cap.
        val maxLength = if (field != null && field.maxLength > 0) field.maxLength else null

        items.forEach { viewData ->
            TicketBinderUtil.getInstance(context).renderTicketField(viewData, property)
            when (viewData.key) {
                "zpsection" -> viewData.setData(sectionName)
                "zpediticon" -> {
                    when (field?.type) {
                        "LookUp", "Multiselect", "Picklist" -> viewData.setImageData(
                            null,
                            deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_arrow_down)
                        )

                        "Date", "DateTime" -> viewData.setImageData(
                            null,
                            deskCommonUtil.getDrawable(
                                context,
                                R.drawable.ic_zplatform_calendar
                            )
                        )
                    }
                    // Disabled holders come from checkAndDisableField for non-editable pre-fill,
                    // and they hide the edit affordance.
                    viewData.isHide =
                        data.patternKey == "DisableHolder" || data.patternKey == "DisableChipHolder"
                }

                "zpmandatorylabel" -> {
                    // The marker shows when either the layout field is mandatory or a layout rule
                    // has made the property mandatory.
                    viewData.isHide = field?.isMandatory != true && property?.isMandatory != true
                    viewData.setData(
                        deskCommonUtil.getString(
                            context,
                            R.string.DeskPortal_Label_madatory
                        )
                    )

                }

                "ccLabel" -> viewData.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Ticket_Label_ccs))

                "warningHolder" -> field?.let {
                    // Registers the warning views by API name so that enableDisableError can later
                    // show or clear messages for this field.
                    errorViewHolderMap[field.apiName!!] = viewData
                }

                "zpwarning" -> field?.let {
                    errorViewMap[field.apiName!!] = viewData
                }

                "zpeditfield" -> {

                    // Null from the maxLength calculation leaves the field without a cap.
                    viewData.maxCharacter = maxLength

                    when (data.patternKey) {

                        "Multiselect", "DisableChipHolder" -> {
                            // Multiselect and disabled chip rows share the binder keyed by
                            // uniqueId, so disabling a row keeps its chip state.
                            if (multiSelectValuesBridge[data.uniqueId] == null) {
                                multiSelectValuesBridge[data.uniqueId] =
                                    ZDPTicketsMultiSelectValuesBinder(
                                        context, data.uniqueId, null,
                                        multiselectOnValuesChange
                                    )
                            }
                            viewData.setListDataBridge(multiSelectValuesBridge[data.uniqueId])
                            // Multi-select values are stored comma-joined: "A,B" becomes [A, B],
                            // and a null or empty value becomes an empty list.
                            multiSelectValuesBridge[data.uniqueId]?.updatedValues(
                                if (TextUtils.isEmpty(property?.value))
                                    arrayListOf<String>() else property?.value?.split(",")
                            )
                        }

                        "Textarea" ->
                            viewData.setData(data = property?.value, rawData = false)

                        "DisableSwitchHolder", "Boolean" -> {
                            // Falls back to the field's default when the value is null. Only the
                            // text "true", in any case, checks the switch; anything else,
                            // including null, leaves it unchecked.
                            val checked =
                                (property?.value ?: field?.defaultValue)?.toBoolean() == true
                            viewData.setData(rawData = checked)
                        }

                        "Date" ->
                            viewData.setData(
                                data = property?.value,
                                rawData = getRawDataForDate(property?.value)
                            )

                        "DateTime" ->
                            viewData.setData(
                                data = property?.value,
                                rawData = getRawDataForDateTime(property?.value)
                            )

                        else -> {
                            // Other pattern keys, including Subject, Text and the disabled holder,
                            // show the stored value as plain data.
                            viewData.setData(data = property?.value)
                        }
                    }

                    // The CC row gets the chip binder in addition to its editor data.
                    if (field?.apiName == "secondaryContacts") {
                        viewData.setListDataBridge(chipListBinder)
                    }
                    // When the knowledge base is available, the subject editor gets
                    // related-article suggestions scoped to the current department.
                    if (field?.apiName == "subject" && zdpCommonUtil.isKBAvailable()) {
                        viewData.setListDataBridge(RelatedArticleBinder(context, deptId))
                    }
                    // The description is edited in the web view, so its stored value is pushed
                    // into that editor on every bind; null or empty becomes an empty string.
                    if ("description".equals(field?.apiName, ignoreCase = true)) {
                        viewData.setWebViewDataBridge(descWebViewHandler)
                        val texts =
                            if (property?.value.isNullOrEmpty().not()) property!!.value!! else ""
                        descWebViewHandler.updateContent(texts)
                    }
                }
            }
        }

        return items
    }

    /**
     * Adds the attachment icon and the send label on top of the base navigation items.
     */
    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        super.bindTopNavigation(items)
        items.forEach {
            when (it.key) {
                "zpattachment" ->
                    it.setImageData(
                        null,
                        deskCommonUtil.getDrawable(
                            context,
                            R.drawable.zdp_ic_action_attach
                        )
                    )

                "zpsend" -> it.setData(
                    deskCommonUtil.getString(
                        context,
                        R.string.DeskPortal_Options_send
                    )
                )
            }
        }
        return items
    }

    /**
     * Runs the base handling first, then removes the attachment through the tickets API with the
     * same callback.
     */
    override fun deleteFromServer(
        callback: ZDPortalCallback.AttachmentDeleteCallback,
        fileId: String?,
        params: HashMap<String, String>?
    ) {
        super.deleteFromServer(callback, fileId, params)
        ZDPortalTicketsAPI.deleteAttachment(callback, fileId, params)
    }

    /**
     * Routes the form actions: send starts validation, the three picker actions open a picker for
     * the tapped row, and checkbox-label taps toggle the boolean row.
     */
    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        when (actionKey) {
            "submitTicket" -> checkAndSend()
            "openPickList",
            "openLookup",
            "openMultiPickList" -> {
                // The tapped row is remembered by API name before navigation so that onResultData
                // knows where to store the choice; nothing happens if the row has no field.
                val property = (data as? ZPlatformContentPatternData)?.data as? TicketProperty
                val field = property?.field
                fieldClicked = field?.apiName
                field?.let {
                    navHandler?.run {
                        startNavigation(
                            ZPlatformNavigationData()
                                .setRequestKey(actionKey).add()
                                .passData(getBundle(actionKey))
                                .build()

                        )
                    }
                }

            }
            "onCheckBoxLabel" -> {
                // The pattern's uniqueId is the row's API name, so it also keys patternDataMap.
                // The toggle writes "false" when the value reads as true and "true" otherwise,
                // including null.
                val itemData = patternDataMap[data?.uniqueId]
                val ticketProperty = itemData?.data as? TicketProperty
                    ?: return
                changeValueOfTicketProp(
                    data?.uniqueId,
                    if (ticketProperty.value?.toBoolean() == true) "false" else "true",
                    false,
                    false
                )
            }

        }
    }

    /**
     * Builds navigation arguments. Picker actions get the value list and the current value,
     * lookups also get ids, the article action gets the selected article, and uploads get the
     * attachments already attached.
     */
    override fun getBundle(actionKey: String): Bundle {
        val bundle = super.getBundle(actionKey)
        val itemData = fieldClicked?.let { patternDataMap[it] }
        val property = itemData?.data as? TicketProperty
        val field = property?.field
        bundle.putString("fieldApiName", field?.apiName)
        bundle.putString("reqKey", actionKey)
        bundle.putString("fieldLabel", field?.displayLabel)

        // Values narrowed by a parent dependency take precedence over the field's full allowed
        // list.
        val allowedValues = property?.dependentValues ?: field?.allowedValues

        when (actionKey) {
            "openPickList",
            "openLookup",
            "openMultiPickList" -> {

                // Each allowed value maps to itself, so the picker shows and returns the same
                // string; the linked map keeps the server order.
                val allowedValuesMap = LinkedHashMap(allowedValues!!.associateWith { it })
                val bundle = zdpCommonUtil.getBundleForPickList(
                    allowedValuesMap,
                    if (field?.displayLabel != null) field.displayLabel!! else screenTitle,
                    property?.value
                )
                bundle.putString("reqKey", actionKey)
                bundle.putString("fieldType", field?.type)

                // The productId case inside can only be reached through openLookup. Account and
                // template pickers also take this path, so each lookup can mark the current id and
                // scope itself by department and layout.
                if (actionKey == "openLookup" ||
                    "accountId" == fieldClicked ||
                    "template" == fieldClicked
                ) {

                    when (fieldClicked) {
                        "accountId" -> bundle.putString(
                            "selectedId",
                            currentAccountId
                        )
                        "template" -> bundle.putString(
                            "selectedId",
                            currentTemplateId
                        )
                        "productId" -> bundle.putString(
                            "selectedId",
                            currentProductId
                        )
                    }

                    bundle.putBoolean("isLookup", true)
                    bundle.putString("deptId", deptId)
                    bundle.putString("layoutId", layoutId)
                    bundle.putString("fieldApiName", field?.apiName)
                }
                return bundle
            }
            "zpRelatedArticleClicked" -> {
                bundle.putString("articleId", popupListBinderSelectedArticle.id)
                bundle.putString("categoryName", screenTitle)
                bundle.putString("currentAction", actionKey)
                return bundle
            }
            "zpUploadAttachment" -> {
                val attachments = arrayListOf<Attachment>()
                attachments.addAll(uploadedAttachment.values)
                bundle.putParcelableArrayList("existingAttachments", attachments)
                bundle.putString("currentAction", actionKey)
                return bundle
            }
        }
        // Any other action gets only the action key alongside the base bundle.
        bundle.putString("currentAction", actionKey)
        return bundle
    }

    /**
     * Serves the rows: cached rows when present, otherwise a full fetch followed by a rebuild.
     * onSuccess or onFail is called once per request.
     */
    override fun getZPlatformEditListData(
        onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
    ) {
        // Rows already exist, for example when the list is reloaded, so they are returned as-is
        // with their current values.
        if (patternDataMap.isNotEmpty()) {
            val zpList = arrayListOf<ZPlatformContentPatternData>()
            zpList.addAll(patternDataMap.values)
            onSuccess.invoke(zpList)
        } else {
            // Guests get the wider list; signed-in users switch to the narrower one below.
            allowedFields = unauthenticatedFields
            if (prefUtil.isUserSignedIn) {
                allowedFields = authenticatedFields
                // The signed-in user's email and name are placed in propertyMap only, without
                // rows, so that rule conditions can read them.
                TicketField().apply {
                    this.apiName = "email"
                    this.id = "email"
                    this.type = "Email"
                }.also {
                    propertyMap["email"] =
                        TicketProperty(it, prefUtil.currentUserEmailID, null, false)
                }.also {
                    propertyMap["contactId"] = TicketProperty(
                        TicketField().apply {
                            this.apiName = "contactId"
                            this.id = "contactId"
                            this.type = "LookUp"
                        }, prefUtil.currentUserName, null, false
                    )
                }
            }

            // Each fetch enters the group before its request and leaves in its callbacks, so the
            // notify block runs only after all seven have reported.
            val dispatcherGrp = ASAPDispatcherGroup()
            fetchTicketFields(dispatcherGrp)
            fetchTicketTemplates(dispatcherGrp)
            fetchAccounts(dispatcherGrp)
            fetchProducts(dispatcherGrp)
            fetchLayoutRulesList(dispatcherGrp)
            fetchTicketForm(dispatcherGrp)
            fetchValidationRulesList(dispatcherGrp)
            // Cleared before the rebuild so that the list holds only fields found hidden in this
            // load.
            hiddenFieldsToCheckForPreFill.clear()
            dispatcherGrp.notify {

                // When the client supplied pre-fill values for this department and layout, they
                // are handed to ticketUtil with the fetched sections before any row is built.
                preFillTicketFieldsList?.let {
                    ticketUtil.validateTicketFormAndAddToPreFill(
                        sectionsList,
                        it,
                        deptId,
                        layoutId
                    )
                }

                // Rows are added in display order: CC row, template picker, then each section
                // header followed by its fields. patternDataMap gets the same insertion order.
                val zpList = arrayListOf<ZPlatformContentPatternData>()
                // The CC field comes from the fields request and is placed first with an empty
                // value.
                ccField?.let {

                    TicketBinderUtil.getInstance(context).updateTooltipForCC(it)

                    val property = TicketProperty(it, null, null, false)
                    propertyMap[it.apiName!!] = property
                    fieldIdNameMap[it.id!!] = it.apiName!!
                    val ccContentPatternData = ZPlatformContentPatternData(
                        it.apiName!!,
                        property,
                        "ChipForEmail"
                    )
                    patternDataMap[it.apiName!!] = ccContentPatternData
                    zpList.add(ccContentPatternData)
                }
                // The template picker is a synthetic Picklist row. Its picker result goes through
                // the template branch of onResultData instead of the payload.
                if (currentTemplatesList.isNotEmpty()) {
                    TicketField().apply {
                        this.apiName = "template"
                        this.id = "template"
                        this.displayLabel =
                            deskCommonUtil.getString(context, R.string.DeskPortal_Label_ticket_template)
                        this.type = "Picklist"
                    }.also {

                        val property = TicketProperty(it, null, null, false)

                        val tempateCP = ZPlatformContentPatternData(
                            "template",
                            property,
                            "Picklist"
                        )
                        propertyMap[it.apiName!!] = property
                        fieldIdNameMap[it.id!!] = it.apiName!!
                        patternDataMap[it.apiName!!] = tempateCP
                        zpList.add(tempateCP)
                    }
                }
                // A null sections list means the form request failed, so the else branch reports
                // failure with the stored exception.
                sectionsList?.let { sections ->
                    sections.forEach { section ->

                        val sectionName = section.name
                        // Each section gets a header row whose property has no field and is
                        // flagged as a section; layout rules and checkAndShowHideSection rely on
                        // that flag.
                        TicketProperty(null, null, section.name, true).also {
                            val contentPatternData = ZPlatformContentPatternData(
                                sectionName!!,
                                it,
                                "SectionHolder"
                            )

                            patternDataMap[section.name!!] = contentPatternData
                            zpList.add(contentPatternData)
                        }

                        // Fields without an id are skipped because fieldIdNameMap and the
                        // dependency lookups need one.
                        section.fields.forEach { field ->
                            if (field != null && field.id != null) {
                                // Custom fields always qualify; standard fields need to be in the
                                // allowed list for the current sign-in state.
                                val fieldAvailable =
                                    field.isCustomField || (allowedFields.contains(field.apiName))

                                // Guests always get the contactId field so they can enter a
                                // contact name.
                                var needToAdd = (!prefUtil.isUserSignedIn && "contactId".equals(field.apiName, ignoreCase = true)) ||
                                        (TextUtils.isEmpty(field.apiName).not() && fieldAvailable)

                                // Fields that qualify but are hidden by the client's field list
                                // are kept for pre-fill after rendering.
                                val isHidden = isHiddenField(field)
                                if (isHidden && needToAdd) {
                                    hiddenFieldsToCheckForPreFill.add(field)
                                }

                                // accountId is appended after the hidden check, so it can get a
                                // row whenever accounts exist.
                                needToAdd =
                                    (needToAdd || (field.apiName == "accountId" && accountsList.isNotEmpty()))

                                // Read-only and hidden fields never get a row, so they are never
                                // validated or sent from the form.
                                if (needToAdd && field.isReadOnly.not() && isHidden.not()) {
                                    // Email becomes mandatory. Subject's type is rewritten so that
                                    // it renders with the Subject pattern key and is skipped by
                                    // type validation. contactId is rendered as free text.
                                    if ("email".equals(field.apiName, ignoreCase = true)) {
                                        field.isMandatory = true
                                    } else if (field.apiName == "subject") {
                                        field.type = "Subject"
                                    } else if ("contactId".equals(field.apiName, ignoreCase = true)) {
                                        field.type = "Text"
                                    }
                                    // Every row starts with the field's default value; pre-fill
                                    // and dependencies may overwrite it after rendering.
                                    TicketProperty(field, field.defaultValue, section.name, false).also {
                                        fieldIdNameMap[field.id!!] = field.apiName!!
                                        // Records every child field this field can drive, so that
                                        // later dependency changes can reset the children no
                                        // longer listed.
                                        checkAndFillDependencyFieldIds(it)
                                        val contentPatternData = ZPlatformContentPatternData(
                                            field.apiName!!,
                                            it,
                                            field.type,
                                            section.name
                                        )
                                        propertyMap[field.apiName!!] = it
                                        patternDataMap[field.apiName!!] = contentPatternData
                                        zpList.add(contentPatternData)
                                    }
                                }
                            }
                        }
                    }
                    // Set only on the success path, so the leave-screen alert is offered only
                    // after a real form was built.
                    isDataLoaded = true
                    onSuccess.invoke(zpList)
                } ?: run {
                    // The stored exception is reported and then cleared, so a later load does not
                    // reuse a stale error.
                    ZDPCommonUtil.getInstance(context).invokeOnFail(onFail, exception, false)
                    exception = null
                }
            }
        }
    }

    /**
     * Uses this request only to find the secondaryContacts field for the CC row. On failure
     * ccField keeps its previous value.
     */
    private fun fetchTicketFields(dispatcherGrp: ASAPDispatcherGroup) {
        dispatcherGrp.enter()
        apiRepository.getTicketFields(deptId, layoutId,
            { ticketFields ->
                ccField = ticketFields?.firstOrNull { it.apiName == "secondaryContacts" }
                dispatcherGrp.leave()
            },
            {
                dispatcherGrp.leave()
            }
        )
    }

    /**
     * Asks for the first 50 templates, replacing the list each time. Only one callback is passed,
     * so the group waits on it being called.
     */
    private fun fetchTicketTemplates(dispatcherGrp: ASAPDispatcherGroup) {
        dispatcherGrp.enter()
        apiRepository.getTicketTemplates(deptId, layoutId, 1, 50) { templateList ->
            currentTemplatesList.clear()
            templateList?.let {
                currentTemplatesList.addAll(it)
            }
            dispatcherGrp.leave()
        }
    }

    /**
     * Requests the first 50 accounts and appends them without clearing, so the list is not reset
     * between loads.
     */
    private fun fetchAccounts(dispatcherGrp: ASAPDispatcherGroup) {
        dispatcherGrp.enter()
        apiRepository.getAccounts(1,
            50,
            null,
            {
                accountsList.addAll(it.orEmpty())
                dispatcherGrp.leave()
            })
    }

    /**
     * Loads up to 50 products of the department for id-to-name lookups; the error callback only
     * leaves the group.
     */
    private fun fetchProducts(dispatcherGrp: ASAPDispatcherGroup) {
        dispatcherGrp.enter()
        apiRepository.getProductsList(deptId, null, 1, 50,
            {
                productsList.addAll(it!!)
                dispatcherGrp.leave()
            },
            {
                dispatcherGrp.leave()
            })
    }

    /**
     * Replaces the layout rules for this department and layout; a null result leaves the list
     * empty.
     */
    private fun fetchLayoutRulesList(dispatcherGrp: ASAPDispatcherGroup) {
        dispatcherGrp.enter()
        apiRepository.getLayoutRules(
            deptId,
            layoutId
        ) {
            layoutRulesList.clear()
            it?.let { it1 ->
                layoutRulesList.addAll(it1)
            }
            dispatcherGrp.leave()
        }
    }

    /**
     * The form sections drive row creation. This is the only request whose failure is stored and
     * reported to the UI.
     */
    private fun fetchTicketForm(dispatcherGrp: ASAPDispatcherGroup) {
        dispatcherGrp.enter()
        apiRepository.getTicketFormWithFields(deptId, layoutId, { sections ->
            sectionsList = sections
            dispatcherGrp.leave()
        }, {
            exception = it
            dispatcherGrp.leave()
        })
    }

    /**
     * Replaces the validation rules; a null result leaves none to check at send.
     */
    private fun fetchValidationRulesList(dispatcherGrp: ASAPDispatcherGroup) {
        dispatcherGrp.enter()
        apiRepository.getValidationRules(deptId, layoutId) {
            currentValidationRules.clear()
            it?.let { it1 ->
                currentValidationRules.addAll(it1)
            }
            dispatcherGrp.leave()
        }
    }

    /**
     * Applies the client's per-department, per-layout list of fields to show. Returns false when
     * no list exists for the layout or the field is on it. A field not on the list is hidden when
     * optional, or when mandatory but pre-filled.
     */
    private fun isHiddenField(field: TicketField): Boolean {
        val apiNameList = ticketUtil.getTicketFieldsListTobeShown()[deptId]
        if (apiNameList != null && apiNameList.containsKey(layoutId)) {
            if (apiNameList[layoutId]!!.contains(field.apiName)) {
                return false
            } else if (field.isMandatory.not())
                return true
            else {
                // A mandatory field is hidden only when a pre-fill value will supply it; otherwise
                // it stays visible and a log message explains why.
                if (isAvailableInPreFillTicketFields(field.apiName!!) != -1) {
                    return true
                }
                ZohoDeskPortalSDK.Logger.checkAndLogMessage("'${field.displayLabel}' Field will be shown. Because it is a mandatory field and the value is also not set.")
            }
        }
        return false
    }

    // Layout Rules Validation Part

    private fun checkAndApplyLayoutRules() {
        // Runs every layout-rule condition twice. The first pass applies actions of conditions
        // that evaluated false (hiding), the second applies those that evaluated true (showing),
        // so a true rule wins over a false one for the same field.
        currentVisibleViews.clear()
        currentVisibleViews.putAll(getCurrentVisibleViewsIntheForm())
        // Results are one flat list in rule-then-condition order, and this counter walks it in the
        // same order in both passes.
        var conditionIndex = 0
        // Condition results are computed once from propertyMap before any action, so both passes
        // see the same results even though actions change visibility.
        val validateAndGetConditionResult = validationUtil.validateLRVondValueAndGetResult(layoutRulesList, propertyMap)
        layoutRulesList.forEach { rule ->
            rule.fieldConditions?.forEach { conditionResponse ->
                applyLayoutRules(
                    conditionResponse.pattern,
                    validateAndGetConditionResult[conditionIndex],
                    conditionResponse.actions,
                    true
                )
                conditionIndex += 1
            }
        }
        conditionIndex = 0
        layoutRulesList.forEach { rule ->
            rule.fieldConditions?.forEach { conditionResponse ->
                applyLayoutRules(
                    conditionResponse.pattern,
                    validateAndGetConditionResult[conditionIndex],
                    conditionResponse.actions,
                    false
                )
                conditionIndex += 1
            }
        }
        // A pass can reset newly shown fields to default or pre-fill values, which can change rule
        // outcomes, so the pass is repeated until the visible set stops changing.
        val afterApplyedViews = getCurrentVisibleViewsIntheForm()
        var needToRecheck = false
        // Any row that was visible and now is not forces another pass.
        for (missedKey in currentVisibleViews.keys) {
            if (!afterApplyedViews.containsKey(missedKey)) {
                needToRecheck = true
                break
            }
        }
        // Despite its name, this flag turns false when a row became visible that was not before,
        // which also forces another pass.
        var addedNewViews = true
        for (key in afterApplyedViews.keys) {
            if (!currentVisibleViews.containsKey(key)) {
                addedNewViews = false
                break
            }
        }
        needToRecheck = needToRecheck || addedNewViews.not()
        if (needToRecheck)
            checkAndApplyLayoutRules()

        // Once visibility is stable, headers whose fields are all hidden are hidden too.
        checkAndShowHideSection()
    }

    /**
     * Collects rows whose property has neither its own hide flag nor its section's hide flag set,
     * section headers included.
     */
    private fun getCurrentVisibleViewsIntheForm(): HashMap<String, ZPlatformContentPatternData> {
        val currentVisibleViewsInForm = HashMap<String, ZPlatformContentPatternData>()
        patternDataMap.keys.forEach {
            val contentPatternData = patternDataMap[it] ?: return@forEach
            val ticketProperty = contentPatternData.data as? TicketProperty ?: return@forEach
            if (ticketProperty.isHide || ticketProperty.isSectionHide)
                return@forEach
            currentVisibleViewsInForm[it] = contentPatternData
        }
        return currentVisibleViewsInForm
    }

    /**
     * Applies one condition's actions in one of the two passes. Visibility flags follow the
     * evaluation result, and rows are shown or hidden through the UI handler. A field that becomes
     * visible gets its pre-fill or default value, and rule-driven mandatory flags are set.
     */
    private fun applyLayoutRules(
        pattern: String,
        validateAndGetConditionResult: ArrayList<Int>?,
        actions: LayoutRuleAction?,
        updateVisibilityOnly: Boolean
    ) {
        actions?.let {
            val showFields = it.showFields ?: arrayListOf()
            val showSections = it.showSections ?: arrayListOf()
            val mandatoryFields = it.setMandatoryFields ?: arrayListOf<String>()
            var tempSection: TicketProperty? = null
            // Combines the per-condition results according to the rule's pattern into a single
            // true or false.
            val eval = ticketUtil.evaluateOperators(
                pattern,
                validateAndGetConditionResult
            )

            // The hiding pass handles only conditions that are false, and the showing pass only
            // those that are true; each condition is therefore acted on once.
            if (updateVisibilityOnly && eval)
                return

            if (!updateVisibilityOnly && !eval)
                return

            // Rows are walked in insertion order, so a section header is always seen before its
            // fields and tempSection holds the header of the current field.
            patternDataMap.keys.forEach innerForeach@{
                val currentField = patternDataMap[it] ?: return@innerForeach
                val ticketProperty = currentField.data as? TicketProperty ?: return@innerForeach
                val indexOfShowField = showFields.indexOf(it)
                val indexOfShowSection = showSections.indexOf(ticketProperty.sectionName)
                val indexOfMandatoryField = mandatoryFields.indexOf(it)

                // Captured before the flags change, so a hidden-to-visible transition can be
                // detected below.
                val alreadyCurrentHide = ticketProperty.isHide || ticketProperty.isSectionHide

                if (indexOfShowField != -1) {
                    ticketProperty.isHide = eval.not()
                }
                if (indexOfShowSection != -1) {
                    ticketProperty.isSectionHide = eval.not()
                }
                // Only rows named by the action, directly or through their section, change
                // visibility.
                if (indexOfShowField != -1 || indexOfShowSection != -1) {
                    if (ticketProperty.isSection.not()) {
                        // A field named directly shows when the rule is true and its section
                        // header is not hidden. A field reached only through its section shows
                        // when the rule is true and it is not hidden itself.
                        val isSectionVisible = if (indexOfShowField != -1) {
                            eval && tempSection?.isSectionHide != true
                        } else if (indexOfShowSection != -1) {
                            eval && ticketProperty.isHide.not()
                        } else
                            eval
                        uiHandler?.updateListItemVisibility(currentField, isSectionVisible.not())
                        // A field that appears for the first time in this round is reset to its
                        // pre-fill or default value, with further rule application suppressed.
                        if (alreadyCurrentHide && isSectionVisible && currentVisibleViews[it] == null) {
                            checkLayoutTypeAndResetValues(it, ticketProperty, true)
                        }
                    } else {
                        // Section headers are toggled directly by the evaluation result.
                        uiHandler?.updateListItemVisibility(currentField, eval.not())
                    }
                }
                // Only fields not already mandatory in the layout are affected: the rule sets the
                // flag true when it matches and false otherwise, and the row is rebound so the
                // marker updates.
                if (indexOfMandatoryField != -1 && ticketProperty.field?.isMandatory != true) {
                    ticketProperty.isMandatory = eval
                    uiHandler?.updateData(currentField)
                }
                // Remembers the latest header for the fields that follow it.
                if (ticketProperty.isSection)
                    tempSection = ticketProperty
            }
        }
    }

    // Resets a field that became visible to its pre-filled or default value
    private fun checkLayoutTypeAndResetValues(
        key: String,
        ticketProp: TicketProperty?,
        fromLayoutRuleCall: Boolean
    ) {
        // The property must carry a field. The value comes from the client pre-fill list when the
        // field is there, else the default, else "": a list value is kept, a string value is used,
        // any other type falls back to the default.
        if (ticketProp == null) return
        val ticketField = ticketProp.field!!
        val preFillIndex = isAvailableInPreFillTicketFields(ticketField.apiName!!)
        var isEditable = true
        var preFillField: PreFillTicketField? = null
        if (preFillIndex != -1) {
            preFillField = preFillTicketFieldsList!![preFillIndex]
            isEditable = preFillField.isEditable
        }
        // A List value is used for multi-select pre-fill; other non-string pre-fill types fall
        // back to the field default.
        var newValue: Any = (preFillField?.fieldValue as? List<*>)
            ?: (preFillField?.fieldValue as? String)
            ?: ticketField.defaultValue
            ?: ""
        // DateTime pre-fill arrives in server form and is converted to the client form that the
        // editors show.
        if (ticketField.type == "DateTime") {
            newValue = ticketUtil.parseServerDateTime(context, newValue.toString())
        }
        // The row is refreshed (fromValueChange false). Dependencies still update, and the rule
        // flag passed in prevents a nested rule run.
        changeValueOfTicketProp(key, newValue, false, fromLayoutRuleCall)
        // A non-editable pre-fill entry turns the row into a disabled holder after the value is
        // set.
        patternDataMap[key]?.let {
            checkAndDisableField(isEditable, it)
        }
    }

    /**
     * Swaps the row to its disabled pattern key when the value may not be edited and rebinds it.
     * It never re-enables a row.
     */
    private fun checkAndDisableField(
        isEditable: Boolean,
        currentData: ZPlatformContentPatternData?
    ) {
        val innerCurrentData = currentData ?: return
        if (!isEditable) {
            when (innerCurrentData.patternKey) {
                "Multiselect" -> innerCurrentData.patternKey = "DisableChipHolder"
                "Boolean" -> innerCurrentData.patternKey = "DisableSwitchHolder"
                else -> {
                    innerCurrentData.patternKey = "DisableHolder"
                }
            }
            uiHandler?.updateData(innerCurrentData)
        }
    }

    /**
     * Entry point for values typed or toggled in the UI. Date and DateTime input is turned into
     * the client display format before it is stored.
     */
    private fun changePropValAndApplyLR(
        recordId: String?,
        changedText: String?,
        fromValueChange : Boolean
    ) {
        val cPData = patternDataMap[recordId ?: return]
        val property = cPData?.data as? TicketProperty ?: return
        // The raw input is compared before conversion, and an unchanged value does nothing, so
        // repeated callbacks with the same text do not re-run rules.
        if (property.value == changedText) return
        if (property.field?.type == "Date" || property.field?.type == "DateTime") {
            val stringBuilder = StringBuilder()
            // The platform reports dates as dash-separated numbers, year first with a 1-based
            // month; non-numeric parts become 0.
            val dateArr = changedText?.split("-")?.map { it.toIntOrNull() }
            // Three parts give a date only, five give a date plus hour and minute. Any other count
            // stores an empty string.
            when (dateArr?.size) {
                3 -> {
                    stringBuilder.append(
                        formatDateFromPlatform(
                            dateArr[0] ?: 0,
                            dateArr[1] ?: 0,
                            dateArr[2] ?: 0
                        )
                    )
                }
                5 -> {
                    stringBuilder.append(
                        formatDateFromPlatform(
                            dateArr[0] ?: 0,
                            dateArr[1] ?: 0,
                            dateArr[2] ?: 0
                        )
                    )
                        .append(" ")
                        .append(formatTimeFromPlatform(dateArr[3] ?: 0, dateArr[4] ?: 0))
                }
            }
            // Date input passes on the caller's fromValueChange, which onTextChange sets to false
            // for dates, so the row rebinds to show the formatted text.
            changeValueOfTicketProp(recordId, stringBuilder.toString(), fromValueChange, false)
        } else
            changeValueOfTicketProp(recordId, changedText, fromValueChange, false)
    }

    /**
     * Formats as day-month-year with the app locale, the same pattern getRawDataForDate parses.
     */
    private fun formatDateFromPlatform(year: Int, month: Int, day: Int): String {
        val outputFormat = SimpleDateFormat("dd-MM-yyyy", deskCommonUtil.getLocale())
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        // Calendar months are 0-based, so the platform's 1-based month is shifted down by one.
        calendar.set(Calendar.MONTH, month - 1)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        return outputFormat.format(calendar.time)
    }

    /**
     * Uses a 24-hour pattern when the device clock is 24-hour, else 12-hour with a marker; for
     * example, hour 14 and minute 5 give "14:05" or "02:05 PM".
     */
    private fun formatTimeFromPlatform(hour: Int, minute: Int): String {
        val outputFormat = SimpleDateFormat("hh:mm a")

        val reqTimeStorageFormat =
            if (android.text.format.DateFormat.is24HourFormat(context)) SimpleDateFormat("HH:mm") else outputFormat

        // Hours and minutes are set on the current time, so only the time part of the Date matters
        // for the formatted result.
        val date = Date()
        date.hours = hour
        date.minutes = minute
        return reqTimeStorageFormat.format(date)
    }

    /**
     * Central setter used by every path. It stores value by field type, and only when the stored
     * text changes does it refresh the row (unless the UI caused the change), remap dependent
     * fields and, outside a rule pass, reapply layout rules.
     */
    private fun changeValueOfTicketProp(
        key: String?,
        value: Any?,
        fromValueChange: Boolean,
        fromLayoutRuleCall : Boolean
    ) {
        val officialKey = key ?: return
        val itemData = patternDataMap[officialKey] ?: return
        val ticketProperty = itemData.data as? TicketProperty ?: return
        val field = ticketProperty.field
        val propertyVal = ticketProperty.value
        var defaultVal = field?.defaultValue
        // Lookups keep their display text; a product id is resolved to a name while the id is kept
        // separately for the payload.
        if (field?.type == "LookUp") {
            // For the product lookup, an all-digit string is treated as an id. It is kept in
            // currentProductId and the row shows the matching product name, or "" when the id is
            // not in productsList.
            if (officialKey == "productId" && value is String &&
                TextUtils.isDigitsOnly(value) && value is String && TextUtils.isDigitsOnly(value)
            ) {
                currentProductId = value as String
                ticketProperty.value = if (productsList.filter {
                        it.id == currentProductId
                    }.isNotEmpty()) productsList.first {
                    it.id == currentProductId
                }.productName ?: "" else ""
            } else {
                // Other lookups accept only string input; a non-string value leaves the row
                // unchanged.
                ticketProperty.value = if (value is String) value else ticketProperty.value
            }
        } else if (field?.type == "Multiselect") {
            // Multi-select input may be a list, a semicolon-separated string or, when the value is
            // neither, the field default. It is stored comma-joined, so "A;B" becomes "A,B", and
            // null with no default becomes "".
            val valuesToArr = ArrayList<Any?>()
            if (value is List<*>) {
                valuesToArr.addAll(value)
            } else if (value is String) {
                valuesToArr.addAll(value.split(";"))
            } else if (defaultVal != null) {
                valuesToArr.addAll(defaultVal.split(";"))
            }
            ticketProperty.value = valuesToArr.joinToString(",")
        } else {
            // For every other type, null falls back to the default and then to "", and non-string
            // values are stored by toString, so true becomes "true".
            val officialData = value ?: defaultVal ?: ""
            ticketProperty.value = officialData.toString()
        }
        // No work happens when the stored text is unchanged, which stops dependency and rule
        // cascades from looping on the same value.
        if (propertyVal != ticketProperty.value) {
            // When the change came from the row's own editor it is already displayed, and
            // rebinding would disturb the user's input.
            if (fromValueChange.not()) {
                uiHandler?.updateData(itemData)
            }
            // Dependencies are remapped first so that child values are settled before the rule
            // pass reads them.
            handleDependencyMapping(ticketProperty, fromLayoutRuleCall)
            // Inside a rule pass the outer checkAndApplyLayoutRules keeps re-running until stable,
            // so no nested pass is started here.
            if (fromLayoutRuleCall.not())
                checkAndApplyLayoutRules()
        }
    }

    /**
     * Walks rows in order, grouping fields under the header before them, and hides a header when
     * none of its field rows is visible. It only hides headers; showing them is left to the layout
     * rules.
     */
    private fun checkAndShowHideSection() {
        var tempSection: ZPlatformContentPatternData? = null
        var tempIsVisible = false
        for (data in patternDataMap.values) {
            val ticketProperty = data.data as? TicketProperty
            // Meeting the next header closes the previous group: if that group had no visible
            // field, its header is hidden.
            if (ticketProperty?.isSection == true && tempSection != data) {
                if (tempIsVisible.not() && tempSection != null) {
                    uiHandler?.updateListItemVisibility(tempSection, true)
                }
                tempIsVisible = false
                tempSection = data
            }
            if (ticketProperty?.isSection != true && ticketProperty?.isHide != true &&
                ticketProperty?.isSectionHide != true
            ) {
                tempIsVisible = true
            }
        }
        // The last group has no following header, so it is checked after the loop.
        if (tempIsVisible.not()) {
            if (tempSection != null) {
                uiHandler?.updateListItemVisibility(tempSection, true)
            }
        }
    }

    // Validate & Send Tickets part

    private var currentProductId : String? = null
    /**
     * Account id from the account picker; it replaces the accountId payload value with the
     * selected id.
     */
    private var currentAccountId : String? = null

    /**
     * Field descriptor for the CC row, taken from the fields request; when null no CC row is
     * built.
     */
    var ccField: TicketField? = null

    /**
     * Validates every visible field, reporting all errors at once, and builds the payload. Custom
     * fields go into a JSON object under "cf", the rest into top-level keys. It scrolls to the
     * first error and, if all checks pass, runs validation rules before creating the ticket.
     */
    private fun checkAndSend() {

        var isValid = true

        val payloadMap = hashMapOf<String, Any>()

        val customFieldMap = JsonObject()

        // Department and layout always go in the payload, even when no field row supplies them.
        payloadMap["departmentId"] = deptId
        payloadMap["layoutId"] = layoutId

        // Keeps the first invalid property in row order, so the list scrolls to the topmost error.
        var scrollToProperty: TicketProperty? = null

        // Section header rows have no field and are skipped by the null check below. The template
        // picker is skipped because its choice only pre-fills other fields.
        patternDataMap.values.forEach {
            val property = it.data as? TicketProperty
            if (property != null) {
                val field = property.field
                if (field != null && field.apiName != null && field.apiName != "template") {

                    // Hidden rows are neither validated nor sent.
                    if (property.isHide || property.isSectionHide)
                        return@forEach

                    // Null values become "" so the non-null conversions and length checks below
                    // can run; a later value change compares against this "".
                    if (property.value == null)
                        property.value = ""
                    if ("description" == field.apiName) {
                        // Quotes and angle brackets are HTML-escaped before the length check, so
                        // the limit applies to the escaped text. For example, "<b>" becomes
                        // "&lt;b&gt;", which is 9 characters.
                        property.value = parseDescription(property.value!!)
                        if (property.value!!.length > field.maxLength!!) {
                            if (scrollToProperty == null)
                                scrollToProperty = property
                            enableDisableError(field.apiName!!, deskCommonUtil.getString(
                                context,
                                R.string.DeskPortal_Errormsg_field_invalid,
                                field.displayLabel
                            ), false)
                            isValid = false
                        }
                    }

                    // Values are normalised before checking: the "-None-" choice becomes empty,
                    // and dates are converted to server format, which the date checks below then
                    // validate.
                    when (field.type) {
                        "Picklist", "Multiselect" -> {
                            if ("-None-" == property.value)
                                property.value = ""
                        }
                        "Date" -> property.value =
                            validationUtil.parseClientDateToServerDate(property.value!!)

                        "DateTime" -> property.value =
                            validationUtil.parseClientDateTimeToServerDateTime(property.value!!)

                        "Boolean" -> {
                            // A mandatory Boolean counts as filled only when its value is true, so
                            // an unchecked required checkbox is reported.
                            if (field.isMandatory) {
                                if (property.value == null || !property.value!!.toBoolean()) {
                                    enableDisableError(field.apiName!!, deskCommonUtil.getString(
                                        context,
                                        R.string.DeskPortal_Errormsg_custom_filed_empty,
                                        field.displayLabel
                                    ), false)
                                    if (scrollToProperty == null)
                                        scrollToProperty = property
                                    isValid = false
                                }
                            }
                        }
                    }

                    // A field is required when the layout says so or a layout rule has made its
                    // property mandatory.
                    if (field.isMandatory || property.isMandatory) {
                        if (property.value == null || property.value!!.isBlank()) {
                            enableDisableError(field.apiName!!, deskCommonUtil.getString(
                                context,
                                R.string.DeskPortal_Errormsg_custom_filed_empty,
                                field.displayLabel
                            ), false)
                            if (scrollToProperty == null)
                                scrollToProperty = property
                            isValid = false
                        }
                    }

                    // Only non-blank values are type-checked and sent, so an empty optional field
                    // is left out of the payload.
                    if (property.value != null && property.value!!.isNotBlank()) {
                        if (field.type?.let { it1 ->
                                when (it1) {
                                    "Text", "Textarea", "Subject" -> false
                                    "Date" -> !validationUtil.isValidDate(property.value)
                                    "DateTime" -> !validationUtil.isValidDateTime(property.value, true)

                                    "Decimal", "Currency" -> !validationUtil.isValidDecimal(
                                        property.value!!,
                                        field.maxLength!!,
                                        field.decimalPlaces
                                    )

                                    "Email" -> !validationUtil.isValidEmail(property.value)
                                    "Number" -> !TextUtils.isDigitsOnly(property.value)
                                    "Percent" -> !validationUtil.isValidPercent(property.value!!)
                                    "Url" -> !Patterns.WEB_URL.matcher(property.value!!).matches()
                                    "Phone" -> !Patterns.PHONE.matcher(property.value!!).matches()
                                    else -> false
                                }
                            } == true) {
                            if (scrollToProperty == null)
                                scrollToProperty = property
                            enableDisableError(field.apiName!!, deskCommonUtil.getString(
                                context,
                                R.string.DeskPortal_Errormsg_field_invalid,
                                field.displayLabel
                            ), false)
                            isValid = false
                        }

                        // Custom fields are collected under "cf"; the rest are keyed by API name.
                        // For example, a guest's contactId text is sent under that key until it is
                        // renamed below.
                        if (field.isCustomField) {
                            customFieldMap.addProperty(field.apiName, property.value!!)
                        } else {
                            payloadMap[field.apiName!!] = property.value!!
                        }
                    }
                }
            }
        }
        payloadMap["departmentId"] = deptId
        // The ids chosen in pickers replace the display names stored for productId and accountId.
        currentProductId?.let {
            payloadMap["productId"] = it
        }

        currentAccountId?.let {
            payloadMap["accountId"] = it
        }

        // The "cf" key is added only when at least one custom field has a value.
        if (customFieldMap.size() > 0) {
            payloadMap["cf"] = customFieldMap
        }

        // The scroll happens even when there are errors, and before the early return below.
        if (patternDataMap.keys.indexOf(scrollToProperty?.field?.apiName) != -1)
            uiHandler?.scrollToPosition(patternDataMap.keys.indexOf(scrollToProperty?.field?.apiName), true)
        if (isValid.not()) {
            return
        }

        // The callback runs synchronously. When no rule fails, the ticket is sent. A toast appears
        // when a rule failed without a visible error, and the list scrolls to the field whose rule
        // error is shown.
        isValidationRuleAppliedNew(patternDataMap)
        { isValidationRuleApplied, showValidationToast, errorProperty ->
            if (isValidationRuleApplied.not()) {
                isdataloading = true
                uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
                showLoader()
                // The contact field is entered as free text, so its value is sent as the contact
                // name instead of an id.
                if (payloadMap["contactId"] != null) {
                    payloadMap["contactName"] =
                        payloadMap["contactId"] as String
                    payloadMap.remove("contactId")
                }
                // Attachments queued for deletion are removed before the ticket is created.
                toDelete.forEach { key ->
                    deleteAttachments(key)
                }
                val uploads = arrayListOf<Any?>()
                uploadedAttachment.values.forEach {
                    uploads.add(it.responseId)
                }
                payloadMap["uploads"] = uploads
                // CC chips are sent as a list of their ids only when at least one chip exists.
                if (chipListBinder.existingList.isNotEmpty()) {
                    payloadMap["secondaryContacts"] =
                        chipListBinder.existingList.map { chipData -> chipData.id }
                }
                // Adds derived custom-field values for one specific organization, department and
                // layout before the request.
                checkAndPopulateExtraInfoForTNAppTickets(customFieldMap, payloadMap)
                // On success, AddEditTicketBinderCheckAndSendSuccess receives this binder. On
                // failure only the loading state is cleared, so the user can send again.
                apiRepository.createNewTicket(
                    payloadMap,
                    prefUtil.isUserSignedIn,
                    AddEditTicketBinderCheckAndSendSuccess(this),
                    {
                        isdataloading = false
                        hideLoader()
                    }
                )
            }
            // A rule failed on a field that is not visible, so no inline message can appear and a
            // toast explains the failure.
            if (showValidationToast) {
                uiHandler?.showToast(deskCommonUtil.getString(context,
                    R.string.DeskPortal_Toastmsg_addTicket_validation_failure
                ))
            }
            if (patternDataMap.keys.indexOf(errorProperty?.field?.apiName) != -1)
                uiHandler?.scrollToPosition(patternDataMap.keys.indexOf(errorProperty?.field?.apiName), true)
        }
    }

    /**
     * Applies only when the org id, department id and layout id all equal fixed values. Two
     * custom-field values are copied to a second key each. For two others, the text between the
     * last "(" and the last ")" is stored as a code, so "Name (12)" gives "12".
     */
    private fun checkAndPopulateExtraInfoForTNAppTickets(
        customFieldMap: JsonObject,
        payloadMap: HashMap<String, Any>
    ) {
        // Any other organization, department or layout leaves both maps unchanged.
        if (60006847101L == prefUtil.orgId && "35665000000010772" == deptId && "35665000000011350" == layoutId) {
            if (customFieldMap["cf_revenue_village_varuvay_kiramam"] != null) {
                customFieldMap.add("cf_revenue_village_1", customFieldMap["cf_revenue_village_varuvay_kiramam"])
            }
            if (customFieldMap["cf_village_panchayat_1"] != null) {
                customFieldMap.add("cf_village_panchayat_2", customFieldMap["cf_village_panchayat_1"])
            }
            // JsonObject.get returns null for a missing key, so each key is checked before
            // asString is read.
            if (customFieldMap["cf_government_department_kurai_totarputaiya_aracu_tur"] != null &&
                customFieldMap["cf_government_department_kurai_totarputaiya_aracu_tur"].asString != null
            ) {
                if (customFieldMap["cf_government_department_kurai_totarputaiya_aracu_tur"].asString.contains("(") &&
                    customFieldMap["cf_government_department_kurai_totarputaiya_aracu_tur"].asString.contains(")")
                ) {
                    val deptWithCode = customFieldMap["cf_government_department_kurai_totarputaiya_aracu_tur"].asString
                    // The last parentheses are used, so "A (x) B (7)" yields "7".
                    val startIndex = deptWithCode.lastIndexOf('(') + 1
                    val endIndex = deptWithCode.lastIndexOf(")")
                    // The range must be non-empty; "Name ()" or a ")" before the last "(" adds no
                    // code.
                    if (startIndex < endIndex) {
                        customFieldMap.addProperty("cf_department_code", deptWithCode.substring(startIndex, endIndex))
                    }
                }
            }
            if (customFieldMap["cf_district_1"] != null && customFieldMap["cf_district_1"].asString != null) {
                if (customFieldMap["cf_district_1"].asString.contains("(") &&
                    customFieldMap["cf_district_1"].asString.contains(")")
                ) {
                    val distWithCode = customFieldMap["cf_district_1"].asString
                    val startIndex = distWithCode.lastIndexOf('(') + 1
                    val endIndex = distWithCode.lastIndexOf(")")
                    if (startIndex < endIndex) {
                        customFieldMap.addProperty("cf_district_code", distWithCode.substring(startIndex, endIndex))
                    }
                }
            }
            // The custom-field object is set on the payload even when it was empty before this
            // method.
            payloadMap["cf"] = customFieldMap
        }
    }

    /**
     * For one fixed organization and one custom field, it defers a change until open tickets have
     * been searched. When any are found it shows a toast and does not apply the value; otherwise,
     * or when the search fails, the value is applied as typed. It returns true when the search was
     * started.
     */
    private fun checkForTNAppDuplicateTicket(
        recordId: String,
        changedText: String?,
        fieldApiName: String,
        fieldType: String?
    ): Boolean {
        // The "-None-" choice never triggers a search.
        if (60006847101L == prefUtil.orgId &&
            "cf_grievance_sub_type_tunai_kurai_vakaipatu" == fieldApiName &&
            "-None-" != changedText
        ) {
            // The loading state is shown during the search and cleared in both callbacks.
            uiHandler?.renderUIState(ZPlatformUIProtoConstants.ZPUIStateType.load, true)
            val searchParams = HashMap<String, String>()
            searchParams["status"] = "\${OPEN}"
            searchParams["customField1"] = fieldApiName
            if (!TextUtils.isEmpty(prefUtil.departmentId)) {
                searchParams["departmentId"] = prefUtil.departmentId
            }
            // The value is applied only inside these callbacks, after the search returns.
            ZDPortalTicketsAPI.searchTickets(object : ZDPortalCallback.TicketsCallback {
                override fun onException(exception: ZDPortalException) {
                    uiHandler?.renderUIState(ZPlatformUIProtoConstants.ZPUIStateType.load, false)
                    changePropValAndApplyLR(
                        recordId,
                        changedText,
                        fieldType != "Date" && fieldType != "DateTime"
                    )
                }

                override fun onTicketsListDownloaded(ticketsList: TicketsList) {
                    uiHandler?.renderUIState(ZPlatformUIProtoConstants.ZPUIStateType.load, false)
                    // A non-empty result blocks the change; only the toast is shown and the field
                    // keeps its previous value.
                    if (ticketsList.data != null && ticketsList.data.size > 0) {
                        uiHandler?.showToast("Duplicate tickets found.!!!")
                    } else {
                        changePropValAndApplyLR(
                            recordId,
                            changedText,
                            fieldType != "Date" && fieldType != "DateTime"
                        )
                    }
                }
            }, searchParams)
            // True tells the caller that the value will be applied asynchronously, if at all.
            return true
        }
        return false
    }

    /**
     * Runs every validation rule condition against the current values. It shows the rule's alert
     * on the target field when that field is visible, and reports through the callback whether any
     * rule failed, whether a toast is needed, and which field to scroll to.
     */
    private fun isValidationRuleAppliedNew(
        givenInput: HashMap<String, ZPlatformContentPatternData>,
        onValidationRuleCompleted: (Boolean, Boolean, TicketProperty?) -> Unit
    ) {
        // Becomes true once any condition of any rule evaluates as failed.
        var isValidationFailed = false
        // -1: no rule failed, 0: an error is shown on a field, 1: a rule failed without a visible error
        var errorState = -1
        // The property of the last rule whose alert was shown; the caller scrolls to it.
        var errorProperty: TicketProperty? = null

        // When Doing Validation Rule Validation Adding email and contactId
        val convertedPatternDataMap = HashMap<String, ZPlatformContentPatternData>()
        convertedPatternDataMap.putAll(givenInput)
        // Signed-in users have no email or contact rows, so hidden entries are added for rules
        // that target them. Because they are hidden, failures on them can only cause a toast.
        if (prefUtil.isUserSignedIn) {
            TicketField().apply {
                this.apiName = "email"
                this.type = "Email"
            }.also {
                val ticketPropertyForEmail =
                    TicketProperty(it, prefUtil.currentUserEmailID, null, false)
                ticketPropertyForEmail.isHide = true
                convertedPatternDataMap["email"] =
                    ZPlatformContentPatternData(
                        "email",
                        ticketPropertyForEmail,
                        "Email"
                    )
            }
            TicketField().apply {
                this.apiName = "contactId"
                this.type = "LookUp"
            }.also {
                val ticketPropertyForContactId =
                    TicketProperty(it, prefUtil.currentUserName, null, false)
                ticketPropertyForContactId.isHide = true
                convertedPatternDataMap["contactId"] =
                    ZPlatformContentPatternData(
                        "contactId",
                        ticketPropertyForContactId,
                        "LookUp"
                    )
            }
        }

        // Do Validation Rule Validation
        for (validationRule in currentValidationRules) {
            // Rules without conditions are skipped.
            validationRule.fieldConditions ?: continue
            for (fieldCondition in validationRule.fieldConditions!!) {
                var resultArr: ArrayList<Int> = arrayListOf()
                fieldCondition.conditions?.let {
                    resultArr = getConditionResultListForValidationRule(it)
                }

                // Rules that target a field with no row are not evaluated.
                if (convertedPatternDataMap[validationRule.fieldName] != null) {
                    val map = validateAndEnableError(
                        convertedPatternDataMap[validationRule.fieldName],
                        fieldCondition.pattern,
                        resultArr,
                        fieldCondition.actions
                    )
                    val currentValidationRuleFailed = map["validationFailed"] ?: false
                    val currentErrorEnabled = map["errorEnabled"] ?: false
                    isValidationFailed = isValidationFailed || currentValidationRuleFailed
                    // Once an inline error has been shown the state stays 0; a failure without a
                    // visible error sets 1 only if no inline error has appeared yet.
                    if (errorState != 0 && currentValidationRuleFailed) {
                        errorState = if (currentErrorEnabled) 0 else 1
                    }
                    // After the first visible error of a rule, that rule's remaining conditions
                    // are skipped; other rules are still checked.
                    if (currentErrorEnabled) {
                        errorProperty =
                            convertedPatternDataMap[validationRule.fieldName]?.data as? TicketProperty
                        break
                    }
                }
            }
        }
        // A toast is needed only when rules failed and none of the failures could be shown inline.
        onValidationRuleCompleted(isValidationFailed, errorState == 1, errorProperty)
    }


    /**
     * Clears the target field's previous error, evaluates the condition pattern, and when it
     * matches shows the rule's alert if the field is visible. Returns "validationFailed" always,
     * and "errorEnabled" only when the rule matched.
     */
    private fun validateAndEnableError(
        ticketFieldContentData: ZPlatformContentPatternData?,
        pattern: String,
        conditionResults: ArrayList<Int>,
        action: ValidationRuleAction?
    ): HashMap<String, Boolean> {
        val result = hashMapOf<String, Boolean>()
        // Without an action or a field on the target, the rule counts as passed.
        if (action != null && (ticketFieldContentData?.data as? TicketProperty)?.field != null) {
            val ticketProperty = ticketFieldContentData?.data as? TicketProperty
            val field = ticketProperty?.field
            val isValidationFailed = ticketUtil.evaluateOperators(pattern, conditionResults)
            field?.apiName?.let {
                // The error is cleared before evaluation so a field fixed since the last send
                // stops showing an old message.
                enableDisableError(it, null, true)
            }
            result["validationFailed"] = isValidationFailed
            // A matching rule needs a non-null alert text, which becomes the field's error
            // message.
            if (isValidationFailed) {
                result["errorEnabled"] =
                    checkVisibilityAndEnableError(ticketProperty, action.alert!!)
            }
        } else {
            result["validationFailed"] = false
        }
        return result
    }

    /**
     * Shows the message only on rows that are neither hidden themselves nor inside a hidden
     * section, and returns whether it did.
     */
    private fun checkVisibilityAndEnableError(
        ticketProperty: TicketProperty?,
        errorMsg: String
    ): Boolean {
        var errorEnabled = false
        ticketProperty?.field?.let {
            if (ticketProperty.isSectionHide.not() && ticketProperty.isHide.not()) {
                enableDisableError(it.apiName!!, errorMsg, false)
                errorEnabled = true
            }
        }
        return errorEnabled
    }

    /**
     * Evaluates each condition against propertyMap, one int per condition in order, which is the
     * list that evaluateOperators combines with the pattern. Each condition needs a field name and
     * an operator.
     */
    private fun getConditionResultListForValidationRule(conditionResponseList: java.util.ArrayList<ValidationRuleCondition>): java.util.ArrayList<Int> {
        val resultArr = arrayListOf<Int>()
        for (conditionResponse in conditionResponseList) {
            resultArr.add(
                validationUtil.validateAndGetConditionResult(
                    conditionResponse.value,
                    conditionResponse.fieldName!!,
                    conditionResponse.condition!!,
                    propertyMap
                )
            )
        }
        return resultArr
    }

    /**
     * Index of the first entry in the given list with the matching API name, or -1 when the list
     * is null or has none. For contactId it looks only for a contactName entry.
     */
    private fun isAvailableInPreFillTicketFields(preFillTicketFields: List<PreFillTicketField>?, fieldName: String): Int {
        if (preFillTicketFields == null) {
            return -1
        }
        val filteredList = arrayListOf<PreFillTicketField>()
        // Only the first match counts; later duplicates with the same name are ignored.
        val matchName =
            if ("contactId".equals(fieldName, ignoreCase = true)) "contactName" else fieldName
        for (field in preFillTicketFields) {
            if (field.fieldApiName == matchName) {
                filteredList.add(field)
            }
        }
        return if (filteredList.isNotEmpty()) preFillTicketFields.indexOf(filteredList.first()) else -1
    }

    /**
     * Same search over the client pre-fill list, except that contactId matches either a contactId
     * entry or a contactName entry.
     */
    private fun isAvailableInPreFillTicketFields(fieldName: String): Int {
        if (preFillTicketFieldsList == null) {
            return -1
        }
        val filteredList = arrayListOf<PreFillTicketField>()
        for (field in preFillTicketFieldsList!!) {
            if (field.fieldApiName == fieldName || ("contactId".equals(fieldName, ignoreCase = true) &&
                        "contactName" == field.fieldApiName)
            ) {
                filteredList.add(field)
            }
        }
        return if (filteredList.isNotEmpty()) preFillTicketFieldsList!!.indexOf(filteredList.first()) else -1
    }

    // Dependencies Mapping

    private fun handleDependencyMapping(ticketProperty: TicketProperty, fromLayoutRuleCall: Boolean) {
        // A field's dependency map goes from its current value to a map of child field id to
        // allowed child values. Listed children are narrowed and set to their first allowed value.
        // Children not listed, or all children when the value has no entry, are cleared and reset
        // to default.
        if (ticketProperty.field != null) {

            // Example: parent value "A" maps child C1 to [x, y]. C1 gets allowed values [x, y] and
            // value "x", and any other child is reset.
            val dependentFields = ticketProperty.field!!.dependancyMappingResponseMap
            var fieldsFound = false
            // The lookup uses the stored text, so a multi-select parent is matched by its
            // comma-joined value.
            val dependentFieldApiNames =
                if (dependentFields == null) {
                    null
                } else {
                    dependentFields[ticketProperty.value]
                }

            // A value with no mapping falls through to resetting every known child.
            if (dependentFieldApiNames != null) {
                val filteredChildIds = arrayListOf<String>()
                // Each child change goes back through changeValueOfTicketProp, so grandchildren
                // cascade in the same way.
                dependentFieldApiNames.keys.forEach { childId ->

                    val itemData = fieldIdNameMap[childId]?.let { fName -> patternDataMap[fName] }
                    val childField = itemData?.data as? TicketProperty
                    childField?.let {
                        it.dependentValues = dependentFieldApiNames[childId]
                        // An empty allowed list only narrows the picker and leaves the child's
                        // value unchanged.
                        if (it.dependentValues != null && it.dependentValues!!.isNotEmpty()) {
                            changeValueOfTicketProp(
                                fieldIdNameMap[childId],
                                it.dependentValues!![0],
                                false,
                                fromLayoutRuleCall
                            )
                        }
                    }
                    filteredChildIds.add(childId)
                }

                // Children this field can drive but that this value does not list go back to their
                // defaults.
                filteredChildIds.let { itList ->
                    ticketProperty.dependentChildIds.forEach {
                        if (itList.contains(it).not()) {
                            resetDependentItems(it, fromLayoutRuleCall)
                        }
                    }
                }
                fieldsFound = true
            }

            // Runs only when the value had no mapping.
            if (fieldsFound.not()) {
                ticketProperty.dependentChildIds.forEach {
                    resetDependentItems(it, fromLayoutRuleCall)
                }
            }
        }
    }

    /**
     * Collects every distinct child id that any parent value can drive, so the reset branches know
     * all possible children. A field with no dependency map keeps its existing list.
     */
    private fun checkAndFillDependencyFieldIds(ticketProperty: TicketProperty?): TicketProperty? {
        if (ticketProperty?.field?.dependancyMappingResponseMap != null) {
            val tempList = arrayListOf<String>()
            // For example, values A→{C1} and B→{C1, C2} give the children [C1, C2].
            ticketProperty.field!!.dependancyMappingResponseMap!!.keys.forEach { key ->
                ticketProperty.field!!.dependancyMappingResponseMap!![key]!!.keys.forEach {
                    if (!tempList.contains(it))
                        tempList.add(it)
                }
            }
            ticketProperty.dependentChildIds = tempList
        }
        return ticketProperty
    }

    /**
     * Clears the child's narrowed values so its picker falls back to the full allowed list, then
     * sets the child to its default. A child without a row or field is ignored.
     */
    private fun resetDependentItems(fieldIdName: String, fromLayoutRuleCall: Boolean) {
        val itemData = fieldIdNameMap[fieldIdName]?.let { patternDataMap[it] }
        val childField = itemData?.data as? TicketProperty
        childField?.let { child ->
            val field = child.field
            field?.let {
                child.dependentValues = null
                changeValueOfTicketProp(fieldIdNameMap[fieldIdName], it.defaultValue, false, fromLayoutRuleCall)
            }
        }
    }

    /**
     * Gives the date picker its starting point. The stored day-month-year text is parsed, and
     * empty or unparsable text leaves the calendar at the current time.
     */
    private fun getRawDataForDate(data: String?): Calendar {
        val calendar = Calendar.getInstance()
        val outputFormat = SimpleDateFormat("dd-MM-yyyy")
        data?.let {
            try {
                // The pattern matches the output of formatDateFromPlatform, so stored values parse
                // back.
                calendar.timeInMillis = outputFormat.parse(it).time
            } catch (e: Exception) {
            }
        }
        return calendar
    }

    /**
     * Like the date version but with time. The pattern follows the device's 24-hour setting,
     * matching formatTimeFromPlatform, so text stored under the other setting leaves the current
     * time.
     */
    private fun getRawDataForDateTime(data: String?): Calendar {
        val calendar = Calendar.getInstance()
        var outputFormat: SimpleDateFormat = SimpleDateFormat("dd-MM-yyyy hh:mm a")
        if (android.text.format.DateFormat.is24HourFormat(context)) {
            outputFormat = SimpleDateFormat("dd-MM-yyyy HH:mm")
        }
        data?.let {
            try {
                calendar.timeInMillis = outputFormat.parse(it).time
            } catch (e: Exception) {
            }
        }
        return calendar
    }

    /**
     * Switch changes store "true" or "false" without rebinding the row, then run dependencies and
     * layout rules.
     */
    override fun onCheckedChange(recordId: String, fieldName: String, isChecked: Boolean) {
        super.onCheckedChange(recordId, fieldName, isChecked)
        changePropValAndApplyLR(recordId, isChecked.toString(), true)
    }

    /**
     * Validates a row when it loses focus: an empty mandatory field gets the empty-field message,
     * and a non-empty invalid email gets the email message. Gaining focus, or valid input, clears
     * the error.
     */
    override fun onFocusChange(recordId: String, fieldName: String, hasFocus: Boolean) {
        super.onFocusChange(recordId, fieldName, hasFocus)
        val data = patternDataMap[recordId]
        val ticketProperty = (data?.data as? TicketProperty)
        val field = ticketProperty?.field
        if (field != null) {
            val errorMsg: String
            val valid: Boolean

            // Only the layout's mandatory flag is checked here; rule-driven mandatory fields are
            // caught at send time.
            if (!hasFocus && field.isMandatory && TextUtils.isEmpty(ticketProperty?.value)) {
                errorMsg = deskCommonUtil.getString(
                    context,
                    R.string.DeskPortal_Errormsg_custom_filed_empty,
                    field.displayLabel
                )
                valid = false
            } else if (!hasFocus && "email".equals(field.type, ignoreCase = true) &&
                !TextUtils.isEmpty(ticketProperty?.value) && !validationUtil.isValidEmail(ticketProperty?.value)
            ) {
                errorMsg = deskCommonUtil.getString(context, R.string.DeskPortal_Errormsg_invalid_email)
                valid = false
            } else {
                errorMsg = ""
                valid = true
            }

            enableDisableError(field.apiName!!, errorMsg, valid)
        }
    }

    /**
     * Dates are passed with fromValueChange false so the row rebinds to show the formatted text;
     * other types are already shown as typed.
     */
    override fun onTextChange(recordId: String, fieldName: String, changedText: String?) {
        super.onTextChange(recordId, fieldName, changedText)
        val ticketProperty = patternDataMap[recordId]?.data as? TicketProperty
        val fieldType = ticketProperty?.field?.type
        changePropValAndApplyLR(recordId, changedText, fieldType != "Date" && fieldType != "DateTime")
    }

    /**
     * Reads the navigation arguments, prepares the HTML map, requests the three segments and looks
     * up the client pre-fill for this department and layout. The base call must run first because
     * it sets uiHandler and navHandler.
     */
    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        editListUIHandler: ZPlatformOnEditListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        // The base call supplies uiHandler and navHandler, which the following lines use.
        super.initialize(arguments, onSuccess, onFail, editListUIHandler, navigationHandler)

        isFromOrientationChange = uiHandler?.savedInstanceState != null

        // The map must be filled before any send, because parseDescription replaces matches with
        // its values.
        intHTMLParse()

        // Department and layout ids must be read before the pre-fill lookup at the end of this
        // method.
        arguments?.getString("departmentId")
            ?.let { deptId = it }
        arguments?.getString("layoutId")
            ?.let { layoutId = it }

        // A missing flag reads as false; the previous value is kept only when there are no
        // arguments.
        isDeptClosed =
            arguments?.getBoolean("isDeptFinished", false) ?: isDeptClosed
        isLayoutClosed =
            arguments?.getBoolean("isLayoutFinished", false) ?: isLayoutClosed

        // Subscribes so that related-article results come back through onResultData under that
        // key.
        navHandler?.subscribeForResult("navigateToKBArticle")

        screenTitle = deskCommonUtil.getString(
            context,
            R.string.DeskPortal_Dashboard_addticket_title
        )

        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)

        // Starts with no existing attachments, scoped to the current department.
        setAttachments(arrayListOf(), deptId, null, 6)
        // Pre-fill is stored per department and then per layout; null when neither exists.
        preFillTicketFieldsList = ticketUtil.getPreFillTicketFieldsList()[deptId]?.get(layoutId)
    }

    /**
     * Runs after the rows are shown. It records pre-fill for hidden fields, maps dependencies for
     * initial picklist values, applies layout rules, then applies client pre-fill, so pre-fill
     * overrides defaults set by dependency resets.
     */
    override fun onListRendered() {
        super.onListRendered()

        // Hidden fields have no row, so their pre-fill goes into propertyMap, converted to server
        // format, where rule conditions can read it.
        if (hiddenFieldsToCheckForPreFill.isNotEmpty() && preFillTicketFieldsList != null) {
            for (ticketField in hiddenFieldsToCheckForPreFill) {
                val index =
                    isAvailableInPreFillTicketFields(ticketField.apiName!!)
                if (index != -1) {
                    // The property replaces any earlier entry for this API name.
                    propertyMap[ticketField.apiName!!] = TicketProperty(
                        ticketField, getValueOfTicketFieldValue(
                            preFillTicketFieldsList!![index].fieldValue,
                            "DateTime".equals(
                                ticketField.type,
                                ignoreCase = true
                            ),
                            "Date".equals(
                                ticketField.type,
                                ignoreCase = true
                            )
                        ), null, false
                    )
                }
            }
        }

        // Initial picklist and multi-select values narrow their children before the first rule
        // pass.
        patternDataMap.keys.forEach {
            val data = patternDataMap[it]
            val ticketProperty = (data?.data as? TicketProperty) ?: return@forEach
            val field = ticketProperty.field ?: return@forEach
            if (field.type == "Picklist" || field.type == "Multiselect") {
                val itemData = patternDataMap[it]
                val ticketProperty1 = itemData?.data as? TicketProperty
                ticketProperty1?.let {
                    handleDependencyMapping(it, false)
                }
            }
        }
        // The first rule pass sets visibility, so the pre-fill below skips fields that end up
        // hidden.
        checkAndApplyLayoutRules()
        // Client pre-fill comes last, and non-editable entries disable their rows.
        preFillValuesFromClient()
    }

    /**
     * Applies the client pre-fill list, when one exists, without the template fallback.
     */
    private fun preFillValuesFromClient() {
        preFillTicketFieldsList?.let {
            preFillValues(it, false)
        }
    }

    //on Result data

    override fun onResultData(requestKey: String, data: Bundle?) {
        // Handles picker and article results. A picker result can carry a label, an id and a list
        // of values, each applied independently to the row named by fieldClicked; a template id
        // also triggers a template fetch.
        super.onResultData(requestKey, data)
        when (requestKey) {
            "openPickList",
            "openLookup",
            "openMultiPickList" -> {
                // The returned label is stored in the tapped row, refreshing it and running
                // dependencies and rules.
                data?.let {
                    val valueLabel = it.getString(ZDPCommonConstants.BUNDLE_KEY_SELECTED_VAL)
                    if (valueLabel != null) {
                        fieldClicked?.let { it1 ->
                            changeValueOfTicketProp(
                                it1,
                                valueLabel,
                                false,
                                false
                            )
                        }
                    }
                }
                data?.let {
                    // Ids are kept for the payload, and a chosen template triggers a fetch of its
                    // details to fill the form.
                    val selectedRefId = it.getString(ZDPCommonConstants.BUNDLE_KEY_SELECTED_ID)
                    if (selectedRefId != null) {
                        fieldClicked?.let {
                            when (it) {
                                "productId" -> currentProductId = selectedRefId
                                "accountId" -> currentAccountId = selectedRefId
                                "template" -> {
                                    currentTemplateId = selectedRefId
                                    fetchTemplateAndFillFields(selectedRefId)
                                }
                            }
                        }
                    }
                }
                data?.let {
                    // Multi-select results arrive as a list and are stored comma-joined.
                    val selectedList = it.getStringArrayList("selectedValues")
                    if (selectedList != null) {
                        fieldClicked?.let { it1 ->
                            changeValueOfTicketProp(
                                it1,
                                selectedList,
                                false,
                                false
                            )
                        }
                    }
                }
            }

            "navigateToKBArticle" -> {
                // The subject editor reports either edited text or a chosen suggested article.
                val dataHolder = patternDataMap["subject"]
                val property = dataHolder?.data as? TicketProperty
                val field = property?.field
                enableDisableError("subject", "", true)
                val changedTxt = data?.getString("changedTxt")
                // The third argument is true, meaning no error, when the text is not blank or the
                // subject is optional; otherwise the empty-field message shows.
                enableDisableError("subject", deskCommonUtil.getString(context,
                    R.string.DeskPortal_Errormsg_custom_filed_empty,
                    field?.displayLabel
                ), changedTxt.isNullOrBlank().not() || field?.isMandatory != true)
                // Text goes through the normal change path. Without text, the selected article is
                // decoded from JSON for the later article navigation bundle.
                data?.getString("changedTxt")?.let {
                    changePropValAndApplyLR("subject", it, true)
                } ?: run {
                    popupListBinderSelectedArticle = Gson().fromJson<KBArticle>(
                        data?.getString("selectedArticle"),
                        object : TypeToken<KBArticle>() {}.type
                    )
                }
            }
        }
    }

    /**
     * Shows the loader, fetches the template, flattens its JSON into pre-fill entries and applies
     * them to visible rows; the loader hides on both outcomes.
     */
    private fun fetchTemplateAndFillFields(selectedRefId: String) {
        showLoader()
        apiRepository.getTicketTemplateDetails(selectedRefId, {
            val templateJSONResponse = it
            val fieldList: ArrayList<PreFillTicketField> = arrayListOf()
            // The template response must be non-null, because flattening reads its keys.
            val list : List<PreFillTicketField> = getPreFillTicketFiledsListForTemplate(
                templateJSONResponse!!,
                fieldList
            )
            // Recorded only after a successful fetch.
            prevTempId = selectedRefId
            preFillValues(list, true)
            hideLoader()
        }, {
            hideLoader()
        })
    }

    /**
     * Flattens nested JSON into API-name/value entries appended to resultArr. Nested objects are
     * walked recursively, so their keys appear at the top level. Entries for email, contactId and
     * accountId are never added, and every entry is marked editable.
     */
    private fun getPreFillTicketFiledsListForTemplate(
        jsonObject: JsonObject,
        resultArr: ArrayList<PreFillTicketField>
    ): ArrayList<PreFillTicketField> {
        // An object entry is walked for its children, and because asString fails on it, it is also
        // added with the object itself as its value.
        for (key in jsonObject.keySet()) {
            val item = jsonObject.get(key)
            var value: Any? = null
            // asJsonObject throws for primitives, which just skips the recursion.
            try {
                value = item.asJsonObject
                getPreFillTicketFiledsListForTemplate(item.asJsonObject, resultArr)
            } catch (e: Exception) {
            }
            // Gson's asString fails for objects, nulls and multi-element arrays, leaving the
            // previous value in place.
            try {
                value = item.asString
            } catch (e: java.lang.Exception) {
            }
            // The signed-in contact and account are not taken from a template.
            if (value != null && !"email".equals(key, ignoreCase = true) &&
                !"contactId".equals(key, ignoreCase = true) &&
                !"accountId".equals(key, ignoreCase = true)
            ) resultArr.add(PreFillTicketField(key, value, true))
        }
        return resultArr
    }

    /**
     * Applies a list of pre-fill entries to every visible row except the template picker. When the
     * entries come from a template, rows with no template value fall back to the client pre-fill,
     * or to null, which resets them to default.
     */
    private fun preFillValues(
        preFillTicketFiledValues: List<PreFillTicketField>,
        fetchFromPrefillFields: Boolean
    ) {
        for (patternData in patternDataMap.values) {
            val data = (patternData.data as? TicketProperty) ?: continue
            val field = data.field
            val apiFieldName = field?.apiName ?: continue
            // Index of this row in the given entries, or -1.
            val valueCame =
                isAvailableInPreFillTicketFields(preFillTicketFiledValues, apiFieldName)
            // Only in the template case is the client pre-fill list consulted as a fallback.
            val fetchFromPrefillFieldsInt =
                if (fetchFromPrefillFields) isAvailableInPreFillTicketFields(
                    apiFieldName
                ) else -1

            // Client pre-fill touches only matching rows; a template touches every row.
            if (valueCame != -1 || fetchFromPrefillFields || fetchFromPrefillFields) {
                // Hidden rows keep their value, so pre-fill cannot fill fields that the layout
                // rules hide.
                if (data.isHide || data.isSectionHide) continue
                if ("template" == apiFieldName) continue
                var valueSeted: Any? = null
                var editable = true
                if (valueCame != -1) {
                    valueSeted = preFillTicketFiledValues[valueCame].fieldValue
                    editable = preFillTicketFiledValues[valueCame].isEditable
                } else if (fetchFromPrefillFieldsInt != -1 && preFillTicketFieldsList != null) valueSeted =
                    preFillTicketFieldsList!![fetchFromPrefillFieldsInt].fieldValue
                val fieldType = data.field?.type
                // A Date value is converted from server form only when it came from a template
                // entry.
                if (fieldType == "Date") {
                    val date = if (valueSeted is String) valueSeted else null
                    if (date != null && valueCame != -1 && fetchFromPrefillFields) {
                        valueSeted = ticketUtil.parseServerDateToClientDate(
                            context,
                            valueSeted.toString()
                        )
                    }
                } else if (fieldType == "DateTime") {
                    // DateTime values are always converted from server form to the client display
                    // form.
                    val date = if (valueSeted is String) valueSeted else null
                    if (date != null) {
                        valueSeted = ticketUtil.parseServerDateTime(context, date)
                    }
                }

                // Null resets the row to its default, or "" for plain types, and runs dependencies
                // and layout rules.
                changeValueOfTicketProp(apiFieldName, valueSeted, false, false)

                // Template entries are always editable; client entries may disable the row.
                checkAndDisableField(editable, patternData)
            }
        }
    }

    /**
     * Maps the four characters that parseDescription escapes to their HTML entities.
     */
    private fun intHTMLParse() {
        htmlConversionKeys["\""] = "&quot;"
        htmlConversionKeys["'"] = "&#39;"
        htmlConversionKeys["<"] = "&lt;"
        htmlConversionKeys[">"] = "&gt;"
    }

    /**
     * Replaces each double quote, single quote, "<" and ">" with its entity; empty input is
     * returned as-is. For example, a<b becomes a&lt;b.
     */
    private fun parseDescription(value: String): String {
        if (TextUtils.isEmpty(value)) {
            return value
        }
        // The alternation is built with a trailing "|", which is then overwritten by the closing
        // ")", giving ("|'|<|>).
        val searchString = StringBuffer("(")
        searchString.append("\"|")
        searchString.append("'|")
        searchString.append("<|")
        searchString.append(">|")
        searchString.setCharAt(searchString.length - 1, ')')
        val patternForEmail = Pattern.compile(searchString.toString())
        val m = patternForEmail.matcher(value)
        val sb = StringBuffer()
        // The replacements contain no "$" or backslash, so appendReplacement inserts them
        // literally.
        while (m.find()) {
            m.appendReplacement(sb, htmlConversionKeys[m.group(1)])
        }
        m.appendTail(sb)
        return sb.toString()
    }

    /**
     * Converts a client pre-fill value to server form: DateTime takes precedence over Date, and
     * anything else is stored as its toString, so null becomes "null".
     */
    private fun getValueOfTicketFieldValue(
        fieldValue: Any?,
        needParseDateTime: Boolean,
        needParseOnlyDate: Boolean
    ): String {
        val value = StringBuilder()
        if (needParseDateTime) {
            value.append(validationUtil.parseClientDateTimeToServerDateTime(fieldValue.toString()))
        } else if (needParseOnlyDate) {
            value.append(validationUtil.parseClientDateToServerDate(fieldValue.toString()))
        } else {
            value.append(fieldValue.toString())
        }
        return value.toString()
    }

    /**
     * Uploads go straight to the tickets API, without calling the base method.
     */
    override fun uploadToServer(
        callback: ZDPortalCallback.UploadAttachmentCallback,
        file: File?,
        params: HashMap<String, String>?
    ) {
        ZDPortalTicketsAPI.uploadAttachment(callback, file, params)
    }

    /**
     * Sends refresh results to the tickets widget and to the add-ticket caller. When closing, it
     * pops to the department screen, else to the layout screen, else finishes the form, depending
     * on which earlier screens are still open.
     */
    fun setResultToBinders(needToClose: Boolean = false) {
        val data = Bundle()
        data.putBoolean("needRefresh", true)
        navHandler?.setResult("ticketsWidgetRefresh", data)
        navHandler?.setResult("addTicketRes", data)
        // Without the close flag only the results are sent and the form stays open.
        if (needToClose) {
            if (isDeptClosed.not())
                navHandler?.startNavigation(
                    ZPlatformNavigationData.Builder().popUpTo("ticketDepartmentScreen").build()
                )
            else
                if (isLayoutClosed.not())
                    navHandler?.startNavigation(
                        ZPlatformNavigationData.Builder().popUpTo("ticketLayoutScreen").build()
                    )
                else {
                    setResultAndFinishForm(Bundle())
                }
        }
    }

    /**
     * After the base retry, the UI is refreshed, which requests the list data again.
     */
    override fun retryAction() {
        super.retryAction()
        uiHandler?.refresh()
    }

    /**
     * The alert is offered only after rows were built from fetched sections.
     */
    override fun needToShowAlert(): Boolean {
        return isDataLoaded
    }

}
