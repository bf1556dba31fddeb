package stubs.backend;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * The statement, statistics and team routes of the backend stand-in, computed from its state: the
 * rewards, stakes and withdrawals recorded per user (recordReward/recordStake/recordWithdrawal,
 * called by the routes that make them) and the team, which is the users who signed up with a
 * user's referral code (joined, called by registration), level n being n referral steps away.
 */
public final class StatsRoutes {
    private static final int PAGE_SIZE = 20;

    private StatsRoutes() {
    }

    /** A user signed up with a referral code: remembers the referrer's code and the day. */
    public static void joined(State.User u, String referralCode) {
        if (referralCode != null && !referralCode.isEmpty()) u.extra.put("referredBy", referralCode);
        u.extra.put("joinedAt", LocalDate.now().toString());
    }

    public static void recordReward(State.User u, BigDecimal amount) {
        list(u, "rewardList").add(entry("amount", amount, "title", "Activity reward"));
    }

    public static void recordStake(State.User u, BigDecimal amount, String from, String to) {
        list(u, "stakeList").add(entry("amount", amount, "fromAddress", from, "toAddress", to,
                "transactionHash", "0x" + UUID.randomUUID().toString().replace("-", ""), "status", 1,
                "endsAt", LocalDate.now().plusYears(1).toString()));
    }

