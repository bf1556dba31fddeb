/*
 * Wraps a single QuizModel, which defaults to null when none is given.
 */
package biz.mellavo.bnetwork.models

data class QuizApiResponse (
    val quiz: QuizModel? = null
        )
