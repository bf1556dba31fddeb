/*
 * Runs the form for creating a community topic, editing a published one or resuming and publishing
 * a draft. initialize reads the launch arguments. getZPlatformEditListData waits for the category
 * list and the topic-type preferences, then emits the field rows. bindListItem and
 * bindTopNavigation cache the view handles for each field id, so later changes (picker results, a
 * loaded draft, the draft count) can be pushed into those views. The user's values live in the
 * current* fields, and sendAction validates them and posts them through CommunityAPIRepo, moving
 * an edited topic to its new category first when the category changed.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.annotation.StringRes
import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalCommunityAPI
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPAttachment
import com.zoho.desk.asap.api.response.ASAPUser
import com.zoho.desk.asap.api.response.CommunityTopic
import com.zoho.desk.asap.api.response.CommunityTopicTag
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity
import com.zoho.desk.asap.asap_community.entities.CommunityTopicEntity
import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.asap_community.utils.CommunityUtil
import com.zoho.desk.asap.common.databinders.ZDPortalEditListBinder
import com.zoho.desk.asap.common.databinders.ZDPortalWebViewBinder
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup
import com.zoho.desk.asap.common.utils.ZDPActionField
import com.zoho.desk.asap.common.utils.ZDPCommonConstants.Companion.BUNDLE_KEY_SELECTED_ID
import com.zoho.desk.asap.common.utils.ZDPCommonConstants.Companion.BUNDLE_KEY_SELECTED_VAL
import com.zoho.desk.asap.common.utils.ZDPCommonUtil
import com.zoho.desk.asap.common.utils.ZDPContentData
import com.zoho.desk.asap.common.utils.ZDeskEvents
import com.zoho.desk.asap.common.utils.ZDeskEvents.ActionName
import com.zoho.desk.asap.common.utils.ZDeskEvents.ScreenName
import com.zoho.desk.asap.common.utils.ZDeskEvents.SourceOfTheEvent
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnEditListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import java.io.File

/**
 * Builds on ZDPortalEditListBinder, whose members used here (uiHandler, navHandler,
 * uploadedAttachment, toDelete, isSaveAsDraft, isdataloading, isErrorShowing, enableDisableError
 * and others) carry the shared edit-list and attachment state. This class keeps the topic-specific
 * values alongside them.
 */
class AddEditTopicBinder(var c: Context) : ZDPortalEditListBinder(c) {

    /**
     * Taken from the "reqKey" argument. When it equals "topicEdit", the category and sub-category
     * rows are left out of the field list.
     */
    private var requestFromId:String? = null

    /**
     * The topic being edited. It is parsed from the "topicData" argument or fetched when a draft
     * is picked, and stays null for a new topic. It decides the toast labels, whether "save as
     * draft" is offered and whether a successful submit returns a result or opens the topic view.
     */
    internal var topicData:TopicEntity? = null

    /**
     * The parent category. It is sent as the topic's category only when no sub-category is
     * selected.
     */
    internal var currentCategId:String? = null
    private var currentSubCategId:String? = null

    /**
     * Record ids used as ZDPContentData ids, as typeVsView keys and as navigation request keys for
     * lookups, so getBundle and onResultData match on the same values.
     */
    private val ID_TITLE: String = "1"
    private val ID_CONTENT: String = "2"
    private val ID_CATEGORY: String = "3"
    private val ID_SUB_CATEGORY: String = "4"
    private val ID_TAGS: String = "5"
    private val ID_NOTIFY: String = "6"
    private val ID_TYPE_LABEL: String = "7"

    private val communityUtil = CommunityUtil.getInstance()
    private val communityRepository = CommunityAPIRepo.getInstance(c)

    /**
     * Null for a new topic. buildTopicData then uses "-1", and sendAction never tries a move.
     */
    private var currentTopicId:String? = null

    /**
     * A key of communityTypes (QUESTION, IDEA, PROBLEM or DISCUSSION). If nothing has set it by
     * the time preferences sync, it gets the repository's default type.
     */
    private var currentType : String? = null

    /**
     * Remembered after a submit that opened the topic view, so resumeFromBackStack can pass the
     * result back when the user returns.
     */
    private var topicDataAfterSumission : CommunityTopic? = null
    private var isTopicViewStarted = false

    /**
     * Captured in bindTopNavigation so that updateDraftsCount can hide them or change their text
     * later.
     */
    private var draftsHolder : ZPlatformViewData? = null
    private var draftsCountView : ZPlatformViewData? = null

    /**
     * Stays null until the first drafts fetch reports. A value of 0 hides the drafts button and
     * the badge.
     */
    private var draftsCount: Int? = null

    private var moreOption  : ZPlatformViewData? = null

    /**
     * These mirror what the form shows. They are the source of truth for validation and submit,
     * and bindListItem re-applies them when rows rebind.
     */
    internal var currentCategName : String? = null
    private var currentSubCategName : String? = null
    private var currentTitle : String? = null
    private var currentContent : String? = null
    private var currentNotify : Boolean = false

    /**
     * True once a draft has been loaded, from the drafts screen or from a draft passed in.
     * Attachments are then cleared before the draft's own are set, and the toast and addEditTopic
     * call treat the topic as a draft.
     */
    internal var isDraft = false

    /**
     * typeVsView maps a field id to its "zpeditfield" view. pickListHolderVsView maps a field id
     * to its "LookUp"/"Label"/"Boolean" holder, which loadExistingTopic hides for published
     * topics.
     */
    private val typeVsView= HashMap<String, ZPlatformViewData>()
    private val pickListHolderVsView= HashMap<String, ZPlatformViewData>()

    private var tagsView : ZPlatformViewData? = null


