/*
 * Retrofit contract for quizzes: submitQuiz posts a SubmitQuizModel and returns a result bean,
 * while skipQuiz posts nothing and reports only success or failure.
 */
package biz.mellavo.bnetwork.backend.endpoints

import biz.mellavo.bnetwork.backend.beans.response.SubmitQuizResponseModel
import biz.mellavo.bnetwork.models.SubmitQuizModel

import com.app.stealth777.backend.common.response.HttpResult

import retrofit2.http.Body
import retrofit2.http.POST

interface QuizEndPoints {
    @POST("api/quiz")
    suspend fun submitQuiz(
        @Body submitQuizModel: SubmitQuizModel
    ): HttpResult<SubmitQuizResponseModel>

    @POST("api/quiz/skip")
    suspend fun skipQuiz(): HttpResult<Unit>
}
