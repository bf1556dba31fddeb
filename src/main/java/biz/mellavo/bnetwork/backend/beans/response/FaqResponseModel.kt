/*
 * Holds an optional question and answer string, each defaulting to null.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FaqResponseModel(
    val question: String? = null,
    val answer: String? = null
): Parcelable
