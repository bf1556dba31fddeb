/*
 * Retrofit contract for account calls: registration, one-time-code checks, login, logout, and
 * password change or reset. Each method is a suspend function, so callers must run it from a
 * coroutine. Each reply is parsed into an HttpResult wrapping the response bean named in the
 * signature. The paths are relative, so they resolve against whatever base URL the Retrofit
 * instance is built with.
 */
package biz.mellavo.bnetwork.backend.endpoints

import biz.mellavo.bnetwork.backend.beans.request.BeanRequestConfirmPassword
import biz.mellavo.bnetwork.backend.beans.request.BeanRequestRegisterDataEncrypt
import biz.mellavo.bnetwork.backend.beans.request.BeanRequestReset
import biz.mellavo.bnetwork.backend.beans.request.BeanRequestUpdatePassword
import biz.mellavo.bnetwork.backend.beans.request.BeanRequestVerifyPin
import biz.mellavo.bnetwork.backend.beans.request.BeanRequestVerifyPinCodes
import biz.mellavo.bnetwork.backend.beans.request.SigninRequestModel
import biz.mellavo.bnetwork.backend.beans.request.SigninTwitterRequestModel
import biz.mellavo.bnetwork.backend.beans.response.BeanResponseRegister
import biz.mellavo.bnetwork.backend.beans.response.BeanResponseRegisterEmailToken
import biz.mellavo.bnetwork.backend.beans.response.BeanResponseReset
import biz.mellavo.bnetwork.backend.beans.response.EmailResponseModel
import biz.mellavo.bnetwork.backend.beans.response.SigninResponseModel

import com.app.stealth777.backend.common.response.HttpResult

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

interface AuthenticationEndPoints {

    @POST("api/register")
    suspend fun register(
        @Body beanRequestRegister: BeanRequestRegisterDataEncrypt
    ): HttpResult<BeanResponseRegisterEmailToken>

    @POST("api/otp/verify")
    suspend fun verify(
        @Body beanRequestRegister: BeanRequestVerifyPin
    ): HttpResult<BeanResponseRegister>

    /**
     * Uses its own registration path and a different request bean from verify, yet returns the
     * same BeanResponseRegister.
     */
    @POST("api/registration/otp/verify")
    suspend fun verifyRegistration(
        @Body beanRequestRegister: BeanRequestVerifyPinCodes
    ): HttpResult<BeanResponseRegister>

    @PUT("api/user/change-password")
    suspend fun updatePassword(
        @Body beanRequestUpdatePassword: BeanRequestUpdatePassword
    ): HttpResult<BeanResponseRegister>

    @POST("api/user/password/reset")
    suspend fun reset(
        @Body beanRequestReset: BeanRequestReset
    ): HttpResult<BeanResponseReset>

    @POST("api/user/password/verify")
    suspend fun resetPassword(
        @Body beanRequestConfirmPassword: BeanRequestConfirmPassword
    ): HttpResult<BeanResponseRegister>

    /**
     * Uses the same path and request type as verify; only the type the reply is parsed into
     * differs, so use this call where an EmailResponseModel is expected.
     */
    @POST("api/otp/verify")
    suspend fun verifyReset(
        @Body beanRequestRegister: BeanRequestVerifyPin
    ): HttpResult<EmailResponseModel>

    @POST("api/login/twitter")
    suspend fun loginTwitter(
        @Body beanRequestRegister: SigninTwitterRequestModel
    ): HttpResult<BeanResponseRegister>

    @POST("api/login")
    suspend fun sendReq(
        @Body signinRequestModel: SigninRequestModel
    ): HttpResult<SigninResponseModel>

    /**
     * Sends no body, and the Unit result means only the call's success or failure matters.
     */
    @POST("api/logout")
    suspend fun sendLogout(): HttpResult<Unit>
}
