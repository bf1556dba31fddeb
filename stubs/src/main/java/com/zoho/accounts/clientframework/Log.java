package com.zoho.accounts.clientframework;

/**
 * Stand-in for the IAM SDK's logger (sign-in service, not available here).
 */
public class Log {
    public static void error(String message) {
        android.util.Log.e("IAMClientSDK", message);
    }
}
