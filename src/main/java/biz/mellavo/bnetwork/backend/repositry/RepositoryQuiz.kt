/*
 * Exposes two quiz calls as cold Flows that follow one pattern: emit Loading, call the endpoint,
 * then emit Success with the response data when its status is true, or Error otherwise. Skipping
 * carries no payload, while submitting returns the server's result model.
 */
package biz.mellavo.bnetwork.backend.repositry

import biz.mellavo.bnetwork.backend.beans.response.SubmitQuizResponseModel
import biz.mellavo.bnetwork.backend.constants.DataState
import biz.mellavo.bnetwork.backend.endpoints.QuizEndPoints
import biz.mellavo.bnetwork.common.logE
import biz.mellavo.bnetwork.models.SubmitQuizModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RepositoryQuiz @Inject constructor(private val quizEndPoints: QuizEndPoints) {

    fun skipQuiz():Flow<DataState<Unit>> = flow {
        emit(DataState.Loading())
        try {
            val result = quizEndPoints.skipQuiz()
            if (result.status){
                emit(DataState.Success(result.data))
            }else{
                // A failed status with no message falls back to "Unknown Error".
                emit( DataState.Error(result.message ?: "Unknown Error"))
            }
        }catch (e: Exception){
            emit(
                DataState.Error(
                    "Something went wrong please try again"
                )
            )
            e.printStackTrace()
        }
    }
    fun submitQuiz(submitQuizRequestModel: SubmitQuizModel):Flow<DataState<SubmitQuizResponseModel>> = flow {
        emit(DataState.Loading())
        try {
            val result = quizEndPoints.submitQuiz(submitQuizRequestModel)
            if (result.status){
                // Unlike the news fetch, the data is not mapped here, so the response model goes
                // straight to collectors.
                emit(DataState.Success(result.data))
            }else{
                emit( DataState.Error(result.message ?: "Unknown Error"))
            }
        }catch (e: Exception){
            // Only submitQuiz logs the exception text before emitting, and its error message
            // differs from skipQuiz's.
            logE(e.toString())
            emit(
                DataState.Error(
                    "Try Again "
                )
            )
            e.printStackTrace()
        }
    }
}
