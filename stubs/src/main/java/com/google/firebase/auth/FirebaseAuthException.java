package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

/** Stand-in for firebase-auth's FirebaseAuthException (firebase-auth is not served). */
public class FirebaseAuthException extends FirebaseException {
    private final String errorCode;

    public FirebaseAuthException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
