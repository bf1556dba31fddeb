/*
 * Wraps the user and authentication endpoint services for the rest of the app. Most methods return
 * a cold Flow of DataState values; the others are suspend calls whose results go straight into
 * local storage. Every flow emits Loading first and then exactly one more state. That is Success
 * on a true status, Error with the server message on a false one, or Error with fixed text when
 * the call or its mapping throws. The suspend methods (init, initVersion, getMyProfile,
 * sendFcmToken) save user, wallet address and settings through Context extensions, and may log the
 * user out and jump to the authentication or update screen. Private AES helpers turn strings into
 * Base64 ciphertext and back with a 32-character key.
 */
package biz.mellavo.bnetwork.backend.repositry

import android.content.Context
import android.content.Intent

import biz.mellavo.bnetwork.Activities.AuthenticationActivity
import biz.mellavo.bnetwork.Activities.UpdateAppActivity
import biz.mellavo.bnetwork.backend.beans.request.BeanRequestConfirmPassword
import biz.mellavo.bnetwork.backend.beans.request.BeanRequestReset
import biz.mellavo.bnetwork.backend.beans.request.BeanRequestUpdatePassword
import biz.mellavo.bnetwork.backend.beans.request.BeanRequestVerifyPin
import biz.mellavo.bnetwork.backend.beans.request.BeanRequestVerifyPinCodes
import biz.mellavo.bnetwork.backend.beans.request.PinCodeRequestObject
import biz.mellavo.bnetwork.backend.beans.request.SendSupportRequestModel
import biz.mellavo.bnetwork.backend.beans.request.SigninRequestModel
import biz.mellavo.bnetwork.backend.beans.request.SigninTwitterRequestModel
import biz.mellavo.bnetwork.backend.beans.request.StakeAmountRequestModel
import biz.mellavo.bnetwork.backend.beans.request.VerifyKeyModel
import biz.mellavo.bnetwork.backend.beans.response.ConnectUsSocialModel
import biz.mellavo.bnetwork.backend.beans.response.FaqResponseModel
import biz.mellavo.bnetwork.backend.beans.response.NotificationResponseModel
import biz.mellavo.bnetwork.backend.beans.response.PromotionResponseModel
import biz.mellavo.bnetwork.backend.beans.response.QuizResponseModel
import biz.mellavo.bnetwork.backend.beans.response.SigninResponseModel
import biz.mellavo.bnetwork.backend.beans.response.toFeesModel
import biz.mellavo.bnetwork.backend.beans.response.toDashboardModel
import biz.mellavo.bnetwork.backend.beans.response.toEmailModel
import biz.mellavo.bnetwork.backend.beans.response.toHeartActivityModel
import biz.mellavo.bnetwork.backend.beans.response.toInitUserSettingResponseModel
import biz.mellavo.bnetwork.backend.beans.response.toRegisterModel
import biz.mellavo.bnetwork.backend.beans.response.toResendOtpModel
import biz.mellavo.bnetwork.backend.beans.response.toUserModel
import biz.mellavo.bnetwork.backend.beans.response.toVerifyEmailModel
import biz.mellavo.bnetwork.backend.constants.DataState
import biz.mellavo.bnetwork.backend.endpoints.AuthenticationEndPoints
import biz.mellavo.bnetwork.backend.endpoints.UserEndPoints
import biz.mellavo.bnetwork.common.APP_VERSION
import biz.mellavo.bnetwork.common.logE
import biz.mellavo.bnetwork.common.logOut
import biz.mellavo.bnetwork.common.saveSettings
import biz.mellavo.bnetwork.common.saveUser
import biz.mellavo.bnetwork.common.saveSp
import biz.mellavo.bnetwork.models.AboutModel
import biz.mellavo.bnetwork.models.DashboardModel
import biz.mellavo.bnetwork.models.EmailModel
import biz.mellavo.bnetwork.models.FeesModel
import biz.mellavo.bnetwork.models.FirebaseModel
import biz.mellavo.bnetwork.models.HeartActivityModel
import biz.mellavo.bnetwork.models.PdfModel
import biz.mellavo.bnetwork.models.RegisterModel
import biz.mellavo.bnetwork.models.RegisterModelEmailToken
import biz.mellavo.bnetwork.models.ResendOtpModel
import biz.mellavo.bnetwork.models.ResendOtpRequestModel
import biz.mellavo.bnetwork.models.VerifyEmailModel

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import org.bouncycastle.util.encoders.Base64

