/**
 * Stand-in for play-services-auth's GoogleSignInClient (a sign-in service, not served here): its
 * sign-in intent opens nothing on this machine (see GoogleSignIn).
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
                .putExtra("idTokenClientId", options.idTokenClientId);
    }
}
