/*
 * Holds correct and total counts plus a message, all nullable and stored exactly as given.
 */
package biz.mellavo.bnetwork.models

data class ResultQuizModel(

    val correct: Int? = null,
    val total: Int? = null,
    val message: String? = null
)
