/*
 * Wraps each statement-detail endpoint call in a cold Flow that reports its progress to the caller
 * as DataState values. Every method first emits Loading and then calls the injected
 * StatementDetailsEndpoints. It checks the response's status flag and turns the payload into app
 * models with the toXxxModel extension converters before emitting Success. A false status becomes
 * an Error carrying the server message or a fallback, and any exception during the call or the
 * mapping becomes one generic Error. Each flow runs its body again on every collect, so each
 * collection repeats the endpoint call, and the class keeps no other state.
 */
package biz.mellavo.bnetwork.backend.repositry

import biz.mellavo.bnetwork.backend.beans.response.toAllRewardsModel
import biz.mellavo.bnetwork.backend.beans.response.toAllStakesModel
import biz.mellavo.bnetwork.backend.beans.response.toAllWithdrawModel
import biz.mellavo.bnetwork.backend.beans.response.toRewardsByDateModel
import biz.mellavo.bnetwork.backend.beans.response.toStakeModel
import biz.mellavo.bnetwork.backend.beans.response.toStatsSummaryBaseModel
import biz.mellavo.bnetwork.backend.beans.response.toWithdrawModel
import biz.mellavo.bnetwork.backend.constants.DataState
import biz.mellavo.bnetwork.backend.endpoints.StatementDetailsEndpoints
import biz.mellavo.bnetwork.models.AllRewardsModel
import biz.mellavo.bnetwork.models.AllStakeModel
import biz.mellavo.bnetwork.models.AllWithdrawModel
import biz.mellavo.bnetwork.models.RewardsByDateModel
import biz.mellavo.bnetwork.models.StakeModel
import biz.mellavo.bnetwork.models.StatsSummaryBaseModel
import biz.mellavo.bnetwork.models.WithdrawModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The endpoints object is the only dependency and is supplied by the injector; nothing is cached
 * here, so results live only in what collectors keep.
 */
class RepositoryStatementDetail @Inject constructor(private val statementDetailsEndpoints: StatementDetailsEndpoints) {

    /**
     * Success needs a true status and a non-empty staking list. An empty list gives the "No data
     * found." Error instead of an empty Success, so a caller that requests a page past the last
     * one receives an Error.
     */
    fun getMyStaking(
        startDate: String,
        endDate: String,
        sort: String,
        page: String,
        perPage: String
    ): Flow<DataState<AllStakeModel?>> = flow {
        // Loading is emitted before the call, so a collector can show progress while the request
        // is suspended.
        emit(DataState.Loading())

        try {
            val result = statementDetailsEndpoints.getMyStaking(
                startDate = startDate,
                endDate = endDate,
                sort = sort,
                page = page,
                perPage = perPage
            )
            // A false status means the server rejected the request; its message is passed on, with
            // "Unknown Error" when that message is null.
            if (result.status) {
                val response = result.data
                // If data or its staking list is null, the !! throws a NullPointerException, and
                // the catch below turns it into the generic message.
                if (response?.staking!!.isNotEmpty()) {
                    emit(DataState.Success(response?.toAllStakesModel()))
                } else {
                    emit(DataState.Error("No data found."))
                }
            } else {
                emit(DataState.Error(result.message ?: "Unknown Error"))
            }
        } catch (e: Exception) {
            // The message shown to users is fixed; the exception details go only to the stack
            // trace printed next.
            emit(DataState.Error("Something went wrong please try again"))
            e.printStackTrace()
        }
    }



    /**
     * There is no emptiness check for a single stake, so a successful response with null data
     * emits Success(null), and collectors must handle a null model.
     */
    fun getStakingById(
        stakingId: String
    ): Flow<DataState<StakeModel?>> = flow {
        emit(DataState.Loading())

        try {
            val result = statementDetailsEndpoints.getStakingById(
                stakingId = stakingId
            )
            if (result.status) {
                val response = result.data
                emit(DataState.Success(response?.toStakeModel()))
            } else {
                emit(DataState.Error(result.message ?: "Unknown Error"))
            }
        } catch (e: Exception) {
            emit(DataState.Error("Something went wrong please try again"))
            e.printStackTrace()
        }
    }


    /**
     * Follows the same steps as getStakingById for one withdrawal; null data also gives
     * Success(null).
     */
    fun getWithdrawById(
        withdrawId: String
    ): Flow<DataState<WithdrawModel?>> = flow {
        emit(DataState.Loading())

        try {
            val result = statementDetailsEndpoints.getWithdrawById(
                withdrawId = withdrawId
            )
            if (result.status) {
                val response = result.data
                emit(DataState.Success(response?.toWithdrawModel()))
            } else {
                emit(DataState.Error(result.message ?: "Unknown Error"))
            }
        } catch (e: Exception) {
            emit(DataState.Error("Something went wrong please try again"))
            e.printStackTrace()
        }
    }

