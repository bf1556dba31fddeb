package com.zoho.accounts.clientframework;

/**
 * Stand-in for the IAM SDK's token callback (sign-in service, not available here).
 */
public abstract class IAMTokenCallback {
    public abstract void onTokenFetchComplete(IAMToken token);

    public abstract void onTokenFetchFailed(IAMErrorCodes errorCodes);

    public abstract void onTokenFetchInitiated();
}
