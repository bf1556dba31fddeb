/*
 * Wraps the promotion list, which may be null rather than empty.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PromotionResponseModelApi(
     val promotions: List<PromotionResponseModel>?= null
) : Parcelable
