/*
 * Wraps the wallet endpoints in cold flows that emit Loading, then a single Success or Error
 * DataState, so callers can drive UI state from one collection. Each flow builds a request model
 * from its arguments, calls one WalletEndPoints suspend function, checks the status flag and maps
 * the response data to an app model. No state is kept between calls, and every new collection
 * repeats the request. Exceptions are caught inside each flow and turned into a fixed message, so
 * collectors never see them thrown.
 */
package biz.mellavo.bnetwork.backend.repositry

import android.content.Context
import biz.mellavo.bnetwork.backend.beans.request.PayFeesRequestModel
import biz.mellavo.bnetwork.backend.beans.request.WithdrawRequestModel
import biz.mellavo.bnetwork.backend.beans.request.WithdrawRewardsRequestModel
import biz.mellavo.bnetwork.backend.beans.response.UserResponseModel
import biz.mellavo.bnetwork.backend.beans.response.toAllBalanceModel
import biz.mellavo.bnetwork.backend.beans.response.toGetWalletBalanceModel
import biz.mellavo.bnetwork.backend.beans.response.toWithdrawRewardsFeeModel
import biz.mellavo.bnetwork.backend.beans.response.toWithdrawRewardsModel
import biz.mellavo.bnetwork.backend.beans.response.toWithdrawRewardsOTPModel
import biz.mellavo.bnetwork.backend.constants.DataState
import biz.mellavo.bnetwork.backend.endpoints.WalletEndPoints
import biz.mellavo.bnetwork.common.logE
import biz.mellavo.bnetwork.models.AllBalanceModel
import biz.mellavo.bnetwork.models.GetWalletBalanceModel
import biz.mellavo.bnetwork.models.GetWalletBalanceTokensModel
import biz.mellavo.bnetwork.models.WithdrawRewardsFeeModel
import biz.mellavo.bnetwork.models.WithdrawRewardsModel
import biz.mellavo.bnetwork.models.WithdrawRewardsOTPModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Gets its endpoints through constructor injection, and every method shares that one endpoint
 * interface.
 */
class RepositoryWallet @Inject constructor(private val walletEndPoints: WalletEndPoints) {

    /**
     * Calls the balance endpoint directly as a suspend function rather than through a flow. A
     * caught exception is only logged through logE and printed, so the caller gets neither a
     * result nor an error back.
     */
    suspend fun getLoadMyWallet(
        context: Context
    ) {
        try {
            val response = walletEndPoints.getBalance()
            if (response.status) {

            }
        } catch (exception: Exception) {
            logE(exception.toString())
            exception.printStackTrace()
        }
    }

    /**
     * Emits Loading first so a collector can show progress before the request. If status is true
     * it emits the user balance mapped by toGetWalletBalanceModel, otherwise the server message or
     * a fallback text.
     */
    fun getUserBalance() = flow<DataState<GetWalletBalanceModel>> {
        emit(DataState.Loading())
        try {
            val response = walletEndPoints.getUserBalance()
            if (response.status) {
                // If data is null while status is true, the !! throws a NullPointerException
                // inside the try, so the collector gets the generic error message instead of a
                // crash.
                emit(DataState.Success(response.data!!.toGetWalletBalanceModel()))
            } else {
                emit(DataState.Error(response.message ?: "Unknown Error"))
            }
        } catch (exception: Exception) {
            emit(DataState.Error("Something went wrong please try again"))
            exception.printStackTrace()
        }
    }

    /**
     * Uses the same getBalance call as getLoadMyWallet but produces a GetWalletBalanceTokensModel,
     * because here toGetWalletBalanceModel resolves to the mapper for this response's data type.
     */
    fun getWalletBalance() = flow<DataState<GetWalletBalanceTokensModel>> {
        emit(DataState.Loading())
        try {
            val response = walletEndPoints.getBalance()
            if (response.status) {
                emit(DataState.Success(response.data!!.toGetWalletBalanceModel()))
            } else {
                emit(DataState.Error(response.message ?: "Unknown Error"))
            }
        } catch (exception: Exception) {
            emit(DataState.Error("Something went wrong please try again"))
            exception.printStackTrace()
        }
    }

