/*
 * Holds one nullable quiz option, tied to a question through question_id.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class QuizOptionsResponseModel(val id: Int? = null, val description: String? = null, val question_id: Int? = null) : Parcelable
