/*
 * Holds one stored OAuth token record per portal, which Room maps to the IAMOAuthTokens table. The
 * DAO reads and writes the public fields directly, and the getters and setters wrap those same
 * fields. expiry is compared with System.currentTimeMillis, so it is an epoch time in
 * milliseconds. hasExpired counts a token as expired one minute early, and getAuthToken relies on
 * that to withhold the token.
 */
package com.zoho.accounts.clientframework.database;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

/**
 * Each portalId here must equal the portalId of a row in PortalUser's table.
 */
@Entity(tableName = "IAMOAuthTokens", foreignKeys = {
        @ForeignKey(entity = PortalUser.class, parentColumns = "portalId", childColumns = "portalId")
})
public class TokenTable {

    // Cannot be null, cant be duplicate
    @PrimaryKey
    @NonNull
    public String portalId;

    public String token;

    public String refreshToken;

    public String scopes;

    // Timestamped expiry
    public long expiry;

    public int enhancedVersion;

    public String tokenType;

    public String getAuthToken() {
        if (!hasExpired()) {
            return token;
        }
        return null;
    }

    public int getEnhancedVersion() {
        return enhancedVersion;
    }

    public long getExpiry() {
        return expiry;
    }

    // Becomes negative once expiry has passed, and leaves out the one-minute buffer that
    // hasExpired applies.
    public long getMillisRemaining() {
        long expiry = getExpiry();
        long current = System.currentTimeMillis();
        return expiry - current;
    }

    public String getPortalId() {
        return portalId;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getScopes() {
        return scopes;
    }

    public String getTokenType() {
        return tokenType;
    }

    public boolean hasExpired() {
        // Buffer time (1 min)
        long buffTime = 60 * 1000;
        long expiry = getExpiry();
        long current = System.currentTimeMillis();
        // For example, with 30 s left, expiry - 60000 lies 30 s before now, so the result is true;
        // an unset expiry of 0 always counts as expired.
        return (expiry - buffTime) < current;
    }

    public void setAuthToken(String authToken) {
        this.token = authToken;
    }

    public void setEnhancedVersion(int enhancedVersion) {
        this.enhancedVersion = enhancedVersion;
    }

    public void setExpiry(long expiry) {
        this.expiry = expiry;
    }

    public void setPortalId(String portalId) {
        this.portalId = portalId;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setScopes(String scopes) {
        this.scopes = scopes;
    }

    public void setTokenType(String type) {
        this.tokenType = type;
    }
}
