/*
 * Names each stage of loading the news list; only GetAllNewsSuccessful fills news and only
 * GetAllNewsFailed fills instruction, while every other state leaves both null.
 */
package biz.mellavo.bnetwork.viewmodels

import biz.mellavo.bnetwork.models.NewsListModel

sealed class NewsScreenState(val news: NewsListModel? = null, val instruction: String? = null) {
    object Idle : NewsScreenState(null, null)

    object GetAllNewsInRequestSend : NewsScreenState(null, null)

    object GetAllNewsInProgress : NewsScreenState(null, null)

    class GetAllNewsSuccessful(news: NewsListModel) :
        NewsScreenState(news, null)

    class GetAllNewsFailed(instruction: String) :
        NewsScreenState(null, instruction)

}
