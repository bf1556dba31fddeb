/*
 * Drives the statistics screen: a caller passes one of eight request states to changeScreenState,
 * which asks RepositoryStats for the matching flow and turns each DataState it emits into a
 * progress, success or failure screen state. All results land in the single MutableLiveData
 * statsStateScreenState, which observers read through statsScreenListState, so the value seen is
 * whichever emission from any request came last. Four of the requests carry startDate, endDate and
 * fixedFrame, and these must be non-null. Collections run in viewModelScope and stop when the
 * ViewModel is cleared.
 */
package biz.mellavo.bnetwork.viewmodels

import android.app.Application
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import biz.mellavo.bnetwork.backend.constants.DataState
import biz.mellavo.bnetwork.backend.repositry.RepositoryStats
import biz.mellavo.bnetwork.common.handleErrors
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

/**
 * Built by Hilt. In this class the Application is used only to supply the context passed to
 * handleErrors, and every data flow comes from the repository.
 */
@HiltViewModel
class StatsViewModel @Inject constructor(
    val application: Application,
    private val statsRepositoryStats: RepositoryStats
) : ViewModel() , LifecycleObserver {
    /**
     * Starts as Idle and is written only from the onEach blocks below. Those blocks run in
     * viewModelScope, whose dispatcher is the main thread, so assigning value directly is allowed.
     */
    internal val statsStateScreenState = MutableLiveData<StatsScreenState>(StatsScreenState.Idle)
    /**
     * Only the eight RequestSend states start work; every other state, including Idle and the
     * progress and result states, falls to the else branch and is ignored. Each call starts a new
     * collection without cancelling earlier ones, so two calls for the same request run two flows
     * that both write to the same LiveData.
     */
    fun changeScreenState(newState: StatsScreenState) {
        when (newState) {

            is StatsScreenState.GetMyStatsInRequestSend -> {
                // launchIn starts its own coroutine in viewModelScope, so this outer launch
                // finishes as soon as the pipeline is built, and collection carries on
                // independently.
                viewModelScope.launch {
                    // For an emission sequence of Loading then Success, the LiveData becomes
                    // GetMyStatsInProgress and then GetMyStatsInSuccessful carrying the data.
                    statsRepositoryStats.getMyStats()
                        .onEach { state ->
                            when (state) {
                                is DataState.Loading -> {
                                    statsStateScreenState.value = StatsScreenState.GetMyStatsInProgress
                                }
                                is DataState.Success -> {
                                    // A Success with null data makes the !! throw a
                                    // NullPointerException inside onEach. That exception then
                                    // travels downstream through handleErrors instead of producing
                                    // a screen state.
                                    statsStateScreenState.value = StatsScreenState.GetMyStatsInSuccessful(state.data!!)
                                }
                                is DataState.Error -> {
                                    // An Error with a null message fails the same way; a non-null
                                    // message goes unchanged into the failure state.
                                    statsStateScreenState.value = StatsScreenState.GetMyStatsInFailed(state.message!!)
                                }
                            }
                        }.handleErrors(application.applicationContext).launchIn(viewModelScope)
                }
            }

            is StatsScreenState.GetNetworkStatsInRequestSend -> {
                // Same mapping, onto the GetNetworkStats states. Because all branches share one
                // LiveData, an inactive observer sees only the most recent value from whichever
                // request emitted last.
                viewModelScope.launch {
                    statsRepositoryStats.getNetworkStats()
                        .onEach { state ->
                            when (state) {
                                is DataState.Loading -> {
                                    statsStateScreenState.value = StatsScreenState.GetNetworkStatsInProgress
                                }
                                is DataState.Success -> {
                                    statsStateScreenState.value = StatsScreenState.GetNetworkStatsInSuccessful(state.data!!)
                                }
                                is DataState.Error -> {
                                    statsStateScreenState.value = StatsScreenState.GetNetworkStatsInFailed(state.message!!)
                                }
                            }
                        }.handleErrors(application.applicationContext).launchIn(viewModelScope)
                }
            }

            is StatsScreenState.GetTopEarnerInRequestSend -> {
                // Maps the top earners flow onto the GetTopEarner progress, success and failure
                // states in the same Loading, Success, Error pattern.
                viewModelScope.launch {
                    statsRepositoryStats.getTopEarners()
                        .onEach { state ->
                            when (state) {
                                is DataState.Loading -> {
                                    statsStateScreenState.value = StatsScreenState.GetTopEarnerLisTInProgress
                                }
                                is DataState.Success -> {
                                    statsStateScreenState.value = StatsScreenState.GetTopEarnerLisInSuccessful(state.data!!)
                                }
                                is DataState.Error -> {
                                    statsStateScreenState.value = StatsScreenState.GetTopEarnerLisInFailed(state.message!!)
                                }
                            }
                        }.handleErrors(application.applicationContext).launchIn(viewModelScope)
                }
            }

            is StatsScreenState.GetTopStakersInRequestSend -> {
                // Top stakers follow the identical pattern with the GetTopStakersList states.
                viewModelScope.launch {
                    statsRepositoryStats.getTopStakers()
                        .onEach { state ->
                            when (state) {
                                is DataState.Loading -> {
                                    statsStateScreenState.value = StatsScreenState.GetTopStakersListInProgress
                                }
                                is DataState.Success -> {
                                    statsStateScreenState.value = StatsScreenState.GetTopStakersListInSuccessful(state.data!!)
                                }
                                is DataState.Error -> {
                                    statsStateScreenState.value = StatsScreenState.GetTopStakersListInFailed(state.message!!)
                                }
                            }
                        }.handleErrors(application.applicationContext).launchIn(viewModelScope)
                }
            }


            is StatsScreenState.GetMyRewardsChartDataInRequestSend -> {
                // The chart requests unwrap startDate, endDate and fixedFrame with !!. A null in
                // any of them throws while the repository call is being built, before onEach or
                // handleErrors is attached, so the exception is raised in this launched coroutine
                // rather than passing through handleErrors.
                viewModelScope.launch {
                    // The three values are forwarded by name unchanged; this ViewModel does not
                    // check the date range.
                    statsRepositoryStats.getMyRewardsChartData(
                        startDate = newState.startDate!!,
                        endDate = newState.endDate!!,
                        fixedFrame = newState.fixedFrame!!
                    )
                        .onEach { state ->
                            when (state) {
                                is DataState.Loading -> {
                                    statsStateScreenState.value = StatsScreenState.GetMyRewardsChartDataInProgress
                                }
                                is DataState.Success -> {
                                    statsStateScreenState.value = StatsScreenState.GetMyRewardsChartDataInSuccessful(state.data!!)
                                }
                                is DataState.Error -> {
                                    statsStateScreenState.value = StatsScreenState.GetMyRewardsChartDataInFailed(state.message!!)
                                }
                            }
                        }.handleErrors(application.applicationContext).launchIn(viewModelScope)
                }
            }
            is StatsScreenState.GetMyTeamDetailsChartDataInRequestSend -> {
                viewModelScope.launch {
                    // Same argument handling as the rewards chart, feeding the
                    // GetMyTeamDetailsChartData states.
                    statsRepositoryStats.getMyTeamChartData(
                        startDate = newState.startDate!!,
                        endDate = newState.endDate!!,
                        fixedFrame = newState.fixedFrame!!
                    )
                        .onEach { state ->
                            when (state) {
                                is DataState.Loading -> {
                                    statsStateScreenState.value = StatsScreenState.GetMyTeamDetailsChartDataInProgress
                                }
                                is DataState.Success -> {
                                    statsStateScreenState.value = StatsScreenState.GetMyTeamDetailsChartDataInSuccessful(state.data!!)
                                }
                                is DataState.Error -> {
                                    statsStateScreenState.value = StatsScreenState.GetMyTeamDetailsChartDataInFailed(state.message!!)
                                }
                            }
                        }.handleErrors(application.applicationContext).launchIn(viewModelScope)
                }
            }
            is StatsScreenState.GetGlobalRewardsInRequestSend -> {
                viewModelScope.launch {
                    // Reuses the date and frame fields and maps the results to the
                    // GetGlobalRewards states.
                    statsRepositoryStats.getGlobalRewardsChartData(
                        startDate = newState.startDate!!,
                        endDate = newState.endDate!!,
                        fixedFrame = newState.fixedFrame!!
                    )
                        .onEach { state ->
                            when (state) {
                                is DataState.Loading -> {
                                    statsStateScreenState.value = StatsScreenState.GetGlobalRewardsInProgress
                                }
                                is DataState.Success -> {
                                    statsStateScreenState.value = StatsScreenState.GetGlobalRewardsInSuccessful(state.data!!)
                                }
                                is DataState.Error -> {
                                    statsStateScreenState.value = StatsScreenState.GetGlobalRewardsInFailed(state.message!!)
                                }
                            }
                        }.handleErrors(application.applicationContext).launchIn(viewModelScope)
                }

            }
            is StatsScreenState.GetGlobalTeamsInRequestSend -> {
                viewModelScope.launch {
                    // Global team chart data, mapped to the GetGlobalTeams states in the same way.
                    statsRepositoryStats.getGlobalTeamChartData(
                        startDate = newState.startDate!!,
                        endDate = newState.endDate!!,
                        fixedFrame = newState.fixedFrame!!
                    )
                        .onEach { state ->
                            when (state) {
                                is DataState.Loading -> {
                                    statsStateScreenState.value = StatsScreenState.GetGlobalTeamsInProgress
                                }
                                is DataState.Success -> {
                                    statsStateScreenState.value = StatsScreenState.GetGlobalTeamsInSuccessful(state.data!!)
                                }
                                is DataState.Error -> {
                                    statsStateScreenState.value = StatsScreenState.GetGlobalTeamsInFailed(state.message!!)
                                }
                            }
                        }.handleErrors(application.applicationContext).launchIn(viewModelScope)
                }
            }

            else -> {Unit}
        }
    }
    /**
     * Read-only view for the UI that returns the same object as statsStateScreenState, so
     * observers receive every value written above. The mutable field is internal, so code in the
     * same module can still write to it directly.
     */
    val statsScreenListState: LiveData<StatsScreenState> get() = statsStateScreenState
}
