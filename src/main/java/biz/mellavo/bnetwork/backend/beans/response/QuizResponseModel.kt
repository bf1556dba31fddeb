/*
 * Holds a quiz's nullable details and prize, plus an optional mutable list of questions.
 */
package biz.mellavo.bnetwork.backend.beans.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * All parameters default to null, so Kotlin also generates a no-argument constructor.
 */
@Parcelize
data class QuizResponseModel(
    val id: Int? = null,
    val name: String? = null,
    val title: String? = null,
    val description: String? = null,
    val status: Int? = null,
    val prize: String? = null,
    val question_time: Int? = null,
    val created_at: String? = null,
    val updated_at: String? = null,
    val questions: MutableList<QuestionsResponseModel>? = null
) : Parcelable
