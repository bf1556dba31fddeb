/*
 * Collects written feedback on a knowledge base article and posts it through KBAPIRepo. initialize
 * reads the article id, locale and title from the arguments and renders the screen segments.
 * getZPlatformEditListData builds the rows, and bindListItem fills each row's views. onTextChange
 * and onFocusChange keep currentEmail and currentDesc in step with the fields and toggle their
 * errors. sendAction validates those values before posting them, then closes the form on success
 * or restores the screen on failure.
 */
package com.zoho.desk.asap.kb.databinders

import android.content.Context
import android.os.Bundle
import android.text.TextUtils

import com.zoho.desk.asap.api.util.ArticleFeedbackFormOnDislike
import com.zoho.desk.asap.common.databinders.ZDPortalEditListBinder
import com.zoho.desk.asap.common.utils.ZDPContentData
import com.zoho.desk.asap.common.utils.ZDeskEvents
import com.zoho.desk.asap.kb.R
import com.zoho.desk.asap.kb.repositorys.KBAPIRepo
import com.zoho.desk.asap.kb.utils.KBUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnEditListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class ArticleFeedbackBinder(var c: Context) : ZDPortalEditListBinder(c) {

    /**
     * Stays "-1" unless initialize reads an article id argument; it is sent with the feedback and
     * used as the event item id.
     */
    private var articleId : String = "-1"
    /**
     * Set to the locale KBUtil picks for this context, and replaced in initialize when an
     * articleLocale argument is given.
     */
    private var articleLocale = KBUtil.getInstance().getLocaleToSend(context)
    private var kbRepository = KBAPIRepo.getInstance(c)
    private var articleTitle : String? = null

    // Unique ids of the form rows
    private val headerField = "1"
    /**
     * These ids are used as row uniqueId in getZPlatformEditListData and matched as recordId in
     * the text and focus callbacks, so they must stay the same in all three places.
     */
    private val emailFieldId = "2"
    private val descFieldId = "3"
    /**
     * These start as empty strings and change only in onTextChange, so validation and submission
     * use the last text the fields reported.
     */
    private var currentEmail : String? = ""
    private var currentDesc : String? = ""
    // Feedback text must stay shorter than this
    private val DESC_LIMIT = 255

    /**
     * Checks run in order and stop at the first failure, showing that field's error. The email is
     * checked only under the condition that adds the email row. The feedback must not be blank
     * after trimming and must be shorter than DESC_LIMIT: 254 characters pass, and 255 fail.
     */
    private fun isValid() : Boolean  {
        if(prefUtil.showFeedbackFormOnDislike() == ArticleFeedbackFormOnDislike.SHOW.key && !prefUtil.isUserSignedIn() && !deskCommonUtil.isValidEmail(currentEmail)) {
            enableDisableError(emailFieldId, deskCommonUtil.getString(context, R.string.DeskPortal_Errormsg_invalid_email), false)
            return false
        }
        if(TextUtils.isEmpty(currentDesc?.trim())) {
            enableDisableError(descFieldId, deskCommonUtil.getString(context, R.string.DeskPortal_Errormsg_feedback_empty), false)
            return false
        }
        if(currentDesc!!.length >= DESC_LIMIT) {
            enableDisableError(descFieldId, deskCommonUtil.getString(context, R.string.DeskPortal_Errormsg_content_length_exceeds), false)
            return false
        }
        return true
    }

    /**
     * The base class is initialized before the arguments are read, and screenTitle is assigned
     * before the top bar segment is rendered.
     */
    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        editListUIHandler: ZPlatformOnEditListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(
            arguments,
            onSuccess,
            onFail,
            editListUIHandler,
            navigationHandler
        )
        articleId = arguments?.getString("articleIdFrmDetails", "-1")!!
        arguments?.getString("articleLocale")?.let {
            articleLocale = it
        }
        arguments?.getString("articleTitle")?.let {
            articleTitle = it
        }
        onSuccess.invoke()
        screenTitle = deskCommonUtil.getString(context, R.string.DeskPortal_Helpcenter_feedback_title)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
    }

    /**
     * Fills views by key: images and template texts come from resources, the mandatory marker is
     * forced visible as "*", and the label shows the row's displayLabel. If the row's data isn't a
     * ZDPContentData, the label gets null. Edit fields get the current text, with a hint chosen by
     * the row's uniqueId.
     */
    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ) : ArrayList<ZPlatformViewData>? {
        val contentData = data.data as? ZDPContentData
        items.forEach {
            when(it.key) {
                "zpFeedbackTemplateImage" -> {
                    it.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_feedback))
                }
                "zpSadEmojiImage" -> {
                    it.setImageData(placeHolderIcon = deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_sad_emoji))
                }
                "zpTemplateTitle" -> {
                    it.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Helpcenter_article_feedback_title))
                }
                "zpTemplateDescription" -> {
                    it.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Helpcenter_article_feedback_desc))
                }
                "zpTemplateSubTitle" -> {
                    it.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Helpcenter_article_feedback_subtitle))
                }
                "zpmandatorylabel" -> {
                    it.isHide = false
                    it.setData("*")
                }
                "zplabel" -> {
                    it.setData(contentData?.displayLabel)
                }
                "zpeditfield" -> {
                    when(data.uniqueId) {
                        descFieldId -> {
                            val hint = deskCommonUtil.getString(context, R.string.DeskPortal_Label_content_hint)
                            it.setData(currentDesc, hint, false)
                        }
                        emailFieldId -> {
                            val hint = deskCommonUtil.getString(context, R.string.DeskPortal_Label_email)
                            it.setData(currentEmail, hint)
                        }
                    }
                }
                "zpwarning" -> {
                    // Warning views are not filled here; they are stored per row id in the
                    // inherited maps.
                    errorViewMap[data.uniqueId] = it
                }
                "warningHolder" -> {
                    errorViewHolderMap[data.uniqueId] = it
                }
            }
        }
        return items
    }

    /**
     * On every description change, both errors are re-evaluated before the text is stored. The
     * third argument is true when a check passes, while isValid passes false on failure. For
     * example, typing the 255th character makes the length check false.
     */
    override fun onTextChange(recordId: String, fieldName: String, changedText: String?) {
        super.onTextChange(recordId, fieldName, changedText)
        when(recordId) {
            emailFieldId -> {
                currentEmail = changedText
            }
            descFieldId -> {
                enableDisableError(descFieldId, deskCommonUtil.getString(context, R.string.DeskPortal_Errormsg_feedback_empty), !TextUtils.isEmpty(changedText))
                enableDisableError(descFieldId, deskCommonUtil.getString(context, R.string.DeskPortal_Errormsg_content_length_exceeds), changedText!!.length < DESC_LIMIT)
                currentDesc = changedText
            }
        }
    }

    /**
     * While a field has focus, its error is toggled with true. When focus leaves, the email check
     * passes only for a valid currentEmail, and the description check only for a non-empty
     * currentDesc. Unlike isValid, this empty check doesn't trim, so a description of only spaces
     * passes on blur.
     */
    override fun onFocusChange(recordId: String, fieldName: String, hasFocus: Boolean) {
        super.onFocusChange(recordId, fieldName, hasFocus)
        when(recordId) {
            emailFieldId -> {
                enableDisableError(recordId, deskCommonUtil.getString(context, R.string.DeskPortal_Errormsg_invalid_email), hasFocus || deskCommonUtil.isValidEmail(currentEmail))
            }
            descFieldId -> {
                enableDisableError(recordId, deskCommonUtil.getString(context, R.string.DeskPortal_Errormsg_feedback_empty), hasFocus || !TextUtils.isEmpty(currentDesc))
            }
        }
    }

    /**
     * Nothing happens unless isValid passes. First isdataloading is set and the top bar is
     * re-rendered, then the loader is shown. On failure, the same steps are undone after an error
     * toast. On success, the form finishes with an empty Bundle and the submit event is logged.
     */
    override fun sendAction() {
        super.sendAction()
        if (isValid()) {
            isdataloading = true
            uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
            showLoader()
            val data = HashMap<String, String?>()
            data["email"] = currentEmail!!
            data["feedback"] = currentDesc!!
            kbRepository.articleFeedback(articleId, articleLocale, data, {
                uiHandler?.showToast(deskCommonUtil.getString(
                    context,
                    R.string.DeskPortal_Helpcenter_feedback_thx_msg
                ))
                setResultAndFinishForm(Bundle())
                triggerAnEvent(
                    ZDeskEvents.ScreenName.KB_FEEDBACK,
                    ZDeskEvents.Event.CLICK,
                    actionName =  ZDeskEvents.ActionName.KB_ARTICLE_FEEDBACK_SUBMIT,
                    sourceOfTheEvent = null,
                    itemId = articleId,
                    eventData = articleTitle
                )
            }, {
                val errorMsgID = R.string.DeskPortal_Errormsg_feedback_error
                uiHandler?.showToast(deskCommonUtil.getString(context, errorMsgID))
                isdataloading = false
                uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
                hideLoader()
            })
        }
    }

    /**
     * The skip event is logged with the article id and title before the base class handles the
     * back press.
     */
    override fun onBackKeyPressed() {
        triggerAnEvent(
            ZDeskEvents.ScreenName.KB_FEEDBACK,
            ZDeskEvents.Event.CLICK,
            actionName = ZDeskEvents.ActionName.KB_ARTICLE_FEEDBACK_SKIP,
            sourceOfTheEvent = null,
            itemId = articleId,
            eventData = articleTitle
        )
        super.onBackKeyPressed()
    }
    /**
     * Rows are added as header, then email, then description, each with a patternKey equal to its
     * fieldType. The email row is added only for signed-out users when the dislike-form setting
     * equals SHOW, which is the same condition isValid uses.
     */
    override fun getZPlatformEditListData(
        onSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
    ) {
        val editListData = ArrayList<ZPlatformContentPatternData>()

        val headerData = ZDPContentData(id = headerField, displayLabel = "", fieldType = "zpTemplateHolder")
        editListData.add(
            ZPlatformContentPatternData(
                uniqueId = headerField,
                data = headerData,
                patternKey = "zpTemplateHolder"
            ))

        if(!prefUtil.isUserSignedIn() && prefUtil.showFeedbackFormOnDislike() == ArticleFeedbackFormOnDislike.SHOW.key) {
            val emailHint = deskCommonUtil.getString(context, R.string.DeskPortal_Label_email)
            val emailField = ZDPContentData(id = emailFieldId, fieldType = "Text", displayLabel = emailHint)
            editListData.add(
                ZPlatformContentPatternData(
                    uniqueId = emailFieldId,
                    data = emailField,
                    patternKey = "Text",
                ))
        }

        val descriptionHint = deskCommonUtil.getString(context, R.string.DeskPortal_Label_Description)
        val descriptionField = ZDPContentData(id = descFieldId, fieldType = "Textarea", displayLabel = descriptionHint)
        editListData.add(
            ZPlatformContentPatternData(
            uniqueId = descFieldId,
            data = descriptionField,
            patternKey = "Textarea"
        ))

        onSuccess.invoke(editListData)
    }
}