    /**
     * endDate comes last in this signature, so callers passing positional arguments must not swap
     * the two dates.
     */
    fun filterRewards(
        startDate: String,
        sort: String,
        page: String,
        endDate: String
    ): Flow<DataState<AllRewardsModel?>> = flow {
        emit(DataState.Loading())

        try {
            val result = statementDetailsEndpoints.filterRewards(
                startDate = startDate,
                sort = sort,
                page = page,
                endDate = endDate
            )
            if (result.status) {
                val response = result.data
                // As in getMyStaking, a null rewards list throws and lands in the catch, while an
                // empty one gives "No data found."
                if (response?.rewards!!.isNotEmpty()) {
                    emit(DataState.Success(response?.toAllRewardsModel()))
                } else {
                    emit(DataState.Error("No data found."))
                }
            } else {
                emit(DataState.Error(result.message ?: "Unknown Error"))
            }
        } catch (e: Exception) {
            emit(DataState.Error("Something went wrong please try again"))
            e.printStackTrace()
        }
    }

    /**
     * Like filterRewards, no page size is sent; the request is bounded by startDate, endDate, sort
     * and page.
     */
    fun getAllWithdraws(startDate: String, sort: String, page: String, endDate: String): Flow<DataState<AllWithdrawModel?>> = flow {
        emit(DataState.Loading())

        try {
            // The endpoint called is filterWithdraws, so the result is limited by the given dates
            // and sort.
            val result = statementDetailsEndpoints.filterWithdraws(
                startDate = startDate, sort = sort, page = page, endDate = endDate)
            if (result.status) {
                val response = result.data
                // An empty withdrawals list gives an Error; null data or a null list throws and
                // becomes the generic error.
                if (response?.withdrawals!!.isNotEmpty()) {
                    emit(DataState.Success(response?.toAllWithdrawModel()))
                } else {
                    emit(DataState.Error("Not data found."))
                }
            } else {
                emit(DataState.Error(result.message ?: "Unknown Error"))
            }
        } catch (e: Exception) {
            emit(DataState.Error("Something went wrong please try again"))
            e.printStackTrace()
        }
    }

    /**
     * Takes no filters and skips the emptiness check, so an empty rewards payload is still emitted
     * as Success.
     */
    fun getAllRewards(): Flow<DataState<AllRewardsModel?>> = flow {
        emit(DataState.Loading())
        try {
            val result = statementDetailsEndpoints.getAllRewards()
            if (result.status) {
                val response = result.data
                emit(DataState.Success(response?.toAllRewardsModel()))
            } else {
                emit(DataState.Error(result.message ?: "Unknown Error"))
            }
        } catch (e: Exception) {
            emit(DataState.Error("Something went wrong please try again"))
            e.printStackTrace()
        }
    }

    /**
     * The ?. chain means null data or a null summary gives Success(null) instead of an exception,
     * while an empty summary list gives Success with an empty list.
     */
    fun getMyRewardsSummary(): Flow<DataState<List<StatsSummaryBaseModel>?>> = flow {
        emit(DataState.Loading())
        try {
            val result = statementDetailsEndpoints.getMyRewardSummary()
            if (result.status) {
                val data = result.data
                emit(DataState.Success(data?.summary?.map { it.toStatsSummaryBaseModel() }))
            } else {
                emit(DataState.Error(result.message ?: "Unknown Error"))
            }
        } catch (e: Exception) {
            emit(DataState.Error("Something went wrong please try again"))
            e.printStackTrace()
        }
    }

    /**
     * Uses the same mapping and null handling as getMyRewardsSummary, applied to the withdrawals
     * summary endpoint.
     */
    fun getMyWithdrawalsSummary(): Flow<DataState<List<StatsSummaryBaseModel>?>> = flow {
        emit(DataState.Loading())
        try {
            val result = statementDetailsEndpoints.getMyWithdrawalsSummary()
            if (result.status) {
                val data = result.data
                emit(DataState.Success(data?.summary?.map { it.toStatsSummaryBaseModel() }))
            } else {
                emit(DataState.Error(result.message ?: "Unknown Error"))
            }
        } catch (e: Exception) {
            emit(DataState.Error("Something went wrong please try again"))
            e.printStackTrace()
        }
    }

    /**
     * The date string is passed to the endpoint unchanged.
     */
    fun getRewardsByDate(date: String): Flow<DataState<List<RewardsByDateModel>?>> = flow {
        emit(DataState.Loading())
        try {
            val result = statementDetailsEndpoints.getRewardsByDate(date)
            if (result.status) {
                // Here data is the list itself. A null list throws through !! and is caught, and
                // an empty list emits an Error. Only a list with entries is mapped, so two entries
                // give a Success list of two models.
                if (result.data!!.isNotEmpty()) {
                    val data = result.data
                    emit(DataState.Success(data?.map { it.toRewardsByDateModel() }))
                } else {
                    emit(DataState.Error("Not data found."))
                }
            } else {
                emit(DataState.Error(result.message ?: "Unknown Error"))
            }
        } catch (e: Exception) {
            emit(DataState.Error("Something went wrong please try again"))
            e.printStackTrace()
        }
    }
}
