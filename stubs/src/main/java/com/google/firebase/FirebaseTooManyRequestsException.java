package com.google.firebase;

/** Stand-in for Firebase's quota exception (firebase-common is not served). */
public class FirebaseTooManyRequestsException extends FirebaseException {
    public FirebaseTooManyRequestsException(String message) {
        super(message);
    }
}
