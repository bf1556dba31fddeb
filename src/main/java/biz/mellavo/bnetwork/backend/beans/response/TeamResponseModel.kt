/*
 * Backend team entry whose fields are all nullable and default to null, made parcelable through
 * kotlinx Parcelize.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class TeamResponseModel(
    val title: String? = null,
    val description: String? = null,
    val type: String? = null,
    val total: Int? = null,
) : Parcelable
