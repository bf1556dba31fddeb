/*
 * Serves knowledge-base categories, articles, comments, attachments, feedback and votes by
 * combining a local database with ZDPortalKBAPI requests, and hands results back through onSuccess
 * and onFailure lambdas. Several methods first report what the database already holds and then
 * issue a request. The request's callback writes the server data into the database and reads it
 * back, so the second onSuccess reflects the stored state. An empty result is reported as
 * ZDPortalException 104 "No data". On a first-page failure, any error code except 101 clears the
 * related stored rows. The database handle, preferences and Gson instance are shared by all
 * methods, as are KBUtil's recent and popular article maps; getInstance hands out one shared
 * repository.
 */
package com.zoho.desk.asap.kb.repositorys

import android.content.Context
import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.ZDPortalKBAPI
import com.zoho.desk.asap.api.response.ASAPAttachment
import com.zoho.desk.asap.api.response.ASAPAttachmentsList
import com.zoho.desk.asap.api.response.ArticleComment
import com.zoho.desk.asap.api.response.ArticleCommentsList
import com.zoho.desk.asap.api.response.KBArticle
import com.zoho.desk.asap.api.response.KBArticlesList
import com.zoho.desk.asap.api.response.KBCategoriesList
import com.zoho.desk.asap.api.response.KBCategory
import com.zoho.desk.asap.api.response.KBPrevNextArticlesList
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.kb.entities.KBArticleEntity
import com.zoho.desk.asap.kb.entities.KBCategoryEntitiy
import com.zoho.desk.asap.kb.localdata.DeskKBDatabase
import com.zoho.desk.asap.kb.utils.KBUtil

/**
 * Keeps the context because every request and local query looks up the locale through
 * KBUtil.getLocaleToSend(context).
 */
class KBAPIRepo(private val context: Context) {
    /**
     * The database handle is obtained once per repository, and every DAO read and sync goes
     * through it.
     */
    private var kbDatabase = DeskKBDatabase.getInMemoryDatabaseDeskKBDatabase(context)
    private val prefUtil = ZohoDeskPrefUtil.getInstance(context)
    /**
     * Converts API response models into database entities by serializing them to JSON and parsing
     * the JSON as the entity type, so only fields whose names match are carried over.
     */
    private val gsonObj = Gson()
    /**
     * Loads the child categories of categoryId. The stored children are reported first, and the
     * category tree is requested only when isFirstNav is true.
     */
    fun getCategories(
        categoryId: String,
        isFirstNav: Boolean,
        onSuccess: (list: List<KBCategoryEntitiy>, isLoadMoreEnable: Boolean, fromlocal: Boolean) -> Unit,
        onFailure: (exp: ZDPortalException) -> Unit
    ) {
        // The stored children are reported before any request. When isFirstNav is false, this is
        // the only result, and an empty local list produces the 104 failure.
        fetchLocalCategories(
            categoryId,
            onSuccess,
            onFailure,
            isRefreshing = isFirstNav,
            isLoadMoreAvail = false
        )
        val params = HashMap<String, String>()
        params["locale"] = KBUtil.getInstance().getLocaleToSend(context)
        params["hasArticles"] = "true"
        val categoryCallback = object : ZDPortalCallback.KBCategoryCallback {
            override fun onKBCategoryDownloaded(categoryNode: KBCategory) {
                val kbCategoriesList = KBCategoriesList()
                // The tree response nests children under categoryNode.child. Wrapping them in a
                // KBCategoriesList lets parseCategories treat them like the flat root list, with
                // categoryNode passed along for the sync.
                kbCategoriesList.data = categoryNode.child
                parseCategories(
                    categoryId, categoryNode, kbCategoriesList, onSuccess,
                    onFailure, false, false
                )
            }

            override fun onException(portalException: ZDPortalException) {
                // Error 101 leaves the database untouched. Any other error clears every table, not
                // only categories, so later local reads start from nothing.
                if (portalException.errorCode != 101) {
                    kbDatabase.clearAllTables()
                }
                onFailure(portalException)
            }
        }
        // When isFirstNav is false, the callback is built but no request is made.
        if (isFirstNav) {
            params["include"] = "sectionsCount,articlesCount,allArticleCount"
            ZDPortalKBAPI.getKBCategoriesTree(categoryCallback, categoryId, params)
        }
    }

