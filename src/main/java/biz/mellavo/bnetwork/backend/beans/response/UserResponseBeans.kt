/*
 * Converts server response beans into the app's model objects, using one extension function per
 * bean. Larger models are built from the smaller converters: dashboard, heart and init data reuse
 * the activity, user, settings, social and stats mappers. Most fields pass through unchanged.
 * Fields marked with !! must be present, or the conversion throws a NullPointerException; this
 * also applies to any model built on top of that converter. List fields go through map and are
 * then cast to ArrayList, and a null list stays null except for quiz question choices.
 */
package biz.mellavo.bnetwork.backend.beans.response

import biz.mellavo.bnetwork.models.ChainUrls
import biz.mellavo.bnetwork.models.CoinsModel
import biz.mellavo.bnetwork.models.DashboardModel
import biz.mellavo.bnetwork.models.DashboardValue
import biz.mellavo.bnetwork.models.EmailModel
import biz.mellavo.bnetwork.models.FeesModel
import biz.mellavo.bnetwork.models.HeartActivityModel
import biz.mellavo.bnetwork.models.InitDataModel
import biz.mellavo.bnetwork.models.NotificationsListModel
import biz.mellavo.bnetwork.models.NotificationsModel
import biz.mellavo.bnetwork.models.PriceModel
import biz.mellavo.bnetwork.models.PromotionListModel
import biz.mellavo.bnetwork.models.PromotionModel
import biz.mellavo.bnetwork.models.QuestionModel
import biz.mellavo.bnetwork.models.QuizApiResponse
import biz.mellavo.bnetwork.models.QuizModel
import biz.mellavo.bnetwork.models.QuizOptionModel
import biz.mellavo.bnetwork.models.RegisterModel
import biz.mellavo.bnetwork.models.RegisterModelEmailToken
import biz.mellavo.bnetwork.models.ResendOtpModel
import biz.mellavo.bnetwork.models.ResultQuizModel
import biz.mellavo.bnetwork.models.Settings
import biz.mellavo.bnetwork.models.SigninModel
import biz.mellavo.bnetwork.models.Social
import biz.mellavo.bnetwork.models.SocialModel
import biz.mellavo.bnetwork.models.SocialModels
import biz.mellavo.bnetwork.models.StatsInit
import biz.mellavo.bnetwork.models.User
import biz.mellavo.bnetwork.models.UserActivityModel
import biz.mellavo.bnetwork.models.UserDashboardModel
import biz.mellavo.bnetwork.models.VerifyEmailModel

/**
 * Arguments are positional, so their order must match the User constructor exactly; the PIN
 * response converter at the end of the file repeats this same order.
 */
fun BeanResponseUser.toUserModel(): User =
    User(
        userId,
        referralCode,
        username,
        email,
        firstName,
        lastName,
        phone,
        isBlocked,
        isActive,
        wallet,
        hasKey,
        isPhoneVerified,
        phoneVerification,
        hasPaidFee
    )

/**
 * elapsed is required, and every dashboard and heart-activity conversion calls this, so a missing
 * elapsed fails those too.
 */
fun ActivityResponseModel.toActivityModel(): UserActivityModel =
   UserActivityModel(
       elapsed!!,
       progress,
       isActive
   )
/**
 * A response without balance or activity throws here instead of producing a partial dashboard.
 */
fun DashboardResponseModel.toDashboardModel():UserDashboardModel{
    return UserDashboardModel(
        balance!!,
        activitySound,
        price,
        hasStaking,
        activity!!.toActivityModel(),
        bficBalance,
        bficPrice
    )
}

/**
 * Only title is required; description, type and createdAt may be null.
 */
fun NotificationResponseModel.toNotificationModel(): NotificationsModel {
    return NotificationsModel(
        title!!,
        description,
        type,
        createdAt
    )
}
/**
 * Each notification goes through toNotificationModel, so a single entry without a title fails the
 * whole list.
 */
fun NotificationResponseModelApi.toNotificationListResponseModel():NotificationsListModel{
    return NotificationsListModel(
        notifications?.map {
            it.toNotificationModel()
        } as ArrayList<NotificationsModel>?
    )
}

/**
 * This is a reduced form of the dashboard mapping, with the same balance and activity
 * requirements.
 */
fun HeartActivityResponseModel.toHeartActivityModel():HeartActivityModel =
    HeartActivityModel(balance!!,price,hasStaking,activity!!.toActivityModel())

fun StatsInitResponseModel.toStatsInitModel() = StatsInit(
    staking,users,totalRewards,totalRewardsUsd,usersInLastDay
)
fun ConnectUsSocialModel.toSocialModel(): SocialModel {
    return SocialModel(
       title,icon,link,count
    )
}

fun ConnectUsResponseModel.toSocialModels(): SocialModels {
    return SocialModels(
        networks?.map {
            it.toSocialModel()
        } as ArrayList<SocialModel>?
    )
}

/**
 * The fully qualified name selects the model FeesModel. Both amount and balance are required and
 * are each converted by toCoinsModel.
 */
fun FeesModelResponseModel.toFeesModel():biz.mellavo.bnetwork.models.FeesModel{
    return biz.mellavo.bnetwork.models.FeesModel(
        amount!!.toCoinsModel(),
        description,
        balance!!.toCoinsModel()
    )
}

fun CoinsResponseModel.toCoinsModel(): CoinsModel {
   return CoinsModel(
       blv,
       usdb
   )
}

/**
 * Only the user is carried over; RegisterModel gets no token on this path.
 */
