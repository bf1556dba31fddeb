/*
 * Sits between the ticket screens and the portal's static ticket, contact and portal APIs, turning
 * each request into a parameter map, one asynchronous API call and an anonymous callback whose
 * result is handed to the caller's lambdas. Most methods report through an onSuccess/onFail pair;
 * the onCompleted methods pass null instead of an exception. Two kinds of local state back the
 * calls. In-memory maps cache form metadata such as departments, layouts, fields, forms,
 * templates, rules, products and accounts, and clearOldData empties them. An in-memory database
 * holds tickets, threads, comments and departments. For the paged ticket and conversation lists,
 * page one (from == 1) may first be served from that database, then replaces its stored rows, and
 * is wiped on most failures.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import android.content.Context
import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalAPI
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalContactsAPI
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.ZDPortalTicketsAPI
import com.zoho.desk.asap.api.response.ASAPAccount
import com.zoho.desk.asap.api.response.ASAPAttachment
import com.zoho.desk.asap.api.response.ASAPContact
import com.zoho.desk.asap.api.response.AccountsList
import com.zoho.desk.asap.api.response.Department
import com.zoho.desk.asap.api.response.DepartmentsList
import com.zoho.desk.asap.api.response.Layout
import com.zoho.desk.asap.api.response.LayoutRule
import com.zoho.desk.asap.api.response.LayoutRules
import com.zoho.desk.asap.api.response.Layouts
import com.zoho.desk.asap.api.response.Product
import com.zoho.desk.asap.api.response.ProductsList
import com.zoho.desk.asap.api.response.Ticket
import com.zoho.desk.asap.api.response.TicketComment
import com.zoho.desk.asap.api.response.TicketConversation
import com.zoho.desk.asap.api.response.TicketField
import com.zoho.desk.asap.api.response.TicketFieldsList
import com.zoho.desk.asap.api.response.TicketForm
import com.zoho.desk.asap.api.response.TicketResolution
import com.zoho.desk.asap.api.response.TicketSection
import com.zoho.desk.asap.api.response.TicketTemplate
import com.zoho.desk.asap.api.response.TicketThread
import com.zoho.desk.asap.api.response.TicketsList
import com.zoho.desk.asap.api.response.ValidationRule
import com.zoho.desk.asap.api.response.ValidationRules
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.asap_tickets.entities.DepartmentEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketConversationEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity
import com.zoho.desk.asap.asap_tickets.localdata.DeskTicketsDatabase
import com.zoho.desk.asap.asap_tickets.utils.TicketConversationParser

/**
 * One instance owns its caches and a handle to the in-memory database. No method here locks the
 * maps, so correct caching depends on callers and API callbacks not touching the same instance
 * concurrently.
 */
class TicketsAPIRepo(context: Context) {
    /**
     * Cached department list as returned by getDepartmentsList. It is a var so that clearOldData
     * can swap in a new list; lists already handed to callers keep their contents.
     */
    private var mDeskDepartmentsList : ArrayList<DepartmentEntity> = ArrayList()
    /**
     * Layouts per department id. A department is served from here only while its stored list is
     * non-empty.
     */
    private val mDeskLayoutsList : HashMap<String,ArrayList<Layout>> = HashMap()
    /**
     * Ticket templates keyed by department id, then layout id. Only page one (from == 1) of a
     * template listing is stored.
     */
    private val templatesMap: HashMap<String,HashMap<String,ArrayList<TicketTemplate>>> = HashMap()
    /**
     * Layout rules keyed by department id, then layout id, filled by getLayoutRules.
     */
    internal val layoutrulesMap :HashMap<String,HashMap<String,ArrayList<LayoutRule>>> = HashMap()
    /**
     * Validation rules, written by getValidationRules under department id, then layout id.
     */
    internal val validationrulesMap :HashMap<String,HashMap<String,ArrayList<ValidationRule>>> = HashMap()
    /**
     * Form sections keyed by layout id alone, so two departments sharing a layout id share one
     * entry. The stored list is the same object that was relabelled, so cached sections keep the
     * bilingual labels and removed priority fields.
     */
    private val ticketFormsMap: HashMap<String,ArrayList<TicketSection>> = HashMap()
    /**
     * Converts API response models into database entity types by writing them to JSON and reading
     * them back. Fields with no matching JSON name keep the entity's defaults.
     */
    internal val gson: Gson = Gson()
    /**
     * Ticket field definitions keyed by department id, then layout id, filled by getTicketFields.
     */
    private val fieldsMap: HashMap<String,HashMap<String,ArrayList<TicketField>> > = HashMap()
    /**
     * Page one of the unfiltered accounts list; replaced wholesale on each refresh.
     */
    internal val accountsList : ArrayList<ASAPAccount> = ArrayList()
    /**
     * Page one of the unfiltered product list per department id.
     */
    internal val productsMap: HashMap<String,ArrayList<Product>> = HashMap()
    /**
     * Assigned once in init and never reassigned here; every DAO call in this class goes through
     * it.
     */
    internal var ticketsDatabase : DeskTicketsDatabase

    /**
     * Nullable type, but init always sets it and later code dereferences it with !!. Its
     * departmentId, when set, overrides the department filter used in listing, searching and
     * department loading.
     */
    private var prefUtil : ZohoDeskPrefUtil? = null

    /**
     * Maps a section name or field display label to the bilingual text shown instead. Only
     * getTicketFormWithFields reads it, and only for one org id.
     */
    private val apiNameAndDisplayLabelForTNApp: HashMap<String, String> = HashMap()