    /**
     * This method to get root of categories
     */
    fun getRootCategories(
        from: Int, limit: Int,
        onSuccess: (list: List<KBCategoryEntitiy>, isLoadMoreEnable: Boolean, fromlocal: Boolean) -> Unit,
        onFailure: (exp: ZDPortalException) -> Unit
    ) {
        // from == 1 marks the first page. Stored root categories are reported first with the
        // refresh flag set, so an empty local result calls neither callback and the outcome is
        // left to the request.
        if (from == 1) { //FromLocal
            fetchLocalCategories(
                null,
                onSuccess,
                onFailure,
                isRefreshing = true,
                isLoadMoreAvail = false
            )
        }
        val params = HashMap<String, String>()
        params["locale"] = KBUtil.getInstance().getLocaleToSend(context)
        val categoryCallback = object : ZDPortalCallback.KBCategoriesCallback {
            override fun onKBCategoriesDownloaded(kbCategoriesList: KBCategoriesList?) {
                parseCategories(
                    null,
                    null,
                    kbCategoriesList,
                    onSuccess,
                    onFailure,
                    skipSync = from != 1,
                    isLoadMoreAvail = kbCategoriesList?.data?.size == limit
                )
            }

            override fun onException(exception: ZDPortalException) {
                // Only a failure on the first page clears the tables, and error 101 never does.
                if (from == 1 && exception.errorCode != 101) {
                    kbDatabase.clearAllTables()
                }
                onFailure(exception)
            }

        }
        // departmentId is sent only when the preference holds a non-empty value; otherwise
        // categories are not filtered by department.
        if (!TextUtils.isEmpty(prefUtil.getDepartmentId())) {
            params["departmentId"] = prefUtil.getDepartmentId()
        }
        params["from"] = from.toString()
        params["limit"] = limit.toString()
        params["hasArticles"] = "true"
        params["include"] = "sectionsCount,articlesCount,allArticleCount"
        ZDPortalKBAPI.geRootKBCategories(categoryCallback, params)
    }

    /**
     * This method to fetch Categories from Local db based on the Categoryid
     */
    private fun fetchLocalCategories(
        categoryId: String?,
        onSuccess: (list: List<KBCategoryEntitiy>, isLoadMoreEnable: Boolean, fromlocal: Boolean) -> Unit,
        onFailure: (exp: ZDPortalException) -> Unit,
        isRefreshing: Boolean,
        isLoadMoreAvail: Boolean
    ) {
        // A null categoryId asks the DAO for root categories; the locale limits the rows to the
        // current language.
        val localList = kbDatabase.deskKBDAO().getKBCategories(
            categoryId,
            KBUtil.getInstance().getLocaleToSend(context)
        )
        // An empty local list is silent while refreshing, because the pending request will report
        // the outcome. Otherwise it fails with 104.
        if (localList.isNotEmpty()) {
            onSuccess(localList, isRefreshing, isLoadMoreAvail)
        } else if (!isRefreshing) {
            onFailure(ZDPortalException(104, "No data"))
        }
    }

