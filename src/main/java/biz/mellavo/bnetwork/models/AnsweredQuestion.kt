/*
 * Links an answer id to a question id; both are nullable Ints that default to null.
 */
package biz.mellavo.bnetwork.models

data class AnsweredQuestion(
    val answer_id: Int? = null,
    val question_id: Int? = null
)
