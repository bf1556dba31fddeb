package com.google.firebase.auth;

/** Stand-in for firebase-auth's invalid-credential error (firebase-auth is not served). */
public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    public FirebaseAuthInvalidCredentialsException(String errorCode, String message) {
        super(errorCode, message);
    }
}
