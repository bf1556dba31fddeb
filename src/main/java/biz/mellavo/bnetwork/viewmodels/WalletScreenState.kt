/*
 * Models the wallet screen as one sealed hierarchy of states, where each variant forwards only the
 * values it needs to the shared nullable constructor of the base class. Every operation has four
 * variants: a request-send state that carries its inputs, a payload-free in-progress singleton, a
 * failure that carries a message, and a success that carries the result. Consumers read every
 * field off the base type.
 */
package biz.mellavo.bnetwork.viewmodels

import biz.mellavo.bnetwork.models.GetWalletBalanceModel
import biz.mellavo.bnetwork.models.GetWalletBalanceTokensModel
import biz.mellavo.bnetwork.models.Tokens
import biz.mellavo.bnetwork.models.User

/**
 * Every field defaults to null, so each subclass passes only named arguments and the rest stay
 * null. For example, Idle.amount and GetPayFeesInProgress.fee are both null.
 */
sealed class WalletScreenState (
    val balance: String? = null,
    val amount: String? = null,
    val token: String? = null,
    val email: String? = null,
    val code: String? = null,
    val instruction: String? = null,
    val type: Int? = null,
    val coin: String? = null,
    val pkey: String? = null,
    val privateKey: String? = null,
    val toAddress: String? = null,
    val bficBalance: Float? = null,
    val blvBalance: Float? = null,
    val walletModel: GetWalletBalanceModel? = null,
    val userResponse: User? = null,
    val walletTokensModel: GetWalletBalanceTokensModel? = null,
    val tokens: List<Tokens>? = null,
    val fee: String? = null,
    val currency: String? = null
) {
    /**
     * Singleton with no payload, so all inherited fields are null.
     */
    object Idle : WalletScreenState()

    /**
     * Here token may be null, while ResendOtpSuccessful requires a non-null token.
     */
    class ResendOtpInRequestSend(
        email: String,
        type: Int,
        token: String?
    ) : WalletScreenState(token = token, email = email, type = type)
    object ResendOtpInProgress : WalletScreenState()
    class ResendOtpSuccessful (
        token: String,
    ) : WalletScreenState(token = token)
    /**
     * Each failure variant stores its message in instruction and leaves every other field null.
     */
    class ResendOtpFailed (
        instruction: String,
    ) : WalletScreenState(instruction = instruction)

    object GetWalletBalanceInRequestSend: WalletScreenState()
    object GetWalletBalanceInProgress: WalletScreenState()
    class GetWalletBalanceInFailed(
        instruction: String,
    ) : WalletScreenState(instruction = instruction)
    /**
     * The token-level balance result goes into walletTokensModel. GetUserBalanceInSuccessful uses
     * walletModel instead, so reading the other field gives null.
     */
    class GetWalletBalanceInSuccessful(
        walletTokensModel: GetWalletBalanceTokensModel
    ) : WalletScreenState(walletTokensModel = walletTokensModel)

    object GetUserBalanceInRequestSend: WalletScreenState()
    object GetUserBalanceInProgress: WalletScreenState()
    class GetUserBalanceInFailed(
        instruction: String,
    ) : WalletScreenState(instruction = instruction)
    class GetUserBalanceInSuccessful(
        walletModel: GetWalletBalanceModel
    ) : WalletScreenState(walletModel = walletModel)


    class GetPayFeesInRequestSend(
        privateKey: String,
    ) : WalletScreenState(privateKey = privateKey)
    object GetPayFeesInProgress: WalletScreenState()
    class GetPayFeesInFailed(
        instruction: String,
    ) : WalletScreenState(instruction = instruction)
    class GetPayFeesInSuccessful(
        userResponse: User
    ) : WalletScreenState(userResponse = userResponse)


    /**
     * All four withdrawal inputs are required and are stored under the same-named fields.
     */
    class WithdrawWalletBalanceInRequestSend(
        coin: String,
        amount: String,
        privateKey: String,
        toAddress: String,
    ) : WalletScreenState(amount = amount, coin = coin, privateKey = privateKey, toAddress = toAddress)
    object WithdrawWalletBalanceInProgress: WalletScreenState()
    class WithdrawWalletBalanceInFailed(
        instruction: String,
    ) : WalletScreenState(instruction = instruction)
    /**
     * The parameter named balance is stored in blvBalance, not in the String balance field, which
     * stays null. For example, WithdrawWalletBalanceInSuccessful(2.5f, 1f, list) gives blvBalance
     * 2.5, bficBalance 1.0 and balance null.
     */
    class WithdrawWalletBalanceInSuccessful(
        balance: Float,
        bficBalance: Float,
        tokens: List<Tokens>
    ) : WalletScreenState(bficBalance = bficBalance, blvBalance = balance, tokens = tokens)

    class WithdrawRewardsInRequestSend(
        amount: String,
        currency: String,
    ) : WalletScreenState(amount = amount, currency = currency)
    object WithdrawRewardsInProgress: WalletScreenState()
    class WithdrawRewardsInFailed(
        instruction: String,
    ) : WalletScreenState(instruction = instruction)
    /**
     * Both token and email may be null on success.
     */
    class WithdrawRewardsInSuccessful(
        token: String?,
        email: String?
    ) : WalletScreenState(token = token, email = email)

    /**
     * Only amount is non-null; the other five values may be null and are forwarded unchanged.
     */
    class RewardOTPInRequestSend(
        amount: String,
        token: String?,
        email: String?,
        code: String?,
        privateKey: String?,
        currency: String?
    ) : WalletScreenState(amount = amount, token = token, email = email, code = code, privateKey = privateKey, currency = currency)
    object RewardOTPInProgress: WalletScreenState()
    class RewardOTPInFailed(
        instruction: String,
    ) : WalletScreenState(instruction = instruction)
    /**
     * The success state carries no result, so every field is null.
     */
    object RewardOTPInSuccessful: WalletScreenState()


    class WithdrawRewardsFeeInRequestSend(
        amount: String,
        currency: String,
    ) : WalletScreenState(amount = amount, currency = currency)
    object WithdrawRewardsFeeInProgress: WalletScreenState()
    class WithdrawRewardsFeeInFailed(
        instruction: String,
    ) : WalletScreenState(instruction = instruction)
    /**
     * The fee may be null even on success.
     */
    class WithdrawRewardsFeeInSuccessful(
        fee: String?
    ) : WalletScreenState(fee = fee)
}