    /**
     * Obtains the preference singleton and the in-memory database before any request can run, then
     * fills the label table. A key must match a section name or display label exactly to be
     * replaced.
     */
    init {
        prefUtil = ZohoDeskPrefUtil.getInstance(context)
        ticketsDatabase = DeskTicketsDatabase.getInMemoryDatabase(context)
        apiNameAndDisplayLabelForTNApp.put("Subject","Subject/பொருள்")
        apiNameAndDisplayLabelForTNApp.put("Name","Name/பெயர்")
        apiNameAndDisplayLabelForTNApp.put("Phone","Mobile/கைப்பேசி")
        apiNameAndDisplayLabelForTNApp.put("Email","E-mail/மின்னஞ்சல்")
        apiNameAndDisplayLabelForTNApp.put("Description","Description/விளக்கம்")
        apiNameAndDisplayLabelForTNApp.put("Public/Individual Grievance/பொது/தனிநபர் குறை","Public/Individual Grievance/பொது/தனிநபர் குறைகள்")
        apiNameAndDisplayLabelForTNApp.put("Petitioner location is not same as Grievance local","Petitioner location is not same as Grievance local/மனுதாரர் குறையிடம் இடதில் தங்கவில்லை எனில்")
        apiNameAndDisplayLabelForTNApp.put("Select if different from above","Select if different from above/மேற்கானும் முகவரியில் வசிக்கவில்லையெனில்")
        apiNameAndDisplayLabelForTNApp.put("Grievance Details","Grievance Details/குறை விவரங்கள்")
        apiNameAndDisplayLabelForTNApp.put("Petitioner Address","Petitioner Address/மனுதாரர் முகவரி")
        apiNameAndDisplayLabelForTNApp.put("Communication Address","Address for Communication/தொடர்பு கொள்வதற்கான முகவரி")
        apiNameAndDisplayLabelForTNApp.put("Petitioner Address/மனுதாரர் முகவரி","Petitioner Address/மனுதாரர் முகவரி")
    }

    /**
     * Empties every in-memory metadata cache so the next calls refetch from the server. Database
     * contents, including tickets and departments, are left alone.
     */
    fun clearOldData() {
        mDeskDepartmentsList = ArrayList()
        mDeskLayoutsList.clear()
        templatesMap.clear()
        layoutrulesMap.clear()
        validationrulesMap.clear()
        ticketFormsMap.clear()
        fieldsMap.clear()
        accountsList.clear()
        productsMap.clear()
    }

    /**
     * Loads one page of at most 20 tickets for a status, ticket-type code, department id and
     * account id. For page one, onSuccess can fire twice: once at once with stored rows
     * (moreAvailable false, fromLocalData true), then again with fresh data (fromLocalData false).
     * Later pages fire only once.
     */
    fun getTicketsList(
        from: Int,
        status: String,
        ticketType: String,
        deptId: String,
        accId: String,
        onSuccess: (tickets: List<TicketEntity>, moreAvailable: Boolean, fromLocalData: Boolean) -> Unit,
        onFail: (e: ZDPortalException) -> Unit
    ) {
        // A stored copy is returned only when the local query finds at least one row; otherwise
        // the caller sees nothing until the network answers.
        if (from == 1) {
            val ticketsList = ticketsDatabase.ticketDAO().checkConditionAndGetTickets(status,ticketType,deptId,accId)
            if (ticketsList.isNotEmpty()) {
                onSuccess.invoke(ticketsList,false,true)
            }
        }

        // Server query map. A departmentId saved in preferences always wins over the deptId
        // argument. Example: preference "5", deptId "7" sends departmentId=5; with no preference,
        // deptId "7" sends 7 and deptId "101" sends no departmentId.
        val ticketsMap = HashMap<String,String>()
        ticketsMap["from"] = from.toString()
        ticketsMap["limit"] = "20"
        ticketsMap["include"] = "assignee"
        ticketsMap["status"] = status
        // "101" stands for all departments, "201" for all accounts
        if(!prefUtil!!.departmentId.isNullOrEmpty()){
            ticketsMap["departmentId"] = prefUtil!!.departmentId!!
        }else if(deptId != "101" ){
            ticketsMap["departmentId"] = deptId
        }
        // Account filter is added only for a specific account; "201" leaves the parameter out.
        if (accId != "201"){
            ticketsMap["accountId"] = accId
        }
        // Maps the ticket-type code to the server's type value. Any other code sends no type
        // parameter.
        when(ticketType){
            "1101"->ticketsMap["type"] = "Mytickets"
            "1102"->ticketsMap["type"] = "Alltickets"
            "1103"->ticketsMap["type"] = "Assignedtickets"
        }
        // Both the local pre-fill above and this request run on every call; the server reply
        // arrives later through the callback.
        ZDPortalTicketsAPI.getTicketsList(object : ZDPortalCallback.TicketsCallback{
            override fun onTicketsListDownloaded(ticketsList: TicketsList) {
                // Reshapes the API ticket models into TicketEntity via a Gson JSON round-trip so
                // they can be written to the database.
                var ticketsInDb: MutableList<TicketEntity> = mutableListOf()
                val s = gson.toJson(ticketsList.data)
                val ticketsListType = object : TypeToken<List<TicketEntity?>?>() {}.type
                ticketsInDb = gson.fromJson(s,ticketsListType)
                // Each entity is stamped with the status and type it was fetched under, so the
                // stored rows carry the filter that produced them.
                for (ticket in ticketsInDb){
                    ticket.filterStatus = status
                    ticket.filterType = ticketType
                }
                // Page one goes through ticketsSync with the full filter, which is given the whole
                // filter and can replace that filter's rows. Later pages are only inserted,
                // appending to what page one stored.
                if(from == 1) {
                    ticketsDatabase.ticketDAO().ticketsSync(ticketsInDb,status,ticketType,deptId,accId)
                }else{
                    ticketsDatabase.ticketDAO().insertTicketsList(ticketsInDb)
                }
                // A full page signals more may exist. Example: 20 tickets gives true, 7 gives
                // false, and a null data list gives false.
                val hasMoreTickets = if(ticketsList.data !=null && ticketsList.data.size ==20)true else false
                // The database is queried again after the write. If the filter still matches no
                // stored rows, the call ends as error 104 rather than success.
                val tickets = ticketsDatabase.ticketDAO().checkConditionAndGetTickets(status, ticketType, deptId, accId)
                if(tickets.isEmpty()){
                    onFail(ZDPortalException(104,"No data"))
                }else{
                    // The caller gets the freshly converted page, not the full list just read back
                    // from the database.
                    onSuccess(ticketsInDb,hasMoreTickets,false)
                }
            }

            // For page one, stored tickets for this filter are cleared on any error except code
            // 101; otherwise the stored rows are kept. The caller is told about the failure in
            // both cases.
            override fun onException(exception: ZDPortalException) {
                if(from == 1 && exception.errorCode != 101) {
                    ticketsDatabase.clearTickets(from, status, ticketType, deptId)
                }
                onFail.invoke(exception)
            }
        },ticketsMap)
    }

