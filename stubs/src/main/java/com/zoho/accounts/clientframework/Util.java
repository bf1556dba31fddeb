package com.zoho.accounts.clientframework;

/**
 * Stand-in for the IAM SDK's helpers (sign-in service, not available here).
 */
public class Util {
    public static IAMErrorCodes toErrorCode(String error) {
        for (IAMErrorCodes code : IAMErrorCodes.values()) {
            if (code.name().equals(error)) {
                return code;
            }
        }
        return IAMErrorCodes.general_error;
    }
}
