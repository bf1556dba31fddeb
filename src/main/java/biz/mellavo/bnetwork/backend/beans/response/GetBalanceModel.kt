/*
 * Holds balance and price figures as a Parcelable value, so an instance can be put into an Intent
 * or Bundle.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field is optional; payFee alone defaults to false rather than null.
 */
@Parcelize
data class GetBalanceModel(
        val balance: String? = null,
        val price: String? = null,
        val bficBalance: String? = null,
        val bficPrice: String? = null,
        val usdValue: Float? = null,
        val usdBalance: Float? = null,
        val payFee:Boolean? = false,
        val blvContract:String? = null
): Parcelable
