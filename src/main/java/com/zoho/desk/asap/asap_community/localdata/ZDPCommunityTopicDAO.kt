/*
 * Reads and writes cached community topics in the DeskCommunityTopic table through Room. Room
 * generates the plain queries and inserts. Each open @Transaction method fetches a stored topic by
 * topicId, changes fields on it or on a fresh response object, and writes the result back with
 * updateTopic, so the read and the write share one transaction; when no stored topic matches,
 * nothing is written. Filtered listing and deletion build their SQL text at run time with
 * getCondition and pass the filter values to the @RawQuery methods as bind arguments.
 */
package com.zoho.desk.asap.asap_community.localdata

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.room.Update
import androidx.sqlite.db.SimpleSQLiteQuery
import com.zoho.desk.asap.asap_community.entities.TopicEntity

@Dao
abstract class ZDPCommunityTopicDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTopics(solutionsList: ArrayList<TopicEntity>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateTopic(updatedSolution: TopicEntity)

    @Query("SELECT * from DeskCommunityTopic WHERE topicId =:topicId")
    abstract fun getTopicByTopicId(topicId: String?): TopicEntity?

    @Query("SELECT * from DeskCommunityTopic WHERE categoryId =:categId  ORDER BY latestCommentTime DESC")
    abstract fun getTopicsByCategId(categId: String?): List<TopicEntity>

    @Query("DELETE FROM DeskCommunityTopic WHERE categoryId=:categoryId")
    abstract fun deleteTopics(categoryId: String?)

    @Query("DELETE FROM DeskCommunityTopic WHERE topicId=:topicId")
    abstract fun deleteTopic(topicId: String?)

    @Transaction
    open fun checkAndUpdateTopicFollow(topicId: String?) {
        val topic: TopicEntity? = getTopicByTopicId(topicId)
        topic?.let {
            topic.isFollowing = !topic.isFollowing
            updateTopic(topic)
        }
    }

    @Transaction
    open fun checkAndUpdateTopicViewCount(topicId: String?,topicFrmResponse:TopicEntity) {
        val topic: TopicEntity? = getTopicByTopicId(topicId)
        topic?.let {
            // The response object takes over the stored rowId and latestCommentTime before it is
            // written, so the topic keeps its place in the latestCommentTime ordering. viewCount
            // then rises by one, e.g. "41" becomes "42", while null stays null.
            topicFrmResponse.rowId=topic.rowId
            topicFrmResponse.isDetailsFetched=true
            topicFrmResponse.latestCommentTime=topic.latestCommentTime
            var count=topicFrmResponse.viewCount
            topicFrmResponse.viewCount=count?.toInt()?.plus(1)?.toString()
            updateTopic(topicFrmResponse)
        }
    }

    @Transaction
    open fun checkAndUpdateTopicContent(topicId: String?,topicFrmResponse:TopicEntity) {
        val topic: TopicEntity? = getTopicByTopicId(topicId)
        topic?.let {
            topicFrmResponse.rowId=topic.rowId
            topicFrmResponse.isDetailsFetched=true
            topicFrmResponse.latestCommentTime=topic.latestCommentTime
            var count=topicFrmResponse.viewCount
            topicFrmResponse.viewCount=count?.toInt()?.plus(1)?.toString()
            updateTopic(topicFrmResponse)
        }
    }

    @Transaction
    open fun checkAndUpdateTopicCommentCount(topicId: String?,commentCount:String?,time:String?) {
        val topic: TopicEntity? = getTopicByTopicId(topicId)
        topic?.let {
            // When no newest comment time is given, the creation time is used, so the topic still
            // has a value for the latestCommentTime DESC queries to sort by.
            if(time == null){
                topic.latestCommentTime=topic.createdTime
            }else{
                topic.latestCommentTime=time
            }
            topic.commentCount=commentCount
            updateTopic(topic)
        }
    }

    @Transaction
    open fun checkAndUpdateTopicLikeCount(topicId: String?) {
        val topic: TopicEntity? = getTopicByTopicId(topicId)
        topic?.let {
            val count=topic.likeCount
            // The count is a string: "7" becomes "8", a null count stays null, and text that is
            // not an integer makes toInt throw.
            topic.likeCount=count?.toInt()?.plus(1)?.toString()
            topic.isVoted=true
            updateTopic(topic)
        }
    }

    @RawQuery
    abstract fun getTopicsWithRawQuery(query: SimpleSQLiteQuery): List<TopicEntity>

    @RawQuery
    abstract fun deleteTopicsWithRawQuery(query: SimpleSQLiteQuery): List<TopicEntity>

    // Builds the type/label filter; the values are added to args as bind arguments
    private fun getCondition(type: String?, status: String?, args: MutableList<Any?>): String {
        // Example: type "QUESTION" with a null status gives " AND type=? " and args become
        // [categId, "QUESTION"]. Placeholders and args are appended in the same order, so they
        // stay aligned.
        var condition = ""
        // UNREPLIEDPOSTS returns at once with a fixed comment-count filter, so any status is
        // ignored and no bind argument is added.
        if (type == "UNREPLIEDPOSTS")
            return " AND commentCount == 0"
        if (type != null) {
            condition += " AND type=? "
            args.add(type)
        }
        if (status != null) {
            condition += " AND label=? "
            args.add(status)
        }
        return condition
    }

    @Transaction
    open fun checkConditionAndGetTopics(categId: String?, type: String?, status: String?): List<TopicEntity> {
        // categId is the first bind argument because it fills the first ? in the base query.
        val args = arrayListOf<Any?>(categId)
        var query = "SELECT * from DeskCommunityTopic WHERE categoryId =?"
        query += getCondition(type, status, args)
        query += " ORDER BY latestCommentTime DESC"
        return getTopicsWithRawQuery(SimpleSQLiteQuery(query, args.toTypedArray()))
    }

    @Transaction
    open fun checkConditionAndDeleteTopics(categId: String?, type: String?, status: String?) {
        val args = arrayListOf<Any?>(categId)
        var query = "DELETE from DeskCommunityTopic WHERE categoryId =?"
        query += getCondition(type, status, args)
        deleteTopicsWithRawQuery(SimpleSQLiteQuery(query, args.toTypedArray()))
    }
}