    /**
     * This method calls on success after getting categories from server and it use for syncing and database
     */
    private fun parseCategories(
        categoryId: String?, categoryNode: KBCategory?,
        kbCategoriesList: KBCategoriesList?,
        onSuccess: (list: List<KBCategoryEntitiy>, isLoadMoreEnable: Boolean, fromlocal: Boolean) -> Unit,
        onFailure: (exp: ZDPortalException) -> Unit, skipSync: Boolean, isLoadMoreAvail: Boolean
    ) {
        val gsonObj = Gson()
        // A non-empty server list is synced into the database under categoryId and categoryNode.
        // The skipSync flag is passed through to syncKBCategories.
        if (kbCategoriesList != null && kbCategoriesList.data.isNullOrEmpty().not()) {
            val data = kbDatabase.syncKBCategories(
                categoryId, categoryNode, kbCategoriesList.data, skipSync
            )
            // For later pages, the rows returned by the sync are reported directly, without the
            // full re-read below.
            if (skipSync) {
                onSuccess(data, false, isLoadMoreAvail)
                return
            }
        } else {
            // An empty or null server result means the categories are gone. It deletes all stored
            // categories for the root call, or only those under categoryId.
            if (TextUtils.isEmpty(categoryId)) {
                kbDatabase.deskKBDAO().deleteKBCategories()
            } else {
                kbDatabase.deskKBDAO().deleteKBCategories(categoryId)
            }
        }
        // Re-reading after the sync or delete makes the result match what is stored. An empty
        // read, for example after a delete, ends in the 104 failure.
        val list = kbDatabase.deskKBDAO().getKBCategories(
            categoryId,
            KBUtil.getInstance().getLocaleToSend(context)
        )
        if (list.isEmpty())
            onFailure(ZDPortalException(104, "No data"))
        else onSuccess(list, false, isLoadMoreAvail)
    }

    /*
* This method to fetch articles based on category id
*/
    fun getArticles(
        categoryId: String,
        from: Int, onSuccess: (list: List<KBArticleEntity>, isLoadMoreEnable: Boolean, fromlocal: Boolean) -> Unit,
        onFailure: (exp: ZDPortalException) -> Unit
    ) {
        // On the first page, stored articles of the category are shown at once with fromlocal
        // true; an empty local list is skipped silently.
        if (from == 1) {
            val data = kbDatabase.deskKBArticleDAO().getKBArticles(
                categoryId,
                KBUtil.getInstance().getLocaleToSend(context)
            )
            if (data.isNotEmpty()) {
                onSuccess(data, false, true)
            }
        }
        val params = HashMap<String, String>()
        params["categoryId"] = categoryId
        params["from"] = from.toString()
        // Articles are paged 50 at a time, and that size drives the more flag below.
        params["limit"] = "50"
        params["locale"] = KBUtil.getInstance().getLocaleToSend(context)
        val articlesCallback = object : ZDPortalCallback.ArticlesCallback {
            override fun onArticlesDownloaded(kbArticlesList: KBArticlesList) {
                val articles = gsonObj.toJson(kbArticlesList.data)
                val list =
                    gsonObj.fromJson<ArrayList<KBArticleEntity>>(
                        articles,
                        object : TypeToken<ArrayList<KBArticleEntity?>?>() {}.type
                    )
                // The first page replaces the category's stored articles through articlesSync,
                // while later pages are inserted alongside the ones already stored.
                if (from == 1) {
                    kbDatabase.deskKBArticleDAO().articlesSync(categoryId, list)
                } else {
                    kbDatabase.deskKBArticleDAO().insertKBArticles(list)
                }
                val filteredList = kbDatabase.deskKBArticleDAO()
                    .getKBArticles(
                        categoryId,
                        KBUtil.getInstance().getLocaleToSend(context)
                    )
                // The check uses the stored list of the category, not the downloaded page.
                if (filteredList.isEmpty()) {
                    onFailure(ZDPortalException(104, "No data"))
                    return
                }
                // The more flag compares the stored count minus the offset with 50. With from 51
                // and 100 stored, 100 - 50 = 50 gives true; with 80 stored, 30 gives false. The
                // list passed on is the downloaded page.
                onSuccess(
                    list,
                    !(filteredList.isEmpty() || filteredList.size - (from - 1) != 50),
                    false
                )
            }

            override fun onException(exception: ZDPortalException) {
                // A first-page failure other than 101 deletes the category's stored articles, so
                // the local copy shown earlier is dropped.
                if (from == 1 && exception.errorCode != 101) {
                    kbDatabase.deskKBArticleDAO().deleteKBArticles(categoryId)
                }
                onFailure(exception)
            }

        }
        ZDPortalKBAPI.getArticlesList(articlesCallback, params)
    }

