/*
 * Groups two nullable float balances with an optional token list, all null by default, in a
 * Parcelable.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AllBalanceResponseModel (
    val balance: Float? = null,
    val bficBalance: Float? = null,
    val tokens: List<TokensResponseModel>? = null,
) : Parcelable
