/*
 * Wraps each stats endpoint call in a cold Flow that first emits Loading, then either Success with
 * the response mapped to an app model or Error. Nothing runs until a flow is collected, and each
 * new collection repeats the request. A false status yields Error with the server message or a
 * fixed fallback. Any exception from the call, the cast or a mapper yields Error with a generic
 * retry message. The chart methods take a date range and a frame string and pass them to the
 * endpoint with the frame first.
 */
package biz.mellavo.bnetwork.backend.repositry

import biz.mellavo.bnetwork.backend.beans.response.GlobalRewardsChartDataResponseModel
import biz.mellavo.bnetwork.backend.beans.response.GlobalTeamsChartDataResponseModel
import biz.mellavo.bnetwork.backend.beans.response.MyRewardsChartDataResponseModel
import biz.mellavo.bnetwork.backend.beans.response.MyTeamsChartDataResponseModel
import biz.mellavo.bnetwork.backend.beans.response.StatsListResponseModel
import biz.mellavo.bnetwork.backend.beans.response.TopEarnersResponseModel
import biz.mellavo.bnetwork.backend.beans.response.TopStakersResponseModel
import biz.mellavo.bnetwork.backend.beans.response.toGlobalRewardsChartDataModel
import biz.mellavo.bnetwork.backend.beans.response.toGlobalTeamsChartDataModel
import biz.mellavo.bnetwork.backend.beans.response.toMyRewardsChartDataModel
import biz.mellavo.bnetwork.backend.beans.response.toMyTeamsChartDataModel
import biz.mellavo.bnetwork.backend.beans.response.toStatsModel
import biz.mellavo.bnetwork.backend.beans.response.toTopEarnersModel
import biz.mellavo.bnetwork.backend.beans.response.toTopStakersListModel
import biz.mellavo.bnetwork.backend.constants.DataState
import biz.mellavo.bnetwork.backend.endpoints.StatsEndPoints
import biz.mellavo.bnetwork.models.GlobalRewardsChartDataModel
import biz.mellavo.bnetwork.models.GlobalTeamsChartDataModel
import biz.mellavo.bnetwork.models.MyRewardsChartDataModel
import biz.mellavo.bnetwork.models.MyTeamsChartDataModel
import biz.mellavo.bnetwork.models.Stats
import biz.mellavo.bnetwork.models.TopEarnersListModel
import biz.mellavo.bnetwork.models.TopStakersListModel

import com.app.stealth777.backend.common.response.HttpResult

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Holds only the injected endpoints, so each method's flow depends only on that dependency and its
 * own arguments.
 */
