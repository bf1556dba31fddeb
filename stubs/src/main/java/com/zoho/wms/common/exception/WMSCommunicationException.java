package com.zoho.wms.common.exception;

/**
 * Stands in for the WMS client library's exception: the push server could not be reached.
 */
public class WMSCommunicationException extends Exception {
    public WMSCommunicationException(String message) {
        super(message);
    }
}
