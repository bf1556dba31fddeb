/*
 * Wraps an optional quiz in a Parcelable response, defaulting to null.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class QuizApiResponseModel(val quiz: QuizResponseModel? = null) : Parcelable