class RepositoryStats @Inject constructor(
    private val statsEndPoints: StatsEndPoints
){

    fun getMyStats(): Flow<DataState<List<Stats>>> =
        flow{
            // Loading is always the first value, emitted before the request starts, so collectors
            // can show progress before any result arrives.
            emit(DataState.Loading())
            try {
                // Only the HttpResult type is checked at runtime because generics are erased, so a
                // payload of the wrong shape fails later, inside the mapping, where the catch
                // below still turns it into Error.
                val result= statsEndPoints.getMyStats() as HttpResult<StatsListResponseModel>
                // The body's status flag decides the branch, so a response that arrived but
                // reports failure still becomes Error rather than Success.
                if (result.status){
                    // If either data or its stats field is null, Success carries null. An empty
                    // stats list maps to an empty list, not to null.
                    emit(DataState.Success(data = result.data?.stats?.map { it.toStatsModel() }))
                }else{
                    // The server's message is passed through as is, and the fallback text is used
                    // only when the message is null.
                    emit(DataState.Error(result.message ?: "Unknown Error"))
                }

            } catch (e: Exception) {
                // The exception's own message is replaced with fixed text, so callers can't tell
                // network failures from mapping failures; the stack trace goes only to standard
                // error.
                emit(DataState.Error("Something went wrong please try again"))
                e.printStackTrace()
            }
        }
    fun getTopEarners(): Flow<DataState<List<TopEarnersListModel>>> =
        flow{
            emit(DataState.Loading())
            try {
                // Unlike the stats endpoints, this response's data is a bare list, so it is mapped
                // directly without unwrapping an inner field.
                val result= statsEndPoints.getTopEarners() as HttpResult<List<TopEarnersResponseModel>>
                if (result.status){
                    emit(DataState.Success(data = result.data?.map { it.toTopEarnersModel() }))
                }else{
                    emit(DataState.Error(result.message ?: "Unknown Error"))
                }

            } catch (e: Exception) {
                emit(DataState.Error("Something went wrong please try again"))
                e.printStackTrace()
            }
        }
    fun getTopStakers(): Flow<DataState<List<TopStakersListModel>>> =
        flow{
            emit(DataState.Loading())
            try {
                // Same bare-list shape as top earners, mapped element by element; a null data
                // field gives Success with null.
                val result= statsEndPoints.getTopStakers() as HttpResult<List<TopStakersResponseModel>>
                if (result.status){
                    emit(DataState.Success(data = result.data?.map { it.toTopStakersListModel() }))
                }else{
                    emit(DataState.Error(result.message ?: "Unknown Error"))
                }

            } catch (e: Exception) {
                emit(DataState.Error("Something went wrong please try again"))
                e.printStackTrace()
            }
        }
    fun getNetworkStats(): Flow<DataState<List<Stats>>> =
        flow{
            emit(DataState.Loading())
            try {
                // Identical handling to getMyStats, including the unwrap of the inner stats list;
                // only the endpoint differs.
                val result= statsEndPoints.getNetworkStats() as HttpResult<StatsListResponseModel>
                if (result.status){
                    emit(DataState.Success(data = result.data?.stats?.map { it.toStatsModel() }))
                }else{
                    emit(DataState.Error(result.message ?: "Unknown Error"))
                }

            } catch (e: Exception) {
                emit(DataState.Error("Something went wrong please try again"))
                e.printStackTrace()
            }
        }

    fun getMyTeamChartData(startDate: String, endDate: String, fixedFrame: String): Flow<DataState<MyTeamsChartDataModel>> =

        flow{
            emit(DataState.Loading())
            try {
                // The frame parameter comes last in this method's signature but first in the
                // endpoint call. For example, getMyTeamChartData("a", "b", "week") calls
                // getTeamDetailsChartData("week", "a", "b").
                val result= statsEndPoints.getTeamDetailsChartData( fixedFrame, startDate, endDate) as HttpResult<MyTeamsChartDataResponseModel>
                if (result.status){
                    // The chart response is a single object, not a list, so one mapper call
                    // converts it; null data gives Success with null.
                    emit(DataState.Success(data = result.data?.toMyTeamsChartDataModel()))
                }else{

                    emit(DataState.Error(result.message ?: "Unknown Error"))
                }

            } catch (e: Exception) {
                emit(DataState.Error("Something went wrong please try again"))
                e.printStackTrace()
            }
        }


    fun getGlobalTeamChartData(startDate: String, endDate: String, fixedFrame: String): Flow<DataState<GlobalTeamsChartDataModel>> =

        flow{
            emit(DataState.Loading())
            try {
                // Uses the same frame-first argument reordering as the team chart above, against
                // the global endpoint.
                val result= statsEndPoints.getGlobalTeamDetailsChartData( fixedFrame, startDate, endDate) as HttpResult<GlobalTeamsChartDataResponseModel>
                if (result.status){
                    emit(DataState.Success(data = result.data?.toGlobalTeamsChartDataModel()))
                }else{

                    emit(DataState.Error(result.message ?: "Unknown Error"))
                }

            } catch (e: Exception) {
                emit(DataState.Error("Something went wrong please try again"))
                e.printStackTrace()
            }
        }

    fun getGlobalRewardsChartData(startDate: String, endDate: String, fixedFrame: String): Flow<DataState<GlobalRewardsChartDataModel>> =

        flow{
            emit(DataState.Loading())
            try {
                // Rewards charts follow the same reordering, so changing either signature requires
                // keeping the two orders aligned.
                val result= statsEndPoints.getGlobalRewardsChartData( fixedFrame, startDate, endDate) as HttpResult<GlobalRewardsChartDataResponseModel>
                if (result.status){
                    emit(DataState.Success(data = result.data?.toGlobalRewardsChartDataModel()))
                }else{

                    emit(DataState.Error(result.message ?: "Unknown Error"))
                }

            } catch (e: Exception) {
                emit(DataState.Error("Something went wrong please try again"))
                e.printStackTrace()
            }
        }

    fun getMyRewardsChartData(startDate: String, endDate: String, fixedFrame: String): Flow<DataState<MyRewardsChartDataModel>> =

        flow{
            emit(DataState.Loading())
            try {
                // Last of the four chart flows; like the others, it maps the whole response object
                // with one mapper call.
                val result= statsEndPoints.getMyRewardsChartData( fixedFrame, startDate, endDate) as HttpResult<MyRewardsChartDataResponseModel>
                if (result.status){
                    emit(DataState.Success(data = result.data?.toMyRewardsChartDataModel()))
                }else{

                    emit(DataState.Error(result.message ?: "Unknown Error"))
                }

            } catch (e: Exception) {
                // Any failure ends the flow after this Error, with no retry; collecting again is
                // the only way to re-request.
                emit(DataState.Error("Something went wrong please try again"))
                e.printStackTrace()
            }
        }



}
