/*
 * Wraps authentication calls on UserEndPoints as cold flows of DataState. Each method first emits
 * Loading and then calls one endpoint. On a true status it emits Success with the response data
 * mapped to a model; otherwise it emits Error with the server message. Nothing is sent until the
 * flow is collected, and each collection sends the request again. Exceptions from the call, the
 * casts or the non-null checks are caught inside the flow and become an Error with a fixed
 * message.
 */
package biz.mellavo.bnetwork.backend.repositry

import biz.mellavo.bnetwork.backend.beans.request.BeanRequestVerifySmsPin
import biz.mellavo.bnetwork.backend.beans.response.ResendOtpResponseModel
import biz.mellavo.bnetwork.backend.beans.response.UserResponseSms
import biz.mellavo.bnetwork.backend.beans.response.toResendOtpModel
import biz.mellavo.bnetwork.backend.beans.response.toUserModel
import biz.mellavo.bnetwork.backend.constants.DataState
import biz.mellavo.bnetwork.backend.endpoints.UserEndPoints
import biz.mellavo.bnetwork.common.logE
import biz.mellavo.bnetwork.models.RegisterModel
import biz.mellavo.bnetwork.models.ResendOtpModel
import biz.mellavo.bnetwork.models.ResendOtpRequestModel
import biz.mellavo.bnetwork.models.SendSmsRequestModel

import com.app.stealth777.backend.common.response.HttpResult

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Holds only the injected endpoints, so the flows share no state beyond it.
 */
class RepositoryAuth @Inject constructor(private val userEndPoints: UserEndPoints) {


    fun resendOtp(email: String, otpType: Int, token: String): Flow<DataState<ResendOtpModel>> = flow {
        emit(DataState.Loading())

        try {
            val httpResult: HttpResult<*> =
                userEndPoints.resendOtp(
                    ResendOtpRequestModel(
                        email,
                        otpType,
                        token
                    )
                )
            if (httpResult.status) {
                // A body of another type makes the cast throw. A null body makes the !! below
                // throw. Both reach the catch, so the collector gets the generic Error instead of
                // Success.
                val beanResponseResendOtp = httpResult.data as ResendOtpResponseModel?
                emit(DataState.Success(beanResponseResendOtp?.toResendOtpModel()!!))
            } else {
                // A failed status without a message still produces an Error, using the fixed
                // fallback text.
                emit(DataState.Error(httpResult.message ?: "Unknown Error"))
            }
        } catch (e: Exception) {
            logE(e.toString())
            // The collector only sees this fixed text, while the exception detail goes to the log
            // and the stack trace.
            emit(DataState.Error("Something went wrong, Please try again."))
            e.printStackTrace()
        }
    }

    /**
     * Follows the same steps and failure paths as resendOtp, but the request is built from the
     * user id alone.
     */
    fun resendSmsOtp(userId: String): Flow<DataState<ResendOtpModel>> = flow {
        emit(DataState.Loading())

        try {
            val httpResult: HttpResult<*> =
                userEndPoints.resendSmsOtp(
                    ResendOtpRequestModel(
                        userId
                    )
                )
            if (httpResult.status) {
                val beanResponseResendOtp = httpResult.data as ResendOtpResponseModel?
                emit(DataState.Success(beanResponseResendOtp?.toResendOtpModel()!!))
            } else {
                emit(DataState.Error(httpResult.message ?: "Unknown Error"))
            }
        } catch (e: Exception) {
            logE(e.toString())
            emit(DataState.Error("Something went wrong, Please try again."))
            e.printStackTrace()
        }
    }


    /**
     * Unlike the resend methods, Success may carry null here: a missing body is passed on rather
     * than thrown.
     */
    fun verifyPhone(phone: String): Flow<DataState<ResendOtpModel?>> = flow {
        emit(DataState.Loading())
        try {
            val httpResult: HttpResult<*> =
                userEndPoints.verifyPhone(SendSmsRequestModel(phone))
            if (httpResult.status) {
                val responseData = httpResult.data as ResendOtpResponseModel?
                emit(DataState.Success(responseData?.toResendOtpModel()))
            } else {
                emit(DataState.Error(httpResult.message ?: "Unknown Error"))
            }
        } catch (e: Exception) {
            // This catch does not call logE; the exception is only printed.
            emit(DataState.Error("Unable to verify please try again"))
            e.printStackTrace()
        }
    }

    fun verifySmsPin(userId: String, code: String, token: String): Flow<DataState<RegisterModel>> = flow {
        emit(DataState.Loading())
        try {
            val httpResult: HttpResult<*> =
                userEndPoints.verifySmsPin(BeanRequestVerifySmsPin(userId, code, token))
            if (httpResult.status) {
                // Null data throws at the !! and data of another type throws at the cast. Both
                // reach the catch and produce the verify error message.
                val responseData = httpResult.data!! as UserResponseSms
                emit(DataState.Success(responseData.toUserModel()))
            } else {
                emit(DataState.Error(httpResult.message ?: "Unknown Error"))
            }
        } catch (e: Exception) {
            emit(DataState.Error("Unable to verify please try again"))
            e.printStackTrace()
        }
    }
}
