/*
 * Registers the sign-in routes, which all run through one-time codes kept in the shared State. A
 * route creates a code for a purpose ("login", "register", "reset" or "phone") and returns its
 * token. A later route checks the token, the purpose and the typed code before it opens a session
 * or changes the user. A used code is removed, except that api/otp/verify leaves a reset code in
 * place so that api/user/password/verify can still accept it.
 */
package stubs.backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The sign-in routes of the backend stand-in: login with an emailed code, registration (AES
 * payload, key from the bnetwork.encryption.key property like the app), password reset, phone
 * verification and Twitter login.
 */
public final class AuthRoutes {
    private static final Pattern FIELD = Pattern.compile("(\\w+)=(.*?)(?=, \\w+=|\\)$)");

    private AuthRoutes() {
    }

    static void register(BackendServer s) {
        State st = s.state;

        s.route("POST", "api/login", req -> {
            State.User u = st.userByEmail(req.str("email"));
            if (u == null || !u.password.equals(req.str("password"))) {
                return HttpResult.error("Invalid email or password.");
            }
            State.Code c = st.newCode("login", u);
            return HttpResult.ok("A code was sent to your email.", map("email", u.email, "token", c.token,
                    "phoneVerification", u.isPhoneVerified));
        });

        // One path for the login code and the reset code; the code's flow decides the answer.
        s.route("POST", "api/otp/verify", req -> {
            String token = req.str("token");
            State.Code pending = token == null ? null : st.codes.get(token);
            String purpose = pending == null ? "login" : pending.purpose;
            State.Code c = st.check(token, purpose, req.str("code"));
            if (c == null) return HttpResult.error("Invalid verification code.");
            State.User u = st.usersById.get(c.userId);
            if (purpose.equals("reset")) {
                return HttpResult.ok(map("email", u.email));
            }
            st.codes.remove(c.token);
            return HttpResult.ok(map("user", State.userJson(u), "token", st.newSession(u)));
        });

        s.route("POST", "api/otp/resend", req -> {
            State.Code c = st.resend(req.str("token"));
            if (c == null) return HttpResult.error("The code has expired, please start again.");
            return HttpResult.ok("A new code was sent.", map("token", c.token));
        });

        s.route("POST", "api/register", req -> {
            Map<String, String> f = fields(decrypt(req.str("data")));
            String email = f.get("email");
            if (email == null || f.get("password") == null) return HttpResult.error("Invalid registration data.");
            if (st.userByEmail(email) != null || st.userByEmail(f.get("username")) != null) {
                return HttpResult.error("The email or username has already been taken.");
            }
            if (!f.get("password").equals(f.get("passwordConfirmation"))) {
                return HttpResult.error("The password confirmation does not match.");
            }
            State.User u = st.addUser(f.get("username"), email, f.get("password"));
            u.firstName = f.get("firstName");
            u.lastName = f.get("lastName");
            u.phone = f.get("phoneNumber");
            u.country = f.get("country");
            StatsRoutes.joined(u, f.get("referralCode"));
            State.Code c = st.newCode("register", u);
            st.phoneCode(c);
            return HttpResult.ok("Registered, please verify your email.", map("emailToken", c.token));
        });

        s.route("POST", "api/registration/otp/verify", req -> {
            JsonObject email = req.body.getAsJsonObject("email"), phone = req.body.getAsJsonObject("phone");
            State.Code c = st.check(str(email, "token"), "register", str(email, "code"));
            if (c == null) return HttpResult.error("Invalid email verification code.");
            State.User u = st.usersById.get(c.userId);
            String phoneToken = str(phone, "token"), phoneCode = str(phone, "code");
            if (c.token.equals(phoneToken)) {
                // The SMS code is optional; when typed it must match.
                if (phoneCode != null && !phoneCode.isEmpty()) {
                    if (!phoneCode.equals(c.phoneCode)) return HttpResult.error("Invalid mobile verification code.");
                    u.isPhoneVerified = true;
                }
            } else if (phoneToken != null && !phoneToken.isEmpty()) {
                // An ID token of the phone sign-in service: the service checked the SMS code.
                u.isPhoneVerified = true;
            }
            st.codes.remove(c.token);
            u.emailVerified = true;
            return HttpResult.ok(map("user", State.userJson(u), "token", st.newSession(u)));
        });

        s.route("POST", "api/user/password/reset", req -> {
            State.User u = st.userByEmail(req.str("email"));
            if (u == null) return HttpResult.error("We can't find a user with that email address.");
            State.Code c = st.newCode("reset", u);
            return HttpResult.ok("A code was sent to your email.", map("email", u.email, "token", c.token));
        });

        s.route("POST", "api/user/password/verify", req -> {
            State.Code c = st.check(req.str("token"), "reset", req.str("code"));
            if (c == null) return HttpResult.error("Invalid verification code.");
            String password = req.str("password");
            if (password == null || !password.equals(req.str("password_confirmation"))) {
                return HttpResult.error("The password confirmation does not match.");
            }
            st.codes.remove(c.token);
            st.usersById.get(c.userId).password = password;
            return HttpResult.ok("Your password has been changed.", null);
        });

        s.route("POST", "api/login/twitter", req -> {
            String idToken = req.str("id_token"), email = req.str("email");
            if (idToken == null || idToken.isEmpty()) return HttpResult.error("Twitter sign-in failed.");
            State.User u = st.userByEmail(email);
            if (u == null) {
                u = st.addUser(email, email, idToken);
                u.emailVerified = true;
            }
            return HttpResult.ok(map("user", State.userJson(u), "token", st.newSession(u)));
        });

        s.route("POST", "api/logout", req -> {
            if (req.token != null) st.sessions.remove(req.token);
            return HttpResult.ok("Logged out.", null);
        });

        // The device's push token, sent by the splash screen once a session exists.
        s.route("POST", "api/user/fcm", req -> {
            State.User u = req.user();
            if (u == null) return HttpResult.error("Unauthenticated.");
            u.extra.put("fcmToken", String.valueOf(req.str("fcmToken")));
            return HttpResult.ok(State.userJson(u));
        });

        s.route("POST", "api/phone/otp/send", req -> {
            State.User u = req.user();
            if (u == null) return HttpResult.error("Unauthenticated.");
            String phone = req.str("phoneNumber");
            if (phone == null || phone.isEmpty()) return HttpResult.error("The phone number is required.");
            u.phone = phone;
            State.Code c = st.newCode("phone", u);
            return HttpResult.ok("A code was sent to your phone.", map("token", c.token));
        });

        s.route("POST", "api/phone/otp/verify", req -> {
            State.Code c = st.check(req.str("token"), "phone", req.str("code"));
            if (c == null) return HttpResult.error("Invalid verification code.");
            st.codes.remove(c.token);
            State.User u = st.usersById.get(c.userId);
            u.isPhoneVerified = true;
            return HttpResult.ok(map("user", State.userJson(u)));
        });

        // The app sends the user id in the email field and no token: the user's newest pending phone
        // code is sent again.
        s.route("POST", "api/phone/otp/resend", req -> {
            String userId = req.str("email");
            State.Code newest = st.codes.values().stream().filter(c -> c.purpose.equals("phone") && c.userId.equals(userId))
                    .max(Comparator.comparingLong(c -> c.created)).orElse(null);
            if (newest == null) return HttpResult.error("No phone verification is pending.");
            return HttpResult.ok("A new code was sent.", map("token", st.resend(newest.token).token));
        });
    }

    /** Decrypts the registration payload like RepositoryUser encrypts it (AES-CBC, IV = key[0..16)). */
    static String decrypt(String data) throws Exception {
        String key = System.getProperty("bnetwork.encryption.key", "ENCRYPTION_KEY_PLACEHOLDER");
        if (key.length() != 32) throw new IllegalStateException("bnetwork.encryption.key must have 32 characters");
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(key.substring(0, 16).getBytes(StandardCharsets.UTF_8)));
        return new String(c.doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
    }

    /** The fields of a Kotlin data class's toString: "Name(a=1, b=2)". */
    static Map<String, String> fields(String text) {
        Map<String, String> m = new LinkedHashMap<>();
        int open = text.indexOf('(');
        Matcher mt = FIELD.matcher(text.substring(open + 1));
        while (mt.find()) m.put(mt.group(1), mt.group(2));
        return m;
    }

    private static String str(JsonObject o, String name) {
        return o != null && o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    /** A JSON object from name/value pairs. */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