    public static void recordWithdrawal(State.User u, BigDecimal amount, BigDecimal fee, String currency, String to) {
        list(u, "withdrawalList").add(entry("amount", amount, "transferredAmount", amount,
                "charges", fee, "fromAddress", "rewards", "toAddress", to, "type", currency,
                "transactionHash", "0x" + UUID.randomUUID().toString().replace("-", ""), "status", "completed"));
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(State.User u, String key) {
        return (List<Map<String, Object>>) u.extra.computeIfAbsent(key, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
    }

    private static Map<String, Object> entry(Object... kv) {
        Map<String, Object> m = map(kv);
        m.put("id", UUID.randomUUID().toString());
        m.put("createdAt", LocalDate.now().toString());
        return m;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The sum of the entries' amounts, exact to their decimals. */
    static BigDecimal sum(List<Map<String, Object>> l) {
        BigDecimal s = BigDecimal.ZERO;
        for (Map<String, Object> e : l) s = s.add((BigDecimal) e.get("amount"));
        return s;
    }

    private static String date(Map<String, Object> e) {
        return (String) e.get("createdAt");
    }

    /** The entries in [startDate, endDate] (yyyy-MM-dd, empty: open), sorted, one page. */
    private static List<Map<String, Object>> filter(List<Map<String, Object>> l, String start, String end, String sort, String page, int size) {
        List<Map<String, Object>> out = l.stream()
                .filter(e -> start == null || start.isEmpty() || date(e).compareTo(start) >= 0)
                .filter(e -> end == null || end.isEmpty() || date(e).compareTo(end) <= 0)
                .collect(Collectors.toList());
        String key = sort == null ? "" : sort.replace("-", "");
        Comparator<Map<String, Object>> c = key.equals("amount")
                ? Comparator.comparing(e -> ((Number) e.get("amount")).floatValue()) : Comparator.comparing(StatsRoutes::date);
        out.sort(sort != null && sort.startsWith("-") ? c.reversed() : c);
        int p = page == null || page.isEmpty() ? 1 : Integer.parseInt(page);
        return out.subList(Math.min(out.size(), (p - 1) * size), Math.min(out.size(), p * size));
    }

    /** The team of a user: level 1 are the users who signed up with its code, level n+1 theirs. */
    static List<State.User> level(State st, State.User u, int n) {
        List<State.User> current = List.of(u);
        for (int i = 0; i < n; i++) {
            List<String> codes = current.stream().map(x -> x.referralCode).collect(Collectors.toList());
            current = st.usersById.values().stream().filter(x -> codes.contains(x.extra.get("referredBy")))
                    .sorted(Comparator.comparing(x -> Integer.parseInt(x.userId))).collect(Collectors.toList());
        }
        return current;
    }

    private static BigDecimal staked(State.User u) {
        return sum(list(u, "stakeList"));
    }

    private static String name(State.User u) {
        String n = ((u.firstName == null ? "" : u.firstName) + " " + (u.lastName == null ? "" : u.lastName)).trim();
        return n.isEmpty() ? u.username : n;
    }

    /** x: the days of the window ("from" days back, or startDate..endDate), y: value(day). */
    private static Map<String, Object> chart(BackendServer.Request req, Function<String, Number> value) {
        LocalDate end = LocalDate.now(), start = end.minusDays(4);
        String from = req.query.get("from"), s = req.query.get("startDate"), e = req.query.get("endDate");
        if (s != null && !s.isEmpty()) {
            start = LocalDate.parse(s);
            end = e == null || e.isEmpty() ? end : LocalDate.parse(e);
        } else if (from != null && !from.isEmpty()) {
            start = end.minusDays(Integer.parseInt(from) - 1);
        }
        List<String> x = new ArrayList<>();
        List<Number> y = new ArrayList<>();
        for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) {
            x.add(d.toString());
            y.add(value.apply(d.toString()));
        }
        return map("x", x, "y", y);
    }

    private static Map<String, Object> stat(String title, Object total) {
        return map("title", title, "total", String.valueOf(total), "type", 1, "description", title, "progress", 0);
    }

    static void register(BackendServer s) {
        State st = s.state;
        String unauthenticated = "Unauthenticated";

        // Statements: rewards by day, stakes, withdrawals.
        s.route("GET", "api/my-rewards", req -> {
            State.User u = req.user();
            if (u == null) return HttpResult.error(unauthenticated);
            Map<String, BigDecimal> byDay = new LinkedHashMap<>();
            for (Map<String, Object> e : list(u, "rewardList")) byDay.merge(date(e), (BigDecimal) e.get("amount"), BigDecimal::add);
            List<Map<String, Object>> days = new ArrayList<>();
            byDay.forEach((d, a) -> days.add(map("createdAt", d, "amount", a)));
            List<Map<String, Object>> page = filter(days, req.query.get("startDate"), req.query.get("endDate"),
                    req.query.get("sort"), req.query.get("page"), PAGE_SIZE);
            return HttpResult.ok(map("total", String.valueOf(days.size()), "rewards", page));
        });
        s.route("GET", "api/rewards/summary", req -> {
            State.User u = req.user();
            if (u == null) return HttpResult.error(unauthenticated);
            return HttpResult.ok(map("summary", List.of(map("title", "Total Rewards", "value", sum(list(u, "rewardList")).toPlainString()),
                    map("title", "Available Reward", "value", String.valueOf(u.extra.getOrDefault("rewards", "0"))),
                    map("title", "Withdrawn", "value", sum(list(u, "withdrawalList")).toPlainString()))));
        });
        s.route("GET", "api/rewards/{date}", req -> {
            State.User u = req.user();
            if (u == null) return HttpResult.error(unauthenticated);
            return HttpResult.ok(list(u, "rewardList").stream().filter(e -> date(e).equals(req.param("date")))
                    .map(e -> map("title", e.get("title"), "amount", e.get("amount"))).collect(Collectors.toList()));
        });
        s.route("GET", "api/my-staking", req -> {
            State.User u = req.user();
            if (u == null) return HttpResult.error(unauthenticated);
            String perPage = req.query.get("perPage");
            List<Map<String, Object>> page = filter(list(u, "stakeList"), req.query.get("startDate"), req.query.get("endDate"),
                    req.query.get("sort"), req.query.get("page"), perPage == null || perPage.isEmpty() ? PAGE_SIZE : Integer.parseInt(perPage));
            return HttpResult.ok(map("total", String.valueOf(list(u, "stakeList").size()), "staking", page));
        });
        s.route("GET", "api/staking/{stakingId}", req -> byId(req, "stakeList"));
        s.route("GET", "api/my-withdrawals", req -> {
            State.User u = req.user();
            if (u == null) return HttpResult.error(unauthenticated);
            List<Map<String, Object>> page = filter(list(u, "withdrawalList"), req.query.get("startDate"), req.query.get("endDate"),
                    req.query.get("sort"), req.query.get("page"), PAGE_SIZE);
            return HttpResult.ok(map("total", String.valueOf(list(u, "withdrawalList").size()), "withdrawals", page));
        });
        s.route("GET", "api/withdrawals/summary", req -> {
            State.User u = req.user();
            if (u == null) return HttpResult.error(unauthenticated);
            List<Map<String, Object>> l = list(u, "withdrawalList");
            return HttpResult.ok(map("summary", List.of(map("title", "Withdrawals", "value", String.valueOf(l.size())),
                    map("title", "Total Withdrawn", "value", sum(l).toPlainString()))));
        });
        s.route("GET", "api/withdrawals/{withdrawId}", req -> byId(req, "withdrawalList"));

        // Statistics: the user's and the network's sums, top lists and the chart windows.
        s.route("GET", "api/stats/user", req -> {
            State.User u = req.user();
            if (u == null) return HttpResult.error(unauthenticated);
            int team = 0;
            for (int n = 1; n <= 10; n++) team += level(st, u, n).size();
            return HttpResult.ok(map("stats", List.of(stat("Available Reward", u.extra.getOrDefault("rewards", "0")),
                    stat("Total Rewards", sum(list(u, "rewardList"))), stat("Staked", staked(u)), stat("Team", team))));
        });
        s.route("GET", "api/stats/network", req -> {
            if (req.user() == null) return HttpResult.error(unauthenticated);
            BigDecimal rewards = BigDecimal.ZERO, stakedAll = BigDecimal.ZERO;
            for (State.User x : st.usersById.values()) {
                rewards = rewards.add(sum(list(x, "rewardList")));
                stakedAll = stakedAll.add(staked(x));
            }
            return HttpResult.ok(map("stats", List.of(stat("Members", st.usersById.size()), stat("Total Rewards", rewards),
                    stat("Total Staked", stakedAll))));
        });
        s.route("GET", "api/top/stakers", req -> top(st, req, StatsRoutes::staked));
        s.route("GET", "api/top/earners", req -> top(st, req, x -> sum(list(x, "rewardList"))));
        s.route("GET", "api/statistics/rewards", req -> {
            State.User u = req.user();
            if (u == null) return HttpResult.error(unauthenticated);
            return HttpResult.ok(map("total", sum(list(u, "rewardList")), "rewards", chart(req, d -> daySum(List.of(u), d))));
        });
        s.route("GET", "api/statistics/team", req -> {
            State.User u = req.user();
            if (u == null) return HttpResult.error(unauthenticated);
            List<State.User> team = level(st, u, 1);
            return HttpResult.ok(map("total", team.size(), "team", chart(req, d -> joinedOn(team, d))));
        });
        s.route("GET", "api/statistics/global/rewards", req -> {
            if (req.user() == null) return HttpResult.error(unauthenticated);
            List<State.User> all = new ArrayList<>(st.usersById.values());
            BigDecimal total = BigDecimal.ZERO;
            for (State.User x : all) total = total.add(sum(list(x, "rewardList")));
            return HttpResult.ok(map("total", total, "rewards", chart(req, d -> daySum(all, d))));
        });
        s.route("GET", "api/statistics/global/team", req -> {
            if (req.user() == null) return HttpResult.error(unauthenticated);
            List<State.User> all = new ArrayList<>(st.usersById.values());
            return HttpResult.ok(map("total", all.size(), "team", chart(req, d -> joinedOn(all, d))));
        });

        // Team: the referrer, the levels and the users of a level.
        s.route("GET", "api/team", req -> {
            State.User u = req.user();
            if (u == null) return HttpResult.error(unauthenticated);
            List<State.User> direct = level(st, u, 1);
            int all = 0;
            for (int n = 1; n <= 10; n++) all += level(st, u, n).size();
            State.User referrer = st.usersById.values().stream().filter(x -> x.referralCode.equals(u.extra.get("referredBy")))
                    .findFirst().orElse(null);
            return HttpResult.ok(map("team", List.of(map("title", "Direct Referrals", "description", "Level 1", "type", "direct", "total", direct.size()),
                    map("title", "Total Team", "description", "All levels", "type", "all", "total", all)),
                    "referrer", referrer == null ? map("name", "", "referralCode", "", "phoneNumber", "") : map("name", name(referrer), "referralCode", referrer.referralCode,
                            "phoneNumber", referrer.phone == null ? "" : referrer.phone)));
        });
        s.route("GET", "api/team/levels", req -> {
            State.User u = req.user();
            if (u == null) return HttpResult.error(unauthenticated);
            List<Map<String, Object>> levels = new ArrayList<>();
            int total = 0;
            for (int n = 1; n <= 10; n++) {
                List<State.User> l = level(st, u, n);
                BigDecimal staking = BigDecimal.ZERO;
                for (State.User x : l) staking = staking.add(staked(x));
                total += l.size();
                levels.add(map("total", l.size(), "level", "Level " + n, "staking", staking, "levelType", n));
            }
            return HttpResult.ok(map("levels", levels, "total", total));
        });
        s.route("GET", "api/team/my-level/{levelNumber}", req -> {
            State.User u = req.user();
            if (u == null) return HttpResult.error(unauthenticated);
            List<State.User> l = level(st, u, Integer.parseInt(req.param("levelNumber")));
            long active = l.stream().filter(x -> staked(x).signum() > 0).count();
            return HttpResult.ok(map("stats", List.of(map("title", "Members", "type", "all", "total", l.size()),
                    map("title", "Active", "type", "active", "total", active),
                    map("title", "Inactive", "type", "inactive", "total", l.size() - active))));
        });
        BackendServer.Handler users = req -> {
            State.User u = req.user();
            if (u == null) return HttpResult.error(unauthenticated);
            String search = req.query.getOrDefault("searchText", "").toLowerCase();
            String type = req.query.getOrDefault("type", "all");
            List<Map<String, Object>> out = new ArrayList<>();
            for (State.User x : level(st, u, Integer.parseInt(req.param("levelNumber")))) {
                boolean active = staked(x).signum() > 0;
                if (type.equals("active") && !active || type.equals("inactive") && active) continue;
                if (!search.isEmpty() && !name(x).toLowerCase().contains(search) && !x.referralCode.toLowerCase().contains(search)) continue;
                out.add(map("id", x.userId, "name", name(x), "referralCode", x.referralCode, "phoneNumber", x.phone == null ? "" : x.phone,
                        "staking", staked(x), "activity", active ? "Active" : "Inactive", "createdAt", x.extra.getOrDefault("joinedAt", "")));
            }
            if ("created_at".equals(req.query.get("sort"))) out.sort(Comparator.comparing(m -> (String) m.get("createdAt")));
            else out.sort(Comparator.comparing(m -> (String) m.get("name")));
            String page = req.query.get("page");
            int p = page == null || page.isEmpty() ? 1 : Integer.parseInt(page);
            return HttpResult.ok(map("users", out.subList(Math.min(out.size(), (p - 1) * PAGE_SIZE), Math.min(out.size(), p * PAGE_SIZE))));
        };
        s.route("GET", "api/team/my-level/{levelNumber}/users", users);
        s.route("GET", "api/team/levels/{levelNumber}", users);
    }

    private static Object byId(BackendServer.Request req, String key) {
        State.User u = req.user();
        if (u == null) return HttpResult.error("Unauthenticated");
        String id = req.params.values().iterator().next();
        return list(u, key).stream().filter(e -> id.equals(e.get("id"))).findFirst()
                .<Object>map(HttpResult::ok).orElse(HttpResult.error("Not found."));
    }

    private static Object top(State st, BackendServer.Request req, Function<State.User, BigDecimal> amount) {
        if (req.user() == null) return HttpResult.error("Unauthenticated");
        return HttpResult.ok(st.usersById.values().stream().filter(x -> amount.apply(x).signum() > 0)
                .sorted(Comparator.comparing(amount).reversed())
                .map(x -> map("name", name(x), "amount", amount.apply(x), "referralCode", x.referralCode))
                .collect(Collectors.toList()));
    }

    private static BigDecimal daySum(List<State.User> users, String day) {
        BigDecimal s = BigDecimal.ZERO;
        for (State.User x : users) for (Map<String, Object> e : list(x, "rewardList")) if (date(e).equals(day)) s = s.add((BigDecimal) e.get("amount"));
        return s;
    }

    private static float joinedOn(List<State.User> users, String day) {
        return users.stream().filter(x -> day.equals(x.extra.get("joinedAt"))).count();
    }
}
