/*
 * Parcelable response carrying an optional list of social network entries, null when absent.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ConnectUsResponseModel(
    val networks: List<ConnectUsSocialModel>? = null
): Parcelable
