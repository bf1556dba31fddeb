/*
 * Holds the table and column name strings for three local tables: community categories, topics and
 * topic comments. Each nested class exposes its table name as a Java-visible static field through
 * @JvmField, and its column names as compile-time constants that Kotlin code, Java code and
 * annotation arguments can all use. The topic table name is the same string that the SQL in
 * ZDPCommunityTopicDAO writes out directly, so changing one means changing the other.
 */
package com.zoho.desk.asap.asap_community.localdata

import android.provider.BaseColumns

class CommunityDataContract {

    class DeskCommunity : BaseColumns{

        companion object {
            @JvmField
            val TABLE_NAME = "DeskCommunityCategory"

            /**
             * The _ID constants in these companions hold "id", not the "_id" value of
             * BaseColumns._ID, so any column built from them is named id.
             */
            const val _ID = "id"
            const val NAME = "name"
            const val PARENT_ID = "parentId"
            const val IS_FOLLOWING = "isFollowing"
            const val FOLLOWER_COUNT = "followerCount"
            const val PHOTO_URL = "photoUrl"
            const val LOCK = "lock"
            const val PERMISSIONS = "permissions"
            const val FORUM_COUNT = "forumCount"
            const val POST_COUNT = "postCount"
            const val COMMENT_COUNT = "commentCount"
            const val DESCRIPTION = "description"
            const val CATEGORY_ID = "categoryId"
            const val PERMISSION = "permission"
        }
    }

    class CommunityTopic : BaseColumns{

        companion object {
            @JvmField
            val TABLE_NAME = "DeskCommunityTopic"

            const val _ID = "id"
            const val TOPIC_ID = "topicId"
            const val SUBJECT = "subject"
            const val TYPE = "type"
            const val CATEGORY_ID = "categoryId"
            const val CONTENT = "content"
            const val ATTACHMENTS = "attachments"
            const val NOTIFY_ME = "notifyMe"
            const val CREATED_TIME = "createdTime"
            const val STATUS = "status"
            const val IS_LOCKED = "isLocked"
            const val IS_STICKY = "isSticky"
            const val VIEW_COUNT = "viewCount"
            const val IS_VOTED = "isVoted"
            const val LIKE_COUNT = "likeCount"
            const val BEST_COMMENT_ID = "bestCommentId"
            const val TAG = "tag"
            const val WEB_URL = "webUrl"
            const val CREATOR = "creator"
            const val TICKET_META = "ticketMeta"
            const val IS_FOLLOWING = "isFollowing"
            const val FOLLOWERS_COUNT = "followersCount"
            const val COMMENT_COUNT = "commentCount"
            const val IS_DRAFT = "isDraft"
            /**
             * The constant is called LAST_COMMENT_TIME, but its column string is
             * latestCommentTime, which is the column the DAO sorts topics by.
             */
            const val LAST_COMMENT_TIME = "latestCommentTime"
            const val LABEL = "label"
            const val LAST_COMMENTER = "lastCommenter"
            /**
             * Column for the flag that ZDPCommunityTopicDAO sets to true once a topic's full
             * details have been stored from a response.
             */
            const val IS_DETAILS_FETCHED = "isDetailsFetched"
        }
    }

    class CommunityTopicComment : BaseColumns{

        companion object {
            @JvmField
            val TABLE_NAME = "DeskCommunityTopicComment"

            const val _ID = "id"
            const val COMMENT_ID = "commentId"
            const val TOPIC_ID = "topicId"
            const val PARENT_COMMENT_ID = "parentCommentId"
            const val CONTENT = "content"
            const val ATTACHMENTS = "attachments"
            const val CREATED_TIME = "createdTime"
            const val MODIFIED_TIME = "modifiedTime"
            const val STATUS = "status"
            const val CREATOR = "creator"
        }
    }

}
