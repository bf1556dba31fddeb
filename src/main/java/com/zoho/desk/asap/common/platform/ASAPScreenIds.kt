/*
 * Defines the string ids of screens for the shared shell, community, knowledge base and ticket
 * features, with each group in an internal nested class whose companion object holds only
 * compile-time constants. Callers name a screen as
 * ASAPScreenIds.Tickets.ZDP_SCREEN_RID_TICKETS_LIST. Some constant names repeat across groups with
 * different values, so the group qualifier decides which string is meant. The objects keep no
 * state and need no setup or call order.
 */
package com.zoho.desk.asap.common.platform

/**
 * The outer class declares no members of its own and only serves as a namespace for the groups
 * below.
 */
class ASAPScreenIds {


    internal class Common {

        companion object {

            /**
             * The values of the common screens, such as the drawer, alert dialog, attachment
             * preview, lookup and home screens, all start with an asap or ASAP prefix.
             */
            const val ZDP_SCREEN_RID_DRAWER_NAVIGATION_SCREEN = "asapDrawerNavigationScreen"

            const val ZDP_SCREEN_RID_ALERT_DIALOG = "asapAlertDialogScreen"

            const val ZDP_SCREEN_RID_ATTACHMENT_PREVIEW_BASE_SCREEN = "asapAttachmentPreviewBaseScreen"

            const val ZDP_SCREEN_RID_LOOK_UP_SCREEN = "asapLookupScreen"

            const val ZDP_SCREEN_RID_ASAP_HOME = "ASAPHomeScreen"

            const val ZDP_SCREEN_RID_ASAP_HOME_WITH_HEADER = "ASAPHomeWithHeaderScreen"

        }

    }

    internal class Community {

        companion object {

            const val ZDP_SCREEN_RID_ADD_COMMENT_SCREEN = "communityTopicCommentEditorScreen"

            const val ZDP_SCREEN_RID_COMMUNIY_COMMENTS = "communityTopicCommentListScreen"

            const val ZDP_SCREEN_RID_COMMUNIY_TOPIC_FILTER = "communityTopicListFilterScreen"

            const val ZDP_SCREEN_RID_COMMUNIY_DRAFTS_LIST = "communityTopicDraftListScreen"

            const val ZDP_SCREEN_RID_COMMUNIY_CREATE_TOPIC = "communityTopicEditorScreen"

            /**
             * KB declares a constant with this same name whose value is kbCategoryListScreen, so
             * the enclosing class name is what picks the screen.
             */
            const val ZDP_SCREEN_RID_CATEG_LIST = "communityCategoryListScreen"

            const val ZDP_SCREEN_RID_CATEG_PARENT = "communityCategoryDetailScreen"

            const val ZDP_SCREEN_RID_COMMUNITY_CATE_LIST_PARENT = "communityCategoryListParentScreen"

            const val ZDP_SCREEN_RID_DASHBOARD = "communityDetailScreen"

            const val ZDP_SCREEN_RID_PARTICIPANTS_LIST  = "communityTopicParticipantListScreen"

            const val ZDP_SCREEN_RID_USER_DASHBOARD = "communityDashboardScreen"

            const val ZDP_SCREEN_RID_COMMUNITY_GLOBAL_SEARCH_TOPIC_LIST  = "communityGlobalSearchTopicListScreen"

            const val ZDP_SCREEN_RID_USER_ACTIVITY = "communityActivityScreen"

            const val ZDP_SCREEN_RID_TOPIC_PARENT = "communityTopicDetailScreen"

            /**
             * This holds the same string as ZDP_SCREEN_RID_TOPIC_PARENT, so a check against either
             * constant matches the same screen id, and the two cannot be told apart by value.
             */
            const val ZDP_SCREEN_RID_TOPIC_DETAIL = "communityTopicDetailScreen"

            const val ZDP_SCREEN_RID_TOPIC_CHILD_LIST = "communityTopicChildListScreen"

            const val ZDP_SCREEN_RID_TOPIC_COLLAPSE_LIST = "communityTopicCollapseListScreen"

            const val ZDP_SCREEN_RID_SUB_CATEG_COLLAPSE_LIST = "communitySubCategoryCollapseListScreen"

            const val ZDP_SCREEN_RID_SUB_CATEG_PARENT = "communitySubCategoryDetailScreen"

            const val ZDP_SCREEN_RID_TOPIC_WIDGET_LIST = "communityTagsTopicListScreen"

            /**
             * The preview and view variants of the topic detail use ids that are separate from
             * ZDP_SCREEN_RID_TOPIC_DETAIL.
             */
            const val ZDP_SCREEN_RID_TOPIC_DETAIL_PREVIEW = "communityTopicDetailPreviewScreen"
            const val ZDP_SCREEN_RID_TOPIC_DETAIL_VIEW = "communityTopicDetailViewScreen"

            const val ZDP_SCREEN_RID_USER_DASHBOARD_PARENT = "communityDashboardParentScreen"

        }

    }

    internal class KB {

        companion object {

            const val ZDP_SCREEN_RID_CATEG_LIST = "kbCategoryListScreen"

            const val ZDP_SCREEN_RID_SUB_CATEG_LIST = "kbSubCategoryListScreen"

            /**
             * This constant sits in KB, but its value carries the asap prefix rather than kb.
             */
            const val ZDP_SCREEN_RID_LANGUAGE_LIST = "asapLanguageScreen"

            const val ZDP_SCREEN_RID_ARTICLE_COMMENT = "kbArticleCommentListScreen"

            const val ZDP_SCREEN_RID_ARTICLE_DETAIL = "kbArticleDetailScreen"

            const val ZDP_SCREEN_RID_ARTICLE_FEEDBACK = "kbArticleFeedbackScreen"

        }

    }

    internal class Tickets {

        companion object {

            const val ZDP_SCREEN_RID_TICKETS_LIST = "ticketListScreen"

            /**
             * Unlike most ids here, this value and the next have no Screen suffix.
             */
            const val ZDP_SCREEN_RID_THREADS_LIST = "threadList"

            const val ZDP_SCREEN_RID_PROPERTY_DETAIL = "propertyDetail"

            const val ZDP_SCREEN_RID_TICKETS_LIST_PARENT = "ticketDashboardScreen"

            const val ZDP_SCREEN_RID_TICKETS_DETAILS_CONVERSATION = "ticketConversationListScreen"

            const val ZDP_SCREEN_RID_TICKETS_DETAILS_PROPERTIES = "ticketPropertyListScreen"

            const val ZDP_SCREEN_RID_TICKETS_DETAILS_PREVIEW = "ticketDetailPreviewScreen"

            const val ZDP_SCREEN_RID_TICKETS_PROPERTIES_EDIT = "ticketPropertyEditorScreen"

            const val ZDP_SCREEN_RID_TICKETS_DETAILS = "ticketDetailScreen"

            const val ZDP_SCREEN_RID_TICKET_FILTER = "ticketFilterScreen"

            const val ZDP_SCREEN_RID_TICKET_DEPARTMENT = "ticketDepartmentScreen"

            const val ZDP_SCREEN_RID_TICKET_LAYOUT = "ticketLayoutScreen"

            const val ZDP_SCREEN_RID_TICKET_REPLY = "ticketReplyEditorScreen"

            const val ZDP_SCREEN_RID_TICKET_COMMENT = "ticketCommentEditorScreen"

        }

    }

}
