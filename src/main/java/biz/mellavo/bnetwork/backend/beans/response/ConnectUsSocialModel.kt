/*
 * Parcelable entry for one social network, with every field an optional string that defaults to
 * null.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ConnectUsSocialModel(
    val title: String? = null,
    val icon: String? = null,
    val link: String? = null,
    val count: String? = null
): Parcelable
