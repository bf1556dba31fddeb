/*
 * Models a closed set of sign-in screen states: request states carrying inputs for email OTP
 * resend, SMS OTP resend, phone verification and PIN verification, plus progress objects and
 * success or failure results. Every variant extends one base class whose nullable fields default
 * to null, so each subclass sets only the fields it passes and the others read null.
 */
package biz.mellavo.bnetwork.viewmodels

import biz.mellavo.bnetwork.models.User

/**
 * No single variant sets every field, so all are nullable; matching on the variant first tells
 * which fields hold values.
 */
sealed class SignInModelScreenState(val email: String? = null, val instruction: String? = null,
                                    val code: String? = null, val token:
                                    String? = null, val
                                    type: Int? = null, val
                                    phone: String? = null, val userId: String? = null,
val
     beanResponseUser: User? = null)
{
    /**
     * Sets email, token and type; code, phone, userId and beanResponseUser stay null.
     */
    class ResendOtpInRequestSend(email: String, type: Int, token: String):
SignInModelScreenState(email  = email, token = token, type = type)
    class ResendSmsOtpInRequestSend(userId: String):
            SignInModelScreenState(userId = userId)
    class VerifyPhoneRequestSend(phone: String) :
            SignInModelScreenState(phone = phone)
    class PinSmsVerifyRequestSend(userId: String, code: String,  token: String) :
            SignInModelScreenState(userId = userId, token = token, code = code)
    /**
     * Objects carry no data, so every field reads null.
     */
    object Idle : SignInModelScreenState()
    object ResendOtpInProgress : SignInModelScreenState()
    class ResendOtpSuccessful(token: String) : SignInModelScreenState(token = token)
    /**
     * Failure variants set only instruction.
     */
    class ResendOtpFailed(instruction: String) :
            SignInModelScreenState(instruction = instruction)
    class VerifyPhoneFailed(instruction: String) :
            SignInModelScreenState(instruction = instruction)
    object VerifyPhoneInProgress : SignInModelScreenState()
    class VerifyPhoneSuccessful(token: String) : SignInModelScreenState(token = token)
    object ResendSmsOtpInProgress : SignInModelScreenState()
    class ResendSmsOtpSuccessful(token: String) : SignInModelScreenState(token = token)
    class ResendSmsOtpFailed(instruction: String) :
            SignInModelScreenState(instruction = instruction)
    /**
     * Only this variant sets beanResponseUser.
     */
    class PinSmsVerifySuccessful(beanResponseUser: User) :
            SignInModelScreenState(beanResponseUser = beanResponseUser)
    object PinSmsVerifyInProgress : SignInModelScreenState()
    class PinSmsVerifyFailed(instruction: String) :
            SignInModelScreenState(instruction = instruction)
}
