package com.zoho.wms.common.pex;

/**
 * Stands in for the WMS client library's callback of one PEX request.
 */
public interface PEXEventHandler {
    void onSuccess(Object response);

    void onFailure(Object error);
}
