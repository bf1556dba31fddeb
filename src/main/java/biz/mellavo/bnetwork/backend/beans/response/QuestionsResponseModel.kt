/*
 * Describes one quiz question; its id and quiz_id default to null, but choices has no default and
 * must be supplied.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class QuestionsResponseModel (
	val  id: Int ?= null,
	val description: String ?= null,
	val quiz_id: Int ?= null,
	val choices: List<QuizOptionsResponseModel>
) : Parcelable
