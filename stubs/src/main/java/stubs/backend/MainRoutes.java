/*
 * Registers the main screen's routes, which all read the shared State and each user's extra map.
 * In that map, "activityStart" (epoch millis) marks the running activity, "rewards" and
 * "activities" hold decimal and integer strings, and "quizDone" blocks a second quiz. A tap is
 * refused while an activity runs; otherwise it restarts the clock, counts the activity and adds
 * the reward.
 */
package stubs.backend;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubs.backend.AuthRoutes.map;

/**
 * The main screen's routes of the backend stand-in (UserEndPoints, QuizEndPoints, NewsEndPoints,
 * the password change of AuthenticationEndPoints): start-up init, profile, dashboard, the tap-to-earn activity,
 * the daily quiz and the drawer's content, all computed from the stand-in's state (the home's alert
 * is State.alert). The dashboard's and the tap's price is BFIC's (the home's BFIC price row; the
 * app also reckons the staking fee at it). A tap starts
 * an activity of ACTIVITY_SECONDS and adds ACTIVITY_REWARD to the user's "rewards" (the wallet
 * routes' reward balance, which the tap's answer returns as "balance" and the dashboard shows as its
 * second figure); the quiz's answers are its questions' first choices.
 */
final class MainRoutes {
    static final long ACTIVITY_SECONDS = 24 * 60 * 60;
    static final BigDecimal ACTIVITY_REWARD = new BigDecimal("1");
    static final int QUIZ_ID = 1, QUIZ_TIME = 10;
    static final String[][] QUESTIONS = {
            {"Which network does the app reward?", "BNetwork", "None"},
            {"How often can the heart be tapped?", "Once a day", "Every minute"},
    };

    private MainRoutes() {
    }

