package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

/**
 * Stand-in for firebase-auth's PhoneAuthProvider. Instead of an SMS, the code is written to the
 * log (tag FirebaseAuth) so a tester can type it; the callbacks run on the main thread.
 */
public class PhoneAuthProvider {
    public static final String PROVIDER_ID = "phone";

    /**
     * Never calls onVerificationCompleted, so the user always types the code, whereas Firebase may
     * verify instantly or read the SMS itself.
     */
    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (options.phoneNumber == null || !options.phoneNumber.matches("\\+?[0-9 ()-]{6,}")) {
                options.callbacks.onVerificationFailed(
                        new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_PHONE_NUMBER", "The phone number is invalid."));
                return;
            }
            String verificationId = options.auth.sendSmsCode(options.phoneNumber);
            options.callbacks.onCodeSent(verificationId, new ForceResendingToken());
        });
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public static class ForceResendingToken {
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }
}
