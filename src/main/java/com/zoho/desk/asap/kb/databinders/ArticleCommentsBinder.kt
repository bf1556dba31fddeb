/*
 * Loads and shows the comments of a knowledge-base article as a paged list. initialize reads the
 * article id and locale from the arguments and asks the UI handler to render the top bar, list and
 * bottom bar. getZPlatformListData then fetches pages from KBAPIRepo starting at fromIdx, adds
 * them to currentListData and passes them to onListSuccess, or sets the no-comments error visuals
 * and reports failure. bindListItem fills each row from an ArticleComment, and retryAction
 * refreshes the list after the base retry.
 */
package com.zoho.desk.asap.kb.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ArticleComment
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.common.databinders.ZDPortalWebViewBinder
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.asap.kb.R
import com.zoho.desk.asap.kb.repositorys.KBAPIRepo
import com.zoho.desk.asap.kb.utils.KBUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class ArticleCommentsBinder(c: Context) : ZDPortalListBinder(c, ZDPCommonConstants.KB_ID) {
    
    /**
     * Page size and step for fromIdx, so starting from 1 the next request begins at 51.
     */
    override fun getLoadMoreOffset(): Int = 50

    /**
     * Stays "-1" when the arguments carry no article id.
     */
    private var articleId: String = "-1"
    /**
     * Default locale from KBUtil, replaced in initialize when the arguments hold "articleLocale".
     */
    private var articleLocale: String = KBUtil.getInstance().getLocaleToSend(context)
    private val kbRepository = KBAPIRepo.getInstance(c)
    /**
     * Updated by each successful fetch and checked before any load-more request is sent.
     */
    private var isLoadMoreAvailable = false
    /**
     * Holds the last error passed to the repository's failure callback.
     */
    private var currentException: ZDPortalException? = null

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        search: String?,
        isLoadMore: Boolean
    ) {
        // Cached comments are served unless more are requested
        if(isLoadMore || currentListData.isEmpty()) {
            // A load-more call made when no further page is available sends no request, so neither
            // onListSuccess nor onFail runs.
            if(!isLoadMore || (isLoadMore && isLoadMoreAvailable)) {
                kbRepository.getArticleComments(articleId, articleLocale, fromIdx, { commentsList, loadMoreAvailable ->
                    isLoadMoreAvailable = loadMoreAvailable
                    // Only the first page clears the cache, so a fresh load replaces old rows
                    // while later pages are appended.
                    if (fromIdx == 1) {
                        currentListData.clear()
                    }
                    // fromIdx moves forward before the page is checked, so it also advances when
                    // the page comes back empty.
                    fromIdx += getLoadMoreOffset()
                    val listData = ArrayList<ZPlatformContentPatternData>()
                    commentsList!!.forEach {
                        // The comment id becomes the row key and the comment object is the payload
                        // that bindListItem reads.
                        listData.add(ZPlatformContentPatternData(it!!.id, it))
                    }

                    if (listData.isNotEmpty()) {
                        currentListData.addAll(listData)
                        listHasData = true
                        // Only the newly fetched page is passed here, whereas the cached path
                        // passes the whole accumulated list.
                        onListSuccess(listData)
                        uiHandler?.enableLoadMore(isLoadMoreAvailable)
                    } else {
                        // An empty page is reported through the same failure path, with code 104.
                        checkDataAndInvokeOnFail(onFail, ZDPortalException(104, "No data"))
                    }
                }, {
                    currentException = it
                    // The no-comments image, header and description are set before
                    // checkDataAndInvokeOnFail, so they are already in place when the failure is
                    // reported.
                    noDataErrorImg = R.drawable.zdp_ic_no_comments
                    noDataErrorImgDark = R.drawable.zdp_ic_no_comments_night
                    noDataErrorHeaderRes = R.string.DeskPortal_errormsg_no_comments_header
                    noDataErrorDescRes = deskCommonUtil.getString(context, R.string.DeskPortal_errormsg_no_comments_desc)
                    checkDataAndInvokeOnFail(onFail, it)
                })
            }
        } else {
            onListSuccess(currentListData)
        }
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)
        arguments?.getString("articleIdFrmDetails")?.let {
            articleId = it
        }
        arguments?.getString("articleLocale")?.let {
            articleLocale = it
        }

        // onSuccess runs once the arguments are read, before the title is set and the segments are
        // rendered.
        onSuccess()

        screenTitle = deskCommonUtil.getString(context, R.string.DeskPortal_Label_comments)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar)
    }

    override fun bindListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        (data.data as? ArticleComment)?.let { comment ->
            for(item in items) {
                // Items whose keys match none of these cases are returned unchanged.
                when (item.key) {
                    "zpcreatedtime" -> {
                        item.setData(
                            deskCommonUtil.getFullDisplayDate(
                                context,
                                deskCommonUtil.getDisplayTime(context, comment.commentedTime)
                            )
                        )
                    }

                    "zpcreatorname" -> {
                        item.setData(comment.commenter?.name)
                    }

                    "zpcomment" -> {
                        // Only the "plainText" content type is set as text; any other type is
                        // rendered by a web view that loads the knowledge-base CSS.
                        if("plainText" == comment.contentType) {
                            item.setData(comment.content)
                        }
                        else {
                            item.webDataBridge = ZDPortalWebViewBinder(
                                context,
                                comment.content,
                                cssLinkToLoad = KBUtil.getInstance().getCSSLinkToLoad(context)
                            )
                        }
                    }

                    "zpUserImage" -> {
                        // The placeholder text is derived from the commenter's name and is passed
                        // together with the photo URL.
                        item.setImageData(deskCommonUtil.getPlaceHolderText(comment.commenter?.name), photoURL = comment.commenter?.photoURL)
                    }
                }
            }
        }
        return items
    }

    override fun retryAction() {
        super.retryAction()
        // Refreshing after the base retry makes the list request its data again.
        uiHandler?.refresh()
    }
}