    /**
     * Fetches contacts for the given ids string, passed to the server unchanged as the "ids"
     * parameter, and relays the result or exception.
     */
    fun getContactsByIds(
        searchStr: String,
        onSuccess: (contacts: List<ASAPContact>) -> Unit,
        onFail: (e: ZDPortalException) -> Unit
    ) {
        val contactsMap = HashMap<String,String>()
        contactsMap["ids"] = searchStr.toString()
        ZDPortalContactsAPI.getContactsByIds(object :ZDPortalCallback.GetContactsByIdsCallback {
            override fun onContactsDownloaded(contacts: List<ASAPContact>) {
                onSuccess.invoke(contacts)
            }

            override fun onException(exception: ZDPortalException) {
                onFail.invoke(exception)
            }
        },contactsMap)
    }


    /**
     * Searches all tickets, a page of 20 at a time. Results go straight to the caller and are not
     * written to the database; searchStr is echoed back so the caller can match replies to
     * queries.
     */
    fun searchTickets(
        searchStr: String,
        from: Int,
        sortOption: String?,
        onSuccess: (searchedTickets: List<TicketEntity>,moreTicketsAvailable: Boolean,searchStr: String?) -> Unit,
        onFail: (e: ZDPortalException) -> Unit
    ) {
        val ticketsMap = HashMap<String,String>()
        ticketsMap["searchStr"] = searchStr
        ticketsMap["from"] = from.toString()
        ticketsMap["limit"] = "20"
        if(!prefUtil!!.departmentId.isNullOrEmpty()){
            ticketsMap["departmentId"] = prefUtil!!.departmentId!!
        }
        // No sortBy is sent when sortOption is null. Example: "122336" sorts by newest created and
        // "122337" by newest modified; any other non-null code asks for relevance.
        if (sortOption != null) {
            when (sortOption){
                "122336"-> ticketsMap["sortBy"] = "-createdTime"
                "122337"-> ticketsMap["sortBy"] = "-modifiedTime"
                else->ticketsMap["sortBy"] = "relevance"
            }
        }
        ticketsMap["type"] = "Alltickets"

        ZDPortalTicketsAPI.searchTickets(object : ZDPortalCallback.TicketsCallback{
            override fun onTicketsListDownloaded(ticketsList: TicketsList) {
                var ticketsInDb: MutableList<TicketEntity> = mutableListOf()
                val s = gson.toJson(ticketsList.data)
                val ticketsListType = object : TypeToken<List<TicketEntity?>?>() {}.type
                ticketsInDb = gson.fromJson(s,ticketsListType)
                // Same rule as the ticket list: exactly 20 hits means another page may exist.
                val hasMoreTickets = ticketsList.data != null && ticketsList.data.size ==20
                // An empty result is reported through onFail as error 104, so callers treat "no
                // matches" as a failure.
                if (ticketsInDb.isEmpty()){
                    onFail.invoke(ZDPortalException(104,"No data"))
                }else {
                    onSuccess.invoke(ticketsInDb, hasMoreTickets, searchStr)
                }

            }

            override fun onException(exception: ZDPortalException) {
                onFail.invoke(exception)
            }
        },ticketsMap)
    }

    /**
     * Fetches one ticket with its products included, updates the stored row, and only then hands
     * the original API model to the caller.
     */
    fun getTicketDetails(
        ticketId: String?,
        onSuccess: (ticketDetails: Ticket) -> Unit,
        onFail: (e: ZDPortalException) -> Unit
    ) {

        val ticketMap = HashMap<String,String>()
        ticketMap["include"] = "products"
        ZDPortalTicketsAPI.getTicketDetails(object : ZDPortalCallback.TicketDetailsCallback{
            override fun onTicketDetailsCallback(ticketDetails: Ticket) {
                // Converts the API Ticket into a TicketEntity through a JSON round-trip so the DAO
                // can update the matching local record.
                val s = gson.toJson(ticketDetails)
                val ticketListType = object : TypeToken<TicketEntity?>() {}.type
                val ticketEntity: TicketEntity = gson.fromJson(s,ticketListType)
                ticketsDatabase.ticketDAO().updateTicket(ticketEntity)
                onSuccess.invoke(ticketDetails)
            }

            override fun onException(exception: ZDPortalException) {
                onFail(exception)
            }
        },ticketId,ticketMap)

    }

    /**
     * Looks a contact up by email address and relays the result; the API call's final argument is
     * passed as null.
     */
    fun getContactByEmail(
        email: String,
        onSuccess: (contact: ASAPContact) -> Unit,
        onFail: (e: ZDPortalException) -> Unit
    ) {
        ZDPortalContactsAPI.getContactByEmail(object : ZDPortalCallback.GetContactByEmailCallback{
            override fun onContactDownloaded(contact: ASAPContact) {
               onSuccess.invoke(contact)
            }

            override fun onException(exception: ZDPortalException) {
                onFail.invoke(exception)
            }
        },email, null)
    }

    /**
     * Creates a contact whose only field sent is the email address; the created contact is
     * returned as the server sends it.
     */
    fun createContact(
        email: String,
        onSuccess: (contact: ASAPContact) -> Unit,
        onFail: (e: ZDPortalException) -> Unit
    ) {
        val contMap = HashMap<String, Any>()
        contMap["email"] = email
        ZDPortalContactsAPI.createContact(object :ZDPortalCallback.CreateContactCallback{
            override fun onContactCreated(contact: ASAPContact) {
                onSuccess.invoke(contact)

            }

            override fun onException(exception: ZDPortalException) {
                onFail.invoke(exception)
            }
        },contMap, null)
    }

