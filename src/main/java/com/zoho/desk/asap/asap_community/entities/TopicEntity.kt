package com.zoho.desk.asap.asap_community.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName
import com.zoho.desk.asap.api.response.ASAPAttachment
import com.zoho.desk.asap.api.response.ASAPUser
import com.zoho.desk.asap.api.response.CommunityTopicTag
import com.zoho.desk.asap.api.response.CommunityTopicTicketMeta

/**
 * Because topicId is unique, inserting a topic that is already saved collides here, and the
 * outcome depends on the conflict strategy of the insert.
 */
@Entity(
    tableName = "DeskCommunityTopic",
    indices = [Index(value = arrayOf("topicId"), unique = true)]
)
class TopicEntity {

    @ColumnInfo(name = "attachments")
    @SerializedName("attachments")
    var attachments: List<ASAPAttachment>? = null

    @ColumnInfo(name = "bestCommentId")
    @SerializedName("bestCommentId")
    var bestCommentId: String? = null

    @ColumnInfo(name = "categoryId")
    @SerializedName("categoryId")
    var categoryId: String? = null

    // Counts are kept as strings exactly as received, so sorting or arithmetic on them needs
    // parsing first.
    @ColumnInfo(name = "commentCount")
    @SerializedName("commentCount")
    var commentCount: String? = null

    @ColumnInfo(name = "content")
    @SerializedName("content")
    var content: String? = null

    @ColumnInfo(name = "createdTime")
    @SerializedName("createdTime")
    var createdTime: String? = null

    @ColumnInfo(name = "creator")
    @SerializedName("creator")
    var creator: ASAPUser? = null

    @ColumnInfo(name = "followersCount")
    @SerializedName("followersCount")
    var followersCount: String? = null

    // These flags default to false, so a topic built without setting them reads as not a draft,
    // not followed, not locked, not sticky and not voted.
    @ColumnInfo(name = "isDraft")
    @SerializedName("isDraft")
    var isDraft: Boolean = false

    @ColumnInfo(name = "isFollowing")
    @SerializedName("isFollowing")
    var isFollowing: Boolean = false

    @ColumnInfo(name = "isLocked")
    @SerializedName("isLocked")
    var isLocked: Boolean = false

    @ColumnInfo(name = "isSticky")
    @SerializedName("isSticky")
    var isSticky: Boolean = false

    @ColumnInfo(name = "isVoted")
    @SerializedName("isVoted")
    var isVoted: Boolean = false

    @ColumnInfo(name = "label")
    @SerializedName("label")
    var label: String? = null

    @ColumnInfo(name = "lastCommenter")
    @SerializedName("lastCommenter")
    var lastCommenter: ASAPUser? = null

    @ColumnInfo(name = "latestCommentTime")
    @SerializedName("latestCommentTime")
    var latestCommentTime: String? = null

    @ColumnInfo(name = "likeCount")
    @SerializedName("likeCount")
    var likeCount: String? = null

    @ColumnInfo(name = "notifyMe")
    @SerializedName("notifyMe")
    var notifyMe: Boolean = false

    // This property is non-null, unlike most fields here, and it feeds the unique topicId column
    // rather than the primary key.
    @ColumnInfo(name = "topicId")
    @SerializedName("id")
    var id: String = ""

    @ColumnInfo(name = "status")
    @SerializedName("status")
    var status: String? = null

    @ColumnInfo(name = "subject")
    @SerializedName("subject")
    var subject: String? = null

    @ColumnInfo(name = "tag")
    @SerializedName("tag")
    var tag: List<CommunityTopicTag>? = null

    // The JSON key ticket is stored under the column ticketMeta.
    @ColumnInfo(name = "ticketMeta")
    @SerializedName("ticket")
    var ticket: CommunityTopicTicketMeta? = null

    @ColumnInfo(name = "type")
    @SerializedName("type")
    var type: String? = null

    @ColumnInfo(name = "viewCount")
    @SerializedName("viewCount")
    var viewCount: String? = null

    @ColumnInfo(name = "webUrl")
    @SerializedName("webUrl")
    var webUrl: String? = null

    @ColumnInfo(name = "isDetailsFetched")
    @SerializedName("isDetailsFetched")
    var isDetailsFetched: Boolean = false

    // The column named id holds this local row number, not the server id, and a value of 0 lets
    // Room assign one on insert.
    @ColumnInfo(name = "id")
    @SerializedName("rowId")
    @PrimaryKey(autoGenerate = true)
    var rowId:Int=0
}
