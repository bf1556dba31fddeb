package com.zoho.accounts.clientframework;

import org.json.JSONObject;

/**
 * Stand-in for the IAM SDK's stored OAuth token (sign-in service, not available here): reads the
 * legacy token JSON that DBHelper migrates.
 */
public class IAMOAuth2Token {
    private final JSONObject json;

    public IAMOAuth2Token(String legacyToken) throws Exception {
        json = new JSONObject(legacyToken);
    }

    public String getAuthToken() {
        return json.optString("token", null);
    }

    public String getRefreshToken() {
        return json.optString("refreshToken", null);
    }

    public String getScopes() {
        return json.optString("scopes", null);
    }

    public long getValidUpto() {
        return json.optLong("expiry", 0L);
    }

    public String getType() {
        return json.optString("tokenType", null);
    }
}
