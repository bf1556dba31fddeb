/*
 * Parcelable news item whose fields all default to null; toNewsModel later requires id to be set.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NewsResponseModel(
    val id: Int?=null,
    val title: String? = null,
    val shortDescription: String? = null,
    val description: String? = null,
    val imagePath: String? = null
) : Parcelable
