/*
 * Base binder for a form-style edit-list screen. It binds the top bar, and it tracks attachments
 * the user adds or removes through a separate attachment screen, uploading or deleting each one
 * through hooks that subclasses supply. It blocks sending while uploads are pending. On back
 * press, it may show a confirmation dialog whose answer returns through onResultData. initialize
 * must run first, because it stores the UI and navigation handlers that almost every other method
 * calls through a null-safe reference. The map uploadedAttachment and the counter pendingCount are
 * shared by the upload callbacks, the result handler, the send check and the top-bar count badge.
 */
package com.zoho.desk.asap.common.databinders

import android.os.Bundle
import com.google.gson.Gson
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPAttachment
import com.zoho.desk.asap.api.response.ASAPAttachmentUploadResponse
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.Attachment
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.asap.common.utils.DeskFileHandler
import com.zoho.desk.asap.common.utils.ZDPAttachmentUtil
import com.zoho.desk.asap.common.utils.ZDPCommonUtil
import com.zoho.desk.asap.common.utils.ZDPortalAttachmentData
import com.zoho.desk.asap.common.utils.ZDeskEvents
import com.zoho.desk.platform.binder.core.ZPlatformEditListDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnEditListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import android.content.Context
import java.io.File


/**
 * Subclasses fill in the server hooks (uploadToServer, deleteFromServer) and the screen behaviour
 * (sendAction, retryAction, needToShowAlert, onBackKeyPressed).
 */
abstract class ZDPortalEditListBinder(c: Context) : ZPlatformEditListDataBridge {

    val zdpCommonUtil = ZDPCommonUtil.getInstance(c)
    val deskCommonUtil = DeskCommonUtil.getInstance()
    val attachmentUtil = ZDPAttachmentUtil.getInstance(c)
    val prefUtil = ZohoDeskPrefUtil.getInstance(c)

    val context = c

    var screenTitle : String = ""
    var uiHandler: ZPlatformOnEditListUIHandler? = null


    var gson = Gson()

    /**
     * While true, the send, attach and attachment-holder items are hidden when the top bar is
     * bound.
     */
    var isdataloading = false

    /**
     * Both maps are keyed by record id: the first holds the view showing the error text, the
     * second holds the container whose visibility enableDisableError toggles.
     */
    var errorViewMap = HashMap<String, ZPlatformViewData>()
    var errorViewHolderMap = HashMap<String, ZPlatformViewData>()

    var reqKey = ""


    /**
     * Keyed by the local attachment id. An entry whose id equals its responseId was already on the
     * server before this form opened; a fresh upload gets a different responseId from the upload
     * response.
     */
    var uploadedAttachment = HashMap<String, Attachment>()
    var attachmentCount = 0

    /**
     * Number of uploads started and not yet finished. Each upload callback, success or failure,
     * decrements it, and checkAttachmentsAndSend refuses to send while it is non-zero.
     */
    var pendingCount = 0
    /**
     * Captured in bindTopNavigation so that updateAttachmentCount can refresh the badge later. It
     * stays null until the top bar has been bound.
     */
    var attachmentCountView: ZPlatformViewData?=null
    /**
     * Server ids of pre-existing attachments the user removed; they are not deleted right away but
     * collected here.
     */
    val toDelete = ArrayList<String>()

    var isSaveAsDraft = false;

    val deskFileHandler = DeskFileHandler(c)

    var serverErrorMsg = deskCommonUtil.getString(c, R.string.DeskPortal_Errormsg_server_error_general)
    var serverErrorRes = R.string.DeskPortal_Errormsg_server_error_general
    var serverErrorDescRes = deskCommonUtil.getString(c, R.string.DeskPortal_errormsg_server_error_desc)

    var noDataErrorRes = R.string.DeskPortal_Nodatamsg_general
    var noDataErrorImg = R.drawable.zdp_ic_no_data
    var noDataErrorImgDark = R.drawable.zdp_ic_no_data_night
    var noDataErrorDesc = ""

    var addBtnMsg = -1

