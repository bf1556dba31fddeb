/*
 * Drives the registration, login, verification and password screens through one LiveData of
 * RegisterScreenState values. A screen passes a request state to changeScreenState. The method
 * matches its subtype, calls the matching RepositoryUser operation with the request's fields, and
 * collects the returned flow of DataState in viewModelScope. Each Loading, Success or Error
 * emission becomes the in-progress, successful or failed state of that same operation and is
 * written to the shared LiveData, which screens observe through the read-only property. Idle is
 * the only state written straight through without a request.
 */
package biz.mellavo.bnetwork.viewmodels

import android.app.Application
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import biz.mellavo.bnetwork.backend.constants.DataState
import biz.mellavo.bnetwork.backend.repositry.RepositoryUser
import biz.mellavo.bnetwork.backend.retrofit.utils.ApplicationAuth
import biz.mellavo.bnetwork.common.handleErrors
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Hilt supplies the constructor arguments. In this class the Application is used only to hand its
 * context to handleErrors on each request flow.
 */
@HiltViewModel
class RegisterViewModel @Inject constructor(
    val application: Application,
    private val repositoryUser : RepositoryUser,
    private val auth: ApplicationAuth
) :
    ViewModel(), LifecycleObserver {


    /**
     * This is the only holder of the screen state this class produces, and it starts at Idle.
     * Every request flow writes to it, so when two requests run at once the observer sees
     * whichever emission was set last.
     */
    private val _registerPasswordScreenState = MutableLiveData<RegisterScreenState>(RegisterScreenState.Idle)

    /**
     * Exposes the same object as read-only LiveData, so only this class can change the state.
     * LiveData delivers its latest value to each new observer.
     */
    val registerPasswordScreenState: LiveData<RegisterScreenState>
        get() = _registerPasswordScreenState


    /**
     * Request states start work and Idle resets the LiveData. Any other subtype, such as an
     * in-progress or result state passed back in, falls through every branch and is ignored. Each
     * request starts a new collection without cancelling earlier ones. Every request field a
     * branch reads carries !!, so the caller must fill all of them or the launched coroutine
     * throws NullPointerException.
     */
    fun changeScreenState(newState: RegisterScreenState) {
        // LiveData replays its last value to a re-attached observer, so setting Idle keeps a
        // screen from receiving the previous success or failure again. Direct assignment uses
        // setValue, so this call must come from the main thread.
        if (newState == RegisterScreenState.Idle) {
            _registerPasswordScreenState.value = RegisterScreenState.Idle


        } else if (newState is RegisterScreenState.LoginInRequestSend) {
            // The outer launch only runs the call that builds the flow. Collection happens in the
            // separate coroutine that launchIn starts in the same viewModelScope, which is
            // cancelled when the ViewModel is cleared. viewModelScope runs on the main dispatcher,
            // so the value assignments in onEach happen on the main thread.
            viewModelScope.launch {
                repositoryUser.signIn(
                   newState.email!!, newState.password!!).onEach { resource ->

                        when (resource) {
                            is DataState.Loading -> {
                                // A sign-in flow that emits Loading and then Success moves the
                                // state from LoginProgress to LoginSuccessful.
                                _registerPasswordScreenState.value = RegisterScreenState.LoginProgress
                            }
                            is DataState.Success -> {

                                // Token, email and phoneVerification are copied from the response
                                // without checks; only data itself must be non-null.
                                _registerPasswordScreenState.value =
                                    RegisterScreenState.LoginSuccessful(
                                        resource.data!!.token,
                                        resource.data!!.email,
                                        resource.data!!.phoneVerification)
                            }
                            is DataState.Error -> {

                                // An Error emission must carry a message, or !! throws inside the
                                // flow, upstream of handleErrors.
                                _registerPasswordScreenState.value =
                                    RegisterScreenState.LoginFailed(resource.message!!)
                            }
                        }
                    }
                    .handleErrors(application.applicationContext)
                    .launchIn(viewModelScope)
            }
        }else if (newState is RegisterScreenState.RegistrationRequestSend) {
            viewModelScope.launch {
                // All nine registration fields go to the repository in this order, and
                // referralCode must also be non-null here.
                repositoryUser.register(
                    newState.username!!,newState.email!!,newState.firstName!!,newState.lastName!!, newState.phoneNumber!!,newState.password!!,
                    newState.passwordConfirmation!!,newState.referralCode!!,newState.country!!)
                    .onEach { resource ->

                        when (resource) {
                            is DataState.Loading -> {
                                _registerPasswordScreenState.value =
                                    RegisterScreenState.RegistrationInProgress
                            }
                            is DataState.Success -> {

                                // Only emailToken is kept from the response. A null data or a null
                                // emailToken both end in NullPointerException, since ?. yields
                                // null and !! then throws.
                                _registerPasswordScreenState.value =
                                    RegisterScreenState.RegistrationSuccessful(resource.data?.emailToken!!)
                            }
                            is DataState.Error -> {

                                _registerPasswordScreenState.value =
                                    RegisterScreenState.RegistrationFailed(resource.message!!)
                            }
                        }
                    }
                    .handleErrors(application.applicationContext)
                    .launchIn(viewModelScope)
            }
        }else if (newState is RegisterScreenState.AllCodesVerifyRequestSend) {
            viewModelScope.launch {
                // The email and phone register objects are sent together in a single repository
                // call.
                repositoryUser.verifyRegistration(
                    newState.emailRegisterObject!!,newState.phoneRegisterObject!!)
                    .onEach { resource ->

                        when (resource) {
                            is DataState.Loading -> {
                                _registerPasswordScreenState.value =
                                    RegisterScreenState.AllCodesVerifyInProgress
                            }
                            is DataState.Success -> {

                                // The whole response data goes into the successful state, unlike
                                // login, which unpacks single fields.
                                _registerPasswordScreenState.value =
                                    RegisterScreenState.AllCodesVerifySuccessful(resource.data!!)
                            }
                            is DataState.Error -> {

                                _registerPasswordScreenState.value =
                                    RegisterScreenState.AllCodesVerifyFailed(resource.message!!)
                            }
                        }
                    }
                    .handleErrors(application.applicationContext)
                    .launchIn(viewModelScope)
            }
        }else if (newState is RegisterScreenState.PinVerifyRequestSend) {
            viewModelScope.launch {
                // Registration pin check. The reset branch below takes the same email, code and
                // token but calls verifyPinReset and reports through its own ResetPwd states, so
                // observers can tell the two results apart.
                repositoryUser.verifyPin(
                    newState.email!!,newState.code!!,newState.token!!)
                    .onEach { resource ->

                        when (resource) {
                            is DataState.Loading -> {
                                _registerPasswordScreenState.value =
                                    RegisterScreenState.PinVerifyInProgress
                            }
                            is DataState.Success -> {

                                _registerPasswordScreenState.value =
                                    RegisterScreenState.PinVerifySuccessful(resource.data!!)
                            }
                            is DataState.Error -> {

                                _registerPasswordScreenState.value =
                                    RegisterScreenState.PinVerifyFailed(resource.message!!)
                            }
                        }
                    }
                    .handleErrors(application.applicationContext)
                    .launchIn(viewModelScope)
            }
        }else if (newState is RegisterScreenState.ResetPwdPinVerifyRequestSend) {
            viewModelScope.launch {
                // Same inputs as the registration pin check, but results land only in the
                // ResetPwdPinVerify states.
                repositoryUser.verifyPinReset(
                    newState.email!!,newState.code!!,newState.token!!)
                    .onEach { resource ->

                        when (resource) {
                            is DataState.Loading -> {
                                _registerPasswordScreenState.value =
                                    RegisterScreenState.ResetPwdPinVerifyInProgress
                            }
                            is DataState.Success -> {

                                _registerPasswordScreenState.value =
                                    RegisterScreenState.ResetPwdPinVerifySuccessful(resource.data!!)
                            }
                            is DataState.Error -> {

                                _registerPasswordScreenState.value =
                                    RegisterScreenState.ResetPwdPinVerifyFailed(resource.message!!)
                            }
                        }
                    }
                    .handleErrors(application.applicationContext)
                    .launchIn(viewModelScope)
            }
        }else if (newState is RegisterScreenState.VerifyEmailRequestSend) {
            viewModelScope.launch {
                // Only the email is sent, but success must return both a token and an email.
                repositoryUser.verifyEmail(newState.email!!)
                    .onEach { resource ->

                        when (resource) {
                            is DataState.Loading -> {
                                _registerPasswordScreenState.value =
                                    RegisterScreenState.VerifyEmailInProgress
                            }
                            is DataState.Success -> {

                                // This throws if data, its token or its email is null.
                                _registerPasswordScreenState.value =
                                    RegisterScreenState.VerifyEmailSuccessful(resource.data?.token!!, resource.data!!.email!!)
                            }
                            is DataState.Error -> {

                                _registerPasswordScreenState.value =
                                    RegisterScreenState.VerifyEmailFailed(resource.message!!)
                            }
                        }
                    }
                    .handleErrors(application.applicationContext)
                    .launchIn(viewModelScope)
            }
        }else if (newState is RegisterScreenState.ChangePasswordRequestSend) {
            viewModelScope.launch {
                // Changing the password needs the emailed code and token along with the new
                // password and its confirmation. The update branch below sends only the current
                // and new password.
                repositoryUser.changePassword(
                    newState.email!!,newState.code!!,newState.password!!,newState.passwordConfirmation!!,newState.token!!)
                    .onEach { resource ->

                        when (resource) {
                            is DataState.Loading -> {
                                _registerPasswordScreenState.value =
                                    RegisterScreenState.ChangePasswordInProgress
                            }
                            is DataState.Success -> {

                                _registerPasswordScreenState.value =
                                    RegisterScreenState.ChangePasswordSuccessful(resource.data!!)
                            }
                            is DataState.Error -> {

                                _registerPasswordScreenState.value =
                                    RegisterScreenState.ChangePasswordFailed(resource.message!!)
                            }
                        }
                    }
                    .handleErrors(application.applicationContext)
                    .launchIn(viewModelScope)
            }
        }else if (newState is RegisterScreenState.UpdatePasswordRequestSend) {
            viewModelScope.launch {
                // No email or token is passed here, only the current password and the new one.
                repositoryUser.updatePassword(
                    newState.currentPassword!!,newState.password!!)
                    .onEach { resource ->

                        when (resource) {
                            is DataState.Loading -> {
                                _registerPasswordScreenState.value =
                                    RegisterScreenState.UpdatePasswordInProgress
                            }
                            is DataState.Success -> {

                                _registerPasswordScreenState.value =
                                    RegisterScreenState.UpdatePasswordSuccessful(resource.data!!)
                            }
                            is DataState.Error -> {

                                _registerPasswordScreenState.value =
                                    RegisterScreenState.UpdatePasswordFailed(resource.message!!)
                            }
                        }
                    }
                    .handleErrors(application.applicationContext)
                    .launchIn(viewModelScope)
            }
        }else if (newState is RegisterScreenState.ResendOtpInRequestSend) {
            viewModelScope.launch {
                repositoryUser.resendOtp(newState.email!!,newState.type!!,newState.token!!)
                    .onEach { resource ->

                        when (resource) {
                            is DataState.Loading -> {
                                _registerPasswordScreenState.value =
                                    RegisterScreenState.ResendOtpInProgress
                            }
                            is DataState.Success -> {

                                // Success reads both the token and the message, so a Success
                                // emission without a message throws just like an Error without
                                // one.
                                _registerPasswordScreenState.value =
                                    RegisterScreenState.ResendOtpSuccessful(resource.data?.token!!,resource.message!!)
                            }
                            is DataState.Error -> {

                                _registerPasswordScreenState.value =
                                    RegisterScreenState.ResendOtpFailed(resource.message!!)
                            }
                        }
                    }
                    .handleErrors(application.applicationContext)
                    .launchIn(viewModelScope)
            }
        }else if (newState is RegisterScreenState.LoginTwitterInRequestSend) {
            viewModelScope.launch {
                // The idToken and firebaseEmail from the request are both required here.
                repositoryUser.loginTwitter(
                    newState.idToken!!, newState.firebaseEmail!!)
                    .onEach { resource ->

                        when (resource) {
                            is DataState.Loading -> {
                                _registerPasswordScreenState.value = RegisterScreenState.LoginTwitterProgress
                            }
                            is DataState.Success -> {

                                // The whole response data becomes LoginTwitterSuccessful, so a
                                // Success with null data throws before any state is set.
                                _registerPasswordScreenState.value =
                                    RegisterScreenState.LoginTwitterSuccessful(resource.data!!)
                            }
                            is DataState.Error -> {

                                _registerPasswordScreenState.value =
                                    RegisterScreenState.LoginTwitterFailed(resource.message!!)
                            }
                        }
                    }
                    .handleErrors(application.applicationContext)
                    .launchIn(viewModelScope)
            }
        }
    }





}
