/*
 * Fetches community data for the help portal (topics, categories, comments, followers, badges,
 * drafts and preferences) through the asynchronous callback methods of ZDPortalCommunityAPI and
 * ZDPortalUsersAPI, and reports results to caller lambdas as onSuccess or onFailure. API response
 * models are turned into local entity types with a Gson round trip: each model is serialised to
 * JSON and parsed back into the entity class. Topic and category lists are also written to an
 * in-memory DeskCommunityDatabase. Some methods first emit cached rows and then the network
 * result, so onSuccess can run twice, with a flag telling the two apart. A single shared instance
 * also holds in-memory caches for preferences, drafts, followed users and create-topic categories,
 * and clearOldData resets all of them except the preference.
 */
package com.zoho.desk.asap.asap_community.repositorys

import android.content.Context
import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalCommunityAPI
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.ZDPortalUsersAPI
import com.zoho.desk.asap.api.response.ASAPBadges
import com.zoho.desk.asap.api.response.ASAPCommunityUser
import com.zoho.desk.asap.api.response.ASAPGameAchievement
import com.zoho.desk.asap.api.response.ASAPScoreBoards
import com.zoho.desk.asap.api.response.ASAPUser
import com.zoho.desk.asap.api.response.ASAPUsersList
import com.zoho.desk.asap.api.response.CommunityCategoriesList
import com.zoho.desk.asap.api.response.CommunityCategory
import com.zoho.desk.asap.api.response.CommunityContributorsList
import com.zoho.desk.asap.api.response.CommunityPreference
import com.zoho.desk.asap.api.response.CommunityTopic
import com.zoho.desk.asap.api.response.CommunityTopicComment
import com.zoho.desk.asap.api.response.DeskTopicsList
import com.zoho.desk.asap.api.response.KBArticlesList
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity
import com.zoho.desk.asap.asap_community.entities.CommunityTopicCommentEntity
import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.asap.asap_community.localdata.DeskCommunityDatabase
import com.zoho.desk.asap.asap_community.utils.CommunityUtil
import com.zoho.desk.asap.common.utils.DeskCommonUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * This class is  to maintain the separate data class, cross DAO operation,
 * calling the respective API to fetch/delete/update the data in DB and retrieve from DB.
 * */
class CommunityAPIRepo {
    /**
     * The context passed to the first getInstance call. It builds the database and preference
     * helper, and searchTopics uses it again to read the preference helper.
     */
    private val context: Context
    /**
     * Becomes true after the first draft-list response arrives. From then on getMyDraftTopics
     * answers requests for the first page from draftsList without calling the API. clearOldData
     * sets it back to false.
     */
    private var isDraftsFetched = false
    private var mCommunityList: ArrayList<CommunityCategoryEntity> = ArrayList()
    private var followingCategoryIdsList: List<String> = ArrayList()
    /**
     * An in-memory database built once in the constructor. It holds topics and categories between
     * calls, so cached reads only see rows written during the current process.
     */
    var communityDatabase: DeskCommunityDatabase
    /**
     * Supplies the fallback community category id, the department id used when syncing categories,
     * and the signed-in state checked by getRootCategories.
     */
    private val prefUtil: ZohoDeskPrefUtil
    /**
     * Used for the model-to-entity round trips in every method except getTopics, which uses
     * gsonObj.
     */
    val gson: Gson = Gson()
    private val communityUtil = CommunityUtil()
    /**
     * Holds the drafts loaded so far. Its count is the server's total, and its data grows page by
     * page in getMyDraftTopics. updateDrafts edits it in place so it stays current without a
     * refetch.
     */
    private var draftsList: DeskTopicsList = DeskTopicsList()
    /**
     * Cached list of users the current user follows. isFollowing fills it and searches it, and
     * clearOldData sets it back to null.
     */
    internal var myFollowingUsers: ASAPUsersList? = null
    /**
     * Null means not loaded yet. getRootCategories fills it after a network sync only when the
     * user is signed in, and getCreateTopicCommunityList serves it from then on.
     */
    private var createTopicCategoryList: ArrayList<CommunityCategoryEntity>? = null
    val gsonObj: Gson = Gson()
    /**
     * Holds the database subscription made by getRootCategories. That method clears it before each
     * new subscription, so only the latest one stays active.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Builds a repository bound to one context. Callers normally go through getInstance rather
     * than this constructor.
     */
    constructor(context: Context) {
        this.context = context
        communityDatabase = DeskCommunityDatabase.getInMemoryDatabase(context)
        prefUtil = ZohoDeskPrefUtil.getInstance(context)
    }

    /**
     * Creates the instance on first use. Later calls return the same object and ignore their
     * context argument.
     */
    companion object {
        private var instance: CommunityAPIRepo? = null
        fun getInstance(c: Context): CommunityAPIRepo {
            if (instance == null)
                instance = CommunityAPIRepo(c)
            return instance!!
        }
    }

    /**
     * The community preference, fetched once by syncPreferences and then reused.
     * getDefaultTopicType and getLandingPagePreference return "" until it is set, and clearOldData
     * does not reset it.
     */
    private var preference: CommunityPreference? = null

