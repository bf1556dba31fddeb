/*
 * Models the stages of skipping or submitting a quiz as one sealed state, each stage filling only
 * the property it needs.
 */
package biz.mellavo.bnetwork.viewmodels

import biz.mellavo.bnetwork.backend.beans.response.SubmitQuizResponseModel
import biz.mellavo.bnetwork.models.SubmitQuizModel

/**
 * Subclasses pass two positional nulls for instruction and success and name the later properties,
 * so a failure fills instruction, SubmitQuizInRequestSend carries the SubmitQuizModel to send and
 * SubmitQuizInSuccessful carries the SubmitQuizResponseModel.
 */
sealed class QuizScreenState(
    val instruction: String? = null,
    val success: Boolean? = null,
    val submitQuizRequest: SubmitQuizModel? = null,
    val resultQuiz: SubmitQuizResponseModel? = null,
) {
    object Idle : QuizScreenState(null, null)

    object SkipQuizInProgress : QuizScreenState(null, null)

    object SkipQuizInRequestSend : QuizScreenState(null, null)

    class SkipQuizInFailed(instruction: String) :
        QuizScreenState(instruction, null)

    object SkipQuizInSuccessful : QuizScreenState(null, null)

    object SubmitQuizInProgress : QuizScreenState(null, null)

    class SubmitQuizInRequestSend(submitQuizRequest: SubmitQuizModel) :
        QuizScreenState(null, null, submitQuizRequest = submitQuizRequest)

    class SubmitQuizInFailed(instruction: String) :
        QuizScreenState(instruction, null)

    class SubmitQuizInSuccessful(resultQuiz: SubmitQuizResponseModel) :
        QuizScreenState(null, null, resultQuiz = resultQuiz)

}
