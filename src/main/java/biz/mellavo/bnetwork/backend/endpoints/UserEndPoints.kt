/*
 * Declares the user-facing backend calls as suspending Retrofit methods: app settings, profile,
 * dashboard, support, content pages, phone OTP, push token, staking, quiz, promotions, fees and a
 * PDF. Retrofit generates the implementation at runtime from these annotations, and UserModule
 * provides that single instance for injection. Request objects are sent as @Body through the
 * injected Retrofit's converter, and each reply comes back wrapped in HttpResult. No path has a
 * leading slash, so each resolves relative to the base URL.
 */
package biz.mellavo.bnetwork.backend.endpoints

import biz.mellavo.bnetwork.backend.beans.request.BeanRequestVerifySmsPin
import biz.mellavo.bnetwork.backend.beans.request.SendSupportRequestModel
import biz.mellavo.bnetwork.backend.beans.request.StakeAmountRequestModel
import biz.mellavo.bnetwork.backend.beans.request.VerifyKeyModel
import biz.mellavo.bnetwork.backend.beans.response.BeanResponseUser
import biz.mellavo.bnetwork.backend.beans.response.ConnectUsResponseModel
import biz.mellavo.bnetwork.backend.beans.response.DashboardModelResponseModel
import biz.mellavo.bnetwork.backend.beans.response.FaqResponseModelApi
import biz.mellavo.bnetwork.backend.beans.response.FeesModelResponseModel
import biz.mellavo.bnetwork.backend.beans.response.HeartActivityResponseModel
import biz.mellavo.bnetwork.backend.beans.response.InitUserSettingsResponseModel
import biz.mellavo.bnetwork.backend.beans.response.NotificationResponseModelApi
import biz.mellavo.bnetwork.backend.beans.response.PromotionResponseModelApi
import biz.mellavo.bnetwork.backend.beans.response.QuizApiResponseModel
import biz.mellavo.bnetwork.backend.beans.response.ResendOtpResponseModel
import biz.mellavo.bnetwork.backend.beans.response.UserResponseSms
import biz.mellavo.bnetwork.models.AboutModel
import biz.mellavo.bnetwork.models.FirebaseModel
import biz.mellavo.bnetwork.models.PdfModel
import biz.mellavo.bnetwork.models.ResendOtpRequestModel
import biz.mellavo.bnetwork.models.SendSmsRequestModel

import com.app.stealth777.backend.common.response.HttpResult

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface UserEndPoints {
    @GET("api/init")
    suspend fun init(): HttpResult<InitUserSettingsResponseModel>

    /**
     * Hits the same path as init but types the result as Unit, so callers get no settings model
     * from this call.
     */
    @GET("api/init")
    suspend fun initVersion(): HttpResult<Unit>

    /**
     * Sent as a POST without a body, so the caller has nothing to build before calling.
     */
    @POST("api/activities")
    suspend fun updateActivity(): HttpResult<HeartActivityResponseModel>


    @POST("api/support")
    suspend fun sendSupport(@Body sendSupportRequestModel: SendSupportRequestModel): HttpResult<Unit>

    @GET("api/profile")
    suspend fun getMyProfileAPI(): HttpResult<BeanResponseUser>

    @GET("api/dashboard")
    suspend fun getDashboard(): HttpResult<DashboardModelResponseModel>

    /**
     * Same path and body type as WalletEndPoints.validateMyKey, so either interface reaches the
     * same endpoint; validate and verify are separate paths.
     */
    @POST("api/wallet/validate")
    suspend fun validateMyKey(@Body verifyKeyModel: VerifyKeyModel): HttpResult<Unit>

    @POST("api/wallet/verify")
    suspend fun verifyMyKey(@Body verifyKeyModel: VerifyKeyModel): HttpResult<Unit>

    @GET("api/faq")
    suspend fun getFaq(): HttpResult<FaqResponseModelApi>

    @GET("api/about")
    suspend fun getAboutus(): HttpResult<AboutModel>

    @GET("api/social")
    suspend fun getConnectUs(): HttpResult<ConnectUsResponseModel>

    @GET("api/notifications")
    suspend fun getNotifications(): HttpResult<NotificationResponseModelApi>


    /**
     * Two resend paths exist: this one under api/phone, and resendOtp without that segment. Both
     * take ResendOtpRequestModel and return ResendOtpResponseModel.
     */
    @POST("api/phone/otp/resend")
    suspend fun resendSmsOtp(@Body resendOtpModel: ResendOtpRequestModel): HttpResult<ResendOtpResponseModel>

    @POST("api/otp/resend")
    suspend fun resendOtp(@Body resendOtpModel: ResendOtpRequestModel): HttpResult<ResendOtpResponseModel>

    @POST("api/phone/otp/verify")
    suspend fun verifySmsPin(@Body beanRequestRegister: BeanRequestVerifySmsPin): HttpResult<UserResponseSms>

    /**
     * With resendSmsOtp and verifySmsPin, this makes up the api/phone/otp group of send, resend
     * and verify.
     */
    @POST("api/phone/otp/send")
    suspend fun verifyPhone(@Body beanRequestSms: SendSmsRequestModel): HttpResult<ResendOtpResponseModel>

    /**
     * The Firebase token model goes out as the body, and the reply is typed as the user model.
     */
    @POST("api/user/fcm")
    suspend fun sendFcmToken(@Body fcmToken: FirebaseModel): HttpResult<BeanResponseUser>

    @POST("api/staking")
    suspend fun stakeMyAmount(@Body stakeAmountRequestModel: StakeAmountRequestModel): HttpResult<Unit>

    @GET("api/quiz")
    suspend fun getQuiz(): HttpResult<QuizApiResponseModel>

    @GET("api/promotions")
    suspend fun getPromotions(): HttpResult<PromotionResponseModelApi>


    @GET("api/fees")
    suspend fun getFees(): HttpResult<FeesModelResponseModel>

    @GET("api/pdf")
    suspend fun getPdf(): HttpResult<PdfModel>
}
