/*
 * Turns one news request into a cold Flow: each collection emits Loading, calls the endpoint once,
 * then emits either Success with the response mapped to the app model or Error with a message.
 */
package biz.mellavo.bnetwork.backend.repositry

import biz.mellavo.bnetwork.backend.beans.response.NewsResponseListModel
import biz.mellavo.bnetwork.backend.beans.response.toNewsListModel
import biz.mellavo.bnetwork.backend.constants.DataState
import biz.mellavo.bnetwork.backend.endpoints.NewsEndPoints
import biz.mellavo.bnetwork.models.NewsListModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RepositoryNews @Inject constructor(private val newsEndPoints: NewsEndPoints) {

    fun getAllNews(): Flow<DataState<NewsListModel>> =
        flow {
            emit(DataState.Loading())
            try {
                val result = newsEndPoints.getAllNews()
                if (result.status) {
                    // The data is cast to a nullable type, so a successful response without data
                    // still emits Success, carrying null.
                    emit(DataState.Success((result.data as NewsResponseListModel?)?.toNewsListModel()))
                } else {
                    emit(DataState.Error(result.message ?: "Unknown Error"))
                }
            } catch (e: Exception) {
                // Endpoint or mapping exceptions get this fixed message instead of the exception
                // text.
                emit(DataState.Error("Something went wrong please try again"))
                e.printStackTrace()
            }

        }
}
