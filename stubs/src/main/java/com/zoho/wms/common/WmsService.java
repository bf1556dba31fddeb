package com.zoho.wms.common;

/**
 * Stands in for the WMS client library's product handle (com.zoho.wms, not served): the product
 * code a connection is made for.
 */
public class WmsService {
    private final String prd;

    public WmsService(String prd) {
        this.prd = prd;
    }

    public String getPrd() {
        return prd;
    }
}
