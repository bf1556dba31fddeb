package com.zoho.desk.asap.asap_community.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName
import com.zoho.desk.asap.api.response.ASAPAttachment
import com.zoho.desk.asap.api.response.ASAPUser

/**
 * Uniqueness rests on the server comment id, not on rowId, so saving a comment that is already
 * stored collides with this index.
 */
@Entity(
    tableName = "DeskCommunityTopicComment",
    indices = [Index(
        value = arrayOf("commentId"),
        unique = true
    )]
)
class TopicCommentEntity(){
    @ColumnInfo(name = "attachments")
    @SerializedName("attachments")
    var attachments: List<ASAPAttachment>? = null

    @ColumnInfo(name = "content")
    @SerializedName("content")
    var content: String? = null

    @ColumnInfo(name = "createdTime")
    @SerializedName("createdTime")
    var createdTime: String? = null

    @ColumnInfo(name = "creator")
    @SerializedName("creator")
    var creator: ASAPUser? = null

    @ColumnInfo(name = "commentId")
    @SerializedName("id")
    var id: String? = null

    @ColumnInfo(name = "modifiedTime")
    @SerializedName("modifiedTime")
    var modifiedTime: String? = null

    @ColumnInfo(name = "status")
    @SerializedName("status")
    var status: String? = null

    @ColumnInfo(name = "topicId")
    @SerializedName("topicId")
    var topicId: String? = null

    @Ignore
    @SerializedName("replies")
    var replies: List<CommunityTopicCommentEntity> = mutableListOf()

    // The comment a reply answers; empty for a comment on the topic itself.
    @ColumnInfo(name = "parentCommentId")
    @SerializedName("parentId")
    var commentId: String? = null

    @Ignore
    @SerializedName("contentLoaded")

    var contentLoaded: Boolean = false

    // Left at 0, Room assigns the next row number on insert.
    @SerializedName("rowId")
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    var rowId:Int=0
}
