/*
 * Binds the CC contacts of a ticket as a list of chips. When the list is editable, a trailing
 * input cell hosts a nested suggestion list. Typing in that cell stores the text, waits 500 ms,
 * then either clears the suggestions or asks the UI to search. That search calls the nested
 * getZPlatformListData, which runs searchContactsByAccount and drops contacts already chosen.
 * Picking a suggestion, or submitting a valid email, adds a chip to the shared existingList and
 * inserts it into the UI; clearing a chip removes it. Both changes set isListUpdated, and
 * showHideError reports the invalid-email state to the caller.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.os.Bundle

import com.zoho.desk.asap.api.response.ASAPContact
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.asap_tickets.repositorys.TicketsAPIRepo
import com.zoho.desk.asap.asap_tickets.utils.TicketUtil
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * existingList holds the chosen contacts, and the outer and nested binders read it. When
 * isEditable is true an input cell follows the chips. showHideError receives true when an invalid
 * email is submitted and false when the input text is cleared or a chip is added.
 */
class CCChipListBinder(c: Context, existingList: ArrayList<ASAPContact>, val isEditable: Boolean = false, var showHideError: ((Boolean) -> Unit)? = null) : ZDPortalListBinder(c) {

    internal val apiRepository: TicketsAPIRepo = TicketUtil.getInstance().getAPIRepoInstance(c)

    /**
     * Set to true by addChip and by the clearCcChip action, and never reset in this class, so it
     * shows whether the user changed the chips.
     */
    var isListUpdated: Boolean = false

    private var editableCellViewData: ZPlatformViewData? = null
    /**
     * updateContactsData replaces this list as a whole. The nested binder and addChip read it
     * through this property, so they use the latest list.
     */
    var existingList: ArrayList<ASAPContact> = existingList

    private var errorZPlatformViewData: ZPlatformViewData? = null

    /**
     * Captured when the editableCell row is bound; clearExistingTextinInput re-renders it to empty
     * the typed text.
     */
    private var inputViewData: ZPlatformViewData? = null