    /**
     * Sends the given private key in a PayFeesRequestModel and passes the response data on
     * unmapped as a UserResponseModel.
     */
    fun payFee(privateKey: String) = flow<DataState<UserResponseModel>> {
        emit(DataState.Loading())
        try {
            val response = walletEndPoints.payFee(
                PayFeesRequestModel(
                    privateKey = privateKey
                )
            )
            if (response.status) {
                emit(DataState.Success(response.data!!))
            } else {
                emit(DataState.Error(response.message ?: "Unknown Error"))
            }
        } catch (exception: Exception) {
            emit(DataState.Error("Something went wrong please try again"))
            exception.printStackTrace()
        }
    }

    /**
     * Bundles the coin, amount, key and destination address into one WithdrawRequestModel, and the
     * amount stays a String that is forwarded exactly as given.
     */
    fun withdrawBalance(
        coin: String,
        amount: String,
        pkey: String,
        toAddress: String
    ) = flow<DataState<AllBalanceModel?>> {
        emit(DataState.Loading())
        try {
            val withdrawAmountModel = WithdrawRequestModel(
                coin = coin,
                amount = amount,
                privateKey = pkey,
                toAddress = toAddress
            )
            val response = walletEndPoints.withdrawAmount(withdrawAmountModel)
            if (response.status) {
                // Unlike the balance flows, a true status with null data gives Success(null) here,
                // because a safe call replaces !!, so collectors must handle a null payload.
                emit(DataState.Success(response.data?.toAllBalanceModel()))

            } else {
                emit(DataState.Error(response.message ?: "Unknown Error"))
            }
        } catch (exception: Exception) {
            // Any exception, whether from the network or from mapping, becomes this fixed
            // transaction message, and the original is only printed.
            emit(DataState.Error("Transaction failed, try again!"))
            exception.printStackTrace()
        }
    }

    /**
     * Requests a rewards withdrawal for the amount and currency, using the same request model as
     * withdrawRewardsFee, so a fee quote and the withdrawal can be built from the same pair of
     * values.
     */
    fun withdrawRewards(
        amount: String,
        currency: String
    ) = flow<DataState<WithdrawRewardsModel?>> {
        emit(DataState.Loading())
        try {
            val response = walletEndPoints.withdrawRewards(
                WithdrawRewardsRequestModel(
                    amount = amount,
                    currency = currency
                )
            )
            if (response.status) {
                // As with withdrawBalance, missing data on success gives Success(null).
                emit(DataState.Success(response.data?.toWithdrawRewardsModel()))

            } else {
                emit(DataState.Error(response.message ?: "Unknown Error"))
            }
        } catch (exception: Exception) {
            emit(DataState.Error("Transaction failed, try again!"))
            exception.printStackTrace()
        }
    }

    fun withdrawRewardsFee(
        amount: String, currency: String) = flow<DataState<WithdrawRewardsFeeModel?>> {
        emit(DataState.Loading())
        try {
            // Posts the same WithdrawRewardsRequestModel as withdrawRewards but to the fee
            // endpoint, and returns the mapped fee model, or Success(null) when data is absent.
            val response = walletEndPoints.getWithdrawalsFee(
                WithdrawRewardsRequestModel(
                    amount = amount,
                    currency = currency
                )
            )
            if (response.status) {
                emit(DataState.Success(response.data?.toWithdrawRewardsFeeModel()))

            } else {
                emit(DataState.Error(response.message ?: "Unknown Error"))
            }
        } catch (exception: Exception) {
            emit(DataState.Error("Transaction failed, try again!"))
            exception.printStackTrace()
        }
    }

    /**
     * Sends the code with the email, token, key, amount and currency in one request, and maps the
     * reply to the OTP result model.
     */
    fun withdrawRewardsOPTVerification(amount: String, code: String,
                                       email: String, token: String, privateKey: String, currency: String) = flow<DataState<WithdrawRewardsOTPModel?>> {
        emit(DataState.Loading())
        try {
            // The request class is fully qualified because its simple name is the same as the
            // imported WithdrawRewardsOTPModel from the models package, which is the result type.
            val response = walletEndPoints.withdrawRewardsOTP(
                biz.mellavo.bnetwork.backend.beans.request.WithdrawRewardsOTPModel(
                    amount = amount,
                    token = token,
                    code = code,
                    email = email,
                    privateKey = privateKey,
                    currency = currency
                )
            )
            if (response.status) {
                emit(DataState.Success(response.data?.toWithdrawRewardsOTPModel()))

            } else {
                emit(DataState.Error(response.message ?: "Unknown Error"))
            }
        } catch (exception: Exception) {
            emit(DataState.Error("Transaction failed, try again!"))
            exception.printStackTrace()
        }
    }
}
