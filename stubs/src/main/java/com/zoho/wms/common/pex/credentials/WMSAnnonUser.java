package com.zoho.wms.common.pex.credentials;

/**
 * Stands in for the WMS client library's anonymous visitor credentials (the visitor's WMS id).
 */
public class WMSAnnonUser extends PEXCredentials {
    public WMSAnnonUser(String wmsId) {
        super(wmsId, 4);
    }
}