    /**
     * Suggestion list for the input cell, attached to it in bindListItem through
     * setListDataBridge.
     */
    private val CCPickListBinder: ZDPortalListBinder = object : ZDPortalListBinder(c) {

        // Marks whether the "searching" placeholder row has been published, so it is pushed once
        // per search. It is reset on failure, on a null search or on a query that is too short.
        var viewShowing = false

        val SEARCHING_VIEW_ID = "1010"

        override fun getZPlatformListData(
            onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
            onFail: (ZPUIStateType) -> Unit,
            search: String?, isLoadMore: Boolean
        ) {
            if(search != null){
                GlobalScope.launch(Dispatchers.Main) {
                    if(viewShowing==false) {
                        val list = arrayListOf(ZPlatformContentPatternData(SEARCHING_VIEW_ID, deskCommonUtil.getString(context, R.string.DeskPortal_Label_searching), "SearchingHolder"))
                        onListSuccess(list)
                        viewShowing=true;
                    }
                }
                apiRepository.searchContactsByAccount(search.trim(),
                    { contactsList ->
                        val list = ArrayList<ZPlatformContentPatternData>();
                        contactsList.forEach {
                            // Only contacts that are not already chips become suggestions; for
                            // example, if results are A and B and A is a chip, only B is listed.
                            if (existingList.none { contact -> contact.id == it.id }) {
                                list.add(ZPlatformContentPatternData(it.id, it, "contactHolder"))
                            }
                        }
                            // oldListData keeps the previously shown rows and currentListData the
                            // new ones, so the diff util below compares the two result sets.
                            oldListData.clear()
                        oldListData.addAll(currentListData)
                        onListSuccess(list)
                        currentListData.clear()
                        currentListData.addAll(list)
                    }, { error ->
                        oldListData.clear()
                        // On a failed search both snapshots are emptied and the placeholder flag
                        // is reset, so the next search shows "searching" again.
                        currentListData.clear()
                        viewShowing=false;
                    })
            }else{
                oldListData.clear()
                currentListData.clear()
                viewShowing=false;
            }
        }

        override fun getDiffUtil(): ZPlatformDiffUtil? =
            object : ZPlatformDiffUtil() {
                override fun isContentSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    // With no previous snapshot every row counts as different, so a first result
                    // set is treated as entirely new.
                    if (oldListData.isEmpty()) {
                        return false
                    }
                    // Content sameness is judged by uniqueId alone, the same test as isItemSame,
                    // so a row whose id is unchanged is not treated as changed content.
                    return oldListData[oldItemPosition].uniqueId == currentListData[newItemPosition].uniqueId
                }

                override fun isItemSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    if (oldListData.isEmpty()) {
                        return false
                    }
                    return oldListData[oldItemPosition].uniqueId == currentListData[newItemPosition].uniqueId
                }
            }

        override fun bindListItem(
            data: ZPlatformContentPatternData,
            items: ArrayList<ZPlatformViewData>
        ): ArrayList<ZPlatformViewData>? {
            return bindContactData(data, items)
        }

        override fun bindItems(
            data: ZPlatformContentPatternData,
            items: ArrayList<ZPlatformViewData>
        ): ArrayList<ZPlatformViewData>? {
            return items
        }

        override fun onTextChange(recordId: String, fieldName: String, changedText: String?) {
            super.onTextChange(recordId, fieldName, changedText)

            // Stored here because the delayed fetch reads searchString after its 500 ms wait, not
            // the text passed to this call.
            searchString = changedText
            checkAndFetchContacts()
            // Emptying the input hides any invalid-email error left from an earlier submit.
            if (searchString.isNullOrBlank()) {
                showHideError?.invoke(false)
            }
        }

        override fun onTextSubmit(recordId: String, fieldName: String, changedText: String?) {
            super.onTextSubmit(recordId, fieldName, changedText)
            changedText?.let {
                checkAndCreateContact(it)
            }
        }

        override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
            super.doPerform(actionKey, data)
            if (actionKey == "onSuggestionClick") {
                // Data that is not content pattern data makes this return without adding a chip.
                addChip(data as? ZPlatformContentPatternData ?: return)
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
            onSuccess.invoke()
            uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        }

        private fun bindContactData(
            data: ZPlatformContentPatternData,
            items: ArrayList<ZPlatformViewData>
        ): ArrayList<ZPlatformViewData> {
            val contactObject = data.data as? ASAPContact //if string it should be search view holder
            val labelStr = data.data as? String
            items.forEach {
                when (it.key) {
                    "ccChipNameLabel" -> {
                        it.setData(contactObject?.name)
                    }

                    "ccChipEmailLabel" -> {
                        it.setData(contactObject?.email)
                    }

                    "ccChipHolderImageView" -> {
                        it.setImageData(
                            deskCommonUtil.getPlaceHolderText(contactObject?.name),
                            null,
                            contactObject?.photoUrl
                        )
                    }

                    "searchingLabel" -> {
                        it.setData(labelStr)
                    }
                }
            }
            return items
        }

        private fun checkAndFetchContacts() {
            // The query is read after the delay, so the text current at that moment is used. For
            // example, "ab" triggers search("ab"), while " a " trims to one character and clears
            // the suggestions.
            val job = Job()
            val coroutineScope = CoroutineScope(Dispatchers.IO + job)
            coroutineScope.launch {
                delay(500)
                val dataStr = searchString?.trim()
                if (dataStr.isNullOrBlank() || dataStr.length < 2) {
                    viewShowing=false;
                    // This coroutine runs on the IO dispatcher, so clearData is posted to Main.
                    CoroutineScope(Dispatchers.Main).launch {
                        uiHandler?.clearData()
                    }
                } else {
                    uiHandler?.search(dataStr)
                }
            }
        }

    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)
        onSuccess.invoke()
        // No loading happens here; the rows come from getZPlatformListData when the segment
        // renders.
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
    }

    /**
     * When editable, the insert index is the new size minus one. For example, two chips plus the
     * input cell, then a third chip: size becomes 3 and it is inserted at index 2, just before the
     * input cell.
     */
    internal fun addChip(data: ZPlatformContentPatternData) {
        showHideError?.invoke(false)
        isListUpdated = true
        existingList.add(data.data as ASAPContact)
        this.uiHandler?.insertData(
            data,
            existingList.size - if (isEditable) 1 else 0
        )
    }

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        val contactObject = data.data as? ASAPContact
        items.forEach {
            when (it.key) {
                "ccChipHolderImageView" -> {
                    it.setImageData(
                        deskCommonUtil.getPlaceHolderText(contactObject?.name),
                        null,
                        contactObject?.photoUrl
                    )
                }

                "ccChipLabel" -> {
                    it.setData(contactObject?.name)
                }

                "ccChipClearIcon" -> {
                    it.setImageData(
                        null,
                        deskCommonUtil.getDrawable(
                            context,
                            R.drawable.zdp_ic_clear_chip
                        )
                    )
                }

                "editableCell" -> {
                    inputViewData = it
                    // Connects the nested suggestion binder to this cell and sets the enter-mail
                    // text as the cell's second value.
                    it.setListDataBridge(CCPickListBinder).setData(
                        null,
                        deskCommonUtil.getString(context, R.string.DeskPortal_Options_enterMail)
                    )
                }
            }
        }
        return items
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        if (actionKey == "clearCcChip") {
            val contactData = data as ZPlatformContentPatternData
            isListUpdated = true
            // Removes the contact by ASAPContact equality and then removes the matching row from
            // the UI.
            existingList.remove(contactData.data as? ASAPContact)
            this.uiHandler?.removeData(
                contactData
            )
        }
    }

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        search: String?,
        isLoadMore: Boolean
    ) {
        val list = ArrayList<ZPlatformContentPatternData>()
        existingList.forEach {
            list.add(ZPlatformContentPatternData(it.id, it))
        }
        if (isEditable) {
            // The input cell is always last, which the insert index in addChip depends on.
            list.add(ZPlatformContentPatternData("editableCell", null, "editableCell"))
        }

        onListSuccess(list)
    }

    internal fun checkAndCreateContact(s: String) {
        // The error is only raised here; a valid email does not hide it, that happens through
        // addChip or by clearing the input.
        if(!deskCommonUtil.isValidEmail(s)){
            showHideError?.invoke(true)
        }
        // Adds are capped at 20 contacts; a valid email submitted at the cap does nothing and
        // shows no error.
        if ( deskCommonUtil.isValidEmail(s) && existingList.size < 20) {
            // Looks up a contact by email first. If the lookup fails, createContact is tried and
            // the new contact is added; if creation fails, nothing happens.
            apiRepository.getContactByEmail(s,
                { contact ->
                    clearExistingTextinInput()
                    // The input is cleared even when the contact is already a chip, so a duplicate
                    // email disappears without being added again.
                    if (existingList.none { it.id == contact.id }) {
                        addChip(ZPlatformContentPatternData(contact.id, contact))
                    }
                }, {
                    apiRepository.createContact(s,
                        {
                            addChip(ZPlatformContentPatternData(it.id, it))
                            clearExistingTextinInput()
                        }, {
                        }
                    )
                }
            )
        }
    }

    internal fun clearExistingTextinInput(){
        // Does nothing until the editableCell row has been bound and inputViewData captured.
        inputViewData?.let{uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem, it)}
    }

    fun updateContactsData(contactsList: ArrayList<ASAPContact>) {
        // Copies into a new list, so later adds and removals do not change the caller's list;
        // refresh then rebuilds the rows through getZPlatformListData.
        this.existingList = arrayListOf<ASAPContact>().apply { addAll(contactsList) }
        uiHandler?.refresh()
    }
}
