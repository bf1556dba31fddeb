// Stand-in for the blockchain JSON-RPC nodes the wallet reaches (BFIC and BSC RPC URLs, which
// can't be had here): one loopback node answering the methods the app's web3j calls use, with
// native and ERC-20 balances kept in memory. Signed raw transactions are decoded with web3j and
// applied (native transfer, or ERC-20 transfer(address,uint256) to any contract address), so the
// next balance read shows them. The app points at it with -Dbnetwork.rpc.url=http://127.0.0.1:<port>.
package stubs.chain;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.web3j.abi.FunctionReturnDecoder;
import org.web3j.abi.TypeReference;
import org.web3j.abi.Utils;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.crypto.Hash;
import org.web3j.crypto.RawTransaction;
import org.web3j.crypto.SignedRawTransaction;
import org.web3j.crypto.TransactionDecoder;
import org.web3j.utils.Numeric;

public final class ChainServer {
    private static final String BALANCE_OF = "0x70a08231";
    private static final String TRANSFER = "0xa9059cbb";
    private static final BigInteger GAS_PRICE = BigInteger.valueOf(1_000_000_000L);
    private static final BigInteger NATIVE_GAS = BigInteger.valueOf(21_000);
    private static final BigInteger TOKEN_GAS = BigInteger.valueOf(50_000);

    private static final Map<String, BigInteger> balances = new HashMap<>();
    private static final Map<String, Map<String, BigInteger>> tokens = new HashMap<>();
    private static final Map<String, BigInteger> nonces = new HashMap<>();
    private static final Map<String, JsonObject> receipts = new HashMap<>();
    private static long blockNumber = 1;
    private static HttpServer server;
    private static final Gson gson = new Gson();

    private ChainServer() {}

    /** Starts the node on 127.0.0.1 (port 0 = any free port) and returns its port. */
    public static synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", ChainServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** Forgets every balance, nonce and receipt. */
    public static synchronized void reset() {
        balances.clear();
        tokens.clear();
        nonces.clear();
        receipts.clear();
        blockNumber = 1;
    }

    /** Adds wei of the native coin to an address. */
    public static synchronized void credit(String address, BigInteger wei) {
        balances.merge(key(address), wei, BigInteger::add);
    }

    /** Adds raw units of the ERC-20 token at contract to an address. */
    public static synchronized void creditToken(String contract, String address, BigInteger units) {
        tokens.computeIfAbsent(key(contract), k -> new HashMap<>()).merge(key(address), units, BigInteger::add);
    }

    /** Moves raw units of the ERC-20 token at contract between addresses; false if from has too few. */
    public static synchronized boolean transferToken(String contract, String from, String to, BigInteger units) {
        if (tokenBalanceOf(contract, from).compareTo(units) < 0) return false;
        creditToken(contract, from, units.negate());
        creditToken(contract, to, units);
        return true;
    }

    /** Moves wei of the native coin between addresses; false if from has too few. */
    public static synchronized boolean transfer(String from, String to, BigInteger wei) {
        if (balanceOf(from).compareTo(wei) < 0) return false;
        credit(from, wei.negate());
        credit(to, wei);
        return true;
    }

    public static synchronized BigInteger balanceOf(String address) {
        return balances.getOrDefault(key(address), BigInteger.ZERO);
    }

    public static synchronized BigInteger tokenBalanceOf(String contract, String address) {
        return tokens.getOrDefault(key(contract), Map.of()).getOrDefault(key(address), BigInteger.ZERO);
    }

