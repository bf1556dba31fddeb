/*
 * Registers the wallet, fee, staking and reward-withdrawal routes on the BackendServer; each route
 * first takes the signed-in user from the request and answers with an error when there is none.
 * Amounts arrive as decimal text and units scales them to chain integers: 18 places for the native
 * coin, whose Token has an empty contract, and 6 for tokens. move uses the same empty-contract
 * test to choose between ChainServer.transfer and transferToken. The staking fee works out as, for
 * example, 100 BLV × 0.5 × 5 / 100 = 2.5 USDB, and it is moved before the BLV. A reward withdrawal
 * takes two calls in order: api/withdrawals/reward checks the amount against the stored reward and
 * issues a code, then api/withdrawals/otp checks that code for the same user, takes the fee,
 * removes the code, lowers the reward and credits the amount as BLV.
 */
package stubs.backend;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.WalletUtils;
import stubs.chain.ChainServer;

/**
 * The wallet routes of the backend stand-in (the app's WalletEndPoints and the key, fee and
 * staking calls of UserEndPoints): the signed-in user's wallet address and key checks, balances
 * read from the chain stand-in (stubs.chain.ChainServer, same process), withdrawals, the account
 * activation fee, staking and reward withdrawals confirmed with an emailed code. Balances live on
 * the chain stand-in; the reward balance, staked amount and paid fee live in the user's extra map
 * ("rewards", "staked").
 */
public final class WalletRoutes {
    /** The tokens the wallet lists: BFIC is the BFIC chain's native coin, BLV and USDB are tokens on it. */
    public static final String BLV_CONTRACT = "0x00000000000000000000000000000000000b1f01";
    public static final String USDB_CONTRACT = "0x00000000000000000000000000000000000b1f02";
    /** Where fees and stakes go. */
    public static final String FEE_ADDRESS = "0x00000000000000000000000000000000000b1fee";
    public static final String STAKING_ADDRESS = "0x00000000000000000000000000000000000b1f5a";
    public static final BigDecimal BFIC_PRICE = new BigDecimal("0.5");
    public static final BigDecimal BLV_PRICE = new BigDecimal("0.4");
    public static final BigDecimal USDB_PRICE = BigDecimal.ONE;
    /** The activation fee, in USDB. */
    public static final BigDecimal ACTIVATION_FEE = new BigDecimal("10");
    /** Staking fee and reward withdrawal fee, percent of the amount's value. */
    public static final int STAKING_FEE_PERCENT = 5;
    public static final int WITHDRAWAL_FEE_PERCENT = 1;
    /** Tokens on the BFIC chain have 6 decimals (the app reads them in MWEI), the native coin 18. */
    private static final int TOKEN_DECIMALS = 6, NATIVE_DECIMALS = 18;

    private WalletRoutes() {
    }

    static final class Token {
        final String name, contract;
        final BigDecimal price;

        Token(String name, String contract, BigDecimal price) {
            this.name = name;
            this.contract = contract;
            this.price = price;
        }
    }

    private static final List<Token> TOKENS = List.of(
            new Token("BFIC", "", BFIC_PRICE),
            new Token("BLV", BLV_CONTRACT, BLV_PRICE),
            new Token("USDB", USDB_CONTRACT, USDB_PRICE));

    static Token token(String name) {
        for (Token t : TOKENS) if (t.name.equalsIgnoreCase(name)) return t;
        return null;
    }

    /** A user's balance of a token on the chain stand-in, in whole units. */
    static BigDecimal balance(String wallet, Token t) {
        if (wallet == null || wallet.isEmpty()) return BigDecimal.ZERO;
        return t.contract.isEmpty()
                ? new BigDecimal(ChainServer.balanceOf(wallet), NATIVE_DECIMALS).stripTrailingZeros()
                : new BigDecimal(ChainServer.tokenBalanceOf(t.contract, wallet), TOKEN_DECIMALS).stripTrailingZeros();
    }

    private static BigInteger units(Token t, BigDecimal amount) {
        return amount.movePointRight(t.contract.isEmpty() ? NATIVE_DECIMALS : TOKEN_DECIMALS).toBigInteger();
    }

    private static boolean move(Token t, String from, String to, BigDecimal amount) {
        return t.contract.isEmpty()
                ? ChainServer.transfer(from, to, units(t, amount))
                : ChainServer.transferToken(t.contract, from, to, units(t, amount));
    }

