/*
 * One answer choice, tied to its question through question_id; every field is nullable.
 */
package biz.mellavo.bnetwork.models

data class QuizOptionModel (
    val id: Int? = null,
    val description: String? = null,
    val question_id: Int? = null
        )