    /**
     * Id-to-name map of categories. It is the category picker's data, and checkAndUpdateCateg
     * reads it to turn currentCategId into a display name.
     */
    internal var currentCateList = LinkedHashMap<String, String>()
    /**
     * Rebuilt by configureSubCategList from the children of the current category.
     */
    private var currentSubCategList = LinkedHashMap<String, String>()

    /**
     * Rich-text editor for the content field. Its change listener runs the same check as
     * onTextChange.
     */
    private val webViewHandler = ZDPortalWebViewBinder(
        context,
        null,
        false,
        false,
        null,
        R.string.DeskPortal_Label_content_hint,
        {
            // Only changed text is validated. isValidContent also stores it in currentContent.
            if (currentContent != it) {
                isValidContent(it)
            }
        }
    )

    /**
     * Created in bindListItem when the tags row binds. While it is null, validation treats tags as
     * valid and no tags are sent.
     */
    private var tagsBinder: TopicTagsBinder? = null

    /**
     * Analytics source, switched to COMMUNITY_EDIT_TOPIC in initialize when a topic is passed in.
     */
    private var sourceOfTheEvent = SourceOfTheEvent.COMMUNITY_ADD_TOPIC
    private var actionName = ActionName.COMMUNITY_ADD_TOPIC_SUBMIT

    /**
     * Maps a type key to its localized label, filled in insertion order by the preferences
     * callback. It backs the type picker and the type label.
     */
    private val communityTypes = LinkedHashMap<String, String>()

    private var tagList = ArrayList<CommunityTopicTag>()

    /**
     * uniqueId of the last lookup row tapped. The picker opens with it as the request key, so its
     * result returns to onResultData under the same field id.
     */
    private var currentField = ""

    /**
     * Serializes the topic to JSON under "topicData" and sets it as the "addTopicRes" result on
     * the navigation handler. It then finishes the form with the same bundle.
     */
    private fun checkAndSetResultToPrevBinders(data:CommunityTopic) {
        val bundle = Bundle()
        bundle.putString("topicData", gson.toJson(data))
        val navHandler = navHandler
        navHandler?.setResult("addTopicRes", bundle)
        setResultAndFinishForm(bundle)
    }

    /**
     * If currentCategId is null or missing from currentCateList, the name becomes null and the
     * field shows empty.
     */
    private fun checkAndUpdateCateg() {
        currentCategName = currentCategId?.let { currentCateList[it] }
        typeVsView[ID_CATEGORY]?.let {
            it.setData(currentCategName, null, null)
            val uiHandler = uiHandler
            uiHandler?.updateListItemUI(ID_CATEGORY, it)
        }
    }

    /**
     * Refreshes the sub-category text, then passes whether no sub-category is selected
     * (currentSubCategId == null) as the visibility flag of that row.
     */
    private fun checkAndUpdateSubCateg() {
        typeVsView[ID_SUB_CATEGORY]?.let {
            it.setData(currentSubCategName, null, null)
            val uiHandler = uiHandler
            uiHandler?.updateListItemUI(ID_SUB_CATEGORY, it)
        }
        val uiHandler = uiHandler
        uiHandler?.updateListItemVisibility(
            ZPlatformContentPatternData(
                ID_SUB_CATEGORY,
                null,
                null,
                null
            ), currentSubCategId == null
        )
    }

    /**
     * Keeps the sub-category consistent with currentCategId. Example: category "10" has children A
     * and B, and the current sub-category is "C". "C" is not among them, so A becomes current and
     * its name is read from the new map. If "10" has no children, the sub-category is cleared and
     * the row's flag reports none selected.
     */
    private fun configureSubCategList() {
        val subCategoryList =
            communityRepository.getPublicCommunityChildCategories(currentCategId).takeIf {
                it.isNotEmpty()
            }
        if (subCategoryList == null) {
            currentSubCategId = null
            currentSubCategName = null
        } else {
            currentSubCategList = subCategoryList.toHashMap()
            // Falls back to the first sub category when the current one is not in the list
            if (subCategoryList.none { it.id == currentSubCategId }) {
                currentSubCategId = subCategoryList[0].id
            }
            currentSubCategName = currentSubCategList[currentSubCategId]
        }
        checkAndUpdateSubCateg()
    }

    /**
     * Picks a message by mode. New topic: the draft label when saving as draft, else the topic
     * label. Existing published topic: the update-topic label. Existing draft: the update-draft
     * label when saved as draft again, else the add-topic label, because publishing a draft
     * creates the topic.
     */
    private fun getToastMessage(
        @StringRes labelAddDraft: Int,
        @StringRes labelAddTopic: Int,
        @StringRes labelUpdateDraft: Int,
        @StringRes labelUpdateTopic: Int
    ):String {
        return deskCommonUtil.getString(
            context,
            if (topicData == null) {
                if (!isSaveAsDraft) labelAddTopic else labelAddDraft
            } else {
                if (!isDraft) labelUpdateTopic else {
                    if (isSaveAsDraft) labelUpdateDraft else labelAddTopic
                }
            }
        )
    }

    /**
     * Snapshots the form for preview. Each uploaded attachment becomes an ASAPAttachment holding
     * its server responseId and name. The creator is the signed-in user from prefUtil. Tags are
     * set only when non-empty, otherwise TopicEntity's own default stays.
     */
    private fun buildTopicData():TopicEntity {
        val topic = TopicEntity()
        topic.id = currentTopicId ?: "-1"
        topic.subject = currentTitle
        topic.content = currentContent
        tagsBinder?.tags?.takeIf {
            it.isNotEmpty()
        }?.let {
            topic.tag = it
        }
        val attachmentList = ArrayList<ASAPAttachment>()
        uploadedAttachment.values.forEach {
            val attachment = ASAPAttachment()
            attachment.id = it.responseId
            attachment.name = it.name
            attachmentList.add(attachment)
        }
        topic.attachments = attachmentList
        topic.type = currentType
        val creator = ASAPUser()
        creator.id = prefUtil.getCurrentUserID()
        creator.name = prefUtil.getCurrentUserName()
        creator.photoURL = prefUtil.getCurrentUserPhotoURL()
        topic.creator = creator
        return topic
    }

