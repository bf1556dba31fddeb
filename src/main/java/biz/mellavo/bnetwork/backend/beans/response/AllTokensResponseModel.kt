/*
 * Holds a non-null list of token models, made Parcelable by @Parcelize-generated code.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AllTokensResponseModel(
    val token: List<TokenResponseModel>
) : Parcelable