    /*
* get root articles based on the sortby
* */
    fun getArticlesWithSortBy(
        categoryId: String?, from: Int,
        limit: Int, articleType: String,
        onSuccess: (list: List<KBArticleEntity>, isLoadMoreEnable: Boolean, fromlocal: Boolean) -> Unit,
        onFailure: (exp: ZDPortalException) -> Unit
    ) {
        // popularArticles sorts by descending like count. Every other type, including
        // recentArticles, sorts by descending creation time.
        val sort = if (articleType == "popularArticles")
            "-likeCount" else "-createdTime"
        // A limit of 5 is served from the in-memory cache when available
        if (limit == 5) {
            // The cached lists are keyed by categoryId and filled only by the limit-5 branch of
            // the callback below.
            if ((articleType == "recentArticles")) {
                val articlesList =
                    KBUtil.getInstance().recentArticles[categoryId] as ArrayList<KBArticleEntity>?
                if (articlesList != null && articlesList.isNotEmpty()) {
                    onSuccess(articlesList, false, false)
                    return
                }
            } else if (articleType == "popularArticles") {
                val articlesList =
                    KBUtil.getInstance().popularArticles[categoryId] as ArrayList<KBArticleEntity>?
                if (articlesList != null && articlesList.isNotEmpty()) {
                    onSuccess(articlesList, false, false)
                    return
                }
            }
        }
        val params = HashMap<String, String>()
        params["from"] = from.toString()
        params["limit"] = limit.toString()
        params["locale"] = KBUtil.getInstance().getLocaleToSend(context)
        params["sortBy"] = sort
        // Articles from child categories are included, so a category's list covers its whole
        // subtree.
        params["includeChildCategoryArticles"] = "true"
        categoryId?.let {
            params["categoryId"] = it
        }
        ZDPortalKBAPI.getArticlesList(object : ZDPortalCallback.ArticlesCallback {
            override fun onArticlesDownloaded(kbArticlesList: KBArticlesList) {
                if (kbArticlesList.data.isNullOrEmpty().not()) {
                    val articles = gsonObj.toJson(kbArticlesList.data)
                    val itemType =
                        object : TypeToken<ArrayList<KBArticleEntity>>() {}.type
                    val list = gsonObj.fromJson<ArrayList<KBArticleEntity>>(articles, itemType)
                    // Only limit-5 results with a non-null categoryId are cached. A request with a
                    // null category therefore always goes to the server.
                    if (limit == 5) {
                        if (articleType == "recentArticles") {
                            if (null != categoryId) {
                                val mapData =
                                    KBUtil.getInstance().recentArticles
                                mapData[categoryId] = list
                            }
                        } else if (articleType == "popularArticles") {
                            if (null != categoryId) {
                                val mapData =
                                    KBUtil.getInstance().popularArticles
                                mapData[categoryId] = list
                            }
                        }
                    }
                    // Limit-5 requests never offer more. Other limits offer more only for a full
                    // page: limit 20 with 20 items gives true, 19 gives false.
                    onSuccess(
                        list,
                        !(limit == 5 || list.size != limit),
                        false
                    )
                } else {
                    // An empty or null page fails with 104, and the cache is left unchanged.
                    onFailure(ZDPortalException(104, "No data"))
                }
            }

            override fun onException(exception: ZDPortalException) {
                onFailure(exception)
            }

        }, params)
    }
    /**
     *This method is used to get articles based on tags
     */
    fun getArticlesByTags(
        categoryId: String?, tag: String, from: Int,
        onSuccess: (list: List<KBArticleEntity>, isLoadMoreEnable: Boolean, fromlocal: Boolean) -> Unit,
        onFailure: (exp: ZDPortalException) -> Unit
    ) {
        val params = HashMap<String, String>()
        params["tag"] = tag
        params["from"] = from.toString()
        categoryId?.let {
            params["categoryId"] = it
        }
        // Tag results are paged 50 at a time and are not written to the database.
        params["limit"] = "50"
        params["locale"] = KBUtil.getInstance().getLocaleToSend(context)
        val callback = object : ZDPortalCallback.ArticlesCallback {
            override fun onArticlesDownloaded(kbArticlesList: KBArticlesList) {
                val articles = gsonObj.toJson(kbArticlesList.data)
                val list =
                    gsonObj.fromJson<ArrayList<KBArticleEntity>>(
                        articles,
                        object : TypeToken<ArrayList<KBArticleEntity?>?>() {}.type
                    )
                if (list.isNullOrEmpty().not()) {
                    // More is offered only when exactly 50 articles came back.
                    onSuccess(list, !(50 != list.size), false)
                } else {
                    if (list.isEmpty())
                        onFailure(ZDPortalException(104, "No data"))
                }
            }

            override fun onException(exception: ZDPortalException) {
                onFailure(exception)
            }
        }
        ZDPortalKBAPI.articlesSearchByTag(callback, params)
    }

