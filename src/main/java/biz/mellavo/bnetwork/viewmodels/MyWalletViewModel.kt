/*
 * Drives a wallet screen through one LiveData of WalletScreenState values. The screen passes a
 * request state to changeScreenState, which starts the matching repository call for balances,
 * fees, withdrawals or OTP steps and collects its DataState flow in viewModelScope. Each Loading,
 * Success or Error emission becomes the in-progress, successful or failed variant of that request
 * and is written to the shared LiveData, which the screen reads through walletListState. Several
 * requests can run at once and all write to the same field, so observers see whichever emission
 * came last.
 */
package biz.mellavo.bnetwork.viewmodels

import android.app.Application
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import biz.mellavo.bnetwork.backend.beans.response.toUserModel
import biz.mellavo.bnetwork.backend.constants.DataState
import biz.mellavo.bnetwork.backend.repositry.RepositoryUser
import biz.mellavo.bnetwork.backend.repositry.RepositoryWallet
import biz.mellavo.bnetwork.common.handleErrors
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Built by Hilt; the Application supplies the context passed to handleErrors on every flow.
 */
@HiltViewModel
class MyWalletViewModel @Inject constructor(
    val application: Application,
    private val wallet: RepositoryWallet,
    private val repositoryUser: RepositoryUser
) : ViewModel(), LifecycleObserver {

    /**
     * Holds the current screen state and starts as Idle; every branch below writes here through
     * value, which must be set on the main thread, and viewModelScope runs on the main dispatcher.
     */
    internal val walletScreenState = MutableLiveData<WalletScreenState>(WalletScreenState.Idle)

    /**
     * Exposed as LiveData, so observers get no setter through this property.
     */
    val walletListState: LiveData<WalletScreenState>
        get() = walletScreenState

    /**
     * Only Idle is stored as given; a request variant is never stored itself, only the progress,
     * success and failure states its flow produces, and a state matching no branch changes
     * nothing. For example, GetWalletBalanceInRequestSend with a flow emitting Loading then
     * Success moves observers to GetWalletBalanceInProgress and then to
     * GetWalletBalanceInSuccessful holding the returned data.
     */
    fun changeScreenState(newState: WalletScreenState) {
        // Idle is set at once and returns, so no request is started.
        if (newState == WalletScreenState.Idle) {
            walletScreenState.value = newState
            return
        }

        if (newState is WalletScreenState.GetWalletBalanceInRequestSend) {
            // The outer coroutine ends right away, because launchIn is not suspending and starts
            // its own collector job in viewModelScope; both are cancelled when the ViewModel is
            // cleared.
            viewModelScope.launch {
                // Every emission replaces the screen state, so a repeated Loading just rewrites
                // the same progress state.
                wallet.getWalletBalance().onEach { state ->
                    when (state) {
                        is DataState.Loading -> {
                            walletScreenState.value = WalletScreenState.GetWalletBalanceInProgress
                        }
                        is DataState.Success -> {
                            // Success must carry data; a null data throws inside the collector
                            // instead of producing a successful state.
                            walletScreenState.value =
                                WalletScreenState.GetWalletBalanceInSuccessful(state.data!!)
                        }
                        is DataState.Error -> {
                            // Error must carry a message, or the assertion throws in the same way.
                            walletScreenState.value =
                                WalletScreenState.GetWalletBalanceInFailed(state.message!!)
                        }
                    }
                }.handleErrors(application.applicationContext).launchIn(viewModelScope)
            }
        }

        // Same Loading, Success and Error mapping as the wallet balance branch, for the user
        // balance call and its own state variants.
        if (newState is WalletScreenState.GetUserBalanceInRequestSend) {
            viewModelScope.launch {
                wallet.getUserBalance().onEach { state ->
                    when (state) {
                        is DataState.Loading -> {
                            walletScreenState.value = WalletScreenState.GetUserBalanceInProgress
                        }
                        is DataState.Success -> {
                            walletScreenState.value =
                                WalletScreenState.GetUserBalanceInSuccessful(state.data!!)
                        }
                        is DataState.Error -> {
                            walletScreenState.value =
                                WalletScreenState.GetUserBalanceInFailed(state.message!!)
                        }
                    }
                }.handleErrors(application.applicationContext).launchIn(viewModelScope)
            }
        }

        if (newState is WalletScreenState.GetPayFeesInRequestSend) {
            viewModelScope.launch {
                // privateKey on the request must be non-null, or the assertion throws inside the
                // launched coroutine before payFee is called.
                wallet.payFee(newState.privateKey!!).onEach { state ->
                    when (state) {
                        is DataState.Loading -> {
                            walletScreenState.value = WalletScreenState.GetPayFeesInProgress
                        }
                        is DataState.Success -> {
                            // The success state carries the response's user converted with
                            // toUserModel, not the raw response; a response without a user throws.
                            walletScreenState.value = WalletScreenState.GetPayFeesInSuccessful(
                                state.data?.user!!.toUserModel()
                            )
                        }
                        is DataState.Error -> {
                            walletScreenState.value =
                                WalletScreenState.GetPayFeesInFailed(state.message!!)
                        }
                    }
                }.handleErrors(application.applicationContext).launchIn(viewModelScope)
            }
        }

        if (newState is WalletScreenState.WithdrawWalletBalanceInRequestSend) {
            viewModelScope.launch {
                // coin, amount, privateKey and toAddress are passed in that order, and each must
                // be non-null on the request.
                wallet.withdrawBalance(
                    newState.coin!!,
                    newState.amount!!,
                    newState.privateKey!!,
                    newState.toAddress!!
                ).onEach { state ->
                    when (state) {
                        is DataState.Loading -> {
                            walletScreenState.value =
                                WalletScreenState.WithdrawWalletBalanceInProgress
                        }
                        is DataState.Success -> {
                            // Success unpacks balance, bficBalance and tokens from the response
                            // into the success state; any of them missing throws.
                            walletScreenState.value =
                                WalletScreenState.WithdrawWalletBalanceInSuccessful(
                                    state.data?.balance!!,
                                    state.data.bficBalance!!,
                                    state.data.tokens!!
                                )
                        }
                        is DataState.Error -> {
                            walletScreenState.value =
                                WalletScreenState.WithdrawWalletBalanceInFailed(state.message!!)
                        }
                    }
                }.handleErrors(application.applicationContext).launchIn(viewModelScope)
            }
        }

        // Requests a reward withdrawal from amount and currency, both of which must be set.
        if (newState is WalletScreenState.WithdrawRewardsInRequestSend) {
            viewModelScope.launch {
                wallet.withdrawRewards(
                    newState.amount!!,
                    newState.currency!!
                ).onEach { state ->
                    when (state) {
                        is DataState.Loading -> {
                            walletScreenState.value =
                                WalletScreenState.WithdrawRewardsInProgress
                        }
                        is DataState.Success -> {
                            // The token and email carried on success are the same kinds of values
                            // the OTP verification and resend requests below take as input.
                            walletScreenState.value =
                                WalletScreenState.WithdrawRewardsInSuccessful(
                                    state.data?.token!!,
                                    state.data.email!!
                                )
                        }
                        is DataState.Error -> {
                            walletScreenState.value =
                                WalletScreenState.WithdrawRewardsInFailed(state.message!!)
                        }
                    }
                }.handleErrors(application.applicationContext).launchIn(viewModelScope)
            }
        }

        // Takes the same amount and currency inputs as the rewards withdrawal, but its result is
        // only the fee.
        if (newState is WalletScreenState.WithdrawRewardsFeeInRequestSend) {
            viewModelScope.launch {
                wallet.withdrawRewardsFee(
                    newState.amount!!,
                    newState.currency!!
                ).onEach { state ->
                    when (state) {
                        is DataState.Loading -> {
                            walletScreenState.value =
                                WalletScreenState.WithdrawRewardsFeeInProgress
                        }
                        is DataState.Success -> {
                            walletScreenState.value =
                                WalletScreenState.WithdrawRewardsFeeInSuccessful(
                                    state.data?.fee!!
                                )
                        }
                        is DataState.Error -> {
                            walletScreenState.value =
                                WalletScreenState.WithdrawRewardsFeeInFailed(state.message!!)
                        }
                    }
                }.handleErrors(application.applicationContext).launchIn(viewModelScope)
            }
        }

        // Verifies the reward withdrawal OTP from six request fields, all required.
        if (newState is WalletScreenState.RewardOTPInRequestSend) {
            viewModelScope.launch {
                // Arguments go in the order amount, code, email, token, privateKey, currency,
                // which differs from the order of the reward calls above.
                wallet.withdrawRewardsOPTVerification(
                    newState.amount!!,
                    newState.code!!,
                    newState.email!!,
                    newState.token!!,
                    newState.privateKey!!,
                    newState.currency!!,
                ).onEach { state ->
                    when (state) {
                        is DataState.Loading -> {
                            walletScreenState.value =
                                WalletScreenState.RewardOTPInProgress
                        }
                        is DataState.Success -> {
                            // Success carries no data, so a null data here does not throw, unlike
                            // the other branches.
                            walletScreenState.value =
                                WalletScreenState.RewardOTPInSuccessful
                        }
                        is DataState.Error -> {
                            walletScreenState.value =
                                WalletScreenState.RewardOTPInFailed(state.message!!)
                        }
                    }
                }.handleErrors(application.applicationContext).launchIn(viewModelScope)
            }
        }

        // The only branch that calls RepositoryUser rather than RepositoryWallet; its results
        // still go to the shared wallet screen state.
        if (newState is WalletScreenState.ResendOtpInRequestSend) {
            viewModelScope.launch {
                repositoryUser.resendOtp(
                    newState.email!!,
                    newState.type!!,
                    newState.token!!
                ).onEach { state ->
                    when (state) {
                        is DataState.Loading -> {
                            walletScreenState.value = WalletScreenState.ResendOtpInProgress
                        }
                        is DataState.Success -> {
                            // Success yields the token from the resend response; a null data or
                            // token throws.
                            walletScreenState.value =
                                WalletScreenState.ResendOtpSuccessful(state.data?.token!!)
                        }
                        is DataState.Error -> {
                            walletScreenState.value =
                                WalletScreenState.ResendOtpFailed(state.message!!)
                        }
                    }
                }.handleErrors(application.applicationContext).launchIn(viewModelScope)
            }
        }
    }
}