fun UserResponseSms.toUserModel(): RegisterModel = RegisterModel(user?.toUserModel())

/**
 * The token is required, but the user may be absent and becomes null.
 */
fun BeanResponseRegister.toRegisterModel():RegisterModel =  RegisterModel(
    user?.toUserModel(),
   token!!
)

fun SocialResponseModel.toSocialResponseModel() = Social(
    facebook,twitter,telegram,instagram,youtube
)

/**
 * social and stats are required and converted by their own mappers; the other settings pass
 * through as is.
 */
fun SettingResponseModel.toSettingsInit() =
 Settings(
     activationCharge,
        withdrawalStatus,
        social!!.toSocialResponseModel(),
        stats!!.toStatsInitModel(),
     price,
     withdrawalLimit,
     capitalWithdrawalEnabled,
     rewardWithdrawalLimit,
     rewardWithdrawalEnabled,
     withdrawal_fee
    )




/**
 * The init data needs both user and settings, and a missing user throws even when isLoggedIn is
 * false.
 */
fun InitUserSettingsResponseModel.toInitUserSettingResponseModel():InitDataModel =
  InitDataModel(
      user!!.toUserModel(),
      isLoggedIn,
      settings!!.toSettingsInit()
  )


fun ResendOtpResponseModel.toResendOtpModel():ResendOtpModel = ResendOtpModel(
        token = token
)

/**
 * email is required, while token may be null.
 */
fun BeanResponseReset.toVerifyEmailModel() = VerifyEmailModel(
    email!!,token
)

fun BeanResponseRegisterEmailToken.toRegisterEmailTokenModel():RegisterModelEmailToken = RegisterModelEmailToken(
   emailToken!!
)

/**
 * The token is required, but email passes through as is.
 */
fun SigninResponseModel.toSigninModel() = SigninModel(
    email, token!!
)

fun DashboardValueModel.toDashboardValue(): DashboardValue = DashboardValue(title,total)

/**
 * Each side converts only when present, so a price with only blv keeps usd as null.
 */
fun DashboardPriceModel.toPriceModel(): PriceModel =
 PriceModel(
     blv?.toDashboardValue(),
     usd?.toDashboardValue()
 )

fun DashboardChainUrls.toDashboardChainUrls() = ChainUrls(
 bfic,
 bsc)

/**
 * activity is the only required field here; stats, globalStats and networkStats each stay null
 * when absent.
 */
fun DashboardModelResponseModel.toDashboardModel():DashboardModel{
    return DashboardModel(
        activity = activity!!.toActivityModel(),
        activitySound = activitySound,
        hasStaking = hasStaking,
        stats = stats?.map {
            it.toDashboardValue()
        } as ArrayList<DashboardValue>?,
        globalStats = globalStats?.map {
            it.toDashboardValue()
        } as ArrayList<DashboardValue>?,
        networkStats = networkStats?.map {
            it.toPriceModel()
        } as ArrayList<PriceModel>?,
        price =  price,
        rpc = rpc?.toDashboardChainUrls(),
        isPromotionActive = isPromotionActive,
        isAlertActive = isAlertActive,
        alertMessage = alertMessage,
        showQuiz = showQuiz,
        hasDoneQuiz = hasDoneQuiz,
        withdrawal_fee = withdrawal_fee,
        withdrawal_fee_currency = withdrawal_fee_currency,
        fee_tokens = fee_tokens
    )
}

fun GeneralResponseModel.toGeneralResponse() : GeneralModel =
 GeneralModel(success)

fun  PromotionResponseModel.toPromotionModel() = PromotionModel(
 title!!,
 image)



fun PromotionResponseModelApi.toPromotionListResponseModel() : PromotionListModel =
 PromotionListModel(promotions?.map {
  it.toPromotionModel()
 } as ArrayList<PromotionModel>?)

fun EmailResponseModel.toEmailModel():EmailModel =
        EmailModel(email)










fun QuizOptionsResponseModel.toQuizOptionsModel() =
     QuizOptionModel(
         id,
         description,
         question_id
     )


/**
 * Unlike the other list mappings, the cast target is non-nullable, so a question with null choices
 * throws instead of yielding null.
 */
private fun QuestionsResponseModel.toQuestionsModel() = QuestionModel(
  id,
   description,
    quiz_id,
    choices?.map {
        it.toQuizOptionsModel()
    }as ArrayList<QuizOptionModel>
)


/**
 * Questions are converted one by one through toQuestionsModel, so the rule on null choices applies
 * to every question in the quiz.
 */
private fun QuizResponseModel.toQuizModel(): QuizModel = QuizModel(
    id, name, title, description, status, prize,
    question_time, created_at, updated_at, questions = questions?.map {
        it.toQuestionsModel()
    } as ArrayList<QuestionModel>?

)

/**
 * A missing quiz gives a QuizApiResponse holding null rather than throwing.
 */
private fun QuizApiResponseModel.toQuizApiResponse() = QuizApiResponse(
   quiz?.toQuizModel()
)
private fun SubmitQuizResponseModel.toSubmitQuizModel() = ResultQuizModel(
correct = correct,
    total = total,
    message = message
)


/**
 * This mirrors BeanResponseUser.toUserModel field for field, so both need changing if User's
 * constructor changes.
 */
fun UserPinModelResponse.toUserModel(): User =
 User(
  userId,
  referralCode,
  username,
  email,
  firstName,
  lastName,
  phone,
  isBlocked,
  isActive,
  wallet,
  hasKey,
  isPhoneVerified,
  phoneVerification,
  hasPaidFee
 )
