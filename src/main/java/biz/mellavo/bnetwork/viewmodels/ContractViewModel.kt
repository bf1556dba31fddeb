/*
 * Reads token and native-coin balances and sends transfers through web3j, choosing between the
 * BFIC and BSC RPC endpoints by the chain string. connectWallect builds a client for getBalance
 * and both transfer methods, while getBalance prefers the shared web3jBFIC or web3jBSC clients
 * when they are set. Token amounts are scaled with 6 decimals on BFIC and 18 on any other chain,
 * both when reading balances and when sending. Each network call blocks the calling thread on
 * sendAsync().get(), and the transfer methods report a caught failure as the returned exception
 * message.
 */
package biz.mellavo.bnetwork.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import biz.mellavo.bnetwork.backend.beans.response.TokensResponseModel
import biz.mellavo.bnetwork.backend.beans.response.toTokensModel
import biz.mellavo.bnetwork.common.CHAIN_URL_BFIC
import biz.mellavo.bnetwork.common.CHAIN_URL_BSC
import biz.mellavo.bnetwork.common.JavaToken
import biz.mellavo.bnetwork.common.getPrivateKey
import biz.mellavo.bnetwork.common.loadUser
import biz.mellavo.bnetwork.common.web3jBFIC
import biz.mellavo.bnetwork.common.web3jBSC
import biz.mellavo.bnetwork.models.Tokens
import biz.mellavo.bnetwork.wallet.getMyWalletCredentials
import org.web3j.abi.FunctionEncoder
import org.web3j.abi.FunctionReturnDecoder
import org.web3j.abi.TypeReference
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.Function
import org.web3j.abi.datatypes.Type
import org.web3j.abi.datatypes.generated.Uint256
import org.web3j.crypto.Credentials
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.DefaultBlockParameterName
import org.web3j.protocol.core.methods.request.Transaction
import org.web3j.protocol.core.methods.response.EthCall
import org.web3j.protocol.core.methods.response.TransactionReceipt
import org.web3j.protocol.http.HttpService
import org.web3j.tx.Transfer
import org.web3j.tx.gas.ContractGasProvider
import org.web3j.utils.Convert
import java.math.BigDecimal
import java.math.BigInteger

class ContractViewModel : ViewModel() {
    /**
     * Builds a gas provider that answers the same price and limit for every contract function
     * name, so each transaction sent through it uses exactly these two values.
     */
    private fun getContractGasProvider(gasPrice: BigInteger, gasLimit: BigInteger): ContractGasProvider {
        return object : ContractGasProvider {
            override fun getGasPrice(contractFunc: String): BigInteger {
                return gasPrice
            }

            override fun getGasPrice(): BigInteger {
                return gasPrice
            }

            override fun getGasLimit(contractFunc: String): BigInteger {
                return gasLimit
            }

            override fun getGasLimit(): BigInteger {
                return gasLimit
            }
        }
    }

    /**
     * Returns the number of transactions the address has sent as of the latest block, which is the
     * nonce its next transaction would need.
     */
    private fun getNonce(currentUserWalletAddress: String, web3j: Web3j): BigInteger {
        //#get nonce ot transaction
        val ethGetTransactionCount = web3j.ethGetTransactionCount(
            currentUserWalletAddress,
            DefaultBlockParameterName.LATEST
        ).sendAsync().get()
        return ethGetTransactionCount.transactionCount
    }

  /**
   * Decodes the raw eth_call result against outputParams and scales the first value to a decimal
   * amount. On BFIC the raw integer is divided by 10^6, elsewhere by 10^18: raw 2500000 on BFIC
   * gives 2.5, and raw 1500000000000000000 on BSC gives 1.5. Any exception during decoding or
   * conversion yields 0.0.
   */
  private  fun getTokenCount(
        ethCall: EthCall,
        outputParams: List<TypeReference<Type<*>>>,
        chain: String,
    ): BigDecimal {
        return try {
            val decode = FunctionReturnDecoder.decode(
                ethCall.value,
                outputParams
            )
            val type = decode.firstOrNull()

            if (chain.equals("BFIC"))
                Convert.fromWei(type?.value.toString(), Convert.Unit.MWEI)
            else
                Convert.fromWei(type?.value.toString(), Convert.Unit.ETHER)

        } catch (e: java.lang.Exception) {
            BigDecimal("0.0")
        }
    }

    /**
     * Derives the wallet address from the stored user's private key and returns its native-coin
     * balance at the latest block, converted from wei to whole coins as a string. Requires a
     * loaded user with a non-null userId, otherwise the !! throws.
     */
    private fun loadBalanceNativeCoin(
        web3j: Web3j,
        context: Context,
    ): String {
        val user = context.loadUser()
        val myWallet = getMyWalletCredentials(context.getPrivateKey(user?.userId!!))
        return Convert.fromWei(
            web3j.ethGetBalance(myWallet?.address, DefaultBlockParameterName.LATEST)
                .sendAsync()
                .get().balance.toString(), Convert.Unit.ETHER
        )
            .toString()
    }

    /**
     * Asks the node for its current gas price in wei; transferFundsToken passes this into the gas
     * provider.
     */
    private fun requestCurrentGasPrice(web3j: Web3j): BigInteger {
        //#get gas price
        val ethGasPrice = web3j.ethGasPrice().sendAsync().get()
        val gasPrice = ethGasPrice.gasPrice
        return gasPrice
    }

