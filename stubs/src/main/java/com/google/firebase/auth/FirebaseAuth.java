package com.google.firebase.auth;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Firebase Authentication (firebase-auth is not served): a local sign-in service.
 * A federated provider (Twitter) signs in this device's account of that provider; phone sign-in
 * checks the code that verifyPhoneNumber wrote to the log.
 */
public class FirebaseAuth {
    private static final String TAG = "FirebaseAuth";
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final SecureRandom random = new SecureRandom();
    /** Verification id -> {phone number, code}. */
    private final Map<String, String[]> smsCodes = new ConcurrentHashMap<>();
    /** Provider id -> this device's account of that provider. */
    private final Map<String, FirebaseUser> providerUsers = new ConcurrentHashMap<>();
    /**
     * Held in memory only, so a new process starts signed out, whereas Firebase keeps the user
     * across restarts.
     */
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** No sign-in is ever left pending by an earlier process here. */
    public Task<AuthResult> getPendingAuthResult() {
        return null;
    }

    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, FederatedAuthProvider provider) {
        String id = provider.getProviderId();
        boolean isNew = !providerUsers.containsKey(id);
        FirebaseUser user = providerUsers.computeIfAbsent(id, p -> {
            String uid = UUID.randomUUID().toString().substring(0, 8);
            return new FirebaseUser(uid, "user" + uid + "@" + p, null);
        });
        currentUser = user;
        return Tasks.forResult(new AuthResult(user, null, new AdditionalUserInfo(id, isNew)));
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential instanceof PhoneAuthCredential) {
            PhoneAuthCredential c = (PhoneAuthCredential) credential;
            String[] sent = smsCodes.get(c.verificationId);
            if (sent == null || !sent[1].equals(c.smsCode)) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                        "ERROR_INVALID_VERIFICATION_CODE", "The SMS verification code is invalid."));
            }
            smsCodes.remove(c.verificationId);
            // A fresh uid each time, even for a number seen before, always reported as a new user,
            // whereas Firebase keeps one account per number.
            currentUser = new FirebaseUser(UUID.randomUUID().toString().substring(0, 8), null, sent[0]);
            return Tasks.forResult(new AuthResult(currentUser, credential, new AdditionalUserInfo(PhoneAuthProvider.PROVIDER_ID, true)));
        }
        // Only phone credentials are taken here, whereas Firebase also accepts email, Google and
        // other provider credentials.
        return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "Unsupported credential."));
    }

    public void signOut() {
        currentUser = null;
    }

    /** Makes a code for the phone number, logs it in place of sending an SMS, returns its id. */
    String sendSmsCode(String phoneNumber) {
        String verificationId = UUID.randomUUID().toString();
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(verificationId, new String[] {phoneNumber, code});
        Log.i(TAG, "SMS code for " + phoneNumber + ": " + code);
        return verificationId;
    }
}
