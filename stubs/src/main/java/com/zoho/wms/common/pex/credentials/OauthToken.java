package com.zoho.wms.common.pex.credentials;

/**
 * Stands in for the WMS client library's OAuth credentials, with the user and operation scopes.
 */
public class OauthToken extends PEXCredentials {
    public OauthToken(String token, int kind) {
        super(token, kind);
    }

    public void setUserscope(String scope) {
        a("userscope", scope);
    }

    public String getUserscope() {
        return getExtras().get("userscope");
    }

    public void setOprscope(String scope) {
        a("oprscope", scope);
    }

    public String getOprscope() {
        return getExtras().get("oprscope");
    }
}
