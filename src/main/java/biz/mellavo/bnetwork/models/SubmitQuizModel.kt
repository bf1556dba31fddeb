/*
 * Holds a quiz id and its AnsweredQuestion list, both null by default.
 */
package biz.mellavo.bnetwork.models

data class SubmitQuizModel (
    val quiz_id: String?=null,
    val answers: ArrayList<AnsweredQuestion>?=null,
)