    /**
     * Submits the same ticketData map through one of two endpoints. Logged-in users get a regular
     * ticket; everyone else gets a guest ticket.
     */
    fun createNewTicket(
        ticketData: HashMap<String, Any>,
        isLoggedIn: Boolean,
        onSuccess: (ticket: Ticket) -> Unit,
        onFail: (e: ZDPortalException) -> Unit
    ) {

        if (isLoggedIn){
            ZDPortalTicketsAPI.createTicket(object : ZDPortalCallback.CreateTicketCallback {
                override fun onTicketCreated(ticket: Ticket) {
                    onSuccess.invoke(ticket)
                }

                override fun onException(e: ZDPortalException) {
                    onFail.invoke(e)
                }

            }, ticketData, null)
        }else {
            ZDPortalTicketsAPI.createGuestTicket(object : ZDPortalCallback.CreateGuestTicketCallback {
                override fun onGuestTicketCreated(ticket: Ticket) {
                    onSuccess.invoke(ticket)
                }
                override fun onException(e: ZDPortalException) {
                    onFail.invoke(e)
                }
            }, ticketData, null)
        }
    }

    /**
     * Searches contacts through searchByAccount using searchStr. Matches for accounts are ignored,
     * and a null contacts list is reported as error 104.
     */
    fun searchContacts(
        searchStr: String,
        onSuccess: (searchedAccounts: List<ASAPContact>) -> Unit,
        onFail: (e: ZDPortalException) -> Unit
    ) {
        val contactMap = HashMap<String,String>()
        contactMap["searchStr"] = searchStr
        ZDPortalContactsAPI.searchByAccount(object : ZDPortalCallback.SearchByCallback{
            // Account results are not used by this method, so this callback does nothing.
            override fun onAccountSearched(accounts: MutableList<ASAPAccount>?) {

            }

            override fun onContactsSearched(contacts: MutableList<ASAPContact>?) {
                if (contacts != null) {
                    onSuccess.invoke(contacts)
                }else{
                    onFail.invoke(ZDPortalException(104,"No data"))
                }
            }
            override fun onException(exception: ZDPortalException?) {
                if (exception != null) {
                    onFail.invoke(exception)
                }
            }
        },contactMap)
    }

    /**
     * Makes the same searchByAccount request and applies the same null-to-104 rule as
     * searchContacts.
     */
    fun searchContactsByAccount(
        searchStr: String,
        onSuccess: (searchedAccounts: List<ASAPContact>) -> Unit,
        onFail: (e: ZDPortalException) -> Unit
    ) {
        val contactMap = HashMap<String,String>()
        contactMap["searchStr"] = searchStr
        ZDPortalContactsAPI.searchByAccount(object : ZDPortalCallback.SearchByCallback{
            override fun onAccountSearched(accounts: MutableList<ASAPAccount>?) {
            }

            override fun onContactsSearched(contacts: MutableList<ASAPContact>?) {
                if (contacts != null) {
                    onSuccess.invoke(contacts)
                }else{
                    onFail.invoke(ZDPortalException(104,"No data"))
                }
            }
            override fun onException(exception: ZDPortalException?) {
                if (exception != null) {
                    onFail.invoke(exception)
                }
            }
        },contactMap)
    }

    /**
     * Loads a ticket's attachments. A null list from the API becomes error 104; an empty list
     * still counts as success.
     */
    fun getTicketAttachments(
        ticketId: String?,
        onSuccess: (attachments: List<ASAPAttachment>) -> Unit,
        onFail: (e: ZDPortalException) -> Unit
    ) {
        ZDPortalTicketsAPI.getTicketAttachments(object : ZDPortalCallback.TicketAttachmentsCallback{
            override fun onAttachmentsDownloaded(asapAttachments: MutableList<ASAPAttachment>?) {
                if(asapAttachments == null){
                    onFail.invoke(ZDPortalException(104,"No data"))
                }else {
                    onSuccess.invoke(asapAttachments)
                }
            }

            override fun onException(exception: ZDPortalException) {
                onFail.invoke(exception)
            }
        },ticketId,null)
    }

    /**
     * Always sends status "Closed" to the server. Once the server answers, the stored row is
     * updated with the status argument passed in, and then onSuccess runs.
     */
    fun closeTicket(ticketId: String?,status: String?, onSuccess: () -> Unit, onFail: (e: ZDPortalException) -> Unit) {
        val ticketMap = HashMap<String,Any>()
        ticketMap["status"] = "Closed"
        ZDPortalTicketsAPI.updateTicket(object : ZDPortalCallback.TicketDetailsCallback {
            override fun onTicketDetailsCallback(ticketDetails: Ticket?) {
                ticketsDatabase.updateTicketStatus(ticketId,status)
                onSuccess()
                }

                override fun onException(exception: ZDPortalException) {
                    onFail(exception)
                }
            },ticketId,ticketMap,null)
    }

    /**
     * Loads the resolution text for a ticket. A null resolution is reported as error 104 instead
     * of being passed on.
     */
    fun getTicketResolution(
        ticketId: String?,
        onSuccess: (resolution: TicketResolution) -> Unit,
        onFail: (e: ZDPortalException) -> Unit
    ) {
        ZDPortalTicketsAPI.getTicketResolution(object : ZDPortalCallback.TicketResolutionCallback{
            override fun onResolutionDownloaded(ticketResolution: TicketResolution?) {
                if(ticketResolution == null){
                    onFail.invoke(ZDPortalException(104,"No data"))
                }else {
                    onSuccess.invoke(ticketResolution)
                }
            }

            override fun onException(exception: ZDPortalException) {
                onFail.invoke(exception)
            }
        },ticketId,null)
    }

