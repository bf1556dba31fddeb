package com.google.firebase.auth;

/** Stand-in for firebase-auth's AdditionalUserInfo (firebase-auth is not served). */
public class AdditionalUserInfo {
    private final String providerId;
    private final boolean newUser;

    AdditionalUserInfo(String providerId, boolean newUser) {
        this.providerId = providerId;
        this.newUser = newUser;
    }

    public String getProviderId() {
        return providerId;
    }

    public boolean isNewUser() {
        return newUser;
    }
}
