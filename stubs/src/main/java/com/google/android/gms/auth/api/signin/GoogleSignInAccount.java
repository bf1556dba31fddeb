/**
 * Stand-in for play-services-auth's GoogleSignInAccount (a sign-in service, not served here); no
 * account is ever signed in here, so none is made.
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String idToken;

    GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    public String getIdToken() {
        return idToken;
    }
}
