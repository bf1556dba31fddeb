package com.zoho.wms.common.pex;

/**
 * Stands in for the WMS client library's PEX exception: a request the connection refused.
 */
public class PEXException extends Exception {
    public PEXException(String message) {
        super(message);
    }
}
