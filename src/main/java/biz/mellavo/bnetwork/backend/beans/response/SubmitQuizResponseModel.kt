/*
 * Holds a quiz submission result: correct and total counts and a message, all nullable.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SubmitQuizResponseModel(
    val correct: Int? = null,
    val total: Int? = null,
    val message: String? = null
) : Parcelable
