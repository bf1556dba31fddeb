/*
 * Groups fixed string and integer values by feature area: common, knowledge base, community,
 * tickets and home. Each nested class exposes its values through a companion object, so callers
 * read them as ZDPConstants.Tickets.BUNDLE_KEY_TICKET without creating any instance. Because they
 * are const val, the compiler copies each value into the calling code, so a changed value only
 * takes effect once callers are rebuilt. Many values act as keys shared between the code that
 * writes an entry and the code that reads it, so both sides must use the same constant.
 */
package com.zoho.desk.asap.common.utils

class ZDPConstants{
    /**
     * Nested, not inner, so it carries no reference to an outer ZDPConstants object.
     */
    class Common{
        companion object{
            const val MODULE_SUBMIT_TICKET = "submitTicket"
            const val MODULE_KB = "kb"
            const val MODULE_TICKETS = "tickets"
            const val MODULE_COMMUNITY = "community"
            const val BUNDLE_KEY_SCREEN_ID = "screenId"
            const val IS_PREVIEW = "isPreview"
            const val IS_ATTACHMENT_PREVIEW = "isAttachmentPreview"
            const val LOADER_WITH_BG = "TintedLoaderWithBG"
            const val LAYOUT_PASS_ON_RES = "layoutPassOnRes"
            const val BUNDLE_KEY_SORT_OPTION = "sortOption"
            /**
             * The sort option values here and in Community and Tickets are all distinct strings,
             * so one sortOption entry can hold any of them and still be told apart.
             */
            const val SORT_OPTION_RELEVANCE = "122333"
            const val RESUME_FRM_BACK_STACK = "resumeFromBackStack"
            const val RESUME_FRM_BACK_STACK_DEPT = "resumeFromBackStackDepartment"
            const val RESUME_FRM_BACK_STACK_LAYOUT = "resumeFromBackStackLayout"
            /**
             * The only integer in Common; every other value here is a String.
             */
            const val SEARCH_SHOWING_LIMIT = 5
        }
    }

    class KB{
        companion object{
            const val IS_CATEGORY = "isCategory"
            const val RES_TO_SUB_CATEG = "resToSubCateg"
        }
    }

    class Community {
        companion object {
            const val BUNDLE_KEY_COMMUNITY_PASS_ON = "communityPasson"
            const val BUNDLE_KEY_USER_ID = "userId"
            const val TOPIC_ID = "topicId"
            const val COMMUNITY_TOPIC_VIEW = "topicView"
            const val BUNDLE_KEY_ADD_TOPIC_RES = "addTopicRes"
            const val IS_ADD_TOPIC = "isAddTopic"
            /**
             * Uppercase with no separator, unlike the camel-case keys around it, so any match
             * against it must use this exact spelling.
             */
            const val AWAITING_APPROVAL = "AWAITINGAPPROVAL"
            const val COMMUNITY_CATEG_ID = "communityCategId"
            const val REQ_KEY_COMMUNITY_CATEG_ID = "reqCommunityCategId"
            const val COMMUNITY_SUB_CATEGORY_ID = "communitySubCategoryId"
            const val COMMENT_TIME = "commentTime"
            const val SORT_OPTION_PUBLISH_DATE_OLD = "122335"
            const val SORT_OPTION_PUBLISH_DATE_NEW = "122334"
            const val BUNDLE_KEY_TAGS_VIEW_HAS_FOCUS = "tagsViewHasFocus"
            const val BUNDLE_KEY_IS_UN_REPLIED_FILTER_ALLOWED = "isUnRepliedPost"
            const val BUNDLE_KEY_IS_STATUS_ALLOWED = "isStatusAllowed"
            const val SELECTED_TAG = "selectedTag"
            const val IS_FRM_CATEG = "isFromCateg"
            /**
             * Same text as Common.IS_PREVIEW, so both constants address one and the same entry
             * when used as keys in a single Bundle.
             */
            const val IS_PREVIEW = "isPreview"
        }
    }

