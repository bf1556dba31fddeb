/*
 * Holds balance and price figures plus an optional token list as a Parcelable value.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field defaults to null, so an empty instance is valid.
 */
@Parcelize
data class GetBalanceTokensModel(
        val balance: String? = null,
        val price: String? = null,
        val bficBalance: String? = null,
        val bficPrice: String? = null,
        val usdValue: Float? = null,
        val tokens:List<TokensResponseModel>?=null
): Parcelable