    private static String key(String address) {
        return Numeric.prependHexPrefix(address.trim()).toLowerCase();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        JsonObject response = new JsonObject();
        response.addProperty("jsonrpc", "2.0");
        try {
            JsonObject request = gson.fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
            response.add("id", request.get("id"));
            JsonArray params = request.has("params") ? request.getAsJsonArray("params") : new JsonArray();
            synchronized (ChainServer.class) {
                response.add("result", call(request.get("method").getAsString(), params));
            }
        } catch (RpcError e) {
            JsonObject error = new JsonObject();
            error.addProperty("code", e.code);
            error.addProperty("message", e.getMessage());
            response.add("error", error);
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("code", -32602);
            error.addProperty("message", "invalid params: " + e.getMessage());
            response.add("error", error);
        }
        byte[] body = gson.toJson(response).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JsonElement call(String method, JsonArray params) {
        switch (method) {
            case "web3_clientVersion":
                return json("stubs-chain/1.0");
            case "eth_gasPrice":
                return json(Numeric.encodeQuantity(GAS_PRICE));
            case "eth_getBalance":
                // The block tag in params is ignored, so this returns the current in-memory
                // balance, whereas a real node answers for the block asked.
                return json(Numeric.encodeQuantity(balanceOf(params.get(0).getAsString())));
            case "eth_getTransactionCount":
                return json(Numeric.encodeQuantity(nonces.getOrDefault(key(params.get(0).getAsString()), BigInteger.ZERO)));
            case "eth_call":
                return json(ethCall(params.get(0).getAsJsonObject()));
            case "eth_sendRawTransaction":
                return json(sendRawTransaction(params.get(0).getAsString()));
            case "eth_getTransactionReceipt":
                JsonObject receipt = receipts.get(params.get(0).getAsString().toLowerCase());
                return receipt == null ? JsonNull.INSTANCE : receipt;
            default:
                // Methods a real node serves, such as eth_chainId, eth_blockNumber or
                // eth_estimateGas, get -32601 here.
                throw new RpcError(-32601, "the method " + method + " does not exist/is not available");
        }
    }

    private static String ethCall(JsonObject tx) {
        String data = tx.has("data") ? tx.get("data").getAsString() : tx.has("input") ? tx.get("input").getAsString() : "0x";
        // Only balanceOf is answered, and any other call data reverts, whereas a real node would
        // run the contract's code.
        if (data.startsWith(BALANCE_OF) && tx.has("to")) {
            Address owner = (Address) decode(data, new TypeReference<Address>() {}).get(0);
            return Numeric.toHexStringWithPrefixZeroPadded(tokenBalanceOf(tx.get("to").getAsString(), owner.getValue()), 64);
        }
        throw new RpcError(3, "execution reverted");
    }

    @SuppressWarnings("unchecked")
    private static List<Type> decode(String data, TypeReference<?>... types) {
        return FunctionReturnDecoder.decode(data.substring(10), Utils.convert(Arrays.asList((TypeReference<Type>[]) types)));
    }

    private static String sendRawTransaction(String signedHex) {
        RawTransaction decoded = TransactionDecoder.decode(signedHex);
        if (!(decoded instanceof SignedRawTransaction)) throw new RpcError(-32000, "transaction is not signed");
        String from;
        try {
            from = key(((SignedRawTransaction) decoded).getFrom());
        } catch (java.security.SignatureException e) {
            throw new RpcError(-32000, "invalid sender");
        }
        BigInteger nonce = nonces.getOrDefault(from, BigInteger.ZERO);
        // The transaction's chain id is never checked, whereas a real node rejects a signature
        // made for another chain.
        if (!decoded.getNonce().equals(nonce)) {
            throw new RpcError(-32000, decoded.getNonce().compareTo(nonce) < 0 ? "nonce too low" : "nonce too high");
        }
        String to = key(decoded.getTo());
        String data = decoded.getData() == null ? "" : Numeric.prependHexPrefix(decoded.getData());
        // Any data that starts with the transfer selector is applied as an ERC-20 transfer at to,
        // even with no contract there; on a real chain an address without code moves no tokens.
        boolean tokenTransfer = data.startsWith(TRANSFER);
        // Gas is a fixed 21000 or 50000, whereas a real chain charges the gas the execution used.
        BigInteger gasUsed = tokenTransfer ? TOKEN_GAS : NATIVE_GAS;
        if (decoded.getGasLimit().compareTo(gasUsed) < 0) throw new RpcError(-32000, "intrinsic gas too low");
        BigInteger fee = gasUsed.multiply(decoded.getGasPrice());
        BigInteger value = decoded.getValue() == null ? BigInteger.ZERO : decoded.getValue();
        if (balanceOf(from).compareTo(fee.add(value)) < 0) {
            throw new RpcError(-32000, "insufficient funds for gas * price + value");
        }
        boolean ok = true;
        balances.put(from, balanceOf(from).subtract(fee).subtract(value));
        nonces.put(from, nonce.add(BigInteger.ONE));
        if (tokenTransfer) {
            List<Type> args = decode(data, new TypeReference<Address>() {}, new TypeReference<Uint256>() {});
            String receiver = ((Address) args.get(0)).getValue();
            BigInteger amount = ((Uint256) args.get(1)).getValue();
            ok = tokenBalanceOf(to, from).compareTo(amount) >= 0;
            if (ok) {
                creditToken(to, from, amount.negate());
                creditToken(to, receiver, amount);
            }
        }
        credit(to, value);
        String hash = Hash.sha3(signedHex);
        // Each transaction is mined at once in its own block, so its receipt is there on the next
        // call.
        String block = Numeric.encodeQuantity(BigInteger.valueOf(++blockNumber));
        JsonObject receipt = new JsonObject();
        receipt.addProperty("transactionHash", hash);
        receipt.addProperty("transactionIndex", "0x0");
        receipt.addProperty("blockHash", Hash.sha3(block));
        receipt.addProperty("blockNumber", block);
        receipt.addProperty("from", from);
        receipt.addProperty("to", to);
        receipt.addProperty("cumulativeGasUsed", Numeric.encodeQuantity(gasUsed));
        receipt.addProperty("gasUsed", Numeric.encodeQuantity(gasUsed));
        receipt.add("contractAddress", JsonNull.INSTANCE);
        // No Transfer event log or bloom bits are written, unlike a real ERC-20 transfer.
        receipt.add("logs", new JsonArray());
        receipt.addProperty("logsBloom", "0x" + "0".repeat(512));
        receipt.addProperty("status", ok ? "0x1" : "0x0");
        receipts.put(hash.toLowerCase(), receipt);
        return hash;
    }

    private static JsonElement json(String value) {
        return gson.toJsonTree(value);
    }

    private static final class RpcError extends RuntimeException {
        final int code;

        RpcError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Runs the node: java stubs.chain.ChainServer [port]. */
    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("chain stand-in on http://127.0.0.1:" + port);
    }
}
