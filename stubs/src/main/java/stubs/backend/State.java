package stubs.backend;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

/**
 * The backend stand-in's in-memory state: users, passwords, session tokens and one-time codes.
 * Other parts keep their own state (balances, stakes, swaps, ...) next to the user in
 * {@link User#extra} or in their own Routes class.
 */
public final class State {
    private static final Logger LOG = Logger.getLogger("stubs.backend");
    private final SecureRandom random = new SecureRandom();

    public final Map<String, User> usersById = new ConcurrentHashMap<>();
    /** Session token -> user id. */
    public final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** Code token -> pending one-time code. */
    public final Map<String, Code> codes = new ConcurrentHashMap<>();
    /** The home's alert message (none while null); a run sets it with -Dbnetwork.alert=... or here. */
    public volatile String alert = System.getProperty("bnetwork.alert");

    public static final class User {
        public String userId, username, email, firstName, lastName, phone, password, country;
        public String referralCode, wallet = "";
        public boolean emailVerified, isPhoneVerified;
        public int isActive = 1, isBlocked = 0, hasKey = 0, hasPaidFee = 0;
        /** Free room for other parts' per-user data. */
        public final Map<String, Object> extra = new ConcurrentHashMap<>();
    }

    /** A one-time code; purpose says which flow it belongs to (login, register, reset, phone). */
    public static final class Code {
        public final String token, purpose, userId, code;
        public final long created = System.nanoTime();
        public String phoneCode;

        Code(String token, String purpose, String userId, String code) {
            this.token = token;
            this.purpose = purpose;
            this.userId = userId;
            this.code = code;
        }
    }

    public synchronized User addUser(String username, String email, String password) {
        User u = new User();
        u.userId = String.valueOf(usersById.size() + 1);
        u.username = username;
        u.email = email;
        u.password = password;
        u.referralCode = "REF" + u.userId;
        usersById.put(u.userId, u);
        return u;
    }

    public User userByEmail(String email) {
        if (email == null) return null;
        for (User u : usersById.values()) {
            if (email.equalsIgnoreCase(u.email) || email.equalsIgnoreCase(u.username)) return u;
        }
        return null;
    }

    public String newSession(User u) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, u.userId);
        return token;
    }

    /** The user of a session token, or null. */
    public User session(String token) {
        String id = token == null ? null : sessions.get(token);
        return id == null ? null : usersById.get(id);
    }

    /** Makes a six-digit code for the user under a new token and prints it to the log. */
    public Code newCode(String purpose, User u) {
        Code c = new Code(UUID.randomUUID().toString(), purpose, u.userId, digits());
        codes.put(c.token, c);
        LOG.info("one-time code for " + ("phone".equals(purpose) ? u.phone : u.email) + " (" + purpose + "): " + c.code);
        return c;
    }

    /** Replaces the code of a token with a new one under a new token, printed to the log. */
    public Code resend(String oldToken) {
        Code old = codes.remove(oldToken);
        if (old == null) return null;
        Code c = newCode(old.purpose, usersById.get(old.userId));
        if (old.phoneCode != null) phoneCode(c);
        return c;
    }

    /** Adds a second (SMS) code to a pending code and prints it to the log. */
    public void phoneCode(Code c) {
        c.phoneCode = digits();
        LOG.info("one-time SMS code for " + usersById.get(c.userId).phone + " (" + c.purpose + "): " + c.phoneCode);
    }

    /** The pending code of a token when it is for this purpose and matches; it stays pending. */
    public Code check(String token, String purpose, String code) {
        Code c = token == null ? null : codes.get(token);
        if (c == null || !c.purpose.equals(purpose) || !c.code.equals(code)) return null;
        return c;
    }

    private String digits() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    /** The user as the app's BeanResponseUser reads it. */
    public static Map<String, Object> userJson(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.userId);
        m.put("referralCode", u.referralCode);
        m.put("username", u.username);
        m.put("email", u.email);
        m.put("firstName", u.firstName == null ? "" : u.firstName);
        m.put("lastName", u.lastName == null ? "" : u.lastName);
        m.put("phone", u.phone == null ? "" : u.phone);
        m.put("isBlocked", u.isBlocked);
        m.put("isActive", u.isActive);
        m.put("wallet", u.wallet);
        m.put("hasKey", u.hasKey);
        m.put("isPhoneVerified", u.isPhoneVerified);
        m.put("phoneVerification", u.isPhoneVerified);
        m.put("hasPaidFee", u.hasPaidFee);
        return m;
    }
}
