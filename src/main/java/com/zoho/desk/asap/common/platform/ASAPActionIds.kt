/*
 * Groups the string ids of user actions by feature area, such as menu, alert, attachment,
 * language, home card and ticket clicks, in nested classes whose companion objects hold only
 * compile-time constants. Callers read them as ASAPActionIds.Common.ZDP_ACTION_MENU_CLICK without
 * creating any object, and nothing here keeps state.
 */
package com.zoho.desk.asap.common.platform

class ASAPActionIds {

    /**
     * Being internal, these nested classes and their constants are visible only inside this
     * module, so code outside it sees the outer class with no usable members.
     */
    internal class Common {

        companion object {

            /**
             * Each const val is inlined into its callers at compile time, so a changed value takes
             * effect only in code that is recompiled.
             */
            const val ZDP_ACTION_MENU_CLICK = "onMenuClick"

            const val ZDP_ACTION_ALERT_POSITIVE_CLICK = "zpOkClick"

            const val ZDP_ACTION_ALERT_CANCEL_CLICK = "zpCancelClick"

            const val ZDP_ACTION_TAG_LIST_CLICK = "zpTagClicked"

            const val ZDP_ACTION_ID_CHIP_CLEAR_CLICK = "clearCcChip"

            const val ZDP_ACITON_ID_ATTACH_CLICK = "onAttachmentClick"

            const val ZDP_ACTION_ATTACHMENT_DELETE = "deleteAttachment"

            const val ZDP_ACTION_LANG_CHOSER_CLICK = "onLangChoserClick"

            const val ZDP_ACTION_LANG_LIST_CLICK = "onLanguageItemClick"

            const val ZDP_ACTION_SIDE_MENU_CLICK = "onASAPMenuItemClick"

            const val ZDP_ACTION_HOME_VIEW_ALL_CLICK = "onTicketsViewAllClick"

            const val ZDP_ACTION_HOME_MENU_CLICK = "onHomeMenuClick"

            const val ZDP_ACTION_HOME_CARD_CLICK = "cardCellClick"
            const val ZDP_ACTION_HOME_CARD_BTN_CLICK = "cardBtnClick"

            const val ZDP_ACTION_SECOND_MENU_CLICK = "onSecondHomeMenuClick"

            const val ZDP_ACTION_FIRST_MENU_CLICK = "onFirstHomeMenuClick"

            const val ZDP_ACTION_SEARCH_SORT_CLICK = "sortFilter"

        }

    }

    internal class Community {

        companion object {

            const val ZDP_ACTION_FOLLOW_CLICK = "onFollowClick"

            const val ZDP_ACTION_FOLLOWERS_CLICK = "zpFollowersClicked"

            const val ZDP_ACTION_RELATED_ARTICLE_CLICK = "zpRecentArticleClicked"

            const val ZDP_ACTION_STICK_POST_CLICK = "zpStickyPostShowMoreActionClicked"

            const val ZDP_ACTION_INFO_CLICK = "onInfoClick"

        }



    }

    internal class Tickets {

        companion object {

            const val ZDP_ADD_BTN_CLICK = "addButtonClick"
            const val ZDP_ACTION_DONE_SELECTION = "doneSelection"
            const val ZDP_ACTION_CLOSE_TICKET = "zpCloseTicket"
            const val ON_DEPT_FILTER_CLICK = "onDepartmentFilterClick"
            /**
             * The ticket search sort id has its own value, distinct from the sortFilter string of
             * Common.ZDP_ACTION_SEARCH_SORT_CLICK, so the two constants are not interchangeable.
             */
            const val ZDP_ACTION_TICKET_SEARCH_SORT = "onTicketSearchSort"

        }

    }

}
