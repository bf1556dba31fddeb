/*
 * Describes one quiz with its metadata; every field defaults to null, so it can be built with no
 * arguments.
 */
package biz.mellavo.bnetwork.models

data class QuizModel (
    val id: Int? = null,
    val name: String? = null,
    val title: String? = null,
    val description: String? = null,
    val status: Int? = null,
    val prize: String? = null,
    val question_time: Int? = null,
    val created_at: String? = null,
    val updated_at: String? = null,
    val questions: List<QuestionModel>? = null
        )