    fun getPrevNextArticles(
        articleData: KBArticleEntity?,
        onSuccess: (list: List<KBArticleEntity>, isLoadMoreEnable: Boolean, fromlocal: Boolean) -> Unit,
        onFailure: (exp: ZDPortalException) -> Unit
    ) {
        val param = HashMap<String, String>()
        val articleLocale = KBUtil.getInstance().getLocaleToSend(context)
        // The request asks for up to 6 articles, and the callback trims the result to a window of
        // 5.
        param["limit"] = "6"
        ZDPortalKBAPI.getPrevNextArticles(articleData?.id,
            articleLocale, object : ZDPortalCallback.KBPrevNextArticlesCallback {
                override fun onArticlesDownloaded(kbArticlesList: KBPrevNextArticlesList?) {
                    // startPos indexes the list of previous articles followed by next articles.
                    // Example: previous 6 and next 4 give start 4, keeping 2 previous and 3 next.
                    var startPos = 0
                    var endPos = 0
                    val previousArticlesList: ArrayList<KBArticleEntity> = arrayListOf()
                    val previousSize = kbArticlesList?.previousArticles?.size ?: 0
                    val nextSize = kbArticlesList?.nextArticles?.size ?: 0

                    // Choose a window of up to 5 articles around the current one
                    if (previousSize > 2) {
                        if (nextSize > 2) {
                            startPos = previousSize - 2
                        } else if (previousSize > 4) {
                            // With few next articles, more previous ones fill the window. Example:
                            // previous 6 and next 1 give start 6 - 4 = 2, keeping previous 2..5
                            // plus 1 next article.
                            startPos = previousSize - (5 - nextSize)
                        }
                    }
                    if (null != kbArticlesList) {
                        // Previous articles are added before next ones, so the window taken from
                        // startPos stays contiguous around the current article.
                        previousArticlesList.addAll(gsonObj.fromJson(gsonObj.toJson(kbArticlesList.previousArticles), object : TypeToken<ArrayList<KBArticleEntity?>?>() {}.type))
                        previousArticlesList.addAll(gsonObj.fromJson(gsonObj.toJson(kbArticlesList.nextArticles), object : TypeToken<ArrayList<KBArticleEntity?>?>() {}.type))
                    }
                    // When both lists are empty, articlesList is null and neither callback is
                    // called.
                    val articlesList =
                        previousArticlesList.takeIf { it.isEmpty().not() }

                    if (null != articlesList) {
                        // The end is capped at the list size. With previous 3 and next 1, start 0
                        // gives end min(5, 4) = 4.
                        endPos = (startPos + 5)
                        endPos = if (endPos > articlesList.size) articlesList.size else endPos
                    }

                    if (articlesList != null) {
                        onSuccess(
                            articlesList.subList(startPos, endPos),
                            previousSize + nextSize > 5,
                            false
                        )
                    }
                }

                // A null exception is dropped without calling onFailure.
                override fun onException(exception: ZDPortalException?) {
                    exception?.apply {
                        onFailure(this)
                    }
                }

            }, param)
    }

