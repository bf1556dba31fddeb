/*
 * Bundles a float balance, a price kept as text, a staking flag and activity data, as a
 * Parcelable.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field defaults to null, so hasStaking can be null as well as true or false.
 */
@Parcelize
data class HeartActivityResponseModel(val balance: Float? = null,
                                      val price: String? = null,
                                      val hasStaking: Boolean? = null,
                                      val activity: ActivityResponseModel? = null, ) : Parcelable
