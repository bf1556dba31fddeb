package com.zoho.accounts.clientframework;

import android.content.Context;

/**
 * Stand-in for Zoho's IAM client SDK (sign-in service, not available here). It has no sign-in
 * screen: a guest is never signed in and token requests fail with no_user, unless a test's own call
 * to {@link #signInForTest} hands it a token that the Desk stand-in issued.
 */
public class IAMClientSDK {
    private static IAMClientSDK instance;
    private static IAMTokenCallback tokenCallback;
    private static String signedInToken;
    private final Context context;

    private IAMClientSDK(Context context) {
        this.context = context.getApplicationContext();
    }

    public static IAMClientSDK getInstance(Context context) {
        if (instance == null) {
            instance = new IAMClientSDK(context);
        }
        return instance;
    }

    public static IAMTokenCallback getTokenCallback() {
        return tokenCallback;
    }

    /** Only tests call this: the token stands for the user the Desk stand-in signed in; null signs out. */
    public static void signInForTest(String token) {
        signedInToken = token;
    }

    public boolean isUserSignedIn() {
        return signedInToken != null;
    }

    public void getToken(IAMTokenCallback callback) {
        tokenCallback = callback;
        if (signedInToken != null) {
            callback.onTokenFetchComplete(new IAMToken(signedInToken));
        } else {
            callback.onTokenFetchFailed(IAMErrorCodes.no_user);
        }
    }

    /**
     * A Google id token cannot be exchanged without the IAM service: the waiting callback hears
     * that sign-in failed.
     */
    public void handleGoogleSignInToken(String idToken) {
        if (tokenCallback != null) {
            tokenCallback.onTokenFetchFailed(IAMErrorCodes.no_user);
        }
    }

    public void logout() {
        signedInToken = null;
    }

    /**
     * These three return empty strings here, whereas the IAM SDK returns the client id, secret and
     * portal id it was set up with.
     */
    public String getClientID() {
        return "";
    }

    public String getClientSecret() {
        return "";
    }

    public String getPortalID() {
        return "";
    }
}