    fun getRelatedArticles(
        articleId: String?,
        articleLocale: String,
        onSuccess: (kbArticlesList: KBArticlesList) -> Unit,
        onFailure: (exp: ZDPortalException?) -> Unit
    ) {
        val params = HashMap<String, String>()
        params["locale"] = articleLocale
        // The related-articles request is limited to 5 results in the article's own locale.
        params["limit"] = "5"
        ZDPortalKBAPI.getRelatedArticles(
            articleId, articleLocale, object : ZDPortalCallback.ArticlesCallback {
                override fun onArticlesDownloaded(kbArticlesList: KBArticlesList) {
                    onSuccess(kbArticlesList)
                }

                // The exception's details are discarded, and the caller always receives null.
                override fun onException(exception: ZDPortalException?) {
                    onFailure(null)
                }
            }, params
        )
    }

    /*
    * This method to get article data from local db whther douwnloaded or not
    */
    fun getArticle(
        articleId: String,
        isPermaLink: Boolean,
        onSuccess: (articleData: KBArticleEntity?) -> Unit,
        onFailure: (exp: ZDPortalException?) -> Unit
    ) {
        // A stored article is used only when it has an answer. A stored row without an answer
        // falls through to a server fetch.
        val kbArticle = kbDatabase.deskKBArticleDAO().getKBArticle(
            articleId,
            KBUtil.getInstance().getLocaleToSend(context)
        )
        if (kbArticle != null && kbArticle.answer != null) {
            onSuccess(kbArticle)
            return
        }
        val articleCallback = object : ZDPortalCallback.ArticleDetailsCallback {
            override fun onArticleDetailsDownloaded(article: KBArticle?) {
                if (null == article) {
                    onFailure(ZDPortalException(106, "Server exception"))
                } else {
                    // When preferences hold a non-empty set of root category ids, an article from
                    // any other root is reported as 106, the same as a missing article.
                    if (prefUtil.getKBRootCategIds() != null && prefUtil.getKBRootCategIds()
                            .isNotEmpty() && prefUtil.getKBRootCategIds()
                            .contains(article.rootCategoryId).not()
                    ) {
                        onFailure(ZDPortalException(106, "Server exception"))
                        return
                    }
                    val isMoreThanThresHold: Boolean
                    var articleSize: Long = 0
                    if (article.answer != null) {
                        // The size is the byte count of the answer in the platform's default
                        // charset; a null answer counts as 0.
                        articleSize = article.answer!!.toByteArray().size.toLong()
                    }
                    // Articles above the size threshold are not stored locally
                    isMoreThanThresHold = (articleSize / 1024000) > 1.8
                    val articles = gsonObj.toJson(article)
                    val itemType =
                        object : TypeToken<KBArticleEntity?>() {}.type
                    var entityData = gsonObj.fromJson<KBArticleEntity>(articles, itemType)
                    // The category name is copied from the nested category onto the entity, where
                    // listings and local reads use it.
                    entityData.categoryName = article.category!!.name
                    if (!isMoreThanThresHold) {
                        // The article is stored and read back so the caller gets the database row.
                        // Oversized articles are returned only as the converted entity.
                        kbDatabase.updateKBArticle(entityData, article.locale)
                        entityData =
                            kbDatabase.deskKBArticleDAO().getKBArticle(article.id, article.locale)
                    }
                    onSuccess(entityData)
                }
            }

            override fun onException(portalException: ZDPortalException?) {
                onFailure(portalException)
            }

        }
        if (isPermaLink) {
            val params = HashMap<String, String>()
            // In permalink mode, articleId carries the permalink, and no locale is passed with it.
            params["permalink"] = articleId
            ZDPortalKBAPI.getArticleDetailsWithPermalink(articleCallback, params)
        } else {
            ZDPortalKBAPI.getArticleDetails(
                articleCallback,
                articleId,
                KBUtil.getInstance().getLocaleToSend(context),
                null
            )
        }
    }

