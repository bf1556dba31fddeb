package biz.mellavo.bnetwork.common;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;
import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Bool;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.crypto.Credentials;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.RemoteFunctionCall;
import org.web3j.protocol.core.methods.response.TransactionReceipt;
import org.web3j.tx.Contract;
import org.web3j.tx.gas.ContractGasProvider;

/**
 * ERC-20 token contract wrapper (web3j Contract style) with the call the wallet uses: transfer.
 */
@SuppressWarnings("rawtypes")
public class JavaToken extends Contract {
    public static final String BINARY = "";

    public static final String FUNC_TRANSFER = "transfer";

    protected JavaToken(String contractAddress, Web3j web3j, Credentials credentials, ContractGasProvider contractGasProvider) {
        super(BINARY, contractAddress, web3j, credentials, contractGasProvider);
    }

    public RemoteFunctionCall<TransactionReceipt> transfer(String _to, BigInteger _value) {
        final Function function = new Function(
                FUNC_TRANSFER,
                Arrays.<Type>asList(new Address(160, _to), new Uint256(_value)),
                Collections.<TypeReference<?>>singletonList(new TypeReference<Bool>() {}));
        return executeRemoteCallTransaction(function);
    }

    public static JavaToken load(String contractAddress, Web3j web3j, Credentials credentials, ContractGasProvider contractGasProvider) {
        return new JavaToken(contractAddress, web3j, credentials, contractGasProvider);
    }
}
