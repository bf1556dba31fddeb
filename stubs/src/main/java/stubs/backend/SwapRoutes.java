package stubs.backend;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

import stubs.chain.ChainServer;

/**
 * The swap routes of the backend stand-in: the tokens, a user's swap balance (deposited from and
 * withdrawn to the wallet on the chain stand-in), offers that give one token for another, claimed
 * (fulfilled) by another user or refunded by their maker. A new offer keeps (and logs) the data of
 * the push each user who holds the asked amount would get ({@link #notifications}).
 */
public final class SwapRoutes {
    /** Where deposited tokens are held on the chain stand-in. */
    static final String SWAP_VAULT = "0x00000000000000000000000000000000000b1f5b";
    private static final Logger LOG = Logger.getLogger("stubs.backend");
    /** id, symbol, contract, chain, rate; a token has its chain's decimals, as the app reads them (BFIC 6, BSC 18). */
    private static final String[][] TOKENS = {
            {"1", "BLV", WalletRoutes.BLV_CONTRACT, "BFIC", "1"},
            {"2", "USDB", WalletRoutes.USDB_CONTRACT, "BFIC", "1"},
            {"3", "USDT", "0x00000000000000000000000000000000000b1f03", "BSC", "1"},
            {"4", "BUSD", "0x00000000000000000000000000000000000b1f04", "BSC", "1"}};

    private SwapRoutes() {
    }

    private static String[] token(String symbolOrAddress) {
        for (String[] t : TOKENS) if (t[1].equalsIgnoreCase(symbolOrAddress) || t[2].equalsIgnoreCase(symbolOrAddress)) return t;
        return null;
    }

    private static BigDecimal swapBalance(State.User u, String symbol) {
        return new BigDecimal(String.valueOf(u.extra.getOrDefault("swap:" + symbol, "0")));
    }

    private static void addSwapBalance(State.User u, String symbol, BigDecimal delta) {
        u.extra.put("swap:" + symbol, swapBalance(u, symbol).add(delta).toPlainString());
    }

    private static int decimals(String[] token) {
        return "BFIC".equals(token[3]) ? 6 : 18;
    }

    private static BigInteger units(String[] token, BigDecimal amount) {
        return amount.movePointRight(decimals(token)).toBigInteger();
    }

    /** The data of the swap notifications the stand-in would have pushed to a user, oldest first. */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> notifications(State.User u) {
        return (List<Map<String, Object>>) u.extra.computeIfAbsent("swapNotifications", k -> new CopyOnWriteArrayList<>());
    }

    private static BigDecimal amount(BackendServer.Request req, String name) {
        try {
            BigDecimal a = new BigDecimal(req.str(name));
            return a.signum() > 0 ? a : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static Map<String, Object> offer(List<Map<String, Object>> OFFERS, String swapId) {
        for (Map<String, Object> o : OFFERS) if (o.get("swap_id").equals(swapId)) return o;
        return null;
    }

    private static List<Map<String, Object>> claims(List<Map<String, Object>> CLAIMS, List<Map<String, Object>> offers) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : CLAIMS) for (Map<String, Object> o : offers) if (o.get("swap_id").equals(c.get("swap_id"))) out.add(c);
        return out;
    }

