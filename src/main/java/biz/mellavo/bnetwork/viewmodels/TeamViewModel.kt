/*
 * Turns team data requests from the UI into a stream of screen states that the UI observes. A
 * caller passes a request state to changeScreenState. For each of the five request kinds it
 * handles, a repository flow of DataState items is collected, and each Loading, Success or Error
 * item is written as the matching progress, result or failure state. Every request writes to the
 * same private MutableLiveData, which is exposed only as read-only LiveData. When requests
 * overlap, the observer sees their states interleaved and the latest write wins. Collection runs
 * in viewModelScope, so it stops when the view model is cleared.
 */
package biz.mellavo.bnetwork.viewmodels

import android.app.Application
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import biz.mellavo.bnetwork.backend.beans.response.toTeamDashboardModel
import biz.mellavo.bnetwork.backend.constants.DataState
import biz.mellavo.bnetwork.backend.repositry.RepositoryTeam
import biz.mellavo.bnetwork.common.handleErrors
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Hilt builds this view model. The Application is injected so that handleErrors can be given an
 * application context rather than one tied to a screen.
 */
@HiltViewModel
class TeamViewModel
@Inject
constructor(val application: Application, private val repositoryTeam: RepositoryTeam) :
    ViewModel(), LifecycleObserver {

    // Starts as Idle so an observer gets a defined state before any request is made. Only
    // changeScreenState writes to it.
    private val teamsScreenState = MutableLiveData<TeamsScreenState>(TeamsScreenState.Idle)

    // Read-only view of teamsScreenState. Observers cannot push states here and must go through
    // changeScreenState.
    val teamsScreenListState: LiveData<TeamsScreenState>
        get() = teamsScreenState

    // Dispatches on the runtime type of newState. A state that is not one of the five request
    // kinds matches no branch and is dropped, leaving the LiveData unchanged. The request state
    // itself is never stored; only the states derived from the repository are. Calling this again
    // with the same request starts a second, independent collection.
    fun changeScreenState(newState: TeamsScreenState) {
        if (newState is TeamsScreenState.GetTeamsDashboardInRequestSend) {
            // Each branch follows the same steps: it builds the flow, maps items in onEach, wraps
            // the result with handleErrors and starts it with launchIn in viewModelScope.
            viewModelScope.launch {
                (
                    repositoryTeam
                        .getTeamDashboard()
                        .onEach { dataState ->
                            when (dataState) {
                                is DataState.Loading -> {
                                    // For example, a Loading item that arrives first sets the
                                    // in-progress state, and a later Success replaces it with the
                                    // result.
                                    teamsScreenState.value =
                                        TeamsScreenState.GetTeamsDashboardInProgress
                                }
                                is DataState.Success -> {
                                    // The response is converted with toTeamDashboardModel before
                                    // it is published. If a Success carries null data, the safe
                                    // call yields null and the !! throws.
                                    teamsScreenState.value =
                                        TeamsScreenState.GetTeamsDashboardInSuccessful(
                                            dataState.data?.toTeamDashboardModel()!!
                                        )
                                }
                                is DataState.Error -> {
                                    // Error items must carry a message, because a null message
                                    // throws at !!.
                                    teamsScreenState.value =
                                        TeamsScreenState.GetTeamsDashboardInFailed(dataState.message!!)
                                }
                            }
                        }
                ).handleErrors(application.applicationContext).launchIn(viewModelScope)
            }
        } else if (newState is TeamsScreenState.GetTeamLevelsListInRequestSend) {
            // The team levels branch takes no arguments from the request and publishes the
            // repository data without converting it.
            viewModelScope.launch {
                (
                    repositoryTeam
                        .getTeamLevels()
                        .onEach { dataState ->
                            when (dataState) {
                                is DataState.Loading -> {
                                    teamsScreenState.value =
                                        TeamsScreenState.GetTeamsLevelsLisInProgress
                                }
                                is DataState.Success -> {
                                    teamsScreenState.value =
                                        TeamsScreenState.GetTeamLevelsListInSuccessful(
                                            dataState.data!!
                                        )
                                }
                                is DataState.Error -> {
                                    teamsScreenState.value =
                                        TeamsScreenState.GetTeamsLevelsLisInFailed(dataState.message!!)
                                }
                            }
                        }
                ).handleErrors(application.applicationContext).launchIn(viewModelScope)
            }
        } else if (newState is TeamsScreenState.GetTeamLevelDetailsListInRequestSend) {
            // The request must have levelNumber, type, sort and page all set. If any of them is
            // null, it throws inside the launched coroutine before the repository is called.
            viewModelScope.launch {
                (
                    repositoryTeam
                        .getTeamLevelDetails(
                            newState.levelNumber!!,
                            newState.type!!,
                            newState.sort!!,
                            newState.page!!
                        )
                        .onEach { dataState ->
                            when (dataState) {
                                is DataState.Loading -> {
                                    teamsScreenState.value =
                                        TeamsScreenState.GetTeamsLevelDetailsLisInProgress
                                }
                                is DataState.Success -> {
                                    // Each page is published on its own, so a later page replaces
                                    // the earlier one in the LiveData.
                                    teamsScreenState.value =
                                        TeamsScreenState.GetTeamLevelDetailsListInSuccessful(
                                            dataState.data!!
                                        )
                                }
                                is DataState.Error -> {
                                    teamsScreenState.value =
                                        TeamsScreenState.GetTeamsLevelDetailsLisInFailed(dataState.message!!)
                                }
                            }
                        }
                ).handleErrors(application.applicationContext).launchIn(viewModelScope)
            }
        } else if (newState is TeamsScreenState.GetTeamLevelStatsDetailsListInRequestSend) {
            // Only levelNumber is needed here, and it must be non-null.
            viewModelScope.launch {
                (
                    repositoryTeam
                        .getTeamLevelStatsDetails(newState.levelNumber!!)
                        .onEach { dataState ->
                            when (dataState) {
                                is DataState.Loading -> {
                                    teamsScreenState.value =
                                        TeamsScreenState.GetTeamsLevelStatsDetailsLisInProgress
                                }
                                is DataState.Success -> {
                                    teamsScreenState.value =
                                        TeamsScreenState.GetTeamLevelStatsDetailsListInSuccessful(
                                            dataState.data!!
                                        )
                                }
                                is DataState.Error -> {
                                    teamsScreenState.value =
                                        TeamsScreenState.GetTeamsLevelStatsDetailsLisInFailed(
                                            dataState.message!!
                                        )
                                }
                            }
                        }
                ).handleErrors(application.applicationContext).launchIn(viewModelScope)
            }
        } else if (newState is TeamsScreenState.GetSearchTeamLevelDetailsListInRequestSend) {
            // Unlike the level details branch, search takes the search text along with level, type
            // and sort but no page. All four values must be non-null.
            viewModelScope.launch {
                (
                    repositoryTeam
                        .getSearchTeamLevelDetails(
                            newState.levelNumber!!, newState.searchText!!,
                            newState.type!!,
                            newState.sort!!,
                        )
                        .onEach { dataState ->
                            when (dataState) {
                                is DataState.Loading -> {
                                    // Search uses its own progress, result and failure states, so
                                    // an observer can tell a search apart from a plain level
                                    // details load.
                                    teamsScreenState.value =
                                        TeamsScreenState.GetSearchTeamsLevelDetailsLisInProgress
                                }
                                is DataState.Success -> {
                                    teamsScreenState.value =
                                        TeamsScreenState.GetSearchTeamLevelDetailsListInSuccessful(
                                            dataState.data!!
                                        )
                                }
                                is DataState.Error -> {
                                    teamsScreenState.value =
                                        TeamsScreenState.GetSearchTeamsLevelDetailsLisInFailed(dataState.message!!)
                                }
                            }
                        }
                ).handleErrors(application.applicationContext).launchIn(viewModelScope)
            }
        }
    }
}
