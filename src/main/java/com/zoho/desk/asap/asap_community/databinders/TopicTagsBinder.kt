package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.response.CommunityTopicTag
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class TopicTagsBinder(
    var c: Context,
    tags: ArrayList<CommunityTopicTag>? = arrayListOf(),
    var onError: ((String, Boolean) -> Unit)? = null
) : CommunityTagsBaseBinder(c, tags) {
    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        search: String?,
        isLoadMore: Boolean
    ) {
        // The list always holds just the editable cell; tag chips are added afterwards through
        // insertData.
        onListSuccess.invoke(arrayListOf(tagData))
    }

    private var currentText: String? = ""
    private val tagData = ZPlatformContentPatternData("editableCell", null, "editableCell")

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        when (actionKey) {
            "clearCcChip" -> {
                (data as ZPlatformContentPatternData?)?.let { contentData ->
                    val tagData = contentData.data as CommunityTopicTag?
                    tags?.remove(tagData)
                    // The tag is removed from the backing list before its chip, so the count stays
                    // in step with the displayed chips.
                    uiHandler?.removeData(contentData)
                }
            }
        }
    }

    override fun onFocusChange(recordId: String, fieldName: String, hasFocus: Boolean) {
        super.onFocusChange(recordId, fieldName, hasFocus)
        // Only the editable cell gaining focus is reported; losing focus and chip cells send
        // nothing.
        if (recordId == "editableCell" && hasFocus) {
            navHandler?.setResult("tagsViewHasFocus", Bundle().apply {
                putBoolean("tagsViewHasFocus", true)
            })
        }
    }

    override fun onTextChange(recordId: String, fieldName: String, changedText: String?) {
        // Repeated callbacks with the same text are ignored, so a tag is not validated or created
        // twice for one edit.
        if (changedText != currentText) {
            super.onTextChange(recordId, fieldName, changedText)
            currentText = changedText
            validateAndAddTag(changedText?.trim())
        }
    }

    override fun onTextSubmit(recordId: String, fieldName: String, changedText: String?) {
        super.onTextSubmit(recordId, fieldName, changedText)
        validateAndAddTag(changedText?.trim(), true)
    }

    /**
     * Validates the entered text and creates a tag from it when it is complete.
     *
     * @param changedText     the entered text to validate
     * @param isSubmit        whether the text was submitted instead of just typed
     * @return true if the text is valid so far or a tag was created, false if an error was shown
     */
    fun validateAndAddTag(
        changedText: String? = currentText,
        isSubmit: Boolean = false
    ): Boolean {
        //1. The tag name without the trailing comma; empty text clears the error
        val trimmedText: String? = changedText?.removeSurrounding("", ",")?.trim()
        // Empty text counts as valid and hides any error, so clearing the field never shows a
        // message.
        if (changedText?.isEmpty() == true) {
            hideError()
            return true
        }

        //2. Only letters, digits and spaces, optionally followed by one comma, are allowed,
        // and the number of tags is limited
        if (!changedText!!.matches("[a-zA-Z0-9 ]*,?".toRegex())) {
            // Text that ends with a comma but also contains any other character fails this
            // pattern, so a comma only completes a tag when it is the last character.
            onError?.invoke(
                deskCommonUtil.getString(context, R.string.DeskPortal_Community_Errormsg_tags_spl_characters),
                false
            )

        } else if (tags?.size == 5) {
            onError?.invoke(
                deskCommonUtil.getString(context, R.string.DeskPortal_Community_Errormsg_tags_reach_maximum),
                false
            )
        }

        //3. Our max limit is 50 for the maximum chars to a tag
        else if (changedText.length > 50) {
            //limit exceeded
            onError?.invoke(
                deskCommonUtil.getString(context, R.string.DeskPortal_Community_Errormsg_tags_length_exceeds),
                false
            )

        }
        //4. When user start typing the text any word are retained in changed text until user
        // make its into a tag using the comma so we need to check that change text ends with a comma
        else if (changedText.endsWith(",") || isSubmit) {
            //5. Then we need to check that entered text are duplicated text or not to
            // over come that problem
            if (isDuplicate(trimmedText)) {
                // Checked before the length rule, so an existing one-character name reports a
                // duplicate rather than a short tag.
                onError?.invoke(
                    deskCommonUtil.getString(context, R.string.DeskPortal_Community_Errormsg_tags_duplicate),
                    false
                )

            }
            //6. A tag needs more than one character
            else if (trimmedText?.length!! > 1) {
                createTag(trimmedText)
                hideError()
                return true
            } else {
                onError?.invoke(
                    deskCommonUtil.getString(context, R.string.DeskPortal_Community_Errormsg_tags_length_short),
                    false
                )
            }
        } else {
            //7. The tag is still being typed, so there is no error to show
            hideError()
            return true
        }
        // Reached only by the error branches above; every branch that returns true hides the error
        // instead.
        this.isErrorShowing = true
        return false
    }

    /**
     * This function is used for hide the error layout if already error showing
     * for our text view
     */
    private fun hideError() {
        if (isErrorShowing) {
            this.isErrorShowing = false
            // An empty message with true tells the owner to hide its error view; it is sent only
            // when an error was marked showing.
            onError?.invoke("", true)
        }
    }

    /**
     * This function is used for creating a tag using our tagName that is we entered
     *
     * @param tagName       name of the tag to create
     */
    private fun createTag(tagName: String?) {
        val tag = CommunityTopicTag()
        tag.tag = tagName
        // Cleared before the field is reset to empty, so the resulting text change equals
        // currentText and is skipped.
        currentText = ""
        tags?.add(tag)

        // Clearing the edit field after the tag is created lets the user start the next tag from
        // empty text.
        val uiChanges = tagEditField?.setData("")
        uiChanges?.let {
            uiHandler?.updateData(tagData, it)
        }
        val tagSize = tags?.size
        // The new tag was just appended, so its index is size - 1; for example, with three tags it
        // is inserted at position 2, which keeps the chip after the existing ones.
        val position = if (tagSize!! > 0) tags?.size!! - 1 else 0
        uiHandler?.insertData(
            ZPlatformContentPatternData(
                tags?.size.toString(),
                tag
            ), position
        )
    }

    /**
     * This function is used for checking the entered tag name is duplicate or not
     *
     * @param tagName       tag name we are accessing
     * @return either a tag name is duplicated or not
     */
    private fun isDuplicate(tagName: String?): Boolean {
        //To check whether the tag is duplicated
        tags?.forEach { tag ->
            var tagNameString = tagName
            // Callers already strip the trailing comma, so this only matters for direct calls with
            // raw text.
            if (tagNameString?.endsWith(",") == true) {
                tagNameString = tagNameString.removeSurrounding("", ",")
            }
            // Names are compared exactly, so tags that differ only in case are not treated as
            // duplicates.
            if (tag.tag == tagNameString) {
                return true
            }
        }
        return false
    }
}
