/*
 * Maps one APPUSER row: portalId is the non-null primary key, and clientId and clientSecret are
 * nullable text columns.
 */
package com.zoho.accounts.clientframework.database;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "APPUSER")
public class PortalUser {
    @NonNull
    @PrimaryKey
    public String portalId;

    public String clientId;

    public String clientSecret;

    /**
     * Needed by PortalDao_Impl, which creates an empty instance and assigns the public fields
     * straight from the cursor.
     */
    public PortalUser() {
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    @NonNull
    public String getPortalId() {
        return portalId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public void setPortalId(@NonNull String portalId) {
        this.portalId = portalId;
    }
}
