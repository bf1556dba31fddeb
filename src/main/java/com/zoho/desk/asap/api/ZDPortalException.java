/*
 * Carries a numeric error code next to the message, and the message is also passed to Exception,
 * so getMessage() and getErrorMsg() return the same text.
 */
package com.zoho.desk.asap.api;

/**
 * The error every help-desk call reports through onException: a code (101 no network, 103 parse,
 * 104 no data, 105 missing file, 106 server, 403 unauthenticated) and its message.
 */
public class ZDPortalException extends Exception {
    private int errorCode;
    private String errorMsg;

    public ZDPortalException(int errorCode, String errorMsg) {
        super(errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public ZDPortalException(String errorMsg) {
        // A message given without a code gets code 106.
        this(106, errorMsg);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
