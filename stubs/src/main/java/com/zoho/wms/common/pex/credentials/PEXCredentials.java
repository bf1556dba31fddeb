package com.zoho.wms.common.pex.credentials;

import java.util.Hashtable;

/**
 * Stands in for the WMS client library's credentials: a token or ticket of a kind, a user name and
 * extra named values sent with the connect request.
 */
public class PEXCredentials {
    private final String token;
    private final int kind;
    private final Hashtable<String, String> extras = new Hashtable<>();
    private String userName;

    public PEXCredentials(String token, int kind) {
        this.token = token;
        this.kind = kind;
    }

    protected void a(String key, String value) {
        extras.put(key, value);
    }

    public String getToken() {
        return token;
    }

    public int getKind() {
        return kind;
    }

    public Hashtable<String, String> getExtras() {
        return extras;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
