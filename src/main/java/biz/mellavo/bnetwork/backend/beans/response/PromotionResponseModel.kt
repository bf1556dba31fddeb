/*
 * Carries one promotion's title, image, description, type and link, each a nullable string
 * defaulting to null.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PromotionResponseModel(
     val title: String ?= null,
     val image: String?= null,
     val description: String?= null,
     val type: String?= null,
     val link: String?= null
) : Parcelable