    /**
     * Like isdataloading, this hides the send item in bindTopNavigation.
     */
    var isErrorShowing = false

    /**
     * Set to "onSendClick" by setResultAndFinishForm, so that the back press that finishes the
     * form skips the discard alert and the attachment cleanup.
     */
    private var sendAction : String = ""

    /**
     * When false, the attach item is hidden even after loading has finished.
     */
    var hasAttachPerm = true

    override fun initialize(arguments: Bundle?, onSuccess: () -> Unit, onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit, editListUIHandler: ZPlatformOnEditListUIHandler, navigationHandler: ZPlatformOnNavigationHandler) {
        serverErrorMsg = deskCommonUtil.getString(context, R.string.DeskPortal_Errormsg_server_error_general)
        serverErrorDescRes = deskCommonUtil.getString(context, R.string.DeskPortal_errormsg_server_error_desc)
        uiHandler = editListUIHandler
        navHandler = navigationHandler
        // The request key given by the caller is kept so that setResultAndFinishForm can return
        // its result under that same key.
        arguments?.getString("reqKey")?.let {
            reqKey = it
        }
        // The attachment screen reports added or removed files under this key, and they arrive in
        // onResultData.
        navHandler?.subscribeForResult("ResultAttachments")
    }

    var navHandler: ZPlatformOnNavigationHandler? = null

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        when (actionKey) {
            "onMenuClick" -> {
                // For every action key except "backPress" and "zpUploadAttachment", getBundle puts
                // in only the reqKey.
                navHandler?.startNavigation(ZPlatformNavigationData.invoke().add()
                    .passData(getBundle(actionKey)).build())
            }
            "zpUploadAttachment" -> {
                // The bundle carries the current attachments, so the attachment screen can show
                // what is already attached.
                navHandler?.startNavigation(ZPlatformNavigationData.invoke().add()
                    .passData(getBundle(actionKey)).build())
            }
            "zpRetry" -> {
                retryAction()
            }
            "onSendClick" -> {
                checkAttachmentsAndSend()
            }
            "backPress" -> {
                navHandler?.onBackPressed()
            }
        }
    }

    open fun retryAction(){}

    /**
     * Every bundle carries the action key as "reqKey"; "backPress" also adds the alert text, and
     * "zpUploadAttachment" adds a copy of the attachment list.
     */
    open fun getBundle(actionKey: String): Bundle{
        return Bundle().apply {
            putString("reqKey",actionKey)
            if(actionKey == "backPress"){
                putString("alertMsg",deskCommonUtil.getString(context, R.string.DeskPortal_Label_back_press_alert_msg))
            }else if(actionKey == "zpUploadAttachment"){
                val at = arrayListOf<Attachment>()
                at.addAll(uploadedAttachment.values)
                putParcelableArrayList("existingAttachments", at)
            }
        }
    }

    /**
     * Three outcomes: after a send, defer straight to the default; when an alert is needed and not
     * yet confirmed, open the dialog and consume the press; otherwise run the subclass hook, drop
     * fresh uploads from the server, and then defer.
     */
    override fun onBackPressed(): Pair<Boolean, Pair<String?, Bundle?>?>? {
        return if (sendAction == "onSendClick") {
            super.onBackPressed()
        } else {
            if (needToShowAlert() && !canNavigateToPreviousBinder) {
                // Ask for confirmation before leaving the form
                navHandler?.startNavigation(ZPlatformNavigationData.invoke().passOn().add()
                    .setRequestKey("backPress").setNavigationKey("asapAlertDialogScreen")
                    .passData(getBundle("backPress")).build())
                // Returning true with no navigation data keeps the screen open while the dialog is
                // shown.
                Pair(true, null)
            } else {
                // Reached after the user confirms, because onResultData sets
                // canNavigateToPreviousBinder before it re-triggers back navigation.
                onBackKeyPressed()
                clearAttachments()
                super.onBackPressed()
            }
        }
    }

    open fun onBackKeyPressed(){}

    /**
     * The base class never asks for confirmation; subclasses return true when the form has unsaved
     * input.
     */
    open fun needToShowAlert():Boolean{
        return false
    }

    override fun bindTopNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        return items.also {
            it.forEach {
                when (it.key) {
                    "zpback" -> {
                        it.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_arrow_back))
                    }
                    "zpmore" -> {
                        it.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_action_more_verti))
                    }
                    "zpscreentitle" -> {
                        it.setData(screenTitle)
                    }
                    "zpsend" -> {
                        // Send is hidden while data loads or an error state is showing.
                        it.isHide = isdataloading || isErrorShowing
                        it.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Options_send))
                        it.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_action_send))
                    }
                    "zpattachmentcount"  ->{
                        // The badge starts hidden and is shown with the count only when at least
                        // one attachment is tracked, for example 3 entries show "3".
                        attachmentCountView = it
                        it.isHide = true

                        try {
                            if(uploadedAttachment.size > 0){
                                it.setData(uploadedAttachment.size.toString())
                                it.isHide = false
                            }
                        }catch (e: Exception){
                            it.isHide = true
                        }
                    }
                    "zpattachmentholder" ->{
                        it.isHide = isdataloading
                    }
                    "zpattachment" -> {
                        it.isHide = (isdataloading || !hasAttachPerm)
                        it.setImageData(null, deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_action_attach))
                    }
                }
            }
        }
    }

    override fun bindBottomNavigation(items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        return ZDPCommonUtil.getInstance(context).bindPoweredBy(items)
    }

    /**
     * The no-data image is picked by the current theme, either dark or light.
     */
    override fun bindDataError(uiStateType: ZPlatformUIProtoConstants.ZPUIStateType, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
       return ZDPCommonUtil.getInstance(context).bindErrorData(uiStateType, items, serverErrorRes, serverErrorDescRes, deskCommonUtil.getString(context, noDataErrorRes), 0,0,noDataErrorDesc,if(deskCommonUtil.isDarkTheme())noDataErrorImgDark else noDataErrorImg)
    }


    /**
     * Adds attachments that are already on the server, skipping any whose id is already tracked.
     * Each attachment needs a non-null id, size and name, or `!!` throws. attachPos is the index
     * in the given list, so the second of two new items gets 1.
     */
    fun setAttachments(attachments: List<ASAPAttachment>, attachId: String, attachId2: String?=null, attachType: Int) {
        attachments.forEachIndexed { index, it ->
            if (uploadedAttachment.get(it.id) == null) {
                val data = ZDPortalAttachmentData()
                data.attachId = attachId
                data.attachId2 = attachId2
                data.attachment = it
                data.attachPos = index
                data.type = attachType
                // Both id and responseId are set to the server id, which marks the entry as
                // pre-existing, so clearAttachments and the remove handler will not delete it at
                // once.
                val attach = Attachment(attachmentUtil.getAttachmentImgURL(data), it.size!!.toLong(), it.name!!, id = it.id!!, isUploaded = true, responseId = it.id!!)
                uploadedAttachment.put(it.id!!, attach)
            }
        }
    }

    /**
     * Deletes only fresh uploads (id differs from responseId) from the server, and then forgets
     * every entry, pre-existing ones included.
     */
    fun clearAttachments() {
        uploadedAttachment.values.forEach {
            if(it.id != it.responseId) {
                deleteAttachments(it.responseId)
            }
        }
        uploadedAttachment.clear()
    }

    /**
     * Deletion is fire-and-forget; both success and failure are ignored.
     */
    fun deleteAttachments(item: String) {
        deleteFromServer(object : ZDPortalCallback.AttachmentDeleteCallback {
            override fun onAttachmentDeleted() {

            }

            override fun onException(exception: ZDPortalException?) {

            }
        }, item, null)
    }

    /**
     * The entry goes into the map before the upload starts, so the badge counts it at once;
     * entries already marked uploaded are only tracked, not sent again.
     */
    private fun uploadAttachmentAndUpdateCount(attachment: Attachment?) {
        if (attachment != null) {
            uploadedAttachment.put(attachment.id, attachment)
            if (!attachment.isUploaded) {
                // A non-empty url is used as a file path; otherwise the content comes from the uri
                // through the file handler, and the value may be null if there is no uri.
                val file = if (attachment.url.isNotEmpty()) File(attachment.url) else attachment.uri?.let { deskFileHandler.getInputStream(context, it, attachment.name) }
                pendingCount++
                uploadToServer(object : ZDPortalCallback.UploadAttachmentCallback {
                    override fun attachProgress(progress: Float) {
                        attachment.progress=progress
                        setProgress(attachment, isProgress = true)
                    }

                    override fun onAttachmentUploaded(responseAttachment: ASAPAttachmentUploadResponse?) {
                        // If the user removed the attachment during the upload, its map entry is
                        // gone, so the newly created server copy is deleted to avoid leaving it
                        // orphaned.
                        if (responseAttachment?.id != null) {
                            if (uploadedAttachment.get(attachment.id) != null) {
                                uploadedAttachment.put(attachment.id, attachment.apply {
                                    isUploaded = true
                                    responseId = responseAttachment.id!!
                                })
                            } else {
                                // Removed by the user while uploading
                                deleteAttachments(responseAttachment.id!!)
                            }
                        }
                        deskFileHandler.deleteAttachment(attachment.name)
                        // This is decremented on every completion, even when the response has no
                        // id, so sending is not blocked forever.
                        pendingCount--
                        attachment.isUploaded = true
                        setProgress(attachment, isProgress = true)
                    }

                    // A failed upload is dropped from tracking and the badge is refreshed, while
                    // the attachment screen is told of the failure through setProgress.
                    override fun onException(exception: ZDPortalException?) {
                        handleErrorToast(exception)
                        pendingCount--
                        uploadedAttachment.remove(attachment.id)
                        deskFileHandler.deleteAttachment(attachment.name)
                        updateAttachmentCount()
                        attachment.isUploadFailed = true
                        setProgress(attachment = attachment, exception = exception?.errorMsg, isProgress = false)
                    }
                }, file, null)
            }
            updateAttachmentCount()
        }
    }

    open fun handleErrorToast(exception: ZDPortalException?){
        var msgToShow = serverErrorMsg
        // 101: no network connection
        if(exception?.errorCode == 101){
            msgToShow = deskCommonUtil.getString(context, R.string.DeskPortal_errormsg_no_network_connection_toast)
        }
        uiHandler?.showToast(msgToShow)
    }

    /**
     * The result goes back under the caller's reqKey, and sendAction is recorded first so that the
     * back handling this triggers skips the alert.
     */
    fun setResultAndFinishForm(data: Bundle) {
        sendAction = "onSendClick"
        navHandler?.setResultAndFinish(reqKey, data)
    }

    override fun getZPlatformSuggestionData(query: CharSequence?): ArrayList<ZPlatformContentPatternData>? {
        return super.getZPlatformSuggestionData(query)
    }

    /**
     * The message view gets the text and the holder gets the visibility, and each is pushed to the
     * UI only if that record id has a registered view.
     */
    fun enableDisableError(recordId: String, errorMsg: String?, hideError: Boolean) {
        errorViewMap[recordId]?.apply {
            setData(errorMsg)
            uiHandler?.updateListItemUI(recordId, this)
        }
        errorViewHolderMap[recordId]?.apply {
            this.isHide = hideError
            uiHandler?.updateListItemUI(recordId, this)
        }
    }

    open fun triggerAnEvent(screenName: ZDeskEvents.ScreenName?, event: ZDeskEvents.Event?,
                                 sourceOfTheEvent: ZDeskEvents.SourceOfTheEvent?,
                                 actionName: ZDeskEvents.ActionName?,
                                 itemId: String?,
                                 eventData: String?) {
        deskCommonUtil.checkAndTriggerEvent(screenName, event, sourceOfTheEvent, actionName, itemId, eventData)
    }

    /**
     * A no-op in this class; subclasses must call the callback, otherwise pendingCount never goes
     * back down and sending stays blocked.
     */
    open fun uploadToServer(callback: ZDPortalCallback.UploadAttachmentCallback, file: File?, params: HashMap<String, String>?) {
    }


    open fun deleteFromServer(callback: ZDPortalCallback.AttachmentDeleteCallback, fileId: String?, params: HashMap<String, String>?) {
    }

    open fun sendAction(){}
    /**
     * The user gets a toast instead of a send while any upload is still in progress.
     */
    fun checkAttachmentsAndSend(){
        if(pendingCount != 0) {
            uiHandler?.showToast(deskCommonUtil.getString(context, R.string.DeskPortal_Toastmsg_yet_to_upload_attachments))
        }else{
            sendAction()
        }
    }

    /**
     * Handles two results: the discard dialog's answer, and the add or remove lists from the
     * attachment screen.
     */
    override fun onResultData(requestKey: String, data: Bundle?) {
        if (requestKey == "backPress") {
                val alertRes = data?.getString("alertRes")
                val okResponse = alertRes == "zdp_alert_ok"
                if (okResponse) {
                    // The flag lets the repeated back press pass the alert check in onBackPressed
                    // and reach the cleanup branch.
                    canNavigateToPreviousBinder = true
                    navHandler?.onBackPressed()
                }
        } else if (requestKey == "ResultAttachments") {
                // Each added attachment is tracked and, if it is not yet uploaded, sent to the
                // server.
                val addAttach = data?.getParcelableArrayList<Attachment>("AddAttachment")
                addAttach?.forEach {
                    uploadAttachmentAndUpdateCount(it)
                }
                // Removal: a pre-existing file is queued in toDelete, a fresh upload is deleted
                // from the server now, and an unfinished upload is only untracked, which its
                // completion callback then detects.
                val removeAttach = data?.getParcelable<Attachment>("RemoveAttachment")
                removeAttach?.let {
                    val res = removeAttach
                    if(res.isUploaded){
                        // Already existing attachments are deleted later; fresh uploads right away
                        if(res.id==res.responseId) {
                            toDelete.add(res.responseId)
                        }
                        else{
                            deleteAttachments(res.responseId)
                        }
                    }
                    uploadedAttachment.remove(removeAttach.id)
                    updateAttachmentCount()
                }
        }
    }


    /**
     * Stays false until the user confirms the discard dialog; nothing in this class resets it.
     */
    var canNavigateToPreviousBinder = false


    /**
     * Does nothing before bindTopNavigation has captured the badge view; otherwise it shows the
     * count or hides the badge and pushes the change to the top bar.
     */
    private fun updateAttachmentCount() {
        attachmentCountView?.let {
            if(uploadedAttachment.size>0){
                it.isHide = false
                it.setData(uploadedAttachment.size.toString())
                uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar, it)
            }
            else{
                it.isHide = true
                uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar, it)
            }
        }
    }

    /**
     * Both loader methods toggle the same load state with the same style name, so calls should
     * come in matching pairs.
     */
    open fun showLoader(){uiHandler?.renderUIState(ZPlatformUIProtoConstants.ZPUIStateType.load, true, "TintedLoaderWithBG")}
    open fun hideLoader(){uiHandler?.renderUIState(ZPlatformUIProtoConstants.ZPUIStateType.load, false, "TintedLoaderWithBG")}

    /**
     * Reports upload state under "uploadAttachmentStatus". The error message travels under the
     * "currentModule" key, and isProgress true means only the progress or status changed.
     */
    fun setProgress(attachment: Attachment, exception: String?=null, isProgress:Boolean=false){
        navHandler?.setResult("uploadAttachmentStatus",Bundle().apply {
            putString("currentModule",exception)
            putBoolean("isUpdateProgressOnly",isProgress)
            putParcelable("attachData",attachment)
        })
    }


    override fun passData(): Bundle? {
        return super.passData()
    }

    @Deprecated("Going to replace with passData()", ReplaceWith("passData()"))
    override fun passData(list: List<String>?): Bundle? {
        return super.passData(list)
    }

    override fun isItemCacheNeeded(): Boolean {
        return super.isItemCacheNeeded()
    }
}
