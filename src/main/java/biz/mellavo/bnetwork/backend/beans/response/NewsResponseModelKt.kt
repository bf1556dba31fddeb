/*
 * Converts news response beans into app models, one item at a time.
 */
package biz.mellavo.bnetwork.backend.beans.response

import biz.mellavo.bnetwork.models.NewsListModel
import biz.mellavo.bnetwork.models.NewsModel

/**
 * A null news list throws NullPointerException at the !!, while an empty list maps to an empty
 * one.
 */
fun NewsResponseListModel.toNewsListModel() = NewsListModel(
    news = news?.map {
        it.toNewsModel()
    }!!
)

/**
 * A null id throws NullPointerException; the other fields pass through unchanged, nulls included.
 */
fun NewsResponseModel.toNewsModel() = NewsModel(
    id = id!!,
    title = title,
    shortDescription = shortDescription,
    description = description,
    imagePath = imagePath
)
