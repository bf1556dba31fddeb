package com.zoho.accounts.clientframework;

/**
 * Stand-in for the IAM SDK's error codes (sign-in service, not available here).
 */
public enum IAMErrorCodes {
    no_user("No user signed in"),
    user_cancelled("User cancelled"),
    general_error("General error");

    private final String description;

    IAMErrorCodes(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
