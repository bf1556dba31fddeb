/*
 * Wraps an optional list of news items, null by default.
 */
package biz.mellavo.bnetwork.models

data class NewsListModel(val news:List<NewsModel>?=null)
