package com.zoho.wms.common.pex;

/**
 * Stands in for the WMS client library's base of the events sent over a PEX connection: a kind,
 * the payload, the cookie header and the operation string (e()) the subclasses name.
 */
public abstract class PEXEvent {
    private final int kind;
    private final Object data;
    private String cookie;

    protected PEXEvent(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    public abstract String e();

    public int getKind() {
        return kind;
    }

    public Object getData() {
        return data;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }
}
