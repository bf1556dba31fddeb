/*
 * Drives a statement-details screen by turning request states into repository calls and publishing
 * each call's progress as a new screen state. A caller passes a RequestSend state to
 * changeScreenState, and the matching branch launches a coroutine in viewModelScope. That
 * coroutine collects the repository's Flow of DataState and maps Loading, Success and Error to the
 * InProgress, Successful and Failed states of the same kind. Every branch writes to one
 * MutableLiveData, which observers read through statementDetailsListState, so the newest emission
 * from any running request is what the screen sees.
 */
package biz.mellavo.bnetwork.viewmodels

import android.app.Application
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import biz.mellavo.bnetwork.backend.constants.DataState
import biz.mellavo.bnetwork.backend.repositry.RepositoryStatementDetail
import biz.mellavo.bnetwork.common.handleErrors
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Hilt supplies the Application and the repository. In this class the Application is used only for
 * the context handed to handleErrors, and the repository performs every request.
 */
@HiltViewModel
class StatementDetailsViewModel @Inject constructor(val application: Application,
                                                    private val statementDetail: RepositoryStatementDetail) : ViewModel(), LifecycleObserver {
    /**
     * StatementDetails screen state
     */
    private val statementDetailsScreenState = MutableLiveData<StatementDetailsScreenState>(StatementDetailsScreenState.Idle)

    /**
     *Used to expose the statement details screen state.
     * @return  LiveData<StatementDetailsScreenState>
     *
     */

    val statementDetailsListState: LiveData<StatementDetailsScreenState>
        get() {
            // Returns the mutable holder typed as LiveData, so code outside the ViewModel can
            // observe the state but cannot set it through this property.
            return statementDetailsScreenState
        }

    /**
     * used to get an action that changes the statement details screen state.
     *
     * @param newState
     */
    fun changeScreenState(newState: StatementDetailsScreenState) {
        // The passed state is never stored; the screen state changes only when the repository flow
        // emits. For example, a GetWithdrawByIdInRequestSend whose flow emits Loading and then
        // Success moves the state from Idle to GetWithdrawByIdInProgress and then to
        // GetWithdrawByIdInSuccessful with the data. Passing any state with no branch here reaches
        // the empty else and changes nothing.
        when (newState) {
            is StatementDetailsScreenState.GetAllRewardsListInRequestSend -> {
                // The outer coroutine only builds the flow and hands it to launchIn, which starts
                // a separate collecting job in viewModelScope. Collection is cancelled when the
                // ViewModel is cleared. Earlier requests are not cancelled, so two requests in
                // flight can interleave their states.
                viewModelScope.launch {
                    // Each field is unwrapped with !!, so a request missing startDate, sort, page
                    // or endDate throws NullPointerException before any flow exists. That
                    // exception is outside the chain that handleErrors wraps.
                    statementDetail.filterRewards(newState.startDate!!,
                        newState.sort!!,
                        newState.page!!,
                        newState.endDate!!,)
                        .onEach { dataState ->
                            when (dataState) {
                                is DataState.Loading -> {
                                    // Setting value must happen on the main thread. onEach runs in
                                    // the collector's context, and viewModelScope dispatches on
                                    // the main thread, so the assignment holds that rule.
                                    statementDetailsScreenState.value = StatementDetailsScreenState.GetAllRewardsListInProgress
                                }
                                is DataState.Success -> {
                                    // A Success with null data throws inside onEach. The exception
                                    // then travels down the flow to handleErrors instead of
                                    // publishing a Successful state.
                                    statementDetailsScreenState.value = StatementDetailsScreenState.GetAllRewardsListInSuccessful(dataState.data!!)
                                }
                                is DataState.Error -> {
                                    // A null message throws in the same way, so an Error without a
                                    // message never becomes a Failed state.
                                    statementDetailsScreenState.value = StatementDetailsScreenState.GetAllRewardsListInFailed(dataState.message!!)
                                }
                            }
                        }.handleErrors(application.applicationContext).launchIn(viewModelScope)
                }
            }

            is StatementDetailsScreenState.GetMyStakingListInRequestSend -> {
                // This branch uses the same launch-and-launchIn pattern as the other branches, so
                // its job also ends when the ViewModel is cleared.
                viewModelScope.launch {
                    // getMyStaking takes startDate, endDate, sort, page and perPage in that order,
                    // which differs from filterRewards. It also requires perPage to be non-null.
                    statementDetail.getMyStaking(newState.startDate!!,
                        newState.endDate!!,
                        newState.sort!!,
                        newState.page!!,
                        newState.perPage!!)
                        .onEach { dataState ->
                            when (dataState) {
                                is DataState.Loading -> {
                                    // The request state is named for my staking, but its results
                                    // are published under the GetAllStaking state names, so
                                    // observers must match those.
                                    statementDetailsScreenState.value = StatementDetailsScreenState.GetAllStakingListInProgress
                                }
                                is DataState.Success -> {
                                    // The payload is passed through unchanged; only a null payload
                                    // stops the state from being published.
                                    statementDetailsScreenState.value = StatementDetailsScreenState.GetAllStakingListInSuccessful(dataState.data!!)
                                }
                                is DataState.Error -> {
                                    statementDetailsScreenState.value = StatementDetailsScreenState.GetAllStakingListInFailed(dataState.message!!)
                                }
                            }
                        }.handleErrors(application.applicationContext).launchIn(viewModelScope)
                }
            }
            is StatementDetailsScreenState.GetSortedRewardsListInRequestSend -> {
                viewModelScope.launch {
                    // The sorted-rewards request carries only a date, and that date must be
                    // non-null.
                    statementDetail.getRewardsByDate(newState.date!!)
                        .onEach { dataState ->
                            when (dataState) {
                                is DataState.Loading -> {
                                    // Observers must match these exact state class names,
                                    // including GetSortedRewardsInSuccessful in the success
                                    // branch.
                                    statementDetailsScreenState.value = StatementDetailsScreenState.GetSortedRewardsLisInProgress
                                }
                                is DataState.Success -> {
                                    statementDetailsScreenState.value = StatementDetailsScreenState.GetSortedRewardsInSuccessful(dataState.data!!)
                                }
                                is DataState.Error -> {
                                    statementDetailsScreenState.value = StatementDetailsScreenState.GetSortedRewardsLisInFailed(dataState.message!!)
                                }
                            }
                        }.handleErrors(application.applicationContext).launchIn(viewModelScope)
                }
            }
            is StatementDetailsScreenState.GetAllWithdrawsListInRequestSend -> {
                // Unlike getMyStaking, getAllWithdraws takes no perPage, so page size is left to
                // the repository.
                viewModelScope.launch {
                    // Same argument order as filterRewards: startDate, sort, page, endDate.
                    statementDetail.getAllWithdraws(newState.startDate!!,
                        newState.sort!!,
                        newState.page!!,
                        newState.endDate!!)
                        .onEach { dataState ->
                            when (dataState) {
                                is DataState.Loading -> {
                                    // Each withdraws state replaces whatever another branch last
                                    // published, because all branches share one holder.
                                    statementDetailsScreenState.value = StatementDetailsScreenState.GetAllWithdrawsListInProgress
                                }
                                is DataState.Success -> {
                                    statementDetailsScreenState.value = StatementDetailsScreenState.GetAllWithdrawsListInSuccessful(dataState.data!!)
                                }
                                is DataState.Error -> {
                                    statementDetailsScreenState.value = StatementDetailsScreenState.GetAllWithdrawsListInFailed(dataState.message!!)
                                }
                            }
                        }.handleErrors(application.applicationContext).launchIn(viewModelScope)
                }
            }
            is StatementDetailsScreenState.GetWithdrawByIdInRequestSend -> {
                viewModelScope.launch {
                    // Only withdrawId is read from the request state, and it must be non-null.
                    statementDetail.getWithdrawById(newState.withdrawId!!)
                        .onEach { dataState ->
                            when (dataState) {
                                is DataState.Loading -> {
                                    // A lookup by id publishes its own InProgress state, so a
                                    // screen can show progress for the detail separately from the
                                    // withdraws list.
                                    statementDetailsScreenState.value = StatementDetailsScreenState.GetWithdrawByIdInProgress
                                }
                                is DataState.Success -> {
                                    statementDetailsScreenState.value = StatementDetailsScreenState.GetWithdrawByIdInSuccessful(dataState.data!!)
                                }
                                is DataState.Error -> {
                                    statementDetailsScreenState.value = StatementDetailsScreenState.GetWithdrawByIdInFailed(dataState.message!!)
                                }
                            }
                        }.handleErrors(application.applicationContext).launchIn(viewModelScope)
                }
            }
            is StatementDetailsScreenState.GetStakingByIdInRequestSend -> {
                viewModelScope.launch {
                    // Only stakingId is read from the request state, and it must be non-null.
                    statementDetail.getStakingById(newState.stakingId!!)
                        .onEach { dataState ->
                            when (dataState) {
                                is DataState.Loading -> {
                                    statementDetailsScreenState.value = StatementDetailsScreenState.GetStakingByIdInProgress
                                }
                                is DataState.Success -> {
                                    // A successful lookup wraps the repository's data unchanged in
                                    // GetStakingByIdInSuccessful.
                                    statementDetailsScreenState.value = StatementDetailsScreenState.GetStakingByIdInSuccessful(dataState.data!!)
                                }
                                is DataState.Error -> {
                                    statementDetailsScreenState.value = StatementDetailsScreenState.GetStakingByIdInFailed(dataState.message!!)
                                }
                            }
                        }.handleErrors(application.applicationContext).launchIn(viewModelScope)
                }
            }
            is StatementDetailsScreenState.GetRewardsSummaryStatsListInRequestSend -> {
                viewModelScope.launch {
                    // The rewards summary call takes no arguments, so the request state carries no
                    // data that is used here.
                    statementDetail.getMyRewardsSummary()
                        .onEach { dataState ->
                            when (dataState) {
                                is DataState.Loading -> {
                                    statementDetailsScreenState.value = StatementDetailsScreenState.GetRewardsSummaryStatsListInProgress
                                }
                                is DataState.Success -> {
                                    // The success state name drops the "List" that appears in the
                                    // request and progress names.
                                    statementDetailsScreenState.value = StatementDetailsScreenState.GetRewardsSummaryStatsInSuccessful(dataState.data!!)
                                }
                                is DataState.Error -> {
                                    statementDetailsScreenState.value = StatementDetailsScreenState.GetRewardsSummaryStatsInFailed(dataState.message!!)
                                }
                            }
                        }.handleErrors(application.applicationContext).launchIn(viewModelScope)
                }
            }
            is StatementDetailsScreenState.GetWithdrawalsSummaryStatsListInRequestSend -> {
                viewModelScope.launch {
                    // Like the rewards summary, the withdrawals summary call takes no arguments,
                    // and any null payload fails inside onEach.
                    statementDetail.getMyWithdrawalsSummary()
                        .onEach { dataState ->
                            when (dataState) {
                                is DataState.Loading -> {
                                    statementDetailsScreenState.value = StatementDetailsScreenState.GetWithdrawalsSummaryStatsListInProgress
                                }
                                is DataState.Success -> {
                                    // The success state name drops the "List" that appears in the
                                    // request and progress names, the same as the rewards summary.
                                    statementDetailsScreenState.value = StatementDetailsScreenState.GetWithdrawalsSummaryStatsInSuccessful(dataState.data!!)
                                }
                                is DataState.Error -> {
                                    // An Error with a null message throws here, so handleErrors
                                    // handles it instead of a Failed state being published.
                                    statementDetailsScreenState.value = StatementDetailsScreenState.GetWithdrawalsSummaryStatsInFailed(dataState.message!!)
                                }
                            }
                        }.handleErrors(application.applicationContext).launchIn(viewModelScope)
                }
            }
            else -> {}
        }
    }
}
