/*
 * Parcelable fee record: a coin amount, a description and a coin balance, all null by default.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FeesModelResponseModel (
    val amount:CoinsResponseModel? = null,
    val description:String? = null,
    val balance:CoinsResponseModel? = null
): Parcelable
