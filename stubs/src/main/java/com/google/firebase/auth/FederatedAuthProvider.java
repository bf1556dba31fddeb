package com.google.firebase.auth;

/** Stand-in for firebase-auth's FederatedAuthProvider: a provider signed in through its own flow. */
public abstract class FederatedAuthProvider {
    public abstract String getProviderId();
}