    /**
     * Returns field definitions for a department and layout, served from fieldsMap after the first
     * successful load. Every later call for the same pair returns that same list object without a
     * request.
     */
    fun getTicketFields(
        deptId: String,
        layoutId: String,
        onSuccess: (list: ArrayList<TicketField>) -> Unit,
        onFail: (e: ZDPortalException) -> Unit
    ) {

        val lFieldMap = fieldsMap[deptId]
        val tFields = lFieldMap?.get(layoutId)
        if (tFields != null){
            onSuccess(tFields)
            return
        }

        val ticketFieldsMap = HashMap<String, String>()
        ticketFieldsMap["departmentId"] = deptId as String
        ticketFieldsMap["layoutId"] = layoutId as String
        ZDPortalTicketsAPI.getTicketFields(object :ZDPortalCallback.TicketFieldsCallback{
            override fun onTicketFieldsDownloaded(ticketFieldsList: TicketFieldsList) {
                // Creates the per-department inner map on first use, then stores this layout's
                // fields under it, leaving other layouts of that department in place.
                var nFieldMap = fieldsMap[deptId]
                if (nFieldMap == null) {
                    nFieldMap = HashMap()
                }
                nFieldMap[layoutId] = ticketFieldsList.data
                fieldsMap[deptId] = nFieldMap
                onSuccess.invoke(ticketFieldsList.data)
            }

            override fun onException(exception: ZDPortalException) {
                onFail.invoke(exception)
            }
        },ticketFieldsMap,"apiName")
    }

    /**
     * Returns the form sections for a layout. The first call for a layout id downloads and caches
     * them, and later calls reuse the cache whatever departmentId they pass.
     */
    fun getTicketFormWithFields(
        departmentId: String,
        layoutId: String,
        onSuccess: (sections: ArrayList<TicketSection>) -> Unit,
        onFail: (e: ZDPortalException) -> Unit
    ) {
        val cachedSections = ticketFormsMap[layoutId]
        if (cachedSections == null) {
            val formParams = HashMap<String, String>()
            formParams["departmentId"] = departmentId
            formParams["layoutId"] = layoutId
            ZDPortalTicketsAPI.getTicketForm(object : ZDPortalCallback.TicketFormCallback {
                override fun onTicketFormDownloaded(ticketForm: TicketForm) {
                    if (ticketForm.form != null) {
                        // The sections are cached before the label changes below. Because the same
                        // list and section objects are then edited in place, the cache also ends
                        // up holding the edited version.
                        ticketFormsMap[layoutId] = ticketForm.form!!.sections!!
                        // This organization gets bilingual labels and no priority field
                        if (60006847101L == prefUtil!!.orgId) {
                            for (section in ticketForm.form!!.sections!!) {
                                // A section name is replaced only when the table has a non-empty
                                // entry for it.
                                if (section.name != null
                                    && !TextUtils.isEmpty(apiNameAndDisplayLabelForTNApp[section.name])) {
                                    section.name = apiNameAndDisplayLabelForTNApp[section.name]
                                }
                                var priorityField: TicketField? = null
                                for (field in section.fields) {
                                    // Example: a field whose displayLabel is exactly "Phone" gets
                                    // the table's entry that begins "Mobile/"; a label with no
                                    // entry keeps its text.
                                    if (field.displayLabel != null
                                        && !TextUtils.isEmpty(apiNameAndDisplayLabelForTNApp[field.displayLabel])) {
                                        field.displayLabel = apiNameAndDisplayLabelForTNApp[field.displayLabel]
                                    }
                                    // Records the field whose apiName is "priority". If several
                                    // fields in a section match, only the last one seen is kept
                                    // for removal.
                                    if ("priority" == field.apiName) {
                                        priorityField = field
                                    }
                                }
                                // Removal happens after the field loop ends, so the list being
                                // iterated is never changed during iteration.
                                if (priorityField != null) {
                                    section.fields.remove(priorityField)
                                }
                            }
                        }
                        // Sections go to the caller after any relabelling and removal. A form with
                        // null sections throws at the !! here or above instead of reaching onFail.
                        onSuccess.invoke(ticketForm.form!!.sections!!)
                    } else {
                        onFail.invoke(ZDPortalException(104, "No data"))
                    }
                }

                override fun onException(exception: ZDPortalException) {
                    onFail.invoke(exception)
                }
            }, formParams, "multiLayout,providePHIDetails")
            // Returns right away so the cache fallback below runs only when a cached list was
            // found.
            return
        }
        onSuccess.invoke(cachedSections)
    }

    /**
     * Loads one page of templates for a department and layout. Page one is served from and saved
     * to templatesMap; later pages always hit the server and are never cached. Failures give the
     * caller null.
     */
    fun getTicketTemplates(
        departmentId: String,
        layoutId: String,
        from: Int,
        limit: Int,
        onCompleted: (templates: ArrayList<TicketTemplate>?) -> Unit
    ) {
        if (from == 1) {
            templatesMap[departmentId]?.get(layoutId)?.let {
                onCompleted.invoke(it)
                return
            }
        }
        val templateParams = HashMap<String, String>()
        templateParams["from"] = from.toString()
        templateParams["limit"] = limit.toString()
        templateParams["departmentId"] = departmentId
        templateParams["layoutId"] = layoutId
        ZDPortalTicketsAPI.getTemplatesList(object : ZDPortalCallback.TemplatesListCallback {
            override fun onTemplatesListDownloaded(templatesList: ArrayList<TicketTemplate>) {
                // The department's inner map is fetched or created for every reply, but it is
                // written back only for page one.
                val layoutTemplates = templatesMap[departmentId] ?: HashMap()
                if (from == 1) {
                    layoutTemplates[layoutId] = templatesList
                    templatesMap[departmentId] = layoutTemplates
                }
                onCompleted.invoke(templatesList)
            }

            override fun onException(exception: ZDPortalException) {
                onCompleted.invoke(null)
            }
        }, templateParams)
    }

    /**
     * Returns layout rules for a department and layout, fetching and caching them on the first
     * call for that pair. A failure gives the caller null and caches nothing.
     */
    fun getLayoutRules(
        departmentId: String,
        layoutId: String,
        onCompleted: (rules: ArrayList<LayoutRule>?) -> Unit
    ) {
        layoutrulesMap[departmentId]?.get(layoutId)?.let {
            onCompleted.invoke(it)
            return
        }
        val rulesParams = HashMap<String, String>()
        rulesParams["departmentId"] = departmentId
        rulesParams["layoutId"] = layoutId
        ZDPortalTicketsAPI.getLayoutRules(object : ZDPortalCallback.LayoutRulesCallback {
            override fun onLayoutRulesDownloaded(layoutRules: LayoutRules) {
                // Keeps other layouts' rules for the same department while adding this layout's
                // rules.
                val rulesByLayout = layoutrulesMap[departmentId] ?: HashMap()
                rulesByLayout[layoutId] = layoutRules.data
                layoutrulesMap[departmentId] = rulesByLayout
                onCompleted.invoke(layoutRules.data)
            }

            override fun onException(exception: ZDPortalException) {
                onCompleted.invoke(null)
            }
        }, rulesParams)
    }

