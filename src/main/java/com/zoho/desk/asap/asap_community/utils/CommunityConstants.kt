/*
 * Collects the compile-time constants that the community screens share: screen ids, request and
 * navigation keys, view ids and layout pattern names, action keys, bundle keys, and topic type and
 * status codes. Every member is a const val in the companion object, so callers read each one as
 * CommunityConstants.NAME. Each value is a lookup string, so two names that hold the same string
 * are interchangeable wherever values are compared. Changing a value changes what every user of
 * that constant matches, while renaming a constant leaves its string alone.
 */
package com.zoho.desk.asap.asap_community.utils

/**
 * The class declares nothing of its own besides the companion object, so creating an instance
 * gives access to none of these values.
 */
class CommunityConstants {
    /**
     * Because each member is const val, the Kotlin compiler copies the value into every place that
     * uses it, so code built against an old value keeps that string until it is recompiled.
     */
    companion object{

         /**
          * Screen id strings. All fifteen values differ except for the one pair noted below, so
          * each of the others names exactly one screen.
          */
         const val ZDP_SCREEN_RID_DASHBOARD = "communityDetailScreen"
         const val ZDP_SCREEN_RID_COMMUNITY_CATE_LIST_PARENT = "communityCategoryListParentScreen"
         const val ZDP_SCREEN_RID_CATEG_PARENT = "communityCategoryDetailScreen"
         const val ZDP_SCREEN_RID_CATEG_LIST = "communityCategoryListScreen"
         /**
          * Holds the same string as ZDP_SCREEN_RID_TOPIC_DETAIL, so an equality check against
          * either constant matches both.
          */
         const val ZDP_SCREEN_RID_TOPIC_PARENT = "communityTopicDetailScreen"
         const val ZDP_SCREEN_RID_TOPIC_LIST = "communityTopicListScreen"
         const val ZDP_SCREEN_RID_TOPIC_DETAIL = "communityTopicDetailScreen"
         const val ZDP_SCREEN_RID_TOPIC_COLLAPSE_LIST = "communityTopicCollapseListScreen"
         const val ZDP_SCREEN_RID_SUB_CATEG_PARENT = "communitySubCategoryDetailScreen"
         const val ZDP_SCREEN_RID_SUB_CATEG_COLLAPSE_LIST = "communitySubCategoryCollapseListScreen"
         const val ZDP_SCREEN_RID_COMMUNIY_TOPIC_FILTER = "communityTopicListFilterScreen"
         const val ZDP_SCREEN_RID_COMMUNIY_COMMENTS = "communityTopicCommentListScreen"
         const val ZDP_SCREEN_RID_ADD_COMMENT_SCREEN = "communityTopicCommentEditorScreen"
         const val ZDP_SCREEN_RID_COMMUNIY_CREATE_TOPIC = "communityTopicEditorScreen"
         const val ZDP_SCREEN_RID_COMMUNIY_DRAFTS_LIST = "communityTopicDraftListScreen"


         /**
          * Request keys, each a distinct string from the navigation and action keys that follow.
          */
         const val ZDP_REQ_KEY_TOPIC_COMMENTS_ACTION = "topicCommentAction"
         const val ZDP_REQ_KEY_ADD_EDIT_TOPIC = "addEditTopic"
         const val ZDP_REQ_KEY_SELECT_DRAFT = "selectDraft"

         /**
          * ZDP_NAV_KEY_SUB_CATEG_LIST (subCategoryList) and ZDP_NAV_KEY_SUB_CATEG
          * (SubCategoryList) differ only in the case of the first letter. Kotlin string equality
          * is case-sensitive by default, so they act as two separate keys.
          */
         const val ZDP_NAV_KEY_TOPIC_LIST = "CommunityTopicList"
         const val ZDP_NAV_KEY_SUB_CATEG_LIST = "subCategoryList"
         const val ZDP_NAV_KEY_TOPIC_HOLDER_LIST = "topicList"
         const val ZDP_NAV_KEY_SUB_CATEG = "SubCategoryList"
         const val ZDP_NAV_KEY_TO_TOPIC_DETAIL = "navigateToTopicDetail"
         const val ZDP_NAV_KEY_TOPIC_SLIST = "navigateToTopicList"
         const val ZDP_NAV_KEY_ADD_COMMENT = "navigateToCommentEditor"
         /**
          * The stored string is ticketFilter, so a match has to use that exact value rather than
          * one built from the constant's name.
          */
         const val ZDP_NAV_KEY_TOPIC_FILTER = "ticketFilter"
         const val ZDP_NAV_KEY_ADD_TOPIC = "navigateToAddTopic"

         /**
          * View id strings for screen elements. Most start with zp, but several do not (the
          * forums_, posts_ and replies_ ids, categories, countHolder, attachmentHolder and
          * others), so code must not rely on the prefix to recognise a view id.
          */
         const val ZDP_VIEW_ID_ZP_POSTS_LABEL = "zpPostLabel"
         const val ZDP_VIEW_ID_ZP_USER_LABEL = "zpUserLabel"
         const val ZDP_VIEW_ID_VIEW_ICON = "zpFollowIcon"
         const val ZDP_VIEW_ID_COMMUNITY_SUB_CONTROLLERS = "community-TabViewPagingLayout"
         const val ZDP_VIEW_ID_VIEW_COUNT = "zpFollowCount"
         const val ZDP_VIEW_ID_FOLLOWER_COUNT = "zpFollowerCount"
         const val ZDP_VIEW_ID_ZP_FOLLOWERS_LABEL = "zpFollowersLabel"
         const val ZDP_VIEW_ID_FOLLOW_BTN = "zpFollowButton"
         /**
          * The three stat ids come in pairs that share a prefix: a _noOf... id for the number and
          * a _placeHolder id for its label, as in forums_noOfForums and forums_placeHolder.
          */
         const val ZDP_VIEW_ID_FORUMS_VALUE = "forums_noOfForums"
         const val ZDP_VIEW_ID_FORUMS_LABEL = "forums_placeHolder"
         const val ZDP_VIEW_ID_POSTS_VALUE = "posts_noOfPosts"
         const val ZDP_VIEW_ID_POSTS_LABEL = "posts_placeHolder"
         const val ZDP_VIEW_ID_REPLIES_VALUE = "replies_noOfReplies"
         const val ZDP_VIEW_ID_REPLIES_LABEL = "replies_placeHolder"
         /**
          * Same string as COMMUNITY_CATEGORIES further down, so the two are interchangeable in any
          * comparison.
          */
         const val ZDP_VIEW_ID_CATEGORIES = "categories"
         const val ZDP_VIEW_ID_ITEM_ICON = "zpItemIcon"
         const val ZDP_VIEW_ID_ITEM_TITLE = "zpItemTitle"
         const val ZDP_VIEW_ID_SUB_ITEM_TITLE = "zpSubItemTitle"
         const val ZDP_VIEW_ID_COUNT_HOLDER ="countHolder"
         const val ZDP_VIEW_ID_TOPIC_SUB = "zpTitle"
         const val ZDP_VIEW_ID_TOPIC_CONTENT = "zpContent"
         const val ZDP_VIEW_ID_TOPIC_MORE_ICON = "zpMoreIcon"
         const val ZDP_VIEW_ID_TIME = "zptime"
         const val ZDP_VIEW_ID_TAGS_PARENT = "zpTagsView"
         const val ZDP_VIEW_ID_TAGS_HOLDER = "zpTagsChipView"
         const val ZDP_VIEW_ID_LOOK_UP_ITEM = "zplookupitem"
         const val ZDP_VIEW_ID_ATTACH_LIST = "zpAttachmentList"
         const val ZDP_VIEW_ID_ATTACH_CELL = "zpAttachmentCell"
         const val ZDP_VIEW_ID_PROF_NAME = "zpprofilename"
         const val ZDP_VIEW_ID_DATE = "zpDate"
         const val ZDP_VIEW_ID_LIKES_LABEL = "zpLikeLabel"
         const val ZDP_VIEW_ID_OWNER_NAME = "zpCreatorName"
         const val ZDP_VIEW_ID_CREATED_DATE = "zpCreatedTime"
         /**
          * Names and values cross here: LIKE_COUNT_LABEL holds zpThumpsUpCount, while LIKES holds
          * zpLikeCountLabel. Choose the constant by its string, not by its name.
          */
         const val ZDP_VIEW_ID_LIKE_COUNT_LABEL = "zpThumpsUpCount"
         const val ZDP_VIEW_ID_LIKES = "zpLikeCountLabel"
         const val ZDP_VIEW_ID_VIEWS_LABEL = "zpViewsLabel"
         const val ZDP_VIEW_ID_VIEWS = "zpViewsCountLabel"
         const val ZDP_VIEW_ID_REPLIES = "zpRepliesCountLabel"
         const val ZDP_VIEW_ID_ATTACHMENT_TITLE = "zpAttachmentTitle"
         const val ZDP_VIEW_ID_ATTACHMENT_HOLDER = "attachmentHolder"
         const val ZDP_VIEW_ID_LIKE_COMMENT_HOLDER = "likeCommentHolder"
         const val ZDP_VIEW_ID_THUMBS_UP_ICON = "zpThumpsUpIcon"
         const val ZDP_VIEW_ID_REPLY_ICON = "zpReplyIcon"
         const val ZDP_VIEW_ID_REPLY_LABEL = "zpReplyCount"
         const val ZDP_VIEW_ID_LIKE_COUNT = "zpLikeCount"
         const val ZDP_VIEW_ID_STATUS = "zpStatus"
         const val ZDP_VIEW_ID_STATUS_LABEL = "zpStatusLabel"
         const val ZDP_VIEW_ID_OPTIONS_ICON= "zpOptionsIcon"
         const val ZDP_VIEW_ID_LIKE_ICON= "zpLikeIcon"
         const val ZDP_VIEW_ID_COMMENTER_NAME= "zpCommenterName"
         const val ZDP_VIEW_ID_COMMENT_TIME= "zpCommentCreatedTime"
         const val ZDP_VIEW_ID_COMMENT_CONTENT= "zpCommentContent"
         const val ZDP_VIEW_ID_DRAFT_HODLER= "zpdraftholder"
         const val ZDP_VIEW_ID_DRAFT_LIST_ICON= "zpicon"
         const val ZDP_VIEW_ID_DRAFT_LIST_TITLE= "zplistitem"
         const val ZDP_VIEW_ID_TOPIC_FITLER= "zptopicfilter"
         const val ZDP_VIEW_ID_DRAFTS_COUNT= "zpdraftcount"
         const val ZDP_VIEW_ID_SUB_FILTER_HOLDER= "subFilterHolder"
         const val ZDP_VIEW_ID_CATEG_IMG= "categoryImage"
         const val ZDP_VIEW_ID_CATEG_TITLE= "categoryTitle"
         const val ZDP_VIEW_ID_CATEG_DESC= "categoryDesc"
         const val ZDP_VIEW_ID_MORE = "zpmore"
         /**
          * Pattern names (ZDP_VIEW_PATTERN_*) sit among the view ids and draw on the same pool of
          * strings, so a pattern name can equal a view id.
          */
         const val ZDP_VIEW_PATTERN_TOPIC_WITH_SHADOW = "zpTopicWithShadowPattern"
         /**
          * ZDP_VIEW_ID_TOPIC_MORE_ICON_HOLDER and ZDP_VIEW_ID_TOPIC_MORE_HOLDER both hold
          * moreIconHolder, so they point to the same element.
          */
         const val ZDP_VIEW_ID_TOPIC_MORE_ICON_HOLDER = "moreIconHolder"
         const val ZDP_VIEW_ID_TOPIC_MORE_HOLDER = "moreIconHolder"
         const val ZDP_VIEW_PATTERN_TOPIC = "zpTopicPattern"
         const val ZDP_VIEW_ID_TOPIC_TYPE_IMG = "zpCommunityTypeImage"
         const val ZDP_VIEW_ID_TOPIC_TITLE = "zpCommunityContent"
         const val ZDP_VIEW_PATTERN_CONTRIBUTOR = "zpContributorPattern"
         const val ZDP_VIEW_ID_STICKY_POST_HOLDER = "zpStickyPostView"

         /**
          * Holds zpTopicPattern, the same string as ZDP_VIEW_PATTERN_TOPIC, so this holder id and
          * that pattern name cannot be told apart by value.
          */
         const val ZDP_VIEW_ID_TOPIC_GRID_HODLER = "zpTopicPattern"
         const val ZDP_VIEW_ID_TOPIC_GRID = "zpTopicGridView"
         const val ZDP_VIEW_ID_TOPIC_TYPE_ICON = "zpTopicTypeIcon"
         const val ZDP_VIEW_ID_RECENT_PARTICIPANTS_HOLDER = "zpRecentParticipantsHolder"
         const val ZDP_VIEW_ID_ATTACH_SECTION_ICON = "zpAttachmentSectionIcon"
         const val ZDP_VIEW_ID_ATTACH_SECTION_TITLE = "zpAttachmentSectionTitleLabel"
         const val ZDP_VIEW_ID_ATTACH_DOWNLOAD_ALL = "zpDownloadAllLabel"
         const val ZDP_VIEW_ID_COMMENT_ATTACHMENT = "zpCommentAttachment"

         const val ZDP_VIEW_PATTERN_COMMENT = "zpCommentPattern"
         const val ZDP_VIEW_PATTERN_CHILD_COMMENT = "zpChildCommentPattern"
         const val ZDP_VIEW_PATTERN_SELECTED_CATEGORY = "selectedCell"
         const val ZDP_VIEW_ID_TOPIC_SUB_LIST_ICON = "zpIcon"
         const val ZDP_VIEW_ID_TOPIC_SUB_LIST_TITLE = "zpDescription"
         const val ZDP_VIEW_ID_CONTRIBUTOR_IMG = "zpContributorImage"
         const val ZDP_VIEW_ID_TOPIC_ICON = "zpTopicIcon"
         const val ZDP_VIEW_ID_TOPIC_DESC = "zpTopicDescription"
         const val ZDP_VIEW_ID_RECENT_PARTICIPANTS_LABEL = "zpRecentParticipantLabel"
         const val ZDP_VIEW_ID_ZP_LIST_HEADER_LABEL = "zpListHeaderLabel"
         /**
          * The value repeats the zp prefix as zpzp. Matching uses the exact string, doubled prefix
          * included.
          */
         const val ZDP_VIEW_ID_CONTRIBUTOR_NAME = "zpzpContributorName"
         const val ZDP_VIEW_ID_RECENT_PARTICIPANTS_LIST = "zpRecentParticipantList"
         const val ZDP_VIEW_ID_RECENT_TOPICS = "recentTopics"
         const val ZDP_VIEW_ID_DRAFT = "zpdraft"
         const val ZDP_VIEW_ID_TOPIC_TYPE_LABEL = "zpTopicTypeLabel"
         const val ZDP_VIEW_ID_STATS_ICON = "zpTopicStatsIcon"
         const val ZDP_VIEW_ID_STATS_TITLE = "zpTopicStatsLabel"
         /**
          * The only colour value in the block, written as a #RRGGBB hex string rather than as a
          * view id.
          */
         const val ZDP_TOPIC_STATUS_COLOR = "#0071E5"
         const val ZDP_VIEW_ID_TOPIC_COUNT = "zpTopicCount"
         const val ZDP_VIEW_ID_STATS_HOLDER = "zpTopicStatsHolder"
         const val ZDP_VIEW_ID_STATS_REPLIES_LABEL = "zpRepliesLabel"
         const val ZDP_VIEW_ID_COMMENT_COUNT = "zpCommentCount"
         const val ZDP_VIEW_ID_COMMENT_ICON = "zpCommentIcon"
         const val ZDP_VIEW_ID_SHARE_LABEL = "zpShareLabel"
         const val ZDP_VIEW_ID_SHARE_ICON = "zpShareIcon"
         const val ZDP_VIEW_ID_CONTRIBUTOR_GRID = "zpContributorGridView"

        /**
         * Sticky post title and grid ids, separate from ZDP_VIEW_ID_STICKY_POST_HOLDER
         * (zpStickyPostView) above.
         */
        const val ZDP_VIEW_ID_STICKY_POST_TITLE= "zpStickyPostTitle"
        const val ZDP_VIEW_ID_STICKY_POST_GRID= "zpStickyPostGridView"

        /**
         * Action keys. ZDP_ACTION_KEY_TOPIC_LIST_CLICK and ZDP_ACTION_KEY_CATEG_LIST_CLICK both
         * hold zpListAction, so the string alone does not show which of the two lists raised the
         * action.
         */
        const val ZDP_ACTION_KEY_OPEN_TOPIC = "openTopicDetail"
        const val ZDP_ACTION_KEY_TOPIC_LIST_CLICK = "zpListAction"
        const val ZDP_ACTION_KEY_CATEG_LIST_CLICK = "zpListAction"
        const val ZDP_ACTION_KEY_SELECT_LIST = "selectListItem"
        const val ZDP_ACTION_KEY_SELECT_SUB_LIST = "selectSubListItem"
        const val ZDP_ACTION_KEY_TOPIC_STATS_CLICK = "zpTopicStatsIconClicked"
        const val ZDP_ACTION_KEY_TOPIC_COMMENTS_CLICK = "zpReplyIconClicked"
        const val ZDP_ACTION_KEY_FILTER_EXPAND_CLICK = "zpExphandIconClicked"
        const val ZDP_ACTION_KEY_FOLLOW_CLICK = "zpFollowButtonClicked"
        const val ZDP_ACTION_KEY_STICKY_POST_CLICK = "zpStickyPostClicked"
        const val ZDP_ACTION_KEY_TOPIC_FILTER = "topicFilter"
        const val ZDP_ACTION_KEY_DRAFT_CLICK = "onDraftClick"
        const val ZDP_ACTION_KEY_NOTIF_LABEL_CLICK = "onNotificationLabel"

         /**
          * Keys for data passed between screens, such as user, topic, category and comment count
          * entries.
          */
         const val USER_DATA = "userData"
         const val TOPIC_DATA = "topicData"
         const val CATEG_DATA = "categData"
         const val COMMENT_COUNT = "commentCount"
         const val REPLY_TO_NAME ="replyToName"
         /**
          * The landing page value ALLCATEGORY is upper case and differs from
          * COMMUNITY_ALL_CATEGORIES (all), so the two never match each other.
          */
         const val COMMUNITY_LANDING_PAGE = "ALLCATEGORY"
         /**
          * The only Int among these constants. Every other member is a String.
          */
         const val COMMUNITY_API_THRESHOLD = 25
         const val COMMUNITY_ALL_CATEGORIES = "all"
         /**
          * Same string as COMMUNITY_TOPIC_LIST_STICKY_POST below (stickyPosts), so the two are
          * interchangeable in comparisons.
          */
         const val COMMUNITY_STICKY_POSTS = "stickyPosts"
         const val COMMUNITY_TOP_CONTRIBUTORS = "topContributors"
         /**
          * The value is recent, which differs from the view id recentTopics, so the two do not
          * collide.
          */
         const val COMMUNITY_RECENT_TOPICS = "recent"
         const val COMMUNITY_MOST_POPULAR_TOPICS = "mostPopularTopics"
         const val COMMUNITY_MOST_DISCUSSED_TOPICS = "mostDiscussedTopics"
         const val COMMUNITY_CATEG_NAME = "communityCategName"
         const val COMMUNITY_IS_CATEG_FOLLOWING = "isCategFollowing"
         const val COMMUNITY_IS_PARENT_LOCKED = "isParentLocked"
         const val COMMUNITY_PARENT_CATEG_ID = "communityParentCategId"
         const val COMMUNITY_CATEGORIES  = "categories"
         const val COMMUNITY_IS_FOLLOWING = "isFollowing"
         const val COMMUNITY_TOPIC_ID_FRM_DETAILS = "communityTopicIdFrmDetails"
         const val COMMUNITY_TOPIC_ADD_ATTACHMENTS = "topicAddAttachments"
         const val COMMUNITY_TOPIC_SAVE_AS_DRAFT = "topicSaveAsDraft"
         const val COMMUNITY_TOPIC_PREVIEW = "topicPreview"
         const val COMMUNITY_TOPIC_LIST_STICKY_POST = "stickyPosts"
         /**
         * constants for topics and topicthreadtypes*/

         const val COMMUNITY_TOPIC_TYPE_ALL_TOPICS = "ALLTOPICS"
         /**
          * Upper-case thread type codes. Each type below has its own prefixed family: PR_ for
          * PROBLEM, QN_ for QUESTION and ID_ for IDEA.
          */
         const val COMMUNITY_TOPIC_TYPE_UNREPLIED_POSTS = "UNREPLIEDPOSTS"
         const val COMMUNITY_TOPIC_TYPE_PROBLEM = "PROBLEM"
         /**
          * Lower-case status strings, kept apart from the upper-case prefixed codes. Comparisons
          * are case-sensitive by default, so solved never equals a code such as PR_NO_SOLVED.
          */
         const val COMMUNITY_TOPIC_TYPE_UN_ANSWERED = "unanswered"
         const val COMMUNITY_TOPIC_TYPE_MOST_VOTED = "mostvoted"
         const val COMMUNITY_TOPIC_TYPE_SOLVED = "solved"
         const val COMMUNITY_TOPIC_TYPE_UNSOLVED = "unsolved"
         const val COMMUNITY_TOPIC_TYPE_ANALYSING = "analyzing"
         const val COMMUNITY_TOPIC_TYPE_TEMP_FIX = "temporaryfix"
         const val COMMUNITY_TOPIC_TYPE_NOT_A_PROB = "notaproblem"
         const val COMMUNITY_TOPIC_TYPE_WORKING_ON_IT = "workingonit"
         const val COMMUNITY_TOPIC_TYPE_NEED_MORE_INFO = "needmoreinfo"
         const val COMMUNITY_TOPIC_TYPE_NO_STATUS = "nostatus"

         /**
          * Status codes for the PROBLEM type. Each one joins the PR_ prefix to a status, so
          * PR_UNSOLVED pairs with the lower-case unsolved above.
          */
         const val COMMUNITY_TOPIC_TYPE_PR_UNSOLVED = "PR_UNSOLVED"
         const val COMMUNITY_TOPIC_TYPE_PR_MOST_VOTED = "PR_MOST_VOTED"
         const val COMMUNITY_TOPIC_TYPE_PR_ANALYSING = "PR_ANALYSING"
         const val COMMUNITY_TOPIC_TYPE_PR_TEMP_FIX = "PR_TEMP_FIX"
         const val COMMUNITY_TOPIC_TYPE_PR_NOT_A_PROB = "PR_NOT_A_PROB"
         const val COMMUNITY_TOPIC_TYPE_PR_WORKING_ON_IT = "PR_WORKING_ON_IT"
         const val COMMUNITY_TOPIC_TYPE_PR_NO_NEED_MORE_INFO = "PR_NO_NEED_MORE_INFO"
         const val COMMUNITY_TOPIC_TYPE_PR_NO_STATUS = "PR_NO_STATUS"
         const val COMMUNITY_TOPIC_TYPE_PR_NO_SOLVED = "PR_NO_SOLVED"


         /**
          * QUESTION and its QN_ status codes. QN_ANSWERED and QN_UN_ANSWERED are separate strings,
          * and neither matches the lower-case unanswered or answered.
          */
         const val COMMUNITY_TOPIC_TYPE_QUESTION = "QUESTION"
         const val COMMUNITY_TOPIC_TYPE_QN_MOST_VOTED = "QN_MOST_VOTED"
         const val COMMUNITY_TOPIC_TYPE_QN_UN_ANSWERED = "QN_UN_ANSWERED"
         const val COMMUNITY_TOPIC_TYPE_QN_ANSWERED = "QN_ANSWERED"
         const val COMMUNITY_TOPIC_TYPE_QN_NEED_MORE_INFO = "QN_NEED_MORE_INFO"
         const val COMMUNITY_TOPIC_TYPE_QN_WORKING_ON_IT = "QN_WORKING_ON_IT"
         const val COMMUNITY_TOPIC_TYPE_QN_NO_STATUS = "QN_NO_STATUS"



         /**
          * IDEA and its ID_ status codes.
          */
         const val COMMUNITY_TOPIC_TYPE_IDEA = "IDEA"
         const val COMMUNITY_TOPIC_TYPE_ID_IMPLEMENTED = "ID_IMPLEMENTED"
         const val COMMUNITY_TOPIC_TYPE_ID_MOST_VOTED = "ID_MOST_VOTED"
         const val COMMUNITY_TOPIC_TYPE_ID_UNDER_REVIEW = "ID_UNDER_REVIEW"
         const val COMMUNITY_TOPIC_TYPE_ID_WORKING_ON_IT = "ID_WORKING_ON_IT"
         const val COMMUNITY_TOPIC_TYPE_ID_NO_STATUS = "ID_NO_STATUS"
         const val COMMUNITY_TOPIC_TYPE_ID_WILL_NOT_IMPLEMENT = "ID_WILL_NOT_IMPLEMENT"
         /**
          * Unlike the other ID_ constants, this value (MAY_BE_LATER) has no ID_ prefix. A check
          * based on the ID_ prefix will not find it, so compare against the constant itself.
          */
         const val COMMUNITY_TOPIC_TYPE_ID_MAY_BE_LATER = "MAY_BE_LATER"


         /**
          * COMMUNITY_TOPIC_TYPE_ANNOUNCEMENT and COMMUNITY_ANNOUNCEMENTS both hold ANNOUNCEMENT,
          * so either one matches the same topic type.
          */
         const val COMMUNITY_TOPIC_TYPE_ANNOUNCEMENT = "ANNOUNCEMENT"
         const val COMMUNITY_ANNOUNCEMENTS= "ANNOUNCEMENT"
         const val COMMUNITY_TOPIC_TYPE_DISCUSSION = "DISCUSSION"
         /**
          * More lower-case statuses, matching the spelling of the group above, for answered
          * questions and for ideas under review, implemented, declined or deferred.
          */
         const val COMMUNITY_TOPIC_TYPE_ANSWERED = "answered"
         const val COMMUNITY_TOPIC_TYPE_UNDER_REVIEW = "underreview"
         const val COMMUNITY_TOPIC_TYPE_IMPLEMENTED = "implemented"
         const val COMMUNITY_TOPIC_TYPE_WILL_NOT_IMPLEMENT = "willnotimplement"
         const val COMMUNITY_TOPIC_TYPE_MAY_BE_LATER = "maybelater"
         /**
          * Keys for the active filter and its status, stored under separate names so each can be
          * read on its own.
          */
         const val COMMUNITY_CURRENT_FILTER = "currentFilter"
         const val COMMUNITY_CURRENT_FILTER_STATUS = "currentFilterStatus"
         /**
          * The values are POST and RESPOND, which differ from the constant names, so comparisons
          * must use these exact strings.
          */
         const val POSTS = "POST"
         const val RESPONSE = "RESPOND"
         /**
          * A bundle key whose entry signals whether the drafts count should be refreshed.
          */
         const val BUNDLE_KEY_IS_NEED_REFRESH_DRAFTS_COUNT = "isNeedRefreshDraftsCount"
         /**
          * The value is spelled preivewRes, and a lookup must use exactly that string.
          */
         const val PREVIEW_RESULT = "preivewRes"
         const val CATEGORY_LIST_BINDER = "categoryListBinder"
         const val SUB_CATEGORY_LIST_BINDER = "subCategoryListBinder"
         const val TOPIC_REPLY_COMMENT = "topicReplyComment"
         const val TOPIC_COMMENTS_COUNT = "topicCommentsCount"
         const val IS_ADD_TOPIC = "isAddTopic"
         const val IS_ADD_BTN_ENABLE = "isAddBtnEnabled"
         /**
          * Key for the background-refresh flag, separate from the add-topic and add-button flags
          * above.
          */
         const val IS_BG_REFRESHING = "isBgRefreshing"
         /**
          * TOPIC_EDIT and TOPIC_DELETE are distinct strings, so the edit and delete actions
          * carried under them do not overlap.
          */
         const val TOPIC_EDIT = "topicEdit"
         const val TOPIC_DELETE = "topicDelete"
     }
}