    /**
     * Loads a page of topics by user, by category, or as unreplied posts, depending on the
     * arguments. When from is 1 and saveToDb is true, matching cached rows are emitted first with
     * isFromDatabase true, then the API result follows with false. hasMore is true only when the
     * page is full: with limit 25, a page of 25 gives true and a page of 18 gives false. An empty
     * response is reported as error 104.
     */
    fun getTopics(
        userId: String? = null,
        categoryId: String? = "-1",
        isSticky: Boolean = false,
        type: String?,
        label: String? = null,
        sortBy: String? = "createdTime",
        isDescending: Boolean? = true,
        from: Int,
        saveToDb: Boolean? = false,
        limit: Int = 25,
        tag: String? = null,
        onSuccess: (data: List<TopicEntity>, hasMore: Boolean, isFromDatabase: Boolean) -> Unit,
        onFailure: (exception: ZDPortalException) -> Unit
    ) {
        // Set only for the UNREPLIEDPOSTS type. That type is never sent as a query value; it
        // selects a different API call instead.
        var unrepliedOnly = false
        // Only the first page is served from cache, because pages after it depend on the network.
        // An empty cache emits nothing, so the caller waits for the network result.
        if (from == 1 && saveToDb == true) {
            val topicDbList = communityDatabase.deskTopicDAO()
                .checkConditionAndGetTopics(categoryId, type, label)
            if (topicDbList.isNotEmpty()) {
                onSuccess(topicDbList, false, true)
            }
        }

        // Every option value is sent as a string. Booleans and numbers are converted with
        // toString.
        val options = HashMap<String, String>()
        options.put("from", from.toString())
        options.put("limit", limit.toString())
        sortBy?.let { options.put("sortBy", it) }
        if (type != null) {
            if (type == "UNREPLIEDPOSTS") {
                unrepliedOnly = true
            } else {
                options.put("type", type)
            }
        }
        isDescending?.let { options.put("isDescending", it.toString()) }
        label?.let { options.put("label", it) }
        tag?.let {
            options.put("tagName", it)
        }
        val callback: ZDPortalCallback.CommunityTopicsCallback =
            object : ZDPortalCallback.CommunityTopicsCallback {
                override fun onCommunityTopicsDownloaded(topicsList: DeskTopicsList) {
                    // A null or empty data list goes to the else branch, which reports error 104
                    // rather than an empty success.
                    if (topicsList.data != null && !topicsList.data.isEmpty()) {
                        // The round trip copies fields whose JSON names match into TopicEntity,
                        // and any other fields keep their defaults. The new topicsList name
                        // shadows the callback parameter from here on.
                        val topicDataString: String? = gsonObj.toJson(topicsList.data)
                        val topicsList =
                            gsonObj.fromJson(
                                topicDataString,
                                object : TypeToken<ArrayList<TopicEntity>>() {}.type
                            ) as ArrayList<TopicEntity>
                        if (saveToDb == true) {
                            // The first page replaces the stored rows for the same category, type
                            // and label, and later pages are appended. This way the cache holds
                            // the whole list loaded so far when it is next read at from 1.
                            if (from == 1) {
                                communityDatabase.deskTopicDAO()
                                    .checkConditionAndDeleteTopics(categoryId, type, label)
                            }
                            communityDatabase.deskTopicDAO().insertTopics(topicsList)
                        }
                        // Example: with limit 25, a page of 25 topics gives hasMore true, and a
                        // page of 10 gives false.
                        onSuccess(
                            topicsList,
                            !(topicsList.isEmpty() || topicsList.size != limit),
                            false
                        )
                    } else {
                        // An empty first page also clears the cached rows for this filter, so
                        // older rows are not emitted on the next first-page load.
                        if (from == 1 && saveToDb == true) {
                            communityDatabase.deskTopicDAO()
                                .checkConditionAndDeleteTopics(categoryId, type, label)
                        }
                        onFailure(
                            ZDPortalException(
                                104,
                                "No data"
                            )
                        )
                    }
                }

                override fun onException(exception: ZDPortalException) {
                    // Error code 101 keeps the cached rows. Any other error on a first page with
                    // saveToDb clears them before failure is reported.
                    if (from == 1 && exception.errorCode != 101 && saveToDb == true) {
                        communityDatabase.deskTopicDAO()
                            .checkConditionAndDeleteTopics(categoryId, type, label)
                    }
                    onFailure(exception)
                }
            }
        // A non-empty userId selects the user's topics. In that branch the category, isSticky and
        // unreplied settings are not applied.
        if (!TextUtils.isEmpty(userId)) {
            ZDPortalCommunityAPI.getTopicsByUser(callback, userId, options)
        } else {
            // "-1", the default value, means no explicit category. It falls back to the stored
            // community category id, and if neither is set no category filter is sent.
            if (categoryId != null && "-1" != categoryId) {
                options["categoryId"] = categoryId
            } else if (!TextUtils.isEmpty(prefUtil.communityCategoryId)) {
                options["categoryId"] = prefUtil.communityCategoryId
            }
            // isSticky is sent only when true. False leaves the server to return sticky and
            // non-sticky topics alike.
            if (isSticky) {
                options.put("isSticky", isSticky.toString())
            }
            if(unrepliedOnly) {
                ZDPortalCommunityAPI.getUnrepliedTopics(callback, options)
            } else {
                ZDPortalCommunityAPI.getTopics(callback, options)
            }
        }
    }

    /**
     * Fetches one topic, either by id or by permalink. It converts the topic to a TopicEntity,
     * passes it to the DAO's view-count update keyed by topicId, and returns it. The success flag
     * is always true, and a null topic is reported as error 104.
     */
    fun getTopic(
        topicId: String,
        isPermaLink: Boolean,
        onSuccess: (topicDetails: TopicEntity, success: Boolean) -> Unit,
        onFailure: (exception: ZDPortalException) -> Unit
    ) {
        val options: HashMap<String, String> = HashMap()
        val topicDetailsCallback: ZDPortalCallback.CommunityTopicDetailsCallback =
            object : ZDPortalCallback.CommunityTopicDetailsCallback {
                override fun onCommunityTopicDetailsDownloaded(topicDetails: CommunityTopic?) {
                    if (topicDetails != null) {
                        val topicDataString: String? = gson.toJson(topicDetails)
                        val topicData = gson.fromJson(
                            topicDataString,
                            TopicEntity::class.java
                        )
                        // In the permalink case, topicId holds the permalink string, and that is
                        // the key this DAO call receives.
                        communityDatabase.deskTopicDAO().checkAndUpdateTopicViewCount(topicId, topicData)
                        onSuccess(topicData, true)
                    } else {
                        onFailure(
                            ZDPortalException(
                                104,
                                "No data"
                            )
                        )
                    }
                }

                override fun onException(exception: ZDPortalException) {
                    onFailure(exception)
                }
            }
        // Permalink lookups send only the permalink option. The attachments include is added only
        // for id lookups.
        if (isPermaLink) {
            options["permalink"] = topicId
            ZDPortalCommunityAPI.getTopicByPermaLink(topicDetailsCallback, options)
        } else {
            options["include"] = "attachments"
            ZDPortalCommunityAPI.getTopicDetails(
                topicDetailsCallback,
                topicId, options
            )
        }
    }