    /**
     * This method to get article attachments from server
     */
    fun getArticleAttchments(
        articleId: String?,
        localeId: String?,
        onSuccess: (data: ArrayList<ASAPAttachment>?) -> Unit, onFailure: () -> Unit
    ) {
        ZDPortalKBAPI.getArticleAttachments(object :
            ZDPortalCallback.AttachmentsCallback {
            override fun onAttachmentsDownloaded(attachmentsList: ASAPAttachmentsList) {
                // An empty or null list deletes the article's stored attachments before failing. A
                // non-empty list is passed on without being stored.
                if (attachmentsList.data == null || attachmentsList.data.isEmpty()) {
                    kbDatabase.deskArticleAttachmentsDAO()
                        .deleteArticleAttachments(articleId)
                    onFailure()
                } else {
                    onSuccess(attachmentsList.data)
                }
            }

            override fun onException(exception: ZDPortalException) {
                onFailure()
            }
        }, articleId, localeId, null)
    }

    /**
     * This method to get comments from the server
     */
    fun getArticleComments(
        articleId: String?,
        localeId: String?, from: Int, onSuccess: (list: ArrayList<ArticleComment>?, isLoadMoreAvail: Boolean) -> Unit,
        onFailure: (exp: ZDPortalException) -> Unit
    ) {
        val param = HashMap<String, String>()
        param["from"] = from.toString()
        // Comments come 50 per page, newest first.
        param["limit"] = "50"
        param["sortBy"] = "-commentedTime"

        ZDPortalKBAPI.getArticleComments(object : ZDPortalCallback.ArticleCommentsCallback {
            override fun onCommentsDownloaded(commentsList: ArticleCommentsList) {
                if (commentsList.data.isEmpty().not()) {
                    onSuccess(
                        commentsList.data,
                        !(commentsList.data.size != 50)
                    )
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
        }, articleId, localeId, param)
    }

    /**
     * This method posts feedback for an article to the portal
     */
    fun articleFeedback(
        articleId: String?,
        localeId: String?,
        data: HashMap<String, String?>,
        onSuccess: () -> Unit,
        onFailure: (exp: ZDPortalException) -> Unit
    ) {
        // The feedback result is only forwarded; nothing local changes on success or failure.
        ZDPortalKBAPI.articleFeedback(
            object : ZDPortalCallback.ArticleFeedbackCallback {
                override fun onFeedbackPosted() {
                    onSuccess()
                }

                override fun onException(exception: ZDPortalException) {
                    onFailure(exception)
                }
            }, articleId, localeId, data as HashMap<String, String>, null
        )
    }

    fun getCategoryWithPermaLink(
        permaLink: String,
        onSuccess: (kbCategory: KBCategory) -> Unit,
        onFailure: (exp: ZDPortalException) -> Unit
    ) {
        val payload = HashMap<String, String>()
        payload["permalink"] = permaLink
        payload["include"] = "sectionsCount,articlesCount,allArticleCount"
        payload["locale"] = KBUtil.getInstance().getLocaleToSend(context)
        payload["hasArticles"] = "true"
        ZDPortalKBAPI.getKBCategoryWithPermalink(object : ZDPortalCallback.KBCategoryCallback {
            override fun onKBCategoryDownloaded(category: KBCategory) {
                // When preferences hold root category ids, a category outside them fails with 403
                // and is not stored.
                if (prefUtil.getKBRootCategIds() != null && prefUtil.getKBRootCategIds()
                        .isNotEmpty() && !prefUtil.getKBRootCategIds()
                        .contains(category.rootCategoryId)
                ) {
                    onFailure(ZDPortalException(403, "Un Authenticated"))
                    return
                }
                val kbCategoryList = arrayListOf(category)
                // The category is written to the database before the caller is told, so local
                // category reads can find it afterwards.
                kbDatabase.insertKBCategoriesByPermaLink(kbCategoryList)
                onSuccess(category)
            }

            override fun onException(portalException: ZDPortalException) {
                onFailure(portalException)
            }

        }, payload)
    }

    fun searchArticles(
        searchString: String,
        from: Int,
        categoryId: String?,
        isKeywordMetricsNeeded: Boolean,
        onSuccess: (list: List<KBArticleEntity>, isLoadMoreAvail: Boolean, fromlocal: Boolean, uuid: String) -> Unit,
        onFailure: (exp: ZDPortalException) -> Unit
    ) {
        // On the first page, local matches are reported at once with fromlocal true, and the
        // search string is passed in the uuid slot.
        if (from == 1) {
            val data = kbDatabase.deskKBArticleDAO()
                .searchArticles(searchString, KBUtil.getInstance().getLocaleToSend(context))
            if (data.isNotEmpty()) {
                onSuccess(data, false, true, searchString)
            }
        }
        val params = HashMap<String, String>()
        params["searchStr"] = searchString
        params["from"] = from.toString()
        params["limit"] = "50"
        params["locale"] = KBUtil.getInstance().getLocaleToSend(context)
        categoryId?.let { params["categoryId"] = it }
        if (!TextUtils.isEmpty(prefUtil.getDepartmentId()))
            params["departmentId"] = prefUtil.getDepartmentId()
        ZDPortalKBAPI.searchArticles(object : ZDPortalCallback.ArticlesCallback {
            override fun onArticlesDownloaded(kbArticlesList: KBArticlesList) {
                var list = ArrayList<KBArticleEntity>()
                var isLoadMoreAvail = false
                if (kbArticlesList.data != null && kbArticlesList.data.isEmpty().not()) {
                    // More is offered only when exactly 50 results came back.
                    if (kbArticlesList.data.size == 50)
                        isLoadMoreAvail = true
                    val articles = gsonObj.toJson(kbArticlesList.data)
                    list =
                        gsonObj.fromJson<ArrayList<KBArticleEntity>>(
                            articles,
                            object : TypeToken<ArrayList<KBArticleEntity>?>() {}.type
                        )
                    // Server results are stored, so a later first-page local search can match
                    // them.
                    kbDatabase.deskKBArticleDAO().insertKBArticles(list)
                }
                // Unlike the other list methods, an empty result calls onSuccess with an empty
                // list instead of failing with 104.
                onSuccess(list, isLoadMoreAvail, false, searchString)
            }

            override fun onException(exception: ZDPortalException) {
                onFailure(exception)
            }

        }, isKeywordMetricsNeeded, params)
    }

    /*
    * vote api call for particular article
    * */
    fun voteArticle(
        articleId: String?,
        localeId: String?,
        isLike: Boolean,
        onSuccess: () -> Unit,
        onFailure: (exp: ZDPortalException) -> Unit
    ) {

        val articleUpdatecallback = object : ZDPortalCallback.ArticleUpdateVoteCallback {
            override fun onArticleUpdated() {
                // The stored vote count changes only after the server confirms the vote.
                kbDatabase.updateArticleVoteCount(articleId, isLike, localeId)
                onSuccess()
            }

            override fun onException(portalException: ZDPortalException) {
                onFailure(portalException)
            }
        }

        // Like and dislike use different endpoints but share one callback, which passes isLike to
        // the local vote update.
        if (isLike) {
            ZDPortalKBAPI.likeArticle(
                articleUpdatecallback,
                articleId,
                localeId,
                null
            )
        } else {
            ZDPortalKBAPI.dislikeArticle(
                articleUpdatecallback,
                articleId,
                localeId,
                null
            )
        }
    }

    companion object {
        /**
         * All callers share this single repository and its database handle.
         */
        private var INSTANCE: KBAPIRepo? = null

        /**
         * The context from the first call is kept; contexts passed to later calls are ignored.
         */
        fun getInstance(c: Context): KBAPIRepo {
            if (INSTANCE == null) {
                INSTANCE = KBAPIRepo(c)
            }
            return INSTANCE!!
        }
    }
}
