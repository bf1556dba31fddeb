/*
 * Parcelable wrapper holding a nullable, mutable list of news response items.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NewsResponseListModel (
    val news : MutableList<NewsResponseModel>? = null
): Parcelable
