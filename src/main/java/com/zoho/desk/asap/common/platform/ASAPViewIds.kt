/*
 * Holds string constants grouped into three nested classes, Common, Community and Tickets, each
 * exposing its values as const vals on a companion object. The code has no state, no methods and
 * no call order. Callers read a value by its qualified path, such as
 * ASAPViewIds.Common.ZDP_VIEW_ID_BACK. Because each value is a compile-time constant, a caller
 * takes the literal into its own code, so a changed string reaches that caller only once it is
 * rebuilt.
 */
package com.zoho.desk.asap.common.platform

/**
 * Acts only as a namespace and has no members of its own. Its nested classes are plain nested
 * classes, not inner ones, so their constants are reached without creating any instance.
 */
class ASAPViewIds {
    /**
     * Most names here follow the ZDP_VIEW_ID_ prefix pattern, but TICK_ICON does not, so a search
     * by that prefix will not find every entry.
     */
    class Common {
        /**
         * Because the values are const vals in a companion object, Kotlin callers can write
         * Common.NAME, and Java callers see each one as a static final field on Common.
         */
        companion object {
            /**
             * Values mix spellings: zpitemlabel is all lowercase while zpItemDescription is
             * camelCase. A new or changed entry must copy the exact spelling of the string it
             * stands for, not a normalised form.
             */
            const val ZDP_VIEW_ID_ZP_ITEM_LABEL = "zpitemlabel"
            const val ZDP_VIEW_ID_BACK = "zpback"
            const val ZDP_VIEW_ID_DESC = "zpItemDescription"
            /**
             * The four home card values and the two header values that follow have no zp prefix,
             * unlike most of their neighbours.
             */
            const val ZDP_VIEW_ID_HOME_CARD_BTN = "cardBtn"
            const val ZDP_VIEW_ID_HOME_CARD_DESC = "cardDesc"
            const val ZDP_VIEW_ID_HOME_CARD_ICON = "cardIcon"
            const val ZDP_VIEW_ID_HOME_CARD_TITLE = "cardTitle"
            const val ZDP_VIEW_ID_HOME_HEADER_DESC = "hcDesc"
            const val ZDP_VIEW_ID_HOME_HEADER_TITLE = "hcTitle"
            const val ZDP_VIEW_ID_HOME_HEADER_VIEW_ALL = "zpSectionHeaderViewAll"
            const val ZDP_VIEW_ID_INFO_ICON = "zpInfoIcon"
            const val ZDP_VIEW_ID_ITEM_ICON = "zpItemIcon"
            const val ZDP_VIEW_ID_MAXIMUM_ATTACHMENTS_LABEL = "zpMaxAttachmentInfoLabel"
            const val ZDP_VIEW_ID_NETWORK_ERROR_CONTENT = "zpNetworkErrorContent"
            const val ZDP_VIEW_ID_PROFILE_IMAGE = "zpUserImage"
            const val ZDP_VIEW_ID_TAG = "zpTag"
            const val ZDP_VIEW_ID_TAG_HEADER = "zpTagHeader"
            const val ZDP_VIEW_ID_TITLE = "zpItemTitle"
            /**
             * zpdone and zpCollapsedStateDone are distinct strings, so these two constants never
             * match the same key.
             */
            const val ZDP_VIEW_ID_ZP_DONE = "zpdone"
            const val ZDP_VIEW_ID_BOTTOM_ACTION_HOLDER = "bottomActionsHolder"
            const val ZDP_VIEW_ID_DONE_BTN_COLLAPSED = "zpCollapsedStateDone"
            const val ZDP_VIEW_ID_SCREEN_TITLE = "zpscreentitle"
            const val ZDP_VIEW_ID_SCREEN_TITLE_COLLAPSED = "zpScreenCollapsedStateTitle"
            const val ZDP_VIEW_ID_DOWNLOAD_ICON = "zpdownloadicon"
            const val ZDP_VIEW_ID_SEARCH_EDIT_FIELD = "zpsearcheditfield"
            const val ZDP_VIEW_ID_SEARCH_ICON = "zpsearchicon"
            const val ZDP_VIEW_ID_SEARCH_ICON_COLLAPSED = "zpCollapsedStateSearchIcon"
            const val ZDP_VIEW_ID_CLEAR_ICON = "zpclearicon"
            /**
             * The four alert constants hold zpOk, zpCancel, dialogTitle and dialogMessage. The
             * last two use a dialog prefix rather than zp, so the names and values here do not
             * share one pattern.
             */
            const val ZDP_VIEW_ID_ALERT_POSITIVE_BUTTON = "zpOk"
            const val ZDP_VIEW_ID_ALERT_CANCEL_BUTTON = "zpCancel"
            const val ZDP_VIEW_ID_ALERT_TITLE = "dialogTitle"
            const val ZDP_VIEW_ID_ALERT_DESCRIPTION = "dialogMessage"
            /**
             * Tickets declares a constant with this same name and the same value, zpSortDownArrow.
             * The two are independent declarations, so editing one leaves the other unchanged.
             */
            const val ZDP_VIEW_ID_SORT_DOWN_ARROW = "zpSortDownArrow"
            /**
             * The First and Second constants come as title, description and icon triples. They
             * mirror the values of ZDP_VIEW_ID_TITLE, ZDP_VIEW_ID_DESC and ZDP_VIEW_ID_ITEM_ICON,
             * with First or Second inserted after the zp prefix.
             */
            const val ZDP_VIEW_ID_FIRST_TITLE = "zpFirstItemTitle"
            const val ZDP_VIEW_ID_FIRST_DESC = "zpFirstItemDescription"
            const val ZDP_VIEW_ID_FIRST_ICON = "zpFirstItemIcon"
            const val ZDP_VIEW_ID_SECOND_TITLE = "zpSecondItemTitle"
            const val ZDP_VIEW_ID_SECOND_DESC = "zpSecondItemDescription"
            const val ZDP_VIEW_ID_SECOND_ICON = "zpSecondItemIcon"

            /**
             * The value, zpItemIconCount, extends the zpItemIcon string of ZDP_VIEW_ID_ITEM_ICON,
             * but the two remain separate strings.
             */
            const val ZDP_VIEW_ID_ACTION_SHEET_ITEM_COUNT = "zpItemIconCount"
            const val TICK_ICON = "zpTickIcon"
            const val ZDP_VIEW_ID_DOCUMENT_PREVIEW_PROGRESSBAR = "documentPreviewProgressBar"
            /**
             * Holds zpAttachmentDownloadIcon, a different string from the zpdownloadicon of
             * ZDP_VIEW_ID_DOWNLOAD_ICON, so the two names cannot be swapped for each other.
             */
            const val ZDP_VIEW_ID_ZP_DOWNLOAD_ICON = "zpAttachmentDownloadIcon"
        }
    }

