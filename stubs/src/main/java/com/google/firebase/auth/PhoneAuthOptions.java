package com.google.firebase.auth;

import android.app.Activity;

import java.util.concurrent.TimeUnit;

/** Stand-in for firebase-auth's PhoneAuthOptions: what verifyPhoneNumber needs. */
public class PhoneAuthOptions {
    final FirebaseAuth auth;
    final String phoneNumber;
    final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
    final PhoneAuthProvider.ForceResendingToken forceResendingToken;

    private PhoneAuthOptions(Builder b) {
        auth = b.auth;
        phoneNumber = b.phoneNumber;
        callbacks = b.callbacks;
        forceResendingToken = b.forceResendingToken;
    }

    public static Builder newBuilder(FirebaseAuth auth) {
        return new Builder(auth);
    }

    public static class Builder {
        private final FirebaseAuth auth;
        private String phoneNumber;
        private PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
        private PhoneAuthProvider.ForceResendingToken forceResendingToken;

        Builder(FirebaseAuth auth) {
            this.auth = auth;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public Builder setTimeout(Long timeout, TimeUnit unit) {
            return this;
        }

        public Builder setActivity(Activity activity) {
            return this;
        }

        public Builder setCallbacks(PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public Builder setForceResendingToken(PhoneAuthProvider.ForceResendingToken token) {
            this.forceResendingToken = token;
            return this;
        }

        /**
         * Checks nothing and keeps no timeout or activity, whereas Firebase's build throws when
         * the number, callbacks or timeout is missing.
         */
        public PhoneAuthOptions build() {
            return new PhoneAuthOptions(this);
        }
    }
}
