package com.zoho.accounts.clientframework;

/**
 * Stand-in for the IAM SDK's access token (sign-in service, not available here).
 */
public class IAMToken {
    private final String token;

    public IAMToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