    /**
     * Reached as ASAPViewIds.Community.NAME. Several values, such as viewHolder, forumsHolder and
     * repliesHolder, lack the zp prefix that most entries carry.
     */
    class Community {
        companion object {
            const val ZDP_VIEW_ID_COMMUNITY_TYPE_BAR = "communityTypeTabBar"
            const val ZDP_VIEW_ID_VIEW_HOLDER = "viewHolder"
            const val ZDP_VIEW_ID_FORUMS_HOLDER = "forumsHolder"
            const val ZDP_VIEW_ID_USER_LABEL_HOLDER = "zpUserLabelHolder"
            const val ZDP_VIEW_ID_Z_USER_INDICATE = "zpTopIconWithBorder"
            /**
             * ZDP_VIEW_ID_ZP_USER_NAME holds zpContributorName, while ZDP_VIEW_ID_USER_NAME
             * further down holds zpzpContributorName. Code must pick the constant whose exact
             * value it needs.
             */
            const val ZDP_VIEW_ID_ZP_USER_NAME = "zpContributorName"
            const val ZDP_VIEW_ID_USER_LABEL = "zpContributorLabel"
            const val ZDP_VIEW_ID_TOPIC_LIST_STATUS_HOLDER = "zpStatusHolder"
            const val ZDP_VIEW_ID_STICKY_POST_ICON = "zpStickyPostIcon"
            const val ZDP_VIEW_ID_STICKY_POST_ICON_SEPARATOR = "zpStickyPostIconSeparator"
            const val ZDP_VIEW_ID_TOPIC_LOCK_ICON = "zpTopicLockIcon"
            const val ZDP_VIEW_ID_TOPIC_LOCK_ICON_SEPARATOR = "zpTopicLockSeparator"
            const val ZDP_VIEW_ID_BEST_SOLUTION_LABEL = "zpBestSolutionLabel"
            const val ZDP_VIEW_ID_BEST_SOLUTION_SEPARATOR = "zpBestSolutionSeparator"
            const val ZDP_VIEW_ID_FOLLOW_ICON = "zpfollowicon"
            const val ZDP_VIEW_ID_FOLLOW_LABEL = "zpfollowlabel"
            const val ZDP_VIEW_ID_POSTS_HOLDER = "postsHolder"
            const val ZDP_VIEW_ID_FOLLOWERS_HOLDER = "followersHolder"
            const val ZDP_VIEW_ID_STATS_LIKE_HOLDER = "zpLikeHolder"
            const val ZDP_VIEW_ID_STATS_REPLIES_HOLDER = "zpRepliesHolder"
            const val ZDP_VIEW_ID_STATS_VIEWS_HOLDER = "zpViewsHolder"
            const val ZDP_VIEW_ID_TICKET_ID_STATUS_HOLDER = "zpTicketIdStatusHolder"
            const val ZDP_VIEW_ID_TICKET_ID = "zpTicketId"
            const val ZDP_VIEW_ID_TICKET_ID_STATUS_SEPARATOR = "zpTicketIdStatusSeparator"
            const val ZDP_VIEW_ID_USER_NAME = "zpzpContributorName"
            const val ZDP_VIEW_ID_PARTICIPANT_NAME = "participantName"
            const val ZDP_VIEW_ID_PARTICIPANT_IMG = "zpParticipantImage"
            const val ZDP_VIEW_ID_CATEGORY_NAME = "zpCategory"
            const val ZDP_VIEW_ID_CATEGORY_NAME_SEPARATOR = "zpCategorySeparator"
            const val ZDP_VIEW_ID_USER_POINTS_COUNT = "zpPointCount"
            const val ZDP_VIEW_ID_USER_POINTS_HEADER = "zpPointHeader"
            /**
             * The points and badges card holders and the badge list use a dashboard prefix rather
             * than zp. The labels, icons and counts beside them keep zp.
             */
            const val ZDP_VIEW_ID_USER_POINTS_HOLDER = "dashboardPointsCardHolder"
            const val ZDP_VIEW_ID_USER_POINTS_ICON = "zpPointsIcon"
            const val ZDP_VIEW_ID_USER_POINTS_LABEL = "zpPointLabel"
            const val ZDP_VIEW_ID_USER_POINTS_LIST = "zpPointsListItem"
            const val ZDP_VIEW_ID_USER_POINTS_LIST_ITEM_DESC = "zpPointItemDetail"
            const val ZDP_VIEW_ID_USER_POINTS_LIST_ITEM_HEADER = "zpPointItemHeader"
            const val ZDP_VIEW_ID_USER_POINTS_LIST_ITEM_ICON = "zpPointIcon"
            const val ZDP_VIEW_ID_USER_POINTS_LIST_ITEM_POINTS = "zpPoints"
            const val ZDP_VIEW_ID_USER_DASHBOARD_INFO_HEADER = "infoCardHeader"
            const val ZDP_VIEW_ID_USER_LEVEL_COUNT = "zpLevelCount"
            const val ZDP_VIEW_ID_USER_LEVEL_ICON = "zpLevelIcon"
            const val ZDP_VIEW_ID_USER_LEVEL_LABEL = "zpLevelLabel"
            const val ZDP_VIEW_ID_USER_BADGES_HOLDER = "dashboardBadgesCardHolder"
            const val ZDP_VIEW_ID_USER_BADGES_HEADER = "zpBadgesHeader"
            const val ZDP_VIEW_ID_USER_BADGE_ICON = "zpBadgesIcon"
            const val ZDP_VIEW_ID_USER_BADGE_COUNT = "zpBadgeCount"
            const val ZDP_VIEW_ID_USER_BADGE_LABEL = "zpBadgeLabel"
            const val ZDP_VIEW_ID_USER_BADGES_LIST = "dashboardBadgeItem"
            const val ZDP_VIEW_ID_USER_BADGES_LIST_ITEM_ICON = "zpBadgeItemIcon"
            const val ZDP_VIEW_ID_USER_BADGES_LIST_ITEM_LABEL = "zpBadgeItemLabel"
            const val ZDP_VIEW_ID_TOPIC_LIST_ITEM_DATE_SEPARATOR = "zpFirstSeparator"
            const val ZDP_VIEW_ID_MEMBER_SINCE_TIME = "zpMemberStartTime"
            const val ZDP_VIEW_ID_RELATED_ARTICLE_LIST_HOLDER = "zpRelatedArticlesView"
            const val ZDP_VIEW_ID_RELATED_ARTICLE_LIST = "zpRelatedArticlesGridView"
            const val ZDP_VIEW_ID_RELATED_ARTICLE_TITLE = "zpRelatedArticlesTitle"
            const val ZDP_VIEW_ID_RELATED_ARTICLE_SHOW_MORE = "zpRelatedArticlesShowMoreHolder"
            /**
             * The value is placed on the next line only because of its length; it is still a
             * single constant string.
             */
            const val ZDP_VIEW_ID_RECENT_PARTICIPANTS_ACTION_LABEL =
                "zpRecentParticipantsActionLabel"
            const val ZDP_VIEW_ID_REPLIES_HOLDER = "repliesHolder"
            const val ZDP_VIEW_ID_LIKE_HOLDER = "likeHolder"
            const val ZDP_VIEW_ID_COMMENT_HOLDER = "commentHolder"
            const val ZDP_VIEW_ID_CONTRIBUTOR_IMG = "zpContributorImage"
            const val ZDP_VIEW_ID_COMMENT_LABEL_HOLDER = "zpCommentLabelsHolder"
            const val ZDP_VIEW_ID_DELETE_ICON = "zpDelete"
            const val ZDP_VIEW_ID_TOPICS_FILTER_ITEM = "zpCommunityFilterItem"
            const val ZDP_VIEW_ID_ZP_CHECK_BOX = "zpcheckbox"
        }
    }