    /**
     * Checks run in order, and the first failure shows its error and returns false: blank title,
     * title over 200 characters (200 passes, 201 fails), empty content, content over 50000
     * characters, then tag validation. A missing tagsBinder counts as valid.
     */
    private fun isAllDataAvailable():Boolean {
        if (currentTitle.isNullOrBlank()) {
            enableDisableError(ID_TITLE,deskCommonUtil.getString(context,R.string.DeskPortal_Lable_add_title),false)
            return false
        }
        else if(currentTitle.takeIf{
            (it?.length?:0) > 200
        } != null) {
            enableDisableError(ID_TITLE,deskCommonUtil.getString(context,R.string.DeskPortal_Errormsg_title_length_exceeds),false)
            return false
        }else if(TextUtils.isEmpty(currentContent)) {
            enableDisableError(ID_CONTENT,deskCommonUtil.getString(context,R.string.DeskPortal_Errormsg_content_empty),false)
            return false
        }else if(!isValidContent(null)){
            return false
        }else if(tagsBinder?.validateAndAddTag(isSubmit = true)?:true) {
            return true
        }
        return false
    }

    /**
     * A non-null argument is stored as the new content first. Passing null re-checks the stored
     * content, as isAllDataAvailable does. Content within the limit clears the content error by
     * passing "" and true.
     */
    private fun isValidContent(changedText:String?):Boolean{
        if (changedText != null) {
            currentContent = changedText
        }
        val currentContentVal = currentContent
        if((currentContentVal?.length?:0) > 50000) {
            enableDisableError(ID_CONTENT,deskCommonUtil.getString(context,R.string.DeskPortal_Errormsg_content_length_exceeds),false)
            return false
        }
        enableDisableError(ID_CONTENT,"",true)
        return true
    }

    /**
     * Fills the form from a fetched or passed topic. It writes both the cached views and the
     * current* fields. Callers must set topicData first, because the attachments step dereferences
     * topicData!!.id.
     */
    private fun loadExistingTopic(deskForumResponse: TopicEntity) {
        currentTopicId = deskForumResponse.id
        updateListItemField(ID_TITLE, deskForumResponse.subject)
        currentTitle = deskForumResponse.subject
        currentContent = deskForumResponse.content
        deskForumResponse.content?.let{
            webViewHandler.updateContent(it)
        }
        tagsBinder?.updateTags(deskForumResponse.tag)
        currentNotify = deskForumResponse.notifyMe
        updateListItemCheckBox(ID_NOTIFY, currentNotify)
        // Clearing first keeps attachments of an earlier draft from mixing with this one's.
        if (isDraft) {
            clearAttachments()
        }
        deskForumResponse.attachments?.let {
            setAttachments(
                it,
                topicData!!.id,
                null,
                2
            )
        }
        // The label stays empty when communityTypes has no entry for the type yet.
        val type = deskForumResponse.type
        currentType = type
        updateListItemField(ID_TYPE_LABEL, type?.let {
            communityTypes[it]
        })

        // A published topic cannot change category here. Its categoryId goes into
        // currentSubCategId and both pickers are hidden. In sendAction, categIdToSend then equals
        // topicData.categoryId, so no move is attempted.
        if(!deskForumResponse.isDraft) {
            currentSubCategId = deskForumResponse.categoryId
            pickListHolderVsView[ID_CATEGORY]?.let {
                it.isHide = true
                uiHandler?.updateListItemUI(ID_CATEGORY, it)
            }
            pickListHolderVsView[ID_SUB_CATEGORY]?.let {
                it.isHide = true
                uiHandler?.updateListItemUI(ID_SUB_CATEGORY, it)
            }
        }else {
            // A draft's category is resolved from the local database. A category without a parent
            // is top-level. Otherwise its parent becomes the category and it becomes the
            // sub-category. If the category is not found locally, nothing changes.
            val categoryId2 = deskForumResponse.categoryId
            val communityCategory = communityRepository.communityDatabase.deskCommunityCategoryDAO().getCommunityCategory(categoryId2)
            communityCategory?.let {
                if(TextUtils.isEmpty(it.parentCategoryId)) {
                    currentSubCategId = null
                    currentCategId = it.id
                }else {
                    currentCategId = it.parentCategoryId
                    currentSubCategId = it.id
                }
                configureSubCategList()
                checkAndUpdateCateg()
            }
        }
    }

    /**
     * Builds an id-to-name map in iteration order. If an id repeats, the later name overwrites the
     * earlier one.
     */
    internal fun Collection<CommunityCategoryEntity>.toHashMap():LinkedHashMap<String, String> {
        val hashMap = LinkedHashMap<String, String>()
        forEach {
            hashMap[it.id] = it.name
        }
        return hashMap
    }

    /**
     * Deletes attachments queued for removal, collects the server ids of the uploads and the tag
     * names, then issues the add/edit call. Title, content and type are unwrapped with !!, so they
     * must be set by now. isAllDataAvailable guarantees title and content, and the type comes from
     * the picker, the loaded topic or the preference default.
     */
    private fun triggerSendAnd(
        categIdToSend: String,
        function: (CommunityTopic) -> Unit,
        function1: (ZDPortalException) -> Unit
    ) {
        toDelete.forEach {
            deleteAttachments(it)
        }
        val successIdList = ArrayList<String>()
        uploadedAttachment.values.forEach {
            successIdList.add(it.responseId)
        }

        val tagNameList = ArrayList<String>()
        tagsBinder?.tags?.let {
            for (tag in it) {
                tagNameList.add(tag.tag!!)
            }
        }
        communityRepository.addEditTopic(
                function,
                function1,
                currentTopicId,
                currentTitle!!,
                currentContent!!,
                currentType!!,
                categIdToSend,
                isSaveAsDraft,
                tagNameList,
                successIdList,
                currentNotify,
                isDraft
        )
    }