    /**
     * Fetches validation rules for a department and layout; a failure gives the caller null.
     */
    fun getValidationRules(
        departmentId: String,
        layoutId: String,
        onCompleted: (rules: ArrayList<ValidationRule>?) -> Unit
    ) {
        validationrulesMap[layoutId]?.get(layoutId)?.let {
            onCompleted.invoke(it)
            return
        }
        val rulesParams = HashMap<String, String>()
        rulesParams["departmentId"] = departmentId
        rulesParams["layoutId"] = layoutId
        ZDPortalTicketsAPI.getValidationRules(object : ZDPortalCallback.ValidationRulesCallback {
            override fun onValidationRulesDownloaded(validationRules: ValidationRules) {
                // Fresh rules are stored under department id and then layout id, keeping any other
                // layouts of that department.
                val rulesByLayout = validationrulesMap[departmentId] ?: HashMap()
                rulesByLayout[layoutId] = validationRules.data
                validationrulesMap[departmentId] = rulesByLayout
                onCompleted.invoke(validationRules.data)
            }

            override fun onException(exception: ZDPortalException) {
                onCompleted.invoke(null)
            }
        }, rulesParams)
    }

    /**
     * Sends a partial update for a ticket. A null reply is error 104; the local database is not
     * changed here.
     */
    fun updateTicket(
        ticketId: String?,
        ticketData: HashMap<String, Any>,
        onSuccess: (ticketDetails: Ticket) -> Unit,
        onFail: (e: ZDPortalException) -> Unit
    ) {
        ZDPortalTicketsAPI.updateTicket(object : ZDPortalCallback.TicketDetailsCallback {
            override fun onTicketDetailsCallback(ticketDetails: Ticket?) {
                if (ticketDetails == null) {
                    onFail.invoke(ZDPortalException(104,"No data"))
                } else {
                    onSuccess.invoke(ticketDetails)
                }
            }

            override fun onException(exception: ZDPortalException) {
                onFail(exception)
            }
        },ticketId,ticketData,null)
    }

     /**
      * Returns a thread's details, using the stored copy when it already has content. Otherwise it
      * fetches the thread, stores it, and returns the row read back from the database.
      */
     fun getThreadDetails(
         ticketId: String,
         threadId: String,
         onSuccess: (ticketThread: TicketThreadEntity) -> Unit,
         onFail: (e: ZDPortalException) -> Unit
    ) {
        val threadInDB = ticketsDatabase.ticketThreadDAO().getTicketThread(threadId)
        // A stored thread with empty content, for example one written from a conversation list
        // without its body, still triggers a network fetch.
        if (threadInDB != null && !TextUtils.isEmpty(threadInDB.content)){
            onSuccess.invoke(threadInDB)
        }else {

            ZDPortalTicketsAPI.getThreadDetails(object : ZDPortalCallback.ThreadDetailsCallback {
                override fun onThreadDetailsCallback(ticketThread: TicketThread) {
                    ticketsDatabase.updateTicketThread(ticketThread)
                    // The caller receives the database row, not the API model, so both return
                    // paths hand over the same TicketThreadEntity shape.
                    onSuccess.invoke(ticketsDatabase.ticketThreadDAO().getTicketThread(threadId))
                }

                override fun onException(exception: ZDPortalException) {
                    onFail(exception)
                }
            }, ticketId, threadId, null)
        }
    }


    /**
     * Updates an existing thread or draft on the server, stores the reply, and returns the stored
     * row for threadId, which may be null.
     */
    fun updateDraft(ticketId: String?,threadId: String?,threadData: HashMap<String, Any?>, onSuccess: (ticketThread: TicketThreadEntity?) -> Unit, onFail: (e: ZDPortalException) -> Unit
    ) {
        ZDPortalTicketsAPI.updateThread(object : ZDPortalCallback.ThreadDetailsCallback {
            override fun onThreadDetailsCallback(ticketThread: TicketThread?) {
                ticketsDatabase.updateTicketThread(ticketThread)
                val ticketThreadEntity = ticketsDatabase.ticketThreadDAO().getTicketThread(threadId)
                onSuccess.invoke(ticketThreadEntity)
            }

            override fun onException(exception: ZDPortalException) {
                onFail(exception)
            }
        },ticketId,threadId,threadData,null)
    }

    /**
     * With a threadId it updates that thread; with null it adds a new one. Either way the stored
     * row is looked up by the id in the server's reply, which for an add is the new thread's id.
     */
    fun addOrUpdateThread(ticketId: String?, threadId: String?, threadData: HashMap<String, Any?>, onSuccess: (ThreadEntity: TicketThreadEntity?) -> Unit, onFail: (e: ZDPortalException?) -> Unit) {
        val callback = object : ZDPortalCallback.ThreadDetailsCallback{
            override fun onThreadDetailsCallback(ticketThread: TicketThread?) {
                // Nothing is stored and no callback runs when the server replies with a null
                // thread.
                if (ticketThread != null) {
                    ticketsDatabase.updateTicketThread(ticketThread)
                    onSuccess(ticketsDatabase.ticketThreadDAO().getTicketThread(ticketThread.id))
                }
            }

            override fun onException(exception: ZDPortalException?) {
                exception?.let { onFail.invoke(it) }
            }
        }
        threadId?.let {
            ZDPortalTicketsAPI.updateThread(callback,ticketId,it,threadData,null)
        } ?: ZDPortalTicketsAPI.addThread(callback,ticketId,threadData,null)
    }

