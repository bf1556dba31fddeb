/*
 * Gathers shared string values in a companion object: bundle keys, screen and module names, picker
 * action names, user label shape values and numeric-string module ids. Most are compile-time
 * constants, while the id and selection keys are plain read-only properties.
 */
package com.zoho.desk.asap.common.utils

class ZDPCommonConstants {

    companion object {


        /**
         * Differs from USER_LABEL_CONDITIONAL_VALUE_RECTANGLE only in case, and Kotlin string
         * equality is case-sensitive by default, so the two do not match each other.
         */
        const val USER_LABEL_SHAPE_RECTANGLE = "rectangle"
        const val USER_LABEL_CONDITIONAL_VALUE_RECTANGLE = "Rectangle"
        const val USER_LABEL_CONDITIONAL_VALUE_ROUNDED = "Rounded"

        const val TICKETS = "tickets"
        const val HOME = "home"
        const val TICKET_DETAILS = "ticketDetails"
        const val CURRENT_MODULE_ID = "currentModuleId"
        const val ADD_TICKET = "submitTicket"
        const val ADD_TOPIC = "addTopic"
        /**
         * Holds the same string as BUNDLE_KEY_LANG_CHANGE, so both names read and write one bundle
         * entry.
         */
        const val BUNDLE_KEY_MODULE = "onLangChanged"
        const val BUNDLE_KEY_IS_RETRY = "isRetry"
        const val ACTION_ID_SAVE_AS_DRAFT = "saveAsDraft"
        const val BUNDLE_KEY_ERROR_DATA = "errorData"
        const val BUNDLE_KEY_ALERT_OK_LABEL = "alertPositiveButton"
        const val BUNDLE_KEY_IS_PREVIEW_ACTION = "isPreviewAction"
        const val BUNDLE_KEY_LANG_CHANGE = "onLangChanged"
        const val ACTION_PHOTO_PICK = "Photo"
        const val ACTION_CAMERA_PICK = "Camera"
        const val ACTION_FILES_PICK = "Files"
        const val BUNDLE_KEY_DEPT_ID = "deptId"
        const val BUNDLE_KEY_SCREEN_KEY = "asapScreenKey"
        const val IS_UPDATE_PROGRESS_ONLY = "isUpdateProgressOnly"
        const val BUNDLE_KEY_FIELD_TYPE = "fieldType"
        const val COMMUNITY_SEARCH_CATEGORY_ID = "communitySearchCategoryId"
        const val KB_SEARCH_CATEGORY_ID = "kbSearchCategoryId"
        const val LIVE_CHAT = "liveChat"
        const val GC = "gc"
        const val KB = "Solutions"
        const val COMMUNITY = "Community"
        const val BUNDLE_KEY_IS_HIDE_SIDE_MENU = "isHideSideMenu"
        const val REG_KEY_SIDE_MENU = "reqKeySideMenu"

        /**
         * The ids run from 101 to 109 as strings. They lack const, so callers read them through
         * companion getters and they are not inlined at compile time.
         */
        val ALL_ID = "101"
        val KB_ID = "102"
        val COMMUNITY_ID = "103"
        val TICKETS_ID = "104"
        val SUBMIT_TICKET_ID = "105"
        val ADD_TOPIC_ID = "106"
        val ATTACHMENTS_ID = "107"
        val LIVE_CHAT_ID = "108"
        val GC_ID = "109"

        val BUNDLE_KEY_SELECTED_VAL = "selectedVal"
        val BUNDLE_KEY_SELECTED_ID = "selectedId"
        val BUNDLE_KEY_IS_GLOBAL_SEARCH = "isGlobalSearch"

    }
}
