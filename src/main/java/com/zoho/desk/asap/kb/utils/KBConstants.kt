/*
 * Collects the fixed numbers and string keys shared by the knowledge-base code: two limits, action
 * keys, screen ids, navigation, pattern and call-action ids, view ids, and data and preference
 * keys. Every value lives in the companion object, so callers read it as KBConstants.NAME without
 * creating an instance. The string values serve as lookup keys and are matched exactly. KBUtil,
 * for example, compares a ZPlatformViewData key with ZDP_VIEW_ID_CHANGE_LANG_MENU and stores
 * booleans under the PREF_KEY_ names.
 */
package com.zoho.desk.asap.kb.utils

/**
 * The class has no members of its own. Every value sits in the companion object, and const val
 * limits them to compile-time String and Int literals.
 */
class KBConstants {

    companion object {

        /**
         * These two are the only Int constants here; every other entry is a String key.
         */
        internal const val KB_PREV_NEXT_ARTICLES_LIMIT = 6
        internal const val KB_API_FETCH_LIMIT = 50

        //Action keys
        internal const val ZDP_ACTION_COMMENT_BTN_CLICK = "zpArticleComment"
        /**
         * Action keys are internal, so only code in this module can refer to them. The view ids
         * further down have no modifier and are public.
         */
        internal const val ZDP_ACTION_THUMBS_DOWN = "zpThumpsDown"
        internal const val ZDP_ACTION_SEND_FEEDBACK = "sentFeedback"
        internal const val ZDP_ACTION_TAG_LIST_CLICK = "zpTagClicked"
        internal const val ZDP_ACTION_PREV_NEXT_ARTICLE_CLICK = "zpMultiChannelArticleClicked"
        internal const val ZDP_ACTION_LANG_CHOSER_CLICK = "onLangChoserClick"
        internal const val ZDP_ACTION_LANG_LIST_CLICK = "onLanguageItemClick"

        //Screen ids
        internal const val ZDP_SCREEN_RID_ARTICLE_DETAIL = "kbArticleDetailScreen"
        internal const val ZDP_SCREEN_RID_ARTICLE_FEEDBACK = "kbArticleFeedbackScreen"
        internal const val ZDP_SCREEN_RID_ARTICLE_COMMENT = "kbArticleCommentListScreen"
        internal const val ZDP_SCREEN_RID_CATEG_LIST = "kbCategoryListScreen"
        internal const val ZDP_SCREEN_RID_SUB_CATEG_LIST = "kbSubCategoryListScreen"
        internal const val ZDP_SCREEN_RID_LANGUAGE_LIST = "asapLanguageScreen"


        //navigate keys
        internal const val ZDP_NAV_KEY_ARTICLE_LIST = "navigateToArticleList"


        // Pattern Keys
        internal const val ZDP_PATTERN_KEY_FEEDBACK_HEADER = "zpTemplateHolder"

        //call action ids
        internal const val ZDP_ACTION_OPEN_SUB_CATEG = "subcategory"
        internal const val ZDP_ACTION_OPEN_CATEG = "openCategory"

        internal const val REG_KEY_LOCAL_CHANGE = "reqKeyLocaleChange"

        //view ids
        const val ZDP_VIEW_ID_CATEG_TITLE = "zpCategoryTitle"
        /**
         * View ids are the keys that platform view data is matched on. KBUtil.bindChangeLangMenu
         * compares ZPlatformViewData.key with ZDP_VIEW_ID_CHANGE_LANG_MENU, so changing a value
         * stops the matching branch from firing.
         */
        const val ZDP_VIEW_ID_CATEG_DESC = "zpCategoryDescription"
        const val ZDP_VIEW_ID_CATEG_ICON = "zpCategoryIcon"
        const val ZDP_VIEW_ID_CATEG_IMG = "zpcategoryimage"
        const val ZDP_VIEW_ID_SECTION_COUNT = "zpSectionsCount"
        const val ZDP_VIEW_ID_SECTION_TITLE = "zpSectionsTitle"
        const val ZDP_VIEW_ID_ARTICLE_ATTACHMENT_LIST =
            "zpAttachmentCollectionView"
        const val ZDP_VIEW_ID_COMMENT = "zpcomment"
        /**
         * Matching is case-sensitive, so "zpcreatedtime" here and "zpCreatedTime" in
         * ZDP_VIEW_ID_CREATED_TIME are two distinct keys.
         */
        const val ZDP_VIEW_ID_COMMENT_CREATED_TIME = "zpcreatedtime"
        const val ZDP_VIEW_ID_COMMENT_CREATOR_NAME = "zpcreatorname"
        const val ZDP_VIEW_ID_PREV_NEXT_ARTICLES_TITLE = "zpMultiChannelTitle"
        const val ZDP_VIEW_ID_PREV_NEXT_ARTICLES = "zpMultiChannelView"
        const val ZDP_VIEW_ID_PREV_NEXT_ARTICLES_LIST = "zpMultiChannelListView"
        const val ZDP_VIEW_ID_HELP_FULL_LABEL = "zpHelpFullLabel"
        const val ZDP_VIEW_ID_THUMBS_UP_ICON = "zpThumpsUpIcon"
        const val ZDP_VIEW_ID_THUMBS_DOWN_ICON = "zpThumpsDownIcon"
        const val ZDP_VIEW_ID_COMMENTS_ICON = "zpCommentsIcon"
        const val ZDP_VIEW_ID_THUMBS_UP_COUNT = "zpThumpsUpCount"
        const val ZDP_VIEW_ID_THUMBS_DOWN_COUNT = "zpThumpsDownCount"
        const val ZDP_VIEW_ID_COMMENT_COUNT = "zpCommentsCount"
        const val ZDP_VIEW_ID_SAD_EMOJI = "zpSadEmojiImage"
        const val ZDP_VIEW_ID_TEMP_DESC = "zpTemplateDescription"
        const val ZDP_VIEW_ID_TEMP_IMG = "zpFeedbackTemplateImage"
        const val ZDP_VIEW_ID_TEMP_TITLE = "zpTemplateTitle"
        const val ZDP_VIEW_ID_TEMP_SUB_TITLE = "zpTemplateSubTitle"
        const val ZDP_VIEW_ID_CREATED_TIME = "zpCreatedTime"
        const val ZDP_VIEW_ID_AUTHOR_IMAGE_HOLDER = "zpArticleCreatorImageHolder"
        const val ZDP_VIEW_ID_CREATOR_NAME = "zpArticleCreatorName"

        const val ZDP_VIEW_ID_ARTICLE_CONTENT = "zpfaqcontent"

        const val ZDP_VIEW_ID_ARTICLE_COUNT = "zpArticleCount"
        /**
         * The same case-only difference applies here: "zparticletitle" and
         * ZDP_VIEW_ID_ARTICLE_TITLE's "zpArticleTitle" never match each other.
         */
        const val ZDP_VIEW_ID_ARTICLE_DETAIL_TITLE = "zparticletitle"
        const val ZDP_VIEW_ID_ARTICLE_TITLE = "zpArticleTitle"
        const val ZDP_VIEW_ID_ARTICLE_GRID = "zpArticleGridView"
        const val ZDP_VIEW_ID_ARTICLE_GRID_HOLDER = "zpArticlePattern"
        const val ZDP_VIEW_ID_ARTICLE_INFO_VIEW = "zpArticleInfoView"
        const val ZDP_VIEW_ID_ARTICLE_TAGS_PARENT = "zpArticleTagsView"
        const val ZDP_VIEW_ID_ARTICLE_TAGS_CHIPS = "zpTagsChipView"

        const val ZDP_VIEW_ID_ARTICLE_ATTACHMENT_TITLE = "zpAttachmentTitle"
        const val ZDP_VIEW_ID_RELATED_ARTICLE_HOLDER = "zpRelatedArticleView"
        const val ZDP_VIEW_ID_RELATED_ARTICLE_ICON = "zpRelatedArticleIcon"
        const val ZDP_VIEW_ID_RELATED_ARTICLE_TITLE = "zpRelatedArticleTitle"
        const val ZDP_VIEW_ID_RELATED_ARTICLE_GRID = "zpRelatedArticleGridView"

        /**
         * KBUtil.bindChangeLangMenu gives the view with this key the down-arrow drawable.
         */
        const val ZDP_VIEW_ID_CHANGE_LANG_MENU = "zpLanguageDownArrow"

        // data keys

        internal const val POPULAR_ARTICLES = "popularArticles"
        internal const val RECENT_ARTICLES = "recentArticles"
        internal const val PREV_NEXT_ARTICLES =
            "prevNextArticles"

        /**
         * These are SharedPreferences keys. KBUtil.setValuesToPref stores the help-center time and
         * author-info visibility booleans under these two names, and writes true under both when
         * no preferences arrived.
         */
        internal const val PREF_KEY_IS_ARTICLE_TIME_VISIBLE = "isArticleTimeVisible"
        internal const val PREF_KEY_IS_ARTICLE_AUTHOR_INFO_VISIBLE =
            "isArticleAuthorInfoVisible"

        internal const val CATEGORY_NAME = "categoryName"
        internal const val ARTICLE_ID_FRM_DETAILS = "articleIdFrmDetails"
        internal const val ARTICLE_LOCALE = "articleLocale"
        internal const val PASS_ON_TO_ARTICLES = "passOnToArticles"
        internal const val IS_CATEGORY = "isCategory"
        internal const val SELECTED_TAG = "selectedTag"
        internal const val PARENT_CATEG_ID = "parentCategoryId"
        internal const val SECTION_COUNT = "sectionCount"
    }

}