    private static BigDecimal amount(String text) {
        try {
            return text == null ? null : new BigDecimal(text.replace(",", "").trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static BigDecimal decimal(State.User u, String key) {
        Object v = u.extra.get(key);
        return v == null ? BigDecimal.ZERO : new BigDecimal(v.toString());
    }

    /** Whether a private key (hex) is the key of the user's wallet. */
    private static boolean ownsWallet(State.User u, String privateKey) {
        try {
            return !u.wallet.isEmpty() && privateKey != null && !privateKey.isEmpty()
                    && Credentials.create(privateKey).getAddress().equalsIgnoreCase(u.wallet);
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static String plain(BigDecimal d) {
        return d.stripTrailingZeros().toPlainString();
    }

    private static List<Map<String, Object>> tokens(String wallet) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Token t : TOKENS) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("balance", plain(balance(wallet, t)));
            m.put("price", plain(t.price));
            m.put("name", t.name);
            m.put("icon", "");
            m.put("contract_address", t.contract);
            m.put("chain", "BFIC");
            list.add(m);
        }
        return list;
    }

    private static BigDecimal usdValue(String wallet) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Token t : TOKENS) sum = sum.add(balance(wallet, t).multiply(t.price));
        return sum;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static void register(BackendServer s) {
        State st = s.state;
        String unauthenticated = "Unauthenticated.";

        // The address of the key made on the device becomes the account's wallet.
        s.route("POST", "api/wallet/verify", req -> {
            State.User u = req.user();
            if (u == null) return HttpResult.error(unauthenticated);
            String wallet = req.str("wallet");
            if (wallet == null || !WalletUtils.isValidAddress(wallet)) return HttpResult.error("Invalid wallet address.");
            u.wallet = wallet;
            u.hasKey = 1;
            return HttpResult.ok("Wallet saved.", null);
        });

        // A pasted key is accepted only when its address is the account's wallet.
        s.route("POST", "api/wallet/validate", req -> {
            State.User u = req.user();
            if (u == null) return HttpResult.error(unauthenticated);
            String wallet = req.str("wallet");
            if (wallet == null || u.wallet.isEmpty() || !u.wallet.equalsIgnoreCase(wallet)) {
                return HttpResult.error("This private key does not belong to your account.");
            }
            u.hasKey = 1;
            return HttpResult.ok("Wallet verified.", null);
        });

        s.route("GET", "api/wallet/list", req -> {
            State.User u = req.user();
            if (u == null) return HttpResult.error(unauthenticated);
            return HttpResult.ok(map(
                    "balance", plain(balance(u.wallet, token("BLV"))), "price", plain(BLV_PRICE),
                    "bficBalance", plain(balance(u.wallet, token("BFIC"))), "bficPrice", plain(BFIC_PRICE),
                    "usdValue", usdValue(u.wallet).floatValue(), "tokens", tokens(u.wallet)));
        });

        s.route("GET", "api/wallet/balance", req -> {
            State.User u = req.user();
            if (u == null) return HttpResult.error(unauthenticated);
            return HttpResult.ok(map(
                    "balance", plain(balance(u.wallet, token("BLV"))), "price", plain(BLV_PRICE),
                    "bficBalance", plain(balance(u.wallet, token("BFIC"))), "bficPrice", plain(BFIC_PRICE),
                    "usdValue", usdValue(u.wallet).floatValue(),
                    "usdBalance", balance(u.wallet, token("USDB")).floatValue(),
                    "payFee", STAKING_FEE_PERCENT > 0, "blvContract", BLV_CONTRACT));
        });

        s.route("POST", "api/wallet/withdraw", req -> {
            State.User u = req.user();
            if (u == null) return HttpResult.error(unauthenticated);
            Token t = token(req.str("coin"));
            BigDecimal amount = amount(req.str("amount"));
            String to = req.str("toAddress");
            if (t == null) return HttpResult.error("Unknown coin.");
            if (to == null || !WalletUtils.isValidAddress(to)) return HttpResult.error("Invalid address.");
            if (amount == null || amount.signum() <= 0) return HttpResult.error("Invalid amount.");
            if (!ownsWallet(u, req.str("privateKey"))) return HttpResult.error("Invalid private key.");
            if (!move(t, u.wallet, to, amount)) return HttpResult.error("Insufficient balance.");
            return HttpResult.ok(map(
                    "balance", balance(u.wallet, token("BLV")).floatValue(),
                    "bficBalance", balance(u.wallet, token("BFIC")).floatValue(),
                    "tokens", tokens(u.wallet)));
        });

        s.route("GET", "api/fees", req -> {
            State.User u = req.user();
            if (u == null) return HttpResult.error(unauthenticated);
            return HttpResult.ok(map(
                    "amount", map("blv", plain(ACTIVATION_FEE.divide(BLV_PRICE, 6, RoundingMode.UP)), "usdb", plain(ACTIVATION_FEE)),
                    "description", "Account activation fee: " + plain(ACTIVATION_FEE) + " USDB",
                    "balance", map("blv", plain(balance(u.wallet, token("BLV"))), "usdb", plain(balance(u.wallet, token("USDB"))))));
        });

        // Pays the activation fee in USDB from the user's wallet.
        s.route("POST", "api/fees", req -> {
            State.User u = req.user();
            if (u == null) return HttpResult.error(unauthenticated);
            if (!ownsWallet(u, req.str("privateKey"))) return HttpResult.error("Invalid private key.");
            if (u.hasPaidFee == 1) return HttpResult.error("The activation fee is already paid.");
            if (!move(token("USDB"), u.wallet, FEE_ADDRESS, ACTIVATION_FEE)) {
                return HttpResult.error("Insufficient USDB balance for the activation fee.");
            }
            u.hasPaidFee = 1;
            return HttpResult.ok(map("user", State.userJson(u)));
        });

        // Stakes BLV from the wallet; the staking fee is paid in USDB, reckoned at the dashboard's price (BFIC's) as the app does.
        s.route("POST", "api/staking", req -> {
            State.User u = req.user();
            if (u == null) return HttpResult.error(unauthenticated);
            BigDecimal amount = amount(req.str("amount"));
            if (amount == null || amount.signum() <= 0) return HttpResult.error("Invalid amount.");
            if (!ownsWallet(u, req.str("privateKey"))) return HttpResult.error("Invalid private key.");
            BigDecimal fee = amount.multiply(BFIC_PRICE).multiply(BigDecimal.valueOf(STAKING_FEE_PERCENT)).movePointLeft(2);
            if (balance(u.wallet, token("BLV")).compareTo(amount) < 0) return HttpResult.error("Insufficient BLV balance.");
            if (balance(u.wallet, token("USDB")).compareTo(fee) < 0) return HttpResult.error("Insufficient USDB balance for the staking fee.");
            move(token("USDB"), u.wallet, FEE_ADDRESS, fee);
            move(token("BLV"), u.wallet, STAKING_ADDRESS, amount);
            u.extra.put("staked", decimal(u, "staked").add(amount).toPlainString());
            StatsRoutes.recordStake(u, amount, u.wallet, STAKING_ADDRESS);
            return HttpResult.ok("Staked.", null);
        });

        s.route("POST", "api/withdrawals/fee", req -> {
            State.User u = req.user();
            if (u == null) return HttpResult.error(unauthenticated);
            BigDecimal amount = amount(req.str("amount"));
            Token t = token(req.str("currency"));
            if (amount == null || t == null) return HttpResult.error("Invalid amount or currency.");
            return HttpResult.ok(map("fee", plain(withdrawalFee(amount, t)) + " " + t.name));
        });

        // Asks for a reward withdrawal; an emailed code confirms it (api/withdrawals/otp).
        s.route("POST", "api/withdrawals/reward", req -> {
            State.User u = req.user();
            if (u == null) return HttpResult.error(unauthenticated);
            BigDecimal amount = amount(req.str("amount"));
            Token t = token(req.str("currency"));
            if (amount == null || amount.signum() <= 0 || t == null) return HttpResult.error("Invalid amount or currency.");
            if (amount.compareTo(decimal(u, "rewards")) > 0) return HttpResult.error("The amount is more than your available reward.");
            if (balance(u.wallet, t).compareTo(withdrawalFee(amount, t)) < 0) {
                return HttpResult.error("Insufficient " + t.name + " balance for the withdrawal fee.");
            }
            State.Code c = st.newCode("withdraw", u);
            return HttpResult.ok("A code was sent to your email.", map("token", c.token, "email", u.email));
        });

        // Confirms a reward withdrawal: pays the fee and sends the reward (BLV) to the wallet.
        s.route("POST", "api/withdrawals/otp", req -> {
            State.User u = req.user();
            if (u == null) return HttpResult.error(unauthenticated);
            State.Code c = st.check(req.str("token"), "withdraw", req.str("code"));
            if (c == null || !c.userId.equals(u.userId)) return HttpResult.error("Invalid verification code.");
            BigDecimal amount = amount(req.str("amount"));
            Token t = token(req.str("currency"));
            if (amount == null || amount.signum() <= 0 || t == null) return HttpResult.error("Invalid amount or currency.");
            BigDecimal rewards = decimal(u, "rewards");
            if (amount.compareTo(rewards) > 0) return HttpResult.error("The amount is more than your available reward.");
            if (!move(t, u.wallet, FEE_ADDRESS, withdrawalFee(amount, t))) {
                return HttpResult.error("Insufficient " + t.name + " balance for the withdrawal fee.");
            }
            st.codes.remove(c.token);
            BigDecimal left = rewards.subtract(amount);
            u.extra.put("rewards", left.toPlainString());
            StatsRoutes.recordWithdrawal(u, amount, withdrawalFee(amount, t), t.name, u.wallet);
            ChainServer.creditToken(BLV_CONTRACT, u.wallet, units(token("BLV"), amount));
            return HttpResult.ok(map("availableReward", left.floatValue()));
        });
    }

    /** The fee of a reward withdrawal (an amount of BLV), in the chosen currency. */
    private static BigDecimal withdrawalFee(BigDecimal amount, Token currency) {
        return amount.multiply(BLV_PRICE).multiply(BigDecimal.valueOf(WITHDRAWAL_FEE_PERCENT)).movePointLeft(2)
                .divide(currency.price, 6, RoundingMode.UP);
    }
}