import kotlin.text.Charsets

/**
 * Built by dependency injection from two endpoint services and holds no mutable state of its own.
 * Shared state lives in the top-level APP_VERSION and in whatever the Context save helpers write,
 * so concurrent calls can overwrite each other's saved user.
 */
class RepositoryUser @Inject constructor(
    internal val authenticationEndPoints: AuthenticationEndPoints,
    private val userEndPoints: UserEndPoints
)
{

    /**
     * Sends the user to the authentication screen after a forced logout in init.
     */
    private fun OpenAuthActivity(mContext: Context){
        val intent = Intent(mContext,AuthenticationActivity::class.java)
        // NEW_TASK is needed because the caller may pass a non-Activity context. CLEAR_TOP drops
        // any activities stacked above an existing authentication screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TOP)
        mContext.startActivity(intent)
    }

    /**
     * Opens the update screen when initVersion sees a newer server version.
     */
    private fun OpenUpdateAppActivity(mContext: Context){
        val intent = Intent(mContext,UpdateAppActivity::class.java)
        // NEW_TASK together with CLEAR_TASK empties the whole task first, so Back cannot return to
        // the screens that were open before.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        mContext.startActivity(intent)
    }

    //USER REPOSITORY

    suspend fun init(context: Context){
            // A thrown exception, including a NullPointerException from any !! below, is only
            // logged. In that case nothing is saved and no screen is opened.
            try {
                val result = userEndPoints.init()
                // A false status leaves APP_VERSION and the stored user untouched.
                if (result.status) {
                    APP_VERSION = result.version
                    if(result.data?.user!=null){
                        // A true isLoggedIn falls through to saving; a null one throws at !! and
                        // ends in the catch without logging out.
                        if (!result.data!!.isLoggedIn!!) {
                            context.logOut()
                            OpenAuthActivity(context)
                            return
                        }
                    }else{
                        // A response with no user at all is treated the same as a logged-out
                        // session.
                        context.logOut()
                        OpenAuthActivity(context)
                        return
                    }
                    // The mapped model is read in this order: user first, then the wallet, then
                    // the settings. If the wallet or settings is null, the user has already been
                    // saved when the !! throws, so storage is left half updated.
                    val initData = result.data?.toInitUserSettingResponseModel()
                    context.saveUser(initData?.user!!)
                    context.saveSp("wallet_address",initData?.user!!.wallet!!)
                    context.saveSettings(initData?.settings!!)
                }
            } catch (e: Exception) {
                logE(e.toString())
                e.printStackTrace()
            }
    }


    /**
     * Checks only the version and never touches the saved user. APP_VERSION is written before the
     * status check, so even a failed response updates it.
     */
    suspend fun initVersion(context: Context){
        try {
            val result = userEndPoints.init()
            APP_VERSION = result.version
            // Both sides are compared as floats, and only a version strictly above the threshold
            // opens the update screen. For example, 5.0 triggers it, while 4.9 itself does not.
            if (result.status && result.version > "4.9".toFloat()) {
              OpenUpdateAppActivity(context)
            }
        } catch (e: Exception) {
            logE(e.toString())
            e.printStackTrace()
        }
    }

    /**
     * The flow is cold, so each collect makes a fresh request. For example, collecting twice gives
     * Loading, Success, Loading, Success with two network calls.
     */
    fun getFees(): Flow<DataState<FeesModel>> {
        return flow {
            emit(DataState.Loading())
            try {
                val result = userEndPoints.getFees()

                if (result.status) {
                    // A true status with null data throws here. The catch below then turns it into
                    // the generic error rather than a Success.
                    val resultData = result.data!!.toFeesModel()
                    emit(DataState.Success(resultData))
                } else {
                    // Used when the server answers with status false; a null message becomes the
                    // fixed fallback text.
                    emit(DataState.Error(result.message ?: "Unknown Error"))
                }
            } catch (e: Exception) {
                logE(e.toString())
                // Network, parsing and mapping failures all end up as this same generic message,
                // so callers cannot tell them apart.
                emit(DataState.Error("Try Again "))
                e.printStackTrace()
            }
        }
    }

    /**
     * Refreshes the stored profile with no result returned to the caller; failures are only
     * logged.
     */
    suspend fun getMyProfile(context: Context){
            try {
                val result = userEndPoints.getMyProfileAPI()
                if (result.status) {
                    val resultData = result.data?.let { it.toUserModel() }
                    // The wallet is read before saveUser runs. A missing user or wallet therefore
                    // throws before anything is written, and the old stored user stays in place.
                    context.saveSp("wallet_address",resultData?.wallet!!)
                    context.saveUser(result.data!!.toUserModel())
                }
            } catch (e: Exception) {
                logE(e.toString())
                e.printStackTrace()
            }

    }

    fun getMyDashboard(): Flow<DataState<DashboardModel>> {
        return flow {
            emit(DataState.Loading())
            try {
                val result = userEndPoints.getDashboard()

                if (result.status) {
                    val resultData = result.data!!.toDashboardModel()
                    emit(DataState.Success(resultData))
                } else {
                    emit(DataState.Error(result.message ?: "Unknown Error"))
                }
            } catch (e: Exception) {
                logE(e.toString())
                emit(DataState.Error("Try Again "))
                e.printStackTrace()
            }
        }
    }

    fun getPromotions(): Flow<DataState<List<PromotionResponseModel>>> {
        return flow {
            emit(DataState.Loading())
            try {
                val result = userEndPoints.getPromotions()

                if (result.status) {
                    // The list is passed through unmapped and may be empty.
                    val resultData = result.data!!.promotions
                    emit(DataState.Success(resultData))
                } else {
                    emit(DataState.Error(result.message ?: "Unknown Error"))
                }
            } catch (e: Exception) {
                logE(e.toString())
                emit(DataState.Error("Try Again "))
                e.printStackTrace()
            }
        }
    }

    fun getMyNotifications(): Flow<DataState<List<NotificationResponseModel>>> {
        return flow {
            emit(DataState.Loading())
            try {
                val result = userEndPoints.getNotifications()

                if (result.status) {
                    // Both the data and its notifications list must be non-null on success, or the
                    // generic error is emitted.
                    val resultData = result.data!!.notifications!!
                    emit(DataState.Success(resultData))
                } else {
                    emit(DataState.Error(result.message ?: "Unknown Error"))
                }
            } catch (e: Exception) {
                logE(e.toString())
                emit(DataState.Error("Try Again "))
                e.printStackTrace()
            }
        }
    }

    /**
     * Emits the mapped activity model on success; a null data on success throws and becomes the
     * exception message.
     */
    fun updateActivity(): Flow<DataState<HeartActivityModel?>> {
        return flow {
            emit(DataState.Loading())
            try {
                val result = userEndPoints.updateActivity()
                if (result.status) {
                    emit(DataState.Success(result.data!!.toHeartActivityModel()))
                } else {
                    emit(DataState.Error(result.message ?: "Unknown Error"))
                }
            } catch (e: Exception) {
                emit(DataState.Error("Unable to signin please verify credentials"))
                e.printStackTrace()
            }
        }
    }

    /**
     * Sends the address wrapped in VerifyKeyModel; success carries no data, only the fact that the
     * server accepted it. Unlike verifyMyKey, exceptions here are not logged.
     */
    fun validateMyKey(walletAddress: String): Flow<DataState<Unit>> {
        return flow {
            emit(DataState.Loading())
            try {
                val result = userEndPoints.validateMyKey(VerifyKeyModel(walletAddress))
                if (result.status) {
                    emit(DataState.Success(Unit))
                } else {
                    emit(DataState.Error(result.message ?: "Unknown Error"))
                }
            } catch (e: Exception) {
                emit(DataState.Error("Try Again "))
                e.printStackTrace()
            }
        }
    }

    /**
     * Same request shape as validateMyKey but posted to a different endpoint; only the status
     * decides the outcome.
     */
    fun verifyMyKey(walletAddress: String): Flow<DataState<Unit>> {
        return flow {
            emit(DataState.Loading())
            try {
                val result = userEndPoints.verifyMyKey(VerifyKeyModel(walletAddress))

                if (result.status) {
                    emit(DataState.Success(Unit))
                } else {
                    emit(DataState.Error(result.message ?: "Unknown Error"))
                }
            } catch (e: Exception) {
                logE(e.toString())
                emit(DataState.Error("Try Again "))
                e.printStackTrace()
            }
        }
    }

    /**
     * Forwards the three strings unchanged in one request model and reports only success or
     * failure.
     */
    fun stakeAmount(transactionHash:String,amount:String,privateKey:String): Flow<DataState<Unit>> {
        return flow {
            emit(DataState.Loading())
            try {
                val result = userEndPoints.stakeMyAmount(StakeAmountRequestModel(transactionHash,amount,privateKey))

                if (result.status) {
                    emit(DataState.Success(Unit))
                } else {
                    emit(DataState.Error(result.message ?: "Unknown Error"))
                }
            } catch (e: Exception) {
                logE(e.toString())
                emit(DataState.Error("Try Again "))
                e.printStackTrace()
            }
        }
    }









    /*SECURITY ENCRYPTION*/


    // AES-CBC keyed by the 32-char secret, using its first 16 chars as the IV
    private fun cipher(opmode: Int, secretKey: String) : Cipher {
        // The length is checked in characters before any cipher work, so a wrong key fails fast
        // with RuntimeException.
        if (secretKey.length != 32) throw RuntimeException("SecretKey length is not 32 chars")
        val c = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // With an ASCII key, 32 characters give 32 bytes, which selects AES-256. Encrypt and
        // decrypt must use the same key for the round trip to work.
        val key = SecretKeySpec(secretKey.toByteArray(Charsets.UTF_8), "AES")
        // The IV is fixed by the key, so the same plaintext and key always give the same
        // ciphertext.
        c.init(opmode, key, IvParameterSpec(secretKey.substring(0, 16).toByteArray(Charsets.UTF_8)))
        return c
    }

    private fun decrypt(str: String, secretKey: String): String {
        // Expects Base64 text from encrypt. Bad Base64, a wrong key or broken padding throws, and
        // callers get no fallback.
        val byteStr = Base64.decode(str.toByteArray(Charsets.UTF_8))
        return String(cipher(Cipher.DECRYPT_MODE, secretKey).doFinal(byteStr), Charsets.UTF_8)
    }

    internal fun encrypt(strToEncrypt:String,secretKey: String): String {
        // PKCS5 pads to whole 16-byte blocks before Base64 encoding. For example, the 5-byte
        // "hello" becomes one 16-byte block, which is 24 Base64 characters.
        val s = String(org.bouncycastle.util.encoders.Base64.encode(cipher(Cipher.ENCRYPT_MODE, secretKey).doFinal(strToEncrypt.toByteArray(Charsets.UTF_8))))
        return s
    }




    /**
     * Marked suspend although it only builds a flow, so it must be called from a coroutine before
     * the flow can be collected. On success it emits the server's message, which may be null.
     */
    suspend fun sendSupport(email:String,message:String): Flow<DataState<String?>> {
        return flow {
            emit(DataState.Loading())
            try {
                val result = userEndPoints.sendSupport(SendSupportRequestModel(email,message))
                if (result.status) {
                    emit(DataState.Success(result.message))
                } else {
                    emit(DataState.Error(result.message ?: "Unknown Error"))
                }
            } catch (e: Exception) {
                logE(e.toString())
                emit(DataState.Error("Try Again "))
                e.printStackTrace()
            }
        }
    }


    /**
     * Registers the push token model with the server and replaces the stored user with the one the
     * server returns.
     */
    suspend fun sendFcmToken(token: FirebaseModel,context: Context){
        try {
            val result = userEndPoints.sendFcmToken(token)

            if (result.status) {
                // A success with null data throws at !! and is only logged, leaving the previous
                // user stored.
                context.saveUser(result.data?.let { it.toUserModel() }!!)
            }
        } catch (e: Exception) {
            logE(e.toString())
            e.printStackTrace()
        }
    }


    //AUTHENTICATION REPOSITORY


    fun signIn(email: String, password: String): Flow<DataState<SigninResponseModel?>> {
        // Returns the raw sign-in response data unmapped; callers must store any token or user
        // themselves.
        return flow {
            emit(DataState.Loading())
            try {
                  val result = authenticationEndPoints.sendReq(SigninRequestModel(email, password))
                        if (result.status) {
                            emit(DataState.Success(result.data))
                        } else {
                            emit(DataState.Error(result.message ?: "Unknown Error"))
                        }
                    } catch (e: Exception) {
                        emit(DataState.Error("Unable to signin please verify credentials"))
                        e.printStackTrace()
                    }
                }
    }

    /**
     * Only calls the server's logout. Local storage is not cleared here, unlike the logOut
     * extension used in init.
     */
    fun signOut(): Flow<DataState<String?>> {
        return flow {
            emit(DataState.Loading())
            try {
                val result = authenticationEndPoints.sendLogout()
                if (result.status) {
                    emit(DataState.Success(result.message))
                } else {
                    emit(DataState.Error(result.message ?: "Unknown Error"))
                }
            } catch (e: Exception) {
                emit(DataState.Error("Unable to signin please verify credentials"))
                e.printStackTrace()
            }
        }
    }


    /**
     * Exchanges an external identity token and email for the app's account; the data is mapped to
     * RegisterModel and may be null.
     */
    fun loginTwitter(idToken: String, firebaseEmail: String): Flow<DataState<RegisterModel?>> {
        return flow {
            emit(DataState.Loading())
            try {
                val result = authenticationEndPoints.loginTwitter(SigninTwitterRequestModel(idToken, firebaseEmail))
                if (result.status) {
                    emit(DataState.Success(result.data?.toRegisterModel()))
                } else {
                    emit(DataState.Error(result.message ?: "Unknown Error"))
                }
            } catch (e: Exception) {
                emit(DataState.Error("Unable to verify please try again"))
                e.printStackTrace()
            }
        }
    }

    /**
     * Despite its name, this calls the reset endpoint with only the email; the mapped result is
     * what verifyPinReset later needs.
     */
    fun verifyEmail(email: String): Flow<DataState<VerifyEmailModel?>> {
        return flow {
            emit(DataState.Loading())
            try {
                val result = authenticationEndPoints.reset(BeanRequestReset(email))
                if (result.status) {
                    emit(DataState.Success(result.data?.toVerifyEmailModel()))
                } else {
                    emit(DataState.Error(result.message ?: "Unknown Error"))
                }
            } catch (e: Exception) {
                emit(DataState.Error("Unable to verify please try again"))
                e.printStackTrace()
            }
        }
    }

    /**
     * Checks a PIN for email, code and token, and returns the mapped registration model.
     */
    fun verifyPin(email: String, code: String, token: String): Flow<DataState<RegisterModel?>> {
        return flow {
            emit(DataState.Loading())
            try {
                val result = authenticationEndPoints.verify(BeanRequestVerifyPin(email, code, token))
                if (result.status) {
                    emit(DataState.Success(result.data?.toRegisterModel()))
                } else {
                    emit(DataState.Error(result.message ?: "Unknown Error"))
                }
            } catch (e: Exception) {
                emit(DataState.Error("Unable to verify please try again"))
                e.printStackTrace()
            }
        }
    }

    /**
     * All five values go to the reset-password endpoint in one model. Any matching of password and
     * confirmation is left to the server.
     */
    fun changePassword(
        email: String,
        code: String,
        password: String,
        passwordConfirmation: String,
        token: String
    ): Flow<DataState<String?>> {
        return flow {
            emit(DataState.Loading())
            try {
                val result = authenticationEndPoints.resetPassword(BeanRequestConfirmPassword(email, code, password, passwordConfirmation, token))
                if (result.status) {
                    emit(DataState.Success(result.message))
                } else {
                    // A false status with a null message throws here, and the catch then emits the
                    // change-password fallback instead.
                    emit(DataState.Error(result.message!!))
                }
            } catch (e: Exception) {
                emit(DataState.Error("Unable to change password please try again"))
                e.printStackTrace()
            }
        }
    }


    /**
     * Needs an active session, since only the current and new password are sent; the error path
     * has the same null-message rule as changePassword.
     */
    fun updatePassword(currentPassword: String, password: String): Flow<DataState<String?>> {
        return flow {
            emit(DataState.Loading())
            try {
                val result = authenticationEndPoints.updatePassword(BeanRequestUpdatePassword(currentPassword, password))
                if (result.status) {
                    emit(DataState.Success(result.message))
                } else {
                    emit(DataState.Error(result.message!!))
                }
            } catch (e: Exception) {
                emit(DataState.Error("Unable to change password please try again"))
                e.printStackTrace()
            }
        }
    }

    /**
     * Same request model as verifyPin but on the reset endpoint, and it returns an email model
     * instead of a registration one.
     */
    fun verifyPinReset(email: String, code: String, token: String): Flow<DataState<EmailModel?>> {
        return flow {
            emit(DataState.Loading())
            try {
                val result = authenticationEndPoints.verifyReset(BeanRequestVerifyPin(email, code, token))
                if (result.status) {
                    emit(DataState.Success(result.data?.toEmailModel()))
                } else {
                    emit(DataState.Error(result.message ?: "Unknown Error"))
                }
            } catch (e: Exception) {
                emit(DataState.Error("Unable to verify please try again"))
                e.printStackTrace()
            }
        }
    }

    /**
     * Sends both PIN objects in one request so that email and phone are confirmed together.
     */
    fun verifyRegistration(email: PinCodeRequestObject, phone: PinCodeRequestObject): Flow<DataState<RegisterModel?>> {
        return flow {
            emit(DataState.Loading())
            try {
                val result = authenticationEndPoints.verifyRegistration(BeanRequestVerifyPinCodes(email, phone))
                if (result.status) {
                    emit(DataState.Success(result.data?.toRegisterModel()))
                } else {
                    emit(DataState.Error(result.message ?: "Unknown Error"))
                }
            } catch (e: Exception) {
                emit(DataState.Error("Unable to verify please try again"))
                e.printStackTrace()
            }
        }
    }

    /**
     * Goes through the user endpoints even though it belongs to the authentication flows. The
     * forgot value is passed through unchanged.
     */
    fun resendOtp(email: String, forgot: Int, token: String): Flow<DataState<ResendOtpModel?>> {
        return flow {
            emit(DataState.Loading())
            try {
                val request = userEndPoints.resendOtp(ResendOtpRequestModel(email, forgot, token))
                if (request.status) {
                    // A success without data throws at !!, so callers only ever receive a non-null
                    // model or an Error.
                    emit(DataState.Success(request.data?.toResendOtpModel()!!))
                } else {
                    emit(DataState.Error(request.message ?: "Unknown Error"))
                }
            } catch (e: Exception) {
               // Nothing is logged on this path, unlike most other methods; the original exception
               // is dropped.
               emit(DataState.Error("Something went wrong, Please try again."))
            }
        }
    }

    fun register(userName:String,
                 email:String,
                 firstName: String,
                 lastName:String,
                 phoneNumber:String,
                 password:String,
                 passwordConfirmation:String,
                 referralCode: String,
                 country: String
    ): Flow<DataState<RegisterModelEmailToken>> {
        // Hands all nine arguments, in the same order, to registerFlow and returns its flow
        // without wrapping it.
        return registerFlow(userName,email,firstName,lastName,phoneNumber,password,passwordConfirmation,referralCode,country)
    }

    /**
     * Emits only the quiz part of the response; null data on success becomes the generic error.
     */
    fun getQuiz(): Flow<DataState<QuizResponseModel>> {
        return flow {
            emit(DataState.Loading())
            try {

                val request = userEndPoints.getQuiz()

                if (request.status) {

                    val resultData = request.data!!.quiz

                    emit(DataState.Success(resultData))

                }else{

                    emit(DataState.Error(request.message ?: "Unknown Error"))
                }


            }catch (e: Exception){
                logE(e.toString())
                emit(DataState.Error("Try Again "))
                e.printStackTrace()
            }

        }
    }

    /**
     * Emits the response data object itself with no mapping.
     */
    fun getPdf(): Flow<DataState<PdfModel>> {
        return flow {
            emit(DataState.Loading())
            try {

                val request = userEndPoints.getPdf()

                if (request.status) {

                    val resultData = request.data!!

                    emit(DataState.Success(resultData))

                }else{

                    emit(DataState.Error(request.message ?: "Unknown Error"))
                }


            }catch (e: Exception){
                logE(e.toString())
                emit(DataState.Error("Try Again "))
                e.printStackTrace()
            }

        }
    }

    /**
     * Emits the faqs list from the response data, which may be empty.
     */
    fun getFaq(): Flow<DataState<List<FaqResponseModel>>> {
        return flow {
            emit(DataState.Loading())
            try {

                val request = userEndPoints.getFaq()

                if (request.status) {

                    val resultData = request.data!!.faqs

                    emit(DataState.Success(resultData))

                }else{

                    emit(DataState.Error(request.message ?: "Unknown Error"))
                }


            }catch (e: Exception){
                logE(e.toString())
                emit(DataState.Error("Try Again "))
                e.printStackTrace()
            }

        }
    }

    /**
     * Same pattern as getPdf: the data object is passed through as the Success value.
     */
    fun getAboutus(): Flow<DataState<AboutModel>> {
        return flow {
            emit(DataState.Loading())
            try {

                val request = userEndPoints.getAboutus()

                if (request.status) {

                    val resultData = request.data!!

                    emit(DataState.Success(resultData))

                }else{

                    emit(DataState.Error(request.message ?: "Unknown Error"))
                }


            }catch (e: Exception){
                logE(e.toString())
                emit(DataState.Error("Try Again "))
                e.printStackTrace()
            }

        }
    }

    fun getConnectUs(): Flow<DataState<List<ConnectUsSocialModel>>> {
        return flow {
            emit(DataState.Loading())
            try {

                val request = userEndPoints.getConnectUs()

                if (request.status) {

                    // Both the data and its networks list must be present, otherwise the generic
                    // error is emitted instead of an empty list.
                    val resultData = request.data!!.networks!!

                    emit(DataState.Success(resultData))

                }else{

                    emit(DataState.Error(request.message ?: "Unknown Error"))
                }


            }catch (e: Exception){
                logE(e.toString())
                emit(DataState.Error("Try Again "))
                e.printStackTrace()
            }

        }
    }

}
