/*
 * Pairs a float rewards total with a rewards list model, as a Parcelable.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GlobalRewardsListResponseModel(val total: Float? = null,
                                      val rewards: NetwrokRewardsResponseModel? = null,
                                      ) : Parcelable