    static void register(BackendServer s) {
        State st = s.state;

        // The start-up call (UserEndPoints.init); its envelope carries the app version (HttpResult.VERSION).
        s.route("GET", "api/init", req -> {
            State.User u = req.user();
            return HttpResult.ok(map("user", u == null ? null : State.userJson(u), "isLoggedIn", u != null,
                    "settings", map("price", WalletRoutes.BLV_PRICE.toPlainString())));
        });

        s.route("GET", "api/profile", req -> {
            State.User u = req.user();
            return u == null ? unauthenticated() : HttpResult.ok(State.userJson(u));
        });

        s.route("GET", "api/dashboard", req -> {
            State.User u = req.user();
            if (u == null) return unauthenticated();
            int participants = st.usersById.size();
            long active = st.usersById.values().stream().filter(MainRoutes::isActive).count();
            Map<String, Object> d = map(
                    "activitySound", "",
                    "hasStaking", new BigDecimal(extra(u, "staked", "0")).signum() > 0,
                    "activity", activity(u),
                    "stats", List.of(value("Total rewards", StatsRoutes.sum(StatsRoutes.list(u, "rewardList")).toPlainString()),
                            value("Reward balance", extra(u, "rewards", "0")),
                            value("BLV balance", WalletRoutes.balance(u.wallet, WalletRoutes.token("BLV")).toPlainString()),
                            value("BLV price", WalletRoutes.BLV_PRICE.toPlainString())),
                    "globalStats", List.of(value("Participants", String.valueOf(participants)),
                            value("Countries", String.valueOf(st.usersById.values().stream()
                                    .map(x -> x.country).filter(c -> c != null).distinct().count())),
                            value("Active", String.valueOf(active))),
                    "networkStats", List.of(map("blv", value("BLV", WalletRoutes.BLV_PRICE.toPlainString()),
                            "usd", value("USD", WalletRoutes.BFIC_PRICE.toPlainString()))),
                    "price", WalletRoutes.BFIC_PRICE.toPlainString(),
                    "isPromotionActive", !promotions().isEmpty(),
                    "isAlertActive", st.alert != null,
                    "alertMessage", st.alert,
                    "showQuiz", true,
                    "hasDoneQuiz", u.extra.containsKey("quizDone"),
                    "withdrawal_fee", WalletRoutes.WITHDRAWAL_FEE_PERCENT, "withdrawal_fee_currency", "BFIC",
                    "fee_tokens", List.of("BFIC", "BLV", "USDB"));
            return HttpResult.ok(d);
        });

        s.route("POST", "api/activities", req -> {
            State.User u = req.user();
            if (u == null) return unauthenticated();
            if (isActive(u)) return HttpResult.error("Your activity is still running.");
            u.extra.put("activityStart", System.currentTimeMillis());
            u.extra.put("activities", String.valueOf(Integer.parseInt(extra(u, "activities", "0")) + 1));
            BigDecimal rewards = new BigDecimal(extra(u, "rewards", "0")).add(ACTIVITY_REWARD);
            u.extra.put("rewards", rewards.toPlainString());
            StatsRoutes.recordReward(u, ACTIVITY_REWARD);
            return HttpResult.ok(map("balance", rewards, "price", WalletRoutes.BFIC_PRICE.toPlainString(),
                    "hasStaking", new BigDecimal(extra(u, "staked", "0")).signum() > 0, "activity", activity(u)));
        });

        s.route("GET", "api/quiz", req -> {
            State.User u = req.user();
            if (u == null) return unauthenticated();
            if (u.extra.containsKey("quizDone")) return HttpResult.error("You have already played today's quiz.");
            List<Object> questions = new ArrayList<>();
            for (int q = 0; q < QUESTIONS.length; q++) {
                List<Object> choices = new ArrayList<>();
                for (int c = 1; c < QUESTIONS[q].length; c++) {
                    choices.add(map("id", choiceId(q, c), "description", QUESTIONS[q][c], "question_id", q + 1));
                }
                questions.add(map("id", q + 1, "description", QUESTIONS[q][0], "quiz_id", QUIZ_ID, "choices", choices));
            }
            return HttpResult.ok(map("quiz", map("id", QUIZ_ID, "name", "Daily quiz", "title",
                    "Answer " + QUESTIONS.length + " questions", "question_time", QUIZ_TIME, "questions", questions)));
        });

        s.route("POST", "api/quiz", req -> {
            State.User u = req.user();
            if (u == null) return unauthenticated();
            if (u.extra.containsKey("quizDone")) return HttpResult.error("You have already played today's quiz.");
            int correct = 0;
            JsonElement answers = req.body.get("answers");
            if (answers != null && answers.isJsonArray()) {
                for (JsonElement a : (JsonArray) answers) {
                    JsonObject o = a.getAsJsonObject();
                    // question_id is 1-based, as the GET route sends it; an id outside the list
                    // counts as wrong instead of failing.
                    int q = o.get("question_id").getAsInt() - 1;
                    if (q >= 0 && q < QUESTIONS.length && o.get("answer_id").getAsInt() == choiceId(q, 1)) correct++;
                }
            }
            u.extra.put("quizDone", true);
            return HttpResult.ok(map("correct", correct, "total", QUESTIONS.length,
                    "message", "You answered " + correct + " of " + QUESTIONS.length + " questions correctly."));
        });

        s.route("POST", "api/quiz/skip", req -> {
            State.User u = req.user();
            if (u == null) return unauthenticated();
            u.extra.put("quizDone", true);
            return HttpResult.ok("Quiz skipped.", null);
        });

        s.route("GET", "api/notifications", req -> {
            State.User u = req.user();
            if (u == null) return unauthenticated();
            List<Object> list = new ArrayList<>();
            list.add(map("title", "Welcome", "description", "Welcome " + u.firstName + "!", "type", "info",
                    "createdAt", Instant.now().toString()));
            if (isActive(u)) {
                list.add(map("title", "Activity", "description", "Your activity is running.", "type", "activity",
                        "createdAt", Instant.ofEpochMilli((Long) u.extra.get("activityStart")).toString()));
            }
            return HttpResult.ok(map("notifications", list));
        });

        s.route("GET", "api/news", req -> HttpResult.ok(map("news", List.of(
                map("id", 1, "title", "BNetwork launches", "shortDescription", "The network is live.",
                        "description", "The network is live for " + st.usersById.size() + " members.", "imagePath", ""),
                map("id", 2, "title", "Daily quiz", "shortDescription", "A quiz every day.",
                        "description", "Answer the daily quiz from the home screen.", "imagePath", "")))));

        s.route("GET", "api/promotions", req -> HttpResult.ok(map("promotions", promotions())));

        s.route("GET", "api/faq", req -> HttpResult.ok(map("faqs", List.of(
                map("question", "How do I earn?", "answer", "Tap the heart once every " + ACTIVITY_SECONDS / 3600 + " hours."),
                map("question", "What does a tap earn?", "answer", ACTIVITY_REWARD.toPlainString() + " reward per activity.")))));

        s.route("GET", "api/about", req -> HttpResult.ok(map("about", "<b>BNetwork</b> rewards its members' activity.")));

        s.route("GET", "api/social", req -> HttpResult.ok(map("networks", List.of(
                map("title", "Twitter", "icon", "", "link", "https://twitter.example/bnetwork", "count", "1"),
                map("title", "Telegram", "icon", "", "link", "https://telegram.example/bnetwork", "count", "1")))));

        s.route("GET", "api/pdf", req -> {
            String base = System.getProperty("bnetwork.api.url", "http://127.0.0.1:8080/");
            return HttpResult.ok(map("link", (base.endsWith("/") ? base : base + "/") + "api/pdf/whitepaper.pdf"));
        });
        // The document the link names (the stand-in answers every route with JSON).
        s.route("GET", "api/pdf/whitepaper.pdf", req -> "BNetwork white paper");

        s.route("PUT", "api/user/change-password", req -> {
            State.User u = req.user();
            if (u == null) return unauthenticated();
            if (!u.password.equals(req.str("currentPassword"))) return HttpResult.error("The current password is wrong.");
            String password = req.str("password");
            if (password == null || password.isEmpty()) return HttpResult.error("The new password is required.");
            u.password = password;
            return HttpResult.ok("Your password has been changed.", null);
        });
    }

