/*
 * Each request has up to four states, named RequestSend, InProgress, Successful and Failed, and an
 * observer can branch on the subclass with when. Because payloads live on the base,
 * state.dashboardData can be read on any state and is null unless the state is a
 * GetDashboardInSuccessful. States without a payload are objects, and states with one are classes
 * built anew each time.
 */
package biz.mellavo.bnetwork.viewmodels

import biz.mellavo.bnetwork.backend.beans.response.ConnectUsSocialModel
import biz.mellavo.bnetwork.backend.beans.response.FaqResponseModel
import biz.mellavo.bnetwork.backend.beans.response.NotificationResponseModel
import biz.mellavo.bnetwork.backend.beans.response.PromotionResponseModel
import biz.mellavo.bnetwork.backend.beans.response.QuizResponseModel
import biz.mellavo.bnetwork.models.AboutModel
import biz.mellavo.bnetwork.models.DashboardModel
import biz.mellavo.bnetwork.models.FeesModel
import biz.mellavo.bnetwork.models.HeartActivityModel

/**
 * The states of every request HomeViewModel runs. All states share one flat set of nullable
 * fields; each subclass fills only the ones its step uses (failures carry instruction).
 */
sealed class HomeScreenState(
    val instruction: String? = null,
    val dashboardData: DashboardModel? = null,
    val feesData: FeesModel? = null,
    val quizData: QuizResponseModel? = null,
    val heartActivityData: HeartActivityModel? = null,
    val notificationData: List<NotificationResponseModel>? = null,
    val socialMediaData: List<ConnectUsSocialModel>? = null,
    val faqData: List<FaqResponseModel>? = null,
    val promotionData: List<PromotionResponseModel>? = null,
    val about: AboutModel? = null,
    val link: String? = null,
    val walletAddress: String? = null,
    val stakeAmount: String? = null,
    val transactionHash: String? = null,
    val privateKey: String? = null
) {
    /**
     * The resting state is a single object, so both == and an is check match every use of it.
     */
    object Idle : HomeScreenState()

    object GetDashboardInRequestSend : HomeScreenState()
    object GetDashboardInProgress : HomeScreenState()
    /**
     * dashboardData here is a plain constructor argument, not a new property; it is forwarded by
     * name to the base, which is where readers get it.
     */
    class GetDashboardInSuccessful(dashboardData: DashboardModel) :
        HomeScreenState(dashboardData = dashboardData)
    /**
     * Failure states are plain classes without equals, so two failures with the same instruction
     * are different values under ==.
     */
    class GetDashboardInFailed(instruction: String) : HomeScreenState(instruction = instruction)

    object GetFeesInRequestSend : HomeScreenState()
    object GetFeesInProgress : HomeScreenState()
    class GetFeesInSuccessful(feesData: FeesModel) : HomeScreenState(feesData = feesData)
    class GetFeesInFailed(instruction: String) : HomeScreenState(instruction = instruction)

    object GetQuizInRequestSend : HomeScreenState()
    object GetQuizInProgress : HomeScreenState()
    class GetQuizInSuccessful(quizData: QuizResponseModel) : HomeScreenState(quizData = quizData)
    class GetQuizInFailed(instruction: String) : HomeScreenState(instruction = instruction)

    /**
     * Unlike the other request states, this one carries its inputs. All three are nullable and are
     * stored on the base stakeAmount, transactionHash and privateKey.
     */
    class StakeAmountSendRequest(stakeAmount: String?, transactionHash: String?, privateKey: String?) :
        HomeScreenState(
            stakeAmount = stakeAmount,
            transactionHash = transactionHash,
            privateKey = privateKey
        )
    /**
     * The stake success state carries no payload, so the amount and hash exist only on the request
     * state.
     */
    object StakeAmountSendRequestInProgress : HomeScreenState()
    object StakeAmountSendRequestInSuccessful : HomeScreenState()
    class StakeAmountSendRequestInFailed(instruction: String) :
        HomeScreenState(instruction = instruction)

    /**
     * VerifyKey and ValidateKey have the same shape, with each request carrying a nullable
     * walletAddress; only the class tells them apart.
     */
    class VerifyKeyInRequestSend(walletAddress: String?) :
        HomeScreenState(walletAddress = walletAddress)
    object VerifyKeyInProgress : HomeScreenState()
    object VerifyKeyInSuccessful : HomeScreenState()
    class VerifyKeyInFailed(instruction: String) : HomeScreenState(instruction = instruction)

    class ValidateKeyInRequestSend(walletAddress: String?) :
        HomeScreenState(walletAddress = walletAddress)
    object ValidateKeyInProgress : HomeScreenState()
    object ValidateKeyInSuccessful : HomeScreenState()
    class ValidateKeyInFailed(instruction: String) : HomeScreenState(instruction = instruction)

    /**
     * This request has no InProgress state; it goes from UpdateActivityRequestSend straight to a
     * result.
     */
    object UpdateActivityRequestSend : HomeScreenState()
    class UpdateActivityInSuccessful(heartActivityData: HeartActivityModel) :
        HomeScreenState(heartActivityData = heartActivityData)
    class UpdateActivityIInFailed(instruction: String) : HomeScreenState(instruction = instruction)

    object GetNotificationInRequestSend : HomeScreenState()
    object GetNotificationInProgress : HomeScreenState()
    class GetNotificationInSuccessful(notificationData: List<NotificationResponseModel>) :
        HomeScreenState(notificationData = notificationData)
    class GetNotificationInFailed(instruction: String) : HomeScreenState(instruction = instruction)

    object GetConnectusInRequestSend : HomeScreenState()
    object GetConnectusInProgress : HomeScreenState()
    class GetConnectusInSuccessful(socialMediaData: List<ConnectUsSocialModel>) :
        HomeScreenState(socialMediaData = socialMediaData)
    class GetConnectusInFailed(instruction: String) : HomeScreenState(instruction = instruction)

    object GetFaqInRequestSend : HomeScreenState()
    object GetFaqInProgress : HomeScreenState()
    class GetFaqInSuccessful(faqData: List<FaqResponseModel>) : HomeScreenState(faqData = faqData)
    class GetFaqInFailed(instruction: String) : HomeScreenState(instruction = instruction)

    object GetPromotionInRequestSend : HomeScreenState()
    object GetPromotionInProgress : HomeScreenState()
    class GetPromotionInSuccessful(promotionData: List<PromotionResponseModel>) :
        HomeScreenState(promotionData = promotionData)
    class GetPromotionInFailed(instruction: String) : HomeScreenState(instruction = instruction)

    object GetAboutusInRequestSend : HomeScreenState()
    object GetAboutusInProgress : HomeScreenState()
    /**
     * The about payload is stored under the property about, not in an ...Data field like the
     * others.
     */
    class GetAboutusInSuccessful(about: AboutModel) : HomeScreenState(about = about)
    class GetAboutusInFailed(instruction: String) : HomeScreenState(instruction = instruction)

    object GetPdfInRequestSend : HomeScreenState()
    object GetPdfInProgress : HomeScreenState()
    /**
     * This is the only success whose payload is a bare String, kept in link.
     */
    class GetPdfInSuccessful(link: String) : HomeScreenState(link = link)
    class GetPdfInFailed(instruction: String) : HomeScreenState(instruction = instruction)
}
