/*
 * Shows up to five sticky community topics as a list, fetching them once from the community
 * repository and reusing the cached result afterwards. It asks for one topic more than it shows so
 * that onTopicsLoaded can learn whether more sticky posts exist. When nothing exists beyond the
 * shown topics, the last row gets the lastArticlePattern key.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle

import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.asap_community.entities.TopicEntity
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class StickyPostsBinder(
    var c: Context,
    var categId: String? = null,
    var canHideSideMenu: Boolean = false,
    var onTopicsLoaded: ((topicsAvailable: Boolean) -> Unit)? = null
) : TopicsListBaseBinder(c) {

    /**
     * Null means nothing has been fetched yet, and once set, later list requests rebind from it
     * without calling the repository.
     */
    var topicsList: List<TopicEntity>? = null
    val ITEM_COUNT_TO_SHOW = 5

    override fun getZPlatformListData(
        onListSuccess: (list: ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (uiState: ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        search: String?,
        isLoadMore: Boolean
    ) {
        val values = ArrayList<ZPlatformContentPatternData>()
        if (topicsList == null) {
            // One extra item is requested to tell whether more sticky posts exist
            communityRepository.getTopics(
                categoryId = categId,
                from = fromIdx,
                limit = ITEM_COUNT_TO_SHOW + 1, isSticky = true, type = null,

                onFailure = {
                    invokeOnFail(onFail, it)
                },
                onSuccess = { t, isEnd, isShowStickyPosts ->
                    topicsList = t
                    if (!isShowStickyPosts) {
                        // The start index moves forward by getLoadMoreOffset, which is 25, only
                        // when the repository reports isShowStickyPosts as false.
                        fromIdx += getLoadMoreOffset()
                    }
                    triggerOnSuccess(t, values, onListSuccess)
                }
            )
        } else {
            topicsList?.let {
                triggerOnSuccess(it, values, onListSuccess)
            }
        }
    }

    override fun getLoadMoreOffset(): Int = 25

    private fun triggerOnSuccess(
        topicsList: List<TopicEntity>,
        values: ArrayList<ZPlatformContentPatternData>,
        onListSuccess: (list: ArrayList<ZPlatformContentPatternData>) -> Unit
    ) {
        // For example, six fetched topics give five rows, leave no row marked as last and report
        // true, while three topics give three rows, mark the third and report false.
        for (entity in topicsList.take(ITEM_COUNT_TO_SHOW)) {
            values.add(ZPlatformContentPatternData(entity.id, entity))
        }
        if (topicsList.size <= ITEM_COUNT_TO_SHOW) {
            // An empty result has no last row, so nothing is marked, the callback gets false and
            // an empty list is delivered.
            values.lastOrNull()?.patternKey = "lastArticlePattern"
        }
        onTopicsLoaded?.invoke(topicsList.size > ITEM_COUNT_TO_SHOW)
        onListSuccess(values)
    }

    override fun bindListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData> {
        // A row whose data is not a TopicEntity gets null description text but still gets the file
        // icon.
        val entity = (data.data as? TopicEntity)
        for (it in items) {
            when (it.key) {
                "zparticledescription" -> {
                    it.setData(entity?.subject)
                }

                "zparticleicon" -> {
                    it.setImageData(
                        null,
                        deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_file),
                        null, null
                    )
                }
            }
        }
        return items
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (uiState: ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        listUIHandler: ZPlatformOnListUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(
            arguments,
            onSuccess,
            onFail,
            listUIHandler,
            navigationHandler
        )
        // The constructor flag is copied into isHideSideMenu after super.initialize. Success is
        // then reported before the UI handler, if present, is asked to render the list item
        // segment.
        isHideSideMenu = canHideSideMenu
        onSuccess()
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
    }
}