    /**
     * Fetches a template's details as a map and turns it into a Gson JsonObject through a JSON
     * round-trip. A null map reaches the caller as null.
     */
    fun getTicketTemplateDetails(templateId: String, onCompleted: (templateDetails: JsonObject?) -> Unit, onFail: (e: ZDPortalException) -> Unit) {
        ZDPortalTicketsAPI.getTemplateDetails(object : ZDPortalCallback.TemplatesDetailsCallback {
            override fun onTemplateDetailsDownloaded(ticketTemplate: HashMap<String, Any>?) {
                val temp = gson.toJson(ticketTemplate)
                onCompleted(gson.fromJson(temp, JsonObject::class.java))
            }

            override fun onException(exception: ZDPortalException) {
                onFail.invoke(exception)
            }

        },templateId,null)
    }

    /**
     * @param onSuccess this callback will give the conversations, a boolean denoting if more conversations are available
     * and a boolean denoting if they came from local data
     * @param onFail this callback will give the exception
     */
    fun getTicketConversation(
        ticketId: String,
        from: Int,
        onSuccess: (ticketConversations: List<TicketConversationEntity>,moreAvailable: Boolean,moreAvailable1: Boolean) -> Unit,
        onFail: (e: ZDPortalException) -> Unit
    ) {

        // Page one can report stored conversations first, flagged as not having more and as local,
        // before the network reply.
        if (from == 1) {
            ticketsDatabase.getTicketConversations(ticketId).let {
                if (it.isNotEmpty()) {
                    onSuccess.invoke(it, false, true)
                }
            }
        }

        // Conversations are requested 20 at a time, counting from the given offset.
        val conversationMap = HashMap<String,String>()
        conversationMap["from"] = from.toString()
        conversationMap["limit"] = "20"

        ZDPortalTicketsAPI.getTicketConversation(object : ZDPortalCallback.TicketConversationCallback{
            override fun onConversationDownloaded(ticketConversation: TicketConversation) {
                // Parsing and the database write run inside a try. Any exception there, including
                // one thrown by the parser, reaches the caller as error 103 with that exception's
                // message.
                try {
                    val threadParser = TicketConversationParser()
                    val ticketsInDb = threadParser.parse(ticketConversation.data)
                    // The page number goes to the database layer together with the parsed rows, so
                    // it can tell a fresh page one apart from an appended later page.
                    ticketsDatabase.insertTicketConversations(ticketId,from,ticketsInDb)
                    // Compares the raw item count, not the parsed count, with 20. Example: 20 raw
                    // items gives true even if parsing produced a different number of entities.
                    val hasMoreTickets = ticketConversation.data.size == 20
                    onSuccess.invoke(ticketsInDb, hasMoreTickets,false)
                }catch (e: Exception){
                    onFail.invoke(ZDPortalException(103, e.message))
                }
            }

            // On a page-one failure other than code 101, stored threads and comments for the
            // ticket are deleted before the caller is told.
            override fun onException(exception: ZDPortalException) {
                if(from == 1 && exception.errorCode != 101) {
                    ticketsDatabase.ticketThreadDAO().deleteTicketThreads(ticketId)
                    ticketsDatabase.ticketCommentDAO().deleteTicketComments(ticketId)
                }
                onFail.invoke(exception)
            }
        },ticketId,conversationMap,true)
    }

    /**
     * Deletes a comment on the server and removes the local row only after the server confirms.
     */
    fun deleteComment(ticketId: String?,commentId: String?,onSuccess: () -> Unit, onFail: (e: ZDPortalException) -> Unit) {
        ZDPortalTicketsAPI.deleteTicketComment(object : ZDPortalCallback.CommentDeleteCallback {
            override fun onCommentDeleted() {
                ticketsDatabase.ticketCommentDAO().deleteTicketComment(commentId)
                onSuccess.invoke()
            }

            override fun onException(exception: ZDPortalException) {
                onFail(exception)
            }

        },ticketId,commentId,null)
    }

    /**
     * With a commentId it updates that comment; with null it adds one. The reply is stored and
     * then read back by its id before being returned.
     */
    fun addOrUpdateComment(
        ticketId: String?,
        commentId: String?,
        commentData: HashMap<String, Any?>,
        onSuccess: (ticketComment: TicketCommentEntity) -> Unit, onFail: (e: ZDPortalException) -> Unit) {
        val commentCallback= object : ZDPortalCallback.TicketCommentCallback{
            override fun onTicketComment(ticketComment: TicketComment) {
            // Converts the API comment into an entity, tagging it as a comment and giving it the
            // ticketId argument before it is written to the database.
            val s = gson.toJson(ticketComment)
            val ticketCommentEntity : TicketCommentEntity = gson.fromJson(s,TicketCommentEntity::class.java)
            ticketCommentEntity.type = "comment"
            ticketCommentEntity.ticketId = ticketId
            ticketsDatabase.ticketCommentDAO().insertTicketComment(ticketCommentEntity)
            onSuccess.invoke(ticketsDatabase.ticketCommentDAO().getTicketComment(ticketCommentEntity.id))
            }

            override fun onException(exception: ZDPortalException) {
                onFail.invoke(exception)
            }
        }
        commentId?.let {
        ZDPortalTicketsAPI.updateComment(commentCallback,ticketId,it,commentData,null,true)
        } ?: ZDPortalTicketsAPI.addComment(commentCallback,ticketId,commentData,null,true)
    }

    /**
     * Reads the department's customer-portal name from the database; returns null when no row is
     * found. No network call is made.
     */
    fun getDepartmentName(deptId: String?) : String?{
        ticketsDatabase.departmentDAO().getDeptNameInCustPortal(deptId)?.let {
            return it.nameInCustomerPortal
        } ?: return null
    }

