package com.google.firebase.auth;

/** Stand-in for firebase-auth's GetTokenResult: the user's ID token. */
public class GetTokenResult {
    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