    /**
     * The anonymous function stores the count and hides both draft views when it is 0. For 4
     * drafts the badge reads "4". The same function goes to both callbacks, together with a lambda
     * that clears every form value, empties tags and attachments and refreshes the list. When each
     * lambda runs is decided inside those callback classes.
     */
    private fun updateDraftsCount() {
        (fun(count:Int) {
            draftsCount = count
            val uiHandler = uiHandler
            val uiDataList = ArrayList<ZPlatformViewData>()
            draftsHolder?.let {
                it.isHide = count == 0
                uiDataList.add(it)
            }
            draftsCountView?.let {
                it.setData((count).toString(),null,null)
                it.isHide = count == 0
                uiDataList.add(it)
            }
            // Both views are sent together so the top bar updates in one call.
            uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar, uiDataList)
        }).let {
            communityRepository.getMyDraftTopics(
                1,
                DraftsCountSuccessCallback(it,this, {
                    topicData = null
                    currentCategId = null
                    currentSubCategId = null
                    currentTopicId = null
                    currentCategName = null
                    currentSubCategName = null
                    currentTitle = null
                    currentContent = null
                    currentType = null
                    currentNotify = false
                    isDraft = false
                    tagList = ArrayList()
                    clearAttachments()
                    uiHandler?.refresh()
                }),
                DraftsCountFailureCallback(it,this, {
                    topicData = null
                    currentCategId = null
                    currentSubCategId = null
                    currentTopicId = null
                    currentCategName = null
                    currentSubCategName = null
                    currentTitle = null
                    currentContent = null
                    currentType = null
                    currentNotify = false
                    isDraft = false
                    tagList = ArrayList()
                    clearAttachments()
                    uiHandler?.refresh()
                })
            )
        }
    }

    /**
     * If the row has not bound yet, this does nothing. The value is still kept in the current*
     * fields, and bindListItem applies it later.
     */
    private fun updateListItemCheckBox(id:String, data:Boolean) {
        typeVsView[id]?.let {
            it.setData(null, null, data)
            val uiHandler = uiHandler
            uiHandler?.updateListItemUI(id, it)
        }
    }

    private fun updateListItemField(id:String, data:String?) {
        typeVsView[id]?.let {
            it.setData(data, null, null)
            val uiHandler = uiHandler
            uiHandler?.updateListItemUI(id, it)
        }
    }

    /**
     * Called per row with that row's views. It records view handles by field id and fills each
     * editable view from the current state, so a refresh or rebind shows what the user had
     * entered.
     */
    override fun bindListItem(
            data: ZPlatformContentPatternData,
            items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        val innerData= data.data as ZDPContentData
        items.forEach {
            when(it.key) {
                "LookUp", "Label", "Boolean" -> {
                    // Holder kept so the whole row can be hidden later, as loadExistingTopic does
                    // for category pickers.
                    pickListHolderVsView[data.uniqueId] = it
                }
                "zpediticon" -> {
                    if(innerData.fieldType == "LookUp") {
                        it.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_arrow_down), null, null)
                    }
                }
                "zplabel" -> {
                    it.setData(innerData.displayLabel,null,null)
                }
                "zpmandatorylabel" -> {
                    // Only type, title and content are marked mandatory, matching the fields
                    // isAllDataAvailable requires.
                    if(innerData.id == ID_TYPE_LABEL || innerData.id == ID_TITLE || innerData.id == ID_CONTENT) {
                        it.isHide = false
                        it.setData(deskCommonUtil.getString(context,R.string.DeskPortal_Label_madatory),null,null)
                    }
                }
                "warningHolder" ->{
                    // Registered with the base class maps that enableDisableError uses to show or
                    // hide a field's warning.
                    errorViewHolderMap[data.uniqueId] = it
                }
                "zpwarning" -> {
                    errorViewMap[data.uniqueId] = it
                }
                "zpeditfield" -> {
                    typeVsView[innerData.id] = it
                    // Rows whose id is a topic-type name show as checked when that name equals
                    // currentType.
                    val iSTYPE = innerData.id == "QUESTION" || innerData.id == "IDEA" || innerData.id == "PROBLEM" || innerData.id == "DISCUSSION"
                    if(innerData.id == ID_CATEGORY) {
                        it.setData(currentCategName, null, null)
                    }else if(innerData.id == ID_SUB_CATEGORY) {
                        it.setData(currentSubCategName, null, null)
                    }else if(iSTYPE) {
                        it.setData(null, null,currentType == innerData.id)
                    }
                    else if(innerData.id == ID_TAGS) {
                        // A new TopicTagsBinder is created each time the tags row binds, sharing
                        // tagList. Its validation errors are shown on the tags field.
                        tagsView = it
                        val binder = TopicTagsBinder(context, tagList){ errorMsg, hasError ->
                            enableDisableError(ID_TAGS, errorMsg, hasError)
                        }
                        tagsBinder = binder
                        it.setListDataBridge(binder,null)
                    }else if(innerData.id == ID_TITLE) {
                        val hint = deskCommonUtil.getString(context, R.string.DeskPortal_Community_typeSubject)
                        it.setData(currentTitle,hint, null)
                    }else if(innerData.id == ID_CONTENT) {
                        // The stored content goes into the editor before it is attached, so a
                        // rebind keeps the text.
                        webViewHandler.updateContent(currentContent ?: "")
                        it.setWebViewDataBridge(webViewHandler)
                    }else if(innerData.id == ID_NOTIFY) {
                        it.setData(null, null, currentNotify)
                    }else if(innerData.id == ID_TYPE_LABEL) {
                        it.setData(currentType?.let {
                            communityTypes[it]
                        }, null, null)
                    }
                }
            }
        }
        return items
    }

    /**
     * Hides the more menu while the initial error state is set. Remembers the draft views for
     * updateDraftsCount.
     */
    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        super.bindTopNavigation(items)
        items.forEach {
            when(it.key) {
                "zpmore"-> {
                    moreOption = it
                    it.isHide = isErrorShowing
                    it.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_action_more_verti), null, null)
                }
                "zpdraft"-> {
                    it.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_action_draft), null, null)
                }
                "zpdraftholder"-> {
                    draftsHolder = it
                    // Drafts stay hidden during loading or the error state, while editing a
                    // published topic, and when there are no drafts.
                    it.isHide = isErrorShowing || isdataloading || (!isDraft && topicData != null) || draftsCount == 0
                }
                "zpdraftcount"-> {
                    draftsCountView = it
                    // Null and 0 both end up hidden. Example: before the first fetch draftsCount
                    // is null, so setData is never called and the badge is hidden.
                    val count = if(draftsCount == 0) null else draftsCount
                    val view = count?.let { countValue ->
                        it.setData(countValue.toString(),null,null)
                    }
                    if (view == null) {
                        it.isHide = true
                    }
                }
            }
        }
        return items
    }

    /**
     * Runs the base handling, then deletes the file through the community attachment API.
     */
    override fun deleteFromServer(
            callback: ZDPortalCallback.AttachmentDeleteCallback,
            fileId: String?,
            params: HashMap<String, String>?
    ) {
        super.deleteFromServer(callback, fileId, params)
        ZDPortalCommunityAPI.deleteAttachment(callback,fileId,params)
    }

    /**
     * The draft and more buttons open screens keyed by their action name. A lookup row uses its
     * own uniqueId, or "" without data, as the request key, so getBundle can supply that picker's
     * data.
     */
    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        when(actionKey) {
            "onDraftClick" -> {
                val navHandler = navHandler
                navHandler?.startNavigation(ZPlatformNavigationData
                        .invoke()
                        .setRequestKey(actionKey)
                        .add()
                        .passData(getBundle(actionKey))
                        .build())
            }
            "onMoreClick" -> {
                val navHandler = navHandler
                navHandler?.startNavigation(ZPlatformNavigationData
                        .invoke()
                        .setRequestKey(actionKey)
                        .add()
                        .passData(getBundle(actionKey))
                        .build())
            }
            "openLookup" -> {
                currentField = data?.uniqueId ?: ""
                val navHandler = navHandler
                navHandler?.startNavigation(ZPlatformNavigationData
                        .invoke()
                        .setRequestKey(currentField)
                        .add()
                        .passData(getBundle(currentField))
                        .build())
            }
        }
    }

    /**
     * Adds per-request data to the base bundle. Each picker gets its title, the selected id and
     * its id-to-name map.
     */
    override fun getBundle(actionKey: String): Bundle {
        val bundle = super.getBundle(actionKey)
        when(actionKey) {
            ID_CATEGORY -> {
                bundle.putString("screenTitle", deskCommonUtil.getString(context, R.string.DeskPortal_Label_category_hint))
                bundle.putString(BUNDLE_KEY_SELECTED_ID, currentCategId)
                bundle.putSerializable("pickListData", currentCateList)
            }
            ID_SUB_CATEGORY -> {
                bundle.putString("screenTitle", deskCommonUtil.getString(context, R.string.DeskPortal_Label_sub_categ_hint))
                bundle.putString(BUNDLE_KEY_SELECTED_ID, currentSubCategId)
                bundle.putSerializable("pickListData", currentSubCategList)
            }
            ID_TYPE_LABEL -> {
                bundle.putString("screenTitle", deskCommonUtil.getString(context, R.string.DeskPortal_Community_Label_topic_type))
                bundle.putSerializable("pickListData", communityTypes)
                bundle.putString(BUNDLE_KEY_SELECTED_ID, currentType)
            }
            "onMoreClick" -> {
                // The attach item carries the upload count as a badge, for example "3" after three
                // uploads, or null when there are none.
                val items = arrayListOf(ZDPActionField("topicAddAttachments", R.drawable.zdp_ic_action_attach,
                        deskCommonUtil.getString(context,R.string.DeskPortal_Label_add_atatchment),
                        uploadedAttachment.size.takeIf {
                            it != 0
                        }?.toString()))
                // Save as draft is offered only for a new topic or an existing draft, never for a
                // published topic.
                if(topicData == null || isDraft) {
                    items.add(ZDPActionField("topicSaveAsDraft", R.drawable.zdp_ic_draft, deskCommonUtil.getString(context,R.string.DeskPortal_Options_save_as_draft), null))
                }
                items.add(ZDPActionField("topicPreview", R.drawable.zdp_ic_topic_preview, deskCommonUtil.getString(context,R.string.DeskPortal_Community_Options_preview), null))
                bundle.putString("menuData", gson.toJson(items))
            }
            "topicPreview" -> {
                bundle.putBoolean("isPreview", true)
                // The preview screen gets the serialized form snapshot instead of a saved topic.
                bundle.putString("topicData", gson.toJson(buildTopicData()))
            }
        }
        return bundle
    }

    /**
     * Starts two async loads, each entering the dispatcher group. The rows are built in notify,
     * after both have left the group. A failed category load sets the locked-category empty-state
     * texts and images before reporting the failure.
     */
    override fun getZPlatformEditListData(
            onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
            onFail: (ZPUIStateType) -> Unit
    ) {
        val dispatcherGroup = ASAPDispatcherGroup()
        dispatcherGroup.enter()
        communityRepository.getCreateTopicCommunityList(
            EditListDataCallback(dispatcherGroup,this),
            {
                noDataErrorDesc = deskCommonUtil.getString(context,R.string.DeskPortal_Label_locked_category_error_description)
                noDataErrorRes = R.string.DeskPortal_Label_locked_category_error_label
                noDataErrorImg = R.drawable.zdp_ic_locked_category_error
                noDataErrorImgDark = R.drawable.zdp_ic_locked_category_error_night
                ZDPCommonUtil.getInstance(context).invokeOnFail(onFail, it, false)
            }
        )

        dispatcherGroup.enter()
        communityRepository.syncPreferences({
            // A type set before the sync, by a loaded topic or a picker, is kept. Only a missing
            // one gets the default.
            if (currentType == null) {
                currentType = communityRepository.getDefaultTopicType()
            }
            // Only the four known type names get labels. Any other name from the preferences is
            // skipped.
            for(deskCommunityTopicType in it) {
                when(deskCommunityTopicType) {
                    "QUESTION" -> {
                        communityTypes["QUESTION"] = deskCommonUtil.getString(context,R.string.DeskPortal_Community_topic_type_question)
                    }
                    "IDEA" -> {
                        communityTypes["IDEA"] = deskCommonUtil.getString(context,
                            R.string.DeskPortal_Community_topic_type_idea)
                    }
                    "PROBLEM" -> {
                        communityTypes["PROBLEM"] = deskCommonUtil.getString(context,
                            R.string.DeskPortal_Community_topic_type_problem)
                    }
                    "DISCUSSION" -> {
                        communityTypes["DISCUSSION"] = deskCommonUtil.getString(context,
                            R.string.DeskPortal_Community_topic_type_discussion)
                    }
                }
            }
            dispatcherGroup.leave()
        },{
            ZDPCommonUtil.getInstance(context).invokeOnFail(onFail, it, false)
        })

        dispatcherGroup.notify {

            // Recomputes sub-categories from whatever category is current once both loads have
            // finished.
            configureSubCategList()

            val arrayList = ArrayList<ZDPContentData>()
            arrayList.add(ZDPContentData(ID_TYPE_LABEL,deskCommonUtil.getString(context,R.string.DeskPortal_Community_Label_topic_type),"LookUp",null,false, null))
            arrayList.add(ZDPContentData(ID_TITLE,deskCommonUtil.getString(context,R.string.DeskPortal_Label_add_title_hint),"Text",null,false, null))
            arrayList.add(ZDPContentData(ID_CONTENT,deskCommonUtil.getString(context,R.string.DeskPortal_Label_Description),"Textarea",null,false, null))
            // Edit requests coming from "topicEdit" omit both category rows, so the category
            // cannot be changed there.
            if (requestFromId != "topicEdit") {
                arrayList.add(ZDPContentData(ID_CATEGORY,deskCommonUtil.getString(context,R.string.DeskPortal_Label_category_hint),"LookUp",null,false, null))
                arrayList.add(ZDPContentData(ID_SUB_CATEGORY,deskCommonUtil.getString(context,R.string.DeskPortal_Label_sub_categ_hint),"LookUp",null,false, null))
            }
            arrayList.add(ZDPContentData(ID_TAGS,deskCommonUtil.getString(context,R.string.DeskPortal_Label_tags),"ChipForTag",null,false, null))
            arrayList.add(ZDPContentData(ID_NOTIFY,deskCommonUtil.getString(context,R.string.DeskPortal_Label_notify_me_hint),"zpNotificationCell",null,false, null))
            val outPutList= ArrayList<ZPlatformContentPatternData>()

            arrayList.forEach {
                // Each row's id doubles as its uniqueId. Picker results and focus or text
                // callbacks therefore arrive with the ids defined above.
                outPutList.add(ZPlatformContentPatternData(it.id,it,it.fieldType, null))
            }

            onSuccess.invoke(outPutList)

            // The draft count is fetched only after the rows are emitted, so the top-bar views it
            // updates have been captured.
            updateDraftsCount()

            // Clears the initial error state set in initialize and re-renders the top bar so the
            // more and drafts buttons can appear.
            if (isErrorShowing) {
                isErrorShowing = false
                uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
            }
        }
    }

    /**
     * Calls onSuccess right away, then reads the arguments: request key, category and sub-category
     * ids, and an optional topic in JSON, which switches to edit mode. All three segments are then
     * rendered.
     */
    override fun initialize(
            arguments: Bundle?,
            onSuccess: () -> Unit,
            onFail: (ZPUIStateType) -> Unit,
            editListUIHandler: ZPlatformOnEditListUIHandler,
            navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, editListUIHandler, navigationHandler)
        // Only a fresh start, with no saved instance state, begins in the error state. It is
        // cleared once the list data arrives.
        if(uiHandler?.savedInstanceState == null) {
            isErrorShowing = true
        }
        onSuccess()
        requestFromId = arguments?.getString("reqKey")
        currentCategId = arguments?.getString("communityCategId")
        currentSubCategId = arguments?.getString("communitySubCategoryId")
        screenTitle = deskCommonUtil.getString(context, R.string.DeskPortal_Community_Title_create_topic)

        if (arguments != null) {
            arguments.getString("topicData")?.let {
                topicData = gson.fromJson(it, object : TypeToken<TopicEntity>() {}.type)
                screenTitle = deskCommonUtil.getString(context, R.string.DeskPortal_Community_Title_edit_topic)
                sourceOfTheEvent = SourceOfTheEvent.COMMUNITY_EDIT_TOPIC
            }
        }
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
    }

    /**
     * Returns false only when the trimmed title and trimmed content are both empty and nothing has
     * been uploaded. Example: title "  ", no content and no attachments gives false. Any non-blank
     * title gives true.
     */
    override fun needToShowAlert() :Boolean{
        var result = true
        val trim: String? = currentTitle?.trim()
        if (TextUtils.isEmpty(trim)) {
            val trim2: String? = currentContent?.trim()
            if (TextUtils.isEmpty(trim2) && uploadedAttachment.size == 0) {
                result = false
            }
        }
        return result
    }

    /**
     * Both paths call the base handler. The cancel event is logged only when the form holds
     * something worth warning about.
     */
    override fun onBackKeyPressed() {
        if (!needToShowAlert()) {
            super.onBackKeyPressed()
            return
        }
        triggerAnEvent(ScreenName.COMMUNITY_NEW_TOPIC,
                ZDeskEvents.Event.CLICK,
                sourceOfTheEvent,
                ActionName.COMMUNITY_ADD_TOPIC_CANCEL,
                null,
                null)
        super.onBackKeyPressed()
    }

    override fun onCheckedChange(recordId: String, fieldName: String, isChecked: Boolean) {
        super.onCheckedChange(recordId, fieldName, isChecked)
        if(recordId == ID_NOTIFY) {
            currentNotify = isChecked
        }
    }

    /**
     * The third argument to enableDisableError decides whether the field counts as fine. The title
     * or content error appears only when focus leaves the field and it is empty.
     */
    override fun onFocusChange(recordId: String, fieldName: String, hasFocus: Boolean) {
        super.onFocusChange(recordId, fieldName, hasFocus)
        when(recordId) {
            ID_TITLE -> {
                enableDisableError(recordId,deskCommonUtil.getString(context,R.string.DeskPortal_Lable_add_title),hasFocus || !TextUtils.isEmpty(currentTitle))
            }
            ID_CONTENT -> {
                enableDisableError(recordId,deskCommonUtil.getString(context,R.string.DeskPortal_Errormsg_content_empty),hasFocus || !TextUtils.isEmpty(currentContent))
            }
        }
    }

    /**
     * Runs once rows are bound, so cached views exist. A new topic only settles its sub-category.
     * An existing one is pushed into the form.
     */
    override fun onListRendered() {
        super.onListRendered()
        val topicData = topicData
        if(topicData == null) {
            configureSubCategList()
            return
        }
        loadExistingTopic(topicData)
    }

    /**
     * Handles results from the screens opened by doPerform and the more menu.
     */
    override fun onResultData(requestKey: String, data: Bundle?) {
        super.onResultData(requestKey, data)
        when(requestKey) {
            "onDraftClick" -> {
                // The drafts screen can ask for a fresh count, for example after a draft was
                // deleted there.
                if(data?.getBoolean("isNeedRefreshDraftsCount") == true) {
                    updateDraftsCount()
                }

                // Choosing a draft marks the form as a draft and fetches the full topic behind a
                // loader. On success it becomes topicData and fills the form. On failure only the
                // loading state is cleared.
                data?.getString("topicData")?.let {
                    gson.fromJson(it, CommunityTopicEntity::class.java)?.let { response ->
                        isDraft = true
                        isdataloading = true
                        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
                        showLoader()
                        communityRepository.getTopic(
                            response.id,
                            false,
                            { topicData, _ ->
                                isdataloading = false
                                uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
                                hideLoader()
                                this.topicData = topicData
                                loadExistingTopic(topicData)
                            },
                            {
                                isdataloading = false
                                uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
                                hideLoader()
                            }
                        )
                    }
                }
            }
            ID_CATEGORY -> {
                data?.let {
                    val id = it.getString(BUNDLE_KEY_SELECTED_ID)
                    // An unchanged selection does nothing. A new category drops the sub-category,
                    // so configureSubCategList picks the first child of the new category. Example:
                    // switching from "10" to "20" with children X and Y selects X.
                    if (id != null && id != currentCategId) {
                        currentCategId = id
                        currentSubCategId = null
                        currentCategName = it.getString(BUNDLE_KEY_SELECTED_VAL)
                        updateListItemField(ID_CATEGORY, currentCategName)
                        configureSubCategList()
                    }
                }
            }
            ID_SUB_CATEGORY -> {
                data?.let {
                    val id = it.getString(BUNDLE_KEY_SELECTED_ID)
                    // Only a new sub-category id updates the state and then refreshes the row
                    // through checkAndUpdateSubCateg.
                    if (id != null && id != currentSubCategId) {
                        currentSubCategId = id
                        currentSubCategName = it.getString(BUNDLE_KEY_SELECTED_VAL)
                        updateListItemField(ID_SUB_CATEGORY, currentCategName)
                        checkAndUpdateSubCateg()
                    }
                }
            }
            ID_TYPE_LABEL -> {
                // The type is replaced even when the result holds no id, which leaves it null.
                currentType = data?.getString(BUNDLE_KEY_SELECTED_ID)
                updateListItemField(ID_TYPE_LABEL, data?.getString(BUNDLE_KEY_SELECTED_VAL))
            }
            "onMoreClick" -> {
                data?.getString("selectedMenu")?.also {
                    when(it) {
                        "topicAddAttachments" -> {
                            val navHandler = navHandler
                            navHandler?.startNavigation(ZPlatformNavigationData
                                    .invoke()
                                    .passOn()
                                    .add()
                                    .setNavigationKey("asapAttachmentUploadScreen")
                                    .passData(getBundle("zpUploadAttachment"))
                                    .build())
                        }
                        "topicSaveAsDraft" -> {
                            // Sets the draft flag, which the submit callbacks, getToastMessage and
                            // addEditTopic read, then hands off to the base class's
                            // attachment-and-send step.
                            isSaveAsDraft = true
                            checkAttachmentsAndSend()
                        }
                        "topicPreview" -> {
                            // Preview opens only when the form passes validation. Otherwise the
                            // field errors are shown.
                            if(isAllDataAvailable()) {
                                val navHandler = navHandler
                                navHandler?.startNavigation(ZPlatformNavigationData
                                        .invoke()
                                        .passOn()
                                        .add()
                                        .setRequestKey("topicPreview")
                                        .setNavigationKey("communityTopicDetailPreviewScreen")
                                        .passData(getBundle("topicPreview"))
                                        .build())
                            }
                        }
                    }
                }
            }
            "topicPreview" -> {
                // The preview screen signals a confirmed publish through this key, and the form is
                // then submitted.
                if (data?.getString("preivewRes") != null) {
                    checkAttachmentsAndSend()
                }
            }
        }
    }

    /**
     * The title is stored as typed. Content is routed through the length check, and only when it
     * changed.
     */
    override fun onTextChange(recordId: String, fieldName: String, changedText: String?) {
        super.onTextChange(recordId, fieldName, changedText)
        when(recordId) {
            ID_CATEGORY -> {
                currentCategName = changedText
            }
            ID_SUB_CATEGORY -> {
                currentSubCategName = changedText
            }
            ID_TITLE -> {
                currentTitle = changedText
            }
            ID_CONTENT -> {
                if(currentContent != changedText) {
                    isValidContent(changedText)
                }
            }
        }
    }

    /**
     * After a submit opened the topic view, returning here passes the new topic back and finishes
     * the form.
     */
    override fun resumeFromBackStack() {
        super.resumeFromBackStack()
        if (isTopicViewStarted && topicDataAfterSumission != null) {
            checkAndSetResultToPrevBinders(topicDataAfterSumission!!)
        }
    }

    /**
     * Retrying reloads the whole list, which re-runs getZPlatformEditListData.
     */
    override fun retryAction() {
        uiHandler?.refresh()
    }

    /**
     * Validates first. It then shows the loader, works out the target category and either moves
     * the topic before sending or sends directly. Both paths share the success and failure
     * callbacks.
     */
    override fun sendAction() {
        super.sendAction()
        if(!isAllDataAvailable()) {
            return
        }
        // On success it shows the toast, lets the repository update its draft records and logs the
        // submit event. A published topic's edit, or any draft save, returns the result to the
        // caller. A new or just-published topic opens the topic detail view.
        val fun1 : (CommunityTopic) -> Unit = {
            uiHandler?.showToast(
                getToastMessage(
                    R.string.DeskPortal_Toastmsg_draft_added_success,
                    R.string.DeskPortal_Toastmsg_topic_added_success,
                    R.string.DeskPortal_Toastmsg_draft_updated_success,
                    R.string.DeskPortal_Toastmsg_topic_update_success
                )
            )

            communityRepository.updateDrafts(it,isDraft,isSaveAsDraft)
            triggerAnEvent(ScreenName.COMMUNITY_NEW_TOPIC,
                    ZDeskEvents.Event.CLICK,
                    sourceOfTheEvent,
                    actionName,
                    null,
                    null)
            topicDataAfterSumission = it

            if ((topicData != null && !isDraft) || isSaveAsDraft) {
                checkAndSetResultToPrevBinders(it)
            } else {
                isTopicViewStarted = true
                val navHandler = navHandler
                navHandler?.startNavigation(
                    ZPlatformNavigationData
                        .invoke()
                        .passOn()
                        .add()
                        .setRequestKey("topicView")
                        .setNavigationKey("communityTopicDetailViewScreen")
                        .passData(
                            getBundle("topicView")
                                .also { bundle ->
                                    bundle.putString("topicData", gson.toJson(it))
                                    bundle.putString("communityTopicId",it.id)
                                }
                        )
                        .build()
                )
            }
        }
        // On failure it shows the mode-specific error and clears the loading state. It also resets
        // isSaveAsDraft, so a later plain submit is not sent as a draft.
        val fun2 : (ZDPortalException?) -> Unit = {
                serverErrorMsg = getToastMessage(
                        R.string.DeskPortal_Toastmsg_draft_added_failed,
                        R.string.DeskPortal_Toastmsg_topic_added_failure,
                        R.string.DeskPortal_Toastmsg_draft_updated_failed,
                        R.string.DeskPortal_Toastmsg_topic_update_failure)
                handleErrorToast(
                        it
                )
                hideLoader()
                isdataloading = false
                isSaveAsDraft = false
                uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        }
        isdataloading = true
        showLoader()
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        // The sub-category wins when set. Example: category "10" with sub-category "12" sends
        // "12", and with no sub-category it sends "10". Both being null throws.
        val categIdToSend: String = currentSubCategId ?: currentCategId!!

        val topicData = topicData
        // An existing topic whose category changed is moved first, then updated
        if(topicData != null && topicData.categoryId != categIdToSend && currentTopicId != null) {
            communityRepository.moveTopic(
                {
                    triggerSendAnd(categIdToSend, fun1, fun2)
                },
                fun2,
                currentTopicId!!,
                categIdToSend
            )
        }else {
            triggerSendAnd(categIdToSend, fun1, fun2)
        }
    }

    /**
     * Uploads go through the community attachment API instead of the base class's handling.
     */
    override fun uploadToServer(
            callback: ZDPortalCallback.UploadAttachmentCallback,
            file: File?,
            params: HashMap<String, String>?
    ) {
        ZDPortalCommunityAPI.uploadAttachment(callback,file,params)
    }

}
