package com.google.firebase.auth;

/** Stand-in for firebase-auth's AuthCredential (firebase-auth is not served). */
public abstract class AuthCredential {
    public abstract String getProvider();

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + getProvider() + ")";
    }
}
