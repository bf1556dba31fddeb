/*
 * One quiz question with its choices; choices is the only field without a default and must always
 * be passed.
 */
package biz.mellavo.bnetwork.models

data class QuestionModel (
    val id: Int? = null,
    val description: String? = null,
    val quiz_id: Int? = null,
    val choices: List<QuizOptionModel>
        )
