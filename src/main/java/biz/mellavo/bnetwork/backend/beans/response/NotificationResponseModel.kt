/*
 * Carries one notification's text fields as nullable strings that default to null when omitted.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NotificationResponseModel(
     val title: String ?= null,
     val description: String?= null,
     val type: String?= null,
     val createdAt: String?= null
) : Parcelable
