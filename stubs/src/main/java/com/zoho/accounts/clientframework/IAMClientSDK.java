package com.zoho.accounts.clientframework;

import android.content.Context;

/**
 * Stand-in for Zoho's IAM client SDK (sign-in service, not available here). No account can sign
 * in through it: a guest is never signed in, and token requests fail with no_user.
 */
public class IAMClientSDK {
    private static IAMClientSDK instance;
    private static IAMTokenCallback tokenCallback;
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

    public boolean isUserSignedIn() {
        return false;
    }

    public void getToken(IAMTokenCallback callback) {
        tokenCallback = callback;
        callback.onTokenFetchFailed(IAMErrorCodes.no_user);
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
    }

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