    static void register(BackendServer s) {
        String unauthenticated = "Unauthenticated";
        // Every offer in the order made, and the claims of offers.
        List<Map<String, Object>> OFFERS = new CopyOnWriteArrayList<>(), CLAIMS = new CopyOnWriteArrayList<>();

        s.route("GET", "api/swap/tokens", req -> {
            State.User u = req.user();
            if (u == null) return HttpResult.error(unauthenticated);
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] t : TOKENS) {
                list.add(StatsRoutes.map("id", Integer.parseInt(t[0]), "address", t[2], "decimals", decimals(t), "symbol", t[1],
                        "rate", Float.parseFloat(t[4]), "status", true, "chain", t[3], "icon", "", "balance",
                        swapBalance(u, t[1]).floatValue(), "type", "WITHDRAWABLE"));
            }
            return HttpResult.ok(StatsRoutes.map("token", list));
        });

        // The user's own offers and every other user's pending offer (those it can claim).
        s.route("GET", "api/swap/offers", req -> {
            State.User u = req.user();
            if (u == null) return HttpResult.error(unauthenticated);
            List<Map<String, Object>> offers = new ArrayList<>();
            for (Map<String, Object> o : OFFERS) {
                if (u.userId.equals(o.get("maker")) || "PENDING".equals(o.get("status"))) offers.add(o);
            }
            return HttpResult.ok(StatsRoutes.map("offers", offers, "claims", claims(CLAIMS, offers)));
        });

        s.route("GET", "api/swap/offers/{swapId}", req -> {
            if (req.user() == null) return HttpResult.error(unauthenticated);
            Map<String, Object> o = offer(OFFERS, req.param("swapId"));
            if (o == null) return HttpResult.error("No such swap.");
            return HttpResult.ok(StatsRoutes.map("offers", List.of(o), "claims", claims(CLAIMS, List.of(o))));
        });

        s.route("POST", "api/swap/make", req -> {
            State.User u = req.user();
            if (u == null) return HttpResult.error(unauthenticated);
            String[] give = token(req.str("token_give")), take = token(req.str("token_take"));
            BigDecimal giveAmount = amount(req, "give_amount"), takeAmount = amount(req, "take_amount");
            if (give == null || take == null || giveAmount == null || takeAmount == null) return HttpResult.error("Invalid offer.");
            if (swapBalance(u, give[1]).compareTo(giveAmount) < 0) return HttpResult.error("Insufficient " + give[1] + " swap balance.");
            addSwapBalance(u, give[1], giveAmount.negate());
            String now = String.valueOf(System.currentTimeMillis()); // epoch ms, as the screens read it
            String lock = req.str("lock_period"), swapId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            OFFERS.add(StatsRoutes.map("id", OFFERS.size() + 1, "maker", u.userId, "address", u.wallet,
                    "swap_id", swapId,
                    "token_give", give[1], "token_give_address", give[2], "token_take", take[1], "token_take_address", take[2],
                    "give_chain", give[3], "take_chain", take[3], "status", "PENDING", "created_at", now, "updated_at", now,
                    "lock_period", lock == null || lock.isEmpty() ? "30" : lock, "completed_at", "",
                    "take_amount", takeAmount.floatValue(), "give_amount", 0f,
                    "token_give_image", "", "token_take_image", "",
                    "take_amount_total", takeAmount.toPlainString(), "give_amount_total", giveAmount.toPlainString()));
            // The push each user who holds the asked amount would get: the offer (a), the user's side
            // (b) and the swap to claim (p), as the data keys of a tapped notification's intent.
            for (State.User b : s.state.usersById.values()) {
                if (b == u || swapBalance(b, take[1]).compareTo(takeAmount) < 0) continue;
                Map<String, Object> data = StatsRoutes.map("screen", "swap", "status", "PENDING",
                        "a_token_give", give[1], "a_token_give_address", give[2], "a_amount", giveAmount.toPlainString(),
                        "a_give_chain", give[3], "a_address", u.wallet, "a_swap_id", swapId, "a_remaining", giveAmount.toPlainString(),
                        "b_token_give", take[1], "b_token_give_address", take[2], "b_amount", takeAmount.toPlainString(),
                        "b_take_chain", give[3], "b_address", b.wallet, "p_type", "claim", "p_amount", giveAmount.toPlainString(),
                        "p_swap_id", swapId);
                notifications(b).add(data);
                LOG.info("swap notification for " + b.email + ": " + data);
            }
            return HttpResult.ok(StatsRoutes.map("success", true, "message", "Your swap offer was made."));
        });

        // Another user claims a pending offer: pays the take amount, gets the give amount. As the
        // swap detail reads them, give_amount is the amount claimed so far and a claim's amount is
        // what the claimer paid, in token_take.
        s.route("POST", "api/swap/fulfill", req -> {
            State.User u = req.user();
            if (u == null) return HttpResult.error(unauthenticated);
            Map<String, Object> o = offer(OFFERS, req.str("swap_id"));
            if (o == null || !"PENDING".equals(o.get("status"))) return HttpResult.error("This swap can no longer be claimed.");
            if (u.userId.equals(o.get("maker"))) return HttpResult.error("You can't claim your own swap offer.");
            String take = (String) o.get("token_take"), give = (String) o.get("token_give");
            BigDecimal takeAmount = new BigDecimal(String.valueOf(o.get("take_amount_total")));
            BigDecimal giveAmount = new BigDecimal(String.valueOf(o.get("give_amount_total")));
            if (swapBalance(u, take).compareTo(takeAmount) < 0) return HttpResult.error("Insufficient " + take + " swap balance.");
            addSwapBalance(u, take, takeAmount.negate());
            addSwapBalance(u, give, giveAmount);
            addSwapBalance(s.state.usersById.get((String) o.get("maker")), take, takeAmount);
            String now = String.valueOf(System.currentTimeMillis()); // epoch ms, as the screens read it
            o.put("status", "COMPLETED");
            o.put("completed_at", now);
            o.put("give_amount", giveAmount.floatValue());
            CLAIMS.add(StatsRoutes.map("id", CLAIMS.size() + 1, "swap_id", o.get("swap_id"),
                    "claim_txn_hash", "0x" + UUID.randomUUID().toString().replace("-", ""), "claim_amount", takeAmount.floatValue(),
                    "claimed_at", now));
            return HttpResult.ok(StatsRoutes.map("success", true));
        });

        // The maker takes back a pending offer's give amount.
        s.route("POST", "api/swap/refund", req -> {
            State.User u = req.user();
            if (u == null) return HttpResult.error(unauthenticated);
            Map<String, Object> o = offer(OFFERS, req.str("swap_id"));
            if (o == null || !u.userId.equals(o.get("maker"))) return HttpResult.error("No such swap offer of yours.");
            if (!"PENDING".equals(o.get("status"))) return HttpResult.error("This swap can no longer be refunded.");
            addSwapBalance(u, (String) o.get("token_give"), new BigDecimal(String.valueOf(o.get("give_amount_total"))));
            o.put("status", "REFUNDED");
            return HttpResult.ok(StatsRoutes.map("success", true));
        });

        // Moves tokens from the wallet to the swap balance, and back.
        s.route("POST", "api/swap/deposit", req -> {
            State.User u = req.user();
            if (u == null) return HttpResult.error(unauthenticated);
            String[] t = token(req.str("token_address") != null ? req.str("token_address") : req.str("symbol"));
            BigDecimal a = amount(req, "amount");
            if (t == null || a == null) return HttpResult.error("Invalid amount or token.");
            if (!ChainServer.transferToken(t[2], u.wallet, SWAP_VAULT, units(t, a))) return HttpResult.error("Insufficient " + t[1] + " balance.");
            addSwapBalance(u, t[1], a);
            return HttpResult.ok(StatsRoutes.map("success", true, "message", a.toPlainString() + " " + t[1] + " deposited for swaps."));
        });
        s.route("POST", "api/swap/withdraw", req -> {
            State.User u = req.user();
            if (u == null) return HttpResult.error(unauthenticated);
            String[] t = token(req.str("token_address") != null ? req.str("token_address") : req.str("symbol"));
            BigDecimal a = amount(req, "amount");
            if (t == null || a == null) return HttpResult.error("Invalid amount or token.");
            if (swapBalance(u, t[1]).compareTo(a) < 0) return HttpResult.error("Insufficient " + t[1] + " swap balance.");
            addSwapBalance(u, t[1], a.negate());
            ChainServer.transferToken(t[2], SWAP_VAULT, u.wallet, units(t, a));
            return HttpResult.ok(StatsRoutes.map("success", true, "message", a.toPlainString() + " " + t[1] + " withdrawn to your wallet."));
        });
    }
}
