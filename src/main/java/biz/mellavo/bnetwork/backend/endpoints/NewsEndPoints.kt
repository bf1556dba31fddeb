/*
 * Retrofit contract with one parameterless suspend call that fetches the whole news list.
 */
package biz.mellavo.bnetwork.backend.endpoints

import biz.mellavo.bnetwork.backend.beans.response.NewsResponseListModel

import com.app.stealth777.backend.common.response.HttpResult

import retrofit2.http.GET

interface NewsEndPoints {
    @GET("api/news")
    suspend fun getAllNews(): HttpResult<NewsResponseListModel>
}