    fun getRootCategories(
        onSuccess: (list: List<CommunityCategoryEntity>, isFromDb: Boolean) -> Unit,
        onFailure: (exception: ZDPortalException) -> Unit
    ) {
        // The cached categories are emitted on the main thread if there are any. Errors from this
        // stream are ignored, and any earlier subscription in compositeDisposable is disposed
        // before the new one is added.
        compositeDisposable.clear()
        compositeDisposable.add(
            communityDatabase.getViewableCommunityCategoriesFlowable(null)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it != null && !it.isEmpty()) {
                        onSuccess(it, true)
                    }
                }, { })
        )

        // The network result replaces the cached categories, and the list the caller receives is
        // read back from the database afterwards, with isFromDb false.
        val categoriesCallback = object : ZDPortalCallback.CommunityCategoriesCallback {
            override fun onCommunityCategoriesDownloaded(communityCategoriesList: CommunityCategoriesList) {
                if (communityCategoriesList.data != null && !communityCategoriesList.data.isEmpty()) {
                    // Syncs the downloaded categories into the database, together with the stored
                    // community category id and department id.
                    communityDatabase.syncCommunityCategories(
                        communityCategoriesList.data,
                        prefUtil.communityCategoryId,
                        prefUtil.departmentId
                    )
                } else {
                    // An empty response deletes all cached categories, so the read-back below is
                    // empty and error 104 follows.
                    communityDatabase.deskCommunityCategoryDAO().deleteCommunityCategories()
                }
                // Reading back through getViewableCommunityCategories means the caller gets the
                // database's filtered view of the categories, not the raw response.
                val categoryDbList = communityDatabase.getViewableCommunityCategories(null)
                if (categoryDbList.isEmpty()) {
                    onFailure(
                        ZDPortalException(
                            104,
                            "No data"
                        )
                    )
                } else {
                    // The create-topic list is refreshed only for signed-in users. Otherwise
                    // createTopicCategoryList keeps its previous value, which may be null.
                    if(prefUtil.isUserSignedIn) {
                        createTopicCategoryList =
                            communityDatabase.getCreateTopicCommunityList(null)
                    }
                    onSuccess(categoryDbList, false)
                }
            }

            override fun onException(exception: ZDPortalException) {
                // Error code 101 keeps the cached categories. Any other error deletes them before
                // failure is reported.
                if (101 != exception.errorCode) {
                    communityDatabase.deskCommunityCategoryDAO().deleteCommunityCategories()
                }
                onFailure(exception)
            }
        }
        ZDPortalCommunityAPI.getCommunityCategories(categoriesCallback, null)
    }

    /**
     * Reads the viewable child categories of categoryId from the database only, with no network
     * call. An empty result fails with 104, and a non-empty one is passed on with isFromDatabase
     * false.
     */
    fun getCategories(
        categoryId: String,
        onSuccess: (categories: List<CommunityCategoryEntity>, isFromDatabase: Boolean) -> Unit,
        onFailure: (exception: ZDPortalException) -> Unit
    ) {
        val categoryDbList = communityDatabase.getViewableCommunityCategories(categoryId)
        if (categoryDbList.isEmpty()) {
            onFailure(
                ZDPortalException(
                    104,
                    "No data"
                )
            )
        } else {
            onSuccess(categoryDbList, false)
        }
    }

    /**
     * Fetches a page of most-discussed topics from the network, with no caching. hasMore is true
     * when the page size equals limit.
     */
    fun getMostPopDisTopics(
        categoryId: String?,
        type: String,
        from: Int,
        limit: Int,
        onSuccess: (topics: List<TopicEntity>, hasMore: Boolean, isFromDatabase: Boolean) -> Unit,
        onFailure: (exception: ZDPortalException) -> Unit
    ) {

        val options = HashMap<String, String>()
        options.put("from", from.toString())
        options.put("limit", limit.toString())
        // Only a null categoryId falls back to the stored community category id. Any other value,
        // "-1" included, is sent as given.
        if (categoryId != null) {
            options["categoryId"] = categoryId
        } else if (!TextUtils.isEmpty(prefUtil.communityCategoryId)) {
            options["categoryId"] = prefUtil.communityCategoryId
        }
        ZDPortalCommunityAPI.getMostDiscussedTopics(
            object : ZDPortalCallback.CommunityTopicsCallback {
                override fun onCommunityTopicsDownloaded(topicsList: DeskTopicsList?) {
                    if (topicsList?.data != null && topicsList.data.isNotEmpty()) {
                        val topicDataString: String? = gson.toJson(topicsList.data)
                        val topicsList =
                            gson.fromJson(
                                topicDataString,
                                object : TypeToken<ArrayList<TopicEntity>>() {}.type
                            ) as ArrayList<TopicEntity>
                        onSuccess(topicsList, topicsList.size == limit, false)
                    } else {
                        onFailure(
                            ZDPortalException(
                                104,
                                "No data"
                            )
                        )
                    }
                }

                override fun onException(exception: ZDPortalException) {
                    onFailure(exception)
                }
            },
            options
        )
    }

    /**
     * Fetches at most five top contributors, with no paging. A null categId sends no category
     * filter, and there is no fallback to the stored id. A non-null but empty list still counts as
     * success.
     */
    fun getTopContributors(
        categId: String?,
        onSuccess: (contributors: List<ASAPUser>) -> Unit,
        onFailure: (exception: ZDPortalException) -> Unit
    ) {

        val options = HashMap<String, String>()
        categId?.let { options["categoryId"] = categId }
        options.put("limit", (5).toString())
        ZDPortalCommunityAPI.getTopContributors(object :
            ZDPortalCallback.CommunityContributorsCallback {
            override fun onCommunityContributorsDownloaded(contributorsList: CommunityContributorsList?) {
                if (contributorsList?.contributorsList != null) {
                    onSuccess(contributorsList.contributorsList!!)
                } else {
                    onFailure(
                        ZDPortalException(
                            104,
                            "No data"
                        )
                    )
                }
            }

            override fun onException(exception: ZDPortalException) {
                onFailure(exception)
            }

        }, options)
    }

    /**
     * Reads the public child categories of categoryId straight from the DAO, synchronously, with
     * no network call.
     */
    fun getPublicCommunityChildCategories(categoryId: String?): List<CommunityCategoryEntity> {
        return communityDatabase.deskCommunityCategoryDAO()
            .getPublicCommunityCategories(categoryId)
    }

    /**
     * A synchronous, cache-only overload that returns the root categories currently stored,
     * without starting the database stream or the network fetch.
     */
    fun getRootCategories(): List<CommunityCategoryEntity> {
        return communityDatabase.getViewableCommunityCategories(null)
    }

    /**
     * Pages through a category's followers 25 at a time. hasMore is true only when exactly 25 come
     * back, so a final page of exactly 25 costs one more request, which then fails with 104.
     */
    fun getCategoryFollowers(
        categId: String,
        from: Int,
        onSuccess: (category: List<ASAPUser>, hasMore: Boolean) -> Unit,
        onFailure: (exception: ZDPortalException) -> Unit
    ) {
        val options = HashMap<String, String>()
        options.put("from", from.toString())
        options.put("limit", (25).toString())
        ZDPortalCommunityAPI.getCategoryFollowers(
            categId,
            object : ZDPortalCallback.CommunityFollowCallbackList {
                override fun onCategoryFollowAvailable(followers: ASAPUsersList?) {
                    if (followers?.data != null && followers.data.isNotEmpty()) {
                        onSuccess(followers.data, followers.data.size == 25)
                    } else {
                        onFailure(
                            ZDPortalException(
                                104,
                                "No data"
                            )
                        )
                    }
                }

                override fun onException(exception: ZDPortalException) {
                    onFailure(exception)
                }
            }, options
        )
    }

    /**
     * Pages through a topic's participants, using the caller's limit. An empty or null page is
     * reported as error 104.
     */
    fun getTopicParticipants(
        topicId: String,
        from: Int,
        limit: Int,
        onSuccess: (participants: List<ASAPUser>, hasMore: Boolean) -> Unit,
        onFailure: (exception: ZDPortalException) -> Unit
    ) {
        val options = HashMap<String, String>()
        options.put("from", from.toString())
        options.put("limit", limit.toString())
        ZDPortalCommunityAPI.getTopicParticipants(
            object : ZDPortalCallback.CommunityParticipantsCallback {
                override fun onCommunityParticipantsAvailable(participants: ASAPUsersList?) {
                    if (participants?.data != null && participants.data.isNotEmpty()) {
                        onSuccess(participants.data, participants.data.size == limit)
                    } else {
                        onFailure(
                            ZDPortalException(
                                104,
                                "No data"
                            )
                        )
                    }
                }

                override fun onException(exception: ZDPortalException) {
                    onFailure(exception)
                }
            }, topicId, options
        )
    }

    /**
     * isFollowing is the current state: true sends an unfollow request, false sends a follow
     * request. Nothing in the local database changes.
     */
    fun followTopic(
        id: String?,
        isFollowing: Boolean,
        onSuccess: () -> Unit,
        onFailure: (exception: ZDPortalException) -> Unit
    ) {
        val callback = object : ZDPortalCallback.CommunityFollowCallback {
            override fun onFollowSuccess() {
                onSuccess()
            }

            override fun onException(exception: ZDPortalException) {
                onFailure(exception)
            }
        }
        if (isFollowing)
            ZDPortalCommunityAPI.unFollowTopic(
                callback,
                id,
                null
            )
        else
            ZDPortalCommunityAPI.followTopic(
                callback,
                id,
                null
            )
    }

    /**
     * Toggles the follow state of a category (true means it is currently followed). On success the
     * cached category row is updated to match.
     */
    fun followCategory(
        categId: String?,
        isFollowing: Boolean,
        onSuccess: () -> Unit,
        onFailure: (exception: ZDPortalException) -> Unit
    ) {
        val callback = object : ZDPortalCallback.CommunityFollowCallback {
            override fun onFollowSuccess() {
                // Example: a category that is not followed, with 10 followers, becomes followed
                // with 11. Unfollowing a category with 11 gives 10. If the category is not cached,
                // only onSuccess runs.
                val categoryEntity =
                    communityDatabase.deskCommunityCategoryDAO().getCommunityCategory(categId)
                categoryEntity?.let {
                    it.isFollowing = !isFollowing
                    it.followersCount =
                        if (!isFollowing) categoryEntity.followersCount + 1 else categoryEntity.followersCount - 1
                    communityDatabase.deskCommunityCategoryDAO()
                        .insertCommunityCategory(categoryEntity)
                }
                onSuccess()
            }

            override fun onException(exception: ZDPortalException) {
                onFailure(exception)
            }
        }
        if (isFollowing)
            ZDPortalCommunityAPI.unFollowCategory(callback, categId, null)
        else
            ZDPortalCommunityAPI.followCategory(callback, categId, null)
    }

    /**
     * Fetches ten badges starting at fromIndex. A null badges object is reported as error 104,
     * while a null exception is dropped and neither callback runs.
     */
    fun getUserBadges(
        userId: String?,
        fromIndex: Int,
        onSuccess: (badges: ASAPBadges) -> Unit,
        onFailure: (exception: ZDPortalException) -> Unit
    ) {
        val options = HashMap<String, String>()
        options.put("from", fromIndex.toString())
        options.put("limit", (10).toString())
        ZDPortalUsersAPI.getUserBadges(object : ZDPortalCallback.CommunityUserBadgesCallback {
            override fun onCommunityUserBadgesAvailable(communityASAPBadges: ASAPBadges?) {
                if (communityASAPBadges != null)
                    onSuccess(communityASAPBadges)
                else
                    onFailure(ZDPortalException(104, "ASAPBadges object is null"))
            }

            override fun onException(exception: ZDPortalException?) {
                exception?.let {
                    onFailure(exception)
                }
            }

        }, userId, options)
    }

    /**
     * Fetches the user's scoreboards, with no options. A null result fails with 104, and a null
     * exception calls neither callback.
     */
    fun getScoreBoard(
        userId: String?,
        onSuccess: (scoreBoards: ASAPScoreBoards) -> Unit,
        onFailure: (exception: ZDPortalException) -> Unit
    ) {
        ZDPortalUsersAPI.getScoreBoard(object : ZDPortalCallback.CommunityScoreBoardsCallback {
            override fun onCommunityScoreBoardsAvailable(scoreBoards: ASAPScoreBoards?) {
                if (scoreBoards != null)
                    onSuccess(scoreBoards)
                else
                    onFailure(ZDPortalException(104, "ASAPScoreBoards object is null"))
            }

            override fun onException(exception: ZDPortalException?) {
                exception?.let {
                    onFailure(exception)
                }
            }
        }, userId, HashMap())
    }

    /**
     * Fetches the user's game achievements. A null result is error 104, and a null exception is
     * dropped.
     */
    fun getUserGameAchievements(
        userId: String?,
        onSuccess: (achievement: ASAPGameAchievement) -> Unit,
        onFailure: (exception: ZDPortalException) -> Unit
    ) {
        ZDPortalUsersAPI.getUserGameAchievements(
            object : ZDPortalCallback.CommunityUserGameAchievementsCallback {
                override fun onCommunityUserGameAchievementsAvailable(asapGameAchievement: ASAPGameAchievement?) {
                    if (asapGameAchievement != null)
                        onSuccess(asapGameAchievement)
                    else
                        onFailure(
                            ZDPortalException(
                                104,
                                "ASAPGameAchievement object is null"
                            )
                        )
                }

                override fun onException(exception: ZDPortalException?) {
                    exception?.let {
                        onFailure(exception)
                    }
                }
            }, userId, HashMap<String, String>()
        )
    }

    /**
     * Here isFollow true means follow. This is the opposite sense from the isFollowing flag in
     * followTopic and followCategory.
     */
    fun followUnFollowCommunityUser(
        userId: String?,
        isFollow: Boolean,
        onSuccess: () -> Unit,
        onFailure: (exception: ZDPortalException) -> Unit
    ) {
        val userFollowCallback = object : ZDPortalCallback.CommunityFollowCallback {
            override fun onFollowSuccess() {
                onSuccess()
            }

            override fun onException(exception: ZDPortalException) {
                onFailure(exception)
            }
        }
        if (isFollow) {
            ZDPortalUsersAPI.followUser(
                userId,
                userFollowCallback,
                HashMap<String, String>()
            )
        } else {
            ZDPortalUsersAPI.unFollowUser(
                userId,
                userFollowCallback,
                HashMap<String, String>()
            )
        }
    }

    /**
     * Fetches one category from the network and converts it to CommunityCategoryEntity. The result
     * is passed to the caller but not written to the database.
     */
    fun getCommunityCategoryDetails(
        categId: String?,
        onSuccess: (category: CommunityCategoryEntity) -> Unit,
        onFailure: (exception: ZDPortalException?) -> Unit
    ) {
        ZDPortalCommunityAPI.getCommunityCategory(
            object : ZDPortalCallback.CommunityCategoryCallback {
                override fun onCommunityCategoryDownloaded(category: CommunityCategory) {
                    val categoryString: String? = gson.toJson(category)
                    val categoryData = gson.fromJson(
                        categoryString,
                        CommunityCategoryEntity::class.java
                    )
                    onSuccess(categoryData)
                }

                override fun onException(exception: ZDPortalException) {
                    onFailure(exception)
                }
            },
            categId,
            null
        )
    }

    /**
     * Fetches a user's details. A null user is passed to onSuccess as is, not turned into a
     * failure.
     */
    fun getCommunityUser(
        userId: String,
        onSuccess: (user: ASAPCommunityUser?) -> Unit,
        onFailure: (exception: ZDPortalException) -> Unit
    ) {
        val callback = object : ZDPortalCallback.CommunityUserDetailsCallback {
            override fun onCommunityUserDetailsAvailable(communityUser: ASAPCommunityUser?) {
                onSuccess(communityUser)
            }

            override fun onException(exception: ZDPortalException) {
                onFailure(exception)
            }
        }
        ZDPortalUsersAPI.getUserDetails(
            userId,
            callback,
            HashMap<String, String>()
        )
    }

    /**
     * Pages through a topic's comments, newest first, 25 at a time. Comments are converted to
     * entities in one list round trip, and hasMore is true when exactly 25 arrive.
     */
    fun getTopicComments(
        from: Int,
        topicId: String,
        onSuccess: (comments: List<CommunityTopicCommentEntity>, hasMore: Boolean) -> Unit,
        onFailure: (exception: ZDPortalException) -> Unit
    ) {
        val options = HashMap<String, String>()
        options.put("from", from.toString())
        options.put("limit", (25).toString())
        options.put("isDescending", "true")
        ZDPortalCommunityAPI.getTopicComments(
            object : ZDPortalCallback.CommunityTopicCommentsCallback {
                override fun onCommunityTopicCommentsDownloaded(topicCommentsList: List<CommunityTopicComment>) {
                    val topicCommentsString: String? = gson.toJson(topicCommentsList)
                    val topicCommentsData = gson.fromJson<List<CommunityTopicCommentEntity>>(
                        topicCommentsString,
                        object : TypeToken<List<CommunityTopicCommentEntity?>?>() {}.type
                    )
                    onSuccess(
                        topicCommentsData,
                        topicCommentsList.size == 25
                    )
                }

                override fun onException(exception: ZDPortalException) {
                    onFailure(exception)
                }

            }, topicId, options
        )
    }

    /**
     * Cache-only check. A category missing from the database counts as not followed.
     */
    fun isCategoryFollowing(categId: String?): Boolean {
        val category = communityDatabase.deskCommunityCategoryDAO().getCommunityCategory(categId)
        return category != null && category.isFollowing
    }

    /**
     * True when the category or its immediate parent is followed, based on cached rows. Ancestors
     * above the parent are not checked.
     */
    fun isCategoryorParentFollowing(categId: String?): Boolean {
        val category = communityDatabase.deskCommunityCategoryDAO().getCommunityCategory(categId)
        if (category != null && category.isFollowing) return true
        return if (category?.parentCategoryId != null) {
            communityDatabase.deskCommunityCategoryDAO()
                .getCommunityCategory(category.parentCategoryId).isFollowing
        } else
            false
    }

    /**
     * Adds or edits a comment or reply, based on which ids are present. A replyId edits that
     * reply. Otherwise a commentId edits the comment when isEdit is true, or adds a reply under it
     * when false. With neither id, a new top-level comment is added.
     */
    fun addOrUpdateComment(
        topicId: String?,
        commentId: String?,
        replyId: String?,
        categoryId: String?,
        isEdit: Boolean,
        commentData: HashMap<String, Any>,
        onSuccess: (comment: CommunityTopicCommentEntity) -> Unit,
        onFail: (exception: ZDPortalException?) -> Unit
    ) {
        val addCommentCallback = object : ZDPortalCallback.CommunityAddCommentCallback {
            override fun onTopicCommentAdded(topicComment: CommunityTopicComment?) {
                // Adding raises the category's cached comment count unless the new comment is
                // awaiting approval. A null response also passes this check, because null is not
                // equal to the status string.
                if (topicComment?.status != "AWAITINGAPPROVAL") {
                    communityDatabase.deskCommunityCategoryDAO()
                        .checkAndUpdateCommentsCount(categoryId, true)
                }
                var topicCommentDataString: String? = gson.toJson(topicComment)
                val topicCommentDatas: CommunityTopicCommentEntity = gson.fromJson(
                    topicCommentDataString,
                    CommunityTopicCommentEntity::class.java
                )
                // For a reply, the entity takes the id of the comment it was posted under.
                if (commentId != null) {
                    topicCommentDatas.commentId = commentId
                }
                onSuccess(topicCommentDatas)
            }

            override fun onException(exception: ZDPortalException?) {
                onFail(exception)
            }

        }
        // Edits pass the converted comment on without changing any cached count.
        val updateCommentCallback = object : ZDPortalCallback.CommunityUpdateCommentCallback {
            override fun onTopicCommentUpdated(topicComment: CommunityTopicComment?) {
                val topicCommentDataString: String? = gson.toJson(topicComment)
                val topicCommentDatas: CommunityTopicCommentEntity = gson.fromJson(
                    topicCommentDataString,
                    CommunityTopicCommentEntity::class.java
                )
                onSuccess(topicCommentDatas)
            }

            override fun onException(exception: ZDPortalException?) {
                onFail(exception)
            }

        }
        // Each let returns the API call's Unit result when it runs. The elvis fallbacks therefore
        // run only when the id before them is null.
        replyId?.let {
            ZDPortalCommunityAPI.editTopicCommentReply(
                updateCommentCallback,
                commentData,
                topicId,
                commentId,
                replyId,
                null
            )
        }
            ?: commentId?.let {
                if (isEdit) {
                    ZDPortalCommunityAPI.editTopicComment(
                        updateCommentCallback,
                        commentData,
                        topicId,
                        commentId,
                        null
                    )
                } else {
                    ZDPortalCommunityAPI.addTopicCommentReply(
                        addCommentCallback,
                        commentData,
                        topicId,
                        commentId,
                        null
                    )
                }
            } ?: kotlin.run {
            ZDPortalCommunityAPI.addTopicComment(
                addCommentCallback,
                commentData,
                topicId,
                null
            )
        }
    }

    /**
     * Sends a vote for the topic and relays the outcome. No cached topic is changed.
     */
    fun voteTopic(
        id: String?,
        onSuccess: () -> Unit,
        onFailure: (exception: ZDPortalException) -> Unit
    ) {
        ZDPortalCommunityAPI.voteTopic(object : ZDPortalCallback.CommunityVoteCallback {
            override fun onVoteSuccess() {
                onSuccess()
            }

            override fun onException(exception: ZDPortalException) {
                onFailure(exception)
            }
        }, id, null)
    }

    /**
     * Deletes a comment, or one of its replies when replyId is given. Cached counts are not
     * changed.
     */
    fun deleteTopicComment(
        topicId: String?,
        commentId: String?,
        replyId: String?,
        onSuccess: () -> Unit,
        onFailure: (exception: ZDPortalException) -> Unit
    ) {
        val commentCallback = object : ZDPortalCallback.CommunityDeleteCommentCallback {
            override fun onTopicCommentDeleted() {
                onSuccess()
            }

            override fun onException(exception: ZDPortalException) {
                onFailure(exception)
            }
        }
        // A null or empty replyId deletes the whole comment. Any other value deletes only that
        // reply.
        if (TextUtils.isEmpty(replyId)) {
            ZDPortalCommunityAPI.deleteTopicComment(
                commentCallback,
                topicId,
                commentId,
                null
            )
        } else {
            ZDPortalCommunityAPI.deleteTopicCommentReply(
                commentCallback,
                topicId,
                commentId,
                replyId,
                null
            )
        }
    }

    /**
     * Reports whether userId is among the users the current user follows, through the callback. A
     * non-empty cached list is searched directly. Otherwise the list is fetched, stored, then
     * searched.
     */
    fun isFollowing(userId: String?, onFollowersFetchSuccess: (result: Boolean) -> Unit) {
        val checkIsFollowing: () -> Unit = {
            myFollowingUsers?.data?.find { it?.id == userId }?.let {
                onFollowersFetchSuccess(true)
            } ?: onFollowersFetchSuccess(false)
        }
        // An empty or missing cached list triggers a new fetch, so users who follow nobody get a
        // request on every call.
        if (myFollowingUsers?.data?.isNotEmpty() == true) {
            checkIsFollowing()
        } else {
            ZDPortalUsersAPI.myFollowedUsers(
                object : ZDPortalCallback.CommunityMyFollowedUsersCallback {
                    override fun onMyFollowedUsersAvailable(communityASAPUsersList: ASAPUsersList?) {
                        myFollowingUsers = communityASAPUsersList
                        checkIsFollowing()
                    }

                    // A failed fetch reports false instead of an error, so callers cannot tell
                    // failure from not following.
                    override fun onException(exception: ZDPortalException?) {
                        onFollowersFetchSuccess(false)
                    }
                }, HashMap<String, String>()
            )
        }

    }

    /**
     * Deletes a topic on the server. On success it removes the cached row and lowers the
     * category's topic count, unless skipCountUpdate is true.
     */
    fun deleteTopic(
        topicId: String,
        categoryId: String?,
        skipCountUpdate: Boolean = false,
        onSuccess: () -> Unit,
        onFailure: (exception: ZDPortalException?) -> Unit
    ) {
        ZDPortalCommunityAPI.deleteTopic(
            object : ZDPortalCallback.CommunityDeleteTopicCallback {
                override fun onTopicDeleted() {
                    communityDatabase.deskTopicDAO().deleteTopic(topicId)
                    if (!skipCountUpdate) {
                        communityDatabase.deskCommunityCategoryDAO()
                            .checkAndUpdateTopicsCount(categoryId, false)
                    }
                    onSuccess()
                }

                override fun onException(exception: ZDPortalException?) {
                    onFailure(exception)
                }
            },
            topicId,
            null
        )
    }

    /**
     * Moves a topic to another category. Callbacks come first in this signature, and no cached
     * rows are changed.
     */
    fun moveTopic(
        onSuccess: () -> Unit,
        onFailure: (exception: ZDPortalException) -> Unit,
        topicId: String,
        categoryId: String
    ) {
        ZDPortalCommunityAPI.moveTopic(
            object : ZDPortalCallback.CommunityMoveTopicCallback {
                override fun onTopicMoved() {
                    onSuccess()
                }

                override fun onException(exception: ZDPortalException) {
                    onFailure(exception)
                }
            },
            topicId,
            categoryId,
            null
        )
    }

    /**
     * Searches topics 25 at a time. hasMore is true when exactly 25 come back. searchStr is passed
     * back with each result, and an empty result fails with 104.
     */
    fun searchTopics(
        searchStr: String,
        from: Int,
        type: String?,
        categoryId: String?,
        sortOption: String?,
        onSuccess: (topics: List<TopicEntity>, hasMore: Boolean, isFromDatabase: Boolean, search: String) -> Unit,
        onFailure: (exception: ZDPortalException) -> Unit
    ) {
        val options = HashMap<String, String>()
        options["searchStr"] = searchStr
        options["from"] = from.toString()
        options["limit"] = "25"
        type?.let { options["type"] = it }
        // A null categoryId falls back to the stored community category id, read through a fresh
        // preference lookup instead of the prefUtil field.
        categoryId?.let { options["categoryId"] = it } ?: run {
            if (!TextUtils.isEmpty(
                    ZohoDeskPrefUtil.getInstance(context).communityCategoryId
                )
            ) {
                options["categoryId"] = ZohoDeskPrefUtil.getInstance(context).communityCategoryId
            }
        }
        // Codes 122334 and 122335 map to createdTime order, descending and ascending. Any other
        // non-null value sorts by relevance, and null leaves sorting to the server.
        sortOption?.let {
            when (sortOption) {
                "122334" -> {
                    options["sortBy"] = "createdTime"
                    options["isDescending"] = "true"

                }
                "122335" -> {
                    options["sortBy"] = "createdTime"
                    options["isDescending"] = "false"

                }
                else -> {
                    options["sortBy"] = "relevance"
                    options["isDescending"] = "false"
                }
            }

        }
        ZDPortalCommunityAPI.searchTopics(
            object : ZDPortalCallback.CommunityTopicsCallback {
                override fun onCommunityTopicsDownloaded(topicsList: DeskTopicsList) {
                    if (topicsList.data != null && !topicsList.data.isEmpty()) {
                        val topicDataString: String? = gson.toJson(topicsList.data)
                        val topicEntities =
                            gson.fromJson(
                                topicDataString,
                                object : TypeToken<ArrayList<TopicEntity>>() {}.type
                            ) as ArrayList<TopicEntity>
                        onSuccess(topicEntities, topicEntities.size == 25, false, searchStr)
                    } else {
                        onFailure(ZDPortalException(104, "No data"))
                    }
                }

                override fun onException(exception: ZDPortalException) {
                    onFailure(exception)
                }
            },
            options
        )
    }

    /**
     * Returns the topic types from the cached preference. If there is none yet, the preference is
     * fetched once and stored before onSuccess runs.
     */
    fun syncPreferences(
        onSuccess: (ArrayList<String>) -> Unit,
        onFailure: (ZDPortalException) -> Unit
    ) {
        if (preference != null) {
            onSuccess(preference!!.topicTypes)
        } else {
            ZDPortalCommunityAPI.getCommunityPreference(
                object : ZDPortalCallback.CommunityPreferenceCallback {
                    override fun onCommunityPreferenceDownloaded(communityPreference: CommunityPreference) {
                        preference = communityPreference
                        onSuccess(preference!!.topicTypes)
                    }

                    override fun onException(exception: ZDPortalException) {
                        onFailure(exception)
                    }
                },
                null
            )
        }
    }

    /**
     * Builds the topic body and updates the topic when topicId is non-empty, or creates a new
     * topic otherwise. Tags and attachment ids are sent as lists, notifyMe as a string, and
     * isDraft as a boolean.
     */
    fun addEditTopic(
        onSuccess: (topicDatas: CommunityTopic) -> Unit,
        onFailure: (exception: ZDPortalException) -> Unit,
        topicId: String?,
        subject: String,
        content: String,
        type: String,
        categoryId: String,
        isDraft: Boolean,
        tags: List<String>,
        attachmentIds: List<String>,
        notifyMe: Boolean,
        isAlreadyDraft: Boolean
    ) {
        val topicCallback: ZDPortalCallback.CommunityAddTopicCallback =
            object : ZDPortalCallback.CommunityAddTopicCallback {
                override fun onTopicAdded(topicDetails: CommunityTopic) {
                    // A new topic raises its category's cached topic count unless it is awaiting
                    // approval.
                    if (topicDetails.status != "AWAITINGAPPROVAL") {
                        communityDatabase.deskCommunityCategoryDAO()
                            .checkAndUpdateTopicsCount(topicDetails.categoryId, true)
                    }
                    onSuccess(topicDetails)
                }

                override fun onException(exception: ZDPortalException) {
                    onFailure(exception)
                }
            }
        val options = HashMap<String, String>()
        options["include"] = "attachments"
        val addTopicData = HashMap<String, Any>()
        addTopicData["subject"] = subject
        addTopicData["content"] = content
        addTopicData["type"] = type
        addTopicData["tags"] = tags
        addTopicData["attachmentIds"] = attachmentIds
        addTopicData["notifyMe"] = notifyMe.toString()
        // An empty categoryId is left out of the body.
        if (!TextUtils.isEmpty(categoryId)) {
            addTopicData["categoryId"] = categoryId
        }
        addTopicData["isDraft"] = isDraft
        if (!TextUtils.isEmpty(topicId)) {
            ZDPortalCommunityAPI.updateTopic(
                object : ZDPortalCallback.CommunityUpdateTopicCallback {
                    override fun onTopicUpdated(topicDetails: CommunityTopic) {
                        // A published draft now counts towards its category's topics
                        if (isAlreadyDraft && !isDraft && topicDetails.status != "AWAITINGAPPROVAL") {
                            communityDatabase.deskCommunityCategoryDAO()
                                .checkAndUpdateTopicsCount(topicDetails.categoryId, true)
                        }
                        onSuccess(topicDetails)
                    }

                    override fun onException(exception: ZDPortalException) {
                        onFailure(exception)
                    }
                },
                topicId,
                addTopicData, options
            )
        } else {
            ZDPortalCommunityAPI.addNewTopic(topicCallback, addTopicData, options)
        }
    }

    /**
     * Returns drafts page by page. hasMore compares the number of drafts loaded so far with the
     * server's total: with count 40, a first page of 25 gives true, and adding the next 15 gives
     * 40 < 40, so false.
     */
    fun getMyDraftTopics(
        from: Int,
        onSuccess: (data: DeskTopicsList, hasMore: Boolean) -> Unit,
        onFailure: (exception: ZDPortalException) -> Unit
    ) {
        // After any fetch, a request for the first page returns the whole accumulated draftsList
        // without a network call. A stored count of 0 fails with 104.
        if (from == 1 && isDraftsFetched) {
            draftsList.takeIf { it.count != 0 }?.let {
                onSuccess(it,  it.data.size < it.count)
            } ?: kotlin.run {
                onFailure(ZDPortalException(104, "No data"))
            }
        } else {
            val options = HashMap<String, String>()
            options["from"] = from.toString()
            options["limit"] = "25"
            ZDPortalCommunityAPI.getTopicDraftsList(
                object : ZDPortalCallback.CommunityTopicsCallback {
                    override fun onCommunityTopicsDownloaded(topicsList: DeskTopicsList) {
                        isDraftsFetched = true
                        if (topicsList.data?.isNotEmpty() == true) {
                            // The first page replaces the stored list, and later pages append to
                            // it. onSuccess still receives only the page just downloaded.
                            if (from == 1) {
                                draftsList = topicsList
                            } else {
                                draftsList?.data?.addAll(topicsList.data!!)
                            }
                            onSuccess(topicsList, (draftsList?.data?.size
                                ?: 0) < topicsList.count)
                        } else {
                            onFailure(
                                ZDPortalException(
                                    104,
                                    "No data"
                                )
                            )
                        }
                    }

                    override fun onException(exception: ZDPortalException) {
                        onFailure(exception)
                    }

                }, options
            )
        }
    }

    /**
     * Returns the preference's default topic type, or "" until syncPreferences has stored a
     * preference.
     */
    fun getDefaultTopicType(): String {
        return preference?.defaultTopicType ?: ""
    }

    /**
     * Returns the preference's landing page value, or "" until syncPreferences has run.
     */
    fun getLandingPagePreference(): String {
        return preference?.landingPage ?: ""
    }

    /**
     * Returns the categories a user can create topics in. When not loaded yet, it waits for the
     * network result of getRootCategories and ignores the earlier cache emission, because that
     * sync is what fills createTopicCategoryList. An empty list gives error 104.
     */
    fun getCreateTopicCommunityList(
        onSuccess: (categoryList: ArrayList<CommunityCategoryEntity>) -> Unit,
        onFailure: (exception: ZDPortalException) -> Unit
    ) {
        if (createTopicCategoryList == null) {
            getRootCategories(
                onSuccess = { categoryList, isFromDb ->
                    if(!isFromDb) {
                        if (categoryList.isEmpty()) {
                            onFailure(
                                ZDPortalException(
                                    104,
                                    "No data"
                                )
                            )
                        } else if (createTopicCategoryList!!.isEmpty()) {
                            onFailure(
                                ZDPortalException(
                                    104,
                                    "No data"
                                )
                            )
                        } else {
                            onSuccess(createTopicCategoryList!!)
                        }
                    }
                },
                onFailure = {
                    onFailure(it)
                }
            )
        } else if (createTopicCategoryList!!.isEmpty()) {
            onFailure(
                ZDPortalException(
                    104,
                    "No data"
                )
            )
        } else {
            createTopicCategoryList?.let(onSuccess)
        }
    }

    /**
     * Fetches up to five knowledge-base articles related to the topic, in the app's current
     * language.
     */
    fun getRelatedArticlesByTopicID(
        topicId: String,
        onSuccess: (kbArticlesList: KBArticlesList) -> Unit,
        onFailure: (exception: ZDPortalException?) -> Unit
    ) {
        val options = HashMap<String, String>()
        options["limit"] = "5"
        val locale = DeskCommonUtil.getInstance().language
        options["locale"] = locale
        ZDPortalCommunityAPI.getRelatedArticlesWithTopic(
            topicId,
            object : ZDPortalCallback.ArticlesCallback {
                override fun onArticlesDownloaded(articlesList: KBArticlesList?) {
                    onSuccess(articlesList!!)
                }

                override fun onException(exception: ZDPortalException?) {
                    onFailure(exception)
                }
            },
            options
        )
    }

    /**
     * Resets the in-memory caches so they are rebuilt on next use. The database and the cached
     * preference are left as they are.
     */
    fun clearOldData() {
        mCommunityList = ArrayList()
        followingCategoryIdsList = ArrayList()
        draftsList = DeskTopicsList()
        isDraftsFetched = false
        myFollowingUsers = null
        createTopicCategoryList = null
    }

    /**
     * Keeps draftsList in step after a save, without a refetch. Saving a new draft puts it first
     * and adds 1 to count. Saving an existing draft moves it to the top with the new data.
     * Publishing a draft removes it and takes 1 from count. Saving a non-draft as a topic changes
     * nothing.
     */
    fun updateDrafts(data: CommunityTopic, isDraft: Boolean, isSaveAsDraft: Boolean) {
        draftsList?.let {
            if (!isDraft && isSaveAsDraft) {
                it.data?.add(0, data)
                it.count += 1
            } else if (isDraft && isSaveAsDraft) {
                // The draft is found by id, and its entry is replaced by the newly returned data.
                val index = it.data.indexOfFirst {
                    it.id == data.id
                }
                it.data.removeAt(index)
                it.data.add(0, data)
            } else if (isDraft && !isSaveAsDraft) {
                val index = it.data.indexOfFirst {
                    it.id == data.id
                }
                it.data.removeAt(index)
                it.count -= 1
            }
        }
    }
}
