package biz.mellavo.bnetwork.backend.beans.response

import biz.mellavo.bnetwork.models.AllBalanceModel
import biz.mellavo.bnetwork.models.GetWalletBalanceModel
import biz.mellavo.bnetwork.models.GetWalletBalanceTokensModel
import biz.mellavo.bnetwork.models.Tokens
import biz.mellavo.bnetwork.models.WithdrawRewardsFeeModel
import biz.mellavo.bnetwork.models.WithdrawRewardsModel
import biz.mellavo.bnetwork.models.WithdrawRewardsOTPModel

fun TokensResponseModel.toTokensModel() = Tokens(balance, price, name, icon, contract_address, chain)

fun GetBalanceModel.toGetWalletBalanceModel() =
    GetWalletBalanceModel(balance, price, bficBalance, bficPrice, usdValue, usdBalance, payFee, blvContract)

fun GetBalanceTokensModel.toGetWalletBalanceModel() =
    GetWalletBalanceTokensModel(balance, price, bficBalance, bficPrice, usdValue, tokens?.map { it.toTokensModel() })

fun AllBalanceResponseModel.toAllBalanceModel() =
    AllBalanceModel(balance, bficBalance, tokens?.map { it.toTokensModel() })

fun WithdrawRewardsResponseModel.toWithdrawRewardsModel() = WithdrawRewardsModel(token, email)

fun WithdrawRewardsFeeResponseModel.toWithdrawRewardsFeeModel() = WithdrawRewardsFeeModel(fee)

fun WithdrawRewardsOTPResponseModel.toWithdrawRewardsOTPModel() = WithdrawRewardsOTPModel(availableReward)
