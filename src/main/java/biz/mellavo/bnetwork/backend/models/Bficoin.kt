/*
 * Parcelable holder of a single USD amount, so it can pass through Bundles.
 */
package biz.mellavo.bnetwork.backend.models

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Bficoin(
    val usd: Double
) : Parcelable