    /**
     * Returns departments, serving the in-memory list when it is non-empty. Otherwise it downloads
     * them, filters by the saved department id if one is set, syncs the database and fills the
     * memory cache.
     */
    fun getDepartmentsList(
        onSuccess:(departmentList : ArrayList<DepartmentEntity>) -> Unit, onFail:(e: ZDPortalException) -> Unit) {
       if (!mDeskDepartmentsList.isNullOrEmpty()){
          onSuccess.invoke(mDeskDepartmentsList)
          return
       }
    ZDPortalAPI.getDepartments(object : ZDPortalCallback.DepartmensCallback{
        override fun onDepartmentsDownloaded(response: DepartmentsList) {
            val tempDepartments = ArrayList<Department>()
            response.data.let { list ->
                if(!prefUtil?.departmentId.isNullOrEmpty()){
                    // With a saved department id, only the first department whose id matches is
                    // kept. Returning from run stops the forEach after that match; no match leaves
                    // the list empty.
                    run {
                        list.forEach {
                            if(prefUtil?.departmentId == it.id.toString()){
                                tempDepartments.add(it)
                                return@run
                            }
                        }
                    }
                }else{
                    tempDepartments.addAll(list)
                }

                // A Gson round-trip turns the kept API Department objects into DepartmentEntity
                // rows.
                val departList = gson.toJson(tempDepartments)
                val departEntityList: ArrayList<DepartmentEntity> = gson.fromJson(departList, object : TypeToken<ArrayList<DepartmentEntity?>?>() {}.type)
                // The database is synced and the in-memory cache filled before the caller is told.
                // An empty result is not cached, so the next call requests again.
                ticketsDatabase.departmentDAO().departmentsSync(departEntityList)
                mDeskDepartmentsList.addAll(departEntityList)
                onSuccess.invoke(departEntityList)

            }
        }
        // On failure the caller is told first, and then stored departments are deleted.
        override fun onException(exception: ZDPortalException) {
            onFail.invoke(exception)
            ticketsDatabase.departmentDAO().deleteDepartments()
        }
    },null)
}

    /**
     * Returns layouts for a department, from the cache when a non-empty list is stored; otherwise
     * it fetches and caches them.
     */
    fun getLayoutsList(
        departmentId: String,
        onSuccess: (sucess: ArrayList<Layout>?) -> Unit,
        onFail: (e: ZDPortalException) -> Unit
    ) {
        // Both a missing entry and an empty stored list lead to a fresh request.
        if (mDeskLayoutsList[departmentId] != null && !mDeskLayoutsList[departmentId]!!.isNullOrEmpty()){
            onSuccess.invoke(mDeskLayoutsList[departmentId])
            return
        }
        val layoutMap = HashMap<String, String>()
        layoutMap["departmentId"] = departmentId
        ZDPortalAPI.getLayouts(object : ZDPortalCallback.LayoutsCallback {
            override fun onLayoutsDownloaded(layoutsList: Layouts?) {
                if (layoutsList != null && layoutsList.data != null){
                    mDeskLayoutsList[departmentId] = layoutsList.data
                    onSuccess.invoke(layoutsList.data)
                }
            }

            override fun onException(exception: ZDPortalException) {
                onFail.invoke(exception)
            }
        },layoutMap)

    }

    /**
     * @param onSuccess this callback will give the products list
     * @param onFail this callback will give the exception
     */
    fun getProductsList(
        departmentId: String,
        searchStr: String?,
        from: Int, limit: Int,
        onSuccess: (products: ArrayList<Product>?) -> Unit,
        onFail: (e: ZDPortalException) -> Unit) {
        // Only page one without a search string can be served from productsMap, and only when a
        // non-empty list is cached for that department.
        if(from == 1 && searchStr.isNullOrBlank()){
            if(!productsMap[departmentId].isNullOrEmpty()) {
                onSuccess.invoke(productsMap[departmentId])
                return
            }
        }

        val productsParams = HashMap<String, String>()
        productsParams["from"] = "$from"
        productsParams["limit"] = "$limit"
        productsParams["departmentId"] = departmentId

        // One callback serves both the plain listing and the search call below.
        val callback = object : ZDPortalCallback.ProductsCallback {
            override fun onProductsDownloaded(productsList: ProductsList) {
                // Only the unfiltered first page is cached
                if (from == 1 && searchStr.isNullOrBlank()) {
                    productsMap[departmentId] = productsList.data
                }
                onSuccess.invoke(productsList.data)
            }

            override fun onException(exception: ZDPortalException) {
                onFail.invoke(exception)
            }
        }
        // An empty or null searchStr lists products. Any other value, even whitespace, is sent to
        // the search endpoint as searchStr.
        if (TextUtils.isEmpty(searchStr)) {
            ZDPortalAPI.getProductsList(callback, productsParams)
        } else {
            productsParams["searchStr"] = searchStr!!
            ZDPortalAPI.searchProducts(callback, productsParams)
        }
    }

    /**
     * @param onCompleted this callback will give the accounts list
     */
    fun getAccounts(
        from: Int,
        limit: Int,
        searchStr: String?,
        onCompleted: (accList: ArrayList<ASAPAccount>?) -> Unit
    ) {
        // Page one without a search string is served from accountsList when it holds entries; any
        // search or later page goes to the server.
        if (from == 1 && !accountsList.isNullOrEmpty() && searchStr.isNullOrBlank()) {
            onCompleted.invoke(accountsList)
            return
        }
        val params = HashMap<String, String>()
        params["from"] = from.toString()
        params["limit"] = limit.toString()
        // A non-empty search string is sent as "startsWith", so the server matches accounts by
        // prefix.
        searchStr?.let {
            if (!TextUtils.isEmpty(searchStr))
                params["startsWith"] = searchStr
        }

        val callback = object : ZDPortalCallback.AccountsCallback {
            override fun onAccountsDownloaded(accounts: AccountsList) {
                // Only the unfiltered first page is cached
                if (from == 1 && searchStr.isNullOrBlank()) {
                    // The cache is emptied first, so it holds only the latest unfiltered first
                    // page.
                    accountsList.clear()
                    accountsList.addAll(accounts.data)
                }
                onCompleted.invoke(accounts.data)
            }

            override fun onException(exception: ZDPortalException) {
                // Failure reaches the caller only as a null list; the exception itself is not
                // passed on.
                onCompleted.invoke(null)
            }
        }

        ZDPortalAPI.getAccounts(callback,params)
    }
}