    fun connectWallect(chain: String): Web3j {

        // Any chain string other than exactly "BFIC" goes to the BSC endpoint.
        val providerUrl = if (chain == "BFIC")
            CHAIN_URL_BFIC
        else
            CHAIN_URL_BSC


        val web3j = Web3j.build(HttpService(providerUrl))

        //optional - to confirm if endpoint is working
        try {
            val web3ClientVersion = web3j.web3ClientVersion().sendAsync().get()
            if (!web3ClientVersion.hasError()) {
                Log.d("Connection Status", "Connected")
            } else
            //if not connected to Ethereum
                Log.d("Connection Status", web3ClientVersion.getError().getMessage())
        } catch (ex: Exception) {
        }

        return web3j
    }

    fun getBalance(
        name: String,
        iconUrl: String,
        price: String,
        contractAddress: String,
        chain: String,
        walletAddress: String,
        context: Context,
    ): Tokens {
        var balance = TokensResponseModel()
        try {

            // Reuses the shared client for BFIC or BSC when one exists, and otherwise builds a new
            // one on every call.
            val chainWeb3j = if (chain == "BFIC")
                web3jBFIC ?: connectWallect(chain)
            else if (chain == "BSC")
                web3jBSC ?: connectWallect(chain)
            else
                connectWallect(chain)

            // An empty contract address means the native coin; otherwise the token contract's
            // balanceOf(walletAddress) view is queried.
            if (contractAddress.isEmpty()) {
                balance = TokensResponseModel(loadBalanceNativeCoin(chainWeb3j, context), price, name, iconUrl, contractAddress, chain)
            } else {
                // The unchecked casts only fit the lists to the generic parameter types of web3j's
                // Function constructor; the single declared output is a Uint256.
                val function: Function = Function(
                    "balanceOf",
                    listOf(Address(walletAddress)) as List<Type<Any?>>,
                    listOf<TypeReference<*>>(object : TypeReference<Uint256?>() {}) as List<TypeReference<Type<Any?>>>
                )
                val encodedFunction: String = FunctionEncoder.encode(function)

                // A read-only eth_call at the latest block from walletAddress to the contract, so
                // nothing is signed and no gas is spent.
                val ethCall: EthCall = chainWeb3j.ethCall(
                    Transaction.createEthCallTransaction(
                        walletAddress, contractAddress,
                        encodedFunction
                    ),
                    DefaultBlockParameterName.LATEST
                ).sendAsync().get()

                val outputParams = function.outputParameters

                val bigDecimal = getTokenCount(ethCall, outputParams, chain)
                balance = TokensResponseModel(bigDecimal?.toString() ?: "Error When Reading Contract", price, name, iconUrl, contractAddress, chain)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A null balance field produces an empty Tokens() instead of a converted model.
        return if(balance.balance!=null) balance.toTokensModel() else Tokens()
    }

    /**
     * Sends amount of the native coin, in whole units, to walletAddressTo through web3j's Transfer
     * helper and waits for the receipt. The Float goes through toString before BigDecimal, so 0.1f
     * becomes exactly 0.1 rather than its binary expansion.
     */
    fun transferFundsNativeCoin(
        credentials: Credentials,
        chain: String,
        walletAddressTo: String,
        amount: Float,
    ): String {
        return try {
            val chainWeb3j = connectWallect(chain)

            val transactionReceipt: TransactionReceipt = Transfer.sendFunds(
                chainWeb3j,
                /* credentials = */ credentials,
                /* toAddress = */ walletAddressTo,
                /* value = */ BigDecimal(amount.toString()),
                /* unit = */ Convert.Unit.ETHER
            ).sendAsync().get()

            val hash = transactionReceipt.transactionHash
            "Transaction has been successful. \n Your Transaction Hash: $hash"
        } catch (e: java.lang.Exception) {
            // On failure the exception message becomes the result text.
            e.printStackTrace()
            e.message!!
        }
    }

    /**
     * Calls the token contract's transfer at contractAddress, signing with credentials, and waits
     * for the receipt before returning its hash in a message.
     */
    fun transferFundsToken(
        credentials: Credentials,
        contractAddress: String,
        chain: String,
        walletAddressTo: String,
        amount: Float,
    ): String {
        return try {
            val chainWeb3j = connectWallect(chain)
            var unit = Convert.Unit.ETHER

            if (chain == "BFIC")
                unit = Convert.Unit.MWEI

            // Scales the amount to the token's smallest unit: 2.5 on BFIC becomes 2500000, while
            // 2.5 elsewhere becomes 2500000000000000000; toBigInteger drops any fraction below one
            // unit.
            val value = Convert.toWei(amount.toString(), unit).toBigInteger()
            // The gas price is fetched from the node at call time, while the gas limit is fixed at
            // 100000.
            val transactionReceipt: TransactionReceipt =
                JavaToken.load(
                    contractAddress,
                    chainWeb3j,
                    credentials,
                    getContractGasProvider(requestCurrentGasPrice(chainWeb3j), BigInteger("100000"))
                )
                    .transfer(walletAddressTo, value)
                    .sendAsync().get()
            val hash = transactionReceipt.transactionHash
            "Transaction has been successful. \n Your Transaction Hash: $hash"
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            e.message!!
        }
    }
}
