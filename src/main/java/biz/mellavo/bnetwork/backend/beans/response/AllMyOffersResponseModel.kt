/*
 * Pairs an offers list with a claims list; both are required and never null.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AllMyOffersResponseModel (
    val offers: List<MyOffersResponseModel>,
    val claims: List<MyClaimsResponseModel>
) : Parcelable