    /**
     * Uses the same companion-object pattern and is reached as ASAPViewIds.Tickets.NAME. Four
     * names here, COMMENT_HOLDER, CLOSE_TICKET_HOLDER, REPLY_HOLDER and DEPT_FILTER_LABEL, drop
     * the ZDP_VIEW_ID_ prefix.
     */
    class Tickets {
        companion object {
            const val ZDP_VIEW_ID_STATUS_MAPPING_HOLDER = "zpTicketStatusMappingHolder"
            /**
             * This value starts with an uppercase ZP, unlike the lowercase zp used elsewhere, so
             * it must be kept exactly as written.
             */
            const val ZDP_VIEW_ID_TICKET_DETAIL_BOTTOM_HOLDER = "ZPConversationBottomHolder"
            const val COMMENT_HOLDER = "zpcommentParentHolder"
            const val CLOSE_TICKET_HOLDER = "zpcloseTicketParentHolder"
            const val REPLY_HOLDER = "zpreplyParentHolder"
            const val ZDP_VIEW_ID_MORE_HOLDER = "zpmoreholder"
            const val ZDP_VIEW_ID_MORE = "zpmore"
            const val ZDP_VIEW_ID_DUE_DATE_HOLDER = "dueDateHolder"
            const val ZDP_VIEW_ID_ZP_ATTACH_INDICATION = "zpattachment"
            const val ZDP_VIEW_ID_ZP_ATTACH_SEP = "zpattachmentseparator"
            const val ZDP_VIEW_ID_ZP_RESOLUTION = "zpResolution"
            /**
             * The name says OVERDUE_LABEL but the value is zpticketstatus. Go by the value when
             * matching this constant to a key.
             */
            const val ZDP_VIEW_ID_OVERDUE_LABEL = "zpticketstatus"
            const val ZDP_VIEW_ID_CLOSE_TICKET_BTN = "zpcloseTicketicon"
            const val ZDP_VIEW_ID_EDIT_TICKET_BTN = "zpeditPropertiesicon"
            const val ZDP_VIEW_ID_ZP_LABEL = "zplabel"
            const val ZDP_VIEW_ID_EDIT_FIELD = "zpeditfield"
            const val ZDP_VIEW_ID_STATIC_TOOL_TIP = "zpStaticToolTip"
            const val ZDP_VIEW_ID_OVER_DUE_VALUE = "overdueValue"
            const val ZDP_VIEW_ID_TICKET_FILTER_CELL = "filterCell"
            const val DEPT_FILTER_LABEL = "zpDepartmentFilterLabel"
            const val ZDP_VIEW_ID_FILTER_TITLE = "zpFilterTitle"
            const val ZDP_VIEW_ID_THREAD_LOADER = "threadLoader"
            const val ZDP_VIEW_ID_STATUS_MAPPING = "zpTicketStatusMapping"
            const val ZDP_VIEW_ID_CC_CHIP_CLR_ICON = "ccChipClearIcon"
            const val ZDP_VIEW_ID_TICKET_STATUS_HOLDER = "zpTicketStatusHolder"
            const val ZDP_VIEW_ID_PRIORITY_LABEL = "zpPriorityLabel"
            /**
             * Repeats both the name and the value of Common.ZDP_VIEW_ID_SORT_DOWN_ARROW, so a
             * caller gets the same string through either class for as long as the two stay equal.
             */
            const val ZDP_VIEW_ID_SORT_DOWN_ARROW = "zpSortDownArrow"
            const val ZDP_VIEW_ID_SORT_TYPE_LABEL = "zpSortTypeLabel"
            const val ZDP_VIEW_ID_SEARCHING = "searchingLabel"
            const val ZDP_VIEW_ID_SEARCH_SORT_LABEL = "ticketSearchSortLabel"
        }
    }
}
