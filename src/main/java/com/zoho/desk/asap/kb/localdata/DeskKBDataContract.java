/*
 * Holds table and column name constants for the knowledge-base tables; the strings match those
 * written literally in the DAO queries. Each nested holder implements BaseColumns, which adds _ID
 * as "_id" and _COUNT.
 */
package com.zoho.desk.asap.kb.localdata;

import android.provider.BaseColumns;

/**
 * Final holder of nested constant classes; nothing in it is instantiated.
 */
public final class DeskKBDataContract {

    /* Inner class that defines the table contents */
    public static abstract class KBArticle implements BaseColumns {
        /**
         * Matches the SolutionDetails table named in DeskKBArticleDAO's queries.
         */
        public static final String TABLE_NAME = "SolutionDetails";
        public static final String SUMMARY = "summary";
        public static final String SOLUTION = "solution";
        public static final String CATEGORY_NAME = "categoryName";
        public static final String LOCALE_ID = "localeId";
        public static final String CATEGORY_ID = "categoryId";
        /**
         * Spelled rootCategoryId here, while the category table's column is rootCategId; the two
         * names are not interchangeable.
         */
        public static final String ROOT_CATEGORY_ID = "rootCategoryId";
        public static final String TAGS = "tags";
        public static final String SOLUTION_TITLE = "solutionTitle";
        public static final String PERMA_LINK = "permaLink";
        public static final String CREATED_TIME = "createdTime";
        public static final String MODIFIED_TIME = "modifiedTime";
        public static final String LIKE_DISLIKE = "likeOrDislike";
        public static final String DISLIKE_VOTES = "disLikeVotes";
        public static final String LIKE_VOTES = "likeVotes";
        public static final String AUTOR = "author";
        public static final String CREATOR_NAME = "createdName";
        public static final String CREATOR_ID = "createdId";
        public static final String SOLUTION_ID = "solutionId";
        public static final String WEB_URL = "webUrl";

    }

    /**
     * Names the KBCategoryDetails columns; the category name is stored under title, which the
     * category searches match with LIKE.
     */
    public static abstract class DeskKBCategory implements BaseColumns {
        public static final String TABLE_NAME = "KBCategoryDetails";
        public static final String COLUMN_NAME_CATEGORY_NAME = "title";
        public static final String COLUMN_NAME_CATEGORY_ID = "categoryId";
        public static final String COLUMN_NAME_PARENT_CATEGORY_ID = "parentCategoryId";
        public static final String LOCALE = "locale";
        public static final String COLUMN_NAME_DESCRIPTION = "description";
        public static final String COLUMN_NAME_TRANSLATED_NAME = "translatedName";
        public static final String COLUMN_NAME_LOGO_URL = "logoUrl";
        public static final String COLUMN_NAME_SECTIONS_COUNT = "sectionsCount";
        public static final String COLUMN_NAME_ARTICLE_COUNT = "articlesCount";
        public static final String COLUMN_NAME_DEPARTMENT_ID = "departmentId";
        /**
         * The column that deleteKBCategories(String) and getKBCategoriesUnderRoot filter on.
         */
        public static final String COLUMN_NAME_ROOT_CATEGORY_ID = "rootCategId";
        /**
         * Sort key for the category listing and search queries.
         */
        public static final String POSITION = "position";
    }

    /**
     * The _id inherited from BaseColumns is the first column of the attachment insert, alongside
     * these columns.
     */
    public static abstract class KBArticleAttachment implements BaseColumns {
        public static final String ATTACHMENTS_TABLE_NAME = "ArticleAttachments";
        public static final String SIZE = "size";
        public static final String ARTICLE_ID = "articleId";
        public static final String NAME = "name";
        /**
         * Shares the string localeId with KBArticle.LOCALE_ID, while category rows use locale.
         */
        public static final String LOCALE_ID = "localeId";
        public static final String ATTACHMENT_ID = "attachmentId";
    }

    /**
     * Holds the value and time column names for stored searches.
     */
    public static abstract class DeskKBSearchHistory implements BaseColumns {
        public static final String TABLE_NAME = "SearchHistory";
        public static final String VALUE = "value";
        public static final String TIME = "time";

    }

}