    private static HttpResult unauthenticated() {
        return HttpResult.error("Unauthenticated.");
    }

    /**
     * Question 0, choice 1 gives 11, and question 1, choice 2 gives 22. Grading counts an answer
     * as correct only when it equals choiceId(q, 1), the first choice.
     */
    private static int choiceId(int question, int choice) {
        return (question + 1) * 10 + choice;
    }

    private static Map<String, Object> value(String title, String total) {
        return map("title", title, "total", total);
    }

    private static String extra(State.User u, String key, String otherwise) {
        Object v = u.extra.get(key);
        return v == null ? otherwise : v.toString();
    }

    private static long elapsedSeconds(State.User u) {
        Object start = u.extra.get("activityStart");
        return start == null ? -1 : (System.currentTimeMillis() - (Long) start) / 1000;
    }

    private static boolean isActive(State.User u) {
        long e = elapsedSeconds(u);
        return e >= 0 && e < ACTIVITY_SECONDS;
    }

    /** The running activity: seconds elapsed, percent done, and whether it still runs. */
    private static Map<String, Object> activity(State.User u) {
        long e = elapsedSeconds(u);
        if (!isActive(u)) return map("elapsed", 0, "progress", 0, "isActive", false);
        // After 6 hours (21600 s), progress is 21600 * 100 / 86400 = 25.0, computed as a float.
        return map("elapsed", e, "progress", e * 100f / ACTIVITY_SECONDS, "isActive", true);
    }

    private static List<Object> promotions() {
        return List.of(map("title", "Invite friends", "image", "", "description", "Invite friends to earn more.",
                "type", "image", "link", "https://portal.example/invite"));
    }
}