    class Tickets {
        companion object {
            const val TICKET_CHANNEL_FORUM = "Forums"
            /**
             * DEPARTMENTS_ID, ACCOUNTS_ID and BUNDLE_KEY_SHOW_ALL_ID hold different strings, so a
             * comparison against them can match at most one.
             */
            const val DEPARTMENTS_ID = "1002"
            const val NEED_POP_ON_BACK_PRESS = "needPopOnBackPress"
            const val BUNDLE_KEY_SHOW_ALL_ID = "123001"
            const val BUNDLE_KEY_TICKET = "ticketDetails"
            const val BUNDLE_KEY_IS_ON_HOLD = "isOnHold"
            const val ACCOUNTS_ID = "1003"
            const val BUNDLE_KEY_STATUS = "ticketStatus"
            const val BUNDLE_KEY_STATUS_UPDATE = "ticketStatusUpdate"
            const val BUNDLE_KEY_ADD_TICKET_RES = "addTicketRes"
            const val BUNDLE_KEY_LAYOUT_ID = "layoutId"
            const val BUNDLE_KEY_DEPT_ID = "departmentId"
            const val BUNDLE_KEY_DEPT_NAME = "departmentName"
            const val BUNDLE_KEY_ACCOUNT_NAME = "accountName"
            const val BUNDLE_KEY_ACCOUNT_ID = "accountId"
            const val PICK_LIST_NONE_CHECK = "-None-"
            const val BUNDLE_KEY_SELECTED_ID = "selectedId"
            const val BUNDLE_KEY_SELECTED_VALUES = "selectedValues"
            const val BUNDLE_KEY_TICKET_CHANNEL = "ticketChannel"
            const val KEY_ON_HOLD_TIME = "onHoldTime"
            const val KEY_CREATED_TIME = "createdTime"
            const val BUNDLE_KEY_IS_CLOSED = "isClosed"
            const val BUNDLE_KEY_IS_LOOK_UP = "isLookup"
            const val BUNDLE_KEY_TICKET_NUM = "ticketNumber"
            const val BUNDLE_KEY_ADD_TICKET_RES_LAYOUT = "addTicketResLayout"
            const val BUNDLE_KEY_ADD_TICKET_RES_DEPT = "addTicketResDept"
            const val IS_LAYOUT_FINISHED = "isLayoutFinished"
            const val IS_DEPT_CLOSED = "isDeptFinished"
            const val CONTACTS_DATA_TO_CONVERSATION = "contactsDataToConversation"
            /**
             * FIELD_NAME_DESC equals TICKET_FIELD_DESCRIPTION, FIELD_NAME_CONTACT_ID equals
             * TICKET_FIELD_CONTACT_ID, and FIELD_NAME_ACCOUNT_ID equals BUNDLE_KEY_ACCOUNT_ID;
             * editing one of a pair without the other makes them stop matching.
             */
            const val FIELD_NAME_DESC = "description"
            const val FIELD_NAME_CONTACT_NAME = "contactName"
            const val FIELD_NAME_CONTACT_ID = "contactId"
            const val FIELD_NAME_ACCOUNT_ID = "accountId"
            const val FIELD_NAME_PRODUCT_ID = "productId"
            const val BUNDLE_KEY_TICKET_ID = "ticketId"
            const val SORT_OPTION_CREATED_TIME = "122336"
            const val SORT_OPTION_MODIFIED_TIME = "122337"
            const val TICKET_FIELD_CONTACT_ID = "contactId"
            const val TICKET_FIELD_DESCRIPTION = "description"
            const val TICKET_FIELD_SUBJECT = "subject"
            const val TICKET_FIELD_DUE_DATE = "dueDate"
            const val TICKET_FIELD_RESOLUTION = "resolution"
            const val TICKET_FIELD_STATUS = "status"
        }
    }

    class Home {
        companion object {
            /**
             * Kept in its own Home class and reached as ZDPConstants.Home.TICKETS_WIDGET_REFRESH.
             */
            const val TICKETS_WIDGET_REFRESH = "ticketsWidgetRefresh"
        }
    }
}
