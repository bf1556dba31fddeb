package com.google.firebase.auth;

/** Stand-in for firebase-auth's AuthResult: the signed-in user and how. */
public class AuthResult {
    private final FirebaseUser user;
    private final AuthCredential credential;
    private final AdditionalUserInfo additionalUserInfo;

    AuthResult(FirebaseUser user, AuthCredential credential, AdditionalUserInfo additionalUserInfo) {
        this.user = user;
        this.credential = credential;
        this.additionalUserInfo = additionalUserInfo;
    }

    public FirebaseUser getUser() {
        return user;
    }

    public AuthCredential getCredential() {
        return credential;
    }

    public AdditionalUserInfo getAdditionalUserInfo() {
        return additionalUserInfo;
    }
}
