/*
 * Runs the sign-in screen's OTP resend, phone verification and SMS PIN check through
 * RepositoryAuth and reports each step on one LiveData. A caller passes a request state to
 * changeScreenState, which calls the matching repository flow and turns every emitted DataState
 * into an in-progress, successful or failed screen state. All flows are collected in
 * viewModelScope, so collection is cancelled when the ViewModel is cleared, and each flow passes
 * through handleErrors with the application context.
 */
package biz.mellavo.bnetwork.viewmodels

import android.app.Application
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import biz.mellavo.bnetwork.backend.constants.DataState
import biz.mellavo.bnetwork.backend.repositry.RepositoryAuth
import biz.mellavo.bnetwork.backend.retrofit.utils.ApplicationAuth
import biz.mellavo.bnetwork.common.handleErrors
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class SignInViewModel @Inject constructor(
    val application: Application,private val repositoryUser: RepositoryAuth,private val auth: ApplicationAuth
) : ViewModel(),
    LifecycleObserver{

    /**
     * Starts at Idle so an observer gets a value before any request is made; only
     * changeScreenState writes it.
     */
    private val _signinModelScreenState = MutableLiveData<SignInModelScreenState>(
        SignInModelScreenState.Idle)

    /**
     * Read-only view for the UI to observe.
     */
    val signinModelScreenState: LiveData<SignInModelScreenState> = _signinModelScreenState
    //  Handles events for each screen state
    fun changeScreenState(newState: SignInModelScreenState) {
        // Only Idle and the four request states are handled; passing any progress, success or
        // failure state falls into the else branch and leaves the current value unchanged.
        when (newState) {
            SignInModelScreenState.Idle -> {
                _signinModelScreenState.value = SignInModelScreenState.Idle
            }

            is SignInModelScreenState.ResendOtpInRequestSend -> {
                // The outer launch only builds the flow, and launchIn starts a second coroutine in
                // the same scope to collect it. A repeated call while one is running starts
                // another collection, and both write to the same LiveData, so the latest emission
                // wins.
                viewModelScope.launch {
                    // email, type and token must all be set on the request state, or the !! throws
                    // inside the launched coroutine before the repository is called.
                    repositoryUser.resendOtp(newState.email!!,newState.type!!,newState.token!!).onEach { state ->
                        when (state) {
                            is DataState.Loading -> {
                                _signinModelScreenState.value = SignInModelScreenState.ResendOtpInProgress
                            }
                            is DataState.Success -> {
                                val data = state.data
                                // A Success whose data or token is null throws here inside onEach,
                                // so the exception goes on down the flow through handleErrors
                                // instead of producing ResendOtpFailed.
                                val token = data?.token!!
                                _signinModelScreenState.value = SignInModelScreenState.ResendOtpSuccessful(token)
                            }
                            is DataState.Error -> {
                                // An Error with no message also throws rather than emitting a
                                // failed state.
                                val error = state.message!!
                                _signinModelScreenState.value = SignInModelScreenState.ResendOtpFailed(error)
                            }
                        }
                    }.handleErrors(application.applicationContext).launchIn(viewModelScope)

                }
            }

            is SignInModelScreenState.ResendSmsOtpInRequestSend -> {
                viewModelScope.launch {
                    // The SMS resend needs only userId, and a success is mapped to the returned
                    // token, as in the email branch.
                    repositoryUser.resendSmsOtp(newState.userId!!).onEach { state ->
                        when (state) {
                            is DataState.Loading -> {
                                _signinModelScreenState.value = SignInModelScreenState.ResendSmsOtpInProgress
                            }
                            is DataState.Success -> {
                                val data = state.data
                                val token = data?.token!!
                                _signinModelScreenState.value = SignInModelScreenState.ResendSmsOtpSuccessful(token)
                            }
                            is DataState.Error -> {
                                val error = state.message!!
                                _signinModelScreenState.value = SignInModelScreenState.ResendSmsOtpFailed(error)
                            }
                        }
                    }.handleErrors(application.applicationContext).launchIn(viewModelScope)

                }
            }

            is SignInModelScreenState.VerifyPhoneRequestSend -> {
                viewModelScope.launch {
                    repositoryUser.verifyPhone(newState.phone!!).onEach { state ->
                        when (state) {
                            is DataState.Loading -> {
                                _signinModelScreenState.value = SignInModelScreenState.VerifyPhoneInProgress
                            }
                            is DataState.Success -> {
                                // Unlike the resend branches, data itself is asserted non-null
                                // before its token is read.
                                val data = state.data!!
                                val token = data.token!!
                                _signinModelScreenState.value = SignInModelScreenState.VerifyPhoneSuccessful(token)
                            }
                            is DataState.Error -> {
                                val error = state.message!!
                                _signinModelScreenState.value = SignInModelScreenState.VerifyPhoneFailed(error)
                            }
                        }
                    }.handleErrors(application.applicationContext).launchIn(viewModelScope)

                }
            }

            is SignInModelScreenState.PinSmsVerifyRequestSend -> {
                viewModelScope.launch {
                    // userId, code and token must all be non-null here.
                    repositoryUser.verifySmsPin(newState.userId!!,newState.code!!,newState.token!!).onEach { state ->
                        when (state) {
                            is DataState.Loading -> {
                                _signinModelScreenState.value = SignInModelScreenState.PinSmsVerifyInProgress
                            }
                            is DataState.Success -> {
                                val data = state.data!!
                                // The success value is data.user rather than a token, even though
                                // the local is named token.
                                val token = data.user!!
                                _signinModelScreenState.value = SignInModelScreenState.PinSmsVerifySuccessful(token)
                            }
                            is DataState.Error -> {
                                val error = state.message!!
                                // A failure carries the repository's message into
                                // PinSmsVerifyFailed for the screen to show.
                                _signinModelScreenState.value = SignInModelScreenState.PinSmsVerifyFailed(error)
                            }
                        }
                    }.handleErrors(application.applicationContext).launchIn(viewModelScope)

                }
            }

            else -> {}
        }
    }
}
